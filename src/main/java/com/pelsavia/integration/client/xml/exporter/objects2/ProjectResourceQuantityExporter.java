/*
 * Writes a ProjectResourceQuantity business object as XML child elements by overriding the hooks
 * of the objects-package exporter with the same simple name. writeBusinessObject tests eighteen
 * field names in a fixed order against the caller's selected set. It picks a writer by value kind:
 * boolean, string, object id, or unit quantity, with dates turned into text by formatDateTime.
 * Fields that isNull reports empty are written as nil elements. getSupportedFields returns the
 * same eighteen names held in fieldNames.
 */
package com.pelsavia.integration.client.xml.exporter.objects2;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ProjectResourceQuantity;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * The full package path separates this class from its superclass, which shares the simple name
 * ProjectResourceQuantityExporter.
 */
public class ProjectResourceQuantityExporter extends com.pelsavia.integration.client.xml.exporter.objects.ProjectResourceQuantityExporter
{
  /**
   * Session and spacing cache are passed to the superclass unchanged, and this class adds no
   * fields.
   */
  public ProjectResourceQuantityExporter(Session session, SpacingCache spacingCache)
  {
    super(session, spacingCache);
  }

  @Override
  protected ObjectId getObjectId(BusinessObject businessObject)
    throws BusinessObjectException
  {
    // The cast throws ClassCastException unless the object is a ProjectResourceQuantity.
    ProjectResourceQuantity obj = (ProjectResourceQuantity)businessObject;
    return obj.getObjectId();
  }

  @Override
  protected String getElementName()
  {
    return "ProjectResourceQuantity";
  }

