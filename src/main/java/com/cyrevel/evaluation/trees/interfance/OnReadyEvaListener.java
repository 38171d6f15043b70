/*
 * Callback with a student index, a DimensionInfoBean and a checked flag.
 */
package com.cyrevel.evaluation.trees.interfance;

import com.cyrevel.evaluation.trees.bean.DimensionInfoBean;

//准备评价
public interface OnReadyEvaListener {
    void onReadyEva(int studentPos, DimensionInfoBean data, boolean isCheck);
}
