/*
 * Writes WBS elements as XML. The source is either all WBS of a parent Project, filtered by a
 * where clause, or the elements named by ObjectId, and each can optionally include summarized
 * spread data for a period type and date range. All four public entry points funnel into one
 * private routine. That routine validates fields and picks one of four loaders depending on
 * whether ids and spread fields were given. It then writes the elements as a hierarchy instead of
 * a flat list. For each element, the special-fields hook writes UDF values and then the WBS
 * spread. When full import mode has been set, the hierarchy clean-up hook makes a single orphaned
 * element top-level.
 */
package com.pelsavia.integration.client.xml.exporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.enm.SpreadPeriodType;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.WBS;
import com.pelsavia.integration.client.xml.exporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;
import com.pelsavia.integration.util.BOHierarchyMap;

import java.io.PrintStream;
import java.util.Date;
import java.util.Set;

public abstract class WBSBaseExporter extends BusinessObjectExporter
{
  /**
   * This flag changes only through setFullImportMode and defaults to false. While it is false,
   * cleanUpHierarchy returns without touching the map.
   */
  private boolean m_bFullImportMode;
  
  // Protected constructor.
  protected WBSBaseExporter(
    Session session, 
    SpacingCache sc)
  {
    super(session, sc);
  }
    
  // Implementation of superclass (BusinessObjectExporter) method.
  public void exportByWhereClause(
    PrintStream ps, 
    BusinessObject parent, 
    String[] fields, 
    String sWhereClause, 
    String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Non-Project parents, including null, are rejected before any output is written.
    if (!(parent instanceof Project))
      throw new BusinessObjectException("Only Project objects may be specified as the parent.");

    // Passing null spread arguments and false for cumulative selects the plain, spread-free loader
    // in processExportWBS.
    processExportWBS(ps, null, (Project)parent, fields, sWhereClause, sOrderBy, null, null, null, null, false);
  }
  
  // Implementation of superclass (BusinessObjectExporter) method.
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
    throws ServerException, NetworkException, BusinessObjectException
  {
    // The same parent rule applies as in the plain where-clause export.
    if (!(parent instanceof Project))
      throw new BusinessObjectException("Only Project objects may be specified as the parent.");

    // Requiring at least one spread field keeps spreadFields non-null in spread mode. This matters
    // because processExportWBS tests only spreadFields == null to choose between the plain and
    // spread loaders.
    if (spreadFields == null || spreadFields.length == 0)
      throw new BusinessObjectException("At least one spread field must be specified.");

    // The period type, dates and cumulative flag are passed unchanged to the spread loader.
    processExportWBS(ps, null, (Project)parent, fields, sWhereClause, sOrderBy, spreadFields, periodType, startDate, endDate, bIncludeCumulative);
  }
  
  // Implementation of superclass (BusinessObjectExporter) method.
  public void exportByObjectId(
    PrintStream ps, 
    String[] fields, 
    ObjectId[] objIds)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Rejecting null or empty ids guarantees that a non-null objIds in processExportWBS always
    // means load-by-id.
    if (objIds == null || objIds.length == 0)
      throw new BusinessObjectException("At least one ObjectId must be specified.");

