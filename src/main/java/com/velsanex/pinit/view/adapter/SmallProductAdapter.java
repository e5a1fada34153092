/*
 * Lists the products of one category under header rows and supports multi-select while the
 * category screen's edit mode is on. Non-header rows always use the small layout. A click in edit
 * mode flips the bean's selected flag and adds or removes its position in an ascending set.
 * getSelectedIds turns that set into a comma-joined id string and, as a side effect, fills the
 * front-path and prefix builders that its two getters return. Partial rebinds carry a Bundle whose
 * boolean keys pick which bean fields get refreshed.
 */
package com.velsanex.pinit.view.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velsanex.pinit.R;
import com.velsanex.pinit.base.BaseAdapter;
import com.velsanex.pinit.model.data.entity.ProductBean;
import com.velsanex.pinit.presenter.ProInCatFragmentFunctionControl;

import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

public class SmallProductAdapter extends BaseAdapter<SmallProductAdapter.MyViewHolder> {

    public static final int SPAN_COUNT_ONE = 1;
    public static final int SPAN_COUNT_THREE = 3;

    private List<ProductBean> mList;
    private ProInCatFragmentFunctionControl functionControl;
    private int mProductSize;
    /**
     * Holds list positions in ascending order, so joined output follows the list. setList does not
     * adjust these positions.
     */
    private TreeSet<Integer> selectedSet;
    /**
     * Written only inside getSelectedIds. The getters return what the last call built.
     */
    private StringBuilder productFrontPath;
    private StringBuilder productPrefixs;

    public SmallProductAdapter(List<ProductBean> list, ProInCatFragmentFunctionControl control) {
        this.mList = list;
        functionControl = control;
        selectedSet = new TreeSet<>();
        productFrontPath = new StringBuilder();
        productPrefixs = new StringBuilder();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding dataBinding;

        // Header rows are inflated without a click listener and so cannot be selected.
        if (viewType == 0) {
            dataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.layout_item_product_title, parent, false);
        } else if (viewType == 1) {
            dataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.layout_item_product_big, parent, false);
            dataBinding.getRoot().setOnClickListener(this);
        } else {
            dataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.layout_item_product_small, parent, false);
            dataBinding.getRoot().setOnClickListener(this);
        }

        return new MyViewHolder(dataBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.bindData(mList.get(position));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // Only the first payload is read and cast to Bundle. A missing key reads as false.
            Bundle bundle = (Bundle) payloads.get(0);
            if (bundle.getBoolean("needBind")) {
                // The tag must hold the current position, because onClick uses it to index mList.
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
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // 0: header, 2: small item
        if (mList.get(position).getDisType() == 0) {
            return 0;
        } else {
            return 2;
        }
    }

    public boolean isHeadr(int position) {
        // Guards the empty list. A non-empty list still needs position in range.
        if (mList.isEmpty()) {
            return false;
        } else {
            return mList.get(position).getDisType() == 0;
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ViewDataBinding binding;

        MyViewHolder(ViewDataBinding viewDataBinding) {
            super(viewDataBinding.getRoot());
            this.binding = viewDataBinding;
        }

        public void bindData(ProductBean productBean) {
            // Generated binding variable id for the product bean
            binding.setVariable(59, productBean);
        }

    }

    public void refresh() {
        notifyItemRangeChanged(0, getItemCount());
    }

    @Override
    public void onClick(View v) {
        int tag = (int) v.getTag();

        // The selection changes before the base handler runs, so anything it triggers already sees
        // the updated set. Outside edit mode only the base handler runs.
        if (functionControl.isEditMode()) {
            ProductBean product = mList.get(tag);
            product.setProductSelected(!product.isProductSelected());
            if (product.isProductSelected()) {
                selectedSet.add(tag);
            } else {
                selectedSet.remove(tag);
            }
        }

        super.onClick(v);
    }

    public void setList(List<ProductBean> list) {
        this.mList = list;
    }

    private void selectAll() {
        for (int i = 0; i < mList.size(); i++) {
            // Header rows are left out, and adding a position the TreeSet already holds changes
            // nothing.
            if (!isHeadr(i)) {
                mList.get(i).setProductSelected(true);
                selectedSet.add(i);
            }
        }
    }

    public boolean isSelectedAll() {
        // Compares against the count from setmProductSize, which must exclude headers to match
        // selectAll. Example: 3 headers and 12 products with size 12; once all are selected this
        // returns true.
        return selectedSet.size() == mProductSize;
    }

    public void selectAllOrNot() {
        // The control's select-all flag decides whether to select everything or clear.
        if (functionControl.isSelectAll()) {
            selectAll();
        } else {
            clearSelectedItem();
        }
    }

    public void clearSelectedItem() {
        // Flags are reset at the recorded positions before clearing, because the positions are
        // gone after clear().
        for (int position : selectedSet) {
            mList.get(position).setProductSelected(false);
        }
        selectedSet.clear();
    }

    public TreeSet<Integer> getSelectedSet() {
        return selectedSet;
    }

    @Override
    public String getSelectedIds() {
        StringBuilder result = new StringBuilder();
        // Resetting both builders keeps results from a previous call out of this one.
        productFrontPath.delete(0, productFrontPath.length());
        productPrefixs.delete(0, productPrefixs.length());

        Iterator<Integer> iterator = selectedSet.iterator();

        while (iterator.hasNext()) {
            ProductBean productBean = mList.get(iterator.next());
            result.append(productBean.getId());
            result.append(",");
            productFrontPath.append(productBean.getFrontPath())
                    .append(",");

            // A null or empty prefix becomes 0, keeping the prefixes aligned with the ids.
            // Example: positions 0 and 4 with prefixes x and empty give x,0.
            if (TextUtils.isEmpty(productBean.getPrefix())) {
                productPrefixs.append("0").append(",");
            } else {
                productPrefixs.append(productBean.getPrefix())
                        .append(",");
            }
        }

        // Each builder loses its final comma. With nothing selected, all three results stay empty.
        if (productFrontPath.length() > 0) {
            productFrontPath.deleteCharAt(productFrontPath.length() - 1);
        }
        if (productPrefixs.length() > 0) {
            productPrefixs.deleteCharAt(productPrefixs.length() - 1);
        }

        if (result.length() > 0) {
            return result.toString().substring(0, result.length() - 1);
        } else {
            return "";
        }
    }

    public String getProductFrontPaths() {
        return productFrontPath.toString();
    }

    /**
     * Returns the id at position without checking whether that row is a header.
     */
    public String getPidsByPosition(int position) {
        return mList.get(position).getId();
    }

    public String getProductPrefixs() {
        return productPrefixs.toString();
    }

    public void setmProductSize(int size) {
        this.mProductSize = size;
    }


}
