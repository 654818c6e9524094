/*
 * Serializable carrier for one audit record, with four properties that start null and are set
 * through unchecked setters.
 */
package com.pelsavia.to.documents;

import java.io.Serializable;
import java.util.Date;

/**
 * One action in a content repository document's audit history: what was done, by whom, when.
 */
public class CRAuditEntryTO implements Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * The audit type is a free string, not an enum value.
     */
    private String m_auditType;
    private String m_user;
    private Date m_timestamp;
    private String m_message;

    public String getAuditType() { return m_auditType; }
    public void setAuditType(String auditType) { m_auditType = auditType; }
    public String getUser() { return m_user; }
    public void setUser(String user) { m_user = user; }
    public Date getTimestamp() { return m_timestamp; }
    /**
     * Stores the given Date itself, so later changes to that object show through this entry.
     */
    public void setTimestamp(Date timestamp) { m_timestamp = timestamp; }
    public String getMessage() { return m_message; }
    public void setMessage(String message) { m_message = message; }
}