  @Override
  protected void writeBusinessObject(
          PrintStream ps, 
          BusinessObject businessObject, 
          Set<String> selectedFields, 
          String strPadding)
    throws
          ServerException,
          NetworkException,
          BusinessObjectException
  {
    // Elements follow the order of the checks below, whatever order selectedFields iterates in.
    // For example, {"WeekStartDate", "Quantity", "CommittedFlag"} writes CommittedFlag, then
    // Quantity, then WeekStartDate. An empty set writes nothing.
    ProjectResourceQuantity obj = (ProjectResourceQuantity)businessObject;

    if (selectedFields.contains("CommittedFlag"))
    {
      // CommittedFlag is tested with isNull first, so an empty flag becomes a nil element instead
      // of a boolean.
      if (obj.isNull("CommittedFlag"))
        writeNilElement(ps, strPadding, "CommittedFlag", lineSeparator);
      else
        writeBooleanElement(ps, strPadding, "CommittedFlag", obj.getCommittedFlag(), lineSeparator);
    }
    if (selectedFields.contains("CreateDate"))
    {
      if (obj.isNull("CreateDate"))
        writeNilElement(ps, strPadding, "CreateDate", lineSeparator);
      else
        writeStringElement(ps, strPadding, "CreateDate", formatDateTime( obj.getCreateDate()), lineSeparator);
    }
    if (selectedFields.contains("CreateUser"))
    {
      if (obj.isNull("CreateUser"))
        writeNilElement(ps, strPadding, "CreateUser", lineSeparator);
      else
        writeStringElement(ps, strPadding, "CreateUser", obj.getCreateUser(), lineSeparator);
    }
    // Each financial period has an object id and a quantity, and each is tested and written
    // separately. Selecting only FinancialPeriod1Quantity writes the quantity without its period
    // id.
    if (selectedFields.contains("FinancialPeriod1ObjectId"))
    {
      if (obj.isNull("FinancialPeriod1ObjectId"))
        writeNilElement(ps, strPadding, "FinancialPeriod1ObjectId", lineSeparator);
      else
        writeObjectIdElement(ps, strPadding, "FinancialPeriod1ObjectId", obj.getFinancialPeriod1ObjectId(), lineSeparator);
    }
    if (selectedFields.contains("FinancialPeriod1Quantity"))
    {
      // Quantities go through writeUnitElement, not the double writer used for plain numbers
      // elsewhere.
      if (obj.isNull("FinancialPeriod1Quantity"))
        writeNilElement(ps, strPadding, "FinancialPeriod1Quantity", lineSeparator);
      else
        writeUnitElement(ps, strPadding, "FinancialPeriod1Quantity", obj.getFinancialPeriod1Quantity(), lineSeparator);
    }
    if (selectedFields.contains("FinancialPeriod2ObjectId"))
    {
      if (obj.isNull("FinancialPeriod2ObjectId"))
        writeNilElement(ps, strPadding, "FinancialPeriod2ObjectId", lineSeparator);
      else
        writeObjectIdElement(ps, strPadding, "FinancialPeriod2ObjectId", obj.getFinancialPeriod2ObjectId(), lineSeparator);
    }
    if (selectedFields.contains("FinancialPeriod2Quantity"))
    {
      if (obj.isNull("FinancialPeriod2Quantity"))
        writeNilElement(ps, strPadding, "FinancialPeriod2Quantity", lineSeparator);
      else
        writeUnitElement(ps, strPadding, "FinancialPeriod2Quantity", obj.getFinancialPeriod2Quantity(), lineSeparator);
    }
    // IsBaseline, MonthStartDate, ProjectResourceObjectId, Quantity and WeekStartDate are written
    // straight from their getters once selected, with no isNull test first.
    if (selectedFields.contains("IsBaseline"))
    {
      writeBooleanElement(ps, strPadding, "IsBaseline", obj.getIsBaseline(), lineSeparator);
    }
    if (selectedFields.contains("LastUpdateDate"))
    {
      if (obj.isNull("LastUpdateDate"))
        writeNilElement(ps, strPadding, "LastUpdateDate", lineSeparator);
      else
        writeStringElement(ps, strPadding, "LastUpdateDate", formatDateTime( obj.getLastUpdateDate()), lineSeparator);
    }
    if (selectedFields.contains("LastUpdateUser"))
    {
      if (obj.isNull("LastUpdateUser"))
        writeNilElement(ps, strPadding, "LastUpdateUser", lineSeparator);
      else
        writeStringElement(ps, strPadding, "LastUpdateUser", obj.getLastUpdateUser(), lineSeparator);
    }
    // The start date is passed through formatDateTime and written with the string writer, like the
    // create and update dates.
    if (selectedFields.contains("MonthStartDate"))
    {
      writeStringElement(ps, strPadding, "MonthStartDate", formatDateTime( obj.getMonthStartDate()), lineSeparator);
    }
    if (selectedFields.contains("ProjectObjectId"))
    {
      if (obj.isNull("ProjectObjectId"))
        writeNilElement(ps, strPadding, "ProjectObjectId", lineSeparator);
      else
        writeObjectIdElement(ps, strPadding, "ProjectObjectId", obj.getProjectObjectId(), lineSeparator);
    }
    if (selectedFields.contains("ProjectResourceObjectId"))
    {
      writeObjectIdElement(ps, strPadding, "ProjectResourceObjectId", obj.getProjectResourceObjectId(), lineSeparator);
    }
    if (selectedFields.contains("Quantity"))
    {
      writeUnitElement(ps, strPadding, "Quantity", obj.getQuantity(), lineSeparator);
    }
    if (selectedFields.contains("ResourceObjectId"))
    {
      if (obj.isNull("ResourceObjectId"))
        writeNilElement(ps, strPadding, "ResourceObjectId", lineSeparator);
      else
        writeObjectIdElement(ps, strPadding, "ResourceObjectId", obj.getResourceObjectId(), lineSeparator);
    }
    if (selectedFields.contains("RoleObjectId"))
    {
      if (obj.isNull("RoleObjectId"))
        writeNilElement(ps, strPadding, "RoleObjectId", lineSeparator);
      else
        writeObjectIdElement(ps, strPadding, "RoleObjectId", obj.getRoleObjectId(), lineSeparator);
    }
    if (selectedFields.contains("WBSObjectId"))
    {
      if (obj.isNull("WBSObjectId"))
        writeNilElement(ps, strPadding, "WBSObjectId", lineSeparator);
      else
        writeObjectIdElement(ps, strPadding, "WBSObjectId", obj.getWBSObjectId(), lineSeparator);
    }
    if (selectedFields.contains("WeekStartDate"))
    {
      writeStringElement(ps, strPadding, "WeekStartDate", formatDateTime( obj.getWeekStartDate()), lineSeparator);
    }
  }

  /**
   * Each of the eighteen names must match a string tested in writeBusinessObject, or it would be
   * reported as supported but never written. The trailing comma does not add an element.
   */
  private static final String[] fieldNames = new String[]{
    "CommittedFlag", 
    "CreateDate", 
    "CreateUser", 
    "FinancialPeriod1ObjectId", 
    "FinancialPeriod1Quantity", 
    "FinancialPeriod2ObjectId", 
    "FinancialPeriod2Quantity", 
    "IsBaseline", 
    "LastUpdateDate", 
    "LastUpdateUser", 
    "MonthStartDate", 
    "ProjectObjectId", 
    "ProjectResourceObjectId", 
    "Quantity", 
    "ResourceObjectId", 
    "RoleObjectId", 
    "WBSObjectId", 
    "WeekStartDate", 
  };

  @Override
  public Set<String> getSupportedFields()
  throws BusinessObjectException
  {
    // A new set is filled on every call, so callers can change the result without affecting
    // fieldNames or later calls.
    Set<String> hs = new HashSet<String>();
      for (int i = 0; i < fieldNames.length; i++ )
        hs.add(fieldNames[i]);
    return hs;
  }

  @Override
  protected String[] getIgnoredFields()
  {
    // A fresh empty array is returned on each call, so this exporter lists no ignored fields.
    return new String[0];
  }
}
