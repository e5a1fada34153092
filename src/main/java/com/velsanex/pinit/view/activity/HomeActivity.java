/*
 * Runs the main screen: a two-page ViewPager (home and personal) with a bottom tab bar, a pop-up
 * shooting menu, an edit-mode management bar, and an upload-progress badge fed by a bound
 * UploadService. onCreate sets up the ViewModels, the data binding and the pager, then deletes
 * status-0 tasks off the main thread and offers to resume tasks left in status 3. onResume binds
 * the service only if it is already running, and onPause unbinds it; network type arrives as
 * sticky EventBus events between onStart and onStop. Clicks reach onViewClicked, which toggles the
 * menu through performPopAnim, opens product or category dialogs aimed at HomeFragment, or goes
 * through recoveryOtherStatus to a pending task, device management or the permission-checked
 * camera. performAnim swaps the normal and edit-mode bars, choosing the direction from
 * HomeFragmentFunctionControl.isEditMode().
 */
package com.velsanex.pinit.view.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Service;
import android.arch.lifecycle.ViewModelProviders;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcelable;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velsanex.pinit.PinitApplication;
import com.velsanex.pinit.R;
import com.velsanex.pinit.base.BaseActivity;
import com.velsanex.pinit.event.NetWorkChangeEvent;
import com.velsanex.pinit.model.data.entity.TaskBean;
import com.velsanex.pinit.model.viewmodel.DeviceViewModel;
import com.velsanex.pinit.model.viewmodel.TaskViewModel;
import com.velsanex.pinit.model.viewmodel.UserViewModel;
import com.velsanex.pinit.presenter.HomeFragmentFunctionControl;
import com.velsanex.pinit.service.UploadService;
import com.velsanex.pinit.utils.BrandUtils;
import com.velsanex.pinit.utils.FileUtil;
import com.velsanex.pinit.utils.FragmentIntentBuilder;
import com.velsanex.pinit.utils.NetWorkUtils;
import com.velsanex.pinit.utils.ServiceUtils;
import com.velsanex.pinit.view.fragment.AddProductToCategoryFragment;
import com.velsanex.pinit.view.fragment.CameraFragment;
import com.velsanex.pinit.view.fragment.HomeFragment;
import com.velsanex.pinit.view.fragment.ManageDeviceFragment;
import com.velsanex.pinit.view.fragment.PersonalFragment;
import com.velsanex.pinit.view.fragment.PreViewFragment;
import com.velsanex.pinit.view.fragment.ReleaseFragment;
import com.velsanex.pinit.view.fragment.RemoteControlFragment;
import com.velsanex.pinit.view.fragment.TransferListFragment;
import com.velsanex.pinit.widget.CategoryFunctionDialog;
import com.velsanex.pinit.widget.CircleProgressBar;
import com.velsanex.pinit.widget.KeyBoardConstraintLayout;
import com.velsanex.pinit.widget.ProductFunctionDialog;
import com.velsanex.pinit.widget.RecoveryDialog;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * PermissionsDispatcher generates HomeActivityPermissionsDispatcher from this annotation and the
 * permission-annotated methods below; showCameraWithPermissionCheck and onRequestPermissionsResult
 * go through that class.
 */
@RuntimePermissions
public class HomeActivity extends BaseActivity {

