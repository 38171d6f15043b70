/*
 * Carries an honour catalog's type between screens as a Parcelable. writeToParcel writes the
 * single int, and CREATOR rebuilds the bean through the protected Parcel constructor, which reads
 * it back.
 */
package com.cyrevel.evaluation.trees.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An honour catalog. type is one of ConstantUtils.EXTRA_HONOUR_TYPE_* and picks the ranking shown.
 */
public class HonourBean implements Parcelable {
    private int type;

    public HonourBean() {
    }

    public int getType() {
        return type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
    }

    /**
     * Must read in the order writeToParcel writes; any new field has to be added at the same
     * position in both methods.
     */
    protected HonourBean(Parcel in) {
        this.type = in.readInt();
    }

    public static final Creator<HonourBean> CREATOR = new Creator<HonourBean>() {
        @Override
        public HonourBean createFromParcel(Parcel source) {
            return new HonourBean(source);
        }

        @Override
        public HonourBean[] newArray(int size) {
            return new HonourBean[size];
        }
    };
}
