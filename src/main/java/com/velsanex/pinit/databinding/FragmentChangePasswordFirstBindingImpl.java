package com.velsanex.pinit.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.velsanex.pinit.R;

/**
 * Binds the title to the unnamed title text, btnTip to btnNext, mobile to editPhoneNumber, and
 * displayType to whether the phone field can be edited: in change-password mode (3) the stored
 * mobile is shown and cannot be changed. No observable is watched.
 */
public class FragmentChangePasswordFirstBindingImpl extends FragmentChangePasswordFirstBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 3 are found by their tags: the root, the title text, the phone field and the
        // next button. The views below carry no expression and take slots 4 to 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_top, 4);
        sViewsWithIds.put(R.id.rl_top, 5);
        sViewsWithIds.put(R.id.ll_back, 6);
        sViewsWithIds.put(R.id.img_back, 7);
        sViewsWithIds.put(R.id.img_phone_number, 8);
        sViewsWithIds.put(R.id.tv_phone_number, 9);
        sViewsWithIds.put(R.id.img_verification_code, 10);
        sViewsWithIds.put(R.id.tv_verification_code, 11);
        sViewsWithIds.put(R.id.edit_verification_code, 12);
        sViewsWithIds.put(R.id.tv_get_code, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public FragmentChangePasswordFirstBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots, indexes 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentChangePasswordFirstBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: all four variables are plain values, nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[4]
            );
        this.btnNext.setTag(null);
        this.editPhoneNumber.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the flag mapped to null; it lies inside every mask of executeBindings.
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
        // 64 mobile, 43 title, 48 btnTip, 29 displayType. Any other id returns false.
        if (64 == variableId) {
            setMobile((java.lang.String) variable);
        }
        else if (43 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (48 == variableId) {
            setBtnTip((java.lang.String) variable);
        }
        else if (29 == variableId) {
            setDisplayType((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMobile(@Nullable java.lang.String Mobile) {
        this.mMobile = Mobile;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void setBtnTip(@Nullable java.lang.String BtnTip) {
        this.mBtnTip = BtnTip;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public void setDisplayType(@Nullable java.lang.Integer DisplayType) {
        this.mDisplayType = DisplayType;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Cleared under the lock so a setter during the pass schedules another pass.
            mDirtyFlags = 0;
        }
        java.lang.String mobile = mMobile;
        java.lang.String title = mTitle;
        java.lang.String btnTip = mBtnTip;
        java.lang.Integer displayType = mDisplayType;
        int displayTypeUnboxed = 0;
        boolean displayTypeInt3 = false;
        boolean displayTypeInt3BooleanFalseBooleanTrue = false;

        if ((dirtyFlags & 0x18L) != 0) {
                // read displayType, a null one as 0
                displayTypeUnboxed = displayType == null ? 0 : displayType;
                // read displayType == 3
                displayTypeInt3 = (displayTypeUnboxed) == (3);
                // read displayType == 3 ? false : true
                displayTypeInt3BooleanFalseBooleanTrue = ((displayTypeInt3) ? (false) : (true));
        }
        // batch finished
        if ((dirtyFlags & 0x14L) != 0) {
            // api target 1
            android.databinding.adapters.TextViewBindingAdapter.setText(this.btnNext, btnTip);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The stored mobile of mode 3 is shown, but cannot be changed.
            this.editPhoneNumber.setEnabled(displayTypeInt3BooleanFalseBooleanTrue);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editPhoneNumber, mobile);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mobile
        flag 1 (0x2L): title
        flag 2 (0x4L): btnTip
        flag 3 (0x8L): displayType
        flag 4 (0x10L): null
    flag mapping end*/
}
