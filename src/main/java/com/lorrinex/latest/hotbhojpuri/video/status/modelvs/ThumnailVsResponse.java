/*
 * Gson model for a video list response: an int success flag and the thumbData array decoded into
 * ThumbVsData entries.
 */
package com.lorrinex.latest.hotbhojpuri.video.status.modelvs;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ThumnailVsResponse {

    public int getSuccess() {
        return success;
    }

    public List<ThumbVsData> getThumbData() {
        return thumbData;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public void setThumbData(List<ThumbVsData> thumbData) {
        this.thumbData = thumbData;
    }

    @SerializedName("success")
    private int success;
    /**
     * Set to null explicitly, the same as the default, so a response without thumbData leaves it
     * null.
     */
    @SerializedName("thumbData")
    private List<ThumbVsData> thumbData = null;
}