    // The parent Project is null here, which is safe because the id branch is tested before
    // parentProject is used.
    processExportWBS(ps, objIds, null, fields, null, null, null, null, null, null, false);
  }

  // Implementation of superclass (BusinessObjectExporter) method.
  public void exportByObjectIdWithSpread(
    PrintStream ps, 
    String[] fields, 
    ObjectId[] objIds,
    String[] spreadFields,
    SpreadPeriodType periodType,
    Date startDate,
    Date endDate,
    boolean bIncludeCumulative)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Ids are checked before spread fields, so a call missing both reports the ObjectId error.
    if (objIds == null || objIds.length == 0)
      throw new BusinessObjectException("At least one ObjectId must be specified.");

    if (spreadFields == null || spreadFields.length == 0)
      throw new BusinessObjectException("At least one spread field must be specified.");

    // This combination reaches WBS.loadWithSummarizedSpread in processExportWBS.
    processExportWBS(ps, objIds, null, fields, null, null, spreadFields, periodType, startDate, endDate, bIncludeCumulative);
  }
  
  /**
   * Exports WBSs.
   */
  private void processExportWBS(
    PrintStream ps, 
    ObjectId[] objIds, 
    Project parentProject, 
    String[] fields, 
    String sWhereClause, 
    String sOrderBy,
    String[] spreadFields,
    SpreadPeriodType periodType,
    Date startDate,
    Date endDate,
    boolean bIncludeCumulative)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Check arguments.
    if (m_session == null)
      throw new IllegalArgumentException("Session may not be null.");
      
    if (ps == null)
      throw new IllegalArgumentException("PrintStream may not be null.");
    
    // Validate field names.
    Set<String> hsFields = validateFields(fields, getFieldsSet(), 
      WBS.getDefaultXMLExportFields(), false, true);
    
    // Unlike the other exporters here, this call passes true as the last validateFields argument.
    // The resulting set then replaces the caller's array, so loading and writing use the same
    // names.
    fields = hsFields.toArray(new String[hsFields.size()]);

    try
    {
      // The header is written inside the try so that the finally flush still runs if a loader or
      // the hierarchy export throws.
      writeHeader(ps);
    
      // Get iterator containing WBSs.
      BOIterator<WBS> boi;

      // There are four loaders: by id with or without spread, or the parent Project's WBS with or
      // without spread. For example, ids plus two spread fields take WBS.loadWithSummarizedSpread.
      if (objIds != null)
      {
        if (spreadFields == null)
          boi = WBS.load(m_session, fields, objIds);
        else
          boi = WBS.loadWithSummarizedSpread(
            m_session, fields, objIds, spreadFields, periodType, startDate, endDate, bIncludeCumulative);
      }
      else
      {
        // In this branch parentProject is non-null, because the only callers that leave objIds
        // null pass a Project parent.
        if (spreadFields == null)
          boi = parentProject.loadAllWBS(fields, sWhereClause, sOrderBy);
        else
          boi = parentProject.loadAllWBSWithSummarizedSpread(
            fields, sWhereClause, sOrderBy, spreadFields, periodType, startDate, endDate, bIncludeCumulative);
      }

      // The elements are written through the hierarchy exporter instead of the flat collection
      // exporter the other files use.
      exportBusinessObjectHierarchy(ps, boi, 1, hsFields, null);
      
      writeRootClosingTag(ps);
    }
    finally
    {
      ps.flush();
    }
  }

  // Overrides superclass (BusinessObjectExporter) method.
  protected void exportSpecialFields(
    PrintStream ps, 
    BusinessObject bo, 
    Set<String> hsFields, 
    int iSpacingMultiple)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // For every WBS element, UDF values are written before the spread.
    exportUDFFields(ps, bo, iSpacingMultiple);
    // The cast relies on the superclass passing this hook only the WBS objects loaded above.
    exportWBSSpreadField(ps, (WBS)bo, hsFields, iSpacingMultiple);
  }

  /**
   * Writes the element's spread through the superclass exportSpread, at the same spacing multiple
   * as its other fields.
   */
  private void exportWBSSpreadField(
    PrintStream ps, 
    WBS wbs, 
    Set<String> hsFields, 
    int iSpacingMultiple)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // The spread is skipped if it can't be read.
    try
    {
      // Only BusinessObjectException is swallowed. ServerException and NetworkException still
      // propagate and end the export.
      exportSpread(ps, wbs.getWBSSpread(), iSpacingMultiple);
    }
    catch (BusinessObjectException boe)
    {
    }
  }

  // Overrides superclass (BusinessObjectExporter) method.
  protected void setFullImportMode(boolean bFullImportMode)
  {
    // The stored value is read only by cleanUpHierarchy.
    m_bFullImportMode = bFullImportMode;
  }
  
  // Overrides superclass (BusinessObjectExporter) method.
  protected void cleanUpHierarchy(
    BOHierarchyMap boMap)
  { 
    /*
     * In full import mode, a single orphaned WBS element becomes a
     * top-level element by clearing its parent WBS ObjectId.
     */
    if (!m_bFullImportMode)
      return;
      
    // Any exception during the orphan lookup or update is swallowed, so a clean-up failure never
    // stops the export.
    try
    {
      // The export returns without changes unless there is exactly one orphan. For example, zero
      // orphans or three orphans both return at the next test.
      ObjectId[] objIdOrphans = boMap.getOrphans();
      if (objIdOrphans == null || objIdOrphans.length != 1)
        return;
        
      // The cast assumes the map holds WBS values; if it does not, the resulting
      // ClassCastException is caught below.
      WBS wbs = (WBS)boMap.getValue(objIdOrphans[0]);
      wbs.setParentObjectId(null);
    }
    catch (Exception ex)
    {
    }
  }

}
