/*
 * Shows one of two icon pairs in a bottom bar, chosen by a single ObservableInt. When its value is
 * 0, imgHome shows icon_shouye and imgPersonal shows icon_geren; any other value gives the _2
 * variants, and a null observable counts as 0. The constructor finds the views through
 * mapBindings, then invalidateAll queues a first pass. setCurrentItem and the observable's change
 * callbacks set bit 0x1 of mDirtyFlags. executeBindings takes and clears the bits under the
 * object's lock before writing both drawables.
 */
package com.velsanex.pinit.databinding;

import android.databinding.ObservableInt;
import android.support.annotation.Nullable;
import android.view.View;

import com.velsanex.pinit.R;

public class FragmentHomeBottomBindingImpl extends FragmentHomeBottomBinding  {

    /**
     * No included layouts exist; sViewsWithIds gives slots 3 to 6 of the bindings array to views
     * that have ids but no binding expression, while slots 0 to 2 hold the tagged views the
     * constructor untags.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_shooting, 3);
        sViewsWithIds.put(R.id.guideline, 4);
        sViewsWithIds.put(R.id.cl_home, 5);
        sViewsWithIds.put(R.id.cl_personal, 6);
    }

    public FragmentHomeBottomBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The 7 passed to mapBindings is the length of the bindings array, one slot for each index
        // 0 to 6 read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBottomBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, with currentItem at local id 0; the casts
        // follow the superclass parameter order and throw ClassCastException if a view's type in
        // the layout changes.
        super(bindingComponent, root, 1
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.support.constraint.ConstraintLayout) bindings[5]
            , (android.support.constraint.ConstraintLayout) bindings[6]
            , (android.support.constraint.Guideline) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        // Clears the tags that let mapBindings locate these views.
        this.clBottom.setTag(null);
        this.imgHome.setTag(null);
        this.imgPersonal.setTag(null);
        setRootTag(root);
        // Queues a first pass so the drawables are set even if setCurrentItem is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x2 is the invalidate-all bit; it overwrites any pending bits, and executeBindings
        // reacts to it because its mask 0x3 covers both 0x2 and the currentItem bit 0x1.
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // 79 is the binding id of currentItem
        if (79 == variableId) {
            setCurrentItem((ObservableInt) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setCurrentItem(@Nullable ObservableInt CurrentItem) {
        // Moves the listener of local field 0 to the new observable, so later set calls on it
        // reach onFieldChange; passing null stops observing, and the next pass treats the value as
        // 0.
        updateRegistration(0, CurrentItem);
        this.mCurrentItem = CurrentItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCurrentItem((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCurrentItem(ObservableInt CurrentItem, int fieldId) {
        // Field id 0 is the whole-object change an ObservableInt reports when its value is set;
        // any other id returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the bits under the lock means a change arriving during this pass
        // sets fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int currentItemGet = 0;
        ObservableInt currentItem = mCurrentItem;
        int currentItemImgIum = 0;
        boolean ifIsHome = false;
        android.graphics.drawable.Drawable imgPersonalAndroidDrawa = null;
        android.graphics.drawable.Drawable imgHomeAndroidDrawabe1 = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // Example: a value of 0 makes ifIsHome true, so imgPersonal gets icon_geren and
                // imgHome gets icon_shouye; 1 or any other nonzero value gives icon_geren_2 and
                // icon_shouye_2.
                if (currentItem != null) {
                    // read currentItem.get()
                    currentItemGet = currentItem.get();
                }


                // read (currentItem.get() == 0)
                ifIsHome = (currentItemGet) == (0);
            if((dirtyFlags & 0x3L) != 0) {
                if(ifIsHome) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read (currentItem.get() == 0) ? @drawable/icon_geren : @drawable/icon_geren_2
                currentItemImgIum = ((ifIsHome) ? (R.drawable.icon_geren) : (R.drawable.icon_geren_2));
                // read ((currentItem.get() == 0) ? @drawable/icon_geren : @drawable/icon_geren_2)
                imgPersonalAndroidDrawa = getDrawableFromResource(imgPersonal, currentItemImgIum);
                // read (currentItem.get() == 0) ? @drawable/icon_shouye : @drawable/icon_shouye_2
                currentItemImgIum = ((ifIsHome) ? (R.drawable.icon_shouye) : (R.drawable.icon_shouye_2));
                // read ((currentItem.get() == 0) ? @drawable/icon_shouye : @drawable/icon_shouye_2)
                imgHomeAndroidDrawabe1 = getDrawableFromResource(imgHome, currentItemImgIum);
        }
        // Both views are written whenever bit 0x1 or 0x2 was set, so the two icons always change
        // in the same pass.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgHome, imgHomeAndroidDrawabe1);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgPersonal, imgPersonalAndroidDrawa);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
