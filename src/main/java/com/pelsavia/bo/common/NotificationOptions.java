/*
 * Holds on/off switches for four kinds of notification, an optional sender-address override and a
 * validity flag, all set and read through plain accessors.
 */
package com.pelsavia.bo.common;

/**
 * Holds the notification option settings.
 */
public class NotificationOptions {

    private boolean m_enableIssueNotifications;
    private boolean m_enableEventNotifications;
    private boolean m_enableInvitationNotifications;
    private boolean m_enableInitiationNotifications;
    private boolean m_notificationsFromEmailOverride;
    /**
     * Stored apart from m_notificationsFromEmailOverride; neither setter checks or changes the
     * other field.
     */
    private String m_notificationsFromEmail;
    /**
     * Starts true, so a new instance counts as valid until setValid(false) is called.
     */
    private boolean m_isValid = true;

    public boolean getEnableIssueNotifications() {
        return m_enableIssueNotifications;
    }


    public void setEnableIssueNotifications(boolean enableIssueNotifications) {
        m_enableIssueNotifications = enableIssueNotifications;
    }


    public void setEnableEventNotifications(boolean enableEventNotifications) {
        m_enableEventNotifications = enableEventNotifications;
    }


    public void setEnableInvitationNotifications(boolean enableInvitationNotifications) {
        m_enableInvitationNotifications = enableInvitationNotifications;
    }


    public void setEnableInitiationNotifications(boolean enableInitiationNotifications) {
        m_enableInitiationNotifications = enableInitiationNotifications;
    }


    public void setNotificationsFromEmailOverride(boolean notificationsFromEmailOverride) {
        m_notificationsFromEmailOverride = notificationsFromEmailOverride;
    }


    public void setNotificationsFromEmail(String notificationsFromEmail) {
        m_notificationsFromEmail = notificationsFromEmail;
    }


    public void setValid(boolean isValid) {
        m_isValid = isValid;
    }


    public boolean getEnableEventNotifications() {
        return m_enableEventNotifications;
    }


    public boolean getEnableInvitationNotifications() {
        return m_enableInvitationNotifications;
    }


    public boolean getEnableInitiationNotifications() {
        return m_enableInitiationNotifications;
    }


    public boolean getNotificationsFromEmailOverride() {
        return m_notificationsFromEmailOverride;
    }


    public String getNotificationsFromEmail() {
        return m_notificationsFromEmail;
    }


    public boolean getIsValid() {
        return m_isValid;
    }

    /**
     * True when any of the four kinds is enabled. The from-email fields and the validity flag play
     * no part, so an instance marked invalid but with one kind enabled still returns true.
     */
    public boolean notificationsEnabled(){
        return (m_enableIssueNotifications ||
                m_enableEventNotifications ||
                m_enableInvitationNotifications ||
                m_enableInitiationNotifications);
    }
}
