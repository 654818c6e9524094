package com.pelsavia.integration.client.xml.xmlexporter;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ResourceAssignment;
import com.pelsavia.integration.client.xml.xmlexporter.bo.ResourceAssignmentPeriodActualExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;

/**
 * BOChildExporter for exporting ResourceAssignment objects.
 */
class ResourceAssignmentChildExporter extends BOChildExporter
{
    /**
     * Constructor.
     * @param xmle          The exporting XMLExporter
     * @param spacingCache  SpacingCache to use.
     * @param exportData    ExportData to use.
     * @param objectTracker ObjectTracker to perform the tracking of object 
     *                      IDs that need to be exported.
     */
    ResourceAssignmentChildExporter(XMLExporter xmle, SpacingCache spacingCache,
                         ExportData exportData, ObjectTracker objectTracker) {
        super(xmle, spacingCache, exportData, objectTracker);
    }
    
    /**
     * Constructor.
     * @param xmle          The exporting XMLExporter
     * @param spacingCache  SpacingCache to use.
     * @param exportData    ExportData to use.
     * @param objectTracker ObjectTracker to perform the tracking of object 
     *                      IDs that need to be exported.
     * @param bProjectLevel caller specifies whether the ResourceAssignment
     *                      we are processing is at project level or not.
     */
    ResourceAssignmentChildExporter(XMLExporter xmle, SpacingCache spacingCache,
                         ExportData exportData, ObjectTracker objectTracker,
                         boolean bProjectLevel) {
        this(xmle, spacingCache, exportData, objectTracker);
        // Without this constructor the flag keeps its default of false, so the two-argument form
        // always looks up children as non-project-level.
        m_bProjectLevel = bProjectLevel;
    }
    
    /**
     * Export child objects of the given class for the given parent object.
     *
     * @param psCE                 Output PrintStream to export to.
     * @param bo                   The BusinessObject whose child objects of
     *                             the specified type should be exported.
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
        ResourceAssignment       resourceAssignment = (ResourceAssignment)bo;
        ObjectId                 objId;
        ObjectId                 resourceAssignmentObjectId;
        
        // This ID is the key for the period-actual lookup at the end, and is read before any
        // tracking so both use the same object.
        resourceAssignmentObjectId = resourceAssignment.getObjectId();
        
        // Referenced objects are tracked only when the field was loaded and is non-null. This way
        // unloaded fields are never read and missing references add nothing to the export.
        if (isFieldSet(resourceAssignment, "CostAccountObjectId")) {
            objId = resourceAssignment.getCostAccountObjectId();
            if (objId != null)
                m_objectTracker.add("CostAccount", objId);
        }
        if (isFieldSet(resourceAssignment, "ResourceObjectId")) {
            objId = resourceAssignment.getResourceObjectId();
            if (objId != null)
                m_objectTracker.add("Resource", objId);
        }
        if (isFieldSet(resourceAssignment, "RoleObjectId")) {
            objId = resourceAssignment.getRoleObjectId();
            if (objId != null)
                m_objectTracker.add("Role", objId);
        }
        if (isFieldSet(resourceAssignment, "ResourceCurveObjectId")) {
            objId = resourceAssignment.getResourceCurveObjectId();
            if (objId != null)
                m_objectTracker.add("ResourceCurve", objId);
        }
        if (isFieldSet(resourceAssignment, "CalendarObjectId")) {
            objId = resourceAssignment.getCalendarObjectId();
            if (objId != null)
                m_objectTracker.add("Calendar", objId);
        }
        ResourceAssignmentPeriodActualExporter      rae = new ResourceAssignmentPeriodActualExporter(m_xmle.getSession(), getSpacingCache());
        // m_bProjectLevel chooses which set of preloaded period actuals is searched. The same
        // assignment ID can yield different children depending on the flag.
        rae.exportBusinessObjectCollection(psCE, 
                                           m_exportData.getResourceAssignmentChildren("ResourceAssignmentPeriodActual",
                                                                                      resourceAssignmentObjectId,
                                                                                      m_bProjectLevel), 
                                           iSpacingMultiple, 
                                           m_exportData.getFields("ResourceAssignmentPeriodActual"), 
                                           null); // no child exporter
    }
    
    /**
     * The caller specifies whether the ResourceAssignment that we
     * are processing is at project level or not. This is passed on when
     * looking up the ResourceAssignmentPeriodActual children.
     */
    boolean m_bProjectLevel;
}
