/*
 * Lets the user change their avatar and nickname and submit the changes. The user is read once
 * from a fragment-scoped UserViewModel in onCreate and bound into the inflated layout. Tapping the
 * avatar row opens a dialog: a camera or album choice goes through the permissions dispatcher, the
 * picked image comes back in onActivityResult, UCrop crops it into the icon save path, and the
 * cropped file's path is stored in userIconPath. The complete button uploads that icon together
 * with any changed nickname; with no new icon it sends only a changed nickname.
 */
package com.velsanex.pinit.view.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.velsanex.pinit.R;
import com.velsanex.pinit.base.BaseFragment;
import com.velsanex.pinit.model.data.entity.UserBean;
import com.velsanex.pinit.model.repository.UserRepository;
import com.velsanex.pinit.model.viewmodel.UserViewModel;
import com.velsanex.pinit.ucrop.UCrop;
import com.velsanex.pinit.utils.BrandUtils;
import com.velsanex.pinit.utils.FileUtil;
import com.velsanex.pinit.utils.GlideApp;
import com.velsanex.pinit.utils.ToastUtil;
import com.velsanex.pinit.view.activity.ContentActivity;
import com.velsanex.pinit.widget.ChangeIconDialog;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * The permission-guarded methods below are reached through
 * EditPersonalInfoFragmentPermissionsDispatcher, which calls tackPic, getFromAlbum and the
 * rationale and denial callbacks from the same package, so those stay package-private.
 */
@RuntimePermissions
public class EditPersonalInfoFragment extends BaseFragment {

