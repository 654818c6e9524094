/*
 * Ties a message builder and a message sender to the AIA settings of one database instance. init
 * reads those settings to build both, then registers a listener that rebuilds the builder or
 * sender when the instance's AIA settings change. syncProjectsForAIA builds XML and hands it to
 * the sender only while the enabled flag is set. settingsManager, adminManager and databaseId must
 * be injected before init, because every config load and the listener use them.
 */
package com.pelsavia.infr.aia;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.admin.AdminMgr;
import com.pelsavia.infr.admin.SettingsListener;
import com.pelsavia.infr.admin.SettingsManager;
import com.pelsavia.infr.log.LogMgrRegistry;
import com.pelsavia.infr.log.PrimLogger;
import com.pelsavia.infr.srvcs.DatabaseService;

import java.util.Collection;
import java.util.Map;

public class AIAServiceImpl implements  AIAService, DatabaseService
{
    private PrimLogger logger = LogMgrRegistry.getLogger2(AIAServiceImpl.class);
    private SettingsManager settingsManager;
    private AdminMgr adminManager;
    private String databaseId;

    /**
     * Set true only when a sender is created from settings with Enabled true; cleared by destroy
     * or by the listener.
     */
    private boolean enabled = false;

    private SettingsListener settingsListener;

    private AIAMessageBuilder messageBuilder;

    private AIAMessageSender messageSender;

    /**
     * Builder and sender are created before the listener is registered, so the listener never sees
     * null fields from startup.
     */
    public void init()
    {
        initMessageBuilder();
        initMessageSender();
        settingsListener = new AIASettingsListener();
        adminManager.addDuplicatedSettingListener("Database.Instance", settingsListener );
    }

    /**
     * A null config map leaves the previous builder in place, or null on first call.
     */
    public void initMessageBuilder()
    {
        Map<String, String> aiaConfig = loadAiaConfig();
        if ( aiaConfig != null )
        {
            String systemId = aiaConfig.get("SystemId");
            String targetSystemId = aiaConfig.get("TargetSystemId");
            messageBuilder = new AIAMessageBuilderImpl(systemId, targetSystemId);
        }
    }

    /**
     * When the config is missing or Enabled is not "true" (Boolean.parseBoolean treats null and
     * other text as false), no sender is created and enabled is left unchanged.
     */
    public void initMessageSender()
    {

        Map<String, String> aiaConfig = loadAiaConfig();
        if ( aiaConfig != null )
        {
            boolean aiaEnabled = Boolean.parseBoolean(aiaConfig.get("Enabled"));
            if ( aiaEnabled )
            {
                String username = aiaConfig.get("UserName");
                String password = aiaConfig.get("Password");
                String url = aiaConfig.get("URL");
                String queueName = aiaConfig.get("QueueName");
                // A fresh sender replaces the old one, so its lazy JMS setup runs again on the
                // next send with the new settings.
                messageSender = new AIAMessageSenderImpl();
                messageSender.init(url, username, password, queueName);
                enabled = true;
            }
            else
            {
                logger.info("AIA is disabled");
            }
        }

    }

    /**
     * Clearing the flag first stops further sends; the builder and sender objects are kept.
     */
    public void destroy()
    {
        enabled = false;
        adminManager.removeDuplicatedSettingListener("Database.Instance", settingsListener);
    }

    @Override
    public boolean isAIAEnabled()
    {
        return this.enabled;
    }

    @Override
    public void syncProjectsForAIA(Collection<ObjectId> projectIds, boolean syncProj, boolean syncBudget, boolean syncTimesheet, ObjectId tsPeriodId) throws AIAException
    {
        // When disabled, the call returns quietly without building anything or throwing.
        if (enabled)
        {
            String messageContent = messageBuilder.buildMessageXML(projectIds, syncProj, syncBudget, syncTimesheet, tsPeriodId);
            messageSender.sendMessage(messageContent);
        }
    }

    /**
     * Looks up the "AIA" settings of the Database.Instance entry whose id attribute equals
     * databaseId.
     */
    private Map<String, String> loadAiaConfig()
    {
        return settingsManager.getAttributeDuplicatedSettingMapEx("Database.Instance", "id", databaseId, "AIA");
    }

    public void setSettingsManager(SettingsManager settingsManager)
    {
        this.settingsManager = settingsManager;
    }

    public void setAdminManager(AdminMgr adminManager)
    {
        this.adminManager = adminManager;
    }

    @Override
    public void setDatabaseId(String databaseId)
    {
        this.databaseId = databaseId;
    }

    /**
     * Reacts only to changes for this service's database id; the two-argument callback carries no
     * id and is ignored.
     */
    private class AIASettingsListener implements SettingsListener
    {

        @Override
        public void updated(String settingName, int updateType)
        {
            // do nothing.
        }

        @Override
        public void updated(String settingName, int updateType, int id, Collection<String> changedItem)
        {

            // databaseId must be a numeric string here, or parseInt throws.
            int dbId = Integer.parseInt(databaseId);
            if (id == dbId && changedItem != null)
            {
                // Turning Enabled on rebuilds the sender, which also sets enabled; turning it off
                // only clears the flag.
                if (changedItem.contains("Database.Instance.AIA.Enabled"))
                {
                    Map<String, String> aiaConfig = loadAiaConfig();
                    boolean aiaEnabled = Boolean.parseBoolean(aiaConfig.get("Enabled"));
                    if (aiaEnabled)
                    {
                        // re-initialize the sender if enabled
                        initMessageSender();
                    }
                    else
                    {
                        enabled = false;
                    }
                }

                // Any change to connection settings or credentials replaces the sender, dropping
                // its cached template and destination.
                if (changedItem.contains("Database.Instance.AIA.URL")
                    || changedItem.contains("Database.Instance.AIA.UserName")
                    || changedItem.contains("Database.Instance.AIA.Password")
                    || changedItem.contains("Database.Instance.AIA.QueueName"))
                {
                    // re-initialize the sender if url or credentials change
                    initMessageSender();
                }

                // Changes to the system ids rebuild the builder so new messages carry the new ids.
                if (changedItem.contains("Database.Instance.AIA.SystemId")
                    || changedItem.contains("Database.Instance.AIA.TargetSystemId"))
                {
                    // re-initialize the message builder
                    initMessageBuilder();
                }
            }
        }
    }

    public AIAMessageSender getMessageSender()
    {
        return messageSender;
    }
}
