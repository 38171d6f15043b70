/*
 * Callback passing an untyped object together with an integer status.
 */
package com.cyrevel.evaluation.trees.interfance;

public interface OnScreenBlockListener {
    void OnScreenBlock(Object data,int status);
}
