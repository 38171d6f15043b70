/*
 * Holds one exercise with its options, limits and attachment data, and travels as a Parcel. The
 * Parcel constructor reads values in the order writeToParcel writes them, and the option list is
 * nested through ParOptionModel.CREATOR. The public no-argument constructor lets code build an
 * instance and fill it through the setters instead.
 */
package com.cyrevel.evaluation.trees.activity.parent.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyrevel.evaluation.trees.manager.MediaResBean;

import java.util.ArrayList;

public class ParObjectModel implements Parcelable {
    private int id;
    private ArrayList<ParOptionModel> optionList;
    private String exerciseCode;
    private String exerciseName;
    private String exerciseType;
    private String answer;
    private int attachMax;
    private String subjectClassify;
    private int isRequired;
    private int optionMax;
    private int receiverNum;
    private String attachUrl;
    private ArrayList<MediaResBean> fileArr;


    /**
     * Leaves every field at its default: ints are 0 and references are null.
     */
    public ParObjectModel() {

    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public ArrayList<ParOptionModel> getOptionList() {
        return optionList;
    }

    public void setOptionList(ArrayList<ParOptionModel> optionList) {
        this.optionList = optionList;
    }

    public int getOptionMax() {
        return optionMax;
    }

    public void setOptionMax(int optionMax) {
        this.optionMax = optionMax;
    }

    public int getReceiverNum() {
        return receiverNum;
    }

    public void setReceiverNum(int receiverNum) {
        this.receiverNum = receiverNum;
    }

    public String getAttachUrl() {
        return attachUrl;
    }

    public void setAttachUrl(String attachUrl) {
        this.attachUrl = attachUrl;
    }

    public String getExerciseCode() {
        return exerciseCode;
    }

    public void setExerciseCode(String exerciseCode) {
        this.exerciseCode = exerciseCode;
    }

    public String getExerciseName() {
        return exerciseName;
    }

    public void setExerciseName(String exerciseName) {
        this.exerciseName = exerciseName;
    }

    public String getExerciseType() {
        return exerciseType;
    }

    public void setExerciseType(String exerciseType) {
        this.exerciseType = exerciseType;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public ArrayList<MediaResBean> getFileArr() {
        return fileArr;
    }

    public void setFileArr(ArrayList<MediaResBean> fileArr) {
        this.fileArr = fileArr;
    }

    public int getAttachMax() {
        return attachMax;
    }

    public void setAttachMax(int attachMax) {
        this.attachMax = attachMax;
    }

    public String getSubjectClassify() {
        return subjectClassify;
    }

    public void setSubjectClassify(String subjectClassify) {
        this.subjectClassify = subjectClassify;
    }

    public int getIsRequired() {
        return isRequired;
    }

    public void setIsRequired(int isRequired) {
        this.isRequired = isRequired;
    }


    /**
     * Reads positionally, taking each value in sequence, so the order here must match
     * writeToParcel field for field. Reading an int where a string was written corrupts every
     * later field.
     */
    protected ParObjectModel(Parcel in) {
        id = in.readInt();
        // Returns null when a null list was written; otherwise it builds each option through
        // ParOptionModel's Parcel constructor.
        optionList = in.createTypedArrayList(ParOptionModel.CREATOR);
        exerciseCode = in.readString();
        exerciseName = in.readString();
        exerciseType = in.readString();
        answer = in.readString();
        attachMax = in.readInt();
        subjectClassify = in.readString();
        isRequired = in.readInt();
        optionMax = in.readInt();
        receiverNum = in.readInt();
        attachUrl = in.readString();
    }

    /**
     * The option list is written second, right after id, and the Parcel constructor expects it in
     * that position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        // writeTypedList writes the size, or -1 for null, and then each option's own writeToParcel
        // output.
        dest.writeTypedList(optionList);
        dest.writeString(exerciseCode);
        dest.writeString(exerciseName);
        dest.writeString(exerciseType);
        dest.writeString(answer);
        dest.writeInt(attachMax);
        dest.writeString(subjectClassify);
        dest.writeInt(isRequired);
        dest.writeInt(optionMax);
        dest.writeInt(receiverNum);
        dest.writeString(attachUrl);
    }

    @Override
    public int describeContents() {
        // Returning 0 means the written contents carry no file descriptors.
        return 0;
    }

    /**
     * Rebuilds exercises from a Parcel; ParCourseModel passes it to createTypedArrayList to read
     * its exercise list.
     */
    public static final Creator<ParObjectModel> CREATOR = new Creator<ParObjectModel>() {
        @Override
        public ParObjectModel createFromParcel(Parcel in) {
            return new ParObjectModel(in);
        }

        @Override
        public ParObjectModel[] newArray(int size) {
            return new ParObjectModel[size];
        }
    };
}
