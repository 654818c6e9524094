package com.pelsavia.integration.client.xml.xmlexporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.spread.BaseSpread;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.enm.SpreadPeriodType;
import com.pelsavia.integration.client.bo.enm.UDFSubjectArea;
import com.pelsavia.integration.client.bo.object.ActivityCodeAssignment;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.ProjectCodeAssignment;
import com.pelsavia.integration.client.bo.object.UDFValue;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.xmlexporter.ObjectTracker;
import com.pelsavia.integration.client.xml.xmlexporter.ProjectChildObjectsExporter;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.client.xml.xmlexporter.XMLExporter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLExporterListener;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Base class that exports a list of Projects for a given WHERE clause and ORDERBY clause. This could
 * either export Projects without spread or Projects with summarized spread.
 */
public abstract class ProjectBaseExporter extends BusinessObjectExporter implements CodeTrackable
{
    /**
     * Constructs a new instance.
     */
    protected ProjectBaseExporter(Session session, SpacingCache sc)
    {
        super(session, sc);
    }

    /**
     * Exports Projects.
     *
     * @param ps PrintStream to write the XML to.
     * @param fields Fields to export.
     * @param sWhereClause WHERE clause to apply to Projects export.
     * @param sOrderBy ORDER BY clause to apply to Projects export.
     */
    public void exportByWhereClause(
            final PrintStream ps, final String[] fields, final String sWhereClause,
            final String sOrderBy)
            throws ServerException, NetworkException,
            BusinessObjectException
    {
        // Null spread fields select the plain project load instead of the summarized spread load.
        processExportProjects(ps, fields, sWhereClause, sOrderBy, null, null, null, null, false);
    }

    /**
     * Exports Projects with summarized spread.
     *
     * @param ps PrintStream to write the XML to.
     * @param fields Fields to export.
     * @param sWhereClause WHERE clause to apply to Projects export.
     * @param sOrderBy ORDER BY clause to apply to Projects export.
     * @param spreadFields Spread fields to export along with each Project.
     * @param periodType PeriodType of the spread.
     * @param startDate Startdate of the spread.
     * @param endDate Enddate of the spread.
     * @param bIncludeCumulative Flag that specifies whether to include cumulative spread.
     */
    public void exportByWhereClauseWithSpread(
            final PrintStream ps, BusinessObject parent, final String[] fields, final String sWhereClause,
            final String sOrderBy, final String[] spreadFields, final SpreadPeriodType periodType,
            final Date startDate, final Date endDate, final boolean bIncludeCumulative)
            throws ServerException, NetworkException,
            BusinessObjectException
    {
        // A null or empty spread list is rejected here, because processExportProjects treats null
        // spread fields as the non-spread path.
        if(spreadFields == null || spreadFields.length == 0)
            throw new BusinessObjectException("At least one spread field must be specified.");
        else
            processExportProjects(ps, fields, sWhereClause, sOrderBy, spreadFields, periodType,
                    startDate, endDate, bIncludeCumulative);
    }

    /**
     * Shared by both public exports; spreadFields being null is the only switch between the two
     * server loads.
     */
    private void processExportProjects(
            final PrintStream ps, final String[] fields, final String sWhereClause,
            final String sOrderBy, final String[] spreadFields, final SpreadPeriodType periodType,
            final Date startDate, final Date endDate, final boolean bIncludeCumulative)
            throws ServerException, NetworkException,
            BusinessObjectException
    {
        if (m_session == null)
        {
            throw new IllegalArgumentException(
                    "Session may not be null.");
        }

        if (ps == null)
        {
            throw new IllegalArgumentException(
                    "PrintStream may not be null.");
        }

        // Unlike the other exporters, this passes true for both flags to validateFields.
        Set<String> hsFields = validateFields(
                fields, getFieldsSet(), Project.getWritableFields(), true, true);
        // The array goes to the server, while hsFields is kept as a set for output filtering.
        String[] tmpFields = hsFields.toArray(new String[hsFields.size()]);

        try
        {
            writeHeader(ps);

            // Get Projects from server.
            final BOIterator<Project> boi;
            // Only null is tested here; an empty array can only arrive through the spread entry
            // point, which already rejects it.
            if(spreadFields == null)
                boi = m_session.getEnterpriseLoadManager().loadProjects(
                        tmpFields, sWhereClause, sOrderBy);
            else
                boi = m_session.getEnterpriseLoadManager().loadProjectsWithSummarizedSpread(tmpFields,
                        sWhereClause, sOrderBy, spreadFields, periodType, startDate, endDate, bIncludeCumulative);

            exportBusinessObjectCollection(ps, boi, 1, hsFields, null);

            writeRootClosingTag(ps);
        }
        finally
        {
            // Flushed on every path, including a failed load after the header has been written.
            ps.flush();
        }
    }

