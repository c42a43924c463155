/*
 * Gson model of a list of feedback or contact entries: 'result' holds the entries and 'success'
 * the status string. Each entry has a contact_id, name, subject, description, phone, email address
 * and creation date, all Strings. Both the response and its entries are Serializable.
 */
package com.galderia.safar.data.model;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeedbackListResponse implements Serializable {

    /**
     * Null if the reply has no 'result' key, so code that iterates it must check for null first.
     */
    @Expose
    @SerializedName("result")
    private ArrayList<Result> mData;
    @Expose
    @SerializedName("success")
    private String mStatus;

    public class Result implements Serializable {

        /**
         * Read from 'contact_id' and returned by getId.
         */
        @Expose
        @SerializedName("contact_id")
        private String mId;
        @Expose
        @SerializedName("name")
        private String name;
        @Expose
        @SerializedName("subject")
        private String subject;
        @Expose
        @SerializedName("description")
        private String description;
        @Expose
        @SerializedName("phone_number")
        private String phoneNumber;
        /**
         * Mapped from 'email_address'; getEmail returns it as sent.
         */
        @Expose
        @SerializedName("email_address")
        private String email;
        @Expose
        @SerializedName("created_date")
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
