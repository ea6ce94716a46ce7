/*
 * Gson model for one trending tag, reading wp_tag_Id, tag_name, TagCounter, IconPath and DateTime
 * into public fields that the accessors also expose.
 */
package com.lorrinex.latest.hotbhojpuri.video.status.modelvs;

import com.google.gson.annotations.SerializedName;

public class TrendingVsData {
    @SerializedName("DateTime")
    public String DateTime;
    @SerializedName("IconPath")
    public String IconPath;
    /**
     * Read as an int here, whereas LanguageData keeps the same key as text; a missing key gives 0.
     */
    @SerializedName("TagCounter")
    public int TagCounter;
    /**
     * wp_tag_Id is the same key that LanguageData maps to language_Id.
     */
    @SerializedName("wp_tag_Id")
    public int TagID;
    @SerializedName("tag_name")
    public String TagName;

    public int getTagCounter() {
        return TagCounter;
    }

    public int getTagID() {
        return TagID;
    }

    public String getTagName() {
        return TagName;
    }

    public String getDateTime() {
        return DateTime;
    }

    public String getIconPath() {
        return IconPath;
    }

    public void setTagCounter(int tagCounter) {
        TagCounter = tagCounter;
    }

    public void setTagID(int tagID) {
        TagID = tagID;
    }

    public void setTagName(String tagName) {
        TagName = tagName;
    }

    public void setDateTime(String dateTime) {
        DateTime = dateTime;
    }

    public void setIconPath(String iconPath) {
        IconPath = iconPath;
    }
}
