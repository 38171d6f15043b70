/*
 * Shared contract for response envelopes: a numeric result code and a message text.
 */
package com.cyrevel.evaluation.trees.http.response;

public interface IBaseResponse {

    int getResultCode();

    String getMessage();
}
