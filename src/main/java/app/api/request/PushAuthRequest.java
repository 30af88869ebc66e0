/*
 * Holds a push token and a push type. The type is stored as its int value and converted back to a
 * PushType on each read. The nested Builder keeps the enum itself and hands it to setPushType
 * during build().
 */
package app.api.request;

import app.push3.PushType;

public final class PushAuthRequest {
    private String pushToken;
    private int pushType;

    public String getPushToken() {
        return pushToken;
    }

    /**
     * Rebuilds the enum from the stored int through PushType.getEnumType on every call. A request
     * created with new and never given a type holds 0 here.
     */
    public PushType getPushType() {
        return PushType.getEnumType(pushType);
    }

    public void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }

    /**
     * Calls getTypeValue() on the argument, so a null type throws NullPointerException. build()
     * therefore requires withPushType to have been called first.
     */
    public void setPushType(PushType pushType) {
        this.pushType = pushType.getTypeValue();
    }

    public static final class Builder {
        private String pushToken;
        private PushType pushType;

        private Builder() {
        }

        public static Builder anApiPushAuthRequest() {
            return new Builder();
        }

        public PushAuthRequest build() {
            PushAuthRequest apiPushAuthRequest = new PushAuthRequest();
            apiPushAuthRequest.setPushToken(pushToken);
            apiPushAuthRequest.setPushType(pushType);
            return apiPushAuthRequest;
        }

        public Builder withPushToken(String pushToken) {
            this.pushToken = pushToken;
            return this;
        }

        public Builder withPushType(PushType pushType) {
            this.pushType = pushType;
            return this;
        }
    }
}
