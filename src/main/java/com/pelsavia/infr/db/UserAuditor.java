package com.pelsavia.infr.db;

import java.sql.SQLException;

/**
 * Audits the user performing data modifications.
 */
public interface UserAuditor
{
    /**
     * Records the given user for auditing.
     *
     * @param userId ID of currently logged in user
     * @param sessionId session ID associated with the user
     * @param userName name of currently logged in user
     * @throws SQLException if auditing fails
     */
    void auditUser(int userId, int sessionId, String userName)
        throws SQLException;
}
