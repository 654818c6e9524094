/*
 * Writes one ProjectResourceCategory as XML elements selected by field name, using writers
 * inherited from ProjectResourceCategoryExporter. The six names in fieldNames feed getExportFields
 * and getDefaultFields. writeBody tests each name in a fixed order, so the output order does not
 * depend on the caller's set. Both dates are nil-checked before formatting; the user names, Name
 * and ObjectId go straight to their writers.
 */
package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ProjectResourceCategory;
import com.pelsavia.integration.client.xml.xmlexporter.ExportContext;
import com.pelsavia.integration.client.xml.xmlexporter.objects.ProjectResourceCategoryExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class ProjectResourceCategoryWriter extends ProjectResourceCategoryExporter
{
  private static final String typeName = "ProjectResourceCategory";
  /**
   * Six names in alphabetical order, matching the order of the branches in writeBody.
   */
  private static final String[] fieldNames = {
    "CreateDate",
    "CreateUser",
    "LastUpdateDate",
    "LastUpdateUser",
    "Name",
    "ObjectId"
  };

  public ProjectResourceCategoryWriter(Session paramSession, ExportContext paramExportContext) {
    super(paramSession, paramExportContext);
  }

  @Override
  protected ObjectId extractObjectId(BusinessObject paramBusinessObject) throws BusinessObjectException
  {
    // The cast is unchecked; a BusinessObject of any other type throws ClassCastException.
    return ((ProjectResourceCategory)paramBusinessObject).getObjectId();
  }

  @Override
  protected String getElementName()
  {
    return "ProjectResourceCategory";
  }

  /**
   * Only names in paramSet produce output. An empty set writes nothing and unknown names are
   * skipped. paramString is passed unchanged to every writer.
   */
  @Override
  protected void writeBody(PrintStream paramPrintStream, BusinessObject paramBusinessObject, Set<String> paramSet, String paramString)
    throws ServerException, NetworkException, BusinessObjectException
  {
    ProjectResourceCategory localProjectResourceCategory = (ProjectResourceCategory)paramBusinessObject;
    // isNull is tested first, so formatDate is only called on a present date; an absent date
    // becomes a nil element.
    if (paramSet.contains("CreateDate")) {
      if (localProjectResourceCategory.isNull("CreateDate"))
        writeNilElement(paramPrintStream, paramString, "CreateDate", newline);
      else
        writeElementOrNil(paramPrintStream, paramString, "CreateDate", formatDate(localProjectResourceCategory.getCreateDate()), newline);
    }
    if (paramSet.contains("CreateUser")) {
      // Strings skip the isNull test and rely on writeElementOrNil to choose between an element
      // and nil.
      writeElementOrNil(paramPrintStream, paramString, "CreateUser", localProjectResourceCategory.getCreateUser(), newline);
    }
    if (paramSet.contains("LastUpdateDate")) {
      if (localProjectResourceCategory.isNull("LastUpdateDate"))
        writeNilElement(paramPrintStream, paramString, "LastUpdateDate", newline);
      else
        writeElementOrNil(paramPrintStream, paramString, "LastUpdateDate", formatDate(localProjectResourceCategory.getLastUpdateDate()), newline);
    }
    if (paramSet.contains("LastUpdateUser")) {
      writeElementOrNil(paramPrintStream, paramString, "LastUpdateUser", localProjectResourceCategory.getLastUpdateUser(), newline);
    }
    if (paramSet.contains("Name")) {
      writeElementOrNil(paramPrintStream, paramString, "Name", localProjectResourceCategory.getName(), newline);
    }
    // This if has no braces; the single ObjectId call below is its whole body.
    if (paramSet.contains("ObjectId"))
      writeObjectIdElement(paramPrintStream, paramString, "ObjectId", localProjectResourceCategory.getObjectId(), newline);
  }

  @Override
  public String[] getExportFields()
  {
    // Copies the static array so callers cannot change it through the returned reference. The copy
    // has six entries here.
    int i = fieldNames.length;
    String[] arrayOfString = new String[i];
    System.arraycopy(fieldNames, 0, arrayOfString, 0, i);
    return arrayOfString;
  }

  @Override
  public Set<String> getDefaultFields() throws BusinessObjectException
  {
    // A new set is built per call and holds all six names. A caller that passes it to writeBody
    // gets all six elements, because each name has a branch.
    HashSet localHashSet = new HashSet();
    for (int i = 0; i < fieldNames.length; i++) {
      localHashSet.add(fieldNames[i]);
    }
    return localHashSet;
  }

  @Override
  protected String[] getSupportedFields()
  {
    // Returns a new, empty array on each call.
    return new String[0];
  }
}
