/*
 * Reports whether two package-name constants differ; because both are equal as written,
 * isTestRelease returns false.
 */
package com.cyrevel.evaluation.trees.utils;

public class PackageUtils {
    /*
    测试版
     */
    private static final String PACKAGE_NAME_TEST = "com.cyrevel.evaluation.trees";
    /*
    正式版
     */
    public static final String PACKAGE_NAME = "com.cyrevel.evaluation.trees";

    public static boolean isTestRelease() {
        return !PACKAGE_NAME_TEST.equals(PACKAGE_NAME);
    }
}
