/*
 * Writes one project, and the global objects it refers to, as an XML document in two phases.
 * exportProject first runs collectors over the project's documents, issues, risks, budget change
 * logs, project resources and WBS tree (which in turn reaches activities and their children). They
 * register each child id with its parent in a BOExportData and record referenced ids by category
 * in an ObjectTracker. The Project element is then written through a ProjectChildExporter that
 * reads those collected ids, followed by calendars, relationships, project activity code types and
 * documents inside it. After the Project tag closes, each global export loads the ids tracked for
 * its category and writes them at depth 1, so any method that tracks ids must run before the
 * method that consumes them. The output stream, project id and top WBS parent id live in fields
 * that every helper reads.
 */
package com.pelsavia.integration.client.xml.exporter;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.common.value.MultipartObjectIdException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.EnterpriseLoadManager;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidFieldException;
import com.pelsavia.integration.client.bo.enm.ActivityCodeTypeScope;
import com.pelsavia.integration.client.bo.enm.CalendarType;
import com.pelsavia.integration.client.bo.enm.DocumentType;
import com.pelsavia.integration.client.bo.enm.ProjectStatus;
import com.pelsavia.integration.client.bo.enm.SpreadPeriodType;
import com.pelsavia.integration.client.bo.enm.UDFSubjectArea;
import com.pelsavia.integration.client.bo.object.Activity;
import com.pelsavia.integration.client.bo.object.ActivityCode;
import com.pelsavia.integration.client.bo.object.ActivityCodeAssignment;
import com.pelsavia.integration.client.bo.object.ActivityCodeType;
import com.pelsavia.integration.client.bo.object.ActivityExpense;
import com.pelsavia.integration.client.bo.object.ActivityNote;
import com.pelsavia.integration.client.bo.object.ActivityPeriodActual;
import com.pelsavia.integration.client.bo.object.ActivityStep;
import com.pelsavia.integration.client.bo.object.Calendar;
import com.pelsavia.integration.client.bo.object.CostAccount;
import com.pelsavia.integration.client.bo.object.Currency;
import com.pelsavia.integration.client.bo.object.Document;
import com.pelsavia.integration.client.bo.object.DocumentCategory;
import com.pelsavia.integration.client.bo.object.DocumentStatusCode;
import com.pelsavia.integration.client.bo.object.EPS;
import com.pelsavia.integration.client.bo.object.ExpenseCategory;
import com.pelsavia.integration.client.bo.object.FinancialPeriod;
import com.pelsavia.integration.client.bo.object.FundingSource;
import com.pelsavia.integration.client.bo.object.NotebookTopic;
import com.pelsavia.integration.client.bo.object.OBS;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.ProjectBudgetChangeLog;
import com.pelsavia.integration.client.bo.object.ProjectCode;
import com.pelsavia.integration.client.bo.object.ProjectCodeAssignment;
import com.pelsavia.integration.client.bo.object.ProjectCodeType;
import com.pelsavia.integration.client.bo.object.ProjectDocument;
import com.pelsavia.integration.client.bo.object.ProjectEstimate;
import com.pelsavia.integration.client.bo.object.ProjectFunding;
import com.pelsavia.integration.client.bo.object.ProjectIssue;
import com.pelsavia.integration.client.bo.object.ProjectNote;
import com.pelsavia.integration.client.bo.object.ProjectResource;
import com.pelsavia.integration.client.bo.object.ProjectResourceCategory;
import com.pelsavia.integration.client.bo.object.ProjectResourceQuantity;
import com.pelsavia.integration.client.bo.object.ProjectRisk;
import com.pelsavia.integration.client.bo.object.ProjectSpendingPlan;
import com.pelsavia.integration.client.bo.object.ProjectThreshold;
import com.pelsavia.integration.client.bo.object.Relationship;
import com.pelsavia.integration.client.bo.object.Resource;
import com.pelsavia.integration.client.bo.object.ResourceAssignment;
import com.pelsavia.integration.client.bo.object.ResourceAssignmentPeriodActual;
import com.pelsavia.integration.client.bo.object.ResourceCode;
import com.pelsavia.integration.client.bo.object.ResourceCodeAssignment;
import com.pelsavia.integration.client.bo.object.ResourceCodeType;
import com.pelsavia.integration.client.bo.object.ResourceCurve;
import com.pelsavia.integration.client.bo.object.ResourceRate;
import com.pelsavia.integration.client.bo.object.ResourceRole;
import com.pelsavia.integration.client.bo.object.RiskType;
import com.pelsavia.integration.client.bo.object.Role;
import com.pelsavia.integration.client.bo.object.RoleLimit;
import com.pelsavia.integration.client.bo.object.RoleRate;
import com.pelsavia.integration.client.bo.object.Shift;
import com.pelsavia.integration.client.bo.object.ThresholdParameter;
import com.pelsavia.integration.client.bo.object.UDFType;
import com.pelsavia.integration.client.bo.object.UDFValue;
import com.pelsavia.integration.client.bo.object.UnitOfMeasure;
import com.pelsavia.integration.client.bo.object.WBS;
import com.pelsavia.integration.client.bo.object.WBSCategory;
import com.pelsavia.integration.client.bo.object.WBSMilestone;
import com.pelsavia.integration.client.xml.exporter.objects.RelationshipExporter2;
import com.pelsavia.integration.client.xml.exporter.objects2.ActivityCodeExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ActivityCodeTypeExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ActivityExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ActivityExpenseExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ActivityNoteExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ActivityPeriodActualExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ActivityStepExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.CalendarExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.CostAccountExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.CurrencyExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.DocumentCategoryExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.DocumentExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.DocumentStatusCodeExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.EpsExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ExpenseCategoryExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.FinancialPeriodExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.FundingSourceExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.NotebookTopicExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.OBSExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ProjectBudgetChangeLogExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ProjectCodeExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ProjectCodeTypeExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ProjectDocumentExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ProjectEstimateExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ProjectExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ProjectFundingExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ProjectIssueExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ProjectNoteExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ProjectResourceCategoryExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ProjectResourceExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ProjectResourceQuantityExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ProjectRiskExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ProjectSpendingPlanExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ProjectThresholdExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.RelationshipExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ResourceAssignmentExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ResourceAssignmentPeriodActualExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ResourceCodeExporter;
import com.pelsavia.integration.client.xml.exporter.objects.ResourceCodeTypeExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ResourceCurveExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ResourceExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ResourceRateExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ResourceRoleExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.RiskTypeExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.RoleExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.RoleLimitExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.RoleRateExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ShiftExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ThresholdParameterExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.UDFTypeExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.UnitOfMeasureExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.WBSCategoryExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.WBSExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.WBSMilestoneExporter;
import com.pelsavia.integration.network.NetworkException;
import com.pelsavia.integration.util.BOHierarchyMap;

import java.io.BufferedOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds the per-export state (output stream, project id, top WBS parent id) in fields that
 * exportProject reassigns on each call, so the private helpers can share it without passing it
 * along; one instance therefore carries one export at a time. Formatting settings are read from
 * XMLExporter statics at construction. Field selections come from ExportParams, looked up through
 * the XMLExporter and listener list given to the constructor.
 */
public class UpdateEngine
{
    /**
     * Field names used twice for relationships that cross project boundaries: as the column list
     * for loadRelationships and as the field set RelationshipExporter2 writes, so loaded and
     * written fields match. Being a HashSet, the array built from it has no fixed order. Because
     * it is static and filled once by the initializer below, every UpdateEngine shares it.
     */
    private static final Set<String> externalRelationshipFields       = new HashSet<String>();

    // Resource assignments using this resource curve are registered separately in the export data.
    private static final ObjectId    uniformResourceCurveId           = new ObjectId(9);

    /**
     * Fills the twelve names: six for the predecessor side (project object id and id, activity
     * object id, id, name and type) and six mirroring them for the successor side, so an external
     * relationship is written with both ends identified even though one end lies in another
     * project.
     */
    static
    {
        externalRelationshipFields.add("PredecessorProjectObjectId");
        externalRelationshipFields.add("PredecessorProjectId");
        externalRelationshipFields.add("PredecessorActivityObjectId");
        externalRelationshipFields.add("PredecessorActivityId");
        externalRelationshipFields.add("PredecessorActivityName");
        externalRelationshipFields.add("PredecessorActivityType");

        externalRelationshipFields.add("SuccessorProjectObjectId");
        externalRelationshipFields.add("SuccessorProjectId");
        externalRelationshipFields.add("SuccessorActivityObjectId");
        externalRelationshipFields.add("SuccessorActivityId");
        externalRelationshipFields.add("SuccessorActivityName");
        externalRelationshipFields.add("SuccessorActivityType");
    }

    /**
     * Passed to every element exporter and used for all loads; exportProject rejects a null
     * session with IllegalArgumentException before anything is written.
     */
    private Session                session;
    /**
     * Source of the per-class ExportParams (via findTrackerEntry) and of the code parameters, and
     * the value handed to ProjectChildExporter and UDFCodeExporter. Inside exportProject a local
     * ProjectExporter variable with the same name shadows this field, so there the bare name means
     * the ProjectExporter and this field is reached as this.exporter.
     */
    private XMLExporter            exporter;

    /**
     * Created by createPrintStream at the start of each exportProject call and written by all
     * export methods; exportProject flushes it in its finally block but never closes it, so the
     * caller's stream stays open.
     */
    private PrintStream            out;

    /**
     * Both values are copied from XMLExporter statics and are used only to build the SpacingCache
     * in the constructor.
     */
    private String                 lineSeparator;
    private String                 spacing;
    /**
     * Character encoding handed to the PrintStream constructor in createPrintStream.
     */
    private String                 encoding;
    /**
     * ParentObjectId of the project's top-level WBS elements, taken from the first WBS child
     * loaded in exportProject, or null when the project has no WBS children. Collectors compare
     * each row's WBSObjectId against it to choose between a WBS parent and the project as parent.
     */
    private ObjectId               topWbsParentObjectId;
    /**
     * Set from the loaded project in exportProject before any collector runs; used as the parent
     * id for rows registered under the project and as the project id in the external relationship
     * query.
     */
    private ObjectId               projectObjectId;

    /**
     * Passed together with the exporter field to ExportParams.load and
     * ExportParams.loadCodeParams; not read anywhere else.
     */
    private List<XMLExporterListener> listeners;
    /**
     * One spacing and line-break cache shared by every element exporter this engine creates, so
     * all elements are indented consistently.
     */
    private SpacingCache formatter;

    /**
     * Stores the collaborators and takes a snapshot of the XMLExporter formatting statics; nothing
     * is loaded or written here, and session is checked only when exportProject runs.
     */
    public UpdateEngine(Session session, XMLExporter exporter, List<XMLExporterListener> listeners)
    {
        super();

        this.session    = session;
        this.exporter    = exporter;
        this.lineSeparator  = XMLExporter.getLineSeparator();
        this.spacing        = XMLExporter.getSpacing();
        formatter = new SpacingCache(this.spacing, this.lineSeparator);

        this.encoding       = XMLExporter.getEncoding();

        this.listeners  = listeners;

        return;
    }

    /**
     * Entry point: validates the arguments, loads and checks the project, collects child ids,
     * writes the Project element, then the global objects, and finally the external relationships
     * before the root is closed. spreadPeriod only goes into BOExportData. XMLExporterException is
     * thrown for a project that cannot be loaded, is MSP managed, holds summary data only or has
     * REQUESTED status; these checks come before any write, so a rejected project produces no XML
     * output.
     */
    public void exportProject(OutputStream stream, ObjectId projectObjectId, String[] projectFields, SpreadPeriodType spreadPeriod) throws ServerException, NetworkException,  BusinessObjectException, XMLExporterException
    {
        // Both argument checks come before createPrintStream, so bad arguments fail before the
        // caller's stream is wrapped.
        if (projectObjectId == null)
            throw new IllegalArgumentException("Project ObjectId may not be null.");

        if (session == null)
            throw new IllegalArgumentException("Session may not be null.  Use Session.getXMLExporter() to get a valid XMLExporter reference.");

        // Wraps the caller's stream in a BufferedOutputStream with the configured encoding; the
        // result is kept in a field so every helper writes to the same buffered stream.
        out = createPrintStream(stream);

        try
        {
            // These locals stay null when their ExportParams entry is excluded, and the exporters
            // that receive them then get null maps.
            ExportParams lpUDFValue         = null;
            ObjectTracker   objectTracker       = null;
            Map<UDFSubjectArea, Map<ObjectId, List<UDFValue>>> hmUDFAssignments     = null;
            Map<ObjectId, List<UDFValue>> projUDFAssignments     = null;

            /*
             *   The UDF values of the project are loaded upfront to avoid extra round trips.
             */
            lpUDFValue             = findTrackerEntry("UDFValue");
            // A fresh tracker for this export: it gathers referenced ids by category during the
            // collectors and the Project element, and holds the ExportParams that later stages
            // read back through getParams.
            objectTracker           = new ObjectTracker();

            // Stored so exportResources can read the same entry with getParams("UDFValue") when it
            // decides whether to load resource UDF values.
            objectTracker.setParams("UDFValue", lpUDFValue);
            if (lpUDFValue.included)
            {
                // Loads every UDF value filed under this project id in one query, across all
                // subject areas. The result is keyed by subject area: only the PROJECT slice goes
                // to ProjectExporter, while the whole map reaches ProjectChildExporter. For a
                // project id that prints as 42 the clause reads ProjectObjectId = 42.
                String     udfClause = "ProjectObjectId = " + projectObjectId;

                hmUDFAssignments = loadUDFValues(udfClause);
                // get returns null when the project has no PROJECT-area values, so ProjectExporter
                // can receive a null map even when UDFValue is included.
                projUDFAssignments = hmUDFAssignments.get(UDFSubjectArea.PROJECT);
            }

            // These calls run before any getParams lookup of a code-related name
            // (ProjectCodeAssignment, ActivityCodeAssignment, ActivityCodeType, ProjectCodeType,
            // ResourceCodeType and the code classes), all of which read from the tracker passed
            // here.
            ExportParams.loadCodeParams(exporter, listeners, "Activity", objectTracker);
            ExportParams.loadCodeParams(exporter, listeners, "Resource", objectTracker);
            ExportParams.loadCodeParams(exporter, listeners, "Project", objectTracker);

            Map<ObjectId, List<ProjectCodeAssignment>> hmCodeAssignments = null;

            // A null entry and an excluded entry both leave hmCodeAssignments null; only an
            // included entry triggers the single preload of this project's code assignments.
            ExportParams lpProjCodeAsgn = objectTracker.getParams("ProjectCodeAssignment");

            if(lpProjCodeAsgn != null)
            {
                if (lpProjCodeAsgn.included)
                {
                      /* Load the ProjectCodeAssignment here to get rid of extra round-trip. */

                    hmCodeAssignments = loadProjectCodeAssignments(projectObjectId);
                }
            }

            // This local shadows the exporter field for the rest of the try block. writeXmlHeader,
            // exportObjectTag, writeCloseTag, getUdfTypeObjectIds, getCodeObjectMap and
            // writeRootClose below are all calls on this ProjectExporter, while
            // ProjectChildExporter receives the XMLExporter through this.exporter.
            ProjectExporter exporter = new ProjectExporter(session, formatter, projUDFAssignments, hmCodeAssignments);
            /*
             * Select the Project fields; the checks below need the three extra fields.
             */
            Set<String>     hsFieldList         = exporter.selectFields(projectFields, exporter.getSupportedFields(), Project.getDefaultXMLExportFields(), true, true);

            // The three fields are added after selection so the checks below can read them
            // whatever the caller asked for. The same set is later handed to exportObjectTag for
            // the Project element. Adding a field that was already selected leaves the set
            // unchanged.
            hsFieldList.add("MSProjectManagedFlag");
            hsFieldList.add("ContainsSummaryDataOnly");
            hsFieldList.add("Status");

            // The array is rebuilt from the set, so projectFields now names exactly the fields
            // Project.load fetches, including the three added above.
            projectFields = new String[hsFieldList.size()];

            hsFieldList .toArray(projectFields);

            // A null result means no project has that id; it is turned into an
            // XMLExporterException.
            Project   project = Project.load(session, projectFields, projectObjectId);

            if (project == null)
                throw new XMLExporterException("Unable to load project with ID of " + projectObjectId + ".");

            /*
             * Projects managed by MSP cannot be exported.
             */
            if(project.getMSProjectManagedFlag() == true)
                throw new XMLExporterException("Cannot export MSP managed project.");

            /*
             * Error if contains summary data only.
             */
            if(project.getContainsSummaryDataOnly() == true)
                throw new XMLExporterException("Cannot export project with summary only data.");

            /*
             * Cannot export requested project type
             *
             */
            if(project.getStatus().equals(ProjectStatus.REQUESTED))
                throw new XMLExporterException("Cannot export requested project type.");

            // Retrieve the parent ObjectId of the project's top level WBS elements.
            BOIterator<WBS> boiWBSTmp = project.loadWBSChildren(new String [] {"ParentObjectId"}, null, null);

            // The first child's ParentObjectId stands for all top-level WBS elements. The else
            // branch resets the field to null when there are no WBS children, so a value left from
            // an earlier export on this instance cannot leak in, and every collector then
            // registers rows directly under the project.
            if (boiWBSTmp.hasNext())
            {
                WBS    wbsChild = boiWBSTmp.next ();
                topWbsParentObjectId = wbsChild.getParentObjectId();
            }
            else
            {
                topWbsParentObjectId = null;
            }

            // Must be set before the collectors run: they pass it as the parent id for rows
            // registered under the project, and exportExternalRelationships builds its query from
            // it.
            this.projectObjectId = project.getObjectId(); // primary key of this project

            /*
             * Export anything relate directly to project: Project Documents,
             *  Project Issues, Risks, Budget Change Logs, Resources, WBS, Activities.
             *  After Activity and WBS, the objects related to them are collected.
             */
            BOExportData    exportData = new BOExportData(session, spreadPeriod);

            /*
             * Export the first level: Document, Issue, Risk, Budget Change Log, Resource,
             * WBS and Activity. Export them related data that contains the parent ID of them.
             */
            exportProjectDocuments(project, exportData, objectTracker);

            // Each collector returns early when its class is excluded; otherwise it registers its
            // field selection and ids in exportData and tracks referenced global ids.
            exportProjectIssues(project, exportData, objectTracker);

            exportProjectRisks(project, exportData, objectTracker);

            exportProjectBudgetChangeLogs(project, exportData, objectTracker);

            exportProjectResources(project, exportData, objectTracker);

            // exportWBS also drives the WBS-level collectors and exportActivities, which collects
            // expenses, resource assignments with their period actuals, notes, period actuals and
            // steps; all of these are skipped when WBS is excluded. It must finish before the
            // Project element is written, because ProjectChildExporter reads the ids collected
            // into exportData.
            exportWBS(project, exportData, objectTracker);

            /* The Project node. */
            exporter.writeXmlHeader(out);

            // Activity code assignments for the whole project are preloaded and grouped by
            // activity id for ProjectChildExporter. They stay null unless the tracker holds an
            // included ActivityCodeAssignment entry.
            Map<ObjectId, List<ActivityCodeAssignment>> hmActCodeAssignment = null;

            ExportParams lpActCodeAsgn = objectTracker.getParams("ActivityCodeAssignment");

            if(lpActCodeAsgn != null)
            {
                if (lpActCodeAsgn.included)
                {
                      /* Load the ActivityCodeAssignments here to get rid of extra round-trip. */

                    hmActCodeAssignment = loadActivityCodeAssignments(projectObjectId);
                }
            }

             // Writes the Project element at depth 1. ProjectChildExporter receives the collected
             // ids, the tracker, the full UDF map and the activity code assignments in order to
             // write the children. The Project tag is closed explicitly by writeCloseTag further
             // down, after the calendars, relationships, activity code types and documents have
             // been written inside it.
             exporter.exportObjectTag(out, 1, project, hsFieldList, new ProjectChildExporter(this.exporter,formatter,exportData,objectTracker,hmUDFAssignments,hmActCodeAssignment), false);

            // No later step reads exportData, so the reference is dropped once the Project
            // children have been written.
            exportData = null;

            //
            // load and export project calendars
            //
            Set<ObjectId>        hsGlobalCalenderIds     = new HashSet<ObjectId>();
            // Filled by exportProjectCalendars with global calendar ids (base calendars included)
            // and with ids of calendars that are neither global nor project. They are consumed by
            // exportResourceCalendars, so they carry calendar ids across the whole global phase.
            Set<ObjectId>        hsResCalenderIds        = new HashSet<ObjectId>();

            // Fetched directly and then stored in the tracker, because both calendar methods read
            // it through getParams.
            ExportParams lpCalendars = findTrackerEntry("Calendar");

            // Stored so exportProjectCalendars and exportResourceCalendars can read it through
            // getParams. If Calendar is excluded, neither method writes anything and the two sets
            // stay empty.
            objectTracker.setParams ("Calendar", lpCalendars);

            if (lpCalendars.included)
            {
                // Writes the project's calendars inside the Project element and sorts the tracked
                // calendar ids into the two sets.
                exportProjectCalendars(project, objectTracker, hsGlobalCalenderIds, hsResCalenderIds);
            }


            //
            // export relationships
            //
            exportRelationships(project);


            //
            // load and export activity code types and codes
            //
            exportActivityCodeTypes(project, objectTracker);
            //
            // load and export documents
            //
            exportDocuments(project, objectTracker);

            // Everything written after this line is global data at depth 1, outside the Project
            // element.
            exporter.writeCloseTag(out, 1, "Project");

            /* export other global objects */
            exportEPS(objectTracker);
            // Cost accounts and funding sources load the ids tracked from activity expenses,
            // resource assignments and project fundings during the collectors.
            exportCostAccounts(objectTracker);
            exportFundingSources(objectTracker);
            // Runs after exportEPS, which tracks the OBS of each EPS level, and after the
            // collectors, which tracked OBS from issues, risks, WBS elements and thresholds.
            exportOBS(objectTracker);
            // exportResourceRoles runs before exportRoles because it tracks the role of each
            // resource-role row it writes.
            exportResourceRoles(objectTracker);
            // exportResources must come before the shift, role, currency, unit of measure,
            // resource calendar, resource code and UDF type exports, because it tracks the ids
            // those methods load.
            exportResources(objectTracker);
            /*
             * Add primary key of UDFType into tracker so that
             * the UDFTypes are exported later.
             */
            ObjectId[]      oaIds   = exporter.getUdfTypeObjectIds();

            // UDF types used by the Project element are tracked here. exportDocuments, exportEPS
            // and exportResources track their own, and exportUDFTypes writes whatever has been
            // tracked.
            for(int i=0; i < oaIds.length; i++)
                objectTracker.track("UDFType", oaIds[i]);

            /* Continue to export other global objects. */
            exportShifts(objectTracker);
            // Roles come after resources and resource roles, both of which track role ids.
            exportRoles(objectTracker);
            exportCurrencies(objectTracker);
            exportExpenseCategories(objectTracker);
            // Financial periods were tracked from project resource quantities and from activity
            // and resource assignment period actuals.
            exportFinancialPeriods(objectTracker);
            exportNotebookTopics(objectTracker);
            exportRiskTypes(objectTracker);
            // Global and resource calendars are written once exportResources has tracked
            // ResourceCalendar ids; the two sets also carry ids gathered earlier from the project
            // calendars.
            exportResourceCalendars(objectTracker, hsGlobalCalenderIds, hsResCalenderIds);
            exportResourceCurves(objectTracker);
            exportDocumentCategories(objectTracker);
            exportDocumentStatusCodes(objectTracker);
            // getCodeObjectMap is called on the ProjectExporter that wrote the Project element, so
            // the project codes come from that exporter.
            exportProjectCodes(objectTracker, exporter.getCodeObjectMap());
            // Writes activity code types that are not project-scoped; project-scoped types were
            // already written inside the Project element by exportActivityCodeTypes.
            exportActivityCodeTypesWithCodes(objectTracker);
            // Resource codes are the ones tracked through CodeTracker in exportResources, so this
            // must follow it.
            exportResourceCodes(objectTracker);
            exportUnitsOfMeasure(objectTracker);
            exportThresholdParameters(objectTracker);
            // Placed after every step that tracks UDFType ids, so all of them are present when the
            // types are loaded.
            exportUDFTypes(objectTracker);
            exportWBSCategories(objectTracker);
            exportProjectResourceCategories(objectTracker);

            // External relationships come after all global objects, just before the root element
            // closes.
            exportExternalRelationships(project);

            exporter.writeRootClose(out);
        }
        finally
        {
            // Flushes the buffered output whether the export finished or threw; without it, bytes
            // still held in the BufferedOutputStream would not reach the caller's stream. The
            // stream is flushed but not closed.
            out.flush();
        }

        return;
    }

