/*
 * Plain bean for a category item with a numeric id, icon, name and video total. It has no Gson
 * annotations and is reached through getters and setters.
 */
package com.lorrinex.latest.hotbhojpuri.video.status.modelvs;

public class VideoVsCategory {
    /**
     * Boxed Integer, so it is null until setCategory runs, unlike the int id in CategoryVsData.
     */
    private Integer Category;
    private String CategoryIcon;
    private String CategoryName;
    /**
     * The total is stored as text.
     */
    private String TotalVideo;

    public Integer getCategory() {
        return Category;
    }

    public String getCategoryIcon() {
        return CategoryIcon;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public String getTotalVideo() {
        return TotalVideo;
    }

    public void setCategory(Integer category) {
        Category = category;
    }

    public void setCategoryIcon(String categoryIcon) {
        CategoryIcon = categoryIcon;
    }

    public void setCategoryName(String categoryName) {
        CategoryName = categoryName;
    }

    public void setTotalVideo(String totalVideo) {
        TotalVideo = totalVideo;
    }
}
