/*
 * Generic Gson reply with 'status', 'success' and 'message' keys. Each is an optional String that
 * stays null when the server leaves it out.
 */
package com.galderia.safar.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DefaultResponse {

    /**
     * The 'status' and 'success' keys map to separate fields; neither is derived from the other.
     */
    @SerializedName("status")
    @Expose
    private String mStatus;
    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("message")
    @Expose
    private String mMessage;

    public String getMessage() {
        return mMessage;
    }

    public String getStatus() {
        return mStatus;
    }

    public String getSuccess() {
        return success;
    }
}
