/*
 * For each WBS element being exported, records the OBS and WBS category it references in the
 * shared object tracker so those objects get exported too, then writes the WBS's child records to
 * the same stream. The children go in a fixed order: activities, risks, issues, budget change
 * logs, documents, estimates, notes, spending plans, thresholds, milestones and project resources.
 * Each kind is fetched from the export data by type name and this WBS's object id, then written by
 * a new exporter at the parent's spacing multiple, using the field set held for that type. The UDF
 * and activity code assignments given at construction are passed to the activity, risk and issue
 * exporters. After those three kinds are written, the UDF types, UDF codes and activity codes they
 * referenced are added to the tracker.
 */
package com.pelsavia.integration.client.xml.xmlexporter;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.enm.UDFSubjectArea;
import com.pelsavia.integration.client.bo.object.ActivityCodeAssignment;
import com.pelsavia.integration.client.bo.object.UDFValue;
import com.pelsavia.integration.client.bo.object.WBS;
import com.pelsavia.integration.client.xml.xmlexporter.bo.ActivityExporter;
import com.pelsavia.integration.client.xml.xmlexporter.bo.ProjectBudgetChangeLogExporter;
import com.pelsavia.integration.client.xml.xmlexporter.bo.ProjectDocumentExporter;
import com.pelsavia.integration.client.xml.xmlexporter.bo.ProjectEstimateExporter;
import com.pelsavia.integration.client.xml.xmlexporter.bo.ProjectIssueExporter;
import com.pelsavia.integration.client.xml.xmlexporter.bo.ProjectNoteExporter;
import com.pelsavia.integration.client.xml.xmlexporter.bo.ProjectResourceExporter;
import com.pelsavia.integration.client.xml.xmlexporter.bo.ProjectRiskExporter;
import com.pelsavia.integration.client.xml.xmlexporter.bo.ProjectSpendingPlanExporter;
import com.pelsavia.integration.client.xml.xmlexporter.bo.ProjectThresholdExporter;
import com.pelsavia.integration.client.xml.xmlexporter.bo.WBSMilestoneExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.List;
import java.util.Map;

/**
 * BOChildExporter for exporting WBS objects.
 */
