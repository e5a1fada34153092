/*
 * Shows a list of Bluetooth devices held by a DeviceViewModel, lets the user search for, connect
 * to or inspect a device, and then opens a camera or remote-control screen depending on the
 * display_type argument. onCreate reads the argument, gets the view model and observes its device
 * list, diffing each non-empty update into the adapter that onCreateView builds over the same
 * list. Discovery and the camera screen are reached only through
 * ManageDeviceFragmentPermissionsDispatcher, which calls the annotated methods back once location
 * or camera and storage permissions are settled; onRequestPermissionsResult must forward results
 * to it for that to happen. A shared handler runs the delayed discovery check after resume and the
 * 10-second stop of the loading spinner.
 */
package com.velsanex.pinit.view.fragment;

import android.Manifest;
import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.ybq.android.spinkit.SpinKitView;
import com.velsanex.pinit.R;
import com.velsanex.pinit.base.BaseActivity;
import com.velsanex.pinit.base.BaseAdapter;
import com.velsanex.pinit.base.BaseFragment;
import com.velsanex.pinit.model.data.entity.DeviceBean;
import com.velsanex.pinit.model.viewmodel.DeviceViewModel;
import com.velsanex.pinit.utils.BrandUtils;
import com.velsanex.pinit.utils.FragmentIntentBuilder;
import com.velsanex.pinit.utils.ToastUtil;
import com.velsanex.pinit.utils.diffutil.DeviceDiffCallBack;
import com.velsanex.pinit.view.activity.CameraActivity;
import com.velsanex.pinit.view.adapter.DeviceAdapter;