    /**
     * Writes relationships that link an activity of this project to an activity of another
     * project. It uses the fixed external field list instead of the caller's Relationship field
     * selection and consults only the Relationship included flag. It reads the projectObjectId
     * field, so it must run after exportProject has set it.
     */
    private void exportExternalRelationships(Project project) throws BusinessObjectException, NetworkException, ServerException
    {
        ExportParams     lpRelationships         = findTrackerEntry("Relationship");

        if (lpRelationships.included == false)
            return;

        String           whereClause         = null;
        StringBuilder    whereClauseBuffer    = new StringBuilder();

        // Builds (PredecessorProjectObjectId != SuccessorProjectObjectId) and
        // (PredecessorProjectObjectId = X or SuccessorProjectObjectId = X), with X the project id.
        // The first part drops links inside a single project, and the second keeps links with
        // either end in this project. With X printing as 42, a link from project 42 to 57 passes
        // and a link from 42 to 42 fails.
        whereClauseBuffer .append("(PredecessorProjectObjectId != SuccessorProjectObjectId)");
        whereClauseBuffer .append(" and (");
        whereClauseBuffer .append("PredecessorProjectObjectId = ");
        whereClauseBuffer .append(projectObjectId);

        whereClauseBuffer .append(" or ");
        whereClauseBuffer .append("SuccessorProjectObjectId = ");
        whereClauseBuffer .append(projectObjectId);

        whereClauseBuffer .append(")");

        whereClause = whereClauseBuffer.toString();

        // RelationshipExporter2 is constructed with the project, unlike the RelationshipExporter
        // used for the internal relationships.
        RelationshipExporter2    relationshipExporter      = new RelationshipExporter2(session, formatter, project);

        // The static set supplies the load columns here and the written fields below, so every
        // column written was loaded.
        BOIterator<Relationship>    itExtRels   = project.loadRelationships(externalRelationshipFields.toArray(new String[externalRelationshipFields.size()]), whereClause, null);

        // Written at depth 2 with no child exporter.
        relationshipExporter.exportAll(out, itExtRels, 2, externalRelationshipFields, null);

        return;
    }

    /**
     * export BO hierarchy for project documents
     *
     * @param    project
     * @param    exportData
     * @param    objectTracker
     * @throws    BusinessObjectException
     * @throws    NetworkException
     * @throws    ServerException
     */
    private void exportProjectDocuments(Project project, BOExportData exportData, ObjectTracker objectTracker) throws BusinessObjectException, NetworkException, ServerException
    {
        // Load the non-collaboration documents to export.
        ExportParams     lpProjectDocuments         = findTrackerEntry("ProjectDocument");

        // When ProjectDocument is excluded, the method returns before any fields or ids are
        // registered for the class.
        if (lpProjectDocuments.included == false)
            return;

        String           whereClause     = null;

        // Holds the ObjectIds of the project's non-collaboration documents; a ProjectDocument is
        // kept only if its DocumentObjectId is in this set, so links to other document types are
        // filtered in memory.
        Set<ObjectId>    hsDocObjIds     = new HashSet<ObjectId>();

        BOIterator<Document>    boiDocuments    = null;

        // The quoted value comes from the DocumentType enum, so the filter follows
        // NON_COLLABORATION's value and not a literal.
        whereClause = "DocumentType = '" + DocumentType.NON_COLLABORATION.getValue() + "'";

        // Only ObjectId is fetched, because the ids are all this pass needs.
        boiDocuments = project.loadDocuments(new String[]{"ObjectId"}, whereClause, null);

        while (boiDocuments.hasNext())
        {
            Document    document    = boiDocuments.next();

            hsDocObjIds.add(document.getObjectId());
        }

        ProjectDocumentExporter    projectDocumentExporter      = new ProjectDocumentExporter(session, formatter);

        // selectFields combines the requested fields, the exporter's supported fields and the
        // class defaults into the set registered below; the two boolean flags differ between
        // classes across this engine.
        Set<String>        hsProjectDocumentFields     = projectDocumentExporter.selectFields(lpProjectDocuments.fields, projectDocumentExporter.getSupportedFields(), ProjectDocument.getDefaultXMLExportFields(), false, true);

        // registerClassFields tells exportData which fields to write for this class. It runs even
        // if no rows match, so the field list is in place before any id is added.
        exportData.registerClassFields("ProjectDocument", hsProjectDocumentFields.toArray(new String[hsProjectDocumentFields.size()]));

        // All ProjectDocument rows of the project are loaded with null fields and clauses, and the
        // document-type filter is applied against hsDocObjIds.
        BOIterator<ProjectDocument>    boiProjectDocument    = project.loadProjectDocuments(null, null, null);

        while (boiProjectDocument.hasNext())
        {
            ProjectDocument    projectDocument    = boiProjectDocument.next();

            if (hsDocObjIds.contains(projectDocument.getDocumentObjectId()))
            {
                // Parent precedence: an activity id wins, then a WBS id other than the top WBS
                // parent, else the project. Example: a row with activity 7 is registered as type
                // three with parent 7. A row with no activity and WBS 12, when the top parent is
                // 3, is type two with parent 12. A row whose WBS is 3, or any row when the project
                // has no WBS children, is type one under the project id.
                if (projectDocument.getActivityObjectId() != null)
                    exportData.addIdWithParentTypeThree("ProjectDocument", projectDocument.getObjectId(), projectDocument.getActivityObjectId());
                else
                {
                    ObjectId wbsObjId = projectDocument.getWBSObjectId();
                    // When topWbsParentObjectId is null, the && stops before wbsObjId is read and
                    // the row falls to the project branch.
                    if (topWbsParentObjectId != null && wbsObjId.equals(topWbsParentObjectId) == false)
                        exportData.addIdWithParentTypeTwo("ProjectDocument", projectDocument.getObjectId(), projectDocument.getWBSObjectId());                        
                    else
                        exportData.addIdWithParentTypeOne("ProjectDocument", projectDocument.getObjectId(), projectObjectId);

                }
            }
        }

        return;
    }

    /**
     * export BO hierarchy for project issues
     *
     * @param    project
     * @param    exportData
     * @param    objectTracker
     * @throws    BusinessObjectException
     * @throws    NetworkException
     * @throws    ServerException
     */
    private void exportProjectIssues(Project project, BOExportData exportData, ObjectTracker objectTracker) throws BusinessObjectException, NetworkException, ServerException
    {
        ExportParams     lpProjectIssues        = findTrackerEntry("ProjectIssue");

        // When ProjectIssue is excluded, no issue ids are registered and none of the related ids
        // below are tracked.
        if (lpProjectIssues.included == false)
            return;

        BOIterator<ProjectIssue>    boiProjectIssue = null;
        ProjectIssueExporter    projectIssueExporter     = new ProjectIssueExporter(session, formatter);

        Set<String>        hsProjectIssueFields    = projectIssueExporter.selectFields(lpProjectIssues.fields, projectIssueExporter.getSupportedFields(), ProjectIssue.getDefaultXMLExportFields(), false, true);

        exportData.registerClassFields("ProjectIssue", hsProjectIssueFields.toArray(new String[hsProjectIssueFields.size()]));

        // Issues follow the same activity, then WBS, then project precedence as project documents,
        // but with no document-type filter.
        boiProjectIssue = project.loadAllProjectIssues(null, null, null);

        while (boiProjectIssue.hasNext())
        {
            ProjectIssue    projectIssue    = boiProjectIssue.next();

            if (projectIssue.getActivityObjectId() != null)
                exportData.addIdWithParentTypeThree("ProjectIssue", projectIssue.getObjectId(), projectIssue.getActivityObjectId());
            else
            {
                ObjectId wbsObjId = projectIssue.getWBSObjectId();
                
                if (topWbsParentObjectId != null && wbsObjId.equals(topWbsParentObjectId) == false)
                    exportData.addIdWithParentTypeTwo("ProjectIssue", projectIssue.getObjectId(), wbsObjId);
                else
                    exportData.addIdWithParentTypeOne("ProjectIssue", projectIssue.getObjectId(), projectObjectId);

            }
            
            /* Keep tracking the objects related. */
            objectTracker.track("OBS",                projectIssue.getOBSObjectId());
            // The OBS, ThresholdParameter and Resource ids tracked here are read back by
            // exportOBS, exportThresholdParameters and exportResources in the global phase.
            objectTracker.track("ProjectThreshold",    projectIssue.getProjectThresholdObjectId());
            objectTracker.track("ThresholdParameter",    projectIssue.getThresholdParameterObjectId());
            objectTracker.track("Resource",            projectIssue.getResourceObjectId());
        }

        return;
    }

    /**
     * export BO hierarchy for project risks
     *
     * @param    project
     * @param    exportData
     * @param    objectTracker
     * @throws    BusinessObjectException
     * @throws    NetworkException
     * @throws    ServerException
     */
    private void exportProjectRisks(Project project, BOExportData exportData, ObjectTracker objectTracker) throws BusinessObjectException, NetworkException, ServerException
    {
        ExportParams     lpProjectRisks        = findTrackerEntry("ProjectRisk");

        if (lpProjectRisks.included == false)
            return;

        BOIterator<ProjectRisk>    boiProjectRisk        = null;
        ProjectRiskExporter    projectRiskExporter     = new ProjectRiskExporter(session, formatter);

        Set<String>        hsProjectRiskFields        = projectRiskExporter.selectFields(lpProjectRisks.fields, projectRiskExporter.getSupportedFields(), ProjectRisk.getDefaultXMLExportFields(), false, true);

        exportData.registerClassFields("ProjectRisk", hsProjectRiskFields.toArray(new String[hsProjectRiskFields.size()]));

        // Every risk of the project is loaded with null fields and clauses.
        boiProjectRisk = project.loadAllProjectRisks(null, null, null);

        while (boiProjectRisk.hasNext())
        {
            ProjectRisk    projectRisk    = boiProjectRisk.next();

            // Risks are not checked for an activity id, so only the WBS-or-project choice applies.
            ObjectId wbsObjId = projectRisk.getWBSObjectId();
            if (topWbsParentObjectId != null && wbsObjId.equals(topWbsParentObjectId) == false)
                exportData.addIdWithParentTypeTwo("ProjectRisk", projectRisk.getObjectId(), projectRisk.getWBSObjectId());
            else
                exportData.addIdWithParentTypeOne("ProjectRisk", projectRisk.getObjectId(), projectObjectId);

            /* Keep tracking the objects related. */
            objectTracker.track("OBS", projectRisk.getOBSObjectId());
            // exportRiskTypes later loads the RiskType ids tracked here.
            objectTracker.track("RiskType", projectRisk.getRiskTypeObjectId());
            objectTracker.track("Resource", projectRisk.getResourceObjectId());
        }

        return;
    }

    /**
     * export BO hierarchy for project budget change logs.
     *
     * @param    project
     * @param    exportData
     * @param    objectTracker
     * @throws    BusinessObjectException
     * @throws    NetworkException
     * @throws    ServerException
     */
    private void exportProjectBudgetChangeLogs(Project project, BOExportData exportData, ObjectTracker objectTracker) throws BusinessObjectException, NetworkException, ServerException
    {
        ExportParams     lpProjectBudgetChangeLogs        = findTrackerEntry("ProjectBudgetChangeLog");

        if (lpProjectBudgetChangeLogs.included == false)
            return;

        BOIterator<ProjectBudgetChangeLog>    boiProjectBudgetChangeLog    = null;
        ProjectBudgetChangeLogExporter        projectBudgetChangeLogExporter        = new ProjectBudgetChangeLogExporter(session, formatter);

        Set<String>        hsProjectBudgetChangeLogFields        = projectBudgetChangeLogExporter.selectFields(lpProjectBudgetChangeLogs.fields, projectBudgetChangeLogExporter.getSupportedFields(), ProjectBudgetChangeLog.getDefaultXMLExportFields(), false, false);

        exportData.registerClassFields("ProjectBudgetChangeLog", hsProjectBudgetChangeLogFields.toArray(new String[hsProjectBudgetChangeLogFields.size()]));

        // Budget change logs use the WBS-or-project choice and track no related ids.
        boiProjectBudgetChangeLog = project.loadAllProjectBudgetChangeLogs(null, null, null);

        while (boiProjectBudgetChangeLog.hasNext())
        {
            ProjectBudgetChangeLog    projectBudgetChangeLog    = boiProjectBudgetChangeLog.next();

            ObjectId wbsObjId = projectBudgetChangeLog.getWBSObjectId();
            if (topWbsParentObjectId != null && wbsObjId.equals(topWbsParentObjectId) == false)
                exportData.addIdWithParentTypeTwo("ProjectBudgetChangeLog", projectBudgetChangeLog.getObjectId(), projectBudgetChangeLog.getWBSObjectId());
            else
                exportData.addIdWithParentTypeOne("ProjectBudgetChangeLog", projectBudgetChangeLog.getObjectId(), projectObjectId);
        }

        return;
    }

