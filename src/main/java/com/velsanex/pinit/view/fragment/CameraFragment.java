/*
 * Runs a camera screen that shows the preview through a GPU filter group (camera input, then
 * brightness, then white balance) and takes a series of photos, optionally turning a connected
 * turntable between shots through DeviceViewModel. Shared on/off state lives in
 * CameraFragmentFunctionControl, which is also bound to the layout. The capture loop is driven by
 * messages on `handler`. TACKPIC focuses and shoots. The picture callback writes the file,
 * advances currentNumber and posts ROTATE. rotate() asks the device to turn, and the device's
 * rotateSuccess callback schedules the next TACKPIC; this repeats until currentNumber equals
 * picNumber and COMPLETE saves the task and opens the preview screen. With deviceStatus 2 no turn
 * is requested and rotate() just waits and posts TACKPIC. Taps and pinches on the preview set
 * focus, metering and zoom on the live Camera.
 */
package com.velsanex.pinit.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.databinding.ViewDataBinding;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.media.ExifInterface;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearSnapHelper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.velsanex.pinit.PinitApplication;
import com.velsanex.pinit.R;
import com.velsanex.pinit.base.BaseFragment;
import com.velsanex.pinit.gpuimage.GPUImage;
import com.velsanex.pinit.gpuimage.GPUImageFilterGroup;
import com.velsanex.pinit.gpuimage.Rotation;
import com.velsanex.pinit.gpuimage.filter.GPUImageBrightnessFilter;
import com.velsanex.pinit.gpuimage.filter.GPUImageCameraInputFilter;
import com.velsanex.pinit.gpuimage.filter.GPUImageWhiteBalanceFilter;
import com.velsanex.pinit.gpuimage.utils.GPUImageFilterTools;
import com.velsanex.pinit.model.data.entity.TaskBean;
import com.velsanex.pinit.model.repository.DeviceRepository;
import com.velsanex.pinit.model.repository.UserRepository;
import com.velsanex.pinit.model.viewmodel.DeviceViewModel;
import com.velsanex.pinit.model.viewmodel.TaskViewModel;
import com.velsanex.pinit.presenter.CameraFragmentFunctionControl;
import com.velsanex.pinit.utils.FileUtil;
import com.velsanex.pinit.utils.FragmentIntentBuilder;
import com.velsanex.pinit.utils.RectUtils;
import com.velsanex.pinit.utils.TimeCount;
import com.velsanex.pinit.utils.ToastUtil;
import com.velsanex.pinit.utils.camera.CameraLoader;
import com.velsanex.pinit.utils.camera.OrientationDetector;
import com.velsanex.pinit.view.activity.CameraActivity;
import com.velsanex.pinit.view.activity.ContentActivity;
import com.velsanex.pinit.view.activity.HomeActivity;
import com.velsanex.pinit.view.adapter.NumberAdapter;
import com.velsanex.pinit.widget.CircleImageView;
import com.velsanex.pinit.widget.CircleProgressBar;
import com.velsanex.pinit.widget.CustomSeekBar;
import com.velsanex.pinit.widget.GuideView;
import com.velsanex.pinit.widget.LevelView;
import com.velsanex.pinit.widget.WheelRecyclerView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * 拍摄页面
 */

public class CameraFragment extends BaseFragment implements CustomSeekBar.OnSeekBarChangeListener, View.OnTouchListener, WheelRecyclerView.OnItemSelectedListener {

