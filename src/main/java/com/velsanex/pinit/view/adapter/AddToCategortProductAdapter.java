/*
 * Adapts two index-aligned string lists to rows of layout_item_add_to_category_product. Row i
 * binds picList[i] and prefixList[i] into the data-binding variables 8 and 3.
 */
package com.velsanex.pinit.view.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.velsanex.pinit.R;

import java.util.List;

public class AddToCategortProductAdapter extends RecyclerView.Adapter<AddToCategortProductAdapter.MyViewHolder> {

    private List<String> prefixList;
    private List<String> picList;


    /**
     * Both lists are kept by reference, so later changes to them show up once the adapter is
     * notified.
     */
    public AddToCategortProductAdapter(List<String> picList, List<String> prefixList) {
        this.prefixList = prefixList;
        this.picList = picList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()),
                R.layout.layout_item_add_to_category_product, viewGroup, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        myViewHolder.bindData(picList.get(i), prefixList.get(i));
    }

    @Override
    public int getItemCount() {
        // The row count comes from prefixList alone, so picList must hold at least as many entries
        // or onBindViewHolder throws on the missing index.
        return prefixList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ViewDataBinding binding;

        MyViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindData(String pic, String prefix) {
            binding.setVariable(8, pic);
            // A prefix of exactly "0" is shown as an empty string, and any other value is bound as
            // it is. A null prefix would throw here.
            if (prefix.equals("0")) {
                binding.setVariable(3, "");
            } else {
                binding.setVariable(3, prefix);

            }
        }
    }
}
