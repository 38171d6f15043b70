/*
 * Exposes getters only, and no code here assigns either field, so both read null unless something
 * outside this class fills them.
 */
package com.cyrevel.evaluation.trees.bean.model;

/**
 * A banner image of an app module; moduleCode names the page it belongs to (e.g. "my_commodity").
 */
public class ModuleBannerModel {
    private String moduleCode;
    private String bannerUrl;

    public String getModuleCode() {
        return moduleCode;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }
}
