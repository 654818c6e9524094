/*
 * Writes a ResourceAccess business object as XML child elements by overriding the hooks of the
 * objects-package ResourceAccessExporter. writeBusinessObject tests nine field names in a fixed
 * order against the selected set. For each match it writes a string or object-id element through
 * inherited helpers, or a nil element when isNull reports the value empty. getSupportedFields
 * returns the same nine names stored in fieldNames.
 */
package com.pelsavia.integration.client.xml.exporter.objects2;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ResourceAccess;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * The superclass needs its full package path because it shares the simple name
 * ResourceAccessExporter with this class.
 */
public class ResourceAccessExporter extends com.pelsavia.integration.client.xml.exporter.objects.ResourceAccessExporter
{
  public ResourceAccessExporter(Session session, SpacingCache spacingCache)
  {
    super(session, spacingCache);
  }

  @Override
  protected ObjectId getObjectId(BusinessObject businessObject)
    throws BusinessObjectException
  {
    // A BusinessObject of any other type makes this cast throw ClassCastException.
    ResourceAccess obj = (ResourceAccess)businessObject;
    return obj.getObjectId();
  }

  @Override
  protected String getElementName()
  {
    return "ResourceAccess";
  }

  @Override
  protected void writeBusinessObject(
          PrintStream ps, 
          BusinessObject businessObject, 
          Set<String> selectedFields, 
          String strPadding)
    throws
          ServerException,
          NetworkException,
          BusinessObjectException
  {
    // The write order is fixed by the checks below, not by selectedFields. For example,
    // {"UserObjectId", "CreateUser"} writes CreateUser before UserObjectId. An empty set produces
    // no output.
    ResourceAccess obj = (ResourceAccess)businessObject;

    // Create and update dates are turned into text by formatDateTime before the string writer is
    // called.
    if (selectedFields.contains("CreateDate"))
    {
      if (obj.isNull("CreateDate"))
        writeNilElement(ps, strPadding, "CreateDate", lineSeparator);
      else
        writeStringElement(ps, strPadding, "CreateDate", formatDateTime( obj.getCreateDate()), lineSeparator);
    }
    if (selectedFields.contains("CreateUser"))
    {
      if (obj.isNull("CreateUser"))
        writeNilElement(ps, strPadding, "CreateUser", lineSeparator);
      else
        writeStringElement(ps, strPadding, "CreateUser", obj.getCreateUser(), lineSeparator);
    }
    if (selectedFields.contains("LastUpdateDate"))
    {
      if (obj.isNull("LastUpdateDate"))
        writeNilElement(ps, strPadding, "LastUpdateDate", lineSeparator);
      else
        writeStringElement(ps, strPadding, "LastUpdateDate", formatDateTime( obj.getLastUpdateDate()), lineSeparator);
    }
    if (selectedFields.contains("LastUpdateUser"))
    {
      if (obj.isNull("LastUpdateUser"))
        writeNilElement(ps, strPadding, "LastUpdateUser", lineSeparator);
      else
        writeStringElement(ps, strPadding, "LastUpdateUser", obj.getLastUpdateUser(), lineSeparator);
    }
    // ResourceId and ResourceName are separate string fields, each tested with isNull on its own.
    if (selectedFields.contains("ResourceId"))
    {
      if (obj.isNull("ResourceId"))
        writeNilElement(ps, strPadding, "ResourceId", lineSeparator);
      else
        writeStringElement(ps, strPadding, "ResourceId", obj.getResourceId(), lineSeparator);
    }
    if (selectedFields.contains("ResourceName"))
    {
      if (obj.isNull("ResourceName"))
        writeNilElement(ps, strPadding, "ResourceName", lineSeparator);
      else
        writeStringElement(ps, strPadding, "ResourceName", obj.getResourceName(), lineSeparator);
    }
    // ResourceObjectId and UserObjectId are the two fields written without an isNull test. All
    // other selected fields fall back to a nil element when empty.
    if (selectedFields.contains("ResourceObjectId"))
    {
      writeObjectIdElement(ps, strPadding, "ResourceObjectId", obj.getResourceObjectId(), lineSeparator);
    }
    if (selectedFields.contains("UserName"))
    {
      if (obj.isNull("UserName"))
        writeNilElement(ps, strPadding, "UserName", lineSeparator);
      else
        writeStringElement(ps, strPadding, "UserName", obj.getUserName(), lineSeparator);
    }
    if (selectedFields.contains("UserObjectId"))
    {
      writeObjectIdElement(ps, strPadding, "UserObjectId", obj.getUserObjectId(), lineSeparator);
    }
  }

  /**
   * These nine names must match the strings tested in writeBusinessObject. The trailing comma adds
   * no element.
   */
  private static final String[] fieldNames = new String[]{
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

  @Override
  public Set<String> getSupportedFields()
  throws BusinessObjectException
  {
    // A new set is built on each call, so changes a caller makes to the result never reach
    // fieldNames.
    Set<String> hs = new HashSet<String>();
      for (int i = 0; i < fieldNames.length; i++ )
        hs.add(fieldNames[i]);
    return hs;
  }

  @Override
  protected String[] getIgnoredFields()
  {
    // A new zero-length array is returned on each call, so this exporter names no ignored fields.
    return new String[0];
  }
}
