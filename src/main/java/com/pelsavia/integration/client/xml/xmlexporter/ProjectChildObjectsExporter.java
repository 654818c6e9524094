/*
 * Writes the child objects of one Project to an XML PrintStream, one kind after another, and
 * records in an ObjectTracker the ids of objects outside the project that those children point at.
 * exportProjectChildObjects is the entry point: it stores the project's root WBS id, tracks the
 * project's own one-to-one references, then calls one private method per child kind in a fixed
 * order that sets the element order of the output. Each of those methods asks LoadParam whether
 * its kind, and usually its parent kinds WBS and Activity, is included, narrows the field list
 * through that kind's exporter, loads the children through the project, and writes them. Where a
 * kind carries a WBS link, a link to the root WBS is rewritten to null before writing. The period
 * type fixed in the constructor only changes how resource assignments are loaded.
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
import com.pelsavia.integration.client.bo.object.ActivityCodeAssignment;
import com.pelsavia.integration.client.bo.object.ActivityCodeType;
import com.pelsavia.integration.client.bo.object.ActivityExpense;
import com.pelsavia.integration.client.bo.object.ActivityNote;
import com.pelsavia.integration.client.bo.object.ActivityPeriodActual;
import com.pelsavia.integration.client.bo.object.ActivityStep;
import com.pelsavia.integration.client.bo.object.Calendar;
import com.pelsavia.integration.client.bo.object.Document;
import com.pelsavia.integration.client.bo.object.EPS;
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
import com.pelsavia.integration.client.xml.PriviledgedAccessProvider;
import com.pelsavia.integration.client.xml.xmlexporter.base.CodeTrackable;
import com.pelsavia.integration.client.xml.xmlexporter.bo.ActivityCodeExporter;
import com.pelsavia.integration.client.xml.xmlexporter.bo.ActivityCodeTypeExporter;
import com.pelsavia.integration.client.xml.xmlexporter.bo.ActivityExpenseExporter;
import com.pelsavia.integration.client.xml.xmlexporter.bo.ActivityExporter;
import com.pelsavia.integration.client.xml.xmlexporter.bo.ActivityNoteExporter;
import com.pelsavia.integration.client.xml.xmlexporter.bo.ActivityPeriodActualExporter;
import com.pelsavia.integration.client.xml.xmlexporter.bo.ActivityStepExporter;
import com.pelsavia.integration.client.xml.xmlexporter.bo.CalendarExporter;
import com.pelsavia.integration.client.xml.xmlexporter.bo.DocumentExporter;
import com.pelsavia.integration.client.xml.xmlexporter.bo.ProjectBudgetChangeLogExporter;
import com.pelsavia.integration.client.xml.xmlexporter.bo.ProjectDocumentExporter;
import com.pelsavia.integration.client.xml.xmlexporter.bo.ProjectEstimateExporter;
import com.pelsavia.integration.client.xml.xmlexporter.bo.ProjectFundingExporter;
import com.pelsavia.integration.client.xml.xmlexporter.bo.ProjectIssueExporter;
import com.pelsavia.integration.client.xml.xmlexporter.bo.ProjectNoteExporter;
import com.pelsavia.integration.client.xml.xmlexporter.bo.ProjectResourceExporter;
import com.pelsavia.integration.client.xml.xmlexporter.bo.ProjectResourceQuantityExporter;
import com.pelsavia.integration.client.xml.xmlexporter.bo.ProjectRiskExporter;
import com.pelsavia.integration.client.xml.xmlexporter.bo.ProjectSpendingPlanExporter;
import com.pelsavia.integration.client.xml.xmlexporter.bo.ProjectThresholdExporter;
import com.pelsavia.integration.client.xml.xmlexporter.bo.RelationshipExporter;
import com.pelsavia.integration.client.xml.xmlexporter.bo.ResourceAssignmentExporter;
import com.pelsavia.integration.client.xml.xmlexporter.bo.ResourceAssignmentPeriodActualExporter;
import com.pelsavia.integration.client.xml.xmlexporter.bo.WBSExporter;
import com.pelsavia.integration.client.xml.xmlexporter.bo.WBSMilestoneExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This helper class performs the project's child objects exporting operations.
 */
public class ProjectChildObjectsExporter {
    /**
     * Session handed to every per-kind exporter, used by EPS.load for the parent EPS, and the
     * source of the EnterpriseLoadManager that loads activity codes.
     */
    private Session m_session;

    /**
     * Shared spacing cache, passed unchanged to every per-kind exporter this class creates,
     * together with the spacing multiple each export method receives.
     */
    private SpacingCache m_spacingCache;

    /**
     * Root WBS id of the project being exported, set at the start of exportProjectChildObjects.
     * Every child method that reads WBSObjectId compares it against this value, so it must be set
     * before any of them runs; a later call for another project overwrites it.
     */
    private ObjectId m_rootWBSObjId;

    /**
     * Used only by isFieldSet, to ask whether a field was provided on a loaded business object
     * rather than reading its value.
     */
    private PriviledgedAccessProvider m_privAccess;

    /**
     * Null means resource assignments are read with one plain load. Any other value makes
     * exportResourceAssignments split the load and fetch spread data at this period for
     * assignments on the MANUAL_CURVE_OBJECTID curve.
     */
    private SpreadPeriodType m_periodType;

    /**
     * Resource curve id that divides resource assignments into the plain load and the live-spread
     * load when a period type is set. Both where clauses in exportResourceAssignments are built
     * from this one constant, so they stay complementary.
     */
    private static final ObjectId MANUAL_CURVE_OBJECTID = new ObjectId(9);

    /**
     * Names of the five unit fields passed as the spread fields of
     * loadAllResourceAssignmentsWithLiveSpread; they are used only on the live-spread branch.
     */
    private final static String[] RESOURCE_ASSIGNMENT_SPREAD_FILEDS = {
        "RemainingUnits",
        "PlannedUnits",
        "ActualOvertimeUnits",
        "ActualRegularUnits",
        "ActualUnits"
    };

    /**
     * Constructs a <code>ProjectChildObjectsExporter</code> instance.
     */
    public ProjectChildObjectsExporter(Session session, SpacingCache spacingCache, SpreadPeriodType periodType) {
        // The provider is looked up for this class and kept for the life of the instance;
        // isFieldSet depends on it.
        m_privAccess = PriviledgedAccessProvider.getPriviledgedAccessProvider(ProjectChildObjectsExporter.class);
        m_periodType = null;

        // Session and spacing cache are stored as given, with no null checks; every exporter
        // created later receives these same references.
        m_session = session;

        m_spacingCache = spacingCache;

        // Initialize the spread period type. Note, that hourly spreading should be ignored.
        if (periodType == null ||
            SpreadPeriodType.NULL.equals(periodType) ||
            SpreadPeriodType.HOUR.equals(periodType)) {
            // A null argument, SpreadPeriodType.NULL and HOUR all end up here, so later code needs
            // only one null check.
            m_periodType = null;
        }
        else {
            // Any other period is kept as given and later chooses the split load of resource
            // assignments in exportResourceAssignments.
            m_periodType = periodType;
        }
    }

    /**
     * Export the child objects belonging to the specified project to the given output stream.
     */
    public void exportProjectChildObjects(PrintStream ps,
                                          Project project, // parent
                                          int iSpacingMultiple,
                                          XMLExporter xmlExporter,
                                          List<XMLExporterListener> listeners,
                                          ObjectTracker objectTracker,
                                          Map<UDFSubjectArea, Map<ObjectId, List<UDFValue>>> hmUDFAssignments,
                                          Map<ObjectId, List<ActivityCodeAssignment>> actCodeAssignments)
                                          throws ServerException, NetworkException, BusinessObjectException {
        // A null project writes nothing and leaves both m_rootWBSObjId and the tracker as they
        // were.
        if (project == null) {
            return;
        }

        // Must happen before any child export, because those methods compare each object's
        // WBSObjectId with this field to decide whether to clear it.
        m_rootWBSObjId = project.getWBSObjectId();

        // Preload ids of the objects with 1:1 relationship
        ObjectId epsObjectId = project.getParentEPSObjectId();
        // The EPS is loaded only to confirm it exists. Its id is tracked only when EPS.load
        // returns an object; the loaded EPS is not used otherwise.
        if (epsObjectId != null) {
            EPS eps = EPS.load(m_session, null, epsObjectId);
            if (eps != null) {
                objectTracker.add("EPS", epsObjectId);
            }
        }

        // isFieldSet guards the read, so a project loaded without this field is skipped instead of
        // being read. The same guard is repeated below for the cost account, OBS and owner
        // resource links.
        if (isFieldSet(project, "ActivityDefaultCalendarObjectId")) {
            ObjectId objId = project.getActivityDefaultCalendarObjectId();
            if (objId != null) {
                objectTracker.add("Calendar", objId);
            }
        }

		// Default cost account of the project's activities, tracked under "CostAccount" when the
		// field was provided and holds an id.
		if (isFieldSet(project, "ActivityDefaultCostAccountObjectId")) {
			ObjectId objId = project.getActivityDefaultCostAccountObjectId();
			if (objId != null) {
				objectTracker.add("CostAccount", objId);
			}
		}

		// Responsible OBS of the project, tracked under "OBS" when the field was provided and not
		// null.
		if (isFieldSet(project, "OBSObjectId")) {
			ObjectId objId = project.getOBSObjectId();
			if (objId != null) {
				objectTracker.add("OBS", objId);
			}
		}

		// Owner resource, tracked under "Resource", the same category that activities, estimates,
		// risks, issues and documents feed later.
		if (isFieldSet(project, "OwnerResourceObjectId")) {
			ObjectId objId = project.getOwnerResourceObjectId();
			if (objId != null) {
				objectTracker.add("Resource", objId);
			}
		}

        // Every child method gets iSpacingMultiple + 1, so children are written one spacing level
        // deeper than the project. The order of these calls is the order of the elements in the
        // output.
        exportCalendars(ps, project, iSpacingMultiple + 1, xmlExporter, listeners, objectTracker);

        // WBS nodes are written before the kinds that link to a WBS, and their own
        // parent-before-child order is arranged inside exportWBSs.
        exportWBSs(ps, project, iSpacingMultiple + 1, xmlExporter, listeners, objectTracker, hmUDFAssignments);

        // Project resources and their quantities come next, with each gated on WBS being included
        // as well as on its own kind.
        exportProjectResources(ps, project, iSpacingMultiple + 1, xmlExporter, listeners, objectTracker);

        exportProjectResourceQuantities(ps, project, iSpacingMultiple + 1, xmlExporter, listeners, objectTracker);
        exportProjectBudgetChangeLog(ps, project, iSpacingMultiple + 1, xmlExporter, listeners, objectTracker);

        // ProjectRisk
        exportProjectRisks(ps, project, iSpacingMultiple + 1, xmlExporter, listeners, objectTracker, hmUDFAssignments);

        // WBSMilestone
        exportWBSMilestones(ps, project, iSpacingMultiple + 1, xmlExporter, listeners, objectTracker);

        // ProjectNote
        exportProjectNotes(ps, project, iSpacingMultiple + 1, xmlExporter, listeners, objectTracker);

        // ProjectThreshold
        exportProjectThresholds(ps, project, iSpacingMultiple + 1, xmlExporter, listeners, objectTracker);

        // ProjectSpendingPlan
        exportProjectSpendingPlans(ps, project, iSpacingMultiple + 1, xmlExporter, listeners, objectTracker);

        // ProjectFunding
        exportProjectFundings(ps, project, iSpacingMultiple + 1, xmlExporter, listeners, objectTracker);

        // ProjectEstimate
        exportProjectEstimates(ps, project, iSpacingMultiple + 1, xmlExporter, listeners, objectTracker);

        // Code types and their codes are written before activities, so the codes that activities
        // point at appear earlier in the output.
        exportActivityCodeTypesAndActivityCodes(ps, project, iSpacingMultiple + 1, xmlExporter, listeners, objectTracker);

        // Activities come first among the activity-level kinds. The assignments, expenses, notes,
        // steps and period actuals that follow are each skipped when Activity is excluded.
        exportActivities(ps, project, iSpacingMultiple + 1, xmlExporter, listeners, objectTracker, hmUDFAssignments, actCodeAssignments);
        // Resource assignments also collect ids in the tracker through the exporter itself, merged
        // at the end of exportResourceAssignments.
        exportResourceAssignments(ps, project, iSpacingMultiple + 1, xmlExporter, listeners, objectTracker, hmUDFAssignments);
        exportActivityExpenses(ps, project, iSpacingMultiple + 1, xmlExporter, listeners, objectTracker, hmUDFAssignments);
        exportActivityNotes(ps, project, iSpacingMultiple + 1, xmlExporter, listeners, objectTracker);
        exportActivitySteps(ps, project, iSpacingMultiple + 1, xmlExporter, listeners, objectTracker, hmUDFAssignments);
        // Relationships are gated only on their own kind, so they can be written even when
        // Activity is excluded.
        exportRelationships(ps, project, iSpacingMultiple + 1, xmlExporter, listeners, objectTracker);
        exportActivityPeriodActuals(ps, project, iSpacingMultiple + 1, xmlExporter, listeners, objectTracker);
        exportProjectIssues(ps, project, iSpacingMultiple + 1, xmlExporter, listeners, objectTracker, hmUDFAssignments);

        // Period actuals of resource assignments, then documents and project documents, close the
        // project's children.
        exportResourceAssignmentPeriodActuals(ps, project, iSpacingMultiple + 1, xmlExporter, listeners, objectTracker);
        exportDocuments(ps, project, iSpacingMultiple + 1, xmlExporter, listeners, objectTracker, hmUDFAssignments);

        exportProjectDocuments(ps, project, iSpacingMultiple + 1, xmlExporter, listeners, objectTracker);
    }

