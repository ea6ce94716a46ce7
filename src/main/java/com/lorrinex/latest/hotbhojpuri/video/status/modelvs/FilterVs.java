/*
 * Bean holding one filter name, which is null until setFilterName is called.
 */
package com.lorrinex.latest.hotbhojpuri.video.status.modelvs;

public class FilterVs {
    public String getFilterName() {
        return FilterName;
    }

    public void setFilterName(String filterName) {
        FilterName = filterName;
    }

    private String FilterName;
}
