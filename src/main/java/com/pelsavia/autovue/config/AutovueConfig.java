/*
 * Serializable holder for a viewer configuration: type, URL, host and an enabled flag, set and
 * read through plain accessors.
 */
package com.pelsavia.autovue.config;

import java.io.Serializable;

public class AutovueConfig implements Serializable {

    private String type;
    private String url;
    private String host;
    /**
     * A Boolean rather than boolean, so it stays null until set.
     */
    private Boolean enabled;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setHost(String host) 
    {
      this.host = host;
    }  
}
