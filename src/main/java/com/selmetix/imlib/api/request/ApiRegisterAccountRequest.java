/*
 * Holds the fields of an account registration request, together with a builder for putting one
 * together. Callers get a builder from anApiRegisterAccountRequest, chain the with methods, then
 * call build, which copies all eighteen staged fields into a new ApiRegisterAccountRequest through
 * its setters. Only the builder implements Parcelable, so a builder, filled or half-filled, can be
 * placed in a Parcel, while the request itself cannot. The parcel format is positional:
 * writeToParcel and the Parcel constructor must list the fields in the same order.
 */
package com.selmetix.imlib.api.request;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A plain mutable holder with no validation: any string may stay null, and age and sex are 0 when
 * never set.
 */
public final class ApiRegisterAccountRequest {

    /**
     * These names mirror the builder's fields one for one. A field added here is only filled if it
     * is also added to the builder, to build and to both parcel methods.
     */
    private String account;
    private int age;
    private String aid;
    private String avatar;
    private String bindData;
    private String channelCode;
    private String gaid;
    private String imei;
    private String invitationCode;
    private String name;
    private String oaid;
    private String opId;
    private String openid;
    private String password;
    private String phone;
    private String phoneCode;
    private int sex;
    private String source;

    /**
     * Getters return the stored values unchanged, including null for strings that were never set.
     */
    public String getAccount() {
        return this.account;
    }

    public int getAge() {
        return this.age;
    }

