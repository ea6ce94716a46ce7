/*
 * Plain bean for a tag item. Its fields are boxed Integers, but the getters and setters use int.
 */
package com.lorrinex.latest.hotbhojpuri.video.status.modelvs;

public class TrendingVsCategory {

    private Integer TagCounter;

    private Integer TagID;

    private String TagName;

    private String DateTime;

    private String IconPath;

    /**
     * Auto-unboxing means getTagCounter and getTagID throw NullPointerException until the matching
     * setter has run. The setters box their int argument back into the field.
     */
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