    /**
     * export BO hierarchy for project resources
     *
     * @param    project
     * @param    exportData
     * @param    objectTracker
     * @throws    BusinessObjectException
     * @throws    NetworkException
     * @throws    ServerException
     */
    private void exportProjectResources(Project project, BOExportData exportData, ObjectTracker objectTracker) throws BusinessObjectException, NetworkException, ServerException
    {
        ExportParams     lpProjectResources        = findTrackerEntry("ProjectResource");

        if (lpProjectResources.included == false)
            return;

        BOIterator<ProjectResource>    boiProjectResource        = null;
        ProjectResourceExporter        projectResourceExporter             = new ProjectResourceExporter(session, formatter);

        Set<String>        hsProjectResourceFields        = projectResourceExporter.selectFields(lpProjectResources.fields, projectResourceExporter.getSupportedFields(), ProjectResource.getDefaultXMLExportFields(), false, true);

        exportData.registerClassFields("ProjectResource", hsProjectResourceFields.toArray(new String[hsProjectResourceFields.size()]));

        // Project resources attach to a WBS element or to the project; activity ids are not
        // consulted.
        boiProjectResource = project.loadAllProjectResources(null, null, null);

        while (boiProjectResource.hasNext())
        {
            ProjectResource    projectResource    = boiProjectResource.next();

            ObjectId wbsObjId = projectResource.getWBSObjectId();
            if (topWbsParentObjectId != null && wbsObjId.equals(topWbsParentObjectId) == false)
                exportData.addIdWithParentTypeTwo("ProjectResource", projectResource.getObjectId(), wbsObjId);
            else
                exportData.addIdWithParentTypeOne("ProjectResource", projectResource.getObjectId(), projectObjectId);

            /* Keep tracking the objects related. */
            objectTracker.track("ProjectResourceCategory", projectResource.getProjectResourceCategoryObjectId());
            // ProjectResourceCategory, Resource and Role ids go to the tracker for the global
            // exports of those classes.
            objectTracker.track("Resource", projectResource.getResourceObjectId());
            objectTracker.track("Role", projectResource.getRoleObjectId());
        }

        // Quantities are collected only from here, so excluding ProjectResource also skips them
        // even when ProjectResourceQuantity is included.
        exportProjectResourceQuantities(project, exportData, objectTracker);

        return;
    }

    /**
     *    Export project resource quantities. Here we
     * also collect some related objects.
     *
     * @param    project
     * @param    exportData
     * @param    objectTracker
     * @throws    BusinessObjectException
     * @throws    NetworkException
     * @throws    ServerException
     */
    private void exportProjectResourceQuantities(Project project, BOExportData exportData, ObjectTracker objectTracker) throws BusinessObjectException, NetworkException, ServerException
    {
        ExportParams     lpProjectResourceQuantities        = findTrackerEntry("ProjectResourceQuantity");

        if (lpProjectResourceQuantities.included == false)
            return;

        ProjectResourceQuantity    projectResourceQty    = null;
        BOIterator<ProjectResourceQuantity>    boiProjectResourceQty    = null;
        ProjectResourceQuantityExporter    projectResourceQtyExporter        = new ProjectResourceQuantityExporter(session, formatter);

        Set<String>        hsProjectResourceQtyFields    = projectResourceQtyExporter.selectFields(lpProjectResourceQuantities.fields, projectResourceQtyExporter.getSupportedFields(), ProjectResourceQuantity.getDefaultXMLExportFields(), false, true);

        exportData.registerClassFields("ProjectResourceQuantity", hsProjectResourceQtyFields.toArray(new String[hsProjectResourceQtyFields.size()]));

        // The two financial period ids are named in the load because both are tracked below.
        boiProjectResourceQty = project.loadAllProjectResourceQuantities(new String[] {"FinancialPeriod1ObjectId", "FinancialPeriod2ObjectId"}, null, null);

        while (boiProjectResourceQty.hasNext())
        {
            projectResourceQty    = boiProjectResourceQty.next();

            // Both period references are tracked, so a quantity spanning two periods contributes
            // two FinancialPeriod ids, which exportFinancialPeriods loads later.
            objectTracker.track("FinancialPeriod", projectResourceQty.getFinancialPeriod1ObjectId());
            objectTracker.track("FinancialPeriod", projectResourceQty.getFinancialPeriod2ObjectId());

            // Type five takes the project resource id as parent, nesting each quantity under its
            // project resource instead of the project or a WBS element.
            exportData.addIdWithParentTypeFive("ProjectResourceQuantity", projectResourceQty.getObjectId(), projectResourceQty.getProjectResourceObjectId());

        }

        return;
    }

    /**
     * Export BO hierarchy for WBS. Besides, we also load the children entities
     * of WBS.
     *
     * @param    project
     * @param    exportData
     * @param    objectTracker
     * @throws    BusinessObjectException
     * @throws    NetworkException
     * @throws    ServerException
     */
    private void exportWBS(Project project, BOExportData exportData, ObjectTracker objectTracker) throws BusinessObjectException, NetworkException, ServerException
    {
        ExportParams     lpsWBS    = findTrackerEntry("WBS");

        // When WBS is excluded, this method returns before calling any of the WBS-level collectors
        // or exportActivities, so none of those classes are collected.
        if (lpsWBS.included == false)
            return;

        BOIterator<WBS>        boiWBS      = null;
        WBSExporter    wbsExporter     = new WBSExporter(session, formatter);

        Set<String>        hsWBSFields     = wbsExporter.selectFields(lpsWBS.fields, wbsExporter.getSupportedFields(), WBS.getDefaultXMLExportFields(), false, true);

        exportData.registerClassFields("WBS", hsWBSFields.toArray(new String[hsWBSFields.size()]));

        ObjectId            projectId   = project.getObjectId();

        // Every WBS element of the project is loaded with null fields and clauses.
        boiWBS = project.loadAllWBS(null, null, null);

        while (boiWBS.hasNext())
        {
            WBS    wbs     = boiWBS.next();

            // Each WBS element is registered with the project id as its parent, whatever its depth
            // in the tree.
            exportData.addIdWithParentTypeOne("WBS", wbs.getObjectId(), projectId);

            //track related objects
            objectTracker.track("OBS", wbs.getOBSObjectId());
            // OBS and WBSCategory ids are tracked for exportOBS and exportWBSCategories.
            objectTracker.track("WBSCategory", wbs.getWBSCategoryObjectId());
        }

        // Export WBS related objects
        exportProjectEstimates(project, exportData, objectTracker);
        // These WBS-level collectors run only when WBS is included, after the WBS fields and ids
        // are registered, because they are called from here.
        exportProjectFundings(project, exportData, objectTracker);
        exportProjectNotes(project, exportData, objectTracker);
        exportProjectSpendingPlans(project, exportData, objectTracker);
        exportProjectThresholds(project, exportData, objectTracker);
        exportWBSMilestones(project, exportData, objectTracker);
     
        // Activities are collected last; their own children are collected from within
        // exportActivities.
        exportActivities(project, exportData, objectTracker);
        return;
    }

    /**
     * loading and export project calendars. Here we also collect the related global
     * and resource calendar ids.
     *
     * @param    project
     * @param    objectTracker
     * @param    globalCalendarIdsSet
     * @param    resourceCalendarIdsSet
     * @throws     BusinessObjectException
     * @throws     NetworkException
     * @throws     ServerException
     */
    private void exportProjectCalendars(Project project, ObjectTracker objectTracker, Set<ObjectId> globalCalendarIdsSet, Set<ObjectId> resourceCalendarIdsSet) throws BusinessObjectException, NetworkException, ServerException
    {
        // Reads the Calendar entry that exportProject stored with setParams; a null or excluded
        // entry means nothing is written.
        ExportParams     lpCalendars          = objectTracker.getParams("Calendar");

        if (lpCalendars == null || lpCalendars.included == false)
            return;

        // The tracked Calendar ids include those from exportActivities and from
        // exportResourceAssignments when CalendarObjectId is selected. With none tracked, the
        // method returns before writing the project's calendars.
        ObjectId[]              oaProjectCalIds     = objectTracker.getObjectIds("Calendar");

        // The two caller-owned sets stay untouched when this early return is taken.
        if (oaProjectCalIds == null || oaProjectCalIds.length == 0)
            return;

        Set<ObjectId>            projectCalendarIdsSet    = new HashSet<ObjectId>();

        BOIterator<Calendar>        boiProjectCal    = null;
        Calendar            calendar = null;

        //
        // load all project calendars
        //
        boiProjectCal = Calendar.load(session, new String[]{"Type", "Name"}, oaProjectCalIds);

        //
        // Mapping of calendar id by types
        //
        while (boiProjectCal.hasNext())
        {
            // Sorts each tracked calendar by type: GLOBAL ids go to the global set, PROJECT ids to
            // the local set, and every other type to the resource set. The caller-owned sets
            // filled here are read later by exportResourceCalendars.
            calendar = boiProjectCal.next();

            // base calendars are exported with the global calendars
            ObjectId    baseCalendarId    = calendar.getBaseCalendarObjectId();

            // A base calendar is added to the global set whatever the calendar's own type, so the
            // base is written among the global calendars after the Project element. Example: an
            // activity on a project calendar based on global calendar G adds G to the global set.
            if (baseCalendarId != null)
                globalCalendarIdsSet.add(baseCalendarId);

            if (calendar.getType().equals(CalendarType.GLOBAL))
                globalCalendarIdsSet.add(calendar.getObjectId());
            else if (calendar.getType().equals(CalendarType.PROJECT))
                projectCalendarIdsSet.add(calendar.getObjectId());
            else
                resourceCalendarIdsSet.add(calendar.getObjectId());
        }

        // The calendars written here are loaded from the project itself with the selected fields,
        // not from the tracked ids; the tracked ids only drive the classification above.
        CalendarExporter        projectCalendarExporter    = new CalendarExporter(session, formatter);

        Set<String>            hsProjCalFields            = projectCalendarExporter.selectFields(lpCalendars.fields, projectCalendarExporter.getSupportedFields(), Calendar.getDefaultXMLExportFields(), false, false);

        boiProjectCal = project.loadProjectCalendars((String[])hsProjCalFields.toArray(new String[hsProjCalFields.size()]), null, null);

        // Depth 2 places the project calendars inside the Project element.
        projectCalendarExporter.exportAll(out, boiProjectCal, 2, hsProjCalFields, null);

        return;
    }

    /**
     * export BO hierarchy for relationships
     *
     * @param    project
     * @throws     BusinessObjectException
     * @throws     NetworkException
     * @throws     ServerException
     */
    private void exportRelationships(Project project) throws BusinessObjectException, NetworkException, ServerException
    {
        // Writes the relationships returned by project.loadRelationships with the caller's field
        // selection, at depth 2 inside the Project element. exportExternalRelationships separately
        // writes those whose ends lie in different projects.
        ExportParams     lpRelationships    = findTrackerEntry("Relationship");

        if (lpRelationships.included == false)
            return;

        BOIterator<Relationship>        boiRelationship     = null;
        RelationshipExporter    relationshipExporter    = new RelationshipExporter(session, formatter);

        Set<String>    hsRelationshipFields    = relationshipExporter.selectFields(lpRelationships.fields, relationshipExporter.getSupportedFields(), Relationship.getDefaultXMLExportFields(), false, false);

        String[]    saRelationshipFields    = (String[])hsRelationshipFields.toArray(new String[hsRelationshipFields.size()]);

        // The same field set is used to load and to write, so each selected field is fetched.
        boiRelationship = project.loadRelationships(saRelationshipFields, null, null);

        relationshipExporter.exportAll(out, boiRelationship, 2, hsRelationshipFields, null);

        return;
    }

    /**
     * export BO hierarchy for activity code types and corresponding activity codes
     *
     * @param    project
     * @param    objectTracker
     * @throws     BusinessObjectException
     * @throws     NetworkException
     * @throws     ServerException
     */
    private void exportActivityCodeTypes(Project project, ObjectTracker objectTracker) throws BusinessObjectException, NetworkException, ServerException
    {
        // Uses getParams, so the ActivityCodeType entry must already be in the tracker;
        // exportProject calls loadCodeParams before this runs. Without the entry, nothing is
        // written.
        ExportParams    lpactivityCodeTypes    = objectTracker.getParams("ActivityCodeType");

        if (lpactivityCodeTypes == null || lpactivityCodeTypes.included == false)
            return;

        ActivityCodeTypeExporter    typeExporter    = new ActivityCodeTypeExporter(session, formatter);

        Set<String>    hsTypeFields    = typeExporter.selectFields(lpactivityCodeTypes.fields, typeExporter.getSupportedFields(), ActivityCodeType.getDefaultXMLExportFields(), false, false);

        String[]    saTypeFields    = (String[])hsTypeFields.toArray(new String[hsTypeFields.size()]);

        // check for activity codes
        ActivityCodeExporter    codeExporter    = null;
        Set<String>                codeFields        = null;
        String[]                codeColumns        = null;

        // A missing or excluded ActivityCode entry leaves the code exporter null, and the loop
        // then writes every type with an empty body.
        ExportParams lpActivityCode = objectTracker.getParams("ActivityCode");

        if (lpActivityCode != null && lpActivityCode.included)
        {
            codeExporter = new ActivityCodeExporter(session, formatter);

            codeFields = codeExporter.selectFields(lpActivityCode.fields, codeExporter.getSupportedFields(), ActivityCode.getDefaultXMLExportFields(), false, false);

            codeColumns = (String[])codeFields.toArray(new String[codeFields.size()]);
        }

        // Only types whose ProjectObjectId is this project are loaded, in ascending SequenceNumber
        // order. Types of other scopes are written later by exportActivityCodeTypesWithCodes,
        // which skips PROJECT scope.
        BOIterator<ActivityCodeType>    boiTypes    = session.getGlobalObjectManager().loadActivityCodeTypes(saTypeFields, "ProjectObjectId='" + project.getObjectId() + "'", "SequenceNumber asc");

        while (boiTypes.hasNext())
        {
            ActivityCodeType    type    = boiTypes.next();

            // With codes included, a type that has no tracked codes is skipped completely, neither
            // opened nor closed. Without codes, every project type is written empty.
            if (lpActivityCode != null && lpActivityCode.included)
            {
                // getCategoryIds returns the code ids tracked under this type's id.
                Set<ObjectId>                hsCodeIds        = objectTracker.getCategoryIds("ActivityCode", type.getObjectId());

                if (hsCodeIds == null || hsCodeIds.size() == 0)
                    continue;

                typeExporter.exportObjectTag(out, 2, type, hsTypeFields, null, false);

                // Codes go into a BOHierarchyMap keyed by ObjectId with ParentObjectId as parent,
                // so they can be written as a tree.
                BOHierarchyMap    boMap    = new BOHierarchyMap("ActivityCode");

                // The tracked codes of this type are loaded in one call.
                BOIterator<ActivityCode>    boiCodes    = ActivityCode.load(session, codeColumns, (ObjectId[])hsCodeIds.toArray(new ObjectId[hsCodeIds.size()]));

                while (boiCodes.hasNext())
                {
                    ActivityCode    code    = boiCodes.next();

                    boMap.addKey(code.getObjectId(), code.getParentObjectId(), code);
                }

                // load missing parent if they exist
                int    iCount    = 0;

                // A tracked code can sit below codes that were never tracked themselves, so their
                // parents are fetched as well.
                ObjectId[]    oaIds    = boMap.getMissingParents();

                // Each round loads the parents the map still lacks; the loop stops when none are
                // missing or after 20 rounds. Example: tracked codes at depth 3 whose parent and
                // grandparent are absent need two rounds, after which getMissingParents reports
                // none.
                while (oaIds != null && oaIds.length > 0 && iCount < 20)
                {
                    boiCodes    = ActivityCode.load(session, codeColumns, oaIds);

                    while (boiCodes.hasNext())
                    {
                        ActivityCode    code    = boiCodes.next();

                        boMap.addKey(code.getObjectId(), code.getParentObjectId(), code);
                    }

                    oaIds    = boMap.getMissingParents();
                    iCount++;
                }

                // Codes are written at depth 3, nested under the type opened at depth 2.
                codeExporter.exportMap(out, boMap, 3, codeFields, null);
            }
            else
                typeExporter.exportObjectTag(out, 2, type, hsTypeFields, null, false);

            // When codes are not included, the type is written with an empty body.
            typeExporter.writeCloseTag(out, 2, "ActivityCodeType");
        }

        return;
    }

    /**
     * export BO hierarchy for documents
     *
     * @param    project
     * @param    objectTracker
     * @throws     BusinessObjectException
     * @throws     NetworkException
     * @throws     ServerException
     */
    private void exportDocuments(Project project, ObjectTracker objectTracker) throws BusinessObjectException, NetworkException, ServerException
    {
        // Writes the project's non-collaboration documents as a tree at depth 2 inside the Project
        // element, tracking each document's category, status code and resource for the global
        // phase.
        ExportParams    lpDocuments    = findTrackerEntry("Document");

        if (lpDocuments.included == false)
            return;

        DocumentExporter    documentExporter    = new DocumentExporter(session, formatter);

        Set<String>    hsDocumentFields    = documentExporter.selectFields(lpDocuments.fields, documentExporter.getSupportedFields(), Document.getDefaultXMLExportFields(), false, true);

        String[]    saDocumentFields    = (String[])hsDocumentFields.toArray(new String[hsDocumentFields.size()]);

        BOHierarchyMap    boMap    = new BOHierarchyMap("Document");

        // Unlike exportProjectDocuments, this load fetches the selected fields of the documents
        // themselves, with the same type filter.
        BOIterator<Document>    boiDocs    = project.loadDocuments(saDocumentFields, "DocumentType = '" + DocumentType.NON_COLLABORATION.getValue() + "'", null);

        while (boiDocs.hasNext())
        {
            Document    document    = boiDocs.next();

            // These ids feed exportDocumentCategories, exportDocumentStatusCodes and
            // exportResources.
            objectTracker.track("DocumentCategory", document.getDocumentCategoryObjectId());
            objectTracker.track("DocumentStatusCode", document.getDocumentStatusCodeObjectId());
            objectTracker.track("Resource", document.getResourceObjectId());

            // Documents are keyed by ObjectId with ParentObjectId as parent, so folders and their
            // contents form a tree.
            boMap.addKey(document.getObjectId(), document.getParentObjectId(), document);
        }

        // load missing parent if they exist
        int    iCount    = 0;

        ObjectId[]    oaIds    = boMap.getMissingParents();

        // Parent documents missing from the map are fetched for up to 30 rounds. Their categories,
        // status codes and resources are tracked too, so the global sections also cover ancestors.
        while (oaIds != null && oaIds.length > 0 && iCount < 30)
        {
            boiDocs    = Document.load(session, saDocumentFields, oaIds);

            while (boiDocs.hasNext())
            {
                Document    document    = boiDocs.next();

                objectTracker.track("DocumentCategory", document.getDocumentCategoryObjectId());
                objectTracker.track("DocumentStatusCode", document.getDocumentStatusCodeObjectId());
                objectTracker.track("Resource", document.getResourceObjectId());

                boMap.addKey(document.getObjectId(), document.getParentObjectId(), document);
            }

            oaIds    = boMap.getMissingParents();
            iCount++;
        }

        // Written at depth 2 after the activity code types, still inside the Project element.
        documentExporter.exportMap(out, boMap, 2, hsDocumentFields, null);

        // Read after exportMap has written the documents, so the UDF types of the written
        // documents are tracked.
        ObjectId[]    oaIds2    = documentExporter.getUdfTypeObjectIds();

        for(int i=0; i < oaIds2.length; i++)
            objectTracker.track("UDFType", oaIds2[i]);

        return;
    }

