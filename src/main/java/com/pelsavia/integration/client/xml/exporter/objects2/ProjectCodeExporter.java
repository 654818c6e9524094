/*
 * Writes a ProjectCode business object as XML child elements by overriding the hooks of the
 * objects-package ProjectCodeExporter. The caller passes a set of selected field names.
 * writeBusinessObject goes through a fixed sequence of field checks and, for each selected field,
 * calls an inherited writer helper. When isNull reports a nullable field as empty, it calls the
 * nil writer instead. getSupportedFields reports the twelve names in fieldNames. getObjectId and
 * getParentObjectId read identity values from the same cast ProjectCode.
 */
package com.pelsavia.integration.client.xml.exporter.objects2;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ProjectCode;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * The superclass is named by its full package path because it has the same simple name,
 * ProjectCodeExporter, as this class.
 */
public class ProjectCodeExporter extends com.pelsavia.integration.client.xml.exporter.objects.ProjectCodeExporter
{
  /**
   * Both arguments go to the superclass unchanged, and this subclass keeps no state of its own.
   */
  public ProjectCodeExporter(Session session, SpacingCache spacingCache)
  {
    super(session, spacingCache);
  }

  @Override
  protected ObjectId getObjectId(BusinessObject businessObject)
    throws BusinessObjectException
  {
    // The cast throws ClassCastException for any other BusinessObject type, so this exporter must
    // only be given ProjectCode instances.
    ProjectCode obj = (ProjectCode)businessObject;
    return obj.getObjectId();
  }

  @Override
  protected ObjectId getParentObjectId(BusinessObject businessObject)
    throws BusinessObjectException
  {
    // The same cast rule applies here, and the parent id is read straight from the ProjectCode.
    ProjectCode obj = (ProjectCode)businessObject;
    return obj.getParentObjectId();
  }

  @Override
  protected String getElementName()
  {
    return "ProjectCode";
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
    // Elements come out in the order of the checks below, not the iteration order of
    // selectedFields. For example, {"Weight", "CodeValue"} writes CodeValue and then Weight. An
    // empty set writes nothing, and names not tested here are skipped.
    ProjectCode obj = (ProjectCode)businessObject;

    if (selectedFields.contains("CodeTypeName"))
    {
      // Nullable fields are tested with isNull before their getter, and an empty one becomes a nil
      // element. CodeTypeObjectId, CodeValue, ObjectId and SequenceNumber call their getters
      // directly once selected.
      if (obj.isNull("CodeTypeName"))
        writeNilElement(ps, strPadding, "CodeTypeName", lineSeparator);
      else
        writeStringElement(ps, strPadding, "CodeTypeName", obj.getCodeTypeName(), lineSeparator);
    }
    if (selectedFields.contains("CodeTypeObjectId"))
    {
      writeObjectIdElement(ps, strPadding, "CodeTypeObjectId", obj.getCodeTypeObjectId(), lineSeparator);
    }
    if (selectedFields.contains("CodeValue"))
    {
      writeStringElement(ps, strPadding, "CodeValue", obj.getCodeValue(), lineSeparator);
    }
    if (selectedFields.contains("CreateDate"))
    {
      // Date values are turned into text by formatDateTime and then written with the string
      // writer, not a dedicated date writer.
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
    if (selectedFields.contains("Description"))
    {
      if (obj.isNull("Description"))
        writeNilElement(ps, strPadding, "Description", lineSeparator);
      else
        writeStringElement(ps, strPadding, "Description", obj.getDescription(), lineSeparator);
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
    if (selectedFields.contains("ObjectId"))
    {
      writeObjectIdElement(ps, strPadding, "ObjectId", obj.getObjectId(), lineSeparator);
    }
    if (selectedFields.contains("ParentObjectId"))
    {
      if (obj.isNull("ParentObjectId"))
        writeNilElement(ps, strPadding, "ParentObjectId", lineSeparator);
      else
        writeObjectIdElement(ps, strPadding, "ParentObjectId", obj.getParentObjectId(), lineSeparator);
    }
    if (selectedFields.contains("SequenceNumber"))
    {
      writeIntElement2(ps, strPadding, "SequenceNumber", obj.getSequenceNumber(), lineSeparator);
    }
    if (selectedFields.contains("Weight"))
    {
      if (obj.isNull("Weight"))
        writeNilElement(ps, strPadding, "Weight", lineSeparator);
      else
        writeDoubleElement(ps, strPadding, "Weight", obj.getWeight(), lineSeparator);
    }
  }

  /**
   * Each name must match a string tested in writeBusinessObject. A name listed here but not tested
   * there would be reported as supported yet never written. The trailing comma adds no element, so
   * the array holds twelve names.
   */
  private static final String[] fieldNames = new String[]{
    "CodeTypeName", 
    "CodeTypeObjectId", 
    "CodeValue", 
    "CreateDate", 
    "CreateUser", 
    "Description", 
    "LastUpdateDate", 
    "LastUpdateUser", 
    "ObjectId", 
    "ParentObjectId", 
    "SequenceNumber", 
    "Weight", 
  };

  @Override
  public Set<String> getSupportedFields()
  throws BusinessObjectException
  {
    // A new set is built on every call, so a caller can change the returned set without touching
    // fieldNames. Duplicate names in the array would collapse into one entry.
    Set<String> hs = new HashSet<String>();
      for (int i = 0; i < fieldNames.length; i++ )
        hs.add(fieldNames[i]);
    return hs;
  }

  @Override
  protected String[] getIgnoredFields()
  {
    // A fresh zero-length array is returned on each call, so this exporter lists no ignored
    // fields.
    return new String[0];
  }
}
