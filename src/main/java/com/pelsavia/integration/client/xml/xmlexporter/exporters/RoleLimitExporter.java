package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.RoleLimit;
import com.pelsavia.integration.client.xml.xmlexporter.ExportContext;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * Exports {@link RoleLimit} business objects to XML elements.
 * 
 */
public class RoleLimitExporter extends com.pelsavia.integration.client.xml.xmlexporter.objects.RoleLimitExporter
{
  /**
   * Constructor
   */
  public RoleLimitExporter(Session session, ExportContext exportContext)
  {
    super(session, exportContext);
  }

  /**
   * Returns the object ID of the given business object.
   */
  protected ObjectId getObjectId(BusinessObject bo)
    throws BusinessObjectException
  {
    return ((RoleLimit) bo).getObjectId();
  }

  /**
   * Returns the name of the business object type as a string.
   */
  @Override
  protected String getTagName()
  {
    return typeName;
  }

  /**
   * Writes the fields of a business object specified by the <tt>fields</tt>
   * argument.
   */
  @Override
  protected void writeBody(PrintStream out, BusinessObject bo, Set<String> fields, String indent)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // The cast fails with ClassCastException for any other business object type; only fields named
    // in the set are written.
    RoleLimit o = (RoleLimit) bo;
    // CreateDate
    if (fields.contains("CreateDate"))
    {
      if (o.isNull("CreateDate"))
        writeNilElement(out, indent, "CreateDate", newline);
      else
        writeStringElement(out, indent, "CreateDate", formatDate(o.getCreateDate()), newline);
    }
    // CreateUser
    if (fields.contains("CreateUser"))
      writeStringElement(out, indent, "CreateUser", o.getCreateUser(), newline);
    // EffectiveDate
    if (fields.contains("EffectiveDate"))
      writeStringElement(out, indent, "EffectiveDate", formatDate(o.getEffectiveDate()), newline);
    // LastUpdateDate
    if (fields.contains("LastUpdateDate"))
    {
      if (o.isNull("LastUpdateDate"))
        writeNilElement(out, indent, "LastUpdateDate", newline);
      else
        writeStringElement(out, indent, "LastUpdateDate", formatDate(o.getLastUpdateDate()), newline);
    }
    // LastUpdateUser
    if (fields.contains("LastUpdateUser"))
      writeStringElement(out, indent, "LastUpdateUser", o.getLastUpdateUser(), newline);
    // MaxUnitsPerTime
    if (fields.contains("MaxUnitsPerTime"))
    {
      // MaxUnitsPerTime uses the units-per-time writer rather than the double writer; a null value
      // becomes a nil element.
      if (o.isNull("MaxUnitsPerTime"))
        writeNilElement(out, indent, "MaxUnitsPerTime", newline);
      else
        writeUnitsPerTimeElement(out, indent, "MaxUnitsPerTime", o.getMaxUnitsPerTime(), newline);
    }
    // ObjectId
    if (fields.contains("ObjectId"))
      writeObjectIdElement(out, indent, "ObjectId", o.getObjectId(), newline);
    // RoleObjectId
    if (fields.contains("RoleObjectId"))
      writeObjectIdElement(out, indent, "RoleObjectId", o.getRoleObjectId(), newline);
  }

  /**
   * Returns a list of field names for the business object.
   */
  public String[] getFieldNames()
  {
    // Returns a copy so the shared static array cannot be changed by callers.
    int n = fieldNames.length;
    String[] names = new String[n];
    System.arraycopy(fieldNames, 0, names, 0, n);
    return names;
  }

  /**
   * Returns the complete set of field names for the business object.
   */
  @Override
  public Set<String> getSupportedFields()
    throws BusinessObjectException
  {
    // A fresh set on each call lets callers edit the result freely.
    Set<String> fields = new HashSet<String>();
    for (int i = 0; i < fieldNames.length; i++)
    {
      String field = fieldNames[i];
      fields.add(field);
    }
    return fields;
  }

  /**
   * Returns the nested fields for the business object.
   */
  @Override
  protected String[] getIgnoredFields()
  {
    // No nested fields; always an empty array rather than null.
    return new String[0];
  }

  // *****************************************************************
  // Static Members
  // *****************************************************************

  private final static String typeName = "RoleLimit";

  /**
   * Must match the names handled in writeFields, or a field is never requested or never written.
   */
  private final static String[] fieldNames = new String[] {
    "CreateDate",
    "CreateUser",
    "EffectiveDate",
    "LastUpdateDate",
    "LastUpdateUser",
    "MaxUnitsPerTime",
    "ObjectId",
    "RoleObjectId",
  };
}
