/*
 * Maps the JSON reply to an add-member request with Gson: a 'result' array of member records, a
 * message and a 'success' value. Every field, ids included, arrives as a String. Both the response
 * and its records are Serializable, so they can be placed in an Intent or Bundle.
 */
package com.galderia.safar.data.model;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddMemberResponse implements Serializable {

    /**
     * Null if the reply has no 'result' key; Gson does not substitute an empty list.
     */
    @Expose
    @SerializedName("result")
    private ArrayList<Result> mData;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * Kept as raw text; nothing here converts it to a boolean.
     */
    @Expose
    @SerializedName("success")
    private String mStatus;

    /**
     * getId reads 'member_id', while getUserId reads the separate 'user_id' key.
     */
    public class Result implements Serializable {

        @Expose
        @SerializedName("address")
        private String address;
        @Expose
        @SerializedName("member_id")
        private String mId;
        @Expose
        @SerializedName("image")
        private String image;
        @Expose
        @SerializedName("name")
        private String name;
        @Expose
        @SerializedName("phone_number")
        private String phoneNumber;
        @Expose
        @SerializedName("user_id")
        private String userId;

        public String getAddress() {
            return address;
        }

        public String getId() {
            return mId;
        }

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getUserId() {
            return userId;
        }
    }

    public ArrayList<Result> getData() {
        return mData;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return mStatus;
    }
}
