/*
 * Routes the fragment's camera and album actions through runtime permission checks. Each
 * WithPermissionCheck method calls the fragment directly when the permissions are already held,
 * and otherwise requests them under its own request code. onRequestPermissionsResult, forwarded
 * from the fragment, maps that code back to the action or to a denial callback. Only the camera
 * flow keeps a pending request, which carries its URI past the grant and drives the rationale
 * dialog; the album flow has no rationale or denial handling.
 */
package com.velsanex.pinit.view.fragment;

import android.net.Uri;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

// Generated code. Do not modify!
final class EditPersonalInfoFragmentPermissionsDispatcher {
  private static final int REQUEST_GETFROMALBUM = 0;

  private static final int REQUEST_TACKPIC = 1;

  private static final String[] PERMISSION_GETFROMALBUM = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

  private static final String[] PERMISSION_TACKPIC = new String[] {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

  /**
   * Static, so it is shared by all fragment instances; it is set before the camera request and
   * reset to null after every camera result.
   */
  private static GrantableRequest PENDING_TACKPIC;

  private EditPersonalInfoFragmentPermissionsDispatcher() {
  }

  static void tackPicWithPermissionCheck(EditPersonalInfoFragment target, Uri imageUriFromCamera) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_TACKPIC)) {
      target.tackPic(imageUriFromCamera);
    } else {
      PENDING_TACKPIC = new EditPersonalInfoFragmentTackPicPermissionRequest(target, imageUriFromCamera);
      // The rationale flag is true after an earlier denial; the dialog then decides through the
      // pending request's proceed or cancel.
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TACKPIC)) {
        target.showRationaleForCamera(PENDING_TACKPIC);
      } else {
        target.requestPermissions(PERMISSION_TACKPIC, REQUEST_TACKPIC);
      }
    }
  }

  static void getFromAlbumWithPermissionCheck(EditPersonalInfoFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_GETFROMALBUM)) {
      target.getFromAlbum();
    } else {
      target.requestPermissions(PERMISSION_GETFROMALBUM, REQUEST_GETFROMALBUM);
    }
  }

  static void onRequestPermissionsResult(EditPersonalInfoFragment target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_GETFROMALBUM:
      // An album denial is dropped with no message.
      if (PermissionUtils.verifyPermissions(grantResults)) {
          target.getFromAlbum();
        }
      break;
      case REQUEST_TACKPIC:
      if (PermissionUtils.verifyPermissions(grantResults)) {
          if (PENDING_TACKPIC != null) {
          PENDING_TACKPIC.grant();
        }
      } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TACKPIC)) {
          target.showNeverAskForCamera();
        } else {
          target.showDeniedForCamera();
        }
      PENDING_TACKPIC = null;
      break;
      default:
      break;
    }
  }

  private static final class EditPersonalInfoFragmentTackPicPermissionRequest implements GrantableRequest {
    private final Uri imageUriFromCamera;

    /**
     * Held weakly so the static pending request does not keep the fragment alive; each callback
     * below does nothing once the fragment is collected.
     */
    private final WeakReference<EditPersonalInfoFragment> weakTarget;

    private EditPersonalInfoFragmentTackPicPermissionRequest(EditPersonalInfoFragment target,
        Uri imageUriFromCamera) {
      this.weakTarget = new WeakReference<EditPersonalInfoFragment>(target);
      this.imageUriFromCamera = imageUriFromCamera;
    }

    @Override
    public void proceed() {
      EditPersonalInfoFragment target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_TACKPIC, REQUEST_TACKPIC);
    }

    @Override
    public void cancel() {
      EditPersonalInfoFragment target = weakTarget.get();
      if (target == null) return;
      target.showDeniedForCamera();
    }

    @Override
    public void grant() {
      EditPersonalInfoFragment target = weakTarget.get();
      if (target == null) return;
      target.tackPic(imageUriFromCamera);
    }
  }
}