    /**
     * Writes the project's calendars. Unlike most kinds, it needs no other kind to be included and
     * adds nothing to the tracker.
     */
    private void exportCalendars(PrintStream ps,
                                 Project project,
                                 int iSpacingMultiple,
                                 XMLExporter xmlExporter,
                                 List<XMLExporterListener> listeners,
                                 ObjectTracker objectTracker)
                                 throws ServerException, NetworkException, BusinessObjectException {
        // Calendar
        LoadParam lpCalendar = LoadParam.getLoadParam(xmlExporter, listeners, "Calendar");
        // An excluded kind writes nothing; the other child kinds are unaffected because each
        // method checks its own LoadParam.
        if (! lpCalendar.isIncluded()) {
            return;
        }

        // The requested fields are narrowed by the exporter against the fields it supports and the
        // writable Calendar fields. The resulting set serves both as the load list and as the set
        // of fields written.
        String[] fields = lpCalendar.getFields();
        CalendarExporter calendarExporter = new CalendarExporter(m_session, m_spacingCache);
        Set<String> hsFields = calendarExporter.validateFields(fields, calendarExporter.getFieldsSet(), Calendar.getWritableFields(), false, false);
        // The array form is what the load call takes, and it is rebuilt from the set so that the
        // load and the export use the same fields.
        fields = hsFields.toArray(new String[hsFields.size()]);

        // Only the calendars belonging to the project are loaded here; the project's default
        // calendar id was already tracked by the entry method.
        BOIterator<Calendar> boiCalendar = project.loadProjectCalendars(fields, null, null);
        while (boiCalendar.hasNext()) {
            Calendar calendar = boiCalendar.next();
            // Each calendar is written as it is read from the iterator, at the spacing level
            // passed in.
            calendarExporter.exportBOInProject(ps, calendar, hsFields, iSpacingMultiple);
        }
    }

    /**
     * Collects the ids of all loaded WBS nodes. extractRootNodes uses this set to tell whether a
     * node's parent is still waiting to be exported.
     */
    private static Set<ObjectId> buildObjectIdSet(List<WBS> wbsList)
        throws BusinessObjectException {

        Set<ObjectId> objectIdSet = new HashSet<ObjectId>();

        // Duplicate ids collapse in the set, so its size can be smaller than the list's.
        for (WBS wbs : wbsList) {

            ObjectId objectId = wbs.getObjectId();

            // A WBS without an id could never be recognised as a parent, so the whole export stops
            // with an unchecked exception instead.
            if (objectId == null) {
                throw new RuntimeException("ObjectId field not found in WBS.");
            }

            objectIdSet.add(objectId);

        }

        // The caller owns the returned set, and extractRootNodes shrinks it pass by pass.
        return objectIdSet;

    }

    /**
     * Move the WBS nodes which do not have parents from <code>wbsList</code>
     * to a list of root WBS nodes and return them. Remove the corresponding
     * WBS ObjectId's from <code>objectIdSet</code>.
     */
    private static List<WBS> extractRootNodes(
        List<WBS> wbsList, Set<ObjectId> objectIdSet)
        throws BusinessObjectException {

        // Collects the nodes found to be roots in this pass; they are also removed from wbsList,
        // so each node is returned by exactly one pass.
        List<WBS> rootWBSList = new ArrayList<WBS>();

        Iterator<WBS> iterWBS = wbsList.iterator();
        // An explicit iterator is used so that nodes can be removed from wbsList during the scan
        // with iterator.remove, which a for-each loop would not allow.
        while (iterWBS.hasNext()) {

            WBS wbs = iterWBS.next();

            ObjectId parentObjectId = wbs.getParentObjectId();

            // A WBS is considered a root node if one of the following conditions is
            // true:
            //   - Its parent ObjectId field is null
            //   - Its parent ObjectId is not in the set of ObjectIds of the
            //     WBS's in wbsList

            if (parentObjectId != null
                && objectIdSet.contains(parentObjectId)) {
                // The parent is still pending in objectIdSet, so the node waits for a later pass.
                continue;
            }

            // A null parent, or a parent id not in objectIdSet, makes the node a root for this
            // pass; the parent may be a node removed in an earlier pass or a WBS that was never
            // loaded.
            rootWBSList.add(wbs);
            iterWBS.remove();

        }

        // Remove object id's of WBS nodes which are considered
        // root node from objectIdSet
        for (WBS wbs : rootWBSList) {
            // Ids are removed only after the scan so that a child and its parent are never taken
            // in the same pass. With A (no parent), B (parent A) and C (parent B), pass one
            // returns [A], pass two [B] and pass three [C], which puts parents before children.
            objectIdSet.remove(wbs.getObjectId());
        }

        // Can be empty when every remaining node still has a parent in objectIdSet.
        return rootWBSList;

    }

    /**
     * Exports the list of WBS in <code>wbsList</code> to the XML file
     * and tracks the objects they reference in the object tracker.
     */
    private void exportWBSList(
                               List<WBS> wbsList,
                               WBSExporter wbsExporter,
                               Set<String> hsFields,
                               PrintStream ps,
                               int iSpacingMultiple,
                               ObjectTracker objectTracker)

    throws BusinessObjectException, ServerException, NetworkException {

        // Nodes are written in list order, and each written node's OBS and WBSCategory ids are
        // added to the tracker right after it.
        for (WBS wbs : wbsList) {

            wbsExporter.exportBOInProject(ps, wbs, hsFields, iSpacingMultiple);

            objectTracker.add("OBS", wbs.getOBSObjectId());
            objectTracker.add("WBSCategory", wbs.getWBSCategoryObjectId());

        }

    }

    /**
     * Writes the project's WBS tree level by level, so that every node is written after its
     * parent, then tracks the UDF types referenced by the written values.
     */
    private void exportWBSs(PrintStream ps,
                            Project project,
                            int iSpacingMultiple,
                            XMLExporter xmlExporter,
                            List<XMLExporterListener> listeners,
                            ObjectTracker objectTracker,
                            Map<UDFSubjectArea, Map<ObjectId, List<UDFValue>>> hmUDFAssignments)
                            throws ServerException, NetworkException, BusinessObjectException {

        // WBS
        LoadParam lpWBS = LoadParam.getLoadParam(xmlExporter, listeners, "WBS");
        if (! lpWBS.isIncluded()) {
            return;
        }

        String[] fields = lpWBS.getFields();
        // The UDF map is read directly here, so the caller must pass a non-null hmUDFAssignments.
        // A subject area with no entry just gives the exporter a null map.
        Map<ObjectId, List<UDFValue>> hmUDFValue = hmUDFAssignments.get(UDFSubjectArea.WBS);
        WBSExporter wbsExporter = new WBSExporter(m_session, m_spacingCache, hmUDFValue);

        // Build a set of fields for import
        Set<String> hsFields = wbsExporter.validateFields(fields, wbsExporter.getFieldsSet(), WBS.getWritableFields(), false, true);
        // The array is rebuilt from the validated set so that the load asks for exactly the fields
        // that will be written.
        fields = hsFields.toArray(new String[hsFields.size()]);

        // Enable full import mode
        wbsExporter.setFullImportMode(true);

        // Load all WBS of a project at once
        BOIterator<WBS> boiWBS = project.loadAllWBS(fields, null, null);

        // The loaded WBS are copied into an ArrayList because extractRootNodes removes elements,
        // and the fixed-size list from Arrays.asList does not support removal.
        List<WBS> wbsList = new ArrayList<WBS>();

        // getAll returns every loaded WBS as an array, which is then walked into the mutable list
        // above.
        Iterator<WBS> iterWBS = java.util.Arrays.asList(boiWBS.getAll()).iterator();
        while (iterWBS.hasNext()) {
            WBS wbs = iterWBS.next();
            wbsList.add(wbs);
        }

        // Duplicate the list of ObjectId's in the loaded WBS, which
        // will be used for determining
        // whether or not a WBS node is a root node.
        Set<ObjectId> objectIdSet = buildObjectIdSet(wbsList);

        // Export the root nodes.

        List<WBS> rootWBSList = extractRootNodes(wbsList, objectIdSet);

        // Roots of the first pass lose their parent link before export, so they are written as
        // top-level nodes whether their parent was null or a WBS outside the loaded list.
        for (WBS wbs : rootWBSList) {
        	wbs.setParentObjectId(null);
        }

        // Only these first roots have their parent cleared; nodes from later passes keep their
        // parent ids, and those parents have already been written.
        exportWBSList(rootWBSList, wbsExporter, hsFields,
                      ps, iSpacingMultiple, objectTracker);

        // Export the children WBS nodes, traversing through
        // the WBS hierarchy.
        while (! objectIdSet.isEmpty()
               && ! wbsList.isEmpty()) {

            // Each pass takes the next level of the tree: the nodes whose parents were removed
            // from objectIdSet by the previous pass.
            rootWBSList = extractRootNodes(wbsList, objectIdSet);
            exportWBSList(rootWBSList, wbsExporter, hsFields,
                          ps, iSpacingMultiple, objectTracker);

        }

        // Called once after all levels, since the exporter gathers the referenced UDF type ids
        // while it writes.
        trackReferencedObjectIds(objectTracker, "UDFType", wbsExporter.getReferencedUDFTypeObjectIds());
    }