    public String getAid() {
        return this.aid;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public String getBindData() {
        return this.bindData;
    }

    public String getChannelCode() {
        return this.channelCode;
    }

    public String getGaid() {
        return this.gaid;
    }

    public String getImei() {
        return this.imei;
    }

    public String getInvitationCode() {
        return this.invitationCode;
    }

    public String getName() {
        return this.name;
    }

    public String getOaid() {
        return this.oaid;
    }

    public String getOpId() {
        return this.opId;
    }

    public String getOpenid() {
        return this.openid;
    }

    public String getPassword() {
        return this.password;
    }

    public String getPhone() {
        return this.phone;
    }

    public String getPhoneCode() {
        return this.phoneCode;
    }

    public int getSex() {
        return this.sex;
    }

    public String getSource() {
        return this.source;
    }

    /**
     * Setters overwrite without any checks; build fills a new request through them.
     */
    public void setAccount(String account) {
        this.account = account;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBindData(String bindData) {
        this.bindData = bindData;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setGaid(String gaid) {
        this.gaid = gaid;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public void setOpId(String opId) {
        this.opId = opId;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * A mutable builder: each with method stores its argument and returns this, so calls chain.
     * build can be called again to produce separate requests that reflect the values staged at
     * that moment.
     */
    public static final class ApiRegisterAccountRequestBuilder implements Parcelable {
        /**
         * Used by Parcel to rebuild a builder, delegating to the Parcel constructor below.
         */
        public static final Parcelable.Creator<ApiRegisterAccountRequestBuilder> CREATOR = new Parcelable.Creator<ApiRegisterAccountRequestBuilder>() {
            @Override
            // android.os.Parcelable.Creator
            public ApiRegisterAccountRequestBuilder createFromParcel(Parcel parcel) {
                return new ApiRegisterAccountRequestBuilder(parcel);
            }

            @Override
            // android.os.Parcelable.Creator
            public ApiRegisterAccountRequestBuilder[] newArray(int size) {
                return new ApiRegisterAccountRequestBuilder[size];
            }
        };
        /**
         * Staging copies of the request fields. Values enter them only through the with methods or
         * the Parcel constructor.
         */
        private String account;
        private int age;
        private String aid;
        private String avatar;
        private String bindData;
        private String channelCode;
        private String gaid;
        private String imei;
        private String invitationCode;
        private String name;
        private String oaid;
        private String opId;
        private String openid;
        private String password;
        private String phone;
        private String phoneCode;
        private int sex;
        private String source;

        /**
         * Private, so outside code starts from anApiRegisterAccountRequest or from a Parcel.
         */
        private ApiRegisterAccountRequestBuilder() {
        }

        /**
         * Returns a fresh builder with every string null and both ints 0.
         */
        public static ApiRegisterAccountRequestBuilder anApiRegisterAccountRequest() {
            return new ApiRegisterAccountRequestBuilder();
        }

        /**
         * Each call creates a new request and copies every staged field into it, so later with
         * calls do not change requests already built. The setters are independent of one another,
         * so the order of the calls here does not matter.
         */
        public ApiRegisterAccountRequest build() {
            ApiRegisterAccountRequest apiRegisterAccountRequest = new ApiRegisterAccountRequest();
            apiRegisterAccountRequest.setAccount(this.account);
            apiRegisterAccountRequest.setName(this.name);
            apiRegisterAccountRequest.setAvatar(this.avatar);
            apiRegisterAccountRequest.setAge(this.age);
            apiRegisterAccountRequest.setInvitationCode(this.invitationCode);
            apiRegisterAccountRequest.setPhone(this.phone);
            apiRegisterAccountRequest.setPhoneCode(this.phoneCode);
            apiRegisterAccountRequest.setSex(this.sex);
            apiRegisterAccountRequest.setPassword(this.password);
            apiRegisterAccountRequest.setSource(this.source);
            apiRegisterAccountRequest.setOpId(this.opId);
            apiRegisterAccountRequest.setAid(this.aid);
            apiRegisterAccountRequest.setGaid(this.gaid);
            apiRegisterAccountRequest.setOaid(this.oaid);
            apiRegisterAccountRequest.setImei(this.imei);
            apiRegisterAccountRequest.setChannelCode(this.channelCode);
            apiRegisterAccountRequest.setBindData(this.bindData);
            apiRegisterAccountRequest.setOpenid(this.openid);
            return apiRegisterAccountRequest;
        }

        /**
         * Returns 0 because no file descriptors are written.
         */
        @Override // android.os.Parcelable
        public int describeContents() {
            return 0;
        }

        /**
         * Example: anApiRegisterAccountRequest().withAccount("a").withAge(20).build() gives a
         * request with account "a", age 20, sex 0 and every other string null.
         */
        public ApiRegisterAccountRequestBuilder withAccount(String account) {
            this.account = account;
            return this;
        }

        public ApiRegisterAccountRequestBuilder withAge(int age) {
            this.age = age;
            return this;
        }

        public ApiRegisterAccountRequestBuilder withAid(String aid) {
            this.aid = aid;
            return this;
        }

        public ApiRegisterAccountRequestBuilder withAvatar(String avatar) {
            this.avatar = avatar;
            return this;
        }

        public ApiRegisterAccountRequestBuilder withBindData(String bindData) {
            this.bindData = bindData;
            return this;
        }

        public ApiRegisterAccountRequestBuilder withChannelCode(String channelCode) {
            this.channelCode = channelCode;
            return this;
        }

        public ApiRegisterAccountRequestBuilder withGaid(String gaid) {
            this.gaid = gaid;
            return this;
        }

        public ApiRegisterAccountRequestBuilder withInvitationCode(String invitationCode) {
            this.invitationCode = invitationCode;
            return this;
        }

        public ApiRegisterAccountRequestBuilder withName(String name) {
            this.name = name;
            return this;
        }

        public ApiRegisterAccountRequestBuilder withOaid(String oaid) {
            this.oaid = oaid;
            return this;
        }

        public ApiRegisterAccountRequestBuilder withOpenid(String openid) {
            this.openid = openid;
            return this;
        }

        /**
         * Spelled withOpid, but it sets opId, which build passes to setOpId.
         */
        public ApiRegisterAccountRequestBuilder withOpid(String opId) {
            this.opId = opId;
            return this;
        }

        public ApiRegisterAccountRequestBuilder withPassword(String password) {
            this.password = password;
            return this;
        }

        public ApiRegisterAccountRequestBuilder withPhone(String phone) {
            this.phone = phone;
            return this;
        }

        public ApiRegisterAccountRequestBuilder withPhoneCode(String phoneCode) {
            this.phoneCode = phoneCode;
            return this;
        }

        public ApiRegisterAccountRequestBuilder withSex(int sex) {
            this.sex = sex;
            return this;
        }

        public ApiRegisterAccountRequestBuilder withSource(String source) {
            this.source = source;
            return this;
        }

        /**
         * Writes sixteen strings and two ints in a fixed order that differs from declaration
         * order: age follows avatar, sex follows phoneCode and opId follows imei. The Parcel
         * constructor reads in this same order. Reordering only one side would shift every later
         * value into the wrong field; where an int and a string swap places, reading fails
         * outright.
         */
        @Override // android.os.Parcelable
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeString(this.account);
            parcel.writeString(this.name);
            parcel.writeString(this.avatar);
            parcel.writeInt(this.age);
            parcel.writeString(this.invitationCode);
            parcel.writeString(this.phone);
            parcel.writeString(this.phoneCode);
            parcel.writeInt(this.sex);
            parcel.writeString(this.password);
            parcel.writeString(this.source);
            parcel.writeString(this.aid);
            parcel.writeString(this.gaid);
            parcel.writeString(this.oaid);
            parcel.writeString(this.imei);
            parcel.writeString(this.opId);
            parcel.writeString(this.channelCode);
            parcel.writeString(this.bindData);
            parcel.writeString(this.openid);
        }

        /**
         * Reads back in exactly the order writeToParcel used. writeString and readString carry
         * null, so unset strings come back as null. CREATOR calls this constructor.
         */
        public ApiRegisterAccountRequestBuilder(Parcel parcel) {
            this.account = parcel.readString();
            this.name = parcel.readString();
            this.avatar = parcel.readString();
            this.age = parcel.readInt();
            this.invitationCode = parcel.readString();
            this.phone = parcel.readString();
            this.phoneCode = parcel.readString();
            this.sex = parcel.readInt();
            this.password = parcel.readString();
            this.source = parcel.readString();
            this.aid = parcel.readString();
            this.gaid = parcel.readString();
            this.oaid = parcel.readString();
            this.imei = parcel.readString();
            this.opId = parcel.readString();
            this.channelCode = parcel.readString();
            this.bindData = parcel.readString();
            this.openid = parcel.readString();
        }
    }
}
