/*
 * Builds the XML export of a single project from a Session. exportProject validates the project,
 * preloads its UDF values and code assignments into maps keyed by owner id, and lets the project's
 * child loaders fill a BOExportData with parent links before anything is printed. The Project
 * element and its nested records are then written, followed by enterprise-wide records at indent
 * level 1. Every table is gated by the ExportParams that getTableSpec reloads by name. The loaders
 * share one ObjectTracker and two calendar id sets, and the helpers read printStream,
 * projectObjectId and rootWbsObjectId, which exportProject sets before calling them.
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
import com.pelsavia.integration.client.xml.exporter.objects2.ExpenseCategoryExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ProjectCodeTypeExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.NotebookTopicExporter;
import com.pelsavia.integration.client.xml.exporter.objects.ShiftExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.FundingSourceExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.OBSExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ProjectNoteExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ProjectSpendingPlanExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ProjectIssueExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.WBSCategoryExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ProjectResourceQuantityExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ActivityNoteExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ActivityCodeExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.DocumentExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.UDFTypeExporter;
import com.pelsavia.integration.client.xml.exporter.objects.ProjectFundingExporter;
import com.pelsavia.integration.client.xml.exporter.objects.DocumentStatusCodeExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.DocumentCategoryExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ProjectCodeExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.RoleExporter;
import com.pelsavia.integration.client.xml.exporter.objects.ProjectBudgetChangeLogExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ProjectRiskExporter;
import com.pelsavia.integration.client.xml.exporter.objects.ResourceAssignmentPeriodActualExporter;
import com.pelsavia.integration.client.xml.exporter.objects.ActivityExporter;
import com.pelsavia.integration.client.xml.exporter.objects.RiskTypeExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.WBSMilestoneExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.RoleRateExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ResourceRateExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ProjectResourceExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ProjectResourceCategoryExporter;
import com.pelsavia.integration.client.xml.exporter.objects.ResourceCurveExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ProjectThresholdExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ProjectEstimateExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.WBSExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.UnitOfMeasureExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.CurrencyExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ActivityStepExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ResourceExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.CostAccountExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.RelationshipExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ResourceRoleExporter;
import com.pelsavia.integration.client.xml.exporter.objects.ResourceAssignmentExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ActivityExpenseExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ActivityPeriodActualExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.RoleLimitExporter;
import com.pelsavia.integration.client.xml.exporter.objects.ProjectExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.CalendarExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ProjectDocumentExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ResourceCodeTypeExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.EpsExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.FinancialPeriodExporter;
import com.pelsavia.integration.client.xml.exporter.objects2.ProjectRelationshipExporter;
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
 * Streams one project, and every enterprise object it references, as XML to a single PrintStream.
 * Most work happens in two passes: the write* methods called before the header only register child
 * records with a BOExportData and collect referenced ids into a ObjectTracker, and the
 * methods called after the Project end tag load and write those referenced objects. A method that
 * adds references must therefore run before the method that writes that object type.
 */
public class ProjectXMLExporter {
   /**
    * Fixed field list for the cross-project pass in writeRelationships. The same set is both the
    * list of fields loaded and the set of fields exported, so the Relationship table's own field
    * selection never applies to that pass. It covers project id, activity id, name and type on
    * both the predecessor and successor side.
    */
   private static final Set<String> RELATIONSHIP_FIELDS = new HashSet<String>();

   static {
      RELATIONSHIP_FIELDS.add("PredecessorProjectObjectId");
      RELATIONSHIP_FIELDS.add("PredecessorProjectId");
      RELATIONSHIP_FIELDS.add("PredecessorActivityObjectId");
      RELATIONSHIP_FIELDS.add("PredecessorActivityId");
      RELATIONSHIP_FIELDS.add("PredecessorActivityName");
      RELATIONSHIP_FIELDS.add("PredecessorActivityType");

      RELATIONSHIP_FIELDS.add("SuccessorProjectObjectId");
      RELATIONSHIP_FIELDS.add("SuccessorProjectId");
      RELATIONSHIP_FIELDS.add("SuccessorActivityObjectId");
      RELATIONSHIP_FIELDS.add("SuccessorActivityId");
      RELATIONSHIP_FIELDS.add("SuccessorActivityName");
      RELATIONSHIP_FIELDS.add("SuccessorActivityType");

   }

   /**
    * Resource curve id that writeResourceAssignments compares with each assignment's
    * ResourceCurveObjectId. Matching assignments are also registered through
    * addResourceAssignmentId. The curve id itself, this one included, is still tracked as a
    * ResourceCurve reference for every assignment.
    */
   private static final ObjectId DEFAULT_CURVE_OBJECT_ID = new ObjectId(9);

   /**
    * Used for every load. A null session is rejected when exportProject starts, not in the
    * constructor.
    */
   private Session session;
   /**
    * Passed with listeners to ExportParams.load, so it decides which tables and fields each
    * getTableSpec call yields. It is also handed to ProjectElementWriter and UdfTypeExporter.
    */
   private XMLExporter exporter;
   private List<XMLExporterListener> listeners;
   private String lineSeparator;
   private String spacing;
   /**
    * Charset name for createPrintStream, read once in the constructor.
    */
   private String encoding;
   /**
    * Created at the start of each exportProject call and used by every write method. Its buffering
    * is wrapped with autoflush off, so bytes reach the caller's stream when the buffer fills or
    * when exportProject flushes in its finally block.
    */
   private PrintStream printStream;
   /**
    * A single ExportContext built from spacing and lineSeparator and handed to every per-type
    * exporter, so all elements share one indentation and line-break style.
    */
   private ExportContext formatter;
   /**
    * Set from the loaded project after validation. The helpers use it as the parent id for records
    * attached directly to the project and inside their query filters.
    */
   private ObjectId projectObjectId;
   // Parent of the project's top-level WBS elements, or null if there are none
   private ObjectId rootWbsObjectId;

   /**
    * Reads the line separator, spacing and encoding once from XMLExporter's static getters and
    * builds the shared ExportContext from them. No argument is checked here. A null session is
    * only detected when exportProject runs.
    */
   public ProjectXMLExporter(Session session, XMLExporter exporter,
      List<XMLExporterListener> listeners) {
      this.session = session;
      this.exporter = exporter;
      this.lineSeparator = XMLExporter.getLineSeparator();
      this.spacing = XMLExporter.getSpacing();
      this.formatter = new ExportContext(spacing, lineSeparator);
      this.encoding = XMLExporter.getEncoding();
      this.listeners = listeners;
   }

   /**
    * Exports with no spread period type; the null is handed on to the BOExportData.
    */
   public void exportProject(OutputStream stream, ObjectId projectObjectId,
      String[] fieldNames) throws ServerException, NetworkException,
      BusinessObjectException, XMLExporterException {
      exportProject(stream, projectObjectId, fieldNames, null);
   }

   /**
    * Runs the whole export for one project. It writes the header, the Project element with
    * everything nested in it, then the enterprise objects that were referenced, then the root
    * close. fieldNames chooses only the Project fields, while every other table takes its fields
    * from its ExportParams. A missing, MSP-managed, summary-only or requested project raises
    * XMLExporterException before the header is written. periodType is passed only to the
    * BOExportData.
    */
   public void exportProject(OutputStream stream, ObjectId projectObjectId,
      String[] fieldNames, SpreadPeriodType periodType)
      throws ServerException, NetworkException, BusinessObjectException,
      XMLExporterException {

      // Checked first, before the caller's stream is wrapped, so a bad id leaves the output stream
      // untouched.
      if (projectObjectId == null) {
         throw new IllegalArgumentException(
            "Project ObjectId may not be null.");
      }

      // Failing here also happens before createPrintStream, so nothing is wrapped or written when
      // the session is missing.
      if (session == null) {
         throw new IllegalArgumentException(
            "Session may not be null.  Use"
               + " Session.getXMLExporter() to get a valid XMLExporter"
               + " reference.");
      }

      // Create one PrintStream to be used for the duration of this export.
      this.printStream = createPrintStream(stream);

      // Everything after the stream is created runs inside this try, so the finally block flushes
      // whatever was buffered even when a check or a load throws partway through.
      try {
         // Precollect references needed by export if they exist in the set

         ExportParams udfValueSpec = getTableSpec("UDFValue");
         // One tracker serves the whole export. It holds table params stored by name and every
         // referenced id that the loaders and writers collect. Each enterprise writer after the
         // Project element reads from it the ids of the type it writes.
         ObjectTracker references = new ObjectTracker();
         // Stored on the tracker because writeResources reads the UDFValue params back through
         // getParams instead of calling getTableSpec.
         references.setParams("UDFValue", udfValueSpec);

         Map projectRecords = null;
         Map<ObjectId, List<UDFValue>> projectUDFValues = null;

         // When UDF values are excluded, projectRecords and projectUDFValues both stay null and
         // are passed on as null to ProjectExporter and ProjectElementWriter.
         if (udfValueSpec.included) {
            StringBuilder whereClause = new StringBuilder(
               "ProjectObjectId = ");
            // The filter is the plain concatenation of the prefix and the id's string form. For
            // example, an id that prints as 42 gives ProjectObjectId = 42.
            whereClause.append(projectObjectId);
            projectRecords = loadUdfValues(whereClause.toString());
            // loadUdfValues groups rows by subject area first. Only the project-area inner map,
            // keyed by foreign object id, goes to ProjectExporter. The whole two-level map goes to
            // ProjectElementWriter as projectRecords.
            projectUDFValues = (Map<ObjectId, List<UDFValue>>) projectRecords
               .get(UDFSubjectArea.PROJECT);
         }

         // These three calls run before any getParams lookup for ProjectCodeAssignment,
         // ActivityCodeAssignment or the code type and code tables, which all read params from
         // references.
         ExportParams.loadCodeParams(exporter, listeners,
            "Activity", references);
         ExportParams.loadCodeParams(exporter, listeners,
            "Resource", references);
         ExportParams.loadCodeParams(exporter, listeners, "Project",
            references);

         Map projectRecords2 = null;
         Map<ObjectId, List<ProjectCodeAssignment>> projectCodeAssignments = null;
         ExportParams pCodeAssignTableSpec = references
            .getParams(ProjectCodeAssignment.class.getSimpleName());

         // getParams may yield null for a table with no stored params. Both null and not-included
         // skip the load and leave the map null for ProjectExporter.
         if (pCodeAssignTableSpec != null && pCodeAssignTableSpec.included) {
            projectRecords2 = loadProjectCodeAssignments(projectObjectId);
            // loadProjectCodeAssignments filters on this one project, so every row shares the same
            // project id and the map holds at most one list.
            projectCodeAssignments = (Map<ObjectId, List<ProjectCodeAssignment>>) projectRecords2;
         }

         // Load the project data needed to process the export.

         ProjectExporter projectExporter = new ProjectExporter(session,
            formatter, projectUDFValues, projectCodeAssignments);

         // Project fields are resolved from the caller's fieldNames rather than from a ExportParams,
         // using the project defaults.
         Set<String> projectFieldNames = projectExporter.selectFields(
            fieldNames, projectExporter.getSupportedFields(),
            Project.getDefaultXMLExportFields(), true, true);

         // These three fields are added whatever the caller asked for, because the checks below
         // read them. The same set is later passed to exportObjectTag, so they are part of the
         // field set the Project element is written with.
         projectFieldNames.add("MSProjectManagedFlag");
         projectFieldNames.add("ContainsSummaryDataOnly");

         // Status is needed to check if requested/new project
         projectFieldNames.add("Status");

         String[] projectFieldNamesArray = projectFieldNames
            .toArray(new String[projectFieldNames.size()]);

         Project project = Project.load(session, projectFieldNamesArray,
            projectObjectId);

         // Reported with the id in the message, before the header or any other output.
         if (project == null) {
            throw new XMLExporterException("Unable to load project with ID"
               + " of " + projectObjectId + ".");
         }

         // The three rejections below all happen before writeXmlHeader, so a refused project
         // produces no output at all.
         if (project.getMSProjectManagedFlag()) {
            throw new XMLExporterException("Cannot export MSP managed"
               + " project.");
         }

         if (project.getContainsSummaryDataOnly()) {
            throw new XMLExporterException("Cannot export project with"
               + " summary only data.");
         }

         // Requested project export not supported by this API
         if (project.getStatus().equals(ProjectStatus.REQUESTED)) {
            throw new XMLExporterException("Cannot export requested"
               + " project type.");
         }

         // Only ParentObjectId is loaded for the top-level WBS children. The first child's parent
         // becomes the root that every later loader compares a record's WBSObjectId against.
         BOIterator<WBS> projectWBSChildren = project.loadWBSChildren(
            new String[] { "ParentObjectId" }, null, null);

         if (projectWBSChildren.hasNext()) {
            // Remember the parent of the top-level WBS elements
            rootWbsObjectId = projectWBSChildren.next()
               .getParentObjectId();
         } else {
            // With no top-level WBS, every loader tests rootWbsObjectId == null first, so each
            // WBS-placed record is attached to the project instead of a WBS element.
            rootWbsObjectId = null;
         }

         // Taken from the loaded project rather than from the argument. The helpers read this
         // field, and writeWbs compares against the same id.
         this.projectObjectId = project.getObjectId();

         // Keep track of parent-child relationships.
         BOExportData tracker = new BOExportData(session,
            periodType);

         // Precollect the stuff
         writeProjectDocuments(project, tracker, references);
         // These calls, together with the one just above, only register records and track
         // references; none of them prints. They must finish before the header and the Project tag
         // because ProjectElementWriter receives the same tracker and references.
         // writeProjectResources also registers quantities, and writeWbs registers estimates,
         // fundings, notes, spending plans, thresholds, milestones, activities and the activity
         // children.
         writeProjectIssues(project, tracker, references);
         writeProjectRisks(project, tracker, references);
         writeBudgetChangeLogs(project, tracker, references);
         writeProjectResources(project, tracker, references);
         writeWbs(project, tracker, references);

         // The XML Header

         projectExporter.writeXmlHeader(printStream);

         // Assigned a few lines below. It is kept null when the ActivityCodeAssignment params are
         // missing or excluded.
         ExportParams activityCodeAssignmentTableSpec = null;

         // For full Project Export, ActivityCodeAssignments are nested within
         // Project.
         Map projectRecords3 = null;
         Map<ObjectId, List<ActivityCodeAssignment>> projectActivityCodeAssignments = null;
         activityCodeAssignmentTableSpec = references
            .getParams(ActivityCodeAssignment.class.getSimpleName());

         // Loaded only when activity code assignments are enabled; otherwise ProjectElementWriter
         // receives null. The map groups the project's assignments by activity id.
         if ((activityCodeAssignmentTableSpec != null)
            && activityCodeAssignmentTableSpec.included) {
            projectRecords3 = loadActivityCodeAssignments(projectObjectId);
            projectActivityCodeAssignments = (Map<ObjectId, List<ActivityCodeAssignment>>) projectRecords3;
         }

         // Carries the tracker, the references, the full UDF value map and the activity code
         // assignments into the nested Project output. Because it holds the same references
         // object, ids tracked while the Project element is written are visible to every writer
         // called afterwards.
         ProjectElementWriter projectWriter = new ProjectElementWriter(
            exporter, formatter, tracker, references, projectRecords,
            projectActivityCodeAssignments);

         // Writes the Project element at level 1 with the resolved project fields and lets
         // projectWriter produce the children. The Project close tag is written separately further
         // down. That is why the calendars, relationships, code types and documents written before
         // it land inside the Project element.
         projectExporter.exportObjectTag(printStream, 1, project,
            projectFieldNames, projectWriter, false);

         // Continue writing the remaining objects needed for the export
         Set<ObjectId> globalCalendars = new HashSet<ObjectId>();
         Set<ObjectId> otherCalendars = new HashSet<ObjectId>();

         // Stored on the tracker because writeCalendars and writeResourceCalendars both read the
         // Calendar params back with getParams.
         ExportParams calendarTableSpec = getTableSpec("Calendar");
         references.setParams("Calendar", calendarTableSpec);

         // When calendars are excluded the two sets stay empty, and writeResourceCalendars returns
         // at its own params check.
         if (calendarTableSpec.included) {
            writeCalendars(project, references, globalCalendars,
               otherCalendars);
         }

         // Still inside the Project element. It writes all of the project's relationships with the
         // Relationship table's selected fields.
         writeRelationshipList(project);

         writeActivityCodeTypes(project, references);

         writeDocuments(project, references);

         // Closes the Project element. Everything after this is written at indent level 1, except
         // writeRelationships, which passes level 2.
         projectExporter.writeCloseTag(printStream, 1, "Project");

         // The order below follows the reference chain. writeEps tracks OBS before writeObs, and
         // writeResourceRoles tracks Role before writeRoles. writeResources tracks Role, Shift,
         // Currency, UnitOfMeasure, ResourceCalendar and resource code ids before their writers
         // run. UDFType ids from documents, the EPS chain, resources and the project exporter are
         // all tracked before writeUdfTypes.
         writeEps(references);
         writeCostAccounts(references);
         writeFundingSources(references);
         writeObs(references);
         writeResourceRoles(references);
         writeResources(references);

         // Pick the UDFTypes that were added from multiple sources
         // and write them all.

         ObjectId[] udfTypeValues = projectExporter.getUdfTypeObjectIds();

         // The project exporter gathered these UDF type ids while the Project element was written.
         // Adding them here, ahead of writeUdfTypes, gets those types exported with the rest.
         for (int x = 0; x < udfTypeValues.length; x++) {
            references.track("UDFType", udfTypeValues[x]);
         }

         writeShifts(references);
         writeRoles(references);
         writeCurrencies(references);
         writeExpenseCategories(references);
         writeFinancialPeriods(references);
         writeNotebookTopics(references);
         writeRiskTypes(references);
         // Receives the calendar sets filled while the Project element was open. Global and other
         // calendars, including those reached only through resources, are then written once each
         // at level 1.
         writeResourceCalendars(references, globalCalendars,
            otherCalendars);
         writeResourceCurves(references);
         writeDocumentCategories(references);
         writeDocumentStatusCodes(references);
         // The project code map is read from projectExporter after the Project element has been
         // written. writeProjectCodes passes it to trackCodes before collecting project code
         // types.
         writeProjectCodes(references,
            projectExporter.getProjectCodeMap());
         writeActivityCodes(references);
         writeResourceCodes(references);
         writeUnitsOfMeasure(references);
         writeThresholdParameters(references);
         writeUdfTypes(references);
         writeWbsCategories(references);
         writeProjectResourceCategories(references);
         // Cross-project relationships come last, after every enterprise element and just before
         // the root close tag.
         writeRelationships(project);

         // The XML Footer
         projectExporter.writeRootClose(printStream);

      } finally {
         // Runs whether the export finished or threw, so all bytes written so far reach the
         // caller's stream. The stream is flushed but never closed here, so closing it is left to
         // the caller.
         printStream.flush();
      }
   }