    /**
     * Writes the project's resources and tracks their category, resource and role. Nothing is
     * written unless both WBS and ProjectResource are included.
     */
    private void exportProjectResources(PrintStream ps,
                                        Project project,
                                        int iSpacingMultiple,
                                        XMLExporter xmlExporter,
                                        List<XMLExporterListener> listeners,
                                        ObjectTracker objectTracker)
                                        throws ServerException, NetworkException, BusinessObjectException {

        // WBS
        LoadParam lpWBS = LoadParam.getLoadParam(xmlExporter, listeners, "WBS");
        // With WBS excluded, this method writes no project resources even when ProjectResource
        // itself is included.
        if (! lpWBS.isIncluded()) {
            return;
        }

        // ProjectResource
        LoadParam lpProjectResource = LoadParam.getLoadParam(xmlExporter, listeners, "ProjectResource");
        if (! lpProjectResource.isIncluded()) {
            return;
        }

        String[] fields = lpProjectResource.getFields();
        ProjectResourceExporter projectResourceExporter = new ProjectResourceExporter(m_session, m_spacingCache);

        // Build a set of fields to query data from
        Set<String> hsFields = projectResourceExporter.validateFields(fields,
                                                                      projectResourceExporter.getFieldsSet(),
                                                                      ProjectResource.getWritableFields(),
                                                                      false, true);
        // The validated set becomes both the load field list and the set of fields written for
        // each resource.
        fields = hsFields.toArray(new String[hsFields.size()]);

        // Load all ProjectResource of a project at once
        BOIterator<ProjectResource> boiProjectResource = project.loadAllProjectResources(fields, null, null);
        // Every project resource of the project is loaded in one call and written as it is read.
        while (boiProjectResource.hasNext()) {
            ProjectResource projectResource = boiProjectResource.next();

            // Reassign the object id of the WBS to root WBS to null
            ObjectId wbsObjectId = projectResource.getWBSObjectId();
            if (wbsObjectId != null) {
                // A link to the project's root WBS is cleared, so the resource is written as
                // belonging to the project itself and not to a WBS node.
                if (wbsObjectId.equals(m_rootWBSObjId)) {
                    // The loaded object is changed in memory before export; nothing here writes it
                    // back to the server.
                    setNullWBSOBjectId(projectResource);
                }
            }

            // Written after the WBS rewrite, so the output holds the null link for root-WBS
            // resources.
            projectResourceExporter.exportBOInProject(ps, projectResource, hsFields, iSpacingMultiple);

            // Track required objects
            objectTracker.add("ProjectResourceCategory", projectResource.getProjectResourceCategoryObjectId());
            objectTracker.add("Resource", projectResource.getResourceObjectId());
            objectTracker.add("Role", projectResource.getRoleObjectId());
        }
    }

    /**
     * Writes resource quantities only when WBS, ProjectResource and ProjectResourceQuantity are
     * all included, which keeps quantities from appearing without the resources they belong to.
     */
    private void exportProjectResourceQuantities(PrintStream ps,
                                                 Project project,
                                                 int iSpacingMultiple,
                                                 XMLExporter xmlExporter,
                                                 List<XMLExporterListener> listeners,
                                                 ObjectTracker objectTracker)
                                                 throws ServerException, NetworkException, BusinessObjectException {

        // WBS
        LoadParam lpWBS = LoadParam.getLoadParam(xmlExporter, listeners, "WBS");
        // The first of three gates; the load is skipped as soon as one kind is excluded.
        if (! lpWBS.isIncluded()) {
            return;
        }

        // ProjectResource
        LoadParam lpProjectResource = LoadParam.getLoadParam(xmlExporter, listeners, "ProjectResource");
        if (! lpProjectResource.isIncluded()) {
            return;
        }

        // ProjectResourceQuantity
        LoadParam lpProjectResourceQuantity = LoadParam.getLoadParam(xmlExporter, listeners, "ProjectResourceQuantity");
        if (! lpProjectResourceQuantity.isIncluded()) {
            return;
        }

        String[] fields = lpProjectResourceQuantity.getFields();
        // This exporter takes no UDF map, so nothing UDF-related is tracked for quantities.
        ProjectResourceQuantityExporter projectResourceQuantityExporter = new ProjectResourceQuantityExporter(m_session, m_spacingCache);

        // Build a set of fields to query data from
        Set<String> hsFields = projectResourceQuantityExporter.validateFields(fields,
                                                                              projectResourceQuantityExporter.getFieldsSet(),
                                                                              ProjectResourceQuantity.getWritableFields(),
                                                                              false, false);
        fields = hsFields.toArray(new String[hsFields.size()]);

        // Load all ProjectResourceQuantity of a project at once
        BOIterator<ProjectResourceQuantity> boiProjectResourceQuantity = project.loadAllProjectResourceQuantities(fields, null, null);
        // Each quantity gets the same root-WBS rewrite as the other WBS-linked kinds before it is
        // written, and no tracker entries are added.
        while (boiProjectResourceQuantity.hasNext()) {
            ProjectResourceQuantity projectResourceQuantity = boiProjectResourceQuantity.next();

            // Reassign the object id of the WBS to root WBS to null
            ObjectId wbsObjectId = projectResourceQuantity.getWBSObjectId();
            if (wbsObjectId != null) {
                if (wbsObjectId.equals(m_rootWBSObjId)) {
                    setNullWBSOBjectId(projectResourceQuantity);
                }
            }

            projectResourceQuantityExporter.exportBOInProject(ps, projectResourceQuantity, hsFields, iSpacingMultiple);
        }
    }

    /**
     * Writes the budget change log entries of the project, gated on WBS and on its own kind, with
     * the root-WBS link cleared.
     */
    private void exportProjectBudgetChangeLog(PrintStream ps,
                                              Project project,
                                              int iSpacingMultiple,
                                              XMLExporter xmlExporter,
                                              List<XMLExporterListener> listeners,
                                              ObjectTracker objectTracker)
                                              throws ServerException, NetworkException, BusinessObjectException {

        // WBS
        LoadParam lpWBS = LoadParam.getLoadParam(xmlExporter, listeners, "WBS");
        if (! lpWBS.isIncluded()) {
            return;
        }

        // ProjectBudgetChangeLog
        LoadParam lpProjectBudgetChangeLog = LoadParam.getLoadParam(xmlExporter, listeners, "ProjectBudgetChangeLog");
        if (! lpProjectBudgetChangeLog.isIncluded()) {
            return;
        }

        // Field validation follows the same pattern as the other kinds; the last two flags are
        // false here, as for calendars and notes.
        String[] fields = lpProjectBudgetChangeLog.getFields();
        ProjectBudgetChangeLogExporter projectBudgetChangeLogExporter = new ProjectBudgetChangeLogExporter(m_session, m_spacingCache);

        // Build a set of fields to query data from
        Set<String> hsFields = projectBudgetChangeLogExporter.validateFields(fields,
                                                                             projectBudgetChangeLogExporter.getFieldsSet(),
                                                                             ProjectBudgetChangeLog.getWritableFields(),
                                                                             false, false);
        fields = hsFields.toArray(new String[hsFields.size()]);

        // Load all ProjectBudgetChangeLog of a project at once
        BOIterator<ProjectBudgetChangeLog> boiProjectBudgetChangeLog = project.loadAllProjectBudgetChangeLogs(fields, null, null);
        // The entries are loaded in one call and written in the order the iterator returns them.
        while (boiProjectBudgetChangeLog.hasNext()) {
            ProjectBudgetChangeLog projectBudgetChangeLog = boiProjectBudgetChangeLog.next();

            // Reassign the object id of the WBS to root WBS to null
            ObjectId wbsObjectId = projectBudgetChangeLog.getWBSObjectId();
            if (wbsObjectId != null) {
                if (wbsObjectId.equals(m_rootWBSObjId)) {
                    // A change log entry tied to the root WBS is written with no WBS link.
                    setNullWBSOBjectId(projectBudgetChangeLog);
                }
            }

            projectBudgetChangeLogExporter.exportBOInProject(ps, projectBudgetChangeLog, hsFields, iSpacingMultiple);
        }
    }

    /**
     * Writes the project's risks with their UDF values and tracks the OBS, risk type, resource and
     * UDF types they refer to.
     */
    private void exportProjectRisks(PrintStream ps,
                                    Project project,
                                    int iSpacingMultiple,
                                    XMLExporter xmlExporter,
                                    List<XMLExporterListener> listeners,
                                    ObjectTracker objectTracker,
                                    Map<UDFSubjectArea, Map<ObjectId, List<UDFValue>>> hmUDFAssignments)
                                    throws ServerException, NetworkException, BusinessObjectException {

        // WBS
        LoadParam lpWBS = LoadParam.getLoadParam(xmlExporter, listeners, "WBS");
        if (! lpWBS.isIncluded()) {
            return;
        }

        // ProjectRisk
        LoadParam lpProjectRisk = LoadParam.getLoadParam(xmlExporter, listeners, "ProjectRisk");
        if (! lpProjectRisk.isIncluded()) {
            return;
        }

        String[] fields = lpProjectRisk.getFields();
        // Risk UDF values are taken from the PROJECT_RISK entry of the shared map; a missing entry
        // gives the exporter a null map.
        Map<ObjectId, List<UDFValue>> hmUDFValue = hmUDFAssignments.get(UDFSubjectArea.PROJECT_RISK);
        ProjectRiskExporter projectRiskExporter = new ProjectRiskExporter(m_session, m_spacingCache, hmUDFValue);

        // Build a set of fields to query data from
        Set<String> hsFields = projectRiskExporter.validateFields(fields,
                                                                  projectRiskExporter.getFieldsSet(),
                                                                  ProjectRisk.getWritableFields(),
                                                                  false, true);
        fields = hsFields.toArray(new String[hsFields.size()]);

        // Load all ProjectRisk of a project at once
        BOIterator<ProjectRisk> boiProjectRisk = project.loadAllProjectRisks(fields, null, null);
        // All risks of the project come from one load and are written in iterator order.
        while (boiProjectRisk.hasNext()) {
            ProjectRisk projectRisk = boiProjectRisk.next();

            // Reassign the object id of the WBS to root WBS to null
            ObjectId wbsObjectId = projectRisk.getWBSObjectId();
            if (wbsObjectId != null) {
                if (wbsObjectId.equals(m_rootWBSObjId)) {
                    setNullWBSOBjectId(projectRisk);
                }
            }

            // The risk is written after the root-WBS rewrite so that the written link matches the
            // cleared value.
            projectRiskExporter.exportBOInProject(ps, projectRisk, hsFields, iSpacingMultiple);

            // Track needed objects
            objectTracker.add("OBS", projectRisk.getOBSObjectId());
            // Risk type and resource are tracked for each risk, as is the OBS on the line above.
            objectTracker.add("RiskType", projectRisk.getRiskTypeObjectId());
            objectTracker.add("Resource", projectRisk.getResourceObjectId());
        }

        // UDF type ids gathered by the exporter are added to the tracker once, after every risk
        // has been written.
        trackReferencedObjectIds(objectTracker, "UDFType", projectRiskExporter.getReferencedUDFTypeObjectIds());
    }

