/*
 * Tells DiffUtil how two product grid lists differ. These lists mix date header rows (disType 0)
 * with product rows. Headers and products are matched by separate rules and never against each
 * other. The content check then relies on that matching having been done first.
 */
package com.velsanex.pinit.utils.diffutil;

import android.support.v7.util.DiffUtil;
import android.text.TextUtils;

import com.velsanex.pinit.model.data.entity.ProductBean;

import java.util.List;

/**
 * Compares two product lists as the product grids show them: date header rows (disType 0) are the
 * same row when they head the same day, product rows when they have the same id. A row's contents
 * are unchanged when everything the row displays is equal.
 */
public class ProductDiffCallBack extends DiffUtil.Callback {

    private final List<ProductBean> newList;
    private final List<ProductBean> oldList;

    public ProductDiffCallBack(List<ProductBean> newList, List<ProductBean> oldList) {
        this.newList = newList;
        this.oldList = oldList;
    }

    @Override
    public int getOldListSize() {
        return oldList == null ? 0 : oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList == null ? 0 : newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        ProductBean oldBean = oldList.get(oldItemPosition);
        ProductBean newBean = newList.get(newItemPosition);
        // Any disType other than 0 is treated as a product row.
        boolean oldIsHeader = oldBean.getDisType() == 0;
        boolean newIsHeader = newBean.getDisType() == 0;
        // A header and a product are never the same row, even if their fields happen to coincide.
        if (oldIsHeader != newIsHeader) {
            return false;
        }
        if (oldIsHeader) {
            // Two headers count as the same row when they carry the same created date. The id is
            // not used for them.
            return TextUtils.equals(oldBean.getCreatedDate(), newBean.getCreatedDate());
        }
        return TextUtils.equals(oldBean.getId(), newBean.getId());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        ProductBean oldBean = oldList.get(oldItemPosition);
        ProductBean newBean = newList.get(newItemPosition);
        // Only the old bean's type is checked. DiffUtil asks about contents only for pairs that
        // areItemsTheSame accepted, and that method rejects mixed header and product pairs, so the
        // new bean is the same kind.
        if (oldBean.getDisType() == 0) {
            // A matched header pair already has equal dates, so this check always reports it as
            // unchanged.
            return TextUtils.equals(oldBean.getCreatedDate(), newBean.getCreatedDate());
        }
        // Every displayed product field is compared, together with the selection flag, so toggling
        // selection in the grid rebinds only that product's row.
        return TextUtils.equals(oldBean.getProductName(), newBean.getProductName())
                && TextUtils.equals(oldBean.getProductFrontPath(), newBean.getProductFrontPath())
                && TextUtils.equals(oldBean.getPrefix(), newBean.getPrefix())
                && TextUtils.equals(oldBean.getProductCreateDate(), newBean.getProductCreateDate())
                && TextUtils.equals(oldBean.getProductDescription(), newBean.getProductDescription())
                && TextUtils.equals(oldBean.getProductCategory(), newBean.getProductCategory())
                && oldBean.isProductSelected() == newBean.isProductSelected();
    }
}
