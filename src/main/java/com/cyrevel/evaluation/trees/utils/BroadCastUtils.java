/*
 * Defines string keys that are all built by appending a dotted suffix to one shared prefix, so any
 * sender and receiver that refer to the same constant always match exactly.
 */
package com.cyrevel.evaluation.trees.utils;

public class BroadCastUtils {
    /**
     * Every key below is derived from this prefix, so changing it changes all of them together;
     * for example, UPDATE_ORDER is this prefix followed by ".UPDATE_ORDER".
     */
    public static final String BASE_BROAD = "com.cyrevel.fjyfx.evaluation.broadcast";
    //更新活跃度、回复数量
    public static final String UPDATE_ACTIVE_REPLAY_NUM_AND_SEEK_NUM = BASE_BROAD + ".UPDATE_ACTIVE_REPLAY_NUM_AND_SEEK_NUM";
    //更新myMessageItem
    public static final String UPDATE_MESSAGE = BASE_BROAD + ".UPDATE_MESSAGE";
    //更新个人信息
    public static final String UPDATE_USER_INFO = BASE_BROAD + ".UPDATE_USER_INFO";

    //更新班级信息
    public static final String UPDATE_CLASS_INFO = BASE_BROAD + ".UPDATE_CLASS_INFO";

    //更新order
    public static final String UPDATE_ORDER = BASE_BROAD + ".UPDATE_ORDER";

    //评价组
    public static final String EVA_GROUP = BASE_BROAD + ".EVA_GROUP";
    //评价学生
    public static final String EVA_STUDENT = BASE_BROAD + ".EVA_STUDENT";
    //评价组编辑学生
    public static final String EVA_EDIT_GROUP_STUDENTS = BASE_BROAD + ".EVA_EDIT_GROUP_STUDENTS";
    //评价组编辑组名
    public static final String EVA_EDIT_GROUP_NAME = BASE_BROAD + ".EVA_EDIT_GROUP_NAME";
    //评价组删除
    public static final String EVA_DELETE_GROUP = BASE_BROAD + ".EVA_DELETE_GROUP";
    //评价组添加学生
    public static final String EVA_ADD_STUDENT = BASE_BROAD + ".EVA_ADD_STUDENT";
    //评价计划选择班级后分组
    public static final String CREATE_CLASS_GROUP_TO_PLAN = BASE_BROAD + ".CREATE_CLASS_GROUP_TO_PLAN";
    //编辑用户、编辑班级
    public static final String EVA_EDIT_USER_MODEL_CLASS_INFO = BASE_BROAD + ".EVA_EDIT_USER_MODEL_CLASS_INFO";
}
