/*
 * Writes one UserFieldTitle as XML elements selected by field name, using writers inherited from
 * UserFieldTitleExporter. The nine names in fieldNames back both getExportFields and
 * getDefaultFields. writeBody checks them in a fixed alphabetical order, so the output order does
 * not depend on the caller's set. Only the two dates are tested with isNull; the titles, names and
 * users go to writeElementOrNil, and ObjectId to writeObjectIdElement.
 */
package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.UserFieldTitle;
import com.pelsavia.integration.client.xml.xmlexporter.ExportContext;
import com.pelsavia.integration.client.xml.xmlexporter.objects.UserFieldTitleExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class UserFieldTitleWriter extends UserFieldTitleExporter
{
  private static final String typeName = "UserFieldTitle";
  /**
   * Nine names in alphabetical order, matching the branch order in writeBody.
   */
  private static final String[] fieldNames = {
    "CreateDate",
    "CreateUser",
    "DefaultTitle",
    "LastUpdateDate",
    "LastUpdateUser",
    "ObjectId",
    "ObjectName",
    "UserDefinedTitle",
    "UserTableName"
  };

  public UserFieldTitleWriter(Session paramSession, ExportContext paramExportContext)
  {
    super(paramSession, paramExportContext);
  }

  @Override
  protected ObjectId extractObjectId(BusinessObject paramBusinessObject) throws BusinessObjectException
  {
    // The cast is unchecked, so passing any other BusinessObject throws ClassCastException.
    return ((UserFieldTitle)paramBusinessObject).getObjectId();
  }

  @Override
  protected String getElementName()
  {
    return "UserFieldTitle";
  }

  /**
   * Writes one element per name found in paramSet. An empty set writes nothing and unknown names
   * are ignored. paramString and newline are passed unchanged to each writer.
   */
  @Override
  protected void writeBody(PrintStream paramPrintStream, BusinessObject paramBusinessObject, Set<String> paramSet, String paramString)
    throws ServerException, NetworkException, BusinessObjectException
  {
    UserFieldTitle localUserFieldTitle = (UserFieldTitle)paramBusinessObject;
    // isNull is tested first so formatDate only sees a present date; an absent one becomes a nil
    // element.
    if (paramSet.contains("CreateDate")) {
      if (localUserFieldTitle.isNull("CreateDate"))
        writeNilElement(paramPrintStream, paramString, "CreateDate", newline);
      else
        writeElementOrNil(paramPrintStream, paramString, "CreateDate", formatDate(localUserFieldTitle.getCreateDate()), newline);
    }
    if (paramSet.contains("CreateUser")) {
      writeElementOrNil(paramPrintStream, paramString, "CreateUser", localUserFieldTitle.getCreateUser(), newline);
    }
    if (paramSet.contains("DefaultTitle")) {
      // Title and name strings have no isNull test; writeElementOrNil decides between an element
      // and nil.
      writeElementOrNil(paramPrintStream, paramString, "DefaultTitle", localUserFieldTitle.getDefaultTitle(), newline);
    }
    if (paramSet.contains("LastUpdateDate")) {
      if (localUserFieldTitle.isNull("LastUpdateDate"))
        writeNilElement(paramPrintStream, paramString, "LastUpdateDate", newline);
      else
        writeElementOrNil(paramPrintStream, paramString, "LastUpdateDate", formatDate(localUserFieldTitle.getLastUpdateDate()), newline);
    }
    if (paramSet.contains("LastUpdateUser")) {
      writeElementOrNil(paramPrintStream, paramString, "LastUpdateUser", localUserFieldTitle.getLastUpdateUser(), newline);
    }
    if (paramSet.contains("ObjectId")) {
      // ObjectId is written without a nil check.
      writeObjectIdElement(paramPrintStream, paramString, "ObjectId", localUserFieldTitle.getObjectId(), newline);
    }
    if (paramSet.contains("ObjectName")) {
      writeElementOrNil(paramPrintStream, paramString, "ObjectName", localUserFieldTitle.getObjectName(), newline);
    }
    if (paramSet.contains("UserDefinedTitle")) {
      writeElementOrNil(paramPrintStream, paramString, "UserDefinedTitle", localUserFieldTitle.getUserDefinedTitle(), newline);
    }
    // This if has no braces; the single call below is its entire body.
    if (paramSet.contains("UserTableName"))
      writeElementOrNil(paramPrintStream, paramString, "UserTableName", localUserFieldTitle.getUserTableName(), newline);
  }

  @Override
  public String[] getExportFields()
  {
    // Returns a copy of the nine names, so the static array stays unchanged whatever callers do
    // with the result.
    int i = fieldNames.length;
    String[] arrayOfString = new String[i];
    System.arraycopy(fieldNames, 0, arrayOfString, 0, i);
    return arrayOfString;
  }

  @Override
  public Set<String> getDefaultFields() throws BusinessObjectException
  {
    // Builds a new nine-name set on each call. Every name has a branch in writeBody, so passing
    // this set writes all nine elements.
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
