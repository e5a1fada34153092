/*
 * Shows ProductBean items as a mix of title rows and large product rows, choosing the layout from
 * each bean's disType. Only product rows get the click listener from BaseAdapter. Partial updates
 * arrive as a Bundle payload whose boolean flags choose between a full rebind and per-field
 * refresh calls on the bean.
 */
package com.velsanex.pinit.view.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.velsanex.pinit.R;
import com.velsanex.pinit.base.BaseAdapter;
import com.velsanex.pinit.model.data.entity.ProductBean;

import java.util.ArrayList;
import java.util.List;

public class BigProductAdapter extends BaseAdapter<BigProductAdapter.MyViewHolder> {
    /**
     * Starts empty, so getItemCount returns zero until setList supplies data.
     */
    private List<ProductBean> mList = new ArrayList<>();

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding binding;
        if (viewType == 0) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.layout_item_product_title, parent, false);
        } else {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.layout_item_product_big, parent, false);
            binding.getRoot().setOnClickListener(this);
        }
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.bindData(mList.get(position));

    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ViewDataBinding binding;

        MyViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bindData(ProductBean bean) {
            binding.setVariable(59, bean);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public String getPidByPosition(int position) {
        return mList.get(position).getId();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a plain full bind. refresh also ends up here, because it
        // passes no payload.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // Only the first payload is read, and it must be a Bundle. Flags missing from it read
            // as false.
            Bundle bundle = (Bundle) payloads.get(0);
            // needBind stores the position in the item view's tag and then rebinds the whole row.
            // The name, des, category and url flags each call the matching refresh method on the
            // bean, and several of them may be set at once.
            if (bundle.getBoolean("needBind")) {
                holder.itemView.setTag(position);
                onBindViewHolder(holder, position);
            }
            if (bundle.getBoolean("name")) {
                mList.get(position).refreshProductName();
            }
            if (bundle.getBoolean("des")) {
                mList.get(position).refreshProductDescription();
            }
            if (bundle.getBoolean("category")) {
                mList.get(position).refreshProductCategory();
            }
            if (bundle.getBoolean("url")) {
                mList.get(position).refreshProductFrontPath();
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A disType of 0 maps to the title layout; every other value maps to the product layout.
        if (mList.get(position).getDisType() == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    public boolean isHeadr(int position) {
        // An empty list answers false; otherwise position must be a valid index.
        if (mList.isEmpty()) {
            return false;
        } else
            return mList.get(position).getDisType() == 0;
    }

    public void refresh() {
        notifyItemRangeChanged(0, getItemCount());
    }

    public void setList(List<ProductBean> mList) {
        // Only the reference changes, so the caller has to notify the adapter before the new list
        // shows.
        this.mList = mList;
    }

}
