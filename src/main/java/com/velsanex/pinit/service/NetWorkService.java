/*
 * Watches connectivity for as long as the service lives and republishes the current network type
 * on the EventBus, once when started and again on each connectivity broadcast. The type is posted
 * sticky, and when the "upload_use_data" setting is false, a mobile connection posts a pause event
 * and any other type posts resume. The receiver registered in onCreate is released in onDestroy.
 */
package com.velsanex.pinit.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

import com.velsanex.pinit.PinitApplication;
import com.velsanex.pinit.event.NetWorkChangeEvent;
import com.velsanex.pinit.event.UploadStatusEvent;
import com.velsanex.pinit.utils.NetWorkUtils;

import org.greenrobot.eventbus.EventBus;

public class NetWorkService extends Service {

    private BroadcastReceiverNetWork receiverNetWork = null;

    @Override
    public void onCreate() {
        super.onCreate();
        receiverNetWork = new BroadcastReceiverNetWork();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registered at runtime, so it only receives broadcasts while the service exists, and it
        // must be unregistered in onDestroy.
        registerReceiver(receiverNetWork, intentFilter);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("devuser", "NetWorkService onStartCommand");
        NetWorkUtils.NetWorkType netWorkType = NetWorkUtils.getNetWorkType(this);
        // Sticky, so subscribers that register later still get the last known network type.
        EventBus.getDefault().postSticky(new NetWorkChangeEvent(netWorkType));
        // Defaults to true, so pause or resume is posted only after the setting is explicitly
        // stored as false.
        if (!PinitApplication.getBoolean("upload_use_data", true)) {
            if (netWorkType == NetWorkUtils.NetWorkType.NETWORK_MOBILE) {
                EventBus.getDefault().post(new UploadStatusEvent(UploadStatusEvent.Status.STATUS_PAUSE));
            } else {
                EventBus.getDefault().post(new UploadStatusEvent(UploadStatusEvent.Status.STATUS_RESUME));
            }
        }
        // If the process is killed, the system restarts the service and redelivers the intent,
        // which re-runs this check.
        return START_REDELIVER_INTENT;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiverNetWork);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can be started but not bound.
        return null;
    }

    private class BroadcastReceiverNetWork extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Same check as in onStartCommand, repeated on every connectivity change.
            NetWorkUtils.NetWorkType netWorkType = NetWorkUtils.getNetWorkType(context);
            EventBus.getDefault().postSticky(new NetWorkChangeEvent(netWorkType));
            if (!PinitApplication.getBoolean("upload_use_data", true)) {
                if (netWorkType == NetWorkUtils.NetWorkType.NETWORK_MOBILE) {
                    EventBus.getDefault().post(new UploadStatusEvent(UploadStatusEvent.Status.STATUS_PAUSE));
                } else {
                    EventBus.getDefault().post(new UploadStatusEvent(UploadStatusEvent.Status.STATUS_RESUME));
                }
            }
        }
    }
}
