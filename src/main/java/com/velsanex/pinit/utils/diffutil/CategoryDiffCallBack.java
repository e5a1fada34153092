/*
 * Tells DiffUtil how two CategoryBean lists differ, so an adapter rebinds or animates only the
 * rows that changed. DiffUtil reads both sizes first. It then pairs rows through areItemsTheSame
 * and asks areContentsTheSame only for the pairs it matched. A matched pair that returns false has
 * its row rebound in place.
 */
package com.velsanex.pinit.utils.diffutil;

import android.support.v7.util.DiffUtil;
import android.text.TextUtils;

import com.velsanex.pinit.model.data.entity.CategoryBean;

import java.util.List;

/**
 * Compares two category lists: the same category has the same id; its row is unchanged when the
 * name, thumbnails, product count and selection it displays are equal.
 */
public class CategoryDiffCallBack extends DiffUtil.Callback {

    private final List<CategoryBean> newList;
    private final List<CategoryBean> oldList;

    /**
     * The new list comes first and the old one second. Passing them the other way round would
     * report every insertion as a removal and every removal as an insertion.
     */
    public CategoryDiffCallBack(List<CategoryBean> newList, List<CategoryBean> oldList) {
        this.newList = newList;
        this.oldList = oldList;
    }

    @Override
    public int getOldListSize() {
        // A null list counts as empty. Diffing against a null old list therefore reports every new
        // row as inserted, and get is never called on the null list.
        return oldList == null ? 0 : oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList == null ? 0 : newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // TextUtils.equals treats two null ids as equal, so two rows without an id are taken as
        // the same category.
        return TextUtils.equals(oldList.get(oldItemPosition).getId(), newList.get(newItemPosition).getId());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        CategoryBean oldBean = oldList.get(oldItemPosition);
        CategoryBean newBean = newList.get(newItemPosition);
        // Every field the row displays is compared, including the selection flag, so toggling a
        // category's selection rebinds only that row. A displayed field left out of this check
        // would not refresh when it is the only thing that changed.
        return TextUtils.equals(oldBean.getCategoryName(), newBean.getCategoryName())
                && TextUtils.equals(oldBean.getPrefix(), newBean.getPrefix())
                && TextUtils.equals(oldBean.getFirstThumb(), newBean.getFirstThumb())
                && TextUtils.equals(oldBean.getSecondThumb(), newBean.getSecondThumb())
                && TextUtils.equals(oldBean.getThirdThumb(), newBean.getThirdThumb())
                && TextUtils.equals(oldBean.getForthThumb(), newBean.getForthThumb())
                && TextUtils.equals(oldBean.getFifthThumb(), newBean.getFifthThumb())
                && TextUtils.equals(oldBean.getProductCountWithSuffix(), newBean.getProductCountWithSuffix())
                && oldBean.isCategorySelected() == newBean.isCategorySelected();
    }
}
