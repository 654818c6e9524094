/*
 * Writes resource assignments to a PrintStream as an XML document. The assignments are picked
 * either by ObjectId or by loading them under a parent project or resource with an optional where
 * clause and order, and can optionally carry live spread data for a period range. Each of the four
 * public entry points checks its own arguments and then hands off to one private method. That
 * method checks the session and stream, validates the field list, writes the header, picks one of
 * six load calls, streams the objects as a flat collection and closes the root tag. For each
 * assignment written, exportSpecialFields adds user-defined fields, the spread and the resource
 * request.
 */
package com.pelsavia.integration.client.xml.exporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.FieldNotLoadedException;
import com.pelsavia.integration.client.bo.enm.SpreadPeriodType;
import com.pelsavia.integration.client.bo.helper.BOHelperMap;
import com.pelsavia.integration.client.bo.helper.ResourceAssignmentHelper;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.Resource;
import com.pelsavia.integration.client.bo.object.ResourceAssignment;
import com.pelsavia.integration.client.xml.exporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.common.value.ResourceRequest;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Date;
import java.util.Set;

/**
 * This is the base class extended by exporters that write out
 * <b>Resource Assignment</b> business objects.
 */
public abstract class ResourceAssignmentBaseExporter
  extends BusinessObjectExporter
{
  protected ResourceAssignmentBaseExporter(Session session, SpacingCache sc)
  {
    super(session, sc);
  }

  /**
   * Chooses the load path from the runtime type of the parent. A null parent fails both instanceof
   * tests and reaches the exception branch before anything is written. The spread arguments are
   * passed as null, which makes the private method choose the plain loads.
   */
  public void exportByWhereClause(
    PrintStream ps,
    BusinessObject parent,
    String[] fields,
    String sWhereClause,
    String sOrderBy)
    throws ServerException,
    NetworkException, BusinessObjectException
  {
    if (parent instanceof Project)
    {
      processExportResourceAssignments(ps, null, (Project) parent, null, 
        fields, sWhereClause, sOrderBy, null, null, null, null, false);
    }
    else if (parent instanceof Resource)
    {
      processExportResourceAssignments(ps, null, null, (Resource) parent, 
        fields, sWhereClause, sOrderBy, null, null, null, null, false);
    }
    else
    {
      throw new BusinessObjectException(
        "Only Project or Resource objects may be " +
        "specified as the parent.");
    }
  }

  public void exportByWhereClauseWithSpread(
    PrintStream ps,
    BusinessObject parent,
    String[] fields,
    String sWhereClause,
    String sOrderBy,
    String[] spreadFields,
    SpreadPeriodType periodType,
    Date startDate,
    Date endDate,
    boolean bIncludeCumulative)
    throws ServerException,
    NetworkException, BusinessObjectException
  {
    // This check runs before the parent check, so an empty array fails even when the parent is
    // valid. It is needed because the private method reads a null spreadFields as a plain export,
    // so without it a missing list would export without spread instead of failing.
    if ((spreadFields == null) || (spreadFields.length == 0))
    {
      throw new BusinessObjectException(
        "At least one spread field must be specified.");
    }

    if (parent instanceof Project)
    {
      processExportResourceAssignments(ps, null, (Project) parent, null,
        fields, sWhereClause, sOrderBy, spreadFields, periodType, startDate, 
        endDate, bIncludeCumulative);
    }
    else if (parent instanceof Resource)
    {
      processExportResourceAssignments(ps, null, null, (Resource) parent, 
        fields, sWhereClause, sOrderBy, spreadFields, periodType, 
        startDate, endDate, bIncludeCumulative);
    }
    else
    {
      throw new BusinessObjectException(
        "Only Project or Resource objects may be " +
        "specified as the parent.");
    }
  }

  public void exportByObjectId(
    PrintStream ps,
    String[] fields,
    ObjectId[] objIds)
    throws ServerException,
    NetworkException, BusinessObjectException
  {
    // This guard is what sends the private method down its ObjectId branch. With a null array it
    // would fall through to the parent branches, and here both parents are null.
    if ((objIds == null) || (objIds.length == 0))
    {
      throw new BusinessObjectException(
        "At least one ObjectId must be specified.");
    }

    processExportResourceAssignments(ps, objIds, null, null, fields,
      null, null, null, null, null, null, false);
  }

  public void exportByObjectIdWithSpread(
    PrintStream ps,
    String[] fields,
    ObjectId[] objIds,
    String[] spreadFields,
    SpreadPeriodType periodType,
    Date startDate,
    Date endDate,
    boolean bIncludeCumulative)
    throws ServerException,
    NetworkException, BusinessObjectException
  {
    // Both arrays are required: an empty ObjectId list is reported first, then a missing spread
    // list, and either failure happens before the stream is touched.
    if ((objIds == null) || (objIds.length == 0))
    {
      throw new BusinessObjectException(
        "At least one ObjectId must be specified.");
    }
    else if ((spreadFields == null) || (spreadFields.length == 0))
    {
      throw new BusinessObjectException(
        "At least one spread field must be specified.");
    }

    processExportResourceAssignments(ps, objIds, null, null, fields,
      null, null, spreadFields, periodType, startDate, endDate, 
      bIncludeCumulative);
  }

  ////////////////////////////////// PRIVATE //////////////////////////////////

  private void processExportResourceAssignments(
    PrintStream ps,
    ObjectId[] objIds,
    Project parentProject,
    Resource parentResource,
    String[] fields,
    String sWhereClause,
    String sOrderBy,
    String[] spreadFields,
    SpreadPeriodType periodType,
    Date startDate,
    Date endDate,
    boolean bIncludeCumulative)
    throws ServerException,
    NetworkException, BusinessObjectException
  {
    // Both checks throw IllegalArgumentException before the header is written, so a bad call
    // leaves the stream untouched.
    if (m_session == null)
    {
      throw new IllegalArgumentException("Session may not be null.");
    }
    if (ps == null)
    {
      throw new IllegalArgumentException("PrintStream may not be null.");
    }

    // The validated set is turned into the array that the load calls use, and the same set is
    // passed to the writer, so the fields fetched match the fields exported.
    Set<String> hsFields = validateFields(fields, getFieldsSet(),
      ResourceAssignment.getDefaultXMLExportFields(), false, true);
    fields = hsFields.toArray(new String[hsFields.size()]);

    try
    {
      // Output order is header, objects, root closing tag. If a load or write throws, the closing
      // tag is skipped and the exception propagates, while the finally block still flushes the
      // partial document.
      writeHeader(ps);

      BOIterator<ResourceAssignment> boi;
      // Non-null objIds win over any parent; otherwise a non-null project is used, and the last
      // branch relies on parentResource being set. Inside each branch a null spreadFields picks
      // the plain load. For example, exportByObjectId leads to ResourceAssignment.load, while
      // exportByWhereClauseWithSpread with a Resource parent leads to
      // loadResourceAssignmentsWithLiveSpread.
      if (objIds != null)
      {
        if (spreadFields == null)
        {
          boi = ResourceAssignment.load(m_session, 
            fields, objIds);
        }
        else
        {
          boi = ResourceAssignment.loadWithLiveSpread(
            m_session, fields, objIds, spreadFields, periodType, startDate, 
            endDate, bIncludeCumulative);
        }
      }
      else if (parentProject != null)
      {
        if (spreadFields == null)
        {
          boi = parentProject.loadAllResourceAssignments(fields,
            sWhereClause, sOrderBy);
        }
        else
        {
          boi = parentProject.loadAllResourceAssignmentsWithLiveSpread(
            fields, sWhereClause, sOrderBy, spreadFields, periodType,
            startDate, endDate, bIncludeCumulative);
        }
      }
      else
      {
        if (spreadFields == null)
        {
          boi = parentResource.loadResourceAssignments(fields,
            sWhereClause, sOrderBy);
        }
        else
        {
          boi = parentResource.loadResourceAssignmentsWithLiveSpread(
            fields, sWhereClause, sOrderBy, spreadFields, periodType,
            startDate, endDate, bIncludeCumulative);
        }
      }

      exportBusinessObjectCollection(ps, boi, 1,
        hsFields, null);

      writeRootClosingTag(ps);
    }
    finally
    {
      // Flushing in finally pushes out whatever was written, whether the export finished or threw.
      ps.flush();
    }
  }

  /**
   * Called for each assignment being written; it emits user-defined fields, then the spread, then
   * ResourceRequest, in that order.
   */
  protected void exportSpecialFields(
    PrintStream ps,
    BusinessObject bo,
    Set<String> hsFields,
    int iSpacingMultiple)
    throws ServerException, NetworkException, BusinessObjectException
  {
    ResourceAssignment resourceAssignment = (ResourceAssignment) bo;

    exportUDFFields(ps, bo, iSpacingMultiple);
    exportResourceAssignmentSpreadField(ps, (ResourceAssignment) bo, hsFields,
      iSpacingMultiple);

    try
    {
      // If the request field was not loaded, the FieldNotLoadedException is caught below and no
      // ResourceRequest element appears at all.
      ResourceRequest resourceRequest =
        resourceAssignment.getResourceRequest();

      // A loaded but null request is written as an explicit nil element, which keeps "no request"
      // apart from "not exported".
      if (resourceRequest == null)
      {
        String sPadding = getSpacing(iSpacingMultiple);
        writeNilElement(ps, sPadding, "ResourceRequest",
          m_sLineSeparator);
      }
      else
      {
        exportResourceRequestField(ps, resourceRequest, iSpacingMultiple);
      }
    }
    catch (FieldNotLoadedException fnle)
    {
    }
  }

  private void exportResourceAssignmentSpreadField(
    PrintStream ps,
    ResourceAssignment resourceAssignment,
    Set<String> hsFields,
    int iSpacingMultiple)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Any BusinessObjectException raised here is swallowed, so the assignment simply gets no
    // spread output and the export goes on to the next step.
    try
    {
      exportSpread(ps, 
        resourceAssignment.getResourceAssignmentSpread(), iSpacingMultiple);
    }
    catch (BusinessObjectException boe)
    {
    }
  }

  /**
   * Looks up the helper registered for ResourceAssignment and narrows it to the
   * assignment-specific helper type.
   */
  protected ResourceAssignmentHelper getBOHelper()
  {
    return (ResourceAssignmentHelper) BOHelperMap.getBOHelper(
      ResourceAssignment.class);
  }  
}
