package com.pelsavia.infr.db;

/**
 * Interface that represents a DataSource (Connection Pool or Context) that may need to support optimal refresh 
 */
public interface OptimalRefreshDataSource {

	/**
	 * does this DB support optimal refresh
	 * @return does this DB support optimal refresh
	 */
	public boolean getOptimalRefresh();
}
