/*
 * Declares how an evaluation model reports the result of submitting an evaluation and delivers
 * evaluation items split into praise and criticism lists.
 */
package com.cyrevel.evaluation.trees.model;

import com.cyrevel.evaluation.trees.bean.DimensionInfoBean;

import java.util.List;

public interface EvaCallback {
    /**
     * 评价成功
     */
    void onEvaSuccess(DimensionInfoBean dimensionInfoBean, boolean isPraise);

    /**
     * 评价失败
     */
    void onEvaError();

    /**
     * @param goodBeans 好评
     * @param badBeans  差评
     */
    void onGetEvaList(List<DimensionInfoBean> goodBeans, List<DimensionInfoBean> badBeans);

}
