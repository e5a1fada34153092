/*
 * Declares the binding type for the layout_item_trabsfer layout: one TaskBean set through the
 * abstract setTask, plus five views exposed as public final fields. The subclass constructor
 * locates the views and hands them to this constructor, so the fields are filled before any
 * binding runs. The static inflate and bind overloads route through DataBindingUtil, using the
 * default DataBindingComponent when none is passed, and return the concrete subclass typed as this
 * class.
 */
package com.velsanex.pinit.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velsanex.pinit.model.data.entity.TaskBean;

public abstract class LayoutItemTrabsferBinding extends ViewDataBinding {
  
    // variables
    @Bindable
    protected TaskBean mTask;
    /**
     * Each view field is assigned once in the constructor from whatever the subclass passes.
     */
    @NonNull
    public final android.support.v7.widget.CardView cardView;
    @NonNull
    public final android.widget.ImageView imgTrabsfer;
    @NonNull
    public final android.widget.ProgressBar progressTake;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvProgress;

    /**
     * localFieldCount sizes the observable slots that the base class tracks; the subclass passes
     * 1, for the task.
     */
    protected LayoutItemTrabsferBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
        , android.support.v7.widget.CardView cardView, android.widget.ImageView imgTrabsfer, android.widget.ProgressBar progressTake, android.widget.TextView tvName, android.widget.TextView tvProgress) {
        super(bindingComponent, root_, localFieldCount);
        this.cardView = cardView;
        this.imgTrabsfer = imgTrabsfer;
        this.progressTake = progressTake;
        this.tvName = tvName;
        this.tvProgress = tvProgress;
    }

    public abstract void setTask(@Nullable TaskBean task);

    @Nullable
    public TaskBean getTask() {
        // Returns null until setTask is first called.
        return mTask;
    }

    @NonNull
    public static LayoutItemTrabsferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static LayoutItemTrabsferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<LayoutItemTrabsferBinding>inflate(inflater, com.velsanex.pinit.R.layout.layout_item_trabsfer, root, attachToRoot, bindingComponent);
    }
    
    @NonNull
    public static LayoutItemTrabsferBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static LayoutItemTrabsferBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, leaving the caller to add the view.
        return android.databinding.DataBindingUtil.<LayoutItemTrabsferBinding>inflate(inflater, com.velsanex.pinit.R.layout.layout_item_trabsfer, null, false, bindingComponent);
    }
    
    public static LayoutItemTrabsferBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    public static LayoutItemTrabsferBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Looks up or creates the binding for an existing view of this layout and narrows it to
        // this type.
        return (LayoutItemTrabsferBinding)bind(bindingComponent, view, com.velsanex.pinit.R.layout.layout_item_trabsfer);
    }

}
