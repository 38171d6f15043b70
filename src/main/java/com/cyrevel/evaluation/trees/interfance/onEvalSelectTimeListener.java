/*
 * Callback receiving a chosen time as a string through selctTime.
 */
package com.cyrevel.evaluation.trees.interfance;

public interface onEvalSelectTimeListener {
    void selctTime(String time);
}
