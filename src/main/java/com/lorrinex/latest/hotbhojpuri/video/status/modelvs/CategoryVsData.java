/*
 * Gson model for one category entry, mapping the server keys wp_cat_Id and name onto CategoryID
 * and CategoryName. The fields are public as well as exposed by getters and setters, so both
 * routes read and write the same values.
 */
package com.lorrinex.latest.hotbhojpuri.video.status.modelvs;

import com.google.gson.annotations.SerializedName;

public class CategoryVsData {
    /**
     * Primitive ints default to 0 when a key is absent, so 0 can also mean the value was missing.
     */
    @SerializedName("CategoryCounter")
    public int CategoryCounter;
    @SerializedName("wp_cat_Id")
    public int CategoryID;
    @SerializedName("name")
    public String CategoryName;
    /**
     * Kept as raw text; no date parsing happens here.
     */
    @SerializedName("DateTime")
    public String DateTime;
    @SerializedName("IconPath")
    public String IconPath;

    public int getCategoryCounter() {
        return CategoryCounter;
    }

    public int getCategoryID() {
        return CategoryID;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public String getDateTime() {
        return DateTime;
    }

    public String getIconPath() {
        return IconPath;
    }

    public void setCategoryCounter(int categoryCounter) {
        CategoryCounter = categoryCounter;
    }

    public void setCategoryID(int categoryID) {
        CategoryID = categoryID;
    }

    public void setCategoryName(String categoryName) {
        CategoryName = categoryName;
    }

    public void setDateTime(String dateTime) {
        DateTime = dateTime;
    }

    public void setIconPath(String iconPath) {
        IconPath = iconPath;
    }
}
