/*
 * Writes the nested child elements of a project export. For a project, WBS, activity, resource
 * assignment or project resource, exportObject loads that record's registered children by name
 * from BOExportData and writes each non-empty group through a freshly built element exporter. The
 * type-one to type-five loaders pick the kind of parent, and the fixed name arrays set the output
 * order. After each group, the UDF types it met, and for activities the activity code values, are
 * recorded in the object tracker for later sections.
 */
package com.pelsavia.integration.client.xml.exporter;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.enm.UDFSubjectArea;
import com.pelsavia.integration.client.bo.object.Activity;
import com.pelsavia.integration.client.bo.object.ActivityCodeAssignment;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.ProjectResource;
import com.pelsavia.integration.client.bo.object.ResourceAssignment;
import com.pelsavia.integration.client.bo.object.UDFValue;
import com.pelsavia.integration.client.bo.object.WBS;
import com.pelsavia.integration.client.xml.exporter.objects.IdRelationSource;
import com.pelsavia.integration.client.xml.exporter.objects2.*;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.List;
import java.util.Map;

/**
 * Writes the records ProjectXMLExporter registered in BOExportData nested inside their parent
 * element: project (type one), WBS (two), activity (three), assignment (four) and project
 * resource (five) children.
 */
class ProjectElementWriter extends BaseExporter
{
  /**
   * Element order inside a project or WBS follows this array; a project additionally writes its
   * WBS elements first.
   */
  private static final String[] WBS_CHILDREN = { "ProjectDocument", "ProjectIssue",
    "ProjectRisk", "ProjectBudgetChangeLog", "ProjectResource", "ProjectEstimate",
    "ProjectFunding", "ProjectNote", "ProjectSpendingPlan", "ProjectThreshold",
    "WBSMilestone", "Activity" };
  /**
   * Children written under each activity, in this order, loaded with the type-three loader.
   */
  private static final String[] ACTIVITY_CHILDREN = { "ProjectDocument", "ProjectIssue",
    "ActivityExpense", "ResourceAssignment", "ActivityNote", "ActivityPeriodActual",
    "ActivityStep" };

  ProjectElementWriter(XMLExporter xmlExporter, SpacingCache spacingCache,
    BOExportData exportData, ObjectTracker objectTracker,
    Map<UDFSubjectArea, Map<ObjectId, List<UDFValue>>> udfAssignments,
    Map<ObjectId, List<ActivityCodeAssignment>> actCodeAssignments)
  {
    super(xmlExporter, spacingCache, exportData, objectTracker);
    // Stored before any export so that exporterFor can hand each element exporter its subject
    // area's UDF values and the activity code assignments.
    setUdfAssignments(udfAssignments);
    setActCodeAssignments(actCodeAssignments);
  }