   /**
    * Writes only relationships that link this project to another project, using the fixed
    * RELATIONSHIP_FIELDS instead of the table's selected fields. It shares the Relationship table
    * gate with writeRelationshipList, which writes all of the project's relationships inside the
    * Project element.
    */
   private void writeRelationships(Project project)
      throws BusinessObjectException, NetworkException, ServerException {

      ExportParams relationshipTableSpec = getTableSpec("Relationship");

      if (relationshipTableSpec.included == false) {
         return;
      }

      // Example with a project id that prints as 42: (PredecessorProjectObjectId !=
      // SuccessorProjectObjectId) and (PredecessorProjectObjectId = 42 or SuccessorProjectObjectId
      // = 42). The parentheses keep the or inside the second condition, so links within the
      // project are excluded on both sides.
      String LevelRelationshipsFilter = "(PredecessorProjectObjectId != SuccessorProjectObjectId)"
         + " and (PredecessorProjectObjectId = ";
      StringBuilder filter = new StringBuilder(LevelRelationshipsFilter);
      filter.append(projectObjectId);
      filter.append(" or SuccessorProjectObjectId = ");
      filter.append(projectObjectId);
      filter.append(")");

      // Relationships
      ProjectRelationshipExporter relationshipExporter = new ProjectRelationshipExporter(
         session, formatter, project);

      // Loads with the fixed field list and the cross-project filter. The same fixed set is then
      // passed to exportAll as the output field set, at indent level 2.
      BOIterator<Relationship> relationships = project
         .loadRelationships(RELATIONSHIP_FIELDS.toArray(
            new String[RELATIONSHIP_FIELDS.size()]), filter.toString(),
            null);

      relationshipExporter.exportAll(printStream, relationships, 2,
         RELATIONSHIP_FIELDS, null);
   }

   /**
    * Registers project document links with the tracker without printing them, for
    * ProjectElementWriter to use later. A link is kept only when its document is one of the
    * project's non-collaboration documents. It is parented to its activity, to a non-root WBS
    * element, or to the project.
    */
   private void writeProjectDocuments(Project project,
      BOExportData tracker, ObjectTracker references)
      throws BusinessObjectException, NetworkException, ServerException {

      ExportParams projectDocumentSpec = getTableSpec("ProjectDocument");
      if (projectDocumentSpec.included == false) {
         return;
      }

      // Write Project Document relationships (links)

      // Pick the document ObjectIds from the project specific documents.
      Set<ObjectId> documentObjectIds = new HashSet<ObjectId>();

      // Only ObjectId is loaded, because the set serves as a membership filter, not as export
      // data. Links to documents of any other type are skipped in the loop below.
      BOIterator<Document> spreadSheetDocuments = project.loadDocuments(
         new String[] { "ObjectId" },
         "DocumentType = '"
            + DocumentType.NON_COLLABORATION.getValue() + "'",
         null);

      while (spreadSheetDocuments.hasNext()) {
         Document doc = spreadSheetDocuments.next();
         documentObjectIds.add(doc.getObjectId());
      }

      ProjectDocumentExporter documentExporter = new ProjectDocumentExporter(
         session, formatter);

      // The resolved fields are registered with the tracker under ProjectDocument, paired with the
      // ids that the loop adds below.
      Set<String> fieldNames = documentExporter.selectFields(
         projectDocumentSpec.fields, documentExporter.getSupportedFields(),
         ProjectDocument.getDefaultXMLExportFields(), false, true);

      tracker.registerClassFields("ProjectDocument",
         fieldNames.toArray(new String[fieldNames.size()]));

      BOIterator<ProjectDocument> projectDocuments = project
         .loadProjectDocuments(null, null, null);

      while (projectDocuments.hasNext()) {

         ProjectDocument projectDocument = projectDocuments.next();

         // If the doc object id is not in the set of project docs
         // then ignore it.
         if (documentObjectIds.contains(projectDocument
            .getDocumentObjectId()) == false) {
            continue;
         }

         // The parent is chosen in this order. A non-null activity id wins and the link goes under
         // that activity. Otherwise the WBS id decides between the project and a WBS element.
         if (projectDocument.getActivityObjectId() != null) {
            tracker.addIdWithParentTypeThree("ProjectDocument",
               projectDocument.getObjectId(),
               projectDocument.getActivityObjectId());
         } else {
            ObjectId actualWbsObjectId = projectDocument
               .getWBSObjectId();

            // If the reported WBS id is orphan then export to WBS root
            if ((rootWbsObjectId == null)
               || (actualWbsObjectId.equals(rootWbsObjectId))) {

               // Example: with root R, a link whose WBSObjectId is R gets the project id as its
               // parent through the type-one call. A link with WBSObjectId W, where W is not R,
               // goes to W through the type-two call. When no root exists, every such link goes to
               // the project.
               tracker.addIdWithParentTypeOne("ProjectDocument",
                  projectDocument.getObjectId(), projectObjectId);
            } else {
               tracker.addIdWithParentTypeTwo("ProjectDocument",
                  projectDocument.getObjectId(), actualWbsObjectId);
            }

         }

      }
   }

   /**
    * Registers every project issue under its activity, its WBS element or the project, using the
    * same rule as writeProjectDocuments. It also tracks the OBS, project threshold, threshold
    * parameter and resource each issue points to.
    */
   private void writeProjectIssues(Project project,
      BOExportData tracker, ObjectTracker references)
      throws BusinessObjectException, NetworkException, ServerException {

      ExportParams projectIssueSpec = getTableSpec("ProjectIssue");
      if (projectIssueSpec.included == false) {
         return;
      }

      // Write the ProjectIssueExport elements relationships

      ProjectIssueExporter projectIssueExporter = new ProjectIssueExporter(
         session, formatter);

      Set<String> resultNames = projectIssueExporter.selectFields(
         projectIssueSpec.fields,
         projectIssueExporter.getSupportedFields(),
         ProjectIssue.getDefaultXMLExportFields(), false, true);

      tracker.registerClassFields("ProjectIssue", resultNames
         .toArray(new String[resultNames.size()]));

      BOIterator<ProjectIssue> objects = project
         .loadAllProjectIssues(null, null, null);

      while (objects.hasNext()) {
         ProjectIssue projectIssue = objects.next();
         if (projectIssue.getActivityObjectId() != null) {
            tracker.addIdWithParentTypeThree("ProjectIssue",
               projectIssue.getObjectId(),
               projectIssue.getActivityObjectId());
         } else {

            ObjectId actualWbsObjectId = projectIssue.getWBSObjectId();

            // If the reported WBS id is orphan then export to WBS root
            if ((rootWbsObjectId == null)
               || (actualWbsObjectId.equals(rootWbsObjectId))) {
               // The local variable is rebound to the project id, which the type-one call then
               // receives. The else branch reads the WBS id from the issue again.
               actualWbsObjectId = projectObjectId;

               tracker.addIdWithParentTypeOne("ProjectIssue",
                  projectIssue.getObjectId(), actualWbsObjectId);
            } else {

               tracker.addIdWithParentTypeTwo("ProjectIssue",
                  projectIssue.getObjectId(),
                  projectIssue.getWBSObjectId());

            }

         }

         // Tracked for every issue whichever parent branch was taken. writeObs,
         // writeThresholdParameters and writeResources later read these ids after the Project
         // element closes.
         references.track("OBS",
            projectIssue.getOBSObjectId());

         references.track("ProjectThreshold",
            projectIssue.getProjectThresholdObjectId());
         references.track("ThresholdParameter",
            projectIssue.getThresholdParameterObjectId());

         references.track("Resource",
            projectIssue.getResourceObjectId());

      }
   }

   /**
    * Registers each project risk under the project or its WBS element; risks are never attached to
    * an activity here. It also tracks OBS, RiskType and Resource ids for writeObs, writeRiskTypes
    * and writeResources.
    */
   private void writeProjectRisks(Project project,
      BOExportData tracker, ObjectTracker references)
      throws BusinessObjectException, NetworkException, ServerException {

      // write the ProjectRisk elements

      ExportParams projectRiskSpec = getTableSpec("ProjectRisk");
      if (projectRiskSpec.included == false) {
         return;
      }

      ProjectRiskExporter projectRiskExporter = new ProjectRiskExporter(
         session, formatter);

      Set<String> fieldNames = projectRiskExporter.selectFields(
         projectRiskSpec.fields, projectRiskExporter.getSupportedFields(),
         ProjectRisk.getDefaultXMLExportFields(), false, true);

      tracker.registerClassFields("ProjectRisk", fieldNames
         .toArray(new String[fieldNames.size()]));

      BOIterator<ProjectRisk> projectRisks = project
         .loadAllProjectRisks(null, null, null);

      while (projectRisks.hasNext()) {
         ProjectRisk projectRisk = projectRisks.next();

         // if the wbs object id is orphan then set the object id to the
         // project object id

         ObjectId actualWbsObjectId = projectRisk.getWBSObjectId();

         // If the reported WBS id is orphan then export to WBS root
         if ((rootWbsObjectId == null)
            || (actualWbsObjectId.equals(rootWbsObjectId))) {
            tracker.addIdWithParentTypeOne("ProjectRisk", projectRisk.getObjectId(),
               projectObjectId);
         } else {
            tracker.addIdWithParentTypeTwo("ProjectRisk",
               projectRisk.getObjectId(), projectRisk.getWBSObjectId());

         }

         // Tracked after registration for every risk, so a risk placed at the root still pulls in
         // its OBS, risk type and resource.
         references.track("OBS", projectRisk.getOBSObjectId());
         references.track("RiskType",
            projectRisk.getRiskTypeObjectId());
         references.track("Resource",
            projectRisk.getResourceObjectId());

      }
   }

   /**
    * Registers budget change log entries under the project or their WBS element, with the same
    * root rule as the other WBS-level records. No references are tracked for these entries.
    */
   private void writeBudgetChangeLogs(Project project,
      BOExportData tracker, ObjectTracker references)
      throws BusinessObjectException, NetworkException, ServerException {

      // write the ProjectBudgetChangeLog elements

      ExportParams budgetChangeSpec = getTableSpec("ProjectBudgetChangeLog");
      if (budgetChangeSpec.included == false) {
         return;
      }

      ProjectBudgetChangeLogExporter projectBudgetChangeExporter = new ProjectBudgetChangeLogExporter(
         session, formatter);

      Set<String> fieldNames = projectBudgetChangeExporter
         .selectFields(budgetChangeSpec.fields,
            projectBudgetChangeExporter.getSupportedFields(),
            ProjectBudgetChangeLog.getDefaultXMLExportFields(),
            false, false);

      tracker.registerClassFields("ProjectBudgetChangeLog", fieldNames
         .toArray(new String[fieldNames.size()]));

      BOIterator<ProjectBudgetChangeLog> budgetChangeRecords = project
         .loadAllProjectBudgetChangeLogs(null, null, null);

      while (budgetChangeRecords.hasNext()) {

         ProjectBudgetChangeLog budgetChangeRecord = budgetChangeRecords
            .next();

         // if the wbs object id is orphan then set the object id to the
         // project object id

         ObjectId actualWbsObjectId = budgetChangeRecord
            .getWBSObjectId();

         // If the reported WBS id is orphan then export to WBS root
         if ((rootWbsObjectId == null)
            || (actualWbsObjectId.equals(rootWbsObjectId))) {
            tracker.addIdWithParentTypeOne("ProjectBudgetChangeLog",
               budgetChangeRecord.getObjectId(), projectObjectId);
         } else {
            tracker.addIdWithParentTypeTwo("ProjectBudgetChangeLog",
               budgetChangeRecord.getObjectId(),
               budgetChangeRecord.getWBSObjectId());
         }

      }
   }

   /**
    * Registers project resources under the project or their WBS element and tracks their category,
    * resource and role ids. It then registers their quantities. Quantities are reached only
    * through this method, so excluding ProjectResource also leaves every ProjectResourceQuantity
    * unregistered.
    */
   private void writeProjectResources(Project project,
      BOExportData tracker, ObjectTracker references)
      throws BusinessObjectException, NetworkException, ServerException {

      ExportParams projectResourceSpec = getTableSpec("ProjectResource");
      if (projectResourceSpec.included == false) {
         return;
      }

      // write the ProjectResourceExport elements
      ProjectResourceExporter projectResourceExporter = new ProjectResourceExporter(
         session, formatter);

      Set<String> fieldNames = projectResourceExporter.selectFields(
         projectResourceSpec.fields,
         projectResourceExporter.getSupportedFields(),
         ProjectResource.getDefaultXMLExportFields(), false, true);

      tracker.registerClassFields("ProjectResource", fieldNames
         .toArray(new String[fieldNames.size()]));

      BOIterator<ProjectResource> projectResource = project
         .loadAllProjectResources(null, null, null);

      while (projectResource.hasNext()) {
         ProjectResource pem = projectResource.next();

         // if the wbs object id is orphan then set the object id to the
         // project object id

         ObjectId actualWbsObjectId = pem.getWBSObjectId();

         // If the reported WBS id is orphan then export to WBS root
         if ((rootWbsObjectId == null)
            || (actualWbsObjectId.equals(rootWbsObjectId))) {
            tracker.addIdWithParentTypeOne("ProjectResource", pem.getObjectId(),
               projectObjectId);
         } else {
            tracker.addIdWithParentTypeTwo("ProjectResource", pem.getObjectId(),
               pem.getWBSObjectId());

         }

         // Read later by writeProjectResourceCategories, writeResources and writeRoles.
         references.track("ProjectResourceCategory",
            pem.getProjectResourceCategoryObjectId());

         references.track("Resource", pem.getResourceObjectId());
         references.track("Role", pem.getRoleObjectId());
      }

      // Runs after every project resource has been registered. Quantities are attached to those
      // records by project resource id.
      writeResourceQuantities(project, tracker, references);
   }

   /**
    * Registers each quantity under its project resource with the type-five call. It also tracks
    * both of the quantity's financial period ids for writeFinancialPeriods.
    */
   private void writeResourceQuantities(Project project,
      BOExportData tracker, ObjectTracker references)
      throws BusinessObjectException, NetworkException, ServerException {

      ExportParams projectResourceQuantitySpec = getTableSpec(
         "ProjectResourceQuantity");
      if (projectResourceQuantitySpec.included == false) {
         return;
      }

      ProjectResourceQuantityExporter projectResourceQuantityExporter = new ProjectResourceQuantityExporter(
         session, formatter);

      Set<String> fieldNames = projectResourceQuantityExporter
         .selectFields(projectResourceQuantitySpec.fields,
            projectResourceQuantityExporter.getSupportedFields(),
            ProjectResourceQuantity.getDefaultXMLExportFields(),
            false, true);

      tracker.registerClassFields("ProjectResourceQuantity",
         fieldNames.toArray(new String[fieldNames.size()]));

      // Requests the two financial period fields that the loop tracks for each quantity.
      BOIterator<ProjectResourceQuantity> objects = project
         .loadAllProjectResourceQuantities(new String[] {
            "FinancialPeriod1ObjectId",
            "FinancialPeriod2ObjectId" },
            null, null);

      while (objects.hasNext()) {
         ProjectResourceQuantity quantity = objects
            .next();
         references.track("FinancialPeriod",
            quantity.getFinancialPeriod1ObjectId());
         references.track("FinancialPeriod",
            quantity.getFinancialPeriod2ObjectId());

         // The parent id is the quantity's project resource id, which ties each quantity to a
         // record that writeProjectResources registered.
         tracker.addIdWithParentTypeFive("ProjectResourceQuantity",
            quantity.getObjectId(), quantity.getProjectResourceObjectId());

      }

   }

