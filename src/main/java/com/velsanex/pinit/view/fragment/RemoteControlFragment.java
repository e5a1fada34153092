/*
 * Drives a rotating camera turntable from one screen: taps set the per-shot delay, light levels,
 * laser line, angle and shot count, and start, pause or stop an automatic run. An automatic run
 * loops through deviceHandler: CONTINUE or ROTATE calls rotate(), which asks deviceModel to turn
 * and arms a TimeCount that resends ROTATE unless a device reply cancels it. The rotateSuccess
 * callback then starts stepThread, which waits, triggers a shot and posts the next ROTATE or
 * COMPLETE. functionControl holds the shared state (pause flag, current and total count, mode),
 * read from both the main thread and stepThread. A wake lock keeps the screen bright while a run
 * is not paused.
 */
package com.velsanex.pinit.view.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearSnapHelper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.velsanex.pinit.R;
import com.velsanex.pinit.base.BaseFragment;
import com.velsanex.pinit.model.repository.DeviceRepository;
import com.velsanex.pinit.model.viewmodel.DeviceViewModel;
import com.velsanex.pinit.presenter.RemoteCtFragmentFunctionControl;
import com.velsanex.pinit.utils.FragmentIntentBuilder;
import com.velsanex.pinit.utils.TimeCount;
import com.velsanex.pinit.utils.ToastUtil;
import com.velsanex.pinit.view.activity.ContentActivity;
import com.velsanex.pinit.view.activity.HomeActivity;
import com.velsanex.pinit.view.adapter.NumberAdapter;
import com.velsanex.pinit.widget.WheelRecyclerView;

import java.util.LinkedList;
import java.util.List;

/**
 * Serves as its own touch listener and item-selected listener for the count wheel, so both wheel
 * rules live in onTouch and onItemSelected below.
 */
public class RemoteControlFragment extends BaseFragment implements View.OnTouchListener, WheelRecyclerView.OnItemSelectedListener {

    Unbinder unbinder;
    @BindView(R.id.wheelView)
    WheelRecyclerView wheelviewNumber;
    @BindView(R.id.rl_shooting)
    RelativeLayout rlShooting;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    /**
     * Obtained per fragment from ViewModelProviders in onCreate; it sends commands to the device
     * and reports rotation results through the callback set there.
     */
    DeviceViewModel deviceModel;
    RemoteCtFragmentFunctionControl functionControl;
    /**
     * The six shot counts offered by the wheel; wheel positions and functionControl's picNumber
     * are mapped through this list by index.
     */
    private List<Integer> number;
    /**
     * Message codes for deviceHandler; ROTATE is dropped while paused, while CONTINUE clears the
     * pause before rotating.
     */
    private static final int ROTATE = 0;
    private static final int PAUSE = 2;
    private static final int CONTINUE = 3;
    private static final int COMPLETE = 4;
    private static final int SHOOT = 5;

