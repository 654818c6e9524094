package com.pelsavia.pr.dao;

import java.util.Date;
import java.util.List;

/**
 * DAO for resource rates as they change over time.
 */
public interface ResourceRateDao extends GenericDao {

	/**
	* Load the cost per quantity values of the given resource as of the given date.
	*/
	public List loadCostPerQuantities(Integer resourceId, Date asOfDate);
}
