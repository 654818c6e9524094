/*
 * Writes ResourceRate business objects as XML by overriding the hooks of the objects-package
 * ResourceRateExporter it extends. The constructor hands the session and spacing cache to that
 * superclass, which also provides the line separator and the string, cost, units-per-time and
 * object-id writers used here. writeBusinessObject emits the requested fields in the fixed
 * alphabetical order of fieldNames. getSupportedFields returns those 16 names, and
 * getIgnoredFields returns none.
 */
package com.pelsavia.integration.client.xml.exporter.objects2;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ResourceRate;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class ResourceRateExporter
  extends com.pelsavia.integration.client.xml.exporter.objects.ResourceRateExporter
{
  public ResourceRateExporter(Session session, SpacingCache sc)
  {
    super(session, sc);
  }

  /**
   * The unchecked cast throws ClassCastException for any object that is not a ResourceRate.
   */
  @Override
  protected ObjectId getObjectId(BusinessObject bo)
    throws BusinessObjectException
  {
    return ((ResourceRate)bo).getObjectId();
  }

  @Override
  protected String getElementName()
  {
    return "ResourceRate";
  }

  /**
   * Emits an element only for names present in the caller's set, in the order of the tests below.
   * For example, fields {ResourceName, CreateDate} gives CreateDate first, then ResourceName.
   * Unknown names are ignored, and an empty set writes nothing.
   */
  @Override
  protected void writeBusinessObject(PrintStream ps, BusinessObject bo, Set<String> fields, String strPadding)
    throws ServerException, NetworkException, BusinessObjectException
  {
    ResourceRate resourcerate = (ResourceRate)bo;
    // Each nullable field is tested with isNull, so a missing value is written as a nil element
    // rather than passed to the formatter or writer.
    if(fields.contains("CreateDate"))
    {
      if(resourcerate.isNull("CreateDate"))
        writeNilElement(ps, strPadding, "CreateDate", lineSeparator);
      else
        writeStringElement(ps, strPadding, "CreateDate", formatDateTime(resourcerate.getCreateDate()), lineSeparator);
    }
    if(fields.contains("CreateUser"))
    {
      if(resourcerate.isNull("CreateUser"))
        writeNilElement(ps, strPadding, "CreateUser", lineSeparator);
      else
        writeStringElement(ps, strPadding, "CreateUser", resourcerate.getCreateUser(), lineSeparator);
    }
    // EffectiveDate has no isNull test, so when requested its value always goes through
    // formatDateTime and writeStringElement.
    if(fields.contains("EffectiveDate"))
      writeStringElement(ps, strPadding, "EffectiveDate", formatDateTime(resourcerate.getEffectiveDate()), lineSeparator);
    if(fields.contains("LastUpdateDate"))
    {
      if(resourcerate.isNull("LastUpdateDate"))
        writeNilElement(ps, strPadding, "LastUpdateDate", lineSeparator);
      else
        writeStringElement(ps, strPadding, "LastUpdateDate", formatDateTime(resourcerate.getLastUpdateDate()), lineSeparator);
    }
    if(fields.contains("LastUpdateUser"))
    {
      if(resourcerate.isNull("LastUpdateUser"))
        writeNilElement(ps, strPadding, "LastUpdateUser", lineSeparator);
      else
        writeStringElement(ps, strPadding, "LastUpdateUser", resourcerate.getLastUpdateUser(), lineSeparator);
    }
    // MaxUnitsPerTime is the only field here that uses writeUnitsPerTimeElement.
    if(fields.contains("MaxUnitsPerTime"))
    {
      if(resourcerate.isNull("MaxUnitsPerTime"))
        writeNilElement(ps, strPadding, "MaxUnitsPerTime", lineSeparator);
      else
        writeUnitsPerTimeElement(ps, strPadding, "MaxUnitsPerTime", resourcerate.getMaxUnitsPerTime(), lineSeparator);
    }
    if(fields.contains("ObjectId"))
      writeObjectIdElement(ps, strPadding, "ObjectId", resourcerate.getObjectId(), lineSeparator);
    // The five price fields are tested one by one, so a rate with PricePerUnit3 null and the rest
    // set writes a nil PricePerUnit3 between four cost elements.
    if(fields.contains("PricePerUnit"))
    {
      if(resourcerate.isNull("PricePerUnit"))
        writeNilElement(ps, strPadding, "PricePerUnit", lineSeparator);
      else
        writeCostElement(ps, strPadding, "PricePerUnit", resourcerate.getPricePerUnit(), lineSeparator);
    }
    if(fields.contains("PricePerUnit2"))
    {
      if(resourcerate.isNull("PricePerUnit2"))
        writeNilElement(ps, strPadding, "PricePerUnit2", lineSeparator);
      else
        writeCostElement(ps, strPadding, "PricePerUnit2", resourcerate.getPricePerUnit2(), lineSeparator);
    }
    if(fields.contains("PricePerUnit3"))
    {
      if(resourcerate.isNull("PricePerUnit3"))
        writeNilElement(ps, strPadding, "PricePerUnit3", lineSeparator);
      else
        writeCostElement(ps, strPadding, "PricePerUnit3", resourcerate.getPricePerUnit3(), lineSeparator);
    }
    if(fields.contains("PricePerUnit4"))
    {
      if(resourcerate.isNull("PricePerUnit4"))
        writeNilElement(ps, strPadding, "PricePerUnit4", lineSeparator);
      else
        writeCostElement(ps, strPadding, "PricePerUnit4", resourcerate.getPricePerUnit4(), lineSeparator);
    }
    if(fields.contains("PricePerUnit5"))
    {
      if(resourcerate.isNull("PricePerUnit5"))
        writeNilElement(ps, strPadding, "PricePerUnit5", lineSeparator);
      else
        writeCostElement(ps, strPadding, "PricePerUnit5", resourcerate.getPricePerUnit5(), lineSeparator);
    }
    if(fields.contains("ResourceId"))
    {
      if(resourcerate.isNull("ResourceId"))
        writeNilElement(ps, strPadding, "ResourceId", lineSeparator);
      else
        writeStringElement(ps, strPadding, "ResourceId", resourcerate.getResourceId(), lineSeparator);
    }
    if(fields.contains("ResourceName"))
    {
      if(resourcerate.isNull("ResourceName"))
        writeNilElement(ps, strPadding, "ResourceName", lineSeparator);
      else
        writeStringElement(ps, strPadding, "ResourceName", resourcerate.getResourceName(), lineSeparator);
    }
    // ResourceObjectId is written without an isNull test, unlike ShiftPeriodObjectId below.
    if(fields.contains("ResourceObjectId"))
      writeObjectIdElement(ps, strPadding, "ResourceObjectId", resourcerate.getResourceObjectId(), lineSeparator);
    if(fields.contains("ShiftPeriodObjectId"))
    {
      if(resourcerate.isNull("ShiftPeriodObjectId"))
        writeNilElement(ps, strPadding, "ShiftPeriodObjectId", lineSeparator);
      else
        writeObjectIdElement(ps, strPadding, "ShiftPeriodObjectId", resourcerate.getShiftPeriodObjectId(), lineSeparator);
    }
  }

  /**
   * Lists 16 distinct names in the same order as the tests in writeBusinessObject;
   * getSupportedFields reads this array and nothing else.
   */
  private static final String fieldNames[] = {
    "CreateDate", "CreateUser", "EffectiveDate", "LastUpdateDate", "LastUpdateUser", "MaxUnitsPerTime", "ObjectId", "PricePerUnit", "PricePerUnit2", "PricePerUnit3", 
    "PricePerUnit4", "PricePerUnit5", "ResourceId", "ResourceName", "ResourceObjectId", "ShiftPeriodObjectId"
  };

  /**
   * Copies fieldNames into a new HashSet on each call, so changes a caller makes to the result do
   * not reach later calls.
   */
  @Override
  public Set<String> getSupportedFields()
    throws BusinessObjectException
  {
    Set<String> hs = new HashSet<String>();
    for(int i = 0; i < fieldNames.length; i++)
      hs.add(fieldNames[i]);

    return hs;
  }

  /**
   * A new empty array on each call: no ResourceRate field is excluded.
   */
  @Override
  protected String[] getIgnoredFields()
  {
    return new String[0];
  }
}