   /**
    * Registers every WBS element directly under the project id, whatever its depth, and tracks its
    * OBS and WBS category ids. It then runs the loaders for all WBS-level and activity-level
    * children. When the WBS table is excluded none of them runs, so estimates, fundings, notes,
    * plans, thresholds, milestones, activities and the activity children stay unregistered.
    */
   private void writeWbs(Project project, BOExportData tracker,
      ObjectTracker references) throws BusinessObjectException,
      NetworkException, ServerException {

      ExportParams wbsSpec = getTableSpec("WBS");
      if (wbsSpec.included == false) {
         return;
      }

      // write the WBS elements

      WBSExporter wbsExporter = new WBSExporter(session, formatter);

      Set<String> fieldNames = wbsExporter.selectFields(wbsSpec.fields,
         wbsExporter.getSupportedFields(), WBS.getDefaultXMLExportFields(),
         false, true);

      tracker.registerClassFields("WBS", fieldNames
         .toArray(new String[fieldNames.size()]));

      // A local copy shadows the field. Both hold the loaded project's id, because exportProject
      // set the field from the same project before calling the loaders.
      ObjectId projectObjectId = project.getObjectId();

      BOIterator<WBS> wbses = project.loadAllWBS(null, null, null);

      while (wbses.hasNext()) {
         WBS wbs = wbses.next();

         // Every WBS record uses the type-one call with the project id, nested ones included. Only
         // the other record types use the WBS id as their parent.
         tracker.addIdWithParentTypeOne("WBS", wbs.getObjectId(), projectObjectId);

         references.track("OBS", wbs.getOBSObjectId());
         references.track("WBSCategory",
            wbs.getWBSCategoryObjectId());
      }

      // The child loaders run after the WBS loop. writeActivities comes last and in turn registers
      // expenses, assignments with their period actuals, activity notes, period actuals and steps.
      writeProjectEstimates(project, tracker, references);
      writeFundings(project, tracker, references);
      writeProjectNotes(project, tracker, references);
      writeSpendingPlans(project, tracker, references);
      writeProjectThresholds(project, tracker, references);
      writeWbsMilestones(project, tracker, references);
      writeActivities(project, tracker, references);
   }

   /**
    * Sorts the tracked Calendar ids into global, project and other calendars, adding each
    * calendar's base calendar to the global set. It then writes the project's own calendars inside
    * the Project element. globalCalendars and otherCalendars are output parameters filled for
    * writeResourceCalendars. The calendars written come from loadProjectCalendars, not from the
    * tracked ids.
    */
   private void writeCalendars(Project project, ObjectTracker
      references, Set<ObjectId> globalCalendars, Set<ObjectId>
         otherCalendars) throws BusinessObjectException, NetworkException,
         ServerException {

      // write the Calendar Element

      ExportParams calendarSpec = references.getParams("Calendar");
      if ((calendarSpec == null) || (calendarSpec.included == false)) {
         return;
      }

      // Includes the ids tracked by writeActivities and writeResourceAssignments before the
      // header. When none were tracked, the method returns before writing the project calendars as
      // well.
      ObjectId[] calendarReferences = references.getObjectIds("Calendar");
      if ((calendarReferences == null) || (calendarReferences.length == 0)) {
         return;
      }

      // Segregate calendars by type
      Set<ObjectId> projectCalendarIds = new HashSet<ObjectId>();

      BOIterator<Calendar> calendars = Calendar.load(session,
         new String[] { "Type", "Name" },
         calendarReferences);

      while (calendars.hasNext()) {
         Calendar calendar = calendars.next();

         // Base calendars are exported with the global calendars
         ObjectId id = calendar.getBaseCalendarObjectId();
         if (id != null) {
            globalCalendars.add(id);
         }

         // Each calendar lands in one of the three sets according to its type. Its base calendar,
         // when present, is added to the global set as well.
         if (calendar.getType().equals(CalendarType.GLOBAL)) {
            globalCalendars.add(calendar.getObjectId());
         } else if (calendar.getType().equals(CalendarType.PROJECT)) {
            projectCalendarIds.add(calendar.getObjectId());
         } else {
            otherCalendars.add(calendar.getObjectId());
         }
      }

      CalendarExporter calendarExporter = new CalendarExporter(session,
         formatter);

      Set<String> fieldNames = calendarExporter.selectFields(
         calendarSpec.fields, calendarExporter.getSupportedFields(),
         Calendar.getDefaultXMLExportFields(), false, false);

      BOIterator<Calendar> projectCalendars1 = project
         .loadProjectCalendars(fieldNames
            .toArray(new String[fieldNames.size()]), null, null);

      // Written at level 2, inside the Project element, with the Calendar table's selected fields.
      calendarExporter.exportAll(printStream, projectCalendars1, 2,
         fieldNames, null);

   }

   /**
    * Writes all of the project's relationships at level 2 inside the Project element, with fields
    * taken from the Relationship table params. writeRelationships later writes the cross-project
    * subset with its own fixed fields.
    */
   private void writeRelationshipList(Project project)
      throws BusinessObjectException, NetworkException, ServerException {

      // writes Relationship elements

      ExportParams relationshipTableSpec = getTableSpec("Relationship");
      if (relationshipTableSpec.included == false) {
         return;
      }

      RelationshipExporter relationshipExporter = new RelationshipExporter(
         session, formatter);

      Set<String> fieldNames = relationshipExporter.selectFields(
         relationshipTableSpec.fields,
         relationshipExporter.getSupportedFields(),
         Relationship.getDefaultXMLExportFields(), false, false);

      BOIterator<Relationship> relationships = project
         .loadRelationships(fieldNames
            .toArray(new String[fieldNames.size()]), null, null);

      relationshipExporter.exportAll(printStream, relationships, 2,
         fieldNames, null);
   }

   /**
    * Writes the project's ActivityCodeType elements and their referenced
    * ActivityCode elements.
    */
   private void writeActivityCodeTypes(Project project,
      ObjectTracker references) throws BusinessObjectException,
      NetworkException, ServerException {

      // Read from the tracker, where the loadCodeParams calls in exportProject stored code params.
      // A missing entry and an excluded table both end the method with nothing written.
      ExportParams activityCodeTypeSpec = references
         .getParams("ActivityCodeType");
      if ((activityCodeTypeSpec == null)
         || (activityCodeTypeSpec.included == false)) {
         return;
      }

      com.pelsavia.integration.client.xml.exporter.objects.ActivityCodeTypeExporter activityCodeTypeExporter = new com.pelsavia.integration.client.xml.exporter.objects2.ActivityCodeTypeExporter(
         session, formatter);

      Set<String> activityCodeTypeFieldNames = activityCodeTypeExporter
         .selectFields(activityCodeTypeSpec.fields,
            activityCodeTypeExporter.getSupportedFields(),
            ActivityCodeType.getDefaultXMLExportFields(), false, false);

      String[] activityCodeTypeFieldNamesArray = activityCodeTypeFieldNames
         .toArray(new String[activityCodeTypeFieldNames.size()]);

      // These stay null when ActivityCode is excluded. Each use sits inside a branch that checks
      // the same params.
      ActivityCodeExporter activityCodeExporter = null;
      Set<String> activityCodeFieldNames = null;
      String[] activityCodeFieldNamesArray = null;

      ExportParams activityCodeTableSpec = references
         .getParams("ActivityCode");

      if ((activityCodeTableSpec != null)
         && (activityCodeTableSpec.included == true)) {
         activityCodeExporter = new ActivityCodeExporter(session,
            formatter);

         activityCodeFieldNames = activityCodeExporter.selectFields(
            activityCodeTableSpec.fields,
            activityCodeExporter.getSupportedFields(),
            ActivityCode.getDefaultXMLExportFields(), false, false);

         activityCodeFieldNamesArray = activityCodeFieldNames
            .toArray(new String[activityCodeFieldNames.size()]);
      }

      // Loads only code types whose ProjectObjectId is this project, in ascending SequenceNumber
      // order. The elements are therefore written in sequence order at level 2.
      BOIterator<ActivityCodeType> activityCodeTypes = session
         .getGlobalObjectManager().loadActivityCodeTypes(
            activityCodeTypeFieldNamesArray,
            "ProjectObjectId='"
               + project.getObjectId() + "'",
            "SequenceNumber asc");

      while (activityCodeTypes.hasNext()) {
         ActivityCodeType activityCodeType = activityCodeTypes
            .next();

         // Write the enabled and referenced ActivityCodes
         if (activityCodeTableSpec != null
            && activityCodeTableSpec.included) {

            // Look up activity codes, by referenced ids

            Set<ObjectId> activityCodeIds = references
               .getCategoryIds("ActivityCode", activityCodeType.getObjectId());

            // When codes are enabled, a code type with no referenced codes is skipped entirely,
            // open and close tags included, because the continue comes before the open tag. When
            // codes are disabled, the else branch writes every type with no codes.
            if (activityCodeIds == null || activityCodeIds.size() == 0) {
               continue;
            }

            activityCodeTypeExporter.exportObjectTag(printStream, 2,
               activityCodeType, activityCodeTypeFieldNames, null, false);

            // Holds each loaded code with its parent id. Parents that were not referenced are
            // filled in below before exportMap writes the whole map at level 3 under the type
            // element.
            BOHierarchyMap hierarchy = new BOHierarchyMap("ActivityCode");

            // Add to hierarchy map

            BOIterator<ActivityCode> activityCodes = ActivityCode.load(
               session, activityCodeFieldNamesArray,
               activityCodeIds.toArray(
                  new ObjectId[activityCodeIds.size()]));

            while (activityCodes.hasNext()) {
               ActivityCode actCode = activityCodes.next();
               hierarchy.addKey(actCode.getObjectId(),
                  actCode.getParentObjectId(), actCode);

            }

            // Expand parent hierarchy references

            int missingParentDepth = 0;

            // Loads absent parents one round at a time until getMissingParents yields null or an
            // empty array, or until 20 rounds have run. For example, a code referenced three
            // levels below its root takes three rounds, and the fourth call finds nothing missing.
            ObjectId[] missingParentIds = hierarchy.getMissingParents();

            while ((missingParentIds != null)
               && (missingParentIds.length > 0)
               && (missingParentDepth < 20)) {

               activityCodes = ActivityCode.load(session,
                  activityCodeFieldNamesArray, missingParentIds);

               while (activityCodes.hasNext()) {
                  ActivityCode actCode = activityCodes.next();
                  hierarchy.addKey(actCode.getObjectId(),
                     actCode.getParentObjectId(), actCode);

               }

               missingParentIds = hierarchy.getMissingParents();
               missingParentDepth++;
            }

            // Export hierarchy here
            activityCodeExporter.exportMap(printStream, hierarchy, 3,
               activityCodeFieldNames, null);
         } else {
            activityCodeTypeExporter.exportObjectTag(printStream, 2,
               activityCodeType, activityCodeTypeFieldNames, null, false);
         }

         // Closes the type element in both branches. Types skipped in the code branch never reach
         // this line.
         activityCodeTypeExporter.writeCloseTag(printStream, 2,
            "ActivityCodeType");
      }
   }

   /**
    * Write the project's Document elements and collect the UDFTypes they
    * reference.
    */
   private void writeDocuments(Project project,
      ObjectTracker references) throws BusinessObjectException,
      NetworkException, ServerException {

      ExportParams documentTableSpec = getTableSpec("Document");
      if (documentTableSpec.included == false) {
         return;
      }

      // Write Document Element
      DocumentExporter documentExporter = new DocumentExporter(session,
         formatter);

      Set<String> documentFieldNames = documentExporter.selectFields(
         documentTableSpec.fields, documentExporter.getSupportedFields(),
         Document.getDefaultXMLExportFields(), false, true);

      String[] documentFieldNamesArray = documentFieldNames
         .toArray(new String[documentFieldNames.size()]);

      // After the loop below it holds the project's non-collaboration documents, and after the
      // parent loop it also holds their ancestors, up to 30 rounds deep.
      BOHierarchyMap hierarchy = new BOHierarchyMap("Document");

      BOIterator<Document> documents = project.loadDocuments(
         documentFieldNamesArray,
         "DocumentType = '"
            + DocumentType.NON_COLLABORATION.getValue() + "'",
         null);

      while (documents.hasNext()) {
         Document doc = documents.next();

         // References are tracked for every document placed in the hierarchy, ancestors included.
         // The categories, status codes and resources of parent documents are therefore exported
         // too.
         references.track("DocumentCategory",
            doc.getDocumentCategoryObjectId());
         references.track("DocumentStatusCode",
            doc.getDocumentStatusCodeObjectId());
         references.track("Resource",
            doc.getResourceObjectId());

         hierarchy.addKey(doc.getObjectId(), doc.getParentObjectId(),
            doc);
      }

      int missingParentDepth = 0;

      ObjectId[] missingParentObjectIds = hierarchy.getMissingParents();

      // Limit the recursive load in case there is a circular
      // path on the node to node graph being traversed
      while ((missingParentObjectIds != null)
         && (missingParentObjectIds.length > 0)
         && (missingParentDepth < 30)) {
         // Parents are loaded by id with Document.load, so the DocumentType filter used for the
         // project's own documents is not applied to them.
         documents = Document.load(session, documentFieldNamesArray,
            missingParentObjectIds);

         while (documents.hasNext()) {
            Document doc = documents.next();

            references.track("DocumentCategory",
               doc.getDocumentCategoryObjectId());
            references.track("DocumentStatusCode",
               doc.getDocumentStatusCodeObjectId());
            references.track("Resource",
               doc.getResourceObjectId());

            hierarchy.addKey(doc.getObjectId(), doc.getParentObjectId(),
               doc);
         }

         missingParentObjectIds = hierarchy.getMissingParents();
         missingParentDepth++;
      }

      // Write the document hierarchy
      documentExporter.exportMap(printStream, hierarchy, 2,
         documentFieldNames, null);

      // Read after exportMap has run. The ids are added to UDFType references so that
      // writeUdfTypes, which runs after the Project element closes, includes them.
      ObjectId[] objectIds = documentExporter.getUdfTypeObjectIds();

      for (int z = 0; z < objectIds.length; z++) {
         references.track("UDFType", objectIds[z]);
      }

   }

   /**
    * Registers estimates under the project or their WBS element and tracks each estimate's
    * resource for writeResources.
    */
   private void writeProjectEstimates(Project project,
      BOExportData tracker, ObjectTracker references)
      throws BusinessObjectException, NetworkException, ServerException {

      ExportParams projectEstimateTableSpec = getTableSpec("ProjectEstimate");
      if (projectEstimateTableSpec.included == false) {
         return;
      }
      // write the ProjectEstimate elements

      ProjectEstimateExporter projectEstimateExporter = new ProjectEstimateExporter(
         session, formatter);

      Set<String> fieldNames = projectEstimateExporter.selectFields(
         projectEstimateTableSpec.fields,
         projectEstimateExporter.getSupportedFields(),
         ProjectEstimate.getDefaultXMLExportFields(), false, false);

      tracker.registerClassFields("ProjectEstimate", fieldNames
         .toArray(new String[fieldNames.size()]));

      BOIterator<ProjectEstimate> objects = project
         .loadAllProjectEstimates(null, null, null);

      while (objects.hasNext()) {
         ProjectEstimate estimate = objects.next();

         // if the wbs object id is orphan then set the object
         // id to the project object id

         ObjectId actualWbsObjectId = estimate.getWBSObjectId();

         // If the reported WBS id is orphan then export to WBS root
         if ((rootWbsObjectId == null)
            || (actualWbsObjectId.equals(rootWbsObjectId))) {

            tracker.addIdWithParentTypeOne("ProjectEstimate", estimate.getObjectId(),
               projectObjectId);
         } else {
            tracker.addIdWithParentTypeTwo("ProjectEstimate",
               estimate.getObjectId(), estimate.getWBSObjectId());

         }

         references.track("Resource",
            estimate.getResourceObjectId());
      }
   }

   /**
    * Attaches every project funding to the project itself, with no WBS check. It tracks each
    * funding's source for writeFundingSources.
    */
   private void writeFundings(Project project, BOExportData tracker,
      ObjectTracker references) throws BusinessObjectException,
      NetworkException, ServerException {

      ExportParams projectFundingTableSpec = getTableSpec("ProjectFunding");
      if (projectFundingTableSpec.included == false) {
         return;
      }

      // write the ProjectFunding elements

      ProjectFundingExporter projectFundingExporter = new ProjectFundingWriter(
         session, formatter);

      Set<String> fieldNames = projectFundingExporter.selectFields(
         projectFundingTableSpec.fields,
         projectFundingExporter.getSupportedFields(),
         ProjectFunding.getDefaultXMLExportFields(), false, false);

      tracker.registerClassFields("ProjectFunding", fieldNames
         .toArray(new String[fieldNames.size()]));

      BOIterator<ProjectFunding> objects = project
         .loadProjectFundings(null, null, null);

      while (objects.hasNext()) {
         ProjectFunding funding = objects.next();
         // Unlike the other WBS-level loaders, this one uses no root comparison: the parent is
         // always the project id.
         tracker.addIdWithParentTypeOne("ProjectFunding", funding.getObjectId(),
            projectObjectId);
         references.track("FundingSource",
            funding.getFundingSourceObjectId());
      }
   }

