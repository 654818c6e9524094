package com.pelsavia.integration.client.xml.exporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.DocumentStatusCode;
import com.pelsavia.integration.client.xml.exporter.ExportContext;
import com.pelsavia.integration.client.xml.exporter.base.DocumentStatusCodeExporterBase;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * Writes DocumentStatusCode objects as XML elements for each requested field.
 */
public class DocumentStatusCodeExporter extends DocumentStatusCodeExporterBase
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
  protected ObjectId resolveObjectId(BusinessObject paramBusinessObject) throws BusinessObjectException {
    DocumentStatusCode localDocumentStatusCode = (DocumentStatusCode)paramBusinessObject;
    return localDocumentStatusCode.getObjectId();
  }
  
  @Override
  protected String getTypeName() { return "DocumentStatusCode"; }
  
  @Override
  protected void writeFields(PrintStream paramPrintStream, BusinessObject paramBusinessObject, Set<String> paramSet, String paramString)
    throws ServerException, NetworkException, BusinessObjectException
  {
    DocumentStatusCode localDocumentStatusCode = (DocumentStatusCode)paramBusinessObject;
    if (paramSet.contains("CreateDate")) {
      if (localDocumentStatusCode.isNull("CreateDate")) writeNull(paramPrintStream, paramString, "CreateDate", elementFormat);
      else
        writeValue(paramPrintStream, paramString, "CreateDate", formatDate(localDocumentStatusCode.getCreateDate()), elementFormat);
    }
    if (paramSet.contains("CreateUser")) {
      if (localDocumentStatusCode.isNull("CreateUser")) writeNull(paramPrintStream, paramString, "CreateUser", elementFormat);
      else
        writeValue(paramPrintStream, paramString, "CreateUser", localDocumentStatusCode.getCreateUser(), elementFormat);
    }
    if (paramSet.contains("LastUpdateDate")) {
      if (localDocumentStatusCode.isNull("LastUpdateDate")) writeNull(paramPrintStream, paramString, "LastUpdateDate", elementFormat);
      else
        writeValue(paramPrintStream, paramString, "LastUpdateDate", formatDate(localDocumentStatusCode.getLastUpdateDate()), elementFormat);
    }
    if (paramSet.contains("LastUpdateUser")) {
      if (localDocumentStatusCode.isNull("LastUpdateUser")) writeNull(paramPrintStream, paramString, "LastUpdateUser", elementFormat);
      else
        writeValue(paramPrintStream, paramString, "LastUpdateUser", localDocumentStatusCode.getLastUpdateUser(), elementFormat);
    }
    if (paramSet.contains("Name"))
      writeValue(paramPrintStream, paramString, "Name", localDocumentStatusCode.getName(), elementFormat);
    if (paramSet.contains("ObjectId"))
      writeValue(paramPrintStream, paramString, "ObjectId", localDocumentStatusCode.getObjectId(), elementFormat);
    // SequenceNumber goes through writeInteger rather than writeValue and has no isNull check
    // here, unlike ProjectCodeExporter.
    if (paramSet.contains("SequenceNumber"))
      writeInteger(paramPrintStream, paramString, "SequenceNumber", localDocumentStatusCode.getSequenceNumber(), elementFormat);
  }
  
  @Override
  public String[] getFieldNames() {
    int i = FIELD_NAMES.length;
    String[] arrayOfString = new String[i];
    System.arraycopy(FIELD_NAMES, 0, arrayOfString, 0, i);
    return arrayOfString;
  }
  
  @Override
  public Set<String> getFieldNameSet() throws BusinessObjectException
  {
    Set localSet = new HashSet();
    for (int i = 0; i < FIELD_NAMES.length; i++) {
      localSet.add(FIELD_NAMES[i]);
    }
    return localSet;
  }
  
  @Override
  protected String[] getSkippedFields()
  {
    return new String[0];
  }
}
