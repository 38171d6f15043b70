/*
 * Holds the server base URLs as mutable statics, set once in a static block when the class first
 * loads. PackageUtils.isTestRelease picks the set of URLs, and then a non-empty evaluation.server
 * system property replaces BaseUrl, QI_NIU, BaseUrl2 and VERSION_URL with that one value.
 * RetrofitRequest reads these fields only when it builds a service, so later changes are not seen
 * until that service is rebuilt.
 */
package com.cyrevel.evaluation.trees.http;

import com.cyrevel.evaluation.trees.utils.PackageUtils;

public class RetrofitConfig {
    public static String BaseUrl_1;
    public static String QI_NIU_1;
    public static String BaseUrl_2;
    public static String QI_NIU_2;

    public static final String ACCESS_KEY = "";

    public static final String APP_CODE_FOR_VERSION = "xdd-eval-tree";

    public static String VERSION_URL = "http://auth.school-eval.example/wisdom-user-client/";

    public static String BaseUrl;
    public static String QI_NIU;
    public static String BaseUrl2;//消息接口
    /** The upload host (host:port) when "evaluation.server" is set; null keeps the store's own zone. */
    public static String UPLOAD_HOST;

    static {
        if (PackageUtils.isTestRelease()) {
            BaseUrl = "http://api.school-eval.example/tree-mobile/";
            QI_NIU = "http://api.school-eval.example/tree-mobile/";
            BaseUrl2 = "http://msg.school-eval.example/message-mobile/";
        } else {
            BaseUrl = " http://api.school-eval.example/tree-mobile/";
            QI_NIU = "http://api.school-eval.example/tree-mobile/";
            BaseUrl2 = "http://msg.school-eval.example/message-mobile/";
        }
        // The setting "evaluation.server" (a system property) points every URL at one server.
        String server = System.getProperty("evaluation.server");
        if (server != null && !server.isEmpty()) {
            BaseUrl = QI_NIU = BaseUrl2 = VERSION_URL = server;
            UPLOAD_HOST = server.replaceFirst("^https?://", "").replaceFirst("/.*$", "");
        }
    }


}
