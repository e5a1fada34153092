/*
 * Holds the view fields and the bindable function-control property for the
 * fragment_home_manage_bottom layout, plus the static entry points that create a binding for it.
 * Every inflate overload ends in DataBindingUtil.inflate with that layout id, and both bind
 * overloads end in ViewDataBinding's bind. Overloads without a DataBindingComponent use
 * DataBindingUtil.getDefaultComponent(). The concrete subclass passes the views to the constructor
 * and implements setFunctionControl. It turns the control's state into alpha, clickable and
 * visibility values on the RelativeLayout fields.
 */
package com.velsanex.pinit.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velsanex.pinit.R;
import com.velsanex.pinit.presenter.HomeFragmentFunctionControl;

public abstract class FragmentHomeManageBottomBinding extends ViewDataBinding {
    /**
     * Root view of the layout; the subclass takes it from slot 0 of its bindings array.
     */
    @NonNull
    public final ConstraintLayout clManageBottom;
    @NonNull
    public final ImageView imgAdd;
    @NonNull
    public final ImageView imgAddTo;
    @NonNull
    public final ImageView imgCategortDelete;
    @NonNull
    public final ImageView imgCategoryShare;
    @NonNull
    public final ImageView imgProductDelete;
    @NonNull
    public final ImageView imgRelease;
    @NonNull
    public final ImageView imgRename;
    @NonNull
    public final ImageView imgShare;
    /**
     * Each action appears as a RelativeLayout, an ImageView and a TextView sharing a name suffix;
     * only the RelativeLayouts receive alpha, clickable and visibility values from the subclass.
     */
    @NonNull
    public final RelativeLayout rlAdd;
    @NonNull
    public final RelativeLayout rlAddTo;
    @NonNull
    public final RelativeLayout rlCategortDelete;
    @NonNull
    public final RelativeLayout rlCategoryShare;
    @NonNull
    public final RelativeLayout rlProductDelete;
    @NonNull
    public final RelativeLayout rlRelease;
    @NonNull
    public final RelativeLayout rlRename;
    @NonNull
    public final RelativeLayout rlShare;
    @NonNull
    public final TextView tvAdd;
    @NonNull
    public final TextView tvAddTo;
    @NonNull
    public final TextView tvCategortDelete;
    @NonNull
    public final TextView tvCategoryShare;
    @NonNull
    public final TextView tvProductDelete;
    @NonNull
    public final TextView tvRelease;
    @NonNull
    public final TextView tvRename;
    @NonNull
    public final TextView tvShare;
    /**
     * Found by id only; no binding expression writes to it.
     */
    @NonNull
    public final View viewTop;

    @Bindable
    protected HomeFragmentFunctionControl mFunctionControl;

    protected FragmentHomeManageBottomBinding(DataBindingComponent bindingComponent,
                                              View root, int localFieldCount,
                                              ConstraintLayout clManageBottom,
                                              ImageView imgAdd, ImageView imgAddTo,
                                              ImageView imgCategortDelete, ImageView imgCategoryShare,
                                              ImageView imgProductDelete, ImageView imgRelease,
                                              ImageView imgRename, ImageView imgShare,
                                              RelativeLayout rlAdd, RelativeLayout rlAddTo,
                                              RelativeLayout rlCategortDelete,
                                              RelativeLayout rlCategoryShare,
                                              RelativeLayout rlProductDelete, RelativeLayout rlRelease,
                                              RelativeLayout rlRename, RelativeLayout rlShare,
                                              TextView tvAdd, TextView tvAddTo,
                                              TextView tvCategortDelete, TextView tvCategoryShare,
                                              TextView tvProductDelete, TextView tvRelease,
                                              TextView tvRename, TextView tvShare,
                                              View viewTop) {
        // localFieldCount sizes ViewDataBinding's table of observed objects; the subclass passes
        // 1, one slot for the function control.
        super(bindingComponent, root, localFieldCount);
        this.clManageBottom = clManageBottom;
        this.imgAdd = imgAdd;
        this.imgAddTo = imgAddTo;
        this.imgCategortDelete = imgCategortDelete;
        this.imgCategoryShare = imgCategoryShare;
        this.imgProductDelete = imgProductDelete;
        this.imgRelease = imgRelease;
        this.imgRename = imgRename;
        this.imgShare = imgShare;
        this.rlAdd = rlAdd;
        this.rlAddTo = rlAddTo;
        this.rlCategortDelete = rlCategortDelete;
        this.rlCategoryShare = rlCategoryShare;
        this.rlProductDelete = rlProductDelete;
        this.rlRelease = rlRelease;
        this.rlRename = rlRename;
        this.rlShare = rlShare;
        this.tvAdd = tvAdd;
        this.tvAddTo = tvAddTo;
        this.tvCategortDelete = tvCategortDelete;
        this.tvCategoryShare = tvCategoryShare;
        this.tvProductDelete = tvProductDelete;
        this.tvRelease = tvRelease;
        this.tvRename = tvRename;
        this.tvShare = tvShare;
        this.viewTop = viewTop;
    }

    /**
     * The subclass stores the value, observes it and schedules a rebind; null is accepted.
     */
    public abstract void setFunctionControl(@Nullable HomeFragmentFunctionControl FunctionControl);

    @Nullable public HomeFragmentFunctionControl getFunctionControl() {
        return mFunctionControl;
    }

    @NonNull
    public static FragmentHomeManageBottomBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root view gets no layout params from a container.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeManageBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes DataBindingUtil maps this layout id to a subclass of this type.
        return (FragmentHomeManageBottomBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_home_manage_bottom, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentHomeManageBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component when the caller has none.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeManageBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true the inflated view is added to root; either way the returned
        // binding is for the inflated layout, not for root.
        return (FragmentHomeManageBottomBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_home_manage_bottom, root, attachToRoot, bindingComponent);
    }

    public static FragmentHomeManageBottomBinding bind(@NonNull View view) {
        // The view must be the root of a fragment_home_manage_bottom layout for the result to be
        // this type.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentHomeManageBottomBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentHomeManageBottomBinding)bind(bindingComponent, view, R.layout.fragment_home_manage_bottom);
    }
}
