// Stands in for the iManage WorkSite API (not served by any registry): an in-memory document server.
package com.imanage.cms.api.workteam;

import com.imanage.cms.exceptions.workteam.WorkteamException;
import java.util.Date;

/** One entry of a worklist. */
public class WorklistItem extends Item {
    Date due;
    String owner;
    ApplicationFormat format;

    WorklistItem(Library library, String name, String comment, Date due, String owner, ApplicationFormat format) {
        super(library, null);
        props.put("APP::NAME", name);
        props.put("APP::COMMENT", comment);
        this.due = due;
        this.owner = owner;
        this.format = format;
    }

    public String getOwnerName() throws WorkteamException { return owner; }
    public void setOwnerName(String o) throws WorkteamException { owner = o; }
    public Date getDueDate() throws WorkteamException { return due; }
    public void setDueDate(Date d) throws WorkteamException { due = d; }
    public ApplicationFormat getApplicationFormat() throws WorkteamException { return format; }
    public void setApplicationFormat(ApplicationFormat f) throws WorkteamException { format = f; }

    public String toString() { return props.get("APP::NAME") + " for " + owner + (due == null ? "" : " due " + due); }
}
