/*
 * Drives the category dialog's views from a CategoryFunctionDialog. The constructor maps 26 views;
 * afterwards, visibility and title text are recomputed from dialog.displayType, and the delete tip
 * text from dialog.deleteTip. Four bits of mDirtyFlags record why a pass is needed: 0x1 means
 * displayType changed, 0x2 deleteTip changed, 0x4 a new dialog was set, and 0x8 everything was
 * invalidated. The bits are always read and written under a lock on this. setDialog and the
 * observable callbacks set bits and schedule a rebind; executeBindings consumes them, re-registers
 * listeners on the current dialog's observables and pushes the values into the views.
 */
package com.velsanex.pinit.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.velsanex.pinit.R;
import com.velsanex.pinit.widget.CategoryFunctionDialog;

public class LayoutDialogCategoryFunctionBindingImpl extends LayoutDialogCategoryFunctionBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Indices 7 to 25 are located by view id. Indices 0 to 6 are missing here because they are
        // the root and the views this binding writes to, and mapBindings finds those by their
        // binding tags.
        sViewsWithIds.put(R.id.view_status_bar, 7);
        sViewsWithIds.put(R.id.view_background, 8);
        sViewsWithIds.put(R.id.view_bottom, 9);
        sViewsWithIds.put(R.id.view_top_left, 10);
        sViewsWithIds.put(R.id.view_top_right, 11);
        sViewsWithIds.put(R.id.cl_wx, 12);
        sViewsWithIds.put(R.id.img_wx, 13);
        sViewsWithIds.put(R.id.cl_qq, 14);
        sViewsWithIds.put(R.id.img_qq, 15);
        sViewsWithIds.put(R.id.cl_pyq, 16);
        sViewsWithIds.put(R.id.img_pyq, 17);
        sViewsWithIds.put(R.id.cl_weibo, 18);
        sViewsWithIds.put(R.id.img_weibo, 19);
        sViewsWithIds.put(R.id.cl_qq_zone, 20);
        sViewsWithIds.put(R.id.img_qq_zone, 21);
        sViewsWithIds.put(R.id.cl_email, 22);
        sViewsWithIds.put(R.id.img_email, 23);
        sViewsWithIds.put(R.id.tv_cancel_dialog, 24);
        sViewsWithIds.put(R.id.tv_confirm, 25);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView2;

    public LayoutDialogCategoryFunctionBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 slots, one per view the private constructor casts, at indices 0 to 25.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private LayoutDialogCategoryFunctionBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: slot 0 watches dialog.displayType and slot 1 watches
        // dialog.deleteTip. The casts that follow must stay in the parent constructor's parameter
        // order.
        super(bindingComponent, root, 2
            , (android.support.constraint.ConstraintLayout) bindings[22]
            , (android.support.constraint.ConstraintLayout) bindings[16]
            , (android.support.constraint.ConstraintLayout) bindings[14]
            , (android.support.constraint.ConstraintLayout) bindings[20]
            , (android.support.constraint.ConstraintLayout) bindings[1]
            , (android.support.constraint.ConstraintLayout) bindings[18]
            , (android.support.constraint.ConstraintLayout) bindings[12]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            );
        // Clears the binding tags on the views that were found by tag, now that the array already
        // holds them.
        this.clShareTo.setTag(null);
        this.editName.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.support.constraint.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.tvDeleteTip.setTag(null);
        this.tvTip.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Sets 0x8 and schedules the first pass, so the views reflect the dialog, or its absence,
        // before any change arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 on its own falls inside both the 0xd and
                // 0xe masks and so already selects every update branch.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any reason bit is set, including from construction until the first pass
        // clears it.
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
        // 53 is the only variable id this layout accepts; any other id returns false.
        if (53 == variableId) {
            setDialog((com.velsanex.pinit.widget.CategoryFunctionDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable CategoryFunctionDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // 0x4 falls inside both masks, so a new dialog reruns the displayType and deleteTip
            // branches and moves both listener registrations to the new dialog's observables.
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of the bindable dialog property that it changed; 53 is the same id that
        // setVariable accepts.
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration in executeBindings;
        // returning true tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogDisplayType((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeDialogDeleteTip((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogDisplayType(android.databinding.ObservableInt DialogDisplayType, int fieldId) {
        // Only fieldId 0 counts; every other id returns false and marks nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogDeleteTip(android.databinding.ObservableField<java.lang.String> DialogDeleteTip, int fieldId) {
        // Same rule as for displayType, but bit 0x2 lies only in the 0xe mask, so a deleteTip
        // change alone reruns just the tip text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags in one locked step; a change that lands during the pass
            // sets fresh bits and gets a pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass works on the same dialog instance even if
        // mDialog is replaced meanwhile.
        com.velsanex.pinit.widget.CategoryFunctionDialog dialog = mDialog;
        java.lang.String dialogDeleteTipGet = null;
        boolean dialogDisplayTypeEQ4FIELDCATEGORYDELETE = false;
        int dialogDisplayTypeGet = 0;
        boolean dialogDisplayTypeEQ2FIELDTEXTSHARECATEGORY = false;
        java.lang.String stringValueTextViewAndroidStringRename = null;
        int dialogDisplayTypeEQ4FIELDCATEGORYDELETEINVISIBLEVISIBLE = 0;
        android.databinding.ObservableInt dialogDisplayType = null;
        int clShareToVisibility = 0;
        int tvDeleteTipVisibility = 0;
        int dialogDisplayTypeEQ2FIELDTEXTSHARECATEGORYINVISIBLEVISIBLE = 0;
        android.databinding.ObservableField<java.lang.String> dialogDeleteTip = null;
        boolean dialogDisplayTypeEQ3FIELDCATEGORYNEW = false;

        // 0xf matches any of the four reasons. 0xd (0x1, 0x4, 0x8) gates the displayType work and
        // 0xe (0x2, 0x4, 0x8) gates the deleteTip work, so a lone 0x2 skips the displayType
        // branch.
        if ((dirtyFlags & 0xfL) != 0) {



                // Example outcomes: displayType 4 shows tvDeleteTip, hides editName, tvTip,
                // tvTitle and clShareTo, and leaves mboundView2 visible. displayType 2 shows
                // clShareTo and editName and hides mboundView2 and tvDeleteTip. displayType 3
                // matches neither 2 nor 4, so it gives the same visibilities as 0 but switches the
                // title to create_new_category. With no dialog, displayType is 0, so clShareTo and
                // tvDeleteTip are invisible, everything else is visible, and the title reads
                // rename.
                if ((dirtyFlags & 0xdL) != 0) {
                    // read dialog.displayType
                    dialogDisplayType = dialog != null ? dialog.displayType : null;
                    // Moves the slot-0 listener onto this observable, or removes it when the
                    // dialog is null, so later displayType changes arrive through onFieldChange
                    // case 0.
                    updateRegistration(0, dialogDisplayType);


                    if ((dirtyFlags & 0xdL) != 0) {
                        // With no dialog or no displayType observable, the value stays 0, which
                        // equals none of 2, 3 or 4.
                        if(dialogDisplayType != null) {
                            // read dialog.displayType
                            dialogDisplayTypeGet = dialogDisplayType.get();
                        }
                        // read dialog.displayType == 4
                        dialogDisplayTypeEQ4FIELDCATEGORYDELETE = (dialogDisplayTypeGet) == (4);
                        // read dialog.displayType == 2
                        dialogDisplayTypeEQ2FIELDTEXTSHARECATEGORY = (dialogDisplayTypeGet) == (2);
                        // read dialog.displayType == 3
                        dialogDisplayTypeEQ3FIELDCATEGORYNEW = (dialogDisplayTypeGet) == (3);
                    }
                    if ((dirtyFlags & 0xdL) != 0) {
                        if(dialogDisplayTypeEQ4FIELDCATEGORYDELETE) {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x1000L;
                        }
                    }
                    if ((dirtyFlags & 0xdL) != 0) {
                        if(dialogDisplayTypeEQ3FIELDCATEGORYNEW) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                    if ((dirtyFlags & 0xdL) != 0) {
                        if(dialogDisplayTypeEQ2FIELDTEXTSHARECATEGORY) {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x100L;
                        }
                    }


                    // read dialog.displayType == 4 ? View.VISIBLE : View.INVISIBLE
                    tvDeleteTipVisibility = ((dialogDisplayTypeEQ4FIELDCATEGORYDELETE) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                    // read dialog.displayType == 4 ? View.INVISIBLE : View.VISIBLE
                    dialogDisplayTypeEQ4FIELDCATEGORYDELETEINVISIBLEVISIBLE = ((dialogDisplayTypeEQ4FIELDCATEGORYDELETE) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                    // read dialog.displayType == 3 ? @string/create_new_category : @string/rename
                    stringValueTextViewAndroidStringRename = ((dialogDisplayTypeEQ3FIELDCATEGORYNEW) ? (tvTitle.getResources().getString(R.string.create_new_category)) : (tvTitle.getResources().getString(R.string.rename)));
                    // read dialog.displayType == 2 ? View.INVISIBLE : View.VISIBLE
                    dialogDisplayTypeEQ2FIELDTEXTSHARECATEGORYINVISIBLEVISIBLE = ((dialogDisplayTypeEQ2FIELDTEXTSHARECATEGORY) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                    // read dialog.displayType == 2 ? View.VISIBLE : View.INVISIBLE
                    clShareToVisibility = ((dialogDisplayTypeEQ2FIELDTEXTSHARECATEGORY) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }

                // Runs on a deleteTip change, a new dialog or a full invalidate;
                // dialogDeleteTipGet stays null when the dialog or its deleteTip is null.
                if ((dirtyFlags & 0xeL) != 0) {



                        // read dialog.deleteTip
                        dialogDeleteTip = dialog != null ? dialog.deleteTip : null;
                        // The slot-1 listener now follows this observable, so a later change to
                        // deleteTip reaches onChangeDialogDeleteTip.
                        updateRegistration(1, dialogDeleteTip);


                        if (dialogDeleteTip != null) {
                            // read dialog.deleteTip.get()
                            dialogDeleteTipGet = dialogDeleteTip.get();
                        }
                }
        }
        // Applies the displayType results only when 0xd matched. Otherwise the locals still hold
        // their defaults (0, which is View.VISIBLE, and a null title) and would wrongly overwrite
        // the views.
        if ((dirtyFlags & 0xdL) != 0) {

            this.clShareTo.setVisibility(clShareToVisibility);
            this.editName.setVisibility(dialogDisplayTypeEQ4FIELDCATEGORYDELETEINVISIBLEVISIBLE);
            this.mboundView2.setVisibility(dialogDisplayTypeEQ2FIELDTEXTSHARECATEGORYINVISIBLEVISIBLE);
            this.tvDeleteTip.setVisibility(tvDeleteTipVisibility);
            this.tvTip.setVisibility(dialogDisplayTypeEQ4FIELDCATEGORYDELETEINVISIBLEVISIBLE);
            // The title string comes from tvTitle's own resources, resolved during the pass above.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, stringValueTextViewAndroidStringRename);
            this.tvTitle.setVisibility(dialogDisplayTypeEQ4FIELDCATEGORYDELETEINVISIBLEVISIBLE);
        }
        // Writes the tip text only when 0xe matched, so a displayType-only change leaves the
        // current tip untouched.
        if ((dirtyFlags & 0xeL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeleteTip, dialogDeleteTipGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
