/*
 * Writes one UDFCode business object as XML child elements through hooks of the inherited exporter
 * from the objects package. Requested fields are emitted in a fixed order. Only the four audit
 * fields get nil elements when unset, while the code type, value, description, id and sequence are
 * read straight from their getters. The ten names in fieldNames feed getSupportedFields.
 */
package com.pelsavia.integration.client.xml.exporter.objects2;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.UDFCode;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class UdfCodeExporter extends com.pelsavia.integration.client.xml.exporter.objects.UdfCodeExporter
{

  public UdfCodeExporter(Session session, SpacingCache spacingCache)
  {
    super(session, spacingCache);
  }

  /**
   * Casts to UDFCode to read the identity; other business object types raise a ClassCastException.
   */
  @Override
  protected ObjectId getObjectId(BusinessObject bo)
    throws BusinessObjectException
  {
    return ((UDFCode)bo).getObjectId();
  }

  /**
   * The tag spells UDFCode with upper-case letters, matching the business object class rather than
   * this exporter's class name.
   */
  @Override
  protected String getElementName()
  {
    return "UDFCode";
  }

  /**
   * Only names in requestedFields are written, following the order of these blocks; an empty set
   * writes no elements and names not listed below are skipped.
   */
  @Override
  protected void writeBusinessObject(PrintStream out, BusinessObject bo,
      Set<String> requestedFields, String strPadding)
    throws ServerException, NetworkException, BusinessObjectException
  {
    UDFCode udfcode = (UDFCode)bo;

    // CodeTypeObjectId has no nil branch, so the code is expected to belong to a code type
    // whenever this field is requested.
    if (requestedFields.contains("CodeTypeObjectId"))
    {
      writeObjectIdElement(out, strPadding, "CodeTypeObjectId", udfcode
          .getCodeTypeObjectId(),
          lineSeparator);
    }

    if (requestedFields.contains("CodeTypeTitle"))
    {
      writeStringElement(out, strPadding, "CodeTypeTitle", udfcode
          .getCodeTypeTitle(), lineSeparator);
    }

    if (requestedFields.contains("CodeValue"))
    {
      writeStringElement(out, strPadding, "CodeValue", udfcode
          .getCodeValue(), lineSeparator);
    }

    // Dates are converted with formatDateTime and written as string elements; an unset date gives
    // a nil element instead.
    if (requestedFields.contains("CreateDate"))
    {
      if (udfcode.isNull("CreateDate"))
        writeNilElement(out, strPadding, "CreateDate", lineSeparator);
      else
        writeStringElement(out, strPadding, "CreateDate", formatDateTime(
            udfcode.getCreateDate()),
            lineSeparator);
    }

    if (requestedFields.contains("CreateUser"))
    {
      if (udfcode.isNull("CreateUser"))
        writeNilElement(out, strPadding, "CreateUser", lineSeparator);
      else
        writeStringElement(out, strPadding, "CreateUser", udfcode
            .getCreateUser(),
            lineSeparator);
    }

    if (requestedFields.contains("Description"))
    {
      writeStringElement(out, strPadding, "Description", udfcode
          .getDescription(), lineSeparator);
    }

    if (requestedFields.contains("LastUpdateDate"))
    {
      if (udfcode.isNull("LastUpdateDate"))
        writeNilElement(out, strPadding, "LastUpdateDate", lineSeparator);
      else
        writeStringElement(out, strPadding, "LastUpdateDate", formatDateTime(
            udfcode.getLastUpdateDate()),
            lineSeparator);
    }

    if (requestedFields.contains("LastUpdateUser"))
    {
      if (udfcode.isNull("LastUpdateUser"))
        writeNilElement(out, strPadding, "LastUpdateUser", lineSeparator);
      else
        writeStringElement(out, strPadding, "LastUpdateUser", udfcode
            .getLastUpdateUser(),
            lineSeparator);
    }

    if (requestedFields.contains("ObjectId"))
    {
      writeObjectIdElement(out, strPadding, "ObjectId", udfcode
          .getObjectId(), lineSeparator);
    }

    if (requestedFields.contains("SequenceNumber"))
    {
      // SequenceNumber goes to writeIntElement2 unconverted.
      writeIntElement2(out, strPadding, "SequenceNumber", udfcode.getSequenceNumber(), lineSeparator);
    }

  }

  /**
   * Ten names matching the branches of writeBusinessObject; a field added in only one place is
   * either never written or never advertised.
   */
  private static final String[] fieldNames = new String[] { 
	"CodeTypeObjectId", "CodeTypeTitle", "CodeValue", "CreateDate", "CreateUser",
	"Description", "LastUpdateDate", "LastUpdateUser", "ObjectId", "SequenceNumber"
	};

  /**
   * Builds a new HashSet each call, so callers can change it safely without touching the static
   * list.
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

  /**
   * Empty array each call: no UDFCode field is reported as ignored.
   */
  @Override
  protected String[] getIgnoredFields()
  {
    return new String[0];
  }
}