    /**
     * export BO hierarchy for project estimates
     *
     * @param    project
     * @param    exportData
     * @param    objectTracker
     * @throws     BusinessObjectException
     * @throws     NetworkException
     * @throws     ServerException
     */
    private void exportProjectEstimates(Project project, BOExportData exportData, ObjectTracker objectTracker) throws BusinessObjectException, NetworkException, ServerException
    {
        ExportParams    lpProjectEstimates    = findTrackerEntry("ProjectEstimate");

        if (lpProjectEstimates.included == false)
            return;

        ProjectEstimateExporter    estimateExporter    = new ProjectEstimateExporter(session, formatter);

        Set<String>    hsEstimateFields    = estimateExporter.selectFields(lpProjectEstimates.fields, estimateExporter.getSupportedFields(), ProjectEstimate.getDefaultXMLExportFields(), false, false);

        exportData.registerClassFields("ProjectEstimate", hsEstimateFields.toArray(new String[hsEstimateFields.size()]));

        // Estimates use the WBS-or-project choice; their resource is tracked for exportResources.
        BOIterator<ProjectEstimate>    boiEstimate    = project.loadAllProjectEstimates(null, null, null);

        while (boiEstimate.hasNext())
        {
            ProjectEstimate    estimate    = boiEstimate.next();

            ObjectId wbsObjId = estimate.getWBSObjectId();
            if (topWbsParentObjectId != null && wbsObjId.equals(topWbsParentObjectId) == false)
                exportData.addIdWithParentTypeTwo("ProjectEstimate", estimate.getObjectId(), estimate.getWBSObjectId());
            else
                exportData.addIdWithParentTypeOne("ProjectEstimate", estimate.getObjectId(), projectObjectId);

            objectTracker.track("Resource", estimate.getResourceObjectId());
        }

        return;
    }

    /**
     * export BO hierarchy for project fundings
     *
     * @param    project
     * @param    exportData
     * @param    objectTracker
     * @throws     BusinessObjectException
     * @throws     NetworkException
     * @throws     ServerException
     */
    private void exportProjectFundings(Project project, BOExportData exportData, ObjectTracker objectTracker) throws BusinessObjectException, NetworkException, ServerException
    {
        // When ProjectFunding is excluded, no FundingSource ids are tracked here, and
        // exportFundingSources then finds nothing from this source.
        ExportParams    lpProjectFundings    = findTrackerEntry("ProjectFunding");

        if (lpProjectFundings.included == false)
            return;

        ProjectFundingExporter    fundingExpoter    = new ProjectFundingExporter(session, formatter);

        Set<String>    hsFundingFields    = fundingExpoter.selectFields(lpProjectFundings.fields, fundingExpoter.getSupportedFields(), ProjectFunding.getDefaultXMLExportFields(), false, false);

        exportData.registerClassFields("ProjectFunding", hsFundingFields.toArray(new String[hsFundingFields.size()]));

        BOIterator<ProjectFunding>    boiFunding    = project.loadProjectFundings(null, null, null);

        while (boiFunding.hasNext())
        {
            ProjectFunding    funding    = boiFunding.next();

            // Fundings are always registered under the project as type one; no WBS test is made.
            exportData.addIdWithParentTypeOne("ProjectFunding", funding.getObjectId(), projectObjectId);

            // exportFundingSources later loads the FundingSource ids tracked here.
            objectTracker.track("FundingSource", funding.getFundingSourceObjectId());
        }

        return;
    }

    /**
     * export BO hierarchy for project notes
     *
     * @param    project
     * @param    exportData
     * @param    objectTracker
     * @throws     BusinessObjectException
     * @throws     NetworkException
     * @throws     ServerException
     */
    private void exportProjectNotes(Project project, BOExportData exportData, ObjectTracker objectTracker) throws BusinessObjectException, NetworkException, ServerException
    {
        ExportParams    lpProjectNotes    = findTrackerEntry("ProjectNote");

        if (lpProjectNotes.included == false)
            return;

        ProjectNoteExporter    noteExporter    = new ProjectNoteExporter(session, formatter);

        Set<String>    hsNoteFields    = noteExporter.selectFields(lpProjectNotes.fields, noteExporter.getSupportedFields(), ProjectNote.getDefaultXMLExportFields(), false, false);

        exportData.registerClassFields("ProjectNote", hsNoteFields.toArray(new String[hsNoteFields.size()]));

        // Notes use the WBS-or-project choice; their notebook topic is tracked for
        // exportNotebookTopics.
        BOIterator<ProjectNote>    boiNote    = project.loadAllProjectNotes(null, null, null);

        while (boiNote.hasNext())
        {
            ProjectNote    note    = boiNote.next();

            ObjectId wbsObjId = note.getWBSObjectId();
            if (topWbsParentObjectId != null && wbsObjId.equals(topWbsParentObjectId) == false)
                exportData.addIdWithParentTypeTwo("ProjectNote", note.getObjectId(), note.getWBSObjectId());
            else
                exportData.addIdWithParentTypeOne("ProjectNote", note.getObjectId(), projectObjectId);

            objectTracker.track("NotebookTopic", note.getNotebookTopicObjectId());
        }

        return;
    }

    /**
     * export BO hierarchy for project spending plans
     *
     * @param    project
     * @param    exportData
     * @param    objectTracker
     * @throws     BusinessObjectException
     * @throws     NetworkException
     * @throws     ServerException
     */
    private void exportProjectSpendingPlans(Project project, BOExportData exportData, ObjectTracker objectTracker) throws BusinessObjectException, NetworkException, ServerException
    {
        ExportParams    lpProjectSpendingPlans    = findTrackerEntry("ProjectSpendingPlan");

        if (lpProjectSpendingPlans.included == false)
            return;

        ProjectSpendingPlanExporter    planExporter    = new ProjectSpendingPlanExporter(session, formatter);

        Set<String>    hsPlanFields    = planExporter.selectFields(lpProjectSpendingPlans.fields, planExporter.getSupportedFields(), ProjectSpendingPlan.getDefaultXMLExportFields(), false, false);

        exportData.registerClassFields("ProjectSpendingPlan", hsPlanFields.toArray(new String[hsPlanFields.size()]));

        // Spending plans use the WBS-or-project choice and track no related ids.
        BOIterator<ProjectSpendingPlan>    boiPlan    = project.loadAllProjectSpendingPlans(null, null, null);

        while (boiPlan.hasNext())
        {
            ProjectSpendingPlan    plan    = boiPlan.next();

            ObjectId wbsObjId = plan.getWBSObjectId();
            if (topWbsParentObjectId != null && wbsObjId.equals(topWbsParentObjectId) == false)
                exportData.addIdWithParentTypeTwo("ProjectSpendingPlan", plan.getObjectId(), plan.getWBSObjectId());
            else
                exportData.addIdWithParentTypeOne("ProjectSpendingPlan", plan.getObjectId(), projectObjectId);
        }

        return;
    }

    /**
     * export BO hierarchy for project thresholds
     *
     * @param    project
     * @param    exportData
     * @param    objectTracker
     * @throws     BusinessObjectException
     * @throws     NetworkException
     * @throws     ServerException
     */
    private void exportProjectThresholds(Project project, BOExportData exportData, ObjectTracker objectTracker) throws BusinessObjectException, NetworkException, ServerException
    {
        ExportParams     lpProjectThresholds        = findTrackerEntry("ProjectThreshold");

        if (lpProjectThresholds.included == false)
            return;

        BOIterator<ProjectThreshold>    boiProjectThreshold    = null;
        ProjectThresholdExporter    projectThresholdExporter        = new ProjectThresholdExporter(session, formatter);

        Set<String>        hsProjectThresholdFields        = projectThresholdExporter.selectFields(lpProjectThresholds.fields, projectThresholdExporter.getSupportedFields(), ProjectThreshold.getDefaultXMLExportFields(), false, false);

        exportData.registerClassFields("ProjectThreshold", hsProjectThresholdFields.toArray(new String[hsProjectThresholdFields.size()]));

        // Thresholds use the WBS-or-project choice.
        boiProjectThreshold = project.loadAllProjectThresholds(null, null, null);

        while (boiProjectThreshold.hasNext())
        {
            ProjectThreshold    projectThreshold    = boiProjectThreshold.next();

            ObjectId wbsObjId = projectThreshold.getWBSObjectId();
            if (topWbsParentObjectId != null && wbsObjId.equals(topWbsParentObjectId) == false)
                exportData.addIdWithParentTypeTwo("ProjectThreshold", projectThreshold.getObjectId(), projectThreshold.getWBSObjectId());
            else
                exportData.addIdWithParentTypeOne("ProjectThreshold", projectThreshold.getObjectId(), projectObjectId);

            /* Keep tracking the objects related. */
            objectTracker.track("OBS", projectThreshold.getOBSObjectId());
            // OBS and ThresholdParameter ids feed exportOBS and exportThresholdParameters.
            objectTracker.track("ThresholdParameter", projectThreshold.getThresholdParameterObjectId());
        }

        return;
    }

    /**
     * export BO hierarchy for WBS milestones
     *
     * @param    project
     * @param    exportData
     * @param    objectTracker
     * @throws     BusinessObjectException
     * @throws     NetworkException
     * @throws     ServerException
     */
    private void exportWBSMilestones(Project project, BOExportData exportData, ObjectTracker objectTracker) throws BusinessObjectException, NetworkException, ServerException
    {
        ExportParams    lpWbsMilestones        = findTrackerEntry("WBSMilestone");

        if (lpWbsMilestones.included == false)
            return;

        WBSMilestoneExporter    wbsMilestoneExporter    = new WBSMilestoneExporter(session, formatter);

        Set<String>    hsWbsMilestoneFields    = wbsMilestoneExporter.selectFields(lpWbsMilestones.fields, wbsMilestoneExporter.getSupportedFields(), WBSMilestone.getDefaultXMLExportFields(), false, false);

        exportData.registerClassFields("WBSMilestone", hsWbsMilestoneFields.toArray(new String[hsWbsMilestoneFields.size()]));

        // Milestones use the WBS-or-project choice and track no related ids.
        BOIterator<WBSMilestone>    boiWbsMilestone    = project.loadAllWBSMilestones(null, null, null);

        while (boiWbsMilestone.hasNext())
        {
            WBSMilestone    wbsMilestone    = boiWbsMilestone.next();

            ObjectId wbsObjId = wbsMilestone.getWBSObjectId();
            if (topWbsParentObjectId != null && wbsObjId.equals(topWbsParentObjectId) == false)
                exportData.addIdWithParentTypeTwo("WBSMilestone", wbsMilestone.getObjectId(), wbsMilestone.getWBSObjectId());
            else
                exportData.addIdWithParentTypeOne("WBSMilestone", wbsMilestone.getObjectId(), projectObjectId);

        }

        return;
    }

    /**
     * export BO hierarchy for activities
     *
     * @param    project
     * @param    exportData
     * @param    objectTracker
     * @throws     BusinessObjectException
     * @throws     NetworkException
     * @throws     ServerException
     */
    private void exportActivities(Project project, BOExportData exportData, ObjectTracker objectTracker) throws BusinessObjectException, NetworkException, ServerException
    {
        ExportParams    lpActivities    = findTrackerEntry("Activity");

        if (lpActivities.included == false)
            return;

        ActivityExporter    activityExporter        = new ActivityExporter(session, formatter);
        // The resulting field set also gates the PrimaryResourceObjectId tracking below.
        Set<String>        hsActivityFields        = activityExporter.selectFields(lpActivities.fields, activityExporter.getSupportedFields(), Activity.getDefaultXMLExportFields(), true, true);

        exportData.registerClassFields("Activity", hsActivityFields.toArray(new String[hsActivityFields.size()]));

        // Load all activities
        BOIterator<Activity>        boiActivity        = project.loadAllActivities(new String[] {"PrimaryResourceObjectId"}, null, null);

        // PrimaryResourceObjectId is named in the load so it can be tracked; activities are placed
        // by the same WBS-or-project rule as the other WBS-level rows.
        while (boiActivity.hasNext())
        {
            Activity    activity    = boiActivity.next();

            ObjectId wbsObjId = activity.getWBSObjectId();
            if (topWbsParentObjectId != null && wbsObjId.equals(topWbsParentObjectId) == false)
                exportData.addIdWithParentTypeTwo("Activity", activity.getObjectId(), activity.getWBSObjectId());
            else
                exportData.addIdWithParentTypeOne("Activity", activity.getObjectId(), projectObjectId);

            // The calendar id is tracked for every activity, while the primary resource is tracked
            // only when that field will be written. These Calendar ids later drive
            // exportProjectCalendars.
            objectTracker.track("Calendar", activity.getCalendarObjectId());
            if (hsActivityFields.contains("PrimaryResourceObjectId"))
                objectTracker.track("Resource", activity.getPrimaryResourceObjectId());
        }

        // Activity children are collected only from here, so they depend on both WBS and Activity
        // being included.
        exportActivityExpenses(project, exportData, objectTracker);

        exportResourceAssignments(project, exportData, objectTracker);

        exportActivityNotes(project, exportData, objectTracker);

        exportActivityPeriodActuals(project, exportData, objectTracker);

        exportActivitySteps(project, exportData, objectTracker);

        return;
    }

    /**
     * export BO hierarchy for activity expenses
     *
     * @param    project
     * @param    exportData
     * @param    objectTracker
     * @throws     BusinessObjectException
     * @throws     NetworkException
     * @throws     ServerException
     */
    private void exportActivityExpenses(Project project, BOExportData exportData, ObjectTracker objectTracker) throws BusinessObjectException, NetworkException, ServerException
    {
        ExportParams    lpActivityExpenses        = findTrackerEntry("ActivityExpense");

        if (lpActivityExpenses.included == false)
            return;

        ActivityExpenseExporter        expenseExpoter      = new ActivityExpenseExporter(session, formatter);

        Set<String>        hsExpenseFields     = expenseExpoter.selectFields(lpActivityExpenses.fields, expenseExpoter.getSupportedFields(), ActivityExpense.getDefaultXMLExportFields(), false, true);

        exportData.registerClassFields("ActivityExpense", hsExpenseFields.toArray(new String[hsExpenseFields.size()]));

        BOIterator<ActivityExpense>    boiExpense            = project.loadAllActivityExpenses(null, null, null);

        while (boiExpense.hasNext())
        {
            ActivityExpense    expense            = boiExpense.next();

            // Type three nests each expense under its activity.
            exportData.addIdWithParentTypeThree("ActivityExpense", expense.getObjectId(), expense.getActivityObjectId());

            // CostAccount and ExpenseCategory ids feed exportCostAccounts and
            // exportExpenseCategories.
            objectTracker.track("CostAccount", expense.getCostAccountObjectId());
            objectTracker.track("ExpenseCategory", expense.getExpenseCategoryObjectId());
        }

        return;
    }

    /**
     * export BO hierarchy for resource assignments. Here we load some additional objects
     * for Activity level.
     *
     * @param    project
     * @param    exportData
     * @param    objectTracker
     * @throws     BusinessObjectException
     * @throws     NetworkException
     * @throws     ServerException
     */
    private void exportResourceAssignments(Project project, BOExportData exportData, ObjectTracker objectTracker) throws BusinessObjectException, NetworkException, ServerException
    {
        ExportParams    lpResourceAssignments    = findTrackerEntry("ResourceAssignment");

        if (lpResourceAssignments.included == false)
            return;

        ResourceAssignmentExporter    rscAssignmentExporter    = new ResourceAssignmentExporter(session, formatter);

        Set<String> hsAssignmnetFields = rscAssignmentExporter.selectFields(lpResourceAssignments.fields, rscAssignmentExporter.getSupportedFields(), ResourceAssignment.getDefaultXMLExportFields(), false, true);

        exportData.registerClassFields("ResourceAssignment", hsAssignmnetFields.toArray(new String[hsAssignmnetFields.size()]));

        // CalendarObjectId is requested so it can be tracked below when it is selected for output.
        BOIterator<ResourceAssignment>    boiResourceAssisgnments    = project.loadAllResourceAssignments(new String [] {"CalendarObjectId"}, null, null);

        while (boiResourceAssisgnments.hasNext())
        {
            ResourceAssignment    rscAssignment    = boiResourceAssisgnments.next();

            // Type three nests each assignment under its activity.
            exportData.addIdWithParentTypeThree("ResourceAssignment", rscAssignment.getObjectId(), rscAssignment.getActivityObjectId());

            // Calling equals on the constant accepts a null curve id without throwing and treats
            // it as no match.
            if (uniformResourceCurveId.equals(rscAssignment.getResourceCurveObjectId()))
                exportData.addResourceAssignmentId(rscAssignment.getObjectId());

            objectTracker.track("CostAccount", rscAssignment.getCostAccountObjectId());
            objectTracker.track("Resource", rscAssignment.getResourceObjectId());
            objectTracker.track("Role", rscAssignment.getRoleObjectId());
            // Curve ids are tracked for all assignments, including those matched above, so
            // exportResourceCurves writes every curve referenced.
            objectTracker.track("ResourceCurve", rscAssignment.getResourceCurveObjectId());

            // The calendar is tracked only when CalendarObjectId is in the exported field set.
            if (hsAssignmnetFields.contains("CalendarObjectId"))
                objectTracker.track("Calendar", rscAssignment.getCalendarObjectId());
        }

        // Period actuals are collected only from here, so they require ResourceAssignment to be
        // included as well.
        exportResourceAssignmentPeriodActuals(project, exportData, objectTracker);

        return;
    }

    /**
     * export BO hierarchy for Activity notes. Here we load some additional Notebook
     * objects.
     *
     * @param    project
     * @param    exportData
     * @param    objectTracker
     * @throws     BusinessObjectException
     * @throws     NetworkException
     * @throws     ServerException
     */
    private void exportActivityNotes(Project project, BOExportData exportData, ObjectTracker objectTracker) throws BusinessObjectException, NetworkException, ServerException
    {
        ExportParams    lpActivityNotes   = findTrackerEntry("ActivityNote");

        if (lpActivityNotes.included == false)
            return;

        ActivityNoteExporter    noteExporter    = new ActivityNoteExporter(session, formatter);

        Set<String>        hsActivityNoteFields    = noteExporter.selectFields(lpActivityNotes.fields, noteExporter.getSupportedFields(), ActivityNote.getDefaultXMLExportFields(), false, false);

        exportData.registerClassFields("ActivityNote", hsActivityNoteFields.toArray(new String[hsActivityNoteFields.size()]));

        BOIterator<ActivityNote>    boiActivityNote    = project.loadAllActivityNotes(null, null, null);

        while (boiActivityNote.hasNext())
        {
            ActivityNote    activityNote    = boiActivityNote.next();

            // Type three nests each note under its activity; the topic is tracked for
            // exportNotebookTopics.
            exportData.addIdWithParentTypeThree("ActivityNote", activityNote.getObjectId(), activityNote.getActivityObjectId());

            objectTracker.track("NotebookTopic", activityNote.getNotebookTopicObjectId());
        }

        return;
    }

    /**
     * export BO hierarchy for activity period actuals. We load the needed Financial
     * Period at the same time.
     *
     * @param    project
     * @param    exportData
     * @param    objectTracker
     * @throws     BusinessObjectException
     * @throws     NetworkException
     * @throws     ServerException
     */
    private void exportActivityPeriodActuals(Project project, BOExportData exportData, ObjectTracker objectTracker) throws BusinessObjectException, NetworkException, ServerException
    {
        ExportParams    lpActivityPeriodActual    = findTrackerEntry("ActivityPeriodActual");

        if (lpActivityPeriodActual.included == false)
            return;

        ActivityPeriodActualExporter    periodActualExporter    = new ActivityPeriodActualExporter(session, formatter);

        Set<String>        hsActivityActualFields    = periodActualExporter.selectFields(lpActivityPeriodActual.fields, periodActualExporter.getSupportedFields(), ActivityPeriodActual.getDefaultXMLExportFields(), false, false);

        exportData.registerClassFields("ActivityPeriodActual", hsActivityActualFields.toArray(new String[hsActivityActualFields.size()]));

        BOIterator<ActivityPeriodActual>    boiActivityActual    = project.loadAllActivityPeriodActuals(null, null, null);

        while (boiActivityActual.hasNext())
        {
            ActivityPeriodActual    activityActual    = boiActivityActual.next();

            // Type three nests each actual under its activity; its financial period is tracked for
            // exportFinancialPeriods.
            exportData.addIdWithParentTypeThree("ActivityPeriodActual", activityActual.getObjectId(), activityActual.getActivityObjectId());

            objectTracker.track("FinancialPeriod", activityActual.getFinancialPeriodObjectId());
        }

        return;
    }

