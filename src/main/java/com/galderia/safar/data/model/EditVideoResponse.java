package com.galderia.safar.data.model;

import json.JsonField;
import json.JsonName;

/**
 * Unlike the list responses, "result" is a single video object, and getResult returns it directly.
 */
public class EditVideoResponse {

    @JsonField
    @JsonName("result")
    private Result result;
    @JsonField
    @JsonName("message")
    private String message;
    @JsonField
    @JsonName("success")
    private String status;

    /**
     * Inner class and not Serializable, so a Result cannot be passed as a Serializable extra.
     */
    public class Result {
        @JsonField
        @JsonName("video_id")
        private String videoId;
        @JsonField
        @JsonName("video_name")
        private String videoName;
        @JsonField
        @JsonName("album_id")
        private String albumId;
        @JsonField
        @JsonName("video_link")
        private String videoLink;
        @JsonField
        @JsonName("thumb_image")
        private String thumbImage;
        @JsonField
        @JsonName("default_key")
        private String defaultKey;
        @JsonField
        @JsonName("status")
        private String status;
        /**
         * is_deleted is exposed as getDeleted and stays a String, so checks against it are text
         * comparisons.
         */
        @JsonField
        @JsonName("is_deleted")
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
