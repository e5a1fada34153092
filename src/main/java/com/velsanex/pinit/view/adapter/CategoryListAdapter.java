/*
 * Shows CategoryBean items where every tap toggles a row's selection, with no edit-mode check and
 * no base click handling. setCategoryList rebuilds the selected positions from each bean's own
 * flag, so the adapter takes on whatever selection the data already carries. getSelectedIds
 * returns the selected ids joined by commas. It also refills the name list that getSelectedName
 * later returns, joined by the ideographic comma.
 */
package com.velsanex.pinit.view.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velsanex.pinit.R;
import com.velsanex.pinit.base.BaseAdapter;
import com.velsanex.pinit.model.data.entity.CategoryBean;

import java.util.List;
import java.util.TreeSet;

public class CategoryListAdapter extends BaseAdapter<CategoryListAdapter.CategoryViewHolder> {

    private List<CategoryBean> categoryList;
    private TreeSet<Integer> selectedSet;
    /**
     * These buffers are reused, and both are emptied at the start of every getSelectedIds call.
     */
    StringBuilder selectedCIds;
    StringBuilder selectedNamesBuffer;

    public CategoryListAdapter() {
        selectedSet = new TreeSet<>();
        selectedCIds = new StringBuilder();
        selectedNamesBuffer = new StringBuilder();
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.layout_item_category_list, parent, false);
        binding.getRoot().setOnClickListener(this);
        return new CategoryViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.bindData(categoryList.get(position));
    }

    @Override
    public int getItemCount() {
        // categoryList stays null until setCategoryList runs, so that call must come before the
        // adapter is laid out.
        return categoryList.size();
    }

    public void setCategoryList(List<CategoryBean> categoryList) {
        this.categoryList = categoryList;
        // Old positions are dropped first, because they refer to the previous list.
        selectedSet.clear();
        for (int i = 0; i < categoryList.size(); i++) {
            if (categoryList.get(i).isCategorySelected()) {
                selectedSet.add(i);
            }
        }
    }

    public String getPidsByPosition(int position) {
        return categoryList.get(position).getId();
    }

    /**
     * 获取选中的id
     */
    @Override
    public String getSelectedIds() {
        selectedCIds.delete(0, selectedCIds.length());
        selectedNamesBuffer.delete(0, selectedNamesBuffer.length());
        for (int position : selectedSet) {
            CategoryBean bean = categoryList.get(position);
            selectedCIds.append(bean.getId()).append(",");
            // A bean with a null or empty name adds an id but no name, so the two outputs can hold
            // different numbers of entries.
            if (!TextUtils.isEmpty(bean.getName())) {
                selectedNamesBuffer.append(bean.getName()).append("、");
            }
        }
        if (selectedNamesBuffer.length() > 0) {
            // Removes the trailing separator, so names A and B give "A、B".
            selectedNamesBuffer.deleteCharAt(selectedNamesBuffer.length() - 1);
        }
        if (selectedCIds.length() > 0) {
            return selectedCIds.toString().substring(0, selectedCIds.length() - 1);
        } else {
            return "";
        }
    }

    /**
     * 获取所有选中的标签名
     */
    public String getSelectedName() {
        // Reflects the selection only as of the last getSelectedIds call, and is empty before the
        // first one.
        return selectedNamesBuffer.toString();
    }


    class CategoryViewHolder extends RecyclerView.ViewHolder {
        ViewDataBinding binding;

        CategoryViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindData(CategoryBean bean) {
            binding.setVariable(76, bean);
        }

    }

    @Override
    public void onClick(View v) {
        // Reads the position from the view's tag, which must be an Integer.
        int position = (int) v.getTag();
        CategoryBean categoryBean = categoryList.get(position);
        categoryBean.setCategorySelected(!categoryBean.isCategorySelected());
        if (categoryBean.isCategorySelected()) {
            selectedSet.add(position);
        } else {
            selectedSet.remove(position);
        }
    }

    public void clearSelectedItem() {
        // Bean flags are reset before the set is cleared, because the set is the only record of
        // which beans were selected.
        for (int position : selectedSet) {
            categoryList.get(position).setCategorySelected(false);
        }
        selectedSet.clear();
    }
}
