/*
 * Maps a video-list reply with Gson. The "result" array becomes a list of Data entries and
 * "success" is kept as text. Each entry holds album and video ids, the video link, name and
 * thumbnail, plus key, deletion and status values, all as Strings. Entries have setters, so they
 * can be edited after parsing, while the wrapper only exposes getters.
 */
package com.galderia.safar.data.model;

import java.util.ArrayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ManageVideoListResponse {


    /**
     * Null when the reply lacks "result", because Gson does not create an empty list.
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
     * One entry per element of "result". Unlike VideoListResponse.Data it also carries
     * "is_user_key", has setters, and defines no equals. Two entries with the same video id are
     * therefore distinct objects for list lookups such as contains or remove.
     */
    public static class Data {
        @SerializedName("album_id")
        @Expose
        private String albumId;
        @SerializedName("default_key")
        @Expose
        private String defaultKey;
        /**
         * Read from "is_deleted" but exposed as getDeleted and setDeleted, with the value kept as
         * text.
         */
        @SerializedName("is_deleted")
        @Expose
        private String deleted;
        @SerializedName("is_user_key")
        @Expose
        private String isUserKey;
        @SerializedName("status")
        @Expose
        private String status;
        /**
         * Thumbnail link kept separately from video_link, so a list can show a preview without the
         * video itself.
         */
        @SerializedName("thumb_image")
        @Expose
        private String thumbImage;
        @SerializedName("video_id")
        @Expose
        private String videoId;
        @SerializedName("video_link")
        @Expose
        private String videoLink;
        @SerializedName("video_name")
        @Expose
        private String videoName;

        public String getAlbumId() {
            return albumId;
        }

        public String getDefaultKey() {
            return defaultKey;
        }

        public String getDeleted() {
            return deleted;
        }

        public String getIsUserKey() {
            return isUserKey;
        }

        public String getStatus() {
            return status;
        }

        public String getThumbImage() {
            return thumbImage;
        }

        public String getVideoId() {
            return videoId;
        }

        public String getVideoLink() {
            return videoLink;
        }

        public String getVideoName() {
            return videoName;
        }

        public void setAlbumId(String albumId) {
            this.albumId = albumId;
        }

        public void setDefaultKey(String defaultKey) {
            this.defaultKey = defaultKey;
        }

        public void setDeleted(String deleted) {
            this.deleted = deleted;
        }

        public void setIsUserKey(String isUserKey) {
            this.isUserKey = isUserKey;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setThumbImage(String thumbImage) {
            this.thumbImage = thumbImage;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }

        public void setVideoLink(String videoLink) {
            this.videoLink = videoLink;
        }

        public void setVideoName(String videoName) {
            this.videoName = videoName;
        }
    }
}
