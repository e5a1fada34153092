/*
 * Shows the signed-in user's profile screen. It keeps a UserBean from UserViewModel bound into the
 * data-bound layout, stores two switch states as application preferences, and reports and clears
 * the cache. It also sends each tapped row to another screen. onCreate runs before onCreateView,
 * so user is already set when the layout is first bound; LiveData updates then rebind it while the
 * view exists. The device-management entry goes through PersonalFragmentPermissionsDispatcher,
 * which calls back into the annotated location methods here. onRequestPermissionsResult hands
 * permission results back to that dispatcher.
 */
package com.velsanex.pinit.view.fragment;

import android.Manifest;
import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.velsanex.pinit.PinitApplication;
import com.velsanex.pinit.R;
import com.velsanex.pinit.base.BaseActivity;
import com.velsanex.pinit.base.BaseFragment;
import com.velsanex.pinit.event.UploadStatusEvent;
import com.velsanex.pinit.model.data.entity.UserBean;
import com.velsanex.pinit.model.viewmodel.CategoryViewModel;
import com.velsanex.pinit.model.viewmodel.DeviceViewModel;
import com.velsanex.pinit.model.viewmodel.ProductViewModel;
import com.velsanex.pinit.model.viewmodel.UserViewModel;
import com.velsanex.pinit.service.UploadService;
import com.velsanex.pinit.utils.BrandUtils;
import com.velsanex.pinit.utils.DataCleanManager;
import com.velsanex.pinit.utils.FragmentIntentBuilder;
import com.velsanex.pinit.utils.NetWorkUtils;
import com.velsanex.pinit.utils.ServiceUtils;
import com.velsanex.pinit.utils.ToastUtil;
import com.velsanex.pinit.view.activity.ContentActivity;
import com.velsanex.pinit.view.activity.HomeActivity;
import com.velsanex.pinit.view.activity.LoginAndRegistActivity;
import com.velsanex.pinit.view.activity.SimpleScannerActivity;
import com.velsanex.pinit.widget.RecoveryDialog;
import com.velsanex.pinit.widget.SwitchView;
import com.tencent.bugly.beta.Beta;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.EventBus;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * The annotation marks the class whose annotated location methods
 * PersonalFragmentPermissionsDispatcher drives; the dispatcher calls them by name, so they must
 * stay package-visible.
 */
@RuntimePermissions
public class PersonalFragment extends BaseFragment {
    /**
     * These view fields are set by PersonalFragment_ViewBinding and set back to null on unbind, so
     * they are only usable between onCreateView and onDestroyView.
     */
    @BindView(R.id.switch_data)
    SwitchView switchData;
    @BindView(R.id.switch_push)
    SwitchView switchPush;
    @BindView(R.id.img_icon)
    ImageView imgIcon;
    @BindView(R.id.tv_cache)
    TextView tvCache;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Null until onCreateView runs, which is why the LiveData observer checks it before rebinding.
     */
    private ViewDataBinding dataBinding;

    /**
     * Latest known user; onResume and the cache-clean action read its id, so they depend on it
     * being non-null.
     */
    private UserBean user;

    /**
     * Request code given to startActivityForResult when the system permission settings screen is
     * opened.
     */
    private static final int CODE_REQUEST_LOCATION_PERMISSIONS = 1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The view model is scoped to this fragment, so later ViewModelProviders.of(this) lookups,
        // such as the one in logout, return this same instance.
        final UserViewModel userViewModel = ViewModelProviders.of(this).get(UserViewModel.class);
        user =  userViewModel.getUser();
        // The observer is tied to the fragment's lifecycle; a null emission is ignored, so the
        // last known user stays bound.
        userViewModel.getUserLiveData().observe(this, user -> {
            if (user == null)
                return;

            this.user = user;

            // An update can arrive before the view is created; executePendingBindings applies it
            // at once instead of on the next frame.
            if (dataBinding != null) {
                // binding variable id of the user
                dataBinding.setVariable(78, this.user);
                dataBinding.executePendingBindings();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cache size is computed off the main thread and posted back through handler. tvCache
        // is checked because unbind may have cleared it before the result arrives. Any exception,
        // for example when user is null, is only printed, and the label keeps its old text.
        new Thread(() -> {
            try {
                final String text = DataCleanManager.getAllCacheSize(mContext, user.getId());
                handler.post(() -> {
                    if (tvCache != null)
                        tvCache.setText(text);
                });
            }catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_personal, container, false);
        dataBinding.setVariable(78, user);
        // Binding must follow inflation, since the switch fields used just below stay null until
        // ButterKnife finds them in the root.
        unbinder = ButterKnife.bind(this, dataBinding.getRoot());
        // Both preferences default to true when they have never been stored.
        switchData.setOpened(PinitApplication.getBoolean("upload_use_data", true));
        switchPush.setOpened(PinitApplication.getBoolean("push_reminders", true));
        switchData.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                // The preference is written and applied first, then the switch is set to match and
                // the upload state is broadcast.
                PinitApplication.putBoolean("upload_use_data", true);
                PinitApplication.apply();
                view.setOpened(true);
                EventBus.getDefault().post(new UploadStatusEvent(UploadStatusEvent.Status.STATUS_RESUME));
            }

            @Override
            public void toggleToOff(SwitchView view) {
                PinitApplication.putBoolean("upload_use_data", false);
                PinitApplication.apply();
                view.setOpened(false);
                // Turning data upload off pauses uploads only on a mobile network; on any other
                // network type uploads are told to resume, so the switch limits only mobile-data
                // uploads.
                if ( getNetWorkStatus() == NetWorkUtils.NetWorkType.NETWORK_MOBILE) {
                    EventBus.getDefault().post(new UploadStatusEvent(UploadStatusEvent.Status.STATUS_PAUSE));
                } else {
                    EventBus.getDefault().post(new UploadStatusEvent(UploadStatusEvent.Status.STATUS_RESUME));
                }
            }
        });
        switchPush.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                PinitApplication.putBoolean("push_reminders", true);
                PinitApplication.apply();
                view.setOpened(true);
                // Turning reminders on triggers Beta.checkUpgrade with both flags false.
                Beta.checkUpgrade(false, false);
            }

