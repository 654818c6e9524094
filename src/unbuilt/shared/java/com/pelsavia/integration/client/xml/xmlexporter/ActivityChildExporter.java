package com.pelsavia.integration.client.xml.xmlexporter;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.enm.UDFSubjectArea;
import com.pelsavia.integration.client.bo.object.Activity;
import com.pelsavia.integration.client.bo.object.UDFValue;
import com.pelsavia.integration.client.xml.xmlexporter.bo.ActivityExpenseExporter;
import com.pelsavia.integration.client.xml.xmlexporter.bo.ActivityNoteExporter;
import com.pelsavia.integration.client.xml.xmlexporter.bo.ActivityPeriodActualExporter;
import com.pelsavia.integration.client.xml.xmlexporter.bo.ActivityStepExporter;
import com.pelsavia.integration.client.xml.xmlexporter.bo.ProjectDocumentExporter;
import com.pelsavia.integration.client.xml.xmlexporter.bo.ProjectIssueExporter;
import com.pelsavia.integration.client.xml.xmlexporter.bo.ResourceAssignmentExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.List;
import java.util.Map;

/**
 * Class for child exporter specific to activities in the activity tree
 */
class ActivityChildExporter
    extends
        BOChildExporter
{
    /**
     * True if this is the project-level export of children, false if the WBS level export.
     */
    boolean m_bProjectLevel;

    /**
     * Constructor
     *
     * @param xmle the exporter
     * @param spacingCache object handling spacing strings based on tree depth
     * @param exportData specified data to be exported
     * @param objectTracker object tracker
     * @param hmUDFAssignments UDF assignment information
     */
    ActivityChildExporter(XMLExporter xmle, SpacingCache spacingCache, ExportData exportData, ObjectTracker objectTracker, Map<UDFSubjectArea, Map<ObjectId, List<UDFValue>>> hmUDFAssignments)
    {
        // The UDF map may be null; getSpecificUDFAssignments then returns null for every subject
        // area.
        super(xmle, spacingCache, exportData, objectTracker);
        setUDFAssignments(hmUDFAssignments);
    }

    /**
     * Constructor
     *
     * @param xmle the exporter
     * @param spacingCache object handling spacing strings based on tree depth
     * @param exportData specified data to be exported
     * @param objectTracker object tracker
     * @param hmUDFAssignments UDF assignment information
     * @param bProjectLevel true if this is the project-level export of children, false if the WBS level export.
     */
    ActivityChildExporter(XMLExporter xmle, SpacingCache spacingCache, ExportData exportData, ObjectTracker objectTracker, Map<UDFSubjectArea, Map<ObjectId, List<UDFValue>>> hmUDFAssignments, boolean bProjectLevel)
    {
        // Only this constructor sets m_bProjectLevel. The five-argument constructor leaves it
        // false, which is the WBS-level behaviour.
        this(xmle, spacingCache, exportData, objectTracker, hmUDFAssignments);
        m_bProjectLevel = bProjectLevel;
    }

    /**
     * Export the children of the business object.
     *
     * @param psCE the print stream
     * @param bo the business object whose children are to be exported
     * @param iSpacingMultiple the number of times to repeat the spacing for this child object
     * @throws ServerException server exception
     * @throws NetworkException network exception
     * @throws BusinessObjectException BO exception
     */
    @Override
    void exportChildObjects(PrintStream psCE, BusinessObject bo, int iSpacingMultiple)
        throws
            ServerException,
            NetworkException,
            BusinessObjectException
    {
        // The caller must pass an Activity; any other business object fails this cast.
        Activity activity = (Activity)bo;
        ObjectId activityObjectId = activity.getObjectId();

        // Read the calendar id only when the field was loaded for this activity. A loaded field
        // can still hold no value, so the id is also checked for null.
        if (isFieldSet(activity, "CalendarObjectId"))
        {
            ObjectId objId = activity.getCalendarObjectId();

            if (objId != null)
                m_objectTracker.add("Calendar", objId);
        }

        // Same rule as the calendar: record the primary resource only when the field was loaded
        // and holds a value.
        if (isFieldSet(activity, "PrimaryResourceObjectId"))
        {
            ObjectId objId = activity.getPrimaryResourceObjectId();

            if (objId != null)
                m_objectTracker.add("Resource", objId);
        }

        // Children are written to psCE in the order of these blocks. Reordering them changes the
        // element order in the output.
        ResourceAssignmentExporter rae = new ResourceAssignmentExporter(m_xmle.getSession(), getSpacingCache(), getSpecificUDFAssignments(UDFSubjectArea.RESOURCE_ASSIGNMENT));
        // When m_bProjectLevel is true, ExportData clears WBSObjectId on loaded objects whose
        // class has a writable WBSObjectId field.
        rae.exportBusinessObjectCollection(psCE, m_exportData.getActivityChildren("ResourceAssignment", activityObjectId, m_bProjectLevel), iSpacingMultiple, m_exportData.getFields("ResourceAssignment"), new ResourceAssignmentChildExporter(m_xmle, getSpacingCache(), m_exportData, m_objectTracker, true));
        // UDF types referenced by the exported assignments must be tracked so their definitions
        // are exported as well.
        trackReferencedObjectIds("UDFType", rae.getReferencedUDFTypeObjectIds());
        // Only the resource assignment exporter merges its own tracked ids into the shared
        // tracker.
        rae.mergeTrackedReferencedObjectIds(m_objectTracker);

        // The UDF map for a subject area is null when no assignments were gathered for that area.
        ActivityExpenseExporter aee = new ActivityExpenseExporter(m_xmle.getSession(), getSpacingCache(), getSpecificUDFAssignments(UDFSubjectArea.ACTIVITY_EXPENSE));
        aee.exportBusinessObjectCollection(psCE, m_exportData.getActivityChildren("ActivityExpense", activityObjectId, m_bProjectLevel), iSpacingMultiple, m_exportData.getFields("ActivityExpense"), null);
        trackReferencedObjectIds("UDFType", aee.getReferencedUDFTypeObjectIds());

        // Notes, period actuals and documents take no UDF map and report no referenced ids here.
        ActivityNoteExporter ane = new ActivityNoteExporter(m_xmle.getSession(), getSpacingCache());
        ane.exportBusinessObjectCollection(psCE, m_exportData.getActivityChildren("ActivityNote", activityObjectId, m_bProjectLevel), iSpacingMultiple, m_exportData.getFields("ActivityNote"), null);

        ActivityPeriodActualExporter apae = new ActivityPeriodActualExporter(m_xmle.getSession(), getSpacingCache());
        apae.exportBusinessObjectCollection(psCE, m_exportData.getActivityChildren("ActivityPeriodActual", activityObjectId, m_bProjectLevel), iSpacingMultiple, m_exportData.getFields("ActivityPeriodActual"), null);

        ActivityStepExporter ase = new ActivityStepExporter(m_xmle.getSession(), getSpacingCache(), getSpecificUDFAssignments(UDFSubjectArea.ACTIVITY_STEP));
        ase.exportBusinessObjectCollection(psCE, m_exportData.getActivityChildren("ActivityStep", activityObjectId, m_bProjectLevel), iSpacingMultiple, m_exportData.getFields("ActivityStep"), null);
        trackReferencedObjectIds("UDFType", ase.getReferencedUDFTypeObjectIds());

        // Project issues are the only children here whose exporter also reports referenced UDF
        // codes.
        ProjectIssueExporter pie = new ProjectIssueExporter(m_xmle.getSession(), getSpacingCache(), getSpecificUDFAssignments(UDFSubjectArea.PROJECT_ISSUE));
        pie.exportBusinessObjectCollection(psCE, m_exportData.getActivityChildren("ProjectIssue", activityObjectId, m_bProjectLevel), iSpacingMultiple, m_exportData.getFields("ProjectIssue"), null);
        trackReferencedObjectIds("UDFType", pie.getReferencedUDFTypeObjectIds());
        // UDF codes are tracked under a separate class name from the UDF types above.
        trackReferencedObjectIds("UDFCode", pie.getReferencedUDFCodeObjectIds());

        ProjectDocumentExporter pde = new ProjectDocumentExporter(m_xmle.getSession(), getSpacingCache());
        pde.exportBusinessObjectCollection(psCE, m_exportData.getActivityChildren("ProjectDocument", activityObjectId, m_bProjectLevel), iSpacingMultiple, m_exportData.getFields("ProjectDocument"), null);
    }
}
