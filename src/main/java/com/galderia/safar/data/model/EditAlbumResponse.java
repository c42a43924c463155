/*
 * Gson model of the reply to an album edit: a single album object under 'result' rather than a
 * list, plus a message and a 'success' string. The album has the same nine fields as
 * ManageAlbumListResponse.Data, including status, default_key and is_user_key. It is a separate
 * non-static inner class, with no setters and no equality override.
 */
package com.galderia.safar.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EditAlbumResponse {

    /**
     * A single object, not an array; a reply sending an array under 'result' makes Gson parsing
     * fail.
     */
    @Expose
    @SerializedName("result")
    private Data mData;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("success")
    private String mStatus;

    /**
     * Has no equals override, so two instances compare by identity even when their album ids
     * match.
     */
    public class Data {

        @Expose
        @SerializedName("album_id")
        private String albumId;
        @Expose
        @SerializedName("album_name")
        private String albumName;
        @Expose
        @SerializedName("category_id")
        private String categoryId;
        @Expose
        @SerializedName("created_date")
        private String createdDate;
        @Expose
        @SerializedName("album_image_link")
        private String imageLink;
        @Expose
        @SerializedName("album_image")
        private String imageName;
        @Expose
        @SerializedName("status")
        private String status;
        @Expose
        @SerializedName("default_key")
        private String defaultKey;
        @Expose
        @SerializedName("is_user_key")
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
