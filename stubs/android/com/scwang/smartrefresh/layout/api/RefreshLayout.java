// Stand-in for SmartRefreshLayout (not served by any registry): the refresh layout as its listeners see it.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/** What the app calls on a pull-to-refresh layout. The finish methods may be called from any thread. */
public interface RefreshLayout {

    /** Ends a running refresh; does nothing when none runs. */
    RefreshLayout finishRefresh();

    /** Ends a running load-more; does nothing when none runs. */
    RefreshLayout finishLoadmore();

    RefreshLayout setEnableRefresh(boolean enable);

    /** Whether pulling up loads more also when the content does not fill the layout. */
    RefreshLayout setEnableLoadmoreWhenContentNotFull(boolean enable);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener);
}
