/*
 * Writes the contents of one WBS node. It records the node's OBS and WBS category ids with the
 * shared object tracker, then exports the objects registered under that node. The children are
 * fetched from BOExportData under parent kind two with the WBS id; that kind never clears
 * WBSObjectId, so the loaded objects keep their link to this node. The child classes follow
 * ProjectExporter's order, except that no ProjectFunding is exported here. UDF types, UDF codes
 * and activity codes reported by the child exporters go to the tracker after each export.
 */
package com.pelsavia.integration.client.xml.exporter;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.enm.UDFSubjectArea;
import com.pelsavia.integration.client.bo.object.ActivityCodeAssignment;
import com.pelsavia.integration.client.bo.object.UDFValue;
import com.pelsavia.integration.client.bo.object.WBS;
import com.pelsavia.integration.client.xml.exporter.objects2.ProjectBudgetChangeLogExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ProjectDocumentExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ProjectRiskExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ProjectIssueExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ProjectThresholdExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ProjectEstimateExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ProjectSpendingPlanExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.WBSMilestoneExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ProjectResourceExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ActivityExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ProjectNoteExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.List;
import java.util.Map;

/**
 * Handles export of the objects that belong to a WBS.
 */
class WBSChildExporter
   extends BaseExporter
{
    WBSChildExporter(
       XMLExporter xmle,
       SpacingCache spacingCache,
       BOExportData exportData,
       ObjectTracker objectTracker,
       Map<UDFSubjectArea, Map<ObjectId, List<UDFValue>>> hmUDFAssignments,
       Map<ObjectId, List<ActivityCodeAssignment>> actCodeAssignments
       )
    {
       super(xmle, spacingCache, exportData, objectTracker);
       // The UDF and activity code maps set here are handed on to the activity, risk, issue and
       // WBS-level exporters that exportObject builds.
       setUdfAssignments(hmUDFAssignments);
       setActCodeAssignments(actCodeAssignments);
   }
    

   //--------------------------------------------------------------------------
   //  Methods
   //--------------------------------------------------------------------------
   
   @Override
   void exportObject(
      PrintStream psCE,
      BusinessObject bo,
      int iSpacingMultiple)
      throws ServerException, NetworkException, BusinessObjectException
   {
      //-----------------------------------------------------------------------
      // keep references to objectIds used by child objects
      //-----------------------------------------------------------------------
      WBS wbs = (WBS)bo;

      // Every child load below uses this id with parent kind two, so only ids added with
      // addIdWithParentTypeTwo for this node are found.
      ObjectId wbsObjectId = wbs.getObjectId();

      // OBS pointer
      if (hasField(wbs, "OBSObjectId"))
      {
         // Read only when hasField reports the field as exported; null ids are not tracked.
         ObjectId objId = wbs.getOBSObjectId();
         if (objId != null)
            objectTracker.track("OBS", objId);
      }

      // WBSCategory
      if (hasField(wbs, "WBSCategoryObjectId"))
      {
         // WBS category ids are tracked under WBSCategory, a pointer that ProjectExporter does not
         // record.
         ObjectId objId = wbs.getWBSCategoryObjectId();
         if (objId != null)
            objectTracker.track("WBSCategory", objId);
      }

      //-----------------------------------------------------------------------
      // export children of WBS
      //-----------------------------------------------------------------------
      
      // Activity
      ActivityExporter ae;
      ae = new ActivityExporter(
              xmlExporter.getSession(),
              getSpacingCache(),
              getUdfAssignmentsFor(UDFSubjectArea.ACTIVITY),
              getActCodeAssignments()
              );
      // Unlike the project-level export, ActivityChildExporter is built here without the trailing
      // true argument.
      ae.export(psCE,
           exportData.loadChildrenOfTypeTwo("Activity", wbsObjectId),
           iSpacingMultiple,
           exportData.getFields("Activity"),
           new ActivityChildExporter(
              xmlExporter, getSpacingCache(), exportData, objectTracker, getUdfAssignments())
      );
      // Activity codes and UDF types are tracked after this node's activities have been written.
      trackCodeValues(ae, "ActivityCode");
      trackObjects("UDFType", ae.getUdfTypes());

      // ProjectRisk
      ProjectRiskExporter pre;
      pre = new ProjectRiskExporter(xmlExporter.getSession(),
                                              getSpacingCache(),
                                              getUdfAssignmentsFor(UDFSubjectArea.PROJECT_RISK));
      // Risks, and every later child except project resources, are exported with no child
      // exporter.
      pre.export(psCE,
           exportData.loadChildrenOfTypeTwo("ProjectRisk", wbsObjectId),
           iSpacingMultiple,
           exportData.getFields("ProjectRisk"),
           null);
      trackObjects("UDFType", pre.getUdfTypes());

      // ProjectIssue
      ProjectIssueExporter pie;
      pie = new ProjectIssueExporter(xmlExporter.getSession(),
                                                   getSpacingCache(),
                                                   getUdfAssignmentsFor(UDFSubjectArea.PROJECT_ISSUE));
      pie.export(psCE,
           exportData.loadChildrenOfTypeTwo("ProjectIssue", wbsObjectId),
           iSpacingMultiple,
           exportData.getFields("ProjectIssue"),
           null);
      trackObjects("UDFType", pie.getUdfTypes());
      // Issues are the only child here whose UDF codes are tracked.
      trackObjects("UDFCode", pie.getUdfCodes());

      // ProjectBudgetChangeLog
      ProjectBudgetChangeLogExporter bcle;
      bcle = new ProjectBudgetChangeLogExporter(xmlExporter.getSession(),
                                                          getSpacingCache());
      // Budget change logs through WBS milestones are built without UDF maps, so nothing is
      // tracked from them.
      bcle.export(psCE,
           exportData.loadChildrenOfTypeTwo("ProjectBudgetChangeLog", wbsObjectId),
           iSpacingMultiple,
           exportData.getFields("ProjectBudgetChangeLog"),
           null);

      // ProjectDocument
      ProjectDocumentExporter pde;
      pde = new ProjectDocumentExporter(xmlExporter.getSession(), getSpacingCache());
      pde.export(psCE,
           exportData.loadChildrenOfTypeTwo("ProjectDocument", wbsObjectId),
           iSpacingMultiple,
           exportData.getFields("ProjectDocument"),
           null);

      // ProjectEstimate
      ProjectEstimateExporter pee;
      pee = new ProjectEstimateExporter(xmlExporter.getSession(), getSpacingCache());
      pee.export(psCE,
           exportData.loadChildrenOfTypeTwo("ProjectEstimate", wbsObjectId),
           iSpacingMultiple,
           exportData.getFields("ProjectEstimate"),
           null);

      // ProjectNote
      ProjectNoteExporter pne;
      pne = new ProjectNoteExporter(xmlExporter.getSession(), getSpacingCache());
      pne.export(psCE,
           exportData.loadChildrenOfTypeTwo("ProjectNote", wbsObjectId),
           iSpacingMultiple,
           exportData.getFields("ProjectNote"),
           null);

      // ProjectSpendingPlan
      ProjectSpendingPlanExporter pspe;
      pspe = new ProjectSpendingPlanExporter(xmlExporter.getSession(), getSpacingCache());
      pspe.export(psCE,
           exportData.loadChildrenOfTypeTwo("ProjectSpendingPlan", wbsObjectId),
           iSpacingMultiple,
           exportData.getFields("ProjectSpendingPlan"),
           null);

      // ProjectThreshold
      ProjectThresholdExporter pte;
      pte = new ProjectThresholdExporter(xmlExporter.getSession(), getSpacingCache());
      pte.export(psCE,
           exportData.loadChildrenOfTypeTwo("ProjectThreshold", wbsObjectId),
           iSpacingMultiple,
           exportData.getFields("ProjectThreshold"),
           null);

      // WBSMilestone
      WBSMilestoneExporter wme;
      wme = new WBSMilestoneExporter(xmlExporter.getSession(),
                                               getSpacingCache());
      wme.export(psCE,
           exportData.loadChildrenOfTypeTwo("WBSMilestone", wbsObjectId),
           iSpacingMultiple,
           exportData.getFields("WBSMilestone"),
           null);

      // ProjectResource
      ProjectResourceExporter prsrce;
      prsrce = new ProjectResourceExporter(xmlExporter.getSession(),
                                           getSpacingCache()
                                          );
      // Project resources under this node get a ProjectResourceChildExporter that shares the
      // tracker and export data but receives no UDF maps.
      prsrce.export(psCE,
           exportData.loadChildrenOfTypeTwo("ProjectResource", wbsObjectId),
           iSpacingMultiple,
           exportData.getFields("ProjectResource"),
           new ProjectResourceChildExporter(xmlExporter, getSpacingCache(),
              exportData, objectTracker)
           );
   }
}
