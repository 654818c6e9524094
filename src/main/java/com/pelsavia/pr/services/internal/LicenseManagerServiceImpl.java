/*
 * Tracks logged-in user sessions in memory and persists them in batches. Callers queue session
 * inserts and deletes into two pending collections and keep the newest session per user in a map.
 * insertUserSessions and deleteUserSessions later drain those queues and write to the database.
 * Inserting must run before deleting a session, since the save sets the session id that the delete
 * relies on. Each shared collection is guarded by synchronizing on itself.
 */
package com.pelsavia.pr.services.internal;

import com.pelsavia.pr.dao.UserDao;
import com.pelsavia.pr.dao.UserSessionDao;
import com.pelsavia.pr.model.User;
import com.pelsavia.pr.model.UserSession;
import com.pelsavia.pr.model.enums.DBEngineType;
import com.pelsavia.pr.services.LicenseManagerService;
import com.pelsavia.pr.services.Session;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.annotation.Resource;

import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

public class LicenseManagerServiceImpl
  implements LicenseManagerService
{
  /**
   * Stored as the application name on every persisted session row.
   */
  protected static final String JAVA_GROUP_SERVER = "Progress Reporter";

  private UserSessionDao userSessionDao;

  private UserDao userDao;

  /**
   * Sessions waiting to be saved; insertUserSessions drains this collection.
   */
  private final Collection pendingInserts = new ArrayList();

  /**
   * Sessions waiting to be removed from the database; deleteUserSessions drains this collection.
   */
  private final Collection pendingDeletes = new ArrayList();

  /**
   * Holds at most one session per key; the key is normally the user id, and a newer put replaces
   * the older session.
   */
  private final Map/* <Integer,Session> */sessionsByUserId = new HashMap();

  public LicenseManagerServiceImpl()
  {
  }

  public void handleSubordinateCase(Session session, Integer userId, Integer ignoreSessionId)
  {
    // If a session already exists for a subordinate, it needs to be removed.
    // It will be replaced below...
    Session priorSubordinateSession;
    synchronized (this.sessionsByUserId)
    {
      // The lookup uses ignoreSessionId as the map key. Any session found under it is queued for
      // deletion and dropped from the map before the new session is queued.
      priorSubordinateSession = (Session) this.sessionsByUserId.get(ignoreSessionId);
    }
    if (priorSubordinateSession != null)
    {
      // Mark subordinate session for deletion.
      synchronized (this.pendingDeletes)
      {
        this.pendingDeletes.add(priorSubordinateSession);
      }
      // Invalidate the subordinate session
      synchronized (this.sessionsByUserId)
      {
        this.sessionsByUserId.remove(ignoreSessionId);
      }
    }

    // Now... insert the new user session.
    queueUserSessionInsert(session);
  }

  public void queueUserSessionInsert(Session session)
  {
    synchronized (this.pendingInserts)
    {
      // Queued here first so the next insertUserSessions call persists it.
      this.pendingInserts.add(session);
    }
    // Hash newest sessions in map...
    synchronized (this.sessionsByUserId)
    {
      // Replaces any earlier session held for the same user id in the map; that earlier session is
      // not queued for deletion here.
      this.sessionsByUserId.put(session.getUserId(), session);
    }
  }

  /**
   * @preconditions MustHaveValidUserId
   * @param userId
   */
  private void moveSessionToDelete(Integer userId)
  {
    Session userSession;
    // Looks up the session and removes it in two separate locked steps, queuing the delete in
    // between when a session is found.
    synchronized (this.sessionsByUserId)
    {
      userSession = (Session) this.sessionsByUserId.get(userId);
    }

    if (userSession != null)
    {
      // Add to delete queue so session will be 'flushed' from DB.
      synchronized (this.pendingDeletes)
      {
        this.pendingDeletes.add(userSession);
      }
      // Remove from 'hash'
      synchronized (this.sessionsByUserId)
      {
        this.sessionsByUserId.remove(userId);
      }
    }
  }

  public void queueUserSessionDelete(Session session)
  {
    if (session != null)
    {
      synchronized (this.pendingDeletes)
      {
        this.pendingDeletes.add(session);
      }
      // Remove from 'hash'
      synchronized (this.sessionsByUserId)
      {
        // Removes whatever session is currently mapped to this user id, which may be a newer
        // session than the one being deleted.
        this.sessionsByUserId.remove(session.getUserId());
      }
    }
  }

  /*
   * Runs the inserts in a transaction of their own.
   */
  @Transactional(propagation = Propagation.REQUIRES_NEW)
  public void insertUserSessions()
  {
    Session[] sessions = null;
    Date now = new Date();

    // Takes a copy of the queue and clears it under the lock, so saves run outside the lock and
    // sessions queued meanwhile wait for the next call.
    synchronized (this.pendingInserts)
    {
      sessions = (Session[]) this.pendingInserts.toArray(new Session[this.pendingInserts.size()]);
      this.pendingInserts.clear();
    }
    // All rows in one batch share the same login and last-active time.
    for (Session sesh : sessions)
    {
      UserSession newSession = new UserSession();
      newSession.setAppName(LicenseManagerServiceImpl.JAVA_GROUP_SERVER);
      newSession.setDbEngineType(DBEngineType.TS);
      newSession.setUserId(sesh.getUserId());
      try
      {
        // If the local host name cannot be resolved, the row stores "localhost" rather than
        // failing the insert.
        newSession.setHostName(InetAddress.getLocalHost().getHostName());
      }
      catch (UnknownHostException e)
      {
        e.printStackTrace();
        newSession.setHostName("localhost");
      }
      newSession.setLoginTime(now);
      newSession.setLastActiveTime(now);

      // The generated id is stored on the in-memory session; deleteUserSessions needs it to find
      // the row.
      UserSession usession = (UserSession) this.userSessionDao.save(newSession);
      // Save the session id back into the structure.
      sesh.setUsessionId(usession.getSessionId());
    }
  }

  @Transactional(propagation = Propagation.REQUIRED)
  public void deleteUserSessions()
  {
    Session[] sessions = null;
    // Drains the delete queue in the same copy-then-clear way as the insert queue.
    synchronized (this.pendingDeletes)
    {
      sessions = (Session[]) this.pendingDeletes.toArray(new Session[this.pendingDeletes.size()]);
      this.pendingDeletes.clear();
    }
    for (Session sesh : sessions)
    {
      // Sessions that were never saved have no id and are simply dropped from the queue.
      if (sesh.getUsessionId() != null)
      {
        this.userSessionDao.delete(sesh.getUsessionId());
      }
    }
  }

  @Transactional(propagation = Propagation.REQUIRED)
  public Map/* <UserName,Session> */getActiveSessions()
  {
    // Keyed by user name, so the result is ordered by name.
    Map/* <UserId,Session> */hashByUserId = new TreeMap/* <UserId,Session> */();

    /*
     * Note: this map will be sorted by userId.
     */
    TreeMap/* <UserId,Session> */sessions = new TreeMap/* <UserId,Session> */();
    synchronized (this.sessionsByUserId)
    {
      // Copies the map under the lock so the user lookup below runs without holding it.
      sessions.putAll(this.sessionsByUserId);
    }

    if (sessions.size() > 0)
    {
      List us = this.userDao.getByIds(sessions.keySet());
      for (User u : (List<User>) us)
      {
        // Only users that the DAO returns appear in the result; a session whose user id matches no
        // user is left out.
        hashByUserId.put(u.getUserName(), sessions.get(u.getUserId()));
      }
    }
    return hashByUserId;
  }

  public void kickoff(Integer userId)
  {
    Session sesh = null;
    synchronized (this.sessionsByUserId)
    {
      // Removing inside the lock means two concurrent kickoffs for the same user find the session
      // only once.
      sesh = (Session) this.sessionsByUserId.remove(userId);
    }
    if (sesh != null)
    {
      // Flags the session as invalid for whoever holds it, then queues its database row for
      // deletion.
      sesh.setInvalidateSession(true);
      queueUserSessionDelete(sesh);
    }
  }

  @Resource
  public void setUserSessionDao(UserSessionDao userSessionDao)
  {
    this.userSessionDao = userSessionDao;
  }

  @Resource
  public void setUserDao(UserDao userDao)
  {
    this.userDao = userDao;
  }

}
