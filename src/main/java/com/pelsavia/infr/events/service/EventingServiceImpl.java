/*
 * Caches one database instance's eventing settings and answers whether a business object and
 * operation should raise events. The setters for the database id, settings manager and admin
 * manager must run before init, which registers a listener on the "Database.Instance" setting and
 * then reads the "Eventing" attribute map for the instance whose "id" matches databaseId. The
 * listener's four-argument callback re-reads that map and replaces only the values named in the
 * changed items, and destroy unregisters it. isEventingEnabled and getShowCosts read only the
 * cached fields.
 */
package com.pelsavia.infr.events.service;

import com.pelsavia.infr.admin.AdminMgr;
import com.pelsavia.infr.admin.SettingsListener;
import com.pelsavia.infr.admin.SettingsManager;
import com.pelsavia.infr.events.EventConfig;
import com.pelsavia.infr.events.EventConfigParser;
import com.pelsavia.infr.events.EventOpcode;
import com.pelsavia.infr.srvcs.DatabaseService;

import java.util.Collection;
import java.util.Map;

/*
 * EventingServiceImpl acts as a cache holder for the database settings related to the eventing and interacts with 
 * SettingsManager to get notified of the setting changes. It also provides helper methods to check if particular
 * combination of bo and operation is enabled for advertise
 */
public class EventingServiceImpl implements EventingService, DatabaseService
{
    private String databaseId;
    private SettingsManager settingsManager;
    private AdminMgr adminManager;
    private SettingsListener settingListener;
    private EventConfig eventConfig;
    private boolean eventingEnabled;
    private boolean showCosts;
   
    public void init()
    {
        // Kept in a field so destroy can remove the same instance that was registered.
        settingListener = new EventingSettingListener();
        adminManager.addDuplicatedSettingListener("Database.Instance", settingListener);
        final Map<String,String> atts = settingsManager.getAttributeDuplicatedSettingMapEx("Database.Instance", 
                                                            "id", databaseId, "Eventing");
        // Boolean.parseBoolean yields false for null or any text other than "true" in any case, so
        // a missing attribute leaves eventing and cost display off.
        eventingEnabled = Boolean.parseBoolean(atts.get("Enabled"));
        String sEventConfig = atts.get("EventingConfig");
        eventConfig = EventConfigParser.getEventConfig(sEventConfig);
        showCosts = Boolean.parseBoolean(atts.get("EventingShowCosts"));
    }
    
    public void destroy()
    {
        adminManager.removeDuplicatedSettingListener("Database.Instance", settingListener);
    }
    
    public boolean isEventingEnabled(final String boName, final EventOpcode operationType) 
    {
        // Both the master flag and a parsed config are required; a null config counts as disabled.
        if (eventingEnabled && eventConfig != null)
        {
            // Opcodes other than CREATED and UPDATED fall through to the final false.
            if(EventOpcode.CREATED == operationType)
            {
                return eventConfig.isBOCreateEnabled(boName);
            }
            else if (EventOpcode.UPDATED == operationType)
            {
                return eventConfig.isBOUpdateEnabled(boName);
            }
        }
        return false;
    }

    public boolean getShowCosts()
    {
        return showCosts;
    }
    
    public void setDatabaseId(final String dbId)
    {
        this.databaseId = dbId;
    }
    
    public void setSettingsManager(final SettingsManager settingsManager)
    {
        this.settingsManager = settingsManager;
    }
    
    public void setAdminManager(final AdminMgr adminManager)
    {
        this.adminManager = adminManager;
    }

    private class EventingSettingListener implements SettingsListener
    {
        /**
         * Left empty: only the variant below carries the instance id and the changed item names.
         */
        public void updated(final String settingName, final int updateType)
        {
        }

        public void updated(final String settingName, final int updateType, final int id, final Collection<String> changedItem)
        {
            // databaseId must parse as an int here; notifications for other instances, or without
            // a changed-item list, are ignored.
            if (id == Integer.parseInt(databaseId) && changedItem != null)
            {
                // The map is read once and only the named items are applied, so a change to
                // EventingShowCosts alone leaves eventingEnabled and eventConfig as they were.
                final Map<String,String> atts = settingsManager.getAttributeDuplicatedSettingMapEx("Database.Instance",
                                                                    "id", databaseId, "Eventing");
                if (changedItem.contains("Database.Instance.Eventing.Enabled"))
                {
                    eventingEnabled = Boolean.parseBoolean(atts.get("Enabled"));
                }
                if (changedItem.contains("Database.Instance.Eventing.EventingConfig"))
                {
                    final String sEventConfig = atts.get("EventingConfig");
                    eventConfig = EventConfigParser.getEventConfig(sEventConfig);
                }
                if (changedItem.contains("Database.Instance.Eventing.EventingShowCosts"))
                {
                    showCosts = Boolean.parseBoolean(atts.get("EventingShowCosts"));
                }
            }
        }
    }
}
