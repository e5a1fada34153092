/*
 * Declares the view fields and factory methods for the fragment_home_bottom layout, whose bound
 * variable is an ObservableInt current item set through a subclass. The constructor stores the
 * fixed view references. The inflate and bind overloads all reach DataBindingUtil with
 * R.layout.fragment_home_bottom, and they supply the default component when none is given.
 */
package com.velsanex.pinit.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.view.View;
import android.widget.ImageView;

import com.velsanex.pinit.R;

public abstract class FragmentHomeBottomBinding extends android.databinding.ViewDataBinding {

    @Bindable
    protected android.databinding.ObservableInt mCurrentItem;
    @NonNull
    public final ConstraintLayout clBottom;
    @NonNull
    public final ConstraintLayout clHome;
    @NonNull
    public final ConstraintLayout clPersonal;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final ImageView imgHome;
    @NonNull
    public final ImageView imgPersonal;
    @NonNull
    public final ImageView imgShooting;
    protected FragmentHomeBottomBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , ConstraintLayout clBottom
        , ConstraintLayout clHome
        , ConstraintLayout clPersonal
        , Guideline guideline
        , ImageView imgHome
        , ImageView imgPersonal
        , ImageView imgShooting
    ) {
        // There are no included bindings here, so after the base class is set up the constructor
        // only stores view references.
        super(bindingComponent, root, localFieldCount);
        this.clBottom = clBottom;
        this.clHome = clHome;
        this.clPersonal = clPersonal;
        this.guideline = guideline;
        this.imgHome = imgHome;
        this.imgPersonal = imgPersonal;
        this.imgShooting = imgShooting;
    }
    /**
     * Has no body here; a concrete binding class implements it.
     */
    public abstract void setCurrentItem(@Nullable android.databinding.ObservableInt CurrentItem);
    @Nullable
    public android.databinding.ObservableInt getCurrentItem() {
        // Returns null until setCurrentItem has been called.
        return mCurrentItem;
    }

    @NonNull
    public static FragmentHomeBottomBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeBottomBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // When attachToRoot is false, root only provides layout parameters, and the caller must
        // add the returned view itself.
        return (FragmentHomeBottomBinding)android.databinding.DataBindingUtil.<FragmentHomeBottomBinding>inflate(inflater, R.layout.fragment_home_bottom, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentHomeBottomBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeBottomBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no layout parameters from a container are applied.
        return (FragmentHomeBottomBinding)android.databinding.DataBindingUtil.<FragmentHomeBottomBinding>inflate(inflater, R.layout.fragment_home_bottom, null, false, bindingComponent);
    }
    public static FragmentHomeBottomBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentHomeBottomBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Binds a view that was already inflated from fragment_home_bottom; the layout id tells
        // the base method which layout to expect.
        return (FragmentHomeBottomBinding)bind(bindingComponent, view, R.layout.fragment_home_bottom);
    }
}
