/*
 * Integer result codes shared as interface constants, so callers compare a response's code against
 * one common set: 200 means success, and -1000 covers unknown results.
 */
package com.cyrevel.evaluation.trees.http;

public interface HttpResultCode {
    int HTTP_RESULT_ERROR = 0; //其他情况导致的错误
    int HTTP_RESULT_UN_KNOW = -1000;//未知原因错误，一般为response为空，或者未知的数据结构，或者其他非网络原因导致的未知结果
    int HTTP_RESULT_SUCCESS = 200;//表示请求成功

    int HTTP_RESULT_TOKEN_LOSE_EFFICACY = 40002;//表示token失效
    int HTTP_RESULT_TOKEN_2 = 40003;//表示token失效

    int HTTP_RESULT_NO_RESULT = 50001;//表示没权限看该视频

    int HTTP_RESULT_NO_PERMISSION = 60001;//表示没有权限领取积分
    int HTTP_RESULT_ERROR_PW = 20012;//密码错误
}
