package com.cyrevel.evaluation.trees.bean;

/**
 * Has no fields. The block below only records the remark payload keys and their meanings.
 */
public class ClassRemarkBean {
    /**
     "evalCode": 评价流水code
     "userCode": 评价人code
     "remarkDesc": "点评内容", 点评内容
     "remarkType": "TEACHER", 点评人角色，学校：SCHOOL，老师：TEACHER，家长：PARENT
     "disciplineName": 点评人学科：学校：校长，老师：学科名称，家长：孩子
     "pushType": "S", 推送类型，班级圈：S，学校圈：SS
     "remarkLikesList": [], 点赞记录列表
     "remarkCommentsList": [], 评论记录列表
     "remarkLikesNum": 0, 点赞数
     "remarkCommentsNum": 0, 评论数
     "recordTime": 点评时间
     "isLikes": "N" 是否已点赞 Y：是，N：否
     */
}
