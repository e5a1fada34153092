/*
 * Keeps the views of a product-in-category screen in step with a ProInCatFragmentFunctionControl
 * object. Edit mode switches the bottom bar and the header controls, the select-all state sets the
 * left label, the selected count fades and enables the four action rows, and the selected tip
 * fills a text view. setFunctionControl registers the object for change callbacks, and
 * onChangeFunctionControl turns each reported property into a bit in mDirtyFlags. executeBindings
 * later takes and clears those bits under the same lock, reads only the properties whose bits are
 * set, and writes the matching views. Bit 0x20, set by invalidateAll, makes every group refresh.
 */
package com.velsanex.pinit.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.velsanex.pinit.R;
import com.velsanex.pinit.presenter.DatabindingAdapter;

public class FragmentProductInCategoryBindingImpl extends FragmentProductInCategoryBinding {

    /**
     * No other binding layouts are included in this one, so mapBindings gets no include table.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view IDs to their slots in the bindings array; slots 0 to 10 are filled instead
     * from the views tagged for binding.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots run from 11 to 21, the top of the 22-slot array that mapBindings fills.
        sViewsWithIds.put(R.id.cl_top, 11);
        sViewsWithIds.put(R.id.tv_share, 12);
        sViewsWithIds.put(R.id.img_share, 13);
        sViewsWithIds.put(R.id.tv_release, 14);
        sViewsWithIds.put(R.id.img_release, 15);
        sViewsWithIds.put(R.id.tv_add_to, 16);
        sViewsWithIds.put(R.id.img_add, 17);
        sViewsWithIds.put(R.id.tv_product_delete, 18);
        sViewsWithIds.put(R.id.img_product_delete, 19);
        sViewsWithIds.put(R.id.refresh_layout, 20);
        sViewsWithIds.put(R.id.recyclerView, 21);
    }

    /**
     * Root layout from slot 0; the constructor only clears its binding tag.
     */
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * Text view from slot 2 that shows functionControl.selectedTip.
     */
    @NonNull
    private final android.widget.TextView mboundView2;

