/*
 * Gson model of the reply to a category edit: one category object under 'result', a message and a
 * 'success' string. The category adds default_key, is_user_key, owner and status to the fields of
 * a list entry. is_user_key can be overwritten after parsing through setIsUserKey.
 */
package com.galderia.safar.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EditCategoryResponse {

    /**
     * A single object, unlike the list replies; null when 'result' is absent.
     */
    @Expose
    @SerializedName("result")
    private Data data;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("success")
    private String status;

    /**
     * Has no equals override, unlike CategoryListResponse.Data, so instances compare by identity
     * even when their ids match.
     */
    public class Data {
        @Expose
        @SerializedName("category_id")
        private String mId;
        @Expose
        @SerializedName("category_name")
        private String categoryName;
        @Expose
        @SerializedName("created_date")
        private String createdDate;
        @Expose
        @SerializedName("description")
        private String description;
        @Expose
        @SerializedName("image_name")
        private String imageName;
        @Expose
        @SerializedName("image_link")
        private String imageLink;
        @Expose
        @SerializedName("default_key")
        private String defaultKey;
        @Expose
        @SerializedName("is_user_key")
        private String isUserKey;
        @Expose
        @SerializedName("owner")
        private String owner;
        @Expose
        @SerializedName("status")
        private String status;

        public String getCategoryName() {
            return categoryName;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public String getDescription() {
            return description;
        }

        public String getId() {
            return mId;
        }

        public String getImageLink() {
            return imageLink;
        }

        public String getImageName() {
            return imageName;
        }

        public String getDefaultKey() {
            return defaultKey;
        }

        public String getIsUserKey() {
            return isUserKey;
        }

        public String getOwner() {
            return owner;
        }

        public String getStatus() {
            return status;
        }


        /**
         * Replaces the parsed value in place, so any code holding this object sees the new value.
         */
        public void setIsUserKey(String isuserkey) {
            this.isUserKey = isuserkey;
        }
    }

    public Data getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }
}
