package com.cyrevel.evaluation.trees.bean;

/**
 * One evaluation of a student task. No field is read by the app yet.
 */
public class StudentStudyDetailBean {
}
