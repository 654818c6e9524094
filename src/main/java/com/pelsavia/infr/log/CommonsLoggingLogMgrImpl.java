/*
 * Configures Log4J from the Log.* settings and hands out Commons Logging loggers. The three
 * setters must supply the admin manager, settings manager and meta-config provider before init
 * runs. init registers this object as listener for thirteen Log.* setting names, applies the
 * configuration once, and then publishes itself through LogMgrRegistry. Any later settings update,
 * of either overload, re-runs the whole Log4J configuration. destroy clears the registry, so later
 * lookups fall back to a NullLogMgr.
 */
package com.pelsavia.infr.log;

import com.pelsavia.infr.admin.AdminMgr;
import com.pelsavia.infr.admin.MetaConfigProvider;
import com.pelsavia.infr.admin.SettingsListener;
import com.pelsavia.infr.admin.SettingsManager;

import java.util.Collection;

public class CommonsLoggingLogMgrImpl implements SettingsListener, LogMgr
{

    private MetaConfigProvider metaConfigProvider;
    private AdminMgr adminManager;
    private SettingsManager settingsManager;

    public void setAdminManager( AdminMgr adminMgr )
    {
        adminManager = adminMgr;
    }

    public void setSettingsManager( SettingsManager sm )
    {
        settingsManager = sm;
    }

    public void setMetaConfigProvider( MetaConfigProvider mcp )
    {
        metaConfigProvider = mcp;
    }

    /**
     * Initialization method for setting up log information.
     */
    public void init()
    {
        // Registration comes first and the registry is set last, so callers of LogMgrRegistry get
        // this manager only after Log4J has been configured once.
        registerSettingListeners();
        applyLoggerConfig();
        LogMgrRegistry.setManager( this );
    }

    public void destroy()
    {
        LogMgrRegistry.setManager( (LogMgr) null );
    }

    @Override
    public PrimLogger getLogger( Class< ? > clazz )
    {
        // A new wrapper is made on each call; nothing is cached here.
        return CommonsLogger.create( clazz );
    }

    /**
     * Register setting listener objects
     */
    private void registerSettingListeners()
    {
        adminManager.addSettingListener( "Log.Asynchronous", this );
        adminManager.addSettingListener( "Log.ConsoleLogger.SeverityLevel", this );
        adminManager.addSettingListener( "Log.ConsoleLogger.Enabled", this );
        adminManager.addSettingListener( "Log.FileLogger.SeverityLevel", this );
        adminManager.addSettingListener( "Log.FileLogger.Enabled", this );
        adminManager.addSettingListener( "Log.FileLogger.LogFileSize", this );
        adminManager.addSettingListener( "Log.FileLogger.ArchiveNumber", this );
        adminManager.addSettingListener( "Log.FileLogger.HTML", this );
        adminManager.addSettingListener( "Log.EmailLogger.SMTPHost", this );
        adminManager.addSettingListener( "Log.EmailLogger.EmailSubject", this );
        adminManager.addSettingListener( "Log.EmailLogger.Enabled", this );
        adminManager.addSettingListener( "Log.EmailLogger.FromEmailAddress", this );
        adminManager.addSettingListener( "Log.EmailLogger.ToEmailAddress", this );
    }

    /**
     * Configures the Log4J Logger from the current settings
     */
    private void applyLoggerConfig()
    {
        // A fresh configurer is built on every call and keeps no state between calls.
        LogConfigurer lc = new Log4JConfigurer();
        lc.configureLogger(settingsManager, metaConfigProvider);
    }

    @Override
    public void updated( String settingName, int updateType, int id, Collection< String > changedItem )
    {
        // The setting name and change details are ignored; any change reapplies every log setting.
        applyLoggerConfig();
    }

    @Override
    public void updated( String settingName, int updateType )
    {
        applyLoggerConfig();
    }
}
