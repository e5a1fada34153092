/*
 * Binds a RemoteCtFragmentFunctionControl presenter to the remote-control screen: light choices,
 * delay buttons, angle buttons, auto-shot and laser toggles, device icon and shooting progress.
 * setFunctionControl registers the presenter as observed local field 0, and each property change
 * it reports through onFieldChange sets one bit in mDirtyFlags. executeBindings later takes and
 * clears the dirty words under the object lock, reads only the properties whose bits are set,
 * derives drawables, texts, colors, border widths and enabled states, and then writes them to the
 * views, mostly through DatabindingAdapter. Bit 0x20000, set by invalidateAll, belongs to every
 * property mask, so a full pass refreshes every view; the constructor calls invalidateAll, so the
 * first pass is a full one.
 */
package com.velsanex.pinit.databinding;

import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.velsanex.pinit.R;
import com.velsanex.pinit.presenter.DatabindingAdapter;
import com.velsanex.pinit.presenter.RemoteCtFragmentFunctionControl;

/**
 * Views are addressed by slot in the bindings array that mapBindings fills: slots 42 to 51 are
 * assigned to view ids through sViewsWithIds, and the constructor passes the rest to the
 * superclass or to the mboundView fields by index.
 */
public class FragmentRemoteControlBindingImpl extends FragmentRemoteControlBinding {

    /**
     * Null, so mapBindings has no included layouts to resolve.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives views that have an id but no bound expression fixed slots 42 to 51, so the
        // constructor can pass them on by index; for example ll_back lands in slot 43 and
        // tv_number in slot 51.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_top, 42);
        sViewsWithIds.put(R.id.ll_back, 43);
        sViewsWithIds.put(R.id.img_back, 44);
        sViewsWithIds.put(R.id.ll_device, 45);
        sViewsWithIds.put(R.id.guideline, 46);
        sViewsWithIds.put(R.id.guideline1, 47);
        sViewsWithIds.put(R.id.tv_progress, 48);
        sViewsWithIds.put(R.id.rl_shooting, 49);
        sViewsWithIds.put(R.id.tv_delay, 50);
        sViewsWithIds.put(R.id.tv_number, 51);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * Label views kept only by slot: mboundView4, 7, 10, 13, 16 and 19 show lights0 through
     * lights5 in that order, so slot 10 shows lights2.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView19;
    /**
     * mboundView25 and mboundView26 are the auto-shot icon and label, both driven by autoShoot
     * under mask 0x20401.
     */
    @NonNull
    private final android.widget.ImageView mboundView25;
    @NonNull
    private final android.widget.TextView mboundView26;
    /**
     * mboundView32 and mboundView33 are the laser calibration icon and label, both driven by
     * shotLineOn under mask 0x28001.
     */
    @NonNull
    private final android.widget.ImageView mboundView32;
    @NonNull
    private final android.widget.TextView mboundView33;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView7;
    // dirty flags
    private long mDirtyFlags = -1L;
    /**
     * Second dirty word; the fields start at -1L, but invalidateAll in the constructor sets
     * mDirtyFlags to 0x20000 and this word to zero, and only executeBindings clears it afterwards.
     * Within executeBindings, the local copy of this word collects branch markers that do not fit
     * in the first word.
     */
    private long mDirtyFlags_1 = -1L;

