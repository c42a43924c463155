/*
 * Models a profile reply. "result" is a single user Data object rather than a list, and "success"
 * is kept as text. Data has getters only, so its fields are filled by Gson's reflection and cannot
 * be changed afterwards through this class.
 */
package com.galderia.safar.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileResponse {
    @SerializedName("result")
    @Expose
    private Data mData;
    @SerializedName("success")
    @Expose
    private String mStatus;

    public Data getData() {
        return mData;
    }

    public String getStatus() {
        return mStatus;
    }

    /**
     * Replaces the whole user object. Passing null makes getData return null.
     */
    public void setData(Data data) {
        mData = data;
    }

    /**
     * Non-static inner class, so each Data instance is tied to an enclosing ProfileResponse.
     */
    public class Data {
        @SerializedName("is_deleted")
        @Expose
        private String mDeleted;
        @SerializedName("name")
        @Expose
        private String mName;
        @SerializedName("phone_number")
        @Expose
        private String mPhone;
        /**
         * The user's own status, distinct from the outer "success" value that shares the field
         * name mStatus.
         */
        @SerializedName("status")
        @Expose
        private String mStatus;
        @SerializedName("type")
        @Expose
        private String mType;
        @SerializedName("user_id")
        @Expose
        private String mUserId;
        @SerializedName("user_name")
        @Expose
        private String mUserName;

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
}