   /**
    * Registers project notes under the project or their WBS element. It tracks their notebook
    * topics for writeNotebookTopics.
    */
   private void writeProjectNotes(Project project,
      BOExportData tracker, ObjectTracker references)
      throws BusinessObjectException, NetworkException, ServerException {

      ExportParams projectNoteTableSpec = getTableSpec("ProjectNote");
      if (projectNoteTableSpec.included == false) {
         return;
      }

      // write the ProjectNoteElements
      ProjectNoteExporter projectNoteExporter = new ProjectNoteExporter(
         session, formatter);

      Set<String> fieldNames = projectNoteExporter.selectFields(
         projectNoteTableSpec.fields,
         projectNoteExporter.getSupportedFields(),
         ProjectNote.getDefaultXMLExportFields(), false, false);

      tracker.registerClassFields("ProjectNote", fieldNames
         .toArray(new String[fieldNames.size()]));

      BOIterator<ProjectNote> objects = project
         .loadAllProjectNotes(null, null, null);

      while (objects.hasNext()) {
         ProjectNote note = objects.next();

         // if the wbs object id is orphan then set the object
         // id to the project obj id

         ObjectId actualWbsObjectId = note.getWBSObjectId();

         // If the reported WBS id is orphan then export to WBS root
         if ((rootWbsObjectId == null)
            || (actualWbsObjectId.equals(rootWbsObjectId))) {

            tracker.addIdWithParentTypeOne("ProjectNote", note.getObjectId(),
               projectObjectId);
         } else {
            tracker.addIdWithParentTypeTwo("ProjectNote", note.getObjectId(),
               note.getWBSObjectId());

         }

         references.track("NotebookTopic",
            note.getNotebookTopicObjectId());
      }
   }

   /**
    * Registers spending plans under the project or their WBS element. No references are tracked
    * for them.
    */
   private void writeSpendingPlans(Project project,
      BOExportData tracker, ObjectTracker references)
      throws BusinessObjectException, NetworkException, ServerException {

      ExportParams projectSpendingPlanTableSpec = getTableSpec(
         "ProjectSpendingPlan");
      if (projectSpendingPlanTableSpec.included == false) {
         return;
      }

      // write the ProjectSpendingPlanElements

      ProjectSpendingPlanExporter projectSpendingPlanExporter = new ProjectSpendingPlanExporter(
         session, formatter);
      Set<String> fieldNames = projectSpendingPlanExporter
         .selectFields(projectSpendingPlanTableSpec.fields,
            projectSpendingPlanExporter.getSupportedFields(),
            ProjectSpendingPlan.getDefaultXMLExportFields(), false,
            false);

      tracker.registerClassFields("ProjectSpendingPlan", fieldNames
         .toArray(new String[fieldNames.size()]));

      BOIterator<ProjectSpendingPlan> objects = project
         .loadAllProjectSpendingPlans(null, null, null);

      while (objects.hasNext()) {
         ProjectSpendingPlan spendingPlan = objects.next();

         // if the wbs object id is orphan then set the object
         // id to the project object id

         ObjectId actualWbsObjectId = spendingPlan.getWBSObjectId();

         // If the reported WBS id is orphan then export to WBS root
         if ((rootWbsObjectId == null)
            || (actualWbsObjectId.equals(rootWbsObjectId))) {

            tracker.addIdWithParentTypeOne("ProjectSpendingPlan",
               spendingPlan.getObjectId(), projectObjectId);
         } else {
            tracker.addIdWithParentTypeTwo("ProjectSpendingPlan",
               spendingPlan.getObjectId(), spendingPlan.getWBSObjectId());

         }

      }
   }

   /**
    * Registers project thresholds under the project or their WBS element. It tracks their OBS and
    * threshold parameter ids for writeObs and writeThresholdParameters.
    */
   private void writeProjectThresholds(Project project,
      BOExportData tracker, ObjectTracker references)
      throws BusinessObjectException, NetworkException, ServerException {

      ExportParams projectThresholdTableSpec = getTableSpec(
         "ProjectThreshold");
      if (projectThresholdTableSpec.included == false) {
         return;
      }

      // write the ProjectThresholdElements
      ProjectThresholdExporter projectThresholdExporter = new ProjectThresholdExporter(
         session, formatter);

      Set<String> fieldNames = projectThresholdExporter
         .selectFields(projectThresholdTableSpec.fields,
            projectThresholdExporter.getSupportedFields(),
            ProjectThreshold.getDefaultXMLExportFields(), false,
            false);

      tracker.registerClassFields("ProjectThreshold", fieldNames
         .toArray(new String[fieldNames.size()]));

      BOIterator<ProjectThreshold> objects = project
         .loadAllProjectThresholds(null, null, null);

      while (objects.hasNext()) {
         ProjectThreshold threshold = objects.next();

         // if the wbs object id is orphan then set the object
         // id to the project object id

         ObjectId actualWbsObjectId = threshold.getWBSObjectId();

         // If the reported WBS id is orphan then export to WBS root
         if ((rootWbsObjectId == null)
            || (actualWbsObjectId.equals(rootWbsObjectId))) {

            tracker.addIdWithParentTypeOne("ProjectThreshold",
               threshold.getObjectId(), projectObjectId);
         } else {
            tracker.addIdWithParentTypeTwo("ProjectThreshold",
               threshold.getObjectId(), threshold.getWBSObjectId());

         }

         references.track("OBS", threshold.getOBSObjectId());

         references.track("ThresholdParameter",
            threshold.getThresholdParameterObjectId());
      }
   }

   /**
    * Registers WBS milestones under the project or their WBS element, with the same root rule as
    * the other WBS-level records. No references are tracked.
    */
   private void writeWbsMilestones(Project project,
      BOExportData tracker, ObjectTracker references)
      throws BusinessObjectException, NetworkException, ServerException {

      // write the WBSMilestone elements
      ExportParams wbsMilestoneTableSpec = getTableSpec("WBSMilestone");
      if (wbsMilestoneTableSpec.included == false) {
         return;
      }

      WBSMilestoneExporter wbsMilestoneExporter = new WBSMilestoneExporter(
         session, formatter);

      Set<String> milestoneFieldNames = wbsMilestoneExporter.selectFields(
         wbsMilestoneTableSpec.fields,
         wbsMilestoneExporter.getSupportedFields(),
         WBSMilestone.getDefaultXMLExportFields(), false, false);

      tracker.registerClassFields("WBSMilestone", milestoneFieldNames
         .toArray(new String[milestoneFieldNames.size()]));

      BOIterator<WBSMilestone> wbsMilestones = project
         .loadAllWBSMilestones(null, null, null);

      while (wbsMilestones.hasNext()) {
         WBSMilestone wbsMilestone = wbsMilestones.next();

         // If the reported WBS id is orphan then export to WBS root

         ObjectId actualWbsObjectId = wbsMilestone.getWBSObjectId();

         if ((rootWbsObjectId == null)
            || (actualWbsObjectId.equals(rootWbsObjectId))) {

            tracker.addIdWithParentTypeOne("WBSMilestone",
               wbsMilestone.getObjectId(), projectObjectId);
         } else {

            tracker.addIdWithParentTypeTwo("WBSMilestone",
               wbsMilestone.getObjectId(),
               wbsMilestone.getWBSObjectId());

         }

      }
   }

   /**
    * Registers every activity under the project or its WBS element. It tracks each activity's
    * calendar and, when that field is selected, its primary resource, then runs the five
    * activity-level loaders. Those loaders are reached only through here, so excluding Activity,
    * or WBS which calls this, leaves every activity child unregistered.
    */
   private void writeActivities(Project project, BOExportData tracker,
      ObjectTracker references) throws BusinessObjectException,
      NetworkException, ServerException {

      ExportParams activityTableSpec = getTableSpec("Activity");
      if (activityTableSpec.included == false) {
         return;
      }

      // write Activity elements

      ActivityExporter activityExporter = new ActivityExporter(session,
         formatter);

      Set<String> activityFieldNames = activityExporter.selectFields(
         activityTableSpec.fields, activityExporter.getSupportedFields(),
         Activity.getDefaultXMLExportFields(), true, true);

      tracker.registerClassFields("Activity", activityFieldNames
         .toArray(new String[activityFieldNames.size()]));

      BOIterator<Activity> activities = project.loadAllActivities(
         new String[] { "PrimaryResourceObjectId" }, null,
         null);

      while (activities.hasNext()) {
         Activity activity = activities.next();

         ObjectId actualWbsObjectId = activity.getWBSObjectId();

         // If the wbs object id is orphan then set the object id to the
         // project object id
         if ((rootWbsObjectId == null)
            || (actualWbsObjectId.equals(rootWbsObjectId))) {

            tracker.addIdWithParentTypeOne("Activity", activity.getObjectId(),
               projectObjectId);
         } else {
            tracker.addIdWithParentTypeTwo("Activity", activity.getObjectId(),
               activity.getWBSObjectId());

         }

         // Tracked for every activity whether or not a calendar field was selected. writeCalendars
         // later sorts these ids by calendar type.
         references.track("Calendar",
            activity.getCalendarObjectId());

         // The primary resource is tracked only when that field is among the Activity fields to
         // export, so an unselected field does not pull extra resources into the export.
         if (activityFieldNames
            .contains("PrimaryResourceObjectId")) {
            references.track("Resource",
               activity.getPrimaryResourceObjectId());
         }

      }

      // Run after all activities are registered. Each of these loaders attaches its records to an
      // activity id, except assignment period actuals, which attach to assignments.
      writeActivityExpenses(project, tracker, references);
      writeResourceAssignments(project, tracker, references);
      writeActivityNotes(project, tracker, references);
      writeActivityPeriodActuals(project, tracker, references);
      writeActivitySteps(project, tracker, references);

   }

   /**
    * Registers expenses under their activities. It tracks the cost account and expense category
    * ids for writeCostAccounts and writeExpenseCategories.
    */
   private void writeActivityExpenses(Project project,
      BOExportData tracker, ObjectTracker references)
      throws BusinessObjectException, NetworkException, ServerException {

      ExportParams activityExpenseTableSpec = getTableSpec("ActivityExpense");

      if (activityExpenseTableSpec.included == false) {
         return;
      }

      ActivityExpenseExporter activityExpenseExporter = new ActivityExpenseExporter(
         session, formatter);

      Set<String> fieldNames = activityExpenseExporter.selectFields(
         activityExpenseTableSpec.fields,
         activityExpenseExporter.getSupportedFields(),
         ActivityExpense.getDefaultXMLExportFields(), false, true);

      tracker.registerClassFields("ActivityExpense", fieldNames
         .toArray(new String[fieldNames.size()]));

      // write the ActivityExpense elements
      BOIterator<ActivityExpense> objects = project
         .loadAllActivityExpenses(null, null, null);

      while (objects.hasNext()) {
         ActivityExpense expense = objects.next();
         tracker.addIdWithParentTypeThree("ActivityExpense", expense.getObjectId(),
            expense.getActivityObjectId());
         references.track("CostAccount",
            expense.getCostAccountObjectId());
         references.track("ExpenseCategory",
            expense.getExpenseCategoryObjectId());
      }
   }

   /**
    * Registers assignments under their activities and marks those on the constant curve. It tracks
    * cost account, resource, role and resource curve ids and, when selected, calendar ids.
    * Assignment period actuals are registered only from here.
    */
   private void writeResourceAssignments(Project project,
      BOExportData tracker, ObjectTracker references)
      throws BusinessObjectException, NetworkException, ServerException {

      ExportParams resourceAssignmentTableSpec = getTableSpec(
         "ResourceAssignment");
      if (resourceAssignmentTableSpec.included == false) {
         return;
      }

      // write the ResourceAssignment elements
      ResourceAssignmentExporter resourceAssignmentExporter = new ResourceAssignmentExporter(
         session, formatter);

      Set<String> fieldNames = resourceAssignmentExporter.selectFields(
         resourceAssignmentTableSpec.fields,
         resourceAssignmentExporter.getSupportedFields(),
         ResourceAssignment.getDefaultXMLExportFields(), false, true);

      tracker.registerClassFields("ResourceAssignment", fieldNames
         .toArray(new String[fieldNames.size()]));

      BOIterator<ResourceAssignment> assignments = project
         .loadAllResourceAssignments(
            new String[] { "CalendarObjectId" },
            null, null);

      while (assignments.hasNext()) {

         ResourceAssignment assignment = assignments.next();

         tracker.addIdWithParentTypeThree("ResourceAssignment",
            assignment.getObjectId(), assignment.getActivityObjectId());

         // equals is called on the constant, so a null curve id on the assignment is never
         // dereferenced at this point.
         if (DEFAULT_CURVE_OBJECT_ID
            .equals(assignment.getResourceCurveObjectId())) {
            tracker.addResourceAssignmentId(assignment.getObjectId());
         }

         // Tracked for every assignment. writeCostAccounts, writeResources, writeRoles and
         // writeResourceCurves read these ids after the Project element closes.
         references.track("CostAccount",
            assignment.getCostAccountObjectId());
         references.track("Resource",
            assignment.getResourceObjectId());
         references.track("Role", assignment.getRoleObjectId());
         references.track("ResourceCurve",
            assignment.getResourceCurveObjectId());

         // The assignment calendar is tracked only when CalendarObjectId is among the selected
         // assignment fields. It is tracked as Calendar, so writeCalendars sorts it together with
         // the activity calendars.
         if (fieldNames.contains("CalendarObjectId")) {
            references.track("Calendar",
               assignment.getCalendarObjectId());
         }

      }

      // Runs only when the ResourceAssignment table is enabled, and only after every assignment is
      // registered, because actuals are parented by assignment id.
      writeResourceAssignmentActuals(project, tracker, references);
   }

   /**
    * Registers activity notes under their activities and tracks their notebook topics for
    * writeNotebookTopics.
    */
   private void writeActivityNotes(Project project,
      BOExportData tracker, ObjectTracker references)
      throws BusinessObjectException, NetworkException, ServerException {

      ExportParams activityNoteTableSpec = getTableSpec("ActivityNote");
      if (activityNoteTableSpec.included == false) {
         return;
      }

      // write the ActivityNote elements

      ActivityNoteExporter activityNoteExporter = new ActivityNoteExporter(
         session, formatter);

      Set<String> fieldNames = activityNoteExporter.selectFields(
         activityNoteTableSpec.fields,
         activityNoteExporter.getSupportedFields(),
         ActivityNote.getDefaultXMLExportFields(), false, false);

      tracker.registerClassFields("ActivityNote", fieldNames
         .toArray(new String[fieldNames.size()]));

      BOIterator<ActivityNote> objects = project.loadAllActivityNotes(
         null, null, null);

      while (objects.hasNext()) {

         ActivityNote note = objects.next();

         tracker.addIdWithParentTypeThree("ActivityNote", note.getObjectId(),
            note.getActivityObjectId());
         references.track("NotebookTopic",
            note.getNotebookTopicObjectId());
      }
   }

   /**
    * Registers activity period actuals under their activities and tracks each actual's financial
    * period for writeFinancialPeriods.
    */
   private void writeActivityPeriodActuals(Project project,
      BOExportData tracker, ObjectTracker references)
      throws BusinessObjectException, NetworkException, ServerException {

      ExportParams activityPeriodActualTableSpec = getTableSpec(
         "ActivityPeriodActual");
      if (activityPeriodActualTableSpec.included == false) {
         return;
      }

      ActivityPeriodActualExporter activityPeriodActualExporter = new ActivityPeriodActualExporter(
         session, formatter);

      Set<String> fieldNames = activityPeriodActualExporter.selectFields(
         activityPeriodActualTableSpec.fields,
         activityPeriodActualExporter.getSupportedFields(),
         ActivityPeriodActual.getDefaultXMLExportFields(), false,
         false);

      tracker.registerClassFields("ActivityPeriodActual", fieldNames
         .toArray(new String[fieldNames.size()]));

      BOIterator<ActivityPeriodActual> objects = project
         .loadAllActivityPeriodActuals(null, null, null);

      while (objects.hasNext()) {
         ActivityPeriodActual actual = objects.next();
         tracker.addIdWithParentTypeThree("ActivityPeriodActual", actual.getObjectId(),
            actual.getActivityObjectId());
         references.track("FinancialPeriod",
            actual.getFinancialPeriodObjectId());
      }
   }

   /**
    * Registers activity steps under their activities. No references are tracked.
    */
   private void writeActivitySteps(Project project,
      BOExportData tracker, ObjectTracker references)
      throws BusinessObjectException, NetworkException, ServerException {

      ExportParams activityStepSpec = getTableSpec("ActivityStep");
      if (activityStepSpec.included == false) {
         return;
      }

      ActivityStepExporter activityStepExporter = new ActivityStepExporter(
         session, formatter);

      Set<String> fieldNames = activityStepExporter.selectFields(
         activityStepSpec.fields, activityStepExporter.getSupportedFields(),
         ActivityStep.getDefaultXMLExportFields(), false, true);

      tracker.registerClassFields("ActivityStep", fieldNames
         .toArray(new String[fieldNames.size()]));

      BOIterator<ActivityStep> activitySteps = project
         .loadAllActivitySteps(null, null, null);

      while (activitySteps.hasNext()) {
         ActivityStep step = activitySteps.next();
         tracker.addIdWithParentTypeThree("ActivityStep", step.getObjectId(),
            step.getActivityObjectId());
      }
   }

