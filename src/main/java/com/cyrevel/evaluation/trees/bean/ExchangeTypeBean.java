/*
 * A dictionary pair that also acts as an ItemBeanInt, so generic pickers can list it: getItemTitle
 * supplies the label and getCode the value reported back.
 */
package com.cyrevel.evaluation.trees.bean;

/**
 * A dictionary entry (e.g. a prize classify or a lesson activity): dicCode and its display name
 * dicName. As an ItemBeanInt it shows dicName and reports dicCode.
 */
public class ExchangeTypeBean implements ItemBeanInt {
    private String dicCode;
    private String dicName;

    public String getDicCode() {
        return dicCode;
    }

    public void setDicCode(String dicCode) {
        this.dicCode = dicCode;
    }

    public String getDicName() {
        return dicName;
    }

    public void setDicName(String dicName) {
        this.dicName = dicName;
    }

    @Override
    public String getItemTitle() {
        // Same value as getDicName, and null until set, so the item then has no label.
        return dicName;
    }

    @Override
    public String getCode() {
        return dicCode;
    }
}
