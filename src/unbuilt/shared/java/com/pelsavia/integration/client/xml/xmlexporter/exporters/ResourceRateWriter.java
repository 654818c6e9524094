/*
 * Writes one ResourceRate as XML elements selected by field name, using writers inherited from
 * ResourceRateExporter. The sixteen names in fieldNames back getExportFields and getDefaultFields,
 * and writeBody tests them in the same fixed order. Optional values are checked with isNull and
 * written as nil. Present values go to a writer that matches their kind: formatted dates, a
 * percent writer for MaxUnitsPerTime, cost writers for the five price fields, and object-id
 * writers for references.
 */
package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ResourceRate;
import com.pelsavia.integration.client.xml.xmlexporter.ExportContext;
import com.pelsavia.integration.client.xml.xmlexporter.base.ResourceRateExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class ResourceRateWriter extends ResourceRateExporter
{
  private static final String typeName = "ResourceRate";
  /**
   * Sixteen names in alphabetical order, matching the order of the branches in writeBody.
   */
  private static final String[] fieldNames = {
    "CreateDate",
    "CreateUser",
    "EffectiveDate",
    "LastUpdateDate",
    "LastUpdateUser",
    "MaxUnitsPerTime",
    "ObjectId",
    "PricePerUnit",
    "PricePerUnit2",
    "PricePerUnit3",
    "PricePerUnit4",
    "PricePerUnit5",
    "ResourceId",
    "ResourceName",
    "ResourceObjectId",
    "ShiftPeriodObjectId"
  };

  public ResourceRateWriter(Session paramSession, ExportContext paramExportContext) {
    super(paramSession, paramExportContext);
  }

  @Override
  protected ObjectId extractObjectId(BusinessObject paramBusinessObject) throws BusinessObjectException
  {
    // The cast is unchecked, so any other BusinessObject type throws ClassCastException.
    return ((ResourceRate)paramBusinessObject).getObjectId();
  }

  @Override
  protected String getElementName()
  {
    return "ResourceRate";
  }

  /**
   * Only names in paramSet produce output. An empty set writes nothing and unknown names are
   * skipped. paramString is passed unchanged to every writer.
   */
  @Override
  protected void writeBody(PrintStream paramPrintStream, BusinessObject paramBusinessObject, Set<String> paramSet, String paramString)
    throws ServerException, NetworkException, BusinessObjectException
  {
    ResourceRate localResourceRate = (ResourceRate)paramBusinessObject;
    // formatDate runs only when isNull is false; otherwise a nil element is written.
    if (paramSet.contains("CreateDate")) {
      if (localResourceRate.isNull("CreateDate"))
        writeNilElement(paramPrintStream, paramString, "CreateDate", newline);
      else
        writeElementOrNil(paramPrintStream, paramString, "CreateDate", formatDate(localResourceRate.getCreateDate()), newline);
    }
    if (paramSet.contains("CreateUser")) {
      // Strings skip isNull and leave the choice between element and nil to writeElementOrNil.
      writeElementOrNil(paramPrintStream, paramString, "CreateUser", localResourceRate.getCreateUser(), newline);
    }
    // EffectiveDate has no isNull check, so formatDate receives whatever getEffectiveDate
    // returns, even when the value is empty.
    if (paramSet.contains("EffectiveDate")) {
      writeElementOrNil(paramPrintStream, paramString, "EffectiveDate", formatDate(localResourceRate.getEffectiveDate()), newline);
    }
    if (paramSet.contains("LastUpdateDate")) {
      if (localResourceRate.isNull("LastUpdateDate"))
        writeNilElement(paramPrintStream, paramString, "LastUpdateDate", newline);
      else
        writeElementOrNil(paramPrintStream, paramString, "LastUpdateDate", formatDate(localResourceRate.getLastUpdateDate()), newline);
    }
    if (paramSet.contains("LastUpdateUser")) {
      writeElementOrNil(paramPrintStream, paramString, "LastUpdateUser", localResourceRate.getLastUpdateUser(), newline);
    }
    // MaxUnitsPerTime is nil-checked, then written with writePercentElement rather than as a plain
    // number.
    if (paramSet.contains("MaxUnitsPerTime")) {
      if (localResourceRate.isNull("MaxUnitsPerTime"))
        writeNilElement(paramPrintStream, paramString, "MaxUnitsPerTime", newline);
      else
        writePercentElement(paramPrintStream, paramString, "MaxUnitsPerTime", localResourceRate.getMaxUnitsPerTime(), newline);
    }
    // ObjectId is written with no nil check.
    if (paramSet.contains("ObjectId")) {
      writeObjectIdElement(paramPrintStream, paramString, "ObjectId", localResourceRate.getObjectId(), newline);
    }
    // Each of the five price fields is checked on its own. For example, with all five selected and
    // only PricePerUnit3 null, the output is four cost elements with a nil element third among
    // them.
    if (paramSet.contains("PricePerUnit")) {
      if (localResourceRate.isNull("PricePerUnit"))
        writeNilElement(paramPrintStream, paramString, "PricePerUnit", newline);
      else
        writeCostElement(paramPrintStream, paramString, "PricePerUnit", localResourceRate.getPricePerUnit(), newline);
    }
    if (paramSet.contains("PricePerUnit2")) {
      if (localResourceRate.isNull("PricePerUnit2"))
        writeNilElement(paramPrintStream, paramString, "PricePerUnit2", newline);
      else
        writeCostElement(paramPrintStream, paramString, "PricePerUnit2", localResourceRate.getPricePerUnit2(), newline);
    }
    if (paramSet.contains("PricePerUnit3")) {
      if (localResourceRate.isNull("PricePerUnit3"))
        writeNilElement(paramPrintStream, paramString, "PricePerUnit3", newline);
      else
        writeCostElement(paramPrintStream, paramString, "PricePerUnit3", localResourceRate.getPricePerUnit3(), newline);
    }
    if (paramSet.contains("PricePerUnit4")) {
      if (localResourceRate.isNull("PricePerUnit4"))
        writeNilElement(paramPrintStream, paramString, "PricePerUnit4", newline);
      else
        writeCostElement(paramPrintStream, paramString, "PricePerUnit4", localResourceRate.getPricePerUnit4(), newline);
    }
    if (paramSet.contains("PricePerUnit5")) {
      if (localResourceRate.isNull("PricePerUnit5"))
        writeNilElement(paramPrintStream, paramString, "PricePerUnit5", newline);
      else
        writeCostElement(paramPrintStream, paramString, "PricePerUnit5", localResourceRate.getPricePerUnit5(), newline);
    }
    if (paramSet.contains("ResourceId")) {
      writeElementOrNil(paramPrintStream, paramString, "ResourceId", localResourceRate.getResourceId(), newline);
    }
    if (paramSet.contains("ResourceName")) {
      writeElementOrNil(paramPrintStream, paramString, "ResourceName", localResourceRate.getResourceName(), newline);
    }
    // ResourceObjectId is written without an isNull test, unlike ShiftPeriodObjectId below.
    if (paramSet.contains("ResourceObjectId")) {
      writeObjectIdElement(paramPrintStream, paramString, "ResourceObjectId", localResourceRate.getResourceObjectId(), newline);
    }
    // This if has no braces; the inner if/else is its only body, so added statements need braces.
    if (paramSet.contains("ShiftPeriodObjectId"))
      if (localResourceRate.isNull("ShiftPeriodObjectId"))
        writeNilElement(paramPrintStream, paramString, "ShiftPeriodObjectId", newline);
      else
        writeObjectIdElement(paramPrintStream, paramString, "ShiftPeriodObjectId", localResourceRate.getShiftPeriodObjectId(), newline);
  }

  @Override
  public String[] getExportFields()
  {
    // Returns a fresh copy of the sixteen names, so callers cannot change the shared array.
    int i = fieldNames.length;
    String[] arrayOfString = new String[i];
    System.arraycopy(fieldNames, 0, arrayOfString, 0, i);
    return arrayOfString;
  }

  @Override
  public Set<String> getDefaultFields() throws BusinessObjectException
  {
    // A new set per call, holding all sixteen names, so callers may modify it.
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
