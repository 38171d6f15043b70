/*
 * Groups a list of DimensionInfoBean entries under one tag name and passes the group between
 * Android components as a Parcelable. The only constructor reads from a Parcel and is called by
 * CREATOR. A group is therefore rebuilt from what writeToParcel wrote: first tagName, then the
 * typed list.
 */
package com.cyrevel.evaluation.trees.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class DimensionInfoGroupBean implements Parcelable {

    /**
     * tagName : 品德发展
     * evalDimensionList : [{"dimensionCode":"code_1","dimensionName":"文明礼仪","tagName":"品德发展","dimensionClass":1,"maxDimensionScore":10,"recommend":"推荐目标：培养学生正确的处事方式以及与他人共处的方法Preset preset序文化；日本人读书 《雪国》1975年诺贝尔文学奖颁奖典礼上致辞 川端康成 足音 走进书店 话宜 书店没有棺材！点评故作姿态太阳越升越高这里人真多！；下面隔着书橱偷看我们 她是无词的：媳妇这上头卖五毛的，","pName":"","isChildDimension":0},{"dimensionCode":"code_2","dimensionName":"爱集体","tagName":"品德发展","dimensionClass":1,"maxDimensionScore":10,"recommend":"推荐目标：大爱无私，关注集体;优秀文学作品赏析：2018百花奖全球华语微电影 背景音乐: 正能量文案，心里的吼声 班级荣誉，靠大家。 为了班级荣誉我拼了。","pName":"","isChildDimension":0},{"dimensionCode":"P0C001","dimensionName":"学习习惯","tagName":"品德发展","dimensionClass":1,"maxDimensionScore":10,"recommend":"","pName":"爱学习","isChildDimension":1},{"dimensionCode":"P0C002","dimensionName":"阅读习惯","tagName":"品德发展","dimensionClass":1,"maxDimensionScore":10,"recommend":"","pName":"爱学习","isChildDimension":1},{"dimensionCode":"P0C011","dimensionName":"卫生习惯","tagName":"品德发展","dimensionClass":1,"maxDimensionScore":10,"recommend":"推荐目标：养成整洁的卫生习惯","pName":"","isChildDimension":0}]
     */

    private String tagName;
    private ArrayList<DimensionInfoBean> evalDimensionList;

    protected DimensionInfoGroupBean(Parcel in) {
        tagName = in.readString();
        // createTypedArrayList rebuilds each element with DimensionInfoBean.CREATOR, matching
        // writeTypedList in writeToParcel. A list written as null reads back as null, and an empty
        // list reads back as an empty ArrayList.
        evalDimensionList = in.createTypedArrayList(DimensionInfoBean.CREATOR);
    }

    public static final Creator<DimensionInfoGroupBean> CREATOR = new Creator<DimensionInfoGroupBean>() {
        @Override
        public DimensionInfoGroupBean createFromParcel(Parcel in) {
            return new DimensionInfoGroupBean(in);
        }

        @Override
        public DimensionInfoGroupBean[] newArray(int size) {
            return new DimensionInfoGroupBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(tagName);
        // writeTypedList writes each element's fields without its class name, so the reader must
        // use the same element type's CREATOR.
        parcel.writeTypedList(evalDimensionList);
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this group.
     */
    public ArrayList<DimensionInfoBean> getEvalDimensionList() {
        return evalDimensionList;
    }

    public void setEvalDimensionList(ArrayList<DimensionInfoBean> evalDimensionList) {
        this.evalDimensionList = evalDimensionList;
    }
}
