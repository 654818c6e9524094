/*
 * Queues business events in memory and publishes them in batches as JMS text messages through a
 * Spring JmsTemplate, to a destination looked up in a directory server described by settings. init
 * registers settings listeners and calls startEventing, which reads the directory and per-database
 * eventing settings, checks them, builds the template and schedules a repeating
 * EventPublishingProcessor on the thread pool. publishEvent only appends to pendingEvents; the
 * processor drains that list on each run, and a one-off processor is scheduled when the list grows
 * past maxQueueSize. Setting changes stop and restart eventing, and one read-write lock guards the
 * pending list and these restarts.
 */
package com.pelsavia.infr.events.publishers;

import com.pelsavia.PhoenixException;
import com.pelsavia.common.PasswordCipher;
import com.pelsavia.infr.admin.AdminMgr;
import com.pelsavia.infr.admin.SettingsListener;
import com.pelsavia.infr.admin.SettingsManager;
import com.pelsavia.infr.db.SQLConnectionPoolMgr;
import com.pelsavia.infr.events.BusinessEvent;
import com.pelsavia.infr.events.BusinessEventPublisher;
import com.pelsavia.infr.events.EventException;
import com.pelsavia.infr.log.LogMgrRegistry;
import com.pelsavia.infr.srvcs.DatabaseService;
import com.pelsavia.infr.threadpool.Executable;
import com.pelsavia.infr.threadpool.ThreadPool;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import javax.jms.ConnectionFactory;
import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.Session;
import javax.jms.TextMessage;
import javax.naming.Context;
import javax.naming.NamingException;

import org.springframework.jms.JmsException;
import org.springframework.jms.core.JmsTemplate;
import org.springframework.jms.core.MessageCreator;
import org.springframework.jndi.JndiTemplate;
import org.springframework.util.StringUtils;

/**
 * Publishes business events to a configured queue using Spring JmsTemplate
 * object to handle the resource cleanup. The queue connection factory and the
 * queue must be registered in the directory server before this publisher can
 * send messages.
 * 
 */
public class SpringJMSEventPublisher implements BusinessEventPublisher, DatabaseService {
    // This is the id of the database when doing Database.Instance/[...]
    // queries
    private String databaseId;
    /**
     * Read from the connection pool manager in init and used only in the failure log of
     * flushEvents.
     */
    private int dbType;

    private SettingsManager settingsManager;
    private AdminMgr adminManager;
    private SQLConnectionPoolMgr sqlConnectionPoolManager;
    private ThreadPool threadPool;

    /**
     * Set by configureQueue and read by sendEvent for every published event.
     */
    private Destination destination;
    private JmsTemplate jmsTemplate;

    private SettingsListener directoryListener;
    private SettingsListener eventingListener;

    /**
     * The write lock guards pendingEvents and the whole of startEventing and stopEventing;
     * publishEvent downgrades to the read lock for its size check.
     */
    private ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Volatile because the settings listeners write these outside the lock while other threads
     * read them.
     */
    private volatile boolean enabled;
    /**
     * Stays 1000 until startEventing passes every check and parses MaxQueueSize from the settings.
     */
    private volatile int maxQueueSize = 1000;
    /**
     * A plain ArrayList; each access in this class holds lock.
     */
    private List<BusinessEvent> pendingEvents = new ArrayList<BusinessEvent>();

    /**
     * The repeating processor from the last successful start, or null when eventing is stopped or
     * was never started.
     */
    private EventPublishingProcessor publishingProcessor;

    /**
     * Sets the id of the database.
     * 
     * @param databaseId
     */
    @Override
    public void setDatabaseId(String databaseId) {
        this.databaseId = databaseId;
    }

    /**
     * Sets the settings manager.
     * 
     * @param settingsManager
     */
    public void setSettingsManager(SettingsManager settingsManager) {
        this.settingsManager = settingsManager;
    }

    /**
     * Sets the admin manager.
     * 
     * @param adminManager
     */
    public void setAdminManager(AdminMgr adminManager) {
        this.adminManager = adminManager;
    }

    /**
     * Sets the sql connection pool manager.
     * 
     * @param sqlConnectionPoolMgr
     */
    public void setSqlConnectionPoolManager(SQLConnectionPoolMgr sqlConnectionPoolMgr) {
        this.sqlConnectionPoolManager = sqlConnectionPoolMgr;
    }

    /**
     * Sets the thread pool manager.
     * 
     * @param threadPool
     */
    public void setThreadPool(ThreadPool threadPool) {
        this.threadPool = threadPool;
    }

