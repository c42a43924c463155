/*
 * Holds the parsed reply of a category-list request. Gson maps the "result" array to a list of
 * Data entries and keeps the "success" value as raw text. Every field is a String, including dates
 * and flag-like values, so callers compare or parse them themselves. The wrapper only has getters,
 * while Data's setters let callers change entries after parsing.
 */
package com.galderia.safar.data.model;

import java.util.ArrayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ManageCategoryListResponse {
    /**
     * Stays null when the reply has no "result" key, because Gson leaves absent fields at their
     * default instead of making an empty list.
     */
    @SerializedName("result")
    @Expose
    private ArrayList<Data> mData;

    /**
     * Kept as a String, so success checks must compare text, not a boolean or number.
     */
    @SerializedName("success")
    @Expose
    private String mStatus;

    /**
     * Returns the same list Gson built, so changes made to it alter this response.
     */
    public ArrayList<Data> getData() {
        return mData;
    }

    public String getStatus() {
        return mStatus;
    }

    /**
     * Static nested, so Gson can build entries without an enclosing instance. Each object in the
     * "result" array becomes one Data.
     */
    public static class Data {
        @SerializedName("category_name")
        @Expose
        private String categoryName;

        @SerializedName("created_date")
        @Expose
        private String createdDate;

        @SerializedName("default_key")
        @Expose
        private String defaultKey;

        @SerializedName("description")
        @Expose
        private String description;

        /**
         * Read from "category_id" but exposed through getId and setId.
         */
        @SerializedName("category_id")
        @Expose
        private String mId;

        @SerializedName("image_link")
        @Expose
        private String imageLink;

        @SerializedName("image_name")
        @Expose
        private String imageName;

        /**
         * Flag-like value stored as text: whatever form the server sends is kept unchanged.
         */
        @SerializedName("is_user_key")
        @Expose
        private String isUserKey;

        @SerializedName("owner")
        @Expose
        private String owner;

        @SerializedName("status")
        @Expose
        private String status;

        public String getCategoryName() {
            return categoryName;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public String getDefaultKey() {
            return defaultKey;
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

        public String getIsUserKey() {
            return isUserKey;
        }

        public String getOwner() {
            return owner;
        }

        public String getStatus() {
            return status;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setCreatedDate(String createdDate) {
            this.createdDate = createdDate;
        }

        public void setDefaultKey(String defaultKey) {
            this.defaultKey = defaultKey;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setId(String id) {
            mId = id;
        }

        public void setImageLink(String imageLink) {
            this.imageLink = imageLink;
        }

        public void setImageName(String imageName) {
            this.imageName = imageName;
        }

        public void setIsUserKey(String isUserKey) {
            this.isUserKey = isUserKey;
        }

        public void setOwner(String owner) {
            this.owner = owner;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
