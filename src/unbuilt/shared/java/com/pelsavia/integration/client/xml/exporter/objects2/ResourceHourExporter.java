/*
 * Writes one resource hour record as child elements, one for each requested field, on top of
 * BaseObjectExporter. The constructor hands the session and spacing cache to the base class, while
 * getObjectId6 and getElementName supply the record's id and element name. writeBusinessObject
 * walks its known fields in a fixed alphabetical order and writes each only when the caller's set
 * contains it. fieldNames backs two methods: getSupportedFields returns the names as an unordered
 * set, and copyFieldNames returns them as an ordered array.
 */
package com.pelsavia.integration.client.xml.exporter.objects2;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ResourceHour;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class ResourceHourExporter extends com.pelsavia.integration.client.xml.exporter.objects.BaseObjectExporter
{
  /**
   * Constructs a <code>ResourceHourExporter</code> with the specified
   * {@link Session} and {@link SpacingCache}.
   */
  public ResourceHourExporter(Session session, SpacingCache sc)
  {
    super(session, sc);
  }


  /**
   * The cast fails with a ClassCastException for anything other than a ResourceHour.
   */
  @Override
  protected ObjectId getObjectId6(BusinessObject bo)
    throws BusinessObjectException
  {
    return ((ResourceHour)bo).getObjectId();
  }


  @Override
  protected String getElementName()
  {
    return "ResourceHour";
  }


  /**
   * Fields missing from the set write nothing. For a requested field, isNull runs before the
   * getter, so a getter is only reached for values that are set. Element order comes from the
   * block order here rather than from the set, so the same set gives the same sequence on every
   * call.
   */
  @Override
  protected void writeBusinessObject(
    PrintStream ps,
    BusinessObject bo,
    Set<String> fields,
    String strPadding)
    throws ServerException, NetworkException, BusinessObjectException
  {

    ResourceHour resourcehour = (ResourceHour) bo;

    if (fields.contains("ActivityObjectId")) {
      // ActivityObjectId is checked with isNull, like the nullable ids further down.
      if ( resourcehour.isNull( "ActivityObjectId" ) )
        writeNilElement(ps, strPadding, "ActivityObjectId", lineSeparator);
      else
        writeObjectIdElement(ps, strPadding, "ActivityObjectId", resourcehour.getActivityObjectId(), lineSeparator);
    }
    // ActivityTimesheetLinkFlag and IsBaseline have no nil branch and always go to the boolean
    // writer when requested.
    if (fields.contains("ActivityTimesheetLinkFlag")) {
      writeBooleanElement(ps, strPadding, "ActivityTimesheetLinkFlag", resourcehour.getActivityTimesheetLinkFlag(), lineSeparator);
    }
    if (fields.contains("ApprovedHours")) {
      if ( resourcehour.isNull( "ApprovedHours" ) )
        writeNilElement(ps, strPadding, "ApprovedHours", lineSeparator);
      else
        writeDoubleElement(ps, strPadding, "ApprovedHours", resourcehour.getApprovedHours(), lineSeparator);
    }
    if (fields.contains("ApprovedOvertimeHours")) {
      if ( resourcehour.isNull( "ApprovedOvertimeHours" ) )
        writeNilElement(ps, strPadding, "ApprovedOvertimeHours", lineSeparator);
      else
        writeDoubleElement(ps, strPadding, "ApprovedOvertimeHours", resourcehour.getApprovedOvertimeHours(), lineSeparator);
    }
    // CreateDate, Date and LastUpdateDate pass through formatDateTime and are written as strings,
    // so the output carries the formatted text.
    if (fields.contains("CreateDate")) {
      if ( resourcehour.isNull( "CreateDate" ) )
        writeNilElement(ps, strPadding, "CreateDate", lineSeparator);
      else
        writeStringElement(ps, strPadding, "CreateDate", formatDateTime(resourcehour.getCreateDate()), lineSeparator);
    }
    if (fields.contains("CreateUser")) {
      if ( resourcehour.isNull( "CreateUser" ) )
        writeNilElement(ps, strPadding, "CreateUser", lineSeparator);
      else
        writeStringElement(ps, strPadding, "CreateUser", resourcehour.getCreateUser(), lineSeparator);
    }
    if (fields.contains("Date")) {
      if ( resourcehour.isNull( "Date" ) )
        writeNilElement(ps, strPadding, "Date", lineSeparator);
      else
        writeStringElement(ps, strPadding, "Date", formatDateTime(resourcehour.getDate()), lineSeparator);
    }
    if (fields.contains("IsBaseline")) {
      writeBooleanElement(ps, strPadding, "IsBaseline", resourcehour.getIsBaseline(), lineSeparator);
    }
    if (fields.contains("LastUpdateDate")) {
      if ( resourcehour.isNull( "LastUpdateDate" ) )
        writeNilElement(ps, strPadding, "LastUpdateDate", lineSeparator);
      else
        writeStringElement(ps, strPadding, "LastUpdateDate", formatDateTime(resourcehour.getLastUpdateDate()), lineSeparator);
    }
    if (fields.contains("LastUpdateUser")) {
      if ( resourcehour.isNull( "LastUpdateUser" ) )
        writeNilElement(ps, strPadding, "LastUpdateUser", lineSeparator);
      else
        writeStringElement(ps, strPadding, "LastUpdateUser", resourcehour.getLastUpdateUser(), lineSeparator);
    }
    // ObjectId is written without an isNull test and always reaches the ObjectId writer.
    if (fields.contains("ObjectId")) {
      writeObjectIdElement(ps, strPadding, "ObjectId", resourcehour.getObjectId(), lineSeparator);
    }
    if (fields.contains("OverheadCodeName")) {
      if ( resourcehour.isNull( "OverheadCodeName" ) )
        writeNilElement(ps, strPadding, "OverheadCodeName", lineSeparator);
      else
        writeStringElement(ps, strPadding, "OverheadCodeName", resourcehour.getOverheadCodeName(), lineSeparator);
    }
    if (fields.contains("OverheadCodeObjectId")) {
      if ( resourcehour.isNull( "OverheadCodeObjectId" ) )
        writeNilElement(ps, strPadding, "OverheadCodeObjectId", lineSeparator);
      else
        writeObjectIdElement(ps, strPadding, "OverheadCodeObjectId", resourcehour.getOverheadCodeObjectId(), lineSeparator);
    }
    if (fields.contains("ProjectId")) {
      if ( resourcehour.isNull( "ProjectId" ) )
        writeNilElement(ps, strPadding, "ProjectId", lineSeparator);
      else
        writeStringElement(ps, strPadding, "ProjectId", resourcehour.getProjectId(), lineSeparator);
    }
    if (fields.contains("ProjectName")) {
      if ( resourcehour.isNull( "ProjectName" ) )
        writeNilElement(ps, strPadding, "ProjectName", lineSeparator);
      else
        writeStringElement(ps, strPadding, "ProjectName", resourcehour.getProjectName(), lineSeparator);
    }
    if (fields.contains("ProjectObjectId")) {
      if ( resourcehour.isNull( "ProjectObjectId" ) )
        writeNilElement(ps, strPadding, "ProjectObjectId", lineSeparator);
      else
        writeObjectIdElement(ps, strPadding, "ProjectObjectId", resourcehour.getProjectObjectId(), lineSeparator);
    }
    if (fields.contains("ResourceAssignmentObjectId")) {
      if ( resourcehour.isNull( "ResourceAssignmentObjectId" ) )
        writeNilElement(ps, strPadding, "ResourceAssignmentObjectId", lineSeparator);
      else
        writeObjectIdElement(ps, strPadding, "ResourceAssignmentObjectId", resourcehour.getResourceAssignmentObjectId(), lineSeparator);
    }
    // ResourceId, ResourceName and ResourceObjectId have no nil branch, in contrast to the project
    // and assignment fields above them.
    if (fields.contains("ResourceId")) {
      writeStringElement(ps, strPadding, "ResourceId", resourcehour.getResourceId(), lineSeparator);
    }
    if (fields.contains("ResourceName")) {
      writeStringElement(ps, strPadding, "ResourceName", resourcehour.getResourceName(), lineSeparator);
    }
    if (fields.contains("ResourceObjectId")) {
      writeObjectIdElement(ps, strPadding, "ResourceObjectId", resourcehour.getResourceObjectId(), lineSeparator);
    }
    // Status is checked with isNull first and only unwrapped with intValue() when it is set.
    if (fields.contains("Status")) {
      if ( resourcehour.isNull( "Status" ) )
        writeNilElement(ps, strPadding, "Status", lineSeparator);
      else
        writeIntElement(ps, strPadding, "Status", resourcehour.getStatus().intValue(), lineSeparator);
    }
    // TimesheetPeriodObjectId always goes through the ObjectId writer, with no nil branch.
    if (fields.contains("TimesheetPeriodObjectId")) {
      writeObjectIdElement(ps, strPadding, "TimesheetPeriodObjectId", resourcehour.getTimesheetPeriodObjectId(), lineSeparator);
    }
    if (fields.contains("UnapprovedHours")) {
      if ( resourcehour.isNull( "UnapprovedHours" ) )
        writeNilElement(ps, strPadding, "UnapprovedHours", lineSeparator);
      else
        writeDoubleElement(ps, strPadding, "UnapprovedHours", resourcehour.getUnapprovedHours(), lineSeparator);
    }
    // As with the approved and unapproved hours above, a null overtime value yields a nil element
    // rather than a zero double.
    if (fields.contains("UnapprovedOvertimeHours")) {
      if ( resourcehour.isNull( "UnapprovedOvertimeHours" ) )
        writeNilElement(ps, strPadding, "UnapprovedOvertimeHours", lineSeparator);
      else
        writeDoubleElement(ps, strPadding, "UnapprovedOvertimeHours", resourcehour.getUnapprovedOvertimeHours(), lineSeparator);
    }
    if (fields.contains("WBSObjectId")) {
      if ( resourcehour.isNull( "WBSObjectId" ) )
        writeNilElement(ps, strPadding, "WBSObjectId", lineSeparator);
      else
        writeObjectIdElement(ps, strPadding, "WBSObjectId", resourcehour.getWBSObjectId(), lineSeparator);
    }
  }

  /**
   * These 25 names match the literals tested in writeBusinessObject one for one. Editing one side
   * without the other leaves a field either advertised but never written, or written but never
   * advertised.
   */
  private static final String [] fieldNames =
  {
    "ActivityObjectId",
    "ActivityTimesheetLinkFlag",
    "ApprovedHours",
    "ApprovedOvertimeHours",
    "CreateDate",
    "CreateUser",
    "Date",
    "IsBaseline",
    "LastUpdateDate",
    "LastUpdateUser",
    "ObjectId",
    "OverheadCodeName",
    "OverheadCodeObjectId",
    "ProjectId",
    "ProjectName",
    "ProjectObjectId",
    "ResourceAssignmentObjectId",
    "ResourceId",
    "ResourceName",
    "ResourceObjectId",
    "Status",
    "TimesheetPeriodObjectId",
    "UnapprovedHours",
    "UnapprovedOvertimeHours",
    "WBSObjectId"
  };

  /**
   * Returns a fresh copy in declaration order, so callers may reorder or overwrite it without
   * touching fieldNames. Index 0 is "ActivityObjectId" and index 24 is "WBSObjectId".
   */
  public String [] copyFieldNames()
  {
    int iNumFields = fieldNames.length;

    String[] fields = new String[iNumFields];
    System.arraycopy( fieldNames, 0, fields, 0, iNumFields );

    return fields;
  }

  @Override
  public Set<String> getSupportedFields() throws BusinessObjectException
  {
    // The set form drops the array's order, which copyFieldNames keeps; a new set is built each
    // call, so edits to it do not reach fieldNames.
    Set<String> hs = new HashSet<String>();

    for (int i = 0 ; i < fieldNames.length ; i++ )
      hs.add(fieldNames[i]);

    return hs;
  }


  /**
   * Nothing is ignored for resource hours, and each call returns a new empty array.
   */
  @Override
  protected String[] getIgnoredFields()
  {
    return new String[0];
  }
}
