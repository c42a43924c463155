package com.galderia.safar.data.model;

import java.io.Serializable;
import java.util.ArrayList;

import json.JsonField;
import json.JsonName;

/**
 * The album list comes from the "data" key; is_video and all ids stay Strings, so checks against
 * them are string comparisons.
 */
public class AlbumListResponse implements Serializable {

    @JsonField
    @JsonName("data")
    private ArrayList<Data> mData;
    @JsonField
    @JsonName("success")
    private String mStatus;

    public class Data implements Serializable {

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
        @JsonName("is_video")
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
         * Two items are equal when their album ids match, whatever their names or images; two null
         * ids also count as equal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Data)) return false;

            Data data = (Data) o;

            return albumId != null ? albumId.equals(data.albumId) : data.albumId == null;
        }

        /**
         * Hashes only the album id, matching equals: id "a" hashes to 97, then 31 * 97 + 97 =
         * 3104; a null id gives 0.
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
