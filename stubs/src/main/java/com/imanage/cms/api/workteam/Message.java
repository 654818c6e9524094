// Stands in for the iManage WorkSite API (not served by any registry): an in-memory document server.
package com.imanage.cms.api.workteam;

import com.imanage.cms.exceptions.workteam.WorkteamException;
import java.util.*;

/** A posted message with subject and body; replies are messages kept under it. */
public class Message extends Container {
    final String parentMessageId;

    Message(Library library, Container parent, String parentMessageId) {
        super(library, parent);
        this.parentMessageId = parentMessageId;
    }

    public Message createMessage() throws WorkteamException { return new Message(library, this, id); }
    public void deleteMessage(Message m) throws WorkteamException { if (m.parent == this) trash(m); }
    public Collection<Message> getAllReplyMessages() throws WorkteamException { return getAllChildren(Message.class); }
    public String getParentMessageId() throws WorkteamException { return parentMessageId; }
    public String getSubject() throws WorkteamException { return str("APP::SUBJECT"); }
    public void setSubject(String s) throws WorkteamException { props.put("APP::SUBJECT", s); }
    public String getMessageBody() throws WorkteamException { return str("APP::BODY"); }
    public void setMessageBody(String s) throws WorkteamException { props.put("APP::BODY", s); }
}