    /**
     * Writes WBS milestones when WBS and WBSMilestone are included, clearing any link to the root
     * WBS; no tracker entries are added.
     */
    private void exportWBSMilestones(PrintStream ps,
                                     Project project,
                                     int iSpacingMultiple,
                                     XMLExporter xmlExporter,
                                     List<XMLExporterListener> listeners,
                                     ObjectTracker objectTracker)
                                     throws ServerException, NetworkException, BusinessObjectException {

        // WBS
        LoadParam lpWBS = LoadParam.getLoadParam(xmlExporter, listeners, "WBS");
        if (! lpWBS.isIncluded()) {
            return;
        }

        // WBSMilestone
        LoadParam lpWBSMilestone = LoadParam.getLoadParam(xmlExporter, listeners, "WBSMilestone");
        if (! lpWBSMilestone.isIncluded()) {
            return;
        }

        String[] fields = lpWBSMilestone.getFields();
        WBSMilestoneExporter wbsMilestoneExporter = new WBSMilestoneExporter(m_session, m_spacingCache);

        // Build a set of fields to query data from
        Set<String> hsFields = wbsMilestoneExporter.validateFields(fields,
                                                                   wbsMilestoneExporter.getFieldsSet(),
                                                                   WBSMilestone.getWritableFields(),
                                                                   false, false);
        fields = hsFields.toArray(new String[hsFields.size()]);

        // Load all WBSMilestone of a project at once
        BOIterator<WBSMilestone> boiWBSMilestone = project.loadAllWBSMilestones(fields, null, null);
        // Milestones are loaded for the whole project at once and written as read.
        while (boiWBSMilestone.hasNext()) {
            WBSMilestone wbsMilestone = boiWBSMilestone.next();

            // Reassign the object id of the WBS to root WBS to null
            ObjectId wbsObjectId = wbsMilestone.getWBSObjectId();
            if (wbsObjectId != null) {
                if (wbsObjectId.equals(m_rootWBSObjId)) {
                    // A milestone on the root WBS is written without a WBS link, like the other
                    // WBS-linked kinds.
                    setNullWBSOBjectId(wbsMilestone);
                }
            }

            wbsMilestoneExporter.exportBOInProject(ps, wbsMilestone, hsFields, iSpacingMultiple);
        }
    }

    /**
     * Writes the project's notes and tracks the notebook topic each note refers to.
     */
    private void exportProjectNotes(PrintStream ps,
                                    Project project,
                                    int iSpacingMultiple,
                                    XMLExporter xmlExporter,
                                    List<XMLExporterListener> listeners,
                                    ObjectTracker objectTracker)
                                    throws ServerException, NetworkException, BusinessObjectException {

        // WBS
        LoadParam lpWBS = LoadParam.getLoadParam(xmlExporter, listeners, "WBS");
        if (! lpWBS.isIncluded()) {
            return;
        }

        // ProjectNote
        LoadParam lpProjectNote = LoadParam.getLoadParam(xmlExporter, listeners, "ProjectNote");
        if (! lpProjectNote.isIncluded()) {
            return;
        }

        String[] fields = lpProjectNote.getFields();
        ProjectNoteExporter projectNoteExporter = new ProjectNoteExporter(m_session, m_spacingCache);

        // Build a set of fields to query data from
        Set<String> hsFields = projectNoteExporter.validateFields(fields,
                                                                  projectNoteExporter.getFieldsSet(),
                                                                  ProjectNote.getWritableFields(),
                                                                  false, false);
        fields = hsFields.toArray(new String[hsFields.size()]);

        // Load all ProjectNote of a project at once
        BOIterator<ProjectNote> boiProjectNote = project.loadAllProjectNotes(fields, null, null);
        // Notes of every WBS node come from one project-wide load.
        while (boiProjectNote.hasNext()) {
            ProjectNote projectNote = boiProjectNote.next();

            // Reassign the object id of the WBS to root WBS to null
            ObjectId wbsObjectId = projectNote.getWBSObjectId();
            if (wbsObjectId != null) {
                if (wbsObjectId.equals(m_rootWBSObjId)) {
                    // A note on the root WBS is written with no WBS link, so it is written as a
                    // note of the project itself.
                    setNullWBSOBjectId(projectNote);
                }
            }

            projectNoteExporter.exportBOInProject(ps, projectNote, hsFields, iSpacingMultiple);

            // The topic id is tracked after the note is written, so topics are collected for every
            // note that was exported.
            objectTracker.add("NotebookTopic", projectNote.getNotebookTopicObjectId());
        }
    }

    /**
     * Writes project thresholds and tracks their OBS and threshold parameter ids.
     */
    private void exportProjectThresholds(PrintStream ps,
                                         Project project,
                                         int iSpacingMultiple,
                                         XMLExporter xmlExporter,
                                         List<XMLExporterListener> listeners,
                                         ObjectTracker objectTracker)
                                         throws ServerException, NetworkException, BusinessObjectException {

        // WBS
        LoadParam lpWBS = LoadParam.getLoadParam(xmlExporter, listeners, "WBS");
        if (! lpWBS.isIncluded()) {
            return;
        }

        // ProjectThreshold
        LoadParam lpProjectThreshold = LoadParam.getLoadParam(xmlExporter, listeners, "ProjectThreshold");
        if (! lpProjectThreshold.isIncluded()) {
            return;
        }

        String[] fields = lpProjectThreshold.getFields();
        ProjectThresholdExporter projectThresholdExporter = new ProjectThresholdExporter(m_session, m_spacingCache);

        // Build a set of fields to query data from
        Set<String> hsFields = projectThresholdExporter.validateFields(fields,
                                                                       projectThresholdExporter.getFieldsSet(),
                                                                       ProjectThreshold.getWritableFields(),
                                                                       false, false);
        fields = hsFields.toArray(new String[hsFields.size()]);

        // Load all ProjectThreshold of a project at once
        BOIterator<ProjectThreshold> boiProjectThreshold = project.loadAllProjectThresholds(fields, null, null);
        // Thresholds are loaded in one call and each one goes through the root-WBS rewrite before
        // it is written.
        while (boiProjectThreshold.hasNext()) {
            ProjectThreshold projectThreshold = boiProjectThreshold.next();

            // Reassign the object id of the WBS to root WBS to null
            ObjectId wbsObjectId = projectThreshold.getWBSObjectId();
            if (wbsObjectId != null) {
                if (wbsObjectId.equals(m_rootWBSObjId)) {
                    setNullWBSOBjectId(projectThreshold);
                }
            }

            projectThresholdExporter.exportBOInProject(ps, projectThreshold, hsFields, iSpacingMultiple);

            // Track needed objects
            objectTracker.add("OBS", projectThreshold.getOBSObjectId());
            // The threshold parameter is tracked for each threshold, along with the OBS on the
            // line above.
            objectTracker.add("ThresholdParameter", projectThreshold.getThresholdParameterObjectId());
        }
    }

    /**
     * Writes spending plans when WBS and ProjectSpendingPlan are included; the root-WBS link is
     * cleared and nothing is tracked.
     */
    private void exportProjectSpendingPlans(PrintStream ps,
                                            Project project,
                                            int iSpacingMultiple,
                                            XMLExporter xmlExporter,
                                            List<XMLExporterListener> listeners,
                                            ObjectTracker objectTracker)
                                            throws ServerException, NetworkException, BusinessObjectException {

        // WBS
        LoadParam lpWBS = LoadParam.getLoadParam(xmlExporter, listeners, "WBS");
        if (! lpWBS.isIncluded()) {
            return;
        }

        // ProjectSpendingPlan
        LoadParam lpProjectSpendingPlan = LoadParam.getLoadParam(xmlExporter, listeners, "ProjectSpendingPlan");
        if (! lpProjectSpendingPlan.isIncluded()) {
            return;
        }

        String[] fields = lpProjectSpendingPlan.getFields();
        ProjectSpendingPlanExporter projectSpendingPlanExporter = new ProjectSpendingPlanExporter(m_session, m_spacingCache);

        // Build a set of fields to query data from
        Set<String> hsFields = projectSpendingPlanExporter.validateFields(fields,
                                                                          projectSpendingPlanExporter.getFieldsSet(),
                                                                          ProjectSpendingPlan.getWritableFields(),
                                                                          false, false);
        fields = hsFields.toArray(new String[hsFields.size()]);

        // Load all ProjectSpendingPlan of a project at once
        BOIterator<ProjectSpendingPlan> boiProjectSpendingPlan = project.loadAllProjectSpendingPlans(fields, null, null);
        // One load returns the spending plans of the whole project, and they are written in
        // iterator order.
        while (boiProjectSpendingPlan.hasNext()) {
            ProjectSpendingPlan projectSpendingPlan = boiProjectSpendingPlan.next();

            // Reassign the object id of the WBS to root WBS to null
            ObjectId wbsObjectId = projectSpendingPlan.getWBSObjectId();
            if (wbsObjectId != null) {
                if (wbsObjectId.equals(m_rootWBSObjId)) {
                    setNullWBSOBjectId(projectSpendingPlan);
                }
            }

            projectSpendingPlanExporter.exportBOInProject(ps, projectSpendingPlan, hsFields, iSpacingMultiple);
        }
    }

