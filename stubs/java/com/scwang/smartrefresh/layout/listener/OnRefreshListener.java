package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

// Stand-in for SmartRefreshLayout 1.x OnRefreshListener (not served in this package).
public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
