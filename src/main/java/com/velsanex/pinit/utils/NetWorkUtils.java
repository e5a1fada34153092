/*
 * Maps the active network that ConnectivityManager reports to one of five NetWorkType values
 * through a single static method. The class keeps no state and cannot be instantiated.
 */
package com.velsanex.pinit.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The kind of network the device is connected to now.
 */
public class NetWorkUtils {

    public enum NetWorkType {
        /** No connected network. */
        NETWORK_NO,
        /** Cellular data. */
        NETWORK_MOBILE,
        NETWORK_WIFI,
        NETWORK_ETHERNET,
        /** Connected, but by some other kind of network (Bluetooth tethering, VPN ...). */
        NETWORK_UNKNOWN
    }

    private NetWorkUtils() {
    }

    public static NetWorkType getNetWorkType(Context context) {
        // The system service is looked up through the application context instead of the caller's
        // context.
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is reported as no network, not as an error.
        if (manager == null) {
            return NetWorkType.NETWORK_NO;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A network can be active but not yet connected, for example while it is still connecting.
        // That case also counts as no network.
        if (info == null || !info.isConnected()) {
            return NetWorkType.NETWORK_NO;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return NetWorkType.NETWORK_WIFI;
            case ConnectivityManager.TYPE_MOBILE:
            // The cellular sub-types DUN, HIPRI, MMS and SUPL all count as mobile data.
            case ConnectivityManager.TYPE_MOBILE_DUN:
            case ConnectivityManager.TYPE_MOBILE_HIPRI:
            case ConnectivityManager.TYPE_MOBILE_MMS:
            case ConnectivityManager.TYPE_MOBILE_SUPL:
                return NetWorkType.NETWORK_MOBILE;
            case ConnectivityManager.TYPE_ETHERNET:
                return NetWorkType.NETWORK_ETHERNET;
            // Any other connected type is reported as unknown instead of no network.
            default:
                return NetWorkType.NETWORK_UNKNOWN;
        }
    }
}