    @BindView(R.id.view_full)
    View viewFull;
    @BindView(R.id.keylayout)
    KeyBoardConstraintLayout keylayout;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.cl_bottom)
    ConstraintLayout clBottom;
    /**
     * Kept equal to the pager's current page in onCreate, onPageSelected and the tab clicks, and
     * handed to the layout as a binding variable so the tab bar can reflect the page.
     */
    public ObservableInt mCurrentItem; //0:home 1:personal
    /**
     * -1 means the full top-bar height has not been measured yet; performAnim captures it on its
     * first call, when the fragment's views have been laid out.
     */
    private int height = -1;
    /**
     * Full top-bar height minus the edit-mode top-bar height; performAnim divides by it to turn
     * the animated height into an alpha fraction.
     */
    private int height_difference;
    /**
     * True while the pop menu is open; only performPopAnim's end callback flips it, so it always
     * describes the last finished state.
     */
    private boolean isMenuPop;
    private HomeFragment homeFragment;
    private PersonalFragment personalFragment;
    private ProductFunctionDialog productFunctionDialog;
    private CategoryFunctionDialog categoryFunctionDialog;
    /**
     * Shared by the layout binding, the dialogs' delete counts and performAnim's edit-mode check;
     * the getter below creates it on demand if it is still null.
     */
    private HomeFragmentFunctionControl homeFragmentFunctionControl;
    @BindView(R.id.cl_manage_bottom)
    ConstraintLayout clManageBottom;
    @BindView(R.id.tv_percent)
    TextView tvPercent;
    @BindView(R.id.cp_percent)
    CircleProgressBar cpPercent;
    @BindView(R.id.cl_percent)
    ConstraintLayout clPercent;
    @BindView(R.id.cl_pop)
    ConstraintLayout clPop;
    private TaskViewModel taskViewModel;
    private DeviceViewModel deviceModel;
    /**
     * True for the 300 ms of a pop-menu animation; the click cases return early while it is set,
     * so a second toggle cannot start halfway through.
     */
    private boolean isAnimationRuning;
    private String uid;
    /**
     * Pixel sizes read from dimension resources in onCreate; they set the start and end values of
     * both animations.
     */
    private int dp5;
    private int dp60;
    private int dp70;
    private int dp100;
    /**
     * Request code for the settings screens launched by settingPermissionActivity;
     * onActivityResult does not check it and only forwards results to the share SDK.
     */
    public static final int CODE_REQUEST_CAMERA_PERMISSIONS = 1;

    /**
     * Main-looper handler; the progress observer posts badge updates through it and uses it to
     * hide the badge after a delay.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    public UploadService.UploadBinder getUploadServiceBinder() {
        return uploadServiceBinder;
    }

    /**
     * Set in onServiceConnected and null until the first connection, so callers of
     * getUploadServiceBinder must allow for null.
     */
    public UploadService.UploadBinder uploadServiceBinder;
    /**
     * Stays NETWORK_NO until a sticky NetWorkChangeEvent is delivered.
     */
    private NetWorkUtils.NetWorkType netWorkStatus = NetWorkUtils.NetWorkType.NETWORK_NO;

    boolean isBinded = false;

    /**
     * One connection object is reused for every bind and unbind, so unbindService in onPause
     * matches the bindService made in onResume.
     */
    ServiceConnection conn = new ServiceConnection() {

        @SuppressLint("SetTextI18n")
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //绑定成功后取得UploadService提供的接口
            uploadServiceBinder = ((UploadService.UploadBinder) service);
            // With the "upload_use_data" preference off (default on), uploads pause only when the
            // current network is mobile; with it on they always resume. Because binding starts in
            // onResume, after onStart has registered for the sticky event, netWorkStatus already
            // holds the last posted network type, if any was posted.
            if (!PinitApplication.getBoolean("upload_use_data", true)) {
                if (getNetWorkStatus() == NetWorkUtils.NetWorkType.NETWORK_MOBILE)
                    uploadServiceBinder.pause();
            } else {
                uploadServiceBinder.resume();
            }
            isBinded = true;
            // Observed with this activity as lifecycle owner. A value of -1 closes the badge: if
            // progress was above 0 it first shows 100% and hides the badge 500 ms later, otherwise
            // it hides at once. Any other value n shows the badge with n, so 42 sets the ring to
            // 42 and the text to "42%".
            uploadServiceBinder.getTaskPercentData().observe(HomeActivity.this, integer -> {
                if (integer == -1) {
                    if (cpPercent.getProgress() > 0) {
                        handler.post(() -> {
                            cpPercent.setProgress(100);
                            tvPercent.setText("100%");
                        });
                        handler.postDelayed(() -> clPercent.setVisibility(View.INVISIBLE), 500);
                    } else {
                        handler.post(() -> clPercent.setVisibility(View.INVISIBLE));
                    }
                } else {
                    handler.post(() -> {
                        clPercent.setVisibility(View.VISIBLE);
                        cpPercent.setProgress(integer);
                        tvPercent.setText(integer + "%");
                    });
                }
            });


        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    /**
     * Same name as Context.bindService but with no parameters. It binds only when ServiceUtils
     * reports the upload service running, so with no active upload the badge is hidden instead.
     * isBinded takes bindService's boolean result.
     */
    public void bindService() {
        if (ServiceUtils.isServiceRunning(HomeActivity.this)) {
            //绑定UploadService服务
            Intent bindIntent = new Intent(HomeActivity.this, UploadService.class);
            // BIND_AUTO_CREATE keeps the service alive for as long as this binding exists.
            isBinded = bindService(bindIntent, conn, Service.BIND_AUTO_CREATE);
        } else {
            clPercent.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        bindService();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with unregister in onStop. Registering delivers the last sticky
        // NetWorkChangeEvent right away, so netWorkStatus is current before onResume binds the
        // service.
        EventBus.getDefault().register(this);
    }

    /**
     * Sticky and delivered on the main thread, so the field is written and read on the UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onNetWorkChanged(NetWorkChangeEvent event) {
        netWorkStatus = event.getmNetWorkType();
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    public NetWorkUtils.NetWorkType getNetWorkStatus() {
        return netWorkStatus;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // isBinded is set once bindService succeeds, so this unbinds any binding made in
        // onResume, even before or after a connection.
        if (isBinded) {
            unbindService(conn);
            isBinded = false;
        }
    }

    @SuppressLint("ResourceType")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the layout is inflated because it is passed to the binding as a variable
        // further down.
        mCurrentItem = new ObservableInt();
        setStatusBarColor(R.color.colorStatusColor);
        taskViewModel = ViewModelProviders.of(this).get(TaskViewModel.class);
        deviceModel = ViewModelProviders.of(this).get(DeviceViewModel.class);
        // The user id scopes both task queries, in recoveryUpload here and in recoveryOtherStatus
        // on shoot clicks.
        uid = ViewModelProviders.of(this).get(UserViewModel.class).getUser().getId();
        // Inflation must happen before ButterKnife.bind, because the @BindView fields are looked
        // up in this content view.
        ViewDataBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_home);
        ButterKnife.bind(this);
        setMoveTaskToBack(true);
        dp5 = getResources().getDimensionPixelSize(R.dimen.xh_5_dp);
        dp60 = getResources().getDimensionPixelSize(R.dimen.xh_60_dp);
        dp70 = getResources().getDimensionPixelSize(R.dimen.xh_70_dp);
        dp100 = getResources().getDimensionPixelSize(R.dimen.xh_100_dp);
        homeFragmentFunctionControl = new HomeFragmentFunctionControl(this);
        // data binding variable ids from the generated BR class
        binding.setVariable(1, homeFragmentFunctionControl);
        binding.setVariable(79, mCurrentItem);
        // Each fragment is created once here and returned by the adapter, so the fields point to
        // the same instances the pager shows, as long as the pager asks the adapter for them.
        homeFragment = new HomeFragment();
        personalFragment = new PersonalFragment();
        isMenuPop = false;
        isAnimationRuning = false;
        vpContent.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Position 0 is home; any other position, and getCount allows only 1, is personal.
                return position == 0 ? homeFragment : personalFragment;
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
        // Sets the initial value, because onPageSelected does not fire for the page shown first.
        mCurrentItem.set(vpContent.getCurrentItem());
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mCurrentItem.set(vpContent.getCurrentItem());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Runs once per creation, so the cleanup and the resume prompt come up each time the
        // activity is created.
        recoveryUpload(uid);

        // Hides the management bottom bar while the soft keyboard is shown and shows it again when
        // the keyboard closes.
        keylayout.setKeyboardListener((isActive, keyboardHeight) -> {
            if (isActive) {
                clManageBottom.setVisibility(View.GONE);
            } else {
                clManageBottom.setVisibility(View.VISIBLE);
            }
        });
        // The full-screen overlay starts out not clickable, matching the closed menu;
        // performPopAnim switches it on and off.
        viewFull.setClickable(isMenuPop);
    }


    /**
     * Animates the top and bottom bars together over 500 ms. Entering edit mode, the top bar
     * shrinks from its full height to the edit-mode top height and the bottom bar from dp70 to 0;
     * leaving reverses both. For example, with a full height of 300 px and an edit top of 100 px,
     * a frame value of 200 gives (200-100)/200 = 0.5, so both tops are half transparent. At 100
     * the fraction is 0: the edit top is opaque and the normal top transparent.
     */
    public void performAnim() {
        // Measured only once. After entering edit mode the top bar is left at the edit-mode
        // height, so measuring again would lose the full height needed to grow back.
        if (height == -1) {
            height = homeFragment.getRlTop().getHeight();
            height_difference = homeFragment.getRlTop().getHeight() - homeFragment.getClManageTop().getHeight();
        }
        ValueAnimator valueAnimatorG, valueAnimator;
        // The mode must already be switched on the controller before this call, because it decides
        // the direction.
        if (homeFragmentFunctionControl.isEditMode()) {
            valueAnimator = ValueAnimator.ofInt(height, homeFragment.getClManageTop().getHeight());
            valueAnimatorG = ValueAnimator.ofInt(dp70, 0);
        } else {
            valueAnimator = ValueAnimator.ofInt(homeFragment.getClManageTop().getHeight(), height);
            valueAnimatorG = ValueAnimator.ofInt(0, dp70);
        }
        // The bottom bar's height doubles as its opacity: at value 35 with dp70 = 70, clBottom is
        // half visible and clManageBottom half faded.
        valueAnimatorG.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            float fraction = (float) value / dp70;
            clBottom.getLayoutParams().height = value;
            clBottom.setAlpha(fraction);
            clManageBottom.setAlpha(1 - fraction);
            clBottom.requestLayout();
        });
        valueAnimator.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            float fraction = (float) (value - homeFragment.getClManageTop().getHeight()) / height_difference;
            homeFragment.getClManageTop().setAlpha(1 - fraction);
            homeFragment.getRlTop().getLayoutParams().height = value;
            homeFragment.getRlTop().setAlpha(fraction);
            homeFragment.getRlTop().requestLayout();
        });
        AnimatorSet set = new AnimatorSet();
        set.play(valueAnimator).with(valueAnimatorG);
        set.setDuration(500);
        // The start callback makes the normal bars visible but leaves the edit-mode parts
        // transparent, so leaving edit mode fades in from a clean state. The end callback hides
        // the normal bars once edit mode is fully entered.
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                homeFragment.setAnimationRuning(true);
                if (!homeFragmentFunctionControl.isEditMode()) {
                    homeFragment.getRlTop().setVisibility(View.VISIBLE);
                    homeFragment.getClManageTop().setAlpha(0);
                    clBottom.setVisibility(View.VISIBLE);
                    clManageBottom.setAlpha(0);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                homeFragment.setAnimationRuning(false);
                if (homeFragmentFunctionControl.isEditMode()) {
                    homeFragment.getRlTop().setVisibility(View.INVISIBLE);
                    homeFragment.getClManageTop().setAlpha(1);
                    clBottom.setVisibility(View.INVISIBLE);
                    clManageBottom.setAlpha(1);
                }
            }
        });
        set.start();
    }

    /**
     * Lazily creates the controller in case this is called before onCreate has set the field.
     */
    public HomeFragmentFunctionControl getHomeFragmentFunctionControl() {
        if (homeFragmentFunctionControl == null) {
            homeFragmentFunctionControl = new HomeFragmentFunctionControl(this);
        }
        return homeFragmentFunctionControl;
    }

    /**
     * ButterKnife sends clicks on every listed view here. While the pop menu animates, the
     * menu-related cases return at once.
     */
    @SuppressLint("CheckResult")
    @OnClick({R.id.cl_personal, R.id.cl_home, R.id.img_shooting, R.id.view_full, R.id.view_control, R.id.view_shoot,
            R.id.rl_share, R.id.rl_release, R.id.rl_product_delete, R.id.rl_add, R.id.rl_categort_delete, R.id.rl_rename,
            R.id.rl_add_to, R.id.rl_category_share, R.id.cl_percent})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Toggles the menu, then opens device management with display_type 1 when no device is
            // connected, or the remote-control screen in CameraActivity when one is.
            case R.id.view_control:
                if (isAnimationRuning) return;
                performPopAnim();
                Intent intent;
                if (deviceModel.getConnectedDevice() == null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("display_type", 1);
                    intent = FragmentIntentBuilder.from(this, ContentActivity.class).setFragmentname(ManageDeviceFragment.class.getName()).setAddToBackStack(false).setArgs(bundle).create();
                } else {
                    intent = FragmentIntentBuilder.from(this, CameraActivity.class).setFragmentname(RemoteControlFragment.class.getName()).setAddToBackStack(false).create();
                }
                startActivity(intent);
                overridePendingTransition(R.anim.anim_activity_in, R.anim.anim_activity_out);
                break;
            // Toggles the menu, then recoveryOtherStatus decides between a pending task, device
            // management and the camera.
            case R.id.view_shoot:
                if (isAnimationRuning) return;
                performPopAnim();
                recoveryOtherStatus(uid);
                break;
            // The overlay is only clickable while the menu is open, so a tap outside the menu
            // closes it.
            case R.id.view_full:
                if (isAnimationRuning) return;
                performPopAnim();
                break;
            case R.id.img_shooting:
                if (isAnimationRuning) return;
                performPopAnim();
                break;
            // While the menu is open a tab tap only closes it; the page changes only when the menu
            // is closed.
            case R.id.cl_home:
                if (isMenuPop) {
                    if (isAnimationRuning) return;
                    performPopAnim();
                } else {
                    vpContent.setCurrentItem(0);
                    mCurrentItem.set(vpContent.getCurrentItem());
                }
                break;
            case R.id.cl_personal:
                if (isMenuPop) {
                    if (isAnimationRuning) return;
                    performPopAnim();
                } else {
                    vpContent.setCurrentItem(1);
                    mCurrentItem.set(vpContent.getCurrentItem());
                }
                break;
            // Each edit action passes its own display type to a shared dialog (products: rl_share
            // 1, rl_release 2, rl_product_delete 3; categories: rl_rename 1, rl_category_share 2,
            // rl_add 3, rl_categort_delete 4). It also disables HomeFragment clicks until
            // DialogDismissListener turns them back on.
            case R.id.rl_share:
                showProductDialog(1);
                homeFragment.setClickable(false);
                break;
            case R.id.rl_add:
                showCategoryDialog(3);
                homeFragment.setClickable(false);
                break;
            // Dismisses and drops both dialogs, then passes the selected product ids, front-image
            // paths and prefixes as strings built by HomeFragment.
            case R.id.rl_add_to:
                safeDialogDismiss();
                Bundle bundle = new Bundle();
                bundle.putString("pids", homeFragment.getSelectedIds());
                bundle.putString("pics", homeFragment.getProductFrontPaths());
                bundle.putString("prefixs", homeFragment.getProductPrefixs());
                Intent intent1 = FragmentIntentBuilder.from(this, ContentActivity.class).setFragmentname(AddProductToCategoryFragment.class.getName()).setArgs(bundle).setAddToBackStack(false).create();
                startActivity(intent1);
                overridePendingTransition(R.anim.anim_activity_in, R.anim.anim_activity_out);
                break;
            case R.id.rl_categort_delete:
                showCategoryDialog(4);
                homeFragment.setClickable(false);
                break;
            case R.id.rl_release:
                showProductDialog(2);
                homeFragment.setClickable(false);
                break;
            case R.id.rl_product_delete:
                showProductDialog(3);
                homeFragment.setClickable(false);
                break;
            case R.id.rl_rename:
                showCategoryDialog(1);
                homeFragment.setClickable(false);
                break;
            case R.id.rl_category_share:
                showCategoryDialog(2);
                homeFragment.setClickable(false);
                break;
            case R.id.cl_percent:
                // The intent variable was declared in the view_control case; a switch body is one
                // scope, so it is reused here with a new value.
                intent = FragmentIntentBuilder.from(this, ContentActivity.class).setFragmentname(TransferListFragment.class.getName()).setAddToBackStack(false).create();
                startActivity(intent);
                overridePendingTransition(R.anim.anim_activity_in, R.anim.anim_activity_out);
                break;
        }
    }

    /**
     * Animates v from 0 to 1 when opening or 1 to 0 when closing, over 300 ms. Width is dp60 +
     * v·dp100 and bottom margin dp5 + v·dp70, so halfway through the menu is dp60 + dp50 wide and
     * its alpha is 0.5.
     */
    private void performPopAnim() {
        ValueAnimator valueAnimator;
        if (isMenuPop) {
            valueAnimator = ValueAnimator.ofFloat(1f, 0);
        } else {
            valueAnimator = ValueAnimator.ofFloat(0, 1f);
        }
        valueAnimator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) clPop.getLayoutParams();
            params.width = (int) (dp60 + value * dp100);
            params.bottomMargin = (int) (dp5 + value * dp70);
            clPop.requestLayout();
            clPop.setAlpha(value);
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                isAnimationRuning = true;
                // isMenuPop still holds the old state here: opening makes the menu visible so it
                // can grow, and turns on the overlay to catch outside taps.
                if (!isMenuPop) {
                    clPop.setVisibility(View.VISIBLE);
                    viewFull.setClickable(true);
                } else {
                    viewFull.setClickable(false);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isAnimationRuning = false;
                // The state flips only when the animation finishes, and the menu is made invisible
                // only after closing, so it stays visible while it fades out.
                if (isMenuPop) {
                    isMenuPop = false;
                    clPop.setVisibility(View.INVISIBLE);
                } else {
                    isMenuPop = true;
                }
            }
        });
        valueAnimator.setDuration(300);
        valueAnimator.start();
    }

    /**
     * Dismisses a dialog only if it is showing, and clears both references either way, so the next
     * show builds new dialogs.
     */
    private void safeDialogDismiss() {
        if (this.productFunctionDialog != null) {
            if (this.productFunctionDialog.isVisible()) {
                this.productFunctionDialog.dismiss();
            }
            this.productFunctionDialog = null;
        }

        if (this.categoryFunctionDialog != null) {
            if (this.categoryFunctionDialog.isVisible()) {
                this.categoryFunctionDialog.dismiss();
            }
            this.categoryFunctionDialog = null;
        }


    }

    /**
     * Reuses one dialog but refreshes its type, selected ids and count before every show. The
     * visibility check stops a showing dialog from being added again under the same tag.
     */
    private void showProductDialog(int displayType) {
        if (productFunctionDialog == null) {
            productFunctionDialog = new ProductFunctionDialog();
            productFunctionDialog.setProductInterface(homeFragment);
            productFunctionDialog.setOnDismissListener(new DialogDismissListener());
        }
        productFunctionDialog.setDisplayType(displayType);
        productFunctionDialog.setSeletedPids(homeFragment.getSelectedIds());
        productFunctionDialog.setDeleteNumber(homeFragmentFunctionControl.getSelectedNumber());
        if (!productFunctionDialog.isVisible())
            productFunctionDialog.show(getSupportFragmentManager(), "ProductFunctionDialog");
    }

    /**
     * Attached to both dialogs; it makes HomeFragment clickable again, undoing setClickable(false)
     * in onViewClicked.
     */
    public class DialogDismissListener implements DialogInterface.OnDismissListener {

        @Override
        public void onDismiss(DialogInterface dialog) {
            homeFragment.setClickable(true);
        }
    }

    /**
     * Works like showProductDialog and also passes the selected category names.
     */
    private void showCategoryDialog(int displayType) {
        if (categoryFunctionDialog == null) {
            categoryFunctionDialog = new CategoryFunctionDialog();
            categoryFunctionDialog.setCategoryInterface(homeFragment);
            categoryFunctionDialog.setOnDismissListener(new DialogDismissListener());
        }
        categoryFunctionDialog.setDisplayType(displayType);
        categoryFunctionDialog.setDeleteNumber(homeFragmentFunctionControl.getSelectedNumber());
        categoryFunctionDialog.setSeletedPids(homeFragment.getSelectedIds());
        categoryFunctionDialog.setSelectedCategoryNames(homeFragment.getSelectedCatgoryNames());
        if (!categoryFunctionDialog.isVisible())
            categoryFunctionDialog.show(getSupportFragmentManager(), "CategoryFunctionDialog");
    }

    /**
     * Tasks in status 0 are deleted on a background thread. Tasks in status 3 lead to a prompt:
     * confirm passes them as the "tasklist" extra to UploadService, starts it, then binds so the
     * badge follows progress; cancel deletes them in the background.
     */
    private void recoveryUpload(String uid) {
        //删除状态为0的任务
        List<TaskBean> deleteTaskBeanList = taskViewModel.findTasksbyStatuses(uid, new int[]{0});
        new Thread(new DeleteRunable(deleteTaskBeanList)).start();
        List<TaskBean> uploadingTaskBeanList = taskViewModel.findTasksbyStatuses(uid, new int[]{3});
        // With no status-3 tasks, null or empty, no prompt is shown.
        if (uploadingTaskBeanList == null || uploadingTaskBeanList.isEmpty()) return;
        RecoveryDialog recoveryDialog = new RecoveryDialog();
        recoveryDialog.setOnClickListener(v -> {
                    switch (v.getId()) {
                        case R.id.tv_confirm:
                            Intent intent1 = new Intent(HomeActivity.this, UploadService.class);
                            intent1.putParcelableArrayListExtra("tasklist", new ArrayList<Parcelable>(uploadingTaskBeanList));
                            startService(intent1);
                            bindService();
                            break;
                        case R.id.tv_cancel_dialog:
                            new Thread(new DeleteRunable(uploadingTaskBeanList)).start();
                            break;
                    }
                })
                .setTip(getResources().getString(R.string.tips_recovery_upload))
                .show(getSupportFragmentManager(), RecoveryDialog.class.getName());
    }

    /**
     * Looks for tasks in status 1 or 2. With none, it opens device management with display_type 2
     * if no device is connected, or the camera after the permission check. Otherwise a prompt
     * resumes only the first task: status 1 opens the preview in CameraActivity, anything else the
     * release screen in ContentActivity. Cancel deletes every listed task and then follows the
     * no-task path.
     */
    private void recoveryOtherStatus(String uid) {
        List<TaskBean> taskBeanList = taskViewModel.findTasksbyStatuses(uid, new int[]{1, 2});
        if (taskBeanList == null || taskBeanList.isEmpty()) {
            if (deviceModel.getConnectedDevice() == null) {
                Bundle bundle = new Bundle();
                bundle.putInt("display_type", 2);
                startActivity(FragmentIntentBuilder.from(HomeActivity.this, ContentActivity.class).setFragmentname(ManageDeviceFragment.class.getName()).setAddToBackStack(false).setArgs(bundle).create());
                overridePendingTransition(R.anim.anim_activity_in, R.anim.anim_activity_out);
            } else {
                HomeActivityPermissionsDispatcher.showCameraWithPermissionCheck(this);
            }
            return;
        }
        RecoveryDialog recoveryDialog = new RecoveryDialog();
        recoveryDialog.setOnClickListener(v -> {
                    switch (v.getId()) {
                        case R.id.tv_confirm:
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("task", taskBeanList.get(0));
                            Intent intent = taskBeanList.get(0).getTaskStatus() == 1 ?
                                    FragmentIntentBuilder.from(HomeActivity.this, CameraActivity.class).setFragmentname(PreViewFragment.class.getName()).setArgs(bundle).setAddToBackStack(false).create() :
                                    FragmentIntentBuilder.from(HomeActivity.this, ContentActivity.class).setFragmentname(ReleaseFragment.class.getName()).setArgs(bundle).setAddToBackStack(false).create();
                            startActivity(intent);
                            overridePendingTransition(R.anim.anim_activity_in, R.anim.anim_activity_out);
                            break;
                        case R.id.tv_cancel_dialog:
                            new Thread(new DeleteRunable(taskBeanList)).start();
                            if (deviceModel.getConnectedDevice() == null) {
                                Bundle bundle1 = new Bundle();
                                bundle1.putInt("display_type", 2);
                                startActivity(FragmentIntentBuilder.from(HomeActivity.this, ContentActivity.class).setFragmentname(ManageDeviceFragment.class.getName()).setAddToBackStack(false).setArgs(bundle1).create());
                                overridePendingTransition(R.anim.anim_activity_in, R.anim.anim_activity_out);
                            } else {
                                // Inside the lambda, this still refers to the activity, because
                                // lambdas do not bind their own this.
                                HomeActivityPermissionsDispatcher.showCameraWithPermissionCheck(this);
                            }
                            break;
                    }
                })
                .setTip(getResources().getString(R.string.tips_recovery_othre))
                .show(getSupportFragmentManager(), RecoveryDialog.class.getName());

    }

    /**
     * When the home page is visible and in edit mode, back leaves edit mode instead of the
     * activity; every other case uses the default.
     */
    @Override
    public void onBackPressed() {
        if (homeFragment != null && homeFragment.isVisible()) {
            if (homeFragmentFunctionControl.isEditMode()) {
                homeFragment.closeEditMode();
                return;
            } else {
                super.onBackPressed();
                return;
            }
        }
        super.onBackPressed();
    }

    /**
     * The generated dispatcher calls this only once both camera and storage permissions are
     * granted.
     */
    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showCamera() {
        Intent intent = FragmentIntentBuilder.from(this, CameraActivity.class).setFragmentname(CameraFragment.class.getName()).setAddToBackStack(false).create();
        startActivity(intent);
        overridePendingTransition(R.anim.anim_activity_in, R.anim.anim_activity_out);
    }

    /**
     * Allow asks the system again; deny ends the request, which leads to the denied callback.
     */
    @OnShowRationale({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showRationaleForCamera(final PermissionRequest request) {
        new AlertDialog.Builder(this)
                .setMessage(R.string.permission_camera_rationale)
                .setPositiveButton(R.string.button_allow, (dialog, button) -> request.proceed())
                .setNegativeButton(R.string.button_deny, (dialog, button) -> request.cancel())
                .show();
    }

    @OnPermissionDenied({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showDeniedForCamera() {
        Toast.makeText(this, R.string.permission_camera_denied, Toast.LENGTH_SHORT).show();
    }

    /**
     * Called when the permission request will no longer show a system prompt; the dialog's
     * positive button sends the user to the settings page through settingPermissionActivity.
     */
    @OnNeverAskAgain({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showNeverAskForCamera() {
        Toast.makeText(this, R.string.permission_camera_denied, Toast.LENGTH_SHORT).show();
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("获取权限");
        dialog.setMessage("我们需要获取相关权限，用于拍照；否则，你将无法正常使用本应用\n" + "设置路径：设置->应用->" + "拼易全拍" + "->权限");
        dialog.setNegativeButton("取消", (dialogInterface, i) -> dialog.create().dismiss());
        dialog.setPositiveButton("去设置", (dialogInterface, i) -> settingPermissionActivity(this));
        dialog.show();
    }

    /**
     * 去设置权限页面
     */
    public static void settingPermissionActivity(Activity context) {
        // On the system that BrandUtils reports as "sys_miui", it first tries a vendor
        // permission-editor intent and uses it only if some activity resolves it. Otherwise, and
        // on every other system, it opens the standard app-details settings for this package.
        if (TextUtils.equals(BrandUtils.getSystemInfo().getOs(), "sys_miui")) {

            Intent i = new Intent("miui.intent.action.APP_PERM_EDITOR");
            i.putExtra("extra_pkgname", context.getPackageName());
            List<ResolveInfo> infos = context.getPackageManager()
                    .queryIntentActivities(i, PackageManager.MATCH_DEFAULT_ONLY);
            // Checking that the intent resolves avoids ActivityNotFoundException on builds that
            // lack that screen.
            if (infos.size() > 0) {
                context.startActivityForResult(i, CODE_REQUEST_CAMERA_PERMISSIONS);
                return;
            }

            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // Builds a "package:" URI from the app's package name, which the app-details settings
            // screen expects.
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
            context.startActivityForResult(intent, CODE_REQUEST_CAMERA_PERMISSIONS);
            return;
        }
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivityForResult(intent, CODE_REQUEST_CAMERA_PERMISSIONS);
    }

    /**
     * Passing results to the generated dispatcher makes it call showCamera, showDeniedForCamera or
     * showNeverAskForCamera.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        HomeActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Forwarding lets the share SDK receive results of activities it launched from here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Deletes task records and then their files off the main thread. The constructor copies the
     * list, so later changes by the caller do not affect the deletion.
     */
    private class DeleteRunable implements Runnable {
        List<TaskBean> list;

        public DeleteRunable(List<TaskBean> list) {
            this.list = new ArrayList<>(list);
        }

        @Override
        public void run() {
            try {
                // Records are deleted before files. Any exception is caught and logged, so a
                // failure while deleting records also skips the file cleanup.
                taskViewModel.deleteTasks(list.toArray(new TaskBean[list.size()]));
                FileUtil.clear(list.toArray(new TaskBean[list.size()]));
            } catch (Exception e) {
                Log.e("pinit_dev", "删除失败，出现异常");
            }
        }
    }
}
