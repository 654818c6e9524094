// Stands in for the iManage WorkSite API (not served by any registry): an in-memory document server.
package com.imanage.cms.api.workteam;

import com.imanage.cms.exceptions.workteam.WorkteamException;

/** A document format the library knows: name, file extension, description, enabled flag. */
public class ApplicationFormat extends Item {
    private String extension;
    private Boolean enabled = Boolean.TRUE;

    ApplicationFormat(Library library, String name, String extension, String description) {
        super(library, null);
        props.put("APP::NAME", name);
        props.put("APP::DESCRIPTION", description);
        this.extension = extension;
    }

    public String getExtension() throws WorkteamException { return extension; }
    public void setExtension(String e) throws WorkteamException { extension = e; }
    public Boolean getIsEnabled() throws WorkteamException { return enabled; }
    public void setIsEnabled(Boolean e) throws WorkteamException { enabled = e; }
}
