package com.pelsavia.integration.client.xml.exporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.enm.SpreadPeriodType;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.WBS;
import com.pelsavia.integration.client.xml.exporter.AbstractXMLExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;
import com.pelsavia.integration.util.BOHierarchyMap;

import java.io.PrintStream;
import java.util.Date;
import java.util.Set;

/**
 * The parent class of the specialized WBS XML exporters.
 * <p>
 * Use the WBS exporter subclasses to export WBS objects to XML.
 *
 *
 */
public abstract class WBSExporter extends AbstractXMLExporter
{
  /**
   * Defaults to false, so prepareHierarchy leaves the hierarchy untouched until
   * setFullImportMode(true) is called.
   */
  private boolean fullImportMode;

  /**
   * Constructor.
   */
  protected WBSExporter(Session session, SpacingCache dataPool)
  {
    super(session, dataPool);
  }


  /**
   * Exports WBS objects under the specified parent Project to an XML file
   * using the specified WHERE and ORDER BY clauses.
   * @param  ps  Print stream to use for writing to output file
   * @param  parent  The parent Project object
   * @param  fields  Names of fields to include in exported data
   * @param  whereClause  WHERE clause
   * @param  orderBy  ORDER BY clause
   * @throws ServerException  An error occurred on the server
   * @throws NetworkException  A communication error occurred
   * @throws BusinessObjectException  A user error occurred
   */
  @Override
  public void exportByWhereClause(PrintStream ps, BusinessObject parent,
    String[] fields, String whereClause, String orderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // instanceof is false for null, so a null parent is rejected here too. This check runs before
    // the PrintStream is validated, so a bad parent gives BusinessObjectException even when ps is
    // null.
    if (!(parent instanceof Project))
      throw new BusinessObjectException(
        "Only Project objects may be specified as the parent.");

    // Null objectIds and null spreadFields make exportWbs use the plain per-project load.
    exportWbs(ps, null, (Project)parent, fields, whereClause, orderBy,
              null, null, null, null, false);
  }


  /**
   * Exports up to all WBS objects under the specified parent Project to an 
   * XML file using the specified WHERE and ORDER BY clauses.
   * Summarized spreads are retrieved.
   * @param  ps  Print stream to use for writing to output file
   * @param  parent  The parent Project object
   * @param  fields  Names of fields to include in exported data
   * @param  whereClause  WHERE clause
   * @param  orderBy  ORDER BY clause
   * @param  spreadFields  Names of spread fields to include in exported data
   * @param  periodType  Time periods to use
   * @param  startDate  Retrieve spread data with Dates on and after
   *                    this Date
   * @param  endDate  Retrieve spread data with Dates on and before
   *                  this Date
   * @param  includeCumulatives  Include cumulative values in spread
   * @throws ServerException  An error occurred on the server
   * @throws NetworkException  A communication error occurred
   * @throws BusinessObjectException  A user error occurred
   */
  public void exportByWhereClauseWithSpreads(PrintStream ps, BusinessObject parent,
    String[] fields, String whereClause, String orderBy,
    String[] spreadFields, SpreadPeriodType periodType,
    Date startDate, Date endDate, boolean includeCumulatives)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // A null parent fails this test as well, since instanceof is false for null.
    if (!(parent instanceof Project))
      throw new BusinessObjectException(
        "Only Project objects may be specified as the parent.");

    // This guarantees exportWbs takes a spread branch only with at least one spread field.
    // periodType and the dates are passed on unchecked.
    if (spreadFields == null || spreadFields.length == 0)
      throw new BusinessObjectException(
        "At least one spread field must be specified.");

