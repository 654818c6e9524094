package com.pelsavia.infr.srvcs;

import com.pelsavia.PhoenixException;
import com.pelsavia.common.exceptions.MailQueueFullException;
import com.pelsavia.infr.admin.AdminMgr;
import com.pelsavia.infr.admin.SettingsListener;
import com.pelsavia.infr.admin.SettingsManager;
import com.pelsavia.infr.log.LogMgrRegistry;
import com.pelsavia.infr.threadpool.Executable;
import com.pelsavia.infr.threadpool.ThreadPool;

import java.net.ConnectException;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

import javax.mail.Address;
import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.AddressException;
import javax.mail.internet.MimeMessage;

/**
 * Service implementation to send e-mail messages from the server. Messages
 * are queued and sent as background operations at the configured send
 * interval.
 */
public class MailServiceImpl
   implements SettingsListener,
              MailService, Executable {

    /**
     * The queue holding all the messages waiting to be sent.
     */
    private List<Map<String, Object>> queue;

    /**
     * The user-configurable maximum length for the queue.
     */
    private int maxQueueLength;

    /**
     * The time interval between attempts to send pooled messages.
     */
    private long sendInterval;

    /**
     * AdminMgr object
     */
    private AdminMgr adminManager;

    /**
     * Object to access configuration settings
     */
    private SettingsManager settingsManager;

    /**
     * ThreadPool object
     */
    private ThreadPool threadPool;

    /**
     * Date of last logged error (we limit error rate)
     */
    private Date lastErrorLogged = new Date(0);

    /**
     * True while the service is running.
     */
    private volatile boolean running = false;

    /**
     * Constructor.
     */
    public MailServiceImpl() {
        // Vector synchronizes each call, because addMessage callers and the pool thread running
        // execute share the queue.
        this.queue = new Vector<Map<String, Object>>();
    }

    /**
     * Sets AdminManager object
     *
     * @param adminManager AdminManager
     */
    public void setAdminManager(AdminMgr adminManager) {
        this.adminManager = adminManager;
    }

    /**
     * Sets SettingsManager Object
     *
     * @param settingsManager SettingsManager object
     */
    public void setSettingsManager(SettingsManager settingsManager) {
        this.settingsManager = settingsManager;
    }

    /**
     * Sets the ThreadPool object
     *
     * @param threadPool ThreadPool object
     */
    public void setThreadPool(ThreadPool threadPool) {
        this.threadPool = threadPool;
    }

    /**
     * Initializes the service and schedules the send job.
     */
    public void init() {
        // Settings are applied before scheduling so that delay() returns the clamped interval.
        this.applySettings();

        // register this object to be informed when settings change
        this.adminManager.addSettingListener(
            "Services.MailService.SendInterval", this);
        this.adminManager.addSettingListener(
            "Services.MailService.MaxQueueLength", this);

        LogMgrRegistry.getLogger(MailServiceImpl.class)
                .debug("MailService: Initialized");

        final String emailNotificationServer =
                this.settingsManager.getStringSetting(
                        "Services.MailService.EmailNotificationServer");
        if (emailNotificationServer == null ||
                emailNotificationServer.trim().length() == 0) {
            LogMgrRegistry.getLogger(MailServiceImpl.class).warn(
                    "MailService: Mail host not configured, cannot send e-mail");
        } else {
            LogMgrRegistry.getLogger(MailServiceImpl.class).info(
                    "Mail Service initialized successfully.");
        }

        this.running = true;
        // The first send attempt runs 10000 ms after init; after that, every sendInterval.
        this.threadPool.schedule(this, 10000);
    }

    /**
     * Stops the service.
     */
    public void stop() {

        // de-register from the AdminManager
        this.adminManager.removeSettingListener(
            "Services.MailService.SendInterval", this);
        this.adminManager.removeSettingListener(
            "Services.MailService.MaxQueueLength", this);

        // The job is not cancelled; reschedule() returns false at its next run, so one more
        // execute may still happen.
        this.running = false;

        LogMgrRegistry.getLogger(MailServiceImpl.class).info(
                "Mail Service destroyed successfully.");
    }

    /**
     * Called when it is time to process our queue, this method will open a
     * connection to the mail server and then call the sendMessage()
     * method to process each element in the queue until it is empty.
     */
    public void execute() {
        try {
            // Do it only if we have messages to send
            if (queue.size() > 0) {
                String host =
                  settingsManager.getStringSetting(
                     "Services.MailService.EmailNotificationServer");
                if (host == null || host.trim().length() == 0) {
                    LogMgrRegistry.getLogger(MailServiceImpl.class).warn(
                            "MailService: You do not have a Mail Host configured, cannot send e-mail.");
                    return;
                } else {
                    // Obtain a suitable mail session
                    Properties props = new Properties(System.getProperties());
                    // A fresh object backed by the system properties as defaults, so host, port and
                    // auth settings apply to this run only.
                    props.put("mail.smtp.host", host);
                    final String port = settingsManager.getStringSetting(
                       "Services.MailService.SmtpPort", "25");
                    props.put("mail.smtp.port", port);

                    final Authenticator mailAuthenticator =
                            MailAuthenticator.getAuthenticator(
                                settingsManager.getStringSetting(
                                    "Services.MailService.AuthorizedUser"),
                                settingsManager.getStringSetting(
                                    "Services.MailService.AuthorizedPassword"));

                    if (mailAuthenticator != null) {
                        props.put("mail.smtp.auth", "true");
                    }

                    // The authenticator may be null, in which case the session has none.
                    Session session = Session.getInstance(props, mailAuthenticator);
                    final String debug = settingsManager.getStringSetting(
                            "Log.ConsoleLogger.SeverityLevel", "");

                    // Session debug output is on only when the console severity is "debug", in any
                    // letter case.
                    if (debug.equalsIgnoreCase("debug")) {
                        session.setDebug(true);
                    }

                    // Connect to the transport
                    Transport transport = session.getTransport("smtp");
                    try {
                        LogMgrRegistry.getLogger(MailServiceImpl.class).debug(
                                "MailService: Connecting to server");
                        // This connects the transport explicitly, while sendMessage uses
                        // Transport.send for each message.
                        transport.connect();

                        // Send off those messages
                        while (queue.size() > 0) {
                            // Each message is removed before it is sent; if sending throws, that
                            // message is gone and the rest wait for the next run.
                            sendMessage(session, queue.remove(0));
                        }
                    } finally {
                        transport.close();
                    }
                }
            }
            // A run that succeeds resets the throttle, so the next error is logged at once.
            lastErrorLogged = new Date(0);
        } catch (Exception e) {
            Date now = new Date();
            Throwable cause = e.getCause();
            // Errors caused by ConnectException are never logged; other errors are logged at most
            // once per 3600000 ms (one hour).
            if ((cause == null || !(cause instanceof ConnectException)) &&
                now.getTime()-lastErrorLogged.getTime() > 3600000) {
                LogMgrRegistry.getLogger(MailServiceImpl.class).error(
                        "MailService: Error", e);
                lastErrorLogged = now;
            }
        }
    }

    /**
     * Sends a single message.
     *
     * @param session The Session object to send the mail through
     * @param msgData The Map with the mail data
     *
     * @throws javax.mail.MessagingException If the mail cannot be sent
     * @throws javax.mail.internet.AddressException If there is
     * improperly formatted mail addresses
     */
    protected void sendMessage(Session session, Map<String, Object> msgData)
        throws MessagingException, AddressException {
        Address from = (Address)msgData.get("from");
        Address[] to = (Address[])msgData.get("to");
        Address[] cc = (Address[])msgData.get("cc");
        Address[] bcc = (Address[])msgData.get("bcc");
        String subject = (String)msgData.get("subject");
        String body = (String)msgData.get("body");

        LogMgrRegistry.getLogger(MailServiceImpl.class).debug(
                "MailService: Sending message: '" + subject + "'");

        MimeMessage message = new MimeMessage(session);
        message.setFrom(from);
        // set the recipient lists for this message
        message.setRecipients(Message.RecipientType.TO, to);
        // cc and bcc are optional; the to list is always set.
        if (cc != null) {
            message.setRecipients(Message.RecipientType.CC, cc);
        }
        if (bcc != null) {
            message.setRecipients(Message.RecipientType.BCC, bcc);
        }

        if (subject != null) {
            message.setSubject(subject, "UTF-8");
        }
        message.setText(body, "UTF-8"); // set the body

        // Perform the actual mail send
        Transport.send(message);
    }

    /**
     * {@inheritDoc}
     */
    public void addMessage(Address from, Address[] to, Address[] cc,
                           Address[] bcc, String subject, String body)
        throws PhoenixException {

        Map<String, Object> data = new HashMap<String, Object>();
        data.put("from", from);
        data.put("to", to);
        data.put("cc", cc);
        data.put("bcc", bcc);
        data.put("subject", subject);
        data.put("body", body);

        // Size check and add are separate calls; when the queue is full the message is logged and
        // MailQueueFullException is thrown to the caller.
        if (queue.size() < this.maxQueueLength) {
            queue.add(data);
        } else {
            //
            // The queue is full. We also write an error to the logs.
            //
            LogMgrRegistry.getLogger(MailServiceImpl.class).error(
                    "MailService: Message queue full, message from '"
                        + from + "' was dropped.");

            throw new MailQueueFullException(
                "Mail Queue is full, unable to send message");
        }
    }

    /**
     * {@inheritDoc}
     */
    public boolean reschedule() {
        // Becomes false after stop(), so the pool stops rescheduling.
        return this.running;
    }

    /**
     * {@inheritDoc}
     */
    public long delay() {
        return this.sendInterval;
    }

    /**
     * Applies settings from settings manager
     */
    private void applySettings() {
        this.maxQueueLength = this.settingsManager.getIntSetting(
          "Services.MailService.MaxQueueLength");
        this.sendInterval = this.settingsManager
            .getIntSetting("Services.MailService.SendInterval");

        // The interval is kept at or above 60000 ms (one minute).
        if (this.sendInterval < 60000) {
            // interval cannot be less than 1 minute
            this.sendInterval = 60000;
        }

        // The limit is clamped to 25..10000; for example, 0 becomes 25 and 50000 becomes 10000.
        if (this.maxQueueLength < 25) {
            // we cannot go lower than 25
            this.maxQueueLength = 25;
        } else if (this.maxQueueLength > 10000) {
            // or over 10000
            this.maxQueueLength = 10000;
        }

        // Lowering the limit discards the newest messages; with 40 queued and a limit of 25,
        // indexes 39 down to 25 are removed, keeping the 25 oldest.
        if (this.queue.size() > this.maxQueueLength) {
            // drop from the tail so that every message past the limit is removed
            for (int i = this.queue.size() - 1; i >= this.maxQueueLength; i--) {
                this.queue.remove(i);
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    public void updated(String name, int type) {
        this.applySettings();
    }

    /**
     * {@inheritDoc}
     */
    public void updated(String name, int type, int singleIndex, Collection<String> target) {
        this.applySettings();
    }
}
