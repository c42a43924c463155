package com.galderia.safar.data.model;

import json.JsonField;
import json.JsonName;

/**
 * "result" holds a single album object, not a list; message and success sit beside it at the top
 * level.
 */
public class EditAlbumResponse {

    @JsonField
    @JsonName("result")
    private Data mData;
    @JsonField
    @JsonName("message")
    private String message;
    @JsonField
    @JsonName("success")
    private String mStatus;

    /**
     * Album fields after an edit; default_key, is_user_key and status are Strings, and this status
     * is separate from the outer success value.
     */
    public class Data {

        @JsonField
        @JsonName("album_id")
        private String albumId;
        @JsonField
        @JsonName("album_name")
        private String albumName;
        @JsonField
        @JsonName("category_id")
        private String categoryId;
        @JsonField
        @JsonName("created_date")
        private String createdDate;
        @JsonField
        @JsonName("album_image_link")
        private String imageLink;
        @JsonField
        @JsonName("album_image")
        private String imageName;
        @JsonField
        @JsonName("status")
        private String status;
        @JsonField
        @JsonName("default_key")
        private String defaultKey;
        @JsonField
        @JsonName("is_user_key")
        private String isUserKey;

        public String getAlbumId() {
            return albumId;
        }

        public String getAlbumName() {
            return albumName;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public String getCreatedDate() {
            return createdDate;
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

        public String getStatus() {
            return status;
        }
    }

    public Data getData() {
        return mData;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return mStatus;
    }
}