    /**
     * All setters, including setDatabaseId, must run before this. Listeners are added before the
     * first start, and startEventing returns quietly when eventing is disabled or misconfigured,
     * so init does not fail on those.
     */
    public void init() {
        // setup settings listeners
        // Used for updating directory settings
        directoryListener = new DirectoryServicesSettingsListener();
        adminManager.addSettingListener("DirectoryServices.ContextFactory", directoryListener);
        adminManager.addSettingListener("DirectoryServices.ContextProviderURL", directoryListener);
        adminManager.addSettingListener("DirectoryServices.Principal", directoryListener);
        adminManager.addSettingListener("DirectoryServices.Credentials", directoryListener);

        // Used for updating eventing settings
        eventingListener = new EventingSettingListener();
        adminManager.addDuplicatedSettingListener("Database.Instance", eventingListener);

        dbType = sqlConnectionPoolManager.getDBType(databaseId);
        startEventing();
    }

    /**
     * Logs, detaches listeners and stops eventing; any pending events are discarded.
     */
    public void destroy() {
        LogMgrRegistry.getLogger2(BusinessEventPublisher.class).info(
                "Terminated Business Event Publisher on database " + databaseId);
        adminManager.removeSettingListener("DirectoryServices.ContextFactory", directoryListener);
        adminManager.removeSettingListener("DirectoryServices.ContextProviderURL", directoryListener);
        adminManager.removeSettingListener("DirectoryServices.Principal", directoryListener);
        adminManager.removeSettingListener("DirectoryServices.Credentials", directoryListener);
        adminManager.removeDuplicatedSettingListener("Database.Instance", eventingListener);
        // Runs after the listeners are removed, so a later setting change no longer restarts
        // eventing.
        stopEventing();
    }

    /**
     * Looks up the queue connection factory and destination and creates the
     * JMS template.
     * 
     * @param dirConnectInfo
     * @param destConnectInfo
     * @throws PhoenixException
     */
    private void configureQueue(final Map<String, String> dirConnectInfo,
            final Map<String, String> destConnectInfo) throws PhoenixException {
        try {
            // Same JNDI environment as canReachDirectory and canReachQueue: factory class and
            // provider URL always, and principal, credentials and authentication level only when
            // they hold text.
            Properties env = new Properties();
            env.put(Context.INITIAL_CONTEXT_FACTORY, dirConnectInfo.get("ContextFactory"));
            env.put(Context.PROVIDER_URL, dirConnectInfo.get("ContextProviderURL"));

            if (StringUtils.hasText(dirConnectInfo.get("Principal"))) {
                env.put(Context.SECURITY_PRINCIPAL, dirConnectInfo.get("Principal"));
            }

            if (StringUtils.hasText(dirConnectInfo.get("Credentials"))) {
                env.put(Context.SECURITY_CREDENTIALS, dirConnectInfo.get("Credentials"));
            }

            if (StringUtils.hasText(dirConnectInfo.get("SecurityLevel"))) {
                env.put(Context.SECURITY_AUTHENTICATION, dirConnectInfo.get("SecurityLevel"));
            }

            JndiTemplate jndiTemplate = new JndiTemplate(env);
            ConnectionFactory cf = (ConnectionFactory) jndiTemplate
                    .lookup(destConnectInfo.get("QueueConnectionFactory"));
            destination = (Destination) jndiTemplate.lookup(destConnectInfo.get("QueueDestination"));
            // JmsTemplate opens and closes its connection and session on each send, so only the
            // factory and destination are kept.
            jmsTemplate = new JmsTemplate(cf);
        } catch (NamingException ex) {
            // Wrapped so startEventing can log it and leave the processor unscheduled.
            throw new PhoenixException(ex.getMessage(), ex);
        }
    }

