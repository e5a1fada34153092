/*
 * Extends the shared selection state for the home screen with an all-products/category view switch
 * and a large-mode flag. When nothing is selected, the selection tip falls back to a product or
 * category prompt. Beyond the base notifications, switching the view and entering edit mode also
 * notify id 21.
 */
package com.velsanex.pinit.presenter;

import android.content.Context;
import android.databinding.Bindable;

import com.velsanex.pinit.R;

public class HomeFragmentFunctionControl extends BaseFunctionControl {
    private boolean displayAllProduct;
    private String selectTipAllProduct;
    private String selectTipClassify;
    private boolean LargeMode = false;

    public HomeFragmentFunctionControl(Context context){
        super(context);
        displayAllProduct = true;
        selectTipAllProduct = context.getResources().getString(R.string.choose_product);
        selectTipClassify = context.getResources().getString(R.string.choose_category);
    }
    @Bindable
    public boolean isDisplayAllProduct() {
        return displayAllProduct;
    }

    public void setDisplayAllProduct(boolean displayAllProduct) {
        this.displayAllProduct = displayAllProduct;
        // Both ids are notified, so bindings on either property refresh after the view switch.
        notifyPropertyChanged(27);
        notifyPropertyChanged(21);
    }

    @Override
    @Bindable
    public String getSelectedTip() {
        // Example: with 2 selected, the tip is the formatted count. With 0 selected, it is the
        // product prompt while displayAllProduct is true, otherwise the category prompt. A
        // negative count also falls through to the prompts.
        if(selectedNumber > 0)
            return super.getSelectedTip();
        else if(displayAllProduct)
            return selectTipAllProduct;
        else
            return selectTipClassify;
    }

    @Bindable
    public boolean isLargeMode() {
        return LargeMode;
    }

    public void setLargeMode(boolean largeMode) {
        LargeMode = largeMode;
        notifyPropertyChanged(52);
    }

    @Override
    public void setEditMode(boolean editMode) {
        super.setEditMode(editMode);
        // Unlike the category-list subclass, id 21 is notified only on entering edit mode, not on
        // leaving it.
        if(editMode) {
            notifyPropertyChanged(21);
        }
    }
}
