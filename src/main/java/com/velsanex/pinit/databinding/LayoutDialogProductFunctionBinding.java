/*
 * Holds direct references to every view with an id in layout_dialog_product_function, plus one
 * bindable ProductFunctionDialog variable, and offers static factories that inflate or bind that
 * layout. A concrete subclass fills the final view fields through the protected constructor and
 * implements setDialog, which stores mDialog and schedules a rebind; getDialog only reads that
 * field. Each inflate and bind overload funnels into DataBindingUtil with the same layout
 * resource, and overloads without a component argument pass DataBindingUtil's default component.
 * Every path casts the binding DataBindingUtil returns for this layout.
 */
package com.velsanex.pinit.databinding;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velsanex.pinit.R;

public abstract class LayoutDialogProductFunctionBinding extends android.databinding.ViewDataBinding {

    /**
     * Set by the subclass's setDialog and returned by getDialog; it stays null until a dialog is
     * assigned.
     */
    @android.databinding.Bindable
    protected com.velsanex.pinit.widget.ProductFunctionDialog mDialog;
    /**
     * The subclass sets the visibility of all nine cl containers from dialog.displayType and the
     * text of tvTip from dialog.deleteTip; in the shown code the img fields, the plain View
     * fields, tvCancelDialog and tvConfirm are only held here for callers.
     */
    @NonNull
    public final android.support.constraint.ConstraintLayout clEmail;
    @NonNull
    public final android.support.constraint.ConstraintLayout clJd;
    @NonNull
    public final android.support.constraint.ConstraintLayout clPyq;
    @NonNull
    public final android.support.constraint.ConstraintLayout clQq;
    @NonNull
    public final android.support.constraint.ConstraintLayout clQqZone;
    @NonNull
    public final android.support.constraint.ConstraintLayout clShareTo;
    @NonNull
    public final android.support.constraint.ConstraintLayout clTaobao;
    @NonNull
    public final android.support.constraint.ConstraintLayout clWeibo;
    @NonNull
    public final android.support.constraint.ConstraintLayout clWx;
    @NonNull
    public final ImageView imgEmail;
    @NonNull
    public final ImageView imgJd;
    @NonNull
    public final ImageView imgPyq;
    @NonNull
    public final ImageView imgQq;
    @NonNull
    public final ImageView imgQqZone;
    @NonNull
    public final ImageView imgTaobao;
    @NonNull
    public final ImageView imgWeibo;
    @NonNull
    public final ImageView imgWx;
    @NonNull
    public final TextView tvCancelDialog;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvTip;
    @NonNull
    public final View viewBackground;
    @NonNull
    public final View viewBottom;
    @NonNull
    public final View viewStatusBar;
    @NonNull
    public final View viewTopLeft;
    @NonNull
    public final View viewTopRight;
    /**
     * localFieldCount tells the base class how many observable fields the subclass watches. The
     * view parameters arrive in the same order as the field declarations and are stored unchanged.
     */
    protected LayoutDialogProductFunctionBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.support.constraint.ConstraintLayout clEmail
        , android.support.constraint.ConstraintLayout clJd
        , android.support.constraint.ConstraintLayout clPyq
        , android.support.constraint.ConstraintLayout clQq
        , android.support.constraint.ConstraintLayout clQqZone
        , android.support.constraint.ConstraintLayout clShareTo
        , android.support.constraint.ConstraintLayout clTaobao
        , android.support.constraint.ConstraintLayout clWeibo
        , android.support.constraint.ConstraintLayout clWx
        , ImageView imgEmail
        , ImageView imgJd
        , ImageView imgPyq
        , ImageView imgQq
        , ImageView imgQqZone
        , ImageView imgTaobao
        , ImageView imgWeibo
        , ImageView imgWx
        , TextView tvCancelDialog
        , TextView tvConfirm
        , TextView tvTip
        , View viewBackground
        , View viewBottom
        , View viewStatusBar
        , View viewTopLeft
        , View viewTopRight
    ) {
        super(bindingComponent, root, localFieldCount);
        this.clEmail = clEmail;
        this.clJd = clJd;
        this.clPyq = clPyq;
        this.clQq = clQq;
        this.clQqZone = clQqZone;
        this.clShareTo = clShareTo;
        this.clTaobao = clTaobao;
        this.clWeibo = clWeibo;
        this.clWx = clWx;
        this.imgEmail = imgEmail;
        this.imgJd = imgJd;
        this.imgPyq = imgPyq;
        this.imgQq = imgQq;
        this.imgQqZone = imgQqZone;
        this.imgTaobao = imgTaobao;
        this.imgWeibo = imgWeibo;
        this.imgWx = imgWx;
        this.tvCancelDialog = tvCancelDialog;
        this.tvConfirm = tvConfirm;
        this.tvTip = tvTip;
        this.viewBackground = viewBackground;
        this.viewBottom = viewBottom;
        this.viewStatusBar = viewStatusBar;
        this.viewTopLeft = viewTopLeft;
        this.viewTopRight = viewTopRight;
    }
    /**
     * The subclass stores the value, marks it dirty and requests a rebind. Null is accepted and
     * leaves the dialog-driven views in their no-dialog state.
     */
    public abstract void setDialog(@android.support.annotation.Nullable com.velsanex.pinit.widget.ProductFunctionDialog Dialog);
    @android.support.annotation.Nullable
    public com.velsanex.pinit.widget.ProductFunctionDialog getDialog() {
        return mDialog;
    }
    /**
     * Uses DataBindingUtil's default component. attachToRoot has LayoutInflater's meaning, so with
     * a null root nothing is attached.
     */
    @NonNull
    public static LayoutDialogProductFunctionBinding inflate(@NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The other inflating paths end here or in the parentless overload below. The cast relies on
     * DataBindingUtil returning the binding for layout_dialog_product_function.
     */
    @NonNull
    public static LayoutDialogProductFunctionBinding inflate(@NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (LayoutDialogProductFunctionBinding)android.databinding.DataBindingUtil.<LayoutDialogProductFunctionBinding>inflate(inflater, R.layout.layout_dialog_product_function, root, attachToRoot, bindingComponent);
    }
    /**
     * Parentless form: delegates to the overload below with the default component.
     */
    @NonNull
    public static LayoutDialogProductFunctionBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes a null parent and attachToRoot false, so the caller must add the returned root view
     * to a container or dialog itself.
     */
    @NonNull
    public static LayoutDialogProductFunctionBinding inflate(@NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (LayoutDialogProductFunctionBinding)android.databinding.DataBindingUtil.<LayoutDialogProductFunctionBinding>inflate(inflater, R.layout.layout_dialog_product_function, null, false, bindingComponent);
    }
    /**
     * Wraps an already inflated view of this layout using the default component.
     */
    public static LayoutDialogProductFunctionBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * view must be the root of an inflated layout_dialog_product_function for the cast to hold.
     */
    public static LayoutDialogProductFunctionBinding bind(@NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (LayoutDialogProductFunctionBinding)bind(bindingComponent, view, R.layout.layout_dialog_product_function);
    }
}
