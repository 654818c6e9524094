/*
 * User engine data access that checks for timesheet users and lists flagged users.
 */
package com.pelsavia.pr.dao;

import java.util.List;

public interface UserEngDao extends GenericDao {

	public boolean isTSUser( Integer employeeId );

	public List getUsersWithTSDBEngineTypeAndYesFlag();

}
