/*
 * Gson model of a gallery image list: entries under 'data' and a 'success' string. Each entry
 * names an image (id, name and link) and the album it belongs to. Entries compare and hash by
 * image_id only, so two entries for the same image are equal even when other fields differ.
 */
package com.galderia.safar.data.model;

import java.util.ArrayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GalleryResponse {

    @Expose
    @SerializedName("data")
    private ArrayList<Data> mData;
    @Expose
    @SerializedName("success")
    private String mStatus;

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

        /**
         * A null imageId equals only another null imageId.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Data)) return false;

            Data data = (Data) o;

            return imageId != null ? imageId.equals(data.imageId) : data.imageId == null;
        }

        /**
         * Returns 32 times the imageId hash, with int overflow wrapping. "12" (hash 1569) gives
         * 31*1569+1569 = 50208, and a null id gives 0.
         */
        @Override
        public int hashCode() {
            int result = imageId != null ? imageId.hashCode() : 0;
            result = 31 * result + (imageId != null ? imageId.hashCode() : 0);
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
