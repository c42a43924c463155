package com.galderia.safar.data.model;

import java.io.Serializable;
import java.util.ArrayList;

import json.JsonField;
import json.JsonName;

/**
 * User records are read as a list from the "result" key; the top-level success value is exposed by
 * getStatus.
 */
public class EditUserResponse implements Serializable {

    @JsonField
    @JsonName("result")
    private ArrayList<Result> mData;
    @JsonField
    @JsonName("message")
    private String message;
    @JsonField
    @JsonName("success")
    private String mStatus;

    public class Result implements Serializable {
        /**
         * category_ids is a single String, not a list; any separate ids have to be split out by
         * the caller.
         */
        @JsonField
        @JsonName("category_ids")
        private String categoryIds;
        @JsonField
        @JsonName("created_date")
        private String createdDate;
        /**
         * The date and the time arrive as two separate strings and are not combined here.
         */
        @JsonField
        @JsonName("created_time")
        private String createdTime;
        @JsonField
        @JsonName("is_deleted")
        private String isDeleted;
        @JsonField
        @JsonName("name")
        private String name;
        @JsonField
        @JsonName("type")
        private String type;
        @JsonField
        @JsonName("user_id")
        private String mId;
        @JsonField
        @JsonName("user_address")
        private String address;
        @JsonField
        @JsonName("phone_number")
        private String phoneNumber;
        @JsonField
        @JsonName("password")
        private String password;
        @JsonField
        @JsonName("status")
        private String status;
        @JsonField
        @JsonName("user_name")
        private String userName;

        public String getAddress() {
            return address;
        }

        public String getCategoryIds() {
            return categoryIds;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public String getId() {
            return mId;
        }

        public String getIsDeleted() {
            return isDeleted;
        }

        public String getName() {
            return name;
        }

        public String getPassword() {
            return password;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getStatus() {
            return status;
        }

        public String getType() {
            return type;
        }

        public String getUserName() {
            return userName;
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
