/*
 * Writes a ResourceCode business object as elements on a PrintStream, limited to the requested
 * field names and ordered by the fixed sequence of its 11 blocks, which match the 11 entries of
 * fieldNames one to one. Besides the object's own id it also reports the value of
 * getParentObjectId through a dedicated override, and ParentObjectId is one of the nullable fields
 * written as a nil element when unset. getSupportedFields lists every exportable name and
 * getIgnoredFields lists none.
 */
package com.pelsavia.integration.client.xml.exporter.objects2;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ResourceCode;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class ResourceCodeExporter extends com.pelsavia.integration.client.xml.exporter.objects.ResourceCodeExporter
{
  public ResourceCodeExporter(Session session, SpacingCache spacingCache)
  {
    super(session, spacingCache);
  }

  /**
   * businessobject must be a ResourceCode; any other type fails the cast with a
   * ClassCastException.
   */
  @Override
  protected ObjectId getObjectId(BusinessObject businessobject)
    throws BusinessObjectException
  {
    return ((ResourceCode)businessobject).getObjectId();
  }

  /**
   * Reads ParentObjectId through the same cast; writeBusinessObject guards this field with isNull,
   * so callers should expect it can be unset.
   */
  @Override
  protected ObjectId getParentObjectId(BusinessObject businessobject)
    throws BusinessObjectException
  {
    return ((ResourceCode)businessobject).getParentObjectId();
  }

  @Override
  protected String getElementName()
  {
    return "ResourceCode";
  }

  @Override
  protected void writeBusinessObject(PrintStream pw, BusinessObject bo, Set<String> fieldmap, String strPadding)
    throws ServerException, NetworkException, BusinessObjectException
  {
    ResourceCode resourcecode = (ResourceCode)bo;
    // Elements follow the order of these blocks, not of fieldmap: for {"SequenceNumber",
    // "CodeValue"} CodeValue is written first; names with no block are skipped.
    if (fieldmap.contains("CodeTypeName"))
    {
      if (resourcecode.isNull("CodeTypeName"))
        writeNilElement(pw, strPadding, "CodeTypeName", lineSeparator);
      else
        writeStringElement(pw, strPadding, "CodeTypeName", resourcecode.getCodeTypeName(), lineSeparator);
    }
    // CodeTypeObjectId, CodeValue, ObjectId and SequenceNumber have no isNull branch, so once
    // requested they are always written from their getters.
    if (fieldmap.contains("CodeTypeObjectId"))
    {
      writeObjectIdElement(pw, strPadding, "CodeTypeObjectId", resourcecode.getCodeTypeObjectId(), lineSeparator);
    }
    if (fieldmap.contains("CodeValue"))
    {
      writeStringElement(pw, strPadding, "CodeValue", resourcecode.getCodeValue(), lineSeparator);
    }
    if (fieldmap.contains("CreateDate"))
    {
      if (resourcecode.isNull("CreateDate"))
        writeNilElement(pw, strPadding, "CreateDate", lineSeparator);
      else
        writeStringElement(pw, strPadding, "CreateDate", formatDateTime(resourcecode.getCreateDate()), lineSeparator);
    }
    if (fieldmap.contains("CreateUser"))
    {
      if (resourcecode.isNull("CreateUser"))
        writeNilElement(pw, strPadding, "CreateUser", lineSeparator);
      else
        writeStringElement(pw, strPadding, "CreateUser", resourcecode.getCreateUser(), lineSeparator);
    }
    if (fieldmap.contains("Description"))
    {
      if (resourcecode.isNull("Description"))
        writeNilElement(pw, strPadding, "Description", lineSeparator);
      else
        writeStringElement(pw, strPadding, "Description", resourcecode.getDescription(), lineSeparator);
    }
    if (fieldmap.contains("LastUpdateDate"))
    {
      if (resourcecode.isNull("LastUpdateDate"))
        writeNilElement(pw, strPadding, "LastUpdateDate", lineSeparator);
      else
        writeStringElement(pw, strPadding, "LastUpdateDate", formatDateTime(resourcecode.getLastUpdateDate()), lineSeparator);
    }
    if (fieldmap.contains("LastUpdateUser"))
    {
      if (resourcecode.isNull("LastUpdateUser"))
        writeNilElement(pw, strPadding, "LastUpdateUser", lineSeparator);
      else
        writeStringElement(pw, strPadding, "LastUpdateUser", resourcecode.getLastUpdateUser(), lineSeparator);
    }
    if (fieldmap.contains("ObjectId"))
    {
      writeObjectIdElement(pw, strPadding, "ObjectId", resourcecode.getObjectId(), lineSeparator);
    }
    // When ParentObjectId is null a nil element is written and getParentObjectId is not called.
    if (fieldmap.contains("ParentObjectId"))
    {
      if (resourcecode.isNull("ParentObjectId"))
        writeNilElement(pw, strPadding, "ParentObjectId", lineSeparator);
      else
        writeObjectIdElement(pw, strPadding, "ParentObjectId", resourcecode.getParentObjectId(), lineSeparator);
    }
    if (fieldmap.contains("SequenceNumber"))
    {
      writeIntElement2(pw, strPadding, "SequenceNumber", resourcecode.getSequenceNumber(), lineSeparator);
    }
  }

  /**
   * Kept in the same order as the blocks above; a new name needs both an entry here and a block
   * there, or it is reported as supported but never written.
   */
  private static final String fieldNames[] = { 
    "CodeTypeName", "CodeTypeObjectId", "CodeValue", "CreateDate", "CreateUser", 
    "Description", "LastUpdateDate", "LastUpdateUser", "ObjectId", "ParentObjectId", 
    "SequenceNumber" };

  @Override
  public Set<String> getSupportedFields()
    throws BusinessObjectException
  {
    // A new set on each call, so changes by a caller never reach fieldNames; with the 11 names
    // here it always has size 11.
    Set<String> fieldmap = new HashSet<String>();

    for (int i = 0; i < fieldNames.length; ++i)
      fieldmap.add(fieldNames[i]);

    return fieldmap;
  }

  @Override
  protected String[] getIgnoredFields()
  {
    // A new empty array on each call: every exported field is read from the object itself.
    return new String[0];
  }
}
