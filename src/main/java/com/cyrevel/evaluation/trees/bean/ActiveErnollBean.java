/*
 * Carries two lists of UserBean through a Parcel: participants and then volunteers. The only
 * constructor reads from a Parcel, so instances come from CREATOR and the lists are filled or
 * replaced through the setters.
 */
package com.cyrevel.evaluation.trees.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ActiveErnollBean implements Parcelable {

    private ArrayList<UserBean> participant;
    private ArrayList<UserBean> volunteer;

    /**
     * Reads participant before volunteer, the same order writeToParcel uses. A list written as
     * null comes back as null.
     */
    protected ActiveErnollBean(Parcel in) {
        participant = in.createTypedArrayList(UserBean.CREATOR);
        volunteer = in.createTypedArrayList(UserBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(participant);
        dest.writeTypedList(volunteer);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ActiveErnollBean> CREATOR = new Creator<ActiveErnollBean>() {
        @Override
        public ActiveErnollBean createFromParcel(Parcel in) {
            return new ActiveErnollBean(in);
        }

        @Override
        public ActiveErnollBean[] newArray(int size) {
            return new ActiveErnollBean[size];
        }
    };

    public ArrayList<UserBean> getParticipant() {
        return participant;
    }

    public void setParticipant(ArrayList<UserBean> participant) {
        this.participant = participant;
    }

    public ArrayList<UserBean> getVolunteer() {
        return volunteer;
    }

    public void setVolunteer(ArrayList<UserBean> volunteer) {
        this.volunteer = volunteer;
    }

}
