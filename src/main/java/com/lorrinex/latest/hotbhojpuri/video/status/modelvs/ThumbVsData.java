/*
 * Gson model for one video entry. Server keys such as wp_post_Id, video_path and video_image_path
 * fill the id, media paths, title, tag and counters, and the getters and setters expose them
 * unchanged. The artist, category and language ids stay Strings, while the post id and every
 * counter are ints.
 */
package com.lorrinex.latest.hotbhojpuri.video.status.modelvs;

import com.google.gson.annotations.SerializedName;

public class ThumbVsData {
    @SerializedName("artist_id")
    private String artist_id;
    /**
     * Kept as a String, whereas CategoryVsData stores its category id as an int, so comparing the
     * two needs a parse.
     */
    @SerializedName("cat_Id")
    private String CategoryID;
    @SerializedName("language_Id")
    private String language_Id;
    /**
     * The counters are primitive ints, so any missing key reads as 0, which cannot be told apart
     * from a real count of 0.
     */
    @SerializedName("video_download")
    private int videodownload;
    /**
     * The post id from wp_post_Id becomes videoid; like the counters, it is 0 when the key is
     * absent.
     */
    @SerializedName("wp_post_Id")
    private int videoid;
    @SerializedName("video_like")
    private int videolike;
    /**
     * Path strings are stored as received; nothing here joins them to a base address.
     */
    @SerializedName("video_path")
    private String videooriginalpath;
    /**
     * The two share counters come from different keys, videoshare and wvideoshare. The class keeps
     * them apart and never sums them.
     */
    @SerializedName("videoshare")
    private int videoshare;
    @SerializedName("videotag")
    private String videotag;
    @SerializedName("video_image_path")
    private String videothumbpath;
    @SerializedName("video_title")
    private String videotitle;
    @SerializedName("video_view")
    private int videoview;
    @SerializedName("wvideoshare")
    private int wvideoshare;

    public String getArtist_id() {
        return artist_id;
    }

    public String getCategoryID() {
        return CategoryID;
    }

    public String getLanguage_Id() {
        return language_Id;
    }

    public int getVideodownload() {
        return videodownload;
    }

    public int getVideoid() {
        return videoid;
    }

    public int getVideolike() {
        return videolike;
    }

    public String getVideooriginalpath() {
        return videooriginalpath;
    }

    public int getVideoshare() {
        return videoshare;
    }

    public String getVideotag() {
        return videotag;
    }

    public String getVideothumbpath() {
        return videothumbpath;
    }

    public String getVideotitle() {
        return videotitle;
    }

    public int getVideoview() {
        return videoview;
    }

    public int getWvideoshare() {
        return wvideoshare;
    }

    public void setArtist_id(String artist_id) {
        this.artist_id = artist_id;
    }

    public void setCategoryID(String categoryID) {
        CategoryID = categoryID;
    }

    public void setLanguage_Id(String language_Id) {
        this.language_Id = language_Id;
    }

    public void setVideodownload(int videodownload) {
        this.videodownload = videodownload;
    }

    public void setVideoid(int videoid) {
        this.videoid = videoid;
    }

    public void setVideolike(int videolike) {
        this.videolike = videolike;
    }

    public void setVideooriginalpath(String videooriginalpath) {
        this.videooriginalpath = videooriginalpath;
    }

    public void setVideoshare(int videoshare) {
        this.videoshare = videoshare;
    }

    public void setVideotag(String videotag) {
        this.videotag = videotag;
    }

    public void setVideothumbpath(String videothumbpath) {
        this.videothumbpath = videothumbpath;
    }

    public void setVideotitle(String videotitle) {
        this.videotitle = videotitle;
    }

    public void setVideoview(int videoview) {
        this.videoview = videoview;
    }

    public void setWvideoshare(int wvideoshare) {
        this.wvideoshare = wvideoshare;
    }
}
