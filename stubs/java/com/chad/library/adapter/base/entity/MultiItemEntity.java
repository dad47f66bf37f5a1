package com.chad.library.adapter.base.entity;

// Stand-in for BaseRecyclerViewAdapterHelper 2.x MultiItemEntity (not served in this package).
public interface MultiItemEntity {
    int getItemType();
}
