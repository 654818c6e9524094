package com.pelsavia.bo.common;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * DbInfo is a set of attributes for a specific database ID.
 * <p>
 * It could be used by the server to store some information associated to a particular database.
 * <p>
 * For example, the wbsHierarchyNodeRefIds cache is stored as a db attribute because it is
 * identical for all users of the same database. Whereas a cache of EPS, that varies depending
 * on the privileges of the current user, cannot be stored as a db attribute. 
 *
 */
public class DbInfo 
{
  public DbInfo(String dbID)
  {
    // The constructor registers itself, so a direct call replaces any entry already held for that
    // id; use getDbInfo to share one.
    s_dbInfos.put(dbID, this);
    m_DBID = dbID;
  }
  
  public static DbInfo getDbInfo(String dbID)
  {
    DbInfo dbI = s_dbInfos.get(dbID);
    
    // The unlocked first read keeps the common case cheap; the second read under the lock stops
    // two threads from each making an entry.
    if (dbI == null)
    {
      synchronized(s_dbInfos)
      {
        // check again after sync to be thread safe.
        dbI = s_dbInfos.get(dbID);
        if (dbI == null)
          dbI = new DbInfo(dbID);
      }
    }
    
    return dbI;
  }
  
  public static Object getDbAttribute(String dbID, String attName)
  {
    DbInfo dbI = getDbInfo(dbID);
    return dbI.getAttribute(attName);
  }

  public static void setDbAttribute(String dbID, String attName, Object value)
  {
    DbInfo dbI = getDbInfo(dbID);
    dbI.setAttribute(attName, value);
  }
  
  public Object getAttribute(String attName)
  {
    return m_atts.get(attName);
  }
  
  public void setAttribute(String attName, Object value)
  {
    // ConcurrentHashMap rejects null, so a null name or value throws NullPointerException.
    m_atts.put(attName, value);
  }
  
  public String getDBID()
  {
    return m_DBID;
  }
  
  private static Map<String, DbInfo> s_dbInfos = new ConcurrentHashMap<String, DbInfo>();
  
  private Map<String, Object> m_atts = new ConcurrentHashMap<String, Object>();
  
  public static final String WBS_HEIR_CACHE = "WBS_HEIR_CACHE";
  public static final String USER_PRIVS_CACHE = "USER_PRIVS_CACHE";
  public static final String CBO_QUERY_MGR = "CBO_QUERY_MGR";
  
  static public final String DUMMY_DB_ID = "0";
  
  private String m_DBID;
}
