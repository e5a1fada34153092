package com.velsanex.pinit.view.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velsanex.pinit.R;
import com.velsanex.pinit.base.BaseAdapter;
import com.velsanex.pinit.model.data.entity.CategoryBean;
import com.velsanex.pinit.presenter.HomeFragmentFunctionControl;

import java.util.List;
import java.util.TreeSet;

/**
 * Shows CategoryBean items with text sizes scaled to the item width and tracks which rows are
 * selected. Selection is kept in two places that move together: each bean's selected flag and
 * selectedSet, a sorted set of positions. Taps toggle selection only while functionControl reports
 * edit mode, and select-all follows functionControl's select-all state. getSelectedIds turns the
 * selection into comma-joined ids and, as a side effect, fills the names that getCategoryNames
 * returns.
 */
public class CategoryAdapter extends BaseAdapter<CategoryAdapter.MyViewHolder> {
    private List<CategoryBean> categorysList;
    /**
     * A cached row count that isSelectedAll compares against; the constructor and setCategorysList
     * keep it current.
     */
    private int mCategorySize;
    /**
     * A TreeSet keeps positions in ascending order, so ids and names come out in list order.
     */
    private TreeSet<Integer> selectedSet;
    private HomeFragmentFunctionControl functionControl;
    private float nameTextSize;
    private float numberTextSize;
    /**
     * Filled only by getSelectedIds and read by getCategoryNames.
     */
    private StringBuilder categoryNames;

    public void setCategorysList(List<CategoryBean> categorysList) {
        this.categorysList = categorysList;
        mCategorySize = categorysList.size();
    }

    public CategoryAdapter(List<CategoryBean> categorysList, HomeFragmentFunctionControl functionControl, float rvItemWidth) {
        this.categorysList = categorysList;
        this.functionControl = functionControl;
        mCategorySize = categorysList.size();
        selectedSet = new TreeSet<>();
        // Every bean starts unselected, which matches the empty selectedSet.
        if (!this.categorysList.isEmpty()) {
            for (CategoryBean categoryBean : this.categorysList) {
                categoryBean.setCategorySelected(false);
            }
        }
        // Text sizes are in pixels and scale with the item width. For rvItemWidth 360, a third is
        // 120, so names get 14 * 120 / 40 = 42 px and counts get 10 * 120 / 40 = 30 px.
        nameTextSize = (14 * (rvItemWidth / 3)) / 40;
        numberTextSize = (10 * (rvItemWidth / 3)) / 40;
        categoryNames = new StringBuilder();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_item_category, parent, false);
        TextView tvName = binding.getRoot().findViewById(R.id.tv_name);
        tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, nameTextSize);
        TextView tvNumber = binding.getRoot().findViewById(R.id.tv_sum_number);
        tvNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX, numberTextSize);
        // Every row is clickable, and onClick reads the row's position from its tag.
        binding.getRoot().setOnClickListener(this);
        return new MyViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return categorysList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.bindData(categorysList.get(position));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            Bundle bundle = (Bundle) payloads.get(0);
            // Either flag value ends in a full rebind; needBind also stores the position in the
            // tag first.
            if (bundle.getBoolean("needBind")) {
                holder.itemView.setTag(position);
                onBindViewHolder(holder, position);
            } else {
                onBindViewHolder(holder, position);
            }

        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ViewDataBinding binding;

        MyViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bindData(CategoryBean bean) {
            binding.setVariable(76, bean);
        }
    }

    private void selectAll() {
        for (int i = 0; i < categorysList.size(); i++) {
            categorysList.get(i).setCategorySelected(true);
            selectedSet.add(i);
        }
    }


    /**
     * 是否已经全部选中
     */
    public boolean isSelectedAll() {
        // Compares counts only, so it depends on selectedSet holding distinct, valid positions of
        // the current list.
        return selectedSet.size() == mCategorySize;
    }

    /**
     * 全选或者全不选
     */
    public void selectAllOrNot() {
        if (functionControl.isSelectAll()) {
            selectAll();
        } else {
            clearSelectedItem();
        }
    }

    /**
     * 清除所有选中项
     */
    public void clearSelectedItem() {
        // Flags are reset before the set is cleared, because the set is the only record of which
        // beans to reset.
        for (int position : selectedSet) {
            categorysList.get(position).setCategorySelected(false);
        }
        selectedSet.clear();
    }

    /**
     * 获取选中的分类名字
     */
    public String getCategoryNames() {
        if (categoryNames.length() > 0) {
            return categoryNames.toString();
        } else {
            return "";
        }
    }

    @Override
    public String getSelectedIds() {
        // Empties the names buffer so each call reflects only the current selection.
        categoryNames.delete(0, categoryNames.length());
        StringBuilder builder = new StringBuilder();
        for (int position : selectedSet) {
            builder.append(getPidsByPosition(position))
                    .append(",");
            categoryNames.append(categorysList.get(position).getCategoryName())
                    .append(",");
        }
        // Drops the trailing comma left by the loop, so selected ids a and c come out as "a,c".
        if (categoryNames.length() > 0) {
            categoryNames.deleteCharAt(categoryNames.length() - 1);
        }
        if (builder.length() > 0) {
            return builder.toString().substring(0, builder.length() - 1);
        } else {
            return "";
        }
    }

    public String getPidsByPosition(int position) {
        return categorysList.get(position).getId();
    }

    public TreeSet<Integer> getSelectedSet() {
        return selectedSet;
    }

    @Override
    public void onClick(View v) {
        // The tag must hold the row position as an Integer; a missing tag would throw when it is
        // unboxed.
        int position = (int) v.getTag();
        if (functionControl.isEditMode()) {
            CategoryBean categoryBean = categorysList.get(position);
            categoryBean.setCategorySelected(!categoryBean.isCategorySelected());
            if (categoryBean.isCategorySelected()) {
                selectedSet.add(position);
            } else {
                selectedSet.remove(position);
            }
        }
        // The base click handling runs on every click, in edit mode or not, after the selection
        // has been updated.
        super.onClick(v);
    }
}