            @Override
            public void toggleToOff(SwitchView view) {
                PinitApplication.putBoolean("push_reminders", false);
                PinitApplication.apply();
                view.setOpened(false);
            }
        });
        return dataBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the view fields are null, which the posted cache-size update relies on.
        unbinder.unbind();
    }

    @OnClick({R.id.img_icon, R.id.tv_edit, R.id.img_scan, R.id.rl_account_settings,
            R.id.rl_device_manage, R.id.rl_clean_cache, R.id.rl_about_pinit, R.id.tv_logout})
    public void onViewClicked(View view) {
        // The icon and the edit label open the same profile editor.
        switch (view.getId()) {
            case R.id.img_icon:
            case R.id.tv_edit:
                // ContentActivity hosts the fragment named by class name;
                // overridePendingTransition right after startActivity applies the custom animation
                // to this launch. The casts require the host to be a FragmentActivity.
                startActivity(FragmentIntentBuilder.from(mContext, ContentActivity.class).setFragmentname(EditPersonalInfoFragment.class.getName()).setAddToBackStack(false).setWithTransition(true).create());
                ((FragmentActivity)mContext).overridePendingTransition(R.anim.anim_activity_in, R.anim.anim_activity_out);
                break;
            case R.id.img_scan:
                startActivity(new Intent(mContext, SimpleScannerActivity.class));
                break;
            case R.id.rl_account_settings:
                startActivity(FragmentIntentBuilder.from(mContext, ContentActivity.class).setFragmentname(AccountSettingsFragment.class.getName()).setAddToBackStack(false).setWithTransition(true).create());
                ((FragmentActivity)mContext).overridePendingTransition(R.anim.anim_activity_in, R.anim.anim_activity_out);
                break;
            case R.id.rl_device_manage:
                // Goes through the dispatcher instead of calling showDevice, so that location
                // permission is checked or requested first.
                PersonalFragmentPermissionsDispatcher.showDeviceWithPermissionCheck(this);
                break;
            case R.id.rl_clean_cache:
                new RecoveryDialog().
                        setOnClickListener(v -> {
                            // Cancel does nothing in the listener; only confirm acts.
                            switch (v.getId()) {
                                case R.id.tv_cancel_dialog:
                                    break;
                                case R.id.tv_confirm:
                                    // Clearing is refused with a toast while the HomeActivity
                                    // upload binder reports an upload in progress. A null binder
                                    // lets clearing go ahead. This path casts mContext to
                                    // HomeActivity, so it requires that host.
                                    if (((HomeActivity)mContext).getUploadServiceBinder() != null
                                            && !((HomeActivity)mContext).getUploadServiceBinder().isUploadDone()) {
                                        ToastUtil.INSTANCE.makeToast(mContext, "为了避免发送错误，请耐心等待产品上传完成后再执行清除操作");
                                    } else {
                                        // Deletion runs on a background thread, and the label is
                                        // set to "0 KB" right away without waiting for it to
                                        // finish.
                                        new Thread(() -> DataCleanManager.cleanAllCacheSize(mContext, user.getId())).start();
                                        tvCache.setText("0 KB");
                                    }
                                    break;
                            }
                        }).setTip(getResources().getString(R.string.tips_clean_cache)).
                        show(((FragmentActivity)mContext).getSupportFragmentManager(), RecoveryDialog.class.getName());
                break;
            case R.id.tv_logout:
                // Session and device-setting keys are removed in one batch, then applied once.
                PinitApplication.remove("sessionID");
                PinitApplication.remove("pic_number");
                PinitApplication.remove("brightness");
                PinitApplication.remove("colortemp");
                PinitApplication.remove("light_type");
                PinitApplication.remove("delay_time");
                PinitApplication.apply();
                // These view models come from this fragment's scope; the first is told to log out
                // and the other three drop their data.
                ViewModelProviders.of(this).get(UserViewModel.class).logout(null);
                ViewModelProviders.of(this).get(ProductViewModel.class).clear();
                ViewModelProviders.of(this).get(CategoryViewModel.class).clear();
                ViewModelProviders.of(this).get(DeviceViewModel.class).clear();
                // Revokes stored authorization for two social platforms before leaving.
                UMShareAPI.get(mContext).deleteOauth((Activity) mContext, SHARE_MEDIA.WEIXIN, null);
                UMShareAPI.get(mContext).deleteOauth((Activity) mContext, SHARE_MEDIA.QQ, null);

                // The upload service is stopped only when ServiceUtils reports it running.
                if (ServiceUtils.isServiceRunning(mContext))
                    mContext.stopService(new Intent(mContext, UploadService.class));

                // The login activity starts first, then the host is finished, so Back from the
                // login screen cannot return to this signed-in screen.
                startActivity(FragmentIntentBuilder.from(mContext, LoginAndRegistActivity.class).setFragmentname(LoginFragment.class.getName()).setAddToBackStack(false).setWithTransition(true).create());
                ((BaseActivity) mContext).finish();
                ((FragmentActivity)mContext).overridePendingTransition(R.anim.anim_activity_in, R.anim.anim_activity_out);
                break;
        }
    }

    /**
     * The dispatcher calls this only once location permission is held or has just been granted.
     */
    @NeedsPermission({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    void showDevice() {
        startActivity(FragmentIntentBuilder.from(mContext, ContentActivity.class).setFragmentname(ManageDeviceFragment.class.getName()).setAddToBackStack(false).setWithTransition(true).create());
        ((FragmentActivity)mContext).overridePendingTransition(R.anim.anim_activity_in, R.anim.anim_activity_out);
    }

    /**
     * Allow leads to request.proceed, which asks the system again; Deny leads to request.cancel,
     * which ends in showDeniedForDevice.
     */
    @OnShowRationale({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    void showRationaleForDevice(final PermissionRequest request) {
        new AlertDialog.Builder(mContext)
                .setMessage(R.string.permission_location_rationale)
                .setPositiveButton(R.string.button_allow, (dialogInterface, i) -> request.proceed())
                .setNegativeButton(R.string.button_deny, (dialogInterface, i) -> request.cancel())
                .show();
    }
    /**
     * Reached when the user denies the request and the system would still allow asking again.
     */
    @OnPermissionDenied({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    void showDeniedForDevice() {
        ToastUtil.INSTANCE.makeToast(mContext, "权限被拒绝", 1);
    }

    /**
     * Reached when the system will no longer prompt; a toast is shown, then a dialog whose
     * positive button opens the settings screen via settingPermissionActivity.
     */
    @OnNeverAskAgain({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    void showNeverAskForDevice() {
        ToastUtil.INSTANCE.makeToast(mContext, "权限被拒绝", 1);

        final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("获取权限");
        builder.setMessage("我们需要获取相关权限，用于搜索设备；否则，你将无法正常使用本应用\n" +
                "设置路径：设置->应用->拼易全拍->权限");
        builder.setNegativeButton("取消", (dialog, which) -> builder.create().dismiss());
        builder.setPositiveButton("去设置", (dialog, which) -> settingPermissionActivity((Activity) mContext));
        builder.show();
    }

    /**
     * Opens a screen where the user can grant permissions by hand. When BrandUtils reports the OS
     * as "sys_miui" and the vendor editor resolves, that editor opens; otherwise the standard
     * app-details screen opens.
     */
    public static void settingPermissionActivity(Activity context) {
        if (TextUtils.equals(BrandUtils.getSystemInfo().getOs(), "sys_miui")){ // MIUI # A special treatment for miui phone.
            Intent localIntent = new Intent("miui.intent.action.APP_PERM_EDITOR");
            localIntent.putExtra("extra_pkgname", context.getPackageName());
            // Starting only when at least one activity resolves avoids ActivityNotFoundException
            // on systems without this editor; otherwise execution falls through to the standard
            // screen.
            if (context.getPackageManager().queryIntentActivities(localIntent, PackageManager.MATCH_DEFAULT_ONLY).size()>0){
                    context.startActivityForResult(localIntent,CODE_REQUEST_LOCATION_PERMISSIONS);
                    return;
            }
        }
        // 应用信息页
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A "package" URI carrying this app's name selects which app's details page is shown.
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivityForResult(intent,CODE_REQUEST_LOCATION_PERMISSIONS);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dispatcher acts only on its own request code and ignores any other.
        PersonalFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
