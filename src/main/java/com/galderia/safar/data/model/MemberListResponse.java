/*
 * Gson maps the member-list reply onto this object: the members array under "result", a message,
 * and the "success" flag kept as text. Each member's fields come from their own keys, with
 * "member_id" landing in id.
 */
package com.galderia.safar.data.model;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A user's members, read from the "result" key, in the fields of AddMemberResponse.
 */
public class MemberListResponse implements Serializable {

    @Expose
    @SerializedName("result")
    private ArrayList<Result> mData;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * Gson's String reading accepts a JSON boolean or number, so success: true is stored as
     * "true".
     */
    @Expose
    @SerializedName("success")
    private String mStatus;

    /**
     * Serializable, so a member can be passed in an Intent or Bundle, and the setters allow a
     * member to be changed in place after parsing.
     */
    public static class Result implements Serializable {

        @Expose
        @SerializedName("member_id")
        private String id;
        @Expose
        @SerializedName("user_id")
        private String userId;
        @Expose
        @SerializedName("name")
        private String name;
        @Expose
        @SerializedName("phone_number")
        private String phoneNumber;
        @Expose
        @SerializedName("address")
        private String address;
        @Expose
        @SerializedName("image")
        private String image;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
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

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }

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
