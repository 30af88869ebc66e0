/*
 * Carries a location as a message body: latitude and longitude, a thumbnail path, a point name,
 * province and city names with their codes, an area name and a snippet. It reports
 * MessageType.Map, turns itself into JSON with Gson, and can travel through Android Parcels.
 * Parcel writing and reading go field by field in one fixed order, which both sides must share.
 */
package com.selmetix.imlib.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import app.message.MessageBody;
import app.message.MessageType;

/**
 * 位置消息
 */

public class MessageBodyMap implements MessageBody, Parcelable {
    /**
     * Required by Parcelable to rebuild objects: createFromParcel hands the Parcel to the Parcel
     * constructor, and newArray returns an array of the given size holding nulls.
     */
    public final static Parcelable.Creator<MessageBodyMap> CREATOR = new Parcelable.Creator<MessageBodyMap>() {
        @Override
        public MessageBodyMap createFromParcel(Parcel source) {
            return new MessageBodyMap(source);
        }

        @Override
        public MessageBodyMap[] newArray(int size) {
            return new MessageBodyMap[size];
        }
    };

    private String poi;
    private String          thumbnailPath;
    private double          lat;
    private double          lng;
    private String          province;
    private String          provinceCode;
    private String          city;
    private String          cityCode;
    private String          adName;
    private String          snippet;

    public MessageBodyMap() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: poi, thumbnailPath, lat, lng, then
     * province, provinceCode, city, cityCode, adName and snippet. Adding, removing or reordering a
     * field on only one side shifts every later value and mixes up the string and double reads.
     */
    public MessageBodyMap(Parcel in) {
        this.poi = in.readString();
        this.thumbnailPath = in.readString();
        this.lat = in.readDouble();
        this.lng = in.readDouble();
        this.province = in.readString();
        this.provinceCode = in.readString();
        this.city = in.readString();
        this.cityCode = in.readString();
        this.adName = in.readString();
        this.snippet = in.readString();
    }

    /**
     * Zero reports that the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getAdName() {
        return adName;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    @Override
    public MessageType getMessageType() {
        return MessageType.Map;
    }

    public String getPoi() {
        return poi;
    }

    public String getProvince() {
        return province;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getSnippet() {
        return snippet;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setPoi(String poi) {
        this.poi = poi;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    /**
     * Builds a new Gson on each call; Gson skips static fields by default, so CREATOR is left out
     * and only the instance fields are written.
     */
    @Override
    public String toJson() {
        return new Gson().toJson(this);
    }

    /**
     * Any new field must be written here and read in the Parcel constructor at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.poi);
        dest.writeString(this.thumbnailPath);
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lng);
        dest.writeString(this.province);
        dest.writeString(this.provinceCode);
        dest.writeString(this.city);
        dest.writeString(this.cityCode);
        dest.writeString(this.adName);
        dest.writeString(this.snippet);
    }
}
