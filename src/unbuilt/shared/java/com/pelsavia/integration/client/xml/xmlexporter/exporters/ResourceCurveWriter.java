/*
 * Writes one ResourceCurve as XML elements selected by field name, using writers inherited from
 * ResourceCurveExporter. The seven names in fieldNames back both getExportFields and
 * getDefaultFields. writeBody checks each name in a fixed alphabetical sequence, so the caller's
 * set decides which elements appear but not their order. Dates are nil-checked before formatting;
 * IsDefault, strings and ObjectId are written directly.
 */
package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ResourceCurve;
import com.pelsavia.integration.client.xml.xmlexporter.ExportContext;
import com.pelsavia.integration.client.xml.xmlexporter.objects.ResourceCurveExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class ResourceCurveWriter extends ResourceCurveExporter
{
  private static final String typeName = "ResourceCurve";
  /**
   * Seven names in alphabetical order, matching the branch order in writeBody.
   */
  private static final String[] fieldNames = {
    "CreateDate",
    "CreateUser",
    "IsDefault",
    "LastUpdateDate",
    "LastUpdateUser",
    "Name",
    "ObjectId"
  };

  public ResourceCurveWriter(Session paramSession, ExportContext paramExportContext) {
    super(paramSession, paramExportContext);
  }

  @Override
  protected ObjectId extractObjectId(BusinessObject paramBusinessObject) throws BusinessObjectException
  {
    // The cast is unchecked, so a non-ResourceCurve object throws ClassCastException.
    return ((ResourceCurve)paramBusinessObject).getObjectId();
  }

  @Override
  protected String getElementName()
  {
    return "ResourceCurve";
  }

  /**
   * Writes only the names found in paramSet. An empty set writes nothing and unrecognised names
   * are ignored. paramString and newline are passed through unchanged.
   */
  @Override
  protected void writeBody(PrintStream paramPrintStream, BusinessObject paramBusinessObject, Set<String> paramSet, String paramString)
    throws ServerException, NetworkException, BusinessObjectException
  {
    ResourceCurve localResourceCurve = (ResourceCurve)paramBusinessObject;
    // An absent date becomes a nil element, so formatDate only ever receives a present value.
    if (paramSet.contains("CreateDate")) {
      if (localResourceCurve.isNull("CreateDate"))
        writeNilElement(paramPrintStream, paramString, "CreateDate", newline);
      else
        writeElementOrNil(paramPrintStream, paramString, "CreateDate", formatDate(localResourceCurve.getCreateDate()), newline);
    }
    if (paramSet.contains("CreateUser")) {
      writeElementOrNil(paramPrintStream, paramString, "CreateUser", localResourceCurve.getCreateUser(), newline);
    }
    // IsDefault has no isNull test; the getter's value goes straight to writeBooleanElement.
    if (paramSet.contains("IsDefault")) {
      writeBooleanElement(paramPrintStream, paramString, "IsDefault", localResourceCurve.getIsDefault(), newline);
    }
    if (paramSet.contains("LastUpdateDate")) {
      if (localResourceCurve.isNull("LastUpdateDate"))
        writeNilElement(paramPrintStream, paramString, "LastUpdateDate", newline);
      else
        writeElementOrNil(paramPrintStream, paramString, "LastUpdateDate", formatDate(localResourceCurve.getLastUpdateDate()), newline);
    }
    if (paramSet.contains("LastUpdateUser")) {
      writeElementOrNil(paramPrintStream, paramString, "LastUpdateUser", localResourceCurve.getLastUpdateUser(), newline);
    }
    if (paramSet.contains("Name")) {
      writeElementOrNil(paramPrintStream, paramString, "Name", localResourceCurve.getName(), newline);
    }
    // This if has no braces; the one call below is its whole body.
    if (paramSet.contains("ObjectId"))
      writeObjectIdElement(paramPrintStream, paramString, "ObjectId", localResourceCurve.getObjectId(), newline);
  }

  @Override
  public String[] getExportFields()
  {
    // Returns a copy of the seven names, so the shared static array cannot be altered by callers.
    int i = fieldNames.length;
    String[] arrayOfString = new String[i];
    System.arraycopy(fieldNames, 0, arrayOfString, 0, i);
    return arrayOfString;
  }

  @Override
  public Set<String> getDefaultFields() throws BusinessObjectException
  {
    // Builds a new seven-name set on each call. Each name has a branch in writeBody, so using this
    // set writes all seven elements.
    HashSet localHashSet = new HashSet();
    for (int i = 0; i < fieldNames.length; i++) {
      localHashSet.add(fieldNames[i]);
    }
    return localHashSet;
  }

  @Override
  protected String[] getSupportedFields()
  {
    // Returns a new, empty array on every call.
    return new String[0];
  }
}
