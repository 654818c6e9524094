/*
 * Writes everything nested under one project element. It first records the project's EPS,
 * calendar, cost account, OBS and owner resource in the shared object tracker, then exports
 * thirteen child collections into the same stream at the same spacing, in a fixed order. The
 * activity, risk, issue and WBS exporters receive UDF assignments filtered by subject area from
 * the maps given to the constructor, and activities and WBS also get the activity code
 * assignments. After some exports, the ids that exporter reports as referenced are added to the
 * tracker alongside the project's direct dependencies.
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
import com.pelsavia.integration.client.xml.exporter.bo.ActivityExporter;
import com.pelsavia.integration.client.xml.exporter.bo.ProjectBudgetChangeLogExporter;
import com.pelsavia.integration.client.xml.exporter.bo.ProjectDocumentExporter;
import com.pelsavia.integration.client.xml.exporter.bo.ProjectEstimateExporter;
import com.pelsavia.integration.client.xml.exporter.bo.ProjectFundingExporter;
import com.pelsavia.integration.client.xml.exporter.bo.ProjectIssueExporter;
import com.pelsavia.integration.client.xml.exporter.bo.ProjectNoteExporter;
import com.pelsavia.integration.client.xml.exporter.bo.ProjectResourceExporter;
import com.pelsavia.integration.client.xml.exporter.bo.ProjectRiskExporter;
import com.pelsavia.integration.client.xml.exporter.bo.ProjectSpendingPlanExporter;
import com.pelsavia.integration.client.xml.exporter.bo.ProjectThresholdExporter;
import com.pelsavia.integration.client.xml.exporter.bo.WBSExporter;
import com.pelsavia.integration.client.xml.exporter.bo.WBSMilestoneExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.List;
import java.util.Map;

/**
 * Exports the child objects of a project and tracks the objects it depends on.
 */
class ProjectChildExporter extends BOChildExporter
{

  /**
   * The two maps are stored through the base class before any export runs. exportChildObjects
   * reads them back through getUDFAssignments, getSpecificUDFAssignments and
   * getActivityCodeAssignments and hands them to the exporters and to the nested child exporters.
   */
  ProjectChildExporter(
    XMLExporter xmle,
    SpacingCache spacingCache,
    ExportData exportData,
    ObjectTracker objectTracker,
    Map<UDFSubjectArea, Map<ObjectId, List<UDFValue>>> hmUDFAssignments,
    Map<ObjectId, List<ActivityCodeAssignment>> actCodeAssignments)
  {
    super(xmle, spacingCache, exportData, objectTracker);

    // set the associated UDFValue/ActivityCodeAssignment collections
    setUDFAssignments(hmUDFAssignments);
    setActivityCodeAssignments(actCodeAssignments);
  }


