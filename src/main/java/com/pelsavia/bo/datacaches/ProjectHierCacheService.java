/*
 * Per-database service that schedules a CacheMaintenanceJob and reacts to changes in three
 * ProjectHierarchyCache settings. The database id, settings manager, thread pool and admin manager
 * must be set through the setters before init(). init() reads the maintenance frequency, schedules
 * the job with it and registers this object as a listener. After that, setting events reset,
 * resize or retime the database's ServerWbsHierCache.
 */
package com.pelsavia.bo.datacaches;

import com.pelsavia.infr.admin.AdminMgr;
import com.pelsavia.infr.admin.SettingsListener;
import com.pelsavia.infr.admin.SettingsManager;
import com.pelsavia.infr.log.LogMgrRegistry;
import com.pelsavia.infr.srvcs.DatabaseService;
import com.pelsavia.infr.threadpool.ThreadPool;

import java.util.Collection;

/**
 * Project Hierarchy Cache Service. ProjectHierCacheService is a per database service.
 */
public class ProjectHierCacheService implements SettingsListener, DatabaseService {
	private String databaseId;
	
    private SettingsManager settingsManager;
	private ThreadPool threadPool;
    private AdminMgr adminManager;
    
    private CacheMaintenanceJob maintenanceJob;

	public void setDatabaseId(String databaseId) {
		this.databaseId = databaseId;
	}

    public void setSettingsManager(SettingsManager settingsManager) {
		this.settingsManager = settingsManager;
	}
	
	public void setThreadPool(ThreadPool pool) {
		this.threadPool = pool;
	}

    public void setAdminManager(AdminMgr am) {
        this.adminManager = am;
    }
    
	public void init() {
		// The default of 18000000 is five hours when counted in milliseconds, which is how the job
		// names its interval.
		int intSetting = settingsManager.getIntSetting("Services.ProjectHierarchyCache.MaintenanceFrequency", 18000000);
		// The job is created before the listeners are registered, so updated() calls arriving
		// through these registrations find maintenanceJob already set.
		maintenanceJob = new CacheMaintenanceJob(intSetting, databaseId);
		threadPool.schedule(maintenanceJob, intSetting);		
	    adminManager.addSettingListener("Services.ProjectHierarchyCache.CacheLimit", this);
	    adminManager.addSettingListener("Services.ProjectHierarchyCache.CachePolicy", this);
	    adminManager.addSettingListener("Services.ProjectHierarchyCache.MaintenanceFrequency", this);
	    LogMgrRegistry.getLogger2(ProjectHierCacheService.class).info("Project Hierarchy cache initialized successfully for database " + databaseId);
	}

	public void destroy() {
		LogMgrRegistry.getLogger2(ProjectHierCacheService.class).info("Project Hierarchy cache destroyed successfully for database " + databaseId);
	}
	
    public void updated(String settingName, int eventType) {
		if(settingName.equals("Services.ProjectHierarchyCache.CachePolicy")) {
			// A policy change resets the database's whole cache, while limit and frequency changes
			// adjust the existing instance.
			ServerWbsHierCache.resetCache(databaseId);
		} else if(settingName.equals("Services.ProjectHierarchyCache.CacheLimit")) {
			ServerWbsHierCache.getInstance(databaseId).setCacheSize(settingsManager.getIntSetting("Services.ProjectHierarchyCache.CacheLimit"));
		} else if(settingName.equals("Services.ProjectHierarchyCache.MaintenanceFrequency")) {
			adjustPolicyMaintenanceFrequency(settingsManager.getIntSetting("Services.ProjectHierarchyCache.MaintenanceFrequency"));
		}		
	}	
    public void updated(String settingName, int eventType, int valueIndex, Collection<String> values) {
    }
    public void adjustPolicyMaintenanceFrequency(int frequency) {
		// Only changes the value the job returns from delay(); the job is not rescheduled here.
		maintenanceJob.setDelay(frequency);
	}
	
}
