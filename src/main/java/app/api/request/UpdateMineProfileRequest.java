/*
 * Holds changes to the caller's own profile: name, avatar, age, sex and signature. Every field is
 * a reference type, so any value not given to the builder stays null on the built request. The
 * builder can be obtained only through its static factory, and build() copies all five values
 * through the Lombok setters.
 */
package app.api.request;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.FieldDefaults;

@FieldDefaults(makeFinal = false, level = AccessLevel.PRIVATE)
@Getter
@Setter
public final class UpdateMineProfileRequest {
    String name;
    String avatar;
    /**
     * Boxed Integer rather than int, like sex, so it can be null instead of defaulting to 0.
     */
    Integer age;
    Integer sex;
    String signature;

    public static final class UpdateMineProfileRequestBuilder {
        private String name;
        private String avatar;
        private Integer age;
        private Integer sex;
        private String signature;

        /**
         * Private, so anApiUpdateMIneProfileRequest is the only way to obtain a builder.
         */
        private UpdateMineProfileRequestBuilder() {
        }

        public static UpdateMineProfileRequestBuilder anApiUpdateMIneProfileRequest() {
            return new UpdateMineProfileRequestBuilder();
        }

        /**
         * Copies the builder's current values onto a new request, so later with-calls on the same
         * builder do not change requests already built.
         */
        public UpdateMineProfileRequest build() {
            UpdateMineProfileRequest updateMineProfileRequest = new UpdateMineProfileRequest();
            updateMineProfileRequest.setName(name);
            updateMineProfileRequest.setAvatar(avatar);
            updateMineProfileRequest.setAge(age);
            updateMineProfileRequest.setSex(sex);
            updateMineProfileRequest.setSignature(signature);
            return updateMineProfileRequest;
        }

        /**
         * Accepts null, which leaves the built request's age null.
         */
        public UpdateMineProfileRequestBuilder withAge(Integer age) {
            this.age = age;
            return this;
        }

        public UpdateMineProfileRequestBuilder withAvatar(String avatar) {
            this.avatar = avatar;
            return this;
        }

        public UpdateMineProfileRequestBuilder withName(String name) {
            this.name = name;
            return this;
        }

        public UpdateMineProfileRequestBuilder withSex(Integer sex) {
            this.sex = sex;
            return this;
        }

        public UpdateMineProfileRequestBuilder withSignature(String signature) {
            this.signature = signature;
            return this;
        }
    }
}
