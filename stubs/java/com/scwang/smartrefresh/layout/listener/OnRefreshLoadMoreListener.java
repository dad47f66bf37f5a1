package com.scwang.smartrefresh.layout.listener;

// Stand-in for SmartRefreshLayout 1.x OnRefreshLoadMoreListener (not served in this package).
public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
