/*
 * Decides how PersonalFragment.showDevice is reached. It runs directly when both location
 * permissions are held, or follows a rationale dialog, or follows a system permission request
 * whose outcome comes back through onRequestPermissionsResult. REQUEST_SHOWDEVICE links the
 * request to its result. The rationale path gives the fragment a PermissionRequest that holds it
 * only weakly.
 */
package com.velsanex.pinit.view.fragment;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class PersonalFragmentPermissionsDispatcher {
    private static final int REQUEST_SHOWDEVICE = 5;
    private static final String[] PERMISSION_SHOWDEVICE = new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};

    private PersonalFragmentPermissionsDispatcher() {
    }

    /**
     * Checks run in order: already granted, then rationale needed, else ask the system directly
     * with the request code.
     */
    static void showDeviceWithPermissionCheck(PersonalFragment target) {
        if(PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_SHOWDEVICE)) {
            target.showDevice();
        } else if(PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWDEVICE)) {
            target.showRationaleForDevice(new PersonalFragmentPermissionsDispatcher.PersonalFragmentShowDevicePermissionRequest(target));
        } else {
            target.requestPermissions(PERMISSION_SHOWDEVICE, REQUEST_SHOWDEVICE);
        }
    }

    /**
     * When every result is granted, showDevice runs. A denial the system no longer offers a
     * rationale for is treated as never-ask-again; otherwise it is a plain denial. Other codes are
     * ignored.
     */
    static void onRequestPermissionsResult(PersonalFragment target, int requestCode, int[] grantResults) {
        switch(requestCode) {
            case REQUEST_SHOWDEVICE:
                if(PermissionUtils.verifyPermissions(grantResults)) {
                    target.showDevice();
                } else if(!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWDEVICE)) {
                    target.showNeverAskForDevice();
                } else {
                    target.showDeniedForDevice();
                }
            default:
        }
    }

    /**
     * The weak reference keeps a pending rationale dialog from holding the fragment reachable.
     */
    private static final class PersonalFragmentShowDevicePermissionRequest implements PermissionRequest {
        private final WeakReference<PersonalFragment> weakTarget;

        private PersonalFragmentShowDevicePermissionRequest(PersonalFragment target) {
            this.weakTarget = new WeakReference(target);
        }

        /**
         * proceed and cancel do nothing if the fragment has already been collected.
         */
        public void proceed() {
            PersonalFragment target = this.weakTarget.get();
            if(target == null) {
                return;
            }
            target.requestPermissions(PERMISSION_SHOWDEVICE, REQUEST_SHOWDEVICE);
        }

        public void cancel() {
            PersonalFragment target = this.weakTarget.get();
            if(target == null) {
                return;
            }
            target.showDeniedForDevice();
        }
    }
}
