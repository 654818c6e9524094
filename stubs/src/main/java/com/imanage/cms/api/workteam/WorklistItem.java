// Stands in for the iManage WorkSite API (not served by any registry): an in-memory document server.
package com.imanage.cms.api.workteam;

import java.util.Date;

/** One entry of a worklist. */
public class WorklistItem extends Item {
    final Date due;
    final String owner;
    final ApplicationFormat format;

    WorklistItem(Library library, String name, String comment, Date due, String owner, ApplicationFormat format) {
        super(library, null);
        props.put("APP::NAME", name);
        props.put("APP::COMMENT", comment);
        this.due = due;
        this.owner = owner;
        this.format = format;
    }

    public String toString() { return props.get("APP::NAME") + " for " + owner + (due == null ? "" : " due " + due); }
}
