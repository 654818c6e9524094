/*
 * Writes ActivityStep business objects as XML elements by overriding hooks of the same-named
 * exporter in the objects package. The overrides supply the element name, the object id, the field
 * names this exporter can write and the field names to skip. writeBusinessObject emits each
 * requested field in a fixed order through the inherited write helpers. A second constructor also
 * takes a map from ObjectId to UDF values. Fields that are absent from the requested set produce
 * no output, and nullable fields that are unset produce nil elements.
 */
package com.pelsavia.integration.client.xml.exporter.objects2;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ActivityStep;
import com.pelsavia.integration.client.bo.object.UDFValue;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ActivityStepExporter extends com.pelsavia.integration.client.xml.exporter.objects.ActivityStepExporter
{
  public ActivityStepExporter(Session session, SpacingCache spacingCache)
  {
    super(session, spacingCache);
  }

  /**
   * Runs the two-argument constructor first, then stores the UDF map through the inherited setter,
   * so the base state exists before the map is attached.
   */
  public ActivityStepExporter(Session session, SpacingCache spacingCache, Map<ObjectId, List<UDFValue>> udfValues)
  {
    this(session, spacingCache);

    setUdfValues(udfValues);
  }

  /**
   * The cast throws ClassCastException if the object is not an ActivityStep.
   */
  @Override
  protected ObjectId getObjectId(BusinessObject bo)
    throws BusinessObjectException
  {
    return ((ActivityStep)bo).getObjectId();
  }

  @Override
  protected String getElementName()
  {
    return "ActivityStep";
  }

  /**
   * Writes only the fields named in the set, in the order of the blocks below, so output order
   * never depends on the set's iteration order. For example, fields {"Name","ActivityId"} writes
   * ActivityId and then Name. Fields guarded by isNull get a nil element when unset. ActivityId,
   * ActivityObjectId, IsBaseline, IsCompleted, Name, ObjectId, ProjectObjectId and SequenceNumber
   * are written without that guard.
   */
  @Override
  protected void writeBusinessObject(PrintStream printStream, BusinessObject bo, Set<String> fields, String strPadding)
    throws ServerException, NetworkException, BusinessObjectException
  {
    ActivityStep activityStep = (ActivityStep)bo;
    if (fields.contains("ActivityId"))
    {
      writeStringElement(printStream, strPadding, "ActivityId", activityStep.getActivityId(), lineSeparator);
    }
    if (fields.contains("ActivityName"))
    {
      if (activityStep.isNull("ActivityName")) {
        writeNilElement(printStream, strPadding, "ActivityName", lineSeparator);
      }
      else {
        writeStringElement(printStream, strPadding, "ActivityName", activityStep.getActivityName(), lineSeparator);
      }
    }if (fields.contains("ActivityObjectId")) {
      writeObjectIdElement(printStream, strPadding, "ActivityObjectId", activityStep.getActivityObjectId(), lineSeparator);
    }
    if (fields.contains("CreateDate"))
    {
      if (activityStep.isNull("CreateDate")) {
        writeNilElement(printStream, strPadding, "CreateDate", lineSeparator);
      }
      else {
        // Dates are turned into text with formatDateTime and then written as string elements.
        // LastUpdateDate is handled the same way.
        writeStringElement(printStream, strPadding, "CreateDate", formatDateTime(activityStep.getCreateDate()), lineSeparator);
      }
    }if (fields.contains("CreateUser"))
    {
      if (activityStep.isNull("CreateUser")) {
        writeNilElement(printStream, strPadding, "CreateUser", lineSeparator);
      }
      else {
        writeStringElement(printStream, strPadding, "CreateUser", activityStep.getCreateUser(), lineSeparator);
      }
    }if (fields.contains("Description"))
    {
      if (activityStep.isNull("Description")) {
        writeNilElement(printStream, strPadding, "Description", lineSeparator);
      }
      else {
        writeStringElement(printStream, strPadding, "Description", activityStep.getDescription(), lineSeparator);
      }
    }if (fields.contains("IsBaseline"))
    {
      writeBooleanElement(printStream, strPadding, "IsBaseline", activityStep.getIsBaseline(), lineSeparator);
    }
    if (fields.contains("IsCompleted"))
    {
      writeBooleanElement(printStream, strPadding, "IsCompleted", activityStep.getIsCompleted(), lineSeparator);
    }
    if (fields.contains("LastUpdateDate"))
    {
      if (activityStep.isNull("LastUpdateDate")) {
        writeNilElement(printStream, strPadding, "LastUpdateDate", lineSeparator);
      }
      else {
        writeStringElement(printStream, strPadding, "LastUpdateDate", formatDateTime(activityStep.getLastUpdateDate()), lineSeparator);
      }
    }if (fields.contains("LastUpdateUser"))
    {
      if (activityStep.isNull("LastUpdateUser")) {
        writeNilElement(printStream, strPadding, "LastUpdateUser", lineSeparator);
      }
      else {
        writeStringElement(printStream, strPadding, "LastUpdateUser", activityStep.getLastUpdateUser(), lineSeparator);
      }
    }if (fields.contains("Name"))
    {
      writeStringElement(printStream, strPadding, "Name", activityStep.getName(), lineSeparator);
    }
    if (fields.contains("ObjectId")) {
      writeObjectIdElement(printStream, strPadding, "ObjectId", activityStep.getObjectId(), lineSeparator);
    }
    if (fields.contains("PercentComplete"))
    {
      if (activityStep.isNull("PercentComplete")) {
        writeNilElement(printStream, strPadding, "PercentComplete", lineSeparator);
      }
      else {
        // Percent values go through writePercentElement rather than the double writer. Weight uses
        // the double writer, and WeightPercent uses this percent path.
        writePercentElement(printStream, strPadding, "PercentComplete", activityStep.getPercentComplete(), lineSeparator);
      }
    }if (fields.contains("ProjectId"))
    {
      if (activityStep.isNull("ProjectId")) {
        writeNilElement(printStream, strPadding, "ProjectId", lineSeparator);
      }
      else {
        writeStringElement(printStream, strPadding, "ProjectId", activityStep.getProjectId(), lineSeparator);
      }
    }if (fields.contains("ProjectObjectId")) {
      writeObjectIdElement(printStream, strPadding, "ProjectObjectId", activityStep.getProjectObjectId(), lineSeparator);
    }
    if (fields.contains("SequenceNumber"))
    {
      // SequenceNumber is written through writeIntElement2 with no null check.
      writeIntElement2(printStream, strPadding, "SequenceNumber", activityStep.getSequenceNumber(), lineSeparator);
    }
    if (fields.contains("WBSObjectId"))
    {
      if (activityStep.isNull("WBSObjectId")) {
        writeNilElement(printStream, strPadding, "WBSObjectId", lineSeparator);
      }
      else {
        writeObjectIdElement(printStream, strPadding, "WBSObjectId", activityStep.getWBSObjectId(), lineSeparator);
      }
    }
    if (fields.contains("Weight"))
    {
      if (activityStep.isNull("Weight")) {
        writeNilElement(printStream, strPadding, "Weight", lineSeparator);
      }
      else {
        writeDoubleElement(printStream, strPadding, "Weight", activityStep.getWeight(), lineSeparator);
      }
    }if (fields.contains("WeightPercent"))
    {
      if (activityStep.isNull("WeightPercent")) {
        writeNilElement(printStream, strPadding, "WeightPercent", lineSeparator);
      }
      else
        writePercentElement(printStream, strPadding, "WeightPercent", activityStep.getWeightPercent(), lineSeparator);
    }
  }

  /**
   * Lists the same names, in the same order, that writeBusinessObject tests for. To add a field,
   * add both an entry here and a matching block there.
   */
  private static final String[] fieldNames = { "ActivityId", "ActivityName", "ActivityObjectId", "CreateDate", "CreateUser", "Description", "IsBaseline", "IsCompleted", "LastUpdateDate", "LastUpdateUser", "Name", "ObjectId", "PercentComplete", "ProjectId", "ProjectObjectId", "SequenceNumber", "WBSObjectId", "Weight", "WeightPercent" };

  @Override
  public Set<String> getSupportedFields()
    throws BusinessObjectException
  {
    // Builds a new HashSet on every call, so a caller can change the returned set without touching
    // fieldNames.
    Set<String> supportedFields = new HashSet<>();
    for (int i = 0; i < fieldNames.length; i++) {
      supportedFields.add(fieldNames[i]);
    }
    return supportedFields;
  }

  /**
   * Holds the single UDF-related field name that the export skips. It is an instance field, not
   * static like fieldNames.
   */
  private final String[] udfFields = { "UDFTypesAssigned" };

  @Override
  protected String[] getIgnoredFields()
  {
    // Returns a copy made with System.arraycopy, so a caller changing the returned array cannot
    // alter udfFields. The result always has one entry, "UDFTypesAssigned".
    int count = this.udfFields.length;
    String[] fields = new String[count];
    System.arraycopy(this.udfFields, 0, fields, 0, count);

    return fields;
  }
}
