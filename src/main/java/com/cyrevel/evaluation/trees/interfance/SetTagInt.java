/*
 * Getter and setter pair for attaching one arbitrary object to an implementer.
 */
package com.cyrevel.evaluation.trees.interfance;

public interface SetTagInt {
    public Object getObject();
    public void setObject(Object object);

}
