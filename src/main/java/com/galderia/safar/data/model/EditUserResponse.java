/*
 * Gson model of the reply to a user edit: a 'result' list of user records, a message and a
 * 'success' string, all Serializable. Each record carries the user's details: name, user name,
 * phone, address, type, status, deletion flag, and creation date and time. It also holds a
 * category_ids string. The user's id comes from 'user_id' and the address from 'user_address'.
 */
package com.galderia.safar.data.model;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EditUserResponse implements Serializable {

    @Expose
    @SerializedName("result")
    private ArrayList<Result> mData;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("success")
    private String mStatus;

    public class Result implements Serializable {
        /**
         * One String in whatever form the server sends; nothing here splits it into separate ids.
         */
        @Expose
        @SerializedName("category_ids")
        private String categoryIds;
        @Expose
        @SerializedName("created_date")
        private String createdDate;
        @Expose
        @SerializedName("created_time")
        private String createdTime;
        /**
         * Flag kept as text; this class does no conversion.
         */
        @Expose
        @SerializedName("is_deleted")
        private String isDeleted;
        @Expose
        @SerializedName("name")
        private String name;
        @Expose
        @SerializedName("type")
        private String type;
        /**
         * Named mId but mapped to 'user_id'; getId returns it.
         */
        @Expose
        @SerializedName("user_id")
        private String mId;
        /**
         * Mapped from 'user_address', not from 'address' as in the member replies.
         */
        @Expose
        @SerializedName("user_address")
        private String address;
        @Expose
        @SerializedName("phone_number")
        private String phoneNumber;
        /**
         * Held as received and returned unchanged by getPassword.
         */
        @Expose
        @SerializedName("password")
        private String password;
        @Expose
        @SerializedName("status")
        private String status;
        @Expose
        @SerializedName("user_name")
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
