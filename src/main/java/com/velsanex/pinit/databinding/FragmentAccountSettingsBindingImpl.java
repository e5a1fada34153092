/*
 * Concrete binding for the account settings layout. It shows the user's mobile number in the
 * unnamed TextView at slot 1. setUser and property-change callbacks set dirty bits and request a
 * rebind. executeBindings then reads the bean's mobile and pushes it through
 * TextViewBindingAdapter.setText, or pushes null when no user is set. Only one observable slot
 * exists, for the UserBean.
 */
package com.velsanex.pinit.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.velsanex.pinit.R;

public class FragmentAccountSettingsBindingImpl extends FragmentAccountSettingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because this layout declares no included sub-layouts.
        sIncludes = null;
        // There are 18 slots: 0 is the root, 1 is the TextView without an id, and 2 to 17 are id'd
        // views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_top, 2);
        sViewsWithIds.put(R.id.ll_back, 3);
        sViewsWithIds.put(R.id.img_back, 4);
        sViewsWithIds.put(R.id.view_top, 5);
        sViewsWithIds.put(R.id.view_0, 6);
        sViewsWithIds.put(R.id.rl_phone_number, 7);
        sViewsWithIds.put(R.id.img_right_phone, 8);
        sViewsWithIds.put(R.id.rl_email, 9);
        sViewsWithIds.put(R.id.img_right_email, 10);
        sViewsWithIds.put(R.id.rl_qq, 11);
        sViewsWithIds.put(R.id.img_right_qq, 12);
        sViewsWithIds.put(R.id.rl_weixin, 13);
        sViewsWithIds.put(R.id.img_right_weixin, 14);
        sViewsWithIds.put(R.id.view_1, 15);
        sViewsWithIds.put(R.id.rl_change_password, 16);
        sViewsWithIds.put(R.id.img_right_change_password, 17);
    }
    /**
     * Views without ids are kept private; mboundView1 is the only view this binding writes to.
     */
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Bit layout: 0x1 user replaced or whole bean changed, 0x2 mobile property changed, 0x4 full
     * invalidate.
     */
    private long mDirtyFlags = -1L;

    public FragmentAccountSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentAccountSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Layout tags are cleared after mapping; setRootTag then stores this binding on the root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not OR-ed. The 0x7 test in executeBindings covers 0x4, so a full
                // invalidate refreshes the text.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // 78 is the generated id for the user variable; any other id returns false.
        if (78 == variableId) {
            setUser((com.velsanex.pinit.model.data.entity.UserBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable com.velsanex.pinit.model.data.entity.UserBean User) {
        // Moves slot 0's listener from the previous bean to this one.
        updateRegistration(0, User);
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUser((com.velsanex.pinit.model.data.entity.UserBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUser(com.velsanex.pinit.model.data.entity.UserBean User, int fieldId) {
        // fieldId 0 means the whole bean changed and 64 is the mobile property. Any other property
        // returns false, since the view shows only mobile.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 64) {
            // mobile property changed
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userMobile = null;
        com.velsanex.pinit.model.data.entity.UserBean user = mUser;

        // 0x7 matches any of the three bits. For example, a mask of 0x2 after a mobile change
        // re-reads getMobile and resets the text.
        if ((dirtyFlags & 0x7L) != 0) {
                // With no user, userMobile stays null and is passed as null to setText, which
                // leaves the view empty.
                if (user != null) {
                    // read user.mobile
                    userMobile = user.getMobile();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // TextViewBindingAdapter skips the set when the text content is unchanged, so repeated
            // passes do not reset the view.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, userMobile);
        }
    }
}
