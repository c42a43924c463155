package com.galderia.safar.data.model;

import json.JsonField;
import json.JsonName;

/**
 * Holds one edited category under "result"; the outer getStatus reads "success", while
 * Data.getStatus reads the category's own "status".
 */
public class EditCategoryResponse {

    @JsonField
    @JsonName("result")
    private Data data;
    @JsonField
    @JsonName("message")
    private String message;
    @JsonField
    @JsonName("success")
    private String status;

    /**
     * Inner class, so a Data cannot be created without an enclosing EditCategoryResponse.
     */
    public class Data {
        @JsonField
        @JsonName("category_id")
        private String mId;
        @JsonField
        @JsonName("category_name")
        private String categoryName;
        @JsonField
        @JsonName("created_date")
        private String createdDate;
        @JsonField
        @JsonName("description")
        private String description;
        @JsonField
        @JsonName("image_name")
        private String imageName;
        @JsonField
        @JsonName("image_link")
        private String imageLink;
        @JsonField
        @JsonName("default_key")
        private String defaultKey;
        @JsonField
        @JsonName("is_user_key")
        private String isUserKey;
        @JsonField
        @JsonName("owner")
        private String owner;
        @JsonField
        @JsonName("status")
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
         * This is the only setter here; it lets a caller replace the parsed is_user_key value on
         * an object it already holds.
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
