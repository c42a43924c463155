package com.galderia.safar.data.model;

import json.JsonField;
import json.JsonName;

/**
 * The outer getStatus reads "success", while Data.getStatus reads the user's own "status"; the two
 * are separate values.
 */
public class LoginResponse {

    @JsonField
    @JsonName("data")
    private Data mData;
    @JsonField
    @JsonName("success")
    private String mStatus;

    public class Data{

        @JsonField
        @JsonName("user_id")
        private String mUserId;
        @JsonField
        @JsonName("name")
        private String mName;
        @JsonField
        @JsonName("phone_number")
        private String mPhone;
        @JsonField
        @JsonName("user_name")
        private String mUserName;
        @JsonField
        @JsonName("status")
        private String mStatus;
        @JsonField
        @JsonName("type")
        private String mType;
        /**
         * is_deleted and type stay Strings, so compare them as text.
         */
        @JsonField
        @JsonName("is_deleted")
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
     * Replaces the parsed user data, so a response can be built or changed after parsing.
     */
    public void setData(Data mData) {
        this.mData = mData;
    }
}
