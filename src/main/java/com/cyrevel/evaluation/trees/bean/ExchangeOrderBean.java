/*
 * Holds one point-exchange order and turns its raw fields into display strings for list binding:
 * status-dependent time lines, HTML-colored status labels, price-times-quantity totals and an
 * image URL pulled from a JSON attachment. The checkStatus field, compared against the three
 * STATUS_ constants, drives most of the derived getters, and commodityType refines the pending
 * case. The object also travels between Android components as a Parcelable, so writeToParcel and
 * the Parcel constructor must list the fields in exactly the same order.
 */
package com.cyrevel.evaluation.trees.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.cyrevel.evaluation.trees.application.MyApp;
import com.cyrevel.fjyfx.evaluation.normal.databinding.DataBindingAdapter;

import org.json.JSONException;
import org.json.JSONObject;

public class ExchangeOrderBean implements DataBindingAdapter.ItemBeanInt, Parcelable {
    /**
     * Getters test these with STATUS_x.equals(checkStatus), so a null status matches none of them
     * and does not throw.
     */
    public static final String STATUS_WAITING = "waiting";
    public static final String STATUS_PASS = "pass";
    public static final String STATUS_FAIL = "fail";

    private int id;
    private String userId;
    private String userName;//订单创建者
    private String classCode;
    private String createTime;
    private String checkTime;
    /**
     * Holds JSON object text rather than a bare address; getImgUrl reads its url member.
     */
    private String attachUrl;
    private int commodityId;
    private String commodityTitle;
    /**
     * Per-unit points used by getOrderBuyTeracherInfo and getOrderInfoStudent; price is the
     * per-unit figure used by the other totals.
     */
    private int score;
    private String userSex;
    private String gradeName;
    private String className;
    private String checkStatus;//订单验证状态
    private String commodityCreator;//商品归属者
    private String commodityScope;//商品适用范围
    private String title;
    private int price;
    private String checkDesc;
    private String commodityType;
    private String createByName;// 发货人姓名
    private int exchangeNum; // 兑换数量

    public int getExchangeNum() {
        return exchangeNum;
    }

    public void setExchangeNum(int exchangeNum) {
        this.exchangeNum = exchangeNum;
    }

    public String getCreateByName() {
        return createByName;
    }

    public void setCreateByName(String createByName) {
        this.createByName = createByName;
    }

    public String getCommodityType() {
        return commodityType;
    }

    public void setCommodityType(String commodityType) {
        this.commodityType = commodityType;
    }

    public String getCheckDesc() {
        return checkDesc;
    }

