/*
 * Writes an expense category as XML child elements, overriding the exporter of the same name in
 * the objects package. writeBusinessObject walks a fixed sequence of seven known fields and writes
 * an element only for those named in the caller's set. Nullable fields become nil elements when
 * empty. getSupportedFields returns the same seven names from fieldNames, and getObjectId supplies
 * the record's identifier.
 */
package com.pelsavia.integration.client.xml.exporter.objects2;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ExpenseCategory;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class ExpenseCategoryExporter extends com.pelsavia.integration.client.xml.exporter.objects.ExpenseCategoryExporter
{
  public ExpenseCategoryExporter(Session session, SpacingCache spacingCache)
  {
    super(session, spacingCache);
  }

  @Override
  protected ObjectId getObjectId(BusinessObject businessobject)
    throws BusinessObjectException
  {
    // Unchecked cast, so a BusinessObject of another type throws ClassCastException.
    return ((ExpenseCategory)businessobject).getObjectId();
  }

  @Override
  protected String getElementName()
  {
    return "ExpenseCategory";
  }

  @Override
  protected void writeBusinessObject(PrintStream pw, BusinessObject bo, Set<String> fieldmap, String strPadding)
    throws ServerException, NetworkException, BusinessObjectException
  {
    ExpenseCategory ec = (ExpenseCategory)bo;
    // Audit fields are checked with isNull and written as nil when empty. Dates pass through
    // formatDateTime first, so the element holds formatted text.
    if (fieldmap.contains("CreateDate"))
    {
      if (ec.isNull("CreateDate"))
        writeNilElement(pw, strPadding, "CreateDate", lineSeparator);
      else
        writeStringElement(pw, strPadding, "CreateDate", formatDateTime(ec.getCreateDate()), lineSeparator);
    }
    if (fieldmap.contains("CreateUser"))
    {
      if (ec.isNull("CreateUser"))
        writeNilElement(pw, strPadding, "CreateUser", lineSeparator);
      else
        writeStringElement(pw, strPadding, "CreateUser", ec.getCreateUser(), lineSeparator);
    }
    if (fieldmap.contains("LastUpdateDate"))
    {
      if (ec.isNull("LastUpdateDate"))
        writeNilElement(pw, strPadding, "LastUpdateDate", lineSeparator);
      else
        writeStringElement(pw, strPadding, "LastUpdateDate", formatDateTime(ec.getLastUpdateDate()), lineSeparator);
    }
    if (fieldmap.contains("LastUpdateUser"))
    {
      if (ec.isNull("LastUpdateUser"))
        writeNilElement(pw, strPadding, "LastUpdateUser", lineSeparator);
      else
        writeStringElement(pw, strPadding, "LastUpdateUser", ec.getLastUpdateUser(), lineSeparator);
    }
    // Name, ObjectId and SequenceNumber have no isNull test and are always written from their
    // getters when requested.
    if (fieldmap.contains("Name"))
    {
      writeStringElement(pw, strPadding, "Name", ec.getName(), lineSeparator);
    }
    if (fieldmap.contains("ObjectId"))
    {
      writeObjectIdElement(pw, strPadding, "ObjectId", ec.getObjectId(), lineSeparator);
    }

    // Output order follows these blocks, so SequenceNumber is always last, regardless of how the
    // set iterates.
    if (fieldmap.contains("SequenceNumber"))
    {
      writeIntElement2(pw, strPadding, "SequenceNumber", ec.getSequenceNumber(), lineSeparator);
    }
  }

  /**
   * Must match the names tested in writeBusinessObject. A mismatch leaves a field either
   * unreported as supported or silently skipped.
   */
  private static final String fieldNames[] = { 
    "CreateDate", "CreateUser", "LastUpdateDate", "LastUpdateUser", "Name", 
    "ObjectId", "SequenceNumber" };

  @Override
  public Set<String> getSupportedFields()
    throws BusinessObjectException
  {
    // A fresh HashSet is built per call, so callers may modify it without touching fieldNames.
    Set<String> fieldmap = new HashSet<String>();
    for (int i = 0; i < fieldNames.length; ++i)
      fieldmap.add(fieldNames[i]);
    return fieldmap;
  }

  @Override
  protected String[] getIgnoredFields()
  {
    // Nothing is ignored for this type; an empty array, not null.
    return new String[0];
  }
}
