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

/**
 * Writes DocumentStatusCode objects as XML elements for each requested field.
 */
public class DocumentStatusCodeExporter extends AbstractXMLExporter
{
  private static final String TYPE_NAME = "DocumentStatusCode";
  /**
   * Same seven fields as DocumentCategoryExporter; writeFields follows this order.
   */
  private static final String[] FIELD_NAMES = { "CreateDate", "CreateUser", "LastUpdateDate", "LastUpdateUser", "Name", "ObjectId", "SequenceNumber" };
  
  public DocumentStatusCodeExporter(Session paramSession, ExportContext paramExportContext) {
    super(paramSession, paramExportContext);
  }
  
  @Override
  protected ObjectId getObjectId(BusinessObject paramBusinessObject) throws BusinessObjectException {
    DocumentStatusCode localDocumentStatusCode = (DocumentStatusCode)paramBusinessObject;
    return localDocumentStatusCode.getObjectId();
  }
  
  @Override
  protected String getElementName() { return "DocumentStatusCode"; }
  
  @Override
  protected void writeBusinessObject(PrintStream paramPrintStream, BusinessObject paramBusinessObject, Set<String> paramSet, String paramString)
    throws ServerException, NetworkException, BusinessObjectException
  {
    DocumentStatusCode localDocumentStatusCode = (DocumentStatusCode)paramBusinessObject;
    if (paramSet.contains("CreateDate")) {
      if (localDocumentStatusCode.isNull("CreateDate")) writeNilElement(paramPrintStream, paramString, "CreateDate", lineSeparator);
      else
        writeStringElement(paramPrintStream, paramString, "CreateDate", formatDateTime(localDocumentStatusCode.getCreateDate()), lineSeparator);
    }
    if (paramSet.contains("CreateUser")) {
      if (localDocumentStatusCode.isNull("CreateUser")) writeNilElement(paramPrintStream, paramString, "CreateUser", lineSeparator);
      else
        writeStringElement(paramPrintStream, paramString, "CreateUser", localDocumentStatusCode.getCreateUser(), lineSeparator);
    }
    if (paramSet.contains("LastUpdateDate")) {
      if (localDocumentStatusCode.isNull("LastUpdateDate")) writeNilElement(paramPrintStream, paramString, "LastUpdateDate", lineSeparator);
      else
        writeStringElement(paramPrintStream, paramString, "LastUpdateDate", formatDateTime(localDocumentStatusCode.getLastUpdateDate()), lineSeparator);
    }
    if (paramSet.contains("LastUpdateUser")) {
      if (localDocumentStatusCode.isNull("LastUpdateUser")) writeNilElement(paramPrintStream, paramString, "LastUpdateUser", lineSeparator);
      else
        writeStringElement(paramPrintStream, paramString, "LastUpdateUser", localDocumentStatusCode.getLastUpdateUser(), lineSeparator);
    }
    if (paramSet.contains("Name"))
      writeStringElement(paramPrintStream, paramString, "Name", localDocumentStatusCode.getName(), lineSeparator);
    if (paramSet.contains("ObjectId"))
      writeObjectIdElement(paramPrintStream, paramString, "ObjectId", localDocumentStatusCode.getObjectId(), lineSeparator);
    // SequenceNumber goes through writeInteger rather than writeValue and has no isNull check
    // here, unlike ProjectCodeExporter.
    if (paramSet.contains("SequenceNumber"))
      writeIntElement(paramPrintStream, paramString, "SequenceNumber", localDocumentStatusCode.getSequenceNumber(), lineSeparator);
  }
  
  public String[] getFieldNames() {
    int i = FIELD_NAMES.length;
    String[] arrayOfString = new String[i];
    System.arraycopy(FIELD_NAMES, 0, arrayOfString, 0, i);
    return arrayOfString;
  }
  
  @Override
  public Set<String> getSupportedFields() throws BusinessObjectException
  {
    Set localSet = new HashSet();
    for (int i = 0; i < FIELD_NAMES.length; i++) {
      localSet.add(FIELD_NAMES[i]);
    }
    return localSet;
  }
  
  @Override
  protected String[] getIgnoredFields()
  {
    return new String[0];
  }
}
