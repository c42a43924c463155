/*
 * Gson model of a category list reply, with entries under 'data' and a 'success' string. Each
 * entry holds the category id, name, description, creation date, and image name and link, all as
 * Strings. Unlike the album and member responses it does not implement Serializable, so it cannot
 * go into a Bundle as it is.
 */
package com.galderia.safar.data.model;

import java.util.ArrayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CategoryListResponse {

    /**
     * Null when the reply has no 'data' key.
     */
    @Expose
    @SerializedName("data")
    private ArrayList<Data> mData;
    @Expose
    @SerializedName("success")
    private String mStatus;

    public class Data {
        @Expose
        @SerializedName("category_id")
        private String mId;
        @Expose
        @SerializedName("category_name")
        private String categoryName;
        @Expose
        @SerializedName("created_date")
        private String createdDate;
        @Expose
        @SerializedName("description")
        private String description;
        @Expose
        @SerializedName("image_name")
        private String imageName;
        @Expose
        @SerializedName("image_link")
        private String imageLink;

        public String getCategoryName() {
            return categoryName;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public String getDescription() {
            return description;
        }

        public String getId() {
            return mId;
        }

        public String getImageLink() {
            return imageLink;
        }

        public String getImageName() {
            return imageName;
        }

        /**
         * Identity is the category_id alone, so a list can be searched or de-duplicated by id
         * whatever the other fields hold.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Data)) return false;

            Data data = (Data) o;

            return mId != null ? mId.equals(data.mId) : data.mId == null;
        }

        /**
         * Uses the same 32x scheme as the album entry: id "7" (hash 55) gives 31*55+55 = 1760, and
         * a null id gives 0.
         */
        @Override
        public int hashCode() {
            int result = mId != null ? mId.hashCode() : 0;
            result = 31 * result + (mId != null ? mId.hashCode() : 0);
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
