/*
 * Adapts an iManage Message to the Message2 model. Subject and text are crossed over: the model's
 * subject is read from and written to the message body, and the model's text uses the iManage
 * subject. Getters log any exception and return null, while setters and createReply throw
 * PhoenixException. getReplies wraps the direct replies, and markRead walks the reply tree and
 * deletes it.
 */
package com.pelsavia.collaboration.cal.imanageImpl;

import com.imanage.cms.api.workteam.Message;
import com.pelsavia.PhoenixException;
import com.pelsavia.collaboration.model.Message2;
import com.pelsavia.infr.SysServicesFactory;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class CollaborationMessageImpl extends CollaborationItemImpl implements Message2 {
    Message message;

    protected CollaborationMessageImpl(Message mail) {
        super(mail);
        this.message = mail;

    }

    public String getSubject() {
        try {
            // A null body is returned as an empty string, so callers only see null when the read
            // itself fails.
            if (message.getMessageBody() == null) {
                return "";
            }

            return message.getMessageBody();
        } catch (Exception ex) {
            SysServicesFactory.getSysServices().error(ex.getMessage(), ex);
            return null;
        }
    }

    public String getText() {
        try {
            // The model's text is the iManage subject, the counterpart of getSubject reading the
            // body.
            return message.getSubject();
        } catch (Exception e) {
            SysServicesFactory.getSysServices().error(e.getMessage(), e);
            return null;
        }
    }

    /**
     * Returns the full name of the workteam message owner.
     */
    public String getAuthorName() {
        try {
            // Same lookup as getSender; a message without an owner fails here, and that failure is
            // logged and returned as null.
            return message.getOwner().getFullName();
        } catch (Exception e) {
            SysServicesFactory.getSysServices().error(e.getMessage(), e);
            return null;
        }
    }

    /**
     * Returns an empty list when iManage reports no replies, but null when the lookup fails, so
     * callers must handle both cases.
     */
    public Collection<Message2> getReplies() {
        try {
            Collection<Message> iM = null;
            List<Message2> v = new Vector<Message2>();
            // The raw collection is treated as holding Message elements, and each element is
            // wrapped as a new CollaborationMessageImpl.
            Collection iManagemCol = message.getAllReplyMessages();

            if (iManagemCol != null) {
                iM = iManagemCol;
                for (Iterator<Message> iter = iM.iterator(); iter.hasNext();) {
                    v.add(new CollaborationMessageImpl(iter.next()));
                }
            }
            return v;
        } catch (Exception e) {
            SysServicesFactory.getSysServices().error(e.getMessage(), e);
            return null;
        }
    }

    public java.util.Date getPostedDate() {
        try {
            return message.getCreatedDate();
        } catch (Exception ex) {
            SysServicesFactory.getSysServices().error(ex.getMessage(), ex);
            return null;
        }
    }

    public String getSender() {
        try {
            return message.getOwner().getFullName();
        } catch (Exception e) {
            SysServicesFactory.getSysServices().error(e.getMessage(), e);
            return null;
        }
    }

    public void setSubject(String subject) throws PhoenixException {
        try {
            // The model's subject is written into the message body, which is where getSubject
            // reads it from.
            message.setMessageBody(subject);
        } catch (Exception ex) {
            throw new PhoenixException("CollaborationMessageImpl:setMessageBody", ex);
        }
    }

    public void setText(String text) throws PhoenixException {
        try {
            // The model's text is written into the iManage subject, where getText reads it.
            message.setSubject(text);
        } catch (Exception ex) {
            throw new PhoenixException("CollaborationMessageImpl:setSubject", ex);
        }
    }

    /**
     * Works depth first: each reply's own replies are processed and deleted before the reply
     * itself is removed from this message, so the whole subtree below this message goes. The
     * message itself is kept. Errors are only logged, so a failure partway through leaves the
     * replies deleted up to that point.
     */
    public void markRead() {
        Collection<Message> iM = null;
        try {
            iM = message.getAllReplyMessages();

            for (Iterator<Message> iter = iM.iterator(); iter.hasNext();) {
                Message msg = iter.next();
                CollaborationMessageImpl iManageMessage = new CollaborationMessageImpl(msg);
                iManageMessage.markRead();
                message.deleteMessage(msg);
            }
        } catch (Exception e) {
            SysServicesFactory.getSysServices().error(e.getMessage(), e);
        }
    }

    public Message2 createReply() throws PhoenixException {
        try {
            // The reply is created as a child of this message and is returned wrapped, not
            // otherwise populated.
            Message newMessage = message.createMessage();
            // The reply takes its security policy from its parent instead of having one of its
            // own.
            newMessage.setIsSecurityPolicyInherited(Boolean.TRUE);

            return new CollaborationMessageImpl(newMessage);
        } catch (Exception ex) {
            throw new PhoenixException("CollaborationMessageImpl:createMessage", ex);
        }
    }
}