    /**
     * export Activity step
     *
     * @param    project
     * @param    exportData
     * @param    objectTracker
     * @throws     BusinessObjectException
     * @throws     NetworkException
     * @throws     ServerException
     */
    private void exportActivitySteps(Project project, BOExportData exportData, ObjectTracker objectTracker) throws BusinessObjectException, NetworkException, ServerException
    {
        ExportParams    lpActivitySteps    = findTrackerEntry("ActivityStep");

        if (lpActivitySteps.included == false)
            return;

        ActivityStepExporter    stepExporter        = new ActivityStepExporter(session, formatter);
        Set<String>     hsStepFields    = stepExporter.selectFields(lpActivitySteps.fields, stepExporter.getSupportedFields(), ActivityStep.getDefaultXMLExportFields(), false, true);

        exportData.registerClassFields("ActivityStep", hsStepFields.toArray(new String[hsStepFields.size()]));

        BOIterator<ActivityStep>        boiStep            = project.loadAllActivitySteps(null, null, null);

        while (boiStep.hasNext())
        {
            ActivityStep    step            = boiStep.next();
            // Steps are nested under their activity and track no related ids.
            exportData.addIdWithParentTypeThree("ActivityStep", step.getObjectId(), step.getActivityObjectId());
        }

        return;
    }

    /**
     * export BO hierarchy for resource assignment period actuals. Here we load the
     * relating Financial Period at the same time.
     *
     * @param    project
     * @param    exportData
     * @param    objectTracker
     * @throws     BusinessObjectException
     * @throws     NetworkException
     * @throws     ServerException
     */
    private void exportResourceAssignmentPeriodActuals(Project project, BOExportData exportData, ObjectTracker objectTracker) throws BusinessObjectException, NetworkException, ServerException
    {
        ExportParams    lpRscAssignmentPeriodActual    = findTrackerEntry("ResourceAssignmentPeriodActual");

        if (lpRscAssignmentPeriodActual.included == false)
            return;

        ResourceAssignmentPeriodActualExporter    periodActualExporter    = new ResourceAssignmentPeriodActualExporter(session, formatter);

        Set<String>        hsRscAssignmentActualFields    = periodActualExporter.selectFields(lpRscAssignmentPeriodActual.fields, periodActualExporter.getSupportedFields(), ResourceAssignmentPeriodActual.getDefaultXMLExportFields(), false, false);

        exportData.registerClassFields("ResourceAssignmentPeriodActual", hsRscAssignmentActualFields.toArray(new String[hsRscAssignmentActualFields.size()]));

        BOIterator<ResourceAssignmentPeriodActual>    boiRscAssignmentActual    = project.loadAllResourceAssignmentPeriodActuals(null, null, null);

        while (boiRscAssignmentActual.hasNext())
        {
            ResourceAssignmentPeriodActual    rscAssignmentActual    = boiRscAssignmentActual.next();

            // Type four nests each actual under its resource assignment; its financial period is
            // tracked as well.
            exportData.addIdWithParentTypeFour("ResourceAssignmentPeriodActual", rscAssignmentActual.getObjectId(), rscAssignmentActual.getResourceAssignmentObjectId());

            objectTracker.track("FinancialPeriod", rscAssignmentActual.getFinancialPeriodObjectId());
        }

        return;
    }

    /**
     * export EPS. Here we also load the related OBS.
     *
     * @param    objectTracker
     * @throws     InvalidFieldException
     * @throws     BusinessObjectException
     * @throws     ServerException
     * @throws     NetworkException
     */
    private void exportEPS(ObjectTracker objectTracker) throws InvalidFieldException, BusinessObjectException, ServerException, NetworkException
    {
        // Writes the EPS branch above the exported project at depth 1 and tracks the OBS of every
        // level.
        ExportParams    lpEps    = findTrackerEntry("EPS");

        if (lpEps.included == false)
            return;

        EPS            eps            = null;

        // The tracker must hold at least one EPS id for anything to be written.
        ObjectId[]    oaEpsIds    = objectTracker.getObjectIds("EPS");

        if (oaEpsIds == null || oaEpsIds.length <= 0)
            return;

        EpsExporter    epsExpoter    = new EpsExporter(session, formatter);

        Set<String>    hsEpsFields    = epsExpoter.selectFields(lpEps.fields, epsExpoter.getSupportedFields(), EPS.getDefaultXMLExportFields(), false, true);

        String[]    saEpsFields    = (String[])hsEpsFields.toArray(new String[hsEpsFields.size()]);

        // only the first EPS and its ancestors are exported
        eps = EPS.load(session, saEpsFields, oaEpsIds[0]);

        BOHierarchyMap    boMap    = new BOHierarchyMap("EPS");

        // Walks ParentObjectId upward with one load per level until an EPS has a null parent. For
        // a project three levels deep this is three loads, each level added to the map, so the map
        // ends up holding the whole branch. Each level's OBS is tracked for exportOBS, which runs
        // later.
        while (eps != null)
        {
            boMap.addKey(eps.getObjectId(), eps.getParentObjectId(), eps);

            objectTracker.track("OBS", eps.getOBSObjectId());

            ObjectId    parentId    = eps.getParentObjectId();

            if (parentId != null)
                eps    = EPS.load(session, saEpsFields, parentId);
            else
                eps    = null;
        }

        // Written at depth 1 as global data. There is no missing-parent loop here because the walk
        // itself loaded every ancestor.
        epsExpoter.exportMap(out, boMap, 1, hsEpsFields, null);

        // track the udf types used by the EPS
        ObjectId[]    oaIds    = epsExpoter.getUdfTypeObjectIds();

        // UDF types seen while writing the EPS levels are tracked for exportUDFTypes.
        for(int i=0; i < oaIds.length; i++)
            objectTracker.track("UDFType", oaIds[i]);
    }

    /**
     * export cost account hierarchy
     *
     * @param    objectTracker
     * @throws    BusinessObjectException
     * @throws    NetworkException
     * @throws    ServerException
     */
    private void exportCostAccounts(ObjectTracker objectTracker) throws BusinessObjectException, NetworkException, ServerException
    {
        ExportParams    lpCostAccounts        = findTrackerEntry("CostAccount");

        if(lpCostAccounts.included == false)
            return;

        // CostAccount ids were tracked from activity expenses and resource assignments.
        ObjectId[]        oaCostAccountIds    = objectTracker.getObjectIds("CostAccount");

        if ( oaCostAccountIds == null || oaCostAccountIds.length <= 0)
            return;

        CostAccountExporter        accountExport        = new CostAccountExporter(session, formatter);

        Set<String>                hsAccountFields        = accountExport.selectFields(lpCostAccounts.fields, accountExport.getSupportedFields(), CostAccount.getDefaultXMLExportFields(), false, false);

        String[]                saAccountFields        = (String[])hsAccountFields.toArray(new String[hsAccountFields.size()]);

        // Accounts are keyed by ObjectId with ParentObjectId as parent, so ancestors can be added
        // and the result written as a tree.
        BOHierarchyMap    map = new BOHierarchyMap("CostAccount");

        BOIterator<CostAccount>    accounts = CostAccount.load(session, saAccountFields, oaCostAccountIds);

        while (accounts.hasNext())
        {
            CostAccount    account = accounts.next();

            map.addKey(account.getObjectId(), account.getParentObjectId(), account);
        }

        // load missing parent if they exist
        int            iCount        = 0;
        ObjectId[]    oaIds        = map.getMissingParents();

        // Untracked ancestor accounts are fetched for up to 30 rounds, until the map reports no
        // missing parents.
        while (oaIds != null && oaIds.length > 0 && iCount < 30)
        {
            accounts = CostAccount.load(session, saAccountFields, oaIds);

            while (accounts.hasNext())
            {
                CostAccount    account    = accounts.next();

                map.addKey(account.getObjectId(), account.getParentObjectId(), account);
            }

            oaIds    = map.getMissingParents();
            iCount++;
        }

        // The whole tree, ancestors included, is written at depth 1.
        accountExport.exportMap(out, map, 1, hsAccountFields, null);
    }

    /**
     * export funding source hierarchy
     *
     * @param    objectTracker
     * @throws     BusinessObjectException
     * @throws     NetworkException
     * @throws     ServerException
     */
    private void exportFundingSources(ObjectTracker objectTracker) throws BusinessObjectException, NetworkException, ServerException
    {
        ExportParams    lpFundingSources    = findTrackerEntry("FundingSource");

        if(lpFundingSources.included == false)
            return;

        // FundingSource ids were tracked from project fundings.
        ObjectId[]            oaSourceIds            = objectTracker.getObjectIds("FundingSource");

        if ( oaSourceIds == null || oaSourceIds.length <= 0)
            return;

        FundingSourceExporter        sourceExport        = new FundingSourceExporter(session, formatter);

        Set<String>                hsSourceFields        = sourceExport.selectFields(lpFundingSources.fields, sourceExport.getSupportedFields(), FundingSource.getDefaultXMLExportFields(), false, false);

        String[]                saSourceFields            = (String[])hsSourceFields.toArray(new String[hsSourceFields.size()]);

        BOHierarchyMap    map                    = new BOHierarchyMap("FundingSource");

        BOIterator<FundingSource>    itFundingSources    = FundingSource.load(session, saSourceFields, oaSourceIds);

        while (itFundingSources.hasNext())
        {
            FundingSource    fundingSource    = itFundingSources.next();

            map.addKey(fundingSource.getObjectId(), fundingSource.getParentObjectId(), fundingSource);
        }

        // load missing parent if they exist
        int    iCount    = 0;

        ObjectId[]    oaIds    = map.getMissingParents();

        // Ancestor funding sources are added in up to 30 rounds so the hierarchy is complete.
        while (oaIds != null && oaIds.length > 0 && iCount < 30)
        {
            itFundingSources    = FundingSource.load(session, saSourceFields, oaIds);

            while (itFundingSources.hasNext())
            {
                FundingSource    funderSource    = itFundingSources.next();

                map.addKey(funderSource.getObjectId(), funderSource.getParentObjectId(), funderSource);
            }

            oaIds    = map.getMissingParents();
            iCount++;
        }

        sourceExport.exportMap(out, map, 1, hsSourceFields, null);
    }

    /**
     * export OBS hierarchy
     *
     * @param    objectTracker
     * @throws     BusinessObjectException
     * @throws     NetworkException
     * @throws     ServerException
     */
    private void exportOBS(ObjectTracker objectTracker) throws BusinessObjectException, NetworkException, ServerException
    {
        ExportParams    lpOBSs    = findTrackerEntry("OBS");

        if(lpOBSs.included == false)
            return;

        // OBS ids were tracked from issues, risks, WBS elements, thresholds and EPS levels.
        ObjectId[]        oaOBSIds    = objectTracker.getObjectIds("OBS");

        if ( oaOBSIds == null || oaOBSIds.length <= 0)
            return;

        OBSExporter    obsExport    = new OBSExporter(session, formatter);

        Set<String>    hsOBSFields    = obsExport.selectFields(lpOBSs.fields, obsExport.getSupportedFields(), OBS.getDefaultXMLExportFields(), false, false);

        String[]    saOBSFields    = (String[])hsOBSFields.toArray(new String[hsOBSFields.size()]);

        BOHierarchyMap    map               = new BOHierarchyMap("OBS");

        BOIterator<OBS>    itOBS    = OBS.load(session, saOBSFields, oaOBSIds);

        while (itOBS.hasNext())
        {
            OBS    obs    = itOBS.next();

            map.addKey(obs.getObjectId(), obs.getParentObjectId(), obs);
        }

        // load missing parent if they exist
        int    iCount    = 0;

        ObjectId[]    oaIds    = map.getMissingParents();

        // Ancestor OBS nodes are added in up to 30 rounds so the hierarchy is complete.
        while (oaIds != null && oaIds.length > 0 && iCount < 30)
        {
            itOBS    = OBS.load(session, saOBSFields, oaIds);

            while (itOBS.hasNext())
            {
                OBS        obs            = itOBS.next();

                map.addKey(obs.getObjectId(), obs.getParentObjectId(), obs);
            }

            oaIds    = map.getMissingParents();

            iCount++;
        }

        obsExport.exportMap(out, map, 1, hsOBSFields, null);
    }

    /**
     * export global resources
     *
     * @param    objectTracker
     * @throws     BusinessObjectException
     * @throws     ServerException
     * @throws     NetworkException
     */
    private void exportResources(ObjectTracker objectTracker) throws BusinessObjectException, ServerException, NetworkException
    {
        // Writes the tracked resources and their ancestors at depth 1, with their UDF values, code
        // assignments and rates, and tracks the global objects they reference.
        ExportParams    lpResources    = findTrackerEntry("Resource");

        if (lpResources.included == false)
            return;

        // The tracked resource ids include those from issues, risks, project resources, estimates,
        // activities, assignments, documents and risks' owners, gathered before the Project tag
        // was closed.
        ObjectId[]                oaResourceIds    = objectTracker.getObjectIds("Resource");

        if (oaResourceIds == null || oaResourceIds.length <= 0)
            return;

        // Reads the UDFValue entry stored by exportProject; when it is included, the resource UDF
        // values are loaded in one query before the resources.
        ExportParams                lpUDFValue            = objectTracker.getParams("UDFValue");
        Map<ObjectId, List<UDFValue>>    hmUDFAssignments    = null;

        if (lpUDFValue != null && lpUDFValue.included)
        {
            String        inClause            = null;
            String        udfClause            = null;
            Map<UDFSubjectArea, Map<ObjectId, List<UDFValue>>>    hmUDFSubjectAssignments    = null;

            /* Retrieve the UDF assignments. */

            try
            {
                // getKeyORClause builds a clause matching ForeignObjectId against all tracked
                // resource ids.
                inClause = SQLStatementUtil.getKeyORClause("ForeignObjectId", oaResourceIds);
            }
            catch(MultipartObjectIdException memo)
            {
                // the clause stays null
            }

            // The subject-area test keeps only RESOURCE UDF values. The returned map is still
            // keyed by area, so the RESOURCE slice is extracted next.
            udfClause = "UDFTypeSubjectArea = '" + UDFSubjectArea.RESOURCE.getValue() + "' and " + inClause;

            hmUDFSubjectAssignments    = loadUDFValues(udfClause);
            // Null when no resource has a UDF value, so ResourceExporter can receive a null map.
            hmUDFAssignments        = hmUDFSubjectAssignments.get(UDFSubjectArea.RESOURCE);
        }

        Map<ObjectId, List<ResourceCodeAssignment>>    hmCodeAssignments        = null;

        // Resource code assignments are preloaded for all tracked resources when the tracker holds
        // an included entry, and grouped by resource id.
        ExportParams lpResourceCodeAsgn = objectTracker.getParams("ResourceCodeAssignment");

        if(lpResourceCodeAsgn != null)
        {
            if (lpResourceCodeAsgn.included)
            {
                  /* Load the ResourceCodeAssignment here to get rid of extra round-trip. */

                hmCodeAssignments = loadResourceCodeAssignments(oaResourceIds);
            }
        }

        // The exporter gets both preloaded maps, so it can write UDF values and code assignments
        // without per-resource queries.
        ResourceExporter        resourceExporter    = new ResourceExporter(session, formatter, hmUDFAssignments, hmCodeAssignments);

        Set<String>                hsResourceFields    = resourceExporter.selectFields(lpResources.fields, resourceExporter.getSupportedFields(), Resource.getDefaultXMLExportFields(), true, true);

        String[]                saResourceFields    = (String[])hsResourceFields.toArray(new String[hsResourceFields.size()]);

        // Resources are keyed by ObjectId with ParentObjectId as parent, so untracked ancestors
        // can be added and written as a tree.
        BOHierarchyMap                boMap        = new BOHierarchyMap("Resource");

        // load resources
        BOIterator<Resource>        boiResource = Resource.load(session, saResourceFields, oaResourceIds);

        // Tracks each resource's primary role, shift, currency and unit of measure. The calendar
        // is tracked under ResourceCalendar rather than Calendar, and only when CalendarObjectId
        // is selected, which keeps it apart from the ids exportProjectCalendars classified.
        while (boiResource.hasNext())
        {
            Resource    resource = boiResource.next();

            // Resources are added to the map under their own ObjectId.
            boMap.addKey(resource.getObjectId(), resource.getParentObjectId(), resource);

            // save related ids
            if (hsResourceFields.contains("CalendarObjectId"))
                objectTracker.track("ResourceCalendar", resource.getCalendarObjectId());

            objectTracker.track("Role", resource.getPrimaryRoleObjectId());
            objectTracker.track("Shift", resource.getShiftObjectId());
            objectTracker.track("Currency", resource.getCurrencyObjectId());
            objectTracker.track("UnitOfMeasure", resource.getUnitOfMeasureObjectId());
        }

        // load missing parent if they exist
        int    iCount    = 0;

        // Ancestor resources are loaded for up to 30 rounds, and their related ids are tracked
        // exactly as for the tracked resources.
        ObjectId[]    oaIds    = boMap.getMissingParents();

        // Each round repeats the tracking, so ancestors' roles, shifts, currencies, units and
        // calendars also reach the global exports.
        while (oaIds != null && oaIds.length > 0 && iCount < 30)
        {
            boiResource    = Resource.load(session, saResourceFields, oaIds);

            while (boiResource.hasNext())
            {
                Resource    resource    = boiResource.next();

                boMap.addKey(resource.getObjectId(), resource.getParentObjectId(), resource);

                // save related ids
                if (hsResourceFields.contains("CalendarObjectId"))
                    objectTracker.track("ResourceCalendar", resource.getCalendarObjectId());

                objectTracker.track("Role", resource.getPrimaryRoleObjectId());
                objectTracker.track("Shift", resource.getShiftObjectId());
                objectTracker.track("Currency", resource.getCurrencyObjectId());
                objectTracker.track("UnitOfMeasure", resource.getUnitOfMeasureObjectId());
            }

            oaIds    = boMap.getMissingParents();

            iCount++;
        }

        // Written at depth 1, ancestors included.
        resourceExporter.exportMap(out, boMap, 1, hsResourceFields, null);

        /*
         * Track the Resource Code Ids and the UDFType Ids used by the resources.
         */
        CodeTracker.trackCodes(objectTracker, resourceExporter.getCodeObjectMap(), "ResourceCode");

        // Read after exportMap, so the UDF types of the written resources are tracked for
        // exportUDFTypes.
        ObjectId[]        oaIds2    = resourceExporter.getUdfTypeObjectIds();

        for(int i=0; i < oaIds2.length; i++)
            objectTracker.track("UDFType", oaIds2[i]);

        // Rates are written only when ResourceRate is included, after the resource tree.
        ExportParams    lpResourceRate    = findTrackerEntry("ResourceRate");

        if (lpResourceRate.included == false)
            return;

        // Rates are loaded for every key in the map, ancestors included, not just the originally
        // tracked resources.
        oaResourceIds        = boMap.getAllKeys();

        if (oaResourceIds == null || oaResourceIds.length <= 0)
            return;

        ResourceRateExporter        rateExport        = new ResourceRateExporter(session, formatter);
        Set<String>                    hsRateFields    = rateExport.selectFields(lpResourceRate.fields, rateExport.getSupportedFields(), ResourceRate.getDefaultXMLExportFields(), false, false);
        String[]                    saRateFields    = (String[])hsRateFields.toArray(new String[hsRateFields.size()]);
        BOIterator<ResourceRate>    boiResourceRate    = null;
        // Rates are loaded through the enterprise load manager with a clause per batch.
        EnterpriseLoadManager        elm                = session.getEnterpriseLoadManager();

        // Load the resource rates in batches of at most 512 resources.
        List<ObjectId>    loIds    = Arrays.asList(oaResourceIds);
        // Example: with 1300 keys the loop loads 512 at offset 0, 512 at offset 512 and 276 at
        // offset 1024, then iRscCount reaches 0. subList's end index offset plus amount never
        // passes the list size.
        int    iRscCount    = loIds.size();
        int    iOffset        = 0;
        int    iMaxCap        = 512;

        while (iRscCount > 0)
        {
            int    iAmount    = (iRscCount > iMaxCap) ? iMaxCap : iRscCount;

            // Each batch gets its own ResourceObjectId clause and is written at once at depth 1,
            // so rates appear grouped by batch.
            boiResourceRate    = elm.loadResourceRates(saRateFields, SQLStatementUtil.getKeyORClause("ResourceObjectId", loIds.subList(iOffset, iOffset+iAmount)), null);

            rateExport.exportAll(out, boiResourceRate, 1, hsRateFields, null);

            iRscCount -= iAmount;
            iOffset += iAmount;
        }

        return;
    }

