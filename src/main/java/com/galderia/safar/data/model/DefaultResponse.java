package com.galderia.safar.data.model;

import json.JsonField;
import json.JsonName;

/**
 * Status and success come from separate JSON keys, so either one can be null while the other is
 * set.
 */
public class DefaultResponse {

    @JsonName("status")
    @JsonField
    private String mStatus;
    @JsonName("success")
    @JsonField
    private String success;
    @JsonName("message")
    @JsonField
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
