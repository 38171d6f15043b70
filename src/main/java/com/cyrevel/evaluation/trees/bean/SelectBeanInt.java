/*
 * Extends ItemBeanInt with a selected flag that implementers read and set.
 */
package com.cyrevel.evaluation.trees.bean;

public interface SelectBeanInt extends ItemBeanInt{
    boolean isSelect();
    void setSelect(boolean select);
}
