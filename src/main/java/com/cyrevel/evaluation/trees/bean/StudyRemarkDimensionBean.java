/*
 * Declares an empty class with no fields or methods.
 */
package com.cyrevel.evaluation.trees.bean;

public class StudyRemarkDimensionBean {
}
