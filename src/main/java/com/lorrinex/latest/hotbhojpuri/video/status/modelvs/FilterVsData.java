/*
 * Gson model for one filter entry. The JSON key filter_name fills the field, which the accessors
 * expose as FilterName.
 */
package com.lorrinex.latest.hotbhojpuri.video.status.modelvs;

import com.google.gson.annotations.SerializedName;

public class FilterVsData {
    @SerializedName("filter_name")
    private String filtername;

    public String getFilterName() {
        return filtername;
    }

    public void setFilterName(String filterName) {
        this.filtername = filterName;
    }
}
