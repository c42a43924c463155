/*
 * Gson model of the login reply: the user's record under 'data' and a 'success' string at the top
 * level. The record gives the user id, name, phone, user name, status, type and deletion flag.
 * setData lets code replace the parsed record after parsing.
 */
package com.galderia.safar.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginResponse {

    @Expose
    @SerializedName("data")
    private Data mData;
    /**
     * Reads the top-level 'success' key, while Data.mStatus reads the user's 'status'; they share
     * a field name but not a key.
     */
    @Expose
    @SerializedName("success")
    private String mStatus;

    public class Data{

        @Expose
        @SerializedName("user_id")
        private String mUserId;
        @Expose
        @SerializedName("name")
        private String mName;
        @Expose
        @SerializedName("phone_number")
        private String mPhone;
        @Expose
        @SerializedName("user_name")
        private String mUserName;
        @Expose
        @SerializedName("status")
        private String mStatus;
        @Expose
        @SerializedName("type")
        private String mType;
        @Expose
        @SerializedName("is_deleted")
        private String mDeleted;

        public String getDeleted() {
            return mDeleted;
        }

        public String getName() {
            return mName;
        }

        public String getPhone() {
            return mPhone;
        }

        public String getStatus() {
            return mStatus;
        }

        public String getType() {
            return mType;
        }

        public String getUserId() {
            return mUserId;
        }

        public String getUserName() {
            return mUserName;
        }
    }

    public Data getData() {
        return mData;
    }

    public String getStatus() {
        return mStatus;
    }

    /**
     * Replaces the whole record, so later getData calls return the new one.
     */
    public void setData(Data mData) {
        this.mData = mData;
    }
}