  /**
   * Only a Project may be passed in, or the cast throws ClassCastException. Every child lookup
   * below is keyed by this project's ObjectId, so one call exports only that project's children.
   */
  @Override
  void exportChildObjects(
    PrintStream psCE,
    BusinessObject bo,
    int iSpacingMultiple
  )
  throws ServerException, NetworkException, BusinessObjectException
  {
    Project project = (Project)bo;

    ObjectId projectObjectId = project.getObjectId();

    // project dependencies - EPS, Calendar, CostAccount, OBS and Resource

    // project dependency
    ObjectId epsObjectId = project.getParentEPSObjectId();
    // The parent EPS id is tracked whenever it is non-null, without the isFieldSet check that the
    // other dependencies use.
    if(epsObjectId != null)
      m_objectTracker.track("EPS", epsObjectId);

    // project dependency
    if(isFieldSet(project, "ActivityDefaultCalendarObjectId"))
    {
      // As in the blocks that follow, the id is read only once isFieldSet confirms the field, and
      // a null id is skipped, so nothing null reaches the tracker. For example, a project with no
      // default calendar adds no Calendar entry.
      ObjectId objId = project.getActivityDefaultCalendarObjectId();
      if(objId != null)
        m_objectTracker.track("Calendar", objId);
    }

    // project dependency
    if(isFieldSet(project, "ActivityDefaultCostAccountObjectId"))
    {
      ObjectId objId = project.getActivityDefaultCostAccountObjectId();
      if(objId != null)
        m_objectTracker.track("CostAccount", objId);
    }

    // project dependency
    if(isFieldSet(project, "OBSObjectId"))
    {
      ObjectId objId = project.getOBSObjectId();
      if(objId != null)
        m_objectTracker.track("OBS", objId);
    }

    // project dependency
    if(isFieldSet(project, "OwnerResourceObjectId"))
    {
      ObjectId objId = project.getOwnerResourceObjectId();
      if(objId != null)
        m_objectTracker.track("Resource", objId);
    }

    {
      // Activities
      ActivityExporter ae = new ActivityExporter(
        m_xmle.getSession(), getSpacingCache(),
        getSpecificUDFAssignments(UDFSubjectArea.ACTIVITY),
        getActivityCodeAssignments()
      );
  
      // Activities are written first, and each gets an ActivityChildExporter that shares this
      // tracker and the full UDF map, with true as its last argument. The referenced activity
      // codes and UDF types are read from the exporter only after this call has written the
      // activities.
      ae.exportBusinessObjectCollection(
        psCE,
        m_exportData.getProjectChildren("Activity", projectObjectId),
        iSpacingMultiple,
        m_exportData.getFields("Activity"),
        new ActivityChildExporter(
          m_xmle, getSpacingCache(),
          m_exportData, m_objectTracker, getUDFAssignments(),
          true
        )
      );
      // referenced activity codes tracking
      trackReferencedCodes(ae, "ActivityCode");
      // referenced UDF types tracking
      trackReferencedObjectIds("UDFType", ae.getReferencedUDFTypeObjectIds());

      // Project Risks
      ProjectRiskExporter pre =
        new ProjectRiskExporter(
          m_xmle.getSession(), getSpacingCache(),
          getSpecificUDFAssignments(UDFSubjectArea.PROJECT_RISK)
        );
      // Risks get only the PROJECT_RISK slice of the UDF assignments and no child exporter. Their
      // referenced UDF types go into the same UDFType entries as the activities' ones.
      pre.exportBusinessObjectCollection(
        psCE,
        m_exportData.getProjectChildren("ProjectRisk", projectObjectId),
        iSpacingMultiple,
        m_exportData.getFields("ProjectRisk"),
        null);
      // referenced UDF types tracking
      trackReferencedObjectIds("UDFType", pre.getReferencedUDFTypeObjectIds());

      // Issues
      ProjectIssueExporter pie =
        new ProjectIssueExporter(
          m_xmle.getSession(), getSpacingCache(),
          getSpecificUDFAssignments(UDFSubjectArea.PROJECT_ISSUE)
        );
      // Issues are the only collection here whose referenced UDF code ids are tracked in addition
      // to their UDF type ids.
      pie.exportBusinessObjectCollection(
        psCE,
        m_exportData.getProjectChildren("ProjectIssue", projectObjectId),
        iSpacingMultiple,
        m_exportData.getFields("ProjectIssue"),
        null);
      // referenced UDF types tracking
      trackReferencedObjectIds("UDFType", pie.getReferencedUDFTypeObjectIds());
      // referenced UDF codes tracking
      trackReferencedObjectIds("UDFCode", pie.getReferencedUDFCodeObjectIds());

      // Project Budget Change Log
      ProjectBudgetChangeLogExporter bcle =
        new ProjectBudgetChangeLogExporter(m_xmle.getSession(), getSpacingCache());
      // This collection and the next seven take no UDF or activity code data and pass null as the
      // child exporter. None of the ids they reference are added to the tracker.
      bcle.exportBusinessObjectCollection(
        psCE,
        m_exportData.getProjectChildren(
          "ProjectBudgetChangeLog",
          projectObjectId
        ),
        iSpacingMultiple,
        m_exportData.getFields("ProjectBudgetChangeLog"),
        null);

      // Project Documents
      ProjectDocumentExporter pde =
        new ProjectDocumentExporter(m_xmle.getSession(), getSpacingCache());
      pde.exportBusinessObjectCollection(
        psCE,
        m_exportData.getProjectChildren(
          "ProjectDocument",
          projectObjectId
        ),
        iSpacingMultiple,
        m_exportData.getFields("ProjectDocument"),
        null);

      // Project Estimates
      ProjectEstimateExporter pee =
        new ProjectEstimateExporter(m_xmle.getSession(), getSpacingCache());
      pee.exportBusinessObjectCollection(
        psCE,
        m_exportData.getProjectChildren(
          "ProjectEstimate",
          projectObjectId
        ),
        iSpacingMultiple,
        m_exportData.getFields("ProjectEstimate"),
        null);

      // Project Funding 
      ProjectFundingExporter pfe =
        new ProjectFundingExporter(m_xmle.getSession(), getSpacingCache());
      pfe.exportBusinessObjectCollection(
        psCE,
        m_exportData.getProjectChildren(
          "ProjectFunding",
          projectObjectId
        ),
        iSpacingMultiple,
        m_exportData.getFields("ProjectFunding"),
        null);

      // Project Notes 
      ProjectNoteExporter pne =
        new ProjectNoteExporter(m_xmle.getSession(), getSpacingCache());
      pne.exportBusinessObjectCollection(
        psCE,
        m_exportData.getProjectChildren(
          "ProjectNote", 
          projectObjectId
        ),
        iSpacingMultiple,
        m_exportData.getFields("ProjectNote"),
        null);

      // Project Spending Plan
      ProjectSpendingPlanExporter pspe = 
        new ProjectSpendingPlanExporter(m_xmle.getSession(), getSpacingCache());
      // Spending plans use the same project-keyed lookup and field set as the collections above
      // and below.
      pspe.exportBusinessObjectCollection(
        psCE,
        m_exportData.getProjectChildren(
          "ProjectSpendingPlan",
          projectObjectId
        ),
        iSpacingMultiple,
        m_exportData.getFields("ProjectSpendingPlan"),
        null);

      // Project Threshold
      ProjectThresholdExporter pte =
        new ProjectThresholdExporter(m_xmle.getSession(), getSpacingCache());
      pte.exportBusinessObjectCollection(
        psCE,
        m_exportData.getProjectChildren(
          "ProjectThreshold",
          projectObjectId
        ),
        iSpacingMultiple,
        m_exportData.getFields("ProjectThreshold"),
        null);

      // WBS Milestones
      WBSMilestoneExporter wme =
        new WBSMilestoneExporter(m_xmle.getSession(), getSpacingCache());
      // WBS milestones are exported here as a flat collection keyed by project, separately from
      // the WBS hierarchy written last.
      wme.exportBusinessObjectCollection(
        psCE, 
        m_exportData.getProjectChildren(
          "WBSMilestone",
          projectObjectId
        ),
        iSpacingMultiple, 
        m_exportData.getFields("WBSMilestone"), 
        null);

      // Project Resources 
      ProjectResourceExporter prsrce =
        new ProjectResourceExporter(m_xmle.getSession(), getSpacingCache());
      // Each project resource gets a ProjectResourceChildExporter that writes its
      // ProjectResourceQuantity records beneath it, using this exporter's tracker, export data and
      // spacing cache.
      prsrce.exportBusinessObjectCollection(
        psCE,
        m_exportData.getProjectChildren(
          "ProjectResource",
          projectObjectId
        ),
        iSpacingMultiple, 
        m_exportData.getFields("ProjectResource"),
        new ProjectResourceChildExporter(
          m_xmle, getSpacingCache(),
          m_exportData, m_objectTracker)
  
      );

      // WBS - exported as a hierarchy
      WBSExporter we =
        new WBSExporter(
          m_xmle.getSession(), getSpacingCache(),
          getSpecificUDFAssignments(UDFSubjectArea.WBS)
        );
      // The WBS exporter is the only one here that is switched into full import mode, and this is
      // set before its export call.
      we.setFullImportMode(true);
      // WBS elements are written last and as a hierarchy rather than as a flat collection.
      // WBSChildExporter receives both the full UDF map and the activity code assignments, and the
      // UDF types that the WBS exporter reports afterwards are tracked.
      we.exportBusinessObjectHierarchy(
        psCE,
        m_exportData.getProjectChildren(
          "WBS",
          projectObjectId
        ),
        iSpacingMultiple, 
        m_exportData.getFields("WBS"),
        new WBSChildExporter(
          m_xmle, getSpacingCache(),
          m_exportData, m_objectTracker,
          getUDFAssignments(), getActivityCodeAssignments()
        ));
      // referenced UDF types tracking
      trackReferencedObjectIds("UDFType", we.getReferencedUDFTypeObjectIds());
    }

  }

}
