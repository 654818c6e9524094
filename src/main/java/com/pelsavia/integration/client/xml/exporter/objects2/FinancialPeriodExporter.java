/*
 * Writes a financial period as XML child elements, overriding the exporter of the same name in the
 * objects package. writeBusinessObject checks eight known field names against the caller's set and
 * writes matching elements in the fixed order of its if-blocks. The audit dates and users are
 * nullable and become nil elements when empty. EndDate and StartDate are always formatted and
 * written when requested. getSupportedFields and getObjectId give callers the field list and the
 * record's identifier.
 */
package com.pelsavia.integration.client.xml.exporter.objects2;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.FinancialPeriod;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class FinancialPeriodExporter extends com.pelsavia.integration.client.xml.exporter.objects.FinancialPeriodExporter
{
  public FinancialPeriodExporter(Session session, SpacingCache spacingCache)
  {
    super(session, spacingCache);
  }

  @Override
  protected ObjectId getObjectId(BusinessObject businessobject)
    throws BusinessObjectException
  {
    // Unchecked cast; any other BusinessObject type throws ClassCastException.
    return ((FinancialPeriod)businessobject).getObjectId();
  }

  @Override
  protected String getElementName()
  {
    return "FinancialPeriod";
  }

  @Override
  protected void writeBusinessObject(PrintStream pw, BusinessObject bo, Set<String> fieldmap, String strPadding)
    throws ServerException, NetworkException, BusinessObjectException
  {
    FinancialPeriod fp = (FinancialPeriod)bo;
    // Nullable audit fields: isNull decides between a nil element and a value, and dates go
    // through formatDateTime to become text.
    if (fieldmap.contains("CreateDate"))
    {
      if (fp.isNull("CreateDate"))
        writeNilElement(pw, strPadding, "CreateDate", lineSeparator);
      else
        writeStringElement(pw, strPadding, "CreateDate", formatDateTime(fp.getCreateDate()), lineSeparator);
    }
    if (fieldmap.contains("CreateUser"))
    {
      if (fp.isNull("CreateUser"))
        writeNilElement(pw, strPadding, "CreateUser", lineSeparator);
      else
        writeStringElement(pw, strPadding, "CreateUser", fp.getCreateUser(), lineSeparator);
    }
    // EndDate has no isNull test, unlike CreateDate, so its getter's value is passed straight to
    // formatDateTime.
    if (fieldmap.contains("EndDate"))
    {
      writeStringElement(pw, strPadding, "EndDate", formatDateTime(fp.getEndDate()), lineSeparator);
    }
    if (fieldmap.contains("LastUpdateDate"))
    {
      if (fp.isNull("LastUpdateDate"))
        writeNilElement(pw, strPadding, "LastUpdateDate", lineSeparator);
      else
        writeStringElement(pw, strPadding, "LastUpdateDate", formatDateTime(fp.getLastUpdateDate()), lineSeparator);
    }
    if (fieldmap.contains("LastUpdateUser"))
    {
      if (fp.isNull("LastUpdateUser"))
        writeNilElement(pw, strPadding, "LastUpdateUser", lineSeparator);
      else
        writeStringElement(pw, strPadding, "LastUpdateUser", fp.getLastUpdateUser(), lineSeparator);
    }
    // Name and ObjectId are written unconditionally once requested.
    if (fieldmap.contains("Name"))
    {
      writeStringElement(pw, strPadding, "Name", fp.getName(), lineSeparator);
    }
    if (fieldmap.contains("ObjectId"))
    {
      writeObjectIdElement(pw, strPadding, "ObjectId", fp.getObjectId(), lineSeparator);
    }

    // StartDate comes after ObjectId in the output because the blocks run in this order. Like
    // EndDate, it skips the isNull test.
    if (fieldmap.contains("StartDate"))
    {
      writeStringElement(pw, strPadding, "StartDate", formatDateTime(fp.getStartDate()), lineSeparator);
    }
  }

  /**
   * Must list the same names that writeBusinessObject tests, or a field becomes unreported as
   * supported or is never written.
   */
  private static final String fieldNames[] = { 
    "CreateDate", "CreateUser", "EndDate", "LastUpdateDate", "LastUpdateUser", 
    "Name", "ObjectId", "StartDate" 
  };

  @Override
  public Set<String> getSupportedFields()
    throws BusinessObjectException
  {
    // A new set is built on each call, so changes by a caller do not reach fieldNames.
    Set<String> fieldmap = new HashSet<String>();
    for (int i = 0; i < fieldNames.length; ++i)
      fieldmap.add(fieldNames[i]);
    return fieldmap;
  }

  @Override
  protected String[] getIgnoredFields()
  {
    // No ignored fields for this type; returns an empty array rather than null.
    return new String[0];
  }
}
