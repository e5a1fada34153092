/*
 * Fills in the fragment_login views for FragmentLoginBinding and carries no data. The layout binds
 * no variables and no expressions, so setVariable, onFieldChange and executeBindings do no view
 * work. The constructor has mapBindings walk the inflated layout into a 22-slot array. Slot 0
 * holds the root ConstraintLayout and slots 1 to 21 hold the views listed in sViewsWithIds. Each
 * slot is then passed to the parent constructor by position.
 */
package com.velsanex.pinit.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.velsanex.pinit.R;

public class FragmentLoginBindingImpl extends FragmentLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each layout id to its slot. These numbers must agree with the indices the private
        // constructor reads; for example, btn_login at 13 becomes btnLogin through bindings[13].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 1);
        sViewsWithIds.put(R.id.tv_login, 2);
        sViewsWithIds.put(R.id.tv_phone_number, 3);
        sViewsWithIds.put(R.id.edit_phone_number, 4);
        sViewsWithIds.put(R.id.img_phone_number, 5);
        sViewsWithIds.put(R.id.tv_password, 6);
        sViewsWithIds.put(R.id.edit_password, 7);
        sViewsWithIds.put(R.id.img_password, 8);
        sViewsWithIds.put(R.id.img_password_visible, 9);
        sViewsWithIds.put(R.id.ll_remeber_password, 10);
        sViewsWithIds.put(R.id.checkbox, 11);
        sViewsWithIds.put(R.id.tv_forget_password, 12);
        sViewsWithIds.put(R.id.btn_login, 13);
        sViewsWithIds.put(R.id.loading, 14);
        sViewsWithIds.put(R.id.ll_regist, 15);
        sViewsWithIds.put(R.id.tv_regist, 16);
        sViewsWithIds.put(R.id.view_top_left, 17);
        sViewsWithIds.put(R.id.view_top_right, 18);
        sViewsWithIds.put(R.id.tv_third_login, 19);
        sViewsWithIds.put(R.id.img_qq_login, 20);
        sViewsWithIds.put(R.id.img_wx_login, 21);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots: the root at 0 plus the 21 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, since no object is watched for changes.
        super(bindingComponent, root, 0
            , (Button) bindings[13]
            , (CardView) bindings[1]
            , (CheckBox) bindings[11]
            , (EditText) bindings[7]
            , (EditText) bindings[4]
            , (ImageView) bindings[8]
            , (ImageView) bindings[9]
            , (ImageView) bindings[5]
            , (ImageView) bindings[20]
            , (ImageView) bindings[21]
            , (RelativeLayout) bindings[15]
            , (LinearLayout) bindings[10]
            , (SpinKitView) bindings[14]
            , (TextView) bindings[12]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[16]
            , (TextView) bindings[19]
            , (View) bindings[17]
            , (View) bindings[18]
            );
        // The root is kept here because the parent class has no field for it. Its tag is cleared
        // once mapBindings has used it.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit 0x1. executeBindings only clears that bit, so the first
        // pending bind leaves the views as they are.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            // Accepts any id and any value and returns true, without storing or applying anything.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so every change report returns false and triggers no
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are only read and reset, and hasPendingBindings reports false after this
            // runs.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
