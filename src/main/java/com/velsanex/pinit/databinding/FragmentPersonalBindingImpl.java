/*
 * Drives the fragment_personal views from a UserBean. imgIcon gets the avatar through
 * DatabindingAdapter.loadUserIcon together with the logo drawable, tvName gets the nickname and
 * tvPhone the mobile number. setUser, or a property-change notice from the observed user, sets
 * bits in mDirtyFlags and requests a rebind. executeBindings then updates only the views whose
 * bits are set. Bit 0x1 marks a new user, 0x2 the avatar, 0x4 the mobile number, 0x8 the nickname
 * and 0x10 a full invalidation.
 */
package com.velsanex.pinit.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velsanex.pinit.R;
import com.velsanex.pinit.model.data.entity.UserBean;
import com.velsanex.pinit.presenter.DatabindingAdapter;
import com.velsanex.pinit.widget.SwitchView;

public class FragmentPersonalBindingImpl extends FragmentPersonalBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only views with an id but no expression appear here, in slots 4 to 15. Slot 0 holds the
        // root and slots 1 to 3 hold the bound views, which mapBindings finds by their binding
        // tags.
        sViewsWithIds.put(R.id.cl_top, 4);
        sViewsWithIds.put(R.id.tv_edit, 5);
        sViewsWithIds.put(R.id.img_scan, 6);
        sViewsWithIds.put(R.id.view_top, 7);
        sViewsWithIds.put(R.id.tv_logout, 8);
        sViewsWithIds.put(R.id.rl_account_settings, 9);
        sViewsWithIds.put(R.id.rl_device_manage, 10);
        sViewsWithIds.put(R.id.switch_data, 11);
        sViewsWithIds.put(R.id.switch_push, 12);
        sViewsWithIds.put(R.id.rl_clean_cache, 13);
        sViewsWithIds.put(R.id.tv_cache, 14);
        sViewsWithIds.put(R.id.rl_about_pinit, 15);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentPersonalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root, three bound views and the twelve ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentPersonalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, index 0, which setUser fills with the user. The views follow the
        // parent's field order; for example, cl_top from slot 4 comes first.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[4]
            , (ImageView) bindings[1]
            , (ImageView) bindings[6]
            , (RelativeLayout) bindings[15]
            , (RelativeLayout) bindings[9]
            , (RelativeLayout) bindings[13]
            , (RelativeLayout) bindings[10]
            , (SwitchView) bindings[11]
            , (SwitchView) bindings[12]
            , (TextView) bindings[14]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (View) bindings[7]
            );
        // Clears the binding tags that mapBindings used on the bound views and the root.
        this.imgIcon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        this.tvPhone.setTag(null);
        setRootTag(root);
        // The all-ones starting flags become 0x10. Each of the three update masks includes that
        // bit, so the first bind sets all three views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // Only id 78 is taken, which is the same id setUser reports through notifyPropertyChanged.
        // Other ids return false, and a value that is not a UserBean fails the cast.
        if (78 == variableId) {
            setUser((UserBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable UserBean User) {
        // Moves the slot-0 listener from the previous user to the new one, so only the current
        // user's changes reach onFieldChange.
        updateRegistration(0, User);
        this.mUser = User;
        synchronized(this) {
            // 0x1 is part of all three masks, so replacing the user, even with null, rewrites the
            // avatar, name and phone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUser((UserBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUser(UserBean User, int fieldId) {
        // Field 0 means every property changed. Field 66 marks only the avatar, 64 only the mobile
        // number and 56 only the nickname. Any other id returns false and requests no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 66) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 64) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 56) {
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
        synchronized(this) {
            // Reading and clearing the bits under the lock keeps any bit set during the bind for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserBean user = mUser;
        java.lang.String userMobile = null;
        java.lang.String userAvatar = null;
        java.lang.String userNickname = null;

        if ((dirtyFlags & 0x1fL) != 0) {


                // Example: a notice for field 64 leaves only 0x4 set. Then only the mobile number
                // is read here, and only tvPhone is set below.
                if ((dirtyFlags & 0x15L) != 0) {

                        // With a null user all three values stay null. That clears both text views
                        // and hands loadUserIcon a null avatar.
                        if (user != null) {
                            // read user.mobile
                            userMobile = user.getMobile();
                        }
                }
                if ((dirtyFlags & 0x13L) != 0) {

                        if (user != null) {
                            // read user.avatar
                            userAvatar = user.getAvatar();
                        }
                }
                if ((dirtyFlags & 0x19L) != 0) {

                        if (user != null) {
                            // read user.nickname
                            userNickname = user.getNickname();
                        }
                }
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // The logo drawable is looked up from imgIcon's resources each time the avatar bits
            // are set, and the fourth argument is always null here.
            DatabindingAdapter.loadUserIcon(this.imgIcon, userAvatar, getDrawableFromResource(imgIcon, R.drawable.logo), (java.lang.String) null);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.tvName, userNickname);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            TextViewBindingAdapter.setText(this.tvPhone, userMobile);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
