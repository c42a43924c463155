/*
 * Gson model of the reply to a gallery image edit: the edited image under 'result', a 'success'
 * string and a message. The image repeats the fields of a GalleryResponse entry: album id, date,
 * image id, name and link. It adds default_key and status.
 */
package com.galderia.safar.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EditGalleryResponse {

    @Expose
    @SerializedName("result")
    private Data mData;
    /**
     * Field order differs from the other replies, but the JSON key names decide the mapping, not
     * the order.
     */
    @Expose
    @SerializedName("success")
    private String mStatus;
    @Expose
    @SerializedName("message")
    private String message;

    /**
     * Has no equality override, so unlike GalleryResponse.Data it is not matched by image_id in
     * collections.
     */
    public class Data {
        @Expose
        @SerializedName("album_id")
        private String albumId;
        @Expose
        @SerializedName("created_date")
        private String createdDate;
        @Expose
        @SerializedName("image_id")
        private String imageId;
        @Expose
        @SerializedName("image_link")
        private String imageLink;
        @Expose
        @SerializedName("image_name")
        private String imageName;
        @Expose
        @SerializedName("default_key")
        private String defaultKey;
        @Expose
        @SerializedName("status")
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
