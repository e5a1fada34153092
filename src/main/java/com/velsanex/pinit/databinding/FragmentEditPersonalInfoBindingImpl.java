/*
 * Shows the bound UserBean's nickname in editNickname. setUser and property callbacks OR bits into
 * mDirtyFlags and request a rebind. executeBindings copies and clears those bits under the lock,
 * and when any of the three is set it reads the nickname and writes it to the edit field. Every
 * other view is only located by id and has no expression.
 */
package com.velsanex.pinit.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.velsanex.pinit.R;

public class FragmentEditPersonalInfoBindingImpl extends FragmentEditPersonalInfoBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives slots 2 to 12 of the bindings array to views referenced only by id; slots 0 and 1 are
     * the root and the nickname field.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_top, 2);
        sViewsWithIds.put(R.id.ll_back, 3);
        sViewsWithIds.put(R.id.img_back, 4);
        sViewsWithIds.put(R.id.ll_complete, 5);
        sViewsWithIds.put(R.id.view_top, 6);
        sViewsWithIds.put(R.id.view_0, 7);
        sViewsWithIds.put(R.id.rl_avatar, 8);
        sViewsWithIds.put(R.id.img_right_avatar, 9);
        sViewsWithIds.put(R.id.img_icon, 10);
        sViewsWithIds.put(R.id.rl_nickname, 11);
        sViewsWithIds.put(R.id.tv_nickname_title, 12);
    }
    /**
     * 0x1 means a new user or a change to all properties, 0x2 means property 56, and 0x4 means a
     * full invalidation; every bit starts set.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentEditPersonalInfoBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentEditPersonalInfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[6]
            );
        this.clRoot.setTag(null);
        this.editNickname.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough, because the only mask in executeBindings, 0x7, covers it.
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
        // variable id of "user"
        if (78 == variableId) {
            // Any id other than 78 is reported back as not handled.
            setUser((com.velsanex.pinit.model.data.entity.UserBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable com.velsanex.pinit.model.data.entity.UserBean User) {
        // Drops the listener on the previous user and attaches it to the new one in slot 0, so
        // property changes on that user reach onFieldChange.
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
        // 0 means all properties changed; 56 is the id of a single bindable property
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 56) {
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
        // Taking and zeroing the flags together keeps a change made during the pass for a later
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userNickname = null;
        com.velsanex.pinit.model.data.entity.UserBean User = mUser;

        if ((dirtyFlags & 0x7L) != 0) {


                // A null user leaves the nickname null, which empties the edit field.
                if (User != null) {
                    // read user.nickname
                    userNickname = User.getNickname();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Writes the current nickname over whatever the field holds, so a rebind for any of
            // these bits replaces text the user has typed.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editNickname, userNickname);
        }
    }
}
