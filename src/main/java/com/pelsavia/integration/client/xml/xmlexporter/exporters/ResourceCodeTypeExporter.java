package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ResourceCodeType;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * XML exporter object for a single <i>ResourceCodeType</i> object.
 */
public class ResourceCodeTypeExporter extends com.pelsavia.integration.client.xml.xmlexporter.objects.ResourceCodeTypeExporter
{
  /**
   * Constructor.
   *
   * @param session the backing <i>Session</i> object
   * @param xmlFormatter the XML formatter
   */
  public ResourceCodeTypeExporter(Session session, XMLFormatter xmlFormatter)
  {
    // The superclass is fully qualified because it has the same simple name as this class.
    super(session, xmlFormatter);
  }

  /**
   * Returns the name of the XML tag for this business object.
   */
  @Override
  protected String getTagName()
  {
    // This is the element name wrapped around each ResourceCodeType's fields. Renaming it changes
    // the exported XML.
    return "ResourceCodeType";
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
    // The cast throws ClassCastException unless the object is a ResourceCodeType.
    ResourceCodeType resourceCodeType = (ResourceCodeType) object;

    // Output order follows these checks, not the set's iteration order. Only the two dates are
    // checked with isNull and can be written as nil.
    if (fields.contains("CreateDate"))
    {
      if (resourceCodeType.isNull("CreateDate"))
      {
        writeNilElement(out, indent, "CreateDate", lineSeparator);
      }
      else
      {
        writeStringElement(out, indent, "CreateDate", formatDate(resourceCodeType.getCreateDate()), lineSeparator);
      }
    }
    if (fields.contains("CreateUser"))
    {
      writeStringElement(out, indent, "CreateUser", resourceCodeType.getCreateUser(), lineSeparator);
    }
    if (fields.contains("IsSecureCode"))
    {
      writeBooleanElement(out, indent, "IsSecureCode", resourceCodeType.getIsSecureCode(), lineSeparator);
    }
    if (fields.contains("LastUpdateDate"))
    {
      if (resourceCodeType.isNull("LastUpdateDate"))
      {
        writeNilElement(out, indent, "LastUpdateDate", lineSeparator);
      }
      else
      {
        writeStringElement(out, indent, "LastUpdateDate", formatDate(resourceCodeType.getLastUpdateDate()), lineSeparator);
      }
    }
    if (fields.contains("LastUpdateUser"))
    {
      writeStringElement(out, indent, "LastUpdateUser", resourceCodeType.getLastUpdateUser(), lineSeparator);
    }
    if (fields.contains("Length"))
    {
      writeIntElement(out, indent, "Length", resourceCodeType.getLength(), lineSeparator);
    }
    if (fields.contains("Name"))
    {
      writeStringElement(out, indent, "Name", resourceCodeType.getName(), lineSeparator);
    }
    if (fields.contains("ObjectId"))
    {
      writeObjectIdElement(out, indent, "ObjectId", resourceCodeType.getObjectId(), lineSeparator);
    }
    if (fields.contains("SequenceNumber"))
    {
      writeIntElement(out, indent, "SequenceNumber", resourceCodeType.getSequenceNumber(), lineSeparator);
    }
  }

  // XML exporter object variables

  private static final String[] fieldNames = {
    "CreateDate",
    "CreateUser",
    "IsSecureCode",
    "LastUpdateDate",
    "LastUpdateUser",
    "Length",
    "Name",
    "ObjectId",
    "SequenceNumber"
  };

  /**
   * Returns the set of fields supported by this exporter.
   */
  @Override
  public Set<String> getSupportedFields() throws BusinessObjectException
  {
    // Each call returns a new set, so callers may change it without affecting fieldNames.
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
    // A new empty array is returned on each call, so no field is excluded and no caller shares an
    // instance.
    return new String[0];
  }
}