    /**
     * Writes project fundings. Unlike most kinds, it needs only ProjectFunding to be included,
     * reads no WBS link and tracks only the funding source.
     */
    private void exportProjectFundings(PrintStream ps,
                                       Project project,
                                       int iSpacingMultiple,
                                       XMLExporter xmlExporter,
                                       List<XMLExporterListener> listeners,
                                       ObjectTracker objectTracker)
                                       throws ServerException, NetworkException, BusinessObjectException {

        // ProjectFunding
        LoadParam lpProjectFunding = LoadParam.getLoadParam(xmlExporter, listeners, "ProjectFunding");
        if (! lpProjectFunding.isIncluded()) {
            return;
        }

        String[] fields = lpProjectFunding.getFields();
        ProjectFundingExporter projectFundingExporter = new ProjectFundingExporter(m_session, m_spacingCache);

        // Build a set of fields to query data from
        Set<String> hsFields = projectFundingExporter.validateFields(fields,
                                                                     projectFundingExporter.getFieldsSet(),
                                                                     ProjectFunding.getWritableFields(),
                                                                     false, false);
        fields = hsFields.toArray(new String[hsFields.size()]);

        // Load all ProjectFunding of a project at once
        BOIterator<ProjectFunding> boiProjectFunding = project.loadProjectFundings(fields, null, null);
        while (boiProjectFunding.hasNext()) {
            ProjectFunding projectFunding = boiProjectFunding.next();

            // Each funding is written as read, with no WBS rewrite because this kind has no WBS
            // link handled here.
            projectFundingExporter.exportBOInProject(ps, projectFunding, hsFields, iSpacingMultiple);

            // Track needed objects
            objectTracker.add("FundingSource", projectFunding.getFundingSourceObjectId());
        }
    }

    /**
     * Writes project estimates. It has no WBS gate, yet it still clears links to the root WBS and
     * tracks the estimate's resource.
     */
    private void exportProjectEstimates(PrintStream ps,
                                        Project project,
                                        int iSpacingMultiple,
                                        XMLExporter xmlExporter,
                                        List<XMLExporterListener> listeners,
                                        ObjectTracker objectTracker)
                                        throws ServerException, NetworkException, BusinessObjectException {

        // ProjectEstimate
        LoadParam lpProjectEstimate = LoadParam.getLoadParam(xmlExporter, listeners, "ProjectEstimate");
        if (! lpProjectEstimate.isIncluded()) {
            return;
        }

        String[] fields = lpProjectEstimate.getFields();
        ProjectEstimateExporter projectEstimateExporter = new ProjectEstimateExporter(m_session, m_spacingCache);

        // Build a set of fields to query data from
        Set<String> hsFields = projectEstimateExporter.validateFields(fields,
                                                                      projectEstimateExporter.getFieldsSet(),
                                                                      ProjectEstimate.getWritableFields(),
                                                                      false, false);
        fields = hsFields.toArray(new String[hsFields.size()]);

        // Load all ProjectEstimate of a project at once
        BOIterator<ProjectEstimate> boiProjectEstimate = project.loadAllProjectEstimates(fields, null, null);
        // All estimates of the project come from one load.
        while (boiProjectEstimate.hasNext()) {
            ProjectEstimate projectEstimate = boiProjectEstimate.next();

            // Reassign the object id of the WBS to root WBS to null
            ObjectId wbsObjectId = projectEstimate.getWBSObjectId();
            if (wbsObjectId != null) {
                if (wbsObjectId.equals(m_rootWBSObjId)) {
                    setNullWBSOBjectId(projectEstimate);
                }
            }

            // The estimate is written after the rewrite, and its resource id is tracked
            // afterwards.
            projectEstimateExporter.exportBOInProject(ps, projectEstimate, hsFields, iSpacingMultiple);

            // Track needed objects
            objectTracker.add("Resource", projectEstimate.getResourceObjectId());
        }
    }

    /**
     * Writes the project's activity code types, then the codes that belong to those types. The
     * codes are loaded through the enterprise load manager, filtered by the ids of the types just
     * written.
     */
    private void exportActivityCodeTypesAndActivityCodes(PrintStream ps,
                                                         Project project,
                                                         int iSpacingMultiple,
                                                         XMLExporter xmlExporter,
                                                         List<XMLExporterListener> listeners,
                                                         ObjectTracker objectTracker)
                                                         throws ServerException, NetworkException, BusinessObjectException {

        // ActivityCodeType
        LoadParam lpActivityCodeType = LoadParam.getLoadParam(xmlExporter, listeners, "ActivityCodeType");
        // With ActivityCodeType excluded, no codes are written either, because the code load
        // depends on the type ids gathered below.
        if (! lpActivityCodeType.isIncluded()) {
            return;
        }

        String[] fields = lpActivityCodeType.getFields();
        ActivityCodeTypeExporter activityCodeTypeExporter = new ActivityCodeTypeExporter(m_session, m_spacingCache);

        // Build a set of fields to query data from
        Set<String> hsFields = activityCodeTypeExporter.validateFields(fields,
                                                                       activityCodeTypeExporter.getFieldsSet(),
                                                                       ActivityCodeType.getWritableFields(),
                                                                       false, false);
        fields = hsFields.toArray(new String[hsFields.size()]);

        // Load all ActivityCodeType of a project at once
        BOIterator<ActivityCodeType> boiActivityCodeType = project.loadActivityCodeTypes(fields, null, null);
        // Holds the ids of the code types actually written; it becomes the filter for the code
        // load.
        Set<ObjectId> hsActivityCodeType = new HashSet<ObjectId>();
        while (boiActivityCodeType.hasNext()) {
            ActivityCodeType activityCodeType = boiActivityCodeType.next();

            // Types are written before their codes, which keeps every code after its type in the
            // output.
            activityCodeTypeExporter.exportBOInProject(ps, activityCodeType, hsFields, iSpacingMultiple);

            // Save activity code type object id for loading activity codes
            hsActivityCodeType.add(activityCodeType.getObjectId());
        }

        // ActivityCode
        LoadParam lpActivityCode = LoadParam.getLoadParam(xmlExporter, listeners, "ActivityCode");
        // Types have already been written at this point, so excluding ActivityCode leaves the
        // types without their codes.
        if (! lpActivityCode.isIncluded()) {
            return;
        }

        fields = lpActivityCode.getFields();
        ActivityCodeExporter activityCodeExporter = new ActivityCodeExporter(m_session, m_spacingCache);

        // Build a set of fields to query data from
        hsFields = activityCodeExporter.validateFields(fields,
                                                       activityCodeExporter.getFieldsSet(),
                                                       ActivityCode.getWritableFields(),
                                                       false, false);
        fields = hsFields.toArray(new String[hsFields.size()]);

        // Codes are loaded through the enterprise load manager rather than the project, with the
        // where clause built below.
        EnterpriseLoadManager elm = m_session.getEnterpriseLoadManager();

        // Collect the code type object ids of the exported activity code types
        ObjectId[] activityCodeTypeObjectIds = hsActivityCodeType.toArray(new ObjectId[hsActivityCodeType.size()]);
        // A project with no code types returns here, before an OR clause is built from zero keys.
        if (activityCodeTypeObjectIds.length == 0) {
            return;
        }

        String sWhereClause = null;
        try {
            // Builds one OR clause over CodeTypeObjectId with one term per collected type id, so
            // all codes are read in a single query.
            sWhereClause = SQLStatementUtil.getKeyORClause("CodeTypeObjectId", activityCodeTypeObjectIds);
        }
        catch (MultipartObjectIdException e) {
            // A MultipartObjectIdException prints a stack trace and skips all codes, while the
            // types written above stay in the output.
            e.printStackTrace();
            return;
        }

        // Load the activity codes of all collected code types at once
        BOIterator<ActivityCode> boiActivityCode = elm.loadActivityCodes(fields, sWhereClause, null);
        // Codes are written in the order the load returns them, at the same spacing level as their
        // types.
        while (boiActivityCode.hasNext()) {
            ActivityCode activityCode = boiActivityCode.next();

            activityCodeExporter.exportBOInProject(ps, activityCode, hsFields, iSpacingMultiple);
        }
    }

    /**
     * Writes the project's activities with their UDF values and code assignments, then tracks
     * calendars, primary resources, referenced codes and UDF types.
     */
    private void exportActivities(PrintStream ps,
                                  Project project,
                                  int iSpacingMultiple,
                                  XMLExporter xmlExporter,
                                  List<XMLExporterListener> listeners,
                                  ObjectTracker objectTracker,
                                  Map<UDFSubjectArea, Map<ObjectId, List<UDFValue>>> hmUDFAssignments,
                                  Map<ObjectId, List<ActivityCodeAssignment>> actCodeAssignments)
                                  throws ServerException, NetworkException, BusinessObjectException {

        // WBS
        LoadParam lpWBS = LoadParam.getLoadParam(xmlExporter, listeners, "WBS");
        // Activities need WBS to be included; every later activity-level kind repeats both the WBS
        // and Activity checks.
        if (! lpWBS.isIncluded()) {
            return;
        }

        // Activity
        LoadParam lpActivity = LoadParam.getLoadParam(xmlExporter, listeners, "Activity");
        if (! lpActivity.isIncluded()) {
            return;
        }

        String[] fields = lpActivity.getFields();
        // getSpecificUDFAssignments tolerates a null hmUDFAssignments, unlike the direct get used
        // for the other UDF-bearing kinds.
        ActivityExporter activityExporter = new ActivityExporter(m_session,
                                                                 m_spacingCache,
                                                                 getSpecificUDFAssignments(UDFSubjectArea.ACTIVITY, hmUDFAssignments),
                                                                 actCodeAssignments);

        // Build a set of fields to query data from
        Set<String> hsFields = activityExporter.validateFields(fields,
                                                               activityExporter.getFieldsSet(),
                                                               Activity.getWritableFields(),
                                                               true, true);
        // Activities pass true for both flags of validateFields, while every other kind here
        // passes false for the first one.
        fields = hsFields.toArray(new String[hsFields.size()]);

        // Load all Activity of a project at once
        BOIterator<Activity> boiActivity = project.loadAllActivities(fields, null, null);
        // All activities of the project are read in one load and written one by one.
        while (boiActivity.hasNext()) {
            Activity activity = boiActivity.next();

            // Reassign the object id of the WBS to root WBS to null
            ObjectId wbsObjectId = activity.getWBSObjectId();
            if (wbsObjectId != null) {
                if (wbsObjectId.equals(m_rootWBSObjId)) {
                    // An activity on the root WBS is written without a WBS link.
                    setNullWBSOBjectId(activity);
                }
            }

            // Code assignments handed in the constructor are used by the exporter while it writes,
            // which is what later feeds trackReferencedCodes.
            activityExporter.exportBOInProject(ps, activity, hsFields, iSpacingMultiple);

            // Track needed objects
            objectTracker.add("Calendar", activity.getCalendarObjectId());
            // The primary resource is tracked only when that field was part of the validated field
            // set, and so part of the load.
            if (hsFields.contains("PrimaryResourceObjectId")) {
                objectTracker.add("Resource", activity.getPrimaryResourceObjectId());
            }
        }

        // Referenced codes are tracked after the loop, because the exporter builds its set of
        // referenced codes while writing.
        trackReferencedCodes(objectTracker, activityExporter, "ActivityCode");
        trackReferencedObjectIds(objectTracker, "UDFType", activityExporter.getReferencedUDFTypeObjectIds());
    }