import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class ManageDeviceFragment extends BaseFragment implements BaseAdapter.OnItemClickListener {
    /**
     * Set by ButterKnife in onCreateView and used in onDestroyView, which sets the bound view
     * fields back to null.
     */
    Unbinder unbinder;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Built in onCreateView, so it is null before the view exists and the LiveData observer then
     * skips the adapter update.
     */
    private DeviceAdapter deviceAdapter;
    private DeviceViewModel deviceModel;
    @BindView(R.id.tv_no_device)
    TextView tvNoDevice;
    @BindView(R.id.loading)
    SpinKitView loading;
    @BindView(R.id.tv_no_device_mode)
    TextView tvNoDeviceMode;
    /**
     * Snapshot of the devices the adapter shows: it starts as the view model's list and is
     * replaced by a fresh copy on each non-empty emission, so it serves as the old list for the
     * next diff.
     */
    private List<DeviceBean> deviceBeanList;
    /**
     * Result of prepareBluetooth, refreshed in onCreate and on every startDiscovery call; it
     * decides whether the resume task may start discovery by itself.
     */
    private boolean isSupportBluetooth = false;
    /**
     * Values for the display_type argument: NORMAL only connects, REMOTE_CONTROL opens the
     * remote-control screen after a connection, CAMERA opens the camera screen and shows the
     * tv_no_device_mode shortcut.
     */
    public static final int DISPLAY_TYEP_NORMAL = 0;
    public static final int DISPLAY_TYEP_REMOTE_CONTROL = 1;
    public static final int DISPLAY_TYEP_CAMERA = 2;
    private int displayType = DISPLAY_TYEP_NORMAL;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key falls back to NORMAL, as does a missing arguments bundle through the
            // field's default.
            displayType = bundle.getInt("display_type", DISPLAY_TYEP_NORMAL);
        }
        // Scoped to this fragment, so the same view model instance is returned across
        // configuration changes of this fragment.
        deviceModel = ViewModelProviders.of(this).get(DeviceViewModel.class);
        deviceBeanList = deviceModel.getDeviceList();
        // Tied to the fragment's lifecycle; a null or empty emission leaves the adapter untouched
        // and only shows the empty-state text.
        deviceModel.getDeviceLiveData().observe(this, deviceList -> {
            if (deviceList != null && !deviceList.isEmpty()) {
                if (deviceAdapter != null) {
                    // Move detection is off, so a reordered device shows up as a removal plus an
                    // insertion rather than a move.
                    DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DeviceDiffCallBack(deviceList, deviceBeanList), false);
                    diffResult.dispatchUpdatesTo(deviceAdapter);
                    // A new ArrayList is used so that later changes to the view model's list
                    // cannot alter the snapshot the next diff compares against.
                    deviceBeanList = new ArrayList<>(deviceList);
                    deviceAdapter.setDeviceList(deviceBeanList);
                    Bundle needBindDataBundle = new Bundle();
                    needBindDataBundle.putBoolean("needBind", true);
                    deviceAdapter.notifyItemRangeChanged(0, deviceBeanList.size(), needBindDataBundle);
                    deviceAdapter.notifyDataSetChanged();
                }
                // The null checks cover emissions arriving after onDestroyView, when unbind has
                // cleared the view fields while the observer is still active.
                if (tvNoDevice != null) {
                    tvNoDevice.setVisibility(View.INVISIBLE);
                }
            } else {
                if (tvNoDevice != null) {
                    tvNoDevice.setVisibility(View.VISIBLE);
                }
            }
        });
        // Checked once here so the resume task knows whether automatic discovery may run.
        isSupportBluetooth = deviceModel.prepareBluetooth();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_device_manage, container, false);
        // Binding must come before any view field is touched below; the Unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        if (displayType != DISPLAY_TYEP_CAMERA) {
            tvNoDeviceMode.setVisibility(View.GONE);
        } else {
            tvNoDeviceMode.setVisibility(View.VISIBLE);
        }
        // Initial empty-state text comes from the onCreate snapshot; later changes arrive through
        // the observer.
        if (deviceBeanList.isEmpty()) {
            tvNoDevice.setVisibility(View.VISIBLE);
        } else {
            tvNoDevice.setVisibility(View.INVISIBLE);
        }
        // A new adapter is made on each view creation, sharing the snapshot list, and the observer
        // diffs into whichever adapter is current.
        deviceAdapter = new DeviceAdapter();
        deviceAdapter.setDeviceList(deviceBeanList);
        deviceAdapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(deviceAdapter);
        return view;
    }

    // Runs 500 ms after resume, unless the page pauses first. Discovery starts on its own only
    // when no device is known and Bluetooth was reported available.
    private final Runnable showDevicesOrDiscover = () -> {
        if (deviceBeanList.isEmpty()) {
            tvNoDevice.setVisibility(View.VISIBLE);
            if (isSupportBluetooth) {
                ManageDeviceFragmentPermissionsDispatcher.startDiscoveryWithPermissionCheck(this);
            }
        } else {
            tvNoDevice.setVisibility(View.INVISIBLE);
        }
    };

    /**
     * Kept in a field so the same instance can be removed before reposting, which leaves at most
     * one pending 10-second stop.
     */
    private final Runnable stopLoadingTask = this::stopLoading;

    @Override
    public void onResume() {
        super.onResume();
        handler.postDelayed(showDevicesOrDiscover, 500);
    }

    @Override
    public void onPause() {
        // Removing the pending task and stopping discovery here means no search continues while
        // the page is not in front.
        handler.removeCallbacks(showDevicesOrDiscover);
        this.stopLoading();
        super.onPause();
    }

    /**
     * The spinner's visibility doubles as the discovery-running flag: only a visible spinner
     * causes cancelDiscovery and hiding, so later calls do nothing; the null check covers a timer
     * firing after unbind.
     */
    private void stopLoading() {
        if (loading != null && loading.getVisibility() == View.VISIBLE) {
            deviceModel.cancleDiscovery();
            loading.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, bound view fields are null, so any later callback must check them.
        unbinder.unbind();
    }


    @OnClick({R.id.ll_back, R.id.ll_refresh, R.id.tv_no_device_mode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                ((FragmentActivity) mContext).onBackPressed();
                break;
            case R.id.ll_refresh:
                // Goes through the dispatcher, so startDiscovery itself runs only once both
                // location permissions are held; otherwise a rationale or system request comes
                // first.
                ManageDeviceFragmentPermissionsDispatcher.startDiscoveryWithPermissionCheck(this);
                break;
            case R.id.tv_no_device_mode:
                // Discovery is stopped and any current connection is dropped before camera
                // permissions are requested; getConnectedDevice is read once for the check and
                // again for the disconnect.
                deviceModel.cancleDiscovery();
                if (deviceModel.getConnectedDevice() != null) {
                    deviceModel.disconnectDevice(deviceModel.getConnectedDevice());
                }
                deviceModel.setDeviceStatus(2);
                ManageDeviceFragmentPermissionsDispatcher.showCameraWithPermissionCheck(this);
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        switch (view.getId()) {
            case R.id.cl_item:
                // Navigation waits for status 0 from the view model. The observer is registered
                // before connectDevice so it sees the resulting status. The NORMAL type only
                // connects. An earlier tap's observer is dropped so one connect navigates once.
                deviceModel.getStatusLiveData().removeObservers(this);
                deviceModel.getStatusLiveData().observe(this, integer -> {
                    if (integer == 0) {
                        switch (displayType) {
                            case DISPLAY_TYEP_NORMAL:
                                break;
                            case DISPLAY_TYEP_REMOTE_CONTROL:
                                // Waits 200 ms, then opens RemoteControlFragment inside
                                // CameraActivity; unlike the camera path, this activity is not
                                // finished.
                                handler.postDelayed(() -> {
                                    startActivity(FragmentIntentBuilder.from(mContext, CameraActivity.class)
                                            .setFragmentname(RemoteControlFragment.class.getName())
                                            .setAddToBackStack(false)
                                            .create());
                                    ((FragmentActivity) mContext).overridePendingTransition(R.anim.anim_activity_in, R.anim.anim_activity_out);
                                }, 200);
                                break;
                            case DISPLAY_TYEP_CAMERA:
                                // Once permissions are granted, showCamera finishes the host
                                // activity.
                                ManageDeviceFragmentPermissionsDispatcher.showCameraWithPermissionCheck(this);
                                break;
                        }
                    }
                });
                // position indexes deviceBeanList, so it must match the order the adapter shows
                // for the tapped device to be the one connected.
                deviceModel.connectDevice(deviceBeanList.get(position));
                break;
            case R.id.img_device_detail:
                Bundle bundle = new Bundle();
                // The tapped DeviceBean travels to DeviceDetailFragment as the "device"
                // parcelable.
                bundle.putParcelable("device", deviceBeanList.get(position));
                ((BaseActivity) mContext).switchToFragment(DeviceDetailFragment.class.getName(), bundle, true, true);
                break;
        }
    }

    @NeedsPermission({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    void startDiscovery() {
        // Bluetooth readiness is read again on every attempt, so turning Bluetooth on after
        // onCreate is noticed without reopening the page.
        isSupportBluetooth = deviceModel.prepareBluetooth();
        if (!isSupportBluetooth) {
            ToastUtil.INSTANCE.makeToast(mContext, "请先打开蓝牙开关");
        } else if (loading.getVisibility() == View.INVISIBLE) {
            loading.setVisibility(View.VISIBLE);
            deviceModel.startDiscovery();
            // Removing before posting keeps a single timer, so discovery stops 10000 ms after the
            // latest start rather than the first.
            handler.removeCallbacks(stopLoadingTask);
            handler.postDelayed(stopLoadingTask, 10000);
        }
    }

    @OnShowRationale({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    void showRationaleForDevice(final PermissionRequest request) {
        // Allow continues to the system request through request.proceed; deny reaches
        // showDeniedForDevice through request.cancel.
        new AlertDialog.Builder(mContext)
                .setMessage(R.string.permission_camera_rationale)
                .setPositiveButton(R.string.button_allow, (dialog, button) -> request.proceed())
                .setNegativeButton(R.string.button_deny, (dialog, button) -> request.cancel())
                .show();
    }

    @OnPermissionDenied({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    void showDeniedForDevice() {
        // Only a toast; discovery is not started.
        ToastUtil.INSTANCE.makeToast(mContext, "权限被拒绝", Toast.LENGTH_LONG);
    }

    @OnNeverAskAgain({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    void showNeverAskForDevice() {
        // Reached once the system no longer shows its prompt for these permissions; the dialog's
        // positive button opens the app's settings page through settingPermissionActivity.
        ToastUtil.INSTANCE.makeToast(mContext, "权限被拒绝", Toast.LENGTH_LONG);
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("获取权限");
        builder.setMessage("我们需要获取相关权限，用于搜索设备；否则，你将无法正常使用本应用\n" + "设置路径：设置->应用->拼易全拍->权限");
        builder.setNegativeButton("取消", (dialog, which) -> builder.create().dismiss());
        builder.setPositiveButton("去设置", (dialogInterface, i) -> settingPermissionActivity((Activity) mContext));
        builder.show();
    }

    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showCamera() {
        startActivity(FragmentIntentBuilder.from(mContext, CameraActivity.class)
                .setFragmentname(CameraFragment.class.getName())
                .setAddToBackStack(false)
                .create());
        ((FragmentActivity) mContext).finish();
        ((FragmentActivity) mContext).overridePendingTransition(R.anim.anim_activity_in, R.anim.anim_activity_out);
    }

    @OnShowRationale({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showRationaleForCamera(final PermissionRequest request) {
        // Same flow as the location rationale: proceed issues the system request, cancel reaches
        // showDeniedForCamera.
        new AlertDialog.Builder(mContext)
                .setMessage(R.string.permission_camera_rationale)
                .setPositiveButton(R.string.button_allow, (dialog, button) -> request.proceed())
                .setNegativeButton(R.string.button_deny, (dialog, button) -> request.cancel())
                .show();
    }

    @OnPermissionDenied({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showDeniedForCamera() {
        Toast.makeText(mContext, R.string.permission_camera_denied, Toast.LENGTH_SHORT).show();
    }

    @OnNeverAskAgain({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showNeverAskForCamera() {
        // Same pattern as showNeverAskForDevice, with the camera denial message and a dialog text
        // about taking photos.
        Toast.makeText(mContext, R.string.permission_camera_denied, Toast.LENGTH_SHORT).show();
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("获取权限");
        builder.setMessage("我们需要获取相关权限，用于拍照；否则，你将无法正常使用本应用\n" + "设置路径：设置->应用->拼易全拍->权限");
        builder.setNegativeButton("取消", (dialog, which) -> builder.create().dismiss());
        builder.setPositiveButton("去设置", (dialogInterface, i) -> settingPermissionActivity((Activity) mContext));
        builder.show();
    }

    /**
     * On a system that BrandUtils reports as sys_miui, the MIUI permission editor for this package
     * is tried first; in every other case the standard app-details settings page opens. Either way
     * the screen is started for result with request code 1.
     */
    public static void settingPermissionActivity(Activity activity) {
        String rom = BrandUtils.getSystemInfo().getOs();
        Intent intent = null;
        if (TextUtils.equals(rom, "sys_miui")) {
            intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
            intent.putExtra("extra_pkgname", activity.getPackageName());
            PackageManager packageManager = activity.getPackageManager();
            List localList = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            // An empty result means no activity handles the editor action; intent is reset to null
            // so the fallback below runs.
            if (localList.size() > 0) {
                activity.startActivityForResult(intent, 1);
            } else {
                intent = null;
            }
        }

        // Fall back to the standard app details screen when the MIUI editor is unavailable
        if (intent == null) {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
            intent.setData(uri);
            activity.startActivityForResult(intent, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding is required: without it the dispatcher never maps request codes 3 and 4 back
        // to showCamera, startDiscovery or their denial handlers.
        ManageDeviceFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