    public void setCheckDesc(String checkDesc) {
        this.checkDesc = checkDesc;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getClassCode() {
        return classCode;
    }

    public void setClassCode(String classCode) {
        this.classCode = classCode;
    }

    public String getCommodityCreator() {
        return commodityCreator;
    }

    public void setCommodityCreator(String commodityCreator) {
        this.commodityCreator = commodityCreator;
    }

    public String getCommodityScope() {
        return commodityScope;
    }

    public void setCommodityScope(String commodityScope) {
        this.commodityScope = commodityScope;
    }

    /**
     * With userSex set, the user leads, e.g. userName A, userSex M, gradeName G3, className C2
     * give A | M | G3C2. Without userSex, grade and class lead: G3C2 | A. A null grade or class
     * name is concatenated as the text null.
     */
    public String getOrderInfo() {
        if (userSex != null) {
            return userName + " | " + userSex + " | " + gradeName + className;
        } else {
            return gradeName + className + " | " + userName;
        }
    }

    public String getOrderClassInfo() {
        return gradeName + className;
    }

    /**
     * The total is price times exchangeNum in int arithmetic; price 20 and exchangeNum 3 give
     * 共计：60积分.
     */
    public String getOrderBuyInfo() {
        return "单价：" + price + "积分" + "  |  " + "数量：" + exchangeNum + "  |  " + "共计：" + (price * exchangeNum) + "积分";
    }

    /**
     * Same layout as getOrderBuyInfo, but priced by score instead of price.
     */
    public String getOrderBuyTeracherInfo() {
        return "单价：" + score + "积分" + "  |  " + "数量：" + exchangeNum + "  |  " + "共计：" + (score * exchangeNum) + "积分";
    }

    /**
     * Reports score alone, not score times exchangeNum.
     */
    public String getOrderInfoStudent() {
        return "用掉 " + score + "个积分";
    }

    /**
     * The second line depends on status: pass shows checkTime, fail shows checkDesc as the cancel
     * reason, and every other status, waiting and null included, shows a pending message chosen by
     * commodityType.
     */
    public String getOrderTime() {
        if (STATUS_PASS.equals(checkStatus)) {
            return "创建: " + createTime + "\n" + "完成: " + checkTime;
        } else if (STATUS_FAIL.equals(checkStatus)) {
            return "创建: " + createTime + "\n" + "订单取消: " + checkDesc;
        } else {
            // Only the exact value market gets the delivery or pickup message; any other type
            // names createByName as the shipper, which prints null if it is unset.
            if ("market".equals(commodityType)) {
                return "创建: " + createTime + "\n" + "等待商店送货或者到店自提";
            } else {
                return "创建: " + createTime + "\n" + "等待" + createByName + "发货";
            }
        }
    }

    // 完成 << 退回
    public String getFinishTime() {
        // Returns HTML font markup, so the consumer must render it as HTML. Every non-fail status,
        // waiting included, takes the completed branch with checkTime.
        if (STATUS_FAIL.equals(checkStatus)) {
            return "<font color='#ff0000'>退回: " + checkDesc + "</font>";
        } else {
            return "<font color='#666666'>完成: " + checkTime + "</font>";
        }
    }

    // 完成 << 退回
    public String getStudentOrderStatus() {
        if (STATUS_PASS.equals(checkStatus)) {
            return "<font color='#00DA68'>完成</font>";
        } else if (STATUS_FAIL.equals(checkStatus)) {
            return "<font color='#ff3b30'>退回</font>";
        } else {
            // A waiting or unknown status yields an empty label rather than a colored one.
            return "";
        }
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    public boolean getShowHandle() {
        // True only while checkStatus equals waiting, so the result is false for pass, fail, null
        // or any other value.
        boolean showHandle = STATUS_WAITING.equals(checkStatus);
        MyApp.Companion.getInstance().getUserBean();
        return showHandle;
    }

    public String getImgUrl() {
        // A null or empty attachUrl skips parsing and falls through to the empty string.
        if (!TextUtils.isEmpty(attachUrl)) {
            try {
                JSONObject jsonObject = new JSONObject(attachUrl);
                // getString throws JSONException when url is absent, and the catch turns that into
                // an empty result. Malformed JSON takes the same path.
                return jsonObject.getString("url");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    public String getAttachUrl() {
        return attachUrl;
    }

    public void setAttachUrl(String attachUrl) {
        this.attachUrl = attachUrl;
    }

    public int getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(int commodityId) {
        this.commodityId = commodityId;
    }

    public String getCommodityTitle() {
        return commodityTitle;
    }

    public void setCommodityTitle(String commodityTitle) {
        this.commodityTitle = commodityTitle;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getUserSex() {
        return userSex;
    }

    public void setUserSex(String userSex) {
        this.userSex = userSex;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    public ExchangeOrderBean() {
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must match the Parcel constructor read for read. commodityType precedes checkDesc here,
        // unlike in the field declarations, and both sides keep that order. A new field has to go
        // at the same position in both.
        dest.writeInt(this.id);
        dest.writeString(this.userId);
        dest.writeString(this.userName);
        dest.writeString(this.classCode);
        dest.writeString(this.createTime);
        dest.writeString(this.checkTime);
        dest.writeString(this.attachUrl);
        dest.writeInt(this.commodityId);
        dest.writeString(this.commodityTitle);
        dest.writeInt(this.score);
        dest.writeString(this.userSex);
        dest.writeString(this.gradeName);
        dest.writeString(this.className);
        dest.writeString(this.checkStatus);
        dest.writeString(this.commodityCreator);
        dest.writeString(this.commodityScope);
        dest.writeString(this.title);
        dest.writeInt(this.price);
        dest.writeString(this.commodityType);
        dest.writeString(this.checkDesc);
        dest.writeString(this.createByName);
        dest.writeInt(this.exchangeNum);
    }

    public String getExchangeNumStr() {
        // Prefixes the multiplication sign, so 3 becomes ×3.
        return "×" + exchangeNum;
    }

    public String getPriceStr() {
        // Concatenation with the empty string yields the decimal text of price.
        return "" + price;
    }

    public String getPriceAllStr() {
        // Multiplication binds before concatenation, so price 20 and exchangeNum 3 give 60, not
        // 203.
        return "" + price * exchangeNum;
    }

    protected ExchangeOrderBean(Parcel in) {
        // Parcel stores no field names, so reads follow the write order exactly; one mismatch
        // shifts every later value.
        this.id = in.readInt();
        this.userId = in.readString();
        this.userName = in.readString();
        this.classCode = in.readString();
        this.createTime = in.readString();
        this.checkTime = in.readString();
        this.attachUrl = in.readString();
        this.commodityId = in.readInt();
        this.commodityTitle = in.readString();
        this.score = in.readInt();
        this.userSex = in.readString();
        this.gradeName = in.readString();
        this.className = in.readString();
        this.checkStatus = in.readString();
        this.commodityCreator = in.readString();
        this.commodityScope = in.readString();
        this.title = in.readString();
        this.price = in.readInt();
        this.commodityType = in.readString();
        this.checkDesc = in.readString();
        this.createByName = in.readString();
        this.exchangeNum = in.readInt();
    }

    /**
     * Android looks up this static field by name to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<ExchangeOrderBean> CREATOR = new Creator<ExchangeOrderBean>() {
        @Override
        public ExchangeOrderBean createFromParcel(Parcel source) {
            return new ExchangeOrderBean(source);
        }

        @Override
        public ExchangeOrderBean[] newArray(int size) {
            return new ExchangeOrderBean[size];
        }
    };
}
