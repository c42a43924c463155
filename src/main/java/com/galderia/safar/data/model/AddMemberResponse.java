package com.galderia.safar.data.model;

import java.io.Serializable;
import java.util.ArrayList;

import json.JsonField;
import json.JsonName;

/**
 * The member list is read from the "result" key, and every field, including the success flag,
 * arrives as a String.
 */
public class AddMemberResponse implements Serializable {

    @JsonField
    @JsonName("result")
    private ArrayList<Result> mData;
    @JsonField
    @JsonName("message")
    private String message;
    @JsonField
    @JsonName("success")
    private String mStatus;

    /**
     * Non-static inner class, so each Result holds its enclosing response, and serializing one
     * Result writes that response too.
     */
    public class Result implements Serializable {

        @JsonField
        @JsonName("address")
        private String address;
        @JsonField
        @JsonName("member_id")
        private String mId;
        @JsonField
        @JsonName("image")
        private String image;
        @JsonField
        @JsonName("name")
        private String name;
        @JsonField
        @JsonName("phone_number")
        private String phoneNumber;
        @JsonField
        @JsonName("user_id")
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
