/*
 * Selection state for a category's product list. Outside edit mode, the tip shows the category
 * name given at construction; in edit mode, it shows the formatted selected count. Id 21 is
 * notified on every edit-mode change, both entering and leaving.
 */
package com.velsanex.pinit.presenter;

import android.content.Context;
import android.databinding.Bindable;

public class ProInCatFragmentFunctionControl extends BaseFunctionControl {
    private String categoryName;
    public ProInCatFragmentFunctionControl(Context context, String category){
        super(context);
        categoryName = category;
    }
    @Override
    @Bindable
    public String getSelectedTip() {
        if(editMode)
            return super.getSelectedTip();
        else
            return categoryName;
    }

    @Override
    public void setEditMode(boolean editMode) {
        super.setEditMode(editMode);
        notifyPropertyChanged(21);
    }
}
