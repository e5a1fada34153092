// Stand-in for SmartRefreshLayout (not served by any registry): called when the user pulls up or scrolls to the end to load more.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadmoreListener {
    /** The listener must end the load with refreshlayout.finishLoadmore(). */
    void onLoadmore(RefreshLayout refreshlayout);
}
