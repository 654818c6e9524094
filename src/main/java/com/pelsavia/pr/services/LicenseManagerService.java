package com.pelsavia.pr.services;

import java.util.Map;

/**
 * Service for maintaining license related information for the application.
 * <p>
 * This Service is used to retrieve / update licensing specific information. It
 * is also invoked to perform the licensing procedure for the
 * Timesheet-Resource Portal.
 */
public interface LicenseManagerService {

  /**
   * Adds the specified session to the queue in order to be persisted to the
   * database.
   * 
   * @param session the session
   */
  public void queueUserSessionInsert(Session session);

  /**
   * Counterpart of queueUserSessionInsert, adding the session to the queue for deletion.
   */
  public void queueUserSessionDelete(Session session);

  /**
   * Process the registered user sessions queued in order to persist each
   * session to the database.
   */
  public void insertUserSessions();

  /**
   * Processes the queued session deletions so each one is removed from the database.
   */
  public void deleteUserSessions();

  /** @return the current active sessions */
  public Map getActiveSessions();

  /**
   * Takes a boxed Integer, so callers may pass null and the implementation must handle it.
   */
  public void kickoff(Integer userId);

  /**
   * Works with both a consolidated and a master resource id for the given session.
   */
  public void handleSubordinateCase(Session session, Integer consolidateRsrcId, 
      Integer masterRsrcId);

}
