package com.pelsavia.integration.client.xml.exporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.enm.SpreadPeriodType;
import com.pelsavia.integration.client.bo.object.Activity;
import com.pelsavia.integration.client.bo.object.ActivityCodeAssignment;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.xml.exporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Base exporter for Activity objects. Besides the standard fields it writes each activity's code
 * assignments, UDF values and spread. Every code type and value it writes is collected in m_codes
 * for getReferencedCodes.
 */
public abstract class ActivityBaseExporter extends BusinessObjectExporter
    implements CodeTrackable
{

    /**
     * Maps an activity code type ObjectId to the set of code value ObjectIds referenced under it.
     * Entries accumulate across all exports made by this instance and are never cleared.
     */
    private Map<ObjectId, Set<ObjectId>> m_codes = new HashMap<ObjectId, Set<ObjectId>>();

    private Map<ObjectId, List<ActivityCodeAssignment>> m_hmCodeAssignments;

    /**
     * Constructor
     * 
     * @param session
     *            the session used to load the activity bos
     * @param sc
     *            the spacing cache
     */
    protected ActivityBaseExporter(Session session, SpacingCache sc) {
        super(session, sc);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.pelsavia.integration.client.xml.exporter.BusinessObjectExporter
     * #exportByWhereClause(java.io.PrintStream,
     * com.pelsavia.integration.client.bo.BusinessObject, java.lang.String[],
     * java.lang.String, java.lang.String)
     */
    @Override
    public void exportByWhereClause(PrintStream ps, BusinessObject parent,
        String[] fields, String sWhereClause, String sOrderBy)
        throws ServerException, NetworkException, BusinessObjectException {
        //
        // Ensure that the parent BusinessObject is valid.
        //

        if (!(parent instanceof Project)) {
            throw new BusinessObjectException(
                "Only Project objects may be specified as the parent.");
        }

        // Without an ObjectId list, activities are loaded from the parent project. The null spread
        // arguments select the plain load path.
        processExportActivities(ps, null, (Project) parent, fields,
            sWhereClause, sOrderBy, null, null, null, null, false);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.pelsavia.integration.client.xml.exporter.BusinessObjectExporter
     * #exportByWhereClauseWithSpread(java.io.PrintStream,
     * com.pelsavia.integration.client.bo.BusinessObject, java.lang.String[],
     * java.lang.String, java.lang.String, java.lang.String[],
     * com.pelsavia.integration.client.bo.enm.SpreadPeriodType,
     * java.util.Date, java.util.Date, boolean)
     */
    @Override
    public void exportByWhereClauseWithSpread(PrintStream ps,
        BusinessObject parent, String[] fields, String sWhereClause,
        String sOrderBy, String[] spreadFields, SpreadPeriodType periodType,
        Date startDate, Date endDate, boolean bIncludeCumulative)
        throws ServerException, NetworkException, BusinessObjectException {
        // A spread export needs at least one spread field, because a null spreadFields is what
        // selects the non-spread load path.
        if ((spreadFields == null) || (spreadFields.length == 0)) {
            throw new BusinessObjectException(
                "At least one spread field must be specified.");
        }

        //
        // Ensure that the parent BusinessObject is valid.
        //

        if (!(parent instanceof Project)) {
            // The message also names Resource, but only a Project parent is accepted here.
            throw new BusinessObjectException(
                "Only Project or Resource objects may be specified as the parent.");
        }

        processExportActivities(ps, null, (Project) parent, fields,
            sWhereClause, sOrderBy, spreadFields, periodType, startDate,
            endDate, bIncludeCumulative);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.pelsavia.integration.client.xml.exporter.BusinessObjectExporter
     * #exportByObjectId(java.io.PrintStream, java.lang.String[],
     * com.pelsavia.common.value.ObjectId[])
     */
    @Override
    public void exportByObjectId(PrintStream ps, String[] fields,
        ObjectId[] objIds) throws ServerException, NetworkException,
        BusinessObjectException {
        //
        // Validate parameters.
        //

        if ((objIds == null) || objIds.length == 0) {
            throw new BusinessObjectException(
                "At least one ObjectId must be specified.");
        }

        // A null parent project is used only when ObjectIds are supplied, since
        // processExportActivities checks objIds first.
        processExportActivities(ps, objIds, null, fields, null, null, null,
            null, null, null, false);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.pelsavia.integration.client.xml.exporter.BusinessObjectExporter
     * #exportByObjectIdWithSpread(java.io.PrintStream, java.lang.String[],
     * com.pelsavia.common.value.ObjectId[], java.lang.String[],
     * com.pelsavia.integration.client.bo.enm.SpreadPeriodType,
     * java.util.Date, java.util.Date, boolean)
     */
    @Override
    public void exportByObjectIdWithSpread(PrintStream ps, String[] fields,
        ObjectId[] objIds, String[] spreadFields, SpreadPeriodType periodType,
        Date startDate, Date endDate, boolean bIncludeCumulative)
        throws ServerException, NetworkException, BusinessObjectException {
        //
        // Validate parameters.
        //

        if ((objIds == null) || objIds.length == 0) {
            throw new BusinessObjectException(
                "At least one ObjectId must be specified.");
        }
        if ((spreadFields == null) || (spreadFields.length == 0)) {
            throw new BusinessObjectException(
                "At least one spread field must be specified.");
        }

        processExportActivities(ps, objIds, null, fields, null, null,
            spreadFields, periodType, startDate, endDate, bIncludeCumulative);
    }

    /**
     * Exports the activity BusinessObjects to the specified
     * PrintStream.
     * 
     * @param ps
     *            the PrintStream.
     * @param objIds
     *            an array of ObjectIds to search for.
     * @param parentProject
     *            the Project parent to search in.
     * @param fields
     *            the fields to export. May be null or empty.
     * @param sWhereClause
     *            the where clause. May be null or empty.
     * @param sOrderBy
     *            the order by clause. May be null or empty.
     * @param spreadFields
     *            an array of spread fields
     * @param periodType
     *            the time granularity period type
     * @param startDate
     *            the start date to return field data for
     * @param endDate
     *            the end date to return field data for
     * @param bIncludeCumulative
     *            includes cumulative data
     * @throws NetworkException
     */
    private void processExportActivities(PrintStream ps, ObjectId[] objIds,
        Project parentProject, String[] fields, String sWhereClause,
        String sOrderBy, String[] spreadFields, SpreadPeriodType periodType,
        Date startDate, Date endDate, boolean bIncludeCumulative)
        throws ServerException, NetworkException, BusinessObjectException {
        //
        // Validate parameters.
        //

        if (m_session == null) {
            // Both checks run before the try block, so an invalid call writes nothing and does not
            // flush the stream.
            throw new IllegalArgumentException("Session may not be null.");
        }
        if (ps == null) {
            throw new IllegalArgumentException("PrintStream may not be null.");
        }

        // Activities pass true for the last two flags, while the code-related exporters pass
        // false. The validated set is also turned back into the array sent to the load calls, so
        // what is loaded matches what is written.
        Set<String> hsFields = validateFields(fields, getFieldsSet(),
                Activity.getDefaultXMLExportFields(), true, true);
        fields = hsFields.toArray(new String[hsFields.size()]);

        // The finally block flushes the stream even when loading or writing throws, so partial
        // output is not left buffered. The closing root tag is written only on success.
        try {
            //
            // Export the Activity BusinessObjects.
            //

            writeHeader(ps);

            BOIterator<Activity> boi = null;

            if (objIds != null) {
                if (spreadFields == null) {
                    boi = Activity.load(m_session, fields, objIds);
                } else {
                    boi = Activity.loadWithLiveSpread(m_session, fields, objIds,
                            spreadFields, periodType, startDate, endDate,
                            bIncludeCumulative);
                }
            } else {
                if (spreadFields == null) {
                    boi = parentProject.loadAllActivities(fields, sWhereClause,
                            sOrderBy);
                } else {
                    boi = parentProject.loadAllActivitiesWithLiveSpread(fields,
                            sWhereClause, sOrderBy, spreadFields, periodType,
                            startDate, endDate, bIncludeCumulative);
                }
            }

            // Activities are written as a flat collection at spacing level 1, directly under the
            // root element.
            exportBusinessObjectCollection(ps, boi, 1, hsFields, null);

            writeRootClosingTag(ps);
        } finally {
            ps.flush();
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.pelsavia.integration.client.xml.exporter.BusinessObjectExporter
     * #exportSpecialFields(java.io.PrintStream,
     * com.pelsavia.integration.client.bo.BusinessObject, java.util.Set, int)
     */
    @Override
    protected void exportSpecialFields(PrintStream ps, BusinessObject bo,
        Set<String> hsFields, int iSpacingMultiple) throws ServerException,
        NetworkException, BusinessObjectException {
        //
        // Export Activity Code fields.
        //

        exportActivityCodeFields(ps, (Activity) bo, iSpacingMultiple);

        //
        // Export User Defined Fields.
        //

        exportUDFFields(ps, bo, iSpacingMultiple);
        //
        // Export Activity Spread Fields
        //

        exportActivitySpreadField(ps, (Activity) bo, hsFields, iSpacingMultiple);
    }

    /**
     * Exports the specified Activity's Activity Code fields.
     * 
     * @param ps
     *            the PrintStream
     * @param activity
     *            the Activity
     * @param iSpacingMultiple
     *            the spacing multiple
     * @throws BusinessObjectException
     */
    private void exportActivityCodeFields(PrintStream ps, Activity activity,
        int iSpacingMultiple) throws BusinessObjectException {
        // With no assignment map set, no Code elements are written and no codes are tracked.
        if (m_hmCodeAssignments == null) {
            return;
        }

        //
        // Extract the Activity Code assignments that are related
        // to this Activity.
        //

        ObjectId oid = activity.getObjectId();
        List<ActivityCodeAssignment> listValue = m_hmCodeAssignments.get(oid);

        if (listValue == null) {
            return;
        }

        // Child elements are indented one level deeper than the Code tag that contains them.
        String strPadding = getSpacing(iSpacingMultiple + 1);

        for (ActivityCodeAssignment pca : listValue) {
            ObjectId codeTypeObjId = pca.getActivityCodeTypeObjectId();
            ObjectId codeObjId = pca.getActivityCodeObjectId();

            // Tracking happens before writing, so a code is recorded even if a later write throws.
            trackCode(m_codes, codeTypeObjId, codeObjId);

            writeOpeningTag(ps, iSpacingMultiple, "Code");

            writeElement(ps, strPadding, "TypeObjectId", codeTypeObjId,
                m_sLineSeparator);

            writeElement(ps, strPadding, "ValueObjectId", codeObjId,
                m_sLineSeparator);

            writeElement(ps, strPadding, "ValueName",
                pca.getActivityCodeValue(), m_sLineSeparator);

            writeClosingTag(ps, iSpacingMultiple, "Code");
        }
    }

    /**
     * Sets the Map of Activity Code assignments to use when determining special
     * Activity Code field values.
     * 
     * @param hmCodeAssignments
     *            a Map of Activity Code assignments. Keys represent ObjectIds.
     *            Values represent Lists of ActivityCodeAssignment's. May be
     *            null.
     */
    protected void setCodeAssignmentMap(
        Map<ObjectId, List<ActivityCodeAssignment>> hmCodeAssignments) {
        m_hmCodeAssignments = hmCodeAssignments;
    }

    /**
     * Returns the live map, not a copy, so callers see codes added by later exports.
     */
    @Override
    public Map<ObjectId, Set<ObjectId>> getReferencedCodes() {
        return m_codes;
    }

    /**
     * Exports the specified Activity's spread field.
     * 
     * @param ps
     *            the PrintStream
     * @param activity
     *            the Activity
     * @param hsFields
     *            the fields to export
     * @param iSpacingMultiple
     *            the spacing multiple
     * @throws BusinessObjectException
     * @throws NetworkException
     * @throws ServerException
     */
    private void exportActivitySpreadField(PrintStream ps, Activity activity,
        Set<String> hsFields, int iSpacingMultiple) throws ServerException,
        NetworkException, BusinessObjectException {
        try {
            // A BusinessObjectException while reading or writing the spread is swallowed, and the
            // activity is still exported without it. Server and network exceptions still
            // propagate. The hsFields argument is not used.
            exportSpread(ps, activity.getActivitySpread(), iSpacingMultiple);
        } catch (BusinessObjectException e) {
            // The spread is skipped when it cannot be read.
        }
    }
}
