/*
 * Writes EPSSpendingPlan business objects as XML elements by overriding hooks of the same-named
 * exporter in the objects package. getElementName, getObjectId and getSupportedFields describe the
 * object. writeBusinessObject emits each requested field in a fixed order through the inherited
 * helpers. There is no UDF map constructor, and no fields are ignored.
 */
package com.pelsavia.integration.client.xml.exporter.objects2;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.EPSSpendingPlan;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class EPSSpendingPlanExporter extends com.pelsavia.integration.client.xml.exporter.objects.EPSSpendingPlanExporter
{
  public EPSSpendingPlanExporter(Session session, SpacingCache spacingCache)
  {
    super(session, spacingCache);
  }

  @Override
  protected ObjectId getObjectId(BusinessObject bo)
    throws BusinessObjectException
  {
    // The cast throws ClassCastException for any object that is not an EPSSpendingPlan.
    return ((EPSSpendingPlan)bo).getObjectId();
  }

  @Override
  protected String getElementName()
  {
    return "EPSSpendingPlan";
  }

  /**
   * Output follows the order of the blocks below, not the order of the set. For example, fields
   * {"SpendingPlan","Date"} with SpendingPlan unset writes a Date element and then a nil
   * SpendingPlan element. Date, EPSObjectId and ObjectId are written without an isNull check,
   * while the other fields fall back to nil elements.
   */
  @Override
  protected void writeBusinessObject(PrintStream printStream, BusinessObject bo, Set<String> fields, String strPadding)
    throws ServerException, NetworkException, BusinessObjectException
  {
    EPSSpendingPlan spendingPlan = (EPSSpendingPlan)bo;
    if (fields.contains("BenefitPlan"))
    {
      if (spendingPlan.isNull("BenefitPlan")) {
        writeNilElement(printStream, strPadding, "BenefitPlan", lineSeparator);
      }
      else {
        // Cost amounts use writeCostElement; SpendingPlan below takes the same path.
        writeCostElement(printStream, strPadding, "BenefitPlan", spendingPlan.getBenefitPlan(), lineSeparator);
      }
    }
    if (fields.contains("CreateDate"))
    {
      if (spendingPlan.isNull("CreateDate")) {
        writeNilElement(printStream, strPadding, "CreateDate", lineSeparator);
      }
      else {
        writeStringElement(printStream, strPadding, "CreateDate", formatDateTime(spendingPlan.getCreateDate()), lineSeparator);
      }
    }if (fields.contains("CreateUser"))
    {
      if (spendingPlan.isNull("CreateUser")) {
        writeNilElement(printStream, strPadding, "CreateUser", lineSeparator);
      }
      else {
        writeStringElement(printStream, strPadding, "CreateUser", spendingPlan.getCreateUser(), lineSeparator);
      }
    }if (fields.contains("Date")) {
      // The plan date is formatted with formatDateTime like the audit dates, but it has no nil
      // fallback.
      writeStringElement(printStream, strPadding, "Date", formatDateTime(spendingPlan.getDate()), lineSeparator);
    }
    if (fields.contains("EPSId"))
    {
      if (spendingPlan.isNull("EPSId")) {
        writeNilElement(printStream, strPadding, "EPSId", lineSeparator);
      }
      else {
        writeStringElement(printStream, strPadding, "EPSId", spendingPlan.getEPSId(), lineSeparator);
      }
    }if (fields.contains("EPSName"))
    {
      if (spendingPlan.isNull("EPSName")) {
        writeNilElement(printStream, strPadding, "EPSName", lineSeparator);
      }
      else {
        writeStringElement(printStream, strPadding, "EPSName", spendingPlan.getEPSName(), lineSeparator);
      }
    }if (fields.contains("EPSObjectId")) {
      writeObjectIdElement(printStream, strPadding, "EPSObjectId", spendingPlan.getEPSObjectId(), lineSeparator);
    }
    if (fields.contains("LastUpdateDate"))
    {
      if (spendingPlan.isNull("LastUpdateDate")) {
        writeNilElement(printStream, strPadding, "LastUpdateDate", lineSeparator);
      }
      else {
        writeStringElement(printStream, strPadding, "LastUpdateDate", formatDateTime(spendingPlan.getLastUpdateDate()), lineSeparator);
      }
    }if (fields.contains("LastUpdateUser"))
    {
      if (spendingPlan.isNull("LastUpdateUser")) {
        writeNilElement(printStream, strPadding, "LastUpdateUser", lineSeparator);
      }
      else {
        writeStringElement(printStream, strPadding, "LastUpdateUser", spendingPlan.getLastUpdateUser(), lineSeparator);
      }
    }if (fields.contains("ObjectId")) {
      writeObjectIdElement(printStream, strPadding, "ObjectId", spendingPlan.getObjectId(), lineSeparator);
    }
    if (fields.contains("SpendingPlan"))
    {
      if (spendingPlan.isNull("SpendingPlan")) {
        writeNilElement(printStream, strPadding, "SpendingPlan", lineSeparator);
      }
      else
        writeCostElement(printStream, strPadding, "SpendingPlan", spendingPlan.getSpendingPlan(), lineSeparator);
    }
  }

  /**
   * Mirrors the field tests in writeBusinessObject name for name. A field listed here with no
   * matching block there would be reported as supported but never written.
   */
  private static final String[] fieldNames = { "BenefitPlan", "CreateDate", "CreateUser", "Date", "EPSId", "EPSName", "EPSObjectId", "LastUpdateDate", "LastUpdateUser", "ObjectId", "SpendingPlan" };

  @Override
  public Set<String> getSupportedFields()
    throws BusinessObjectException
  {
    // Returns a new set on each call, so callers may modify it freely.
    Set<String> supportedFields = new HashSet<>();
    for (int i = 0; i < fieldNames.length; i++) {
      supportedFields.add(fieldNames[i]);
    }
    return supportedFields;
  }

  @Override
  protected String[] getIgnoredFields()
  {
    // Returns a new empty array each call, so no field of this object is excluded from export.
    return new String[0];
  }
}
