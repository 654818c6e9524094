/*
 * Builds a NotificationOptions object from six system-wide settings: four issue, event, invitation
 * and initiation switches, an override flag, and a sender address. Unlike the content-repository
 * calls, it uses the single SystemFacade from SystemFacadeFactory and takes no database id. Each
 * setting is read once, then copied into a new options object that is returned to the caller.
 */
package com.pelsavia.bo.remotable;

import com.pelsavia.bo.common.NotificationOptions;
import com.pelsavia.bre.SystemFacade;
import com.pelsavia.bre.SystemFacadeFactory;

public class NotificationSupport
{
    // //////////////////////////////////////////////////////////////////////////////
    // Notification Options APIs start
    // //////////////////////////////////////////////////////////////////////////////

    public NotificationOptions getNotificationOptions()
    {
        // One facade instance serves all six reads, so every value comes from the same
        // SystemFacade.
        SystemFacade systemFacade = SystemFacadeFactory.getSystemFacade();
        // Each boolean lookup passes false as its second argument, the value the four enable
        // switches take when no other value is configured.
        boolean enableIssueNotifications = systemFacade.getBooleanSetting(
                "Application.Notifications.EnableIssueNotifications", false);
        boolean enableEventNotifications = systemFacade.getBooleanSetting(
                "Application.Notifications.EnableEventNotifications", false);
        boolean enableInvitationNotifications = systemFacade.getBooleanSetting(
                "Application.Notifications.EnableInvitationNotifications", false);
        boolean enableInitiationNotifications = systemFacade.getBooleanSetting(
                "Application.Notifications.EnableInitiationNotifications", false);

        // The override flag is read separately from the address; both are copied into the options
        // object unchanged, and nothing here checks one against the other.
        boolean notificationsFromEmailOverride = systemFacade.getBooleanSetting(
                "Application.Notifications.NotificationsFromEmailOverride", false);

        // The second argument is the default string used when this setting is absent, and it is
        // passed through as is.
        String notificationsFromEmail = systemFacade.getStringSetting(
                "Application.Notifications.NotificationsFromEmail", "uninitabc123z");

        // A new options object is built on each call, so changes made by a caller never reach
        // later calls or the settings.
        NotificationOptions no = new NotificationOptions();
        no.setEnableEventNotifications(enableEventNotifications);
        no.setEnableIssueNotifications(enableIssueNotifications);
        no.setEnableInvitationNotifications(enableInvitationNotifications);
        no.setEnableInitiationNotifications(enableInitiationNotifications);
        no.setNotificationsFromEmailOverride(notificationsFromEmailOverride);
        no.setNotificationsFromEmail(notificationsFromEmail);

        return no;
    }

    // //////////////////////////////////////////////////////////////////////////////
    // Notification Options APIs end
    // //////////////////////////////////////////////////////////////////////////////

}
