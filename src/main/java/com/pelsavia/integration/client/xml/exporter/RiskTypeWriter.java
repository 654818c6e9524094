/*
 * Writes the requested fields of a RiskType as XML child elements, one element per field, for the
 * exporter base class this extends. The base class gets the element name, object id and supported
 * fields through the overridden methods, then calls writeBusinessObject with the set of fields to
 * emit. Fields are always written in the fixed order of the code below, whatever order the set
 * has. A null CreateDate or LastUpdateDate becomes a nil element; other dates are formatted by
 * formatDateTime first.
 */
package com.pelsavia.integration.client.xml.exporter;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.RiskType;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/** Concrete RiskType writer for the exporter package (objects and objects2 have only abstract ones); field writing as in the xmlexporter version. */
class RiskTypeWriter extends com.pelsavia.integration.client.xml.exporter.objects.RiskTypeExporter
{

  RiskTypeWriter(Session session, SpacingCache formatter)
  {
    super(session, formatter);
  }
  
  

  /**
   * The cast means any object that is not a RiskType fails with a ClassCastException.
   */
  @Override
  protected ObjectId getObjectId(BusinessObject bo) throws BusinessObjectException
  {
    return ((RiskType)bo).getObjectId();
  }

  @Override
  protected String getElementName()
  {
    return "RiskType";
  }

  @Override
  protected void writeBusinessObject(PrintStream out, BusinessObject bo, Set<String> fields, String padding)
         throws ServerException,
                NetworkException,
                BusinessObjectException
  {
    RiskType risktype = (RiskType)bo;

    // Each field is written only when the caller's set names it, so an empty set writes no
    // elements at all.
    if ( fields.contains("CreateDate"))
    {
       // The null check comes before formatting so that a missing date is written as a nil element
       // instead of being passed to formatDateTime.
       if (risktype.isNull("CreateDate"))
          writeNilElement(out, padding, "CreateDate", lineSeparator);
       else
       writeStringElement(out, padding, "CreateDate", formatDateTime(risktype.getCreateDate()), lineSeparator);
    }

    if ( fields.contains("CreateUser"))
        writeStringElement(out, padding, "CreateUser", risktype.getCreateUser(), lineSeparator);

    if ( fields.contains("LastUpdateDate"))
    {
       if (risktype.isNull("LastUpdateDate"))
          writeNilElement(out, padding, "LastUpdateDate", lineSeparator);
       else
       writeStringElement(out, padding, "LastUpdateDate", formatDateTime(risktype.getLastUpdateDate()), lineSeparator);
    }

    if ( fields.contains("LastUpdateUser"))
        writeStringElement(out, padding, "LastUpdateUser", risktype.getLastUpdateUser(), lineSeparator);

    if ( fields.contains("Name"))
        writeStringElement(out, padding, "Name", risktype.getName(), lineSeparator);

    if ( fields.contains("ObjectId"))
        writeObjectIdElement(out, padding, "ObjectId", risktype.getObjectId(), lineSeparator);

    if ( fields.contains("SequenceNumber"))
        writeIntElement(out, padding, "SequenceNumber", risktype.getSequenceNumber(), lineSeparator);
  }

  /**
   * These names must match the branches in writeBusinessObject: a name listed here but not handled
   * there would be reported as supported yet never written.
   */
  private final static String[] fieldNames =
  {


    "CreateDate",
    "CreateUser",
    "LastUpdateDate",
    "LastUpdateUser",
    "Name",
    "ObjectId",
    "SequenceNumber",
  };



  @Override
  public Set<String> getSupportedFields()
                            throws BusinessObjectException
  {
    // A new set is built on each call, so a caller can change the returned set without touching
    // the static array.
    Set<String> supported = new HashSet<String>();
    for(int i=0; i<fieldNames.length; i++)
      supported.add(fieldNames[i]);

    return supported;
  }


  /**
   * Returns an empty array because no RiskType field is left out of the export.
   */
  @Override
  protected String[] getIgnoredFields()
  {
    return new String[] { };
  }
}
