/*
 * Drives a bottom bar of eight RelativeLayout actions from one HomeFragmentFunctionControl. Its
 * displayAllProduct flag picks which four actions are visible, and its selectedNumber sets each
 * action's alpha (1.0 or 0.3) and clickability. Changes arrive through setFunctionControl or
 * through property notifications routed by onFieldChange, and each sets a bit in mDirtyFlags: 0x1
 * for the whole object, 0x2 for selectedNumber, 0x4 for displayAllProduct and 0x8 from
 * invalidateAll. executeBindings snapshots and clears those bits under the lock. It then
 * recomputes only the groups whose mask intersects them: 0xd for visibility, 0xb for alpha and
 * clickability.
 */
package com.velsanex.pinit.databinding;

import android.support.annotation.Nullable;
import android.view.View;

import com.velsanex.pinit.R;
import com.velsanex.pinit.presenter.HomeFragmentFunctionControl;

public class FragmentHomeManageBottomBindingImpl extends FragmentHomeManageBottomBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_top, 9);
        sViewsWithIds.put(R.id.tv_share, 10);
        sViewsWithIds.put(R.id.img_share, 11);
        sViewsWithIds.put(R.id.tv_release, 12);
        sViewsWithIds.put(R.id.img_release, 13);
        sViewsWithIds.put(R.id.tv_add_to, 14);
        sViewsWithIds.put(R.id.img_add_to, 15);
        sViewsWithIds.put(R.id.tv_product_delete, 16);
        sViewsWithIds.put(R.id.img_product_delete, 17);
        sViewsWithIds.put(R.id.tv_rename, 18);
        sViewsWithIds.put(R.id.img_rename, 19);
        sViewsWithIds.put(R.id.tv_category_share, 20);
        sViewsWithIds.put(R.id.img_category_share, 21);
        sViewsWithIds.put(R.id.tv_add, 22);
        sViewsWithIds.put(R.id.img_add, 23);
        sViewsWithIds.put(R.id.tv_categort_delete, 24);
        sViewsWithIds.put(R.id.img_categort_delete, 25);
    }

    public FragmentHomeManageBottomBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // 26 is the length of the bindings array, covering slots 0 to 25.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentHomeManageBottomBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order must match the superclass constructor; the 1 is the single observed local
        // field, the function control at id 0, and any cast throws ClassCastException if a view's
        // type in the layout changes.
        super(bindingComponent, root, 1
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[9]
            );
        // Removes the tags that mapBindings used to find the root and the eight containers.
        this.clManageBottom.setTag(null);
        this.rlAdd.setTag(null);
        this.rlAddTo.setTag(null);
        this.rlCategortDelete.setTag(null);
        this.rlCategoryShare.setTag(null);
        this.rlProductDelete.setTag(null);
        this.rlRelease.setTag(null);
        this.rlRename.setTag(null);
        this.rlShare.setTag(null);
        setRootTag(root);
        // The first pass runs even with no control set and shows the same state as a null control.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit; it replaces pending bits and is part of both
                // masks 0xd and 0xb, so a full pass refreshes visibility as well as alpha and
                // clickability.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 1 is accepted; any other id returns false, and a value of another type for id 1
        // throws ClassCastException.
        boolean variableSet = true;
        // 1 is the binding id of functionControl
        if (1 == variableId) {
            setFunctionControl((HomeFragmentFunctionControl) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setFunctionControl(@Nullable HomeFragmentFunctionControl FunctionControl) {
        // Moves the listener of local field 0 to the new control, so its property notifications
        // reach onFieldChange; null stops observing.
        updateRegistration(0, FunctionControl);
        this.mFunctionControl = FunctionControl;
        synchronized(this) {
            // Bit 0x1 lies in both masks, so a new control recomputes every view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFunctionControl((HomeFragmentFunctionControl) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFunctionControl(HomeFragmentFunctionControl FunctionControl, int fieldId) {
        // Field id 0 means all properties changed and sets 0x1, which refreshes everything; the
        // two named properties set only 0x2 or 0x4, refreshing just their own group, and any other
        // id returns false without a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // selectedNumber
        else if (fieldId == 23) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // displayAllProduct
        else if (fieldId == 27) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock keeps a change made during this pass for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean functionControlDisplayAll = false;
        int functionControlIntegeordif1 = 0;
        boolean ifCurrentEqual = false;
        boolean functionControlInteger1 = false;
        float renameAndroidAttrAlp = 0f;
        HomeFragmentFunctionControl functionControl = mFunctionControl;

        float productDeleteAndroidAttrAl = 0f;

        float rlAddAndroidAttrAlpha = 0f;
        boolean productDeleteAlphaAndroidAttrC = false;
        boolean rlAddAlphaAndroidAttrClickabl = false;
        int productDeleteRlAddRlRenameAndroi = 0;
        int categortDeleteCategoryShareRlAddRlAd = 0;

        // 0xd is 0x1, 0x4 and 0x8 combined; with a null control displayAllProduct stays false.
        if ((dirtyFlags & 0xdL) != 0) {


                // read functionControl.isDisplayAllProduct()
                if (functionControl != null) {
                    // read functionControl.isDisplayAllProduct()
                    functionControlDisplayAll = functionControl.isDisplayAllProduct();
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(functionControlDisplayAll) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                }
            }


                // read functionControl.isDisplayAllProduct() ? View.VISIBLE : View.INVISIBLE
                productDeleteRlAddRlRenameAndroi = ((functionControlDisplayAll) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read functionControl.isDisplayAllProduct() ? View.INVISIBLE : View.VISIBLE
                categortDeleteCategoryShareRlAddRlAd = ((functionControlDisplayAll) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }

        // 0xb is 0x1, 0x2 and 0x8 combined; with a null control selectedNumber counts as 0.
        if ((dirtyFlags & 0xbL) != 0) {


                // read functionControl.selectedNumber


                if (functionControl != null) {
                    // read functionControl.selectedNumber
                    functionControlIntegeordif1 = functionControl.getSelectedNumber();
                }


                // read (functionControl.selectedNumber) == (1)
                ifCurrentEqual = (functionControlIntegeordif1) == (1);
                // read (functionControl.selectedNumber) > (0)
                functionControlInteger1 = (functionControlIntegeordif1) > (0);
                if((dirtyFlags & 0xbL) != 0) {
                    if(ifCurrentEqual) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0xbL) != 0) {
                    if(functionControlInteger1) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                }


                // read (functionControl.selectedNumber) == (1) ? 1.0f : 0.3f
                renameAndroidAttrAlp = (ifCurrentEqual) ? (1.0f) : (0.3f);
                // read ((functionControl.selectedNumber) > (0)) ? (1.0f) : (0.3f)
                productDeleteAndroidAttrAl = ((functionControlInteger1) ? (1.0f) : (0.3f));
                // read ((functionControl.selectedNumber) > (0)) ? (0.3f) : (1.0f)
                rlAddAndroidAttrAlpha = ((functionControlInteger1) ? (0.3f) : (1.0f));
                // read (functionControl.selectedNumber) > (0) ? true : false
                productDeleteAlphaAndroidAttrC = (functionControlInteger1) ? (true) : (false);
                // read !((functionControl.selectedNumber) > (0) ? true : false)
                rlAddAlphaAndroidAttrClickabl = !productDeleteAlphaAndroidAttrC;
        }
        // Example: selectedNumber 0 leaves rlAdd at alpha 1.0 and clickable, with the other seven
        // at 0.3 and not clickable. At 1, rlAdd drops to 0.3 and unclickable while the other seven
        // go to 1.0 and clickable. At 2 or more the result matches 1, except that rlRename stays
        // at 0.3 and unclickable because it needs exactly one selection. Negative values behave
        // like 0.
        if ((dirtyFlags & 0xbL) != 0) {
            // api target 11

            if (getBuildSdkInt() >= 11) {

                this.rlAdd.setAlpha(rlAddAndroidAttrAlpha);
                this.rlAddTo.setAlpha(productDeleteAndroidAttrAl);
                this.rlCategortDelete.setAlpha(productDeleteAndroidAttrAl);
                this.rlCategoryShare.setAlpha(productDeleteAndroidAttrAl);
                this.rlProductDelete.setAlpha(productDeleteAndroidAttrAl);
                this.rlRelease.setAlpha(productDeleteAndroidAttrAl);
                this.rlRename.setAlpha(renameAndroidAttrAlp);
                this.rlShare.setAlpha(productDeleteAndroidAttrAl);
            }
            this.rlAdd.setClickable(rlAddAlphaAndroidAttrClickabl);
            this.rlAddTo.setClickable(productDeleteAlphaAndroidAttrC);
            this.rlCategortDelete.setClickable(productDeleteAlphaAndroidAttrC);
            this.rlCategoryShare.setClickable(productDeleteAlphaAndroidAttrC);
            this.rlProductDelete.setClickable(productDeleteAlphaAndroidAttrC);
            this.rlRelease.setClickable(productDeleteAlphaAndroidAttrC);
            this.rlRename.setClickable(ifCurrentEqual);
            this.rlShare.setClickable(productDeleteAlphaAndroidAttrC);
        }
        // Example: displayAllProduct true makes rlAddTo, rlProductDelete, rlRelease and rlShare
        // VISIBLE and rlAdd, rlCategortDelete, rlCategoryShare and rlRename INVISIBLE; false swaps
        // the two sets, and INVISIBLE keeps each hidden action's space in the layout.
        if ((dirtyFlags & 0xdL) != 0) {

            this.rlAdd.setVisibility(categortDeleteCategoryShareRlAddRlAd);
            this.rlAddTo.setVisibility(productDeleteRlAddRlRenameAndroi);
            this.rlCategortDelete.setVisibility(categortDeleteCategoryShareRlAddRlAd);
            this.rlCategoryShare.setVisibility(categortDeleteCategoryShareRlAddRlAd);
            this.rlProductDelete.setVisibility(productDeleteRlAddRlRenameAndroi);
            this.rlRelease.setVisibility(productDeleteRlAddRlRenameAndroi);
            this.rlRename.setVisibility(categortDeleteCategoryShareRlAddRlAd);
            this.rlShare.setVisibility(productDeleteRlAddRlRenameAndroi);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
