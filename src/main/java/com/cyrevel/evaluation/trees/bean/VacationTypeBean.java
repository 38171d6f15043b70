/*
 * Plain mutable pair with no constructor arguments. Both fields stay null until their setters run,
 * so readers of getCode or getName must allow null.
 */
package com.cyrevel.evaluation.trees.bean;

/**
 * A code and name pair shown as one row of a BottomSelectDialog.
 */
public class VacationTypeBean {
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
