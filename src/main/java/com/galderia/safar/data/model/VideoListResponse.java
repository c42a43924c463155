/*
 * Models a video-list reply whose entries come from the "data" key, unlike the other list replies
 * that use "result". Both the wrapper and the entries are Serializable, so a parsed list can go
 * through Java serialization. Entries count as equal when their video ids match, which lets
 * collections find or deduplicate videos by id regardless of the other fields.
 */
package com.galderia.safar.data.model;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VideoListResponse implements Serializable {

    @SerializedName("data")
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
     * Inner, non-static class. Serializing an entry also serializes its enclosing
     * VideoListResponse, which must be Serializable too.
     */
    public class Data implements Serializable {
        @SerializedName("album_id")
        @Expose
        private String albumId;
        @SerializedName("default_key")
        @Expose
        private String defaultKey;
        @SerializedName("is_deleted")
        @Expose
        private String deleted;
        @SerializedName("status")
        @Expose
        private String status;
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

        /**
         * Two entries are equal when both videoId values are equal strings or both are null.
         * Album, link and the other fields are ignored, so an entry with id "5" matches any other
         * entry with id "5".
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Data)) {
                return false;
            }
            Data data = (Data) obj;
            return videoId != null ? videoId.equals(data.videoId) : data.videoId == null;
        }

        /**
         * Depends on videoId alone, matching equals, so equal entries get the same hash. A null id
         * gives 0.
         */
        @Override
        public int hashCode() {
            int result = videoId != null ? videoId.hashCode() : 0;
            result = 31 * result + (videoId != null ? videoId.hashCode() : 0);
            return result;
        }
    }
}
