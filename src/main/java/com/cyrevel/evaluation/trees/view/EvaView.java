/*
 * Callbacks a screen implements to receive evaluation results: a success with a finish flag, a
 * failure, or a list with marks.
 */
package com.cyrevel.evaluation.trees.view;

import com.cyrevel.evaluation.trees.bean.DimensionInfoBean;

import java.util.List;

public interface EvaView {
    void onEvaSuccess(DimensionInfoBean dimensionInfoBean, boolean finishEva);

    void onEvaError();

    void showEvaList(List<DimensionInfoBean> beanList, List<DimensionInfoBean> marks);

}