    /**
     * Writes activity expenses when WBS, Activity and ActivityExpense are all included, with their
     * UDF values, and tracks cost accounts, expense categories and UDF types.
     */
    private void exportActivityExpenses(PrintStream ps,
                                        Project project,
                                        int iSpacingMultiple,
                                        XMLExporter xmlExporter,
                                        List<XMLExporterListener> listeners,
                                        ObjectTracker objectTracker,
                                        Map<UDFSubjectArea, Map<ObjectId, List<UDFValue>>> hmUDFAssignments)
                                        throws ServerException, NetworkException, BusinessObjectException {


        // WBS
        LoadParam lpWBS = LoadParam.getLoadParam(xmlExporter, listeners, "WBS");
        if (! lpWBS.isIncluded()) {
            return;
        }

        // Activity
        LoadParam lpActivity = LoadParam.getLoadParam(xmlExporter, listeners, "Activity");
        if (! lpActivity.isIncluded()) {
            return;
        }

        // ActivityExpense
        LoadParam lpActivityExpense = LoadParam.getLoadParam(xmlExporter, listeners, "ActivityExpense");
        if (! lpActivityExpense.isIncluded()) {
            return;
        }

        String[] fields = lpActivityExpense.getFields();
        // Expense UDF values come from the ACTIVITY_EXPENSE entry of the map, which must itself be
        // non-null here.
        Map<ObjectId, List<UDFValue>> hmUDFValue = hmUDFAssignments.get(UDFSubjectArea.ACTIVITY_EXPENSE);
        ActivityExpenseExporter activityExpenseExporter = new ActivityExpenseExporter(m_session, m_spacingCache, hmUDFValue);

        // Build a set of fields to query data from
        Set<String> hsFields = activityExpenseExporter.validateFields(fields,
                                                                      activityExpenseExporter.getFieldsSet(),
                                                                      ActivityExpense.getWritableFields(),
                                                                      false, true);
        fields = hsFields.toArray(new String[hsFields.size()]);

        // Load all ActivityExpense of a project at once
        BOIterator<ActivityExpense> boiActivityExpense = project.loadAllActivityExpenses(fields, null, null);
        // Expenses are loaded project-wide and written in iterator order.
        while (boiActivityExpense.hasNext()) {
            ActivityExpense activityExpense = boiActivityExpense.next();

            // Reassign the object id of the WBS to root WBS to null
            ObjectId wbsObjectId = activityExpense.getWBSObjectId();
            if (wbsObjectId != null) {
                if (wbsObjectId.equals(m_rootWBSObjId)) {
                    // An expense linked to the root WBS is written with its WBS link cleared.
                    setNullWBSOBjectId(activityExpense);
                }
            }

            activityExpenseExporter.exportBOInProject(ps, activityExpense, hsFields, iSpacingMultiple);

            // Track needed objects
            objectTracker.add("CostAccount", activityExpense.getCostAccountObjectId());
            // Expense category is tracked for each expense, along with the cost account on the
            // line above.
            objectTracker.add("ExpenseCategory", activityExpense.getExpenseCategoryObjectId());
        }

        // UDF types referenced by expense values are tracked once, after all expenses.
        trackReferencedObjectIds(objectTracker, "UDFType", activityExpenseExporter.getReferencedUDFTypeObjectIds());
    }

    /**
     * Writes activity notes under the same three gates as expenses, and tracks each note's
     * notebook topic.
     */
    private void exportActivityNotes(PrintStream ps,
                                     Project project,
                                     int iSpacingMultiple,
                                     XMLExporter xmlExporter,
                                     List<XMLExporterListener> listeners,
                                     ObjectTracker objectTracker)
                                     throws ServerException, NetworkException, BusinessObjectException {
        // WBS
        LoadParam lpWBS = LoadParam.getLoadParam(xmlExporter, listeners, "WBS");
        if (! lpWBS.isIncluded()) {
            return;
        }

        // Activity
        LoadParam lpActivity = LoadParam.getLoadParam(xmlExporter, listeners, "Activity");
        if (! lpActivity.isIncluded()) {
            return;
        }

        // ActivityNote
        LoadParam lpActivityNote = LoadParam.getLoadParam(xmlExporter, listeners, "ActivityNote");
        if (! lpActivityNote.isIncluded()) {
            return;
        }

        String[] fields = lpActivityNote.getFields();
        ActivityNoteExporter activityNoteExporter = new ActivityNoteExporter(m_session, m_spacingCache);

        // Build a set of fields to query data from
        Set<String> hsFields = activityNoteExporter.validateFields(fields,
                                                                   activityNoteExporter.getFieldsSet(),
                                                                   ActivityNote.getWritableFields(),
                                                                   false, false);
        fields = hsFields.toArray(new String[hsFields.size()]);

        // Load all ActivityNote of a project at once
        BOIterator<ActivityNote> boiActivityNote = project.loadAllActivityNotes(fields, null, null);
        // One load returns the notes of every activity in the project.
        while (boiActivityNote.hasNext()) {
            ActivityNote activityNote = boiActivityNote.next();

            // Reassign the object id of the WBS to root WBS to null
            ObjectId wbsObjectId = activityNote.getWBSObjectId();
            if (wbsObjectId != null) {
                if (wbsObjectId.equals(m_rootWBSObjId)) {
                    // A note whose WBS link is the root WBS is written with that link cleared.
                    setNullWBSOBjectId(activityNote);
                }
            }

            activityNoteExporter.exportBOInProject(ps, activityNote, hsFields, iSpacingMultiple);

            // Track needed objects
            objectTracker.add("NotebookTopic", activityNote.getNotebookTopicObjectId());
        }
    }

    /**
     * Writes activity steps with their UDF values, gated on WBS, Activity and ActivityStep, and
     * tracks only the referenced UDF types.
     */
    private void exportActivitySteps(PrintStream ps,
                                     Project project,
                                     int iSpacingMultiple,
                                     XMLExporter xmlExporter,
                                     List<XMLExporterListener> listeners,
                                     ObjectTracker objectTracker,
                                     Map<UDFSubjectArea, Map<ObjectId, List<UDFValue>>> hmUDFAssignments)
                                     throws ServerException, NetworkException, BusinessObjectException {

        // WBS
        LoadParam lpWBS = LoadParam.getLoadParam(xmlExporter, listeners, "WBS");
        if (! lpWBS.isIncluded()) {
            return;
        }

        // Activity
        LoadParam lpActivity = LoadParam.getLoadParam(xmlExporter, listeners, "Activity");
        if (! lpActivity.isIncluded()) {
            return;
        }

        // ActivityStep
        LoadParam lpActivityStep = LoadParam.getLoadParam(xmlExporter, listeners, "ActivityStep");
        if (! lpActivityStep.isIncluded()) {
            return;
        }

        String[] fields = lpActivityStep.getFields();
        // Step UDF values come from the ACTIVITY_STEP entry of the shared map.
        Map<ObjectId, List<UDFValue>> hmUDFValue = hmUDFAssignments.get(UDFSubjectArea.ACTIVITY_STEP);
        ActivityStepExporter activityStepExporter = new ActivityStepExporter(m_session, m_spacingCache, hmUDFValue);

        // Build a set of fields to query data from
        Set<String> hsFields = activityStepExporter.validateFields(fields,
                                                                   activityStepExporter.getFieldsSet(),
                                                                   ActivityStep.getWritableFields(),
                                                                   false, true);
        fields = hsFields.toArray(new String[hsFields.size()]);

        // Load all ActivityStep of a project at once
        BOIterator<ActivityStep> boiActivityStep = project.loadAllActivitySteps(fields, null, null);
        // Steps are loaded project-wide and go through the root-WBS rewrite before they are
        // written.
        while (boiActivityStep.hasNext()) {
            ActivityStep activityStep = boiActivityStep.next();

            // Reassign the object id of the WBS to root WBS to null
            ObjectId wbsObjectId = activityStep.getWBSObjectId();
            if (wbsObjectId != null) {
                if (wbsObjectId.equals(m_rootWBSObjId)) {
                    setNullWBSOBjectId(activityStep);
                }
            }

            activityStepExporter.exportBOInProject(ps, activityStep, hsFields, iSpacingMultiple);
        }

        // Steps add no tracker entries of their own apart from these UDF types.
        trackReferencedObjectIds(objectTracker, "UDFType", activityStepExporter.getReferencedUDFTypeObjectIds());
    }

    /**
     * Writes activity relationships. Only Relationship has to be included, and no WBS link is read
     * and nothing is tracked.
     */
    private void exportRelationships(PrintStream ps,
                                     Project project,
                                     int iSpacingMultiple,
                                     XMLExporter xmlExporter,
                                     List<XMLExporterListener> listeners,
                                     ObjectTracker objectTracker)
                                     throws ServerException, NetworkException, BusinessObjectException {

        // Relationship
        LoadParam lpRelationship = LoadParam.getLoadParam(xmlExporter, listeners, "Relationship");
        if (! lpRelationship.isIncluded()) {
            return;
        }

        String[] fields = lpRelationship.getFields();
        RelationshipExporter relationshipExporter = new RelationshipExporter(m_session, m_spacingCache);

        // Build a set of fields to query data from
        Set<String> hsFields = relationshipExporter.validateFields(fields,
                                                                   relationshipExporter.getFieldsSet(),
                                                                   Relationship.getWritableFields(),
                                                                   false, false);
        fields = hsFields.toArray(new String[hsFields.size()]);

        // Load all Relationship of a project at once
        BOIterator<Relationship> boiRelationship = project.loadRelationships(fields, null, null);
        while (boiRelationship.hasNext()) {
            Relationship relationship = boiRelationship.next();

            relationshipExporter.exportBOInProject(ps, relationship, hsFields, iSpacingMultiple);
        }
    }

