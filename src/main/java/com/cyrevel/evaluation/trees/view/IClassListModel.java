/*
 * Callbacks that deliver a class's details and its teacher and student lists, with a separate
 * error callback for each of these three results.
 */
package com.cyrevel.evaluation.trees.view;

import com.cyrevel.evaluation.trees.bean.ClassBean;
import com.cyrevel.evaluation.trees.bean.UserBean;

import java.util.ArrayList;

/**
 * Description: <展示班级信息>
 */
public interface IClassListModel {
    void getTeacherListError();

    void getStudentListError();

    void onGetClassBean(ClassBean classBean);

    void onGetTeacherList(ArrayList<UserBean> teacherList);

    void onGetStudentList(ArrayList<UserBean> studentList);

    void getClassInfoError();
}
