/*
 * Writes the chosen fields of a UserInterfaceView business object as XML elements, using helpers
 * inherited from UserInterfaceViewBaseExporter. exportFields tests each known field name against
 * the requested set and writes matches in a fixed order. Guarded fields become nil elements when
 * null, and the two dates are converted by processXMLDate. getFields and getFieldsSet expose fresh
 * copies of EXPORT_FIELDS, and getIgnoredFields reports none.
 */
package com.pelsavia.integration.client.xml.exporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.UserInterfaceView;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.client.xml.exporter.base.UserInterfaceViewBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class UserInterfaceViewExporter extends UserInterfaceViewBaseExporter
{
  private static final String BONAME = "UserInterfaceView";

  public UserInterfaceViewExporter(Session session, SpacingCache sc)
  {
    super(session, sc);
  }

  /**
   * Casting assumes a UserInterfaceView; any other BusinessObject type throws ClassCastException.
   */
  protected ObjectId getObjectId(BusinessObject bo) throws BusinessObjectException
  {
    return ((UserInterfaceView) bo).getObjectId();
  }

  protected String getBOName()
  {
    return BONAME;
  }

  /**
   * Elements come out in the branch order below regardless of how fields iterates. Unknown names
   * are ignored, and an empty set writes nothing.
   */
  protected void exportFields(PrintStream ps, BusinessObject bo, Set<String> fields, String strPadding) throws ServerException,
      NetworkException, BusinessObjectException
  {
    UserInterfaceView userinterfaceview = (UserInterfaceView) bo;

    // The else pairs with the inner isNull check, so a field not in the set produces no element at
    // all.
    if (fields.contains("CreateDate"))
      if (userinterfaceview.isNull("CreateDate"))
      {
        writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "CreateDate", processXMLDate(userinterfaceview.getCreateDate()), m_sLineSeparator);
      }

    if (fields.contains("CreateUser"))
      if (userinterfaceview.isNull("CreateUser"))
      {
        writeNilElement(ps, strPadding, "CreateUser", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "CreateUser", userinterfaceview.getCreateUser(), m_sLineSeparator);
      }

    if (fields.contains("LastUpdateDate"))
      if (userinterfaceview.isNull("LastUpdateDate"))
      {
        writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "LastUpdateDate", processXMLDate(userinterfaceview.getLastUpdateDate()), m_sLineSeparator);
      }

    if (fields.contains("LastUpdateUser"))
      if (userinterfaceview.isNull("LastUpdateUser"))
      {
        writeNilElement(ps, strPadding, "LastUpdateUser", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "LastUpdateUser", userinterfaceview.getLastUpdateUser(), m_sLineSeparator);
      }

    // Name and ObjectId are written without an isNull guard, straight from their getters.
    if (fields.contains("Name"))
      writeElement(ps, strPadding, "Name", userinterfaceview.getName(), m_sLineSeparator);

    if (fields.contains("ObjectId"))
      writeElement(ps, strPadding, "ObjectId", userinterfaceview.getObjectId(), m_sLineSeparator);

    // A null UserObjectId becomes a nil element rather than an empty one.
    if (fields.contains("UserObjectId"))
      if (userinterfaceview.isNull("UserObjectId"))
      {
        writeNilElement(ps, strPadding, "UserObjectId", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "UserObjectId", userinterfaceview.getUserObjectId(), m_sLineSeparator);
      }

  }

  /**
   * Static and shared by all instances, in the same order as the branches of exportFields.
   */
  private static final String[] EXPORT_FIELDS = { "CreateDate", "CreateUser", "LastUpdateDate", "LastUpdateUser", "Name",
      "ObjectId", "UserObjectId" };

  /**
   * Copy so that callers cannot change the shared EXPORT_FIELDS array.
   */
  public String[] getFields()
  {
    int iNumFields = EXPORT_FIELDS.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
    return fields;
  }

  /**
   * Fresh HashSet per call, safe for the caller to modify; passing it to exportFields requests
   * every field.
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
   * A new empty array each call: no ignored fields for this type.
   */
  protected String[] getIgnoredFields()
  {
    return new String[0];
  }

}
