/*
 * Holds the result of the forgot-password account check (a flag, a contact string and the
 * account's security-question records) and carries it between Android components as a Parcelable.
 * getQuestionName works out the question text from the first record each time it is called, and
 * falls back to a fixed placeholder string when the list is null or empty. Parcel writes and reads
 * go flag, contact string, list, always in that order, and the nested ResponsesBean does the same
 * for its four fields. The questionName field is not written, so it does not survive a parcel
 * round trip.
 */
package com.lanbevan.wind.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ApiForgetPasswordCheckAccountResponse implements Parcelable {


    /**
     * Written to the parcel as one byte: 1 for true, 0 for false.
     */
    private boolean flag;
    private String secretProtectionContactInformation;
    private String questionName;
    /**
     * Null after the no-argument constructor until setResponses runs; the outer getters treat null
     * and empty alike.
     */
    private List<ResponsesBean> responses;

    public ApiForgetPasswordCheckAccountResponse() {
    }

    /**
     * Ignores the questionName field and reads responses.get(0), so a list of two records yields
     * only the first record's question text.
     */
    public String getQuestionName() {
        if (responses == null || responses.size() <= 0) {
            return "暂未设置密保问题";
        }
        return responses.get(0).getQuestion();
    }

    public List<ResponsesBean> getResponses() {
        return responses;
    }

    public String getSecretProtectionContactInformation() {
        return secretProtectionContactInformation;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setQuestionName(String questionName) {
        this.questionName = questionName;
    }

    public void setResponses(List<ResponsesBean> responses) {
        this.responses = responses;
    }

    /**
     * Also recomputes questionName from the current responses. setResponses must therefore run
     * first: if it runs later, questionName keeps the placeholder.
     */
    public void setSecretProtectionContactInformation(String secretProtectionContactInformation) {
        if (responses != null && responses.size() > 0) {
            questionName = responses.get(0).getQuestion();
        } else {
            questionName = "暂未设置密保问题";
        }
        this.secretProtectionContactInformation = secretProtectionContactInformation;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor below reads these values by position, so this order must match it
        // exactly.
        dest.writeByte(this.flag ? (byte) 1 : (byte) 0);
        dest.writeString(this.secretProtectionContactInformation);
        dest.writeList(this.responses);
    }

    public ApiForgetPasswordCheckAccountResponse(Parcel in) {
        this.flag = in.readByte() != 0;
        this.secretProtectionContactInformation = in.readString();
        // Creating the list before readList fills it means responses is never null after this
        // constructor, though it may be empty.
        this.responses = new ArrayList<ResponsesBean>();
        in.readList(this.responses, ResponsesBean.class.getClassLoader());
    }

    /**
     * Lets the platform rebuild single instances and arrays from a Parcel; createFromParcel
     * delegates to the Parcel constructor.
     */
    public static final Creator<ApiForgetPasswordCheckAccountResponse> CREATOR = new Creator<ApiForgetPasswordCheckAccountResponse>() {
        @Override
        public ApiForgetPasswordCheckAccountResponse createFromParcel(Parcel source) {
            return new ApiForgetPasswordCheckAccountResponse(source);
        }

        @Override
        public ApiForgetPasswordCheckAccountResponse[] newArray(int size) {
            return new ApiForgetPasswordCheckAccountResponse[size];
        }
    };

    /**
     * One security-question record; of its fields, the outer class reads only question.
     */
    public static class ResponsesBean implements Parcelable {

        private int userId;
        private int questionId;
        private String question;
        private long createTime;

        public ResponsesBean() {
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getQuestion() {
            return question;
        }

        public int getQuestionId() {
            return questionId;
        }

        public int getUserId() {
            return userId;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public void setQuestionId(int questionId) {
            this.questionId = questionId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes int, int, String, long; the Parcel constructor reads them back in the same
            // order.
            dest.writeInt(this.userId);
            dest.writeInt(this.questionId);
            dest.writeString(this.question);
            dest.writeLong(this.createTime);
        }

        public ResponsesBean(Parcel in) {
            this.userId = in.readInt();
            this.questionId = in.readInt();
            this.question = in.readString();
            this.createTime = in.readLong();
        }

        public static final Creator<ResponsesBean> CREATOR = new Creator<ResponsesBean>() {
            @Override
            public ResponsesBean createFromParcel(Parcel source) {
                return new ResponsesBean(source);
            }

            @Override
            public ResponsesBean[] newArray(int size) {
                return new ResponsesBean[size];
            }
        };
    }

}
