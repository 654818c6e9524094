/*
 * Presents an iManage ApplicationFormat as a UserCredentials object by storing the credential
 * fields in the format's own attributes. The login name is kept in the description, the password
 * in the extension, and the user id in the name. The domain is read from the format id and has no
 * setter, and the enabled flag uses isEnabled. Every accessor rethrows a WorkteamException as a
 * CollaborationException with the same message.
 */
package com.pelsavia.collaboration.cal.imanageImpl;

import com.imanage.cms.api.workteam.ApplicationFormat;
import com.imanage.cms.exceptions.workteam.WorkteamException;
import com.pelsavia.collaboration.model.CollaborationException;
import com.pelsavia.collaboration.model.UserCredentials;

public class CollaborationFileFormatImpl implements UserCredentials {
    /**
     * The underlying format object; getFormat returns this same instance, so changes made through
     * the setters are visible to whoever holds it.
     */
    protected ApplicationFormat applicationFormat;

    public CollaborationFileFormatImpl(ApplicationFormat af) {
        applicationFormat = af;
    }

    public void setLoginName(String s) throws CollaborationException {
        try {
            // The login name is stored as the format's description.
            applicationFormat.setDescription(s);
        } catch (WorkteamException ex) {
            throw new CollaborationException(ex.getMessage(), ex);
        }
    }

    public String getLoginName() throws CollaborationException {
        try {
            return applicationFormat.getDescription();
        } catch (WorkteamException ex) {
            throw new CollaborationException(ex.getMessage(), ex);
        }
    }

    public void setPassword(String s) throws CollaborationException {
        try {
            // The password is stored in the format's extension field.
            applicationFormat.setExtension(s);
        } catch (WorkteamException ex) {
            throw new CollaborationException(ex.getMessage(), ex);
        }
    }

    public String getPassword() throws CollaborationException {
        try {
            return applicationFormat.getExtension();
        } catch (WorkteamException ex) {
            throw new CollaborationException(ex.getMessage(), ex);
        }
    }

    public String getDomain() throws CollaborationException {
        try {
            // The domain comes from the format id; there is no matching setter.
            return applicationFormat.getId();
        } catch (WorkteamException ex) {
            throw new CollaborationException(ex.getMessage(), ex);
        }
    }

    public void setEnabled(Boolean b) throws CollaborationException {
        try {
            // The Boolean is passed through as given, including null.
            applicationFormat.setIsEnabled(b);
        } catch (WorkteamException ex) {
            throw new CollaborationException(ex.getMessage(), ex);
        }
    }

    public void setUserId(String s) throws CollaborationException {
        try {
            // The user id is stored as the format's name.
            applicationFormat.setName(s);
        } catch (WorkteamException ex) {
            throw new CollaborationException(ex.getMessage(), ex);
        }
    }

    public String getUserId() throws CollaborationException {
        try {
            return applicationFormat.getName();
        } catch (WorkteamException ex) {
            throw new CollaborationException(ex.getMessage(), ex);
        }
    }

    public ApplicationFormat getFormat() {
        return applicationFormat;
    }

    public boolean isEnabled() throws CollaborationException {
        try {
            Boolean b = applicationFormat.getIsEnabled();
            // A null flag from the format counts as disabled.
            return (b != null) ? b.booleanValue() : false;
        } catch (WorkteamException ex) {
            throw new CollaborationException(ex.getMessage(), ex);
        }
    }
}
