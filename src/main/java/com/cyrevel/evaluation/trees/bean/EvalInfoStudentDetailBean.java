package com.cyrevel.evaluation.trees.bean;

/**
 * One evaluation of a student, as listed by evaluation code. No field is read by the app yet.
 */
public class EvalInfoStudentDetailBean {
}
