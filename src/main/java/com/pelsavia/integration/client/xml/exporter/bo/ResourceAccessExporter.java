/*
 * Writes chosen fields of a ResourceAccess business object to a PrintStream as XML elements, one
 * element for each requested name. The class extends ResourceAccessBaseExporter and supplies the
 * object id, the name "ResourceAccess", the nine exportable field names and the code that writes
 * each one. exportFields, getFields and getFieldsSet all draw on the single EXPORT_FIELDS list.
 * The order of the output is set by the sequence of checks in exportFields.
 */
package com.pelsavia.integration.client.xml.exporter.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ResourceAccess;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.client.xml.exporter.base.ResourceAccessBaseExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class ResourceAccessExporter
  extends ResourceAccessBaseExporter
{
  private static final String BONAME = "ResourceAccess";

  public ResourceAccessExporter(Session s, SpacingCache sc)
  {
    super(s, sc);
  }

  /**
   * Casts without a check, so passing any other business object type throws ClassCastException.
   */
  protected ObjectId getObjectId(BusinessObject bo)
    throws BusinessObjectException
  {
    return ((ResourceAccess) bo).getObjectId();
  }

  protected String getBOName()
  {
    return BONAME;
  }

  /**
   * Writes each requested name it recognises at the strPadding indent. Unknown names are ignored,
   * and an empty set produces no output. Example: fields {"UserName", "ResourceId"}, with both
   * values set, writes ResourceId before UserName.
   */
  protected void exportFields(PrintStream ps, BusinessObject bo,
                              Set<String> fields, String strPadding) throws
    ServerException, NetworkException, BusinessObjectException
  {

    ResourceAccess resourceaccess = (ResourceAccess) bo;

    if (fields.contains("CreateDate"))
    {
      // A null value is written as an empty nil element, so the field still appears in the output.
      // Non-null dates are passed through processXMLDate.
      if (resourceaccess.isNull("CreateDate"))
      {
        writeNilElement(ps, strPadding, "CreateDate", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "CreateDate",
                     processXMLDate(resourceaccess.getCreateDate()), m_sLineSeparator);
      }
    }

    if (fields.contains("CreateUser"))
    {
      if (resourceaccess.isNull("CreateUser"))
      {
        writeNilElement(ps, strPadding, "CreateUser", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "CreateUser",
                     resourceaccess.getCreateUser(), m_sLineSeparator);
      }
    }

    if (fields.contains("LastUpdateDate"))
    {
      if (resourceaccess.isNull("LastUpdateDate"))
      {
        writeNilElement(ps, strPadding, "LastUpdateDate", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "LastUpdateDate",
                     processXMLDate(resourceaccess.getLastUpdateDate()),
                     m_sLineSeparator);
      }
    }

    if (fields.contains("LastUpdateUser"))
    {
      if (resourceaccess.isNull("LastUpdateUser"))
      {
        writeNilElement(ps, strPadding, "LastUpdateUser", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "LastUpdateUser",
                     resourceaccess.getLastUpdateUser(), m_sLineSeparator);
      }
    }

    if (fields.contains("ResourceId"))
    {
      if (resourceaccess.isNull("ResourceId"))
      {
        writeNilElement(ps, strPadding, "ResourceId", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "ResourceId",
                     resourceaccess.getResourceId(), m_sLineSeparator);
      }
    }

    if (fields.contains("ResourceName"))
    {
      if (resourceaccess.isNull("ResourceName"))
      {
        writeNilElement(ps, strPadding, "ResourceName", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "ResourceName",
                     resourceaccess.getResourceName(), m_sLineSeparator);
      }
    }

    // ResourceObjectId and UserObjectId have no nil branch, so their getter values go straight to
    // writeElement.
    if (fields.contains("ResourceObjectId"))
    {
      writeElement(ps, strPadding, "ResourceObjectId",
                   resourceaccess.getResourceObjectId(), m_sLineSeparator);
    }

    if (fields.contains("UserName"))
    {
      if (resourceaccess.isNull("UserName"))
      {
        writeNilElement(ps, strPadding, "UserName", m_sLineSeparator);
      }
      else
      {
        writeElement(ps, strPadding, "UserName", resourceaccess.getUserName(),
                     m_sLineSeparator);
      }
    }

    if (fields.contains("UserObjectId"))
    {
      writeElement(ps, strPadding, "UserObjectId",
                   resourceaccess.getUserObjectId(), m_sLineSeparator);
    }

  }

  /**
   * Nine names, each matching a check in exportFields. A name added here without a matching check
   * would be listed but never written.
   */
  private static final String[] EXPORT_FIELDS = new String[]
    {
    "CreateDate",
    "CreateUser",
    "LastUpdateDate",
    "LastUpdateUser",
    "ResourceId",
    "ResourceName",
    "ResourceObjectId",
    "UserName",
    "UserObjectId",

  };

  /**
   * Returns a copy, so changing the returned array leaves EXPORT_FIELDS unchanged.
   */
  public String[] getFields()
  {
    int iNumFields = EXPORT_FIELDS.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(EXPORT_FIELDS, 0, fields, 0, iNumFields);
    return fields;
  }

  /**
   * Builds a new set of all nine names on each call. Passing it to exportFields exports every
   * field.
   */
  public Set<String> getFieldsSet() throws
    BusinessObjectException
  {
    Set<String> hs = new HashSet<String> ();
    for (int i = 0; i < EXPORT_FIELDS.length; i++)
    {
      hs.add(EXPORT_FIELDS[i]);
    }
    return hs;
  }

  /**
   * Empty, so no field is set aside for this object type.
   */
  protected String[] getIgnoredFields()
  {
    return new String[]
      {};
  }

}
