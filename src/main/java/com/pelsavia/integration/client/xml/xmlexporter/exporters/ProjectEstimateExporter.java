/*
 * Writes a ProjectEstimate business object as XML elements, one for each requested field, using
 * the helpers and lineSeparator inherited from its superclass exporter. writeBody casts the object
 * and then walks a fixed alphabetical sequence of field checks. getSupportedFields exposes the
 * same 28 names from fieldNames, and getIgnoredFields reports none. Most numeric, date and
 * reference fields are tested with isNull and written as nil when empty. Text fields, booleans,
 * ObjectId, the project references and the two fields read through getDescription() are passed
 * straight from their getters.
 */
package com.pelsavia.integration.client.xml.xmlexporter.exporters;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ProjectEstimate;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

/**
 * The superclass shares this simple name, so it is referenced by its full package name.
 */
public class ProjectEstimateExporter extends com.pelsavia.integration.client.xml.xmlexporter.objects.ProjectEstimateExporter
{

  public ProjectEstimateExporter(Session session, XMLFormatter formatter)
  {
    super(session, formatter);
  }

  @Override
  protected String getTagName()
  {
    return "ProjectEstimate";
  }

  @Override
  protected void writeBody(PrintStream out, BusinessObject bo, Set<String> filteredFields, String strPadding) throws ServerException, NetworkException, BusinessObjectException
  {
    // The cast throws ClassCastException for any object that is not a ProjectEstimate.
    ProjectEstimate projectEstimate = (ProjectEstimate) bo;

    // AdjustedUnits and Units go through writeUnitElement rather than the double writer. Both are
    // tested with isNull first, so an empty value leads to writeNilElement instead of a call to
    // the getter.
    if (filteredFields.contains("AdjustedUnits"))
    {
      if (projectEstimate.isNull("AdjustedUnits"))
        writeNilElement(out, strPadding, "AdjustedUnits", lineSeparator);
      else
        writeUnitElement(out, strPadding, "AdjustedUnits", projectEstimate.getAdjustedUnits(), lineSeparator);
    }
    if (filteredFields.contains("AdjustmentFactor"))
    {
      if (projectEstimate.isNull("AdjustmentFactor"))
        writeNilElement(out, strPadding, "AdjustmentFactor", lineSeparator);
      else
        writeDoubleElement(out, strPadding, "AdjustmentFactor", projectEstimate.getAdjustmentFactor(), lineSeparator);
    }
    // Applied and IsBaseline are booleans with no nil branch, so the getter is called whenever the
    // name is requested.
    if (filteredFields.contains("Applied"))
      writeBooleanElement(out, strPadding, "Applied", projectEstimate.getApplied(), lineSeparator);
    if (filteredFields.contains("AverageProductivity"))
    {
      if (projectEstimate.isNull("AverageProductivity"))
        writeNilElement(out, strPadding, "AverageProductivity", lineSeparator);
      else
        writeDoubleElement(out, strPadding, "AverageProductivity", projectEstimate.getAverageProductivity(), lineSeparator);
    }
    // Output order is set by the sequence of these blocks: requesting {"Units", "Date", "Name"}
    // writes Date, then Name, then Units, whatever order the set iterates in.
    if (filteredFields.contains("CreateDate"))
    {
      if (projectEstimate.isNull("CreateDate"))
        writeNilElement(out, strPadding, "CreateDate", lineSeparator);
      else
        writeStringElement(out, strPadding, "CreateDate", formatDate(projectEstimate.getCreateDate()), lineSeparator);
    }
    if (filteredFields.contains("CreateUser"))
      writeStringElement(out, strPadding, "CreateUser", projectEstimate.getCreateUser(), lineSeparator);
    if (filteredFields.contains("Date"))
    {
      if (projectEstimate.isNull("Date"))
        writeNilElement(out, strPadding, "Date", lineSeparator);
      else
        writeStringElement(out, strPadding, "Date", formatDate(projectEstimate.getDate()), lineSeparator);
    }
    // FunctionPointCount, TotalActivities and UnadjustedFunctionPointCount are ints guarded by
    // isNull, so an empty count goes to writeNilElement rather than being written as a number.
    if (filteredFields.contains("FunctionPointCount"))
    {
      if (projectEstimate.isNull("FunctionPointCount"))
        writeNilElement(out, strPadding, "FunctionPointCount", lineSeparator);
      else
        writeIntElement(out, strPadding, "FunctionPointCount", projectEstimate.getFunctionPointCount(), lineSeparator);
    }
    if (filteredFields.contains("IsBaseline"))
      writeBooleanElement(out, strPadding, "IsBaseline", projectEstimate.getIsBaseline(), lineSeparator);
    if (filteredFields.contains("LastUpdateDate"))
    {
      if (projectEstimate.isNull("LastUpdateDate"))
        writeNilElement(out, strPadding, "LastUpdateDate", lineSeparator);
      else
        writeStringElement(out, strPadding, "LastUpdateDate", formatDate(projectEstimate.getLastUpdateDate()), lineSeparator);
    }
    if (filteredFields.contains("LastUpdateUser"))
      writeStringElement(out, strPadding, "LastUpdateUser", projectEstimate.getLastUpdateUser(), lineSeparator);
    // Method has no isNull test. The text returned by getMethod().getDescription() is what
    // writeOptionalElement receives.
    if (filteredFields.contains("Method"))
      writeOptionalElement(out, strPadding, "Method", projectEstimate.getMethod().getDescription(), lineSeparator);
    if (filteredFields.contains("Name"))
      writeStringElement(out, strPadding, "Name", projectEstimate.getName(), lineSeparator);
    if (filteredFields.contains("Notes"))
      writeStringElement(out, strPadding, "Notes", projectEstimate.getNotes(), lineSeparator);
    if (filteredFields.contains("ObjectId"))
      writeObjectIdElement(out, strPadding, "ObjectId", projectEstimate.getObjectId(), lineSeparator);
    // ProjectId and ProjectObjectId are written unguarded, while ResourceObjectId and WBSObjectId
    // below get a nil branch.
    if (filteredFields.contains("ProjectId"))
      writeStringElement(out, strPadding, "ProjectId", projectEstimate.getProjectId(), lineSeparator);
    if (filteredFields.contains("ProjectObjectId"))
      writeObjectIdElement(out, strPadding, "ProjectObjectId", projectEstimate.getProjectObjectId(), lineSeparator);
    if (filteredFields.contains("ResourceId"))
      writeStringElement(out, strPadding, "ResourceId", projectEstimate.getResourceId(), lineSeparator);
    if (filteredFields.contains("ResourceName"))
      writeStringElement(out, strPadding, "ResourceName", projectEstimate.getResourceName(), lineSeparator);
    if (filteredFields.contains("ResourceObjectId"))
    {
      if (projectEstimate.isNull("ResourceObjectId"))
        writeNilElement(out, strPadding, "ResourceObjectId", lineSeparator);
      else
        writeObjectIdElement(out, strPadding, "ResourceObjectId", projectEstimate.getResourceObjectId(), lineSeparator);
    }
    // ResourceType follows the same getDescription() path as Method.
    if (filteredFields.contains("ResourceType"))
      writeOptionalElement(out, strPadding, "ResourceType", projectEstimate.getResourceType().getDescription(), lineSeparator);
    if (filteredFields.contains("TotalActivities"))
    {
      if (projectEstimate.isNull("TotalActivities"))
        writeNilElement(out, strPadding, "TotalActivities", lineSeparator);
      else
        writeIntElement(out, strPadding, "TotalActivities", projectEstimate.getTotalActivities(), lineSeparator);
    }
    // TotalDegreeOfInfluence is a double and, like AdjustmentFactor and AverageProductivity,
    // reaches writeDoubleElement only when isNull reports a value.
    if (filteredFields.contains("TotalDegreeOfInfluence"))
    {
      if (projectEstimate.isNull("TotalDegreeOfInfluence"))
        writeNilElement(out, strPadding, "TotalDegreeOfInfluence", lineSeparator);
      else
        writeDoubleElement(out, strPadding, "TotalDegreeOfInfluence", projectEstimate.getTotalDegreeOfInfluence(), lineSeparator);
    }
    if (filteredFields.contains("UnadjustedFunctionPointCount"))
    {
      if (projectEstimate.isNull("UnadjustedFunctionPointCount"))
        writeNilElement(out, strPadding, "UnadjustedFunctionPointCount", lineSeparator);
      else
        writeIntElement(out, strPadding, "UnadjustedFunctionPointCount", projectEstimate.getUnadjustedFunctionPointCount(), lineSeparator);
    }
    if (filteredFields.contains("Units"))
    {
      if (projectEstimate.isNull("Units"))
        writeNilElement(out, strPadding, "Units", lineSeparator);
      else
        writeUnitElement(out, strPadding, "Units", projectEstimate.getUnits(), lineSeparator);
    }
    if (filteredFields.contains("WBSCode"))
      writeStringElement(out, strPadding, "WBSCode", projectEstimate.getWBSCode(), lineSeparator);
    if (filteredFields.contains("WBSName"))
      writeStringElement(out, strPadding, "WBSName", projectEstimate.getWBSName(), lineSeparator);
    // WBSObjectId is the last block, matching the last entry in fieldNames.
    if (filteredFields.contains("WBSObjectId"))
    {
      if (projectEstimate.isNull("WBSObjectId"))
        writeNilElement(out, strPadding, "WBSObjectId", lineSeparator);
      else
        writeObjectIdElement(out, strPadding, "WBSObjectId", projectEstimate.getWBSObjectId(), lineSeparator);
    }

  }

