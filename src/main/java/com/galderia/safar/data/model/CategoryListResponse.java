package com.galderia.safar.data.model;

import java.util.ArrayList;

import json.JsonField;
import json.JsonName;

/**
 * Not Serializable, unlike the album responses, so these objects cannot go into an Intent or
 * Bundle as Serializable extras.
 */
public class CategoryListResponse {

    @JsonField
    @JsonName("data")
    private ArrayList<Data> mData;
    @JsonField
    @JsonName("success")
    private String mStatus;

    public class Data {
        @JsonField
        @JsonName("category_id")
        private String mId;
        @JsonField
        @JsonName("category_name")
        private String categoryName;
        @JsonField
        @JsonName("created_date")
        private String createdDate;
        @JsonField
        @JsonName("description")
        private String description;
        @JsonField
        @JsonName("image_name")
        private String imageName;
        @JsonField
        @JsonName("image_link")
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
         * Categories are equal when category_id matches; every other field is ignored, and two
         * null ids are equal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Data)) return false;

            Data data = (Data) o;

            return mId != null ? mId.equals(data.mId) : data.mId == null;
        }

        /**
         * The hash depends only on the id, so equal items hash alike; id "7" (hash 55) gives 31 *
         * 55 + 55 = 1760.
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
