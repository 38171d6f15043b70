/*
 * Single-method contract; GradeBean implements it by returning its grade name.
 */
package com.cyrevel.evaluation.trees.bean;

public interface IPopView {
	String getItemText();

}
