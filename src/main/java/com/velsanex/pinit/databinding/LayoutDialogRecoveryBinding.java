/*
 * Holds references to the five id'd views of layout_dialog_recovery and a bindable String tip,
 * with static factories that inflate or bind that layout through DataBindingUtil. A concrete
 * subclass assigns the view fields in the protected constructor and implements setTip, which
 * stores mTip and schedules a rebind that writes it into tvTip. getTip returns the stored value
 * unchanged. Overloads without a component argument use DataBindingUtil's default component.
 */
package com.velsanex.pinit.databinding;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.velsanex.pinit.R;

public abstract class LayoutDialogRecoveryBinding extends android.databinding.ViewDataBinding {

    /**
     * Null until setTip is called. The subclass then writes this value into tvTip, so a null tip
     * gives tvTip no text.
     */
    @android.databinding.Bindable
    protected String mTip;
    @NonNull
    public final TextView tvCancelDialog;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvTip;
    @NonNull
    public final View viewBackground;
    @NonNull
    public final View viewStatusBar;
    /**
     * localFieldCount is the number of observable fields the subclass watches. The views follow in
     * declaration order and are stored unchanged.
     */
    protected LayoutDialogRecoveryBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView tvCancelDialog
        , TextView tvConfirm
        , TextView tvTip
        , View viewBackground
        , View viewStatusBar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.tvCancelDialog = tvCancelDialog;
        this.tvConfirm = tvConfirm;
        this.tvTip = tvTip;
        this.viewBackground = viewBackground;
        this.viewStatusBar = viewStatusBar;
    }
    /**
     * The subclass stores the value, marks it dirty and requests a rebind. Null is accepted.
     */
    public abstract void setTip(@android.support.annotation.Nullable String Tip);
    @android.support.annotation.Nullable
    public String getTip() {
        return mTip;
    }
    @NonNull
    public static LayoutDialogRecoveryBinding inflate(@NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Every inflation ends in DataBindingUtil with layout_dialog_recovery. The cast relies on it
     * returning this layout's binding.
     */
    @NonNull
    public static LayoutDialogRecoveryBinding inflate(@NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (LayoutDialogRecoveryBinding)android.databinding.DataBindingUtil.<LayoutDialogRecoveryBinding>inflate(inflater, R.layout.layout_dialog_recovery, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutDialogRecoveryBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Null parent and attachToRoot false: the caller must attach the returned root view itself.
     */
    @NonNull
    public static LayoutDialogRecoveryBinding inflate(@NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (LayoutDialogRecoveryBinding)android.databinding.DataBindingUtil.<LayoutDialogRecoveryBinding>inflate(inflater, R.layout.layout_dialog_recovery, null, false, bindingComponent);
    }
    public static LayoutDialogRecoveryBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * view must be the root of an inflated layout_dialog_recovery for the cast to hold.
     */
    public static LayoutDialogRecoveryBinding bind(@NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (LayoutDialogRecoveryBinding)bind(bindingComponent, view, R.layout.layout_dialog_recovery);
    }
}
