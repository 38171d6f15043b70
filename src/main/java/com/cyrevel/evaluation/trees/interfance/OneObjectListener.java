/*
 * Callback that hands over a single untyped object.
 */
package com.cyrevel.evaluation.trees.interfance;

public interface OneObjectListener {
    void onOneObject(Object data);
}