    /**
     * Timeout armed after each accepted rotate command; its onFinish resends ROTATE, unless a
     * matching device reply cancels and clears it first.
     */
    TimeCount timeCount;
    private PowerManager pManager;
    private PowerManager.WakeLock mWakeLock;
    /**
     * Thread running the current wait-and-shoot step; setPause checks whether it is alive and the
     * stop button interrupts it.
     */
    private Thread stepThread;
    /**
     * Format with two integer slots, filled with the current step and the total picNumber.
     */
    String progressFormat;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        needAnimation = false;
        functionControl = new RemoteCtFragmentFunctionControl();
        deviceModel = ViewModelProviders.of(this).get(DeviceViewModel.class);
        // rotateSuccess advances an automatic run, rotateFailed only shows a toast during
        // auto-shoot, and reciviceSuccess can cancel the rotate timeout.
        deviceModel.callBack(new DeviceRepository.BluetoothControlCallback() {
            @Override
            public void rotateSuccess() {
                if (functionControl.isAutoShoot()) {
                    // Only advances the count while it is below picNumber. The shot after the
                    // last rotation hands the sequence to COMPLETE.
                    if (functionControl.getCurrentNumber() <= functionControl.getPicNumber()) {
                        // Worked example with picNumber 12: a run starts at 1 and each success
                        // adds one. When rotation 12 succeeds, last is true, so the count stays at
                        // 12, one more shot is taken and COMPLETE follows, giving 12 shots in all.
                        boolean last = functionControl.getCurrentNumber() == functionControl.getPicNumber();
                        if (!last) {
                            functionControl.setCurrentNumber(functionControl.getCurrentNumber() + 1);
                        }
                        // Runs off the main thread because it sleeps. With the delay set to 3 and
                        // control connected, it waits 3000 ms, shoots, waits 1500 ms, then posts
                        // to deviceHandler. An interrupt lands in the catch and posts nothing,
                        // which ends the loop.
                        stepThread = new Thread(() -> {
                            if (deviceModel.isControlConnected()) {
                                try {
                                    Thread.sleep(functionControl.getDelayTime() * 1000L);
                                    deviceModel.shooting();
                                    Thread.sleep(1500L);
                                    deviceHandler.sendEmptyMessage(last ? COMPLETE : ROTATE);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            } else {

                                try {
                                    // When isControlConnected is false, shooting is skipped and
                                    // the step only waits the delay plus 500 ms before posting the
                                    // next message, so the run keeps moving.
                                    Log.d("huanfgeiThread", "Thread.sleep  start  " + functionControl.getDelayTime() * 1000L + "500");
                                    Thread.sleep(functionControl.getDelayTime() * 1000L + 500L);
                                    deviceHandler.sendEmptyMessage(last ? COMPLETE : ROTATE);
                                    Log.d("huanfgeiThread", "Thread.sleep  end");
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        stepThread.start();
                        // Shows the already incremented number, so the progress reads one ahead of
                        // the step just finished, up to picNumber.
                        handler.post(() -> tvProgress.setText(
                                String.format(progressFormat, functionControl.getCurrentNumber(), functionControl.getPicNumber())));
                    } else {
                        // Reached only if the count already exceeds picNumber.
                        deviceHandler.sendEmptyMessage(COMPLETE);
                    }
                }
            }

            @Override
            public void rotateFailed() {
                if (functionControl.isAutoShoot())
                    ToastUtil.INSTANCE.makeToast(mContext, "转动失败，请重试");
            }

            @Override
            public void reciviceSuccess(String msg, boolean is) {

                // Only a reply with this prefix and a false flag cancels the pending rotate
                // timeout; any other reply leaves it to fire and resend ROTATE.
                if (msg.startsWith("010300")) {
                    if (!is) {
                        if (timeCount != null) {
                            timeCount.cancel();
                            timeCount = null;
                        }
                    }
                }
            }
        });
        // Status 0 means online. On each online report, the current lights, laser state and count
        // are pushed to the device. In manual mode the count comes from the angle, e.g. 360 / 90 =
        // 4.
        deviceModel.getStatusLiveData().observe(this, integer -> {
            if (integer != null) {
                functionControl.setDeviceOnline(integer == 0);
                if (functionControl.isDeviceOnline()) {
                    int picNumber;
                    if (functionControl.isAutoShoot()) {
                        picNumber = functionControl.getPicNumber();
                    } else {
                        picNumber = 360 / functionControl.getAngle();
                    }
                    deviceModel.setParams(functionControl.getLights(), functionControl.isShotLineOn(), picNumber);
                }
            }
        });
        // Seeds the online flag from a status already held, since observe delivers only once the
        // fragment is started; null counts as offline.
        if (deviceModel.getStatusLiveData().getValue() != null) {
            boolean isOnline = false;
            if (deviceModel.getStatusLiveData().getValue() == 0)
                isOnline = true;
            functionControl.setDeviceOnline(isOnline);
        } else {
            functionControl.setDeviceOnline(false);
        }

        // Read once and reused by both progress updates.
        progressFormat = mContext.getResources().getString(R.string.progress_count);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(inflater,
                com.velsanex.pinit.R.layout.fragment_remote_control, container, false);
        // binding variable id of functionControl
        viewDataBinding.setVariable(1, functionControl);
        unbinder = ButterKnife.bind(this, viewDataBinding.getRoot());
        number = new LinkedList<>();
        number.add(12);
        number.add(24);
        number.add(36);
        number.add(45);
        number.add(60);
        number.add(90);
        NumberAdapter numberAdapter = new NumberAdapter(number, 0, 2);
        wheelviewNumber.setAdapter(numberAdapter);
        wheelviewNumber.setOverScrollMode(WheelRecyclerView.OVER_SCROLL_NEVER);
        // Makes the wheel settle centred on one item after a fling.
        LinearSnapHelper linearSnapHelper = new LinearSnapHelper();
        linearSnapHelper.attachToRecyclerView(wheelviewNumber);

        // large offset so the wheel can scroll in both directions
        wheelviewNumber.scrollToPosition(number.indexOf(functionControl.getPicNumber()) + 300000);
        // The touch listener decides whether the wheel may be scrolled at all; see onTouch.
        wheelviewNumber.setOnItemSelectedListener(this);
        wheelviewNumber.setOnTouchListener(this);
        return viewDataBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings; the bound views must not be used after this.
        unbinder.unbind();
    }

    /**
     * One handler for all bound buttons, dispatched by view id. Delay, light and angle buttons
     * only store state or send one command, while rl_shooting and ll_stop_shoting drive the run.
     */
    @OnClick({R.id.cv_delay_1s, R.id.cv_delay_3s, R.id.cv_delay_5s, R.id.cv_delay_7s, R.id.cv_delay_9s,
            R.id.ll_light0, R.id.ll_light1, R.id.ll_light2, R.id.ll_light3, R.id.ll_light4, R.id.ll_light5,
            R.id.ll_back, R.id.ll_device, R.id.ll_auto_shot, R.id.tv_angle_90, R.id.tv_angle_180,
            R.id.ll_laser_calibration, R.id.rl_shooting, R.id.ll_stop_shoting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cv_delay_1s:
                functionControl.setDelayTime(1);
                break;
            case R.id.cv_delay_3s:
                functionControl.setDelayTime(3);
                break;
            case R.id.cv_delay_5s:
                functionControl.setDelayTime(5);
                break;
            case R.id.cv_delay_7s:
                functionControl.setDelayTime(7);
                break;
            case R.id.cv_delay_9s:
                functionControl.setDelayTime(9);
                break;
            case R.id.ll_light0:
                // Each tap moves that light one level up; see setLightStyle.
                setLightStyle(0);
                break;
            case R.id.ll_light1:
                setLightStyle(1);
                break;
            case R.id.ll_light2:
                setLightStyle(2);
                break;
            case R.id.ll_light3:
                setLightStyle(3);
                break;
            case R.id.ll_light4:
                setLightStyle(4);
                break;
            case R.id.ll_light5:
                setLightStyle(5);
                break;
            case R.id.ll_back:
                ((FragmentActivity) mContext).onBackPressed();
                break;
            case R.id.ll_device:
                startActivity(FragmentIntentBuilder.from(mContext, ContentActivity.class)
                        .setFragmentname(ManageDeviceFragment.class.getName())
                        .setAddToBackStack(false)
                        .setWithTransition(true)
                        .create());
                ((FragmentActivity) mContext).overridePendingTransition(R.anim.anim_activity_in, R.anim.anim_activity_out);
                break;
            case R.id.ll_auto_shot:
                // The toggle is kept even when offline, but the count derived for the new mode is
                // sent only while online.
                functionControl.setAutoShoot(!functionControl.isAutoShoot());
                if (functionControl.isDeviceOnline()) {
                    int picNumber;
                    if (functionControl.isAutoShoot()) {
                        picNumber = functionControl.getPicNumber();
                    } else {
                        picNumber = 360 / functionControl.getAngle();
                    }
                    deviceModel.setPicNumber(picNumber);
                }
                break;
            case R.id.tv_angle_90:
                setAngle(90);
                break;
            case R.id.tv_angle_180:
                setAngle(180);
                break;
            case R.id.ll_laser_calibration:
                if (functionControl.isDeviceOnline()) {
                    // The flag flips only if the device accepted the new laser state.
                    if (deviceModel.setlaser(!functionControl.isShotLineOn())) {
                        functionControl.setShotLineOn(!functionControl.isShotLineOn());
                    } else ToastUtil.INSTANCE.makeToast(mContext, "设置失败，请重试");
                } else ToastUtil.INSTANCE.makeToast(mContext, "设备已断开");
                break;
            case R.id.rl_shooting:
                if (functionControl.isAutoShoot()) {
                    // During a run, the same button toggles between pause and resume.
                    if (functionControl.isInTakePhotoMode()) {
                        if (functionControl.isPause()) {
                            setPause(false);
                        } else {
                            setPause(true);
                        }
                    } else {
                        // Starting a run: the count restarts at 1, the progress shows 1 of
                        // picNumber, and CONTINUE performs the first rotate. A bright-screen wake
                        // lock is also taken, which the next pause releases.
                        functionControl.setCurrentNumber(1);
                        functionControl.setInTakePhotoMode(true);
                        tvProgress.setText(String.format(progressFormat,
                                functionControl.getCurrentNumber(), functionControl.getPicNumber()));
                        deviceHandler.sendEmptyMessage(CONTINUE);
                        pManager = (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
                        mWakeLock = pManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE,
                                RemoteControlFragment.class.getName());
                        mWakeLock.acquire();
                    }
                } else {
                    // Manual mode sends one rotate with argument 1 after 500 ms, without entering
                    // a run.
                    handler.postDelayed(() -> deviceModel.rotate(1), 500);
                }
                break;
            case R.id.ll_stop_shoting:
                functionControl.setInTakePhotoMode(false);
                // A stopped run takes no further shot.
                if (stepThread != null)
                    stepThread.interrupt();
                // Pausing after the stop clears queued ROTATE messages and releases the wake lock.
                setPause(true);
                break;
        }
    }

    /**
     * Pauses or resumes an automatic run. Asking for the state already set returns at once, which
     * avoids releasing or acquiring the wake lock twice in a row.
     */
    private void setPause(boolean is) {
        if (is == functionControl.isPause()) {
            return;
        }
        if (is) {
            functionControl.setPause(true);
            // Drops queued ROTATE messages. A step already on stepThread or a pending timeout may
            // still post one, which deviceHandler ignores while paused.
            deviceHandler.removeMessages(ROTATE);
            deviceHandler.sendEmptyMessage(PAUSE);
            if (mWakeLock != null)
                mWakeLock.release();
        } else {
            functionControl.setPause(false);
            // A step still running on its thread sends the next ROTATE itself.
            if (stepThread == null || !stepThread.isAlive())
                deviceHandler.sendEmptyMessage(CONTINUE);
            mWakeLock.acquire();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen pauses any run and releases the wake lock; resuming takes another tap
        // on rl_shooting.
        setPause(true);
    }

    /**
     * Created with the looper of the thread that builds the fragment, so messages from stepThread
     * and the timeout reach rotate() and complete() one at a time on that thread.
     */
    Handler deviceHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case ROTATE:
                    if (!functionControl.isPause()) {
                        rotate();
                    }
                    break;
                case CONTINUE:
                    functionControl.setPause(false);
                    rotate();
                    break;
                case PAUSE:
                    functionControl.setPause(true);
                    break;
                case COMPLETE:
                    complete();
                    break;
                default:
                    break;
            }
            return false;
        }
    });

    /**
     * Sends the rotate for the current step. A refused command is retried at once by reposting
     * ROTATE. An accepted one arms TimeCount(300, 1000), whose finish reposts ROTATE unless a
     * reply cancels it. When offline it only shows a toast, so the loop stops there.
     */
    private void rotate() {
        if (functionControl.isDeviceOnline()) {
            if (!deviceModel.rotate(functionControl.getCurrentNumber())) {
                deviceHandler.sendEmptyMessage(ROTATE);
                Log.e("huangfei", "ROTATE : " + functionControl.getCurrentNumber());
            } else {
                timeCount = new TimeCount(300, 1000, new TimeCount.TimeCountListener() {
                    @Override
                    public void onFinish() {
                        deviceHandler.sendEmptyMessage(ROTATE);
                        if (timeCount != null) {
                            timeCount.cancel();
                            timeCount = null;
                        }
                    }
                });
                timeCount.start();
            }
        } else ToastUtil.INSTANCE.makeToast(mContext, "设备已断开");
    }

    /**
     * Ends a run: it leaves take-photo mode, and pausing also releases the wake lock.
     */
    private void complete() {
        ToastUtil.INSTANCE.makeToast(mContext, "拍摄完成", Toast.LENGTH_LONG);
        functionControl.setInTakePhotoMode(false);
        setPause(true);
    }

    /**
     * Raises a light by 20 and wraps at 120, so the levels cycle 0, 20, 40, 60, 80, 100, 0; e.g.
     * 100 becomes 120 % 120 = 0. Local state changes only if the device accepts the level.
     */
    private void setLightStyle(int lightId) {
        if (functionControl.isDeviceOnline()) {
            int number = (functionControl.getLights()[lightId] + 20) % 120;
            if (deviceModel.setLight(lightId, number)) {
                functionControl.setLightType(lightId);
                functionControl.setLight(lightId, number);
            } else ToastUtil.INSTANCE.makeToast(mContext, "设置失败，请重试");
        } else ToastUtil.INSTANCE.makeToast(mContext, "设备已断开");
    }

    /**
     * Only 90 and 180 are passed in, giving counts of 4 and 2; the angle is stored only after the
     * device accepts the count.
     */
    private void setAngle(int angle) {
        if (functionControl.isDeviceOnline()) {
            int picNumber = 360 / angle;
            if (deviceModel.setPicNumber(picNumber)) {
                functionControl.setAngle(angle);
            } else ToastUtil.INSTANCE.makeToast(mContext, "设置失败，请重试");
        } else ToastUtil.INSTANCE.makeToast(mContext, "设备已断开");
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (functionControl.isDeviceOnline()) {
            return !functionControl.isAutoShoot() || functionControl.isInTakePhotoMode();
        } else {
            ToastUtil.INSTANCE.makeToast(mContext, "设备已断开");
            return true;
        }
    }

    @Override
    public void onItemSelected(int position) {
        if (functionControl.isDeviceOnline()) {
            if (deviceModel.setPicNumber(number.get(position))) {
                functionControl.setPicNumber(number.get(position));
            } else {
                ToastUtil.INSTANCE.makeToast(mContext, "设置失败，请重试");
                wheelviewNumber.scrollToPosition(number.indexOf(functionControl.getPicNumber()) + 300000);
            }
        } else {
            ToastUtil.INSTANCE.makeToast(mContext, "设备已断开");
            wheelviewNumber.scrollToPosition(number.indexOf(functionControl.getPicNumber()) + 300000);
        }

    }

    /**
     * During a run this returns without starting anything; otherwise it opens HomeActivity with
     * the slide animation.
     */
    public void onBacakPressed() {
        if (!functionControl.isInTakePhotoMode()) {
            mContext.startActivity(new Intent(mContext, HomeActivity.class));
            ((Activity) mContext).overridePendingTransition(R.anim.anim_activity_in, R.anim.anim_activity_out);
        }
    }

}
