/*
 * Gson-mapped holder that pairs a response status code with a User, filled from the JSON keys
 * status_code and user and exposed through plain getters and setters.
 */
package com.bytedance.awemeopen.bizmodels.profile;

import com.google.gson.annotations.SerializedName;

public final class UserWithStatusModel {

    @SerializedName("status_code")
    private int statusCode;
    @SerializedName("user")
    private User user;

    public final int getStatusCode() {
        return this.statusCode;
    }

    public final void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public final User getUser() {
        return this.user;
    }

    public final void setUser(User user2) {
        this.user = user2;
    }
}
