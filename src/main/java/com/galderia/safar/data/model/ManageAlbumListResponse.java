/*
 * Gson model of the album list used to manage albums: entries under 'result' and a 'success'
 * string, both Serializable. Unlike AlbumListResponse it reads 'result' instead of 'data' and adds
 * status, default_key and is_user_key to each album. It does not override equals, so entries
 * compare by identity. Its entry class is static and has setters, so code can build or edit album
 * entries without an outer response object.
 */
package com.galderia.safar.data.model;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ManageAlbumListResponse implements Serializable {

    /**
     * Null when the reply has no 'result' key; getData returns this same list, so changes made
     * through it alter this response.
     */
    @Expose
    @SerializedName("result")
    private ArrayList<Data> mData;
    @Expose
    @SerializedName("success")
    private String mStatus;

    /**
     * Static, so new ManageAlbumListResponse.Data() works on its own; the implicit no-argument
     * constructor leaves every field null until a setter or Gson fills it.
     */
    public static class Data implements Serializable {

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

        /**
         * The setters write their fields directly without checks, storing null or empty strings as
         * given.
         */
        public void setAlbumId(String albumId) {
            this.albumId = albumId;
        }

        public void setAlbumName(String albumName) {
            this.albumName = albumName;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public void setCreatedDate(String createdDate) {
            this.createdDate = createdDate;
        }

        public void setDefaultKey(String defaultKey) {
            this.defaultKey = defaultKey;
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

        /**
         * Changes only this entry's status, not the top-level 'success' value that the outer
         * getStatus returns.
         */
        public void setStatus(String status) {
            this.status = status;
        }
    }

    public ArrayList<Data> getData() {
        return mData;
    }

    public String getStatus() {
        return mStatus;
    }
}
