/*
 * Holds shared selection state for list screens as an observable data-binding object: edit mode,
 * select-all, and a selected count shown through a format string loaded from resources. The fields
 * are public, so subclasses read them directly when they override the tip.
 */
package com.velsanex.pinit.presenter;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.velsanex.pinit.R;

public class BaseFunctionControl extends BaseObservable {
    public int selectedNumber;
    public boolean editMode = false;
    public boolean selectAll = false;
    public String selectTipFormat;
    public BaseFunctionControl(Context context){
        selectedNumber = 0;
        // getSelectedTip passes the count as the only format argument, so this resource string
        // must accept a single integer.
        selectTipFormat = context.getResources().getString(R.string.selected);
    }

    @Bindable
    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyPropertyChanged(33);
    }

    @Bindable
    public boolean isSelectAll() {
        return selectAll;
    }

    public void setSelectAll(boolean selectAll) {
        this.selectAll = selectAll;
        notifyPropertyChanged(30);
    }

    @Bindable
    public String getSelectedTip() {
        return String.format(selectTipFormat, selectedNumber);
    }

    @Bindable
    public int getSelectedNumber() {
        return selectedNumber;
    }

    public void setSelectedNumber(int selectedNumber) {
        this.selectedNumber = selectedNumber;
        if(editMode) {
            notifyPropertyChanged(21);
        }
        notifyPropertyChanged(23);
    }
}
