/*
 * Writes one OverheadCode business object as XML child elements for the inherited exporter from
 * the objects package. Requested fields are emitted in a fixed order. The four audit fields become
 * nil elements when unset, and Description, Name, ObjectId and SequenceNumber are read straight
 * from their getters. The eight names in fieldNames back getSupportedFields and mirror the
 * branches in writeBusinessObject.
 */
package com.pelsavia.integration.client.xml.exporter.objects2;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.OverheadCode;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class OverheadCodeExporter extends com.pelsavia.integration.client.xml.exporter.objects.OverheadCodeExporter
{

  public OverheadCodeExporter(Session session, SpacingCache spacingCache)
  {
    super(session, spacingCache);
  }

  /**
   * Casts to OverheadCode to read the identity; a business object of another type raises a
   * ClassCastException.
   */
  @Override
  protected ObjectId getObjectId(BusinessObject bo)
    throws BusinessObjectException
  {
    return ((OverheadCode)bo).getObjectId();
  }

  /**
   * Tag used for each overhead code element in the XML output.
   */
  @Override
  protected String getElementName()
  {
    return "OverheadCode";
  }

  /**
   * Only fields in requestedFields are written, in the order of these blocks; an empty set
   * produces no child elements, and names outside the eight below are ignored.
   */
  @Override
  protected void writeBusinessObject(PrintStream out, BusinessObject bo,
      Set<String> requestedFields, String strPadding)
    throws ServerException, NetworkException, BusinessObjectException
  {
    OverheadCode overheadcode = (OverheadCode)bo;

    // Audit dates and users are guarded by isNull, so an object without them still writes a nil
    // element rather than calling the getter.
    if (requestedFields.contains("CreateDate"))
    {
      if (overheadcode.isNull("CreateDate"))
        writeNilElement(out, strPadding, "CreateDate", lineSeparator);
      else
        writeStringElement(out, strPadding, "CreateDate", formatDateTime(
            overheadcode.getCreateDate()),
            lineSeparator);
    }

    if (requestedFields.contains("CreateUser"))
    {
      if (overheadcode.isNull("CreateUser"))
        writeNilElement(out, strPadding, "CreateUser", lineSeparator);
      else
        writeStringElement(out, strPadding, "CreateUser", overheadcode
            .getCreateUser(),
            lineSeparator);
    }

    // Description has no nil branch; whatever getDescription returns is handed to
    // writeStringElement.
    if (requestedFields.contains("Description"))
    {
      writeStringElement(out, strPadding, "Description", overheadcode
          .getDescription(), lineSeparator);
    }

    if (requestedFields.contains("LastUpdateDate"))
    {
      if (overheadcode.isNull("LastUpdateDate"))
        writeNilElement(out, strPadding, "LastUpdateDate", lineSeparator);
      else
        writeStringElement(out, strPadding, "LastUpdateDate", formatDateTime(
            overheadcode.getLastUpdateDate()),
            lineSeparator);
    }

    if (requestedFields.contains("LastUpdateUser"))
    {
      if (overheadcode.isNull("LastUpdateUser"))
        writeNilElement(out, strPadding, "LastUpdateUser", lineSeparator);
      else
        writeStringElement(out, strPadding, "LastUpdateUser", overheadcode
            .getLastUpdateUser(),
            lineSeparator);
    }

    if (requestedFields.contains("Name"))
    {
      writeStringElement(out, strPadding, "Name", overheadcode.getName(),
          lineSeparator);
    }

    if (requestedFields.contains("ObjectId"))
    {
      writeObjectIdElement(out, strPadding, "ObjectId", overheadcode
          .getObjectId(), lineSeparator);
    }

    if (requestedFields.contains("SequenceNumber"))
    {
      // SequenceNumber is passed unconverted to writeIntElement2, the same writer other exporters
      // here use for their int-like sequence fields.
      writeIntElement2(out, strPadding, "SequenceNumber", overheadcode.getSequenceNumber(), lineSeparator);
    }

  }

  /**
   * Eight names that must equal the names tested in writeBusinessObject; a name missing here is
   * never advertised as supported.
   */
  private static final String[] fieldNames = new String[] { "CreateDate", "CreateUser", "Description",
	  "LastUpdateDate", "LastUpdateUser", "Name", "ObjectId", "SequenceNumber" };

  /**
   * A new HashSet per call, so changes made by a caller cannot leak into the static array or later
   * results.
   */
  @Override
  public Set<String> getSupportedFields()
    throws BusinessObjectException
  {
    Set<String> hs = new HashSet<String>();
    for( int i = 0; i < fieldNames.length; i++)
      hs.add(fieldNames[i]);
    return hs;
  }

  @Override
  protected String[] getIgnoredFields()
  {
    return new String[0];
  }
}
