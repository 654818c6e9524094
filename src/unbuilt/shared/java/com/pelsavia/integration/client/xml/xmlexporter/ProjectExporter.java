/*
 * Writes one project and its dependent business objects as XML to a PrintStream, one object type
 * at a time, one nesting level below the project. exportProject first records in the
 * ExportIdCollector the ids of objects the project points at. It then calls the per-type export
 * methods in a fixed order. Each method asks ExportDecision whether its type, and usually WBS and
 * sometimes Activity, is selected, resolves the field set, loads that type from the project with
 * only those fields, writes each object through a type-specific exporter and records the ids the
 * object references. exportProject sets wbsObjectId and the constructor sets spreadPeriodType; the
 * per-type methods read both, so exportProject must run first.
 */
package com.pelsavia.integration.client.xml.xmlexporter;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.common.value.MultipartObjectIdException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.EnterpriseLoadManager;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.InvalidFieldException;
import com.pelsavia.integration.client.bo.enm.DocumentType;
import com.pelsavia.integration.client.bo.enm.SpreadPeriodType;
import com.pelsavia.integration.client.bo.enm.UDFSubjectArea;
import com.pelsavia.integration.client.bo.helper.BOHelperMap;
import com.pelsavia.integration.client.bo.object.Activity;
import com.pelsavia.integration.client.bo.object.ActivityCode;
import com.pelsavia.integration.client.bo.object.ActivityCodeType;
import com.pelsavia.integration.client.bo.object.ActivityExpense;
import com.pelsavia.integration.client.bo.object.ActivityNote;
import com.pelsavia.integration.client.bo.object.ActivityPeriodActual;
import com.pelsavia.integration.client.bo.object.ActivityStep;
import com.pelsavia.integration.client.bo.object.Calendar;
import com.pelsavia.integration.client.bo.object.Document;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.ProjectBudgetChangeLog;
import com.pelsavia.integration.client.bo.object.ProjectDocument;
import com.pelsavia.integration.client.bo.object.ProjectEstimate;
import com.pelsavia.integration.client.bo.object.ProjectFunding;
import com.pelsavia.integration.client.bo.object.ProjectIssue;
import com.pelsavia.integration.client.bo.object.ProjectNote;
import com.pelsavia.integration.client.bo.object.ProjectResource;
import com.pelsavia.integration.client.bo.object.ProjectResourceQuantity;
import com.pelsavia.integration.client.bo.object.ProjectRisk;
import com.pelsavia.integration.client.bo.object.ProjectSpendingPlan;
import com.pelsavia.integration.client.bo.object.ProjectThreshold;
import com.pelsavia.integration.client.bo.object.Relationship;
import com.pelsavia.integration.client.bo.object.ResourceAssignment;
import com.pelsavia.integration.client.bo.object.ResourceAssignmentPeriodActual;
import com.pelsavia.integration.client.bo.object.UDFValue;
import com.pelsavia.integration.client.bo.object.WBS;
import com.pelsavia.integration.client.bo.object.WBSMilestone;
import com.pelsavia.integration.client.xml.XMLAccessProvider;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ActivityCodeExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ActivityCodeTypeExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ActivityExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ActivityExpenseExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ActivityNoteExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ActivityPeriodActualExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ActivityStepExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.CalendarExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.DocumentExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ProjectBudgetChangeLogExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ProjectDocumentWriter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ProjectEstimateExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ProjectFundingExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ProjectIssueExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ProjectNoteExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ProjectResourceQuantityExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ProjectResourceWriter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ProjectRiskExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ProjectSpendingPlanExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ProjectThresholdExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.RelationshipExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ResourceAssignmentExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ResourceAssignmentPeriodActualExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.WBSExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.WbsMilestoneExporter;
import com.pelsavia.integration.client.xml.xmlexporter.objects.CodeAssignmentMap;
import com.pelsavia.integration.network.NetworkException;
import com.pelsavia.integration.util.BOHierarchyMap;

