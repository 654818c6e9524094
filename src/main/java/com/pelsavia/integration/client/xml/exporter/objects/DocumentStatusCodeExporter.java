/*
 * Turns a DocumentStatusCode business object into XML child elements, one for each requested
 * field, by overriding the hooks of AbstractXMLExporter. FIELD_NAMES is the one list of fields
 * this class knows, and both getSupportedFields and getFieldNames are built from it.
 * writeBusinessObject writes only the names found in the caller's field set, always in the same
 * fixed order. Each value is read from the object, formatted, and passed to an inherited write
 * helper along with the inherited lineSeparator.
 */
package com.pelsavia.integration.client.xml.exporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.DocumentStatusCode;
import com.pelsavia.integration.client.xml.exporter.ExportContext;
import com.pelsavia.integration.client.xml.exporter.AbstractXMLExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class DocumentStatusCodeExporter extends AbstractXMLExporter
{
  private static final String TYPE_NAME = "DocumentStatusCode";
  /**
   * Each entry must match a name tested in writeBusinessObject, or the field is reported as
   * supported but never written.
   */
  private static final String[] FIELD_NAMES = { "CreateDate", "CreateUser", "LastUpdateDate", "LastUpdateUser", "Name", "ObjectId", "SequenceNumber" };
  
  public DocumentStatusCodeExporter(Session session, ExportContext exportContext) {
    super(session, exportContext);
  }
  
  @Override
  protected ObjectId getObjectId(BusinessObject bo) throws BusinessObjectException {
    // Throws ClassCastException if the exporter is given any other business object type.
    DocumentStatusCode statusCode = (DocumentStatusCode)bo;
    return statusCode.getObjectId();
  }
  
  @Override
  protected String getElementName() { return "DocumentStatusCode"; }
  
  @Override
  protected void writeBusinessObject(PrintStream out, BusinessObject bo, Set<String> fieldSet, String indent)
    throws ServerException, NetworkException, BusinessObjectException
  {
    DocumentStatusCode statusCode = (DocumentStatusCode)bo;
    // For the four audit fields, a null value is checked with isNull first and written as a nil
    // element, so the getter is never called for it.
    if (fieldSet.contains("CreateDate")) {
      if (statusCode.isNull("CreateDate")) writeNilElement(out, indent, "CreateDate", lineSeparator);
      else
        writeStringElement(out, indent, "CreateDate", formatDateTime(statusCode.getCreateDate()), lineSeparator);
    }
    if (fieldSet.contains("CreateUser")) {
      if (statusCode.isNull("CreateUser")) writeNilElement(out, indent, "CreateUser", lineSeparator);
      else
        writeStringElement(out, indent, "CreateUser", statusCode.getCreateUser(), lineSeparator);
    }
    if (fieldSet.contains("LastUpdateDate")) {
      if (statusCode.isNull("LastUpdateDate")) writeNilElement(out, indent, "LastUpdateDate", lineSeparator);
      else
        writeStringElement(out, indent, "LastUpdateDate", formatDateTime(statusCode.getLastUpdateDate()), lineSeparator);
    }
    if (fieldSet.contains("LastUpdateUser")) {
      if (statusCode.isNull("LastUpdateUser")) writeNilElement(out, indent, "LastUpdateUser", lineSeparator);
      else
        writeStringElement(out, indent, "LastUpdateUser", statusCode.getLastUpdateUser(), lineSeparator);
    }
    // Name, ObjectId and SequenceNumber have no null check, so their getters are called directly.
    if (fieldSet.contains("Name"))
      writeStringElement(out, indent, "Name", statusCode.getName(), lineSeparator);
    if (fieldSet.contains("ObjectId"))
      writeObjectIdElement(out, indent, "ObjectId", statusCode.getObjectId(), lineSeparator);
    if (fieldSet.contains("SequenceNumber"))
      writeIntElement(out, indent, "SequenceNumber", statusCode.getSequenceNumber(), lineSeparator);
  }
  
  public String[] getFieldNames() {
    // Returns a copy so callers cannot change the shared static array.
    int i = FIELD_NAMES.length;
    String[] fieldNamesCopy = new String[i];
    System.arraycopy(FIELD_NAMES, 0, fieldNamesCopy, 0, i);
    return fieldNamesCopy;
  }
  
  @Override
  public Set<String> getSupportedFields() throws BusinessObjectException
  {
    // A new set is built on every call, so callers may modify it, but the field order is not kept.
    Set fieldSet = new HashSet();
    for (int i = 0; i < FIELD_NAMES.length; i++) {
      fieldSet.add(FIELD_NAMES[i]);
    }
    return fieldSet;
  }
  
  @Override
  protected String[] getIgnoredFields()
  {
    // Empty array, so no field is ignored.
    return new String[0];
  }
}
