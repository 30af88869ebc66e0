/*
 * Holds a contact's name and phone number and can travel through a Parcel. It is written and read
 * as two strings in the same order.
 */
package com.lanbevan.message.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MobileContactCard implements Parcelable, Comparable {

    public String contactName;
    public String contactPhone;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.contactName);
        dest.writeString(this.contactPhone);
    }

    public MobileContactCard() {
    }

    /**
     * Reads the strings in the order writeToParcel wrote them, name then phone. Changing one order
     * without the other would swap the two fields.
     */
    public MobileContactCard(Parcel in) {
        this.contactName = in.readString();
        this.contactPhone = in.readString();
    }

    /**
     * CREATOR is the static field the Parcelable mechanism looks up to rebuild single cards and
     * arrays of cards.
     */
    public static final Creator<MobileContactCard> CREATOR = new Creator<MobileContactCard>() {
        @Override
        public MobileContactCard createFromParcel(Parcel source) {
            return new MobileContactCard(source);
        }

        @Override
        public MobileContactCard[] newArray(int size) {
            return new MobileContactCard[size];
        }
    };

    @Override
    public int compareTo(Object o) {

        MobileContactCard o1 = (MobileContactCard) o;

        return 0;
    }
}
