/*
 * Reacts to a tracer setting change by rereading that value from the configuration manager into
 * TracerSettings. Setting names are matched ignoring case, and unknown names are ignored.
 * Disabling tracing, or changing the server, port or background mode, calls flush, which drops the
 * shared sender so the next event builds one with the new values.
 */
package com.pelsavia.tracer;

import com.pelsavia.infr.SysServicesFactory;
import com.pelsavia.infr.admin.ChangeListener;
import com.pelsavia.infr.admin.SettingsManager;
import com.pelsavia.infr.db.PerfCounterHook;

import java.util.Collection;

class TracerSettingsListener implements ChangeListener
{

    /**
     * flush clears Tracer's static sender, so it affects every Tracer.
     */
    Tracer tracer = new Tracer();

    public void updated(String settingName, int updateType, int singleIndex, Collection<String> updatedNames)
    {
        ;
    }

    public void updated(String settingName, int updateType)
    {
        SettingsManager manager = SysServicesFactory.getSysServices().getCfgMgr();
        if(settingName.compareToIgnoreCase("Application.Tracer.Enabled") == 0)
        {
            TracerSettings.enabled = manager.getBooleanSetting("Application.Tracer.Enabled");
            // Enabling does not create a sender; the next recorded event does.
            if (!TracerSettings.enabled)
                tracer.flush();
        }
        else if(settingName.compareToIgnoreCase("Application.Tracer.ServerName") == 0)
        {
            synchronized(PerfCounterHook.sentinel)
            {
                TracerSettings.serverName = manager.getStringSetting("Application.Tracer.ServerName");
                // Without this reset, the old sender would keep its already resolved address.
                tracer.flush();
            }
        }
        else if(settingName.compareToIgnoreCase("Application.Tracer.SocketPort") == 0)
        {
            synchronized(PerfCounterHook.sentinel)
            {
                // A 0 is stored as given here; only loadSettings substitutes the default port.
                TracerSettings.socketPort = manager.getIntSetting("Application.Tracer.SocketPort");
                tracer.flush();
            }
        }
        else if(settingName.compareToIgnoreCase("Application.Tracer.UseBackGrndSendThread") == 0)
        {
            synchronized(PerfCounterHook.sentinel)
            {
                TracerSettings.useBackgroundThread = manager.getBooleanSetting("Application.Tracer.UseBackGrndSendThread");
                tracer.flush();
            }
        }
    }

}
