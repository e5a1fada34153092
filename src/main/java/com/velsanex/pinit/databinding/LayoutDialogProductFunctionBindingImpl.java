/*
 * Keeps the product-function dialog layout in step with a ProductFunctionDialog. It reads
 * dialog.displayType to choose which containers are visible and which title string is shown, and
 * reads dialog.deleteTip to fill tvTip. setDialog, invalidateAll and the two observable callbacks
 * only set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits in one synchronized step and updates only the views whose inputs changed. displayType and
 * deleteTip are watched as local fields 0 and 1, and they are re-registered on each pass so the
 * observables of a replaced dialog are followed.
 */
package com.velsanex.pinit.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.velsanex.pinit.R;

public class LayoutDialogProductFunctionBindingImpl extends LayoutDialogProductFunctionBinding  {

    /**
     * There are no included layouts, so a null include mapping is passed to mapBindings.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 13 to 27 of the bindings array for views that are referenced but
     * carry no binding expression. mapBindings fills slots 0 to 12 from the views' binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_status_bar, 13);
        sViewsWithIds.put(R.id.view_background, 14);
        sViewsWithIds.put(R.id.view_bottom, 15);
        sViewsWithIds.put(R.id.view_top_left, 16);
        sViewsWithIds.put(R.id.view_top_right, 17);
        sViewsWithIds.put(R.id.img_wx, 18);
        sViewsWithIds.put(R.id.img_qq, 19);
        sViewsWithIds.put(R.id.img_pyq, 20);
        sViewsWithIds.put(R.id.img_weibo, 21);
        sViewsWithIds.put(R.id.img_qq_zone, 22);
        sViewsWithIds.put(R.id.img_email, 23);
        sViewsWithIds.put(R.id.img_taobao, 24);
        sViewsWithIds.put(R.id.img_jd, 25);
        sViewsWithIds.put(R.id.tv_cancel_dialog, 26);
        sViewsWithIds.put(R.id.tv_confirm, 27);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * Its visibility follows displayType == 3, the inverse of clShareTo.
     */
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView11;
    /**
     * Title text: the share_to string when displayType is 1, and release_to otherwise.
     */
    @NonNull
    private final android.widget.TextView mboundView2;

