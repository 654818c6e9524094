/*
 * Writes the requested fields of a TimesheetDelegate as XML elements to a PrintStream through
 * element writers, padding and m_sLineSeparator inherited from TimesheetDelegateBaseExporter.
 * exportFields checks its caller's name set against 12 fixed names in alphabetical order and
 * writes each match. getFields and getFieldsSet publish the same 12 names from EXPORT_FIELDS, so
 * the array and the if-chain must be edited together.
 */
package com.pelsavia.integration.client.xml.xmlexporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.TimesheetDelegate;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.client.xml.xmlexporter.base.TimesheetDelegateBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class TimesheetDelegateExporter extends TimesheetDelegateBaseExporter
{
  public TimesheetDelegateExporter (Session session, SpacingCache sc)
  {
    super(session, sc);
  }
  
  /**
   * A ClassCastException results if bo is not a TimesheetDelegate; exportFields makes the same
   * cast.
   */
  protected ObjectId getObjectId(BusinessObject bo)
    throws BusinessObjectException
  {
    return ((TimesheetDelegate)bo).getObjectId();
  }
  
  private static final String BONAME = "TimesheetDelegate";
  
  protected String getBOName()
  {
    return BONAME;
  }
  
  /**
   * With fields {"ObjectId","ActiveFlag"} the output is ActiveFlag then ObjectId, because the
   * chain, not the set, sets the order. Names outside the 12 are skipped.
   */
  protected void exportFields(PrintStream ps, BusinessObject bo,
                              Set<String> fields,  String strPadding)
    throws ServerException, NetworkException, BusinessObjectException
  {
    TimesheetDelegate timesheetdelegate = (TimesheetDelegate)bo;

    if(fields.contains("ActiveFlag"))
    {
      // ActiveFlag, the two dates and ProjectObjectId test isNull and emit a nil element when
      // null. The user names, email address and the approver, delegate and own object ids are
      // written without that test.
      if (timesheetdelegate.isNull("ActiveFlag"))
        writeNilElement(ps, strPadding, "ActiveFlag", m_sLineSeparator);
      else
      writeElement(ps, strPadding, "ActiveFlag", timesheetdelegate.getActiveFlag(), m_sLineSeparator);
    }
    if(fields.contains("ApproverUserName"))
    {
      writeElement(ps, strPadding, "ApproverUserName", timesheetdelegate.getApproverUserName(), m_sLineSeparator);
    }
    if(fields.contains("ApproverUserObjectId"))
    {
      writeElement(ps, strPadding, "ApproverUserObjectId", timesheetdelegate.getApproverUserObjectId(), m_sLineSeparator);
    }
    // Dates are converted with processXMLDate only on the non-null branch.
    if(fields.contains("CreateDate"))
    {
      if (timesheetdelegate.isNull("CreateDate"))
        writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
      else
      writeElement(ps, strPadding, "CreateDate", processXMLDate(timesheetdelegate.getCreateDate()), m_sLineSeparator);
    }
    if(fields.contains("CreateUser"))
    {
      writeElement(ps, strPadding, "CreateUser", timesheetdelegate.getCreateUser(), m_sLineSeparator);
    }
    if(fields.contains("DelegateUserEmailAddress"))
    {
      writeElement(ps, strPadding, "DelegateUserEmailAddress", timesheetdelegate.getDelegateUserEmailAddress(), m_sLineSeparator);
    }
    if(fields.contains("DelegateUserName"))
    {
      writeElement(ps, strPadding, "DelegateUserName", timesheetdelegate.getDelegateUserName(), m_sLineSeparator);
    }
    if(fields.contains("DelegateUserObjectId"))
    {
      writeElement(ps, strPadding, "DelegateUserObjectId", timesheetdelegate.getDelegateUserObjectId(), m_sLineSeparator);
    }
    if(fields.contains("LastUpdateDate"))
    {
      if (timesheetdelegate.isNull("LastUpdateDate"))
        writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
      else
      writeElement(ps, strPadding, "LastUpdateDate", processXMLDate(timesheetdelegate.getLastUpdateDate()), m_sLineSeparator);
    }
    if(fields.contains("LastUpdateUser"))
    {
      writeElement(ps, strPadding, "LastUpdateUser", timesheetdelegate.getLastUpdateUser(), m_sLineSeparator);
    }
    if(fields.contains("ObjectId"))
    {
      writeElement(ps, strPadding, "ObjectId", timesheetdelegate.getObjectId(), m_sLineSeparator);
    }
    if(fields.contains("ProjectObjectId"))
    {
      if (timesheetdelegate.isNull("ProjectObjectId"))
        writeNilElement(ps, strPadding, "ProjectObjectId", m_sLineSeparator);
      else
      writeElement(ps, strPadding, "ProjectObjectId", timesheetdelegate.getProjectObjectId(), m_sLineSeparator);
    }
  }

  /**
   * A new entry here is returned by getFields and getFieldsSet but produces no output until
   * exportFields gains a matching branch.
   */
  private static final String[] EXPORT_FIELDS = {
    "ActiveFlag",
    "ApproverUserName",
    "ApproverUserObjectId",
    "CreateDate",
    "CreateUser",
    "DelegateUserEmailAddress",
    "DelegateUserName",
    "DelegateUserObjectId",
    "LastUpdateDate",
    "LastUpdateUser",
    "ObjectId",
    "ProjectObjectId",
  };
  
  /**
   * Hands back a copy of the 12 names, leaving EXPORT_FIELDS unchanged whatever the caller does to
   * the result.
   */
  public String[] getFields()
  {
    int iNumFields = EXPORT_FIELDS.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
    return fields;
  }

  /**
   * Builds a fresh, unordered set on each call. Only membership matters, since exportFields fixes
   * the output order.
   */
  public Set<String> getFieldsSet() throws BusinessObjectException
  {
    Set<String> hs = new HashSet<String>();
    for(int i=0; i<EXPORT_FIELDS.length; i++)
      hs.add(EXPORT_FIELDS[i]);
    return hs;
  }
  
  /**
   * Empty, never null: no field is ignored for this type.
   */
  protected String[] getIgnoredFields()
  {
    return new String[0];
  }
}
