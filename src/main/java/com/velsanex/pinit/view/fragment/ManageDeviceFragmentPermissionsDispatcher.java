/*
 * Routes calls that need runtime permissions for ManageDeviceFragment. Each WithPermissionCheck
 * method runs the target action at once when every permission in its group is held, otherwise
 * shows the fragment's rationale dialog or asks the system directly. The fragment forwards its
 * onRequestPermissionsResult here, where request code 3 (camera and storage) and 4 (fine and
 * coarse location) are matched back to the action or to the denied or never-ask handler. Rationale
 * dialogs receive a PermissionRequest that holds the fragment weakly and either repeats the system
 * request or reports denial.
 */
package com.velsanex.pinit.view.fragment;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class ManageDeviceFragmentPermissionsDispatcher {
  private static final String[] PERMISSION_SHOWCAMERA = new String[] {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

  /**
   * The two request codes must differ, since onRequestPermissionsResult picks the branch by code
   * alone.
   */
  private static final int REQUEST_SHOWCAMERA = 3;

  private static final String[] PERMISSION_STARTDISCOVERY = new String[] {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};

  private static final int REQUEST_STARTDISCOVERY = 4;

  private ManageDeviceFragmentPermissionsDispatcher() {
  }

  static void startDiscoveryWithPermissionCheck(ManageDeviceFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_STARTDISCOVERY)) {
      target.startDiscovery();
    } else {
      // True after an earlier denial without never-ask; the rationale is shown first and the
      // system request waits for proceed.
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTDISCOVERY)) {
        target.showRationaleForDevice(new ManageDeviceFragmentStartDiscoveryPermissionRequest(target));
      } else {
        target.requestPermissions(PERMISSION_STARTDISCOVERY, REQUEST_STARTDISCOVERY);
      }
    }
  }

  static void showCameraWithPermissionCheck(ManageDeviceFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_SHOWCAMERA)) {
      target.showCamera();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWCAMERA)) {
        target.showRationaleForCamera(new ManageDeviceFragmentShowCameraPermissionRequest(target));
      } else {
        target.requestPermissions(PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA);
      }
    }
  }

  static void onRequestPermissionsResult(ManageDeviceFragment target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWCAMERA:
      // verifyPermissions requires every entry of grantResults to be granted.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.showCamera();
      } else {
        // After a denial, a missing rationale flag means the user chose never-ask, so the settings
        // dialog replaces the plain denial message.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWCAMERA)) {
          target.showNeverAskForCamera();
        } else {
          target.showDeniedForCamera();
        }
      }
      break;
      case REQUEST_STARTDISCOVERY:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.startDiscovery();
      } else {
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTDISCOVERY)) {
          target.showNeverAskForDevice();
        } else {
          target.showDeniedForDevice();
        }
      }
      break;
      // Codes from other requests are ignored here.
      default:
      break;
    }
  }

  private static final class ManageDeviceFragmentShowCameraPermissionRequest implements PermissionRequest {
    /**
     * Weak so a pending rationale dialog does not keep a destroyed fragment alive; proceed and
     * cancel return early once it is collected.
     */
    private final WeakReference<ManageDeviceFragment> weakTarget;

    private ManageDeviceFragmentShowCameraPermissionRequest(ManageDeviceFragment target) {
      this.weakTarget = new WeakReference<ManageDeviceFragment>(target);
    }

    @Override
    public void proceed() {
      ManageDeviceFragment target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA);
    }

    @Override
    public void cancel() {
      ManageDeviceFragment target = weakTarget.get();
      if (target == null) return;
      target.showDeniedForCamera();
    }
  }

  private static final class ManageDeviceFragmentStartDiscoveryPermissionRequest implements PermissionRequest {
    private final WeakReference<ManageDeviceFragment> weakTarget;

    private ManageDeviceFragmentStartDiscoveryPermissionRequest(ManageDeviceFragment target) {
      this.weakTarget = new WeakReference<ManageDeviceFragment>(target);
    }

    @Override
    public void proceed() {
      ManageDeviceFragment target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_STARTDISCOVERY, REQUEST_STARTDISCOVERY);
    }

    @Override
    public void cancel() {
      ManageDeviceFragment target = weakTarget.get();
      if (target == null) return;
      target.showDeniedForDevice();
    }
  }
}