  /**
   * These view fields are filled by ButterKnife in onCreateView and set back to null by unbind in
   * onDestroyView, so they are only valid between those two calls.
   */
  @BindView(R.id.edit_nickname)
  EditText editNickname;
  @BindView(R.id.img_icon)
  ImageView imgIcon;
  @BindView(R.id.cl_root)
  ConstraintLayout clRoot;
  Unbinder unbinder;
  private UserViewModel userModel;
  /**
   * Set in onCreate, which runs before onCreateView; onCreateView calls user.getAvatar(), so
   * getUser must return a non-null user.
   */
  private UserBean user;
  private ViewDataBinding dataBinding;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // ViewModelProviders.of(this) scopes the model to this fragment rather than to the host
    // activity.
    userModel = ViewModelProviders.of(this).get(UserViewModel.class);
    user = userModel.getUser();
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // attachToParent is false because the fragment manager attaches the returned root itself.
    dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_personal_info, container, false);
    // Passes the user object into the layout under binding variable id 78.
    dataBinding.setVariable(78, user);
    // ButterKnife binds to the same root that the data binding inflated, so both work on one view
    // tree; the Unbinder is kept for onDestroyView.
    unbinder = ButterKnife.bind(this, dataBinding.getRoot());
    loadUserIcon(imgIcon, user.getAvatar());
    return dataBinding.getRoot();
  }

  /**
   * 加载用户头像
   */
  private void loadUserIcon(ImageView imageView, String url) {
    // A null or empty avatar falls back to the app logo, still cropped to a circle.
    if (TextUtils.isEmpty(url)) {
      GlideApp.with(imageView.getContext())
          .load(R.drawable.logo)
          .apply(RequestOptions.bitmapTransform(new CircleCrop()))
          .into(imageView);
    } else {
      if (!url.contains("http")) {
        url = "http://img.example/" + url;
      }
      GlideApp.with(imageView.getContext())
          .load(url)
          .apply(RequestOptions.bitmapTransform(new CircleCrop()))
          .placeholder(R.drawable.logo)
          .into(imageView);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Puts the caret after the last character on every resume, e.g. index 3 for "Tom", so typing
    // appends to the current nickname.
    editNickname.setSelection(editNickname.getText().length());
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // unbind clears the view fields and click listeners; it throws if called a second time, and
    // onDestroyView runs once per created view.
    unbinder.unbind();
  }

  @OnClick({R.id.ll_back, R.id.rl_avatar, R.id.ll_complete})
  public void onViewClicked(View view) {
    // One handler serves the three bound click targets and dispatches on the view id.
    switch (view.getId()) {
      case R.id.ll_back:
        // Going back discards any cropped icon file before finishing the host activity with the
        // custom transition.
        FileUtil.cleanIConSavePath(mContext);
        ((FragmentActivity) mContext).finish();
        ((FragmentActivity) mContext).overridePendingTransition(R.anim.anim_activity_in, R.anim.anim_activity_out);
        break;
      case R.id.rl_avatar:
        // A fresh dialog is made per tap, and the listener dismisses it first so every button
        // closes it.
        ChangeIconDialog changeIconDialog = new ChangeIconDialog();
        changeIconDialog.setClickListener((view1) -> {
          changeIconDialog.dismiss();
          // Cancel returns before any URI is built.
          if (view1.getId() == R.id.btn_cancle) {
            return;
          }
          //那么首先需要将用户头像更换路径
          imageUriFromCamera = null;
          // userIconPath is only set once a crop succeeds. If no path is available, nothing is
          // started.
          String iconSavePath = FileUtil.getIconSavePath(mContext);
          if (TextUtils.isEmpty(iconSavePath)) {
            return;
          }
          File iconFile = new File(iconSavePath);
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //如果在Android7.0以上,使用FileProvider获取Uri
            imageUriFromCamera = FileProvider.getUriForFile(mContext, "com.velsanex.pinit.fileProvider", iconFile);
          } else {
            //否则使用Uri.fromFile(file)方法获取Uri
            imageUriFromCamera = Uri.fromFile(iconFile);
          }
          // The URI is built for both buttons but only passed on for the camera; an album pick
          // supplies its own URI in onActivityResult.
          switch (view1.getId()) {
            case R.id.btn_camera:
              //拍照
              EditPersonalInfoFragmentPermissionsDispatcher.tackPicWithPermissionCheck(EditPersonalInfoFragment.this, imageUriFromCamera);
              break;
            case R.id.btn_album:
              // Inside this lambda, this is the enclosing fragment, the same object as
              // EditPersonalInfoFragment.this above.
              EditPersonalInfoFragmentPermissionsDispatcher.getFromAlbumWithPermissionCheck(this);
              break;
          }
        }).show(((ContentActivity) mContext).getSupportFragmentManager(), "ChangeIconDialog");
        break;
      case R.id.ll_complete:
        // Hiding the keyboard and moving focus to the root ends editing before the text is read.
        hideKeyboard();
        clRoot.requestFocus();
        String nickname = editNickname.getText().toString().trim();
        // An empty or unchanged nickname becomes "", which both branches below read as no nickname
        // change; e.g. for user "Tom", typed " Tom " trims to "Tom", matches, and becomes "".
        if (TextUtils.isEmpty(nickname) || nickname.equals(user.getNickname())) {
          nickname = "";
        }
        // A cropped icon takes precedence: the upload also carries the nickname (possibly "") and
        // the session ID.
        if (!TextUtils.isEmpty(userIconPath)) {
          userModel.uploadUserIcon(userIconPath, nickname, user.getSessionID(), new UserRepository.UserCallback() {
            @Override
            public void onSuccess() {
              super.onSuccess();
              // UI work from the callback is posted through handler rather than run on the
              // callback's own thread.
              handler.post(() -> {
                FileUtil.cleanIConSavePath(mContext);
                ((FragmentActivity) mContext).finish();
                ((FragmentActivity) mContext).overridePendingTransition(R.anim.anim_activity_in, R.anim.anim_activity_out);
              });
            }

            @Override
            public void onFailure(String message) {
              super.onFailure(message);
              handler.post(() -> ToastUtil.INSTANCE.makeToast(mContext, "个人头像更新失败，请重试"));
            }
          });
        } else {
          // With no new icon, the icon save path is cleared before the nickname check, whether or
          // not an update follows.
          FileUtil.cleanIConSavePath(mContext);
          if (!TextUtils.isEmpty(nickname)) {
            Map<String, String> params = new HashMap<>();
            params.put("nickname", nickname);
            params.put("sessionID", user.getSessionID());
            userModel.updateUserInfo(params, new UserRepository.UserCallback() {
              @Override
              public void onSuccess() {
                super.onSuccess();
                // A successful nickname update leaves through onBackPressed, not finish.
                handler.post(() -> ((FragmentActivity) mContext).onBackPressed());
              }

              @Override
              public void onFailure(String message) {
                super.onFailure(message);
                handler.post(() -> ToastUtil.INSTANCE.makeToast(mContext, message));
              }
            });
          } else {
            // Neither icon nor nickname changed, so only a toast is shown and the screen stays
            // open.
            ToastUtil.INSTANCE.makeToast(mContext, "信息未改变");
          }
        }
        break;
    }
  }

  /**
   * Request codes for the camera and album intents, kept apart from UCrop.REQUEST_CROP, which the
   * same onActivityResult switch handles.
   */
  public static final int GET_IMAGE_BY_CAMERA = 5001;
  public static final int GET_IMAGE_FROM_PHONE = 5002;
  /**
   * Holds the camera output URI between starting the camera and its result, because the camera
   * writes to this URI and its result intent is not read for the image.
   */
  private Uri imageUriFromCamera = null;
  /**
   * Path of the last successful crop; the empty string means no new icon, which routes the
   * complete button to the nickname-only update.
   */
  private String userIconPath = "";

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Results chain as camera or album, then initUCrop, then REQUEST_CROP, which sets
    // userIconPath; a non-OK result at any step leaves the current state as it was.
    switch (requestCode) {
      case GET_IMAGE_BY_CAMERA:
        if (resultCode == Activity.RESULT_OK) {
          initUCrop(imageUriFromCamera);
        }
        break;
      case GET_IMAGE_FROM_PHONE:
        if (resultCode == Activity.RESULT_OK) {
          // An album pick returns the chosen image's URI in the result intent.
          initUCrop(data.getData());
        }
        break;
      case UCrop.REQUEST_CROP:
        if (resultCode == Activity.RESULT_OK) {
          Uri resultUri = UCrop.getOutput(data);
          // The crop URI is turned into an absolute file path for the upload and the preview.
          userIconPath = FileUtil.getImageAbsolutePath(mContext, resultUri);
          // Memory and disk caches are skipped because each crop writes to the path from
          // getIconSavePath, so a cached image for that path could show the previous avatar.
          GlideApp.with(mContext)
              .load(userIconPath)
              .transform(new CircleCrop())
              .skipMemoryCache(true)
              .diskCacheStrategy(DiskCacheStrategy.NONE)
              .into(imgIcon);
        }
        break;
      // Crop errors are ignored, leaving userIconPath unchanged.
      case UCrop.RESULT_ERROR:
        break;
    }
  }

  /**
   * For camera shots the source is that same icon save file, so the crop writes its result over
   * the photo; requireNonNull throws if no save path is available.
   */
  private void initUCrop(Uri sourceUri) {
    //若需要进行图像裁剪则会根据Options配置项进行裁剪
    //目的文件
    Uri destinationUri = Uri.fromFile(new File(Objects.requireNonNull(FileUtil.getIconSavePath(mContext))));
    //option
    UCrop.Options options = new UCrop.Options();
    //设置了图片的手势集合
    options.setAllowedGestures(1, 2, 3);
    options.setToolbarColor(ActivityCompat.getColor(mContext, R.color.colorStatusColor));
    options.setStatusBarColor(ActivityCompat.getColor(mContext, R.color.colorStatusColor));
    // Allows zooming up to 5x, with a fixed crop frame and a 1:1 ratio below.
    options.setMaxScaleMultiplier(5);
    options.setImageToCropBoundsAnimDuration(666);
    options.setFreeStyleCropEnabled(false);
    destinationUri.getPath();
    // The output is square and at most 600x600 pixels; UCrop returns it to this fragment's
    // onActivityResult under UCrop.REQUEST_CROP.
    UCrop.of(sourceUri, destinationUri)
        .withAspectRatio(1, 1)
        .withMaxResultSize(600, 600)
        .withOptions(options)
        .start(mContext, this);
    ((FragmentActivity) mContext).overridePendingTransition(R.anim.anim_activity_in, R.anim.anim_activity_out);
  }

  /**
   * 需要添加 android.permission.CAMERA 权限
   */
  @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
  void tackPic(Uri imageUriFromCamera) {
    //准备intent为了启动相机
    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    //授权应用读去Uri，这一步要有，不然裁剪没法加载相片
    cameraIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    //设置拍照后图片保存的路径
    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUriFromCamera);
    // The result arrives as GET_IMAGE_BY_CAMERA, and the photo itself is read from the URI passed
    // as EXTRA_OUTPUT.
    startActivityForResult(cameraIntent, GET_IMAGE_BY_CAMERA);
    ((FragmentActivity) mContext).overridePendingTransition(R.anim.anim_activity_in, R.anim.anim_activity_out);
  }

  /**
   * 从手机相册中获取图片
   */
  @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE})
  void getFromAlbum() {
    Intent intent = new Intent();
    /* 开启Pictures画面Type设定为image */
    intent.setType("image/*");
    /* 使用Intent.ACTION_GET_CONTENT这个Action */
    intent.setAction(Intent.ACTION_GET_CONTENT);
    /* 取得相片后返回本画面 */
    startActivityForResult(intent, GET_IMAGE_FROM_PHONE);
    ((FragmentActivity) mContext).overridePendingTransition(R.anim.anim_activity_in, R.anim.anim_activity_out);
  }


  //---------动态权限处理----------------
  @SuppressLint("NeedOnRequestPermissionsResult")
  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // The dispatcher maps the request code back to tackPic, getFromAlbum or a denial callback.
    EditPersonalInfoFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
  }

  @OnShowRationale({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
  void showRationaleForCamera(final PermissionRequest request) {
    // Allow re-issues the permission request through request.proceed(); Deny ends in
    // showDeniedForCamera through request.cancel().
    new AlertDialog.Builder(mContext).setMessage(R.string.permission_camera_rationale)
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
    // Reached once the user chose never to be asked again, so the permissions can only be granted
    // from the settings screen that the dialog offers.
    Toast.makeText(mContext, R.string.permission_camera_denied, Toast.LENGTH_SHORT).show();
    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
    builder.setTitle("获取权限");
    builder.setMessage("我们需要获取相关权限，用于拍照；否则，你将无法正常使用本应用\n" +
        "设置路径：设置->应用->拼易全拍->权限");
    builder.setNegativeButton("取消", (dialog, which) -> builder.create().dismiss());
    builder.setPositiveButton("去设置", (dialog, which) -> settingPermissionActivity((Activity) mContext));
    builder.show();
  }

  /**
   * Opens a screen where the app's permissions can be changed, using request code 1 in both
   * branches.
   */
  public static void settingPermissionActivity(Activity context) {
    int SIGNATURE_DETECTION;
    // On the OS identifier checked here, a vendor permission editor is tried first.
    if (TextUtils.equals(BrandUtils.getSystemInfo().getOs(), "sys_miui")) {
      Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
      intent.putExtra("extra_pkgname", context.getPackageName());
      final PackageManager packageManager = context.getPackageManager();
      // The intent is started only if some activity resolves it; otherwise control falls through
      // to the standard screen instead of throwing ActivityNotFoundException.
      List listCon = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
      if (listCon.size() > 0) {
        SIGNATURE_DETECTION = 1;
        context.startActivityForResult(intent, SIGNATURE_DETECTION);
        context.overridePendingTransition(R.anim.anim_activity_in, R.anim.anim_activity_out);
        return;
      }
    }
    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
    //将包名字符串封装成Uri
    Uri packageURI = Uri.fromParts("package", context.getPackageName(), null);
    intent.setData(packageURI);
    SIGNATURE_DETECTION = 1;
    //最后再根据实际业务情况，选择合适的响应方式，是finish还是startactivityforResult
    //建议使用forResult，这样就可以在onActivityResult方法中判断是否做了相应的处理
    context.startActivityForResult(intent, SIGNATURE_DETECTION);
    context.overridePendingTransition(R.anim.anim_activity_in, R.anim.anim_activity_out);
  }
}