    @BindView(R.id.glsurfaceview)
    GLSurfaceView glsurfaceview;
    @BindView(R.id.levelview)
    LevelView levelview;
    @BindView(R.id.img_focus)
    ImageView imgFocus;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.img_brightness)
    ImageView imgBrightness;
    @BindView(R.id.img_brightness_circle)
    CircleImageView imgBrightnessCircle;
    @BindView(R.id.tv_brightness)
    TextView tvBrightness;
    @BindView(R.id.img_color_temperature)
    ImageView imgColorTemperature;
    @BindView(R.id.img_color_temperature_circle)
    CircleImageView imgColorTemperatureCircle;
    @BindView(R.id.tv_color_temperature)
    TextView tvColorTemperature;
    @BindView(R.id.img_trial_turn)
    ImageView imgTrialTurn;
    @BindView(R.id.tv_trial_turn)
    TextView tvTrialTurn;
    @BindView(R.id.img_gravity_sensor)
    ImageView imgGravitySensor;
    @BindView(R.id.tv_gravity_sensor)
    TextView tvGravitySensor;
    @BindView(R.id.img_auxiliary_line)
    ImageView imgAuxiliaryLine;
    @BindView(R.id.tv_auxiliary_line)
    TextView tvAuxiliaryLine;
    @BindView(R.id.img_control)
    ImageView imgControl;

    @BindView(R.id.ll_camera_top)
    LinearLayout llCameraTop;
    @BindView(R.id.seekbar)
    CustomSeekBar seekbar;
    @BindView(R.id.cp_progress)
    CircleProgressBar cpProgress;
    @BindView(R.id.guideview)
    GuideView guideview;
    @BindView(R.id.img_device)
    ImageView imgDevice;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.btn_shooting)
    ImageView btnShooting;
    @BindView(R.id.img_flash)
    ImageView imgFlash;
    @BindView(R.id.img_hdr)
    ImageView imgHdr;
    @BindView(R.id.tv_light)
    TextView tvLight;
    @BindView(R.id.img_shotline)
    ImageView imgShotline;
    Unbinder unbinder;
    @BindView(R.id.img_light0)
    CircleImageView imgLight0;
    @BindView(R.id.img_light1)
    CircleImageView imgLight1;
    @BindView(R.id.img_light2)
    CircleImageView imgLight2;
    @BindView(R.id.img_light3)
    CircleImageView imgLight3;
    @BindView(R.id.img_light4)
    CircleImageView imgLight4;
    @BindView(R.id.wheelView)
    WheelRecyclerView wheelviewNumber;

    private TaskViewModel taskViewModel;
    private DeviceViewModel deviceViewModel;

    /**
     * GPUImage
     */
    private GPUImage mGPUImage;

    /**
     * Preview size in pixels, read from application preferences in onCreate; if either is zero,
     * computeSize measures the display and stores both.
     */
    private int screenWidth;
    private int screenHeight;
    /**
     * 当前亮度值
     */
    private int brightnessValue;
    /**
     * 当前色温值
     */
    private int colorTemperatureValue;
    /**
     * Shot counts offered by the wheel; init fills it with six fixed values and picNumber is
     * looked up in it by value.
     */
    private List<Integer> number;
    /**
     * Owns the opened Camera; its mCameraInstance is null until the camera is open, which is why
     * the capture and focus paths check it before use.
     */
    CameraLoader mCamera;
    /**
     * 默认拍摄个数
     */
    int picNumber;
    /**
     * Task being shot; while it is null, init creates a new one whose id is the current time in
     * milliseconds, otherwise its stored count and raw adjustments are used.
     */
    private TaskBean task = null;
    /**
     * Rotation reported when the camera is set up; calculateTapArea swaps the frame width and
     * height when it is 90 or 270.
     */
    private int mCameraOrientation = 0;

    CameraFragmentFunctionControl functionControl;

    /**
     * Message codes handled by `handler`. The loop cycles TACKPIC → (picture saved) → ROTATE →
     * (device turned) → TACKPIC, with PAUSE/CONTINUE and COMPLETE breaking in.
     */
    private static final int ROTATE = 0;

    private static final int TACKPIC = 1;

    private static final int PAUSE = 2;

    private static final int CONTINUE = 3;

    private static final int COMPLETE = 4;

    private static final int ROTATE_TEST_COMPLETED = 5;

    /**
     * 拍摄的当前个数
     */
    int currentNumber;

    private GestureDetector mGestureDetector;
    private ScaleGestureDetector mScaleDetector;
    /**
     * Focus and metering areas from the last tap; on camera setup they are reapplied if non-empty.
     * A null mFocusArea at TACKPIC means no tap has happened yet, so an extra focus pass runs and
     * both lists are replaced by empty ones so that pass happens only once.
     */
    ArrayList<Camera.Area> mFocusArea;
    ArrayList<Camera.Area> mMeteringAreas;
    /**
     * Zoom level last set by pinching; the camera setup callback writes it back, so the zoom
     * survives the camera being reopened on resume.
     */
    private int mZoom;

    private OrientationDetector orientationDetector;
    /**
     * EXIF orientation code taken from the device's orientation at the time of each shot; it is
     * written into every photo and stored on the task with the first one.
     */
    private int direction = ExifInterface.ORIENTATION_NORMAL;

    /**
     * Timer started after the device accepts a rotate request; null whenever none is pending,
     * which is what each cancel site checks.
     */
    TimeCount timeCount;

    /**
     * Progress text format taking the 1-based current shot and the total, e.g. "1" and "60" before
     * the first photo.
     */
    private String progressFormat;

    private GPUImageFilterTools.FilterAdjuster mBrightnessFilterAdjuster;
    private GPUImageFilterTools.FilterAdjuster mWhiteBalanceFilterAdjuster;

    /**
     * Index into lightStyleArray; each array entry is a comma-separated string that is split into
     * the parameters sent to the device.
     */
    int lightType = 0;
    private List<String> lightStyleArray;
    /**
     * Base delay in milliseconds: captures are scheduled delayTime + 500 = 1000 ms ahead, and a
     * refused rotate is retried after 500 ms.
     */
    int delayTime = 500;
    /**
     * True while a 90/180 trial rotation runs; rotateSuccess then ends the trial through
     * ROTATE_TEST_COMPLETED instead of scheduling a capture.
     */
    boolean isTestModel = false;
    /**
     * Device state from DeviceViewModel: 0 counts as online, 1 blocks starting a capture, 2 shoots
     * without turning the device. It starts at 1 until a status is known.
     */
    private int deviceStatus = 1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        needAnimation = false;
        functionControl = new CameraFragmentFunctionControl();
        mScaleDetector = new ScaleGestureDetector(mContext, new ScaleListener());
        mGestureDetector = new GestureDetector(mContext, new GestureListener());
        // A missing preference reads as 0, which the product check below treats as "not measured
        // yet".
        screenWidth = PinitApplication.getInt("screenWidth", 0);
        screenHeight = PinitApplication.getInt("screenHeight", 0);
        lightStyleArray = Arrays.asList(mContext.getResources().getStringArray(R.array.light_style));
        if (screenHeight * screenWidth == 0) {
            computeSize();
        }
        // Snaps to the four angle cases; ORIENTATION_UNKNOWN keeps the last direction, and any
        // other angle falls back to normal.
        orientationDetector = new OrientationDetector(mContext, new OrientationDetector.onOrientationChangedListener() {
            @Override
            public void onOrientationChanged(int orientation) {
                switch (orientation) {
                    case OrientationEventListener.ORIENTATION_UNKNOWN:
                        break;
                    case 0:
                        direction = ExifInterface.ORIENTATION_NORMAL;
                        break;
                    case 90:
                        direction = ExifInterface.ORIENTATION_ROTATE_90;
                        break;
                    case 180:
                        direction = ExifInterface.ORIENTATION_ROTATE_180;
                        break;
                    case 270:
                        direction = ExifInterface.ORIENTATION_ROTATE_270;
                        break;
                    default:
                        direction = ExifInterface.ORIENTATION_NORMAL;
                }
            }
        });
        deviceViewModel = ViewModelProviders.of(this).get(DeviceViewModel.class);
        // Device results come back through this callback, and rotateSuccess is what continues the
        // capture loop after a turn.
        deviceViewModel.callBack(new DeviceRepository.BluetoothControlCallback() {
            @Override
            public void rotateSuccess() {
                if (isTestModel) {
                    handler.sendEmptyMessage(ROTATE_TEST_COMPLETED);
                } else {
                    // Only schedules another shot while photos remain; the sleep runs on a new
                    // thread and the message returns control to the handler, so the camera is not
                    // touched from that thread.
                    if (currentNumber < picNumber) {
                        new Thread(() -> {
                            try {
                                Thread.sleep(delayTime + 500);
                                handler.sendEmptyMessage(TACKPIC);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }).start();
                    }
                }
            }

            @Override
            public void rotateFailed() {
                // Outside a trial a failure is not handled here; the timer started in rotate()
                // sends ROTATE again if it runs out without being cancelled.
                if (isTestModel) {
                    ToastUtil.INSTANCE.makeToast(mContext, "试转失败，请重试");
                    handler.sendEmptyMessage(ROTATE_TEST_COMPLETED);
                }
            }

            @Override
            public void reciviceSuccess(String msg, boolean isSuccess) {
                // A reply with this prefix reported as unsuccessful cancels the pending timer, so
                // the timer will not resend ROTATE.
                if (msg.startsWith("010300") && !isSuccess) {
                    if (timeCount != null) {
                        timeCount.cancel();
                        timeCount = null;
                    }
                }
            }
        });
        // Each status update refreshes deviceStatus and the online flag (online only for 0), and
        // while online re-sends the light style, shot line and count so the device matches the
        // screen.
        deviceViewModel.getStatusLiveData().observe(this, integer -> {
            if (integer != null) {
                deviceStatus = integer;
                if (integer == 2) {
                    ToastUtil.INSTANCE.makeToast(mContext, "当前处于无设备模式");
                }
                functionControl.setDeviceOnline(integer == 0);
                if (functionControl.isDeviceOnline()) {
                    if (lightStyleArray != null) {
                        deviceViewModel.setParams(lightStyleArray.get(lightType).split(","), functionControl.isShotLineOn(), picNumber);
                    }
                }
            }
        });
        taskViewModel = ViewModelProviders.of(this).get(TaskViewModel.class);
        // Takes the current LiveData value at once so that the online flag is right before the
        // observer first fires; no value counts as offline.
        if (deviceViewModel.getStatusLiveData().getValue() != null) {
            deviceStatus = deviceViewModel.getStatusLiveData().getValue();
            functionControl.setDeviceOnline(deviceViewModel.getStatusLiveData().getValue() == 0);
        } else {
            functionControl.setDeviceOnline(false);
        }
        progressFormat = mContext.getResources().getString(R.string.progress_count);
        functionControl.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // When property 22 changes and trial turn is off, the device count is set back to
                // picNumber, which undoes the 4 or 2 set by the trial angle buttons.
                if (propertyId == 22) {
                    if (!functionControl.isTrialTurnOn()) {
                        Log.d("CameraDebug", "trialTurnOn : " + functionControl.isTrialTurnOn());
                        deviceViewModel.setPicNumber(picNumber);
                    }
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // functionControl is bound to the layout before ButterKnife binds the views, and init()
        // runs last because it uses the bound surface view, seek bar and wheel.
        ViewDataBinding mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_camera, container, false);

        mBinding.setVariable(1, functionControl);
        unbinder = ButterKnife.bind(this, mBinding.getRoot());
        init();
        return mBinding.getRoot();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void init() {
        // An existing task supplies count and raw adjustments; a new one takes the values saved
        // when the last capture started, defaulting to 60 shots, brightness 0, colour temperature
        // 6000 and light style 0.
        if (task != null) {
            picNumber = task.getPicNumber();
            brightnessValue = task.getRawBrightness();
            colorTemperatureValue = task.getRawColorTemperature();
        } else {
            task = new TaskBean();
            task.setId(System.currentTimeMillis() + "");
            task.setUid(UserRepository.INSTANCE.getUser().getId());
            picNumber = PinitApplication.getInt("pic_number", 60);
            brightnessValue = PinitApplication.getInt("brightness", 0);
            colorTemperatureValue = PinitApplication.getInt("colortemp", 6000);
            lightType = PinitApplication.getInt("light_type", 0);
        }
        // Each filter's adjuster is given its start value before the filter joins the group, and
        // the group runs camera input, brightness, then white balance in that order.
        GPUImageBrightnessFilter brightnessFilter = (GPUImageBrightnessFilter) GPUImageFilterTools.createFilterForType(mContext,
                1);
        GPUImageWhiteBalanceFilter whiteBalanceFilter = (GPUImageWhiteBalanceFilter) GPUImageFilterTools.createFilterForType(mContext,
                2);
        mBrightnessFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(brightnessFilter);
        mWhiteBalanceFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(whiteBalanceFilter);
        mBrightnessFilterAdjuster.adjust(brightnessValue);
        mWhiteBalanceFilterAdjuster.adjust(colorTemperatureValue);
        GPUImageFilterGroup filterGroup = (GPUImageFilterGroup) GPUImageFilterTools.createFilterForType(mContext, 0);
        filterGroup.addFilter(new GPUImageCameraInputFilter());
        filterGroup.addFilter(brightnessFilter);
        filterGroup.addFilter(whiteBalanceFilter);
        mGPUImage = new GPUImage(mContext);
        mGPUImage.setFilter(filterGroup);
        mGPUImage.setGLSurfaceView(glsurfaceview);

        mCamera = new CameraLoader(mContext, screenHeight, screenWidth);
        // Runs when the camera is ready: GPUImage takes over the preview, then on the UI thread
        // HDR, flash, tapped areas and zoom are written in a single setParameters call.
        mCamera.setOnSetUpCameraCompleteListener((camera, orientation, flipHorizontal, flipVertical) -> {
            mGPUImage.setUpCamera(camera, orientation, flipHorizontal, flipVertical);
            mCameraOrientation = orientation;
            //配置相机
            ((FragmentActivity) mContext).runOnUiThread(() -> {
                Camera.Parameters mParams = mCamera.mCameraInstance.getParameters();
                List<String> sceneModes = mParams.getSupportedSceneModes();
                // HDR is used only when both HDR and auto scene modes exist; turning HDR on also
                // clears the flash flag, since the two are exclusive here.
                if (sceneModes != null && sceneModes.contains(Camera.Parameters.SCENE_MODE_AUTO) && sceneModes.contains(Camera.Parameters.SCENE_MODE_HDR)) {
                    if (functionControl.isHdrOn()) {
                        mParams.setSceneMode(Camera.Parameters.SCENE_MODE_HDR);
                        functionControl.setFlashOn(false);
                    } else {
                        mParams.setSceneMode(Camera.Parameters.SCENE_MODE_AUTO);
                    }
                }
                List<String> flashModes = mParams.getSupportedFlashModes();
                // Only the "on" case is written, so with the flag off the camera keeps its current
                // flash mode.
                if (flashModes != null && flashModes.contains(Camera.Parameters.FLASH_MODE_ON) && flashModes.contains(Camera.Parameters.FLASH_MODE_OFF)) {
                    if (functionControl.isFlashOn()) {
                        mParams.setFlashMode(Camera.Parameters.FLASH_MODE_ON);
                    }
                }
                if (mFocusArea != null && !mFocusArea.isEmpty()) {
                    mParams.setFocusAreas(mFocusArea);
                }
                if (mMeteringAreas != null && !mMeteringAreas.isEmpty()) {
                    mParams.setMeteringAreas(mMeteringAreas);
                }
                // Applies the stored zoom; only a value of -1 makes it read the camera's current
                // zoom instead.
                if (mZoom != -1) {
                    mParams.setZoom(mZoom);
                } else {
                    mZoom = mParams.getZoom();
                }
                mCamera.mCameraInstance.setParameters(mParams);
            });
        });
        setParameters();
        seekbar.setmListener(this);
        number = new LinkedList<>();
        number.add(12);
        number.add(24);
        number.add(36);
        number.add(45);
        number.add(60);
        number.add(90);
        NumberAdapter numberAdapter = new NumberAdapter(number, 0, 2);
        wheelviewNumber.setAdapter(numberAdapter);
        wheelviewNumber.setOverScrollMode(View.OVER_SCROLL_NEVER);
        LinearSnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(wheelviewNumber);
        // Positions the wheel at picNumber's index plus 300000, e.g. 60 → index 4 → 300004; the
        // same expression is used wherever the wheel must snap back to the current count.
        wheelviewNumber.scrollToPosition(number.indexOf(picNumber) + 300000);
        wheelviewNumber.setOnItemSelectedListener(this);
        // Swallows wheel gestures while offline unless in status 2, and shows the toast only on
        // ACTION_UP, so one drag gives one message.
        wheelviewNumber.setOnTouchListener((view1, event) -> {
            if (!functionControl.isDeviceOnline() && deviceStatus != 2) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    ToastUtil.INSTANCE.makeToast(mContext, "当前无设备连接");
                }
                return true;
            }
            return false;
        });
        glsurfaceview.setOnTouchListener(this);
    }

    /**
     * Pushes the light type and, when online, the device parameters; brightness 0 and colour
     * temperature 6000 are the neutral values, and any other value marks the adjustment as
     * changed.
     */
    private void setParameters() {
        functionControl.setLightType(lightType);
        if (functionControl.isDeviceOnline()) {
            deviceViewModel.setParams(lightStyleArray.get(lightType).split(","), functionControl.isShotLineOn(), picNumber);
        }
        if (brightnessValue != 0) {
            functionControl.setBrightnessChanged(true);
        } else {
            functionControl.setBrightnessChanged(false);
        }
        if (colorTemperatureValue != 6000) {
            functionControl.setColorTemperatureChanged(true);
        } else {
            functionControl.setColorTemperatureChanged(false);
        }

    }


    /**
     * The light type flag changes only when the device accepts the new style, so the screen never
     * shows a style the device refused.
     */
    private void setLightStyle(int type) {
        if (functionControl.isDeviceOnline()) {
            if (deviceViewModel.setLightStyle(lightStyleArray.get(type).split(","))) {
                functionControl.setLightType(type);
            } else {
                ToastUtil.INSTANCE.makeToast(mContext, "设置失败，请重试");
            }
        } else {
            ToastUtil.INSTANCE.makeToast(mContext, "当前无设备连接");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        levelview.registerListener();
        // Opening the camera can throw, e.g. without camera permission, and then a permission
        // toast is shown; the orientation detector is enabled only if the camera opened.
        try {
            mCamera.onResume();
            orientationDetector.enable();
        } catch (Exception e) {
            ToastUtil.INSTANCE.makeToast(mContext, "请检查应用权限是否被允许");
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        levelview.unregisterListener();
        // Skips releasing when no camera was opened, and ignores errors during release.
        if (mCamera.mCameraInstance != null) {
            try {
                mCamera.onPause();
                orientationDetector.disable();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * During a capture, back only stops the capture; otherwise it goes to the home screen.
     */
    public void onBacakPressed() {
        if (functionControl.isInTakePhotoMode()) {
            setTackingStatus(false);
        } else {
            mContext.startActivity(new Intent(mContext, HomeActivity.class));
            ((Activity) mContext).overridePendingTransition(R.anim.anim_activity_in, R.anim.anim_activity_out);
        }
    }

    /**
     * Measures the default display and saves the size so later launches can skip this step.
     */
    private void computeSize() {
        WindowManager mWindowManager = ((Activity) mContext).getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        mWindowManager.getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        PinitApplication.putInt("screenWidth", screenWidth);
        PinitApplication.putInt("screenHeight", screenHeight);
        PinitApplication.apply();
    }


    @OnClick({R.id.ll_hdr, R.id.ll_flash, R.id.ll_light, R.id.ll_shotline, R.id.ll_number, R.id.rl_shooting, R.id.ll_finish, R.id.ll_device, R.id.ll_brightness, R.id.ll_color_temperature, R.id.ll_trial_turn, R.id.ll_gravity_sensor, R.id.ll_auxiliary_line, R.id.img_light0, R.id.img_light1, R.id.img_light2, R.id.img_light3, R.id.img_light4, R.id.ll_reset, R.id.ll_close_adjust, R.id.ll_close_trial_turn, R.id.ll_close_top,
            R.id.tv_angle_90, R.id.tv_angle_180})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_light0:
                if (functionControl.isDeviceOnline()) {
                    setLightStyle(0);
                } else {
                    ToastUtil.INSTANCE.makeToast(mContext, "当前无设备连接");
                }
                break;
            case R.id.img_light1:
                if (functionControl.isDeviceOnline()) {
                    setLightStyle(1);
                } else {
                    ToastUtil.INSTANCE.makeToast(mContext, "当前无设备连接");
                }
                break;
            case R.id.img_light2:
                if (functionControl.isDeviceOnline()) {
                    setLightStyle(2);
                } else {
                    ToastUtil.INSTANCE.makeToast(mContext, "当前无设备连接");
                }
                break;
            case R.id.img_light3:
                if (functionControl.isDeviceOnline()) {
                    setLightStyle(3);
                } else {
                    ToastUtil.INSTANCE.makeToast(mContext, "当前无设备连接");
                }
                break;
            case R.id.img_light4:
                if (functionControl.isDeviceOnline()) {
                    setLightStyle(4);
                } else {
                    ToastUtil.INSTANCE.makeToast(mContext, "当前无设备连接");
                }
                break;
            case R.id.ll_close_top:
                setTackingStatus(false);
                break;
            case R.id.ll_auxiliary_line:
                functionControl.setAuxiliaryLineOn(!functionControl.isAuxiliaryLineOn());
                break;
            // Opening the brightness panel is refused during a capture; the seek bar is set to the
            // stored value because it is shared with the colour temperature panel.
            case R.id.ll_brightness:
                if (functionControl.isInTakePhotoMode()) {
                    return;
                }
                functionControl.setBrightnessOn(true);
                seekbar.setProgerss(brightnessValue);
                break;
            case R.id.ll_gravity_sensor:
                functionControl.setGravitySensorOn(!functionControl.isGravitySensorOn());
                break;
            case R.id.ll_close_adjust: {
                functionControl.setBrightnessOn(false);
                functionControl.setColorTemperatureOn(false);
                break;
            }
            // Toggles the count picker and snaps the wheel back to the current picNumber.
            case R.id.ll_number:
                functionControl.setNumberLayoutShow(!functionControl.isNumberLayoutShow());
                wheelviewNumber.scrollToPosition(number.indexOf(picNumber) + 300000);
                break;
            case R.id.ll_color_temperature:
                if (functionControl.isInTakePhotoMode()) {
                    return;
                }
                functionControl.setColorTemperatureOn(true);
                seekbar.setProgerss(colorTemperatureValue);
                break;
            // Trial rotation needs an online device and is refused during a capture.
            case R.id.ll_trial_turn:
                if (!functionControl.isDeviceOnline()) {
                    ToastUtil.INSTANCE.makeToast(mContext, "当前无设备连接");
                    return;
                }
                if (functionControl.isInTakePhotoMode()) {
                    return;
                }
                functionControl.setTrialTurnOn(true);
                break;
            case R.id.ll_hdr:
                setHdrMode(functionControl);
                break;
            case R.id.ll_flash:
                setFlashMode(functionControl);
                break;
            case R.id.ll_shotline:
                if (functionControl.isDeviceOnline()) {
                    if (deviceViewModel.setlaser(!functionControl.isShotLineOn())) {
                        functionControl.setShotLineOn(!functionControl.isShotLineOn());
                    } else {
                        ToastUtil.INSTANCE.makeToast(mContext, "设置失败，请重试");
                    }
                } else {
                    ToastUtil.INSTANCE.makeToast(mContext, "当前无设备连接");
                }

                break;
            case R.id.ll_light: {
                if (!functionControl.isDeviceOnline()) {
                    ToastUtil.INSTANCE.makeToast(mContext, "当前无设备连接");
                    return;
                }
                functionControl.setLightLayoutShow(!functionControl.isLightLayoutShow());
                break;
            }
            // During a capture this toggles pause. PAUSE only sets the flag, so the next ROTATE
            // message is dropped. CONTINUE clears it and calls rotate() directly to restart the
            // loop.
            case R.id.rl_shooting:
                if (functionControl.isInTakePhotoMode()) {
                    if (functionControl.isPause()) {
                        functionControl.setPause(false);
                        handler.sendEmptyMessage(CONTINUE);
                    } else {
                        functionControl.setPause(true);
                        handler.sendEmptyMessage(PAUSE);
                    }
                } else {
                    setTackingStatus(true);
                }
                break;
            case R.id.ll_close_trial_turn:
                functionControl.setTrialTurnOn(false);
                break;
            case R.id.ll_device:
                startActivity(FragmentIntentBuilder.from(mContext, ContentActivity.class).setFragmentname(ManageDeviceFragment.class.getName()).setAddToBackStack(false).setWithTransition(true).create());
                ((FragmentActivity) mContext).overridePendingTransition(R.anim.anim_activity_in, R.anim.anim_activity_out);
                break;
            // Trial run: sets the device count to 4 and after 500 ms asks for rotation step 1; the
            // result arrives through rotateSuccess or rotateFailed, which end test mode.
            case R.id.tv_angle_90:
                isTestModel = true;
                deviceViewModel.setPicNumber(4);
                handler.postDelayed(() -> deviceViewModel.rotate(1), 500);
                break;
            // Resets whichever panel is open, brightness if that one is on and colour temperature
            // otherwise, back to its neutral value and clears its changed flag.
            case R.id.ll_reset:
                if (functionControl.isBrightnessOn()) {
                    brightnessValue = 0;
                    seekbar.setProgerss(brightnessValue);
                    mBrightnessFilterAdjuster.adjust(brightnessValue);
                    functionControl.setBrightnessChanged(false);
                } else {
                    colorTemperatureValue = 6000;
                    seekbar.setProgerss(colorTemperatureValue);
                    mWhiteBalanceFilterAdjuster.adjust(colorTemperatureValue);
                    functionControl.setColorTemperatureChanged(false);
                }
                break;
            case R.id.ll_finish:
                mContext.startActivity(new Intent(mContext, HomeActivity.class));
                ((Activity) mContext).overridePendingTransition(R.anim.anim_activity_in, R.anim.anim_activity_out);
                break;
            // Same trial as the 90 button but with a device count of 2.
            case R.id.tv_angle_180:
                isTestModel = true;
                deviceViewModel.setPicNumber(2);
                handler.postDelayed(() -> deviceViewModel.rotate(1), 500);
                break;
            default:
                break;
        }
    }

    /**
     * One seek bar serves both adjustments: it drives brightness while that panel is open and
     * colour temperature otherwise, and comparing with 0 or 6000 keeps the changed flag current.
     */
    @Override
    public void onProgressChanged(CustomSeekBar seekBar, int progress) {
        if (functionControl.isBrightnessOn()) {
            brightnessValue = progress;
            mBrightnessFilterAdjuster.adjust(brightnessValue);
            if (brightnessValue != 0) {
                functionControl.setBrightnessChanged(true);
            } else {
                functionControl.setBrightnessChanged(false);
            }
        } else {
            colorTemperatureValue = progress;
            mWhiteBalanceFilterAdjuster.adjust(colorTemperatureValue);
            if (colorTemperatureValue != 6000) {
                functionControl.setColorTemperatureChanged(true);
            } else {
                functionControl.setColorTemperatureChanged(false);
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Preview touches are consumed but ignored during a capture so focus and zoom stay fixed.
        if (functionControl.isInTakePhotoMode()) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            v.performClick();
        }
        if (mCamera.mCameraInstance != null) {
            // The scale detector sees every event first; the tap detector is fed only when no
            // pinch is in progress, so a pinch is not also taken as a tap.
            mScaleDetector.onTouchEvent(event);
            if (!mScaleDetector.isInProgress()) {
                mGestureDetector.onTouchEvent(event);
            }
        }
        return true;
    }

    @Override
    public void onItemSelected(int position) {
        // Status 2 takes the new count without the device; otherwise it is kept only if the device
        // accepts it, and on refusal or when offline the wheel snaps back to the old count.
        if (deviceStatus == 2) {
            picNumber = number.get(position);
        } else {
            if (functionControl.isDeviceOnline()) {
                if (deviceViewModel.setPicNumber(number.get(position))) {
                    picNumber = number.get(position);
                } else {
                    ToastUtil.INSTANCE.makeToast(mContext, "设置失败，请重试");
                    wheelviewNumber.scrollToPosition(number.indexOf(picNumber) + 300000);
                }
            } else {
                ToastUtil.INSTANCE.makeToast(mContext, "当前无设备连接");
                wheelviewNumber.scrollToPosition(number.indexOf(picNumber) + 300000);
            }
        }


    }

    /**
     * Turns a tap into a focus and metering area, shows the focus ring, runs one autofocus, and
     * then locks exposure and white balance.
     */
    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        public GestureListener() {
            super();
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // Multi-finger taps are ignored so they don't move the focus point.
            if (e.getPointerCount() > 1) {
                return false;
            }
            final Camera.Parameters cp = mCamera.mCameraInstance.getParameters();
            if (cp.getMaxNumFocusAreas() > 0) {
                if (mFocusArea == null) {
                    mFocusArea = new ArrayList<>();
                }

                // Only the first area is ever used; its rect is overwritten in place on each tap.
                if (mFocusArea.isEmpty()) {
                    mFocusArea.add(new Camera.Area(new Rect(), 1));
                }

                calculateTapArea(100f, 100f, 1.5f, e.getX(), e.getY(), mFocusArea.get(0).rect);
                cp.setFocusAreas(mFocusArea);
            }
            if (cp.getMaxNumMeteringAreas() > 0) {
                if (mMeteringAreas == null) {
                    mMeteringAreas = new ArrayList<>();
                }

                if (mMeteringAreas.isEmpty()) {
                    mMeteringAreas.add(new Camera.Area(new Rect(), 1));
                }

                calculateTapArea(100f, 100f, 1.5f, e.getX(), e.getY(), mMeteringAreas.get(0).rect);
                cp.setMeteringAreas(mMeteringAreas);
            }
            focus(e.getX(), e.getY());
            // The current focus mode is saved so the autofocus callback can restore it after
            // forcing auto mode for this focus pass.
            String focusMode = cp.getFocusMode();
            // Any running autofocus is cancelled before the mode change, and errors from
            // setParameters are ignored so the focus pass still starts.
            mCamera.mCameraInstance.cancelAutoFocus();
            cp.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            cp.setAutoExposureLock(false);
            cp.setAutoWhiteBalanceLock(false);
            try {
                mCamera.mCameraInstance.setParameters(cp);
            } catch (Exception e1) {

            }
            //focus
            mCamera.mCameraInstance.autoFocus((success, camera) -> {
                if (mCamera.mCameraInstance != null) {
                    try {
                        Camera.Parameters cp2 = camera.getParameters();
                        cp2.setFocusMode(focusMode);
                        cp2.setAutoExposureLock(true);
                        cp2.setAutoWhiteBalanceLock(true);
                        cp2.setFocusAreas(null);
                        cp2.setMeteringAreas(null);
                        camera.setParameters(cp2);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            });
            return true;
        }
    }

    /**
     * Converts a tap into a rect in 0..1 units over the scaled preview, then maps it through
     * CameraLoader's matrix into `rect`. x is scaled by the preview height and y by the preview
     * width, matching the rotated frame. Example: a 1920×1080 preview with zero extras and a tap
     * at (540, 960) gives left 465/1080≈0.43, top 885/1920≈0.46, right 1035/1920≈0.54, bottom
     * 615/1080≈0.57.
     */
    private void calculateTapArea(float areaWidth, float areaHeight, float widthPercent, float x, float y, Rect rect) {
        float realPreviewWidth = mGPUImage.getmImageNewWidth();
        float realPreviewHeight = mGPUImage.getmImageNewHeight();
        float frameWidth;
        float frameHeight;
        if (mCameraOrientation == Rotation.ROTATION_270.asInt() || mCameraOrientation == Rotation.ROTATION_90.asInt()) {
            frameWidth = mGPUImage.getFrameHeight();
            frameHeight = mGPUImage.getFrameWidth();
        } else {
            frameWidth = mGPUImage.getFrameWidth();
            frameHeight = mGPUImage.getFrameHeight();
        }
        // Half of the gap between the scaled preview and the visible frame on each axis; it shifts
        // the tap into preview coordinates and bounds the rect.
        float widthExtra = (realPreviewWidth - frameWidth) / 2;
        float heightExtra = (realPreviewHeight - frameHeight) / 2;
        // widthPercent scales both sides, so 100 × 1.5 gives a 150 × 150 area.
        float focusAreaWidth = areaWidth * widthPercent;
        float focusAreaHeight = areaHeight * widthPercent;
        float left = RectUtils.clamp(x - focusAreaWidth / 2 + heightExtra, heightExtra, realPreviewHeight - focusAreaWidth - heightExtra) / realPreviewHeight;
        float top = RectUtils.clamp(y - focusAreaHeight / 2 + widthExtra, widthExtra, realPreviewWidth - focusAreaHeight - widthExtra) / realPreviewWidth;
        float right = RectUtils.clamp(y + focusAreaHeight / 2 + widthExtra, widthExtra + focusAreaHeight, realPreviewWidth - widthExtra) / realPreviewWidth;
        float button = RectUtils.clamp(x + focusAreaWidth / 2 + heightExtra, heightExtra + focusAreaWidth, realPreviewHeight - heightExtra) / realPreviewHeight;
        // `button` is passed as the right edge and `right` as the bottom edge of the RectF.
        RectF rectF = new RectF(left, top, button, right);
        mCamera.getmMatrix().mapRect(rectF);
        RectUtils.rectFToRect(rectF, rect);
    }

    /**
     * Centres the focus ring on the tap; the width is used for both offsets.
     */
    private void focus(float x, float y) {
        int left = (int) (x - imgFocus.getWidth() / 2);
        int top = (int) (y - imgFocus.getWidth() / 2);
        imgFocus.setTranslationX(left);
        imgFocus.setTranslationY(top);
        // The listener is cleared before cancel so the old chain's end callbacks don't run. Then
        // the ring shrinks from 1.2 to 1 in 200 ms, grows back to 1.2 while fading to 0.3 over 250
        // ms after 50 ms, and ends invisible.
        imgFocus.animate().setListener(null).cancel();
        imgFocus.setScaleX(1.2f);
        imgFocus.setScaleY(1.2f);
        imgFocus.setAlpha(1f);
        imgFocus.animate().scaleX(1f).scaleY(1f).setStartDelay(0).setDuration(200).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                imgFocus.animate().scaleX(1.2f).scaleY(1.2f).alpha(0.3f).setStartDelay(50).setDuration(250).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        imgFocus.setAlpha(0);
                    }
                }).start();
            }
        }).start();
    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // Every scale event moves the zoom by one step in the direction of the gesture,
            // whatever the size of the gesture.
            handleZoom(detector.getScaleFactor() > 1.0f);
            return true;
        }
    }

    /**
     * Example: zoom 5 of max 10 goes to 6 when zooming in; at 10 it stays 10, and below 0 it is
     * clamped to 0. The value is also kept in mZoom for camera setup.
     */
    private void handleZoom(boolean isZoomIn) {
        Camera.Parameters cp = mCamera.mCameraInstance.getParameters();
        if (cp.isZoomSupported()) {
            int maxZoom = cp.getMaxZoom();
            int zoom = cp.getZoom();
            if (isZoomIn) {
                zoom++;
            } else {
                zoom--;
            }
            zoom = RectUtils.clamp(zoom, 0, maxZoom);
            mZoom = zoom;
            cp.setZoom(zoom);
            mCamera.mCameraInstance.setParameters(cp);
        }
    }

    private void setFlashMode(CameraFragmentFunctionControl functionControl) {
        // Flash is not allowed while HDR is on.
        if (functionControl.isHdrOn()) {
            ToastUtil.INSTANCE.makeToast(mContext, "HDR模式下无法使用闪光灯");
            return;
        }
        Camera.Parameters mParams = mCamera.mCameraInstance.getParameters();
        List<String> flashModes = mParams.getSupportedFlashModes();
        // The flag toggles only when both flash on and off are supported, so it stays in step with
        // what the camera can do.
        if (flashModes != null && flashModes.contains(Camera.Parameters.FLASH_MODE_ON) && flashModes.contains(Camera.Parameters.FLASH_MODE_OFF)) {
            functionControl.setFlashOn(!functionControl.isFlashOn());
            if (functionControl.isFlashOn()) {
                mParams.setFlashMode(Camera.Parameters.FLASH_MODE_ON);
            } else {
                mParams.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            }
            mCamera.mCameraInstance.setParameters(mParams);
        } else {
            ToastUtil.INSTANCE.makeToast(mContext, "当前设备不支持设置闪光灯");
        }

    }

    private void setHdrMode(CameraFragmentFunctionControl functionControl) {
        Camera.Parameters mParams = mCamera.mCameraInstance.getParameters();
        List<String> sceneModes = mParams.getSupportedSceneModes();
        if (sceneModes != null && sceneModes.contains(Camera.Parameters.SCENE_MODE_HDR) && sceneModes.contains(Camera.Parameters.SCENE_MODE_AUTO)) {
            // Turning HDR on also turns flash off both in the flag and on the camera in the same
            // parameter write.
            functionControl.setHdrOn(!functionControl.isHdrOn());
            if (functionControl.isHdrOn()) {
                functionControl.setFlashOn(false);
                mParams.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                mParams.setSceneMode(Camera.Parameters.SCENE_MODE_HDR);
            } else {
                mParams.setSceneMode(Camera.Parameters.SCENE_MODE_AUTO);
            }
            mCamera.mCameraInstance.setParameters(mParams);
        } else {
            ToastUtil.INSTANCE.makeToast(mContext, "当前设备不支持设置HDR模式");
        }
    }

    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case ROTATE:
                    // While paused the turn is skipped, and the loop then waits for CONTINUE to
                    // call rotate() again.
                    if (!functionControl.isPause()) {
                        rotate();
                    }
                    break;
                case TACKPIC:
                    if (mCamera.mCameraInstance != null) {
                        // First shot without a tapped focus point: an extra autofocus pass runs,
                        // and the empty lists make sure it does not repeat. takePicture then runs
                        // its own focus pass.
                        if (mFocusArea == null) {
                            Camera.Parameters cp = mCamera.mCameraInstance.getParameters();
                            String focusMode = cp.getFocusMode();
                            mCamera.mCameraInstance.cancelAutoFocus();
                            cp.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                            cp.setAutoExposureLock(false);
                            cp.setAutoWhiteBalanceLock(false);
                            mCamera.mCameraInstance.setParameters(cp);
                            mCamera.mCameraInstance.autoFocus((success, camera) -> {
                                if (mCamera.mCameraInstance != null) {
                                    try {
                                        Camera.Parameters cp21 = camera.getParameters();
                                        cp21.setFocusMode(focusMode);
                                        cp21.setAutoExposureLock(true);
                                        cp21.setAutoWhiteBalanceLock(true);
                                        cp21.setFocusAreas(null);
                                        cp21.setMeteringAreas(null);
                                        camera.setParameters(cp21);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                            mFocusArea = new ArrayList<>();
                            mMeteringAreas = new ArrayList<>();
                        }
                        takePicture();
                    }
                    break;
                case PAUSE:
                    functionControl.setPause(true);
                    break;
                case CONTINUE:
                    functionControl.setPause(false);
                    rotate();
                    break;
                case COMPLETE:
                    complete();
                    break;
                case ROTATE_TEST_COMPLETED:
                    isTestModel = false;
                    break;
                default:
                    break;
            }

            // Returning false lets the Handler fall through to its own handleMessage.
            return false;
        }
    });

    /**
     * 转盘
     */
    final void rotate() {
        // In status 2 there is no turntable, so after delayTime + 500 ms the next capture is
        // triggered directly.
        if (deviceStatus == 2) {
            new Thread(() -> {
                try {
                    Thread.sleep(delayTime + 500);
                    handler.sendEmptyMessage(TACKPIC);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }).start();
        } else {
            if (functionControl.isDeviceOnline()) {
                // A false return from the device is retried after delayTime by re-sending ROTATE. After an
                // accepted request, a TimeCount is started; if it finishes before being cancelled,
                // ROTATE is sent again. Clearing the field afterwards lets the other cancel sites
                // see that no timer is pending.
                if (!deviceViewModel.rotate(currentNumber)) {
                    handler.sendEmptyMessageDelayed(ROTATE, delayTime);
                    Log.e("CameraDebug", "ROTATE : " + currentNumber);
                } else {
                    timeCount = new TimeCount(300, 1000, new TimeCount.TimeCountListener() {
                        @Override
                        public void onFinish() {
                            handler.sendEmptyMessage(ROTATE);
                            if (timeCount != null) {
                                timeCount.cancel();
                                timeCount = null;
                            }
                        }
                    });
                    timeCount.start();
                }
            } else {
                ToastUtil.INSTANCE.makeToast(mContext, "当前无设备连接");
            }

        }
        // Checked after the turn request; it is reached when the picture callback posts ROTATE
        // after the last photo, so COMPLETE follows the final shot.
        if (currentNumber == picNumber) {
            handler.sendEmptyMessage(COMPLETE);
        }
    }

    /**
     * 是否开始拍摄
     */
    public void setTackingStatus(boolean start) {
        // Any pending rotate timer is dropped whether the capture starts or stops, so an old timer
        // can't send ROTATE into a new or stopped capture.
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }
        if (start) {
            if (functionControl.isInTakePhotoMode()) {
                return;
            }
            // Status 1 can't shoot; only an online device or status 2 can.
            if (deviceStatus == 1) {
                ToastUtil.INSTANCE.makeToast(mContext, "当前模式无法拍摄，请连接设备或者使用无设备模式拍摄");
                return;
            }
            // Settings are saved when a capture starts so the next new task starts with them.
            PinitApplication.putInt("pic_number", picNumber);
            PinitApplication.putInt("light_type", functionControl.getLightType());
            PinitApplication.putInt("brightness", brightnessValue);
            PinitApplication.putInt("colortemp", colorTemperatureValue);
            PinitApplication.apply();
            functionControl.setInTakePhotoMode(true);
            functionControl.setPause(false);
            currentNumber = 0;
            // Progress is shown 1-based: with 60 shots it reads shot 1 of 60 before the first
            // photo.
            tvProgress.setText(String.format(progressFormat, currentNumber + 1, picNumber));
            cpProgress.setProgress(currentNumber + 1);
            cpProgress.setMax(picNumber);
            glsurfaceview.setKeepScreenOn(true);
            // The first message is TACKPIC, not ROTATE, so the first photo is taken at the start
            // position; the 1000 ms wait runs off the handler thread.
            new Thread(() -> {
                try {
                    Thread.sleep(delayTime + 500);
                    handler.sendEmptyMessage(TACKPIC);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }).start();
        } else {
            // Setting pause makes any ROTATE that is still queued do nothing.
            functionControl.setPause(true);
            functionControl.setInTakePhotoMode(false);
            glsurfaceview.setKeepScreenOn(false);
        }
    }

    /**
     * Saves the final values as both the adjusted and the raw settings, marks the task status as
     * 1, and computes the crop of the full picture that matches the visible frame.
     */
    private void saveParameters() {
        task.setBrightness(brightnessValue);
        task.setColorTemperature(colorTemperatureValue);
        task.setRawBrightness(brightnessValue);
        task.setRawColorTemperature(colorTemperatureValue);
        task.setPicNumber(picNumber);
        task.setLightType(functionControl.getLightType());
        task.setTaskStatus(1);
        Camera.Size pictureSize = mCamera.mCameraInstance.getParameters().getPictureSize();
        Camera.Size previewSize = mCamera.mCameraInstance.getParameters().getPreviewSize();
        // Picture and preview sizes are compared with the smaller ratio. Example: picture
        // 4000×3000 and preview 1920×1440 give scale ≈2.083. A 1080×1920 frame then crops the
        // width to 0..4000 and the height to 375..2625.
        float scale = Math.min((float) pictureSize.width / previewSize.width, (float) pictureSize.height / previewSize.height);
        // The frame height is measured along the picture width and the frame width along the
        // picture height, because the picture is in sensor orientation while the frame is rotated.
        int cropTop = (int) ((pictureSize.width - mGPUImage.getFrameHeight() * scale) / 2);
        int cropBottom = (int) ((pictureSize.width + mGPUImage.getFrameHeight() * scale) / 2);
        int cropLeft = (int) ((pictureSize.height - mGPUImage.getFrameWidth() * scale) / 2);
        int cropRight = (int) ((pictureSize.height + mGPUImage.getFrameWidth() * scale) / 2);
        task.setCropTop(cropTop);
        task.setCropBottom(cropBottom);
        task.setCropLeft(cropLeft);
        task.setCropRight(cropRight);
        taskViewModel.update(task);
    }


    final void complete() {
        // Queued turns and the timer are dropped before leaving so no ROTATE runs after the task
        // is handed to the preview screen.
        handler.removeMessages(ROTATE);
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }
        glsurfaceview.setKeepScreenOn(false);
        imgControl.setClickable(false);
        saveParameters();
        Bundle bundle = new Bundle();
        bundle.putParcelable("task", task);
        // Opens the preview with the saved task and finishes this activity; the pending transition
        // is applied after finish.
        startActivity(FragmentIntentBuilder.from(mContext, CameraActivity.class).setFragmentname(PreViewFragment.class.getName()).setArgs(bundle).create());
        ((FragmentActivity) mContext).finish();
        ((FragmentActivity) mContext).overridePendingTransition(R.anim.anim_activity_in, R.anim.anim_activity_out);
    }

    /**
     * Runs an autofocus pass, locks exposure and white balance, and only then captures, so each
     * photo in the series is focused first.
     */
    final void takePicture() {
        if (mCamera.mCameraInstance == null) {
            return;
        }
        Camera.Parameters cp = mCamera.mCameraInstance.getParameters();
        String focusMode = cp.getFocusMode();
        mCamera.mCameraInstance.cancelAutoFocus();
        cp.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        cp.setAutoExposureLock(false);
        cp.setAutoWhiteBalanceLock(false);
        try {
            mCamera.mCameraInstance.setParameters(cp);
        } catch (Exception e1) {
        }
        // The capture starts inside the focus callback, so it waits for focusing to end; if
        // restoring the parameters fails, no picture is taken.
        mCamera.mCameraInstance.autoFocus((success, camera) -> {
            if (mCamera.mCameraInstance != null) {
                try {
                    Camera.Parameters cp2 = camera.getParameters();
                    cp2.setFocusMode(focusMode);
                    cp2.setAutoExposureLock(true);
                    cp2.setAutoWhiteBalanceLock(true);
                    cp2.setFocusAreas(null);
                    cp2.setMeteringAreas(null);
                    camera.setParameters(cp2);
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
                try {
                    mCamera.mCameraInstance.takePicture(null, null, new Camera.PictureCallback() {
                        @Override
                        public void onPictureTaken(byte[] data, Camera camera) {
                            //开启预览
                            try {
                                // The preview is restarted first, since the camera stops
                                // previewing after a capture.
                                camera.startPreview();
                            } catch (Exception e3) {
                            }
                            //第一张照片时保存任务和旋转角度
                            File pictureFile;
                            // The first photo's path comes from FileUtil, and the task is saved
                            // once with that path, the current direction and status 0. A non-empty
                            // first path means the task was already saved.
                            if (currentNumber == 0) {
                                pictureFile = FileUtil.getOutputMediaFile(mContext, task.getUid(), currentNumber);
                                if (TextUtils.isEmpty(task.getFirstPicPath())) {
                                    task.setFirstPicPath(pictureFile.getAbsolutePath());
                                    task.setRotation(direction);
                                    task.setTaskStatus(0);
                                    taskViewModel.saveTask(task);
                                }
                            } else {
                                // Later paths come from the first one by replacing IMG_0.jpg, e.g.
                                // the eighth shot (currentNumber 7) becomes IMG_7.jpg in the same
                                // folder.
                                pictureFile = new File(task.getFirstPicPath().replace("IMG_0.jpg", "IMG_" + currentNumber + ".jpg"));
                            }
                            try {
                                FileOutputStream fos = new FileOutputStream(pictureFile);
                                try {
                                    fos.write(data);
                                } finally {
                                    fos.close();
                                }
                                //保存旋转角度
                                ExifInterface mExifInterface = new ExifInterface(pictureFile.getAbsolutePath());
                                // The orientation is written as EXIF after the JPEG bytes are on
                                // disk, so viewers can rotate the image.
                                mExifInterface.setAttribute(ExifInterface.TAG_ORIENTATION, direction + "");
                                mExifInterface.saveAttributes();
                            } catch (FileNotFoundException ede) {
                                Log.d("CameraDebug", "File not found: " + ede.getMessage());
                                ToastUtil.INSTANCE.makeToast(mContext, "保存照片失败");
                                setTackingStatus(false);
                                return;
                            } catch (IOException eio) {
                                Log.d("CameraDebug", "Error accessing file: " + eio.getMessage());
                                ToastUtil.INSTANCE.makeToast(mContext, "保存照片失败");
                                setTackingStatus(false);
                                return;
                            }
                            //转盘处理
                            currentNumber++;
                            // The display advances only while shots remain, so after the last of
                            // 60 it still reads shot 60 of 60.
                            if (currentNumber < picNumber) {
                                cpProgress.setProgress(currentNumber + 1);
                                tvProgress.setText(String.format(progressFormat, currentNumber + 1, picNumber));
                            }
                            // ROTATE is also sent after the last shot; rotate() then sees
                            // currentNumber == picNumber and posts COMPLETE.
                            handler.sendEmptyMessage(ROTATE);
                            Log.e("CameraDebug", "take pic = " + currentNumber);
                        }
                    });
                } catch (Exception e3) {
                    Log.e("CameraDebug", "take picture failed: " + e3.getMessage());
                    ToastUtil.INSTANCE.makeToast(mContext, "拍摄失败，请重试");
                    setTackingStatus(false);
                }
            }
        });
    }
}
