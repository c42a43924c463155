/*
 * Maps a gallery reply into Java objects with Gson. The "result" array becomes a list of Data
 * image entries and "success" is kept as text. Each entry carries album and image identifiers, the
 * image link and name, and key and status values, all as Strings. The wrapper is read-only after
 * parsing, while entries have setters for later edits.
 */
package com.galderia.safar.data.model;

import java.util.ArrayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ManageGalleryResponse {

    /**
     * Null, not empty, if the reply omits "result", so check before iterating.
     */
    @SerializedName("result")
    @Expose
    private ArrayList<Data> mData;

    @SerializedName("success")
    @Expose
    private String mStatus;

    public ArrayList<Data> getData() {
        return mData;
    }

    public String getStatus() {
        return mStatus;
    }

    /**
     * One image record. All values stay text, so ids compare as strings: "12" is not equal to
     * "012".
     */
    public static class Data {
        @SerializedName("album_id")
        @Expose
        private String albumId;
        @SerializedName("created_date")
        @Expose
        private String createdDate;
        @SerializedName("default_key")
        @Expose
        private String defaultKey;
        @SerializedName("image_id")
        @Expose
        private String imageId;
        @SerializedName("image_link")
        @Expose
        private String imageLink;
        @SerializedName("image_name")
        @Expose
        private String imageName;
        @SerializedName("is_user_key")
        @Expose
        private String isUserKey;
        /**
         * Entry-level status, separate from the wrapper's "success" value.
         */
        @SerializedName("status")
        @Expose
        private String status;


        public String getAlbumId() {
            return albumId;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public String getDefaultKey() {
            return defaultKey;
        }

        public String getImageId() {
            return imageId;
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

        public String getStatus() {
            return status;
        }

        public void setAlbumId(String albumId) {
            this.albumId = albumId;
        }

        public void setCreatedDate(String createdDate) {
            this.createdDate = createdDate;
        }

        public void setDefaultKey(String defaultKey) {
            this.defaultKey = defaultKey;
        }

        public void setImageId(String imageId) {
            this.imageId = imageId;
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

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
