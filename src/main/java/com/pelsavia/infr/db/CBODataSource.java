package com.pelsavia.infr.db;

/**
 * Interface that represents a DataSource (Connection Pool or Context) that may need to support the cost based optimizer
 */
public interface CBODataSource {

	/**
	 * does this DB support the Cost Based Optimizer?
	 * @return does this DB support the Cost Based Optimizer?
	 */
	public boolean isCBOEnabled();
	
	/**
	 * do we want to analyze the SQL and save it in a file for performance tuning?
	 * @return do we want to analyze the SQL and save it in a file for performance tuning?
	 */
	public boolean isLogMatchingSQL();
	
}
