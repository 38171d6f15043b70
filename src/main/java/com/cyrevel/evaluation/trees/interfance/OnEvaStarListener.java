/*
 * Callback receiving an untyped item and a checked flag, without a position.
 */
package com.cyrevel.evaluation.trees.interfance;

//星级选择 点击
public interface OnEvaStarListener {
    void onEvaStar(Object data, boolean isCheck);
}
