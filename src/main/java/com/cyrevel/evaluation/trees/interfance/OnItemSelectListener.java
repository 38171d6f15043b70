/*
 * Selection callback carrying two untyped data objects and a position.
 */
package com.cyrevel.evaluation.trees.interfance;

public interface OnItemSelectListener {
    void onItemSelect(Object data1,Object data2,int position);
}
