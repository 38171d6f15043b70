/*
 * Holds one activity record as sent by the server and turns its raw fields into what list and
 * detail views bind to: summary lines, a status label and color, an end-date markup string, tag
 * backgrounds and tag views. The status label and color are both derived from communityStatus. The
 * summary lines join the creator's name with the activity dates, and add the enrollment window and
 * counts only when isEnroll is 1. The static setTag fills a TagLayoutView and picks each tag's
 * background through getBGDrawable. Parcelable support writes and reads the fields in one fixed
 * order, and the two sides must stay in step.
 */
package com.cyrevel.evaluation.trees.bean;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.lornevik.utils.DateUtils;
import com.lornevik.widget.TagLayoutView;
import com.cyrevel.evaluation.trees.BR;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.application.MyApp;
import com.cyrevel.fjyfx.evaluation.normal.databinding.DataBindingAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ActiveBean extends BaseObservable implements DataBindingAdapter.ItemBeanInt, Parcelable {
    private int id;
    private String schoolCode;
    private String communityCode;
    private String subject;
    private String summary;
    private String content;
    private String target;
    private String attachUrl;
    private String startTime;
    private String endTime;
    private String tagCode;
    private String tagName;
    /**
     * Carried through the Parcel as a typed list. A null list is written as null and comes back
     * null.
     */
    private ArrayList<TagBean> tagList;
    private int tagScore;
    private int accessNum;
    private int replyNum;
    private String createTime;
    private String creator;
    /**
     * Only the value 1 changes output: getTimeEndStr then shows a red "活动已结束" in place of the end
     * date.
     */
    private int isExpire;
    private ArrayList<ClassBean> targetList;
    private String userName;
    private String communityTypeDesc;
    private int isCheck;
    /**
     * Only the value 1 makes getCreatorStr and getCreatorStr1 add enrollment lines.
     */
    private int isEnroll;
    private int participantNum;
    private int volunteerNum;
    private String enrollEndTime;
    private String enrollStartTime;
    private int myEnrollStatus;
    private int enrollParticipantNum;
    private int enrollVolunteerNum;
    /**
     * Expected range is 0 to 4, which getStatusColor and getStatusStr map to a color and a label.
     * Any other value gives a transparent color and an empty label.
     */
    private int communityStatus;

    public String getUserName() {
        return userName;
    }

    public String getCommunityTypeDesc() {
        return communityTypeDesc;
    }

    public void setCommunityTypeDesc(String communityTypeDesc) {
        this.communityTypeDesc = communityTypeDesc;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public ArrayList<TagBean> getTagList() {
        return tagList;
    }

    /**
     * Builds a fresh list on each call and never touches tagList. When communityTypeDesc is
     * non-empty the list holds one tag with code "intellectual", which getBGDrawable maps to the
     * blue background. Otherwise the list is empty, so setTag clears the view.
     */
    public ArrayList<TagBean> getTagArr() {
        ArrayList<TagBean> tagArr = new ArrayList<>();
        if (communityTypeDesc != null && !communityTypeDesc.equals("")) {
            TagBean intellectual = new TagBean();
            intellectual.setTagName(getCommunityTypeDesc());
            intellectual.setTagCode("intellectual");
            intellectual.setTagScore(0);
            tagArr.add(intellectual);
        }
        return tagArr;
    }

    public int getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(int isCheck) {
        this.isCheck = isCheck;
    }

    public void setTagList(ArrayList<TagBean> tagList) {
        this.tagList = tagList;
    }

    public ArrayList<ClassBean> getTargetList() {
        return targetList;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setTargetList(ArrayList<ClassBean> targetList) {
        this.targetList = targetList;
    }

    /**
     * Transient and left out of writeToParcel, so an instance rebuilt from a Parcel starts with
     * width 0 until setAttachItemWidth is called again.
     */
    private transient int itemWidth;//缩略图的宽度 用来做view的绑定

    public int getAttachItemWidth() {
        return itemWidth;
    }

    public void setAttachItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
    }

    /**
     * Shows accessNum as text, for example 12 becomes "12". Bound views refresh only through
     * setAccessNum, which fires BR.lookNum.
     */
    @Bindable
    public String getLookNum() {
        return "" + accessNum;
    }

    /**
     * Writes the same field as setAccessNum but fires no change notification, so bound text keeps
     * the old count until something else refreshes it.
     */
    public void setLookNum(int lookNum) {
        this.accessNum = lookNum;
    }

    /**
     * Refreshed when setReplyNum fires BR.replyNumStr.
     */
    @Bindable
    public String getReplyNumStr() {
        return "" + replyNum;
    }

    /**
     * Alias of getSubject: setTitle and setSubject write the same field.
     */
    public String getTitle() {
        return subject;
    }

    public void setTitle(String title) {
        this.subject = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Alias of getCreateTime. setTime and setCreateTime write the same field.
     */
    public String getTime() {
        return createTime;
    }

    public int getIsEnroll() {
        return isEnroll;
    }

    public int getCommunityStatus() {
        return communityStatus;
    }

    public void setCommunityStatus(int communityStatus) {
        this.communityStatus = communityStatus;
    }

    public void setIsEnroll(int isEnroll) {
        this.isEnroll = isEnroll;
    }

    public int getParticipantNum() {
        return participantNum;
    }

    public void setParticipantNum(int participantNum) {
        this.participantNum = participantNum;
    }

    public int getVolunteerNum() {
        return volunteerNum;
    }

    public void setVolunteerNum(int volunteerNum) {
        this.volunteerNum = volunteerNum;
    }

    public String getEnrollEndTime() {
        return enrollEndTime;
    }

    public void setEnrollEndTime(String enrollEndTime) {
        this.enrollEndTime = enrollEndTime;
    }

    public String getEnrollStartTime() {
        return enrollStartTime;
    }

    public void setEnrollStartTime(String enrollStartTime) {
        this.enrollStartTime = enrollStartTime;
    }

    public int getMyEnrollStatus() {
        return myEnrollStatus;
    }

    public void setMyEnrollStatus(int myEnrollStatus) {
        this.myEnrollStatus = myEnrollStatus;
    }

    public int getEnrollParticipantNum() {
        return enrollParticipantNum;
    }

    public void setEnrollParticipantNum(int enrollParticipantNum) {
        this.enrollParticipantNum = enrollParticipantNum;
    }

    public int getEnrollVolunteerNum() {
        return enrollVolunteerNum;
    }

    public void setEnrollVolunteerNum(int enrollVolunteerNum) {
        this.enrollVolunteerNum = enrollVolunteerNum;
    }

    /**
     * Reformats startTime and endTime from "yyyy-MM-dd HH:mm:ss" to the date part through
     * DateUtils. The enrollment times are appended exactly as stored, without reformatting. The
     * second line appears only when isEnroll is 1.
     */
    public String getCreatorStr() {
        String startStr = DateUtils.getDateStr(startTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
        String endStr = DateUtils.getDateStr(endTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
        String dateStr = userName + "  |  活动时间：" + startStr + " 至 " + endStr;
        if (isEnroll == 1) {
            dateStr += "\n报名时间：" + enrollStartTime + " 至 " + enrollEndTime;
        }
        return dateStr;
    }

    /**
     * Same text as getCreatorStr, plus a count line when enrolling is on. With
     * enrollParticipantNum 3, participantNum 10 and volunteerNum 0 the line reads "参与者：3/10". If
     * volunteerNum is 5 and enrollVolunteerNum is 2, "志愿者：2/5" is added after the spacing.
     */
    public String getCreatorStr1() {
        String startStr = DateUtils.getDateStr(startTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
        String endStr = DateUtils.getDateStr(endTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
        String dateStr = userName + "  |  活动时间：" + startStr + " 至 " + endStr;
        if (isEnroll == 1) {
            dateStr += "\n报名时间：" + enrollStartTime + " 至 " + enrollEndTime;
            if (volunteerNum > 0) {
                dateStr += "\n参与者：" + enrollParticipantNum + "/" + participantNum + "      志愿者：" + enrollVolunteerNum + "/" + volunteerNum;
            } else {
                dateStr += "\n参与者：" + enrollParticipantNum + "/" + participantNum;
            }
        }
        return dateStr;
    }

    /**
     * Each ternary tests one status value and keeps the previous result otherwise, so exactly one
     * match applies. Values 0 and 2 share the same orange, and anything outside 0 to 4 stays fully
     * transparent.
     */
    public int getStatusColor(){
        int transparent = Color.parseColor("#00000000");
        int status = communityStatus==0?Color.parseColor("#FF9500"):transparent;
        status = communityStatus==1?Color.parseColor("#32ADE6"):status;
        status = communityStatus==2?Color.parseColor("#FF9500"):status;
        status = communityStatus==3?Color.parseColor("#00DA68"):status;
        status = communityStatus==4?Color.parseColor("#FF0000"):status;
        return status;
    }
    /**
     * Checked from 4 down to 0, with each step overriding only on its own value. For example,
     * status 3 gives "活动中", and an unknown status leaves the empty string.
     */
    public String getStatusStr(){
        String str = "";
        str = communityStatus==4?"活动已结束":str;
        str = communityStatus==3?"活动中":str;
        str = communityStatus==2?"活动未开始":str;
        str = communityStatus==1?"报名中":str;
        str = communityStatus==0?"报名未开始":str;
        return str;
    }

    /**
     * Returns font markup meant to be rendered as HTML, not plain text. When isExpire is 1, the
     * text is red and reads "活动已结束" whatever the date.
     */
    public String getTimeEndStr() {
        String end = endTime;
        if (!TextUtils.isEmpty(endTime)) {
            // SimpleDateFormat.parse reads from the start of the string, so a value that carries a
            // time after the date still parses. If parsing fails, the raw endTime is shown
            // unchanged.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            try {
                Date date = sdf.parse(endTime);
                // Reuses the same formatter with the output pattern, turning the parsed date into
                // the 年月日 form.
                sdf.applyPattern("yyyy年MM月dd日");
                end = sdf.format(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        StringBuilder time = new StringBuilder("截至日期: ")
                .append("<font ")
                .append(isExpire == 1 ? "color = '#FF2C32'" : "")
                .append("  >")
                .append(isExpire == 1 ? "活动已结束" : (TextUtils.isEmpty(end) ? "无" : end))
                .append("</font>");
        return time.toString();
    }

    public void setTime(String time) {
        this.createTime = time;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getAttachUrl() {
        return attachUrl;
    }

    public void setAttachUrl(String attachUrl) {
        this.attachUrl = attachUrl;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getTagCode() {
        return tagCode;
    }

    public void setTagCode(String tagCode) {
        this.tagCode = tagCode;
    }

    public String getTagName() {
        return tagName;
    }

    /**
     * Background for this activity's own tagCode. It shares its lookup with setTag through
     * getBGDrawable.
     */
    public Drawable getTagBGDrawable() {
        return getBGDrawable(tagCode);
    }

    /**
     * Maps a tag code to one of seven colored backgrounds. A null code or any unlisted code falls
     * through to the "other" background, so callers always get a drawable. Resources come from the
     * application object MyApp.myApp, so it must be set before this runs.
     */
    public static Drawable getBGDrawable(String tag) {
        if (tag != null) {
            switch (tag) {
                case "physical":
                    return MyApp.myApp.getResources().getDrawable(R.drawable.bg_style_active_remark_honor_orange);
                case "purple":
                    return MyApp.myApp.getResources().getDrawable(R.drawable.bg_style_active_remark_honor_purple);
                case "cyan":
                    return MyApp.myApp.getResources().getDrawable(R.drawable.bg_style_active_remark_honor_cyan);
                case "intellectual":
                    return MyApp.myApp.getResources().getDrawable(R.drawable.bg_style_active_remark_honor_blue);
                case "labor":
                    return MyApp.myApp.getResources().getDrawable(R.drawable.bg_style_active_remark_honor_green);
                case "morality":
                    return MyApp.myApp.getResources().getDrawable(R.drawable.bg_style_active_remark_honor_red);
                case "aesthetic":
                    return MyApp.myApp.getResources().getDrawable(R.drawable.bg_style_active_remark_honor_yellow);
            }
        }
        return MyApp.myApp.getResources().getDrawable(R.drawable.bg_style_active_remark_honor_other);
    }

    public int getReplyNum() {
        return replyNum;
    }

    /**
     * Fires BR.replyNumStr so the text from getReplyNumStr updates in bound views.
     */
    public void setReplyNum(int replyNum) {
        this.replyNum = replyNum;
        notifyPropertyChanged(BR.replyNumStr);
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public int getTagScore() {
        return tagScore;
    }

    public void setTagScore(int tagScore) {
        this.tagScore = tagScore;
    }

    public int getAccessNum() {
        return accessNum;
    }

    /**
     * Fires BR.lookNum because getLookNum reads this field.
     */
    public void setAccessNum(int accessNum) {
        this.accessNum = accessNum;
        notifyPropertyChanged(BR.lookNum);
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getIsExpire() {
        return isExpire;
    }

    public void setIsExpire(int isExpire) {
        this.isExpire = isExpire;
    }


    public ActiveBean() {
    }

    /**
     * Rebuilds the container from scratch on each call, so repeated calls never stack old tabs.
     * Every tag must have a non-null name, because lengths are compared. A null list just leaves
     * the view empty.
     */
    public static void setTag(TagLayoutView tagLayoutView, ArrayList<TagBean> tagArr) {
        tagLayoutView.removeAllViews();
        if (tagArr != null) {
            // Finds the longest tag name first, so it can be set as every tab's hint. TextView
            // also measures the hint when sizing to content, so the tabs come out as wide as the
            // longest name.
            String longestTagName = "";
            for (int i = 0; i < tagArr.size(); i++) {
                if (longestTagName.length() < tagArr.get(i).getTagName().length()) {
                    longestTagName = tagArr.get(i).getTagName();
                }
            }
            for (int i = 0; i < tagArr.size(); i++) {
                // Inflated with attachToRoot false so the tab gets layout params from the
                // container but is added only by the explicit addView below.
                TextView tab = (TextView) LayoutInflater.from(tagLayoutView.getContext())
                        .inflate(R.layout.view_active_tag, tagLayoutView, false);
                tab.setHint(longestTagName);
                tab.setText(tagArr.get(i).getTagName());
                tab.setBackground(getBGDrawable(tagArr.get(i).getTagCode()));
                tagLayoutView.addView(tab);
            }
        }
        // Asks for a new layout pass after children were removed and added.
        tagLayoutView.requestLayout();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here is the wire format and must match the Parcel constructor line for line.
     * itemWidth is not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.schoolCode);
        dest.writeString(this.communityCode);
        dest.writeString(this.subject);
        dest.writeString(this.summary);
        dest.writeString(this.content);
        dest.writeString(this.target);
        dest.writeString(this.attachUrl);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeString(this.tagCode);
        dest.writeString(this.tagName);
        dest.writeTypedList(this.tagList);
        dest.writeInt(this.tagScore);
        dest.writeInt(this.accessNum);
        dest.writeInt(this.replyNum);
        dest.writeString(this.createTime);
        dest.writeString(this.creator);
        dest.writeString(this.userName);
        dest.writeInt(this.isExpire);
        dest.writeTypedList(this.targetList);
        dest.writeInt(this.isCheck);
        dest.writeInt(this.isEnroll);
        dest.writeInt(this.participantNum);
        dest.writeInt(this.volunteerNum);
        dest.writeString(this.enrollEndTime);
        dest.writeString(this.enrollStartTime);
        dest.writeInt(this.myEnrollStatus);
        dest.writeInt(this.enrollParticipantNum);
        dest.writeInt(this.enrollVolunteerNum);
        dest.writeInt(this.communityStatus);
        dest.writeString(this.communityTypeDesc);
    }

    /**
     * Reads in exactly the order writeToParcel writes. Moving or adding one field on only one side
     * shifts every later read onto the wrong field.
     */
    protected ActiveBean(Parcel in) {
        this.id = in.readInt();
        this.schoolCode = in.readString();
        this.communityCode = in.readString();
        this.subject = in.readString();
        this.summary = in.readString();
        this.content = in.readString();
        this.target = in.readString();
        this.attachUrl = in.readString();
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.tagCode = in.readString();
        this.tagName = in.readString();
        // Each list is rebuilt with its element type's CREATOR, matching writeTypedList on the
        // write side.
        this.tagList = in.createTypedArrayList(TagBean.CREATOR);
        this.tagScore = in.readInt();
        this.accessNum = in.readInt();
        this.replyNum = in.readInt();
        this.createTime = in.readString();
        this.creator = in.readString();
        this.userName = in.readString();
        this.isExpire = in.readInt();
        this.targetList = in.createTypedArrayList(ClassBean.CREATOR);
        this.isCheck = in.readInt();
        this.isEnroll = in.readInt();
        this.participantNum = in.readInt();
        this.volunteerNum = in.readInt();
        this.enrollEndTime = in.readString();
        this.enrollStartTime = in.readString();
        this.myEnrollStatus = in.readInt();
        this.enrollParticipantNum = in.readInt();
        this.enrollVolunteerNum = in.readInt();
        this.communityStatus = in.readInt();
        this.communityTypeDesc = in.readString();
    }

    /**
     * Used by the Android Parcel machinery to rebuild instances from a Parcel and to allocate
     * typed arrays.
     */
    public static final Creator<ActiveBean> CREATOR = new Creator<ActiveBean>() {
        @Override
        public ActiveBean createFromParcel(Parcel source) {
            return new ActiveBean(source);
        }

        @Override
        public ActiveBean[] newArray(int size) {
            return new ActiveBean[size];
        }
    };
}
