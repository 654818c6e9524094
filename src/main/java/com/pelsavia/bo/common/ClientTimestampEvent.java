package com.pelsavia.bo.common;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * ClientTimestampEvent
 * class to supply parameters to associate with an event 
 */
public class ClientTimestampEvent
  implements Serializable 
{
  /**
   * Constructor - TableName and ProjectID
   * @param tableName as String
   * @param projectID as Integer
   * 
   */  
  public ClientTimestampEvent(String tableName,
                              Integer projectID)
  {
    m_TableName = tableName;
    m_ProjectID = projectID;
  }
  
  /**
   * Constructor - All parameters
   * @param tableName as String
   * @param projectID as Integer
   * @param timestampType as int
   * @param refreshStartPoint as Timestamp Object
   * 
   */    
  public ClientTimestampEvent(String tableName,
                              Integer projectID,
                              int     timestampType,
                              Timestamp refreshStartPoint)
  {
    // The two-argument constructor leaves the timestamp type at 0 and the refresh start point at
    // null.
    m_TableName = tableName;
    m_ProjectID = projectID;
    m_TimestampType = timestampType;
    m_RefreshStartPoint = refreshStartPoint;    
  }
  
  public String m_TableName;
  public Integer m_ProjectID;
  public int m_TimestampType;
  public Timestamp m_RefreshStartPoint;
  
  private static final long serialVersionUID = 6016564130198357806L;  
}
