/*
 * Wraps a workteam DocumentAuditEntry behind the Settings interface, exposing the entry's version
 * number and letting callers set its actor. setUserDetails resolves the details with
 * WOMHelper.findOrCreateUser, wraps the result in UserImpl and passes it to setIdentity, which
 * unwraps it and sets it as the actor. getDocumentAuditEntry gives same-package code, such as
 * ReviewLogImpl.updateAuditEntry, the underlying entry.
 */
package com.pelsavia.collaboration.cal.imanageImpl;

import com.imanage.cms.api.workteam.User;
import com.imanage.cms.api.workteam.auditlogging.DocumentAuditEntry;
import com.imanage.cms.exceptions.workteam.WorkteamException;
import com.pelsavia.PhoenixException;
import com.pelsavia.collaboration.model.Identity;
import com.pelsavia.collaboration.model.Settings;
import com.pelsavia.collaboration.model.UserDetails;

public class DocumentAuditEntryImpl extends AuditEntryImpl implements Settings
{
  DocumentAuditEntry auditEntry;

  protected DocumentAuditEntryImpl(DocumentAuditEntry entry) {
    super(entry);
    auditEntry = entry;
  }

  public Integer getTimeout() throws PhoenixException {
    try {
      // Returns the entry's version number; any failure is wrapped as PhoenixException.
      return auditEntry.getVersionNumber();
    }
    catch (Exception e) {
      throw new PhoenixException("Unable to get version number of audit entry", e);
    }
  }

  protected DocumentAuditEntry getDocumentAuditEntry() {
    return auditEntry;
  }

    public void setIdentity(Identity identity) throws PhoenixException {
        try {
            // identity must be a UserImpl; any other Identity fails the cast, and that is wrapped
            // as PhoenixException.
            User user = ((UserImpl) identity).getUser();
            auditEntry.setActor(user);
        }
        catch (Exception e) {
            throw new PhoenixException("Unable to set the actor for the audit entry", e);
        }
    }

    public void setUserDetails(UserDetails userDetails) throws PhoenixException {
        try {
            // Find or create and then set as identity
            WOMHelper helper = new WOMHelper();
            setIdentity(new UserImpl(helper.findOrCreateUser(userDetails)));
        } catch (WorkteamException e) {
            e.printStackTrace();
            throw new PhoenixException(e.getMessage(),e);
        }

    }

}
