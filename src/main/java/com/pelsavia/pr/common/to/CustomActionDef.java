package com.pelsavia.pr.common.to;

/** A custom button of the timesheet client: its title and the URL it opens. */
public class CustomActionDef implements java.io.Serializable {
    /**
     * Both fields are final and set only by the constructor. Neither is checked, so either may be
     * null.
     */
    private final String title;
    private final String url;

    public CustomActionDef(String title, String url) { this.title = title; this.url = url; }

    public String getTitle() { return title; }
    public String getUrl() { return url; }
}