    /**
     * export global shifts
     *
     * @param    objectTracker
     * @throws     BusinessObjectException
     * @throws     NetworkException
     * @throws     ServerException
     */
    private void exportShifts(ObjectTracker objectTracker) throws BusinessObjectException, NetworkException, ServerException
    {
        ExportParams    lpShift    = findTrackerEntry("Shift");

        if (lpShift.included == false)
            return;

        // Shift ids were tracked from resources and their ancestors.
        ObjectId[]        oaShiftIds        = objectTracker.getObjectIds("Shift");

        if (oaShiftIds == null || oaShiftIds.length <= 0)
            return;

        ShiftExporter    shiftExporter    = new ShiftExporter(session, formatter);

        Set<String>    hsShiftFields    = shiftExporter.selectFields(lpShift.fields, shiftExporter.getSupportedFields(), Shift.getDefaultXMLExportFields(), false, false);

        String[]    saShiftFields    = (String[])hsShiftFields.toArray(new String[hsShiftFields.size()]);

        BOIterator<Shift>    boiShift    = Shift.load(session, saShiftFields, oaShiftIds);

        shiftExporter.exportAll(out, boiShift, 1, hsShiftFields, null);

        return;
    }

    /**
     * export roles and related role limits and role rates
     *
     * @param    objectTracker
     * @throws     BusinessObjectException
     * @throws     NetworkException
     * @throws     ServerException
     */
    private void exportRoles(ObjectTracker objectTracker) throws BusinessObjectException, NetworkException, ServerException
    {
        ExportParams    lpRole        = findTrackerEntry("Role");

        if (lpRole.included == false)
            return;

        // Role ids come from project resources, resource assignments, resource-role rows and
        // resources' primary roles.
        ObjectId[]        oaRoleIds    = objectTracker.getObjectIds("Role");

        if (oaRoleIds == null || oaRoleIds.length <= 0)
            return;

        // Export roles
        RoleExporter    roleExporter    = new RoleExporter(session, formatter);

        Set<String>    hsRoleFields    = roleExporter.selectFields(lpRole.fields, roleExporter.getSupportedFields(), Role.getDefaultXMLExportFields(), false, false);

        String[]    saRoleFields    = (String[])hsRoleFields.toArray(new String[hsRoleFields.size()]);

        // Roles are keyed by ObjectId with ParentObjectId as parent, so untracked ancestors can be
        // added and written as a tree.
        BOHierarchyMap    boMap    = new BOHierarchyMap("Role");

        BOIterator<Role>    boiRole    = Role.load(session, saRoleFields, oaRoleIds);        

        while (boiRole.hasNext())
        {
            Role    role    = boiRole.next();
            boMap.addKey(role.getObjectId(), role.getParentObjectId(), role);
        }

        // load missing parent if they exist
        int    iCount    = 0;

        ObjectId[]    oaIds    = boMap.getMissingParents();

        // Ancestor roles are added in up to 30 rounds.
        while (oaIds != null && oaIds.length > 0 && iCount < 30)
        {
            boiRole    = Role.load(session, saRoleFields, oaIds);

            while (boiRole.hasNext())
            {
                Role    role    = boiRole.next();

                boMap.addKey(role.getObjectId(), role.getParentObjectId(), role);
            }

            oaIds    = boMap.getMissingParents();

            iCount++;
        }

        // The role tree is written before the limits and rates that refer to it.
        roleExporter.exportMap(out, boMap, 1, hsRoleFields, null);

        // Export role related role rates and role limits
        ExportParams        lpRoleRate            = findTrackerEntry("RoleRate");
        // Both entries are looked up even if the role tree was the only thing requested; each gate
        // below is read from its own entry.
        ExportParams        lpRoleLimit            = findTrackerEntry("RoleLimit");
        BOIterator<?>        generic                = null;
        String                inClause            = null;
        EnterpriseLoadManager    elm                    = session.getEnterpriseLoadManager();

        // One clause over all role keys, ancestors included, serves both the limit and the rate
        // loads; it is built only when at least one of them is included.
        if (lpRoleRate.included || lpRoleLimit.included)
        {
            try
            {
                inClause = SQLStatementUtil.getKeyORClause("RoleObjectId", boMap.getAllKeys());
            }
            catch(MultipartObjectIdException memo)
            {
                // the clause stays null
            }
        }

        // Load role limits
        if (lpRoleLimit.included)
        {
            // Role limits are written before role rates, both at depth 1.
            RoleLimitExporter    limitExporter    = new RoleLimitExporter(session, formatter);

            Set<String>            hsLimitFields    = limitExporter.selectFields(lpRoleLimit.fields, limitExporter.getSupportedFields(), RoleLimit.getDefaultXMLExportFields(), false, false);

            generic                = elm.loadRoleLimits((String[])hsLimitFields.toArray(new String[hsLimitFields.size()]), inClause, null);

            limitExporter.exportAll(out, generic, 1, hsLimitFields, null);
        }

        // Load role rates
        if (lpRoleRate.included)
        {
            RoleRateExporter    rateExporter    = new RoleRateExporter(session, formatter);

            Set<String>            hsRateFields    = rateExporter.selectFields(lpRoleRate.fields, rateExporter.getSupportedFields(), RoleRate.getDefaultXMLExportFields(), false, false);

            // Uses the same clause as the limits, so rates cover the same roles.
            generic                = elm.loadRoleRates((String[])hsRateFields.toArray(new String[hsRateFields.size()]), inClause, null);

            rateExporter.exportAll(out, generic, 1, hsRateFields, null);
        }

        return;
    }

    /**
     * export currencies
     *
     * @param    objectTracker
     * @throws     BusinessObjectException
     * @throws     NetworkException
     * @throws     ServerException
     */
    private void exportCurrencies(ObjectTracker objectTracker) throws BusinessObjectException, NetworkException, ServerException
    {
        ExportParams    lpCurrency    = findTrackerEntry("Currency");

        if (lpCurrency.included == false)
            return;

        // Currency ids were tracked from resources and their ancestors.
        ObjectId[]        oaCurrencyIds    = objectTracker.getObjectIds("Currency");

        if (oaCurrencyIds == null || oaCurrencyIds.length <= 0)
            return;

        // Export currencies
        CurrencyExporter    currencyExporter    = new CurrencyExporter(session, formatter);

        Set<String>        hsCurrencyFields    = currencyExporter.selectFields(lpCurrency.fields, currencyExporter.getSupportedFields(), Currency.getDefaultXMLExportFields(), false, false);

        String[]            saCurrencyFields    = (String[])hsCurrencyFields.toArray(new String[hsCurrencyFields.size()]);

        BOIterator<Currency>    boiCurrency        = Currency.load(session, saCurrencyFields, oaCurrencyIds);

        currencyExporter.exportAll(out, boiCurrency, 1, hsCurrencyFields, null);

        return;
    }

    /**
     * export expense categories
     *
     * @param    objectTracker
     * @throws     BusinessObjectException
     * @throws     NetworkException
     * @throws     ServerException
     */
    private void exportExpenseCategories(ObjectTracker objectTracker) throws BusinessObjectException, NetworkException, ServerException
    {
        ExportParams    lpExpenseCategory    = findTrackerEntry("ExpenseCategory");

        if (lpExpenseCategory.included == false)
            return;

        // ExpenseCategory ids were tracked from activity expenses.
        ObjectId[]        oaExpenseCategoryIds        = objectTracker.getObjectIds("ExpenseCategory");

        if (oaExpenseCategoryIds == null || oaExpenseCategoryIds.length <= 0)
            return;

        // Export expenseCategories
        ExpenseCategoryExporter    expenseCategoryExporter        = new ExpenseCategoryExporter(session, formatter);

        Set<String>        hsExpenseCategoryFields    = expenseCategoryExporter.selectFields(lpExpenseCategory.fields, expenseCategoryExporter.getSupportedFields(), ExpenseCategory.getDefaultXMLExportFields(), false, false);

        String[]            saExpenseCategoryFields        = (String[])hsExpenseCategoryFields.toArray(new String[hsExpenseCategoryFields.size()]);

        BOIterator<ExpenseCategory>    boiExpenseCategory        = ExpenseCategory.load(session, saExpenseCategoryFields, oaExpenseCategoryIds);

        expenseCategoryExporter.exportAll(out, boiExpenseCategory, 1, hsExpenseCategoryFields, null);

        return;
    }

    /**
     * export financial periods
     *
     * @param    objectTracker
     * @throws     BusinessObjectException
     * @throws     NetworkException
     * @throws     ServerException
     */
    private void exportFinancialPeriods(ObjectTracker objectTracker) throws BusinessObjectException, NetworkException, ServerException
    {
        ExportParams    lpFinancialPeriod    = findTrackerEntry("FinancialPeriod");

        if (lpFinancialPeriod.included == false)
            return;

        // Financial period ids were tracked from project resource quantities and from activity and
        // resource assignment period actuals.
        ObjectId[]        oaFinancialPeriodIds        = objectTracker.getObjectIds("FinancialPeriod");

        if (oaFinancialPeriodIds == null || oaFinancialPeriodIds.length <= 0)
            return;

        // Export financial periods
        FinancialPeriodExporter        financialPeriodExporter    = new FinancialPeriodExporter(session, formatter);

        Set<String>                hsFinancialPeriodFields    = financialPeriodExporter.selectFields(lpFinancialPeriod.fields, financialPeriodExporter.getSupportedFields(), FinancialPeriod.getDefaultXMLExportFields(), false, false);

        String[]                saFinancialPeriodFields    = (String[])hsFinancialPeriodFields.toArray(new String[hsFinancialPeriodFields.size()]);

        BOIterator<FinancialPeriod>    fpIterator    = FinancialPeriod.load(session, saFinancialPeriodFields, oaFinancialPeriodIds);

        financialPeriodExporter.exportAll(out, fpIterator, 1, hsFinancialPeriodFields, null);

        return;
    }

    /**
     * export global notebook topics
     *
     * @param    objectTracker
     * @throws     BusinessObjectException
     * @throws     NetworkException
     * @throws     ServerException
     */
    private void exportNotebookTopics(ObjectTracker objectTracker) throws BusinessObjectException, NetworkException, ServerException
    {
        ExportParams    lpNotebookTopic    = findTrackerEntry("NotebookTopic");

        if (lpNotebookTopic.included == false)
            return;

        // Notebook topic ids were tracked from project notes and activity notes.
        ObjectId[]        oaNotebookTopicIds        = objectTracker.getObjectIds("NotebookTopic");

        if (oaNotebookTopicIds == null || oaNotebookTopicIds.length <= 0)
            return;

        // Export notebook topics
        NotebookTopicExporter    notebookTopicExporter    = new NotebookTopicExporter(session, formatter);

        Set<String>        hsNotebookTopicFields    = notebookTopicExporter.selectFields(lpNotebookTopic.fields, notebookTopicExporter.getSupportedFields(), NotebookTopic.getDefaultXMLExportFields(), false, false);

        String[]            saNotebookTopicFields    = (String[])hsNotebookTopicFields.toArray(new String[hsNotebookTopicFields.size()]);

        BOIterator<NotebookTopic>    boiNotebookTopic    = NotebookTopic.load(session, saNotebookTopicFields, oaNotebookTopicIds);

        notebookTopicExporter.exportAll(out, boiNotebookTopic, 1, hsNotebookTopicFields, null);

        return;
    }

    /**
     * export risk types
     *
     * @param    objectTracker
     * @throws     BusinessObjectException
     * @throws     NetworkException
     * @throws     ServerException
     */
    private void exportRiskTypes(ObjectTracker objectTracker) throws BusinessObjectException, NetworkException, ServerException
    {
        ExportParams    lpRiskType    = findTrackerEntry("RiskType");

        if (lpRiskType.included == false)
            return;

        // RiskType ids were tracked from project risks.
        ObjectId[]        oaRiskTypeIds        = objectTracker.getObjectIds("RiskType");

        if (oaRiskTypeIds == null || oaRiskTypeIds.length <= 0)
            return;

        // Export risk types
        RiskTypeExporter    riskTypeExporter    = new RiskTypeExporter(session, formatter);

        Set<String>        hsRiskTypeFields    = riskTypeExporter.selectFields(lpRiskType.fields, riskTypeExporter.getSupportedFields(), RiskType.getDefaultXMLExportFields(), false, false);

        String[]        saRiskTypeFields    = (String[])hsRiskTypeFields.toArray(new String[hsRiskTypeFields.size()]);

        BOIterator<RiskType>    boiRiskType    = RiskType.load(session, saRiskTypeFields, oaRiskTypeIds);

        riskTypeExporter.exportAll(out, boiRiskType, 1, hsRiskTypeFields, null);

        return;
    }

    /**
     * from resource calendar ids, identify global and resource calendar ids and export
     * the collected global and resource calendars
     *
     * @param    objectTracker
     * @param    globalCalendarIdsSet
     * @param    resourceCalendarIdsSet
     * @throws     BusinessObjectException
     * @throws     NetworkException
     * @throws     ServerException
     */
    private void exportResourceCalendars(ObjectTracker objectTracker, Set<ObjectId> globalCalendarIdsSet, Set<ObjectId> resourceCalendarIdsSet) throws BusinessObjectException, NetworkException, ServerException
    {
        // Reads the Calendar entry stored by exportProject; a null or excluded entry means no
        // global or resource calendars are written.
        ExportParams     lpCalendars          = objectTracker.getParams("Calendar");

        if (lpCalendars == null || lpCalendars.included == false)
            return;

        // The ResourceCalendar ids were tracked by exportResources, which has already run; they
        // are loaded with ObjectId and Type only to classify them.
        ObjectId[]            oaCalendarIds    = objectTracker.getObjectIds("ResourceCalendar");

        if ( oaCalendarIds != null && oaCalendarIds.length > 0)
        {
            BOIterator<Calendar>    boiCalendarIds    = Calendar.load(session, new String [] {"ObjectId", "Type"}, oaCalendarIds);

            // identify the global calendar ids
            while (boiCalendarIds.hasNext())
            {
                Calendar    calendar    = boiCalendarIds.next();

                // GLOBAL calendars go to the global set; any other type goes to the resource set,
                // and its base calendar, if any, goes to the global set. Example: a resource
                // calendar R based on global calendar G adds R to one set and G to the other.
                if (calendar.getType().equals(CalendarType.GLOBAL))
                    globalCalendarIdsSet.add(calendar.getObjectId());
                else
                {
                    resourceCalendarIdsSet.add(calendar.getObjectId());

                    ObjectId baseCalendarId = calendar.getBaseCalendarObjectId();

                    if (baseCalendarId != null)
                        globalCalendarIdsSet.add(baseCalendarId);
                }
            }
        }

        // Both sets already hold unique ids, so a global calendar referenced by both the project
        // calendars and the resource calendars is loaded and written once.
        ObjectId[]    gcaIds    = (ObjectId[]) new ArrayList<ObjectId>(globalCalendarIdsSet).toArray(new ObjectId[globalCalendarIdsSet.size()]);

        // export global calendars
        if (gcaIds != null && gcaIds.length > 0)
        {
            CalendarExporter    globalCalendarExporter    = new CalendarExporter(session, formatter);
            Set<String>            hsGlobalCalFields        = globalCalendarExporter.selectFields(lpCalendars.fields, globalCalendarExporter.getSupportedFields(), Calendar.getDefaultXMLExportFields(), false, false);
            String[]            saGlobalCalFields        = (String[])hsGlobalCalFields.toArray(new String[hsGlobalCalFields.size()]);
            BOIterator<Calendar> itGlobalCal            = Calendar.load(session, saGlobalCalFields, gcaIds);

            // Global calendars are written before resource calendars, both at depth 1, each with
            // its own selection from the Calendar entry.
            globalCalendarExporter.exportAll(out, itGlobalCal, 1, hsGlobalCalFields, null);
        }

        // The same array variable is reused for the resource calendar ids.
        gcaIds    = (ObjectId[]) new ArrayList<ObjectId>(resourceCalendarIdsSet).toArray(new ObjectId[resourceCalendarIdsSet.size()]);

        if (gcaIds.length > 0)
        {
            CalendarExporter    resourceCalendarExporter    = new CalendarExporter(session, formatter);

            Set<String>            hsResourceCalFields            = resourceCalendarExporter.selectFields(lpCalendars.fields, resourceCalendarExporter.getSupportedFields(), Calendar.getDefaultXMLExportFields(), false, false);

            String[]            saResourceCalFields            = (String[])hsResourceCalFields.toArray(new String[hsResourceCalFields.size()]);

            BOIterator<Calendar>    itResourceCal                = Calendar.load(session, saResourceCalFields, gcaIds);

            // Resource calendars are written at depth 1 after the global calendars.
            resourceCalendarExporter.exportAll(out, itResourceCal, 1, hsResourceCalFields, null);
        }

        return;
    }