   /**
    * Registers assignment period actuals under their resource assignments and tracks their
    * financial periods.
    */
   private void writeResourceAssignmentActuals(Project project,
      BOExportData tracker, ObjectTracker references)
      throws BusinessObjectException, NetworkException, ServerException {

      ExportParams resourceAssignmentPeriodActualTableSpec = getTableSpec(
         "ResourceAssignmentPeriodActual");
      if (resourceAssignmentPeriodActualTableSpec.included == false) {
         return;
      }

      ResourceAssignmentPeriodActualExporter resourceAssignmentPeriodActualExporter = new ResourceAssignmentPeriodActualWriter(
         session, formatter);

      Set<String> fieldNames = resourceAssignmentPeriodActualExporter
         .selectFields(resourceAssignmentPeriodActualTableSpec.fields,
            resourceAssignmentPeriodActualExporter.getSupportedFields(),
            ResourceAssignmentPeriodActual.getDefaultXMLExportFields(),
            false, false);

      tracker.registerClassFields("ResourceAssignmentPeriodActual",
         fieldNames.toArray(new String[fieldNames.size()]));

      BOIterator<ResourceAssignmentPeriodActual> objects = project
         .loadAllResourceAssignmentPeriodActuals(null, null, null);

      while (objects.hasNext()) {
         ResourceAssignmentPeriodActual actual = objects.next();
         // The parent id is the resource assignment id, one level below the activity-parented
         // assignments that writeResourceAssignments registered just before.
         tracker.addIdWithParentTypeFour("ResourceAssignmentPeriodActual",
            actual.getObjectId(),
            actual.getResourceAssignmentObjectId());
         references.track("FinancialPeriod",
            actual.getFinancialPeriodObjectId());

      }
   }

   /**
    * Writes the EPS chain at level 1, from the first tracked EPS id up to the root. It tracks each
    * node's OBS and then the UDF types its exporter collected. Only epsReferences[0] is used as
    * the start, and a node that loads as null ends the whole export with BusinessObjectException.
    */
   private void writeEps(ObjectTracker references)
      throws InvalidFieldException, BusinessObjectException, ServerException,
      NetworkException {

      ExportParams epsTableSpec = getTableSpec("EPS");
      if (epsTableSpec.included == false) {
         return;
      }

      ObjectId[] epsReferences = references.getObjectIds("EPS");
      if ((epsReferences == null) || (epsReferences.length == 0)) {
         return;
      }

      EpsExporter epsExporter = new EpsExporter(session, formatter);

      Set<String> fieldNames = epsExporter.selectFields(
         epsTableSpec.fields, epsExporter.getSupportedFields(),
         EPS.getDefaultXMLExportFields(), false, true);

      String[] fieldNamesArray = fieldNames
         .toArray(new String[fieldNames.size()]);

      EPS currentEps = EPS.load(session, fieldNamesArray,
         epsReferences[0]);
      // A null here is reported as missing rights and ends the export. Output already written
      // stays in the buffer, and exportProject's finally block flushes it.
      if (currentEps == null) {
         throw new BusinessObjectException("You do not have rights"
            + " to access this project's parent EPS with ObjectId of "
            + epsReferences[0] + ".  Export of project is aborted.");
      }

      // Tracked for each node in the chain. writeEps runs before writeObs, so these OBS elements
      // are written too.
      references.track("OBS", currentEps.getOBSObjectId());

      // Walk from the project's EPS up to the root EPS.

      BOHierarchyMap hierarchy = new BOHierarchyMap("EPS");

      // Setup
      hierarchy.addKey(currentEps.getObjectId(),
         currentEps.getParentObjectId(), currentEps);

      // Traverse relationship

      while (currentEps.getParentObjectId() != null) {
         // There is no depth cap. The walk follows ParentObjectId until it is null, loading one
         // node per step. A chain of four levels above the project's EPS costs four loads.
         ObjectId currentObjectId = currentEps.getParentObjectId();
         currentEps = EPS.load(session, fieldNamesArray, currentObjectId);

         if (currentEps == null) {
            throw new BusinessObjectException(
               "You do not have rights"
                  + " to access this project's parent EPS with ObjectId of "
                  + currentObjectId + ".  Export of project is aborted.");
         }

         hierarchy.addKey(currentEps.getObjectId(),
            currentEps.getParentObjectId(), currentEps);

         references.track("OBS", currentEps.getOBSObjectId());

      }

      // Write the EPS hierarchy
      epsExporter.exportMap(printStream, hierarchy, 1, fieldNames,
         null);

      // Read after exportMap. The ids are added to UDFType references ahead of writeUdfTypes.
      ObjectId[] objectIds = epsExporter.getUdfTypeObjectIds();

      for (int z = 0; z < objectIds.length; z++) {
         references.track("UDFType", objectIds[z]);
      }
   }

   /**
    * Write the referenced CostAccount elements together with their missing
    * parent accounts.
    */
   private void writeCostAccounts(ObjectTracker references)
      throws BusinessObjectException, NetworkException, ServerException {

      ExportParams costAccountTableSpec = getTableSpec("CostAccount");
      if (costAccountTableSpec.included == false) {
         return;
      }

      ObjectId[] costAccountIds = references.getObjectIds("CostAccount");

      // Cost account ids come from writeActivityExpenses and writeResourceAssignments. When none
      // were tracked, nothing is written.
      if ((costAccountIds != null) && (costAccountIds.length > 0)) {

         CostAccountExporter costAccountExporter = new CostAccountExporter(
            session, formatter);

         Set<String> fieldNames = costAccountExporter.selectFields(
            costAccountTableSpec.fields,
            costAccountExporter.getSupportedFields(),
            CostAccount.getDefaultXMLExportFields(), false, false);

         String[] fieldNamesArray = fieldNames
            .toArray(new String[fieldNames.size()]);

         // Referenced accounts are loaded first, then missing parents in up to 30 rounds, and the
         // whole tree is written at level 1 with exportMap.
         BOHierarchyMap hierarchy = new BOHierarchyMap("CostAccount");

         BOIterator<CostAccount> costAccounts = CostAccount
            .load(session, fieldNamesArray, costAccountIds);

         while (costAccounts.hasNext()) {
            CostAccount currentCostAccount = costAccounts
               .next();
            hierarchy.addKey(currentCostAccount.getObjectId(),
               currentCostAccount.getParentObjectId(),
               currentCostAccount);
         }

         int missingParentDepth = 0;

         ObjectId[] missingParentObjectIds = hierarchy
            .getMissingParents();

         // Limit the recursive load in case there is a circular
         // path on the node to node graph being traversed
         while ((missingParentObjectIds != null)
            && (missingParentObjectIds.length > 0)
            && (missingParentDepth < 30)) {
            costAccounts = CostAccount.load(session, fieldNamesArray,
               missingParentObjectIds);

            while (costAccounts.hasNext()) {
               CostAccount currentCostAccount = costAccounts
                  .next();
               hierarchy.addKey(currentCostAccount.getObjectId(),
                  currentCostAccount.getParentObjectId(),
                  currentCostAccount);
            }

            missingParentObjectIds = hierarchy.getMissingParents();
            missingParentDepth++;
         }

         costAccountExporter.exportMap(printStream, hierarchy, 1,
            fieldNames, null);
      }
   }

   /**
    * Write FundingSource elements
    */
   private void writeFundingSources(ObjectTracker references)
      throws BusinessObjectException, NetworkException, ServerException {

      ExportParams fundingSourceSpec = getTableSpec("FundingSource");
      if (fundingSourceSpec.included == false) {
         return;

      }

      // Funding source ids come from writeFundings. An empty or null result writes nothing.
      ObjectId[] fundingSourceIds = references.getObjectIds("FundingSource");

      if ((fundingSourceIds != null) && (fundingSourceIds.length > 0)) {

         FundingSourceExporter fundingSourceExporter = new FundingSourceExporter(
            session, formatter);

         Set<String> fieldNames = fundingSourceExporter.selectFields(
            fundingSourceSpec.fields,
            fundingSourceExporter.getSupportedFields(),
            FundingSource.getDefaultXMLExportFields(), false, false);

         String[] fieldNamesArray = fieldNames
            .toArray(new String[fieldNames.size()]);

         // Same hierarchy pattern as cost accounts: referenced sources, then parents in up to 30
         // rounds, then one exportMap at level 1.
         BOHierarchyMap hierarchy = new BOHierarchyMap("FundingSource");

         BOIterator<FundingSource> fundingSource = FundingSource.load(
            session, fieldNamesArray, fundingSourceIds);

         while (fundingSource.hasNext()) {
            FundingSource currentFundingSource = fundingSource
               .next();
            hierarchy.addKey(currentFundingSource.getObjectId(),
               currentFundingSource.getParentObjectId(),
               currentFundingSource);
         }

         int missingParentDepth = 0;

         ObjectId[] missingParentObjectIds = hierarchy
            .getMissingParents();

         // Limit the recursive load in case there is a circular
         // path on the node to node graph being traversed
         while ((missingParentObjectIds != null)
            && (missingParentObjectIds.length > 0)
            && (missingParentDepth < 30)) {
            fundingSource = FundingSource.load(session, fieldNamesArray,
               missingParentObjectIds);

            while (fundingSource.hasNext()) {
               FundingSource currentFundingSource = fundingSource
                  .next();
               hierarchy.addKey(currentFundingSource.getObjectId(),
                  currentFundingSource.getParentObjectId(),
                  currentFundingSource);
            }

            missingParentObjectIds = hierarchy.getMissingParents();
            missingParentDepth++;
         }

         fundingSourceExporter.exportMap(printStream, hierarchy, 1,
            fieldNames, null);
      }
   }

   /**
    * Write the referenced OBS elements together with their missing parent
    * OBS elements.
    */
   private void writeObs(ObjectTracker references)
      throws BusinessObjectException, NetworkException, ServerException {

      ExportParams obsSpec = getTableSpec("OBS");
      if (obsSpec.included == false) {
         return;

      }

      // Ids come from issues, risks, WBS elements, thresholds and the EPS chain. All of them are
      // tracked before this runs.
      ObjectId[] obsReferences = references.getObjectIds("OBS");

      if ((obsReferences != null) && (obsReferences.length > 0)) {

         OBSExporter obsExporter = new OBSExporter(session, formatter);

         Set<String> fieldNames = obsExporter.selectFields(
            obsSpec.fields, obsExporter.getSupportedFields(),
            OBS.getDefaultXMLExportFields(), false, false);

         String[] fieldNamesArray = fieldNames
            .toArray(new String[fieldNames.size()]);

         // The map collects referenced OBS nodes plus ancestors loaded in up to 30 rounds. It is
         // written at level 1.
         BOHierarchyMap hierarchy = new BOHierarchyMap("OBS");

         BOIterator<OBS> obses = OBS.load(session, fieldNamesArray,
            obsReferences);

         while (obses.hasNext()) {
            OBS currentObs = obses.next();
            hierarchy.addKey(currentObs.getObjectId(),
               currentObs.getParentObjectId(), currentObs);
         }

         int missingParentDepth = 0;

         ObjectId[] missingParentObjectIds = hierarchy
            .getMissingParents();

         // Limit the recursive load in case there is a circular
         // path on the node to node graph being traversed
         while ((missingParentObjectIds != null)
            && (missingParentObjectIds.length > 0)
            && (missingParentDepth < 30)) {
            obses = OBS.load(session, fieldNamesArray,
               missingParentObjectIds);

            while (obses.hasNext()) {
               OBS currentObs = obses.next();
               hierarchy.addKey(currentObs.getObjectId(),
                  currentObs.getParentObjectId(), currentObs);
            }

            missingParentObjectIds = hierarchy.getMissingParents();
            missingParentDepth++;
         }

         obsExporter.exportMap(printStream, hierarchy, 1,
            fieldNames, null);
      }
   }

   /**
    * Write Resource elements.
    * <p>
    * Pick resources from the set of ObjectId references.
    * <p>
    * Pick the UDFTypes that were added from multiple sources
    *
    */
   private void writeResources(ObjectTracker references)
      throws BusinessObjectException, ServerException, NetworkException {

      ExportParams resourceSpec = getTableSpec("Resource");
      if (resourceSpec.included == false) {
         return;
      }

      // Ids come from issues, risks, project resources, estimates, activities, assignments and
      // documents. When none were tracked, nothing is written, not even rates.
      ObjectId[] resourceReferences = references.getObjectIds("Resource");

      if ((resourceReferences != null)
         && (resourceReferences.length > 0)) {

         // Get UDFValues and ResourceCodeAssignments for these Resources

         Map resourceRecords = null;
         Map<ObjectId, List<UDFValue>> resourceUDFValues = null;

         // Read from the tracker, where exportProject stored the UDFValue params.
         ExportParams udfValueTableSpec = references.getParams("UDFValue");
         if ((udfValueTableSpec != null)
            && (udfValueTableSpec.included == true)) {

            String where = null;

            try {
               where = SQLStatementUtil.getKeyORClause(
                  "ForeignObjectId", resourceReferences);
            } catch (MultipartObjectIdException e1) {
               // ignored
            }

            // Restricts the UDF values to the resource subject area and to the OR clause over the
            // referenced resource ids.
            StringBuilder whereBuffer = new StringBuilder(
               "UDFTypeSubjectArea = '"
                  + UDFSubjectArea.RESOURCE.getValue() + "' and "
                  + where);

            resourceRecords = loadUdfValues(whereBuffer.toString());
            // Only the resource-area inner map, keyed by resource id, goes to ResourceExporter.
            resourceUDFValues = (Map<ObjectId, List<UDFValue>>) resourceRecords
               .get(UDFSubjectArea.RESOURCE);

         }

         Map costRecords = null;
         Map<ObjectId, List<ResourceCodeAssignment>> resourceCodeAssignments = null;
         ExportParams resourceCodeAssignTableSpec = references
            .getParams(ResourceCodeAssignment.class.getSimpleName());

         if ((resourceCodeAssignTableSpec != null)
            && (resourceCodeAssignTableSpec.included == true)) {
            // Code assignments are loaded for the referenced ids only, not for parent resources
            // added later by the hierarchy walk.
            costRecords = loadResourceCodeAssignments(
               resourceReferences);

            resourceCodeAssignments = (Map<ObjectId, List<ResourceCodeAssignment>>) costRecords;
         }

         // Write the resource xml elements
         ResourceExporter resourceExporter = new ResourceExporter(session,
            formatter, resourceUDFValues, resourceCodeAssignments);

         Set<String> fieldNames = resourceExporter.selectFields(
            resourceSpec.fields, resourceExporter.getSupportedFields(),
            Resource.getDefaultXMLExportFields(), true, true);

         String[] fieldNamesArray = fieldNames
            .toArray(new String[fieldNames.size()]);

         BOHierarchyMap hierarchy = new BOHierarchyMap("Resource");

         BOIterator<Resource> resources = Resource.load(session,
            fieldNamesArray, resourceReferences);

         while (resources.hasNext()) {
            Resource currentResource = resources.next();
            hierarchy.addKey(currentResource.getObjectId(),
               currentResource.getParentObjectId(), currentResource);

            // A resource calendar is tracked as ResourceCalendar, not Calendar, so
            // writeResourceCalendars can load and sort those ids on its own. It is tracked only
            // when CalendarObjectId is among the exported resource fields.
            if (fieldNames
               .contains("CalendarObjectId")) {
               references.track("ResourceCalendar",
                  currentResource.getCalendarObjectId());
            }

            // Resolve secondary references

            references.track("Role",
               currentResource.getPrimaryRoleObjectId());
            references.track("Shift",
               currentResource.getShiftObjectId());
            references.track("Currency",
               currentResource.getCurrencyObjectId());
            references.track("UnitOfMeasure",
               currentResource.getUnitOfMeasureObjectId());
         }

         int missingParentDepth = 0;

         ObjectId[] missingParentObjectIds = hierarchy
            .getMissingParents();

         // Limit the recursive load in case there is a circular
         // path on the node to node graph being traversed
         while ((missingParentObjectIds != null)
            && (missingParentObjectIds.length > 0)
            && (missingParentDepth < 30)) {
            // Parents pulled in here get the same reference tracking as the referenced resources.
            // Their roles, shifts, currencies, units and calendars are therefore exported too.
            resources = Resource.load(session, fieldNamesArray,
               missingParentObjectIds);

            while (resources.hasNext()) {
               Resource currentResource = resources.next();
               hierarchy.addKey(currentResource.getObjectId(),
                  currentResource.getParentObjectId(),
                  currentResource);

               if (fieldNames
                  .contains("CalendarObjectId")) {
                  references.track("ResourceCalendar",
                     currentResource.getCalendarObjectId());
               }
               // Resolve secondary references

               references.track("Role",
                  currentResource.getPrimaryRoleObjectId());
               references.track("Shift",
                  currentResource.getShiftObjectId());
               references.track("Currency",
                  currentResource.getCurrencyObjectId());
               references.track("UnitOfMeasure",
                  currentResource.getUnitOfMeasureObjectId());
            }

            missingParentObjectIds = hierarchy.getMissingParents();
            missingParentDepth++;
         }

         // Write the resource hierarchy
         resourceExporter.exportMap(printStream, hierarchy, 1,
            fieldNames, null);

         // The ids returned by getRelatedIds after the export are tracked under ResourceCode for
         // writeResourceCodes.
         BaseExporter.trackCodes(references,
            resourceExporter.getRelatedIds(),
            ResourceCode.class.getSimpleName());

         // Add Resource UDFTypes to reference table
         ObjectId[] uDFTypeIds = resourceExporter.getUdfTypeObjectIds();
         for (int additionalUdfTypes = 0; additionalUdfTypes < uDFTypeIds.length; additionalUdfTypes++) {
            references.track("UDFType",
               uDFTypeIds[additionalUdfTypes]);
         }

         // ResourceRate [0..*] - Export if the Resource export is enabled
         ExportParams resourceRateSpec = getTableSpec("ResourceRate");
         // This return ends only the rate output. The resources and all their references are
         // already written and tracked at this point.
         if (resourceRateSpec.included == false) {
            return;
         }

         // Write ResourceRates for all active resources

         ObjectId[] activeResources = hierarchy.getAllKeys();

         // Rates cover every resource in the hierarchy, parents included, not only the referenced
         // ones.
         if ((activeResources != null) && (activeResources.length > 0)) {

            ResourceRateExporter resourceRateExporter = new ResourceRateExporter(
               session, formatter);

            Set<String> fieldNames2 = resourceRateExporter.selectFields(
               resourceRateSpec.fields,
               resourceRateExporter.getSupportedFields(),
               ResourceRate.getDefaultXMLExportFields(), false, false);

            String[] fieldNames2Array = fieldNames2
               .toArray(new String[fieldNames2.size()]);

            EnterpriseLoadManager elmgr = session
               .getEnterpriseLoadManager();

            // Load the rates in blocks of at most 512 resources
            List<ObjectId> queue = Arrays.asList(activeResources);
            // Batch walk example: with 1300 keys the blocks are 512 at offset 0, 512 at offset 512
            // and 276 at offset 1024, after which remainingEntries reaches 0. Each block becomes
            // one OR clause for loadResourceRates.
            int remainingEntries = queue.size();
            int offset = 0;
            int length = 0;

            while (remainingEntries > 0) {
               length = (remainingEntries > 512)
                  ? 512 : remainingEntries;

               // For each block of 1-512 records

               BOIterator<ResourceRate> objects = elmgr
                  .loadResourceRates(fieldNames2Array, SQLStatementUtil
                     .getKeyORClause("ResourceObjectId",
                        queue.subList(offset, offset + length)), null);

               // The rates of each block are written at level 1 as soon as that block is loaded.
               resourceRateExporter.exportAll(printStream, objects, 1,
                  fieldNames2, null);

               // Move start index one past current offset
               // Decrement record count for this block

               offset += length;
               remainingEntries -= length;
            }
         }
      }
   }

