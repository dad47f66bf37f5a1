package com.scwang.smartrefresh.layout.api;

// Stand-in for SmartRefreshLayout 1.x RefreshLayout (not served in this package): the layout as its listeners
// receive it; the app calls nothing on it there.
public interface RefreshLayout {
}
