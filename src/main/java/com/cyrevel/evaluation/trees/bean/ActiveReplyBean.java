/*
 * Holds one reply to an activity together with the replier's profile, and exposes derived values
 * for data binding. These include a time-and-praise line, a default avatar drawable, and whether
 * the score star shows for the current user. Setters for score, isPraise and praiseNum fire change
 * notifications so bound views refresh. The static currentTime is shared by every instance as the
 * reference time for the time text. Parcelable support writes and reads the fields in one fixed
 * order.
 */
package com.cyrevel.evaluation.trees.bean;

import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.lornevik.utils.DateUtils;
import com.cyrevel.evaluation.trees.BR;
import com.cyrevel.evaluation.trees.application.MyApp;
import com.cyrevel.evaluation.trees.utils.DataTransUtils;
import com.cyrevel.fjyfx.evaluation.normal.databinding.DataBindingAdapter;

public class ActiveReplyBean extends BaseObservable implements DataBindingAdapter.ItemBeanInt, Parcelable {
    /**
     * Static, so one value serves every reply. getReplyTimeAndPraise passes it to
     * DateUtils.dateFormat as the reference time, in "yyyy-MM-dd HH:mm:ss" form.
     */
    public static String currentTime = "";//同步服务器的当前时间
    private String schoolCode;
    private String communityCode;
    private String replyCode;
    private String content;
    private String attachUrl;
    private String creator;
    private String createTime;
    private int isPraise;
    private int score;
    private int praiseNum;
    private String userName;
    private String userLogo;
    private String userSex;
    private String userType;
    private int grade;
    private String gradeName;
    private String classCode;
    private String className;

    @Bindable
    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
        notifyPropertyChanged(BR.score);
    }

    /**
     * Derives a numeric id from replyCode's hash. Equal codes always give the same id, but
     * different codes can collide. replyCode must be non-null here.
     */
    public long getId() {
        return replyCode.hashCode();
    }

    /**
     * Transient and not written to the Parcel, so a rebuilt instance starts at 0.
     */
    private transient int itemWidth;//缩略图的宽度 用来做view的绑定

    public int getItemWidth() {
        return itemWidth;
    }

    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
    }


    public String getSchoolCode() {
        return schoolCode;
    }

    public void setSchoolCode(String schoolCode) {
        this.schoolCode = schoolCode;
    }

    public String getCommunityCode() {
        return communityCode;
    }

    public void setCommunityCode(String communityCode) {
        this.communityCode = communityCode;
    }

    public String getReplyCode() {
        return replyCode;
    }

    public void setReplyCode(String replyCode) {
        this.replyCode = replyCode;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAttachUrl() {
        return attachUrl;
    }

    public void setAttachUrl(String attachUrl) {
        this.attachUrl = attachUrl;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * Joins the DateUtils text for createTime relative to currentTime, a separator padded with
     * full-width spaces, and the praise count. For example, praiseNum 3 ends in "3人点赞". Only
     * setPraiseNum refreshes it; setCreateTime fires nothing.
     */
    @Bindable
    public String getReplyTimeAndPraise() {
        return DateUtils.dateFormat(currentTime, "yyyy-MM-dd HH:mm:ss", createTime, "yyyy-MM-dd HH:mm:ss") +
                "　|　" + praiseNum + "人点赞";
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    @Bindable
    public int getIsPraise() {
        return isPraise;
    }

    /**
     * Fires BR.isPraise only and leaves praiseNum as is. The count in the time line changes only
     * through setPraiseNum.
     */
    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
        notifyPropertyChanged(BR.isPraise);
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
        // Notifies the combined time-and-praise line, since praiseNum has no bindable getter of
        // its own.
        notifyPropertyChanged(BR.replyTimeAndPraise);
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserLogo() {
        return userLogo;
    }

    /**
     * DataTransUtils picks the drawable resource from userType and userSex. It is loaded through
     * the application object MyApp.myApp.
     */
    public Drawable getDefaultLogo() {
        return MyApp.myApp.getResources().getDrawable(DataTransUtils.getUserHeadDefault(userType, userSex));
    }

    public void setUserLogo(String userLogo) {
        this.userLogo = userLogo;
    }

    public String getUserSex() {
        return userSex;
    }

    public void setUserSex(String userSex) {
        this.userSex = userSex;
    }

    public String getUserType() {
        return userType;
    }

    public boolean isStudent() {
        // Exact match on "student"; a null userType gives false.
        return TextUtils.equals(userType, "student");
    }

    /**
     * Returns a View visibility constant for direct binding. VISIBLE needs both conditions: the
     * reply's author is a student and the logged-in user, read from MyApp's user bean, is a
     * teacher. Anything else gives GONE.
     */
    public int isStarVisible() {
        if (TextUtils.equals(userType, "student") && TextUtils.equals(MyApp.Companion.getMyApp().getUserBean().getUserType(), "teacher")) {
            return View.VISIBLE;
        }
        return View.GONE;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public String getGradeName() {
        // Null or empty becomes "", so bound text never receives null. getClassName follows the
        // same rule.
        if (TextUtils.isEmpty(gradeName)) return "";
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public String getClassCode() {
        return classCode;
    }

    public void setClassCode(String classCode) {
        this.classCode = classCode;
    }

    public String getClassName() {
        if (TextUtils.isEmpty(className)) return "";
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }


    public ActiveReplyBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order must match the Parcel constructor exactly. Neither itemWidth nor the static
     * currentTime is written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.schoolCode);
        dest.writeString(this.communityCode);
        dest.writeString(this.replyCode);
        dest.writeString(this.content);
        dest.writeString(this.attachUrl);
        dest.writeString(this.creator);
        dest.writeString(this.createTime);
        dest.writeInt(this.isPraise);
        dest.writeInt(this.score);
        dest.writeInt(this.praiseNum);
        dest.writeString(this.userName);
        dest.writeString(this.userLogo);
        dest.writeString(this.userSex);
        dest.writeString(this.userType);
        dest.writeInt(this.grade);
        dest.writeString(this.gradeName);
        dest.writeString(this.classCode);
        dest.writeString(this.className);
    }


    /**
     * Reads in the same order writeToParcel writes. Any change has to be made on both sides
     * together.
     */
    protected ActiveReplyBean(Parcel in) {
        this.schoolCode = in.readString();
        this.communityCode = in.readString();
        this.replyCode = in.readString();
        this.content = in.readString();
        this.attachUrl = in.readString();
        this.creator = in.readString();
        this.createTime = in.readString();
        this.isPraise = in.readInt();
        this.score = in.readInt();
        this.praiseNum = in.readInt();
        this.userName = in.readString();
        this.userLogo = in.readString();
        this.userSex = in.readString();
        this.userType = in.readString();
        this.grade = in.readInt();
        this.gradeName = in.readString();
        this.classCode = in.readString();
        this.className = in.readString();
    }

    /**
     * Used by the Android Parcel machinery to rebuild replies from a Parcel and to allocate typed
     * arrays.
     */
    public static final Creator<ActiveReplyBean> CREATOR = new Creator<ActiveReplyBean>() {
        @Override
        public ActiveReplyBean createFromParcel(Parcel source) {
            return new ActiveReplyBean(source);
        }

        @Override
        public ActiveReplyBean[] newArray(int size) {
            return new ActiveReplyBean[size];
        }
    };

}