    /**
     * 28 is the size of the bindings array, one slot per referenced view, indices 0 to 27 in the
     * constructor below.
     */
    public LayoutDialogProductFunctionBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private LayoutDialogProductFunctionBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable local fields, matching ids 0 and 1 in onFieldChange. The
        // bindings indices must stay aligned with sViewsWithIds and the layout's tags, or a cast
        // picks the wrong view or fails.
        super(bindingComponent, root, 2
            , (android.support.constraint.ConstraintLayout) bindings[8]
            , (android.support.constraint.ConstraintLayout) bindings[10]
            , (android.support.constraint.ConstraintLayout) bindings[5]
            , (android.support.constraint.ConstraintLayout) bindings[4]
            , (android.support.constraint.ConstraintLayout) bindings[7]
            , (android.support.constraint.ConstraintLayout) bindings[1]
            , (android.support.constraint.ConstraintLayout) bindings[9]
            , (android.support.constraint.ConstraintLayout) bindings[6]
            , (android.support.constraint.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[17]
            );
        // Clears the binding tags that mapBindings used to find these views. The id-only views
        // from sViewsWithIds are not touched.
        this.clEmail.setTag(null);
        this.clJd.setTag(null);
        this.clPyq.setTag(null);
        this.clQq.setTag(null);
        this.clQqZone.setTag(null);
        this.clShareTo.setTag(null);
        this.clTaobao.setTag(null);
        this.clWeibo.setTag(null);
        this.clWx.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.support.constraint.ConstraintLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvTip.setTag(null);
        // Attaches this binding to the root view so ViewDataBinding's lookups can return it for
        // that root.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills all views even before any
        // setDialog call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing into them. 0x8 alone is enough, because
                // both masks used in executeBindings, 0xd and 0xe, include it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit means executeBindings still has work to do, whether the bit came
            // from invalidation, a new dialog or an observable change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 53 is the variable id this binding accepts for the dialog, the same id setDialog passes
        // to notifyPropertyChanged. Any other id returns false and changes nothing.
        if (53 == variableId) {
            setDialog((com.velsanex.pinit.widget.ProductFunctionDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable com.velsanex.pinit.widget.ProductFunctionDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // 0x4 falls inside both 0xd and 0xe, so a new dialog recomputes visibility, title and
            // tip together.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is dialog.displayType and 1 is dialog.deleteTip, as registered by
        // updateRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogDisplayType((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeDialogDeleteTip((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogDisplayType(android.databinding.ObservableInt DialogDisplayType, int fieldId) {
        // fieldId 0 is the whole-value change an ObservableInt reports from set. Returning true
        // makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogDeleteTip(android.databinding.ObservableField<java.lang.String> DialogDeleteTip, int fieldId) {
        // Same rule for the tip. Bit 0x2 only hits mask 0xe, so visibility and title are not
        // recomputed when only the tip changes.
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
        // Copying and clearing under the lock means a change that arrives mid-pass sets fresh bits
        // and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velsanex.pinit.widget.ProductFunctionDialog dialog = mDialog;
        android.databinding.ObservableInt dialogDisplayType = null;
        int dialogDisplayTypeGet = 0;
        android.databinding.ObservableField<java.lang.String> dialogDeleteTip = null;
        java.lang.String dialogDeleteTipGet = null;
        boolean dialogDisplayTypeInt1 = false;
        boolean dialogDisplayTypeInt2 = false;
        boolean dialogDisplayTypeInt3 = false;
        java.lang.String dialogDisplayTypeInt1MboundView2AndroidStringShareToMboundView2AndroidStringReleaseTo = null;
        int dialogDisplayTypeInt1ViewVISIBLEViewINVISIBLE = 0;
        int dialogDisplayTypeInt2ViewVISIBLEViewINVISIBLE = 0;
        int dialogDisplayTypeInt3ViewVISIBLEViewINVISIBLE = 0;
        int dialogDisplayTypeInt3ViewINVISIBLEViewVISIBLE = 0;

        // 0xf covers all four input bits. With none set, no view is touched.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd means displayType, dialog or full invalidation. A change to deleteTip alone
            // (0x2) skips this block.
            if ((dirtyFlags & 0xdL) != 0) {

                if (dialog != null) {
                    // read dialog.displayType
                    dialogDisplayType = dialog.displayType;
                }
                // Registering on every pass makes field 0 follow the current dialog's displayType.
                // With a null dialog, a null observable is registered and displayTypeGet stays 0.
                updateRegistration(0, dialogDisplayType);

                if (dialogDisplayType != null) {
                    // read dialog.displayType.get()
                    dialogDisplayTypeGet = dialogDisplayType.get();
                }

                // For displayType 0, or any value other than 1, 2 or 3, all three flags are false.
                // The type-specific containers then go INVISIBLE, clShareTo stays VISIBLE and the
                // title uses release_to.
                dialogDisplayTypeInt3 = (dialogDisplayTypeGet) == (3);
                dialogDisplayTypeInt2 = (dialogDisplayTypeGet) == (2);
                dialogDisplayTypeInt1 = (dialogDisplayTypeGet) == (1);

                // These bits record in the local copy which outcome each comparison took. The
                // views below read the computed values directly.
                if((dirtyFlags & 0xdL) != 0) {
                    if(dialogDisplayTypeInt3) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(dialogDisplayTypeInt2) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(dialogDisplayTypeInt1) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x400L;
                    }
                }

                // Example, displayType 3: mboundView11 is VISIBLE and clShareTo INVISIBLE. For 1:
                // clEmail and the other five containers tied to that flag are VISIBLE, clShareTo
                // is VISIBLE and the title is share_to. For 2: only clJd and the one other
                // container tied to that flag are shown. INVISIBLE keeps hidden containers taking
                // layout space.
                dialogDisplayTypeInt3ViewVISIBLEViewINVISIBLE = ((dialogDisplayTypeInt3)) ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
                dialogDisplayTypeInt3ViewINVISIBLEViewVISIBLE = ((dialogDisplayTypeInt3)) ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
                dialogDisplayTypeInt2ViewVISIBLEViewINVISIBLE = ((dialogDisplayTypeInt2)) ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
                // The string is looked up through mboundView2's resources, so it follows that
                // view's context configuration.
                if (dialogDisplayTypeInt1) {
                    dialogDisplayTypeInt1MboundView2AndroidStringShareToMboundView2AndroidStringReleaseTo = mboundView2.getResources().getString(R.string.share_to);
                } else {
                    dialogDisplayTypeInt1MboundView2AndroidStringShareToMboundView2AndroidStringReleaseTo = mboundView2.getResources().getString(R.string.release_to);
                }
                dialogDisplayTypeInt1ViewVISIBLEViewINVISIBLE = ((dialogDisplayTypeInt1)) ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            }
            // 0xe means deleteTip, dialog or full invalidation.
            if ((dirtyFlags & 0xeL) != 0) {

                if (dialog != null) {
                    // read dialog.deleteTip
                    dialogDeleteTip = dialog.deleteTip;
                }
                // Field 1 is re-registered the same way. A null dialog or a null deleteTip value
                // leaves dialogDeleteTipGet null, and tvTip then gets null text.
                updateRegistration(1, dialogDeleteTip);

                if (dialogDeleteTip != null) {
                    // read dialog.deleteTip.get()
                    dialogDeleteTipGet = dialogDeleteTip.get();
                }
            }
        }
        // The same mask as the computing block, so these values are always freshly computed
        // whenever they are written.
        if ((dirtyFlags & 0xdL) != 0) {
            this.clEmail.setVisibility(dialogDisplayTypeInt1ViewVISIBLEViewINVISIBLE);
            this.clJd.setVisibility(dialogDisplayTypeInt2ViewVISIBLEViewINVISIBLE);
            this.clPyq.setVisibility(dialogDisplayTypeInt1ViewVISIBLEViewINVISIBLE);
            this.clQq.setVisibility(dialogDisplayTypeInt1ViewVISIBLEViewINVISIBLE);
            this.clQqZone.setVisibility(dialogDisplayTypeInt1ViewVISIBLEViewINVISIBLE);
            this.clShareTo.setVisibility(dialogDisplayTypeInt3ViewINVISIBLEViewVISIBLE);
            this.clTaobao.setVisibility(dialogDisplayTypeInt2ViewVISIBLEViewINVISIBLE);
            this.clWeibo.setVisibility(dialogDisplayTypeInt1ViewVISIBLEViewINVISIBLE);
            this.clWx.setVisibility(dialogDisplayTypeInt1ViewVISIBLEViewINVISIBLE);
            this.mboundView11.setVisibility(dialogDisplayTypeInt3ViewVISIBLEViewINVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dialogDisplayTypeInt1MboundView2AndroidStringShareToMboundView2AndroidStringReleaseTo);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTip, dialogDeleteTipGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog.displayType
        flag 1 (0x2L): dialog.deleteTip
        flag 2 (0x4L): dialog
        flag 3 (0x8L): null
    flag mapping end*/
}