    /**
     * mapBindings walks the root view into a 52-slot array, large enough for slots 0 to 51.
     */
    public FragmentRemoteControlBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    /**
     * The order of the casts must match the superclass constructor's parameters; a slot given to
     * the wrong parameter would fail the cast or bind the wrong view.
     */
    private FragmentRemoteControlBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[27]
            , (android.support.constraint.ConstraintLayout) bindings[34]
            , (android.support.constraint.ConstraintLayout) bindings[40]
            , (com.velsanex.pinit.widget.CircleProgressBar) bindings[28]
            , (com.velsanex.pinit.widget.CircleImageView) bindings[35]
            , (com.velsanex.pinit.widget.CircleImageView) bindings[36]
            , (com.velsanex.pinit.widget.CircleImageView) bindings[37]
            , (com.velsanex.pinit.widget.CircleImageView) bindings[38]
            , (com.velsanex.pinit.widget.CircleImageView) bindings[39]
            , (android.support.constraint.Guideline) bindings[46]
            , (android.support.constraint.Guideline) bindings[47]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[1]
            , (com.velsanex.pinit.widget.CircleImageView) bindings[3]
            , (com.velsanex.pinit.widget.CircleImageView) bindings[6]
            , (com.velsanex.pinit.widget.CircleImageView) bindings[9]
            , (com.velsanex.pinit.widget.CircleImageView) bindings[12]
            , (com.velsanex.pinit.widget.CircleImageView) bindings[15]
            , (com.velsanex.pinit.widget.CircleImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[31]
            , (android.support.constraint.ConstraintLayout) bindings[2]
            , (android.support.constraint.ConstraintLayout) bindings[5]
            , (android.support.constraint.ConstraintLayout) bindings[8]
            , (android.support.constraint.ConstraintLayout) bindings[11]
            , (android.support.constraint.ConstraintLayout) bindings[14]
            , (android.support.constraint.ConstraintLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[49]
            , (android.widget.RelativeLayout) bindings[42]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[48]
            , (com.velsanex.pinit.widget.WheelRecyclerView) bindings[41]
            );
        // Clears the tag on every view this class writes to, the root included; setRootTag then
        // associates the root with this binding.
        this.btnShooting.setTag(null);
        this.clDelay.setTag(null);
        this.clNumber.setTag(null);
        this.cpProgress.setTag(null);
        this.cvDelay1s.setTag(null);
        this.cvDelay3s.setTag(null);
        this.cvDelay5s.setTag(null);
        this.cvDelay7s.setTag(null);
        this.cvDelay9s.setTag(null);
        this.imgControl.setTag(null);
        this.imgDevice.setTag(null);
        this.imgLight0.setTag(null);
        this.imgLight1.setTag(null);
        this.imgLight2.setTag(null);
        this.imgLight3.setTag(null);
        this.imgLight4.setTag(null);
        this.imgLight5.setTag(null);
        this.llAutoShot.setTag(null);
        this.llLaserCalibration.setTag(null);
        this.llLight0.setTag(null);
        this.llLight1.setTag(null);
        this.llLight2.setTag(null);
        this.llLight3.setTag(null);
        this.llLight4.setTag(null);
        this.llLight5.setTag(null);
        this.llProgress.setTag(null);
        this.llStopShoting.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView25 = (android.widget.ImageView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView32 = (android.widget.ImageView) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (android.widget.TextView) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvAngle180.setTag(null);
        this.tvAngle90.setTag(null);
        this.tvAngleTip.setTag(null);
        this.wheelView.setTag(null);
        setRootTag(root);
        // Marks every property dirty, so the first executeBindings pass populates all views from
        // the presenter, or from null defaults if none is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20000 is part of every property mask tested in executeBindings, for example
                // 0x20009 & 0x20000 is nonzero, so every property is reread. The second word holds
                // nothing between passes, so it is reset to zero.
                mDirtyFlags = 0x20000L;
                mDirtyFlags_1 = 0x0L;
        }
            // The rebind request is made outside the lock, after the flags are published.
            requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Either word being nonzero counts as pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 1 is handled, and setFunctionControl is given the value through a cast,
        // so an object of another type throws ClassCastException. Any other id returns false
        // without touching state.
        boolean variableSet = true;
            if (1 == variableId) {
                setFunctionControl((com.velsanex.pinit.presenter.RemoteCtFragmentFunctionControl) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setFunctionControl(@Nullable com.velsanex.pinit.presenter.RemoteCtFragmentFunctionControl FunctionControl) {
        // Moves the change observer to the new presenter under local field id 0, which is the id
        // that onFieldChange dispatches on.
        updateRegistration(0, FunctionControl);
        this.mFunctionControl = FunctionControl;
        synchronized(this) {
            // Bit 0x1 is in every property mask, so replacing the presenter rereads every
            // property, just like invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Reports a change to variable 1, the same id setVariable accepts, to anyone observing
        // this binding.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed object, the presenter registered in
        // setFunctionControl; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeFunctionControl((com.velsanex.pinit.presenter.RemoteCtFragmentFunctionControl) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each presenter property id to one dirty bit; executeBindings then refreshes only views
     * whose mask includes that bit. Field id 0 marks the whole object changed and sets 0x1, which
     * refreshes everything. Unknown ids return false and mark nothing.
     */
    private boolean onChangeFunctionControl(com.velsanex.pinit.presenter.RemoteCtFragmentFunctionControl FunctionControl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 45) {
            synchronized(this) {
                    // 0x2 appears only in mask 0x20003, so this id refreshes just the device icon.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    // 0x4 belongs to masks 0x20005 and 0x20405, so this id refreshes the
                    // take-photo visibilities, the light clickability and the delay-row clickable
                    // and gray states.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 25) {
            synchronized(this) {
                    // 0x8 appears only in 0x20009, the lightType block that sets the six light
                    // border widths.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    // 0x10 through 0x200 each gate one label read: 0x10 is lights0 shown in
                    // mboundView4, and 0x20, 0x40, 0x80, 0x100 and 0x200 follow for lights1
                    // through lights5.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 18) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 63) {
            synchronized(this) {
                    // 0x400 gates autoShoot, which feeds masks 0x20401, 0x30401, 0x20405 and
                    // 0x20c01; changing it touches labels, delay buttons and angle buttons at
                    // once.
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 57) {
            synchronized(this) {
                    // 0x800 appears in 0x20c01, the angle background pair, and in 0x30c05, so
                    // autoShoot is reread along with it.
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 58) {
            synchronized(this) {
                    // 0x1000 gates picNumber, the progress maximum, and 0x2000 below gates
                    // currentNumber, so maximum and progress update independently.
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 24) {
            synchronized(this) {
                    // 0x4000 gates the pause icon, and 0x8000 below gates the laser calibration
                    // toggle.
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 62) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 75) {
            synchronized(this) {
                    // 0x10000 sits only in 0x30401 and 0x30c05, so a delay change redraws the five
                    // delay borders and gradients without touching other views.
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        long dirtyFlags_1 = 0;
        // Taking and clearing both words under the lock means a change arriving mid-pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
        }
        // Read once so the whole pass uses one presenter. When it is null, every property keeps
        // its default: lightType 0 (so light 0 is selected), false flags, null texts and zero
        // numbers.
        RemoteCtFragmentFunctionControl functionControl = mFunctionControl;
        // Locals whose computing block is skipped keep these defaults, but each view write below
        // is gated by the same mask as the block that computes its value.
        boolean autoShoot = false;
        boolean notAutoShoot = false;
        boolean inTakePhotoMode = false;
        boolean notInTakePhotoMode = false;
        int shootingVisibility = 0;
        int progressVisibility = 0;
        float imgLight0Border = 0;
        float imgLight1Border = 0;
        float imgLight2Border = 0;
        float imgLight3Border = 0;
        float imgLight4Border = 0;
        float imgLight5Border = 0;
        String lights0 = null;
        String lights1 = null;
        String lights2 = null;
        String lights3 = null;
        String lights4 = null;
        String lights5 = null;
        String autoShotText = null;
        int autoShotColor = 0;
        Drawable autoShotDrawable = null;
        String laserCalibrationText = null;
        int laserCalibrationColor = 0;
        Drawable laserCalibrationDrawable = null;
        int picNumber = 0;
        int currentNumber = 0;
        Drawable deviceDrawable = null;
        Drawable controlDrawable = null;
        float delay1sBorder = 0;
        float delay3sBorder = 0;
        float delay5sBorder = 0;
        float delay7sBorder = 0;
        float delay9sBorder = 0;
        boolean delay1sGradient = false;
        boolean delay3sGradient = false;
        boolean delay5sGradient = false;
        boolean delay7sGradient = false;
        boolean delay9sGradient = false;
        Drawable angle180Drawable = null;
        Drawable angle90Drawable = null;
        boolean delayClickable = false;
        boolean delayGray = false;
        Drawable angle180Background = null;

        // 0x3ffff covers bits 0x1 through 0x20000, so this outer test passes when any property bit
        // is dirty.
        if ((dirtyFlags & 0x3ffffL) != 0) {
            if ((dirtyFlags & 0x20009L) != 0) {
                int lightType = 0;
                if (functionControl != null) {
                    // read functionControl.lightType
                    lightType = functionControl.getLightType();
                }
                // At most one of these is true; a lightType outside 0 to 5 leaves all six false,
                // and every light then gets the xh_0_dp border.
                boolean lightType3 = lightType == 3;
                boolean lightType4 = lightType == 4;
                boolean lightType0 = lightType == 0;
                boolean lightType5 = lightType == 5;
                boolean lightType2 = lightType == 2;
                boolean lightType1 = lightType == 1;
                // Each comparison result is recorded as a marker bit in the local dirty words; the
                // markers exist only for this pass, since the fields were cleared when the pass
                // began.
                if((dirtyFlags & 0x20009L) != 0) {
                    if(lightType3) {
                            dirtyFlags |= 0x20000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000000L;
                    }
                }
                if((dirtyFlags & 0x20009L) != 0) {
                    if(lightType4) {
                            dirtyFlags_1 |= 0x800000L;
                    }
                    else {
                            dirtyFlags_1 |= 0x400000L;
                    }
                }
                if((dirtyFlags & 0x20009L) != 0) {
                    if(lightType0) {
                            dirtyFlags |= 0x800000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000000000L;
                    }
                }
                if((dirtyFlags & 0x20009L) != 0) {
                    if(lightType5) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                if((dirtyFlags & 0x20009L) != 0) {
                    if(lightType2) {
                            dirtyFlags |= 0x80000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000000L;
                    }
                }
                if((dirtyFlags & 0x20009L) != 0) {
                    if(lightType1) {
                            dirtyFlags_1 |= 0x20000L;
                    }
                    else {
                            dirtyFlags_1 |= 0x10000L;
                    }
                }
                // the selected light gets a visible border
                imgLight3Border = (lightType3) ? (imgLight3.getResources().getDimension(R.dimen.xh_1point13_dp)) : (imgLight3.getResources().getDimension(R.dimen.xh_0_dp));
                // Example: lightType 4 gives imgLight4 the xh_1point13_dp width and the other five
                // xh_0_dp; a null presenter reads lightType 0, so imgLight0 gets the wider border.
                imgLight4Border = (lightType4) ? (imgLight4.getResources().getDimension(R.dimen.xh_1point13_dp)) : (imgLight4.getResources().getDimension(R.dimen.xh_0_dp));
                imgLight0Border = (lightType0) ? (imgLight0.getResources().getDimension(R.dimen.xh_1point13_dp)) : (imgLight0.getResources().getDimension(R.dimen.xh_0_dp));
                imgLight5Border = (lightType5) ? (imgLight5.getResources().getDimension(R.dimen.xh_1point13_dp)) : (imgLight5.getResources().getDimension(R.dimen.xh_0_dp));
                imgLight2Border = (lightType2) ? (imgLight2.getResources().getDimension(R.dimen.xh_1point13_dp)) : (imgLight2.getResources().getDimension(R.dimen.xh_0_dp));
                imgLight1Border = (lightType1) ? (imgLight1.getResources().getDimension(R.dimen.xh_1point13_dp)) : (imgLight1.getResources().getDimension(R.dimen.xh_0_dp));
            }
            // 0x30c05 is the union of every mask that later uses autoShoot or notAutoShoot
            // (0x30401, 0x20401, 0x20405, 0x20c01), so whenever those values are used they have
            // been read in this pass.
            if ((dirtyFlags & 0x30c05L) != 0) {
                if (functionControl != null) {
                    // read functionControl.isAutoShoot
                    autoShoot = functionControl.isAutoShoot();
                }
                // The true-side markers here, and the false-side markers of notAutoShoot below,
                // are exactly the bits the delayTime block tests, so delayTime is read only when
                // auto shoot is on.
                if((dirtyFlags & 0x30401L) != 0) {
                    if(autoShoot) {
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x8000000000L;
                            dirtyFlags |= 0x8000000000000L;
                            dirtyFlags |= 0x80000000000000L;
                            dirtyFlags_1 |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x4000000000L;
                            dirtyFlags |= 0x4000000000000L;
                            dirtyFlags |= 0x40000000000000L;
                            dirtyFlags_1 |= 0x4L;
                    }
                }
                if((dirtyFlags & 0x20401L) != 0) {
                    if(autoShoot) {
                            dirtyFlags |= 0x800000000L;
                            dirtyFlags |= 0x2000000000000000L;
                            dirtyFlags_1 |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                            dirtyFlags |= 0x1000000000000000L;
                            dirtyFlags_1 |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x20405L) != 0) {
                    if(autoShoot) {
                            dirtyFlags |= 0x20000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000L;
                    }
                }
                // The false side sets 0x400 and 0x100000 in the second word, which makes the angle
                // block read angle; with auto shoot on, angle is not read because both angle
                // buttons get the _d background regardless.
                if((dirtyFlags & 0x20c01L) != 0) {
                    if(autoShoot) {
                            dirtyFlags_1 |= 0x800L;
                            dirtyFlags_1 |= 0x200000L;
                    }
                    else {
                            dirtyFlags_1 |= 0x400L;
                            dirtyFlags_1 |= 0x100000L;
                    }
                }
                if((dirtyFlags & 0x30405L) != 0) {
                    // Computed only under 0x30405, a superset of 0x30401 and 0x20405, the only
                    // masks whose code uses notAutoShoot.
                    notAutoShoot = !autoShoot;
                    if((dirtyFlags & 0x30401L) != 0) {
                        if(notAutoShoot) {
                                dirtyFlags |= 0x200000L;
                                dirtyFlags |= 0x800000000000L;
                                dirtyFlags_1 |= 0x2L;
                                dirtyFlags_1 |= 0x80000L;
                                dirtyFlags_1 |= 0x8000000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                                dirtyFlags |= 0x400000000000L;
                                dirtyFlags_1 |= 0x1L;
                                dirtyFlags_1 |= 0x40000L;
                                dirtyFlags_1 |= 0x4000000L;
                        }
                    }
                    if((dirtyFlags & 0x20405L) != 0) {
                        if(notAutoShoot) {
                                dirtyFlags |= 0x200000000000L;
                        }
                        else {
                                dirtyFlags |= 0x100000000000L;
                        }
                    }
                }
                if((dirtyFlags & 0x20401L) != 0) {
                    // The on state gets the white text color, the on string and the _a icon; off
                    // gets gray, the off string and the _d icon.
                    autoShotColor = getColorFromResource(mboundView26, (autoShoot) ? (R.color.white_text_color) : (R.color.gray_text_color));
                    autoShotText = (autoShoot) ? (mboundView26.getResources().getString(R.string.auto_shot_on)) : (mboundView26.getResources().getString(R.string.auto_shot_off));
                    autoShotDrawable = getDrawableFromResource(mboundView25, (autoShoot) ? (R.drawable.icon_kongzhi_paishe_a) : (R.drawable.icon_kongzhi_paishe_d));
                }
            }
            if((dirtyFlags & 0x20011L) != 0) {
                if (functionControl != null) {
                    // read functionControl.lights0
                    lights0 = functionControl.getLights0();
                }
            }
            if((dirtyFlags & 0x20005L) != 0) {
                if (functionControl != null) {
                    // read functionControl.isInTakePhotoMode
                    inTakePhotoMode = functionControl.isInTakePhotoMode();
                }
                // Two photo-mode passes depend on this: block 540 reads it when bit 0x4 or 0x20000
                // is dirty, and block 723 reads it again when auto shoot is on.
                if((dirtyFlags & 0x20005L) != 0) {
                    if(inTakePhotoMode) {
                            dirtyFlags |= 0x2000000L;
                            dirtyFlags_1 |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags_1 |= 0x1000000L;
                    }
                }
                // INVISIBLE rather than GONE, so the progress and shooting groups keep their
                // layout space while hidden.
                progressVisibility = (inTakePhotoMode) ? (View.VISIBLE) : (View.INVISIBLE);
                notInTakePhotoMode = !inTakePhotoMode;
                shootingVisibility = (inTakePhotoMode) ? (View.INVISIBLE) : (View.VISIBLE);
            }
            if((dirtyFlags & 0x20021L) != 0) {
                if (functionControl != null) {
                    // read functionControl.lights1
                    lights1 = functionControl.getLights1();
                }
            }
            if((dirtyFlags & 0x22001L) != 0) {
                // currentNumber and picNumber below default to 0 without a presenter, giving the
                // progress bar a zero maximum and zero progress.
                if (functionControl != null) {
                    // read functionControl.currentNumber
                    currentNumber = functionControl.getCurrentNumber();
                }
            }
            if((dirtyFlags & 0x21001L) != 0) {
                if (functionControl != null) {
                    // read functionControl.picNumber
                    picNumber = functionControl.getPicNumber();
                }
            }
            if((dirtyFlags & 0x20101L) != 0) {
                if (functionControl != null) {
                    // read functionControl.lights4
                    lights4 = functionControl.getLights4();
                }
            }
            if((dirtyFlags & 0x20201L) != 0) {
                if (functionControl != null) {
                    // read functionControl.lights5
                    lights5 = functionControl.getLights5();
                }
            }
            if((dirtyFlags & 0x20003L) != 0) {
                boolean deviceOnline = false;
                if (functionControl != null) {
                    // read functionControl.isDeviceOnline
                    deviceOnline = functionControl.isDeviceOnline();
                }
                if((dirtyFlags & 0x20003L) != 0) {
                    if(deviceOnline) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
                // The online flag picks between two drawables; offline, or no presenter, uses the
                // second.
                deviceDrawable = getDrawableFromResource(imgDevice, (deviceOnline) ? (R.drawable.icon_shebeilianjie) : (R.drawable.icon_shebeiduankai));
            }
            if((dirtyFlags & 0x28001L) != 0) {
                boolean shotLineOn = false;
                if (functionControl != null) {
                    // read functionControl.isShotLineOn
                    shotLineOn = functionControl.isShotLineOn();
                }
                if((dirtyFlags & 0x28001L) != 0) {
                    // The markers go to both words; the icon, text and color below are chosen
                    // directly from shotLineOn.
                    if(shotLineOn) {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags_1 |= 0x20L;
                            dirtyFlags_1 |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags_1 |= 0x10L;
                            dirtyFlags_1 |= 0x4000L;
                    }
                }
                laserCalibrationDrawable = getDrawableFromResource(mboundView32, (shotLineOn) ? (R.drawable.icon_kongzhi_jiguang_a) : (R.drawable.icon_kongzhi_jiguang_d));
                laserCalibrationText = (shotLineOn) ? (mboundView33.getResources().getString(R.string.laser_calibration_on)) : (mboundView33.getResources().getString(R.string.laser_calibration_off));
                // The on state gets the white text color, as the auto-shot label does; off gets
                // gray.
                laserCalibrationColor = getColorFromResource(mboundView33, (shotLineOn) ? (R.color.white_text_color) : (R.color.gray_text_color));
            }
            if((dirtyFlags & 0x20041L) != 0) {
                if (functionControl != null) {
                    // read functionControl.lights2
                    lights2 = functionControl.getLights2();
                }
            }
            if((dirtyFlags & 0x20081L) != 0) {
                if (functionControl != null) {
                    // read functionControl.lights3
                    lights3 = functionControl.getLights3();
                }
            }
            if((dirtyFlags & 0x24001L) != 0) {
                boolean pause = false;
                if (functionControl != null) {
                    // read functionControl.isPause
                    pause = functionControl.isPause();
                }
                if((dirtyFlags & 0x24001L) != 0) {
                    if(pause) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
                // A paused presenter shows icon_jixu, otherwise icon_zanting; no presenter counts
                // as not paused.
                controlDrawable = getDrawableFromResource(imgControl, (pause) ? (R.drawable.icon_jixu) : (R.drawable.icon_zanting));
            }
        }
        // The low-word mask combines the true-side markers of autoShoot (0x800000, 0x8000000000,
        // 0x8000000000000, 0x80000000000000) with the false-side markers of notAutoShoot
        // (0x100000, 0x400000000000), and the high-word mask holds the rest (0x1, 0x8, 0x40000,
        // 0x4000000), so this block runs only with auto shoot on.
        if ((dirtyFlags & 0x88408000900000L) != 0 || (dirtyFlags_1 & 0x4040009L) != 0) {
            int delayTime = 0;
            if (functionControl != null) {
                // read functionControl.delayTime
                delayTime = functionControl.getDelayTime();
            }
            // Each delay button becomes selected when delayTime equals its seconds. Example with
            // auto shoot on and delayTime 3: delay3sGradient is true and cvDelay3s gets
            // xh_1point13_dp, while the other four compare false and get xh_0point5_dp.
            if ((dirtyFlags & 0x8000000000000L) != 0 || (dirtyFlags_1 & 0x1L) != 0) {
                delay3sGradient = delayTime == 3;
                if((dirtyFlags_1 & 0x1L) != 0) {
                    if(delay3sGradient) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                    delay3sBorder = (delay3sGradient) ? (cvDelay3s.getResources().getDimension(R.dimen.xh_1point13_dp)) : (cvDelay3s.getResources().getDimension(R.dimen.xh_0point5_dp));
                }
            }
            // Same pattern for 7 seconds; the border is computed only when the notAutoShoot-false
            // marker 0x40000 is present.
            if ((dirtyFlags_1 & 0x40008L) != 0) {
                delay7sGradient = delayTime == 7;
                if((dirtyFlags_1 & 0x40000L) != 0) {
                    if(delay7sGradient) {
                            dirtyFlags |= 0x2000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000000L;
                    }
                    delay7sBorder = (delay7sGradient) ? (cvDelay7s.getResources().getDimension(R.dimen.xh_1point13_dp)) : (cvDelay7s.getResources().getDimension(R.dimen.xh_0point5_dp));
                }
            }
            // Same pattern for 1 second, keyed on low-word markers 0x800000 and 0x400000000000.
            if ((dirtyFlags & 0x400000800000L) != 0) {
                delay1sGradient = delayTime == 1;
                if((dirtyFlags & 0x400000000000L) != 0) {
                    if(delay1sGradient) {
                            dirtyFlags |= 0x200000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000000000L;
                    }
                    delay1sBorder = (delay1sGradient) ? (cvDelay1s.getResources().getDimension(R.dimen.xh_1point13_dp)) : (cvDelay1s.getResources().getDimension(R.dimen.xh_0point5_dp));
                }
            }
            // Same pattern for 5 seconds; a delayTime matching none of 1, 3, 5, 7 or 9 leaves
            // every delay with the thin border and no gradient.
            if ((dirtyFlags & 0x8000000000L) != 0 || (dirtyFlags_1 & 0x4000000L) != 0) {
                delay5sGradient = delayTime == 5;
                if((dirtyFlags_1 & 0x4000000L) != 0) {
                    if(delay5sGradient) {
                            dirtyFlags |= 0x8000000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000000000L;
                    }
                    delay5sBorder = (delay5sGradient) ? (cvDelay5s.getResources().getDimension(R.dimen.xh_1point13_dp)) : (cvDelay5s.getResources().getDimension(R.dimen.xh_0point5_dp));
                }
            }
            // Same pattern for 9 seconds; the border is taken only when marker 0x100000
            // (notAutoShoot false) is set.
            if ((dirtyFlags & 0x80000000100000L) != 0) {
                delay9sGradient = delayTime == 9;
                if((dirtyFlags & 0x100000L) != 0) {
                    if(delay9sGradient) {
                            dirtyFlags_1 |= 0x200L;
                    }
                    else {
                            dirtyFlags_1 |= 0x100L;
                    }
                    delay9sBorder = (delay9sGradient) ? (cvDelay9s.getResources().getDimension(R.dimen.xh_1point13_dp)) : (cvDelay9s.getResources().getDimension(R.dimen.xh_0point5_dp));
                }
            }
        }
        // 0x20000000000 (autoShoot true) and 0x100000000000 (notAutoShoot false) both mean auto
        // shoot is on. inTakePhotoMode is read again here because a change of only bit 0x400 skips
        // block 540, yet the delay clickable and gray states below still need it.
        if ((dirtyFlags & 0x120000000000L) != 0) {
            if (functionControl != null) {
                // read functionControl.isInTakePhotoMode
                inTakePhotoMode = functionControl.isInTakePhotoMode();
            }
            if((dirtyFlags & 0x20005L) != 0) {
                if(inTakePhotoMode) {
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags_1 |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags_1 |= 0x1000000L;
                }
            }
            if((dirtyFlags & 0x20000000000L) != 0) {
                notInTakePhotoMode = !inTakePhotoMode;
            }
        }
        // The second-word markers 0x400 and 0x100000 are set only on the autoShoot-false side, so
        // angle is read only when auto shoot is off.
        if ((dirtyFlags_1 & 0x100400L) != 0) {
            int angle = 0;
            if (functionControl != null) {
                // read functionControl.angle
                angle = functionControl.getAngle();
            }
            if((dirtyFlags_1 & 0x100000L) != 0) {
                // Example: angle 180 gives tvAngle180 the _a background; any other value,
                // including the 0 of a null presenter, gives _d.
                boolean angle180 = angle == 180;
                if(angle180) {
                        dirtyFlags_1 |= 0x2000L;
                }
                else {
                        dirtyFlags_1 |= 0x1000L;
                }
                angle180Drawable = getDrawableFromResource(tvAngle180, (angle180) ? (R.drawable.bg_kongzhi_jiaodu_a) : (R.drawable.bg_kongzhi_jiaodu_d));
            }
            if((dirtyFlags_1 & 0x400L) != 0) {
                // Example: angle 90 gives tvAngle90 the _a background; 180 or any other value
                // gives _d.
                boolean angle90 = angle == 90;
                if(angle90) {
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000L;
                }
                angle90Drawable = getDrawableFromResource(tvAngle90, (angle90) ? (R.drawable.bg_kongzhi_jiaodu_a) : (R.drawable.bg_kongzhi_jiaodu_d));
            }
        }
        // With auto shoot on, neither override below applies and the delay block's values stand:
        // delayTime 5 leaves cvDelay5s at xh_1point13_dp with a gradient and the other four at
        // xh_0point5_dp without one.
        if ((dirtyFlags & 0x30401L) != 0) {
            // without auto shoot every delay shows the plain thin border and no gradient
            if (notAutoShoot) {
                delay9sBorder = cvDelay9s.getResources().getDimension(R.dimen.xh_0point5_dp);
                delay1sBorder = cvDelay1s.getResources().getDimension(R.dimen.xh_0point5_dp);
                delay3sBorder = cvDelay3s.getResources().getDimension(R.dimen.xh_0point5_dp);
                delay7sBorder = cvDelay7s.getResources().getDimension(R.dimen.xh_0point5_dp);
                delay5sBorder = cvDelay5s.getResources().getDimension(R.dimen.xh_0point5_dp);
            }
            if (!autoShoot) {
                delay1sGradient = false;
                delay5sGradient = false;
                delay3sGradient = false;
                delay9sGradient = false;
                delay7sGradient = false;
            }
        }
        else {
            // Reset to zero and false; the writes at the end check the same 0x30401 mask as this
            // branch.
            delay1sBorder = 0;
            delay3sBorder = 0;
            delay5sBorder = 0;
            delay7sBorder = 0;
            delay9sBorder = 0;
            delay1sGradient = false;
            delay3sGradient = false;
            delay5sGradient = false;
            delay7sGradient = false;
            delay9sGradient = false;
        }
        // Examples: auto shoot on outside photo mode gives clickable true and gray false; auto
        // shoot on in photo mode gives clickable false and gray true; auto shoot off gives
        // clickable false and gray true in either mode.
        if ((dirtyFlags & 0x20405L) != 0) {
            delayClickable = (autoShoot) ? (notInTakePhotoMode) : (false);
            delayGray = (notAutoShoot) ? (true) : (inTakePhotoMode);
        }
        if ((dirtyFlags & 0x20c01L) != 0) {
            // with auto shoot both angle buttons show the unselected background
            if (autoShoot) {
                angle90Drawable = getDrawableFromResource(tvAngle90, R.drawable.bg_kongzhi_jiaodu_d);
            }
            // With auto shoot off, tvAngle180 takes angle180Drawable and tvAngle90 keeps
            // angle90Drawable from the angle block; for example angle 90 gives tvAngle90 _a and
            // tvAngle180 _d, and angle 0 leaves both _d.
            angle180Background = (autoShoot) ? (getDrawableFromResource(tvAngle180, R.drawable.bg_kongzhi_jiaodu_d)) : (angle180Drawable);
        }
        else {
            angle90Drawable = null;
        }
        // batch finished
        if ((dirtyFlags & 0x20005L) != 0) {
                // In take-photo mode the progress group, stop control and control icon appear, and
                // the shooting button and both toggles become invisible; all six lights then stop
                // accepting clicks and are grayed.
                this.btnShooting.setVisibility(shootingVisibility);
                this.cpProgress.setVisibility(progressVisibility);
                this.imgControl.setVisibility(progressVisibility);
                this.llAutoShot.setVisibility(shootingVisibility);
                this.llLaserCalibration.setVisibility(shootingVisibility);
                this.llLight0.setClickable(notInTakePhotoMode);
                DatabindingAdapter.setGray(llLight0, inTakePhotoMode);
                this.llLight1.setClickable(notInTakePhotoMode);
                DatabindingAdapter.setGray(llLight1, inTakePhotoMode);
                this.llLight2.setClickable(notInTakePhotoMode);
                DatabindingAdapter.setGray(llLight2, inTakePhotoMode);
                this.llLight3.setClickable(notInTakePhotoMode);
                DatabindingAdapter.setGray(llLight3, inTakePhotoMode);
                this.llLight4.setClickable(notInTakePhotoMode);
                DatabindingAdapter.setGray(llLight4, inTakePhotoMode);
                this.llLight5.setClickable(notInTakePhotoMode);
                DatabindingAdapter.setGray(llLight5, inTakePhotoMode);
                this.llProgress.setVisibility(progressVisibility);
                this.llStopShoting.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0x20405L) != 0) {
                // The delay container and the five delay buttons share one clickable state;
                // clNumber is grayed but its clickability is left as it is.
                this.clDelay.setClickable(delayClickable);
                DatabindingAdapter.setGray(clDelay, delayGray);
                DatabindingAdapter.setGray(clNumber, delayGray);
                this.cvDelay1s.setClickable(delayClickable);
                this.cvDelay3s.setClickable(delayClickable);
                this.cvDelay5s.setClickable(delayClickable);
                this.cvDelay7s.setClickable(delayClickable);
                this.cvDelay9s.setClickable(delayClickable);
        }
        if ((dirtyFlags & 0x21001L) != 0) {
                // When both bits are dirty, the maximum is written before the progress value.
                this.cpProgress.setMax(picNumber);
        }
        if ((dirtyFlags & 0x22001L) != 0) {
                this.cpProgress.setProgress(currentNumber);
        }
        if ((dirtyFlags & 0x30401L) != 0) {
                // Border width and gradient are written together for each delay button, using the
                // values left by the override step above.
                DatabindingAdapter.setBorderWidth(cvDelay1s, delay1sBorder);
                cvDelay1s.setGradient(delay1sGradient);
                DatabindingAdapter.setBorderWidth(cvDelay3s, delay3sBorder);
                cvDelay3s.setGradient(delay3sGradient);
                DatabindingAdapter.setBorderWidth(cvDelay5s, delay5sBorder);
                cvDelay5s.setGradient(delay5sGradient);
                DatabindingAdapter.setBorderWidth(cvDelay7s, delay7sBorder);
                cvDelay7s.setGradient(delay7sGradient);
                DatabindingAdapter.setBorderWidth(cvDelay9s, delay9sBorder);
                cvDelay9s.setGradient(delay9sGradient);
        }
        if ((dirtyFlags & 0x24001L) != 0) {
                // A null drawable, as from a skipped block, is never written here, because this
                // write is gated by the same 0x24001 mask as the block that computes it.
                ImageViewBindingAdapter.setImageDrawable(this.imgControl, controlDrawable);
        }
        if ((dirtyFlags & 0x20003L) != 0) {
                ImageViewBindingAdapter.setImageDrawable(this.imgDevice, deviceDrawable);
        }
        if ((dirtyFlags & 0x20009L) != 0) {
                // All six widths are written together, so moving the selection both clears the old
                // light's border and sets the new one in one pass.
                DatabindingAdapter.setBorderWidth(imgLight0, imgLight0Border);
                DatabindingAdapter.setBorderWidth(imgLight1, imgLight1Border);
                DatabindingAdapter.setBorderWidth(imgLight2, imgLight2Border);
                DatabindingAdapter.setBorderWidth(imgLight3, imgLight3Border);
                DatabindingAdapter.setBorderWidth(imgLight4, imgLight4Border);
                DatabindingAdapter.setBorderWidth(imgLight5, imgLight5Border);
        }
        if ((dirtyFlags & 0x20041L) != 0) {
                // A null string from a missing presenter is passed straight to the label.
                TextViewBindingAdapter.setText(this.mboundView10, lights2);
        }
        if ((dirtyFlags & 0x20081L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView13, lights3);
        }
        if ((dirtyFlags & 0x20101L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView16, lights4);
        }
        if ((dirtyFlags & 0x20201L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView19, lights5);
        }
        if ((dirtyFlags & 0x20401L) != 0) {
                // Auto shoot on disables and grays both angle buttons and the angle tip and turns
                // on the wheel's gradient; off reverses each of these.
                ImageViewBindingAdapter.setImageDrawable(this.mboundView25, autoShotDrawable);
                TextViewBindingAdapter.setText(this.mboundView26, autoShotText);
                this.mboundView26.setTextColor(autoShotColor);
                this.tvAngle180.setClickable(notAutoShoot);
                DatabindingAdapter.setGray(tvAngle180, autoShoot);
                this.tvAngle90.setClickable(notAutoShoot);
                DatabindingAdapter.setGray(tvAngle90, autoShoot);
                DatabindingAdapter.setGray(tvAngleTip, autoShoot);
                wheelView.setGradient(autoShoot);
        }
        if ((dirtyFlags & 0x28001L) != 0) {
                // The laser toggle's icon, text and color are written together under 0x28001,
                // matching the shotLineOn block.
                ImageViewBindingAdapter.setImageDrawable(this.mboundView32, laserCalibrationDrawable);
                TextViewBindingAdapter.setText(this.mboundView33, laserCalibrationText);
                this.mboundView33.setTextColor(laserCalibrationColor);
        }
        if ((dirtyFlags & 0x20011L) != 0) {
                // mboundView4 and mboundView7 carry lights0 and lights1, gated by their own bits
                // 0x10 and 0x20.
                TextViewBindingAdapter.setText(this.mboundView4, lights0);
        }
        if ((dirtyFlags & 0x20021L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView7, lights1);
        }
        if ((dirtyFlags & 0x20c01L) != 0) {
                // Both angle backgrounds come from the resolution step above, which forces _d on
                // both while auto shoot is on.
                ViewBindingAdapter.setBackground(this.tvAngle180, angle180Background);
                ViewBindingAdapter.setBackground(this.tvAngle90, angle90Drawable);
        }
    }

}
