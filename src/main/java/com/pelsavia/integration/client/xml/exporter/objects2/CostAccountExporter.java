/*
 * Writes a cost account as XML child elements, overriding the exporter of the same name in the
 * objects package. The caller passes a set of field names, and writeBusinessObject writes one
 * element for each name it knows. Elements come out in the fixed order of its if-blocks, not in
 * the set's iteration order, and unknown names produce nothing. getSupportedFields reports the ten
 * names that method handles. getObjectId and getParentObjectId return the record's identifier and
 * its parent's.
 */
package com.pelsavia.integration.client.xml.exporter.objects2;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.CostAccount;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class CostAccountExporter extends com.pelsavia.integration.client.xml.exporter.objects.CostAccountExporter
{
  public CostAccountExporter(Session session, SpacingCache spacingCache)
  {
    super(session, spacingCache);
  }

  @Override
  protected ObjectId getObjectId(BusinessObject businessobject)
    throws BusinessObjectException
  {
    // Casts without checking, so any BusinessObject that is not a CostAccount makes this throw
    // ClassCastException.
    return ((CostAccount)businessobject).getObjectId();
  }

  @Override
  protected ObjectId getParentObjectId(BusinessObject bo)
    throws BusinessObjectException
  {
    // Casts unchecked like getObjectId. writeBusinessObject treats this field as nullable and
    // writes a nil element when isNull reports it empty.
    return ((CostAccount)bo).getParentObjectId();
  }

  @Override
  protected String getElementName()
  {
    return "CostAccount";
  }

  @Override
  protected void writeBusinessObject(PrintStream pw, BusinessObject bo, Set<String> fieldmap, String strPadding)
    throws ServerException, NetworkException, BusinessObjectException
  {
    CostAccount ca = (CostAccount)bo;
    // Each nullable field follows one pattern: if the field is requested and isNull reports it
    // empty, a nil element is written instead of a value. Date values pass through formatDateTime,
    // so the element carries text.
    if (fieldmap.contains("CreateDate"))
    {
      if (ca.isNull("CreateDate"))
        writeNilElement(pw, strPadding, "CreateDate", lineSeparator);
      else
        writeStringElement(pw, strPadding, "CreateDate", formatDateTime(ca.getCreateDate()), lineSeparator);
    }
    if (fieldmap.contains("CreateUser"))
    {
      if (ca.isNull("CreateUser"))
        writeNilElement(pw, strPadding, "CreateUser", lineSeparator);
      else
        writeStringElement(pw, strPadding, "CreateUser", ca.getCreateUser(), lineSeparator);
    }
    if (fieldmap.contains("Description"))
    {
      if (ca.isNull("Description"))
        writeNilElement(pw, strPadding, "Description", lineSeparator);
      else
        writeStringElement(pw, strPadding, "Description", ca.getDescription(), lineSeparator);
    }
    // Id, Name, ObjectId and SequenceNumber are written without an isNull test, so whatever their
    // getters return goes straight to the matching write method.
    if (fieldmap.contains("Id"))
    {
      writeStringElement(pw, strPadding, "Id", ca.getId(), lineSeparator);
    }
    if (fieldmap.contains("LastUpdateDate"))
    {
      if (ca.isNull("LastUpdateDate"))
        writeNilElement(pw, strPadding, "LastUpdateDate", lineSeparator);
      else
        writeStringElement(pw, strPadding, "LastUpdateDate", formatDateTime(ca.getLastUpdateDate()), lineSeparator);
    }
    if (fieldmap.contains("LastUpdateUser"))
    {
      if (ca.isNull("LastUpdateUser"))
        writeNilElement(pw, strPadding, "LastUpdateUser", lineSeparator);
      else
        writeStringElement(pw, strPadding, "LastUpdateUser", ca.getLastUpdateUser(), lineSeparator);
    }
    if (fieldmap.contains("Name"))
    {
      writeStringElement(pw, strPadding, "Name", ca.getName(), lineSeparator);
    }
    if (fieldmap.contains("ObjectId"))
    {
      writeObjectIdElement(pw, strPadding, "ObjectId", ca.getObjectId(), lineSeparator);
    }
    if (fieldmap.contains("ParentObjectId"))
    {
      if (ca.isNull("ParentObjectId"))
        writeNilElement(pw, strPadding, "ParentObjectId", lineSeparator);
      else
        writeObjectIdElement(pw, strPadding, "ParentObjectId", ca.getParentObjectId(), lineSeparator);
    }
    // The sequence number is written through the integer writer rather than as a string element.
    if (fieldmap.contains("SequenceNumber"))
    {
      writeIntElement2(pw, strPadding, "SequenceNumber", ca.getSequenceNumber(), lineSeparator);
    }
  }

  /**
   * Must hold exactly the names tested by the if-blocks of writeBusinessObject. A name in one list
   * but not the other is either never reported as supported or never written.
   */
  private static final String fieldNames[] = { 
    "CreateDate", "CreateUser", "Description", "Id", "LastUpdateDate", 
    "LastUpdateUser", "Name", "ObjectId", "ParentObjectId", "SequenceNumber" 
  };

  @Override
  public Set<String> getSupportedFields()
    throws BusinessObjectException
  {
    // A new set is built on every call, so a caller can change the returned set without affecting
    // fieldNames.
    Set<String> fieldmap = new HashSet<String>();
    for (int i = 0; i < fieldNames.length; ++i)
      fieldmap.add(fieldNames[i]);
    return fieldmap;
  }

  @Override
  protected String[] getIgnoredFields()
  {
    // No fields are ignored for this type; an empty array is returned rather than null.
    return new String[0];
  }
}