    /**
     * Exports Project and all of its child objects.
     *
     * @param ps           PrintStream to write the XML to.
     * @param project      Project to export.
     * @param hsFields     Fields to export along with Project.
     * @param iPadding     Padding to apply to XML.
     * @param exporter     XMLExporter used to coordinate the export.
     * @param listeners    Listeners to invoke at export events.
     * @param tracker      ObjectTracker that maintains state during the export.
     * @param periodType   period type for the resource spread
     * @param hmUDFAssignments the UDF assignments.
     */
    public void exportProject(
            PrintStream ps, Project project, Set<String> hsFields, int iPadding,
            XMLExporter exporter, List<XMLExporterListener> listeners, ObjectTracker tracker,
            SpreadPeriodType periodType,
            Map<UDFSubjectArea, Map<ObjectId, List<UDFValue>>> hmUDFAssignments,
            Map<ObjectId, List<ActivityCodeAssignment>> actCodeAssignments)
            throws ServerException, NetworkException, BusinessObjectException {
        // The opening and closing tags are written even for a null project, giving an empty
        // element.
        writeOpeningTag(ps, iPadding, getBOName());

        if (project != null) {
            // Export all object fields and data.
            exportFields(ps, project, hsFields, getSpacing(iPadding + 1));

            // Handles fields not handled by exportFields()
            exportSpecialFields(ps, project, hsFields, iPadding + 1);

            // Handles synthetic fields not handled by exportChildObjects()
            exportSpecialChildObjects(ps, project, hsFields, iPadding + 1);

            // A new child exporter is built for each project, carrying the period type used for
            // resource spreads.
            ProjectChildObjectsExporter projectChildObjectsExporter =
                    new ProjectChildObjectsExporter(m_session, m_spacingCache,
                            periodType);
            projectChildObjectsExporter
                    .exportProjectChildObjects(ps, project, iPadding, exporter,
                            listeners, tracker, hmUDFAssignments,
                            actCodeAssignments);
        }

        writeClosingTag(ps, iPadding, getBOName());
    }

    /**
     * Exports the project code, UDF and spread fields not handled by exportFields().
     *
     * @param ps           PrintStream to write the XML to.
     * @param bo           BusinessObject to export.
     * @param bo_hsFields  Fields to export along with Project.
     * @param iSpacingMultiple Spacing multiple to apply to XML.
     */
    protected void exportSpecialFields(
            PrintStream ps, BusinessObject bo, Set<String> bo_hsFields, int iSpacingMultiple)
            throws ServerException, NetworkException, BusinessObjectException {
        // These casts assume bo is a Project; any other BusinessObject fails with a
        // ClassCastException.
        exportProjectCodeFields(ps, (Project) bo, iSpacingMultiple);
        exportUDFFields(ps, bo, iSpacingMultiple);
        exportProjectSpreadField(ps, (Project) bo, bo_hsFields, iSpacingMultiple);
        exportProjectRersourceSpreadField(ps, (Project) bo, bo_hsFields, iSpacingMultiple);
        exportProjectRoleSpreadField(ps, (Project) bo, bo_hsFields, iSpacingMultiple);
    }

