/*
 * Periodic job that asks whether the database's project hierarchy cache is loaded and logs the
 * answer, without changing the cache. reschedule() always returns true, and delay() reports
 * intervalMs, which setDelay can change after construction.
 */
package com.pelsavia.bo.datacaches;

import com.pelsavia.infr.log.LogMgrRegistry;
import com.pelsavia.infr.threadpool.Executable;

/**
 * Project Hierarchy Cache Maintenance Job. Invoked periodically as per administration settings.
 */
class CacheMaintenanceJob implements Executable  {
	private int intervalMs;
	private final String databaseId;
	public CacheMaintenanceJob(int delay, String dbId) {
		this.intervalMs = delay;
		this.databaseId = dbId;
	}
	
	public void execute() {
		boolean auditResult = ServerWbsHierCache.getInstance(databaseId).isLoaded();
        LogMgrRegistry.getLogger2(CacheMaintenanceJob.class).info("Audit of cache returned " + auditResult);
	}
	public boolean reschedule() {
		return true;
	}
	public long delay() {
		return intervalMs;
	}
	
	public void setDelay(int i) {
		intervalMs = i;
	}
}
