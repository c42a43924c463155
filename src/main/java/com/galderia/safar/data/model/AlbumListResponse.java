/*
 * Gson model of an album list reply: 'data' holds the album entries and 'success' the status
 * string. Each entry's equality and hash depend only on album_id. Collections therefore treat two
 * entries with the same id as one album, even if their names or images differ. Two entries with
 * null ids also count as equal.
 */
package com.galderia.safar.data.model;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AlbumListResponse implements Serializable {

    /**
     * Null when the reply omits 'data'.
     */
    @Expose
    @SerializedName("data")
    private ArrayList<Data> mData;
    @Expose
    @SerializedName("success")
    private String mStatus;

    public class Data implements Serializable {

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
        /**
         * Kept as the server's string; callers must interpret it, since no parsing to boolean
         * happens here.
         */
        @Expose
        @SerializedName("is_video")
        private String isVideo;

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

        public String getIsVideo() {
            return isVideo;
        }

        /**
         * Compares albumId only; a null id equals only another null id.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Data)) return false;

            Data data = (Data) o;

            return albumId != null ? albumId.equals(data.albumId) : data.albumId == null;
        }

        /**
         * Adds the albumId hash twice, giving 32 times that hash with int overflow wrapping. For
         * an id of "1" (hash 49) the result is 31*49+49 = 1568; a null id gives 0. Equal entries
         * therefore always share a hash.
         */
        @Override
        public int hashCode() {
            int result = albumId != null ? albumId.hashCode() : 0;
            result = 31 * result + (albumId != null ? albumId.hashCode() : 0);
            return result;
        }
    }

    public ArrayList<Data> getData() {
        return mData;
    }

    public String getStatus() {
        return mStatus;
    }
}
