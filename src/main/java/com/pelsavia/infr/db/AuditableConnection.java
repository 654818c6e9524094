package com.pelsavia.infr.db;

import java.sql.SQLException;

/**
 * Interface for a connection that allows auditing.
 */
public interface AuditableConnection
{
	/**
	 * Set the user id and audit level for a connection. Call this to
	 * enable auditing.
	 * 
	 * @param userId the user performing the updates
	 * @param auditLevel the audit level
	 * @param createdTimestamp a timestamp
	 * @throws SQLException if a problem occurs
	 */
	public void auditUser(
			int userId,
			int auditLevel,
			String createdTimestamp
		) throws SQLException;
	
	/**
	 * Whether the user is being audited.
	 * @return true if the user is audited
	 */
	public boolean userIsAudited();
}
