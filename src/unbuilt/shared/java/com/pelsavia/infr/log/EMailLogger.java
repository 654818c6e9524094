/*
 * Sends queued log events as one mail by speaking SMTP over a raw socket, with the recipient, host
 * and port all taken from one configured URL. The constructor registers this object for three
 * settings and reads that URL, and updated then refreshes the write frequency, the URL or the
 * severity when one of those settings changes. Events enter through the inherited level methods
 * and log, are queued by the base class, and reach writeEvents in batches. Each batch opens and
 * closes its own connection.
 */
package com.pelsavia.infr.log;

import com.pelsavia.common.strcon.StringCodes;
import com.pelsavia.infr.SysServiceable;
import com.pelsavia.infr.SysServicesFactory;
import com.pelsavia.infr.admin.ChangeListener;
import com.pelsavia.infr.admin.SettingsManager;
import com.pelsavia.infr.queue.ClientIdUtil;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.InetAddress;
import java.net.Socket;
import java.net.URL;
import java.util.Collection;
import java.util.Iterator;

/**
 * A mechanism for writing information to someone's email account.
 * 
 * This logger talks plain SMTP, without transport-layer security.
 */

public class EMailLogger extends LevelFilteredLogger implements StringCodes,
        ChangeListener
{

    /**
     * A URL that represents an email address to send to.
     */
    private URL url;

    public EMailLogger(LogMgr logMgr)
    {
        super(logMgr);

        try
        {
            // Registration comes before the URL is read, so a bad address setting still leaves
            // this object listening, and a later change can supply a valid URL.
            adminMgr.addSettingListener("Log.EMailLogger.LogEMailAddress", this);
            adminMgr.addSettingListener("Log.EMailLogger.WriteFrequency", this);
            adminMgr.addSettingListener(
                    "Log.EMailLogger.Severity.SeverityLevel", this);
            SysServiceable sysServices = SysServicesFactory.getSysServices();
            url = new URL(sysServices.getCfgMgr().getStringSetting(
                    "Log.EMailLogger.LogEMailAddress"));
        }
        catch (Exception e)
        {
            // A null url stays until updated receives a parsable address. While it is null,
            // writeEvents fails at its first url call and the batch it was given is lost, because
            // that batch was already taken off the queue.
            url = null;
        }
    }

    /**
     * @see java.lang.Object#toString()
     */
    public String toString()
    {
        // Shows the configured address when there is one, otherwise the inherited text.
        if (url != null)
        {
            return url.toExternalForm();
        }
        return super.toString();
    }

    public void updated(String category, int key, int osKey,
            Collection<String> initials)
    {
        // do nothing for now
    }

    public void updated(String category, int key)
    {
        SettingsManager cfgMgr = SysServicesFactory.getSysServices().getCfgMgr();

        // Each category is compared on its own, so one call changes at most the setting it names.
        // A new write frequency takes effect at the next scheduleJob call made by enqueue.
        if (category.equals("Log.EMailLogger.WriteFrequency"))
            writeFrequency = cfgMgr.getIntSetting("Log.EMailLogger.WriteFrequency");

        if (category.equals("Log.EMailLogger.LogEMailAddress"))
        {
            try
            {
                url = new URL(cfgMgr
                        .getStringSetting("Log.EMailLogger.LogEMailAddress"));
            }
            catch (Exception e)
            {
                // keep the previous url
            }
        }

        if (category.equals("Log.EMailLogger.Severity.SeverityLevel"))
        {
            // "info" is passed as the default for a missing setting, and setSeverity also maps any
            // text it does not recognise to the info level.
            String severity = cfgMgr.getStringSetting(
                    "Log.EMailLogger.Severity.SeverityLevel", "info");
            setSeverity(severity);
        }
    }

    /**
     * Nothing is held between batches, because writeEvents opens and closes its socket within each
     * call.
     */
    protected void close()
    {
    }

    /**
     * Sends all events in one mail over SMTP.
     */
    protected void writeEvents(Iterator<BaseLogEvent> it)
    {
        LogEvent event = null;
        Socket socket = null;
        BufferedWriter smtp = null;
        BufferedReader response = null;
        try
        {
            // Recipient address: the url path without its first two characters
            String emailAddress = url.getPath();
            // Drops the first two characters of the path, so a path of "//name@host" gives
            // "name@host" as the RCPT TO address.
            emailAddress = emailAddress.substring(2);

            // SMTP host: the part of the url path after '@'
            String hostname = url.getPath();
            int index;
            index = hostname.indexOf("@");
            // Only an '@' after the first character splits off the host. With no '@', or one at
            // index 0, the whole path is used as the host name.
            if (index > 0)
            {
                hostname = hostname.substring(index + 1);
            }
            int port = url.getPort();
            // getPort returns -1 when the URL names no port, and 25 is the standard SMTP port.
            if (port == -1)
            {
                port = 25;
            }
            socket = new Socket(hostname, port);

            // Open up a line of communication with the
            // SMTP server.
            smtp = new BufferedWriter(new OutputStreamWriter(socket
                    .getOutputStream()));
            response = new BufferedReader(new InputStreamReader(socket
                    .getInputStream()));

            // Server greeting; replies are read but not checked
            response.readLine();

            InetAddress host = InetAddress.getLocalHost();
            // Each command is flushed before its reply is read. Without the flush, the command
            // could sit in the buffer while readLine waits for a reply that never comes.
            smtp.write("HELO " + host.getHostName());
            smtp.newLine();
            smtp.flush();

            response.readLine();

            smtp.write("MAIL FROM:<BRE@" + host.getHostName() + ">");
            smtp.newLine();
            smtp.flush();

            response.readLine();

            smtp.write("RCPT TO:<" + emailAddress + ">");
            smtp.newLine();
            smtp.flush();

            response.readLine();

            smtp.write("DATA");
            smtp.newLine();
            smtp.flush();

            response.readLine();

            // The subject header is the first line of the DATA body, sent ahead of the events, and
            // it carries the session client id.
            smtp.write("SUBJECT: BRE " + ClientIdUtil.getSessionClientId());
            smtp.newLine();

            while (it.hasNext())
            {
                // A plain BaseLogEvent from log() has no LogEvent fields and is written as text.
                BaseLogEvent next = it.next();
                if (!(next instanceof LogEvent))
                {
                    smtp.write(String.valueOf(next));
                    smtp.newLine();
                    continue;
                }
                event = (LogEvent) next;
                smtp.write(event.getTimestamp() + "   " + event.getSource());
                smtp.newLine();
                smtp.newLine();
                smtp.write(event.getMessage());
            }

            smtp.newLine();
            // A line holding only "." ends the DATA section, and the readLine after it takes the
            // server's reply to the whole message.
            smtp.write(".");
            smtp.newLine();
            smtp.flush();

            response.readLine();

            smtp.close();
            smtp = null;
            response.close();
            response = null;

            socket.close();
            socket = null;
        }
        catch (Exception e)
        {
            // Any failure, including an I/O error partway through the dialogue, ends this mail.
            // Only the socket is closed here, and the batch is not queued again.
            try
            {
                if (socket != null)
                {
                    socket.close();
                }
            }
            catch (IOException ee)
            {
                // ignore failures while closing
            }
        }
    }

    public String getEnabledConfigKey()
    {
        return "Log.EMailLogger.Enabled";
    }

    public String getSeverityConfigKey()
    {
        return "Log.EMailLogger.Severity.SeverityLevel";
    }

}