    /**
     * export resource curves
     *
     * @param    objectTracker
     * @throws     BusinessObjectException
     * @throws     NetworkException
     * @throws     ServerException
     */
    private void exportResourceCurves(ObjectTracker objectTracker) throws BusinessObjectException, NetworkException, ServerException
    {
        ExportParams    lpResourceCurves        = findTrackerEntry("ResourceCurve");

        if (lpResourceCurves.included == false)
            return;

        // ResourceCurve ids were tracked from resource assignments.
        ObjectId[]        oaResourceCurveIds        = objectTracker.getObjectIds("ResourceCurve");

        if (oaResourceCurveIds == null || oaResourceCurveIds.length <= 0)
            return;

        // Export resource curves
        ResourceCurveExporter    resourceCurveExporter    = new ResourceCurveExporter(session, formatter);

        Set<String>            hsResourceCurveFields    = resourceCurveExporter.selectFields(lpResourceCurves.fields, resourceCurveExporter.getSupportedFields(), ResourceCurve.getDefaultXMLExportFields(), false, false);

        String[]            saResourceCurveFields    = (String[])hsResourceCurveFields.toArray(new String[hsResourceCurveFields.size()]);

        BOIterator<ResourceCurve> itResourceCurve    = ResourceCurve.load(session, saResourceCurveFields, oaResourceCurveIds);

        resourceCurveExporter.exportAll(out, itResourceCurve, 1, hsResourceCurveFields, null);

        return;
    }

    /**
     * export document categories
     *
     * @param    objectTracker
     * @throws     BusinessObjectException
     * @throws     NetworkException
     * @throws     ServerException
     */
    private void exportDocumentCategories(ObjectTracker objectTracker) throws BusinessObjectException, NetworkException, ServerException
    {
        ExportParams    lpDocumentCategory    = findTrackerEntry("DocumentCategory");

        if (lpDocumentCategory.included == false)
            return;

        // DocumentCategory ids were tracked from the documents written inside the Project element
        // and their ancestors.
        ObjectId[]        oaDocCategoryIds    = objectTracker.getObjectIds("DocumentCategory");

        if (oaDocCategoryIds == null || oaDocCategoryIds.length <= 0)
            return;

        // Export document categories
        DocumentCategoryExporter    docCategoryExporter    = new DocumentCategoryExporter(session, formatter);

        Set<String>            hsDocCategoryFields    = docCategoryExporter.selectFields(lpDocumentCategory.fields, docCategoryExporter.getSupportedFields(), DocumentCategory.getDefaultXMLExportFields(), false, false);

        String[]            saDocCategoryFields    = (String[])hsDocCategoryFields.toArray(new String[hsDocCategoryFields.size()]);

        BOIterator<DocumentCategory>    docCategoryIterator = DocumentCategory.load(session, saDocCategoryFields, oaDocCategoryIds);

        docCategoryExporter.exportAll(out, docCategoryIterator, 1, hsDocCategoryFields, null);

        return;
    }

    /**
     * export document status codes
     *
     * @param    objectTracker
     * @throws     BusinessObjectException
     * @throws     NetworkException
     * @throws     ServerException
     */
    private void exportDocumentStatusCodes(ObjectTracker objectTracker) throws BusinessObjectException, NetworkException, ServerException
    {
        ExportParams    lpDocumentStatusCode    = findTrackerEntry("DocumentStatusCode");

        if (lpDocumentStatusCode.included == false)
            return;

        // DocumentStatusCode ids were tracked from the documents written inside the Project
        // element and their ancestors.
        ObjectId[]        oaDocStatusCodeIds        = objectTracker.getObjectIds("DocumentStatusCode");

        if (oaDocStatusCodeIds == null || oaDocStatusCodeIds.length <= 0)
            return;

        // Export document status codes
        DocumentStatusCodeExporter    docStatusCodeExporter    = new DocumentStatusCodeExporter(session, formatter);

        Set<String>        hsDocStatusCodeFields    = docStatusCodeExporter.selectFields(lpDocumentStatusCode.fields, docStatusCodeExporter.getSupportedFields(), DocumentStatusCode.getDefaultXMLExportFields(), false, false);

        String[]            saDocStatusCodeFields    = (String[])hsDocStatusCodeFields.toArray(new String[hsDocStatusCodeFields.size()]);

        BOIterator<DocumentStatusCode>    docStatusCodeIterator    = DocumentStatusCode.load(session, saDocStatusCodeFields, oaDocStatusCodeIds);

        docStatusCodeExporter.exportAll(out, docStatusCodeIterator, 1, hsDocStatusCodeFields, null);

        return;
    }

    /**
     * export project codes
     *
     * @param    objectTracker
     * @param    hmProjectCodeIds
     * @throws     BusinessObjectException
     * @throws     NetworkException
     * @throws     ServerException
     */
    private void exportProjectCodes(ObjectTracker objectTracker, Map<ObjectId, Set<ObjectId>> hmProjectCodeIds) throws BusinessObjectException, NetworkException, ServerException
    {
        // Gated by the ProjectCodeType entry; the ProjectCode entry below only decides whether
        // codes are written inside each type.
        ExportParams     lpProjectCodes          = objectTracker.getParams("ProjectCodeType");

        if (lpProjectCodes == null || lpProjectCodes.included == false)
            return;

        // track the project code ids
        CodeTracker.trackCodes(objectTracker, hmProjectCodeIds, "ProjectCode");

        // The categories under which project codes were tracked are loaded as ProjectCodeType ids
        // below, so they are code type ids.
        Set<ObjectId>        hsProjectCodeIds    = objectTracker.getCategories("ProjectCode");

        ObjectId[]        oaProjectCodeIds    = (ObjectId[])hsProjectCodeIds.toArray(new ObjectId[hsProjectCodeIds.size()]);

        // exit if we have no project codes to export
        if (oaProjectCodeIds == null || oaProjectCodeIds.length == 0)
            return;

        ProjectCodeTypeExporter        typeExporter        = new ProjectCodeTypeExporter(session, formatter);

        Set<String>        hsTypeFields        = typeExporter.selectFields(lpProjectCodes.fields, typeExporter.getSupportedFields(), ProjectCodeType.getDefaultXMLExportFields(), false, false);

        String[]        saTypeFields        = (String[])hsTypeFields.toArray(new String[hsTypeFields.size()]);

        // check for project codes
        ProjectCodeExporter    codeExporter        = null;
        Set<String>            hsCodeFields        = null;
        String[]            saCodeFields        = null;

        // A missing or excluded ProjectCode entry leaves the code exporter null, and every type is
        // then written with an empty body.
        ExportParams lpProjectCode = objectTracker.getParams("ProjectCode");

        if (lpProjectCode != null && lpProjectCode.included)
        {
            codeExporter = new ProjectCodeExporter(session, formatter);

            hsCodeFields = codeExporter.selectFields(lpProjectCode.fields, codeExporter.getSupportedFields(), ProjectCode.getDefaultXMLExportFields(), false, false);

            saCodeFields = (String[])hsCodeFields.toArray(new String[hsCodeFields.size()]);
        }

        // Types are loaded by the tracked category ids; each is opened at depth 1.
        BOIterator<ProjectCodeType>    boiTypes            = ProjectCodeType.load(session, saTypeFields, oaProjectCodeIds);

        while (boiTypes.hasNext())
        {
            ProjectCodeType    type        = boiTypes.next();

            // The type tag is written before the code check. A type with no tracked codes is
            // closed before the continue.
            typeExporter.exportObjectTag(out, 1, type, hsTypeFields, null, false);

            if (lpProjectCode != null && lpProjectCode.included)
            {
                // getCategoryIds returns the code ids tracked under this type's id.
                Set<ObjectId>                hsCodeIds        = objectTracker.getCategoryIds("ProjectCode", type.getObjectId());

                if (hsCodeIds == null || hsCodeIds.size() == 0)
                {
                    typeExporter.writeCloseTag(out, 1, "ProjectCodeType");
                    continue;
                }

                // Codes form a tree keyed by ObjectId with ParentObjectId as parent.
                BOHierarchyMap    boMap    = new BOHierarchyMap("ProjectCode");

                BOIterator<ProjectCode>    boiCodes    = ProjectCode.load(session, saCodeFields, (ObjectId[])hsCodeIds.toArray(new ObjectId[hsCodeIds.size()]));

                while (boiCodes.hasNext())
                {
                    ProjectCode    code    = boiCodes.next();

                    boMap.addKey(code.getObjectId(), code.getParentObjectId(), code);
                }

                // load missing parent if they exist
                int    iCount    = 0;

                ObjectId[]    oaIds    = boMap.getMissingParents();

                // Ancestor codes that were not tracked are loaded for up to 20 rounds.
                while (oaIds != null && oaIds.length > 0 && iCount < 20)
                {
                    boiCodes    = ProjectCode.load(session, saCodeFields, oaIds);

                    while (boiCodes.hasNext())
                    {
                        ProjectCode    code    = boiCodes.next();

                        boMap.addKey(code.getObjectId(), code.getParentObjectId(), code);
                    }

                    oaIds    = boMap.getMissingParents();
                    iCount++;
                }

                // Codes are written at depth 2, inside the type opened at depth 1.
                codeExporter.exportMap(out, boMap, 2, hsCodeFields, null);
            }

            typeExporter.writeCloseTag(out, 1, "ProjectCodeType");
        }

        return;
    }

    /**
     * export activity code types and codes that are not of project scope
     *
     * @param    objectTracker
     * @throws     BusinessObjectException
     * @throws     NetworkException
     * @throws     ServerException
     */
    private void exportActivityCodeTypesWithCodes(ObjectTracker objectTracker) throws BusinessObjectException, NetworkException, ServerException
    {
        // Gated by the ActivityCodeType entry; ActivityCode only decides whether codes are written
        // inside each type.
        ExportParams     lpActivityCodeTypes         = objectTracker.getParams("ActivityCodeType");

        if (lpActivityCodeTypes == null || lpActivityCodeTypes.included == false)
            return;

        // The category keys of tracked activity codes are the type ids loaded below;
        // project-scoped types among them are skipped in the loop.
        Set<ObjectId>        hsActivityCodeIds        = objectTracker.getCategories("ActivityCode");
        ObjectId[]            oaActivityCodeIds        = null;

        oaActivityCodeIds    = (ObjectId[])hsActivityCodeIds.toArray(new ObjectId[hsActivityCodeIds.size()]);

        if (oaActivityCodeIds == null || oaActivityCodeIds.length == 0)
            return;

        ActivityCodeTypeExporter    typeExporter    = new ActivityCodeTypeExporter(session, formatter);

        Set<String>    hsTypeFields    = typeExporter.selectFields(lpActivityCodeTypes.fields, typeExporter.getSupportedFields(), ActivityCodeType.getDefaultXMLExportFields(), false, false);

        String[]    saTypeFields    = (String[])hsTypeFields.toArray(new String[hsTypeFields.size()]);

        // check for activity codes
        ActivityCodeExporter    codeExporter    = null;
        Set<String>                codeFields        = null;
        String[]                codeColumns        = null;

        ExportParams lpActivityCode = objectTracker.getParams("ActivityCode");

        if (lpActivityCode != null && lpActivityCode.included)
        {
            codeExporter = new ActivityCodeExporter(session, formatter);

            codeFields = codeExporter.selectFields(lpActivityCode.fields, codeExporter.getSupportedFields(), ActivityCode.getDefaultXMLExportFields(), false, false);

            codeColumns = (String[])codeFields.toArray(new String[codeFields.size()]);
        }

        // Types are loaded by the tracked category ids.
        BOIterator<ActivityCodeType>    boiTypes    = ActivityCodeType.load(session, saTypeFields, oaActivityCodeIds);

        while (boiTypes.hasNext())
        {
            ActivityCodeType    type    = boiTypes.next();
            // Project-scoped types were written inside the Project element by
            // exportActivityCodeTypes, so they are left out here.
            if (type.getScope().equals(ActivityCodeTypeScope.PROJECT)) continue; //skip the activity code type of which scope is project

            // Unlike exportActivityCodeTypes, a type here is opened before the code check, so a
            // type with no tracked codes is still written, with an empty body.
            typeExporter.exportObjectTag(out, 1, type, hsTypeFields, null, false);

            if (lpActivityCode != null && lpActivityCode.included)
            {
                // getCategoryIds returns the code ids tracked under this type's id.
                Set<ObjectId>                hsCodeIds        = objectTracker.getCategoryIds("ActivityCode", type.getObjectId());

                if (hsCodeIds == null || hsCodeIds.size() == 0)
                {
                    typeExporter.writeCloseTag(out, 1, "ActivityCodeType");
                    continue;
                }

                BOHierarchyMap    boMap    = new BOHierarchyMap("ActivityCode");

                BOIterator<ActivityCode>    boiCodes    = ActivityCode.load(session, codeColumns, (ObjectId[])hsCodeIds.toArray(new ObjectId[hsCodeIds.size()]));

                while (boiCodes.hasNext())
                {
                    ActivityCode    code    = boiCodes.next();

                    boMap.addKey(code.getObjectId(), code.getParentObjectId(), code);
                }

                // load missing parent if they exist
                int    iCount    = 0;

                ObjectId[]    oaIds    = boMap.getMissingParents();

                // Ancestor codes are loaded for up to 20 rounds, then written as a tree.
                while (oaIds != null && oaIds.length > 0 && iCount < 20)
                {
                    boiCodes    = ActivityCode.load(session, codeColumns, oaIds);

                    while (boiCodes.hasNext())
                    {
                        ActivityCode    code    = boiCodes.next();

                        boMap.addKey(code.getObjectId(), code.getParentObjectId(), code);
                    }

                    oaIds    = boMap.getMissingParents();
                    iCount++;
                }

                // Codes are written at depth 2, inside the type opened at depth 1.
                codeExporter.exportMap(out, boMap, 2, codeFields, null);
            }

            typeExporter.writeCloseTag(out, 1, "ActivityCodeType");
        }

        return;
    }

    /**
     * export resource codes
     *
     * @param    objectTracker
     * @throws     BusinessObjectException
     * @throws     NetworkException
     * @throws     ServerException
     */
    private void exportResourceCodes(ObjectTracker objectTracker) throws BusinessObjectException, NetworkException, ServerException
    {
        // Gated by the ResourceCodeType entry; ResourceCode only decides whether codes are written
        // inside each type.
        ExportParams     lpResourceCodes         = objectTracker.getParams("ResourceCodeType");

        if (lpResourceCodes == null || lpResourceCodes.included == false)
            return;

        // load resource code ids
        Set<ObjectId>        hsResourceCodeIds        = objectTracker.getCategories("ResourceCode");

        // Resource codes are tracked through CodeTracker in exportResources, so this method must
        // run after it.
        ObjectId[]        oaResourceCodeIds    = (ObjectId[])hsResourceCodeIds.toArray(new ObjectId[hsResourceCodeIds.size()]);

        // exit if we have no resource codes to export
        if (oaResourceCodeIds == null || oaResourceCodeIds.length == 0)
            return;

        // ResourceCodeTypeExporter is imported from the objects package, while the code exporter
        // comes from objects2.
        ResourceCodeTypeExporter    typeExporter    = new ResourceCodeTypeExporter(session, formatter);

        Set<String>    hsTypeFields    = typeExporter.selectFields(lpResourceCodes.fields, typeExporter.getSupportedFields(), ResourceCodeType.getDefaultXMLExportFields(), false, false);

        String[]    saTypeFields    = (String[])hsTypeFields.toArray(new String[hsTypeFields.size()]);

        // check for resource codes
        ResourceCodeExporter    codeExporter    = null;
        Set<String>                codeFields        = null;
        String[]                codeColumns        = null;

        ExportParams lpResourceCode = objectTracker.getParams("ResourceCode");

        if (lpResourceCode != null && lpResourceCode.included)
        {
            codeExporter = new ResourceCodeExporter(session, formatter);

            codeFields = codeExporter.selectFields(lpResourceCode.fields, codeExporter.getSupportedFields(), ResourceCode.getDefaultXMLExportFields(), false, false);

            codeColumns = (String[])codeFields.toArray(new String[codeFields.size()]);
        }

        // Types are loaded by the tracked category ids and each is opened at depth 1 before the
        // code check.
        BOIterator<ResourceCodeType>    boiTypes    = ResourceCodeType.load(session, saTypeFields, oaResourceCodeIds);

        while (boiTypes.hasNext())
        {
            ResourceCodeType    type    = boiTypes.next();

            typeExporter.exportObjectTag(out, 1, type, hsTypeFields, null, false);

            if (lpResourceCode != null && lpResourceCode.included)
            {
                // getCategoryIds returns the code ids tracked under this type's id; with none, the
                // type is closed empty.
                Set<ObjectId>                hsCodeIds        = objectTracker.getCategoryIds("ResourceCode", type.getObjectId());

                if (hsCodeIds == null || hsCodeIds.size() == 0)
                {
                    typeExporter.writeCloseTag(out, 1, "ResourceCodeType");
                    continue;
                }

                BOHierarchyMap    boMap    = new BOHierarchyMap("ResourceCode");

                BOIterator<ResourceCode>    boiCodes    = ResourceCode.load(session, codeColumns, (ObjectId[])hsCodeIds.toArray(new ObjectId[hsCodeIds.size()]));

                while (boiCodes.hasNext())
                {
                    ResourceCode    code    = boiCodes.next();

                    boMap.addKey(code.getObjectId(), code.getParentObjectId(), code);
                }

                // load missing parent if they exist
                int    iCount    = 0;

                ObjectId[]    oaIds    = boMap.getMissingParents();

                // Ancestor codes are loaded for up to 20 rounds.
                while (oaIds != null && oaIds.length > 0 && iCount < 20)
                {
                    boiCodes    = ResourceCode.load(session, codeColumns, oaIds);

                    while (boiCodes.hasNext())
                    {
                        ResourceCode    code    = boiCodes.next();

                        boMap.addKey(code.getObjectId(), code.getParentObjectId(), code);
                    }

                    oaIds    = boMap.getMissingParents();
                    iCount++;
                }

                // Codes are written at depth 2 inside their type.
                codeExporter.exportMap(out, boMap, 2, codeFields, null);
            }

            typeExporter.writeCloseTag(out, 1, "ResourceCodeType");
        }

        return;
    }

    /**
     * export units of measure
     *
     * @param    objectTracker
     * @throws     BusinessObjectException
     * @throws     NetworkException
     * @throws     ServerException
     */
    private void exportUnitsOfMeasure(ObjectTracker objectTracker) throws BusinessObjectException, NetworkException, ServerException
    {
        ExportParams    lpUOM    = findTrackerEntry("UnitOfMeasure");

        if (lpUOM.included == false)
            return;

        // Unit of measure ids were tracked from resources and their ancestors.
        ObjectId[]        oaUomIds    = objectTracker.getObjectIds("UnitOfMeasure");

        if (oaUomIds == null || oaUomIds.length <= 0)
            return;

        UnitOfMeasureExporter    uomExporter                = new UnitOfMeasureExporter(session, formatter);

        Set<String>            hsUomFields                = uomExporter.selectFields(lpUOM.fields, uomExporter.getSupportedFields(), UnitOfMeasure.getDefaultXMLExportFields(), false, false);

        String[]            saUomFields                = (String[])hsUomFields.toArray(new String[hsUomFields.size()]);

        BOIterator<UnitOfMeasure>    boiUnitOfMeasure                = UnitOfMeasure.load(session, saUomFields, oaUomIds);

        uomExporter.exportAll(out, boiUnitOfMeasure, 1, hsUomFields, null);

        return;
    }

