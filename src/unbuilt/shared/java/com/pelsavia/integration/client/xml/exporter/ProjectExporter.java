/*
 * Writes the contents of one Project to the export stream. It first records the ids the project
 * points to (parent EPS, default activity calendar and cost account, OBS and owner resource) with
 * the shared object tracker. It then exports the project's direct children, fetched from
 * BOExportData under parent kind one with the project id, so they must have been registered with
 * addIdWithParentTypeOne first. Kind one clears a writable WBSObjectId on the loaded objects. Each
 * child class has its own exporter, run in a fixed order that ends with the WBS tree, and the UDF
 * types, UDF codes and activity codes they report go to the tracker after each export.
 */
package com.pelsavia.integration.client.xml.exporter;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.enm.UDFSubjectArea;
import com.pelsavia.integration.client.bo.object.ActivityCodeAssignment;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.UDFValue;
import com.pelsavia.integration.client.xml.exporter.objects2.ProjectBudgetChangeLogExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ProjectDocumentExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ProjectRiskExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ProjectIssueExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ProjectEstimateExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ProjectFundingExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ProjectSpendingPlanExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ProjectThresholdExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.WBSMilestoneExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ProjectResourceExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ActivityExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ProjectNoteExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.WBSExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.List;
import java.util.Map;

/**
 * Handles Project export.
 */
