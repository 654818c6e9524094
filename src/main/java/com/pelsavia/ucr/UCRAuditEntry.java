/*
 * Mutable audit record whose type defaults to Unknown instead of null, while user, timestamp and
 * message start null until set.
 */
package com.pelsavia.ucr;

import java.util.Date;

/** One action in a document's audit history. */
public class UCRAuditEntry
{
    private UCRAuditType ucrAuditType = UCRAuditType.Unknown;
    private String user;
    private Date timestamp;
    private String message;

    public UCRAuditType getUCRAuditType() { return ucrAuditType; }
    /**
     * Accepts null, which replaces the Unknown default.
     */
    public void setUCRAuditType(UCRAuditType ucrAuditType) { this.ucrAuditType = ucrAuditType; }
    public String getUser() { return user; }
    public void setUser(String user) { this.user = user; }
    public Date getTimestamp() { return timestamp; }
    /**
     * Keeps the given Date itself, not a copy.
     */
    public void setTimestamp(Date timestamp) { this.timestamp = timestamp; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
}
