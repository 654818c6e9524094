/*
 * Serializable audit record whose toString joins user, audit type, message and timestamp with
 * commas.
 */
package com.pelsavia.workflow.audit;

import com.pelsavia.common.cr.CRAuditType;

import java.util.Date;

public class AuditEntry implements java.io.Serializable {
    /**
     * Defaults to Unknown and the creation time; an unset user or message prints as "null".
     */
    private CRAuditType auditType = CRAuditType.Unknown;
    private String user = null;
    private Date timestamp = new Date();
    private String message;

    public void setAuditType(CRAuditType auditType) {
        this.auditType = auditType;
    }

    @Override
    public String toString() {
        return user + "," + auditType + "," + message + ",at " + timestamp ;
    }
}
