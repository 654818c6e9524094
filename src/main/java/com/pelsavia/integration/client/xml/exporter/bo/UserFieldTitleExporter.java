/*
 * Writes the chosen fields of a UserFieldTitle business object as XML elements, using helpers
 * inherited from UserFieldTitleBaseExporter. exportFields checks each known name against the
 * requested set and writes matching fields in a fixed order. Fields with an isNull guard become
 * nil elements when null, and dates pass through processXMLDate. getFields and getFieldsSet return
 * fresh copies of EXPORT_FIELDS, and this exporter reports no ignored fields.
 */
package com.pelsavia.integration.client.xml.exporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.UserFieldTitle;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.client.xml.exporter.base.UserFieldTitleBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class UserFieldTitleExporter extends UserFieldTitleBaseExporter
{
  private static final String BONAME = "UserFieldTitle";

  public UserFieldTitleExporter(Session session, SpacingCache sc)
  {
    super(session, sc);
  }

  /**
   * Casting assumes a UserFieldTitle; any other BusinessObject type throws ClassCastException.
   */
  protected ObjectId getObjectId(BusinessObject bo) throws BusinessObjectException
  {
    return ((UserFieldTitle) bo).getObjectId();
  }

  protected String getBOName()
  {
    return BONAME;
  }

  /**
   * Output order follows the branches below, not the iteration order of fields. An empty set
   * writes nothing.
   */
  protected void exportFields(PrintStream ps, BusinessObject bo, Set<String> fields, String strPadding) throws ServerException,
      NetworkException, BusinessObjectException
  {
    UserFieldTitle userfieldtitle = (UserFieldTitle) bo;

    // The else binds to the inner isNull test, so an unrequested field writes nothing rather than
    // a nil element.
    if (fields.contains("CreateDate"))
      if (userfieldtitle.isNull("CreateDate"))
      {
        writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "CreateDate", processXMLDate(userfieldtitle.getCreateDate()), m_sLineSeparator);
      }

    if (fields.contains("CreateUser"))
      if (userfieldtitle.isNull("CreateUser"))
      {
        writeNilElement(ps, strPadding, "CreateUser", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "CreateUser", userfieldtitle.getCreateUser(), m_sLineSeparator);
      }

    // DefaultTitle, ObjectId, UserDefinedTitle and UserTableName have no isNull guard and are
    // written directly from their getters.
    if (fields.contains("DefaultTitle"))
      writeElement(ps, strPadding, "DefaultTitle", userfieldtitle.getDefaultTitle(), m_sLineSeparator);

    if (fields.contains("LastUpdateDate"))
      if (userfieldtitle.isNull("LastUpdateDate"))
      {
        writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "LastUpdateDate", processXMLDate(userfieldtitle.getLastUpdateDate()), m_sLineSeparator);
      }

    if (fields.contains("LastUpdateUser"))
      if (userfieldtitle.isNull("LastUpdateUser"))
      {
        writeNilElement(ps, strPadding, "LastUpdateUser", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "LastUpdateUser", userfieldtitle.getLastUpdateUser(), m_sLineSeparator);
      }

    if (fields.contains("ObjectId"))
      writeElement(ps, strPadding, "ObjectId", userfieldtitle.getObjectId(), m_sLineSeparator);

    if (fields.contains("ObjectName"))
      if (userfieldtitle.isNull("ObjectName"))
      {
        writeNilElement(ps, strPadding, "ObjectName", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "ObjectName", userfieldtitle.getObjectName(), m_sLineSeparator);
      }

    if (fields.contains("UserDefinedTitle"))
      writeElement(ps, strPadding, "UserDefinedTitle", userfieldtitle.getUserDefinedTitle(), m_sLineSeparator);

    if (fields.contains("UserTableName"))
      writeElement(ps, strPadding, "UserTableName", userfieldtitle.getUserTableName(), m_sLineSeparator);

  }

  /**
   * Static and shared by every instance; its order matches the branches of exportFields.
   */
  private static final String[] EXPORT_FIELDS = { "CreateDate", "CreateUser", "DefaultTitle", "LastUpdateDate",
      "LastUpdateUser", "ObjectId", "ObjectName", "UserDefinedTitle", "UserTableName" };

  /**
   * Copies the array so caller edits cannot alter EXPORT_FIELDS.
   */
  public String[] getFields()
  {
    int iNumFields = EXPORT_FIELDS.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
    return fields;
  }

  /**
   * New HashSet each call; usable as the fields argument to request every listed name.
   */
  public Set<String> getFieldsSet() throws BusinessObjectException
  {
    Set<String> hs = new HashSet<String>();
    for (int i = 0; i < EXPORT_FIELDS.length; i++)
    {
      hs.add(EXPORT_FIELDS[i]);
    }

    return hs;
  }

  /**
   * Returns a new empty array on each call, so this exporter reports no ignored fields.
   */
  protected String[] getIgnoredFields()
  {
    return new String[0];
  }

}
