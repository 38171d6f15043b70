/*
 * Parcelable catalog entry that also serves as an item in two selection interfaces. Both
 * getItemTitle and getTitle return catalogName and getCode returns catalogCode, so a selection
 * list shows and identifies entries by catalog name and code. The selection state (isSelect and
 * selectPos) is not written to the parcel, so an entry rebuilt from a Parcel comes back unselected
 * with position 0.
 */
package com.cyrevel.evaluation.trees.bean.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyrevel.evaluation.trees.bean.SelectBeanInt;
import com.cyrevel.evaluation.trees.dialog.SelectDialog;

public class CatalogYLFModel implements Parcelable, SelectBeanInt , SelectDialog.Companion.SelectBeanInt {

    private int id;
    private String menuCode;
    private String menuName;
    private String catalogCode;
    private String catalogDesc;
    private String catalogName;
    private String schoolCode;
    private String iconUrl;
    /**
     * Selection flag toggled through the interface methods; kept only in memory and never
     * parcelled.
     */
    private boolean isSelect;
    /**
     * Position in a selection list; never parcelled, so it resets to 0 when the object is rebuilt
     * from a Parcel.
     */
    private int selectPos;

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMenuCode() {
        return menuCode;
    }

    public void setMenuCode(String menuCode) {
        this.menuCode = menuCode;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public String getCatalogCode() {
        return catalogCode;
    }

    public void setCatalogCode(String catalogCode) {
        this.catalogCode = catalogCode;
    }

    public String getCatalogDesc() {
        return catalogDesc;
    }

    public void setCatalogDesc(String catalogDesc) {
        this.catalogDesc = catalogDesc;
    }

    public String getCatalogName() {
        return catalogName;
    }

    public void setCatalogName(String catalogName) {
        this.catalogName = catalogName;
    }

    public String getSchoolCode() {
        return schoolCode;
    }

    public void setSchoolCode(String schoolCode) {
        this.schoolCode = schoolCode;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    @Override
    public boolean isSelect() {
        return isSelect;
    }

    @Override
    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Same value as getTitle, so both selection interfaces show the catalog name.
     */
    @Override
    public String getItemTitle() {
        return catalogName;
    }

    /**
     * Returns the catalog code, not the menu code or numeric id.
     */
    @Override
    public String getCode() {
        return catalogCode;
    }

    @Override
    public int getSelectPos() {
        return selectPos;
    }

    @Override
    public String getTitle() {
        return catalogName;
    }

    public CatalogYLFModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes one int and then seven strings; the Parcel constructor must read them in exactly
        // this order.
        dest.writeInt(this.id);
        dest.writeString(this.menuCode);
        dest.writeString(this.menuName);
        dest.writeString(this.catalogCode);
        dest.writeString(this.catalogDesc);
        dest.writeString(this.catalogName);
        dest.writeString(this.schoolCode);
        dest.writeString(this.iconUrl);
    }

    /**
     * Leaves isSelect false and selectPos 0, since neither is in the parcel.
     */
    protected CatalogYLFModel(Parcel in) {
        this.id = in.readInt();
        this.menuCode = in.readString();
        this.menuName = in.readString();
        this.catalogCode = in.readString();
        this.catalogDesc = in.readString();
        this.catalogName = in.readString();
        this.schoolCode = in.readString();
        this.iconUrl = in.readString();
    }

    /**
     * Used by Parcel to rebuild instances; newArray only sizes an empty array.
     */
    public static final Parcelable.Creator<CatalogYLFModel> CREATOR = new Parcelable.Creator<CatalogYLFModel>() {
        @Override
        public CatalogYLFModel createFromParcel(Parcel source) {
            return new CatalogYLFModel(source);
        }

        @Override
        public CatalogYLFModel[] newArray(int size) {
            return new CatalogYLFModel[size];
        }
    };
}