class WBSChildExporter extends BOChildExporter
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
    WBSChildExporter(XMLExporter xmle, SpacingCache spacingCache,
                         ExportData exportData, ObjectTracker objectTracker,
                         Map<UDFSubjectArea, Map<ObjectId, List<UDFValue>>> hmUDFAssignments,
                         Map<ObjectId, List<ActivityCodeAssignment>> actCodeAssignments) {
        super(xmle, spacingCache, exportData, objectTracker);
        // The assignment maps are kept in the base class so that exportChildObjects can later hand
        // the activity, risk and issue subsets to the exporters it creates.
        setUDFAssignments(hmUDFAssignments);
        setActivityCodeAssignments(actCodeAssignments);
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
        // The cast assumes callers pass only WBS objects; any other BusinessObject throws
        // ClassCastException before anything is tracked or written.
        WBS                 wbs = (WBS)bo;
        ObjectId            wbsObjectId;
        ObjectId            objId;
        
        // This id keys every getWBSChildren lookup below, so each collection holds only records
        // belonging to this WBS.
        wbsObjectId = wbs.getObjectId();
        /*
         * Track the objects referenced by this WBS so that they
         * get exported as well.
         */
        if (isFieldSet(wbs, "OBSObjectId")) {
            // The getter is read only when isFieldSet reports the field as set, and a null id (no
            // OBS assigned) is skipped, so the tracker receives only real ids.
            objId = wbs.getOBSObjectId();
            if (objId != null)
                m_objectTracker.add("OBS", objId);
        }
        if (isFieldSet(wbs, "WBSCategoryObjectId")) {
            // The WBS category reference is handled the same way, tracked under the "WBSCategory"
            // name.
            objId = wbs.getWBSCategoryObjectId();
            if (objId != null)
                m_objectTracker.add("WBSCategory", objId);
        }
        /*
         * Create the exporters for the WBS child objects here and
         * export each kind of child in turn.
         */
        ActivityExporter            ae;
        
        // Activities get the ACTIVITY subset of the UDF assignments plus the activity code
        // assignments, so those values can be written with each activity.
        ae = new ActivityExporter(m_xmle.getSession(),
                                             getSpacingCache(), 
                                             getSpecificUDFAssignments(UDFSubjectArea.ACTIVITY),
                                             getActivityCodeAssignments());
        // Activities are the only kind here besides project resources with a child exporter; it
        // shares this exporter's export data and tracker and receives the full UDF assignment map.
        ae.exportBusinessObjectCollection(psCE, m_exportData.getWBSChildren("Activity",wbsObjectId), 
                                             iSpacingMultiple, 
                                             m_exportData.getFields("Activity"), 
                                             new ActivityChildExporter(m_xmle,
                                                     getSpacingCache(),
                                                     m_exportData,
                                                     m_objectTracker,
                                                     getUDFAssignments()));
        
       // Runs after the activities are written and adds the activity codes and UDF types they
       // referenced to the tracker so those definitions are exported as well.
       trackReferencedCodes(ae,"ActivityCode");
       trackReferencedObjectIds("UDFType",ae.getReferencedUDFTypeObjectIds());

        ProjectRiskExporter         pre;
        
        // Risks receive only the PROJECT_RISK subset of the UDF assignments.
        pre = new ProjectRiskExporter(m_xmle.getSession(),
                                             getSpacingCache(), 
                                             getSpecificUDFAssignments(UDFSubjectArea.PROJECT_RISK));
        pre.exportBusinessObjectCollection(psCE, m_exportData.getWBSChildren("ProjectRisk",wbsObjectId), 
                                             iSpacingMultiple, 
                                             m_exportData.getFields("ProjectRisk"), 
                                             null); // no child exporter
        // Only UDF types are tracked for risks; unlike issues, no UDF code ids are collected here.
        trackReferencedObjectIds("UDFType",pre.getReferencedUDFTypeObjectIds());

        ProjectIssueExporter        pie;
        
        // Issues receive only the PROJECT_ISSUE subset of the UDF assignments.
        pie = new ProjectIssueExporter(m_xmle.getSession(),
                                             getSpacingCache(), 
                                             getSpecificUDFAssignments(UDFSubjectArea.PROJECT_ISSUE));
        pie.exportBusinessObjectCollection(psCE, m_exportData.getWBSChildren("ProjectIssue",wbsObjectId), 
                                             iSpacingMultiple, 
                                             m_exportData.getFields("ProjectIssue"), 
                                             null); // no child exporter
        trackReferencedObjectIds("UDFType",pie.getReferencedUDFTypeObjectIds());
        // Ids tracked under "UDFCode" are the ones UDFTypeChildExporter.loadChildObjects reads
        // with getIds("UDFCode") when it is given the same tracker, so the type name must match
        // exactly.
        trackReferencedObjectIds("UDFCode",pie.getReferencedUDFCodeObjectIds());
        
        // The order of the exportBusinessObjectCollection calls below sets the order in which
        // child elements appear in the output for this WBS.
        ProjectBudgetChangeLogExporter  bcle;

        // From here to the milestones, each exporter takes no UDF assignments and no child
        // exporter, and nothing it references is added to the tracker.
        bcle = new ProjectBudgetChangeLogExporter(m_xmle.getSession(), getSpacingCache());
        bcle.exportBusinessObjectCollection(psCE, m_exportData.getWBSChildren("ProjectBudgetChangeLog",wbsObjectId), 
                                            iSpacingMultiple, 
                                            m_exportData.getFields("ProjectBudgetChangeLog"), 
                                            null); // no child exporter
        
        ProjectDocumentExporter         pde;

        pde = new ProjectDocumentExporter(m_xmle.getSession(), getSpacingCache());
        pde.exportBusinessObjectCollection(psCE, m_exportData.getWBSChildren("ProjectDocument",wbsObjectId), 
                                           iSpacingMultiple, 
                                           m_exportData.getFields("ProjectDocument"), 
                                           null); // no child exporter

        ProjectEstimateExporter     pee;

        pee = new ProjectEstimateExporter(m_xmle.getSession(), getSpacingCache());
        pee.exportBusinessObjectCollection(psCE, m_exportData.getWBSChildren("ProjectEstimate",wbsObjectId), 
                                           iSpacingMultiple, 
                                           m_exportData.getFields("ProjectEstimate"), 
                                           null); // no child exporter
        
        ProjectNoteExporter     pne;

        pne = new ProjectNoteExporter(m_xmle.getSession(), getSpacingCache());
        pne.exportBusinessObjectCollection(psCE, m_exportData.getWBSChildren("ProjectNote",wbsObjectId), 
                                           iSpacingMultiple, 
                                           m_exportData.getFields("ProjectNote"), 
                                           null); // no child exporter
        
        ProjectSpendingPlanExporter         pspe;

        pspe = new ProjectSpendingPlanExporter(m_xmle.getSession(), getSpacingCache());
        // Spending plans, like the other plain kinds, use the field set that the export data holds
        // under their own type name.
        pspe.exportBusinessObjectCollection(psCE, m_exportData.getWBSChildren("ProjectSpendingPlan",wbsObjectId), 
                                        iSpacingMultiple, 
                                        m_exportData.getFields("ProjectSpendingPlan"),
                                        null); // no child exporter
        
        ProjectThresholdExporter     pte;

        pte = new ProjectThresholdExporter(m_xmle.getSession(), getSpacingCache());
        pte.exportBusinessObjectCollection(psCE, m_exportData.getWBSChildren("ProjectThreshold",wbsObjectId), 
                                    iSpacingMultiple, 
                                    m_exportData.getFields("ProjectThreshold"),
                                    null); // no child exporter
        
        WBSMilestoneExporter    wme;

        // Milestones are looked up with the same WBS object id, so only milestones of this WBS are
        // written.
        wme = new WBSMilestoneExporter(m_xmle.getSession(), getSpacingCache());
        wme.exportBusinessObjectCollection(psCE, m_exportData.getWBSChildren("WBSMilestone",wbsObjectId), 
                                        iSpacingMultiple, 
                                        m_exportData.getFields("WBSMilestone"), 
                                        null); // no child exporter
        
        ProjectResourceExporter   prsrce;

        // Project resources are written last, each followed by its ProjectResourceQuantity
        // records.
        prsrce = new ProjectResourceExporter(m_xmle.getSession(), getSpacingCache());
        // A new ProjectResourceChildExporter is built for each WBS, sharing the export data and
        // tracker, so quantity lookups draw on the same loaded data.
        prsrce.exportBusinessObjectCollection(psCE, m_exportData.getWBSChildren("ProjectResource",wbsObjectId), 
                                    iSpacingMultiple, 
                                    m_exportData.getFields("ProjectResource"), 
                                    new ProjectResourceChildExporter(m_xmle,getSpacingCache(),
                                                            m_exportData,
                                                            m_objectTracker));
    }
}