  /**
   * 28 names, one per block in writeBody and in the same order. Adding a field means adding both
   * an entry here and a block there, using the same literal for the filter test, for isNull and
   * for the element name.
   */
  private static final String[] fieldNames =
  {
      "AdjustedUnits",
      "AdjustmentFactor",
      "Applied",
      "AverageProductivity",
      "CreateDate",
      "CreateUser",
      "Date",
      "FunctionPointCount",
      "IsBaseline",
      "LastUpdateDate",
      "LastUpdateUser",
      "Method",
      "Name",
      "Notes",
      "ObjectId",
      "ProjectId",
      "ProjectObjectId",
      "ResourceId",
      "ResourceName",
      "ResourceObjectId",
      "ResourceType",
      "TotalActivities",
      "TotalDegreeOfInfluence",
      "UnadjustedFunctionPointCount",
      "Units",
      "WBSCode",
      "WBSName",
      "WBSObjectId"
  };

  @Override
  public Set<String> getSupportedFields() throws BusinessObjectException
  {
    // Copies fieldNames into a new HashSet on each call. The result has 28 entries and can be
    // changed by the caller without affecting later calls.
    Set<String> names = new HashSet<String>();
    for (int i = 0; i < fieldNames.length; i++)
      names.add(fieldNames[i]);
    return names;
  }

  @Override
  protected String[] getIgnoredFields()
  {
    // Always an empty array, so no field of this type is excluded through this hook.
    String[] stringArray = { };
    return stringArray;
  }

}
