/*
 * Title-and-code contract implemented by ItemBean and GradeBean for item lists.
 */
package com.cyrevel.evaluation.trees.bean;

public interface ItemBeanInt {
    String getItemTitle();

    String getCode();
}
