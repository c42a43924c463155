/*
 * Gson model of the reply to a video edit: one video record under 'result', plus a message and a
 * 'success' string. The record holds the video id, name and link, the owning album id, a thumbnail
 * image, default_key, status and a deletion flag. Its accessor is getResult, not getData as in the
 * other edit replies.
 */
package com.galderia.safar.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EditVideoResponse {

    @Expose
    @SerializedName("result")
    private Result result;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * Reads the top-level 'success' key; Result.status reads the record's own 'status' key, and
     * the two are independent.
     */
    @Expose
    @SerializedName("success")
    private String status;

    public class Result {
        @Expose
        @SerializedName("video_id")
        private String videoId;
        @Expose
        @SerializedName("video_name")
        private String videoName;
        @Expose
        @SerializedName("album_id")
        private String albumId;
        @Expose
        @SerializedName("video_link")
        private String videoLink;
        @Expose
        @SerializedName("thumb_image")
        private String thumbImage;
        @Expose
        @SerializedName("default_key")
        private String defaultKey;
        @Expose
        @SerializedName("status")
        private String status;
        /**
         * Mapped from 'is_deleted' and returned by getDeleted as the raw String.
         */
        @Expose
        @SerializedName("is_deleted")
        private String deleted;

        public String getAlbumId() {
            return albumId;
        }

        public String getDefaultKey() {
            return defaultKey;
        }

        public String getDeleted() {
            return deleted;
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
    }

    public String getMessage() {
        return message;
    }

    public Result getResult() {
        return result;
    }

    public String getStatus() {
        return status;
    }
}
