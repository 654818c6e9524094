package com.pelsavia.tracer;

import com.pelsavia.infr.SysServicesFactory;
import com.pelsavia.infr.admin.AdminMgr;
import com.pelsavia.infr.admin.SettingsManager;
import com.pelsavia.infr.db.PerfCounterHook;

public class TracerSettings
{
    private static final String     DEFAULT_PORT = "9210";

    /**
     * Not volatile and checked outside the lock, so two threads can both load the settings; the
     * load is repeatable.
     */
    private static boolean          configLoaded = false;

    static boolean                  enabled = true;
    static String                   serverName = "localhost";
    static int                      socketPort = Integer.parseInt(DEFAULT_PORT);
    static boolean                  useBackgroundThread = false;
    static boolean                  showTimestamp = false;

    // Listen for setting changes and do whatever it is that we need to do.
    static
    {
        TracerSettingsListener listener = new TracerSettingsListener();
        AdminMgr manager = AdminMgr.getAdminMgr();
        manager.addSettingListener("Application.Tracer.Enabled", listener);
        manager.addSettingListener("Application.Tracer.ServerName", listener);
        manager.addSettingListener("Application.Tracer.SocketPort", listener);
        manager.addSettingListener("Application.Tracer.UseBackGrndSendThread", listener);
    }

    static void ensureLoaded()
    {
        if (!configLoaded)
            loadSettings();
    }

    /*
     * This method is called lazily.  The first time we need
     * to do something is when we make the first call to the
     * trace method.... When that happens, we load all of the
     * settings for the trace operation.   If things change along
     * the way, a handler can be used to set the new value and take
     * appropriate actions.
     */
    static void loadSettings()
    {
        SettingsManager manager = SysServicesFactory.getSysServices().getCfgMgr();
        // If no configuration manager exists yet, the defaults stay in place and configLoaded
        // stays false, so the next call tries the load again.
        if (manager == null)
            return;

        // Takes the same lock the tracer and listener use, so readers never see a half-updated
        // server name and port pair.
        synchronized (PerfCounterHook.sentinel)
        {
            enabled = manager.getBooleanSetting("Application.Tracer.Enabled");
            serverName = manager.getStringSetting("Application.Tracer.ServerName");

            if (serverName == null || serverName.length() == 0)
                serverName = "localhost";

            socketPort = manager.getIntSetting("Application.Tracer.SocketPort");

            // A port setting of 0 falls back to 9210.
            if (socketPort == 0)
                socketPort = Integer.parseInt(DEFAULT_PORT);
            
            useBackgroundThread = manager.getBooleanSetting("Application.Tracer.UseBackGrndSendThread");
            showTimestamp = manager.getBooleanSetting("Application.Tracer.ShowTimeStamp", false);

            configLoaded = true;
        }

    }

}