    exportWbs(ps, null, (Project)parent, fields, whereClause, orderBy,
              spreadFields, periodType, startDate, endDate, includeCumulatives);
  }


  /**
   * Exports the specified WBS objects to an XML file.
   * @param  ps  Print stream to use for writing to output file
   * @param  fields  Names of fields to include in exported data
   * @param  objectIds  Array of unique IDs of the WBS objects to return
   * @throws ServerException  An error occurred on the server
   * @throws NetworkException  A communication error occurred
   * @throws BusinessObjectException  A user error occurred
   */
  @Override
  public void exportByObjectIds(PrintStream ps, String[] fields, ObjectId[] objectIds)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // An empty array is rejected because exportWbs treats any non-null objectIds as the selector
    // and would run an ID load with no IDs.
    if (objectIds == null || objectIds.length == 0)
      throw new BusinessObjectException(
        "At least one ObjectId must be specified.");

    exportWbs(ps, objectIds, null, fields, null, null,
              null, null, null, null, false);
  }


  /**
   * Exports the specified WBS objects to an XML file.
   * Summarized spreads are retrieved.
   * @param  ps  Print stream to use for writing to output file
   * @param  fields  Names of fields to include in exported data
   * @param  objectIds  Array of unique IDs of the WBS objects to return
   * @param  spreadFields  Names of spread fields to include in exported data
   * @param  periodType  Time periods to use
   * @param  startDate  Retrieve spread data with Dates on and after
   *                    this Date
   * @param  endDate  Retrieve spread data with Dates on and before
   *                  this Date
   * @param  includeCumulatives  Include cumulative values in spread
   * @throws ServerException  An error occurred on the server
   * @throws NetworkException  A communication error occurred
   * @throws BusinessObjectException  A user error occurred
   */
  public void exportByObjectIdsWithSpreads(PrintStream ps, String[] fields,
    ObjectId[] objectIds, String[] spreadFields, SpreadPeriodType periodType,
    Date startDate, Date endDate, boolean includeCumulatives)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if (objectIds == null || objectIds.length == 0)
      throw new BusinessObjectException(
        "At least one ObjectId must be specified.");

    if (spreadFields == null || spreadFields.length == 0)
      throw new BusinessObjectException(
        "At least one spread field must be specified.");

    exportWbs(ps, objectIds, null, fields, null, null,
              spreadFields, periodType, startDate, endDate, includeCumulatives);
  }


  /**
   * One of objectIds and parentProject is expected to be non-null, and objectIds wins when both
   * are set. A null spreadFields, not an empty one, selects the non-spread loads.
   */
  private void exportWbs(PrintStream ps, ObjectId[] objectIds, 
    Project parentProject, String[] fields,
    String whereClause, String orderBy,
    String[] spreadFields, SpreadPeriodType periodType,
    Date startDate, Date endDate, boolean includeCumulatives)
    throws ServerException, NetworkException, BusinessObjectException
  {
    if (session == null)
      throw new IllegalArgumentException("Session may not be null.");

    if (ps == null)
      throw new IllegalArgumentException("PrintStream may not be null.");

    // The resolved set replaces the caller's array, so the same field list drives both the load
    // and the written elements.
    Set<String> hsFields = selectFields(fields, getSupportedFields(),
                                        WBS.getDefaultXMLExportFields(), 
                                        false, true);
    fields = hsFields.toArray(new String[hsFields.size()]);

    // The header is written before loading, so a failed load leaves a header in the stream with no
    // root close after it.
    try {
      // Write the XML header
      writeXmlHeader(ps);

      // Retrieve the objects
      BOIterator<WBS> boi;
      // There are four load paths: by ID or by project, each with or without summarized spreads.
      if (objectIds != null)
      {
        if (spreadFields == null)
        {
          boi = WBS.load(session, fields, objectIds);
        }
        else
        {
          boi = WBS.loadWithSummarizedSpread(session, fields, objectIds, 
                                             spreadFields, periodType, 
                                             startDate, endDate, 
                                             includeCumulatives);
        }
      }
      else
      {
        if (spreadFields == null)
        {
          boi = parentProject.loadAllWBS(fields, whereClause, orderBy);  
        }
        else
        {
          boi = parentProject.loadAllWBSWithSummarizedSpread(fields, 
                                                             whereClause, orderBy, 
                                                             spreadFields, periodType, 
                                                             startDate, endDate, 
                                                             includeCumulatives);
        }
      }

      // Write out the resulting objects
      exportHierarchy(ps, boi, 1, hsFields, null);

      // Write out the XML footers
      writeRootClose(ps);
    }
    finally
    {
      // This runs on success and failure alike, so whatever was written reaches the stream. The
      // stream is flushed, not closed, and stays the caller's to close.
      ps.flush();
    }
  }



  /**
   * Writes the UDF values and the spread values of the current WBS object
   * @param  ps  Print stream to use for writing to output file
   * @param  currentObject  Object to process
   * @param  hsFields  Names of fields to include in exported data
   * @param  spacingMultiple  Spacing level
   * @exception BusinessObjectException
   * @exception NetworkException
   * @exception ServerException
   */
  @Override
  protected void writeChildFields(PrintStream   ps, 
                                  BusinessObject currentObject,
				  Set<String>    hsFields, 
                                  int            spacingMultiple)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // UDF values are written before the spread, which fixes their order inside each WBS element.
    writeUdfValues(ps, currentObject, spacingMultiple);
    // The cast holds because this exporter only loads WBS objects.
    writeWbsSpread(ps, (WBS) currentObject, hsFields, spacingMultiple);
  }


  /**
   * Write out the spread values corresponding to the current WBS object
   * @param  ps  Print stream to use for writing to output file
   * @param  currentWBS  WBS to process
   * @param  hsFields  Names of fields to include in exported data
   * @param  spacingMultiple  Spacing level
   * @exception BusinessObjectException
   * @exception NetworkException
   * @exception ServerException
   */
  private void writeWbsSpread(PrintStream ps,
                              WBS         currentWBS,
                              Set<String> hsFields,
                              int         spacingMultiple)
    throws ServerException, NetworkException, BusinessObjectException
  {
    try 
    {
      // A BusinessObjectException from reading the spread is dropped, so that WBS is written
      // without spread data and the export carries on. Server and network exceptions still
      // propagate.
      exportSpread(ps, currentWBS.getWBSSpread(), spacingMultiple);
    }
    catch (BusinessObjectException e) {}
  }


  /**
   * Sets whether entities should be exported for a full or partial import.
   * @param  fullMode  Boolean indicating full or partial import mode
   */
  @Override
  protected void setFullImportMode(boolean fullMode)
  {
    this.fullImportMode = fullMode;
  }


  /**
   * In full import mode, if exactly one WBS object whose parent isn't
   * selected for export is encountered, reset that WBS's parent to be null.
   */
  @Override
  protected void prepareHierarchy(BOHierarchyMap hierarchy)
  {
    // Outside full import mode, orphans keep their parent ObjectId as it is.
    if (!this.fullImportMode)
      return;

    try
    {
      ObjectId[] orphanIds = hierarchy.getOrphans();
      // If there are no orphans or several of them, every parent stays as it is. For example, two
      // orphans keep both parent IDs, but a single orphan has its parent cleared.
      if (orphanIds == null || orphanIds.length != 1)
        return;   // Only OK if exactly 1 record is orphaned

      WBS wbs = (WBS) hierarchy.getValue(orphanIds[0]);
      // Any exception in this block is ignored, and the hierarchy is left as it stood when the
      // failure happened.
      wbs.setParentObjectId(null);
    }
    catch (Exception e) {}
  }
}
