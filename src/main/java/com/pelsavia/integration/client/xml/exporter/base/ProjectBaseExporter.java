/*
 * Exports Project business objects as XML, optionally with summarized spread data, and collects
 * which project codes the output references. Four public entry points check their own arguments
 * and then call processExportProjects: by where clause or by ObjectIds, each with or without
 * spreads. In that routine a non-null objIds selects loading by id, and a non-null spreadFields
 * selects the summarized-spread loaders. exportSpecialFields writes a project's code assignments,
 * taken from a map supplied beforehand through setCodeAssignmentMap, followed by its UDFs and
 * three kinds of spread. The code type and value ids that are written accumulate in m_codes, which
 * getReferencedCodes returns.
 */
package com.pelsavia.integration.client.xml.exporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.spread.BaseSpread;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.enm.SpreadPeriodType;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.ProjectCodeAssignment;
import com.pelsavia.integration.client.xml.exporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class ProjectBaseExporter extends BusinessObjectExporter
                                          implements CodeTrackable
{





    // =============
    // Code tracking
    // =============

    /**
     * Code ids referenced by the exported data, keyed by
     * their code type id.
     */
    private Map<ObjectId, Set<ObjectId>> m_codes = 
        new HashMap<ObjectId, Set<ObjectId>>();

    // ======================
    // Code assignment export
    // ======================

    private Map<ObjectId, List<ProjectCodeAssignment>> m_hmCodeAssignments;

    /**
     * The code-assignment map starts null, so no Code elements are written until
     * setCodeAssignmentMap supplies one.
     */
    protected ProjectBaseExporter(Session sessionRef, 
                                  SpacingCache sc)
    {
        super(sessionRef, sc);
    }

    /**
     * Null spreadFields keeps processExportProjects on the plain loadProjects call; the period
     * type, dates and cumulative flag are passed as null or false and go unused on that path.
     */
    public void exportByWhereClause(PrintStream ps, 
                                    BusinessObject parentBO, 
                                    String[] fields, 
                                    String sWhereClause, 
                                    String sOrderBy)
    throws ServerException, 
           NetworkException, 
           BusinessObjectException
    {
        processExportProjects(ps, 
                              null, 
                              fields, 
                              sWhereClause, 
                              sOrderBy,
                              null,
                              null,
                              null,
                              null,
                              false);
    }

    /**
     * Only the spread field list is checked here; periodType, startDate and endDate go through
     * unchecked to the summarized-spread loader.
     */
    public void exportByWhereClauseWithSpread(PrintStream ps, 
                                              BusinessObject parentBO,
                                              String[] fields, 
                                              String sWhereClause, 
                                              String sOrderBy,
                                              String[] spreadFields,
                                              SpreadPeriodType periodType,
                                              Date startDate,
                                              Date endDate,
                                              boolean bIncludeCumulative)
    throws ServerException, 
           NetworkException, 
           BusinessObjectException
    {
        // The private routine branches on spreadFields == null, so a null array here would
        // silently fall back to a plain export without spreads; rejecting null and empty arrays
        // keeps this method's meaning.
        if (spreadFields == null || spreadFields.length == 0)
        {
            throw new BusinessObjectException("At least one " + 
                                              "spread field must be specified.");
        }

        processExportProjects(ps, 
                              null, 
                              fields, 
                              sWhereClause, 
                              sOrderBy,
                              spreadFields,
                              periodType,
                              startDate,
                              endDate,
                              bIncludeCumulative);
    }

    public void exportByObjectId(PrintStream ps, 
                                 String[] fields, 
                                 ObjectId[] objIds)
    throws ServerException, 
           NetworkException, 
           BusinessObjectException
    {
        // Any non-null objIds sends processExportProjects down the id branch, so this ensures that
        // branch always has at least one id.
        if (objIds == null || objIds.length == 0)
        {
            throw new BusinessObjectException("At least one " + 
                                              "ObjectId must be specified.");
        }

        processExportProjects(ps, 
                              objIds, 
                              fields, 
                              null, 
                              null,
                              null,
                              null,
                              null,
                              null,
                              false);
    }

    public void exportByObjectIdWithSpread(PrintStream ps, 
                                           String[] fields, 
                                           ObjectId[] objIds,
                                           String[] spreadFields,
                                           SpreadPeriodType periodType,
                                           Date startDate,
                                           Date endDate,
                                           boolean bIncludeCumulative)
    throws ServerException, 
           NetworkException, 
           BusinessObjectException
    {
        // The ObjectId check runs first, so a call missing both ids and spread fields reports the
        // ObjectId error.
        if (objIds == null || objIds.length == 0)
        {
            throw new BusinessObjectException("At least one " + 
                                              "ObjectId must be specified.");
        }

        if (spreadFields == null || spreadFields.length == 0)
        {
            throw new BusinessObjectException("At least one " + 
                                              "spread field must be specified.");
        }

        processExportProjects(ps, 
                              objIds, 
                              fields, 
                              null, 
                              null,
                              spreadFields,
                              periodType,
                              startDate,
                              endDate,
                              bIncludeCumulative);
    }

    /**
     * Picks one of four loaders with two tests: objIds != null chooses loading by id, then
     * spreadFields != null chooses the summarized-spread form. For example, a where-clause export
     * with one spread field has null objIds and non-null spreadFields, so it reaches
     * loadProjectsWithSummarizedSpread.
     */
    private void processExportProjects(PrintStream ps, 
                                       ObjectId[] objIds,
                                       String[] fields, 
                                       String sWhereClause, 
                                       String sOrderBy,
                                       String[] spreadFields,
                                       SpreadPeriodType periodType,
                                       Date startDate,
                                       Date endDate,
                                       boolean bIncludeCumulative)
    throws ServerException, 
           NetworkException, 
           BusinessObjectException
    {
        // Both checks precede the header, so an invalid call leaves the stream untouched.
        if (m_session == null)
        {
            throw new IllegalArgumentException("Session may not be null.");
        }

        if (ps == null)
        {
            throw new IllegalArgumentException("PrintStream may not be " + 
                                               "null.");
        }

        /*
         * Validate the specified fields and, if necessary, 
         * replace with the defaults.
         */
        Set<String> hsFields =
            validateFields(fields, 
                           getFieldsSet(),
                           Project.getDefaultXMLExportFields(), 
                           true, 
                           true);
        
        // validateFields gets true for both flags here, where the other exporters in this package
        // pass false. The resulting set is kept for the writer, and its array copy goes to the
        // loaders.
        fields = hsFields.toArray(new String[hsFields.size()]);

        // The finally block flushes the header and any partial output even when loading or writing
        // throws; the exception still propagates and the root closing tag is then not written.
        try
        {
            /*
             * Write out the XML header
             */
            writeHeader(ps);

            BOIterator<Project> boi = null;

            if (objIds != null)
            {
                if (spreadFields == null)
                {
                    boi = Project.load(m_session, 
                                       fields, 
                                       objIds);
                }
                else
                {
                    boi = Project.loadWithSummarizedSpread(m_session, 
                                                           fields, 
                                                           objIds,
                                                           spreadFields,
                                                           periodType,
                                                           startDate,
                                                           endDate,
                                                           bIncludeCumulative);
                }
            }
            else
            {
                if (spreadFields == null)
                {
                    boi = m_session.getGlobalObjectManager().loadProjects(
                                                                   fields,
                                                                   sWhereClause,
                                                                   sOrderBy);
                }
                else
                {
                    boi = m_session.getGlobalObjectManager().loadProjectsWithSummarizedSpread(
                                                                   fields,
                                                                   sWhereClause,
                                                                   sOrderBy,
                                                                   spreadFields,
                                                                   periodType,
                                                                   startDate,
                                                                   endDate,
                                                                   bIncludeCumulative);
                }
            }

            exportBusinessObjectCollection(ps, 
                                           boi, 
                                           1, 
                                           hsFields,
                                           null);

            writeRootClosingTag(ps);
        }
        finally
        {
            ps.flush();
        }
    }

    /**
     * Writes one project's extra content in a fixed order: code assignments, UDFs, the project
     * spread, resource spreads and role spreads. The XML elements appear in that same order. bo is
     * cast to Project, so any other type raises ClassCastException.
     */
    protected void exportSpecialFields(PrintStream ps, 
                                       BusinessObject bo, 
                                       Set<String> hsFields,
                                       int iSpacingMultiple)
    throws ServerException, 
           NetworkException, 
           BusinessObjectException
    {
        exportProjectCodeFields(ps, (Project)bo, iSpacingMultiple);
        exportUDFFields(ps, bo, iSpacingMultiple);
    
        // Each spread writer catches BusinessObjectException for its own spread, so a project
        // loaded without spreads still gets its codes and UDFs, and the later spread writers are
        // still tried.
        exportProjectSpreadField(ps, (Project)bo, hsFields, iSpacingMultiple);
        exportProjectRersourceSpreadField(ps, (Project)bo, hsFields, iSpacingMultiple);
        exportProjectRoleSpreadField(ps, (Project)bo, hsFields, iSpacingMultiple);
    }

    /**
     * Writes one Code element per assignment listed for this project in m_hmCodeAssignments, and
     * records each type and value id pair for getReferencedCodes. A project with two assignments
     * yields two Code blocks, each holding TypeObjectId, ValueObjectId and ValueName children.
     */
    private void exportProjectCodeFields(PrintStream ps,
                                         Project project,
                                         int iSpacingMultiple)
    throws BusinessObjectException
    {
        // No map set means no code output for any project.
        if (m_hmCodeAssignments == null)
        {
            return;
        }

        ObjectId oid = project.getObjectId();

        List<ProjectCodeAssignment> listValue = 
            m_hmCodeAssignments.get(oid);

        // A project absent from the map gets no Code elements.
        if (listValue == null)
        {
            return;
        }

        // Child elements are padded one level deeper than the Code tags, which are written at
        // iSpacingMultiple itself.
        String strPadding = getSpacing(iSpacingMultiple + 1);

        for (ProjectCodeAssignment pca : listValue)
        {
            ObjectId codeTypeObjId = pca.getProjectCodeTypeObjectId();
            ObjectId codeObjId = pca.getProjectCodeObjectId();

            // The pair is recorded before the element is written, so it stays in m_codes even if a
            // later write in this iteration throws.
            trackCode(m_codes, codeTypeObjId, codeObjId);

            writeOpeningTag(ps, iSpacingMultiple, "Code");

            writeElement(ps, strPadding, "TypeObjectId", codeTypeObjId, 
                         m_sLineSeparator);
            writeElement(ps, strPadding, "ValueObjectId", 
                         codeObjId, m_sLineSeparator);
            writeElement(ps, strPadding, "ValueName", 
                         pca.getProjectCodeValue(), m_sLineSeparator);

            writeClosingTag(ps, iSpacingMultiple, "Code");
        }
    }

    /**
     * The catch covers both getProjectSpread and the write, so a BusinessObjectException from
     * either drops this spread and lets the project's export continue.
     */
    private void exportProjectSpreadField(PrintStream ps,
                                          Project project,
                                          Set<String> hsFields,
                                          int iSpacingMultiple)
    throws ServerException, 
           NetworkException, 
           BusinessObjectException
    {
        try
        {
            exportSpread(ps, project.getProjectSpread(), iSpacingMultiple);
        }
        catch (BusinessObjectException e)
        {
            // the spread may not have been requested
        }
    }

    /**
     * Same pattern as the project spread: a BusinessObjectException from fetching or writing the
     * resource spreads ends only this part.
     */
    private void exportProjectRersourceSpreadField(PrintStream ps,
                                          Project project,
                                          Set<String> hsFields,
                                          int iSpacingMultiple)
    throws ServerException, 
           NetworkException, 
           BusinessObjectException
    {
        try
        {
            // Casting through Object lets the compiler accept the array conversion; the check
            // against the array's actual runtime type happens when the cast executes.
            exportSpreads(ps, (BaseSpread[])(Object)project.getProjectResourceSpreads(), iSpacingMultiple);
        }
        catch (BusinessObjectException e)
        {
            // the spread may not have been requested
        }
    }

    /**
     * Role spreads follow the same rule: a BusinessObjectException from the getter or the write is
     * swallowed and the export goes on.
     */
    private void exportProjectRoleSpreadField(PrintStream ps,
                                          Project project,
                                          Set<String> hsFields,
                                          int iSpacingMultiple)
    throws ServerException, 
           NetworkException, 
           BusinessObjectException
    {
        try
        {
            exportSpreads(ps, (BaseSpread[])(Object)project.getProjectRoleSpreads(), iSpacingMultiple);
        }
        catch (BusinessObjectException e)
        {
            // the spread may not have been requested
        }
    }

    /**
     * The map is keyed by project ObjectId and is stored as given, not copied. Set it before
     * exporting, since exportProjectCodeFields reads it for each project and writes nothing while
     * it is null.
     */
    protected void setCodeAssignmentMap(Map<ObjectId, List<ProjectCodeAssignment>> hmCodeAssignments)
    {
        m_hmCodeAssignments = hmCodeAssignments;
    }

    /**
     * Returns m_codes itself, keyed by code type id. Only exportProjectCodeFields adds to it and
     * nothing in this class clears it, so it holds the codes from every export run on this
     * instance.
     */
    public Map<ObjectId, Set<ObjectId>> getReferencedCodes()
    {
        return m_codes;
    }
}
