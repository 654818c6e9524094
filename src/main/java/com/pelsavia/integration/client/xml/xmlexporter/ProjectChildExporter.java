package com.pelsavia.integration.client.xml.xmlexporter;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.enm.UDFSubjectArea;
import com.pelsavia.integration.client.bo.object.ActivityCodeAssignment;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.UDFValue;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * BOChildExporter for exporting Project objects.
 */
class ProjectChildExporter extends BOChildExporter
{
    /**
     * Constructor.
     * @param xmle          The exporting XMLExporter
     * @param spacingCache  SpacingCache to use.
     * @param exportData    ExportData to use.
     * @param objectTracker ObjectTracker to perform the tracking of object 
     *                      IDs that need to be exported.
     * @param hmUDFAssignments UDFValue objects that are attached to objects
     *                      we are exporting.
     * @param actCodeAssignments Activity Code Assignments for objects we
     *                      are exporting.
     */
    ProjectChildExporter(XMLExporter xmle, SpacingCache spacingCache,
                         ExportData exportData, ObjectTracker objectTracker,
                         Map<UDFSubjectArea, Map<ObjectId, List<UDFValue>>> hmUDFAssignments,
                         Map<ObjectId, List<ActivityCodeAssignment>> actCodeAssignments) {
        super(xmle, spacingCache, exportData, objectTracker);
        setUDFAssignments(hmUDFAssignments);
        setActivityCodeAssignments(actCodeAssignments);
    }
    
    /**
     * Track the objects referenced by the given Project and load all
     * of its activities.
     *
     * @param psCE                 Output PrintStream to export to.
     * @param bo                   The Project being exported.
     * @param iSpacingMultiple     Spacing multiple for parent object.
     *
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    @Override
    void exportChildObjects(PrintStream psCE, BusinessObject bo, 
                            int iSpacingMultiple)
                                throws ServerException,
                                       NetworkException,
                                       BusinessObjectException {
        Project     project = (Project)bo;
        ObjectId    objId;
        ObjectId    epsObjectId;
        
        /*
         * Track the objects referenced by this project so that they
         * get exported as well.
         */
        epsObjectId = project.getParentEPSObjectId();
        // The parent EPS is tracked without an isFieldSet check, unlike the fields below, so
        // getParentEPSObjectId must be readable on every exported project.
        if(epsObjectId!= null)
            m_objectTracker.add("EPS", epsObjectId);
        // Each getter is called only after isFieldSet confirms the field was loaded, so fields
        // left out of the export field list are never read. Each ID is tracked under the class
        // name its exporter later looks up.
        if (isFieldSet(project, "ActivityDefaultCalendarObjectId")) {
            objId = project.getActivityDefaultCalendarObjectId();
            if (objId != null)
                m_objectTracker.add("Calendar", objId);
        }
        if (isFieldSet(project, "ActivityDefaultCostAccountObjectId")) {
            objId = project.getActivityDefaultCostAccountObjectId();
            if (objId != null)
                m_objectTracker.add("CostAccount", objId);
        }
        if (isFieldSet(project, "OBSObjectId")) {
            objId = project.getOBSObjectId();
            if (objId != null)
                m_objectTracker.add("OBS", objId);
        }
        if (isFieldSet(project, "OwnerResourceObjectId")) {
            objId = project.getOwnerResourceObjectId();
            if (objId != null)
                m_objectTracker.add("Resource", objId);
        }
        
        // Activities are loaded with exactly the fields chosen for Activity export, so they match
        // what the activity exporter writes later. Tracking above happens before this load and so
        // does not depend on it.
        Set<String> activityFields = m_exportData.getFields("Activity");
        // Load all activities of the project with the Activity export fields.
        project.loadAllActivities(activityFields.toArray(new String[activityFields.size()]), null, null);
    }
}
