// Stands in for SmartRefreshLayout 1.x's DefaultRefreshFooterCreator: builds the footer that every
// layout gets when its own layout XML holds none.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

import com.scwang.smart.refresh.layout.api.RefreshFooter;

public interface DefaultRefreshFooterCreator {
    RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
}
