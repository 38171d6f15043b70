/*
 * Callback with no arguments, invoked through onEvaClickDismiss.
 */
package com.cyrevel.evaluation.trees.interfance;

public interface OnEvaClickDismissListener {
    void onEvaClickDismiss();
}
