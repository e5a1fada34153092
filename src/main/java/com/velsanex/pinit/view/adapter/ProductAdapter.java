/*
 * Lists products under header rows and lets the user pick several of them while edit mode is on.
 * Each row's layout comes from the bean's disType and, for non-header rows, from the control's
 * large-mode flag. Clicks flip a product's selected flag and record its position in a sorted set.
 * getSelectedIds walks that set to build comma-joined ids, front paths and prefixes, and keeps the
 * last two in fields for the getters called after it. Partial rebinds take a Bundle payload whose
 * boolean keys choose which bean fields to refresh.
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
import com.velsanex.pinit.presenter.HomeFragmentFunctionControl;

import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

public class ProductAdapter extends BaseAdapter<ProductAdapter.MyViewHolder> {
    public static final int SPAN_COUNT_SIX = 6;
    public static final int SPAN_COUNT_TWO = 2;
    public static final int SPAN_COUNT_THREE = 3;
    private List<ProductBean> mList;
    private HomeFragmentFunctionControl functionControl;
    private int mProductSize;
    /**
     * Holds positions, not ids, of the selected products in ascending order, so every joined
     * string follows list order. setList does not clear it, so the positions index whichever list
     * is current.
     */
    private TreeSet<Integer> selectedSet;
    /**
     * Filled only by getSelectedIds. Read it through getProductFrontPaths and getProductPrefixs
     * after that call.
     */
    private StringBuilder productFrontPath;
    private StringBuilder productPrefixs;

    public ProductAdapter(List<ProductBean> list, HomeFragmentFunctionControl control) {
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

        // Header rows get no click listener, so only product rows can be selected.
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
            // Only the first payload is read, and it must be a Bundle. Keys that are absent read
            // as false.
            Bundle bundle = (Bundle) payloads.get(0);
            if (bundle.getBoolean("needBind")) {
                // The tag is reset to the current position before rebinding, because onClick uses
                // the tag as an index into mList.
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
        // 0: header, 1: large item, 2: small item
        if (mList.get(position).getDisType() == 0) {
            return 0;
        } else {
            // The mode is read on each call rather than stored, so the layout follows the
            // control's current flag whenever rows are rebound, for example after refresh().
            if (functionControl.isLargeMode()) {
                return 1;
            } else {
                return 2;
            }
        }
    }

    public boolean isHeadr(int position) {
        // An empty list answers false without indexing. Otherwise position must be in range, or
        // mList.get throws.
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

        void bindData(ProductBean productBean) {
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

        // Outside edit mode the click goes only to the base handler. In edit mode the selection is
        // updated before the base handler runs, so anything it triggers sees the new set.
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
            // Headers are skipped, and the TreeSet ignores positions it already holds.
            if (!isHeadr(i)) {
                mList.get(i).setProductSelected(true);
                selectedSet.add(i);
            }
        }
    }

    public boolean isSelectedAll() {
        // True only when the set size equals the count passed to setmProductSize. Example: 2
        // headers and 8 products with size 8. After selectAll the set holds 8 positions, so this
        // returns true.
        return selectedSet.size() == mProductSize;
    }

    public void selectAllOrNot() {
        // The direction is decided by the control's select-all flag, not by the current contents
        // of the set.
        if (functionControl.isSelectAll()) {
            selectAll();
        } else {
            clearSelectedItem();
        }
    }

    public void clearSelectedItem() {
        // Flags are cleared at the recorded positions before the set is emptied, because the
        // positions are lost after clear().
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
        // Both field builders are emptied first so that each call reflects only the current
        // selection.
        productFrontPath.delete(0, productFrontPath.length());
        productPrefixs.delete(0, productPrefixs.length());

        Iterator<Integer> iterator = selectedSet.iterator();

        while (iterator.hasNext()) {
            ProductBean productBean = mList.get(iterator.next());
            result.append(productBean.getId());
            result.append(",");
            productFrontPath.append(productBean.getFrontPath())
                    .append(",");

            // A null or empty prefix is written as 0, so the prefix list keeps one entry per
            // product. Example: positions 1 and 3 with ids a and b and prefixes null and x give
            // a,b and 0,x.
            if (TextUtils.isEmpty(productBean.getPrefix())) {
                productPrefixs.append("0").append(",");
            } else {
                productPrefixs.append(productBean.getPrefix())
                        .append(",");
            }
        }

        // Trailing commas are dropped. With nothing selected, all three strings stay empty.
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
     * There is no header check, so a header position returns that bean's id.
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
