/*
 * Writes ActivityCode business objects as XML by filling in the hooks of the objects-package
 * ActivityCodeExporter it extends. The session and spacing cache go straight to the superclass,
 * and the line separator and element-writing helpers used here are inherited from it.
 * writeBusinessObject emits one child element per requested field, in the alphabetical order that
 * fieldNames also follows. getSupportedFields exposes that same list, and getIgnoredFields
 * excludes nothing.
 */
package com.pelsavia.integration.client.xml.exporter.objects2;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ActivityCode;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class ActivityCodeExporter
  extends com.pelsavia.integration.client.xml.exporter.objects.ActivityCodeExporter
{
  public ActivityCodeExporter(Session session, SpacingCache sc)
  {
    super(session, sc);
  }

  /**
   * The cast is unchecked, so any object that is not an ActivityCode throws ClassCastException
   * here; getParentObjectId below follows the same rule.
   */
  @Override
  protected ObjectId getObjectId(BusinessObject bo)
    throws BusinessObjectException
  {
    return ((ActivityCode)bo).getObjectId();
  }

  @Override
  protected ObjectId getParentObjectId(BusinessObject bo)
    throws BusinessObjectException
  {
    return ((ActivityCode)bo).getParentObjectId();
  }

  @Override
  protected String getElementName()
  {
    return "ActivityCode";
  }

  /**
   * Writes only names that are both in the caller's set and tested below; other names are skipped
   * without error. Output order follows these tests, not the set's order. For example, fields
   * {ObjectId, Description} with a null Description gives a nil Description element first, then
   * ObjectId. Exceptions from the getters and writers pass to the caller unhandled.
   */
  @Override
  protected void writeBusinessObject(PrintStream ps, BusinessObject bo, Set<String> fields, String strPadding)
    throws ServerException, NetworkException, BusinessObjectException
  {
    ActivityCode activitycode = (ActivityCode)bo;
    // Optional fields ask isNull first, so a missing value becomes a nil element instead of
    // reaching the typed writer.
    if(fields.contains("CodeTypeName"))
    {
      if(activitycode.isNull("CodeTypeName"))
        writeNilElement(ps, strPadding, "CodeTypeName", lineSeparator);
      else
        writeStringElement(ps, strPadding, "CodeTypeName", activitycode.getCodeTypeName(), lineSeparator);
    }
    // CodeTypeObjectId, CodeTypeScope, CodeValue, ObjectId and SequenceNumber have no isNull test
    // and go straight to their writers whenever requested.
    if(fields.contains("CodeTypeObjectId"))
      writeObjectIdElement(ps, strPadding, "CodeTypeObjectId", activitycode.getCodeTypeObjectId(), lineSeparator);
    // intValue() turns the scope object returned by the getter into the int that writeIntElement
    // takes.
    if(fields.contains("CodeTypeScope"))
      writeIntElement(ps, strPadding, "CodeTypeScope", activitycode.getCodeTypeScope().intValue(), lineSeparator);
    if(fields.contains("CodeValue"))
      writeStringElement(ps, strPadding, "CodeValue", activitycode.getCodeValue(), lineSeparator);
    // Date fields pass through formatDateTime and are then written with writeStringElement, so
    // they leave as text.
    if(fields.contains("CreateDate"))
    {
      if(activitycode.isNull("CreateDate"))
        writeNilElement(ps, strPadding, "CreateDate", lineSeparator);
      else
        writeStringElement(ps, strPadding, "CreateDate", formatDateTime(activitycode.getCreateDate()), lineSeparator);
    }
    if(fields.contains("CreateUser"))
    {
      if(activitycode.isNull("CreateUser"))
        writeNilElement(ps, strPadding, "CreateUser", lineSeparator);
      else
        writeStringElement(ps, strPadding, "CreateUser", activitycode.getCreateUser(), lineSeparator);
    }
    if(fields.contains("Description"))
    {
      if(activitycode.isNull("Description"))
        writeNilElement(ps, strPadding, "Description", lineSeparator);
      else
        writeStringElement(ps, strPadding, "Description", activitycode.getDescription(), lineSeparator);
    }
    if(fields.contains("LastUpdateDate"))
    {
      if(activitycode.isNull("LastUpdateDate"))
        writeNilElement(ps, strPadding, "LastUpdateDate", lineSeparator);
      else
        writeStringElement(ps, strPadding, "LastUpdateDate", formatDateTime(activitycode.getLastUpdateDate()), lineSeparator);
    }
    if(fields.contains("LastUpdateUser"))
    {
      if(activitycode.isNull("LastUpdateUser"))
        writeNilElement(ps, strPadding, "LastUpdateUser", lineSeparator);
      else
        writeStringElement(ps, strPadding, "LastUpdateUser", activitycode.getLastUpdateUser(), lineSeparator);
    }
    if(fields.contains("ObjectId"))
      writeObjectIdElement(ps, strPadding, "ObjectId", activitycode.getObjectId(), lineSeparator);
    if(fields.contains("ParentObjectId"))
    {
      if(activitycode.isNull("ParentObjectId"))
        writeNilElement(ps, strPadding, "ParentObjectId", lineSeparator);
      else
        writeObjectIdElement(ps, strPadding, "ParentObjectId", activitycode.getParentObjectId(), lineSeparator);
    }
    if(fields.contains("ProjectObjectId"))
    {
      if(activitycode.isNull("ProjectObjectId"))
        writeNilElement(ps, strPadding, "ProjectObjectId", lineSeparator);
      else
        writeObjectIdElement(ps, strPadding, "ProjectObjectId", activitycode.getProjectObjectId(), lineSeparator);
    }
    if(fields.contains("SequenceNumber"))
      writeIntElement(ps, strPadding, "SequenceNumber", activitycode.getSequenceNumber(), lineSeparator);
  }

  /**
   * Holds 13 distinct names in the same order as the tests in writeBusinessObject; a field added
   * there must also be added here to be reported as supported.
   */
  private static final String fieldNames[] = {
    "CodeTypeName", "CodeTypeObjectId", "CodeTypeScope", "CodeValue", "CreateDate", "CreateUser", "Description", "LastUpdateDate", "LastUpdateUser", "ObjectId", 
    "ParentObjectId", "ProjectObjectId", "SequenceNumber"
  };

  /**
   * Builds a new HashSet on every call, so a caller that changes the returned set leaves
   * fieldNames untouched.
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
   * Returns a new empty array each time, so this exporter excludes no field.
   */
  @Override
  protected String[] getIgnoredFields()
  {
    return new String[0];
  }
}
