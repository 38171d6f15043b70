// Stands in for BaseRecyclerViewAdapterHelper 2.x's MultiItemEntity: an item that tells
// BaseMultiItemQuickAdapter which of its row layouts to use.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