   /**
    * Write Shift elements.
    */
   private void writeShifts(ObjectTracker references)
      throws BusinessObjectException, NetworkException, ServerException {

      ExportParams shiftSpec = getTableSpec("Shift");
      if (shiftSpec.included == false) {
         return;
      }

      // Shift ids are tracked by writeResources for the primary and parent resources it loads.
      ObjectId[] shiftReferences = references.getObjectIds("Shift");
      if ((shiftReferences == null) || (shiftReferences.length == 0)) {
         return;
      }

      ShiftExporter shiftExporter = new ShiftExporter(session, formatter);

      Set<String> fieldNames = shiftExporter.selectFields(
         shiftSpec.fields, shiftExporter.getSupportedFields(),
         Shift.getDefaultXMLExportFields(), false, false);

      String[] fieldNamesArray = fieldNames
         .toArray(new String[fieldNames.size()]);

      BOIterator<Shift> shifts = Shift.load(session, fieldNamesArray,
         shiftReferences);

      // Shifts are written flat at level 1, with no hierarchy walk.
      shiftExporter.exportAll(printStream, shifts, 1, fieldNames, null);

   }

   /**
    * Write Role elements, followed by the RoleLimit and RoleRate elements of
    * the written roles.
    */
   private void writeRoles(ObjectTracker references)
      throws BusinessObjectException, NetworkException, ServerException {

      ExportParams roleSpec = getTableSpec("Role");
      if (roleSpec.included == false) {
         return;
      }

      // Role ids come from project resources, assignments, writeResourceRoles and the resources'
      // primary roles.
      ObjectId[] roleReferences = references.getObjectIds("Role");
      if ((roleReferences == null) || (roleReferences.length == 0)) {
         return;
      }

      RoleExporter roleExporter = new RoleExporter(session, formatter);

      Set<String> fieldNames = roleExporter.selectFields(
         roleSpec.fields, roleExporter.getSupportedFields(),
         Role.getDefaultXMLExportFields(), false, false);

      String[] fieldNamesArray = fieldNames
         .toArray(new String[fieldNames.size()]);

      BOHierarchyMap hierarchy = new BOHierarchyMap("Role");

      BOIterator<Role> roles = Role.load(session, fieldNamesArray,
         roleReferences);

      while (roles.hasNext()) {
         Role currentRole = roles.next();
         hierarchy.addKey(currentRole.getObjectId(),
            currentRole.getParentObjectId(), currentRole);
      }

      int missingParentDepth = 0;

      ObjectId[] missingParentObjectIds = hierarchy.getMissingParents();

      // Limit the recursive load in case there is a circular
      // path on the node to node graph being traversed
      while ((missingParentObjectIds != null)
         && (missingParentObjectIds.length > 0)
         && (missingParentDepth < 30)) {
         roles = Role.load(session, fieldNamesArray,
            missingParentObjectIds);

         while (roles.hasNext()) {
            Role currentRole = roles.next();
            hierarchy.addKey(currentRole.getObjectId(),
               currentRole.getParentObjectId(), currentRole);
         }

         missingParentObjectIds = hierarchy.getMissingParents();
         missingParentDepth++;
      }

      roleExporter.exportMap(printStream, hierarchy, 1, fieldNames,
         null);

      // Limits and rates are both loaded for every role in the hierarchy, parents included,
      // through one shared OR clause.
      ExportParams rateSpec = getTableSpec("RoleRate");
      ExportParams limitSpec = getTableSpec("RoleLimit");

      String where = null;
      EnterpriseLoadManager elmgr = session.getEnterpriseLoadManager();

      // The clause is built only when at least one of the two tables is enabled. A
      // MultipartObjectIdException leaves where null.
      if ((rateSpec.included) || (limitSpec.included)) {
         try {
            where = SQLStatementUtil.getKeyORClause("RoleObjectId",
               hierarchy.getAllKeys());
         } catch (MultipartObjectIdException e) {
            // Do nothing.
         }
      }

      // Limits are written before rates, each at level 1 right after the Role elements.
      if (limitSpec.included == true) {

         RoleLimitExporter roleLimitExporter = new RoleLimitExporter(
            session, formatter);

         Set<String> fieldNames2 = roleLimitExporter.selectFields(
            limitSpec.fields, roleLimitExporter.getSupportedFields(),
            RoleLimit.getDefaultXMLExportFields(), false, false);

         BOIterator<RoleLimit> objects = elmgr.loadRoleLimits(
            fieldNames2.toArray(new String[fieldNames2.size()]), where,
            null);

         roleLimitExporter.exportAll(printStream, objects, 1, fieldNames2,
            null);
      }

      if (rateSpec.included == true) {
         RoleRateExporter roleRateExporter = new RoleRateExporter(
            session, formatter);

         Set<String> fieldNames2 = roleRateExporter.selectFields(
            rateSpec.fields, roleRateExporter.getSupportedFields(),
            RoleRate.getDefaultXMLExportFields(), false, false);

         BOIterator<RoleRate> objects = elmgr.loadRoleRates(
            fieldNames2.toArray(new String[fieldNames2.size()]), where,
            null);

         roleRateExporter.exportAll(printStream, objects, 1, fieldNames2,
            null);

      }
   }

   /**
    * Write all Currency elements.
    */
   private void writeCurrencies(ObjectTracker references)
      throws BusinessObjectException, NetworkException, ServerException {

      ExportParams currencySpec = getTableSpec("Currency");
      if (currencySpec.included == false) {
         return;
      }

      // Currency ids are tracked by writeResources. An empty set writes nothing.
      ObjectId[] currencyReferences = references.getObjectIds("Currency");
      if ((currencyReferences == null)
         || (currencyReferences.length == 0)) {
         return;
      }

      CurrencyExporter currencyExporter = new CurrencyExporter(session,
         formatter);

      Set<String> fieldNames = currencyExporter.selectFields(
         currencySpec.fields, currencyExporter.getSupportedFields(),
         Currency.getDefaultXMLExportFields(), false, false);

      String[] fieldNameArr = fieldNames
         .toArray(new String[fieldNames.size()]);

      BOIterator<Currency> objects = Currency.load(session, fieldNameArr,
         currencyReferences);

      currencyExporter.exportAll(printStream, objects, 1, fieldNames, null);

   }

   /**
    * Write all ExpenseCategory elements.
    */
   private void writeExpenseCategories(ObjectTracker references)
      throws BusinessObjectException, NetworkException, ServerException {

      ExportParams expenseCategorySpec = getTableSpec("ExpenseCategory");
      if (expenseCategorySpec.included == false) {
         return;
      }

      // Expense category ids come from writeActivityExpenses.
      ObjectId[] expenseCategoryReferences = references
         .getObjectIds("ExpenseCategory");
      if ((expenseCategoryReferences == null)
         || (expenseCategoryReferences.length == 0)) {
         return;
      }

      ExpenseCategoryExporter expenseCategoryExporter = new ExpenseCategoryExporter(
         session, formatter);

      Set<String> fieldNames = expenseCategoryExporter.selectFields(
         expenseCategorySpec.fields,
         expenseCategoryExporter.getSupportedFields(),
         ExpenseCategory.getDefaultXMLExportFields(), false, false);

      String[] fieldNamesArray = fieldNames
         .toArray(new String[fieldNames.size()]);

      BOIterator<ExpenseCategory> objects = ExpenseCategory.load(session,
         fieldNamesArray, expenseCategoryReferences);

      expenseCategoryExporter.exportAll(printStream, objects, 1,
         fieldNames, null);

   }

   /**
    * Write all FinancialPeriod elements.
    */
   private void writeFinancialPeriods(ObjectTracker references)
      throws BusinessObjectException, NetworkException, ServerException {

      ExportParams financialPeriodSpec = getTableSpec("FinancialPeriod");
      if (financialPeriodSpec.included == false) {
         return;
      }

      // Financial period ids come from project resource quantities, activity period actuals and
      // assignment period actuals.
      ObjectId[] financialPeriodReferences = references
         .getObjectIds("FinancialPeriod");
      if ((financialPeriodReferences == null)
         || (financialPeriodReferences.length == 0)) {
         return;
      }

      FinancialPeriodExporter financialPeriodExporter = new FinancialPeriodExporter(
         session, formatter);

      Set<String> fieldNames = financialPeriodExporter.selectFields(
         financialPeriodSpec.fields,
         financialPeriodExporter.getSupportedFields(),
         FinancialPeriod.getDefaultXMLExportFields(), false, false);

      String[] fieldNamesArray = fieldNames
         .toArray(new String[fieldNames.size()]);

      BOIterator<FinancialPeriod> objects = FinancialPeriod.load(session,
         fieldNamesArray, financialPeriodReferences);

      financialPeriodExporter.exportAll(printStream, objects, 1,
         fieldNames, null);

   }

   /**
    * Write all NotebookTopic elements.
    */
   private void writeNotebookTopics(ObjectTracker references)
      throws BusinessObjectException, NetworkException, ServerException {

      ExportParams notebookTopicSpec = getTableSpec("NotebookTopic");
      if (notebookTopicSpec.included == false) {
         return;
      }

      // Notebook topic ids come from project notes and activity notes.
      ObjectId[] notebookTopicReferences = references
         .getObjectIds("NotebookTopic");
      if ((notebookTopicReferences == null)
         || (notebookTopicReferences.length == 0)) {
         return;
      }

      NotebookTopicExporter notebookTopicExporter = new NotebookTopicExporter(
         session, formatter);

      Set<String> fieldNames = notebookTopicExporter.selectFields(
         notebookTopicSpec.fields,
         notebookTopicExporter.getSupportedFields(),
         NotebookTopic.getDefaultXMLExportFields(), false, false);

      String[] fieldNamesArray = fieldNames
         .toArray(new String[fieldNames.size()]);

      BOIterator<NotebookTopic> objects = NotebookTopic.load(session,
         fieldNamesArray, notebookTopicReferences);

      notebookTopicExporter.exportAll(printStream, objects, 1, fieldNames,
         null);

   }

   /**
    * Write RiskType elements.
    */
   private void writeRiskTypes(ObjectTracker references)
      throws BusinessObjectException, NetworkException, ServerException {

      ExportParams riskTypeSpec = getTableSpec("RiskType");
      if (riskTypeSpec.included == false) {
         return;
      }

      // Risk type ids come from writeProjectRisks.
      ObjectId[] riskTypeReferences = references.getObjectIds("RiskType");
      if ((riskTypeReferences == null) || (riskTypeReferences.length == 0)) {
         return;
      }

      RiskTypeExporter riskTypeExporter = new RiskTypeWriter(session,
         formatter);

      Set<String> fieldNames = riskTypeExporter.selectFields(
         riskTypeSpec.fields, riskTypeExporter.getSupportedFields(),
         RiskType.getDefaultXMLExportFields(), false, false);

      String[] fieldNamesArray = fieldNames
         .toArray(new String[fieldNames.size()]);

      BOIterator<RiskType> objects = RiskType.load(session,
         fieldNamesArray, riskTypeReferences);

      riskTypeExporter.exportAll(printStream, objects, 1, fieldNames, null);

   }

   /**
    * Adds the calendars of the written resources to the sets that writeCalendars built, then
    * writes all global calendars followed by all other calendars, at level 1. It runs even when no
    * ResourceCalendar ids were tracked, so calendars sorted by writeCalendars are still written.
    */
   private void writeResourceCalendars(ObjectTracker references,
      Set<ObjectId> globals, Set<ObjectId> others)
      throws BusinessObjectException, NetworkException, ServerException {

      // write the Calendar Element

      ExportParams calendarSpec = references.getParams("Calendar");
      if ((calendarSpec == null) || (calendarSpec.included == false)) {
         return;
      }

      ObjectId[] resourceCalendarReferences = references
         .getObjectIds("ResourceCalendar");
      if ((resourceCalendarReferences != null)
         && (resourceCalendarReferences.length > 0)) {

         // Only ObjectId and Type are requested, since this pass only sorts the calendars.
         BOIterator<Calendar> calendars = Calendar.load(session,
            new String[] { "ObjectId", "Type" },
            resourceCalendarReferences);

         Calendar calendar;

         while (calendars.hasNext()) {
            calendar = calendars.next();

            // A global resource calendar goes straight to the global set. Any other type goes to
            // the other set, and its base calendar, when present, is added to the global set.
            if (calendar.getType().equals(CalendarType.GLOBAL)) {
               globals.add(calendar.getObjectId());
            } else {

               others.add(calendar.getObjectId());

               // Base calendars are exported with the global calendars

               ObjectId baseCalendarObjectId = calendar
                  .getBaseCalendarObjectId();
               if (baseCalendarObjectId != null) {
                  globals.add(baseCalendarObjectId);
               }

            }
         }
      }

      // Export the global calendars

      ObjectId[] globalCalendarIds = globals
         .toArray(new ObjectId[globals.size()]);

      if ((globalCalendarIds != null) && (globalCalendarIds.length > 0)) {
         CalendarExporter calendarExporter = new CalendarExporter(session,
            formatter);

         Set<String> globalFieldNames = calendarExporter.selectFields(
            calendarSpec.fields, calendarExporter.getSupportedFields(),
            Calendar.getDefaultXMLExportFields(), false, false);

         String[] globalFieldNamesArray = globalFieldNames
            .toArray(new String[globalFieldNames.size()]);

         BOIterator<Calendar> objects = Calendar.load(session,
            globalFieldNamesArray, globalCalendarIds);

         // Global calendars are written before the others. A base calendar added to the global set
         // therefore appears ahead of the calendars built on it.
         calendarExporter.exportAll(printStream, objects, 1,
            globalFieldNames, null);
      }

      ObjectId[] activeCalendarIds = others
         .toArray(new ObjectId[others.size()]);

      // The other calendars are written last, with the same Calendar field selection.
      if (activeCalendarIds.length > 0) {
         CalendarExporter calendarExporter = new CalendarExporter(session,
            formatter);

         Set<String> activeCalendarFieldNames = calendarExporter
            .selectFields(calendarSpec.fields,
               calendarExporter.getSupportedFields(),
               Calendar.getDefaultXMLExportFields(), false, false);

         String[] activeCalendarFieldNamesArray = activeCalendarFieldNames
            .toArray(new String[activeCalendarFieldNames.size()]);

         BOIterator<Calendar> objects = Calendar.load(session,
            activeCalendarFieldNamesArray, activeCalendarIds);

         calendarExporter.exportAll(printStream, objects, 1,
            activeCalendarFieldNames, null);

      }
   }

   /**
    * Write all ResourceCurve elements.
    */
   private void writeResourceCurves(ObjectTracker references)
      throws BusinessObjectException, NetworkException, ServerException {

      ExportParams curveSpec = getTableSpec("ResourceCurve");
      if (curveSpec.included == false) {
         return;

      }

      // Curve ids come from writeResourceAssignments, which tracks the curve of every assignment,
      // the constant curve included.
      ObjectId[] curveReferences = references.getObjectIds("ResourceCurve");

      if ((curveReferences != null) && (curveReferences.length > 0)) {

         ResourceCurveExporter resourceCurveExporter = new ResourceCurveExporter(
            session, formatter);

         Set<String> fieldNames = resourceCurveExporter.selectFields(
            curveSpec.fields, resourceCurveExporter.getSupportedFields(),
            ResourceCurve.getDefaultXMLExportFields(), false, false);

         String[] fieldNamesArray = fieldNames
            .toArray(new String[fieldNames.size()]);

         BOIterator<ResourceCurve> objects = ResourceCurve.load(session,
            fieldNamesArray, curveReferences);

         resourceCurveExporter.exportAll(printStream, objects, 1,
            fieldNames, null);

      }

   }

