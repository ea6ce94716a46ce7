/*
 * Mutable record of notification fields, exposed as public fields with no accessors or
 * annotations.
 */
package com.lorrinex.latest.hotbhojpuri.video.status.modelvs;

public class DataVsNoti {
    public String coin;
    public String mobilenumber;
    public String notification;
    public String referuserid;
    public String status;
    public String t_datetime;
    public String title;
    public String userImage;
    public String remark;
    public String sizeName;
    /**
     * The only numeric field; it starts at 0, while every String starts null.
     */
    public int price;
}
