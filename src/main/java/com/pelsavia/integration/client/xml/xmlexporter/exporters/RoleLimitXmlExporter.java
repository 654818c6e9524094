package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.RoleLimit;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * XML exporter object for a single <i>RoleLimit</i> object.
 */
public class RoleLimitXmlExporter extends com.pelsavia.integration.client.xml.xmlexporter.objects.RoleLimitExporter
{
  /**
   * Constructor.
   *
   * @param session the backing <i>Session</i> object
   * @param xmlFormatter the XML formatter
   */
  public RoleLimitXmlExporter(Session session, XMLFormatter xmlFormatter)
  {
    // Both arguments go unchanged to the RoleLimit exporter in the objects package.
    super(session, xmlFormatter);
  }

  /**
   * Returns the name of the XML tag for this business object.
   */
  @Override
  protected String getTagName()
  {
    // This is the element name wrapped around each RoleLimit's fields. Renaming it changes the
    // exported XML.
    return "RoleLimit";
  }

  /**
   * Writes each requested field of the object as an XML element.
   *
   * @param out the output stream
   * @param object the business object being written
   * @param fields names of the fields to write
   * @param indent indent String
   */
  @Override
  protected void writeBody(PrintStream out, BusinessObject object, Set<String> fields, String indent) throws ServerException, NetworkException, BusinessObjectException
  {
    // The cast throws ClassCastException unless the object is a RoleLimit.
    RoleLimit roleLimit = (RoleLimit) object;

    // Output order follows these checks, not the iteration order of the fields set. Requested
    // names with no matching check produce nothing.
    if (fields.contains("CreateDate"))
    {
      if (roleLimit.isNull("CreateDate"))
      {
        writeNilElement(out, indent, "CreateDate", lineSeparator);
      }
      else
      {
        writeStringElement(out, indent, "CreateDate", formatDate(roleLimit.getCreateDate()), lineSeparator);
      }
    }
    if (fields.contains("CreateUser"))
    {
      writeStringElement(out, indent, "CreateUser", roleLimit.getCreateUser(), lineSeparator);
    }
    if (fields.contains("EffectiveDate"))
    {
      // EffectiveDate goes straight to formatDate with no isNull check, so this element is never
      // written as nil.
      writeStringElement(out, indent, "EffectiveDate", formatDate(roleLimit.getEffectiveDate()), lineSeparator);
    }
    if (fields.contains("LastUpdateDate"))
    {
      if (roleLimit.isNull("LastUpdateDate"))
      {
        writeNilElement(out, indent, "LastUpdateDate", lineSeparator);
      }
      else
      {
        writeStringElement(out, indent, "LastUpdateDate", formatDate(roleLimit.getLastUpdateDate()), lineSeparator);
      }
    }
    if (fields.contains("LastUpdateUser"))
    {
      writeStringElement(out, indent, "LastUpdateUser", roleLimit.getLastUpdateUser(), lineSeparator);
    }
    if (fields.contains("MaxUnitsPerTime"))
    {
      // An unset limit becomes a nil element. A set value uses the dedicated units-per-time writer
      // rather than a plain number writer.
      if (roleLimit.isNull("MaxUnitsPerTime"))
      {
        writeNilElement(out, indent, "MaxUnitsPerTime", lineSeparator);
      }
      else
      {
        writeUnitsPerTimeElement(out, indent, "MaxUnitsPerTime", roleLimit.getMaxUnitsPerTime(), lineSeparator);
      }
    }
    if (fields.contains("ObjectId"))
    {
      writeObjectIdElement(out, indent, "ObjectId", roleLimit.getObjectId(), lineSeparator);
    }
    if (fields.contains("RoleObjectId"))
    {
      writeObjectIdElement(out, indent, "RoleObjectId", roleLimit.getRoleObjectId(), lineSeparator);
    }
  }

  // XML exporter object variables

  private static final String[] fieldNames = {
    "CreateDate",
    "CreateUser",
    "EffectiveDate",
    "LastUpdateDate",
    "LastUpdateUser",
    "MaxUnitsPerTime",
    "ObjectId",
    "RoleObjectId"
  };

  /**
   * Returns the set of fields supported by this exporter.
   */
  @Override
  public Set<String> getSupportedFields() throws BusinessObjectException
  {
    // A fresh set is built per call, so callers may modify it freely.
    Set<String> s = new HashSet<>();
    for (int i = 0; i < fieldNames.length; i++) s.add(fieldNames[i]);
    return s;
  }

  /**
   * Returns the names of the fields this exporter ignores.
   * <p>
   * This exporter returns an array of zero length.
   */
  @Override
  protected String[] getIgnoredFields()
  {
    // A new empty array is returned on each call, so this exporter excludes no fields.
    return new String[0];
  }
}