   /**
    * Write all DocumentCategory elements.
    */
   private void writeDocumentCategories(ObjectTracker references)
      throws BusinessObjectException, NetworkException, ServerException {

      ExportParams documentCategorySpec = getTableSpec("DocumentCategory");

      if (documentCategorySpec.included == false) {
         return;
      }

      // Category ids come from the documents and their ancestors in writeDocuments.
      ObjectId[] documentCategoryReferences = references
         .getObjectIds("DocumentCategory");

      if ((documentCategoryReferences == null)
         || (documentCategoryReferences.length == 0)) {

         return;
      }

      DocumentCategoryExporter documentCategoryExporter = new DocumentCategoryExporter(
         session, formatter);

      Set<String> fieldNames = documentCategoryExporter
         .selectFields(documentCategorySpec.fields,
            documentCategoryExporter.getSupportedFields(),
            DocumentCategory.getDefaultXMLExportFields(), false,
            false);

      String[] fieldNamesArray = fieldNames
         .toArray(new String[fieldNames.size()]);

      BOIterator<DocumentCategory> objects = DocumentCategory
         .load(session, fieldNamesArray, documentCategoryReferences);

      documentCategoryExporter.exportAll(printStream, objects, 1,
         fieldNames, null);

   }

   /**
    * Write all DocumentStatusCode elements.
    */
   private void writeDocumentStatusCodes(ObjectTracker references)
      throws BusinessObjectException, NetworkException, ServerException {

      ExportParams documentStatusCodeSpec = getTableSpec("DocumentStatusCode");

      if (documentStatusCodeSpec.included == false) {

         return;
      }

      // Status code ids come from writeDocuments, ancestors included.
      ObjectId[] documentStatusCodeReferences = references
         .getObjectIds("DocumentStatusCode");

      if ((documentStatusCodeReferences == null)
         || (documentStatusCodeReferences.length == 0)) {

         return;
      }

      DocumentStatusCodeExporter documentStatusCodeExporter = new DocumentStatusCodeExporter(
         session, formatter);

      Set<String> fieldNames = documentStatusCodeExporter
         .selectFields(documentStatusCodeSpec.fields,
            documentStatusCodeExporter.getSupportedFields(),
            DocumentStatusCode.getDefaultXMLExportFields(), false,
            false);

      String[] fieldNamesArray = fieldNames
         .toArray(new String[fieldNames.size()]);

      BOIterator<DocumentStatusCode> objects = DocumentStatusCode
         .load(session, fieldNamesArray, documentStatusCodeReferences);

      documentStatusCodeExporter.exportAll(printStream, objects, 1,
         fieldNames, null);

   }

   /**
    * Write ProjectCodeType and ProjectCode elements for the referenced
    * project codes, including those from the project's code assignments.
    */
   private void writeProjectCodes(ObjectTracker references,
      Map projectCodeAssignments) throws BusinessObjectException,
      NetworkException, ServerException {

      ExportParams projectCodeTypeSpec = references
         .getParams("ProjectCodeType");
      if ((projectCodeTypeSpec == null)
         || (projectCodeTypeSpec.included == false)) {
         return;
      }

      // Runs before getCategories, so whatever trackCodes adds from the project's code map is
      // visible to the read below.
      BaseExporter.trackCodes(references, projectCodeAssignments,
         "ProjectCode");

      // The categories are project code type ids. They are passed to ProjectCodeType.load, and
      // getCategoryIds returns the referenced codes for each type.
      Set<ObjectId> projectCodeObjectIds = references
         .getCategories("ProjectCode");

      ObjectId[] objectIds = projectCodeObjectIds
         .toArray(new ObjectId[projectCodeObjectIds.size()]);

      if ((objectIds == null) || (objectIds.length == 0)) {
         return;
      }

      ProjectCodeTypeExporter projectCodeTypeExporter = new ProjectCodeTypeExporter(
         session, formatter);

      Set<String> fieldNames = projectCodeTypeExporter.selectFields(
         projectCodeTypeSpec.fields,
         projectCodeTypeExporter.getSupportedFields(),
         ProjectCodeType.getDefaultXMLExportFields(), false, false);

      String[] fieldNamesArray = fieldNames
         .toArray(new String[fieldNames.size()]);

      ProjectCodeExporter projectCodeExporter = null;
      Set<String> projectCodeFieldNames = null;
      String[] projectCodeFieldNamesArray = null;

      ExportParams projectCodeSpec = references.getParams("ProjectCode");

      if ((projectCodeSpec != null) && (projectCodeSpec.included == true)) {
         projectCodeExporter = new ProjectCodeExporter(session,
            formatter);

         projectCodeFieldNames = projectCodeExporter.selectFields(
            projectCodeSpec.fields,
            projectCodeExporter.getSupportedFields(),
            ProjectCode.getDefaultXMLExportFields(), false, false);

         projectCodeFieldNamesArray = projectCodeFieldNames
            .toArray(new String[projectCodeFieldNames.size()]);
      }

      BOIterator<ProjectCodeType> projectCodeTypes = ProjectCodeType.load(
         session, fieldNamesArray, objectIds);

      while (projectCodeTypes.hasNext()) {
         ProjectCodeType projectCodeType = projectCodeTypes
            .next();

         // Each type is opened before the codes are checked. A type without referenced codes is
         // still written and then closed at once in the continue branch.
         projectCodeTypeExporter.exportObjectTag(printStream, 1,
            projectCodeType, fieldNames, null, false);

         // Export the ProjectCodes corresponding to this ProjectCodeType

         if ((projectCodeSpec != null) && (projectCodeSpec.included)) {
            // Look up project codes, by referenced ids

            Set<ObjectId> projectCodeIds = references.getCategoryIds(
               "ProjectCode", projectCodeType.getObjectId());

            if ((projectCodeIds == null) || (projectCodeIds.size() == 0)) {
               projectCodeTypeExporter.writeCloseTag(printStream, 1,
                  "ProjectCodeType");
               continue;
            }

            BOHierarchyMap hierarchy = new BOHierarchyMap("ProjectCode");

            // Add to hierarchy map

            BOIterator<ProjectCode> projectCodes = ProjectCode.load(
               session, projectCodeFieldNamesArray,
               projectCodeIds.toArray(
                  new ObjectId[projectCodeIds.size()]));

            while (projectCodes.hasNext()) {
               ProjectCode projectCode = projectCodes.next();
               hierarchy.addKey(projectCode.getObjectId(),
                  projectCode.getParentObjectId(), projectCode);
            }

            // Expand parent hierarchy references

            int missingParentDepth = 0;

            ObjectId[] missingParentIds = hierarchy.getMissingParents();

            // The same parent expansion as for activity codes, capped at 20 rounds. The codes are
            // written at level 2 under their type.
            while ((missingParentIds != null)
               && (missingParentIds.length > 0)
               && (missingParentDepth < 20)) {

               projectCodes = ProjectCode.load(session,
                  projectCodeFieldNamesArray, missingParentIds);

               while (projectCodes.hasNext()) {
                  ProjectCode projectCode = projectCodes
                     .next();
                  hierarchy.addKey(projectCode.getObjectId(),
                     projectCode.getParentObjectId(), projectCode);

               }

               missingParentIds = hierarchy.getMissingParents();
               missingParentDepth++;
            }

            // Export hierarchy here
            projectCodeExporter.exportMap(printStream, hierarchy, 2,
               projectCodeFieldNames, null);

         }

         // Closes the type whether or not project codes are enabled.
         projectCodeTypeExporter.writeCloseTag(printStream, 1,
            "ProjectCodeType");
      }
   }

   /**
    * Write the referenced non-project ActivityCodeType elements and their
    * ActivityCode elements.
    */
   private void writeActivityCodes(ObjectTracker references)
      throws BusinessObjectException, NetworkException, ServerException {

      ExportParams activityCodeTypeSpec = references
         .getParams("ActivityCodeType");
      if ((activityCodeTypeSpec == null)
         || (activityCodeTypeSpec.included == false)) {
         return;
      }

      // Type ids come from the activity code categories. Types with project scope are skipped in
      // the loop below.
      Set<ObjectId> activityCodeObjectIds = references
         .getCategories("ActivityCode");

      ObjectId[] objectIds = activityCodeObjectIds
         .toArray(new ObjectId[activityCodeObjectIds.size()]);

      if ((objectIds == null) || (objectIds.length == 0)) {
         return;
      }

      com.pelsavia.integration.client.xml.exporter.objects.ActivityCodeTypeExporter activityCodeTypeExporter = new com.pelsavia.integration.client.xml.exporter.objects2.ActivityCodeTypeExporter(
         session, formatter);

      Set<String> fieldNames = activityCodeTypeExporter.selectFields(
         activityCodeTypeSpec.fields,
         activityCodeTypeExporter.getSupportedFields(),
         ActivityCodeType.getDefaultXMLExportFields(), false, false);

      String[] fieldNamesArray = fieldNames
         .toArray(new String[fieldNames.size()]);

      ActivityCodeExporter activityCodeExporter = null;
      Set<String> activityCodeFieldNames = null;
      String[] activityCodeFieldNamesArray = null;

      ExportParams activityCodeSpec = references.getParams("ActivityCode");

      if ((activityCodeSpec != null) && (activityCodeSpec.included == true)) {
         activityCodeExporter = new ActivityCodeExporter(session,
            formatter);

         activityCodeFieldNames = activityCodeExporter.selectFields(
            activityCodeSpec.fields,
            activityCodeExporter.getSupportedFields(),
            ActivityCode.getDefaultXMLExportFields(), false, false);

         activityCodeFieldNamesArray = activityCodeFieldNames
            .toArray(new String[activityCodeFieldNames.size()]);
      }

      BOIterator<ActivityCodeType> activityCodeTypes = ActivityCodeType
         .load(session, fieldNamesArray, objectIds);

      while (activityCodeTypes.hasNext()) {
         ActivityCodeType activityCodeType = activityCodeTypes
            .next();

         // Filter out project scoped activity codes
         if (activityCodeType.getScope()
            .equals(ActivityCodeTypeScope.PROJECT)) {
            // Project-scoped types are skipped here. writeActivityCodeTypes wrote the project's
            // own code types inside the Project element.
            continue;
         }

         // Opened before the code check, so a type with no referenced codes is still written,
         // empty, and closed in the continue branch.
         activityCodeTypeExporter.exportObjectTag(printStream, 1,
            activityCodeType, fieldNames, null, false);

         // Write the enabled and referenced ActivityCodes

         if ((activityCodeSpec != null) && (activityCodeSpec.included)) {
            // Look up activity codes, by referenced ids

            Set<ObjectId> activityCodeIds = references.getCategoryIds(
               "ActivityCode", activityCodeType.getObjectId());

            if ((activityCodeIds == null)
               || (activityCodeIds.size() == 0)) {
               activityCodeTypeExporter.writeCloseTag(printStream, 1,
                  "ActivityCodeType");
               continue;
            }

            BOHierarchyMap hierarchy = new BOHierarchyMap("ActivityCode");

            // Add to hierarchy map

            BOIterator<ActivityCode> activityCodes = ActivityCode.load(
               session, activityCodeFieldNamesArray,
               activityCodeIds.toArray(
                  new ObjectId[activityCodeIds.size()]));

            while (activityCodes.hasNext()) {
               ActivityCode activityCode = activityCodes
                  .next();
               hierarchy.addKey(activityCode.getObjectId(),
                  activityCode.getParentObjectId(), activityCode);
            }

            // Expand parent hierarchy references

            int missingParentDepth = 0;

            ObjectId[] missingParentIds = hierarchy.getMissingParents();

            while ((missingParentIds != null)
               && (missingParentIds.length > 0)
               && (missingParentDepth < 20)) {

               activityCodes = ActivityCode.load(session,
                  activityCodeFieldNamesArray, missingParentIds);

               while (activityCodes.hasNext()) {
                  ActivityCode activityCode = activityCodes
                     .next();
                  hierarchy.addKey(activityCode.getObjectId(),
                     activityCode.getParentObjectId(), activityCode);

               }

               missingParentIds = hierarchy.getMissingParents();
               missingParentDepth++;
            }

            // Export hierarchy here
            activityCodeExporter.exportMap(printStream, hierarchy, 2,
               activityCodeFieldNames, null);

         }

         activityCodeTypeExporter.writeCloseTag(printStream, 1,
            "ActivityCodeType");
      }
   }

   /**
    * Write ResourceCodeType and ResourceCode elements. ResourceCode elements
    * are written as encountered from Resources.
    */
   private void writeResourceCodes(ObjectTracker references)
      throws BusinessObjectException, NetworkException, ServerException {

      ExportParams resourceCodeTypeSpec = references
         .getParams("ResourceCodeType");
      if ((resourceCodeTypeSpec == null)
         || (resourceCodeTypeSpec.included == false)) {
         return;
      }

      // Categories here are resource code type ids, partly filled by trackCodes in writeResources.
      Set<ObjectId> resourceCodeObjectIds = references
         .getCategories("ResourceCode");
      ObjectId[] objectIds = resourceCodeObjectIds
         .toArray(new ObjectId[resourceCodeObjectIds.size()]);

      if ((objectIds == null) || (objectIds.length == 0)) {
         return;
      }

      ResourceCodeTypeExporter resourceCodeTypeExporter = new ResourceCodeTypeExporter(
         session, formatter);

      Set<String> fieldNames = resourceCodeTypeExporter.selectFields(
         resourceCodeTypeSpec.fields,
         resourceCodeTypeExporter.getSupportedFields(),
         ResourceCodeType.getDefaultXMLExportFields(), false, false);

      String[] fieldNamesArray = fieldNames
         .toArray(new String[fieldNames.size()]);

      com.pelsavia.integration.client.xml.exporter.objects.ResourceCodeExporter resourceCodeExporter = null;
      Set<String> resourceCodeFieldNames = null;
      String[] resourceCodeFieldNamesArray = null;

      ExportParams resourceCodeSpec = references.getParams("ResourceCode");

      // When ResourceCode is excluded the exporter stays null, and each type is written with no
      // codes.
      if ((resourceCodeSpec != null) && (resourceCodeSpec.included)) {
         resourceCodeExporter = new com.pelsavia.integration.client.xml.exporter.objects2.ResourceCodeExporter(
            session, formatter);

         resourceCodeFieldNames = resourceCodeExporter.selectFields(
            resourceCodeSpec.fields,
            resourceCodeExporter.getSupportedFields(),
            ResourceCode.getDefaultXMLExportFields(), false, false);

         resourceCodeFieldNamesArray = resourceCodeFieldNames
            .toArray(new String[resourceCodeFieldNames.size()]);
      }

      BOIterator<ResourceCodeType> resourceCodeTypes = ResourceCodeType
         .load(session, fieldNamesArray, objectIds);

      while (resourceCodeTypes.hasNext()) {
         ResourceCodeType resourceCodeType = resourceCodeTypes
            .next();

         resourceCodeTypeExporter.exportObjectTag(printStream, 1,
            resourceCodeType, fieldNames, null, false);

         // Export the ResourceCodes corresponding to this
         // ResourceCodeType

         if ((resourceCodeSpec != null) && (resourceCodeSpec.included)) {

            // Look up resource codes, by referenced ids

            Set<ObjectId> resourceCodeIds = references.getCategoryIds(
               "ResourceCode", resourceCodeType.getObjectId());

            // Closes the type at once and moves on when none of its codes were referenced.
            if ((resourceCodeIds == null)
               || (resourceCodeIds.size() == 0)) {
               resourceCodeTypeExporter.writeCloseTag(printStream, 1,
                  "ResourceCodeType");
               continue;
            }

            BOHierarchyMap hierarchy = new BOHierarchyMap("ResourceCode");

            // Add to hierarchy map

            BOIterator<ResourceCode> resourceCodes = ResourceCode.load(
               session, resourceCodeFieldNamesArray,
               resourceCodeIds.toArray(
                  new ObjectId[resourceCodeIds.size()]));

            while (resourceCodes.hasNext()) {
               ResourceCode resourceCode = resourceCodes
                  .next();
               hierarchy.addKey(resourceCode.getObjectId(),
                  resourceCode.getParentObjectId(), resourceCode);
            }

            // Expand parent hierarchy references

            int missingParentDepth = 0;

            ObjectId[] missingParentIds = hierarchy.getMissingParents();

            while ((missingParentIds != null)
               && (missingParentIds.length > 0)
               && (missingParentDepth < 20)) {

               resourceCodes = ResourceCode.load(session,
                  resourceCodeFieldNamesArray, missingParentIds);

               while (resourceCodes.hasNext()) {
                  ResourceCode resourceCode = resourceCodes
                     .next();
                  hierarchy.addKey(resourceCode.getObjectId(),
                     resourceCode.getParentObjectId(), resourceCode);

               }

               // Capped at 20 rounds like the other code hierarchies. The codes are then written
               // at level 2 under their type.
               missingParentIds = hierarchy.getMissingParents();
               missingParentDepth++;
            }

            // Export hierarchy here
            resourceCodeExporter.exportMap(printStream, hierarchy,
               2, resourceCodeFieldNames, null);

         }

         resourceCodeTypeExporter.writeCloseTag(printStream, 1,
            "ResourceCodeType");
      }
   }

