package com.cyrevel.evaluation.trees.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * A growth-handbook table: its fields and the rows filled in (dataList). A table with code "desc"
 * is a description row built on the client, tableName holding the text.
 */
public class TableModel implements Parcelable {
    private String tableCode;
    private String tableName;
    private ArrayList<FieldModel> fieldList;
    private ArrayList<TableValueModel> dataList;

    public TableModel() {
    }

    public String getTableCode() {
        return tableCode;
    }

    public void setTableCode(String tableCode) {
        this.tableCode = tableCode;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public ArrayList<FieldModel> getFieldList() {
        return fieldList;
    }

    public ArrayList<TableValueModel> getDataList() {
        return dataList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.tableCode);
        dest.writeString(this.tableName);
        dest.writeTypedList(this.fieldList);
        dest.writeTypedList(this.dataList);
    }

    protected TableModel(Parcel in) {
        this.tableCode = in.readString();
        this.tableName = in.readString();
        this.fieldList = in.createTypedArrayList(FieldModel.CREATOR);
        this.dataList = in.createTypedArrayList(TableValueModel.CREATOR);
    }

    public static final Creator<TableModel> CREATOR = new Creator<TableModel>() {
        @Override
        public TableModel createFromParcel(Parcel source) {
            return new TableModel(source);
        }

        @Override
        public TableModel[] newArray(int size) {
            return new TableModel[size];
        }
    };
}