    /**
     * Writes activity period actuals when WBS, Activity and ActivityPeriodActual are included, and
     * tracks their financial periods.
     */
    private void exportActivityPeriodActuals(PrintStream ps,
                                             Project project,
                                             int iSpacingMultiple,
                                             XMLExporter xmlExporter,
                                             List<XMLExporterListener> listeners,
                                             ObjectTracker objectTracker)
                                             throws ServerException, NetworkException, BusinessObjectException {

        // WBS
        LoadParam lpWBS = LoadParam.getLoadParam(xmlExporter, listeners, "WBS");
        if (! lpWBS.isIncluded()) {
            return;
        }

        // Activity
        LoadParam lpActivity = LoadParam.getLoadParam(xmlExporter, listeners, "Activity");
        if (! lpActivity.isIncluded()) {
            return;
        }

        // ActivityPeriodActual
        LoadParam lpActivityPeriodActual = LoadParam.getLoadParam(xmlExporter, listeners, "ActivityPeriodActual");
        if (! lpActivityPeriodActual.isIncluded()) {
            return;
        }

        String[] fields = lpActivityPeriodActual.getFields();
        ActivityPeriodActualExporter activityPeriodActualExporter = new ActivityPeriodActualExporter(m_session,m_spacingCache);

        // Build a set of fields to query data from
        Set<String> hsFields = activityPeriodActualExporter.validateFields(fields,
                                                                           activityPeriodActualExporter.getFieldsSet(),
                                                                           ActivityPeriodActual.getWritableFields(),
                                                                           false, false);
        fields = hsFields.toArray(new String[hsFields.size()]);

        // Load all ActivityPeriodActual of a project at once
        BOIterator<ActivityPeriodActual> boiActivityPeriodActual = project.loadAllActivityPeriodActuals(fields, null, null);
        // All period actuals of the project come from one load.
        while (boiActivityPeriodActual.hasNext()) {
            ActivityPeriodActual activityPeriodActual = boiActivityPeriodActual.next();

            // Reassign the object id of the WBS to root WBS to null
            ObjectId wbsObjectId = activityPeriodActual.getWBSObjectId();
            if (wbsObjectId != null) {
                if (wbsObjectId.equals(m_rootWBSObjId)) {
                    // A period actual on the root WBS is written without its WBS link.
                    setNullWBSOBjectId(activityPeriodActual);
                }
            }

            // Written after the rewrite; the financial period id is tracked next.
            activityPeriodActualExporter.exportBOInProject(ps, activityPeriodActual, hsFields, iSpacingMultiple);

            // Track needed objects
            objectTracker.add("FinancialPeriod", activityPeriodActual.getFinancialPeriodObjectId());
        }
    }

    /**
     * Writes resource assignments. With a period type set, assignments on the
     * MANUAL_CURVE_OBJECTID curve are loaded with live spread data and all others with a plain
     * load; ids from both loads are tracked.
     */
    private void exportResourceAssignments(PrintStream ps,
                                           Project project,
                                           int iSpacingMultiple,
                                           XMLExporter xmlExporter,
                                           List<XMLExporterListener> listeners,
                                           ObjectTracker objectTracker,
                                           Map<UDFSubjectArea, Map<ObjectId, List<UDFValue>>> hmUDFAssignments)
                                           throws ServerException, NetworkException, BusinessObjectException {

        // WBS
        LoadParam lpWBS = LoadParam.getLoadParam(xmlExporter, listeners, "WBS");
        if (! lpWBS.isIncluded()) {
            return;
        }

        // Activity
        LoadParam lpActivity = LoadParam.getLoadParam(xmlExporter, listeners, "Activity");
        if (! lpActivity.isIncluded()) {
            return;
        }

        // ResourceAssignment
        LoadParam lpResourceAssignment = LoadParam.getLoadParam(xmlExporter, listeners, "ResourceAssignment");
        if (! lpResourceAssignment.isIncluded()) {
            return;
        }

        String[] fields = lpResourceAssignment.getFields();
        // Assignment UDF values come from the RESOURCE_ASSIGNMENT entry of the shared map.
        Map<ObjectId, List<UDFValue>> hmUDFValue = hmUDFAssignments.get(UDFSubjectArea.RESOURCE_ASSIGNMENT);
        ResourceAssignmentExporter resourceAssignmentExporter = new ResourceAssignmentExporter(m_session, m_spacingCache, hmUDFValue);

        // Build a set of fields to query data from
        String[] defaultExportFields = resourceAssignmentExporter.combineFields(ResourceAssignment.getWritableFields(),
                                                                                ResourceAssignmentExporter.getExtraExportFields());
        Set<String> hsFields = resourceAssignmentExporter.validateFields(fields,
                                                                         resourceAssignmentExporter.getFieldsSet(),
                                                                         defaultExportFields,
                                                                         false, true);
        fields = hsFields.toArray(new String[hsFields.size()]);

        // A raw array is needed because Java cannot create a generic array directly, hence the
        // unchecked suppression.
        @SuppressWarnings("unchecked")
        BOIterator<ResourceAssignment>[] boi = new BOIterator[2];
        // With no period type (null, NULL or HOUR in the constructor), one load returns every
        // assignment and the second slot stays null.
        if (m_periodType == null) {
            // Load all ResourceAssignment of a project at once
            boi[0] = project.loadAllResourceAssignments(fields, null, null);
            boi[1] = null;
        }
        else {
            // Takes assignments with no curve or a curve other than MANUAL_CURVE_OBJECTID. The
            // explicit null test is needed because in SQL a null column never satisfies <>.
            String sWhereWithoutSpread = "(ResourceCurveObjectId is null or ResourceCurveObjectId<>" + MANUAL_CURVE_OBJECTID.toString() + ")";
            boi[0] = project.loadAllResourceAssignments(fields, sWhereWithoutSpread, null);

            // This clause is the complement of the one above, so each assignment falls into
            // exactly one of the two loads and is written once.
            String sWhereWithSpread = "(ResourceCurveObjectId=" + MANUAL_CURVE_OBJECTID.toString() + ")";
            // Only the manual-curve assignments are loaded with spread data, for
            // RESOURCE_ASSIGNMENT_SPREAD_FILEDS at m_periodType.
            boi[1] = project.loadAllResourceAssignmentsWithLiveSpread(fields,
                                                                      sWhereWithSpread,
                                                                      null,
                                                                      RESOURCE_ASSIGNMENT_SPREAD_FILEDS,
                                                                      m_periodType,
                                                                      null,
                                                                      null, false);
        }

        // Both slots are drained in order; the null check skips the second slot on the single-load
        // branch.
        for (BOIterator<ResourceAssignment> element : boi) {
            while (element != null && element.hasNext()) {
                ResourceAssignment resourceAssignment = element.next();

                // Reassign the object id of the WBS to root WBS to null
                ObjectId wbsObjectId = resourceAssignment.getWBSObjectId();
                if (wbsObjectId != null) {
                    if (wbsObjectId.equals(m_rootWBSObjId)) {
                        // An assignment on the root WBS is written with its WBS link cleared.
                        setNullWBSOBjectId(resourceAssignment);
                    }
                }

                // Track needed objects
                objectTracker.add("CostAccount", resourceAssignment.getCostAccountObjectId());
                objectTracker.add("Resource", resourceAssignment.getResourceObjectId());
                objectTracker.add("Role", resourceAssignment.getRoleObjectId());
                objectTracker.add("ResourceCurve", resourceAssignment.getResourceCurveObjectId());
                // The calendar is tracked only when CalendarObjectId was among the validated
                // fields, and so among the loaded ones.
                if (hsFields.contains("CalendarObjectId")) {
                    objectTracker.add("Calendar", resourceAssignment.getCalendarObjectId());
                }

                // Assignments from the plain load are all written before those from the
                // live-spread load.
                resourceAssignmentExporter.exportBOInProject(ps, resourceAssignment, hsFields, iSpacingMultiple);
            }
        }

        // UDF types are tracked after both loads are drained.
        trackReferencedObjectIds(objectTracker, "UDFType", resourceAssignmentExporter.getReferencedUDFTypeObjectIds());
        // The exporter then merges into the tracker the ids it collected itself while writing
        // assignments.
        resourceAssignmentExporter.mergeTrackedReferencedObjectIds(objectTracker);
    }

    /**
     * Writes project issues with their UDF values and tracks OBS, threshold, threshold parameter,
     * resource, UDF type and UDF code ids.
     */
    private void exportProjectIssues(PrintStream ps,
                                     Project project,
                                     int iSpacingMultiple,
                                     XMLExporter xmlExporter,
                                     List<XMLExporterListener> listeners,
                                     ObjectTracker objectTracker,
                                     Map<UDFSubjectArea, Map<ObjectId, List<UDFValue>>> hmUDFAssignments)
                                     throws ServerException, NetworkException, BusinessObjectException {

        // WBS
        LoadParam lpWBS = LoadParam.getLoadParam(xmlExporter, listeners, "WBS");
        if (! lpWBS.isIncluded()) {
            return;
        }

        // ProjectIssue
        LoadParam lpProjectIssue = LoadParam.getLoadParam(xmlExporter, listeners, "ProjectIssue");
        if (! lpProjectIssue.isIncluded()) {
            return;
        }

        String[] fields = lpProjectIssue.getFields();
        // Issue UDF values come from the PROJECT_ISSUE entry of the shared map.
        Map<ObjectId, List<UDFValue>> hmUDFValue = hmUDFAssignments.get(UDFSubjectArea.PROJECT_ISSUE);
        ProjectIssueExporter projectIssueExporter = new ProjectIssueExporter(m_session, m_spacingCache, hmUDFValue);

        // Build a set of fields to query data from
        Set<String> hsFields = projectIssueExporter.validateFields(fields,
                                                                   projectIssueExporter.getFieldsSet(),
                                                                   ProjectIssue.getWritableFields(),
                                                                   false, true);
        fields = hsFields.toArray(new String[hsFields.size()]);

        // Load all ProjectIssue of a project at once
        BOIterator<ProjectIssue> boiProjectIssue = project.loadAllProjectIssues(fields, null, null);
        // All issues of the project are loaded before any filtering; the Activity check happens
        // per issue inside the loop.
        while (boiProjectIssue.hasNext()) {
            ProjectIssue projectIssue = boiProjectIssue.next();

            // Discard the project issue if it's attached to an activity but
            // the activity doesn't get selected
            if (projectIssue.getActivityObjectId() != null) {
                // An issue tied to an activity is dropped when Activity is excluded, while issues
                // with no activity are still written. LoadParam is queried again for each such
                // issue.
                if (! LoadParam.getLoadParam(xmlExporter, listeners, "Activity").isIncluded()) {
                    continue;
                }
            }

            // Reassign the object id of the WBS to root WBS to null
            ObjectId wbsObjectId = projectIssue.getWBSObjectId();
            if (wbsObjectId != null) {
                if (wbsObjectId.equals(m_rootWBSObjId)) {
                    // A kept issue on the root WBS is written without its WBS link.
                    setNullWBSOBjectId(projectIssue);
                }
            }

            // Only issues that passed the Activity check reach export and tracking.
            projectIssueExporter.exportBOInProject(ps, projectIssue, hsFields, iSpacingMultiple);

            // Track needed objects
            objectTracker.add("OBS", projectIssue.getOBSObjectId());
            // Threshold, threshold parameter and resource ids are tracked for each written issue,
            // along with the OBS.
            objectTracker.add("ProjectThreshold", projectIssue.getProjectThresholdObjectId());
            objectTracker.add("ThresholdParameter", projectIssue.getThresholdParameterObjectId());
            objectTracker.add("Resource", projectIssue.getResourceObjectId());
        }

        // Issues are the only kind here that also track referenced UDF codes, on the next line.
        trackReferencedObjectIds(objectTracker, "UDFType", projectIssueExporter.getReferencedUDFTypeObjectIds());
        trackReferencedObjectIds(objectTracker, "UDFCode", projectIssueExporter.getReferencedUDFCodeObjectIds());
    }

