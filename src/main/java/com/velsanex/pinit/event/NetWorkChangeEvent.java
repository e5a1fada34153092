/*
 * Holds one network type from NetWorkUtils as a single event object; the value can be read and
 * replaced through its accessors.
 */
package com.velsanex.pinit.event;

import com.velsanex.pinit.utils.NetWorkUtils;

public class NetWorkChangeEvent {
    private NetWorkUtils.NetWorkType mNetWorkType = NetWorkUtils.NetWorkType.NETWORK_NO;

    public NetWorkChangeEvent(NetWorkUtils.NetWorkType netWorkType) {
        // The constructor always replaces the NETWORK_NO default, so that default is never seen,
        // and a null argument is stored as is.
        this.mNetWorkType = netWorkType;
    }

    public NetWorkUtils.NetWorkType getmNetWorkType() {
        return this.mNetWorkType;
    }

    public void setmNetWorkType(NetWorkUtils.NetWorkType netWorkType) {
        this.mNetWorkType = netWorkType;
    }
}