  @Override
  void exportObject(PrintStream ps, BusinessObject bo, int iSpacingMultiple)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Only these five types get nested children; any other object passes through with nothing
    // written.
    if (bo instanceof Project)
    {
      ObjectId id = ((Project)bo).getObjectId();
      // The WBS group comes before the others, and it is written only at project level because
      // WBS_CHILDREN has no WBS entry.
      write(ps, "WBS", exportData.loadChildrenOfTypeOne("WBS", id), iSpacingMultiple);
      for (String name : WBS_CHILDREN)
        write(ps, name, exportData.loadChildrenOfTypeOne(name, id), iSpacingMultiple);
    }
    else if (bo instanceof WBS)
    {
      ObjectId id = ((WBS)bo).getObjectId();
      for (String name : WBS_CHILDREN)
        write(ps, name, exportData.loadChildrenOfTypeTwo(name, id), iSpacingMultiple);
    }
    else if (bo instanceof Activity)
    {
      ObjectId id = ((Activity)bo).getObjectId();
      for (String name : ACTIVITY_CHILDREN)
        write(ps, name, exportData.loadChildrenOfTypeThree(name, id, false), iSpacingMultiple);
    }
    else if (bo instanceof ResourceAssignment)
      write(ps, "ResourceAssignmentPeriodActual", exportData.loadChildrenOfTypeFour(
        "ResourceAssignmentPeriodActual", ((ResourceAssignment)bo).getObjectId(), false),
        iSpacingMultiple);
    else if (bo instanceof ProjectResource)
      write(ps, "ProjectResourceQuantity", exportData.loadChildrenOfTypeFive(
        "ProjectResourceQuantity", ((ProjectResource)bo).getObjectId()), iSpacingMultiple);
  }

  private void write(PrintStream ps, String name, BusinessObject[] bos, int iSpacingMultiple)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // A null or empty group writes nothing at all, not even an empty element, and builds no
    // exporter.
    if (bos == null || bos.length == 0)
      return;
    // A new exporter is built for every group, receiving the session of the XML exporter.
    AbstractXMLExporter exporter = exporterFor(name, xmlExporter.getSession());
    // Only the fields registered in the export data for this element name are written, and this
    // writer goes along as the last argument.
    exporter.exportArray(ps, bos, iSpacingMultiple, exportData.getFields(name), this);
    // UDF types and activity codes met while writing become references for the later sections.
    trackObjects("UDFType", exporter.getUdfTypeObjectIds());
    // Activity code values are tracked only for the Activity group and only when its exporter can
    // report id relations.
    if ("Activity".equals(name) && exporter instanceof IdRelationSource)
      trackCodeValues((IdRelationSource)exporter, "ActivityCode");
  }

  private AbstractXMLExporter exporterFor(String name, Session s)
  {
    // Every exporter shares this writer's spacing cache, so indentation stays consistent across
    // groups.
    SpacingCache sc = spacingCache;
    switch (name)
    {
      case "WBS": return new WBSExporter(s, sc, getUdfAssignmentsFor(UDFSubjectArea.WBS));
      // Some exporters take UDF values through a setter rather than the constructor; either way
      // each gets only the assignments of its own subject area, for example PROJECT_RISK for
      // risks.
      case "ProjectDocument": ProjectDocumentExporter pd = new ProjectDocumentExporter(s, sc);
        pd.setUdfValues(getUdfAssignmentsFor(UDFSubjectArea.WORK_PRODUCTS_AND_DOCUMENTS));
        return pd;
      case "ProjectIssue": ProjectIssueExporter pi = new ProjectIssueExporter(s, sc);
        pi.setUdfValues(getUdfAssignmentsFor(UDFSubjectArea.PROJECT_ISSUE));
        return pi;
      case "ProjectRisk": ProjectRiskExporter pr = new ProjectRiskExporter(s, sc);
        pr.setUdfValues(getUdfAssignmentsFor(UDFSubjectArea.PROJECT_RISK));
        return pr;
      case "ProjectBudgetChangeLog": return new ProjectBudgetChangeLogExporter(s, sc);
      case "ProjectResource": return new ProjectResourceExporter(s, sc);
      case "ProjectEstimate": return new ProjectEstimateExporter(s, sc);
      // ProjectFunding and ResourceAssignmentPeriodActual use the concrete writers of this
      // package.
      case "ProjectFunding": return new ProjectFundingWriter(s, sc);
      case "ProjectNote": return new ProjectNoteExporter(s, sc);
      case "ProjectSpendingPlan": return new ProjectSpendingPlanExporter(s, sc);
      case "ProjectThreshold": return new ProjectThresholdExporter(s, sc);
      case "WBSMilestone": return new WBSMilestoneExporter(s, sc);
      case "Activity": return new ActivityExporter(s, sc,
        getUdfAssignmentsFor(UDFSubjectArea.ACTIVITY), getActCodeAssignments());
      case "ActivityExpense": return new ActivityExpenseExporter(s, sc,
        getUdfAssignmentsFor(UDFSubjectArea.ACTIVITY_EXPENSE));
      case "ResourceAssignment": return new ResourceAssignmentExporter(s, sc,
        getUdfAssignmentsFor(UDFSubjectArea.RESOURCE_ASSIGNMENT));
      case "ActivityNote": return new ActivityNoteExporter(s, sc);
      case "ActivityPeriodActual": return new ActivityPeriodActualExporter(s, sc);
      case "ActivityStep": return new ActivityStepExporter(s, sc,
        getUdfAssignmentsFor(UDFSubjectArea.ACTIVITY_STEP));
      case "ResourceAssignmentPeriodActual": return new ResourceAssignmentPeriodActualWriter(s, sc);
      // Any name not listed, which from exportObject can only be ProjectResourceQuantity, gets the
      // project resource quantity exporter.
      default: return new ProjectResourceQuantityExporter(s, sc);
    }
  }
}
