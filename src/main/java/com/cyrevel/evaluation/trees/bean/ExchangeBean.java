/*
 * Holds one exchangeable commodity with stock counts, a price, scope and class targets, limit
 * rules and an attachment. Display getters turn these into status text, a status color, a price
 * string, a publisher label and an image address. It moves between components as a Parcelable and
 * also implements DataBindingAdapter.ItemBeanInt. isSelected and exchangeNum are local values
 * starting at true and 1; exchangeNum is parcelled but isSelected is not. The display getters read
 * only inventory, isOnline, isLimit, limitNum, totalNum, price, commodityType, createByName and
 * attachUrl.
 */
package com.cyrevel.evaluation.trees.bean;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.cyrevel.fjyfx.evaluation.normal.databinding.DataBindingAdapter;

import org.json.JSONException;
import org.json.JSONObject;

public class ExchangeBean implements Parcelable, DataBindingAdapter.ItemBeanInt {

    /**
     * classify, classifyName, attachUrl and gradeName start as empty strings rather than null, but
     * the Parcel constructor overwrites them with whatever was written, which may be null.
     */
    private String classify = "";
    private String classifyName = "";
    private String title;
    private String unit;
    private int totalNum;
    private int inventory;
    private int price;
    private String scope;
    private String attachUrl = "";
    private String gradeName = "";
    private int isOnline;
    private String gradeList;
    private String classList;
    private String classNames;
    private String createBy;
    private int exchangeSum;
    private String grades;
    private String classCodes;
    /**
     * isLimit equal to 1 makes getNumHtml append the limit part, and limitNum is the number shown
     * there.
     */
    private int isLimit;
    private int limitNum;
    private String commodityType;
    private String createByName;
    private String schoolCode;

    public String getCommodityCode() {
        return commodityCode;
    }

    public void setCommodityCode(String commodityCode) {
        this.commodityCode = commodityCode;
    }

    private String commodityCode;

    /**
     * Not written to the Parcel; because field initializers run before the Parcel constructor
     * body, an unparcelled bean comes back selected whatever its state was when written.
     */
    private boolean isSelected = true;
    /**
     * Starts at 1 and, unlike isSelected, is written to and read from the Parcel, so the chosen
     * count survives.
     */
    private int exchangeNum = 1;

    public String getClassCodes() {
        return classCodes;
    }

    public void setClassCodes(String classCodes) {
        this.classCodes = classCodes;
    }

    public String getGrades() {
        return grades;
    }

    public void setGrades(String grades) {
        this.grades = grades;
    }

    public String getClassNames() {
        return classNames;
    }

    public void setClassNames(String classNames) {
        this.classNames = classNames;
    }




    public String getClassifyName() {
        return classifyName;
    }

    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getCreateByName() {
        return createByName;
    }

