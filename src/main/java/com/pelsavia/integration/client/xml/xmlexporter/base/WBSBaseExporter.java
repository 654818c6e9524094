/*
 * Exports WBS records as an XML document on a PrintStream, either across the enterprise or under
 * one Project, optionally with summarized spread data. Both public export methods funnel into
 * processExportWBS. That method picks one of four loaders from whether a parent project and spread
 * fields were given, then writes the header, the objects and the root closing tag, and flushes in
 * a finally block. For each WBS, exportSpecialFields adds UDF fields and then any spread. The
 * full-import flag, set separately, only affects cleanUpHierarchy.
 */
package com.pelsavia.integration.client.xml.xmlexporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.enm.SpreadPeriodType;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.WBS;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;
import com.pelsavia.integration.util.BOHierarchyMap;

import java.io.PrintStream;
import java.util.Date;
import java.util.Set;

public abstract class WBSBaseExporter extends BusinessObjectExporter
{
    /**
     * Defaults to false, which makes cleanUpHierarchy a no-op until setFullImportMode(true) is
     * called.
     */
    private boolean  m_bFullImportMode ;

    protected WBSBaseExporter(
        Session      session,
        SpacingCache sc)
    {
        super(session, sc) ;
    }

    public void exportByWhereClause(
        PrintStream ps,
        String[]    fields,
        String      sWhereClause,
        String      sOrderBy)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // With no parent and null spread fields, this path always loads through the enterprise
        // load manager without spread.
        processExportWBS(ps, 
                         null,
                         fields,
                         sWhereClause,
                         sOrderBy,
                         null,
                         null,
                         null,
                         null,
                         false) ;
    }

    public void exportByWhereClauseWithSpread(
        PrintStream        ps,
        BusinessObject     parent,
        String[]           fields,
        String             sWhereClause,
        String             sOrderBy,
        String[]           spreadFields,
        SpreadPeriodType   periodType,
        Date               startDate,
        Date               endDate,
        boolean            bIncludeCumulative)
    throws ServerException, NetworkException, BusinessObjectException
    {
        // A null parent also fails the instanceof test, so this method always needs a Project.
        if (!(parent instanceof Project))
        {
            throw new BusinessObjectException("Only Project objects "
                                              + "may be specified as the "
                                              + "parent.") ;
        }

        // Because this method requires a Project parent and a non-empty spread list, the
        // enterprise-wide spread branch in processExportWBS is reached by neither public method
        // shown.
        if ((spreadFields == null) || (spreadFields.length == 0))
        {
            throw new BusinessObjectException("At least one spread field "
                                              + "must be specified.") ;
        }

        processExportWBS(ps, 
                         (Project) parent,
                         fields,
                         sWhereClause,
                         sOrderBy,
                         spreadFields,
                         periodType,
                         startDate,
                         endDate,
                         bIncludeCumulative) ;
    }

    private void processExportWBS(
        PrintStream      ps,
        Project          parentProject,
        String[]         fields,
        String           sWhereClause,
        String           sOrderBy,
        String[]         spreadFields,
        SpreadPeriodType periodType,
        Date             startDate,
        Date             endDate,
        boolean          bIncludeCumulative)
        throws ServerException, NetworkException, BusinessObjectException
    {
        if (m_session == null)
        {
            throw new IllegalArgumentException("Session may not be null.");
        }

        if (ps == null)
        {
            throw new IllegalArgumentException("PrintStream may not be null.");
        }

        // Validation here uses the WBS default XML export fields and passes true as the last flag,
        // where the other exporters pass false.
        Set<String> hsFields = validateFields(fields, getFieldsSet(), WBS.getDefaultXMLExportFields(), false, true);

        fields = hsFields.toArray(new String[hsFields.size()]) ;

        try
        {
            writeHeader(ps) ;

            BOIterator<WBS> boi = null ;

            // The loader is chosen from two tests. With no parent and no spread, it calls loadWBS.
            // With no parent and spread fields, it calls the enterprise summarized-spread load.
            // With a parent and no spread, it calls the project's loadAllWBS. With a parent and
            // spread fields, it calls the project's summarized-spread load. The period type, dates
            // and cumulative flag are used only by the spread loaders.
            if (parentProject == null)
            {
                if (spreadFields == null)
                {
                    boi = m_session.
                              getEnterpriseLoadManager().
                                  loadWBS(fields, 
                                          sWhereClause, 
                                          sOrderBy) ;
                }
                else
                {
                    boi = m_session.
                              getEnterpriseLoadManager().
                                  loadWBSWithSummarizedSpread(fields, 
                                                              sWhereClause, 
                                                              sOrderBy,
                                                              spreadFields, 
                                                              periodType,
                                                              startDate, 
                                                              endDate,
                                                              bIncludeCumulative) ;
                }
            }
            else
            {
                if (spreadFields == null)
                {
                    boi = parentProject.
                              loadAllWBS(fields, sWhereClause, sOrderBy) ;
                }
                else
                {
                    boi = parentProject.
                              loadAllWBSWithSummarizedSpread(fields, 
                                                             sWhereClause, 
                                                             sOrderBy,
                                                             spreadFields, 
                                                             periodType,
                                                             startDate, 
                                                             endDate,
                                                             bIncludeCumulative) ;

                }
            }

            // This call uses the four-argument overload, unlike the other exporters, which pass a
            // fifth null argument.
            exportBusinessObjectCollection(ps, boi, 1, hsFields) ;

            writeRootClosingTag(ps) ;
        }
        finally
        {
            ps.flush() ;
        }

    }

    protected void exportSpecialFields(
        PrintStream    ps,
        BusinessObject bo,
        Set<String>    hsFields,
        int            iSpacingMultiple)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // UDF fields are written before the spread, so they come first within each WBS element.
        exportUDFFields(ps, bo, iSpacingMultiple) ;

        // The cast assumes every object given to this exporter is a WBS.
        exportWBSSpreadField(ps,
                             (WBS) bo,
                             hsFields,
                             iSpacingMultiple) ;
    }

    private void exportWBSSpreadField(
        PrintStream      ps,
        WBS              wbs,
        Set<String>      hsFields,
        int              iSpacingMultiple) 
    throws ServerException, NetworkException, BusinessObjectException
    {
        // A BusinessObjectException from getWBSSpread or exportSpread is swallowed, so a WBS
        // without spread data is exported without it. ServerException and NetworkException still
        // propagate.
        try
        {
            exportSpread(ps,
                         wbs.getWBSSpread(),
                         iSpacingMultiple) ;
        }
        catch(BusinessObjectException e)
        {
            // No spread available; skip it
        }
    }

    public void setFullImportMode(boolean bFullImportMode)
    {
        m_bFullImportMode = bFullImportMode ;
    }

    /**
     * Only in full import mode: when the hierarchy map reports exactly one orphan, that WBS has
     * its parent id cleared. With zero orphans or with two or more, nothing changes.
     */
    public void cleanUpHierarchy(BOHierarchyMap boMap)
    {
        if (m_bFullImportMode == false)
        {
            return ;
        }

        try
        {
            // In full import mode a single orphan WBS becomes a top-level node
            ObjectId[] objIdOrphans = boMap.getOrphans() ;
    
            // The null check and the length test mean a result of two or more orphans, for
            // example, is left alone.
            if ((objIdOrphans != null) && 
                (objIdOrphans.length == 1))
            {
                WBS wbs = (WBS) boMap.getValue(objIdOrphans[0]) ;
    
                wbs.setParentObjectId(null) ;
            }        
        }
        catch(Exception e)
        {
            // Hierarchy clean-up is best effort
        }

    }
}
