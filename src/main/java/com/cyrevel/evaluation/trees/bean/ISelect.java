/*
 * Code-and-content pair; GradeBean.ClassBean returns its class code and class name.
 */
package com.cyrevel.evaluation.trees.bean;

public interface ISelect {
    String getCode();
    String getContent();
}
