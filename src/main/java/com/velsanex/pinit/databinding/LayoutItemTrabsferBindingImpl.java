/*
 * Shows one TaskBean in layout_item_trabsfer: its first picture in the image view, its product
 * name, a progress bar with max picNumber and progress uploadNumber, and a label built from the
 * upload number, picture count and status. setTask and the task's change notifications each set a
 * bit in mDirtyFlags for the affected property and request a rebind. executeBindings takes and
 * clears the bits, calls only the getters whose bits are set, and updates only the views that
 * depend on them. Image loading and the label text are delegated to DatabindingAdapter.
 */
package com.velsanex.pinit.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.velsanex.pinit.R;

public class LayoutItemTrabsferBindingImpl extends LayoutItemTrabsferBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the card view is found by its id. It lands at index 5 of the bindings array, after
        // the root at 0 and the tagged views at 1 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 5);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public LayoutItemTrabsferBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are six slots: root, image, progress text, name text, progress bar and card view,
        // matching the indexes read in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutItemTrabsferBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.support.v7.widget.CardView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.imgTrabsfer.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressTake.setTag(null);
        this.tvName.setTag(null);
        this.tvProgress.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-refresh flag. Every view mask in executeBindings includes it,
                // so the next pass rewrites every bound view.
                mDirtyFlags = 0x40L;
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
        // variable id of "task"
        if (32 == variableId) {
            setTask((com.velsanex.pinit.model.data.entity.TaskBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTask(@Nullable com.velsanex.pinit.model.data.entity.TaskBean Task) {
        // Slot 0 moves change listening from the old task to this one, so its notifications reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Task);
        this.mTask = Task;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTask((com.velsanex.pinit.model.data.entity.TaskBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTask(com.velsanex.pinit.model.data.entity.TaskBean Task, int fieldId) {
        // 0: any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // task.firstPicPath
        else if (fieldId == 34) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // task.picNumber
        else if (fieldId == 58) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // task.uploadStatus
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // task.uploadNumber
        else if (fieldId == 49) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // task.productName
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are snapshotted and cleared under the lock, so a notification that arrives
            // mid-pass sets new bits and causes another pass rather than being dropped.
            mDirtyFlags = 0;
        }
        // These defaults stay when task is null, so zero counts and null strings are then pushed
        // to the views.
        int taskUploadNumber = 0;
        int taskUploadStatus = 0;
        int taskPicNumber = 0;
        java.lang.String taskProductName = null;
        java.lang.String taskFirstPicPath = null;
        com.velsanex.pinit.model.data.entity.TaskBean task = mTask;

        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x5d means task, picNumber, uploadStatus, uploadNumber or full refresh. The three
            // counts are read together because the label needs all of them, and the bar's max and
            // progress masks below are subsets of this one.
            if ((dirtyFlags & 0x5dL) != 0) {

                if (task != null) {
                    // read task.uploadNumber
                    taskUploadNumber = task.getUploadNumber();
                    // read task.uploadStatus
                    taskUploadStatus = task.getUploadStatus();
                    // read task.picNumber
                    taskPicNumber = task.getPicNumber();
                }
            }
            // 0x61 means task, productName or full refresh.
            if ((dirtyFlags & 0x61L) != 0) {

                if (task != null) {
                    // read task.productName
                    taskProductName = task.getProductName();
                }
            }
            // 0x43 means task, firstPicPath or full refresh.
            if ((dirtyFlags & 0x43L) != 0) {

                if (task != null) {
                    // read task.firstPicPath
                    taskFirstPicPath = task.getFirstPicPath();
                }
            }
        }
        if ((dirtyFlags & 0x43L) != 0) {

            com.velsanex.pinit.presenter.DatabindingAdapter.loadLocalImage(this.imgTrabsfer, taskFirstPicPath);
        }
        // Example: a change to uploadNumber alone sets 0x10. That passes 0x51 and 0x5d but not
        // 0x45, so only setProgress and the label run, and setMax is skipped.
        if ((dirtyFlags & 0x45L) != 0) {

            this.progressTake.setMax(taskPicNumber);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            this.progressTake.setProgress(taskUploadNumber);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, taskProductName);
        }
        if ((dirtyFlags & 0x5dL) != 0) {

                com.velsanex.pinit.presenter.DatabindingAdapter.setTvProgress(this.tvProgress, taskUploadNumber, taskPicNumber, taskUploadStatus);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): task
        flag 1 (0x2L): task.firstPicPath
        flag 2 (0x4L): task.picNumber
        flag 3 (0x8L): task.uploadStatus
        flag 4 (0x10L): task.uploadNumber
        flag 5 (0x20L): task.productName
        flag 6 (0x40L): null
    flag mapping end*/
}