   /**
    * Write all UnitOfMeasure elements.
    */
   private void writeUnitsOfMeasure(ObjectTracker references)
      throws BusinessObjectException, NetworkException, ServerException {

      ExportParams unitOfMeasureSpec = getTableSpec("UnitOfMeasure");
      if (unitOfMeasureSpec.included == false) {
         return;
      }

      // Unit ids come from writeResources.
      ObjectId[] unitOfMeasureReferences = references
         .getObjectIds("UnitOfMeasure");
      if ((unitOfMeasureReferences == null)
         || (unitOfMeasureReferences.length == 0)) {
         return;
      }

      UnitOfMeasureExporter unitOfMeasureExporter = new UnitOfMeasureExporter(
         session, formatter);

      Set<String> fieldNames = unitOfMeasureExporter.selectFields(
         unitOfMeasureSpec.fields,
         unitOfMeasureExporter.getSupportedFields(),
         UnitOfMeasure.getDefaultXMLExportFields(), false, false);

      String[] fieldNamesArray = fieldNames
         .toArray(new String[fieldNames.size()]);

      BOIterator<UnitOfMeasure> objects = UnitOfMeasure.load(session,
         fieldNamesArray, unitOfMeasureReferences);

      unitOfMeasureExporter.exportAll(printStream, objects, 1, fieldNames,
         null);

   }

   /**
    * Write all ThresholdParameter elements.
    */
   private void writeThresholdParameters(ObjectTracker references)
      throws BusinessObjectException, NetworkException, ServerException {

      ExportParams thresholdParameterSpec = getTableSpec("ThresholdParameter");
      if (thresholdParameterSpec.included == false) {
         return;
      }

      // Threshold parameter ids come from project issues and project thresholds.
      ObjectId[] thresholdParameterReferences = references
         .getObjectIds("ThresholdParameter");
      if ((thresholdParameterReferences == null)
         || (thresholdParameterReferences.length == 0)) {
         return;
      }

      com.pelsavia.integration.client.xml.exporter.objects.ThresholdParameterExporter thresholdParameterExporter = new ThresholdParameterWriter(
         session, formatter);

      Set<String> fieldNames = thresholdParameterExporter.selectFields(
         thresholdParameterSpec.fields,
         thresholdParameterExporter.getSupportedFields(),
         ThresholdParameter.getDefaultXMLExportFields(), false, false);

      String[] fieldNamesArray = fieldNames
         .toArray(new String[fieldNames.size()]);

      BOIterator<ThresholdParameter> objects = ThresholdParameter
         .load(session, fieldNamesArray, thresholdParameterReferences);

      thresholdParameterExporter.exportAll(printStream, objects, 1,
         fieldNames, null);

   }

   /**
    * Export the referenced UDFTypes and their UDFCode enumerations if
    * specified.
    */
   private void writeUdfTypes(ObjectTracker references)
      throws BusinessObjectException, NetworkException, ServerException {

      ExportParams udfTypeTableSpec = getTableSpec("UDFType");
      if (udfTypeTableSpec.included == false) {

         return;
      }

      // Ids are collected from the project exporter, the documents, the EPS chain and the
      // resources, so this must run after all of them.
      ObjectId[] udfTypeReferences = references.getObjectIds("UDFType");

      if ((udfTypeReferences == null) || (udfTypeReferences.length == 0)) {
         return;
      }

      UdfTypeExporter udfCodeWriter = null;

      // UDF codes are written through a UdfTypeExporter passed as the last argument of exportAll.
      // When UDFCode is excluded, null is passed instead.
      ExportParams udfCodeTableSpec = getTableSpec("UDFCode");

      if (udfCodeTableSpec.included) {
         udfCodeWriter = new UdfTypeExporter(exporter, formatter, null,
            references);

         // The codes are loaded before exportAll, so they are ready when each type is written.
         udfCodeWriter.loadUdfCodes(udfCodeTableSpec);
      }

      UDFTypeExporter udfTypeExporter = new UDFTypeExporter(session,
         formatter);

      Set<String> fieldNames = udfTypeExporter.selectFields(
         udfTypeTableSpec.fields, udfTypeExporter.getSupportedFields(),
         UDFType.getDefaultXMLExportFields(), false, false);

      String[] fieldNamesArray = fieldNames
         .toArray(new String[fieldNames.size()]);

      BOIterator<UDFType> objects = UDFType.load(session, fieldNamesArray,
         udfTypeReferences);

      udfTypeExporter.exportAll(printStream, objects, 1, fieldNames,
         udfCodeWriter);

   }

   /**
    * Export the referenced WBSCategory elements.
    */
   private void writeWbsCategories(ObjectTracker references)
      throws BusinessObjectException, NetworkException, ServerException {

      ExportParams wbsCategoryTableSpec = getTableSpec("WBSCategory");
      if (wbsCategoryTableSpec.included == false) {
         return;
      }

      // WBS category ids come from writeWbs.
      ObjectId[] wbsCategoryReferences = references.getObjectIds("WBSCategory");
      if ((wbsCategoryReferences == null)
         || (wbsCategoryReferences.length == 0)) {
         return;
      }

      WBSCategoryExporter wbsCategoryExporter = new WBSCategoryExporter(
         session, formatter);

      Set<String> fieldNames = wbsCategoryExporter.selectFields(
         wbsCategoryTableSpec.fields,
         wbsCategoryExporter.getSupportedFields(),
         WBSCategory.getDefaultXMLExportFields(), false, false);

      String[] fieldNamesArray = fieldNames
         .toArray(new String[fieldNames.size()]);

      BOIterator<WBSCategory> objects = WBSCategory.load(session,
         fieldNamesArray, wbsCategoryReferences);

      wbsCategoryExporter.exportAll(printStream, objects, 1, fieldNames,
         null);

   }

   /**
    * Export the referenced ProjectResourceCategory elements.
    */
   private void writeProjectResourceCategories(ObjectTracker references)
      throws BusinessObjectException, NetworkException, ServerException {

      ExportParams projectResourceCategorySpec = getTableSpec(
         "ProjectResourceCategory");
      if (projectResourceCategorySpec.included == false) {
         return;
      }

      // Project resource category ids come from writeProjectResources.
      ObjectId[] projectResourceCategoryReferences = references
         .getObjectIds("ProjectResourceCategory");

      if ((projectResourceCategoryReferences == null)
         || (projectResourceCategoryReferences.length == 0)) {
         return;
      }

      ProjectResourceCategoryExporter projectResourceCategoryExporter = new ProjectResourceCategoryExporter(
         session, formatter);

      Set<String> fieldNames = projectResourceCategoryExporter
         .selectFields(projectResourceCategorySpec.fields,
            projectResourceCategoryExporter.getSupportedFields(),
            ProjectResourceCategory.getDefaultXMLExportFields(),
            false, false);

      String[] fieldNamesArray = fieldNames
         .toArray(new String[fieldNames.size()]);

      BOIterator<ProjectResourceCategory> objects = ProjectResourceCategory
         .load(session, fieldNamesArray,
            projectResourceCategoryReferences);

      projectResourceCategoryExporter.exportAll(printStream, objects, 1,
         fieldNames, null);

   }

   /**
    * Loads the project's code assignments with three fields and groups them by the assignment's
    * project id. The filter names one project, so the result holds at most one key, and
    * ProjectExporter receives it.
    */
   private Map<ObjectId, List<ProjectCodeAssignment>> loadProjectCodeAssignments(
      ObjectId projectObjectId) throws BusinessObjectException,
      NetworkException, ServerException {

      EnterpriseLoadManager manager = session.getEnterpriseLoadManager();

      String[] fields = new String[3];
      fields[0] = "ProjectCodeObjectId";
      fields[1] = "ProjectCodeTypeObjectId";
      fields[2] = "ProjectCodeValue";

      Map<ObjectId, List<ProjectCodeAssignment>> projectCodeAssignmentMap = new HashMap<ObjectId, List<ProjectCodeAssignment>>();

      BOIterator<ProjectCodeAssignment> projectCodeAssignments = manager
         .loadProjectCodeAssignments(fields,
            "ProjectObjectId = "
               + projectObjectId,
            null);

      while (projectCodeAssignments.hasNext()) {

         ProjectCodeAssignment projectCodeAssignment = projectCodeAssignments
            .next();

         // Grouping example: three rows for project P give {P: [a1, a2, a3]}. The first row
         // creates the list and the next two append to it.
         ObjectId key = projectCodeAssignment.getProjectObjectId();
         List<ProjectCodeAssignment> value = projectCodeAssignmentMap
            .get(key);

         if (value == null) {
            value = new ArrayList<ProjectCodeAssignment>();
            projectCodeAssignmentMap.put(key, value);
         }

         value.add(projectCodeAssignment);
      }

      return projectCodeAssignmentMap;
   }

   /**
    * Groups all code assignments of the project's activities by activity id. ActivityObjectId is
    * among the four loaded fields because it is the grouping key.
    */
   private Map<ObjectId, List<ActivityCodeAssignment>> loadActivityCodeAssignments(
      ObjectId projectObjectId) throws BusinessObjectException,
      NetworkException, ServerException {

      EnterpriseLoadManager manager = session.getEnterpriseLoadManager();

      String[] fields = new String[4];
      fields[0] = "ActivityCodeObjectId";
      fields[1] = "ActivityCodeTypeObjectId";
      fields[2] = "ActivityCodeValue";
      fields[3] = "ActivityObjectId";

      Map<ObjectId, List<ActivityCodeAssignment>> activityCodeAssignmentMap = new HashMap<ObjectId, List<ActivityCodeAssignment>>();

      BOIterator<ActivityCodeAssignment> activityCodeAssignments = manager
         .loadActivityCodeAssignments(fields,
            "ProjectObjectId = "
               + projectObjectId,
            null);

      while (activityCodeAssignments.hasNext()) {

         ActivityCodeAssignment activityCodeAssignment = activityCodeAssignments
            .next();

         // Example: assignments a1 and a2 on activity A1 and a3 on A2 give {A1: [a1, a2], A2:
         // [a3]}. An activity with no assignment has no key.
         ObjectId key = activityCodeAssignment.getActivityObjectId();
         List<ActivityCodeAssignment> value = activityCodeAssignmentMap
            .get(key);

         if (value == null) {
            value = new ArrayList<ActivityCodeAssignment>();
            activityCodeAssignmentMap.put(key, value);
         }

         value.add(activityCodeAssignment);
      }

      return activityCodeAssignmentMap;
   }

   /**
    * Loads code assignments for the given resource ids through one OR clause and groups them by
    * resource id for ResourceExporter.
    */
   private Map<ObjectId, List<ResourceCodeAssignment>> loadResourceCodeAssignments(
      ObjectId[] resourceObjectIds) throws BusinessObjectException,
      NetworkException, ServerException {

      EnterpriseLoadManager manager = session.getEnterpriseLoadManager();

      String[] fields = new String[4];
      fields[0] = "ResourceCodeObjectId";
      fields[1] = "ResourceCodeTypeObjectId";
      fields[2] = "ResourceCodeValue";
      fields[3] = "ResourceObjectId";

      Map<ObjectId, List<ResourceCodeAssignment>> resourceCodeAssignmentMap = new HashMap<ObjectId, List<ResourceCodeAssignment>>();

      // A MultipartObjectIdException leaves where null, and that value is passed to the load as
      // is.
      String where = null;
      try {
         where = SQLStatementUtil.getKeyORClause(
            "ResourceObjectId",
            resourceObjectIds);
      } catch (MultipartObjectIdException e) {
         // ignored
      }

      BOIterator<ResourceCodeAssignment> codeAssignments = manager
         .loadResourceCodeAssignments(fields, where, null);

      while (codeAssignments.hasNext()) {

         ResourceCodeAssignment codeAssignment = codeAssignments.next();
         // Resources with no assignment get no key, so a lookup on them returns null rather than
         // an empty list.
         ObjectId key = codeAssignment.getResourceObjectId();

         List<ResourceCodeAssignment> codeAssignmentList = resourceCodeAssignmentMap
            .get(key);

         if (codeAssignmentList == null) {
            codeAssignmentList = new ArrayList<ResourceCodeAssignment>();
            resourceCodeAssignmentMap.put(key, codeAssignmentList);
         }

         codeAssignmentList.add(codeAssignment);
      }

      return resourceCodeAssignmentMap;
   }

   /**
    * Returns values grouped twice, first by subject area and then by foreign object id. For
    * example, two values on resource R1 and one on project P give {RESOURCE: {R1: [v1, v2]},
    * PROJECT: {P: [v3]}}. A subject area with no rows has no entry, so a get on it returns null.
    */
   private Map<UDFSubjectArea, Map<ObjectId, List<UDFValue>>> loadUdfValues(
      String whereClause) throws BusinessObjectException,
      NetworkException, ServerException {

      EnterpriseLoadManager manager = session.getEnterpriseLoadManager();

      // The 13 fields cover the type link, the owner, the subject area, the data type and each
      // typed value column, so a single load serves every data type.
      String[] fields = new String[13];
      fields[0] = "UDFTypeObjectId";
      fields[1] = "ForeignObjectId";
      fields[2] = "UDFTypeSubjectArea";
      fields[3] = "UDFTypeDataType";
      fields[4] = "UDFCodeObjectId";
      fields[5] = "CodeValue";
      fields[6] = "Cost";
      fields[7] = "Double";
      fields[8] = "FinishDate";
      fields[9] = "Indicator";
      fields[10] = "Integer";
      fields[11] = "StartDate";
      fields[12] = "Text";

      Map<UDFSubjectArea, Map<ObjectId, List<UDFValue>>> udfValueMap = new HashMap<UDFSubjectArea, Map<ObjectId, List<UDFValue>>>();

      BOIterator<UDFValue> udfValues = manager.loadUDFValues(fields,
         whereClause, null);

      while (udfValues.hasNext()) {

         UDFValue udfValue = udfValues.next();

         // Area and owner together decide the bucket. The inner map and list are created on first
         // use.
         UDFSubjectArea subjectArea = udfValue.getUDFTypeSubjectArea();

         ObjectId foreignObjectId = udfValue.getForeignObjectId();

         Map<ObjectId, List<UDFValue>> foreignObjectTypeUDFValueMap = udfValueMap
            .get(subjectArea);

         if (foreignObjectTypeUDFValueMap == null) {
            foreignObjectTypeUDFValueMap = new HashMap<ObjectId, List<UDFValue>>();
            udfValueMap.put(subjectArea, foreignObjectTypeUDFValueMap);
         }

         List<UDFValue> udfValueList = foreignObjectTypeUDFValueMap
            .get(foreignObjectId);

         if (udfValueList == null) {
            udfValueList = new ArrayList<UDFValue>();
            foreignObjectTypeUDFValueMap.put(foreignObjectId,
               udfValueList);
         }

         udfValueList.add(udfValue);
      }

      return udfValueMap;

   }

   /**
    * Loads params fresh from exporter and listeners on each call. Some results are also stored on
    * the tracker with setParams for methods that read params from there.
    */
   private ExportParams getTableSpec(String tableName) {
      return ExportParams.load(exporter, listeners, tableName);
   }

   /**
    * Wraps the caller's stream in a BufferedOutputStream and a PrintStream that uses the
    * configured encoding with autoflush off. A null stream raises IllegalArgumentException.
    */
   private PrintStream createPrintStream(OutputStream stream) {

      PrintStream printStream = null;

      try {
         if (stream == null) {
            throw new IllegalArgumentException(
               "Output stream parameter may not be null.");
         }

         // Need BufferedOutputStream for efficiency
         BufferedOutputStream bos = new BufferedOutputStream(stream);

         // With autoflush false, nothing reaches the caller's stream before the buffer fills or
         // exportProject flushes.
         printStream = new PrintStream(bos, false, encoding);

      } catch (UnsupportedEncodingException uee) {
         // ignored; null is returned
      }

      return printStream;

   }

   /**
    * Write the ResourceRole elements of the referenced resources and collect
    * the roles they reference.
    */
   private void writeResourceRoles(ObjectTracker references)
      throws BusinessObjectException, ServerException, NetworkException {

      ExportParams resourceRoleTableSpec = getTableSpec("ResourceRole");
      if (resourceRoleTableSpec.included == false) {
         return;
      }

      // Keyed by the tracked Resource ids rather than a separate ResourceRole set. This runs
      // before writeResources, so it uses the ids tracked up to now.
      ObjectId[] resourceRoleReferences = references.getObjectIds("Resource");
      if ((resourceRoleReferences == null)
         || (resourceRoleReferences.length == 0)) {
         return;
      }

      ResourceRoleExporter resourceRoleExporter = new ResourceRoleExporter(
         session, formatter);

      Set<String> fieldNames = resourceRoleExporter.selectFields(
         resourceRoleTableSpec.fields,
         resourceRoleExporter.getSupportedFields(),
         ResourceRole.getDefaultXMLExportFields(), false, false);

      String[] fieldNamesArray = fieldNames
         .toArray(new String[fieldNames.size()]);

      String where = null;
      try {
         where = SQLStatementUtil.getKeyORClause(
            "ResourceObjectId", resourceRoleReferences);
      } catch (MultipartObjectIdException e) {
         // ignored
      }

      BOIterator<ResourceRole> objects = session
         .getEnterpriseLoadManager().loadResourceRoles(fieldNamesArray,
            where, null);

      // A null iterator is treated as no rows.
      if (objects != null) {

         while (objects.hasNext()) {
            ResourceRole role = objects.next();

            // Each role is tracked before writeRoles runs, and the ResourceRole row is then
            // written at once at level 1.
            references.track("Role", role.getRoleObjectId());
            resourceRoleExporter.exportObject(printStream, 1, role, fieldNames,
               null);
         }
      }
   }

}