    /**
     * export threshold parameters
     *
     * @param    objectTracker
     * @throws     BusinessObjectException
     * @throws     NetworkException
     * @throws     ServerException
     */
    private void exportThresholdParameters(ObjectTracker objectTracker) throws BusinessObjectException, NetworkException, ServerException
    {
        ExportParams    lpThresholdParameter    = findTrackerEntry("ThresholdParameter");

        if (lpThresholdParameter.included == false)
            return;

        // ThresholdParameter ids were tracked from project issues and project thresholds.
        ObjectId[]        oaThresholdParameterIds    = objectTracker.getObjectIds("ThresholdParameter");

        if (oaThresholdParameterIds == null || oaThresholdParameterIds.length <= 0)
            return;

        // Export threshold parameters
        ThresholdParameterExporter   thresholdParameterExporter                = new ThresholdParameterExporter(session, formatter);

        Set<String>            hsThresholdParameterFields                = thresholdParameterExporter.selectFields(lpThresholdParameter.fields, thresholdParameterExporter.getSupportedFields(), ThresholdParameter.getDefaultXMLExportFields(), false, false);

        String[]            saThresholdParameterFields                = (String[])hsThresholdParameterFields.toArray(new String[hsThresholdParameterFields.size()]);

        BOIterator<ThresholdParameter>    boiThresholdParameters        = ThresholdParameter.load(session, saThresholdParameterFields, oaThresholdParameterIds);

        thresholdParameterExporter.exportAll(out, boiThresholdParameters, 1, hsThresholdParameterFields, null);

        return;
    }

    /**
     * export udf types
     *
     * @param    objectTracker
     * @throws     BusinessObjectException
     * @throws     NetworkException
     * @throws     ServerException
     */
    private void exportUDFTypes(ObjectTracker objectTracker) throws BusinessObjectException, NetworkException, ServerException
    {
        ExportParams    lpUDFType = findTrackerEntry("UDFType");

        if (lpUDFType.included == false)
            return;

        // UDFType ids were tracked from the Project element, documents, EPS levels and resources.
        ObjectId[]        oaUDFTypeIds    = objectTracker.getObjectIds("UDFType");

        if (oaUDFTypeIds == null || oaUDFTypeIds.length <= 0)
            return;

        UDFCodeExporter    udfCodeExport    = null;
        // UDFCode is looked up directly with findTrackerEntry, not through the tracker.
        ExportParams    lpUDFCode        = findTrackerEntry("UDFCode");

        if (lpUDFCode.included)
        {
            // Here the bare exporter name is the XMLExporter field, since no local shadows it in
            // this method. loadUdfCodes loads the codes for the UDFCode selection before any type
            // is written.
            udfCodeExport    = new UDFCodeExporter(exporter, formatter, null, objectTracker);
            udfCodeExport.loadUdfCodes(lpUDFCode);
        }

        // Export udf types
        UDFTypeExporter        udfTypeExporter    = new UDFTypeExporter(session, formatter);

        Set<String>            hsUdfFields        = udfTypeExporter.selectFields(lpUDFType.fields, udfTypeExporter.getSupportedFields(), UDFType.getDefaultXMLExportFields(), false, false);

        String[]            saUdfFields        = (String[])hsUdfFields.toArray(new String[hsUdfFields.size()]);

        BOIterator<UDFType>    boiUdfType        = UDFType.load(session, saUdfFields, oaUDFTypeIds);

        // The UDFCodeExporter, or null when UDFCode is excluded, goes in the final slot that held
        // ProjectChildExporter for the Project element, so each UDF type can be written with its
        // codes.
        udfTypeExporter.exportAll(out, boiUdfType, 1, hsUdfFields, udfCodeExport);

        return;
    }

    /**
     * export WBS categories
     *
     * @param    objectTracker
     * @throws     BusinessObjectException
     * @throws     NetworkException
     * @throws     ServerException
     */
    private void exportWBSCategories(ObjectTracker objectTracker) throws BusinessObjectException, NetworkException, ServerException
    {
        ExportParams    lpWBSCategory       = findTrackerEntry("WBSCategory");

        if (lpWBSCategory.included == false)
            return;

        // WBSCategory ids were tracked from WBS elements.
        ObjectId[]        oaWBSCategoryIds                = objectTracker.getObjectIds("WBSCategory");

        if (oaWBSCategoryIds == null || oaWBSCategoryIds.length <= 0)
            return;

        // Export WBS categories
        WBSCategoryExporter        wbsCategoryExporter                = new WBSCategoryExporter(session, formatter);

        Set<String>                hsWBSCategoryFields                = wbsCategoryExporter.selectFields(lpWBSCategory.fields, wbsCategoryExporter.getSupportedFields(), WBSCategory.getDefaultXMLExportFields(), false, false);

        String[]                saWBSCategoryFields                = (String[])hsWBSCategoryFields.toArray(new String[hsWBSCategoryFields.size()]);

        BOIterator<WBSCategory>        boiWBSCategories    = WBSCategory.load(session, saWBSCategoryFields, oaWBSCategoryIds);

        wbsCategoryExporter.exportAll(out, boiWBSCategories, 1, hsWBSCategoryFields, null);

        return;
    }

    /**
     * export project resource categories
     *
     * @param    objectTracker
     * @throws     BusinessObjectException
     * @throws     NetworkException
     * @throws     ServerException
     */
    private void exportProjectResourceCategories(ObjectTracker objectTracker) throws BusinessObjectException, NetworkException, ServerException
    {
        ExportParams     lpProjectResourceCategory          = findTrackerEntry("ProjectResourceCategory");

        if (lpProjectResourceCategory.included == false)
            return;

        // ProjectResourceCategory ids were tracked from project resources.
        ObjectId[]        oaProjectResourceCategoryIds    = objectTracker.getObjectIds("ProjectResourceCategory");

        if (oaProjectResourceCategoryIds == null || oaProjectResourceCategoryIds.length <= 0)
            return;

        // Export resource categories
        ProjectResourceCategoryExporter        projectResourceCategoryExporter                = new ProjectResourceCategoryExporter(session, formatter);

        Set<String>                hsProjectResourceCategoryFields                = projectResourceCategoryExporter.selectFields(lpProjectResourceCategory.fields, projectResourceCategoryExporter.getSupportedFields(), ProjectResourceCategory.getDefaultXMLExportFields(), false, false);

        String[]                saProjectResourceCategoryFields                = (String[])hsProjectResourceCategoryFields.toArray(new String[hsProjectResourceCategoryFields.size()]);

        BOIterator<ProjectResourceCategory>        boiProjectResourceCategory    = ProjectResourceCategory.load(session, saProjectResourceCategoryFields, oaProjectResourceCategoryIds);

        projectResourceCategoryExporter.exportAll(out, boiProjectResourceCategory, 1, hsProjectResourceCategoryFields, null);

        return;
    }

    /**
     * Load the ProjectCodeAssignments of the given project.
     *
     * @param     oProjectId
     * @return     A map containing the ProjectCodeAssignment list per project.
     * @throws     BusinessObjectException
     * @throws     NetworkException
     * @throws     ServerException
     */
    private Map<ObjectId, List<ProjectCodeAssignment>> loadProjectCodeAssignments(ObjectId oProjectId) throws BusinessObjectException, NetworkException, ServerException
    {
        // Groups the project's code assignments by ProjectObjectId. With the filter on a single
        // project, the map holds at most one key, the project id, and an empty map means no
        // assignments.
        EnterpriseLoadManager            elm                            = session.getEnterpriseLoadManager();
        String                            saAssignmentFields[]        = {"ProjectCodeObjectId", "ProjectCodeTypeObjectId", "ProjectCodeValue"};
        Map<ObjectId, List<ProjectCodeAssignment>>    hmProjectCodeAssignments        = new HashMap<ObjectId, List<ProjectCodeAssignment>>();
        BOIterator<ProjectCodeAssignment>            itProjectCodeList            = null;
        ProjectCodeAssignment                        projectCodeAssign            = null;
        List<ProjectCodeAssignment>                    lProjectCodeAssignments        = null;
        ObjectId                                    oProjId                        = null;

        // The clause selects by project id, so one query serves the whole project.
        itProjectCodeList    = elm.loadProjectCodeAssignments(saAssignmentFields, "ProjectObjectId = " + oProjectId, null);

        while (itProjectCodeList.hasNext())
        {
            projectCodeAssign = itProjectCodeList.next();

            oProjId = projectCodeAssign.getProjectObjectId();
            // Get-then-put creates a list the first time a key is seen, so rows keep their load
            // order within each list.
            lProjectCodeAssignments = hmProjectCodeAssignments.get(oProjId);
            if (lProjectCodeAssignments == null)
            {
                lProjectCodeAssignments = new ArrayList<ProjectCodeAssignment>();
                hmProjectCodeAssignments.put(oProjId, lProjectCodeAssignments);
            }
            lProjectCodeAssignments.add(projectCodeAssign);
        }

        return(hmProjectCodeAssignments);
    }

    /**
     * Load the ActivityCodeAssignments of the activities of the given project.
     *
     * @param     oProjectId
     * @return     A map containing the ActivityCodeAssignment list per activity.
     * @throws     BusinessObjectException
     * @throws     NetworkException
     * @throws     ServerException
     */
    private Map<ObjectId, List<ActivityCodeAssignment>> loadActivityCodeAssignments(ObjectId oProjectId) throws BusinessObjectException, NetworkException, ServerException
    {
        // Groups the project's activity code assignments by ActivityObjectId. Example: two
        // assignments on activity 7 and one on activity 9 give {7: [a, b], 9: [c]}.
        EnterpriseLoadManager            elm                            = session.getEnterpriseLoadManager();
        String                            saAssignmentFields[]        = {"ActivityCodeObjectId", "ActivityCodeTypeObjectId", "ActivityCodeValue", "ActivityObjectId"};
        Map<ObjectId, List<ActivityCodeAssignment>>    hmActivityCodeAssignments    = new HashMap<ObjectId, List<ActivityCodeAssignment>>();
        BOIterator<ActivityCodeAssignment>            itActivityCodeList            = null;
        ActivityCodeAssignment                        actCodeAssign                = null;
        List<ActivityCodeAssignment>                lActCodeAssignments            = null;
        ObjectId                                    oActId                        = null;

        // One query for the whole project replaces a query per activity.
        itActivityCodeList    = elm.loadActivityCodeAssignments(saAssignmentFields, "ProjectObjectId = " + oProjectId, null);

        while (itActivityCodeList.hasNext())
        {
            actCodeAssign = itActivityCodeList.next();

            // Each row is appended to the list of its activity, created on first sight.
            oActId = actCodeAssign.getActivityObjectId();
            lActCodeAssignments = hmActivityCodeAssignments.get(oActId);
            if (lActCodeAssignments == null)
            {
                lActCodeAssignments = new ArrayList<ActivityCodeAssignment>();
                hmActivityCodeAssignments.put(oActId, lActCodeAssignments);
            }
            lActCodeAssignments.add(actCodeAssign);
        }

        return(hmActivityCodeAssignments);
    }

    /**
     * Load the ResourceCodeAssignments related to the resource objects given as args.
     *
     * @param     oaResourceIds
     * @return     A map containing the ResourceCodeAssignment list per resource.
     * @throws     BusinessObjectException
     * @throws     NetworkException
     * @throws     ServerException
     */
    private Map<ObjectId, List<ResourceCodeAssignment>> loadResourceCodeAssignments(ObjectId[] oaResourceIds) throws BusinessObjectException, NetworkException, ServerException
    {
        // Groups the code assignments of the given resources by ResourceObjectId. Example: two
        // assignments for resource 5 and one for resource 8 give {5: [a, b], 8: [c]}.
        EnterpriseLoadManager            elm                            = session.getEnterpriseLoadManager();
        String                            inClause                    = null;
        String                            saAssignmentFields[]        = {"ResourceCodeObjectId", "ResourceCodeTypeObjectId", "ResourceCodeValue", "ResourceObjectId"};
        Map<ObjectId, List<ResourceCodeAssignment>>    hmResourceCodeAssignments    = new HashMap<ObjectId, List<ResourceCodeAssignment>>();
        BOIterator<ResourceCodeAssignment>            itResourceCodeList            = null;
        ResourceCodeAssignment                        resourceCodeAssign            = null;
        List<ResourceCodeAssignment>                lResourceCodeAssignments    = null;
        ObjectId                                    oResId                        = null;

        try
        {
            // A single clause covers all given resource ids, so one query serves them all.
            inClause = SQLStatementUtil.getKeyORClause("ResourceObjectId", oaResourceIds);
        }
        catch(MultipartObjectIdException memo)
        {
            // the clause stays null
        }

        // The three code fields and ResourceObjectId are loaded, the last being the grouping key.
        itResourceCodeList    = elm.loadResourceCodeAssignments(saAssignmentFields, inClause, null);

        while (itResourceCodeList.hasNext())
        {
            resourceCodeAssign = itResourceCodeList.next();

            // Each row is appended to the list of its resource, created on first sight.
            oResId = resourceCodeAssign.getResourceObjectId();
            lResourceCodeAssignments = hmResourceCodeAssignments.get(oResId);
            if (lResourceCodeAssignments == null)
            {
                lResourceCodeAssignments = new ArrayList<ResourceCodeAssignment>();
                hmResourceCodeAssignments.put(oResId, lResourceCodeAssignments);
            }
            lResourceCodeAssignments.add(resourceCodeAssign);
        }

        return(hmResourceCodeAssignments);
    }

    /**
     * Load the UDFValue information related to the given where statement.
     * We store them into a Map.
     * Key - subject area of UDFType
     * Value - Map (key - foreign object id, value - UDF assignments)
     *
     * @param     udfClause
     * @return     Map - key - subject area, value - (key - object id, value - UDF assignment list)
     * @throws     BusinessObjectException
     * @throws     NetworkException
     * @throws     ServerException
     */
    private Map<UDFSubjectArea, Map <ObjectId, List<UDFValue>>> loadUDFValues(String udfClause) throws BusinessObjectException, NetworkException, ServerException
    {
        // Builds a two-level map: subject area, then foreign object id, then the list of values in
        // load order.
        EnterpriseLoadManager                    elm                    = session.getEnterpriseLoadManager();
        // The type, foreign id, subject area and data type are fetched together with every value
        // column (code, cost, double, dates, indicator, integer, text), so one load serves any UDF
        // data type.
        String[]    allFields    = new String[]
            {
                "UDFTypeObjectId",
                "ForeignObjectId",
                "UDFTypeSubjectArea",
                "UDFTypeDataType",
                "UDFCodeObjectId",
                "CodeValue",
                "Cost",
                "Double",
                "FinishDate",
                "Indicator",
                "Integer",
                "StartDate",
                "Text"
            };
        // Example: values for resource 5 (types A and B) and project 42 (type C) become {RESOURCE:
        // {5: [A, B]}, PROJECT: {42: [C]}}.
        Map<UDFSubjectArea, Map <ObjectId, List<UDFValue>>>    hmUDFAssignments    = new HashMap<UDFSubjectArea, Map <ObjectId, List<UDFValue>>>();

        // The caller's clause decides the scope: exportProject passes a project filter,
        // exportResources a subject-area and foreign-id filter.
        BOIterator<UDFValue>    boiUdf        = elm.loadUDFValues(allFields, udfClause, null);
        UDFValue                udfValue    = null;

        while (boiUdf.hasNext())
        {
            udfValue                = boiUdf.next();

            UDFSubjectArea    area    = udfValue.getUDFTypeSubjectArea();
            ObjectId        foreignId = udfValue.getForeignObjectId();

            // The inner map for an area is created the first time that area appears.
            Map<ObjectId, List<UDFValue>>    mSubjAreaUDFValues    = hmUDFAssignments.get(area);

            if (mSubjAreaUDFValues == null)
            {
                mSubjAreaUDFValues    = new HashMap<ObjectId, List<UDFValue>>();
                hmUDFAssignments.put(area, mSubjAreaUDFValues);
            }

            // The value list for a foreign id is created the first time that id appears within its
            // area.
            List<UDFValue> itAssignments    = mSubjAreaUDFValues.get(foreignId);

            if (itAssignments == null)
            {
                itAssignments    = new ArrayList<UDFValue>();
                mSubjAreaUDFValues.put(foreignId, itAssignments);
            }
            itAssignments.add(udfValue);
        }

        return(hmUDFAssignments);
    }

    // Get the parameter information for a class.
    private ExportParams findTrackerEntry(String className)
    {
        // Performs a fresh ExportParams.load on each call, using the XMLExporter field and the
        // listeners. Nothing is stored in an ObjectTracker, which is why exportProject passes the
        // UDFValue and Calendar entries to setParams. Callers read .included on the result without
        // a null check.
        return(ExportParams.load(exporter, listeners, className));
    }

    /**
     * A null stream raises IllegalArgumentException, which the catch below does not intercept
     * because it only handles UnsupportedEncodingException.
     */
    private PrintStream createPrintStream(OutputStream os)
    {
        PrintStream    ps            = null;
        PrintStream    newPs        = null;

        try {
            if (os == null)
                throw new IllegalArgumentException("Output stream parameter may not be null.");

            // Autoflush is off and the stream is buffered, so bytes reach os only when flushed,
            // which exportProject's finally block does.
            newPs    = new PrintStream(new BufferedOutputStream(os), false, encoding);
        }
        catch (UnsupportedEncodingException x) {
            // the stream stays null
        }
        finally {
            // ps is assigned only when the PrintStream was constructed.
            if (newPs != null)
                ps    = newPs;
        }
        return(ps);
    }

    /**
     * Writes the resource-role rows of the tracked resources one by one at depth 1 and tracks each
     * row's role, so exportRoles, which runs afterwards, also writes those roles. It uses the
     * resource ids tracked so far; ancestor resources that exportResources adds to its own map are
     * not included.
     */
    private void exportResourceRoles(ObjectTracker objectTracker) throws BusinessObjectException, ServerException, NetworkException
    {
        ExportParams    lpResourceRole = findTrackerEntry("ResourceRole");

        if (lpResourceRole.included == false)
            return;

        // With no tracked resources, nothing is written and no roles are tracked here.
        ObjectId[] oaResourceIds = objectTracker.getObjectIds("Resource");

        if (oaResourceIds == null || oaResourceIds.length <= 0)
            return;

        ResourceRoleExporter resourceRoleExporter = new ResourceRoleExporter(session, formatter);

        Set<String> hsResourceRoleFields = resourceRoleExporter.selectFields(lpResourceRole.fields, resourceRoleExporter.getSupportedFields(), ResourceRole.getDefaultXMLExportFields(), false, false);

        String[] saResourceRoleFields = (String[])hsResourceRoleFields.toArray(new String[hsResourceRoleFields.size()]);

        String inClause = null;

        try
        {
            // One clause covers all tracked resource ids, so the rows come from a single load.
            inClause = SQLStatementUtil.getKeyORClause("ResourceObjectId", oaResourceIds);
        }
        catch(MultipartObjectIdException memo)
        {
           // the clause stays null
        }

        BOIterator<ResourceRole> boiResourceRole = session.getEnterpriseLoadManager().loadResourceRoles(saResourceRoleFields, inClause, null);

        // The iterator is checked for null before use.
        if(boiResourceRole != null)
        {
            while (boiResourceRole.hasNext())
            {
                ResourceRole resourceRole = boiResourceRole.next();
                // The role is tracked before its row is written, so exportRoles finds it later.
                objectTracker.track("Role", resourceRole.getRoleObjectId());
                // Each row is written individually with exportObject rather than with exportAll,
                // because its role is tracked inside the same loop.
                resourceRoleExporter.exportObject(out, 1, resourceRole, hsResourceRoleFields, null);
            }
        }
    }
}