    /**
     * Writes the period actuals of resource assignments when WBS, Activity and
     * ResourceAssignmentPeriodActual are included, and tracks their financial periods.
     */
    private void exportResourceAssignmentPeriodActuals(PrintStream ps,
                                                       Project project,
                                                       int iSpacingMultiple,
                                                       XMLExporter xmlExporter,
                                                       List<XMLExporterListener> listeners,
                                                       ObjectTracker objectTracker)
                                                       throws ServerException, NetworkException, BusinessObjectException {

        // WBS
        LoadParam lpWBS = LoadParam.getLoadParam(xmlExporter, listeners, "WBS");
        if (! lpWBS.isIncluded()) {
            return;
        }

        // Activity
        LoadParam lpActivity = LoadParam.getLoadParam(xmlExporter, listeners, "Activity");
        if (! lpActivity.isIncluded()) {
            return;
        }

        // ResourceAssignmentPeriodActual
        LoadParam lpResourceAssignmentPeriodActual = LoadParam.getLoadParam(xmlExporter, listeners, "ResourceAssignmentPeriodActual");
        if (! lpResourceAssignmentPeriodActual.isIncluded()) {
            return;
        }

        String[] fields = lpResourceAssignmentPeriodActual.getFields();
        ResourceAssignmentPeriodActualExporter resourceAssignmentPeriodActualExporter = new ResourceAssignmentPeriodActualExporter(m_session,m_spacingCache);

        // Build a set of fields to query data from
        Set<String> hsFields = resourceAssignmentPeriodActualExporter.validateFields(fields,
                                                                                     resourceAssignmentPeriodActualExporter.getFieldsSet(),
                                                                                     ResourceAssignmentPeriodActual.getWritableFields(),
                                                                                     false, false);
        fields = hsFields.toArray(new String[hsFields.size()]);

        // Load all ResourceAssignmentPeriodActual of a project at once
        BOIterator<ResourceAssignmentPeriodActual> boiResourceAssignmentPeriodActual = project.loadAllResourceAssignmentPeriodActuals(fields, null, null);
        // Period actuals are loaded project-wide in one call.
        while (boiResourceAssignmentPeriodActual.hasNext()) {
            ResourceAssignmentPeriodActual resourceAssignmentPeriodActual = boiResourceAssignmentPeriodActual.next();

            // Reassign the object id of the WBS to root WBS to null
            ObjectId wbsObjectId = resourceAssignmentPeriodActual.getWBSObjectId();
            if (wbsObjectId != null) {
                if (wbsObjectId.equals(m_rootWBSObjId)) {
                    // A period actual on the root WBS is written with its WBS link cleared.
                    setNullWBSOBjectId(resourceAssignmentPeriodActual);
                }
            }

            // The financial period id is tracked after each one is written.
            resourceAssignmentPeriodActualExporter.exportBOInProject(ps, resourceAssignmentPeriodActual, hsFields, iSpacingMultiple);

            // Track needed objects
            objectTracker.add("FinancialPeriod", resourceAssignmentPeriodActual.getFinancialPeriodObjectId());
        }
    }

    /**
     * Writes the project's non-collaboration documents with their UDF values and tracks category,
     * status code and resource. Only Document has to be included, and no WBS link is rewritten.
     */
    private void exportDocuments(PrintStream ps,
                                 Project project,
                                 int iSpacingMultiple,
                                 XMLExporter xmlExporter,
                                 List<XMLExporterListener> listeners,
                                 ObjectTracker objectTracker,
                                 Map<UDFSubjectArea, Map<ObjectId, List<UDFValue>>> hmUDFAssignments)
                                 throws ServerException, NetworkException, BusinessObjectException {

        // Document
        LoadParam lpDocument = LoadParam.getLoadParam(xmlExporter, listeners, "Document");
        if (! lpDocument.isIncluded()) {
            return;
        }

        String[] fields = lpDocument.getFields();
        // Document UDF values come from the WORK_PRODUCTS_AND_DOCUMENTS entry of the shared map.
        Map<ObjectId, List<UDFValue>> hmUDFValue = hmUDFAssignments.get(UDFSubjectArea.WORK_PRODUCTS_AND_DOCUMENTS);
        DocumentExporter documentExporter = new DocumentExporter(m_session, m_spacingCache, hmUDFValue);

        // Build a set of fields to query data from
        Set<String> hsFields = documentExporter.validateFields(fields,
                                                               documentExporter.getFieldsSet(),
                                                               Document.getWritableFields(),
                                                               false, true);
        fields = hsFields.toArray(new String[hsFields.size()]);

        // Load all Document of a project at once
        BOIterator<Document> boiDocument = project.loadDocuments(fields, "DocumentType = '" + DocumentType.NON_COLLABORATION.getValue() + "'", null);
        // The where clause passed to loadDocuments quotes DocumentType.NON_COLLABORATION's value,
        // so only documents of that type are written.
        while (boiDocument.hasNext()) {
            Document document = boiDocument.next();

            documentExporter.exportBOInProject(ps, document, hsFields, iSpacingMultiple);

            // Track needed objects
            objectTracker.add("DocumentCategory", document.getDocumentCategoryObjectId());
            objectTracker.add("DocumentStatusCode", document.getDocumentStatusCodeObjectId());
            objectTracker.add("Resource", document.getResourceObjectId());
        }
    }

    /**
     * Writes project documents when WBS and ProjectDocument are included, dropping those tied to
     * an activity when Activity is excluded.
     */
    private void exportProjectDocuments(PrintStream ps,
                                        Project project,
                                        int iSpacingMultiple,
                                        XMLExporter xmlExporter,
                                        List<XMLExporterListener> listeners,
                                        ObjectTracker objectTracker)
                                        throws ServerException, NetworkException, BusinessObjectException {

        // WBS
        LoadParam lpWBS = LoadParam.getLoadParam(xmlExporter, listeners, "WBS");
        if (! lpWBS.isIncluded()) {
            return;
        }

        // ProjectDocument
        LoadParam lpProjectDocument = LoadParam.getLoadParam(xmlExporter, listeners, "ProjectDocument");
        if (! lpProjectDocument.isIncluded()) {
            return;
        }

        String[] fields = lpProjectDocument.getFields();
        ProjectDocumentExporter projectDocumentExporter = new ProjectDocumentExporter(m_session, m_spacingCache);

        // Build a set of fields to query data from
        Set<String> hsFields = projectDocumentExporter.validateFields(fields,
                                                                      projectDocumentExporter.getFieldsSet(),
                                                                      ProjectDocument.getWritableFields(),
                                                                      false, true);
        fields = hsFields.toArray(new String[hsFields.size()]);

        // Load all ProjectDocument of a project at once
        BOIterator<ProjectDocument> boiProjectDocument = project.loadProjectDocuments(fields, null, null);
        // All project documents are loaded first and filtered one by one below.
        while (boiProjectDocument.hasNext()) {
            ProjectDocument projectDocument = boiProjectDocument.next();

            // Discard the project document if it's attached to an activity but
            // the activity doesn't get selected
            if (projectDocument.getActivityObjectId() != null) {
                // As with issues, a document linked to an activity is skipped when Activity is
                // excluded, while documents with no activity are kept.
                if (! LoadParam.getLoadParam(xmlExporter, listeners, "Activity").isIncluded()) {
                    continue;
                }
            }

            // Reassign the object id of the WBS to root WBS to null
            ObjectId wbsObjectId = projectDocument.getWBSObjectId();
            if (wbsObjectId != null) {
                if (wbsObjectId.equals(m_rootWBSObjId)) {
                    // A kept document on the root WBS is written without its WBS link.
                    setNullWBSOBjectId(projectDocument);
                }
            }

            projectDocumentExporter.exportBOInProject(ps, projectDocument, hsFields, iSpacingMultiple);
        }
    }

    /**
     * Determine and return specific user defined field assignments.
     *
     * @param subjectArea Specifies which specific user assignments are being determined.
     * @param hmUDFAssignments Source map containing all user defined field assignments.
     * @return The specified user defined field assignments.
     */
     Map<ObjectId, List<UDFValue>> getSpecificUDFAssignments(UDFSubjectArea subjectArea,
                                                             Map<UDFSubjectArea, Map<ObjectId, List<UDFValue>>> hmUDFAssignments) {

         // A null source map gives null rather than an exception, which lets exportActivities run
         // without any UDF assignments.
         if (hmUDFAssignments == null) {
             return null;
         }

         // A subject area with no entry also gives null, through Map.get.
         return hmUDFAssignments.get(subjectArea);
     }

     /**
      * Keep track of referenced codes.
      *
      * @param objectTracker ObjectTracker instance being helped.
      * @param ct CodeTrackable instance where the referenced codes are located.
      * @param sValueBusinessObjectName Name of the CodeValue BusinessObject holding the referenced codes.
      */
     void trackReferencedCodes(ObjectTracker objectTracker,
                               CodeTrackable ct,
                               String sValueBusinessObjectName) {

         // Each map entry, a key with its set of ids, is passed to addCategorizedAll under
         // sValueBusinessObjectName. An empty map adds nothing.
         Map<ObjectId, Set<ObjectId>> codes = ct.getReferencedCodes();
         Iterator<Map.Entry<ObjectId, Set<ObjectId>>> itCodes = codes.entrySet().iterator();
         while (itCodes.hasNext()) {
             Map.Entry<ObjectId, Set<ObjectId>> entry = itCodes.next();
             objectTracker.addCategorizedAll(sValueBusinessObjectName, entry.getKey(), entry.getValue());
         }
     }

     /**
      * Adds each id under className, one call per element. An empty array adds nothing, and a null
      * array would throw a NullPointerException in the for-each.
      */
     void trackReferencedObjectIds(ObjectTracker objectTracker, String className, ObjectId[] objIds) {
         for (ObjectId objId : objIds) {
             objectTracker.add(className, objId);
         }
     }

     /**
      * Reports whether the field was provided on the loaded object, not whether its value is
      * non-null. The entry method checks this before reading each optional project link.
      */
     private boolean isFieldSet(BusinessObject bo, String sFieldName) throws InvalidFieldException, BusinessObjectException {
         return m_privAccess.isFieldProvided(bo, sFieldName);
     }

     /**
      * Clears WBSObjectId on any business object through its helper, because the child kinds share
      * no common setter for that field.
      */
     @SuppressWarnings("unchecked")
     private <T extends BusinessObject> void setNullWBSOBjectId(T bo)
         throws BusinessObjectException {
         // The helper is found from the object's runtime class, and the raw cast lets setValue
         // accept that object.
         InternalBOHelper<? extends BusinessObject> boHelper = (InternalBOHelper)BOHelperMap.getBOHelper(bo.getClass());
         if (boHelper == null) {
             // A class with no registered helper stops the whole export with an unchecked
             // exception.
             throw new RuntimeException("Unable to find BOHelper for class "+ bo.getClass() + ".");
         }

         // The value is written only when the class has a WBSObjectId field that is writable;
         // otherwise the object is left as it was and is exported with its original link.
         if (boHelper.isField("WBSObjectId") && boHelper.isWritableField("WBSObjectId")) {
             boHelper.setValue(bo, "WBSObjectId", null);
         }
     }
}
