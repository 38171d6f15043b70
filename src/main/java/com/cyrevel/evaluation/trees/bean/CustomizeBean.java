/*
 * Holds one reward record (codes, names, status, timestamps, evaluation ids and a year, month or
 * week count) and passes it between Android components as a Parcelable. getTitle builds the
 * display title from countType and the count fields. The other members are plain accessors, and
 * writeToParcel and the Parcel constructor share one field order.
 */
package com.cyrevel.evaluation.trees.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class CustomizeBean implements Parcelable {

    private int id;
    private String forwardType;
    private String countType;
    private String rewardCode;
    private String rewardName;
    private String status;//0 或 1 判断徽章解锁
    private String createTime;
    private String evalIds;
    private String updateTime;//解锁时间
    private int countYear;
    private int countMonth;
    private int countWeek;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getForwardType() {
        return forwardType;
    }

    public void setForwardType(String forwardType) {
        this.forwardType = forwardType;
    }

    public String getCountType() {
        return countType;
    }

    public void setCountType(String countType) {
        this.countType = countType;
    }

    /**
     * Chooses the title format from countType. "month" gives year, 年, month, 月 and rewardName, so
     * 2023, 5 and rewardName R give "2023年5月R". "week" gives a year-and-week title when both
     * counts are positive and rewardName alone otherwise. Any other or null countType gives an
     * empty string.
     */
    public String getTitle() {
        if (TextUtils.equals(countType,"month")){

            return countYear +"年" +  countMonth +"月"+ rewardName;
        }else  if (TextUtils.equals(countType,"week")){
            if (countWeek>0&&countYear>0){
                // The week digits are the decimal string of countWeek after its first four
                // characters. For example, countYear 2023 and countWeek 202315 give "2023年15周"
                // followed by rewardName, so countWeek is expected to have more than four digits.
                return countYear +"年" + ((countWeek+ "").substring(4, ((countWeek+ "").length ()))) + "周"+ rewardName;
            }
            // With a zero or negative week or year, the title is rewardName alone with no date
            // part.
            return  ""+ rewardName;
        }
        return "";
    }

    public String getRewardCode() {
        return rewardCode;
    }

    public void setRewardCode(String rewardCode) {
        this.rewardCode = rewardCode;
    }

    public String getRewardName() {
        return rewardName;
    }

    public void setRewardName(String rewardName) {
        this.rewardName = rewardName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getEvalIds() {
        return evalIds;
    }

    public void setEvalIds(String evalIds) {
        this.evalIds = evalIds;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getCountYear() {
        return countYear;
    }

    public void setCountYear(int countYear) {
        this.countYear = countYear;
    }

    public int getCountMonth() {
        return countMonth;
    }

    public void setCountMonth(int countMonth) {
        this.countMonth = countMonth;
    }

    public int getCountWeek() {
        return countWeek;
    }

    public void setCountWeek(int countWeek) {
        this.countWeek = countWeek;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes id, then the eight strings, then countYear, countMonth and countWeek, and the Parcel
     * constructor reads them back in that order. Reordering either side would swap values between
     * fields of the same type without raising any error.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.forwardType);
        dest.writeString(this.countType);
        dest.writeString(this.rewardCode);
        dest.writeString(this.rewardName);
        dest.writeString(this.status);
        dest.writeString(this.createTime);
        dest.writeString(this.evalIds);
        dest.writeString(this.updateTime);
        dest.writeInt(this.countYear);
        dest.writeInt(this.countMonth);
        dest.writeInt(this.countWeek);
    }

    public CustomizeBean() {
    }

    protected CustomizeBean(Parcel in) {
        this.id = in.readInt();
        this.forwardType = in.readString();
        this.countType = in.readString();
        this.rewardCode = in.readString();
        this.rewardName = in.readString();
        this.status = in.readString();
        this.createTime = in.readString();
        this.evalIds = in.readString();
        this.updateTime = in.readString();
        this.countYear = in.readInt();
        this.countMonth = in.readInt();
        this.countWeek = in.readInt();
    }

    public static final Parcelable.Creator<CustomizeBean> CREATOR = new Parcelable.Creator<CustomizeBean>() {
        @Override
        public CustomizeBean createFromParcel(Parcel source) {
            return new CustomizeBean(source);
        }

        @Override
        public CustomizeBean[] newArray(int size) {
            return new CustomizeBean[size];
        }
    };
}
