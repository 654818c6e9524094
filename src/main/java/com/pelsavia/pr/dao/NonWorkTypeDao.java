/*
 * Non-work type data access, adding the set of non-work types offered on timesheets.
 */
package com.pelsavia.pr.dao;

import java.util.Collection;

public interface NonWorkTypeDao extends GenericDao {
	
	public Collection getNonWorkForTimesheet();
}
