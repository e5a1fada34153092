/*
 * Drives the fragment_home screen from a HomeFragmentFunctionControl. The control's largeMode
 * chooses the switch icon. Its displayAllProduct chooses which tab text is styled, which underline
 * and whether the switch are visible, and which empty-state message appears. Two local fields are
 * observed: the included manage-top binding at index 0 and the control at index 1. Setters and
 * change callbacks mark bits in a synchronized dirty mask, which executeBindings snapshots and
 * resolves. invalidateAll, hasPendingBindings and setLifecycleOwner all forward to the included
 * binding, and executeBindings hands it the control before running its pending bindings.
 */
package com.velsanex.pinit.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.velsanex.pinit.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has 18 slots. The include sits under the root view at slot 0, and the
        // fragment_home_manage_top binding fills slot 7, which the constructor passes on as
        // clManageTop.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"fragment_home_manage_top"},
            new int[] {7},
            new int[] {R.layout.fragment_home_manage_top});
        // Views found only by id take slots 8 to 17. Slots 1 to 6 are the tagged views whose tags
        // the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_top, 8);
        sViewsWithIds.put(R.id.view_bottom, 9);
        sViewsWithIds.put(R.id.tv_manage, 10);
        sViewsWithIds.put(R.id.img_search, 11);
        sViewsWithIds.put(R.id.ll_all, 12);
        sViewsWithIds.put(R.id.ll_classify, 13);
        sViewsWithIds.put(R.id.guideline, 14);
        sViewsWithIds.put(R.id.img_line, 15);
        sViewsWithIds.put(R.id.refresh_layout, 16);
        sViewsWithIds.put(R.id.recyclerView, 17);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView6;

    /**
     * Starts with every bit set, so the binding is pending before invalidateAll sets the mask to
     * 0x10.
     */
    private long mDirtyFlags = -1L;

    public FragmentHomeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 2 observed local fields: 0 is clManageTop and 1 is the function control.
        super(bindingComponent, root, 2
            , (com.velsanex.pinit.databinding.FragmentHomeManageTopBinding) bindings[7]
            , (android.support.constraint.Guideline) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[13]
            , (com.velsanex.pinit.widget.ClickableRecyclerView) bindings[17]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[4]
            );
        this.imgSwitch.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvAll.setTag(null);
        this.tvClassify.setTag(null);
        this.viewAllBottom.setTag(null);
        this.viewClassifyBottom.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask that executeBindings tests (0x1e, 0x1a, 0x16 and
                // 0x12), so a full invalidate reapplies all values. The included binding is
                // invalidated as well because it keeps its own dirty state.
                mDirtyFlags = 0x10L;
        }
        clManageTop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, because executeBindings ends by
        // running it.
        if (clManageTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (1 == variableId) {
            setFunctionControl((com.velsanex.pinit.presenter.HomeFragmentFunctionControl) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFunctionControl(@Nullable com.velsanex.pinit.presenter.HomeFragmentFunctionControl FunctionControl) {
        // Registers the control as local field 1, so its property changes reach
        // onChangeFunctionControl.
        updateRegistration(1, FunctionControl);
        this.mFunctionControl = FunctionControl;
        synchronized(this) {
            // 0x2 is in masks 0x1a, 0x16 and 0x12, so a new control re-reads both properties and
            // is also passed on to clManageTop.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding gives the included layout the same lifecycle owner as this binding.
        clManageTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeClManageTop((com.velsanex.pinit.databinding.FragmentHomeManageTopBinding) object, fieldId);
            case 1 :
                return onChangeFunctionControl((com.velsanex.pinit.presenter.HomeFragmentFunctionControl) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0, meaning the whole object changed, sets 0x1; every other property of the child
     * returns false here.
     */
    private boolean onChangeClManageTop(com.velsanex.pinit.databinding.FragmentHomeManageTopBinding ClManageTop, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFunctionControl(com.velsanex.pinit.presenter.HomeFragmentFunctionControl FunctionControl, int fieldId) {
        // fieldId 27 maps to 0x4 and 52 to 0x8. executeBindings pairs 0x4 (mask 0x16) with
        // displayAllProduct and 0x8 (mask 0x1a) with largeMode. Example: a largeMode notification
        // gives dirtyFlags 0x8, which matches 0x1a but not 0x16 or 0x12, so only the switch icon
        // is replaced.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 27) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 52) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the reset happen together under the lock, so a change during this pass
        // sets new bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the control is null: largeMode and displayAllProduct both read
        // as false.
        boolean functionControlLargeMode = false;
        boolean functionControlDisplayAllProduct = false;
        java.lang.String booleanToStringFunctionControlDisplayAllProduct = null;
        boolean functionControlDisplayAllProductViewTvClassifyAndroidStringInsteadOfFunctionControlDisplayAllProductBooleanToS = false;
        boolean booleanToViewTvAllAndroidStringInsteadOfFunctionControlDisplayAllProductViewTvAllAndroidStringNoFunctionControl = false;
        int functionControlDisplayAllProductViewViewClassifyBottomAndroidVisibilityGoneInteger4Integer0 = 0;
        int functionControlDisplayAllProductViewViewAllBottomAndroidVisibilityGoneInteger4Integer0 = 0;

        com.velsanex.pinit.presenter.HomeFragmentFunctionControl functionControl = mFunctionControl;
        android.graphics.drawable.Drawable androidModelHomeFragmentFunctionControlBooleanGet100Funct = null;

        // 0x1e covers every bit except 0x1, so a change reported only by clManageTop skips all the
        // reads below.
        if ((dirtyFlags & 0x1eL) != 0) {


            // Runs for a new control, a largeMode change or a full invalidate. With largeMode true
            // the switch shows icon_xiaotu; otherwise it shows icon_datu, resolved through
            // imgSwitch's resources.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (functionControl != null) {
                        // read functionControl.largeMode
                        functionControlLargeMode = functionControl.isLargeMode();
                    }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(functionControlLargeMode) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // read functionControl.largeMode ? @drawable/icon_xiaotu : @drawable/icon_datu
                androidModelHomeFragmentFunctionControlBooleanGet100Funct = functionControlLargeMode ? getDrawableFromResource(this.imgSwitch, R.drawable.icon_xiaotu) : getDrawableFromResource(this.imgSwitch, R.drawable.icon_datu);
            }

            // Runs for a new control, a displayAllProduct change or a full invalidate, and every
            // value below comes from that one boolean. True gives the take_first_photo message,
            // styles tvAll as true and tvClassify as false, makes the all underline and the switch
            // VISIBLE, and makes the classify underline INVISIBLE, which keeps its space. False
            // inverts each of these and shows create_first_category.
            if ((dirtyFlags & 0x16L) != 0) {

                if (functionControl != null) {
                    // read functionControl.displayAllProduct
                    functionControlDisplayAllProduct = functionControl.isDisplayAllProduct();
                }
            if((dirtyFlags & 0x16L) != 0) {
                if(functionControlDisplayAllProduct) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                }
            }
            // read functionControl.displayAllProduct ? @string/take_first_photo : @string/create_first_category
            booleanToStringFunctionControlDisplayAllProduct = (functionControlDisplayAllProduct) ? mboundView6.getResources().getString(R.string.take_first_photo) : mboundView6.getResources().getString(R.string.create_first_category);
            // read !functionControl.displayAllProduct
            functionControlDisplayAllProductViewTvClassifyAndroidStringInsteadOfFunctionControlDisplayAllProductBooleanToS = !functionControlDisplayAllProduct;
            // read functionControl.displayAllProduct
            booleanToViewTvAllAndroidStringInsteadOfFunctionControlDisplayAllProductViewTvAllAndroidStringNoFunctionControl = functionControlDisplayAllProduct;
            // read functionControl.displayAllProduct ? android.view.View.VISIBLE : android.view.View.INVISIBLE
            functionControlDisplayAllProductViewViewAllBottomAndroidVisibilityGoneInteger4Integer0 = ((functionControlDisplayAllProduct) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            // read functionControl.displayAllProduct ? android.view.View.INVISIBLE : android.view.View.VISIBLE
            functionControlDisplayAllProductViewViewClassifyBottomAndroidVisibilityGoneInteger4Integer0 = ((functionControlDisplayAllProduct) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
        }
        // Only a new control or a full invalidate (mask 0x12) passes the control on; property
        // changes on the same object do not.
        if ((dirtyFlags & 0x12L) != 0) {
            this.clManageTop.setFunctionControl(functionControl);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgSwitch, androidModelHomeFragmentFunctionControlBooleanGet100Funct);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // The switch uses the same visibility as the all-products underline, so it is shown
            // only while displayAllProduct is true.
            this.imgSwitch.setVisibility(functionControlDisplayAllProductViewViewAllBottomAndroidVisibilityGoneInteger4Integer0);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, booleanToStringFunctionControlDisplayAllProduct);
            // setTextStyle receives true for the active choice: tvAll gets displayAllProduct and
            // tvClassify gets its negation.
            com.velsanex.pinit.presenter.DatabindingAdapter.setTextStyle(this.tvAll, booleanToViewTvAllAndroidStringInsteadOfFunctionControlDisplayAllProductViewTvAllAndroidStringNoFunctionControl);
            com.velsanex.pinit.presenter.DatabindingAdapter.setTextStyle(this.tvClassify, functionControlDisplayAllProductViewTvClassifyAndroidStringInsteadOfFunctionControlDisplayAllProductBooleanToS);
            this.viewAllBottom.setVisibility(functionControlDisplayAllProductViewViewAllBottomAndroidVisibilityGoneInteger4Integer0);
            this.viewClassifyBottom.setVisibility(functionControlDisplayAllProductViewViewClassifyBottomAndroidVisibilityGoneInteger4Integer0);
        }
        // Runs the included binding's pending bindings in this same pass, after it has received
        // the control above.
        executeBindingsOn(clManageTop);
    }
}
