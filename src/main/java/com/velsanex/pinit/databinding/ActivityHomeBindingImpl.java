/*
 * Concrete binding for the home layout. It maps the inflated tree into slots and records changed
 * inputs in a bit mask. On each rebind it pushes the current item into the bottom sub-binding and
 * the function control into the manage sub-binding. Setters and observer callbacks only set bits
 * and request a rebind; executeBindings later reads and clears the mask under the lock, then runs
 * both child bindings. Four observable slots exist: 0 and 1 for the included bindings, 2 for the
 * current item, 3 for the function control.
 */
package com.velsanex.pinit.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.velsanex.pinit.R;

public class ActivityHomeBindingImpl extends ActivityHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are 12 slots: the root at 0, the two includes at 1 and 2, and id'd views at 3 to
        // 11. The includes are declared as children of slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0,
                new String[]{"fragment_home_manage_bottom", "fragment_home_bottom"},
                new int[]{1, 2},
                new int[]{R.layout.fragment_home_manage_bottom,
                        R.layout.fragment_home_bottom});
        // Maps each view id to the slot index mapBindings fills for it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vp_content, 3);
        sViewsWithIds.put(R.id.view_full, 4);
        sViewsWithIds.put(R.id.cl_pop, 5);
        sViewsWithIds.put(R.id.guideline_v, 6);
        sViewsWithIds.put(R.id.view_shoot, 7);
        sViewsWithIds.put(R.id.view_control, 8);
        sViewsWithIds.put(R.id.cl_percent, 9);
        sViewsWithIds.put(R.id.cp_percent, 10);
        sViewsWithIds.put(R.id.tv_percent, 11);
    }

    /**
     * Bit layout: 0x1 clBottom, 0x2 clManageBottom, 0x4 currentItem, 0x8 functionControl, 0x10
     * full invalidate. The -1L start is replaced by 0x10 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the 12-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivityHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first argument, 4, is the observable slot count. Each cast index matches the tables
        // above; for example, slot 2 is fragment_home_bottom.
        super(bindingComponent, root, 4
                , (com.velsanex.pinit.databinding.FragmentHomeBottomBinding) bindings[2]
                , (com.velsanex.pinit.databinding.FragmentHomeManageBottomBinding) bindings[1]
                , (android.support.constraint.ConstraintLayout) bindings[9]
                , (android.support.constraint.ConstraintLayout) bindings[5]
                , (com.velsanex.pinit.widget.CircleProgressBar) bindings[10]
                , (android.support.constraint.Guideline) bindings[6]
                , (com.velsanex.pinit.widget.KeyBoardConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[11]
                , (android.view.View) bindings[8]
                , (android.view.View) bindings[4]
                , (android.view.View) bindings[7]
                , (android.support.v4.view.ViewPager) bindings[3]
        );
        // The root is slot 0. Its layout tag is cleared after mapping, and setRootTag then stores
        // this binding on the root.
        this.keylayout.setTag(null);
        setRootTag(root);
        // Forces a first pass so both variables are pushed to the children, even while still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed. Both the 0x14 and 0x18 tests in executeBindings include
            // 0x10, so a full invalidate pushes both variables.
            mDirtyFlags = 0x10L;
        }
        // Children keep their own dirty masks, so each must be invalidated separately.
        clManageBottom.invalidateAll();
        clBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work counts if this mask or either child has any.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (clManageBottom.hasPendingBindings()) {
            return true;
        }
        if (clBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 79 and 1 are the generated ids for currentItem and functionControl. Any other id returns
        // false, meaning this binding has no such variable.
        if (79 == variableId) {
            setCurrentItem((android.databinding.ObservableInt) variable);
        } else if (1 == variableId) {
            setFunctionControl((com.velsanex.pinit.presenter.HomeFragmentFunctionControl) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCurrentItem(@Nullable android.databinding.ObservableInt CurrentItem) {
        // Moves slot 2's listener from the previous ObservableInt to this one; passing null leaves
        // the slot unregistered.
        updateRegistration(2, CurrentItem);
        this.mCurrentItem = CurrentItem;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners on this binding under id 79, separately from the rebind request
        // below.
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public void setFunctionControl(@Nullable com.velsanex.pinit.presenter.HomeFragmentFunctionControl FunctionControl) {
        // Same pattern as setCurrentItem, using slot 3, bit 0x8 and id 1.
        updateRegistration(3, FunctionControl);
        this.mFunctionControl = FunctionControl;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Children get the same owner so their LiveData-style bindings follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        clManageBottom.setLifecycleOwner(lifecycleOwner);
        clBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot. An unknown slot returns false, and false means no
        // rebind is scheduled.
        switch (localFieldId) {
            case 0:
                return onChangeClBottom((com.velsanex.pinit.databinding.FragmentHomeBottomBinding) object, fieldId);
            case 1:
                return onChangeClManageBottom((com.velsanex.pinit.databinding.FragmentHomeManageBottomBinding) object, fieldId);
            case 2:
                return onChangeCurrentItem((android.databinding.ObservableInt) object, fieldId);
            case 3:
                return onChangeFunctionControl((com.velsanex.pinit.presenter.HomeFragmentFunctionControl) object, fieldId);
        }
        return false;
    }

    private boolean onChangeClBottom(com.velsanex.pinit.databinding.FragmentHomeBottomBinding ClBottom, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeClManageBottom(com.velsanex.pinit.databinding.FragmentHomeManageBottomBinding ClManageBottom, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCurrentItem(android.databinding.ObservableInt CurrentItem, int fieldId) {
        // fieldId 0 is the ObservableInt's value change. Setting 0x4 makes the next pass hand the
        // same object to clBottom again.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only a whole-object notification (fieldId 0) returns true. Per-property notifications from
     * the presenter return false and schedule nothing here.
     */
    private boolean onChangeFunctionControl(com.velsanex.pinit.presenter.HomeFragmentFunctionControl FunctionControl, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Read and cleared under the lock. A change arriving mid-pass sets new bits and
            // schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableInt currentItem = mCurrentItem;
        com.velsanex.pinit.presenter.HomeFragmentFunctionControl functionControl = mFunctionControl;
        // 0x14 is 0x4 | 0x10: the current item changed, or everything was invalidated. With a mask
        // of 0x8, only the function-control branch runs.
        if ((dirtyFlags & 0x14L) != 0) {
            if (currentItem != null) {
                // read currentItem.get()
                currentItem.get();
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Passes the ObservableInt itself, not its int value, so clBottom can observe it
            // directly.
            this.clBottom.setCurrentItem(currentItem);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.clManageBottom.setFunctionControl(functionControl);
        }
        // Children run after their inputs are set, so they see the new values in this same pass.
        executeBindingsOn(clManageBottom);
        executeBindingsOn(clBottom);
    }
}
