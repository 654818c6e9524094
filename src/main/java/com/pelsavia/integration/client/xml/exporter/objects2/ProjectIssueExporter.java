/*
 * Writes one project issue as child elements, one for each requested field, extending the project
 * issue exporter in the objects package. Both constructors pass the session and spacing cache to
 * the base class. One of them also hands a map from ObjectId to lists of UDFValue to setUdfValues.
 * writeBusinessObject walks the known fields in a fixed alphabetical order and writes each only
 * when the caller's set contains it. fieldNames lists those same names for getSupportedFields,
 * while getIgnoredFields reports the UDF-related name that is kept out of that list.
 */
package com.pelsavia.integration.client.xml.exporter.objects2;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ProjectIssue;
import com.pelsavia.integration.client.bo.object.UDFValue;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ProjectIssueExporter extends com.pelsavia.integration.client.xml.exporter.objects.ProjectIssueExporter
{
  /**
   * Constructs a <code>ProjectIssueExporter</code> with the specified
   * client {@link Session} and {@link SpacingCache}.
   */
  public ProjectIssueExporter(Session session, SpacingCache sc)
  {
    super(session, sc);
  }

  /**
   * Constructs a <code>ProjectIssueExporter</code> with the specified
   * client {@link Session} and {@link SpacingCache}, and a mapping of
   * ObjectId to {@link UDFValue} object.
   */
  public ProjectIssueExporter(
    Session session,
    SpacingCache sc,
    Map<ObjectId, List<UDFValue>> hmUDFValue)
  {
    // Java requires this() to be the first statement, so the base class is fully set up before the
    // UDF map is handed over.
    this(session, sc);

    // The map is passed on exactly as given; this constructor neither copies it nor checks it for
    // null.
    setUdfValues(hmUDFValue);
  }

  @Override
  protected ObjectId getObjectId(BusinessObject bo)
    throws BusinessObjectException
  {
    // Objects that are not a ProjectIssue fail the cast with a ClassCastException.
    return ((ProjectIssue)bo).getObjectId();
  }


  @Override
  protected String getElementName()
  {
    return "ProjectIssue";
  }


  /**
   * Each block follows one pattern: skip the field if the set lacks it, write a nil element if
   * isNull reports it unset, and otherwise convert and write it. Because isNull is tested first, a
   * getter is only reached for values that are set. The block order, not the set's iteration
   * order, fixes the element order, so output for a given set is stable.
   */
  @Override
  protected void writeBusinessObject(
    PrintStream ps,
    BusinessObject bo,
    Set<String> fields,
    String strPadding)
    throws ServerException, NetworkException, BusinessObjectException
  {

    ProjectIssue projectissue = (ProjectIssue) bo;

    if (fields.contains("ActivityId")) {
      if ( projectissue.isNull( "ActivityId" ) )
        writeNilElement(ps, strPadding, "ActivityId", lineSeparator);
      else
        writeStringElement(ps, strPadding, "ActivityId", projectissue.getActivityId(), lineSeparator);
    }
    if (fields.contains("ActivityName")) {
      if ( projectissue.isNull( "ActivityName" ) )
        writeNilElement(ps, strPadding, "ActivityName", lineSeparator);
      else
        writeStringElement(ps, strPadding, "ActivityName", projectissue.getActivityName(), lineSeparator);
    }
    if (fields.contains("ActivityObjectId")) {
      if ( projectissue.isNull( "ActivityObjectId" ) )
        writeNilElement(ps, strPadding, "ActivityObjectId", lineSeparator);
      else
        writeObjectIdElement(ps, strPadding, "ActivityObjectId", projectissue.getActivityObjectId(), lineSeparator);
    }
    // ActualValue, LowerThreshold and UpperThreshold go through the double writer, and each has
    // its own nil branch.
    if (fields.contains("ActualValue")) {
      if ( projectissue.isNull( "ActualValue" ) )
        writeNilElement(ps, strPadding, "ActualValue", lineSeparator);
      else
        writeDoubleElement(ps, strPadding, "ActualValue", projectissue.getActualValue(), lineSeparator);
    }
    // Date values pass through formatDateTime before reaching the string writer, so the element
    // text is the formatted form rather than the raw value.
    if (fields.contains("CreateDate")) {
      if ( projectissue.isNull( "CreateDate" ) )
        writeNilElement(ps, strPadding, "CreateDate", lineSeparator);
      else
        writeStringElement(ps, strPadding, "CreateDate", formatDateTime(projectissue.getCreateDate()), lineSeparator);
    }
    if (fields.contains("CreateUser")) {
      if ( projectissue.isNull( "CreateUser" ) )
        writeNilElement(ps, strPadding, "CreateUser", lineSeparator);
      else
        writeStringElement(ps, strPadding, "CreateUser", projectissue.getCreateUser(), lineSeparator);
    }
    if (fields.contains("DateIdentified")) {
      if ( projectissue.isNull( "DateIdentified" ) )
        writeNilElement(ps, strPadding, "DateIdentified", lineSeparator);
      else
        writeStringElement(ps, strPadding, "DateIdentified", formatDateTime(projectissue.getDateIdentified()), lineSeparator);
    }
    // IdentifiedBy, IsBaseline and Name skip the isNull test and are always handed to their
    // writers when requested.
    if (fields.contains("IdentifiedBy")) {
      writeStringElement(ps, strPadding, "IdentifiedBy", projectissue.getIdentifiedBy(), lineSeparator);
    }
    if (fields.contains("IsBaseline")) {
      writeBooleanElement(ps, strPadding, "IsBaseline", projectissue.getIsBaseline(), lineSeparator);
    }
    if (fields.contains("LastUpdateDate")) {
      if ( projectissue.isNull( "LastUpdateDate" ) )
        writeNilElement(ps, strPadding, "LastUpdateDate", lineSeparator);
      else
        writeStringElement(ps, strPadding, "LastUpdateDate", formatDateTime(projectissue.getLastUpdateDate()), lineSeparator);
    }
    if (fields.contains("LastUpdateUser")) {
      if ( projectissue.isNull( "LastUpdateUser" ) )
        writeNilElement(ps, strPadding, "LastUpdateUser", lineSeparator);
      else
        writeStringElement(ps, strPadding, "LastUpdateUser", projectissue.getLastUpdateUser(), lineSeparator);
    }
    if (fields.contains("LowerThreshold")) {
      if ( projectissue.isNull( "LowerThreshold" ) )
        writeNilElement(ps, strPadding, "LowerThreshold", lineSeparator);
      else
        writeDoubleElement(ps, strPadding, "LowerThreshold", projectissue.getLowerThreshold(), lineSeparator);
    }
    if (fields.contains("Name")) {
      writeStringElement(ps, strPadding, "Name", projectissue.getName(), lineSeparator);
    }
    if (fields.contains("Notes")) {
      if ( projectissue.isNull( "Notes" ) )
        writeNilElement(ps, strPadding, "Notes", lineSeparator);
      else
        writeStringElement(ps, strPadding, "Notes", projectissue.getNotes(), lineSeparator);
    }
    if (fields.contains("OBSName")) {
      if ( projectissue.isNull( "OBSName" ) )
        writeNilElement(ps, strPadding, "OBSName", lineSeparator);
      else
        writeStringElement(ps, strPadding, "OBSName", projectissue.getOBSName(), lineSeparator);
    }
    // OBSObjectId and ObjectId are written without a null branch, unlike the activity, resource
    // and WBS ids around them.
    if (fields.contains("OBSObjectId")) {
      writeObjectIdElement(ps, strPadding, "OBSObjectId", projectissue.getOBSObjectId(), lineSeparator);
    }
    if (fields.contains("ObjectId")) {
      writeObjectIdElement(ps, strPadding, "ObjectId", projectissue.getObjectId(), lineSeparator);
    }
    // Priority is unwrapped with intValue() and has no isNull branch, so a requested Priority
    // always goes to the int writer.
    if (fields.contains("Priority")) {
      writeIntElement(ps, strPadding, "Priority", projectissue.getPriority().intValue(), lineSeparator);
    }
    if (fields.contains("ProjectId")) {
      if ( projectissue.isNull( "ProjectId" ) )
        writeNilElement(ps, strPadding, "ProjectId", lineSeparator);
      else
        writeStringElement(ps, strPadding, "ProjectId", projectissue.getProjectId(), lineSeparator);
    }
    if (fields.contains("ProjectName")) {
      if ( projectissue.isNull( "ProjectName" ) )
        writeNilElement(ps, strPadding, "ProjectName", lineSeparator);
      else
        writeStringElement(ps, strPadding, "ProjectName", projectissue.getProjectName(), lineSeparator);
    }
    // ProjectObjectId has no nil branch, while ProjectThresholdObjectId just below does.
    if (fields.contains("ProjectObjectId")) {
      writeObjectIdElement(ps, strPadding, "ProjectObjectId", projectissue.getProjectObjectId(), lineSeparator);
    }
    if (fields.contains("ProjectThresholdObjectId")) {
      if ( projectissue.isNull( "ProjectThresholdObjectId" ) )
        writeNilElement(ps, strPadding, "ProjectThresholdObjectId", lineSeparator);
      else
        writeObjectIdElement(ps, strPadding, "ProjectThresholdObjectId", projectissue.getProjectThresholdObjectId(), lineSeparator);
    }
    if (fields.contains("RawTextNote")) {
      if ( projectissue.isNull( "RawTextNote" ) )
        writeNilElement(ps, strPadding, "RawTextNote", lineSeparator);
      else
        writeStringElement(ps, strPadding, "RawTextNote", projectissue.getRawTextNote(), lineSeparator);
    }
    if (fields.contains("ResolutionDate")) {
      if ( projectissue.isNull( "ResolutionDate" ) )
        writeNilElement(ps, strPadding, "ResolutionDate", lineSeparator);
      else
        writeStringElement(ps, strPadding, "ResolutionDate", formatDateTime(projectissue.getResolutionDate()), lineSeparator);
    }
    if (fields.contains("ResourceId")) {
      if ( projectissue.isNull( "ResourceId" ) )
        writeNilElement(ps, strPadding, "ResourceId", lineSeparator);
      else
        writeStringElement(ps, strPadding, "ResourceId", projectissue.getResourceId(), lineSeparator);
    }
    if (fields.contains("ResourceName")) {
      if ( projectissue.isNull( "ResourceName" ) )
        writeNilElement(ps, strPadding, "ResourceName", lineSeparator);
      else
        writeStringElement(ps, strPadding, "ResourceName", projectissue.getResourceName(), lineSeparator);
    }
    if (fields.contains("ResourceObjectId")) {
      if ( projectissue.isNull( "ResourceObjectId" ) )
        writeNilElement(ps, strPadding, "ResourceObjectId", lineSeparator);
      else
        writeObjectIdElement(ps, strPadding, "ResourceObjectId", projectissue.getResourceObjectId(), lineSeparator);
    }
    // Status follows the same intValue() path as Priority, also without an isNull branch.
    if (fields.contains("Status")) {
      writeIntElement(ps, strPadding, "Status", projectissue.getStatus().intValue(), lineSeparator);
    }
    if (fields.contains("ThresholdParameterObjectId")) {
      if ( projectissue.isNull( "ThresholdParameterObjectId" ) )
        writeNilElement(ps, strPadding, "ThresholdParameterObjectId", lineSeparator);
      else
        writeObjectIdElement(ps, strPadding, "ThresholdParameterObjectId", projectissue.getThresholdParameterObjectId(), lineSeparator);
    }
    if (fields.contains("UpperThreshold")) {
      if ( projectissue.isNull( "UpperThreshold" ) )
        writeNilElement(ps, strPadding, "UpperThreshold", lineSeparator);
      else
        writeDoubleElement(ps, strPadding, "UpperThreshold", projectissue.getUpperThreshold(), lineSeparator);
    }
    if (fields.contains("WBSCode")) {
      if ( projectissue.isNull( "WBSCode" ) )
        writeNilElement(ps, strPadding, "WBSCode", lineSeparator);
      else
        writeStringElement(ps, strPadding, "WBSCode", projectissue.getWBSCode(), lineSeparator);
    }
    if (fields.contains("WBSName")) {
      if ( projectissue.isNull( "WBSName" ) )
        writeNilElement(ps, strPadding, "WBSName", lineSeparator);
      else
        writeStringElement(ps, strPadding, "WBSName", projectissue.getWBSName(), lineSeparator);
    }
    if (fields.contains("WBSObjectId")) {
      if ( projectissue.isNull( "WBSObjectId" ) )
        writeNilElement(ps, strPadding, "WBSObjectId", lineSeparator);
      else
        writeObjectIdElement(ps, strPadding, "WBSObjectId", projectissue.getWBSObjectId(), lineSeparator);
    }
  }

  /**
   * Each of these 33 names is tested in writeBusinessObject and each tested literal appears here.
   * Editing one side without the other leaves a field either advertised but never written, or
   * written but never advertised.
   */
  private static final String [] fieldNames =
  {
    "ActivityId",
    "ActivityName",
    "ActivityObjectId",
    "ActualValue",
    "CreateDate",
    "CreateUser",
    "DateIdentified",
    "IdentifiedBy",
    "IsBaseline",
    "LastUpdateDate",
    "LastUpdateUser",
    "LowerThreshold",
    "Name",
    "Notes",
    "OBSName",
    "OBSObjectId",
    "ObjectId",
    "Priority",
    "ProjectId",
    "ProjectName",
    "ProjectObjectId",
    "ProjectThresholdObjectId",
    "RawTextNote",
    "ResolutionDate",
    "ResourceId",
    "ResourceName",
    "ResourceObjectId",
    "Status",
    "ThresholdParameterObjectId",
    "UpperThreshold",
    "WBSCode",
    "WBSName",
    "WBSObjectId"
  };

  @Override
  public Set<String> getSupportedFields() throws BusinessObjectException
  {
    // A new HashSet is built per call; it holds the 33 names but none of the array's order.
    Set<String> hs = new HashSet<String>();

    for (int i = 0 ; i < fieldNames.length ; i++ )
      hs.add(fieldNames[i]);

    return hs;
  }

  /**
   * Unlike fieldNames, this is an instance field. Its one name is absent from fieldNames, so
   * getSupportedFields never reports it.
   */
  private final String [] udfFieldNames =
  {
    "UDFTypesAssigned"
  };

  @Override
  protected String[] getIgnoredFields()
  {
    // The array is copied so callers get their own array and cannot change udfFieldNames through
    // it. With one entry, the result is a one-element array holding "UDFTypesAssigned".
    int iNumFields = udfFieldNames.length;

    String[] fields = new String[iNumFields];
    System.arraycopy( udfFieldNames, 0, fields, 0, iNumFields );

    return fields;
  }
}
