/*
 * Writes the children of one WBS node into the XML export and records the ids that the node refers
 * to. export first records the node's OBS and WBS category ids in the shared collector when they
 * are present. It then runs one exporter per child type, each given the child list that tagNames
 * holds for this node's object id and the field names chosen for that type. After some of the
 * child exporters finish, their UDF type, UDF code and activity code ids are fed back through
 * addIds and addAssignments. The UDF value and activity code maps set in the constructor feed the
 * activity exporter.
 */
package com.pelsavia.integration.client.xml.exporter;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.enm.UDFSubjectArea;
import com.pelsavia.integration.client.bo.object.WBS;
import com.pelsavia.integration.client.xml.exporter.objects.ActivityExporter;
import com.pelsavia.integration.client.xml.exporter.objects.ProjectBudgetChangeLogExporter;
import com.pelsavia.integration.client.xml.exporter.objects.ProjectDocumentExporter;
import com.pelsavia.integration.client.xml.exporter.objects.ProjectEstimateExporter;
import com.pelsavia.integration.client.xml.exporter.objects.ProjectIssueExporter;
import com.pelsavia.integration.client.xml.exporter.objects.ProjectNoteExporter;
import com.pelsavia.integration.client.xml.exporter.objects.ProjectResourceExporter;
import com.pelsavia.integration.client.xml.exporter.objects.ProjectRiskExporter;
import com.pelsavia.integration.client.xml.exporter.objects.ProjectSpendingPlanExporter;
import com.pelsavia.integration.client.xml.exporter.objects.ProjectThresholdExporter;
import com.pelsavia.integration.client.xml.exporter.objects.WbsMilestoneExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Map;

class WBSExporter extends BaseExporter
{

