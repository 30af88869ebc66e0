/*
 * Holds an API response made of a boolean flag, a contact string and two lists of nested beans,
 * questions and responses. All three types implement Parcelable. The outer class writes its lists
 * with writeList, so each bean is written with its own writeToParcel and rebuilt through its
 * CREATOR. Reading is positional, so every writeToParcel must match its Parcel constructor field
 * for field.
 */
package com.selmetix.imlib.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ApiSafetyQuestionResponse implements Parcelable {
    /**
     * Rebuilds the response through the Parcel constructor.
     */
    public static final Parcelable.Creator<ApiSafetyQuestionResponse> CREATOR = new Parcelable.Creator<ApiSafetyQuestionResponse>() {
        @Override // android.os.Parcelable.Creator
        public ApiSafetyQuestionResponse createFromParcel(Parcel parcel) {
            return new ApiSafetyQuestionResponse(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public ApiSafetyQuestionResponse[] newArray(int size) {
            return new ApiSafetyQuestionResponse[size];
        }
    };
    /**
     * These start as null or false; the lists stay null until they are set or the object is read
     * from a parcel.
     */
    private String contactInformation;
    private boolean flag;
    private List<QuestionsBean> questions;
    private List<ResponsesBean> responses;

    /**
     * One question entry: an int id, its text and a long createTime, parcelled in the order id,
     * question, createTime.
     */
    public static class QuestionsBean implements Parcelable {
        public static final Parcelable.Creator<QuestionsBean> CREATOR = new Parcelable.Creator<QuestionsBean>() {
            @Override // android.os.Parcelable.Creator
            public QuestionsBean createFromParcel(Parcel parcel) {
                return new QuestionsBean(parcel);
            }

            @Override // android.os.Parcelable.Creator
            public QuestionsBean[] newArray(int size) {
                return new QuestionsBean[size];
            }
        };
        private long createTime;
        private int id;
        private String question;

        /**
         * Returns 0 as no file descriptors are written.
         */
        @Override // android.os.Parcelable
        public int describeContents() {
            return 0;
        }

        public long getCreateTime() {
            return this.createTime;
        }

        public int getId() {
            return this.id;
        }

        public String getQuestion() {
            return this.question;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        @Override // android.os.Parcelable
        public void writeToParcel(Parcel parcel, int flags) {
            // This order must match the QuestionsBean Parcel constructor below.
            parcel.writeInt(this.id);
            parcel.writeString(this.question);
            parcel.writeLong(this.createTime);
        }

        /**
         * Leaves id and createTime at 0 and question null.
         */
        public QuestionsBean() {
        }

        public QuestionsBean(Parcel parcel) {
            this.id = parcel.readInt();
            this.question = parcel.readString();
            this.createTime = parcel.readLong();
        }
    }

    /**
     * One response entry linking a userId and a questionId with the question text and a
     * createTime. It is parcelled as userId, questionId, question, createTime.
     */
    public static class ResponsesBean implements Parcelable {
        public static final Parcelable.Creator<ResponsesBean> CREATOR = new Parcelable.Creator<ResponsesBean>() {
            @Override // android.os.Parcelable.Creator
            public ResponsesBean createFromParcel(Parcel parcel) {
                return new ResponsesBean(parcel);
            }

            @Override // android.os.Parcelable.Creator
            public ResponsesBean[] newArray(int size) {
                return new ResponsesBean[size];
            }
        };
        private long createTime;
        private String question;
        private int questionId;
        private int userId;

        @Override // android.os.Parcelable
        public int describeContents() {
            return 0;
        }

        public long getCreateTime() {
            return this.createTime;
        }

        public String getQuestion() {
            return this.question;
        }

        public int getQuestionId() {
            return this.questionId;
        }

        public int getUserId() {
            return this.userId;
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

        @Override // android.os.Parcelable
        public void writeToParcel(Parcel parcel, int flags) {
            // Both ints come first. Swapping userId and questionId on only one side would exchange
            // their values on read without any error, since both are ints.
            parcel.writeInt(this.userId);
            parcel.writeInt(this.questionId);
            parcel.writeString(this.question);
            parcel.writeLong(this.createTime);
        }

        public ResponsesBean() {
        }

        public ResponsesBean(Parcel parcel) {
            this.userId = parcel.readInt();
            this.questionId = parcel.readInt();
            this.question = parcel.readString();
            this.createTime = parcel.readLong();
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public String getContactInformation() {
        return this.contactInformation;
    }

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes show up in this
     * object.
     */
    public List<QuestionsBean> getQuestions() {
        return this.questions;
    }

    public List<ResponsesBean> getResponses() {
        return this.responses;
    }

    public boolean isFlag() {
        return this.flag;
    }

    public void setContactInformation(String contactInformation) {
        this.contactInformation = contactInformation;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setQuestions(List<QuestionsBean> questions) {
        this.questions = questions;
    }

    public void setResponses(List<ResponsesBean> responses) {
        this.responses = responses;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // The flag travels as a byte, 1 for true and 0 for false; the reader treats any nonzero
        // byte as true.
        parcel.writeByte(this.flag ? (byte) 1 : (byte) 0);
        parcel.writeString(this.contactInformation);
        // writeList writes each element with writeValue, which records the Parcelable class name
        // before the bean's own fields. A null list is written with length -1.
        parcel.writeList(this.questions);
        parcel.writeList(this.responses);
    }

    public ApiSafetyQuestionResponse() {
    }

    /**
     * Reads in writeToParcel's order. The lists are created first because readList appends into an
     * existing list. A list that was null when written comes back empty, not null: a response
     * whose questions were null returns an empty list from getQuestions() after a round trip.
     */
    public ApiSafetyQuestionResponse(Parcel parcel) {
        this.flag = parcel.readByte() != 0;
        this.contactInformation = parcel.readString();
        this.questions = new ArrayList();
        // The bean's class loader lets readList resolve the recorded class name to its CREATOR for
        // each element.
        parcel.readList(this.questions, QuestionsBean.class.getClassLoader());
        this.responses = new ArrayList();
        parcel.readList(this.responses, ResponsesBean.class.getClassLoader());
    }
}