    /**
     * One bit per tracked input, as listed in the flag mapping at the end of the class; starting
     * at -1 makes hasPendingBindings report true until the first executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the view tree from root once and fills a 22-slot array, and the private
     * constructor then picks views out of it by slot.
     */
    public FragmentProductInCategoryBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root
            , 22, sIncludes, sViewsWithIds));
    }

    private FragmentProductInCategoryBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observable local fields; only functionControl, at local id 0, is
        // watched. Each cast must match the view type at that slot in the layout, or construction
        // throws ClassCastException.
        super(bindingComponent, root, 1
            , (android.support.constraint.ConstraintLayout) bindings[6]
            , (android.support.constraint.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[13]
            , (com.velsanex.pinit.widget.ClickableRecyclerView) bindings[21]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            );
        // Views found through binding tags have those tags cleared once they are captured.
        this.clManageBottom.setTag(null);
        this.imgBack.setTag(null);
        this.imgSearch.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.rlAddTo.setTag(null);
        this.rlProductDelete.setTag(null);
        this.rlRelease.setTag(null);
        this.rlShare.setTag(null);
        this.tvLeft.setTag(null);
        this.tvRight.setTag(null);
        // Links the root view back to this binding so later lookups on the same view can find it.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes every bound view, even while
        // functionControl is still null.
        invalidateAll();
    }

    /**
     * Assigns bit 0x20 instead of OR-ing it in; every group mask in executeBindings includes that
     * bit, so any earlier bits are covered anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, meaning a rebind is still owed; the flags are read under
     * the lock that writers use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts variable id 1 (functionControl) and returns true; any other id leaves state
     * unchanged and returns false, so the caller knows it was not taken.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1: functionControl
        if (1 == variableId) {
            setFunctionControl((com.velsanex.pinit.presenter.ProInCatFragmentFunctionControl) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFunctionControl(@Nullable com.velsanex.pinit.presenter.ProInCatFragmentFunctionControl FunctionControl) {
        // Moves the change listener from the previous object to this one at local field 0, so
        // later property changes arrive in onFieldChange; passing null unregisters.
        updateRegistration(0, FunctionControl);
        this.mFunctionControl = FunctionControl;
        synchronized(this) {
            // Bit 0x1 is in all four group masks, so a new object makes every property get reread.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding that variable 1 changed, then schedules
        // executeBindings instead of running it here.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Local field 0 is the only observed field; any other id returns false and triggers no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFunctionControl((com.velsanex.pinit.presenter.ProInCatFragmentFunctionControl) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a property id reported by functionControl to its dirty bit and returns true so a rebind
     * is requested; unknown ids return false. Example: a change to id 33 (editMode) sets 0x2, so
     * only the edit-mode group (mask 0x23) is reread.
     */
    private boolean onChangeFunctionControl(com.velsanex.pinit.presenter.ProInCatFragmentFunctionControl FunctionControl, int fieldId) {
        // 0: all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // editMode
        else if (fieldId == 33) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // selectedTip
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // selectAll
        else if (fieldId == 30) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // selectedNumber
        else if (fieldId == 23) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the rebind pass: it computes new values only for the groups whose bits are set, then
     * writes those views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives mid-pass sets
        // fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults apply when functionControl is null: no tip, edit mode and select-all off, and a
        // count of 0, which gives alpha 0.3 and non-clickable action rows.
        java.lang.String functionControlSelectedTip = null;
        boolean functionControlIsEditMode = false;
        com.velsanex.pinit.presenter.ProInCatFragmentFunctionControl functionControl = mFunctionControl;
        boolean functionControlIsSelectAll = false;
        int functionControlSelectedNumber = 0;
        boolean functionControlSelectedNumber0 = false;
        float functionControlIsEditModeHeight = 0.0f;
        int functionControlIsEditModeViewINVISIBLEViewVISIBLE = 0;
        int functionControlIsEditModeViewVISIBLEViewINVISIBLE = 0;
        java.lang.String tvRightAndroidStringCancelTvRightAndroidStringManage = null;
        java.lang.String tvLeftAndroidStringChooseNoneTvLeftAndroidStringChooseAll = null;
        float functionControlSelectedNumber0Alpha = 0.0f;

        // 0x3f covers bits 0 to 5, the input bits; nothing below is computed unless one of them is
        // set.
        if ((dirtyFlags & 0x3fL) != 0) {

            // Mask 0x25 is bits 0, 2 and 5: a new object, a selectedTip change, or a full refresh.
            if ((dirtyFlags & 0x25L) != 0) {
                if (functionControl != null) {
                    // read functionControl.selectedTip
                    functionControlSelectedTip = functionControl.getSelectedTip();
                }
            }
            // Mask 0x23 is bits 0, 1 and 5, for edit mode.
            if((dirtyFlags & 0x23L) != 0) {

                if (functionControl != null) {
                    // read functionControl.isEditMode
                    functionControlIsEditMode = functionControl.isEditMode();
                }
                // The higher bits record which branch was taken, matching the flag mapping; the
                // write checks further down test only the input masks.
                if(functionControlIsEditMode) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000L;
                }

                // Edit mode on gives the bottom bar R.dimen.xh_50_dp, makes the back and search
                // buttons INVISIBLE and tvLeft VISIBLE, and sets tvRight to R.string.cancel; edit
                // mode off gives R.dimen.xh_0_dp, the reverse visibilities and R.string.manage.
                functionControlIsEditModeHeight = functionControlIsEditMode ? clManageBottom.getResources().getDimension(R.dimen.xh_50_dp) : clManageBottom.getResources().getDimension(R.dimen.xh_0_dp);
                functionControlIsEditModeViewINVISIBLEViewVISIBLE = functionControlIsEditMode ? View.INVISIBLE : View.VISIBLE;
                functionControlIsEditModeViewVISIBLEViewINVISIBLE = functionControlIsEditMode ? View.VISIBLE : View.INVISIBLE;
                tvRightAndroidStringCancelTvRightAndroidStringManage = functionControlIsEditMode ? tvRight.getResources().getString(R.string.cancel) : tvRight.getResources().getString(R.string.manage);
            }
            // Mask 0x29 is bits 0, 3 and 5, for select-all; true shows R.string.choose_none on
            // tvLeft, false shows R.string.choose_all.
            if((dirtyFlags & 0x29L) != 0) {

                    if (functionControl != null) {
                        // read functionControl.isSelectAll
                        functionControlIsSelectAll = functionControl.isSelectAll();
                    }
                if(functionControlIsSelectAll) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }

                tvLeftAndroidStringChooseNoneTvLeftAndroidStringChooseAll = functionControlIsSelectAll ? tvLeft.getResources().getString(R.string.choose_none) : tvLeft.getResources().getString(R.string.choose_all);
            }
            // Mask 0x31 is bits 0, 4 and 5, for the selected count.
            if((dirtyFlags & 0x31L) != 0) {

                    if (functionControl != null) {
                        // read functionControl.selectedNumber
                        functionControlSelectedNumber = functionControl.getSelectedNumber();
                    }

                // read functionControl.selectedNumber > 0
                functionControlSelectedNumber0 = functionControlSelectedNumber > 0;
                if(functionControlSelectedNumber0) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x40000L;
                }

                // Example: selectedNumber 3 gives true, alpha 1.0 and clickable rows; 0 or a
                // negative count gives false, alpha 0.3 and non-clickable rows.
                functionControlSelectedNumber0Alpha = functionControlSelectedNumber0 ? 1.0f : 0.3f;
            }
        }
        // Writes happen only after all values are computed and reuse the same masks, so each view
        // is touched only when one of its inputs changed.
        if ((dirtyFlags & 0x23L) != 0) {
            DatabindingAdapter.setAlhaToVisible(this.clManageBottom, functionControlIsEditMode);
            DatabindingAdapter.setHeight(this.clManageBottom, functionControlIsEditModeHeight);
            this.imgBack.setVisibility(functionControlIsEditModeViewINVISIBLEViewVISIBLE);
            this.imgSearch.setVisibility(functionControlIsEditModeViewINVISIBLEViewVISIBLE);
            this.tvLeft.setVisibility(functionControlIsEditModeViewVISIBLEViewINVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvRight, tvRightAndroidStringCancelTvRightAndroidStringManage);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, functionControlSelectedTip);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // View.setAlpha exists only from API 11, so older builds skip the fade; clickability
            // is still set on every version.
            if(getBuildSdkInt() >= 11) {
                this.rlAddTo.setAlpha(functionControlSelectedNumber0Alpha);
                this.rlProductDelete.setAlpha(functionControlSelectedNumber0Alpha);
                this.rlRelease.setAlpha(functionControlSelectedNumber0Alpha);
                this.rlShare.setAlpha(functionControlSelectedNumber0Alpha);
            }
            this.rlAddTo.setClickable(functionControlSelectedNumber0);
            this.rlProductDelete.setClickable(functionControlSelectedNumber0);
            this.rlRelease.setClickable(functionControlSelectedNumber0);
            this.rlShare.setClickable(functionControlSelectedNumber0);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLeft, tvLeftAndroidStringChooseNoneTvLeftAndroidStringChooseAll);
        }
    }
    /* flag mapping
        flag 0 (0x1L): functionControl
        flag 1 (0x2L): functionControl.editMode
        flag 2 (0x4L): functionControl.selectedTip
        flag 3 (0x8L): functionControl.selectAll
        flag 4 (0x10L): functionControl.selectedNumber
        flag 5 (0x20L): null
        flags 6, 8, 12, 16 (0x40L, 0x100L, 0x1000L, 0x10000L): !functionControl.editMode
        flags 7, 9, 13, 17 (0x80L, 0x200L, 0x2000L, 0x20000L): functionControl.editMode
        flag 10 (0x400L): !functionControl.selectAll
        flag 11 (0x800L): functionControl.selectAll
        flags 14, 18 (0x4000L, 0x40000L): functionControl.selectedNumber <= 0
        flags 15, 19 (0x8000L, 0x80000L): functionControl.selectedNumber > 0
    flag mapping end*/

}