class ProjectExporter
   extends BaseExporter
{
   //--------------------------------------------------------------------------
   //  Constructor
   //--------------------------------------------------------------------------

   ProjectExporter(
      XMLExporter xmle,
      SpacingCache spacingCache,
      BOExportData exportData,
      ObjectTracker objectTracker,
      Map<UDFSubjectArea, Map<ObjectId, List<UDFValue>>> hmUDFAssignments,
      Map<ObjectId, List<ActivityCodeAssignment>> actCodeAssignments)
   {
      super(xmle, spacingCache, exportData, objectTracker);
      // The UDF and activity code maps set here are handed on to the child exporters that
      // exportObject builds.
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
      throws ServerException, NetworkException, 
             BusinessObjectException
   {
      //-----------------------------------------------------------------------
      // keep references to objectIds used by child objects
      //-----------------------------------------------------------------------
      Project project = (Project)bo;

      // Every child load below is keyed by this id.
      ObjectId projectObjectId = project.getObjectId();

      // keep track of EPS
      ObjectId epsObjectId = project.getParentEPSObjectId();
      // The parent EPS is tracked whenever it is present, without the hasField check that the
      // optional fields below need.
      if (epsObjectId != null)
         objectTracker.track("EPS", epsObjectId);

      // ActivityDefaultCalendarObjectId
      if (hasField(project, "ActivityDefaultCalendarObjectId"))
      {
         // An optional field is read only when hasField reports it as part of this export, and
         // null ids are skipped, so the tracker never receives null.
         ObjectId objId = project.getActivityDefaultCalendarObjectId();
         if (objId != null)
            objectTracker.track("Calendar", objId);
      }

      // ActivityDefaultCostAccountObjectId
      if (hasField(project, "ActivityDefaultCostAccountObjectId"))
      {
         ObjectId objId = project.getActivityDefaultCostAccountObjectId();
         if (objId != null)
            objectTracker.track("CostAccount", objId);
      }

      // OBSObjectId
      if (hasField(project, "OBSObjectId"))
      {
         ObjectId objId = project.getOBSObjectId();
         if (objId != null)
            objectTracker.track("OBS", objId);
      }

      // OwnerResourceObjectId
      if (hasField(project, "OwnerResourceObjectId"))
      {
         ObjectId objId = project.getOwnerResourceObjectId();
         if (objId != null)
            objectTracker.track("Resource", objId);
      }

      //-----------------------------------------------------------------------
      // export children of Project
      //-----------------------------------------------------------------------

      ActivityExporter ae = new ActivityExporter(
           xmlExporter.getSession(),
           getSpacingCache(),
           getUdfAssignmentsFor(UDFSubjectArea.ACTIVITY),
           getActCodeAssignments()
      );
      // Activities loaded under kind one come back with WBSObjectId cleared where it is writable.
      // Their own children are written by ActivityChildExporter, which receives the shared tracker
      // and UDF maps.
      ae.export(psCE,
           exportData.loadChildrenOfTypeOne("Activity", projectObjectId),
           iSpacingMultiple,
           exportData.getFields("Activity"),
           new ActivityChildExporter(
              xmlExporter, getSpacingCache(),
              exportData, objectTracker, getUdfAssignments(), true)
      );
      // Runs after ae.export has written this project's activities; activity codes are tracked
      // under ActivityCode and UDF types under UDFType.
      trackCodeValues(ae, "ActivityCode");
      trackObjects("UDFType", ae.getUdfTypes());

      // ProjectRisk
      ProjectRiskExporter pre = new ProjectRiskExporter(
          xmlExporter.getSession(),
          getSpacingCache(),
          getUdfAssignmentsFor(UDFSubjectArea.PROJECT_RISK)
      );
      // A null last argument gives risks no child exporter; the same holds for every later child
      // except project resources and WBS.
      pre.export(psCE,
           exportData.loadChildrenOfTypeOne("ProjectRisk", projectObjectId),
           iSpacingMultiple,
           exportData.getFields("ProjectRisk"),
           null);
      trackObjects("UDFType", pre.getUdfTypes());

      // ProjectIssue
      ProjectIssueExporter pie = new ProjectIssueExporter(
          xmlExporter.getSession(),
          getSpacingCache(),
          getUdfAssignmentsFor(UDFSubjectArea.PROJECT_ISSUE)
      );
      pie.export(psCE,
           exportData.loadChildrenOfTypeOne("ProjectIssue", projectObjectId),
           iSpacingMultiple,
           exportData.getFields("ProjectIssue"),
           null);
      trackObjects("UDFType", pie.getUdfTypes());
      // Issues report UDF codes as well as UDF types, and none of the other exports in this method
      // has its UDF codes tracked.
      trackObjects("UDFCode", pie.getUdfCodes());

      // ProjectBudgetChangeLog
      ProjectBudgetChangeLogExporter bcle = new ProjectBudgetChangeLogExporter(
           xmlExporter.getSession(), getSpacingCache()
      );
      // Budget change logs, documents, estimates, fundings, notes, spending plans, thresholds and
      // WBS milestones are built without UDF maps, so nothing is tracked from them.
      bcle.export(psCE,
           exportData.loadChildrenOfTypeOne("ProjectBudgetChangeLog", projectObjectId),
           iSpacingMultiple,
           exportData.getFields("ProjectBudgetChangeLog"),
           null);

      // ProjectDocument
      ProjectDocumentExporter pde;
      pde = new ProjectDocumentExporter(xmlExporter.getSession(), getSpacingCache());
      pde.export(psCE,
           exportData.loadChildrenOfTypeOne("ProjectDocument", projectObjectId),
           iSpacingMultiple,
           exportData.getFields("ProjectDocument"),
           null);

      // ProjectEstimate
      ProjectEstimateExporter pee;
      pee = new ProjectEstimateExporter(xmlExporter.getSession(), getSpacingCache());
      pee.export(psCE,
           exportData.loadChildrenOfTypeOne("ProjectEstimate", projectObjectId),
           iSpacingMultiple,
           exportData.getFields("ProjectEstimate"),
           null);

      // ProjectFunding
      ProjectFundingExporter pfe;
      pfe = new ProjectFundingExporter(xmlExporter.getSession(), getSpacingCache());
      pfe.export(psCE,
           exportData.loadChildrenOfTypeOne("ProjectFunding", projectObjectId),
           iSpacingMultiple,
           exportData.getFields("ProjectFunding"),
           null);

      // ProjectNote
      ProjectNoteExporter pne;
      pne = new ProjectNoteExporter(xmlExporter.getSession(), getSpacingCache());
      pne.export(psCE,
           exportData.loadChildrenOfTypeOne("ProjectNote", projectObjectId),
           iSpacingMultiple,
           exportData.getFields("ProjectNote"),
           null);

      // ProjectSpendingPlan
      ProjectSpendingPlanExporter pspe;
      pspe = new ProjectSpendingPlanExporter(xmlExporter.getSession(), getSpacingCache());
      pspe.export(psCE,
           exportData.loadChildrenOfTypeOne("ProjectSpendingPlan", projectObjectId),
           iSpacingMultiple,
           exportData.getFields("ProjectSpendingPlan"),
           null);

      // ProjectThreshold
      ProjectThresholdExporter pte;
      pte = new ProjectThresholdExporter(xmlExporter.getSession(), getSpacingCache());
      pte.export(psCE,
           exportData.loadChildrenOfTypeOne("ProjectThreshold", projectObjectId),
           iSpacingMultiple,
           exportData.getFields("ProjectThreshold"),
           null);

      // WBSMilestone
      WBSMilestoneExporter wme;
      wme = new WBSMilestoneExporter(xmlExporter.getSession(), getSpacingCache());
      wme.export(psCE,
           exportData.loadChildrenOfTypeOne("WBSMilestone", projectObjectId),
           iSpacingMultiple,
           exportData.getFields("WBSMilestone"),
           null);

      // ProjectResource
      ProjectResourceExporter prsrce;
      prsrce = new ProjectResourceExporter(xmlExporter.getSession(),
                                           getSpacingCache()
                                          );
      // Project resources get a ProjectResourceChildExporter for their own children, which
      // receives no UDF maps.
      prsrce.export(psCE,
           exportData.loadChildrenOfTypeOne("ProjectResource", projectObjectId),
           iSpacingMultiple,
           exportData.getFields("ProjectResource"),
           new ProjectResourceChildExporter(xmlExporter, getSpacingCache(),
               exportData, objectTracker)
           );

      // WBS
      WBSExporter we = new WBSExporter(
            xmlExporter.getSession(),
            getSpacingCache(),
            getUdfAssignmentsFor(UDFSubjectArea.WBS)
      );
      // Hierarchical mode is switched on before exportHierarchy runs for the WBS list.
      we.setHierarchical(true);
      // WBS is the only child exported with exportHierarchy. Each node's contents are written by
      // WBSChildExporter, which loads them under parent kind two with that node's id. WBS batches
      // start from 64 in getGroupSize instead of 128.
      we.exportHierarchy(psCE,
           exportData.loadChildrenOfTypeOne("WBS", projectObjectId),
           iSpacingMultiple,
           exportData.getFields("WBS"),
           new WBSChildExporter(xmlExporter, getSpacingCache(), exportData,
               objectTracker, getUdfAssignments(), getActCodeAssignments())
      );
      // Only UDF types are tracked here; activity codes found under WBS nodes are tracked by
      // WBSChildExporter.
      trackObjects("UDFType", we.getUdfTypes());

   }
}