import java.io.PrintStream;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ProjectExporter 
{
    /**
     * Compared against ResourceCurveObjectId in exportResourceAssignments. When a spread period is
     * set, assignments whose curve id equals this value go to the live-spread load and every other
     * assignment goes to the plain load.
     */
    private static final ObjectId liveSpreadCurveObjectId = new ObjectId(9);
    /**
     * Field names handed to loadAllResourceAssignmentsWithLiveSpread for the live-spread load.
     * They are read only when spreadPeriodType is not null.
     */
    private static final String[] spreadFieldNames =
        new String[] {"RemainingUnits", "PlannedUnits", "ActualOvertimeUnits", "ActualRegularUnits", "ActualUnits"};
  
    /**
     * Passed to every per-type exporter. exportActivityCodes also uses it to get the
     * EnterpriseLoadManager that loads activity codes across the enterprise rather than per
     * project.
     */
    private Session session;
    /**
     * Handed unchanged to every per-type exporter created below, so they all share one export
     * context.
     */
    private ExportContext exportContext;

    /**
     * The WBS id of the project most recently passed to exportProject. Each child export compares
     * a child's WBSObjectId against it and clears the child's field on a match, so it must be set
     * before any child method runs.
     */
    private ObjectId wbsObjectId;

    /**
     * Used only by isFieldPresent, to ask whether the current session may read a given field of a
     * business object before its getter is called.
     */
    private XMLAccessProvider logger = XMLAccessProvider.getInstance(ProjectExporter.class);;

    /**
     * Null means assignments are loaded without any spread. A non-null value selects the split
     * plain/live-spread load in exportResourceAssignments.
     */
    private SpreadPeriodType spreadPeriodType = null;
        
    /**
     * Normalises the requested spread period so later code checks only for null. A null argument,
     * SpreadPeriodType.NULL and SpreadPeriodType.HOUR all become null and give the single plain
     * assignment load. Any other value is kept and triggers the two-part load.
     */
    public ProjectExporter(Session session, ExportContext exportContext, SpreadPeriodType spreadPeriodType)
    {
        this.session = session;
        this.exportContext = exportContext;
        if (spreadPeriodType == null || SpreadPeriodType.NULL.equals(spreadPeriodType) ||
                SpreadPeriodType.HOUR.equals(spreadPeriodType)) {
            this.spreadPeriodType = null;
        } else {
            this.spreadPeriodType = spreadPeriodType;
        }
    }

    /**
     * Does nothing when p is null. level is the project's own level, and every child type is
     * written at level + 1. typeSelections together with exporter feed each ExportDecision.decide
     * call. udfValues is keyed by UDFSubjectArea and holds per-area UDF maps. activityUdfValues
     * goes only to the ActivityExporter. Referenced ids are accumulated in idCollector for the
     * caller to resolve after the project is written.
     */
    public void exportProject (PrintStream out, Project p, int level, 
            XMLExporter exporter, List typeSelections, ExportIdCollector idCollector,
            Map udfValues, Map activityUdfValues)
        throws ServerException, NetworkException, BusinessObjectException
    {
        ObjectId objectId = null;

        if (p != null) 
        {
            objectId = p.getObjectId();
            // Must be stored before any child export below, because their WBSObjectId clearing
            // compares against this field.
            wbsObjectId = p.getWBSObjectId();

            // The parent EPS id is read without a field-access check and is recorded only when
            // present.
            ObjectId epsObjectId = p.getParentEPSObjectId();
            if (epsObjectId != null)
                idCollector.addId("EPS", epsObjectId);

            // These four references are read only when the session can access the field. A field
            // that is not present is skipped rather than read, and a present but null id is not
            // recorded.
            if (isFieldPresent(p, "ActivityDefaultCalendarObjectId")) {
                ObjectId objId = p.getActivityDefaultCalendarObjectId();
                if (objId != null)
                    idCollector.addId("Calendar", objId);
            }

            if (isFieldPresent(p, "ActivityDefaultCostAccountObjectId")) {
                ObjectId objId = p.getActivityDefaultCostAccountObjectId();
                if (objId != null)
                    idCollector.addId("CostAccount", objId);
            }
            
            if (isFieldPresent(p, "OBSObjectId")) {
                ObjectId objId = p.getOBSObjectId();
                if (objId != null)
                    idCollector.addId("OBS", objId);
            }

            if (isFieldPresent(p, "OwnerResourceObjectId")) {
                ObjectId objId = p.getOwnerResourceObjectId();
                if (objId != null)
                    idCollector.addId("Resource", objId);
            }

            // The calls run in this order, so each type's elements form one contiguous run in the
            // output: calendars, WBS, resources and their quantities, WBS-level records, funding
            // and estimates, activity code types and codes, then activities and their dependents,
            // issues, period actuals and documents. Reordering these calls changes the element
            // order of the XML.
            exportCalendars(out, p, level+1, exporter, typeSelections, idCollector);
            // Passes the whole udfValues map. exportWbs reads the WBS area itself with a direct
            // get, so udfValues must not be null when WBS is selected.
            exportWbs(out, p, level+1, exporter, typeSelections, idCollector, udfValues);
            exportProjectResources (out, p, level+1, exporter, typeSelections, idCollector);
            exportProjectResourceQuantities (out, p, level+1, exporter, typeSelections, idCollector);
            exportBudgetChangeLogs (out, p, level+1, exporter, typeSelections, idCollector);
            exportProjectRisks (out, p, level+1, exporter, typeSelections, idCollector, udfValues);
            exportWbsMilestones (out, p, level+1, exporter, typeSelections, idCollector);
            exportProjectNotes (out, p, level+1, exporter, typeSelections, idCollector);
            exportProjectThresholds(out, p, level+1, exporter, typeSelections, idCollector);
            exportSpendingPlans (out, p, level+1, exporter, typeSelections, idCollector);
            exportProjectFundings (out, p, level + 1, exporter, typeSelections, idCollector);
            exportProjectEstimates (out, p, level+1, exporter, typeSelections, idCollector);
            exportActivityCodes (out, p, level+1, exporter, typeSelections, idCollector);
            // Activities get both the area map and activityUdfValues. exportActivities reads the
            // area through getUdfValuesForArea, so it tolerates a null udfValues.
            exportActivities (out, p, level+1, exporter, typeSelections, idCollector, udfValues, activityUdfValues);
            exportResourceAssignments (out, p, level+1, exporter, typeSelections, idCollector, udfValues);
            exportActivityExpenses (out, p, level+1, exporter, typeSelections, idCollector, udfValues);
            exportActivityNotes (out, p, level+1, exporter, typeSelections, idCollector);
            exportActivitySteps (out, p, level+1, exporter, typeSelections, idCollector, udfValues);
            exportRelationships (out, p, level+1, exporter, typeSelections, idCollector);
            exportActivityPeriodActuals (out, p, level+1, exporter, typeSelections, idCollector);
            exportProjectIssues(out, p, level+1, exporter, typeSelections, idCollector, udfValues);
            exportResourceAssignmentPeriodActuals (out, p, level+1, exporter, typeSelections, idCollector);
            exportDocuments(out, p, level+1, exporter, typeSelections, idCollector, udfValues);
            exportProjectDocuments(out, p, level+1, exporter, typeSelections, idCollector);
        }
    }

    /**
     * Not gated on the WBS selection, so calendars are written whenever Calendar is selected.
     */
    private void exportCalendars (PrintStream out, Project p, int level, 
            XMLExporter exporter, List typeSelections, ExportIdCollector idCollector)
        throws ServerException, NetworkException, BusinessObjectException
    {
        ExportDecision selection = ExportDecision.decide(exporter, typeSelections, "Calendar");
        if (!selection.isIncluded())
            return;
        String selectedFields[] = selection.getFields();

        CalendarExporter calendarExporter = new CalendarExporter (session, exportContext);
        // Intersects the user's chosen fields with what the exporter supports and what Calendar
        // can write. The same set drives both the load and the write, so no field is loaded
        // without being written.
        Set fieldNameSet = calendarExporter.resolveFields(selectedFields, calendarExporter.getSupportedFields(), Calendar.getWritableFields(), false, false);

        // The array is sized to the set and then filled by toArray, so its order follows the set's
        // iteration order.
        String[] writablePropties = new String[fieldNameSet.size()];
        writablePropties = (String[]) fieldNameSet.toArray(writablePropties);

        // The null where clause and ordering load every calendar the project owns.
        BOIterator iterator = p.loadProjectCalendars(writablePropties, null, null);
        while (iterator.hasNext()) {
            Calendar calendar = (Calendar) iterator.next();
            calendarExporter.writeObjectWithTag(out, calendar, fieldNameSet, level);
        }
    }

    /**
     * Writes the whole WBS tree of the project as a flat list of elements at one level. The tree
     * structure is first built in a BOHierarchyMap so the exporter can see every node before any
     * is written.
     */
    private void exportWbs (PrintStream out, Project p, int level, 
            XMLExporter exporter, List typeSelections, ExportIdCollector idCollector, Map udfValues)
        throws ServerException, NetworkException, BusinessObjectException
    {
        ExportDecision selection = ExportDecision.decide(exporter, typeSelections, "WBS");
        if (!selection.isIncluded())
            return;
        String[] selectedFields = selection.getFields();

        // Read with a direct get, so udfValues must be non-null here. A missing WBS entry yields
        // null for the exporter.
        Map areaUdfValues = (Map) udfValues.get(UDFSubjectArea.WBS);
        WBSExporter wbsExporter = new WBSExporter (session, exportContext, areaUdfValues);
        Set fieldNameSet = wbsExporter.resolveFields(selectedFields, wbsExporter.getSupportedFields(), WBS.getWritableFields(), false, true);

        String[] writableProperties = (String[])fieldNameSet.toArray(new String[fieldNameSet.size()]);
        BOIterator iterator = p.loadAllWBS(writableProperties, null, null);
        // Each node is stored under its own id together with its parent id. All rows are added
        // before any output, so the hierarchy is complete when it is handed to the exporter.
        BOHierarchyMap boMap = new BOHierarchyMap("WBS");
        while (iterator.hasNext()) {
            WBS wbs = (WBS) iterator.next();
            boMap.addKey(wbs.getObjectId(), wbs.getParentObjectId(), wbs);
        }
        // Indentation is turned on and the exporter receives the finished map before
        // moveOrphansToRoot runs. Keeping this order means the exporter sees the map as loaded.
        wbsExporter.setIndentEnabled(true);
        wbsExporter.onHierarchyBuilt(boMap);
        boMap.moveOrphansToRoot();

        // Nodes are written in the order getAllKeys returns them. Each node contributes its OBS
        // and WBS category ids to the collector after it is written.
        ObjectId[] keys = boMap.getAllKeys();
        for (int i=0; i < keys.length; i++) {
            WBS wbs = (WBS) boMap.getValue(keys[i]);
            wbsExporter.writeObjectWithTag(out, wbs, fieldNameSet, level);
            idCollector.addId("OBS", wbs.getOBSObjectId());
            idCollector.addId("WBSCategory", wbs.getWBSCategoryObjectId());
        }
        // The UDF type ids are gathered by the exporter as it writes, so they are read only after
        // the loop has finished.
        ObjectId[] udfTypeObjectIds = wbsExporter.getUdfTypeObjectIds();
        addReferences (idCollector, "UDFType", udfTypeObjectIds);
    }

    /**
     * Returns unless WBS is selected, then applies the ProjectResource selection itself. Both must
     * be on for any project resource to be written.
     */
    private void exportProjectResources (PrintStream out, Project p, int level, 
            XMLExporter exporter, List typeSelections, ExportIdCollector idCollector)
        throws ServerException, NetworkException, BusinessObjectException
    {
        if (!(ExportDecision.decide(exporter, typeSelections, "WBS").isIncluded()))
            return;

        ExportDecision selection = ExportDecision.decide(exporter, typeSelections, "ProjectResource");
        if (!selection.isIncluded())
            return;
        String[] selectedFields = selection.getFields();

        ProjectResourceWriter projectResourceWriter = new ProjectResourceWriter (session, exportContext);
        Set fieldNameSet = projectResourceWriter.resolveFields(selectedFields,
            projectResourceWriter.getSupportedFields(), ProjectResource.getWritableFields(), false, true);
        
        String[] writableProperties = (String[])fieldNameSet.toArray(new String[fieldNameSet.size()]);
        // The null where clause loads every project resource of the project with only the resolved
        // fields.
        BOIterator iterator = p.loadAllProjectResources(writableProperties, null, null);
        while (iterator.hasNext()) 
        {
            ProjectResource projectResource = (ProjectResource) iterator.next();

            // A resource tied to the project's own WBS node has its WBSObjectId cleared before
            // writing. For example, with a project WBS id of 500, a record with 500 is cleared,
            // while 501 or null is written unchanged. The same rule is applied to each WBS-bearing
            // type below.
            ObjectId objectId = projectResource.getWBSObjectId();
            if (objectId != null && objectId.equals(wbsObjectId))
                clearWbsObjectId(projectResource);

            projectResourceWriter.writeObjectWithTag(out, projectResource, fieldNameSet, level);
            // Category, resource and role ids are recorded after the write, once per project
            // resource.
            idCollector.addId("ProjectResourceCategory", projectResource.getProjectResourceCategoryObjectId());
            idCollector.addId("Resource", projectResource.getResourceObjectId());
            idCollector.addId("Role", projectResource.getRoleObjectId());
        }
    }

    /**
     * Requires WBS, ProjectResource and ProjectResourceQuantity all to be selected. It records no
     * referenced ids.
     */
    private void exportProjectResourceQuantities (PrintStream out, Project p, int level, 
            XMLExporter exporter, List typeSelections, ExportIdCollector idCollector)
        throws ServerException, NetworkException, BusinessObjectException
    {
        if (!(ExportDecision.decide(exporter, typeSelections, "WBS").isIncluded()))
            return;
        if (!(ExportDecision.decide(exporter, typeSelections, "ProjectResource").isIncluded()))
            return;

        ExportDecision selection = ExportDecision.decide(exporter, typeSelections, "ProjectResourceQuantity");
        if (!selection.isIncluded())
            return;
        String[] selectedFields = selection.getFields();

        ProjectResourceQuantityExporter projectResourceQuantityExporter = new ProjectResourceQuantityExporter(session, exportContext);
        Set fieldNameSet = projectResourceQuantityExporter.resolveFields(selectedFields,
            projectResourceQuantityExporter.getSupportedFields(), ProjectResourceQuantity.getWritableFields(), false, false);
        
        String[] writableProperties = (String[])fieldNameSet.toArray(new String[fieldNameSet.size()]);
        BOIterator iterator = p.loadAllProjectResourceQuantities(writableProperties, null, null);
        while (iterator.hasNext()) 
        {
            ProjectResourceQuantity projectResourceQuantity = (ProjectResourceQuantity) iterator.next();

            // Same rule as for project resources: the WBS id is cleared only when it equals the
            // project's own WBS id.
            ObjectId objectId = projectResourceQuantity.getWBSObjectId();
            if (objectId != null && objectId.equals(wbsObjectId))
                clearWbsObjectId(projectResourceQuantity);

            projectResourceQuantityExporter.writeObjectWithTag(out, projectResourceQuantity, fieldNameSet, level);
        }
    }

    /**
     * Gated on WBS, then on ProjectBudgetChangeLog. Budget change logs record no referenced ids.
     */
    private void exportBudgetChangeLogs (PrintStream out, Project p, int level, 
            XMLExporter exporter, List typeSelections, ExportIdCollector idCollector)
        throws ServerException, NetworkException, BusinessObjectException
    {
        if (!(ExportDecision.decide(exporter, typeSelections, "WBS").isIncluded()))
            return;

        ExportDecision selection = ExportDecision.decide(exporter, typeSelections, "ProjectBudgetChangeLog");
        if (!selection.isIncluded())
            return;
        String[] selectedFields = selection.getFields();

        ProjectBudgetChangeLogExporter projectBudgetChangeLogExporter = new ProjectBudgetChangeLogExporter(session, exportContext);
        Set fieldNameSet = projectBudgetChangeLogExporter.resolveFields(selectedFields,
            projectBudgetChangeLogExporter.getSupportedFields(), ProjectBudgetChangeLog.getWritableFields(), false, false);

        String[] writableProperties = (String[])fieldNameSet.toArray(new String[fieldNameSet.size()]);
        BOIterator iterator = p.loadAllProjectBudgetChangeLogs(writableProperties, null, null);
        while (iterator.hasNext()) 
        {
            ProjectBudgetChangeLog projectBudgetChangeLog = (ProjectBudgetChangeLog) iterator.next();
            
            // Clears the change log's WBS link when it points at the project's own WBS node. Any
            // other link is written as loaded.
            ObjectId objectId = projectBudgetChangeLog.getWBSObjectId();
            if (objectId != null && objectId.equals(wbsObjectId))
                clearWbsObjectId(projectBudgetChangeLog);

            projectBudgetChangeLogExporter.writeObjectWithTag(out, projectBudgetChangeLog, fieldNameSet, level);
        }
    }

    /**
     * Gated on WBS, then on ProjectRisk. Risk UDF values come from the PROJECT_RISK area through a
     * direct get on udfValues.
     */
    private void exportProjectRisks (PrintStream out, Project p, int level, 
            XMLExporter exporter, List typeSelections, ExportIdCollector idCollector, Map udfValues)
        throws ServerException, NetworkException, BusinessObjectException
    {
        if (!(ExportDecision.decide(exporter, typeSelections, "WBS").isIncluded()))
            return;

        ExportDecision selection = ExportDecision.decide(exporter, typeSelections, "ProjectRisk");
        if (!selection.isIncluded())
            return;
        String[] selectedFields = selection.getFields();
        Map areaUdfValues = (Map) udfValues.get(UDFSubjectArea.PROJECT_RISK);

        ProjectRiskExporter projectRiskExporter = new ProjectRiskExporter(session, exportContext, areaUdfValues);
        Set fieldNameSet = projectRiskExporter.resolveFields(selectedFields,
            projectRiskExporter.getSupportedFields(), ProjectRisk.getWritableFields(), false, true);

        String[] writableProperties = (String[])fieldNameSet.toArray(new String[fieldNameSet.size()]);
        BOIterator iterator = p.loadAllProjectRisks(writableProperties, null, null);
        while (iterator.hasNext()) 
        {
            ProjectRisk projectRisk = (ProjectRisk) iterator.next();

            // A risk linked to the project's root WBS node loses that link before being written.
            ObjectId objectId = projectRisk.getWBSObjectId();
            if (objectId != null && objectId.equals(wbsObjectId))
                clearWbsObjectId(projectRisk);

            projectRiskExporter.writeObjectWithTag(out, projectRisk, fieldNameSet, level);
            // Each risk adds its OBS, risk type and resource ids, and the exporter's UDF type ids
            // are added once after the loop.
            idCollector.addId("OBS", projectRisk.getOBSObjectId());
            idCollector.addId("RiskType", projectRisk.getRiskTypeObjectId());
            idCollector.addId("Resource", projectRisk.getResourceObjectId());
        }
        ObjectId[] udfTypeObjectIds = projectRiskExporter.getUdfTypeObjectIds();
        addReferences (idCollector, "UDFType", udfTypeObjectIds);
    }

    /**
     * Gated on WBS, then on WBSMilestone. Milestones record no referenced ids.
     */
    private void exportWbsMilestones (PrintStream out, Project p, int level, 
            XMLExporter exporter, List typeSelections, ExportIdCollector idCollector)
        throws ServerException, NetworkException, BusinessObjectException
    {
        if (!(ExportDecision.decide(exporter, typeSelections, "WBS").isIncluded()))
            return;

        ExportDecision selection = ExportDecision.decide(exporter, typeSelections, "WBSMilestone");
        if (!selection.isIncluded())
            return;
        String[] selectedFields = selection.getFields();

        WbsMilestoneExporter wbsMilestoneExporter = new WbsMilestoneExporter(session, exportContext);
        Set fieldNameSet = wbsMilestoneExporter.resolveFields(selectedFields,
            wbsMilestoneExporter.getSupportedFields(), WBSMilestone.getWritableFields(), false, false);

        String[] writableProperties = (String[])fieldNameSet.toArray(new String[fieldNameSet.size()]);
        BOIterator iterator = p.loadAllWBSMilestones(writableProperties, null, null);
        while (iterator.hasNext()) 
        {
            WBSMilestone wbsMilestone = (WBSMilestone) iterator.next();
            
            // The milestone's WBS id is cleared only on an exact match with the project's WBS id.
            ObjectId objectId = wbsMilestone.getWBSObjectId();
            if (objectId != null && objectId.equals(wbsObjectId))
                clearWbsObjectId(wbsMilestone);

            wbsMilestoneExporter.writeObjectWithTag(out, wbsMilestone, fieldNameSet, level);
        }
    }

    /**
     * Gated on WBS, then on ProjectNote. Each note's notebook topic id is recorded.
     */
    private void exportProjectNotes (PrintStream out, Project p, int level, 
            XMLExporter exporter, List typeSelections, ExportIdCollector idCollector)
        throws ServerException, NetworkException, BusinessObjectException
    {
        if (!(ExportDecision.decide(exporter, typeSelections, "WBS").isIncluded()))
            return;

        ExportDecision selection = ExportDecision.decide(exporter, typeSelections, "ProjectNote");
        if (!selection.isIncluded())
            return;
        String[] selectedFields = selection.getFields();

        ProjectNoteExporter projectNoteExporter = new ProjectNoteExporter(session, exportContext);
        Set fieldNameSet = projectNoteExporter.resolveFields(selectedFields,
            projectNoteExporter.getSupportedFields(), ProjectNote.getWritableFields(), false, false);

        String[] writableProperties = (String[])fieldNameSet.toArray(new String[fieldNameSet.size()]);
        BOIterator iterator = p.loadAllProjectNotes(writableProperties, null, null);
        while (iterator.hasNext()) 
        {
            ProjectNote projectNote = (ProjectNote) iterator.next();

            // Project notes attached to the project's own WBS node are written without that WBS
            // id.
            ObjectId objectId = projectNote.getWBSObjectId();
            if (objectId != null && objectId.equals(wbsObjectId))
                clearWbsObjectId(projectNote);

            projectNoteExporter.writeObjectWithTag(out, projectNote, fieldNameSet, level);
            idCollector.addId("NotebookTopic", projectNote.getNotebookTopicObjectId());
        }
    }

    /**
     * Gated on WBS, then on ProjectThreshold. Each threshold adds its OBS and threshold parameter
     * ids.
     */
    private void exportProjectThresholds (PrintStream out, Project p, int level, 
            XMLExporter exporter, List typeSelections, ExportIdCollector idCollector)
        throws ServerException, NetworkException, BusinessObjectException
    {
        if (!(ExportDecision.decide(exporter, typeSelections, "WBS").isIncluded()))
            return;

        ExportDecision selection = ExportDecision.decide(exporter, typeSelections, "ProjectThreshold");
        if (!selection.isIncluded())
            return;
        String[] selectedFields = selection.getFields();

        ProjectThresholdExporter projectThresholdExporter = new ProjectThresholdExporter(session, exportContext);
        Set fieldNameSet = projectThresholdExporter.resolveFields(selectedFields,
            projectThresholdExporter.getSupportedFields(), ProjectThreshold.getWritableFields(), false, false);

        String[] writableProperties = (String[])fieldNameSet.toArray(new String[fieldNameSet.size()]);
        BOIterator iterator = p.loadAllProjectThresholds(writableProperties, null, null);
        while (iterator.hasNext()) 
        {
            ProjectThreshold projectThreshold = (ProjectThreshold) iterator.next();

            // The threshold's WBSObjectId is cleared on a match with the project's WBS id.
            ObjectId objectId = projectThreshold.getWBSObjectId();
            if (objectId != null && objectId.equals(wbsObjectId))
                clearWbsObjectId(projectThreshold);

            projectThresholdExporter.writeObjectWithTag(out, projectThreshold, fieldNameSet, level);
            idCollector.addId("OBS", projectThreshold.getOBSObjectId());
            idCollector.addId("ThresholdParameter", projectThreshold.getThresholdParameterObjectId());
        }
    }

    /**
     * Gated on WBS, then on ProjectSpendingPlan. Spending plans record no referenced ids.
     */
    private void exportSpendingPlans (PrintStream out, Project p, int level, 
            XMLExporter exporter, List typeSelections, ExportIdCollector idCollector)
        throws ServerException, NetworkException, BusinessObjectException
    {
        if (!(ExportDecision.decide(exporter, typeSelections, "WBS").isIncluded()))
            return;

        ExportDecision selection = ExportDecision.decide(exporter, typeSelections, "ProjectSpendingPlan");
        if (!selection.isIncluded())
            return;
        String[] selectedFields = selection.getFields();

        ProjectSpendingPlanExporter projectSpendingPlanExporter = new ProjectSpendingPlanExporter(session, exportContext);
        Set fieldNameSet = projectSpendingPlanExporter.resolveFields(selectedFields,
            projectSpendingPlanExporter.getSupportedFields(), ProjectSpendingPlan.getWritableFields(), false, false);

        String[] writableProperties = (String[])fieldNameSet.toArray(new String[fieldNameSet.size()]);
        BOIterator iterator = p.loadAllProjectSpendingPlans(writableProperties, null, null);
        while (iterator.hasNext()) 
        {
            ProjectSpendingPlan projectSpendingPlan = (ProjectSpendingPlan) iterator.next();

            // A spending plan recorded against the project's own WBS node has that link cleared.
            ObjectId objectId = projectSpendingPlan.getWBSObjectId();
            if (objectId != null && objectId.equals(wbsObjectId))
                clearWbsObjectId(projectSpendingPlan);

            projectSpendingPlanExporter.writeObjectWithTag(out, projectSpendingPlan, fieldNameSet, level);
        }
    }

    /**
     * Not gated on WBS and no WBS id is cleared. Each funding row adds its funding source id.
     */
    private void exportProjectFundings (PrintStream out, Project p, int level, 
            XMLExporter exporter, List typeSelections, ExportIdCollector idCollector)
        throws ServerException, NetworkException, BusinessObjectException
    {
        ExportDecision selection = ExportDecision.decide(exporter, typeSelections, "ProjectFunding");
        if (!selection.isIncluded())
            return;
        String[] selectedFields = selection.getFields();

        ProjectFundingExporter projectFundingExporter = new ProjectFundingExporter(session, exportContext);
        Set fieldNameSet = projectFundingExporter.resolveFields(selectedFields,
            projectFundingExporter.getSupportedFields(), ProjectFunding.getWritableFields(), false, false);

        String[] writableProperties = (String[])fieldNameSet.toArray(new String[fieldNameSet.size()]);
        BOIterator iterator = p.loadProjectFundings(writableProperties, null, null);
        while (iterator.hasNext()) 
        {
            ProjectFunding projectFunding = (ProjectFunding) iterator.next();
            projectFundingExporter.writeObjectWithTag(out, projectFunding, fieldNameSet, level);
            idCollector.addId("FundingSource", projectFunding.getFundingSourceObjectId());
        }
    }

    /**
     * Not gated on WBS, yet it still clears a WBS id that matches the project's own. Each estimate
     * adds its resource id.
     */
    private void exportProjectEstimates (PrintStream out, Project p, int level,
            XMLExporter exporter, List typeSelections, ExportIdCollector idCollector)
        throws ServerException, NetworkException, BusinessObjectException
    {
        ExportDecision selection = ExportDecision.decide(exporter, typeSelections, "ProjectEstimate");
        if (!selection.isIncluded())
            return;
        String[] selectedFields = selection.getFields();

        ProjectEstimateExporter projectEstimateExporter = new ProjectEstimateExporter(session, exportContext);
        Set fieldNameSet = projectEstimateExporter.resolveFields(selectedFields,
            projectEstimateExporter.getSupportedFields(), ProjectEstimate.getWritableFields(), false, false);

        String[] writableProperties = (String[])fieldNameSet.toArray(new String[fieldNameSet.size()]);
        BOIterator iterator = p.loadAllProjectEstimates(writableProperties, null, null);
        while (iterator.hasNext()) 
        {
            ProjectEstimate pe = (ProjectEstimate) iterator.next();

            ObjectId objectId = pe.getWBSObjectId();
            if (objectId != null && objectId.equals(wbsObjectId))
                clearWbsObjectId(pe);

            projectEstimateExporter.writeObjectWithTag(out, pe, fieldNameSet, level);
            idCollector.addId("Resource", pe.getResourceObjectId());
        }
    }

    /**
     * Writes the project's activity code types first, then the codes belonging to them. The codes
     * are loaded enterprise-wide but restricted to the type ids just written. Types are written
     * whenever ActivityCodeType is selected; codes also need ActivityCode.
     */
    private void exportActivityCodes (PrintStream out, Project p, int level, 
            XMLExporter exporter, List typeSelections, ExportIdCollector idCollector)
        throws ServerException, NetworkException, BusinessObjectException
    {
        ExportDecision selection = ExportDecision.decide(exporter, typeSelections, "ActivityCodeType");
        if (!selection.isIncluded())
            return;
        String[] selectedFields = selection.getFields();

        ActivityCodeTypeExporter activityCodeTypeExporter = new ActivityCodeTypeExporter(session, exportContext);
        Set fieldNameSet = activityCodeTypeExporter.resolveFields(selectedFields,
            activityCodeTypeExporter.getSupportedFields(), ActivityCodeType.getWritableFields(), false, false);

        String[] writableProperties = (String[])fieldNameSet.toArray(new String[fieldNameSet.size()]);
        BOIterator iterator = p.loadActivityCodeTypes(writableProperties, null, null);
        // Collects the id of every type written, so the code query covers exactly those types.
        Set activityCodeTypeOids = new HashSet();
        while (iterator.hasNext()) 
        {
            ActivityCodeType activityCodeType = (ActivityCodeType) iterator.next();
            activityCodeTypeExporter.writeObjectWithTag(out, activityCodeType, fieldNameSet, level);
            activityCodeTypeOids.add(activityCodeType.getObjectId());
        }

        // Returning here leaves the already written types in the output and skips only the codes.
        selection = ExportDecision.decide(exporter, typeSelections, "ActivityCode");
        if (!selection.isIncluded())
            return;
        selectedFields = selection.getFields();

        ActivityCodeExporter activityCodeExporter = new ActivityCodeExporter(session, exportContext);
        fieldNameSet = activityCodeExporter.resolveFields(selectedFields,
            activityCodeExporter.getSupportedFields(), ActivityCode.getWritableFields(), false, false);

        writableProperties = (String[])fieldNameSet.toArray(new String[fieldNameSet.size()]);
        EnterpriseLoadManager loadManager = session.getEnterpriseLoadManager();

        // With no types written there is nothing to match, so the method ends before building a
        // query.
        ObjectId[] typeOids = (ObjectId[]) activityCodeTypeOids.toArray(new ObjectId[activityCodeTypeOids.size()]);
        if (typeOids.length == 0)
            return;

        String whereClause = null;
        try {
            // Builds an OR condition over CodeTypeObjectId from every collected type id. For
            // example, two type ids give a clause matching codes of either type.
            whereClause = SQLStatementUtil.getKeyORClause("CodeTypeObjectId", typeOids);
        } catch (MultipartObjectIdException mooe) {
            // On a multipart id the stack trace is printed and the codes are skipped. The types
            // already written stay in the output.
            mooe.printStackTrace();
            return;
        }

        // Loads through the session's enterprise load manager rather than the project, with the
        // type clause as the filter.
        iterator = loadManager.loadActivityCodes(writableProperties, whereClause, null);
        while (iterator.hasNext()) {
            ActivityCode activityCode = (ActivityCode) iterator.next();
            activityCodeExporter.writeObjectWithTag(out, activityCode, fieldNameSet, level);
        }
    }

    /**
     * Requires WBS and Activity to be selected. Activity is the only type here that passes true
     * for both resolveFields flags.
     */
    private void exportActivities (PrintStream out, Project p, int level, 
            XMLExporter exporter, List typeSelections, ExportIdCollector idCollector, 
            Map udfValues, Map activityUdfValues)
        throws ServerException, NetworkException, BusinessObjectException
    {
        if (!(ExportDecision.decide(exporter, typeSelections, "WBS").isIncluded()))
            return;

        ExportDecision selection = ExportDecision.decide(exporter, typeSelections, "Activity");
        if (!selection.isIncluded())
            return;
        String[] selectedFields = selection.getFields();

        // Uses the null-tolerant helper, so a null udfValues gives the exporter a null area map
        // instead of throwing.
        Map activityCodeObjectIdUdfValues = getUdfValuesForArea(UDFSubjectArea.ACTIVITY, udfValues);
        ActivityExporter activityExporter = new ActivityExporter(session, exportContext, activityCodeObjectIdUdfValues, activityUdfValues);
        Set fieldNameSet = activityExporter.resolveFields(selectedFields, activityExporter.getSupportedFields(),
           Activity.getWritableFields(), true, true);

        String[] writableProperties = (String[])fieldNameSet.toArray(new String[fieldNameSet.size()]);
        BOIterator iterator = p.loadAllActivities(writableProperties, null, null);
        while (iterator.hasNext()) {
            Activity activity = (Activity) iterator.next();

            // Activities on the project's own WBS node have WBSObjectId cleared before being
            // written.
            ObjectId objectId = activity.getWBSObjectId();
            if (objectId != null && objectId.equals(wbsObjectId))
                clearWbsObjectId(activity);

            activityExporter.writeObjectWithTag(out, activity, fieldNameSet, level);
            // The calendar id is read for every activity. The primary resource id is read only
            // when that field was resolved and therefore loaded.
            idCollector.addId("Calendar", activity.getCalendarObjectId());
            if (fieldNameSet.contains("PrimaryResourceObjectId"))
                idCollector.addId("Resource", activity.getPrimaryResourceObjectId());
        }
        // ActivityExporter is passed as a CodeAssignmentMap. The code ids it gathered while
        // writing are added per code type under the ActivityCode key, so this must follow the
        // loop.
        addUdfReferences(idCollector, activityExporter, "ActivityCode");

        ObjectId[] udfTypeObjectIds = activityExporter.getUdfTypeObjectIds();
        addReferences (idCollector, "UDFType", udfTypeObjectIds);
    }

    /**
     * Needs WBS and Activity selected as well as ActivityExpense. If either parent type is off, no
     * expense is written.
     */
    private void exportActivityExpenses (PrintStream out, Project p, int level, 
            XMLExporter exporter, List typeSelections, ExportIdCollector idCollector, Map udfValues)
        throws ServerException, NetworkException, BusinessObjectException
    {
        if (!(ExportDecision.decide(exporter, typeSelections, "WBS").isIncluded()) ||
                (!ExportDecision.decide(exporter, typeSelections, "Activity").isIncluded()))
            return;

        ExportDecision selection = ExportDecision.decide(exporter, typeSelections, "ActivityExpense");
        if (!selection.isIncluded())
            return;
        String[] selectedFields = selection.getFields();

        Map areaUdfValues = (Map) udfValues.get(UDFSubjectArea.ACTIVITY_EXPENSE);
        ActivityExpenseExporter activityExpenseExporter = new ActivityExpenseExporter(session, exportContext, areaUdfValues);
        Set fieldNameSet = activityExpenseExporter.resolveFields(selectedFields,
            activityExpenseExporter.getSupportedFields(), ActivityExpense.getWritableFields(), false, true);

        String[] writableProperties = (String[])fieldNameSet.toArray(new String[fieldNameSet.size()]);
        BOIterator iterator = p.loadAllActivityExpenses(writableProperties, null, null);
        while (iterator.hasNext()) 
        {
            ActivityExpense activityExpense = (ActivityExpense) iterator.next();

            // An expense linked to the project's own WBS node is written without that link.
            ObjectId objectId = activityExpense.getWBSObjectId();
            if (objectId != null && objectId.equals(wbsObjectId))
                clearWbsObjectId(activityExpense);

            activityExpenseExporter.writeObjectWithTag(out, activityExpense, fieldNameSet, level);
            // Each expense adds its cost account and expense category ids. UDF type ids are added
            // after the loop.
            idCollector.addId("CostAccount", activityExpense.getCostAccountObjectId());
            idCollector.addId("ExpenseCategory", activityExpense.getExpenseCategoryObjectId());
        }
        ObjectId[] udfTypeObjectIds = activityExpenseExporter.getUdfTypeObjectIds();
        addReferences (idCollector, "UDFType", udfTypeObjectIds);
    }

    /**
     * Needs WBS, Activity and ActivityNote all selected. Each note adds its notebook topic id.
     */
    private void exportActivityNotes (PrintStream out, Project p, int level, 
            XMLExporter exporter, List typeSelections, ExportIdCollector idCollector)
        throws ServerException, NetworkException, BusinessObjectException
    {
        if (!(ExportDecision.decide(exporter, typeSelections, "WBS").isIncluded()) ||
                (!ExportDecision.decide(exporter, typeSelections, "Activity").isIncluded()))
            return;

        ExportDecision selection = ExportDecision.decide(exporter, typeSelections, "ActivityNote");
        if (!selection.isIncluded())
            return;
        String[] selectedFields = selection.getFields();

        ActivityNoteExporter activityNoteExporter = new ActivityNoteExporter(session, exportContext);
        Set fieldNameSet = activityNoteExporter.resolveFields(selectedFields,
            activityNoteExporter.getSupportedFields(), ActivityNote.getWritableFields(), false, false);

        String[] writableProperties = (String[])fieldNameSet.toArray(new String[fieldNameSet.size()]);
        BOIterator iterator = p.loadAllActivityNotes(writableProperties, null, null);
        while (iterator.hasNext()) 
        {
            ActivityNote activityNote = (ActivityNote) iterator.next();

            // The note's WBS id is cleared on a match with the project's WBS id.
            ObjectId objectId = activityNote.getWBSObjectId();
            if (objectId != null && objectId.equals(wbsObjectId))
                clearWbsObjectId(activityNote);

            activityNoteExporter.writeObjectWithTag(out, activityNote, fieldNameSet, level);
            idCollector.addId("NotebookTopic", activityNote.getNotebookTopicObjectId());
        }
    }

    /**
     * Needs WBS, Activity and ActivityStep all selected. Step UDF values come from the
     * ACTIVITY_STEP area.
     */
    private void exportActivitySteps (PrintStream out, Project p, int level, 
             XMLExporter exporter, List typeSelections, ExportIdCollector idCollector, Map udfValues)
        throws ServerException, NetworkException, BusinessObjectException
    {
        if (!(ExportDecision.decide(exporter, typeSelections, "WBS").isIncluded()) ||
                (!ExportDecision.decide(exporter, typeSelections, "Activity").isIncluded()))
            return;

        ExportDecision selection = ExportDecision.decide(exporter, typeSelections, "ActivityStep");
        if (!selection.isIncluded())
            return;
        String[] selectedFields = selection.getFields();

        Map areaUdfValues = (Map) udfValues.get(UDFSubjectArea.ACTIVITY_STEP);
        ActivityStepExporter activityStepExporter = new ActivityStepExporter(session, exportContext, areaUdfValues);
        Set fieldNameSet = activityStepExporter.resolveFields(selectedFields,
            activityStepExporter.getSupportedFields(), ActivityStep.getWritableFields(), false, true);

        String[] writableProperties = (String[])fieldNameSet.toArray(new String[fieldNameSet.size()]);
        BOIterator iterator = p.loadAllActivitySteps(writableProperties, null, null);
        while (iterator.hasNext()) 
        {
            ActivityStep activityStep = (ActivityStep) iterator.next();

            // A step tied to the project's own WBS node loses that link before the write.
            ObjectId objectId = activityStep.getWBSObjectId();
            if (objectId != null && objectId.equals(wbsObjectId))
                clearWbsObjectId(activityStep);

            activityStepExporter.writeObjectWithTag(out, activityStep, fieldNameSet, level);
        }
        ObjectId[] udfTypeObjectIds = activityStepExporter.getUdfTypeObjectIds();
        addReferences (idCollector, "UDFType", udfTypeObjectIds);
    }

    /**
     * Not gated on WBS or Activity, so relationships are written whenever Relationship is
     * selected. They record no referenced ids.
     */
    private void exportRelationships (PrintStream out, Project p, int level, 
             XMLExporter exporter, List typeSelections, ExportIdCollector idCollector)
        throws ServerException, NetworkException, BusinessObjectException
    {
        ExportDecision selection = ExportDecision.decide(exporter, typeSelections, "Relationship");
        if (!selection.isIncluded())
            return;
        String[] selectedFields = selection.getFields();

        RelationshipExporter relationshipExporter = new RelationshipExporter(session, exportContext);
        Set fieldNameSet = relationshipExporter.resolveFields(selectedFields,
            relationshipExporter.getSupportedFields(), Relationship.getWritableFields(), false, false);

        String[] writableProperties = (String[])fieldNameSet.toArray(new String[fieldNameSet.size()]);
        BOIterator iterator = p.loadRelationships(writableProperties, null, null);
        while (iterator.hasNext()) 
        {
            Relationship relationship = (Relationship) iterator.next();
            relationshipExporter.writeObjectWithTag(out, relationship, fieldNameSet, level);
        }
    }

    /**
     * Needs WBS, Activity and ActivityPeriodActual all selected. Each row adds its financial
     * period id.
     */
    private void exportActivityPeriodActuals (PrintStream out, Project p, int level, 
            XMLExporter exporter, List typeSelections, ExportIdCollector idCollector)
        throws ServerException, NetworkException, BusinessObjectException
    {
        if (!(ExportDecision.decide(exporter, typeSelections, "WBS").isIncluded()) ||
                (!ExportDecision.decide(exporter, typeSelections, "Activity").isIncluded()))
            return;

        ExportDecision selection = ExportDecision.decide(exporter, typeSelections, "ActivityPeriodActual");
        if (!selection.isIncluded())
            return;
        String[] selectedFields = selection.getFields();

        ActivityPeriodActualExporter activityPeriodActualExporter = new ActivityPeriodActualExporter(session, exportContext);
        Set fieldNameSet = activityPeriodActualExporter.resolveFields(selectedFields,
            activityPeriodActualExporter.getSupportedFields(), ActivityPeriodActual.getWritableFields(), false, false);

        String[] writableProperties = (String[])fieldNameSet.toArray(new String[fieldNameSet.size()]);
        BOIterator iterator = p.loadAllActivityPeriodActuals(writableProperties, null, null);
        while (iterator.hasNext()) 
        {
            ActivityPeriodActual activityPeriodActual = (ActivityPeriodActual) iterator.next();

            // The period actual's WBSObjectId is cleared on a match with the project's WBS id.
            ObjectId objectId = activityPeriodActual.getWBSObjectId();
            if (objectId != null && objectId.equals(wbsObjectId))
                clearWbsObjectId(activityPeriodActual);

            activityPeriodActualExporter.writeObjectWithTag(out, activityPeriodActual, fieldNameSet, level);
            idCollector.addId("FinancialPeriod", activityPeriodActual.getFinancialPeriodObjectId());
        }
    }

    /**
     * Needs WBS, Activity and ResourceAssignment all selected. With a spread period set,
     * assignments come from two loads that are drained one after the other into a single run of
     * elements.
     */
    private void exportResourceAssignments (PrintStream out, Project p, int level, 
            XMLExporter exporter, List typeSelections, ExportIdCollector idCollector, Map udfValues)
        throws ServerException, NetworkException, BusinessObjectException
    {
        if (!(ExportDecision.decide(exporter, typeSelections, "WBS").isIncluded()) ||
                (!ExportDecision.decide(exporter, typeSelections, "Activity").isIncluded()))
            return;

        ExportDecision selection = ExportDecision.decide(exporter, typeSelections, "ResourceAssignment");
        if (!selection.isIncluded())
            return;
        String[] selectedFields = selection.getFields();

        Map areaUdfValues = (Map) udfValues.get(UDFSubjectArea.RESOURCE_ASSIGNMENT);
        ResourceAssignmentExporter resourceAssignmentExporter = new ResourceAssignmentExporter(session, exportContext, areaUdfValues);
        // Widens the candidate fields with the exporter's additional fields, so the user's
        // selection is resolved against that merged list rather than only the writable fields.
        String[] propertyNames = resourceAssignmentExporter.mergeFields(ResourceAssignment.getWritableFields(),
            ResourceAssignmentExporter.getAdditionalFields());
        Set fieldNameSet = resourceAssignmentExporter.resolveFields(selectedFields,
            resourceAssignmentExporter.getSupportedFields(), propertyNames, false, true);

        String[] writableProperties = (String[])fieldNameSet.toArray(new String[fieldNameSet.size()]);

        //
        // Two iterators cover both the spread and the non-spread loads
        //
        BOIterator[] iterators = new BOIterator[2];

        // With no spread period there is one plain load of all assignments, and the second slot
        // stays null.
        if (spreadPeriodType == null) {
            // No spread period requested (none, NULL or Hour)
            iterators[0] = p.loadAllResourceAssignments(writableProperties, null, null);
            iterators[1] = null;
        } else {
            // iterators[0] handles the non-Live curve case, iterators[1] handles the "Live" curve case
            iterators[0] = p.loadAllResourceAssignments(writableProperties, 
                "(ResourceCurveObjectId is null or ResourceCurveObjectId<>" + liveSpreadCurveObjectId.toString() + ")", null);
            // The live-spread load also receives spreadFieldNames and the period type. Only
            // assignments on the matching curve carry spread data in the output.
            iterators[1] = p.loadAllResourceAssignmentsWithLiveSpread(writableProperties,
                "(ResourceCurveObjectId=" + liveSpreadCurveObjectId.toString() + ")", null, spreadFieldNames, spreadPeriodType, null, null, false);
        }

        // The index advances only when the current iterator is null or exhausted. Each other pass
        // writes exactly one assignment. For example, 3 plain and 2 live assignments give 3 writes
        // from slot 0, a skip to slot 1, 2 writes, then i becomes 2 and the loop ends.
        for (int i=0; i < iterators.length; ) {
            BOIterator iterator = iterators[i];

            if (iterator == null || !iterator.hasNext()) {
                i++;
                continue;
            }

            ResourceAssignment resourceAssignment = (ResourceAssignment) iterator.next();

            ObjectId objectId = resourceAssignment.getWBSObjectId();
            // An assignment on the project's own WBS node has that link cleared before any ids are
            // recorded or the element is written.
            if (objectId != null && objectId.equals(wbsObjectId))
                clearWbsObjectId(resourceAssignment);

            // Ids are recorded before the write for each assignment. The calendar id is read only
            // when CalendarObjectId was resolved and loaded.
            idCollector.addId("CostAccount", resourceAssignment.getCostAccountObjectId());
            idCollector.addId("Resource", resourceAssignment.getResourceObjectId());
            idCollector.addId("Role", resourceAssignment.getRoleObjectId());
            idCollector.addId("ResourceCurve", resourceAssignment.getResourceCurveObjectId());
            if (fieldNameSet.contains("CalendarObjectId"))
                idCollector.addId("Calendar", resourceAssignment.getCalendarObjectId());

            resourceAssignmentExporter.writeObjectWithTag(out, resourceAssignment, fieldNameSet, level);
        }

        // After both loads, the UDF type ids and the exporter's own gathered references are added.
        ObjectId[] udfTypeObjectIds = resourceAssignmentExporter.getUdfTypeObjectIds();
        addReferences (idCollector, "UDFType", udfTypeObjectIds);

        resourceAssignmentExporter.addReferences (idCollector);
    }

    /**
     * Gated on WBS, then on ProjectIssue. Issue UDF values come from the PROJECT_ISSUE area.
     */
    private void exportProjectIssues (PrintStream out, Project p, int level, 
            XMLExporter exporter, List typeSelections, ExportIdCollector idCollector, Map udfValues)
        throws ServerException, NetworkException, BusinessObjectException
    {
        if (!(ExportDecision.decide(exporter, typeSelections, "WBS").isIncluded()))
            return;

        ExportDecision selection = ExportDecision.decide(exporter, typeSelections, "ProjectIssue");
        if (!selection.isIncluded())
            return;
        String[] selectedFields = selection.getFields();

        Map areaUdfValues = (Map) udfValues.get(UDFSubjectArea.PROJECT_ISSUE);
        ProjectIssueExporter projectIssuesExporter = new ProjectIssueExporter(session, exportContext, areaUdfValues);
        Set fieldNameSet = projectIssuesExporter.resolveFields(selectedFields,
            projectIssuesExporter.getSupportedFields(), ProjectIssue.getWritableFields(), false, true);

        String[] writableProperties = (String[])fieldNameSet.toArray(new String[fieldNameSet.size()]);
        BOIterator iterator = p.loadAllProjectIssues(writableProperties, null, null);
        while (iterator.hasNext()) 
        {
            ProjectIssue projectIssue = (ProjectIssue) iterator.next();
            // An issue linked to an activity is skipped entirely when Activity is not selected.
            // Issues without an activity are written either way. The decision is recomputed for
            // each linked issue.
            if (projectIssue.getActivityObjectId() != null && 
                    !ExportDecision.decide(exporter, typeSelections, "Activity").isIncluded())
                continue;

            // The issue's WBS link is cleared when it names the project's own WBS node.
            ObjectId objectId = projectIssue.getWBSObjectId();
            if (objectId != null && objectId.equals(wbsObjectId))
                clearWbsObjectId(projectIssue);

            projectIssuesExporter.writeObjectWithTag(out, projectIssue, fieldNameSet, level);
            // Each written issue adds its OBS, threshold, threshold parameter and resource ids.
            // Skipped issues add none.
            idCollector.addId("OBS", projectIssue.getOBSObjectId());
            idCollector.addId("ProjectThreshold", projectIssue.getProjectThresholdObjectId());
            idCollector.addId("ThresholdParameter", projectIssue.getThresholdParameterObjectId());
            idCollector.addId("Resource", projectIssue.getResourceObjectId());
        }
        ObjectId[] udfTypeObjectIds = projectIssuesExporter.getUdfTypeObjectIds();
        addReferences (idCollector, "UDFType", udfTypeObjectIds);

        // Besides UDF type ids, the issue exporter also reports UDF code ids, which are added
        // under UDFCode.
        ObjectId[] udfCodeObjectIds = projectIssuesExporter.getCodeObjectIds();
        addReferences (idCollector, "UDFCode", udfCodeObjectIds);
    }

    /**
     * Needs WBS, Activity and ResourceAssignmentPeriodActual all selected. Each row adds its
     * financial period id.
     */
    private void exportResourceAssignmentPeriodActuals (PrintStream out, Project p, int level, 
            XMLExporter exporter, List typeSelections, ExportIdCollector idCollector)
        throws ServerException, NetworkException, BusinessObjectException
    {
        if (!(ExportDecision.decide(exporter, typeSelections, "WBS").isIncluded()) ||
                (!ExportDecision.decide(exporter, typeSelections, "Activity").isIncluded()))
            return;

        ExportDecision selection = ExportDecision.decide(exporter, typeSelections, "ResourceAssignmentPeriodActual");
        if (!selection.isIncluded())
            return;
        String[] selectedFields = selection.getFields();

        ResourceAssignmentPeriodActualExporter resourceAssignmentPeriodActualExporter = new ResourceAssignmentPeriodActualExporter(session, exportContext);
        Set fieldNameSet = resourceAssignmentPeriodActualExporter.resolveFields(selectedFields,
            resourceAssignmentPeriodActualExporter.getSupportedFields(), ResourceAssignmentPeriodActual.getWritableFields(), false, false);

        String[] writableProperties = (String[])fieldNameSet.toArray(new String[fieldNameSet.size()]);
        BOIterator iterator = p.loadAllResourceAssignmentPeriodActuals(writableProperties, null, null);
        while (iterator.hasNext()) 
        {
            ResourceAssignmentPeriodActual resourceAssignmentPeriodActual = (ResourceAssignmentPeriodActual) iterator.next();

            // The row's WBS id is cleared when it equals the project's WBS id.
            ObjectId objectId = resourceAssignmentPeriodActual.getWBSObjectId();
            if (objectId != null && objectId.equals(wbsObjectId))
                clearWbsObjectId(resourceAssignmentPeriodActual);

            resourceAssignmentPeriodActualExporter.writeObjectWithTag(out, resourceAssignmentPeriodActual, fieldNameSet, level);
            idCollector.addId("FinancialPeriod", resourceAssignmentPeriodActual.getFinancialPeriodObjectId());
        }
    }

    /**
     * Not gated on WBS. UDF values come from the WORK_PRODUCTS_AND_DOCUMENTS area.
     */
    private void exportDocuments(PrintStream out, Project p, int level,
             XMLExporter exporter, List typeSelections, ExportIdCollector idCollector, Map udfValues)
        throws ServerException, NetworkException, BusinessObjectException
    {
        ExportDecision selection = ExportDecision.decide(exporter, typeSelections, "Document");
        if (!selection.isIncluded())
            return;
        String[] selectedFields = selection.getFields();

        Map areaUdfValues = (Map) udfValues.get(UDFSubjectArea.WORK_PRODUCTS_AND_DOCUMENTS);
        DocumentExporter documentExporter = new DocumentExporter(session, exportContext, areaUdfValues);
        Set fieldNameSet = documentExporter.resolveFields(selectedFields,
            documentExporter.getSupportedFields(), Document.getWritableFields(), false, true);

        // Restricts the load to documents whose DocumentType equals the NON_COLLABORATION value,
        // quoted as a string literal in the condition.
        String whereClause = "DocumentType = '" + DocumentType.NON_COLLABORATION.getValue() + "'";
        String[] writableProperties = (String[])fieldNameSet.toArray(new String[fieldNameSet.size()]);
        BOIterator iterator = p.loadDocuments(writableProperties, whereClause, null);
        while (iterator.hasNext()) 
        {
            Document document = (Document) iterator.next();
            documentExporter.writeObjectWithTag(out, document, fieldNameSet, level);
            // Each document adds its category, status code and resource ids.
            idCollector.addId("DocumentCategory", document.getDocumentCategoryObjectId());
            idCollector.addId("DocumentStatusCode", document.getDocumentStatusCodeObjectId());
            idCollector.addId("Resource", document.getResourceObjectId());
        }
    }

    /**
     * Gated on WBS, then on ProjectDocument. These link records add no referenced ids.
     */
    private void exportProjectDocuments(PrintStream out, Project p, int level,
             XMLExporter exporter, List typeSelections, ExportIdCollector idCollector)
        throws ServerException, NetworkException, BusinessObjectException
    {
        if (!(ExportDecision.decide(exporter, typeSelections, "WBS").isIncluded()))
            return;

        ExportDecision selection = ExportDecision.decide(exporter, typeSelections, "ProjectDocument");
        if (!selection.isIncluded())
            return;
        String[] selectedFields = selection.getFields();

        ProjectDocumentWriter projectDocumentExporter = new ProjectDocumentWriter(session, exportContext);
        Set fieldNameSet = projectDocumentExporter.resolveFields(selectedFields,
            projectDocumentExporter.getSupportedFields(), ProjectDocument.getWritableFields(), false, true);

        String[] writableProperties = (String[])fieldNameSet.toArray(new String[fieldNameSet.size()]);
        BOIterator iterator = p.loadProjectDocuments(writableProperties, null, null);
        while (iterator.hasNext()) 
        {
            ProjectDocument projectDocument = (ProjectDocument) iterator.next();

            // As with issues, a project document tied to an activity is dropped when Activity is
            // not selected.
            if (projectDocument.getActivityObjectId() != null && 
                    !ExportDecision.decide(exporter, typeSelections, "Activity").isIncluded())
                continue;

            // Project documents on the project's own WBS node have that id cleared before writing.
            ObjectId objectId = projectDocument.getWBSObjectId();
            if (objectId != null && objectId.equals(wbsObjectId))
                clearWbsObjectId(projectDocument);

            projectDocumentExporter.writeObjectWithTag(out, projectDocument, fieldNameSet, level);
        }
    }

    // ======================================================================
    //
    // Helpers
    //
    // ======================================================================

    // Used to fetch UDF OIDs and Values for a given area - checks for NULLs.
    Map<ObjectId, List<UDFValue>> getUdfValuesForArea(UDFSubjectArea area,
            Map<UDFSubjectArea, Map<ObjectId, List<UDFValue>>> udfValuesMap) {
        // Returns null both when the whole map is null and when it has no entry for the area, so
        // callers must accept a null area map.
        if (udfValuesMap == null)
            return null;
        else
            return udfValuesMap.get(area);
    }

    // Used to add Activity Code references to the id collector.
    void addUdfReferences (ExportIdCollector idCollector, CodeAssignmentMap codeAccessor, String key)
    {
        // Expects a map from code type id to a Collection of code ids. Each pair is passed to
        // addRelatedIds under the given key, and other entry types fail the casts.
        Map referencedActivityCodeOids = codeAccessor.getCodeObjectIdsByType();
        for (Iterator iterator = referencedActivityCodeOids.entrySet().iterator(); iterator.hasNext(); ) {
            Map.Entry entry = (Map.Entry) iterator.next();
            idCollector.addRelatedIds(key, (ObjectId)entry.getKey(), (Collection)entry.getValue());
        }
    }

    // Used to add UDFType or Code references to the id collector.
    void addReferences (ExportIdCollector idCollector, String key, ObjectId[] oids)
    {
        // The array must be non-null, since its length is read. Each id is added under the key one
        // by one.
        for (int i=0; i < oids.length; i++)
            idCollector.addId(key, oids[i]);
    }

    // Used to check if calling user has access to a field.
    private boolean isFieldPresent(BusinessObject bo, String field)
            throws InvalidFieldException, BusinessObjectException {
        // Delegates to checkFieldAccess on the shared provider. InvalidFieldException and
        // BusinessObjectException propagate to exportProject.
        return logger.checkFieldAccess(bo, field);
    }

    // Used to clear the WBSObjectId value for a BO instance.
    private <T extends BusinessObject> void clearWbsObjectId(T bo) throws BusinessObjectException {
        // The helper is found by the object's runtime class and cast to InternalBOHelper. A class
        // with no registered helper stops the export with a RuntimeException.
        InternalBOHelper boHelper = (InternalBOHelper) BOHelperMap.getBOHelper(bo.getClass());
        if (boHelper == null)
            throw new RuntimeException("Unable to find BOHelper for class " + bo.getClass() + ".");

        // The value is set to null only when the class has a WBSObjectId field and that field is
        // writable. Otherwise the object is left unchanged and the export goes on.
        if (boHelper.isField("WBSObjectId") && boHelper.isWritableField("WBSObjectId"))
            boHelper.setValue(bo, "WBSObjectId", null);
    }

}
