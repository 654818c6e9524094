// Stands in for the iManage WorkSite API (not served by any registry): an in-memory document server.
package com.imanage.cms.api.workteam;

import com.imanage.cms.exceptions.workteam.WorkteamException;

/** A discussion thread in a discussion folder: a message that others reply to. */
public class DiscussionThread extends Message {
    DiscussionThread(Library library, Container parent) { super(library, parent, null); }

    public String getBody() throws WorkteamException { return getMessageBody(); }
}
