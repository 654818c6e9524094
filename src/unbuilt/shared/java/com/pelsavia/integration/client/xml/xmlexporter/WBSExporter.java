/*
 * Writes the content that belongs under one WBS element. It casts the template to WBS, records its
 * OBS and WBS category references in the shared id collector, then runs eleven child exporters in
 * a fixed order against the same stream and nesting level. Each child exporter is given the named
 * object for its kind under the WBS object id and that kind's field set from NamePaths. After the
 * activity, project risk and project issue exports, their UDF type ids, activity code assignments
 * and issue code ids are added to the collector.
 */
package com.pelsavia.integration.client.xml.xmlexporter;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.enm.UDFSubjectArea;
import com.pelsavia.integration.client.bo.object.WBS;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ActivityExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ProjectBudgetChangeLogExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ProjectDocumentWriter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ProjectEstimateExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ProjectIssueExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ProjectNoteExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ProjectResourceWriter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ProjectRiskExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ProjectSpendingPlanExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ProjectThresholdExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.WbsMilestoneExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Map;

class WBSExporter
  extends BaseExporter
{
  /**
   * The raw maps go to the typed setters unchecked, so they must already map UDFSubjectArea to
   * id-keyed UDF lists, and ObjectId to assignment lists.
   */
  WBSExporter(
    XMLExporter exporter,
    ExportContext filter,
    NamePaths namePaths,
    ExportIdCollector idCollector,
    Map udfValues,
    Map activityCodes)
  {
    super(exporter, filter, namePaths, idCollector);
    
    setUdfValues(udfValues);
    setActivityCodes(activityCodes);
  }

  
  @Override
  void export(
    PrintStream ps,
    BusinessObject boTemplate,
    int level)
      throws ServerException, NetworkException, BusinessObjectException
  {
    // Throws ClassCastException if a template of any other type is passed.
    WBS wbs = (WBS)boTemplate;
    ObjectId objectId = wbs.getObjectId();
    ObjectId oBSObjectId;
    ObjectId wBSCategoryObjectId;

    // An OBS reference is recorded only when the field is selected for export and its value is
    // non-null; the category check below follows the same rule.
    if (isFieldSelected(wbs, "OBSObjectId"))
    {
      oBSObjectId = wbs.getOBSObjectId();
      if (oBSObjectId != null)
      {
        idCollector.addId("OBS", oBSObjectId);
      }
    }
  
    if (isFieldSelected(wbs, "WBSCategoryObjectId"))
    {
      wBSCategoryObjectId = wbs.getWBSCategoryObjectId();
      if (wBSCategoryObjectId != null)
      {
        idCollector.addId("WBSCategory", wBSCategoryObjectId);
      }
    }
  
    // Receives only the activity subject area's UDF values, plus the whole activity code map.
    ActivityExporter actExporter = new ActivityExporter(
      exporter.getSession(),
      getFilter(),
      getUdfValues(UDFSubjectArea.ACTIVITY),
      getActivityCodes());
    actExporter.export(ps,
      namePaths.getNamedObject("Activity", objectId),
      level,
      namePaths.getFieldSet("Activity"),
      new ActivityOwnerExporter(
        exporter,
        getFilter(),
        namePaths,
        idCollector,
        getUdfValues()));
    // ActivityExporter is passed as a CodeAssignmentMap; the code ids it holds per key are stored
    // as related ids under "ActivityCode".
    exportAssignments(actExporter, "ActivityCode");
    // The returned array must be non-null, because addIds iterates it without a check.
    addIds("UDFType", actExporter.getUdfTypeObjectIds());
  
    // Child sections are written to ps one after another, so reordering these blocks changes their
    // order in the output.
    ProjectRiskExporter prExporter = new ProjectRiskExporter(
      exporter.getSession(),
      getFilter(),
      getUdfValues(UDFSubjectArea.PROJECT_RISK));
    prExporter.export(ps,
      namePaths.getNamedObject("ProjectRisk", objectId),
      level,
      namePaths.getFieldSet("ProjectRisk"),
      null);
    addIds("UDFType", prExporter.getUdfTypeObjectIds());
    
    ProjectIssueExporter prIExporter = new ProjectIssueExporter(
      exporter.getSession(),
      getFilter(),
      getUdfValues(UDFSubjectArea.PROJECT_ISSUE));
    prIExporter.export(ps,
      namePaths.getNamedObject("ProjectIssue", objectId),
      level,
      namePaths.getFieldSet("ProjectIssue"),
      null);
    addIds("UDFType", prIExporter.getUdfTypeObjectIds());
    // Only the issue exporter contributes "UDFCode" ids.
    addIds("UDFCode", prIExporter.getCodeObjectIds());
  
    // From here through ProjectResource, the exporters get no UDF map and add nothing to the
    // collector.
    ProjectBudgetChangeLogExporter pblExporter = new ProjectBudgetChangeLogExporter(
      exporter.getSession(),
      getFilter());
    pblExporter.export(ps,
      namePaths.getNamedObject("ProjectBudgetChangeLog", objectId),
      level,
      namePaths.getFieldSet("ProjectBudgetChangeLog"),
      null);
  
    ProjectDocumentWriter pdWriter = new ProjectDocumentWriter(
      exporter.getSession(),
      getFilter());
    pdWriter.export(ps,
      namePaths.getNamedObject("ProjectDocument", objectId),
      level,
      namePaths.getFieldSet("ProjectDocument"),
      null);
  
    ProjectEstimateExporter peExporter = new ProjectEstimateExporter(
      exporter.getSession(),
      getFilter());
    peExporter.export(ps,
      namePaths.getNamedObject("ProjectEstimate", objectId),
      level,
      namePaths.getFieldSet("ProjectEstimate"),
      null);
  
    ProjectNoteExporter pnExporter = new ProjectNoteExporter(
      exporter.getSession(),
      getFilter());
    pnExporter.export(ps,
      namePaths.getNamedObject("ProjectNote", objectId),
      level,
      namePaths.getFieldSet("ProjectNote"),
      null);
  
    ProjectSpendingPlanExporter pspExporter = new ProjectSpendingPlanExporter(
      exporter.getSession(),
      getFilter());
    pspExporter.export(ps,
      namePaths.getNamedObject("ProjectSpendingPlan", objectId),
      level,
      namePaths.getFieldSet("ProjectSpendingPlan"),
      null);
  
    ProjectThresholdExporter ptExporter = new ProjectThresholdExporter(
      exporter.getSession(),
      getFilter());
    ptExporter.export(ps,
      namePaths.getNamedObject("ProjectThreshold", objectId),
      level,
      namePaths.getFieldSet("ProjectThreshold"),
      null);
  
    WbsMilestoneExporter wmExporter = new WbsMilestoneExporter(
      exporter.getSession(),
      getFilter());
    wmExporter.export(ps,
      namePaths.getNamedObject("WBSMilestone", objectId),
      level,
      namePaths.getFieldSet("WBSMilestone"),
      null);
  
    ProjectResourceWriter prWriter = new ProjectResourceWriter(
      exporter.getSession(),
      getFilter());
    prWriter.export(ps,
      namePaths.getNamedObject("ProjectResource", objectId),
      level,
      namePaths.getFieldSet("ProjectResource"),
      new ActivityCodeHolder(
        exporter,
        getFilter(),
        namePaths,
        idCollector));
  }
}
