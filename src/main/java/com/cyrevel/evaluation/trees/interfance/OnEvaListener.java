/*
 * Callback receiving an untyped item, its checked state and its position.
 */
package com.cyrevel.evaluation.trees.interfance;

//状态选择 点击
public interface OnEvaListener {
    void onEva(Object data, boolean isCheck, int position);
}