  /**
   * Stores both maps through the base class setters before any export call, because export reads
   * them back through getUdfValuesFor, getUdfValues and getActivityCodes.
   */
  WBSExporter(XMLExporter xmlExporter,
             ExportContext header,
             ElementNamer tagNames,
             ObjectIdCollector collector,
             Map udfValues,
             Map activityCodes)
  {
    super(xmlExporter, header, tagNames, collector);

    setUdfValues(udfValues);    
    setActivityCodes(activityCodes);    
  }

 
  @Override
  void export(PrintStream out,
              BusinessObject bo,
              int indent)
    throws ServerException, NetworkException, BusinessObjectException
  {
    WBS wbs = (WBS) bo;
    ObjectId objectId = wbs.getObjectId();
    
    // hasField guards the getter, so a WBS without this field loaded is never asked for it; a null
    // id is also skipped, so only non-null ids reach the collector.
    if (hasField(wbs, "OBSObjectId"))
    {
      ObjectId oid = wbs.getOBSObjectId();
      if (oid != null)
        collector.add("OBS", oid);
    }
    
    if (hasField(wbs, "WBSCategoryObjectId"))
    {
      ObjectId oid = wbs.getWBSCategoryObjectId();
      if (oid != null)
        collector.add("WBSCategory", oid);
    }

    // Activities get only the UDF values for the ACTIVITY subject area, plus the full activity
    // code map.
    ActivityExporter activityExporter = 
      new ActivityExporter(xmlExporter.getSession(),
                           getHeader(),
                           getUdfValuesFor(UDFSubjectArea.ACTIVITY), 
                           getActivityCodes()); 
    // Activities are written first, at the same indent as every other child type; the
    // ActivityCodeExporter passed in shares this exporter's collector and gets the whole UDF map
    // rather than a subject-area slice.
    activityExporter.exportObjects(out, tagNames.getChildren("Activity", objectId), indent,
      tagNames.getFieldNames("Activity"),
      new ActivityCodeExporter(xmlExporter, getHeader(), tagNames, collector, getUdfValues()));
    
    // This runs after exportObjects has returned; moving it earlier would read the activity
    // exporter before it has handled any activity.
    addAssignments(activityExporter, "ActivityCode");
    addIds("UDFType", activityExporter.getUdfTypeIds());

    ProjectRiskExporter risks = new ProjectRiskExporter(xmlExporter.getSession(),
    		getHeader(), getUdfValuesFor(UDFSubjectArea.PROJECT_RISK));
    
    risks.exportObjects(out, tagNames.getChildren("ProjectRisk", objectId), indent,
        tagNames.getFieldNames("ProjectRisk"), null);

    // Risks contribute only UDF type ids, while issues below contribute both UDF type and UDF code
    // ids.
    addIds("UDFType", risks.getUdfTypeIds());

    ProjectIssueExporter issueExporter = new ProjectIssueExporter(xmlExporter.getSession(),
    		getHeader(), getUdfValuesFor(UDFSubjectArea.PROJECT_ISSUE));
    
    issueExporter.exportObjects(out, tagNames.getChildren("ProjectIssue", objectId), indent,
        tagNames.getFieldNames("ProjectIssue"), null);

    addIds("UDFType", issueExporter.getUdfTypeIds());
    addIds("UDFCode", issueExporter.getUdfCodeIds());

    // The next seven exporters take only the session and header: they get no UDF values, pass null
    // as the last argument and add no ids afterwards.
    ProjectBudgetChangeLogExporter projectBudgetChangeLogExporter = 
    	new ProjectBudgetChangeLogExporter(xmlExporter.getSession(), getHeader());
    
    projectBudgetChangeLogExporter.exportObjects(out,
                          tagNames.getChildren("ProjectBudgetChangeLog", objectId),
                          indent, tagNames.getFieldNames("ProjectBudgetChangeLog"), null);
    
    ProjectDocumentExporter projectDocumentExporter = 
    	new ProjectDocumentExporter(xmlExporter.getSession(), getHeader());
    
    projectDocumentExporter.exportObjects(out, 
                          tagNames.getChildren("ProjectDocument", objectId), indent,
                          tagNames.getFieldNames("ProjectDocument"), null);
    
    ProjectEstimateExporter projectEstimateExporter = 
    	new ProjectEstimateExporter(xmlExporter.getSession(), getHeader());
    
    projectEstimateExporter.exportObjects(out, 
                          tagNames.getChildren("ProjectEstimate", objectId), indent,
                          tagNames.getFieldNames("ProjectEstimate"), null);
    
    ProjectNoteExporter projectNoteExporter = 
    	new ProjectNoteExporter(xmlExporter.getSession(), getHeader());
    
    projectNoteExporter.exportObjects(out, tagNames.getChildren("ProjectNote", objectId),
                      indent, tagNames.getFieldNames("ProjectNote"), null);

    
    ProjectSpendingPlanExporter projectSpendingPlanExporter = 
    	new ProjectSpendingPlanExporter(xmlExporter.getSession(), getHeader());
    
    projectSpendingPlanExporter.exportObjects(out, 
                          tagNames.getChildren("ProjectSpendingPlan", objectId),
                          indent, tagNames.getFieldNames("ProjectSpendingPlan"), null);
    
    ProjectThresholdExporter projectThresholdExporter = 
    	new ProjectThresholdExporter(xmlExporter.getSession(), getHeader());
    
    projectThresholdExporter.exportObjects(out, 
                          tagNames.getChildren("ProjectThreshold", objectId), indent,
                          tagNames.getFieldNames("ProjectThreshold"), null);
    
    WbsMilestoneExporter wbsMilestoneExporter = 
    	new WbsMilestoneExporter(xmlExporter.getSession(), getHeader());
    
    wbsMilestoneExporter.exportObjects(out, tagNames.getChildren("WBSMilestone", objectId),
                      indent, tagNames.getFieldNames("WBSMilestone"), null);

    // Project resources come last and, unlike the seven exporters before them, pass a
    // ResourceExporter built on the same XMLExporter, header, tag names and collector.
    ProjectResourceExporter projectResourceExporter = 
    	new ProjectResourceExporter(xmlExporter.getSession(), getHeader());

    projectResourceExporter.exportObjects(out, 
                          tagNames.getChildren("ProjectResource", objectId), indent,
                          tagNames.getFieldNames("ProjectResource"), 
                          new ResourceExporter(xmlExporter, getHeader(), tagNames, collector));
  }
}
