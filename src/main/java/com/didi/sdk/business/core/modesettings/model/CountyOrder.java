package com.didi.sdk.business.core.modesettings.model;

/** The county-order setting as the server sends it. */
public class CountyOrder {

    /** The county region switch: whether it shows, and the county it opens. */
    public static class CountyRegion {
        private boolean visible;
        private CountyInfo countyInfo;

        public CountyRegion(boolean visible, CountyInfo countyInfo) {
            this.visible = visible;
            this.countyInfo = countyInfo;
        }

        public boolean isVisible() {
            return visible;
        }

        public CountyInfo getCountyInfo() {
            return countyInfo;
        }
    }

    /** A county: its title and the page about its orders. */
    public static class CountyInfo {
        private String title;
        private String url;

        public CountyInfo(String title, String url) {
            this.title = title;
            this.url = url;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
