package com.galderia.safar.data.model;

import json.JsonField;
import json.JsonName;

/**
 * One edited image comes under "result"; getStatus returns the top-level "success" value, not the
 * image's own "status".
 */
public class EditGalleryResponse {

    @JsonField
    @JsonName("result")
    private Data mData;
    @JsonField
    @JsonName("success")
    private String mStatus;
    @JsonField
    @JsonName("message")
    private String message;

    /**
     * Has the GalleryResponse.Data fields plus default_key and status, but defines no equals, so
     * instances compare by identity.
     */
    public class Data {
        @JsonField
        @JsonName("album_id")
        private String albumId;
        @JsonField
        @JsonName("created_date")
        private String createdDate;
        @JsonField
        @JsonName("image_id")
        private String imageId;
        @JsonField
        @JsonName("image_link")
        private String imageLink;
        @JsonField
        @JsonName("image_name")
        private String imageName;
        @JsonField
        @JsonName("default_key")
        private String defaultKey;
        @JsonField
        @JsonName("status")
        private String status;

        public String getAlbumId() {
            return albumId;
        }

        public String getCreatedDate() {
            return createdDate;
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

        public String getDefaultKey() {
            return defaultKey;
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
