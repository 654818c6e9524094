/*
 * Writes one ShiftPeriod business object as XML child elements, extending the SessionExporter base
 * from the objects package. Unlike its neighbours, every one of its six fields is guarded by
 * isNull, including ObjectId and StartHour, so an unset value yields a nil element. It also offers
 * getFieldNames, which returns a copy of the field list, alongside the set returned by
 * getSupportedFields.
 */
package com.pelsavia.integration.client.xml.exporter.objects2;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ShiftPeriod;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class ShiftPeriodExporter extends com.pelsavia.integration.client.xml.exporter.objects.SessionExporter
{

  public ShiftPeriodExporter(Session session, SpacingCache spacingCache)
  {
    super(session, spacingCache);
  }

  /**
   * getObjectId6 reads the identity by casting to ShiftPeriod; a business object of another type
   * raises a ClassCastException.
   */
  @Override
  protected ObjectId getObjectId6(BusinessObject bo)
    throws BusinessObjectException
  {
    return ((ShiftPeriod)bo).getObjectId();
  }

  /**
   * Tag written around each shift period's fields.
   */
  @Override
  protected String getElementName()
  {
    return "ShiftPeriod";
  }

  /**
   * Writes only requested fields, in the order of these blocks; an empty set writes nothing, and
   * names outside the six below are skipped.
   */
  @Override
  protected void writeBusinessObject(PrintStream out, BusinessObject bo,
      Set<String> requestedFields, String strPadding)
    throws ServerException, NetworkException, BusinessObjectException
  {
    ShiftPeriod shiftperiod = (ShiftPeriod)bo;

    if (requestedFields.contains("CreateDate"))
    {
      if (shiftperiod.isNull("CreateDate"))
        writeNilElement(out, strPadding, "CreateDate", lineSeparator);
      else
        writeStringElement(out, strPadding, "CreateDate", formatDateTime(
            shiftperiod.getCreateDate()),
            lineSeparator);
    }

    if (requestedFields.contains("CreateUser"))
    {
      if (shiftperiod.isNull("CreateUser"))
        writeNilElement(out, strPadding, "CreateUser", lineSeparator);
      else
        writeStringElement(out, strPadding, "CreateUser", shiftperiod
            .getCreateUser(),
            lineSeparator);
    }

    if (requestedFields.contains("LastUpdateDate"))
    {
      if (shiftperiod.isNull("LastUpdateDate"))
        writeNilElement(out, strPadding, "LastUpdateDate", lineSeparator);
      else
        writeStringElement(out, strPadding, "LastUpdateDate", formatDateTime(
            shiftperiod.getLastUpdateDate()),
            lineSeparator);
    }

    if (requestedFields.contains("LastUpdateUser"))
    {
      if (shiftperiod.isNull("LastUpdateUser"))
        writeNilElement(out, strPadding, "LastUpdateUser", lineSeparator);
      else
        writeStringElement(out, strPadding, "LastUpdateUser", shiftperiod
            .getLastUpdateUser(),
            lineSeparator);
    }

    // Even the identity may be written as a nil element when isNull reports it unset.
    if (requestedFields.contains("ObjectId"))
    {
      if (shiftperiod.isNull("ObjectId"))
        writeNilElement(out, strPadding, "ObjectId", lineSeparator);
      else
        writeObjectIdElement(out, strPadding, "ObjectId", shiftperiod
            .getObjectId(), lineSeparator);
    }

    // StartHour is passed unconverted to writeIntElement2 when present; an unset hour becomes a
    // nil element rather than a number.
    if (requestedFields.contains("StartHour"))
    {
      if (shiftperiod.isNull("StartHour"))
        writeNilElement(out, strPadding, "StartHour", lineSeparator);
      else
        writeIntElement2(out, strPadding, "StartHour", shiftperiod
            .getStartHour(), lineSeparator);
    }

  }

  /**
   * Six names shared by getFieldNames and getSupportedFields; they must match the branches in
   * writeBusinessObject.
   */
  private static final String[] fieldNames = new String[] { 
	"CreateDate", "CreateUser", "LastUpdateDate", "LastUpdateUser", "ObjectId", "StartHour"
    };

  /**
   * Copies the static array with System.arraycopy, so a caller that overwrites entries in the
   * six-element result cannot change fieldNames.
   */
  public String[] getFieldNames()
  {
    int iNumFields = fieldNames.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(fieldNames, 0, fields, 0, iNumFields);
    return fields;
  }

  /**
   * Builds a new HashSet per call from the same six names that getFieldNames returns in array
   * form.
   */
  @Override
  public Set<String> getSupportedFields()
    throws BusinessObjectException
  {
    Set<String> hs = new HashSet<String>();
    for( int i = 0; i < fieldNames.length; i++)
      hs.add(fieldNames[i]);
    return hs;
  }

  /**
   * Empty array each call: no ShiftPeriod field is reported as ignored.
   */
  @Override
  protected String[] getIgnoredFields()
  {
    return new String[0];
  }
}