    /**
     * Builds the directory map read by the probes and configureQueue. Keys are the setting names
     * without the DirectoryServices prefix, and Lookup names the entry that canReachDirectory
     * tries.
     */
    private Map<String, String> getDirectoryConnectInfo() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("ContextFactory", settingsManager.getStringSetting("DirectoryServices.ContextFactory"));
        map.put("ContextProviderURL", settingsManager.getStringSetting("DirectoryServices.ContextProviderURL"));
        map.put("Principal", settingsManager.getStringSetting("DirectoryServices.Principal"));
        map.put("SecurityLevel", settingsManager.getStringSetting("DirectoryServices.SecurityLevel"));
        String s = "";
        try {
            // Credentials are stored encrypted. If decryption throws, s stays empty, which hasText
            // rejects, so the JNDI environments get no credentials entry.
            s = PasswordCipher.decrypt(settingsManager.getStringSetting("DirectoryServices.Credentials"));
        } catch (PhoenixException e) {
            // we will just continue with no credentials
            LogMgrRegistry
                    .getLogger2(BusinessEventPublisher.class)
                    .warn(
                            "Decryption of directory server credentials failed, will attempt with no credentials.",
                            e);
        }
        map.put("Credentials", s);
        map.put("Lookup", settingsManager.getStringSetting("DirectoryServices.Lookup"));
        return map;
    }

    /**
     * Returns the Eventing section of the Database.Instance entry whose id attribute equals
     * databaseId. startEventing reads Enabled, Interval, MaxQueueSize, QueueConnectionFactory and
     * QueueDestination from it.
     */
    private Map<String, String> getEventingSettings() {
        return settingsManager.getAttributeDuplicatedSettingMapEx("Database.Instance", "id", databaseId,
                "Eventing");
    }

    /**
     * Holding the write lock for the whole start keeps publishEvent and flushEvents away from
     * pendingEvents while the template and processor are replaced.
     */
    private void startEventing() {
        lock.writeLock().lock();
        try {
            Map<String, String> dirConnectInfo = getDirectoryConnectInfo();
            Map<String, String> eventingSettings = getEventingSettings();

            // check if publishing is enabled.
            enabled = Boolean.parseBoolean(eventingSettings.get("Enabled"));
            // parseBoolean gives true only for "true" in any letter case, so a missing or
            // misspelled Enabled value counts as disabled and returns before any directory
            // contact.
            if (!enabled) {
                LogMgrRegistry.getLogger2(BusinessEventPublisher.class).info(
                        "Eventing is disabled for database " + databaseId);
                return;
            }

            // check if required connect info is set
            if (!hasDirectorySettings(dirConnectInfo)) {
                LogMgrRegistry
                        .getLogger2(BusinessEventPublisher.class)
                        .warn(
                                "Invalid Directory Services configuration, either Directory Connection Factory or URL has not been specified. "
                                        + "Eventing is disabled for database " + databaseId);
                return;
            }

            // Checks run cheapest first: the two text checks need no network, the directory probe
            // needs one lookup and the queue probe needs two. Each failure logs and returns with
            // no processor scheduled.
            if (!canReachDirectory(dirConnectInfo)) {
                LogMgrRegistry.getLogger2(BusinessEventPublisher.class).warn(
                        "Unable to connect to directory server. Eventing is disabled for database " + databaseId);
                return;
            }

            if (!hasQueueSettings(eventingSettings)) {
                LogMgrRegistry
                        .getLogger2(BusinessEventPublisher.class)
                        .warn(
                                "Invalid Queue Destination configuration, either Queue Connection Factory or Destination has not been specified. "
                                        + "Eventing is disabled for database " + databaseId);
                return;
            }

            if (!canReachQueue(dirConnectInfo, eventingSettings)) {
                LogMgrRegistry.getLogger2(BusinessEventPublisher.class).warn(
                        "Unable to send test message to Queue. Eventing is disabled for database " + databaseId);
                return;
            }

            // Both values are parsed only after every check has passed, so a disabled or
            // misconfigured instance keeps the previous maxQueueSize. For example, Interval 5000
            // builds a processor whose delay() returns 5000, and 5000 is also passed as the first
            // delay to the pool.
            int iInterval = Integer.parseInt(eventingSettings.get("Interval"));
            maxQueueSize = Integer.parseInt(eventingSettings.get("MaxQueueSize"));
            try {
                configureQueue(dirConnectInfo, eventingSettings);
                LogMgrRegistry.getLogger2(BusinessEventPublisher.class).info(
                        "Business Event Publisher initialized successfully");
                // With repeatable set to true, reschedule() stays true until stopEventing calls
                // terminate().
                publishingProcessor = new EventPublishingProcessor(iInterval, true);
                threadPool.schedule(publishingProcessor, iInterval);
            } catch (PhoenixException e) {
                LogMgrRegistry.getLogger2(BusinessEventPublisher.class).error(
                        "An exception occurred instantiating a business event publisher on database "
                                + databaseId, e);
            }
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * hasText rejects null, empty and whitespace-only values, so a missing key fails the check.
     */
    private boolean hasQueueSettings(Map<String, String> connectInfo) {
        return StringUtils.hasText(connectInfo.get("QueueConnectionFactory"))
                && StringUtils.hasText(connectInfo.get("QueueDestination"));
    }

    private boolean hasDirectorySettings(Map<String, String> connectInfo) {
        return (StringUtils.hasText(connectInfo.get("ContextFactory")) && StringUtils
                .hasText(connectInfo.get("ContextProviderURL")));
    }

    private void stopEventing() {
        // discard pending events and terminate the scheduled thread
        lock.writeLock().lock();
        try {
            // Events still queued are dropped, not sent, and a restart begins with an empty list.
            pendingEvents.clear();
            if (publishingProcessor != null) {
                // terminate only sets a flag: a flush already running finishes, and reschedule()
                // returns false from then on.
                publishingProcessor.terminate();
                publishingProcessor = null;
                LogMgrRegistry.getLogger2(BusinessEventPublisher.class).info(
                        "Eventing stopped for database " + databaseId);
            }
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * 
     * @param dirConnectInfo
     * @param connectInfo
     * 
     * @return true if the queue connection factory and destination can be
     *         looked up, false otherwise
     */
    private boolean canReachQueue(Map<String, String> dirConnectInfo, Map<String, String> connectInfo) {
        // Builds the same environment as configureQueue and only checks that both names resolve
        // with it.
        Properties properties = new Properties();
        properties.put(Context.INITIAL_CONTEXT_FACTORY, dirConnectInfo.get("ContextFactory"));
        properties.put(Context.PROVIDER_URL, dirConnectInfo.get("ContextProviderURL"));

        if (StringUtils.hasText(dirConnectInfo.get("Principal"))) {
            properties.put(Context.SECURITY_PRINCIPAL, dirConnectInfo.get("Principal"));
        }

        if (StringUtils.hasText(dirConnectInfo.get("Credentials"))) {
            properties.put(Context.SECURITY_CREDENTIALS, dirConnectInfo.get("Credentials"));
        }

        if (StringUtils.hasText(dirConnectInfo.get("SecurityLevel"))) {
            properties.put(Context.SECURITY_AUTHENTICATION, dirConnectInfo.get("SecurityLevel"));
        }

        try {
            // A load failure is only logged with a class path hint; the lookup below still runs
            // and reports its own error.
            Class.forName(dirConnectInfo.get("ContextFactory"));
        } catch (ClassNotFoundException e) {
            LogMgrRegistry.getLogger2(BusinessEventPublisher.class).error(
                    "Unable to load Initial Context Factory class " + dirConnectInfo.get("ContextFactory")
                            + ".  Please make sure the class name is correct "
                            + "and the jar containing the class is on your classpath.", e);
        }
        boolean success = true;
        JndiTemplate template = new JndiTemplate(properties);
        // Any exception, not just NamingException, counts as unreachable, so a provider failure
        // disables eventing instead of escaping startEventing.
        try {
            template.lookup(connectInfo.get("QueueConnectionFactory"));
            template.lookup(connectInfo.get("QueueDestination"));
        } catch (Exception e) {
            success = false;
            LogMgrRegistry.getLogger2(BusinessEventPublisher.class).error(
                    "Cannot send message to the specified destination ", e);
        }
        return success;
    }

    private boolean canReachDirectory(Map<String, String> dirConnectInfo) {
        Properties properties = new Properties();
        properties.put(Context.INITIAL_CONTEXT_FACTORY, dirConnectInfo.get("ContextFactory"));
        properties.put(Context.PROVIDER_URL, dirConnectInfo.get("ContextProviderURL"));

        if (StringUtils.hasText(dirConnectInfo.get("Principal"))) {
            properties.put(Context.SECURITY_PRINCIPAL, dirConnectInfo.get("Principal"));
        }

        if (StringUtils.hasText(dirConnectInfo.get("Credentials"))) {
            properties.put(Context.SECURITY_CREDENTIALS, dirConnectInfo.get("Credentials"));
        }

        if (StringUtils.hasText(dirConnectInfo.get("SecurityLevel"))) {
            properties.put(Context.SECURITY_AUTHENTICATION, dirConnectInfo.get("SecurityLevel"));
        }

        try {
            // As in canReachQueue, a load failure is only logged and the lookup still decides the
            // result.
            Class.forName(dirConnectInfo.get("ContextFactory"));
        } catch (ClassNotFoundException e) {
            LogMgrRegistry.getLogger2(BusinessEventPublisher.class).error(
                    "Unable to load Context Factory class " + dirConnectInfo.get("ContextFactory")
                            + ".  Please make sure the class name is correct "
                            + "and the jar containing the class is on your classpath.", e);
        }
        boolean ok = true;
        JndiTemplate template = new JndiTemplate(properties);
        // Success only means the Lookup entry resolved with this environment.
        try {
            template.lookup(dirConnectInfo.get("Lookup"));
        } catch (Exception e) {
            ok = false;
            LogMgrRegistry.getLogger2(BusinessEventPublisher.class).error(
                    "Directory Services is incorrectly configured", e);
        }
        return ok;
    }

    /**
     * Executable run by the thread pool. One repeating instance drains the queue on the interval,
     * and one-off instances with repeatable false drain it early when publishEvent finds too many
     * events.
     */
    class EventPublishingProcessor implements Executable {
        private volatile boolean repeatable;
        private volatile boolean terminated;
        /**
         * Volatile so a new interval set by the eventing listener is seen by the pool thread that
         * calls delay().
         */
        private volatile int delayMillis;

        public EventPublishingProcessor(int delay, boolean repeatable) {
            delayMillis = delay;
            this.repeatable = repeatable;
        }

        @Override
        public long delay() {
            return delayMillis;
        }

        public void setSchedulingInterval(int delay) {
            delayMillis = delay;
        }

        @Override
        public void execute() {
            flushEvents();
        }

        @Override
        public boolean reschedule() {
            // Repeating instances report true until terminate(); one-off instances report false
            // from the start.
            return !terminated && repeatable;
        }

        public void terminate() {
            terminated = true;
        }

        private void flushEvents() {
            BusinessEvent[] events;
            // Copies and clears the list under the write lock, then sends outside it, so
            // publishEvent can keep queuing while JMS calls are slow. For example, three queued
            // events are copied, the list is emptied, and the three are sent in order.
            lock.writeLock().lock();
            try {
                events = pendingEvents.toArray(new BusinessEvent[pendingEvents.size()]);
                pendingEvents.clear();
            } finally {
                lock.writeLock().unlock();
            }
            for (BusinessEvent event : events) {
                try {
                    // Every event goes out with JMS priority 5. A failure is logged and the loop
                    // moves on; the failed event is not put back.
                    sendEvent(event, 5);
                } catch (EventException | JmsException e) {
                    StringWriter writer = new StringWriter();
                    PrintWriter printWriter = new PrintWriter(writer);
                    // dbType fills the %d slot, so the log shows the numeric type from the
                    // connection pool manager.
                    printWriter.printf(
                            "An exception occured publishing an event for %s on database %s of type %d", event
                                    .getName(), databaseId, dbType);
                    LogMgrRegistry.getLogger2(EventPublishingProcessor.class)
                            .error(writer.toString(), e);
                }
            }
        }

        private void sendEvent(final BusinessEvent event, final int prior) throws EventException {
            // publishEvent queues whatever it is given, null included, so null entries are skipped
            // here.
            if (event == null) {
                return;
            }

            // JmsTemplate creates and closes the session and producer around this send and turns a
            // JMSException into Spring's unchecked JmsException, which flushEvents catches.
            jmsTemplate.send(destination, new MessageCreator() {
                public Message createMessage(Session session) throws JMSException {
                    try {
                        TextMessage tm = session.createTextMessage(event.getMessage());
                        tm.setJMSPriority(prior);
                        return tm;
                    } catch (RuntimeException ex) {
                        throw new JMSException("Unable to convert business event to JMS Message. "
                                + ex.getMessage());
                    }
                }
            });
        }
    }

    /**
     * Listener for directory services settings.
     * 
     */
    private class DirectoryServicesSettingsListener implements SettingsListener {
        @Override
        public void updated(String settingName, int updateType) {
            // ContextFactory and ContextProviderURL are required, so removing one only stops
            // eventing.
            if ("DirectoryServices.ContextFactory".equals(settingName)
                    || ("DirectoryServices.ContextProviderURL".equals(settingName))) {
                // REMOVAL only stops eventing; CHANGE restarts it. Other types of change to these
                // two keys are ignored.
                if (updateType == SettingsListener.REMOVAL) {
                    stopEventing();
                }
                if (updateType == SettingsListener.CHANGE) {
                    stopEventing();
                    startEventing();
                }
            }
            // Principal, credentials and security level are optional, so any update type, removal
            // included, restarts eventing with the new values.
            if ("DirectoryServices.Principal".equals(settingName) || "DirectoryServices.Credentials".equals(settingName)
                    || "DirectoryServices.SecurityLevel".equals(settingName)) {
                stopEventing();
                startEventing();
            }
        }

        /**
         * Empty: this listener acts only on the two-argument call.
         */
        @Override
        public void updated(String settingName, int updateType, int id, Collection<String> changedItem) {
        }
    }

    /**
     * Listener for the eventing settings of this database instance.
     * 
     */
    private class EventingSettingListener implements SettingsListener {
        /**
         * Empty: this listener acts only on the four-argument call.
         */
        @Override
        public void updated(String settingName, int eventType) {
        }

        // Only changes for this database instance are handled.
        @Override
        public void updated(String settingName, int eventType, int databasePK, Collection<String> changedItems) {
            // databaseId must hold a decimal integer here, because it is compared with the
            // instance key passed in. For example, databaseId "3" matches databasePK 3, and
            // changes for any other instance are ignored.
            int dbPartitionKey = Integer.parseInt(databaseId);
            if (databasePK == dbPartitionKey && changedItems != null) {
                // if the queue connection factory or destination changed,
                // restart eventing so the publisher is reconfigured
                if (changedItems.contains("Database.Instance.Eventing.QueueConnectionFactory")
                        || changedItems.contains("Database.Instance.Eventing.QueueDestination")) {
                    if (eventType == SettingsListener.REMOVAL) {
                        stopEventing();
                    }
                    if (eventType == SettingsListener.CHANGE) {
                        // A notification that names both a queue item and Enabled restarts
                        // eventing twice, once in each block.
                        stopEventing();
                        startEventing();
                    }
                }

                // check if enabled option has been modified
                if (changedItems.contains("Database.Instance.Eventing.Enabled")) {
                    // Enabled is read again from the settings, not taken from the notification. A
                    // false value stops eventing, and a true one restarts it, which reads every
                    // setting again.
                    Map<String, String> map = settingsManager.getAttributeDuplicatedSettingMapEx(
                            "Database.Instance", "id", databaseId, "Eventing");
                    // Enabling stops any running processor first and then starts eventing again.
                    enabled = Boolean.parseBoolean(map.get("Enabled"));
                    if (enabled) {
                        stopEventing();
                        startEventing();
                    } else {
                        stopEventing();
                    }
                }

                // check if interval option has been modified
                if (changedItems.contains("Database.Instance.Eventing.Interval")
                        && publishingProcessor != null) {
                    // Only the running processor's delay changes and no restart is needed; the new
                    // value applies when the pool next reads delay(). With no processor, the next
                    // startEventing picks up the new interval.
                    Map<String, String> map = settingsManager.getAttributeDuplicatedSettingMapEx(
                            "Database.Instance", "id", databaseId, "Eventing");
                    int interval = Integer.parseInt(map.get("Interval"));
                    publishingProcessor.setSchedulingInterval(interval);
                }

                // check if max queue size option has been modified
                if (changedItems.contains("Database.Instance.Eventing.MaxQueueSize")) {
                    Map<String, String> map = settingsManager.getAttributeDuplicatedSettingMapEx(
                            "Database.Instance", "id", databaseId, "Eventing");
                    // Takes effect at the next publishEvent size check without a restart, even
                    // while eventing is stopped.
                    maxQueueSize = Integer.parseInt(map.get("MaxQueueSize"));
                }
            }
        }
    }

    /**
     * Queues the event for asynchronous publishing.
     */
    @Override
    public void publishEvent(final BusinessEvent event) {
        // The write lock is needed because add changes the list; the check after it only reads.
        lock.writeLock().lock();
        try {
            // queue for processing async
            pendingEvents.add(event);
        } finally {
            // downgrade to the read lock before releasing the write lock
            lock.readLock().lock();
            // Taking the read lock before releasing the write lock keeps other writers out between
            // the add and the size check.
            lock.writeLock().unlock();
            try {
                // flush the queue immediately if it contains too many events
                if (pendingEvents.size() > maxQueueSize) {
                    // For example, with maxQueueSize 1000, the 1001st queued event schedules a
                    // one-off processor with delay 0. Each further add while the list is still
                    // above 1000 schedules another one, and they share the list under the lock.
                    threadPool.schedule(new EventPublishingProcessor(0, false), 0L);
                }
            } finally {
                lock.readLock().unlock();
            }
        }
    }
}