    public void setCreateByName(String createByName) {
        this.createByName = createByName;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public int getId() {
        return id;
    }
    public String getClassList() {
        return classList;
    }


    public int getIsLimit() {
        return isLimit;
    }

    public void setIsLimit(int isLimit) {
        this.isLimit = isLimit;
    }

    public int getLimitNum() {
        return limitNum;
    }

    public void setLimitNum(int limitNum) {
        this.limitNum = limitNum;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getExchangeNum() {
        return exchangeNum;
    }

    public void setExchangeNum(int exchangeNum) {
        this.exchangeNum = exchangeNum;
    }

    public String getCommodityType() {
        return commodityType;
    }

    public void setCommodityType(String commodityType) {
        this.commodityType = commodityType;
    }

    public void setClassList(String classList) {
        this.classList = classList;
    }

    public void setId(int id) {
        this.id = id;
    }

    private int id;

    public String getSchoolCode() {
        return schoolCode;
    }

    public void setSchoolCode(String schoolCode) {
        this.schoolCode = schoolCode;
    }

    public String getClassify() {
        return classify;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Builds the stock line as plain text. With isLimit 1, totalNum 10, inventory 3 and limitNum 2
     * it gives 总计: 10份  |  剩余: 3份  |  限购: 2份. Any other isLimit drops the limit part and also the
     * 份 after the remaining count.
     */
    public String getNumHtml() {
        if (isLimit == 1) {
            return "总计: " + totalNum + "份  |" + "  剩余: " + inventory + "份  |" + "  限购: " + limitNum + "份" ;
        }
        return "总计: " + totalNum + "份  |" + "  剩余: " + inventory;
    }

    /**
     * The sold-out check comes first: an inventory of 0 or below returns 已兑完 whatever isOnline
     * holds. Otherwise isOnline 0 gives 未上线 and any other value gives 兑换中, each with a leading
     * space.
     */
    public String getOnLineStatus() {
        if (inventory <= 0){
            return " 已兑完";
        }
        return " " + (isOnline == 0 ? "未上线" : "兑换中");
    }

    /**
     * An inventory of 0 or below picks the sold-out color first. After that, only isOnline equal
     * to 1 picks the online color, so a value such as 2 shows 兑换中 text alongside the not-online
     * color.
     */
    public int getOnLineStatusColor(){
        if (inventory <= 0){
            return Color.parseColor("#ff0000");
        }
        return Color.parseColor(isOnline == 1 ? "#00DA68" : "#FF7250");
    }

    public String getPriceStr() {
        return price + "";
    }

    /**
     * Commodities of type market get no publisher label. For any other type, including null, the
     * label is 发布者： followed by createByName, which prints as null when unset.
     */
    public String getCreateName() {
        if ("market".equals(commodityType)){
            return "";
        }
        return "发布者：" + createByName;
    }

    /**
     * attachUrl holds JSON text, and the image address is its url member. A null or empty
     * attachUrl, text that is not a JSON object, or an object lacking url all end in an empty
     * string; the two parse failures also print the exception's stack trace.
     */
    public String getImgUrl() {
        if (!TextUtils.isEmpty(attachUrl)) {
            try {
                JSONObject jsonObject = new JSONObject(attachUrl);
                return jsonObject.getString("url");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * True only while inventory is positive, matching the sold-out test in the status getters.
     */
    public boolean getHasSurplus() {
        return inventory > 0;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public int getInventory() {
        return inventory;
    }

    public void setInventory(int inventory) {
        this.inventory = inventory;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getAttachUrl() {
        return attachUrl;
    }

    public void setAttachUrl(String attachUrl) {
        this.attachUrl = attachUrl;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public int getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(int isOnline) {
        this.isOnline = isOnline;
    }

    public String getGradeList() {
        return gradeList;
    }

    public void setGradeList(String gradeList) {
        this.gradeList = gradeList;
    }

    public int getExchangeSum() {
        return exchangeSum;
    }

    public void setExchangeSum(int exchangeSum) {
        this.exchangeSum = exchangeSum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The parcel order here is fixed by this method, starting with id and schoolCode and ending
     * with commodityType and createByName; the Parcel constructor must read the same sequence, and
     * isSelected is left out.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.schoolCode);
        dest.writeString(this.classify);
        dest.writeString(this.classifyName);
        dest.writeString(this.title);
        dest.writeString(this.unit);
        dest.writeInt(this.totalNum);
        dest.writeInt(this.inventory);
        dest.writeInt(this.price);
        dest.writeString(this.scope);
        dest.writeString(this.attachUrl);
        dest.writeString(this.gradeName);
        dest.writeInt(this.isOnline);
        dest.writeString(this.gradeList);
        dest.writeString(this.classList);
        dest.writeString(this.classNames);
        dest.writeString(this.createBy);
        dest.writeInt(this.exchangeSum);
        dest.writeString(this.grades);
        dest.writeString(this.classCodes);
        dest.writeInt(this.isLimit);
        dest.writeInt(this.limitNum);
        dest.writeString(this.commodityCode);
        dest.writeInt(this.exchangeNum);
        dest.writeString(this.commodityType) ;
        dest.writeString(this.createByName) ;



    }


    public ExchangeBean() {
    }

    /**
     * Mirrors writeToParcel field for field; a new field must be added at the same position in
     * both, or every later value is read into the wrong field.
     */
    protected ExchangeBean(Parcel in) {
        this.id = in.readInt();
        this.schoolCode = in.readString();
        this.classify = in.readString();
        this.classifyName = in.readString();
        this.title = in.readString();
        this.unit = in.readString();
        this.totalNum = in.readInt();
        this.inventory = in.readInt();
        this.price = in.readInt();
        this.scope = in.readString();
        this.attachUrl = in.readString();
        this.gradeName = in.readString();
        this.isOnline = in.readInt();
        this.gradeList = in.readString();
        this.classList = in.readString();
        this.classNames = in.readString();
        this.createBy = in.readString();
        this.exchangeSum = in.readInt();
        this.grades = in.readString();
        this.classCodes = in.readString();
        this.isLimit = in.readInt();
        this.limitNum = in.readInt();
        this.commodityCode = in.readString();
        this.exchangeNum = in.readInt();
        this.commodityType = in.readString();
        this.createByName = in.readString();
    }

    public static final Parcelable.Creator<ExchangeBean> CREATOR = new Parcelable.Creator<ExchangeBean>() {
        @Override
        public ExchangeBean createFromParcel(Parcel source) {
            return new ExchangeBean(source);
        }

        @Override
        public ExchangeBean[] newArray(int size) {
            return new ExchangeBean[size];
        }
    };

    /**
     * Values used for the scope field.
     */
    public static final String SCOPE_GRADE = "grade";
    public static final String SCOPE_CLASS = "class";
    public static final String SCOPE_SCHOOL = "school";
}
