/*
 * Describes one option made of an evaluation type, honor code, display name, icon resource id,
 * menu code and scope. The class constants name the values used for type, honor code and scope.
 * The single constructor takes all six, so each option is fully set when built. It is Serializable
 * with a fixed serialVersionUID, so changing its fields affects compatibility with previously
 * serialized forms.
 */
package com.cyrevel.evaluation.trees.bean;

import java.io.Serializable;

public class EvaOptionBean implements Serializable {

    /**
     * 自定义
     */
    public final static String TYPE_CUSTOMIZE = "customize";
    /**
     * 标准
     */
    public final static String TYPE_STANDARD = "standard";

    /**
     * Values used for honorCode and for scope, alongside TYPE_CUSTOMIZE and TYPE_STANDARD for
     * evalType.
     */
    public final static String HONOR_CODE_QQ = "QQ";
    public final static String HONOR_CODE_MM = "MM";

    public final static String SCOPE_USER = "user";
    public final static String SCOPE_CLASS = "class";
    /**
     * 评价类型name 标准：standard
     * 自定义：customize
     */
    private String evalType;
    /**
     * 荣誉编码
     */
    private String honorCode;
    /**
     * 显示名称
     */
    private String name;
    /**
     * 显示icon资源
     */
    private int imgRes;
    private String menuCode;
    /**
     * class:班级,user:个人
     */
    private String scope;
    private final static long serialVersionUID = 2019080917401212000L;

    /**
     * Joins evalType, honorCode and scope with no separator, so standard, QQ and class give
     * standardQQclass, and any null part appears as the word null.
     */
    @Override
    public String toString() {
        return evalType + honorCode + scope;
    }

    public EvaOptionBean(String evalType, String honorCode, String name, int imgRes, String menuCode, String scope) {
        this.evalType = evalType;
        this.honorCode = honorCode;
        this.name = name;
        this.imgRes = imgRes;
        this.menuCode = menuCode;
        this.scope = scope;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getMenuCode() {
        return menuCode;
    }

    public void setMenuCode(String menuCode) {
        this.menuCode = menuCode;
    }

    public String getEvalType() {
        return evalType;
    }

    public void setEvalType(String evalType) {
        this.evalType = evalType;
    }

    public String getHonorCode() {
        return honorCode;
    }

    public void setHonorCode(String honorCode) {
        this.honorCode = honorCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getImgRes() {
        return imgRes;
    }

    public void setImgRes(int imgRes) {
        this.imgRes = imgRes;
    }
}
