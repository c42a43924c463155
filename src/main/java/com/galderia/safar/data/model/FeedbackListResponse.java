package com.galderia.safar.data.model;

import java.io.Serializable;
import java.util.ArrayList;

import json.JsonField;
import json.JsonName;

/**
 * Feedback entries come from the "result" key, not "data" as in the album and category lists.
 */
public class FeedbackListResponse implements Serializable {

    @JsonField
    @JsonName("result")
    private ArrayList<Result> mData;
    @JsonField
    @JsonName("success")
    private String mStatus;

    /**
     * Inner class, so serializing one Result also writes its enclosing FeedbackListResponse.
     */
    public class Result implements Serializable {

        /**
         * contact_id is exposed as getId and email_address as getEmail; search by the JSON key,
         * not the getter name.
         */
        @JsonField
        @JsonName("contact_id")
        private String mId;
        @JsonField
        @JsonName("name")
        private String name;
        @JsonField
        @JsonName("subject")
        private String subject;
        @JsonField
        @JsonName("description")
        private String description;
        @JsonField
        @JsonName("phone_number")
        private String phoneNumber;
        @JsonField
        @JsonName("email_address")
        private String email;
        @JsonField
        @JsonName("created_date")
        private String createdDate;

        public String getCreatedDate() {
            return createdDate;
        }

        public String getDescription() {
            return description;
        }

        public String getEmail() {
            return email;
        }

        public String getId() {
            return mId;
        }

        public String getName() {
            return name;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getSubject() {
            return subject;
        }
    }

    public ArrayList<Result> getData() {
        return mData;
    }

    public String getStatus() {
        return mStatus;
    }
}