    /**
     * Exports the project code assignments of the Project.
     *
     * @param ps              PrintStream to write the XML to.
     * @param bo              The Project whose code assignments to export
     * @param iSpacingMultiple The spacing multiple to apply to XML
     * @throws BusinessObjectException
     */
    private void exportProjectCodeFields(PrintStream ps, Project bo, int iSpacingMultiple)
            throws BusinessObjectException {
        // With no assignment map set, no Code elements are written.
        if (m_hmCodeAssignments == null)
            return;

        final ObjectId oid = bo.getObjectId();
        // Projects with no assignments in the map produce no Code elements.
        final List<ProjectCodeAssignment> listValue = m_hmCodeAssignments.get(oid);
        if (listValue == null)
            return;

        // The child elements are indented one level deeper than the Code tag.
        String strPadding = getSpacing(iSpacingMultiple + 1);

        Iterator<ProjectCodeAssignment> ite = listValue.iterator();
        while (ite.hasNext()) {
            final ProjectCodeAssignment pca = ite.next();

            final ObjectId codeTypeObjId = pca.getProjectCodeTypeObjectId();
            final ObjectId codeObjId = pca.getProjectCodeObjectId();

            // Each assignment's code type and code are recorded in m_codes for later use through
            // getReferencedCodes.
            this.trackCode(m_codes, codeTypeObjId, codeObjId);

            // <Code>
            this.writeOpeningTag(ps, iSpacingMultiple, "Code");

            // <TypeObjectId>1289</TypeObjectId>
            this.writeElement(ps, strPadding, "TypeObjectId", codeTypeObjId,
                    m_sLineSeparator);
            // <ValueObjectId>10456</ValueObjectId>
            this.writeElement(ps, strPadding, "ValueObjectId", codeObjId,
                    m_sLineSeparator);

            // </Code>
            this.writeClosingTag(ps, iSpacingMultiple, "Code");
        }
    }

    /**
     * Exports the project spread fields.
     *
     * @param ps              PrintStream to write the XML to.
     * @param bo              The Project to collect the spread from.
     * @param bo_hsFields     The fields of the Project to collect.
     * @param iSpacingMultiple The spacing multiple to apply to XML
     * @throws BusinessObjectException
     */
    private void exportProjectSpreadField(PrintStream ps, Project bo, Set<String> bo_hsFields, int iSpacingMultiple)
            throws ServerException, NetworkException, BusinessObjectException {
        // A BusinessObjectException while reading the spread is taken to mean the project has no
        // spread, and nothing is written for it.
        try {
            exportSpread(ps, bo.getProjectSpread(), iSpacingMultiple);
        } catch (BusinessObjectException boe) {
            // Ignore, no Spreads.
        }
    }

    /**
     * Exports the project resource spread fields.
     *
     * @param ps              PrintStream to write the XML to.
     * @param bo              The Project to collect the spread from.
     * @param bo_hsFields     The fields of the Project to collect.
     * @param iSpacingMultiple The spacing multiple to apply to XML
     * @throws BusinessObjectException
     */
    private void exportProjectRersourceSpreadField(PrintStream ps, Project bo, Set<String> bo_hsFields, int iSpacingMultiple)
            throws ServerException, NetworkException, BusinessObjectException {
        try {
            // The double cast through Object lets the returned array be treated as BaseSpread[];
            // it fails at run time if the array's actual type is not compatible.
            exportSpreads(ps, (BaseSpread[]) (Object) bo.getProjectResourceSpreads(), iSpacingMultiple);
        } catch (BusinessObjectException boe) {
            // Ignore, no Spreads.
        }
    }

    /**
     * Exports the project role spread fields.
     *
     * @param ps              PrintStream to write the XML to.
     * @param bo              The Project to collect the spread from.
     * @param bo_hsFields     The fields of the Project to collect.
     * @param iSpacingMultiple The spacing multiple to apply to XML
     * @throws BusinessObjectException
     */
    private void exportProjectRoleSpreadField(PrintStream ps, Project bo, Set<String> bo_hsFields, int iSpacingMultiple)
            throws ServerException, NetworkException, BusinessObjectException {
        try {
            exportSpreads(ps, (BaseSpread[]) (Object) bo.getProjectRoleSpreads(), iSpacingMultiple);
        } catch (BusinessObjectException boe) {
            // Ignore, no Spreads.
        }
    }

    /**
     * Sets the Code assignment map for later use with the parent Project
     *
     * @param hmCodeAssignments the assignment map
     */
    protected void setCodeAssignmentMap(Map<ObjectId, List<ProjectCodeAssignment>> hmCodeAssignments) {
        // The map is stored as given; entries are keyed by project ObjectId.
        this.m_hmCodeAssignments = hmCodeAssignments;
    }

    /**
     * list(s) of ProjectCodeAssignment and the Project id for which the assignments exists
     */
    private Map<ObjectId, List<ProjectCodeAssignment>> m_hmCodeAssignments;

    //Code
    private Map<ObjectId, Set<ObjectId>> m_codes = new HashMap<ObjectId, Set<ObjectId>>();

    /**
     * Returns the live map, so callers see codes tracked by later exports and can change it.
     */
    public Map<ObjectId, Set<ObjectId>> getReferencedCodes() {
        return m_codes;
    }
}
