// Stands in for SmartRefreshLayout 1.x's DefaultRefreshHeaderCreator: builds the header that every
// layout gets when its own layout XML holds none.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

import com.scwang.smart.refresh.layout.api.RefreshHeader;

public interface DefaultRefreshHeaderCreator {
    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
