// Stand-in for SmartRefreshLayout (not served by any registry): called when the user pulls down to refresh.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    /** The listener must end the refresh with refreshlayout.finishRefresh(). */
    void onRefresh(RefreshLayout refreshlayout);
}
