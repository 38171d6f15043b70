/*
 * Callback with a single untyped object, invoked through OnSelectTypeBlock.
 */
package com.cyrevel.evaluation.trees.interfance;

public interface OnMessageCreateTyppListener {
    void OnSelectTypeBlock(Object data);
}
