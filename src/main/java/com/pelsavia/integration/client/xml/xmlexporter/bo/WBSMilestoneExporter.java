/*
 * Writes a WBSMilestone business object's fields as XML elements through the helpers inherited
 * from WBSMilestoneBaseExporter. The caller picks which fields to write by passing a set of names
 * to exportFields, and it can build that set from getFields or getFieldsSet, which both come from
 * the EXPORT_FIELDS list. Each requested field becomes one element. Nullable fields become nil
 * elements instead of being left out.
 */
package com.pelsavia.integration.client.xml.xmlexporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.WBSMilestone;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.client.xml.xmlexporter.base.WBSMilestoneBaseExporter;
import com.pelsavia.integration.network.NetworkException;

public class WBSMilestoneExporter extends WBSMilestoneBaseExporter
{
  /**
   * Returned by getBOName, so the base class sees this exporter's object name through that
   * override.
   */
  private static final String BONAME = "WBSMilestone";

  public WBSMilestoneExporter(Session session, SpacingCache sc)
  {
    super(session, sc);
  }

  @Override
  protected ObjectId getObjectId(BusinessObject bo) throws BusinessObjectException
  {
    return ((WBSMilestone) bo).getObjectId();
  }

  @Override
  protected String getBOName()
  {
    return BONAME;
  }

  @Override
  protected void exportFields(java.io.PrintStream ps, BusinessObject bo, java.util.Set<String> fields, String strPadding)
      throws ServerException, NetworkException, BusinessObjectException
  {
    WBSMilestone  wbsmilestone = (WBSMilestone) bo;
    if (fields.contains("CreateDate"))
    {
      // The null check comes before processXMLDate, so only a non-null date is ever converted. A
      // null date is written as a nil element rather than left out.
      if (wbsmilestone.isNull("CreateDate"))
        writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
      else
        writeElement(ps, strPadding, "CreateDate", processXMLDate(wbsmilestone.getCreateDate()), m_sLineSeparator);
    }
    if (fields.contains("CreateUser"))
    {
      // No null check is made for this field or the other plain fields, so the getter's value goes
      // straight to writeElement.
      writeElement(ps, strPadding, "CreateUser", wbsmilestone.getCreateUser(), m_sLineSeparator);
    }
    if (fields.contains("IsBaseline"))
    {
      writeElement(ps, strPadding, "IsBaseline", wbsmilestone.getIsBaseline(), m_sLineSeparator);
    }
    if (fields.contains("IsCompleted"))
    {
      writeElement(ps, strPadding, "IsCompleted", wbsmilestone.getIsCompleted(), m_sLineSeparator);
    }
    if (fields.contains("LastUpdateDate"))
    {
      if (wbsmilestone.isNull("LastUpdateDate"))
        writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
      else
        writeElement(ps, strPadding, "LastUpdateDate", processXMLDate(wbsmilestone.getLastUpdateDate()), m_sLineSeparator);
    }
    if (fields.contains("LastUpdateUser"))
    {
      writeElement(ps, strPadding, "LastUpdateUser", wbsmilestone.getLastUpdateUser(), m_sLineSeparator);
    }
    if (fields.contains("Name"))
    {
      writeElement(ps, strPadding, "Name", wbsmilestone.getName(), m_sLineSeparator);
    }
    if (fields.contains("ObjectId"))
    {
      writeElement(ps, strPadding, "ObjectId", wbsmilestone.getObjectId(), m_sLineSeparator);
    }
    if (fields.contains("ProjectId"))
    {
      writeElement(ps, strPadding, "ProjectId", wbsmilestone.getProjectId(), m_sLineSeparator);
    }
    if (fields.contains("ProjectObjectId"))
    {
      writeElement(ps, strPadding, "ProjectObjectId", wbsmilestone.getProjectObjectId(), m_sLineSeparator);
    }
    if (fields.contains("SequenceNumber"))
    {
      writeElement(ps, strPadding, "SequenceNumber", wbsmilestone.getSequenceNumber(), m_sLineSeparator);
    }
    if (fields.contains("WBSCode"))
    {
      writeElement(ps, strPadding, "WBSCode", wbsmilestone.getWBSCode(), m_sLineSeparator);
    }
    if (fields.contains("WBSName"))
    {
      writeElement(ps, strPadding, "WBSName", wbsmilestone.getWBSName(), m_sLineSeparator);
    }
    if (fields.contains("WBSObjectId"))
    {
      // WBSObjectId and Weight get the same nil handling as the two date fields.
      if (wbsmilestone.isNull("WBSObjectId"))
        writeNilElement(ps, strPadding, "WBSObjectId", m_sLineSeparator);
      else
        writeElement(ps, strPadding, "WBSObjectId", wbsmilestone.getWBSObjectId(), m_sLineSeparator);
    }
    if (fields.contains("Weight"))
    {
      if (wbsmilestone.isNull("Weight"))
        writeNilElement(ps, strPadding, "Weight", m_sLineSeparator);
      else
        writeElement(ps, strPadding, "Weight", wbsmilestone.getWeight(), m_sLineSeparator);
    }
  }

  /**
   * Master list of exportable names. Keep it in step with the branches in exportFields: a name
   * listed here without a branch would be advertised but never written.
   */
  private static final String EXPORT_FIELDS[] =
  { "CreateDate", "CreateUser",
    "IsBaseline", "IsCompleted",
    "LastUpdateDate", "LastUpdateUser",
    "Name", "ObjectId",
    "ProjectId", "ProjectObjectId",
    "SequenceNumber", "WBSCode",
    "WBSName", "WBSObjectId",
    "Weight" };

  @Override
  public String[] getFields()
  {
    // Returns a copy, so a caller that changes the array cannot change the static list shared by
    // every instance.
    int iNumFields = EXPORT_FIELDS.length;
    
    String fields[] = new String[iNumFields];
    System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);

    return fields;
  }

  @Override
  public java.util.Set<String> getFieldsSet()
    throws BusinessObjectException 
  {
    // Builds a new set on each call, so callers may modify it freely.
    java.util.Set<String> hs = new java.util.HashSet<String>();
    for (int i=0; i<EXPORT_FIELDS.length; i++)
    {
      hs.add(EXPORT_FIELDS[i]);
    }
    return hs;
  }

  @Override
  protected String[] getIgnoredFields()
  {
    // An empty array means that no field is ignored for this object type.
    return new String[]
    {};
  }
  
}
