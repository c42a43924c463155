/*
 * Gson model of the reply to a member edit, shaped like the add-member reply: a list of member
 * records, a message and a status. Because it is a separate class, a parsed AddMemberResponse and
 * an EditMemberResponse cannot stand in for each other, even though their JSON is alike.
 */
package com.galderia.safar.data.model;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Member entries are read from the "result" key, as in AddMemberResponse; all values, including
 * the success flag, are Strings.
 */
public class EditMemberResponse implements Serializable {
    /**
     * A list even when one member is edited; null when the key is missing, and empty if the server
     * sends [].
     */
    @Expose
    @SerializedName("result")
    private ArrayList<Result> mData;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("success")
    private String mStatus;

    /**
     * getId reads 'member_id', while getUserId reads 'user_id'.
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
