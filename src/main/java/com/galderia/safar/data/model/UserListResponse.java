/*
 * Gson target for a user-list reply: a list of user records under "result", plus a "message" text
 * and a "success" flag, both kept as strings. The outer class has only getters, so the reply is
 * read-only once parsed. Each nested Result record has setters, so one user can be changed in
 * place. Both classes are Serializable, so the reply or a single record can be written out as a
 * Serializable extra.
 */
package com.galderia.safar.data.model;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Every user, read from the "result" key, in the fields of EditUserResponse.
 */
public class UserListResponse implements Serializable {

    /**
     * Null when the reply has no "result" key, because Gson leaves absent fields unset. An empty
     * JSON array gives an empty list instead.
     */
    @Expose
    @SerializedName("result")
    private ArrayList<Result> mData;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * Held as a string. Gson reads a JSON number or boolean here as its text, so checks on it must
     * compare strings.
     */
    @Expose
    @SerializedName("success")
    private String mStatus;

    /**
     * One user record. Every field is a String, including ids, flags and date parts, so any
     * numeric or flag meaning is left to whoever reads the record.
     */
    public static class Result implements Serializable {

        @Expose
        @SerializedName("user_id")
        private String id;
        @Expose
        @SerializedName("user_name")
        private String userName;
        @Expose
        @SerializedName("name")
        private String name;
        @Expose
        @SerializedName("phone_number")
        private String phoneNumber;
        @Expose
        @SerializedName("user_address")
        private String address;
        @Expose
        @SerializedName("status")
        private String status;
        @Expose
        @SerializedName("type")
        private String type;
        @Expose
        @SerializedName("is_deleted")
        private String isDeleted;
        /**
         * All category ids arrive in one string, and this class never splits them.
         */
        @Expose
        @SerializedName("category_ids")
        private String categoryIds;
        /**
         * Date and time come as two separate strings and are never combined here.
         */
        @Expose
        @SerializedName("created_date")
        private String createdDate;
        @Expose
        @SerializedName("created_time")
        private String createdTime;
        /**
         * Mapped like every other field, so whatever the server puts under "password" is held in
         * the record and goes with it whenever the record is serialized.
         */
        @Expose
        @SerializedName("password")
        private String password;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getIsDeleted() {
            return isDeleted;
        }

        public void setIsDeleted(String isDeleted) {
            this.isDeleted = isDeleted;
        }

        public String getCategoryIds() {
            return categoryIds;
        }

        public void setCategoryIds(String categoryIds) {
            this.categoryIds = categoryIds;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public void setCreatedDate(String createdDate) {
            this.createdDate = createdDate;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }
    }

    /**
     * Returns the parsed list itself, not a copy, so changes made through it alter this reply.
     */
    public ArrayList<Result> getData() {
        return mData;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return mStatus;
    }
}
