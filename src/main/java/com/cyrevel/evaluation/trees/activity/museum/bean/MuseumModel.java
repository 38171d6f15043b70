/*
 * Carries one museum between Android components as a Parcelable. writeToParcel writes six strings,
 * the float rating, then six more strings, and the protected Parcel constructor reads them back in
 * exactly that order. CREATOR gives the framework access to that constructor. Only bannerUrl can
 * change after construction; every other field has a getter alone.
 */
package com.cyrevel.evaluation.trees.activity.museum.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A museum (exhibition hall). exhibitionImages is a JSON array of {"url"} pictures; distance is in
 * kilometres, "-1.0" when unknown; exhibitionStar is its rating out of 5.
 */
public class MuseumModel implements Parcelable {
    private String exhibitionCode;
    private String exhibitionName;
    private String exhibitionAddress;
    private String exhibitionFace;
    private String exhibitionDesc;
    /**
     * Raw JSON text; this class never parses it.
     */
    private String exhibitionImages;
    /**
     * Stored as a float, so a rating such as 4.5 keeps its half star. It is parcelled with
     * writeFloat and readFloat, and swapping either for an int call would misalign every field
     * after it.
     */
    private float exhibitionStar;
    private String bannerUrl;
    private String openTime;
    private String chargeDesc;
    private String traffic;
    private String telephone;
    /**
     * Kept as a string, so callers that sort or compare must parse it; the unknown marker parses
     * to -1.0, which would sort before every real distance.
     */
    private String distance;

    /**
     * Leaves every string null and exhibitionStar at 0.0.
     */
    public MuseumModel() {
    }

    public String getExhibitionCode() {
        return exhibitionCode;
    }

    public String getExhibitionName() {
        return exhibitionName;
    }

    public String getExhibitionAddress() {
        return exhibitionAddress;
    }

    public String getExhibitionFace() {
        return exhibitionFace;
    }

    public String getExhibitionDesc() {
        return exhibitionDesc;
    }

    public String getExhibitionImages() {
        return exhibitionImages;
    }

    public float getExhibitionStar() {
        return exhibitionStar;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public String getOpenTime() {
        return openTime;
    }

    public String getChargeDesc() {
        return chargeDesc;
    }

    public String getTraffic() {
        return traffic;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getDistance() {
        return distance;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.exhibitionCode);
        dest.writeString(this.exhibitionName);
        dest.writeString(this.exhibitionAddress);
        dest.writeString(this.exhibitionFace);
        dest.writeString(this.exhibitionDesc);
        dest.writeString(this.exhibitionImages);
        dest.writeFloat(this.exhibitionStar);
        dest.writeString(this.bannerUrl);
        dest.writeString(this.openTime);
        dest.writeString(this.chargeDesc);
        dest.writeString(this.traffic);
        dest.writeString(this.telephone);
        dest.writeString(this.distance);
    }

    protected MuseumModel(Parcel in) {
        this.exhibitionCode = in.readString();
        this.exhibitionName = in.readString();
        this.exhibitionAddress = in.readString();
        this.exhibitionFace = in.readString();
        this.exhibitionDesc = in.readString();
        this.exhibitionImages = in.readString();
        this.exhibitionStar = in.readFloat();
        this.bannerUrl = in.readString();
        this.openTime = in.readString();
        this.chargeDesc = in.readString();
        this.traffic = in.readString();
        this.telephone = in.readString();
        this.distance = in.readString();
    }

    /**
     * newArray returns an array of nulls of the given size; createFromParcel builds each element
     * from the parcel.
     */
    public static final Creator<MuseumModel> CREATOR = new Creator<MuseumModel>() {
        @Override
        public MuseumModel createFromParcel(Parcel source) {
            return new MuseumModel(source);
        }

        @Override
        public MuseumModel[] newArray(int size) {
            return new MuseumModel[size];
        }
    };
}
