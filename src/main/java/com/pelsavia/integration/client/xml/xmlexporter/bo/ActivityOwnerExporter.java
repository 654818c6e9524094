/*
 * Writes the eight fields of one ActivityOwner business object as XML elements to a PrintStream,
 * using the element writers and line separator inherited from ActivityOwnerBaseExporter.
 * exportFields writes only the names present in the caller's field set, in a fixed order.
 * getFields and getFieldsSet expose the full list, getBOName and getObjectId identify the object,
 * and getIgnoredFields reports none.
 */
package com.pelsavia.integration.client.xml.xmlexporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ActivityOwner;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.client.xml.xmlexporter.base.ActivityOwnerBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class ActivityOwnerExporter extends ActivityOwnerBaseExporter
{

  /**
   * Passes the session and spacing cache to the base class; no UDF value map is set.
   */
  public ActivityOwnerExporter(Session session, SpacingCache sc)
  {
    super(session,sc);
  }

  /**
   * Casts to ActivityOwner, so any other BusinessObject type raises ClassCastException.
   */
  protected ObjectId getObjectId(BusinessObject bo) throws BusinessObjectException
  {
    return ((ActivityOwner)bo).getObjectId();
  }
    
  protected String getBOName()
  {
    return BONAME;
  }
    
  /**
   * Writes in the order of the checks below. For example, fields {"UserObjectId", "CreateUser"}
   * yields CreateUser and then UserObjectId. An empty set writes nothing.
   */
  protected void exportFields(PrintStream ps, BusinessObject bo, Set<String> fields, String strPadding) throws ServerException, NetworkException, BusinessObjectException
  {
    ActivityOwner activityowner = (ActivityOwner)bo;
        
    if(fields.contains("ActivityObjectId"))
    {
      // ActivityObjectId, ProjectObjectId, UserObjectId and both dates take the writeNilElement
      // branch when isNull reports no value, so a requested element is still written.
      if(activityowner.isNull("ActivityObjectId"))
      {
        writeNilElement(ps, strPadding, "ActivityObjectId", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "ActivityObjectId", activityowner.getActivityObjectId(), m_sLineSeparator);
      }
    }
        
    if(fields.contains("CreateDate"))
    {
      if(activityowner.isNull("CreateDate"))
      {
        writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "CreateDate", processXMLDate(activityowner.getCreateDate()), m_sLineSeparator);
      }
    }
        
    if(fields.contains("CreateUser"))
    {
	    // CreateUser, IsBaseline and LastUpdateUser have no isNull check and pass the getter's
	    // result straight to writeElement.
	    writeElement(ps, strPadding, "CreateUser", activityowner.getCreateUser(), m_sLineSeparator);
    }

    if(fields.contains("IsBaseline"))
    {
	    writeElement(ps, strPadding, "IsBaseline", activityowner.getIsBaseline(), m_sLineSeparator);
    }

    if(fields.contains("LastUpdateDate"))
    {
      if(activityowner.isNull("LastUpdateDate"))
      {
        writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "LastUpdateDate", processXMLDate(activityowner.getLastUpdateDate()), m_sLineSeparator);
      }
    }
        
    if(fields.contains("LastUpdateUser"))
    {
	    writeElement(ps, strPadding, "LastUpdateUser", activityowner.getLastUpdateUser(), m_sLineSeparator);
    }

    if(fields.contains("ProjectObjectId"))
    {
      if(activityowner.isNull("ProjectObjectId"))
      {
        writeNilElement(ps, strPadding, "ProjectObjectId", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "ProjectObjectId", activityowner.getProjectObjectId(), m_sLineSeparator);
      }
    }
        
    if(fields.contains("UserObjectId"))
    {
      if(activityowner.isNull("UserObjectId"))
      {
        writeNilElement(ps, strPadding, "UserObjectId", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "UserObjectId", activityowner.getUserObjectId(), m_sLineSeparator);
      }
    }
  }

    /**
     * Eight names that match the checks in exportFields one for one and in the same order.
     */
    private final static String[] EXPORT_FIELDS = {"ActivityObjectId",
                                                        "CreateDate",
                                                        "CreateUser",
                                                        "IsBaseline",
                                                        "LastUpdateDate",
                                                        "LastUpdateUser",
                                                        "ProjectObjectId",
                                                        "UserObjectId",
                       };

    
  /**
   * Returns a copy, so callers cannot change the shared static array.
   */
  public String []getFields()
  {
    int iNumFields = EXPORT_FIELDS.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
    return fields;
  }
  

  /**
   * Builds a new HashSet of all eight names on each call; passing it to exportFields writes every
   * field.
   */
  public Set<String> getFieldsSet() throws BusinessObjectException
  {
    Set<String> hs = new HashSet<String>();
    for(int i=0; i<EXPORT_FIELDS.length;i++)
    {
      hs.add(EXPORT_FIELDS[i]);
    }
    return hs;
  }
  
  /**
   * Returns a fresh empty array, since this exporter excludes no fields.
   */
  protected String[]getIgnoredFields()
  {
    return new String[0];
  }
  
  /**
   * Business object name returned by getBOName.
   */
  private static final String BONAME = "ActivityOwner";

}
