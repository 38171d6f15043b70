/*
 * A single read-only address string with no setters; nothing else is kept about the place.
 */
package com.cyrevel.evaluation.trees.activity.eva.bean;

/**
 * A place where an expansion class meets.
 */
public class ExpansionAddressModel {
    private String address;

    public String getAddress() {
        return address;
    }
}
