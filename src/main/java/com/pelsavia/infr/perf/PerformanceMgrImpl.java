/*
 * Keeps the performance counter list and, while reporting is enabled, runs a daemon Timer that
 * fires a PerformanceReportTask at the configured interval. Both managers must be set before init,
 * which adds the free-memory counter, subscribes to the PerfMon settings and starts the timer if
 * it is enabled. The list is guarded by its own monitor and the timer by this object's monitor.
 */
package com.pelsavia.infr.perf;

import com.pelsavia.PhoenixException;
import com.pelsavia.infr.admin.AdminMgr;
import com.pelsavia.infr.admin.SettingsListener;
import com.pelsavia.infr.admin.SettingsManager;
import com.pelsavia.infr.log.LogMgrRegistry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Timer;

public class PerformanceMgrImpl implements SettingsListener, PerformanceMgr
{
	private AdminMgr adminMgr;
	private SettingsManager settingsManager;
	private Timer timer = null;
	
	/**
	 * getCounters hands out copies, so the report task iterates without holding this lock.
	 */
	protected List<PerformanceCounter> counters = new ArrayList<PerformanceCounter>();
	

	public void setSettingsManager(SettingsManager smgr)
	{
		this.settingsManager = smgr;
	}

	public void setAdminManager(AdminMgr amgr)
	{
		this.adminMgr = amgr;
	}

	public void init()
	{
		addCounter(new FreeMemoryCounter());
		adminMgr.addSettingListener("PerfMon.Enabled", this);
		adminMgr.addSettingListener("PerfMon.MonitorHost", this);
		adminMgr.addSettingListener("PerfMon.MonitorPort", this);
		adminMgr.addSettingListener("PerfMon.UpdateInterval", this);
		if (settingsManager.getBooleanSetting("PerfMon.Enabled", false))
			startScheduling();

		LogMgrRegistry.getLogger2(PerformanceMgrImpl.class).info("Performance manager initialized successfully");
	}
	
	public void destroy()
	{
		stopScheduling();
		LogMgrRegistry.getLogger2(PerformanceMgrImpl.class).info("Performance manager destroyed successfully");
	}

	@Override
	public void addCounter(PerformanceCounter pc)
	{
		synchronized (counters)
		{
			counters.add(pc);
		}
	}

	@Override
	public void removeCounter(PerformanceCounter pc)
	{
		synchronized(counters)
		{
			counters.remove(pc);
		}
	}

	@Override
	public List<PerformanceCounter> getCounters()
	{
		List<PerformanceCounter> list = new ArrayList<PerformanceCounter>();
		
		synchronized (counters)
		{
			if (counters.size() > 0)
				list.addAll(counters);
		}
		
		return list;
	}

	@Override
	public void startScheduling()
	{
		// The interval defaults to 10000 ms and serves as both the first delay and the period.
		int intSetting = settingsManager.getIntSetting("PerfMon.UpdateInterval", 10000);

		try
		{
			synchronized (this)
			{
				// While a timer exists this does nothing, so repeated enable events don't add
				// tasks.
				if (timer == null)
				{
					int intSetting1 = settingsManager.getIntSetting("PerfMon.MonitorPort");
					String stringSetting = settingsManager.getStringSetting("PerfMon.MonitorHost");
					PerformanceReportTask reportTask = new PerformanceReportTask(this, intSetting1, stringSetting);
					// The true argument makes it a daemon thread that won't keep the JVM alive.
					timer = new Timer("Primavera Performance Monitor", true);
					timer.schedule(reportTask, intSetting, intSetting);
				}
			}
		}
		catch (PhoenixException e)
		{
			// If the task can't be built, the timer stays null and reporting is off.
			LogMgrRegistry.getLogger2(PerformanceMgrImpl.class).error("TBD" + e);
		}
	}
	
	@Override
	public void stopScheduling()
	{
		synchronized (this)
		{
			if (timer != null)
				timer.cancel();
			
			timer = null;
		}
	}

	@Override
	public void updated(String settingName, int updateType, int id, Collection<String> changedItem)
	{
		// NOP
	}

	@Override
	public void updated(String settingName, int updateType)
	{
		// do not need updateType param
		if (settingName.equals("PerfMon.Enabled"))
		{
			boolean enable = settingsManager.getBooleanSetting("PerfMon.Enabled");
			
			if (enable)
				startScheduling();
			else
				stopScheduling();
		}
		else if (settingName.equals("PerfMon.MonitorHost") || settingName.equals("PerfMon.MonitorPort") ||
				 settingName.equals("PerfMon.UpdateInterval"))
		{
			synchronized (this)
			{
				// A host, port or interval change rebuilds the timer only if one was running.
				// Holding this monitor across the stop and start keeps other threads from acting
				// in between.
				boolean restart = timer != null;
				stopScheduling();
				if (restart)
					startScheduling();
			}	
		}
		else if (settingName.equals("PerfMon.UpdateInterval"))
		{
			boolean restart = timer != null;
			synchronized (this)
			{
				stopScheduling();
				if (restart)
					startScheduling();
			}
		}
	}
}
