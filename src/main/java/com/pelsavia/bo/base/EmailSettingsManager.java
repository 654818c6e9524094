package com.pelsavia.bo.base;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.ReqMgrFactory;

/**
 * Class for checking Mail Server settings.
 * <p>
 */
public class EmailSettingsManager
{
    
    /**
     * Check for errors based on current Email settings
     * @param session PSessionCommands
     * @return error message or null (no errors)
     * @throws PhoenixException
     */
    public static String checkErrors(PSessionCommands session) throws PhoenixException
    {
        String message = null;
        // An empty or missing sender is only reported when a mail server is set; the missing
        // server is reported first.
        String from = session.getUserObject().getEmailAddress();
        String mailServer = ReqMgrFactory.getReqMgr().getStringSetting("Services.MailService.EmailNotificationServer");
        // A server setting made only of whitespace is treated as missing.
        if (mailServer == null || mailServer.trim().length() == 0)
            message = session.getStringLocalizer().getJSLocalString("error.noMailServer");
        else if (from == null || from.length() == 0)
            message = session.getStringLocalizer().getJSLocalString("error.noSenderEmailAddress");
        return message;
    }

}
