/*
 * Binds the product item. The path and prefix setters each store their value, mark their own dirty
 * bit and request a rebind. executeBindings then passes both current values, together with a
 * placeholder drawable, to DatabindingAdapter.loadImageCrop for the single image view. Nothing is
 * observed, so only the setters or invalidateAll cause a refresh.
 */
package com.velsanex.pinit.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.velsanex.pinit.R;

public class LayoutItemAddToCategoryProductBindingImpl extends LayoutItemAddToCategoryProductBinding {

    /**
     * With no includes and no views found by id, mapBindings fills only two slots: the root
     * ConstraintLayout and the tagged image.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bit 0x1 means path changed, bit 0x2 means prefix changed, and bit 0x4 means a full
     * invalidation; the constructor's invalidateAll replaces the initial -1 with 0x4.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public LayoutItemAddToCategoryProductBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    /**
     * The local field count is 0 because no observable objects are registered, which is why
     * onFieldChange always returns false.
     */
    private LayoutItemAddToCategoryProductBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * variableId 8 goes to setPath and 3 goes to setPrefix; other ids return false. A non-String
     * value throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setPath((String) variable);
        }
        else if (3 == variableId) {
            setPrefix((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The string is stored without registering it for observation, so the new value takes effect
     * only at the next executeBindings.
     */
    public void setPath(@Nullable String Path) {
        this.mPath = Path;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setPrefix(@Nullable String Prefix) {
        this.mPrefix = Prefix;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // If both setters run before this pass, the snapshot holds 0x3, and a single loadImageCrop
        // call receives both new values.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String path = mPath;
        java.lang.String prefix = mPrefix;

        // Any of the three bits reloads the image with the current path and prefix together, even
        // when one of them is null; the placeholder is resolved again on each pass.
        if ((dirtyFlags & 0x7L) != 0) {

            com.velsanex.pinit.presenter.DatabindingAdapter.loadImageCrop(this.mboundView1, path, getDrawableFromResource(mboundView1, R.drawable.placeholder) , prefix);
        }
    }
}
