/*
 * Carries one menu entry, with its catalog entries and nested sub-menus, between Android
 * components as a Parcelable. The Parcel constructor and writeToParcel are a matched pair. They
 * handle eight strings, then evalMode, then catalogList, then menuInfoList, so adding or
 * reordering a field on one side without the other shifts every later read. Sub-menus are written
 * and read through this class's own CREATOR, so a whole menu tree round-trips in one call. Only
 * menuCode and menuName have setters.
 */
package com.cyrevel.evaluation.trees.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyrevel.evaluation.trees.bean.model.CatalogYLFModel;

import java.util.ArrayList;

/**
 * A menu the backend grants a user: menuCode names it, menuType picks the screen it opens,
 * and menuInfoList holds its sub-menus.
 */
public class UserMenu implements Parcelable {
    private String menuCode;
    private String menuName;
    private String menuType;
    private String linkUrl;
    private String iconUrl;
    private String menuIcon;
    private String menuDesc;
    private String menuUrl;
    private int evalMode;
    private ArrayList<CatalogYLFModel> catalogList;
    private ArrayList<UserMenu> menuInfoList;

    public UserMenu() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. A mismatch would put one field's bytes into
     * the next field.
     */
    protected UserMenu(Parcel in) {
        menuCode = in.readString();
        menuName = in.readString();
        menuType = in.readString();
        linkUrl = in.readString();
        iconUrl = in.readString();
        menuIcon = in.readString();
        menuDesc = in.readString();
        menuUrl = in.readString();
        evalMode = in.readInt();
        // A list written as null comes back as null here, not as an empty list, so callers of the
        // list getters must check for null.
        catalogList = in.createTypedArrayList(CatalogYLFModel.CREATOR);
        // Each sub-menu is rebuilt by this same CREATOR, recursing once per nesting level.
        menuInfoList = in.createTypedArrayList(UserMenu.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(menuCode);
        dest.writeString(menuName);
        dest.writeString(menuType);
        dest.writeString(linkUrl);
        dest.writeString(iconUrl);
        dest.writeString(menuIcon);
        dest.writeString(menuDesc);
        dest.writeString(menuUrl);
        dest.writeInt(evalMode);
        dest.writeTypedList(catalogList);
        dest.writeTypedList(menuInfoList);
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are written.
        return 0;
    }

    public static final Creator<UserMenu> CREATOR = new Creator<UserMenu>() {
        @Override
        public UserMenu createFromParcel(Parcel in) {
            return new UserMenu(in);
        }

        @Override
        public UserMenu[] newArray(int size) {
            return new UserMenu[size];
        }
    };

    public String getMenuCode() {
        return menuCode;
    }

    public String getMenuName() {
        return menuName;
    }

    public String getMenuType() {
        return menuType;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it change this menu.
     */
    public ArrayList<UserMenu> getMenuInfoList() {
        return menuInfoList;
    }

    public void setMenuCode(String menuCode) {
        this.menuCode = menuCode;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public String getMenuIcon() {
        return menuIcon;
    }

    public String getMenuDesc() {
        return menuDesc;
    }

    public String getMenuUrl() {
        return menuUrl;
    }

    public int getEvalMode() {
        return evalMode;
    }

    public ArrayList<CatalogYLFModel> getCatalogList() {
        return catalogList;
    }
}
