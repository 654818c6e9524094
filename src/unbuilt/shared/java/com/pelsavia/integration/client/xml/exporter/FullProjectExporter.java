/*
 * Writes one project and everything it references to an XML output stream in a fixed order, using
 * the per-type exporters from the bo package. exportFullProject first checks that the project can
 * be exported. It then prefetches the ids of every object stored under the project into an
 * ExportData grouping, keyed by project, WBS, activity, project resource or resource assignment,
 * while an ObjectTracker collects the ids of outside objects those children point to. The project
 * element is then written with its children, calendars, relationships, project-scoped activity
 * codes and documents. After it closes, the tracked global objects are written at indent level 1,
 * and each pass may track more ids for the passes after it. Every step is gated by a LoadParam
 * looked up by class name, and all steps write to the shared m_ps stream, which is flushed when
 * the export ends.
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
import com.pelsavia.integration.client.xml.exporter.base.ExternalProjectExporter;
import com.pelsavia.integration.client.xml.exporter.bo.ActivityCodeExporter;
import com.pelsavia.integration.client.xml.exporter.bo.ActivityCodeTypeExporter;
import com.pelsavia.integration.client.xml.exporter.bo.ActivityExpenseExporter;
import com.pelsavia.integration.client.xml.exporter.bo.ActivityExporter;
import com.pelsavia.integration.client.xml.exporter.bo.ActivityNoteExporter;
import com.pelsavia.integration.client.xml.exporter.bo.ActivityPeriodActualExporter;
import com.pelsavia.integration.client.xml.exporter.bo.ActivityStepExporter;
import com.pelsavia.integration.client.xml.exporter.bo.CalendarExporter;
import com.pelsavia.integration.client.xml.exporter.bo.CostAccountExporter;
import com.pelsavia.integration.client.xml.exporter.bo.CurrencyExporter;
import com.pelsavia.integration.client.xml.exporter.bo.DocumentCategoryExporter;
import com.pelsavia.integration.client.xml.exporter.bo.DocumentExporter;
import com.pelsavia.integration.client.xml.exporter.bo.DocumentStatusCodeExporter;
import com.pelsavia.integration.client.xml.exporter.bo.EPSExporter;
import com.pelsavia.integration.client.xml.exporter.bo.ExpenseCategoryExporter;
import com.pelsavia.integration.client.xml.exporter.bo.FinancialPeriodExporter;
import com.pelsavia.integration.client.xml.exporter.bo.FundingSourceExporter;
import com.pelsavia.integration.client.xml.exporter.bo.NotebookTopicExporter;
import com.pelsavia.integration.client.xml.exporter.bo.OBSExporter;
import com.pelsavia.integration.client.xml.exporter.bo.ProjectBudgetChangeLogExporter;
import com.pelsavia.integration.client.xml.exporter.bo.ProjectCodeExporter;
import com.pelsavia.integration.client.xml.exporter.bo.ProjectCodeTypeExporter;
import com.pelsavia.integration.client.xml.exporter.bo.ProjectDocumentExporter;
import com.pelsavia.integration.client.xml.exporter.bo.ProjectEstimateExporter;
import com.pelsavia.integration.client.xml.exporter.bo.ProjectExporter;
import com.pelsavia.integration.client.xml.exporter.bo.ProjectFundingExporter;
import com.pelsavia.integration.client.xml.exporter.bo.ProjectIssueExporter;
import com.pelsavia.integration.client.xml.exporter.bo.ProjectNoteExporter;
import com.pelsavia.integration.client.xml.exporter.bo.ProjectResourceCategoryExporter;
import com.pelsavia.integration.client.xml.exporter.bo.ProjectResourceExporter;
import com.pelsavia.integration.client.xml.exporter.bo.ProjectResourceQuantityExporter;
import com.pelsavia.integration.client.xml.exporter.bo.ProjectRiskExporter;
import com.pelsavia.integration.client.xml.exporter.bo.ProjectSpendingPlanExporter;
import com.pelsavia.integration.client.xml.exporter.bo.ProjectThresholdExporter;
import com.pelsavia.integration.client.xml.exporter.bo.RelationshipExporter;
import com.pelsavia.integration.client.xml.exporter.bo.ResourceAssignmentExporter;
import com.pelsavia.integration.client.xml.exporter.bo.ResourceAssignmentPeriodActualExporter;
import com.pelsavia.integration.client.xml.exporter.bo.ResourceCodeExporter;
import com.pelsavia.integration.client.xml.exporter.bo.ResourceCodeTypeExporter;
import com.pelsavia.integration.client.xml.exporter.bo.ResourceCurveExporter;
import com.pelsavia.integration.client.xml.exporter.bo.ResourceExporter;
import com.pelsavia.integration.client.xml.exporter.bo.ResourceRateExporter;
import com.pelsavia.integration.client.xml.exporter.bo.ResourceRoleExporter;
import com.pelsavia.integration.client.xml.exporter.bo.RiskTypeExporter;
import com.pelsavia.integration.client.xml.exporter.bo.RoleExporter;
import com.pelsavia.integration.client.xml.exporter.bo.RoleLimitExporter;
import com.pelsavia.integration.client.xml.exporter.bo.RoleRateExporter;
import com.pelsavia.integration.client.xml.exporter.bo.ShiftExporter;
import com.pelsavia.integration.client.xml.exporter.bo.ThresholdParameterExporter;
import com.pelsavia.integration.client.xml.exporter.bo.UDFTypeExporter;
import com.pelsavia.integration.client.xml.exporter.bo.UnitOfMeasureExporter;
import com.pelsavia.integration.client.xml.exporter.bo.WBSCategoryExporter;
import com.pelsavia.integration.client.xml.exporter.bo.WBSExporter;
import com.pelsavia.integration.client.xml.exporter.bo.WBSMilestoneExporter;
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
 * An instance keeps per-export state in m_ps, m_projectObjectId and m_rootWBSObjId, and
 * exportFullProject overwrites all three on every call. Calls on one instance must therefore not
 * overlap, or one export would write into another's stream and use its project and root WBS ids.
 */
public class FullProjectExporter 
{
  /**
   * Relationship fields loaded and written for links that cross into another project.
   * exportExternalProjects uses this one set both as the load field list and as the export field
   * set, so adding a name here changes both what is fetched from the server and what is written.
   */
  private static final Set<String> EXTERNAL_PROJECT_FIELDS = 
                                              new HashSet<String>();
  /**
   * Six predecessor fields and six successor fields, so each cross-project link carries project
   * and activity identity (ObjectId, Id, name and type) for both of its ends.
   */
  static
  {
    EXTERNAL_PROJECT_FIELDS.add("PredecessorProjectObjectId");
    EXTERNAL_PROJECT_FIELDS.add("PredecessorProjectId");
    EXTERNAL_PROJECT_FIELDS.add("PredecessorActivityObjectId");
    EXTERNAL_PROJECT_FIELDS.add("PredecessorActivityId");
    EXTERNAL_PROJECT_FIELDS.add("PredecessorActivityName");
    EXTERNAL_PROJECT_FIELDS.add("PredecessorActivityType");

    EXTERNAL_PROJECT_FIELDS.add("SuccessorProjectObjectId");
    EXTERNAL_PROJECT_FIELDS.add("SuccessorProjectId");
    EXTERNAL_PROJECT_FIELDS.add("SuccessorActivityObjectId");
    EXTERNAL_PROJECT_FIELDS.add("SuccessorActivityId");
    EXTERNAL_PROJECT_FIELDS.add("SuccessorActivityName");
    EXTERNAL_PROJECT_FIELDS.add("SuccessorActivityType");
  }

  /**
   * Resource curve id compared against each assignment's ResourceCurveObjectId in
   * exportResourceAssignments; a match registers the assignment through
   * addResourceAssignmentWithBucket. The comparison calls equals on this constant, so an
   * assignment whose curve id is null never matches.
   */
  private static final ObjectId MANUAL_CURVE_OBJECTID = new ObjectId(9);
  /**
   * Source of the export settings: getLoadParam and the code load param lookups hand it to
   * LoadParam. It is also passed to ProjectChildExporter and UDFTypeChildExporter.
   */
  private XMLExporter m_xmlExporter;
  /**
   * Passed together with m_xmlExporter into every LoadParam lookup; this class does not call the
   * listeners directly.
   */
  private List<XMLExporterListener> m_listeners;
  /**
   * Used for every server load. exportFullProject rejects a null session before writing anything,
   * so a null here only fails at export time, not at construction.
   */
  private Session m_session;
  /**
   * Formatting settings copied from the XMLExporter getters when the instance is built. m_encoding
   * selects the PrintStream charset; the spacing and line separator only feed m_spacingCache.
   */
  private String m_lineSeparator, m_spacing, m_encoding;

  /**
   * Both ids are set by exportFullProject after the project loads. m_rootWBSObjId is the parent id
   * of the project's top-level WBS elements, or null when there are none; each prefetch method
   * compares a child's WBS id against it to pick WBS-level or project-level grouping.
   * m_projectObjectId is the parent for project-level children and the id in the cross-project
   * relationship filter.
   */
  private ObjectId m_projectObjectId, m_rootWBSObjId;
  /**
   * Created per export by getPrintStream and shared by every write in this class. It is flushed at
   * the end but never closed here, so the caller keeps ownership of the underlying OutputStream.
   */
  private PrintStream m_ps;
  /**
   * One indentation helper shared by every bo exporter this class creates, so all of them indent
   * with the same spacing string and line separator.
   */
  private SpacingCache m_spacingCache;

  /**
    * Constructs a FullProjectExporter object.
    * @param session The session object to use to make server calls.
    * @param xmlExporter The XMLExporter object.
    * @param listeners A list of XMLExporterListener objects to 
    * notify of events.
    * @see XMLExporter
    * @see XMLExporterListener 
    */
  public FullProjectExporter(Session session, XMLExporter xmlExporter,
                             List<XMLExporterListener> listeners)
  {
    // The session is stored without a null check; exportFullProject reports a null session with
    // IllegalArgumentException when an export is attempted.
    m_session = session;
    m_xmlExporter = xmlExporter;
    m_lineSeparator = XMLExporter.getLineSeparator();
    m_spacing = XMLExporter.getSpacing();
    m_spacingCache = new SpacingCache(m_spacing, m_lineSeparator);
    // The encoding is captured once here, so a later change to XMLExporter's encoding setting does
    // not reach an instance that already exists.
    m_encoding = XMLExporter.getEncoding();
    m_listeners = listeners;
  }

  /**
    * Exports full project data.
    * @param os The OutputStream.
    * @param projectId The ObjectId of the project to export.
    * @param fields The fields to export.
    * @throws ServerException If a server call failed.
    * @throws NetworkException If a network error occurred.
    * @throws BusinessObjectException If a business object error occurred.
    * @throws XMLExporterException If an XML exportation error occurred.
    * @see Project
    * @see XMLExporter
    */
  public void exportFullProject(OutputStream os, ObjectId projectId, 
                                String[] fields)
    throws ServerException, NetworkException, BusinessObjectException, 
           XMLExporterException
  {
    // Delegates with a null SpreadPeriodType, which the four-argument overload passes unchanged
    // into the ExportData it creates.
    exportFullProject(os, projectId, fields, null);
  }
  
  /**
    * Exports project and spread data.
    * @param os The OutputStream.
    * @param projectId The ObjectId of the project to export.
    * @param fields The fields to export.
    * @param periodType The spread period type used for the exported
    * data; may be null.
    * @throws ServerException If a server call failed.
    * @throws NetworkException If a network error occurred.
    * @throws BusinessObjectException If a business object error occurred.
    * @throws XMLExporterException If an XML exportation error occurred.
    * @see Project
    * @see XMLExporter
    */
  public void exportFullProject(OutputStream os, ObjectId projectId, 
                                String[] fields, SpreadPeriodType periodType)
    throws ServerException, NetworkException, BusinessObjectException, 
           XMLExporterException
  {
    // Both argument checks sit before the try, so a rejected call neither builds a stream nor
    // reaches the finally flush, and nothing is written.
    if (projectId == null)
    {
      throw new IllegalArgumentException("Project ObjectId may not be " +
                                         "null.");
    }

    if (m_session == null)
    {
      throw new IllegalArgumentException("Session may not be null.  " +
        "Use Session.getXMLExporter() to get a valid XMLExporter reference.");
    }

    // The stream is built before the try so the finally block always has it to flush.
    // getPrintStream itself throws IllegalArgumentException for a null OutputStream.
    m_ps = getPrintStream(os);

    try
    {
      // Load parameter for object UDFValue
      LoadParam lpUDFValue = getLoadParam("UDFValue");

      // One tracker lives for the whole export. Prefetch methods, the project child exporter and
      // every later global pass record referenced ids in it, and each global pass reads what the
      // passes before it recorded, so the order of the calls below decides which outside objects
      // get exported.
      ObjectTracker objectTracker = new ObjectTracker();
      // Stored as a special load param so exportResources can read the UDFValue setting back from
      // the tracker instead of looking it up again.
      objectTracker.setSpecialLoadParam("UDFValue", lpUDFValue);

      // Retrieve UDF assignments
      Map<UDFSubjectArea, Map<ObjectId, List<UDFValue>>> hmUDFAssignments =
                                                                        null;
      // Both UDF maps stay null when UDFValue is excluded, and the project exporter and child
      // exporter then receive null.
      Map<ObjectId, List<UDFValue>> projUDFAssignments = null;
      if (lpUDFValue.included)
      {
        // One query fetches the UDF values whose ProjectObjectId matches this project, and
        // loadUDFAssignments groups them by subject area and owner. The whole grouped map goes to
        // ProjectChildExporter, while only the PROJECT slice goes to ProjectExporter.
        String whereClause = "ProjectObjectId = " + projectId; 
        hmUDFAssignments = loadUDFAssignments(whereClause);
        projUDFAssignments = hmUDFAssignments.get(UDFSubjectArea.PROJECT);
      }
   
      // Parameters for special child of activity object
      LoadParam.getCodeLoadParams(m_xmlExporter, m_listeners, 
                                           "Activity", objectTracker);

      // Parameters for special child of resource object
      LoadParam.getCodeLoadParams(m_xmlExporter, m_listeners, 
                                          "Resource", objectTracker);

      // Parameters for special child of project object
      LoadParam.getCodeLoadParams(m_xmlExporter, m_listeners, 
                                          "Project", objectTracker);

      // Retrieve code assignments
      Map<ObjectId, List<ProjectCodeAssignment>> codeAssignments =
                                                                      null;
      // The special params read here come from the tracker that the LoadParam.getCodeLoadParams
      // calls above were given. A null result is treated like an excluded param, and the project
      // code assignments are then not loaded.
      LoadParam lpProjCodeAsgn = 
                objectTracker.getSpecialLoadParam("ProjectCodeAssignment");
      if (lpProjCodeAsgn != null && lpProjCodeAsgn.included)
      {
        // Assignments come back keyed by project id; ProjectExporter receives the map, or null
        // when project code assignments are excluded.
        codeAssignments = loadProjectCodeAssignments(projectId);
      }

      // Besides writing the project element, pe collects the codes and UDF types the project
      // references; getReferencedUDFTypeObjectIds and getReferencedCodes are read from it after
      // the element closes.
      ProjectExporter pe = new ProjectExporter(m_session, m_spacingCache,
                                        projUDFAssignments, codeAssignments);
      Set<String> hsFields = pe.validateFields(fields, pe.getFieldsSet(),
                                 Project.getDefaultXMLExportFields(),
                                 true, true);
      // These three fields are forced into the set because the checks below read them from the
      // loaded project. Since hsFields is also passed to exportBusinessObject, they are in the set
      // handed over for writing as well.
      hsFields.add("MSProjectManagedFlag");
      hsFields.add("ContainsSummaryDataOnly");
      hsFields.add("Status");
      // The caller's fields array is replaced by the validated set plus the three forced fields;
      // this array is what Project.load fetches.
      fields = hsFields.toArray(new String[hsFields.size()]);

      // A null result from Project.load is reported as an XMLExporterException naming the id,
      // before anything is written.
      Project project = Project.load(m_session, fields, projectId);
      if (project == null)
      {
        throw new XMLExporterException("Unable to load project with ID " +
                                       "of " + projectId + ".");
      }

      // Three kinds of project are refused before the header is written: MSP managed ones, ones
      // holding summary data only, and ones whose status is REQUESTED. A refusal therefore leaves
      // the output empty apart from the final flush.
      if (project.getMSProjectManagedFlag())
      {
        throw new XMLExporterException("Cannot export MSP managed " +
                                       "project.");
      }
      if (project.getContainsSummaryDataOnly())
      {
        throw new XMLExporterException("Cannot export project with " +
                                       "summary only data.");
      }
      if (project.getStatus().equals(ProjectStatus.REQUESTED))
      {
        throw new XMLExporterException("Cannot export requested project type.");
      }

      // Only ParentObjectId is loaded and only the first child is read: all top-level WBS elements
      // are taken to share one parent, and that value becomes m_rootWBSObjId.
      BOIterator<WBS> boiWBSTmp = project.loadWBSChildren(
                                        new String[]{"ParentObjectId"}, 
                                        null, null);
      if (boiWBSTmp.hasNext())
      {
        WBS wbsChild = boiWBSTmp.next();
        m_rootWBSObjId = wbsChild.getParentObjectId();
      }
      else
      {
        // With no WBS children the root id is null, and every prefetch method then files its
        // WBS-linked objects directly under the project.
        m_rootWBSObjId = null;
      }
      m_projectObjectId = project.getObjectId();

      // First prefetch all objects under project
      // in the order of project children.
      ExportData exportData = new ExportData(m_session, periodType);
      // Nothing is written during the prefetch; these calls only fill exportData and the tracker.
      // They must run after m_rootWBSObjId and m_projectObjectId are set above, because the
      // grouping reads both.
      exportProjectDocuments(project, exportData, objectTracker);
      exportProjectIssues(project, exportData, objectTracker);
      exportProjectRisks(project, exportData, objectTracker);
      exportProjectBudgetChangeLogs(project, exportData, objectTracker);
      exportProjectResources(project, exportData, objectTracker);
      // exportWBS cascades into estimates, fundings, notes, spending plans, thresholds, milestones
      // and activities, and exportActivities in turn into expenses, assignments, notes, period
      // actuals and steps.
      exportWBS(project, exportData, objectTracker);

      // The header goes out only after every prefetch query has succeeded, so a failure while
      // gathering children leaves the stream with no XML at all.
      pe.writeHeader(m_ps);

      // Activity code assignments are keyed by activity id and passed to ProjectChildExporter next
      // to exportData and the UDF map; they stay null when ActivityCodeAssignment is excluded or
      // unregistered.
      Map<ObjectId, List<ActivityCodeAssignment>> actCodeAssignments = null;
      LoadParam lpActCodeAsgn = 
                objectTracker.getSpecialLoadParam("ActivityCodeAssignment");
      if (lpActCodeAsgn != null && lpActCodeAsgn.included)
      {
        actCodeAssignments = loadActivityCodeAssignments(projectId);
      }

      // Writes the project element at level 1, with its prefetched children written through
      // ProjectChildExporter. The element stays open (writeClosingTag comes later), which is why
      // the calendars, relationships, project activity codes and documents that follow still land
      // inside it.
      pe.exportBusinessObject(m_ps, 1, project, hsFields, 
                               new ProjectChildExporter(m_xmlExporter, 
                                       m_spacingCache, exportData, 
                                       objectTracker, hmUDFAssignments,
                                       actCodeAssignments), 
                               false);
      // Dropping the reference lets the prefetched groupings be reclaimed before the global passes
      // run; nothing after this point reads them.
      exportData = null;

      // Filled by exportProjectCalendars and extended by exportCalendars. Keeping global and
      // resource calendars in separate sets lets each group be loaded and written as its own batch
      // at level 1.
      Set<ObjectId> hsGlobalCalendars = new HashSet<ObjectId>();
      Set<ObjectId> hsResourceCalendars = new HashSet<ObjectId>();
      // Now collect object ids for all objects outside project.
      LoadParam lpCalendars = getLoadParam("Calendar");
      // Registered so exportProjectCalendars and exportCalendars read the Calendar setting from
      // the tracker. When Calendar is excluded, both sets stay empty and exportCalendars returns
      // at once.
      objectTracker.setSpecialLoadParam("Calendar", lpCalendars);
      if (lpCalendars.included)
      {
        exportProjectCalendars(project, objectTracker, hsGlobalCalendars,
                               hsResourceCalendars);
      }

      // These three calls write at level 2, so they must run before the project's closing tag.
      // exportDocuments also tracks document categories, status codes, resources and UDF types for
      // the passes after it.
      exportRelationships(project);
      exportProjectActivityCodes(project, objectTracker);
      exportDocuments(project, objectTracker);

      // Everything written from here on is a sibling of the project element at level 1.
      pe.writeClosingTag(m_ps, 1, "Project");

      // Write objects outside the project.
      // New object ids collected from these objects are
      // appended into object tracker. They are exported
      // by the calls that follow.
      exportEPS(objectTracker);
      // The global passes form a chain through the tracker. exportEPS tracks OBS and UDF types;
      // exportResourceRole tracks roles; exportResources tracks roles, shifts, currencies, units
      // of measure, resource calendars, resource codes and UDF types. Each of these must stay
      // ahead of the passes that export those types.
      exportCostAccounts(objectTracker);
      exportFundingSources(objectTracker);
      exportOBS(objectTracker);
	  // Runs before exportResources and exportRoles: it reads the resource ids tracked so far and
	  // tracks the role of each resource-role link, so exportRoles later includes roles reached
	  // only that way.
	  exportResourceRole(objectTracker);
      exportResources(objectTracker);
      // UDF types referenced by the project element are known only once pe has written it, so they
      // are tracked here, still ahead of exportUDFTypes.
      ObjectId[] projectUDFTypeObjectIds = pe.getReferencedUDFTypeObjectIds();
      for (ObjectId projectUDFTypeObjectId : projectUDFTypeObjectIds)
      {
        objectTracker.track("UDFType", projectUDFTypeObjectId);
      }
      exportShifts(objectTracker);
      exportRoles(objectTracker);

      // non parents/children
      exportCurrencies(objectTracker);
      exportExpenseCategories(objectTracker);
      exportFinancialPeriods(objectTracker);
      exportNotebookTopics(objectTracker);
      exportRiskTypes(objectTracker);
      // Calendars follow exportResources so that the ResourceCalendar ids it tracked join the sets
      // filled by exportProjectCalendars.
      exportCalendars(objectTracker, hsGlobalCalendars, hsResourceCalendars);
      exportResourceCurves(objectTracker);
      exportDocumentCategories(objectTracker);
      exportDocumentStatusCodes(objectTracker);
      // Project codes referenced by the project element come from pe; exportProjectCodes adds them
      // to the tracker before it reads the ProjectCode categories.
      exportProjectCodes(objectTracker, pe.getReferencedCodes());
      // Activity code types of PROJECT scope are skipped in this pass, since
      // exportProjectActivityCodes already wrote the project's own types inside the project
      // element.
      exportActivityCodes(objectTracker);
      exportResourceCodes(objectTracker);
      exportUnitOfMeasures(objectTracker);
      exportThresholdParameters(objectTracker);
      // Runs after every pass that tracks UDF types (project, EPS, documents and resources), so
      // every referenced type has been recorded by then.
      exportUDFTypes(objectTracker);
      exportWBSCategories(objectTracker);
      exportProjectResourceCategories(objectTracker);

      // external project
      exportExternalProjects(project);

      // close root tag
      pe.writeRootClosingTag(m_ps);
    }
    finally
    {
      // Flush the PrintStream so all bytes are written to the OutputStream.
      m_ps.flush();
    }
  }

  // This must be called before writing end tag of root element.
  private void exportExternalProjects(Project project)
    throws BusinessObjectException, NetworkException, ServerException 
  {
    // The Relationship param is the only switch: with relationships excluded no cross-project
    // block is written. The field list comes from EXTERNAL_PROJECT_FIELDS, not from
    // lpRelationships.fields.
    LoadParam lpRelationships = getLoadParam("Relationship");
    if (!lpRelationships.included)
    {
      return;
    }


    // The filter keeps links whose two ends lie in different projects and where one end is this
    // project. For a project id that prints as 100 it reads: (PredecessorProjectObjectId !=
    // SuccessorProjectObjectId) and (PredecessorProjectObjectId = 100 or SuccessorProjectObjectId
    // = 100).
    StringBuilder builder = new StringBuilder();
    builder.append("(").append("PredecessorProjectObjectId")
           .append(" != ").append("SuccessorProjectObjectId")
           .append(") and (");
    builder.append("PredecessorProjectObjectId")
           .append(" = ").append(m_projectObjectId)
           .append(" or ")
           .append("SuccessorProjectObjectId")
           .append(" = ").append(m_projectObjectId);
    builder.append(")");
    // The exporter is given the project itself and writes each matching relationship at level 2
    // with no child exporter, using the same field set it was loaded with.
    ExternalProjectExporter externalProjectExporter = new
                        ExternalProjectExporter(m_session, m_spacingCache,
                                                project);
   BOIterator<Relationship> externalRelationships = 
      project.loadRelationships(
          EXTERNAL_PROJECT_FIELDS.toArray(new String[EXTERNAL_PROJECT_FIELDS.size()]),
          builder.toString(), null);

    externalProjectExporter.exportBusinessObjectCollection(m_ps, externalRelationships, 
                                         2, EXTERNAL_PROJECT_FIELDS, null);
  }

  /**
   * Groups the project's document links for ProjectChildExporter without writing anything. Only
   * links to NON_COLLABORATION documents are kept, and each link is filed under its activity, its
   * WBS element or the project.
   */
  private void exportProjectDocuments(Project project, 
                                      ExportData exportData,
                                      ObjectTracker objectTracker)
    throws BusinessObjectException, NetworkException, ServerException 
  {
    LoadParam lpProjectDocuments = getLoadParam("ProjectDocument");
    if (!lpProjectDocuments.included)
    {
      return;
    }

    // First pass: collect the ids of the project's NON_COLLABORATION documents. Any project
    // document whose DocumentObjectId is not in this set is left out of the grouping.
    Set<ObjectId> docObjIds = new HashSet<ObjectId>();
    BOIterator<Document> boiDocuments = 
            project.loadDocuments(new String[]{"ObjectId"}, 
                "DocumentType = '" + 
                DocumentType.NON_COLLABORATION.getValue() + "'", null);
    while (boiDocuments.hasNext())
    {
      Document doc = boiDocuments.next();
      docObjIds.add(doc.getObjectId());
    }

    ProjectDocumentExporter projectDocumentExporter = new 
                         ProjectDocumentExporter(m_session, m_spacingCache);
    // The validated field names are stored in exportData for the later write, not used for
    // loading; the project documents themselves load with a null field list, and only their ids
    // and parent links are read here.
    Set<String> hsProjectDocumentFields = 
      projectDocumentExporter.validateFields(
                                lpProjectDocuments.fields, 
                                projectDocumentExporter.getFieldsSet(), 
                                ProjectDocument.getDefaultXMLExportFields(), 
                                              false, true);
    exportData.setFields("ProjectDocument", 
                         hsProjectDocumentFields.toArray(
                         new String[hsProjectDocumentFields.size()]));
    BOIterator<ProjectDocument> boiProjectDocument = 
                               project.loadProjectDocuments(null, null, null);
    while (boiProjectDocument.hasNext())
    {
      ProjectDocument projectDocument = boiProjectDocument.next();
      // Placement order: an activity link wins, then the WBS link, then the project. For example,
      // with root WBS R, a link on W5 goes under W5, while one on R, or any link when there is no
      // root, goes under the project.
      if (docObjIds.contains(projectDocument.getDocumentObjectId()))
      {
        if (projectDocument.getActivityObjectId() != null)
        {      
          exportData.addActivityChild("ProjectDocument", 
                                   projectDocument.getObjectId(),
                                   projectDocument.getActivityObjectId());
        }
        else
        {
          ObjectId wbsObjId = projectDocument.getWBSObjectId();
          if (m_rootWBSObjId != null && 
              !wbsObjId.equals(m_rootWBSObjId))
          {
            exportData.addWBSChild("ProjectDocument", 
                                   projectDocument.getObjectId(),
                                   projectDocument.getWBSObjectId());
          }
          else
          {
            exportData.addProjectChild("ProjectDocument", 
                                   projectDocument.getObjectId(),
                                   m_projectObjectId);
          }
        }
      }
    }
  }

  /**
   * Groups the project's issues for ProjectChildExporter and tracks the outside objects they point
   * to. Nothing is written here; the validated fields are only stored in exportData.
   */
  private void exportProjectIssues(Project project, 
                                   ExportData exportData, 
                                   ObjectTracker objectTracker)
    throws BusinessObjectException, NetworkException, ServerException 
  {
    LoadParam lpProjectIssues = getLoadParam("ProjectIssue");
    if (!lpProjectIssues.included)
    {
      return;
    }

    ProjectIssueExporter projectIssueExporter = new 
                         ProjectIssueExporter(m_session, m_spacingCache);
    Set<String> hsProjectIssueFields = 
      projectIssueExporter.validateFields(
                                lpProjectIssues.fields, 
                                projectIssueExporter.getFieldsSet(), 
                                ProjectIssue.getDefaultXMLExportFields(), 
                                false, true);
    exportData.setFields("ProjectIssue", 
                         hsProjectIssueFields.toArray(
                         new String[hsProjectIssueFields.size()]));
    BOIterator<ProjectIssue> boiProjectIssue = 
                               project.loadAllProjectIssues(null, null, null);
    while (boiProjectIssue.hasNext())
    {
      ProjectIssue projectIssue = boiProjectIssue.next();

      // An issue tied to an activity goes under that activity; otherwise it goes under its WBS
      // element unless that element is the root (or there is no root), in which case it goes under
      // the project, because the root's children are written at project level.
      if (projectIssue.getActivityObjectId() != null)
      {
        exportData.addActivityChild("ProjectIssue", 
                                 projectIssue.getObjectId(), 
                                 projectIssue.getActivityObjectId());
      }
      else
      {
        ObjectId wbsObjId = projectIssue.getWBSObjectId();
        if (m_rootWBSObjId != null &&
            !wbsObjId.equals(m_rootWBSObjId))
        {
          exportData.addWBSChild("ProjectIssue", 
                                 projectIssue.getObjectId(), 
                                 wbsObjId);
        }
        else
        {
          exportData.addProjectChild("ProjectIssue", 
                                     projectIssue.getObjectId(), 
                                     m_projectObjectId);
        }
      }
      // Each issue tracks its OBS, project threshold, threshold parameter and resource ids, so the
      // global passes after the project element can write those objects.
      objectTracker.track("OBS", 
                                projectIssue.getOBSObjectId());
      objectTracker.track("ProjectThreshold", 
                                projectIssue.getProjectThresholdObjectId());
      objectTracker.track("ThresholdParameter", 
                                projectIssue.getThresholdParameterObjectId());
      objectTracker.track("Resource", 
                                projectIssue.getResourceObjectId());
    }
  }

  /**
   * Groups risks like issues, but risks have no activity link, so only the WBS-or-project choice
   * applies.
   */
  private void exportProjectRisks(Project project, 
                                  ExportData exportData, 
                                  ObjectTracker objectTracker)
    throws BusinessObjectException, NetworkException, ServerException 
  {
    LoadParam lpProjectRisks = getLoadParam("ProjectRisk");
    if (!lpProjectRisks.included)
    {
      return;
    }

    ProjectRiskExporter projectRiskExporter = new 
                         ProjectRiskExporter(m_session, m_spacingCache);
    Set<String> hsProjectRiskFields = 
      projectRiskExporter.validateFields(
                                lpProjectRisks.fields, 
                                projectRiskExporter.getFieldsSet(), 
                                ProjectRisk.getDefaultXMLExportFields(), 
                                false, true);

    exportData.setFields("ProjectRisk", 
                         hsProjectRiskFields.toArray(
                         new String[hsProjectRiskFields.size()]));
    BOIterator<ProjectRisk> boiProjectRisk = 
                               project.loadAllProjectRisks(null, null, null);
    while (boiProjectRisk.hasNext())
    {
      ProjectRisk projectRisk = boiProjectRisk.next();
      ObjectId wbsObjId = projectRisk.getWBSObjectId();
      if (m_rootWBSObjId != null &&
          !wbsObjId.equals(m_rootWBSObjId))
      {
        exportData.addWBSChild("ProjectRisk", 
                               projectRisk.getObjectId(), 
                               projectRisk.getWBSObjectId());
      }
      else
      {
        exportData.addProjectChild("ProjectRisk", 
                                   projectRisk.getObjectId(), 
                                   m_projectObjectId);
      }
      // OBS, risk type and resource ids are tracked here so exportOBS, exportRiskTypes and
      // exportResources can write the objects each risk refers to.
      objectTracker.track("OBS", projectRisk.getOBSObjectId());
      objectTracker.track("RiskType", projectRisk.getRiskTypeObjectId());
      objectTracker.track("Resource", projectRisk.getResourceObjectId());
    }
  }

  /**
   * Groups budget change logs under a WBS element or the project. No outside ids are tracked, so
   * this step adds nothing to the global passes.
   */
  private void exportProjectBudgetChangeLogs(Project project, 
                                             ExportData exportData,
                                             ObjectTracker objectTracker)
    throws BusinessObjectException, NetworkException, ServerException 
  {
    LoadParam lpProjectBudgetChangeLogs = getLoadParam("ProjectBudgetChangeLog");
    if (!lpProjectBudgetChangeLogs.included)
    {
      return;
    }

    ProjectBudgetChangeLogExporter projectBudgetChangeLogExporter = new 
                         ProjectBudgetChangeLogExporter(m_session, m_spacingCache);
    Set<String> hsProjectBudgetChangeLogFields = 
      projectBudgetChangeLogExporter.validateFields(
                                lpProjectBudgetChangeLogs.fields, 
                                projectBudgetChangeLogExporter.getFieldsSet(), 
                                ProjectBudgetChangeLog.getDefaultXMLExportFields(), 
                                false, false);

    exportData.setFields("ProjectBudgetChangeLog", 
                         hsProjectBudgetChangeLogFields.toArray(
                         new String[hsProjectBudgetChangeLogFields.size()]));
    BOIterator<ProjectBudgetChangeLog> 
             boiProjectBudgetChangeLog = 
                   project.loadAllProjectBudgetChangeLogs(null, null, null);
    while (boiProjectBudgetChangeLog.hasNext())
    {
      ProjectBudgetChangeLog projectBudgetChangeLog = 
                                        boiProjectBudgetChangeLog.next();
      // The same root test as the other WBS-linked types: a log on the root WBS element, or any
      // log when the project has no WBS, goes under the project.
      ObjectId wbsObjId = projectBudgetChangeLog.getWBSObjectId();
      if (m_rootWBSObjId != null &&
          !wbsObjId.equals(m_rootWBSObjId))
      {
        exportData.addWBSChild("ProjectBudgetChangeLog", 
                               projectBudgetChangeLog.getObjectId(), 
                               projectBudgetChangeLog.getWBSObjectId());
      }
      else
      {
        exportData.addProjectChild("ProjectBudgetChangeLog", 
                                   projectBudgetChangeLog.getObjectId(), 
                                   m_projectObjectId);
      }
    }
  }

  /**
   * Groups project resources under a WBS element or the project, tracks the category, resource and
   * role each one uses, and then prefetches their quantities.
   */
  private void exportProjectResources(Project project, 
                                      ExportData exportData,
                                      ObjectTracker objectTracker)
    throws BusinessObjectException, NetworkException, ServerException 
  {
    LoadParam lpProjectResources = getLoadParam("ProjectResource");
    if (!lpProjectResources.included)
    {
      return;
    }

    ProjectResourceExporter projectResourceExporter = new 
                         ProjectResourceExporter(m_session, m_spacingCache);
    Set<String> hsProjectResourceFields = 
      projectResourceExporter.validateFields(
                                lpProjectResources.fields, 
                                projectResourceExporter.getFieldsSet(), 
                                ProjectResource.getDefaultXMLExportFields(), 
                                false, true);
    exportData.setFields("ProjectResource", 
                         hsProjectResourceFields.toArray(
                         new String[hsProjectResourceFields.size()]));
    BOIterator<ProjectResource> boiProjectResource = 
                               project.loadAllProjectResources(null, null, 
                                                                 null);
    while (boiProjectResource.hasNext())
    {
      ProjectResource projectResource = boiProjectResource.next();
      ObjectId wbsObjId = projectResource.getWBSObjectId();
      if (m_rootWBSObjId != null &&
          !wbsObjId.equals(m_rootWBSObjId))
      {
        exportData.addWBSChild("ProjectResource", 
                               projectResource.getObjectId(), wbsObjId);
      }
      else
      {
        exportData.addProjectChild("ProjectResource", 
                                   projectResource.getObjectId(), 
                                   m_projectObjectId);
      }
      // These ids feed exportProjectResourceCategories, exportResources and exportRoles after the
      // project element closes.
      objectTracker.track("ProjectResourceCategory", 
                  projectResource.getProjectResourceCategoryObjectId());
      objectTracker.track("Resource", 
                                projectResource.getResourceObjectId());
      objectTracker.track("Role", 
                                projectResource.getRoleObjectId());
    }

    // Quantities are prefetched only when ProjectResource is included, since the early return
    // above skips this call as well.
    exportProjectResourceQuantities(project, exportData, objectTracker);
  }

  private void exportProjectResourceQuantities(Project project, 
                                               ExportData exportData,
                                               ObjectTracker objectTracker)
    throws BusinessObjectException, NetworkException, ServerException 
  {
    LoadParam lpProjectResourceQuantities = getLoadParam("ProjectResourceQuantity");
    if (!lpProjectResourceQuantities.included)
    {
      return;
    }

    ProjectResourceQuantityExporter projectResourceQuantityExporter = new 
                         ProjectResourceQuantityExporter(m_session, m_spacingCache);
    Set<String> hsProjectResourceQuantityFields = 
      projectResourceQuantityExporter.validateFields(
                                lpProjectResourceQuantities.fields, 
                                projectResourceQuantityExporter.getFieldsSet(), 
                                ProjectResourceQuantity.getDefaultXMLExportFields(), 
                                false, true);
    exportData.setFields("ProjectResourceQuantity", 
                         hsProjectResourceQuantityFields.toArray(
                         new String[hsProjectResourceQuantityFields.size()]));
    // Only the two financial period ids are requested, which is enough to track both periods. Each
    // quantity is grouped under its project resource rather than a WBS element or the project.
    BOIterator<ProjectResourceQuantity> boiProjectResourceQty = 
                               project.loadAllProjectResourceQuantities(
         new String[]{"FinancialPeriod1ObjectId",
         "FinancialPeriod2ObjectId"}, null, 
                                                                 null);
    while (boiProjectResourceQty.hasNext())
    {
      ProjectResourceQuantity projectResourceQty = 
                                      boiProjectResourceQty.next();
      objectTracker.track("FinancialPeriod", projectResourceQty.getFinancialPeriod1ObjectId());
      objectTracker.track("FinancialPeriod", projectResourceQty.getFinancialPeriod2ObjectId());
      exportData.addProjectResourceChild(
                            "ProjectResourceQuantity", 
                            projectResourceQty.getObjectId(), 
                            projectResourceQty.getProjectResourceObjectId());
    }
  }

  /**
   * Registers every WBS element under the project, tracks their OBS and WBS category ids, and then
   * starts every WBS-level and activity-level prefetch.
   */
  private void exportWBS(Project project, 
                         ExportData exportData,
                         ObjectTracker objectTracker)
    throws BusinessObjectException, NetworkException, ServerException 
  {
    LoadParam lpsWBS = getLoadParam("WBS");
    if (!lpsWBS.included)
    {
      return;
    }

    WBSExporter wbsExporter = new WBSExporter(m_session, m_spacingCache);
    Set<String> hsWBSFields = 
                               wbsExporter.validateFields(lpsWBS.fields, 
                                 wbsExporter.getFieldsSet(), 
                                 WBS.getDefaultXMLExportFields(), false,
                                 true);

    exportData.setFields("WBS", 
                         hsWBSFields.toArray(new String[hsWBSFields.size()]));
    ObjectId projectId = project.getObjectId();
    BOIterator<WBS> boiWBS = project.loadAllWBS(null, null, null);
    while (boiWBS.hasNext())
    {
      WBS wbs = boiWBS.next();
      // Every WBS element, the root included, is registered directly under the project id; no
      // nesting between elements is built in this step.
      exportData.addProjectChild("WBS", wbs.getObjectId(), projectId);
      objectTracker.track("OBS", wbs.getOBSObjectId());
      objectTracker.track("WBSCategory", wbs.getWBSCategoryObjectId());
    }

    // These prefetches sit after the early return, so excluding WBS also skips estimates,
    // fundings, notes, spending plans, thresholds, milestones and all activity data, even if those
    // types are themselves included.
    exportProjectEstimates(project, exportData, objectTracker);

    exportProjectFundings(project, exportData, objectTracker);

    exportProjectNotes(project, exportData, objectTracker);

    exportProjectSpendingPlans(project, exportData, objectTracker);

    exportProjectThresholds(project, exportData, objectTracker);

    exportWBSMilestones(project, exportData, objectTracker);

    exportActivities(project, exportData, objectTracker);
  }

  /**
   * Sorts the tracked calendars into global, project and resource kinds and writes the project's
   * calendars inside the project element at level 2. The global and resource sets are filled for
   * exportCalendars to write later at level 1.
   */
  private void exportProjectCalendars(Project project, ObjectTracker objectTracker,
                           Set<ObjectId> hsGlobalCalendars,
                           Set<ObjectId> hsResourceCalendars)
    throws BusinessObjectException, NetworkException, ServerException
  {
    LoadParam lpCalendars = objectTracker.getSpecialLoadParam("Calendar");
    if (lpCalendars == null || !lpCalendars.included)
    {
      return;
    }
    // Tracked calendar ids come from activities and resource assignments during the prefetch. With
    // none tracked the method returns, so no calendars are classified and no project calendars are
    // written either.
    ObjectId[] objectIds = objectTracker.getObjectIds("Calendar");
    if (objectIds == null || objectIds.length == 0)
    {
      return;
    }
    Set<ObjectId> hsProject = new HashSet<ObjectId>();
    BOIterator<Calendar> boiCalendars = Calendar.load(m_session,
                     new String[]{"Type", "Name"},
                     objectIds);
    while(boiCalendars.hasNext())
    {
      Calendar calendar = boiCalendars.next();

      // A base calendar id is added to the global set whatever the type of the calendar that names
      // it, so a resource or project calendar pulls its base in with it.
      ObjectId baseCalObjId = calendar.getBaseCalendarObjectId();
      if (baseCalObjId != null)
      {
        hsGlobalCalendars.add(baseCalObjId);
      }
      // Three-way split by type: GLOBAL ids go to hsGlobalCalendars, PROJECT ids to a local set,
      // and every other type to hsResourceCalendars.
      if (calendar.getType().equals(CalendarType.GLOBAL))
      {
        hsGlobalCalendars.add(calendar.getObjectId());
      }
      else if (calendar.getType().equals(CalendarType.PROJECT))
      {
        hsProject.add(calendar.getObjectId());
      }
      else
      {
        hsResourceCalendars.add(calendar.getObjectId());
      }
    }

    CalendarExporter calendarExporter = new CalendarExporter(m_session,
                                            m_spacingCache);
    Set<String> hsCalendarFields = calendarExporter.validateFields(
                                    lpCalendars.fields,
                                    calendarExporter.getFieldsSet(),
                                    Calendar.getDefaultXMLExportFields(),
                                    false, false);
    String[] calendarFields = hsCalendarFields.toArray(new String[hsCalendarFields.size()]);
    // The calendars written here come from project.loadProjectCalendars with the validated fields,
    // and go out at level 2 with no child exporter.
    BOIterator<Calendar> boi = project.loadProjectCalendars(calendarFields,
                                                null, null);
    calendarExporter.exportBusinessObjectCollection(m_ps, boi, 2,
                                                    hsCalendarFields, null);
  }

  /**
   * Writes all of the project's relationships inside the project element.
   */
  private void exportRelationships(Project project)
    throws BusinessObjectException, NetworkException, ServerException
  {
    LoadParam lpRelationships = getLoadParam("Relationship");
    if (!lpRelationships.included)
    {
      return;
    }

    RelationshipExporter relationshipExporter = new 
                         RelationshipExporter(m_session, m_spacingCache);
    Set<String> hsRelationshipFields = 
      relationshipExporter.validateFields(
                                    lpRelationships.fields, 
                                    relationshipExporter.getFieldsSet(), 
                                    Relationship.getDefaultXMLExportFields(), 
                                    false, false);

    String[] relationshipFields = 
                hsRelationshipFields.toArray(
                new String[hsRelationshipFields.size()]);
    // The project's relationships load with the validated fields and no filter, and are written at
    // level 2 inside the still-open project element.
    BOIterator<Relationship> boiRelationship = 
                             project.loadRelationships(relationshipFields,
                                    null, null);
    relationshipExporter.exportBusinessObjectCollection(m_ps, boiRelationship, 
                                            2, hsRelationshipFields, null);
  }

  /**
   * Writes the activity code types that belong to this project, with their codes, inside the
   * project element at level 2. The codes below them go to level 3 and are loaded by the ids the
   * tracker collected for each type.
   */
  private void exportProjectActivityCodes(Project project, ObjectTracker objectTracker)
    throws BusinessObjectException, NetworkException, ServerException
  {
    LoadParam lpActivityCodeTypes = 
      objectTracker.getSpecialLoadParam("ActivityCodeType");
    if (lpActivityCodeTypes == null || !lpActivityCodeTypes.included)
    {
      return;
    }

    ActivityCodeTypeExporter activityCodeTypeExporter = new 
                         ActivityCodeTypeExporter(m_session, m_spacingCache);
    Set<String> hsActivityCodeTypeFields = 
               activityCodeTypeExporter.validateFields(
                                lpActivityCodeTypes.fields,
                                activityCodeTypeExporter.getFieldsSet(),
                                ActivityCodeType.getDefaultXMLExportFields(),
                                false, false);
    String[] activityCodeTypeFields = 
           hsActivityCodeTypeFields.toArray(
           new String[hsActivityCodeTypeFields.size()]);

    // The code exporter and its field lists stay null when ActivityCode is excluded or
    // unregistered; each later use is guarded by the same included check.
    ActivityCodeExporter activityCodeExporter = null;
    Set<String> hsActivityCodeFields = null;
    String[] activityCodeFields = null;
    LoadParam lpActivityCodes = 
              objectTracker.getSpecialLoadParam("ActivityCode");
    if (lpActivityCodes != null && lpActivityCodes.included)
    {
      activityCodeExporter = new ActivityCodeExporter(m_session, 
                                                      m_spacingCache);

      hsActivityCodeFields = 
                    activityCodeExporter.validateFields(
                               lpActivityCodes.fields, 
                               activityCodeExporter.getFieldsSet(),
                               ActivityCode.getDefaultXMLExportFields(),
                               false, false);
      activityCodeFields = 
           hsActivityCodeFields.toArray(
          new String[hsActivityCodeFields.size()]);
    }

    // Only types whose ProjectObjectId is this project are loaded, ordered by SequenceNumber
    // ascending, so they are written in that order.
    BOIterator<ActivityCodeType> boiActivityCodeTypes = 
        m_session.getGlobalObjectManager().loadActivityCodeTypes(
                         activityCodeTypeFields, 
                           "ProjectObjectId='" + 
                           project.getObjectId() + "'", 
                           "SequenceNumber asc");
    while (boiActivityCodeTypes.hasNext())
    {
      ActivityCodeType act = boiActivityCodeTypes.next();
      // With codes included, a type with no tracked code ids is skipped entirely, opening tag
      // included. With codes excluded, every project type is written as an empty element.
      if (lpActivityCodes != null && lpActivityCodes.included)
      {
        Set<ObjectId> actCodeIds = 
                    objectTracker.getCategoryIds("ActivityCode", 
                                            act.getObjectId());
        if (actCodeIds == null || actCodeIds.size() == 0)
        {
          continue;
        }

        activityCodeTypeExporter.exportBusinessObject(m_ps, 2, act, 
                                 hsActivityCodeTypeFields, null, false);
        // The codes tracked for this type are keyed by id and parent id, so that
        // exportBusinessObjectHierarchy can write them nested.
        BOHierarchyMap boMap = new BOHierarchyMap("ActivityCode");
        BOIterator<ActivityCode> boiActivityCodes =  
        ActivityCode.load(m_session, activityCodeFields,
                          actCodeIds.toArray(new ObjectId[actCodeIds.size()]));
        while (boiActivityCodes.hasNext())             
        {
          ActivityCode activitycode = boiActivityCodes.next();
          boMap.addKey(activitycode.getObjectId(), 
                       activitycode.getParentObjectId(), activitycode);
        }
        // Ancestors of the tracked codes are fetched level by level: each round loads the ids
        // getMissingParents reports and adds them to the map. Example: a tracked code two levels
        // below a top code needs two rounds, one for its parent and one for the top code. The loop
        // stops when nothing is reported or after 20 rounds.
        int iCount = 0;
        ObjectId[] missingParents = boMap.getMissingParents();
        while (missingParents != null && missingParents.length > 0 &&
               iCount < 20)
        {
          boiActivityCodes = ActivityCode.load(m_session, 
                                               activityCodeFields,
                                               missingParents);  
          while (boiActivityCodes.hasNext())             
          {
            ActivityCode actCode = boiActivityCodes.next();
            boMap.addKey(actCode.getObjectId(), actCode.getParentObjectId(),
                        actCode);
          }       
          missingParents = boMap.getMissingParents();
          iCount++;
        }
        // Codes go one level deeper than their type, and the type's closing tag is written after
        // them.
        activityCodeExporter.exportBusinessObjectHierarchy(m_ps, 
                                                           boMap,
                            3, hsActivityCodeFields, null);
      }
      else
      {
        activityCodeTypeExporter.exportBusinessObject(m_ps, 2, act, 
                                 hsActivityCodeTypeFields, null, false);
      }
      activityCodeTypeExporter.writeClosingTag(m_ps, 2, 
                                               "ActivityCodeType");
    }
  }

  /**
   * Writes the project's NON_COLLABORATION documents as a hierarchy at level 2, loading any parent
   * documents outside that set. It also tracks categories, status codes, resources and UDF types
   * for the global passes.
   */
  private void exportDocuments(Project project, ObjectTracker objectTracker)
    throws BusinessObjectException, NetworkException, ServerException 
  {
    LoadParam lpDocuments = getLoadParam("Document");
    if (!lpDocuments.included)
    {
      return;
    }

    DocumentExporter documentExporter = new DocumentExporter(m_session, 
                                                             m_spacingCache);
    Set<String> hsDocumentFields = 
               documentExporter.validateFields(lpDocuments.fields,
                                documentExporter.getFieldsSet(),
                                Document.getDefaultXMLExportFields(),
                                false, true);

    String[] documentFields = 
             hsDocumentFields.toArray(
             new String[hsDocumentFields.size()]);

    BOHierarchyMap boMap = new BOHierarchyMap("Document");
    BOIterator<Document> boiDocuments = 
    project.loadDocuments(documentFields, "DocumentType" + 
                                 " = '" + 
             DocumentType.NON_COLLABORATION.getValue() + "'", null);
    while (boiDocuments.hasNext())
    {
      Document document = boiDocuments.next();
      // Tracking happens for every document added to the map, including parents fetched in the
      // rounds below, so their categories, status codes and resources are exported too.
      objectTracker.track("DocumentCategory", document.getDocumentCategoryObjectId());
      objectTracker.track("DocumentStatusCode", document.getDocumentStatusCodeObjectId());
      objectTracker.track("Resource", document.getResourceObjectId());
      boMap.addKey(document.getObjectId(), document.getParentObjectId(),
                   document);
    }

    // Parent documents are loaded round by round by the ids getMissingParents reports, up to 30
    // rounds; a document three levels deep therefore needs three rounds before its chain is
    // complete.
    int iCount = 0;
    ObjectId[] missingParents = boMap.getMissingParents();
    while (missingParents != null && missingParents.length > 0 &&
           iCount < 30)
    {
      boiDocuments = Document.load(m_session, 
                                   documentFields,
                                   missingParents);  
      while (boiDocuments.hasNext())             
      {
        Document document = boiDocuments.next();
        objectTracker.track("DocumentCategory", document.getDocumentCategoryObjectId());
        objectTracker.track("DocumentStatusCode", document.getDocumentStatusCodeObjectId());
        objectTracker.track("Resource", document.getResourceObjectId());
        boMap.addKey(document.getObjectId(), 
                     document.getParentObjectId(),
                     document);
      }       
      missingParents = boMap.getMissingParents();
      iCount++;
    }
    documentExporter.exportBusinessObjectHierarchy(m_ps, 
                                                   boMap,
                                                   2, hsDocumentFields, 
                                                   null);
    
	// UDF types are known only after the documents are written, so they are tracked here, which is
	// still before exportUDFTypes runs.
	ObjectId[] documentUDFTypeObjectIds = documentExporter.getReferencedUDFTypeObjectIds();

	for (ObjectId documentUDFTypeObjectId : documentUDFTypeObjectIds)
	{
	  objectTracker.track("UDFType", documentUDFTypeObjectId);
	}
  }

  /**
   * Groups estimates under a WBS element or the project and tracks the resource each estimate
   * names.
   */
  private void exportProjectEstimates(Project project, 
                                      ExportData exportData,
                                      ObjectTracker objectTracker)
    throws BusinessObjectException, NetworkException, ServerException 
  {
    LoadParam lpProjectEstimates = getLoadParam("ProjectEstimate");
    if (!lpProjectEstimates.included)
    {
      return;
    }

    ProjectEstimateExporter projectEstimateExporter = new 
                         ProjectEstimateExporter(m_session, m_spacingCache);
    Set<String> hsProjectEstimateFields = 
      projectEstimateExporter.validateFields(
                                lpProjectEstimates.fields, 
                                projectEstimateExporter.getFieldsSet(), 
                                ProjectEstimate.getDefaultXMLExportFields(), 
                                false, false);
    exportData.setFields("ProjectEstimate", 
                         hsProjectEstimateFields.toArray(
                         new String[hsProjectEstimateFields.size()]));
    BOIterator<ProjectEstimate> boiProjectEstimate = project.loadAllProjectEstimates(null, null, null);
    while (boiProjectEstimate.hasNext())
    {
      ProjectEstimate projectEstimate = boiProjectEstimate.next();
      // The usual placement: an estimate on a non-root WBS element goes under it; one on the root,
      // or any estimate when there is no root, goes under the project.
      ObjectId wbsObjId = projectEstimate.getWBSObjectId();
      if (m_rootWBSObjId != null &&
          !wbsObjId.equals(m_rootWBSObjId))
      {
        exportData.addWBSChild("ProjectEstimate", 
                               projectEstimate.getObjectId(), 
                               projectEstimate.getWBSObjectId());
      }
      else
      {
        exportData.addProjectChild("ProjectEstimate", 
                                   projectEstimate.getObjectId(), 
                                   m_projectObjectId);
      }
      objectTracker.track("Resource", 
                                projectEstimate.getResourceObjectId());
    }
  }

  /**
   * Groups fundings and tracks their funding sources for exportFundingSources.
   */
  private void exportProjectFundings(Project project, 
                                     ExportData exportData,
                                     ObjectTracker objectTracker)
    throws BusinessObjectException, NetworkException, ServerException 
  {
    LoadParam lpProjectFundings = getLoadParam("ProjectFunding");
    if (!lpProjectFundings.included)
    {
      return;
    }

    ProjectFundingExporter projectFundingExporter = new 
                         ProjectFundingExporter(m_session, m_spacingCache);
    Set<String> hsProjectFundingFields = 
      projectFundingExporter.validateFields(
                                lpProjectFundings.fields, 
                                projectFundingExporter.getFieldsSet(), 
                                ProjectFunding.getDefaultXMLExportFields(), 
                                false, false);
    exportData.setFields("ProjectFunding", 
                         hsProjectFundingFields.toArray(
                         new String[hsProjectFundingFields.size()]));
    BOIterator<ProjectFunding> boiProjectFunding = 
                               project.loadProjectFundings(null, null, null);
    while (boiProjectFunding.hasNext())
    {
      ProjectFunding projectFunding = boiProjectFunding.next();
      // Fundings are always filed under the project; no WBS id is consulted for them.
      exportData.addProjectChild("ProjectFunding", 
                                 projectFunding.getObjectId(),
                                 m_projectObjectId);
      objectTracker.track("FundingSource", 
                                projectFunding.getFundingSourceObjectId());
    }
  }

  /**
   * Groups project notes under a WBS element or the project and tracks their notebook topics.
   */
  private void exportProjectNotes(Project project, 
                                  ExportData exportData,
                                  ObjectTracker objectTracker)
    throws BusinessObjectException, NetworkException, ServerException 
  {
    LoadParam lpProjectNotes = getLoadParam("ProjectNote");
    if (!lpProjectNotes.included)
    {
      return;
    }

    ProjectNoteExporter projectNoteExporter = new 
                         ProjectNoteExporter(m_session, m_spacingCache);
    Set<String> hsProjectNoteFields = 
      projectNoteExporter.validateFields(
                                lpProjectNotes.fields, 
                                projectNoteExporter.getFieldsSet(), 
                                ProjectNote.getDefaultXMLExportFields(), 
                                false, false);
    exportData.setFields("ProjectNote", 
                         hsProjectNoteFields.toArray(
                         new String[hsProjectNoteFields.size()]));
    BOIterator<ProjectNote> boiProjectNote = project.loadAllProjectNotes(null, null, null);
    while (boiProjectNote.hasNext())
    {
      ProjectNote projectNote = boiProjectNote.next();
      ObjectId wbsObjId = projectNote.getWBSObjectId();
      if (m_rootWBSObjId != null &&
          !wbsObjId.equals(m_rootWBSObjId))
      {
        exportData.addWBSChild("ProjectNote", 
                               projectNote.getObjectId(), 
                               projectNote.getWBSObjectId());
      }
      else
      {
        exportData.addProjectChild("ProjectNote", 
                                   projectNote.getObjectId(),
                                   m_projectObjectId);
      }
      // The notebook topic ids gathered here, together with those from activity notes, make up the
      // set exportNotebookTopics writes.
      objectTracker.track("NotebookTopic",
                                projectNote.getNotebookTopicObjectId());
    }
  }

  /**
   * Groups spending plans under a WBS element or the project; no outside ids are tracked for them.
   */
  private void exportProjectSpendingPlans(Project project, 
                                          ExportData exportData,
                                          ObjectTracker objectTracker)
    throws BusinessObjectException, NetworkException, ServerException 
  {
    LoadParam lpProjectSpendingPlans = getLoadParam("ProjectSpendingPlan");
    if (!lpProjectSpendingPlans.included)
    {
      return;
    }

    ProjectSpendingPlanExporter projectSpendingPlanExporter = new 
                         ProjectSpendingPlanExporter(m_session, m_spacingCache);
    Set<String> hsProjectSpendingPlanFields = 
      projectSpendingPlanExporter.validateFields(
                               lpProjectSpendingPlans.fields, 
                               projectSpendingPlanExporter.getFieldsSet(), 
                               ProjectSpendingPlan.getDefaultXMLExportFields(), 
                               false, false);
    exportData.setFields("ProjectSpendingPlan", 
                         hsProjectSpendingPlanFields.toArray(
                         new String[hsProjectSpendingPlanFields.size()]));
    BOIterator<ProjectSpendingPlan> boiProjectSpendingPlan = 
                         project.loadAllProjectSpendingPlans(null, null, null);
    while (boiProjectSpendingPlan.hasNext())
    {
      ProjectSpendingPlan projectSpendingPlan = boiProjectSpendingPlan.next();
      ObjectId wbsObjId = projectSpendingPlan.getWBSObjectId();
      if (m_rootWBSObjId != null &&
          !wbsObjId.equals(m_rootWBSObjId))
      {
        exportData.addWBSChild("ProjectSpendingPlan", 
                               projectSpendingPlan.getObjectId(), 
                               projectSpendingPlan.getWBSObjectId());
      }
      else
      {
        exportData.addProjectChild("ProjectSpendingPlan", 
                                   projectSpendingPlan.getObjectId(),
                                   m_projectObjectId);
      }
    }
  }

  /**
   * Groups thresholds under a WBS element or the project and tracks their OBS and threshold
   * parameter ids.
   */
  private void exportProjectThresholds(Project project, 
                                       ExportData exportData,
                                       ObjectTracker objectTracker)
    throws BusinessObjectException, NetworkException, ServerException 
  {
    LoadParam lpProjectThresholds = getLoadParam("ProjectThreshold");
    if (!lpProjectThresholds.included)
    {
      return;
    }

    ProjectThresholdExporter projectThresholdExporter = new 
                         ProjectThresholdExporter(m_session, m_spacingCache);
    Set<String> hsProjectThresholdFields = 
      projectThresholdExporter.validateFields(
                                lpProjectThresholds.fields, 
                                projectThresholdExporter.getFieldsSet(), 
                                ProjectThreshold.getDefaultXMLExportFields(), 
                                false, false);
    exportData.setFields("ProjectThreshold", 
                         hsProjectThresholdFields.toArray(
                         new String[hsProjectThresholdFields.size()]));
    BOIterator<ProjectThreshold> boiProjectThreshold = project.loadAllProjectThresholds(null, null, null);
    while (boiProjectThreshold.hasNext())
    {
      ProjectThreshold projectThreshold = boiProjectThreshold.next();
      ObjectId wbsObjId = projectThreshold.getWBSObjectId();
      if (m_rootWBSObjId != null &&
          !wbsObjId.equals(m_rootWBSObjId))
      {
        exportData.addWBSChild("ProjectThreshold", 
                               projectThreshold.getObjectId(), 
                               projectThreshold.getWBSObjectId());
      }
      else
      {
        exportData.addProjectChild("ProjectThreshold", 
                                   projectThreshold.getObjectId(),
                                   m_projectObjectId);
      }
      objectTracker.track("OBS", projectThreshold.getOBSObjectId());
      objectTracker.track("ThresholdParameter", projectThreshold.getThresholdParameterObjectId());
    }
  }

  /**
   * Groups WBS milestones under their WBS element or the project; milestones on the root element
   * go under the project.
   */
  private void exportWBSMilestones(Project project, 
                                   ExportData exportData,
                                   ObjectTracker objectTracker)
    throws BusinessObjectException, NetworkException, ServerException 
  {
    LoadParam lpsWBSMilestones = getLoadParam("WBSMilestone");
    if (!lpsWBSMilestones.included)
    {
      return;
    }

    WBSMilestoneExporter wbsMilestoneExporter = new 
                         WBSMilestoneExporter(m_session, m_spacingCache);
    Set<String> hsWBSMilestoneFields = 
      wbsMilestoneExporter.validateFields(
                              lpsWBSMilestones.fields, 
                              wbsMilestoneExporter.getFieldsSet(), 
                              WBSMilestone.getDefaultXMLExportFields(), 
                              false, false);

    exportData.setFields("WBSMilestone", 
                         hsWBSMilestoneFields.toArray(
                         new String[hsWBSMilestoneFields.size()]));
    BOIterator<WBSMilestone> boiWBSMilestone = 
                             project.loadAllWBSMilestones(null, null, null);
    while (boiWBSMilestone.hasNext())
    {
      WBSMilestone wbsMilestone = boiWBSMilestone.next();
      ObjectId wbsObjId = wbsMilestone.getWBSObjectId();
      if (m_rootWBSObjId != null &&
          !wbsObjId.equals(m_rootWBSObjId))
      {
        exportData.addWBSChild("WBSMilestone", 
                               wbsMilestone.getObjectId(), 
                               wbsMilestone.getWBSObjectId());
      }
      else
      {
        exportData.addProjectChild("WBSMilestone", 
                                   wbsMilestone.getObjectId(),
                                   m_projectObjectId);
      }
    }
  }

  /**
   * Groups activities under a WBS element or the project, tracks their calendars and primary
   * resources, and then prefetches the activity-level children.
   */
  private void exportActivities(Project project, 
                                ExportData exportData,
                                ObjectTracker objectTracker)
    throws BusinessObjectException, NetworkException, ServerException 
  {
    LoadParam lpActivities = getLoadParam("Activity");
    if (!lpActivities.included)
    {
      return;
    }

    ActivityExporter activityExporter = new ActivityExporter(m_session, 
                                                            m_spacingCache);
    Set<String> hsActivityFields = activityExporter.
                               validateFields(
                                lpActivities.fields, 
                                activityExporter.getFieldsSet(), 
                                Activity.getDefaultXMLExportFields(),
                                true, true);
    exportData.setFields("Activity", 
                         hsActivityFields.toArray(
                         new String[hsActivityFields.size()]));
    // PrimaryResourceObjectId is requested explicitly because the loop below may read it for
    // tracking.
    BOIterator<Activity> boiActivity = 
              project.loadAllActivities(
                new String[]{"PrimaryResourceObjectId"},
                null, null);
    while (boiActivity.hasNext())
    {
      Activity activity = boiActivity.next();
      ObjectId wbsObjId = activity.getWBSObjectId();
      if (m_rootWBSObjId != null &&
          !wbsObjId.equals(m_rootWBSObjId))
      {
        exportData.addWBSChild("Activity", 
                               activity.getObjectId(), 
                               activity.getWBSObjectId());
      }
      else
      {
        exportData.addProjectChild("Activity", 
                                   activity.getObjectId(),
                                   m_projectObjectId);
      }
      // Calendar ids tracked here form most of the input to exportProjectCalendars.
      objectTracker.track("Calendar", 
                                activity.getCalendarObjectId());
      // The primary resource is tracked only when that field is among the activity fields being
      // exported, so a resource is not pulled in just because an activity names it in a field that
      // is not written.
      if (hsActivityFields.contains("PrimaryResourceObjectId"))
      {
        objectTracker.track("Resource", 
                                  activity.getPrimaryResourceObjectId());
      }
    }

    // Activity-level prefetches sit after the early return, so excluding Activity also skips
    // expenses, assignments with their period actuals, notes, period actuals and steps.
    exportActivityExpenses(project, exportData, objectTracker);

    exportResourceAssignments(project, exportData, objectTracker);

    exportActivityNotes(project, exportData, objectTracker);

    exportActivityPeriodActuals(project, exportData, objectTracker);

    exportActivitySteps(project, exportData, objectTracker);
  }

  /**
   * Groups expenses under their activities and tracks their cost accounts and expense categories.
   */
  private void exportActivityExpenses(Project project, 
                                      ExportData exportData,
                                      ObjectTracker objectTracker)
    throws BusinessObjectException, NetworkException, ServerException 
  {
    LoadParam lpActivityExpenses = 
                              getLoadParam("ActivityExpense");
    if (!lpActivityExpenses.included)
    {
      return;
    }

    ActivityExpenseExporter activityExpenseExporter = new 
                         ActivityExpenseExporter(m_session, m_spacingCache);
    Set<String> hsActivityExpenseFields = 
      activityExpenseExporter.validateFields(
                                lpActivityExpenses.fields, 
                                activityExpenseExporter.getFieldsSet(), 
                                ActivityExpense.getDefaultXMLExportFields(), 
                                false, true);
    exportData.setFields("ActivityExpense", 
                         hsActivityExpenseFields.toArray(
                         new String[hsActivityExpenseFields.size()]));
    BOIterator<ActivityExpense> boiActivityExpense = project.loadAllActivityExpenses(null, null, null);
    while (boiActivityExpense.hasNext())
    {
      ActivityExpense activityExpense = boiActivityExpense.next();
      exportData.addActivityChild("ActivityExpense", 
                                  activityExpense.getObjectId(), 
                                  activityExpense.getActivityObjectId());
      objectTracker.track("CostAccount", activityExpense.getCostAccountObjectId());
      objectTracker.track("ExpenseCategory", activityExpense.getExpenseCategoryObjectId());
    }
  }

  /**
   * Groups resource assignments under their activities, marks the ones using
   * MANUAL_CURVE_OBJECTID, tracks their references, and then prefetches their period actuals.
   */
  private void exportResourceAssignments(Project project, 
                                         ExportData exportData,
                                         ObjectTracker objectTracker)
    throws BusinessObjectException, NetworkException, ServerException 
  {
    LoadParam lpResourceAssignments = 
                               getLoadParam("ResourceAssignment");
    if (!lpResourceAssignments.included)
    {
      return;
    }

    ResourceAssignmentExporter resourceAssignmentExporter = new 
                         ResourceAssignmentExporter(m_session, m_spacingCache);
    Set<String> hsResourceAssignmentFields = 
      resourceAssignmentExporter.validateFields(
                                lpResourceAssignments.fields, 
                                resourceAssignmentExporter.getFieldsSet(), 
                                ResourceAssignment.getDefaultXMLExportFields(), 
                                false, true);
    exportData.setFields("ResourceAssignment", 
                         hsResourceAssignmentFields.toArray(
                         new String[hsResourceAssignmentFields.size()]));
    // CalendarObjectId is requested explicitly because the loop may track the assignment's
    // calendar.
    BOIterator<ResourceAssignment> boiResourceAssignment = 
                project.loadAllResourceAssignments(
                    new String[]{"CalendarObjectId"},
                    null, null);
    while (boiResourceAssignment.hasNext())
    {
      ResourceAssignment resourceAssignment = boiResourceAssignment.next();
      exportData.addActivityChild("ResourceAssignment", 
                                  resourceAssignment.getObjectId(), 
                                  resourceAssignment.getActivityObjectId());
      // Only assignments whose curve id equals MANUAL_CURVE_OBJECTID are registered through
      // addResourceAssignmentWithBucket; the rest are only grouped under their activity.
      if (MANUAL_CURVE_OBJECTID.equals(resourceAssignment.
                                       getResourceCurveObjectId()))
      {
        exportData.addResourceAssignmentWithBucket(
                   resourceAssignment.getObjectId());
      }
      // Cost account, resource, role and resource curve ids are tracked for every assignment; the
      // calendar is tracked only when CalendarObjectId is an exported field.
      objectTracker.track("CostAccount", resourceAssignment.getCostAccountObjectId());
      objectTracker.track("Resource", resourceAssignment.getResourceObjectId());
      objectTracker.track("Role", resourceAssignment.getRoleObjectId());
      objectTracker.track("ResourceCurve", 
                                resourceAssignment.getResourceCurveObjectId());
      if (hsResourceAssignmentFields.contains(
                                     "CalendarObjectId"))
      {
        objectTracker.track("Calendar",
                               resourceAssignment.getCalendarObjectId());
      }
    }

    // Period actuals are prefetched only when resource assignments are included, since the early
    // return above skips this call.
    exportResourceAssignmentPeriodActuals(project, exportData, objectTracker);
  }

  /**
   * Groups activity notes under their activities and tracks their notebook topics.
   */
  private void exportActivityNotes(Project project, 
                                   ExportData exportData,
                                   ObjectTracker objectTracker)
    throws BusinessObjectException, NetworkException, ServerException 
  {
    LoadParam lpActivityNotes = getLoadParam("ActivityNote");
    if (!lpActivityNotes.included)
    {
      return;
    }

    ActivityNoteExporter activityNoteExporter = new 
                         ActivityNoteExporter(m_session, m_spacingCache);
    Set<String> hsActivityNoteFields = 
      activityNoteExporter.validateFields(
                                lpActivityNotes.fields, 
                                activityNoteExporter.getFieldsSet(), 
                                ActivityNote.getDefaultXMLExportFields(), 
                                false, false);
    exportData.setFields("ActivityNote", 
                         hsActivityNoteFields.toArray(
                         new String[hsActivityNoteFields.size()]));
    BOIterator<ActivityNote> boiActivityNote = project.loadAllActivityNotes(null, null, null);
    while (boiActivityNote.hasNext())
    {
      ActivityNote activityNote = boiActivityNote.next();
      exportData.addActivityChild("ActivityNote", 
                                  activityNote.getObjectId(),
                                  activityNote.getActivityObjectId());
      objectTracker.track("NotebookTopic",
                                  activityNote.getNotebookTopicObjectId());
    }
  }

  /**
   * Groups activity period actuals under their activities and tracks their financial periods.
   */
  private void exportActivityPeriodActuals(Project project, 
                                           ExportData exportData,
                                           ObjectTracker objectTracker)
    throws BusinessObjectException, NetworkException, ServerException 
  {
    LoadParam lpActivityPeriodActuals = 
                               getLoadParam("ActivityPeriodActual");
    if (!lpActivityPeriodActuals.included)
    {
      return;
    }

    ActivityPeriodActualExporter activityPeriodActualExporter = new 
                         ActivityPeriodActualExporter(m_session, m_spacingCache);
    Set<String> hsActivityPeriodActualFields = 
      activityPeriodActualExporter.validateFields(
                                lpActivityPeriodActuals.fields, 
                                activityPeriodActualExporter.getFieldsSet(), 
                                ActivityPeriodActual.getDefaultXMLExportFields(), 
                                false, false);
    exportData.setFields("ActivityPeriodActual", 
                         hsActivityPeriodActualFields.toArray(
                         new String[hsActivityPeriodActualFields.size()]));
    BOIterator<ActivityPeriodActual> boiActivityPeriodActual = 
                               project.loadAllActivityPeriodActuals(
                                   null, null, null);
    while (boiActivityPeriodActual.hasNext())
    {
      ActivityPeriodActual activityPeriodActual = 
                               boiActivityPeriodActual.next();
      exportData.addActivityChild("ActivityPeriodActual", 
                                  activityPeriodActual.getObjectId(),
                                  activityPeriodActual.getActivityObjectId());
      objectTracker.track("FinancialPeriod", activityPeriodActual.getFinancialPeriodObjectId());
    }
  }

  /**
   * Groups activity steps under their activities; steps track no outside ids.
   */
  private void exportActivitySteps(Project project, 
                                   ExportData exportData,
                                   ObjectTracker objectTracker)
    throws BusinessObjectException, NetworkException, ServerException 
  {
    LoadParam lpActivitySteps = getLoadParam("ActivityStep");
    if (!lpActivitySteps.included)
    {
      return;
    }

    ActivityStepExporter activityStepExporter = new 
                         ActivityStepExporter(m_session, m_spacingCache);
    Set<String> hsActivityStepFields = 
      activityStepExporter.validateFields(
                                lpActivitySteps.fields, 
                                activityStepExporter.getFieldsSet(), 
                                ActivityStep.getDefaultXMLExportFields(), 
                                false, true);
    exportData.setFields("ActivityStep", 
                         hsActivityStepFields.toArray(
                         new String[hsActivityStepFields.size()]));
    BOIterator<ActivityStep> boiActivityStep = project.loadAllActivitySteps(
                                               null, null, null);
    while (boiActivityStep.hasNext())
    {
      ActivityStep activityStep = boiActivityStep.next();
      exportData.addActivityChild("ActivityStep", 
                                  activityStep.getObjectId(),
                                  activityStep.getActivityObjectId());
    }
  }

  /**
   * Groups assignment period actuals under their resource assignments and tracks their financial
   * periods.
   */
  private void exportResourceAssignmentPeriodActuals(Project project, 
                                                     ExportData exportData,
                                                     ObjectTracker objectTracker)
    throws BusinessObjectException, NetworkException, ServerException 
  {
    LoadParam lpResourceAssignmentPeriodActuals = 
                         getLoadParam("ResourceAssignmentPeriodActual");
    if (!lpResourceAssignmentPeriodActuals.included)
    {
      return;
    }

    ResourceAssignmentPeriodActualExporter resourceAssignmentPeriodActualExporter = 
                         new ResourceAssignmentPeriodActualExporter(m_session, 
                                                                    m_spacingCache);
    Set<String> hsResourceAssignmentPeriodActualFields = 
      resourceAssignmentPeriodActualExporter.validateFields(
                                lpResourceAssignmentPeriodActuals.fields, 
                                resourceAssignmentPeriodActualExporter.getFieldsSet(), 
                                ResourceAssignmentPeriodActual.getDefaultXMLExportFields(), 
                                false, false);
    exportData.setFields("ResourceAssignmentPeriodActual", 
                         hsResourceAssignmentPeriodActualFields.toArray(
                         new String[hsResourceAssignmentPeriodActualFields.size()]));
    BOIterator<ResourceAssignmentPeriodActual> boiResourceAssignmentPeriodActual = 
                               project.loadAllResourceAssignmentPeriodActuals(
                                   null, null, null);
    while (boiResourceAssignmentPeriodActual.hasNext())
    {
      ResourceAssignmentPeriodActual resourceAssignmentPeriodActual = 
                   boiResourceAssignmentPeriodActual.next();
      exportData.addResourceAssignmentChild("ResourceAssignmentPeriodActual", 
                               resourceAssignmentPeriodActual.getObjectId(),
                               resourceAssignmentPeriodActual.getResourceAssignmentObjectId());
      objectTracker.track("FinancialPeriod", resourceAssignmentPeriodActual.getFinancialPeriodObjectId());
    }
  }

  /**
   * Writes the EPS chain above the project as a hierarchy at level 1, tracking each node's OBS
   * and, after writing, the UDF types the nodes referenced.
   */
  private void exportEPS(ObjectTracker objectTracker)
    throws InvalidFieldException, BusinessObjectException, ServerException, NetworkException
  {
    LoadParam lpEPS = getLoadParam("EPS");
    if (!lpEPS.included)
    {
      return;
    }
    ObjectId[] objectIds = objectTracker.getObjectIds("EPS");
    if (objectIds == null || objectIds.length <= 0)
    {
      return;
    }
    EPSExporter epsExporter = new EPSExporter(m_session, m_spacingCache);
    Set<String> hsEPSFields = epsExporter.validateFields(lpEPS.fields,
                                                epsExporter.getFieldsSet(),
                                                EPS.getDefaultXMLExportFields(),
                                                false, true);
    String[] epsFields = hsEPSFields.toArray(new String[hsEPSFields.size()]);
    // Only the first tracked EPS id is used, and the chain is walked upward from it one load per
    // level until a node has no parent. Example: E3 under E2 under E1 takes three loads, and all
    // three go into the map.
    EPS eps = EPS.load(m_session, epsFields, objectIds[0]);

    BOHierarchyMap boMap = new BOHierarchyMap("EPS");
    while (eps != null)
    {
      boMap.addKey(eps.getObjectId(), eps.getParentObjectId(), eps);
      objectTracker.track("OBS", eps.getOBSObjectId());
      ObjectId epsParentObjectId = eps.getParentObjectId();
      if (epsParentObjectId != null)
      {
        eps = EPS.load(m_session, epsFields, epsParentObjectId);
      }
      else
      {
        eps = null;
      }
    }
    // The whole chain is written at level 1 as a nested hierarchy.
    epsExporter.exportBusinessObjectHierarchy(m_ps, boMap, 1,
                                              hsEPSFields, null);
    ObjectId[] epsUDFTypeObjectIds = epsExporter.getReferencedUDFTypeObjectIds();

    for (ObjectId epsUDFTypeObjectId : epsUDFTypeObjectIds)
    {
      objectTracker.track("UDFType",epsUDFTypeObjectId);
    }
  }

  /**
   * Writes the tracked cost accounts with all their ancestors as a hierarchy at level 1.
   */
  private void exportCostAccounts(ObjectTracker objectTracker)
    throws BusinessObjectException, NetworkException, ServerException
  {
    LoadParam lpCostAccounts = getLoadParam("CostAccount");
    if (!lpCostAccounts.included)
    {
      return;
    }
    ObjectId[] objectIds = objectTracker.getObjectIds("CostAccount");
    if (objectIds == null || objectIds.length <= 0)
    {
      return;
    }
    CostAccountExporter costAccountExporter = new CostAccountExporter(m_session,
                                                              m_spacingCache);
    Set<String> hsCostAccountFields = costAccountExporter.validateFields(
                                       lpCostAccounts.fields,
                                       costAccountExporter.getFieldsSet(),
                                       CostAccount.getDefaultXMLExportFields(),
                                       false, false);
    String[] costAccountFields = hsCostAccountFields.toArray(new String[hsCostAccountFields.size()]);

    BOHierarchyMap boMap = new BOHierarchyMap("CostAccount");
    BOIterator<CostAccount> boiCostAccounts = CostAccount.load(m_session,
                                          costAccountFields, objectIds);
    while(boiCostAccounts.hasNext())
    {
       CostAccount costAccount = boiCostAccounts.next();
       boMap.addKey(costAccount.getObjectId(), costAccount.getParentObjectId(),
                   costAccount);
    }
    // Parent cost accounts are loaded by the ids getMissingParents reports, repeating until none
    // are reported or 30 rounds have run.
    int iCount = 0;
    ObjectId[] missingParents = boMap.getMissingParents();
    while (missingParents != null && missingParents.length > 0 &&
           iCount < 30)
    {
      boiCostAccounts = CostAccount.load(m_session,costAccountFields,
                                         missingParents);
      while (boiCostAccounts.hasNext())
      {
        CostAccount costAccount = boiCostAccounts.next();
        boMap.addKey(costAccount.getObjectId(), 
                     costAccount.getParentObjectId(), costAccount);
      }
      missingParents = boMap.getMissingParents();
      iCount++;
    }

    costAccountExporter.exportBusinessObjectHierarchy(m_ps, boMap, 1,
                                                      hsCostAccountFields,
                                                      null);
  }

  /**
   * Writes the tracked funding sources with their ancestors as a hierarchy at level 1, using the
   * same parent-loading rounds capped at 30.
   */
  private void exportFundingSources(ObjectTracker objectTracker)
    throws BusinessObjectException, NetworkException, ServerException
  {
    LoadParam lpFundingSources = getLoadParam("FundingSource");
    if (!lpFundingSources.included)
    {
      return;
    }
    ObjectId[] objectIds = objectTracker.getObjectIds("FundingSource");
    if (objectIds == null || objectIds.length <= 0)
    {
      return;
    }
    FundingSourceExporter fundingSourceExporter = new FundingSourceExporter(m_session,
                                                              m_spacingCache);
    Set<String> hsFundingSourceFields = fundingSourceExporter.validateFields(
                                       lpFundingSources.fields,
                                       fundingSourceExporter.getFieldsSet(),
                                       FundingSource.getDefaultXMLExportFields(),
                                       false, false);
    String[] fundingSourceFields = hsFundingSourceFields.toArray(new String[hsFundingSourceFields.size()]);

    BOHierarchyMap boMap = new BOHierarchyMap("FundingSource");
    BOIterator<FundingSource> boiFundingSources = FundingSource.load(m_session,
                                          fundingSourceFields, objectIds);
    while(boiFundingSources.hasNext())
    {
       FundingSource fundingSource = boiFundingSources.next();
       boMap.addKey(fundingSource.getObjectId(), fundingSource.getParentObjectId(),
                   fundingSource);
    }
    int iCount = 0;
    ObjectId[] missingParents = boMap.getMissingParents();
    while (missingParents != null && missingParents.length > 0 &&
           iCount < 30)
    {
      boiFundingSources = FundingSource.load(m_session,fundingSourceFields,
                                         missingParents);
      while (boiFundingSources.hasNext())
      {
        FundingSource fundingSource = boiFundingSources.next();
        boMap.addKey(fundingSource.getObjectId(), 
                     fundingSource.getParentObjectId(), fundingSource);
      }
      missingParents = boMap.getMissingParents();
      iCount++;
    }

    fundingSourceExporter.exportBusinessObjectHierarchy(m_ps, boMap, 1,
                                                      hsFundingSourceFields,
                                                      null);
  }

  /**
   * Writes the tracked OBS elements with their ancestors as a hierarchy at level 1. OBS ids come
   * from issues, risks, thresholds, WBS elements and the EPS chain.
   */
  private void exportOBS(ObjectTracker objectTracker)
    throws BusinessObjectException, NetworkException, ServerException
  {
    LoadParam lpOBS = getLoadParam("OBS");
    if (!lpOBS.included)
    {
      return;
    }

    ObjectId[] objectIds = objectTracker.getObjectIds("OBS");
    if (objectIds == null || objectIds.length <= 0)
    {
      return;
    }
    OBSExporter obsExporter = new OBSExporter(m_session, m_spacingCache);
    Set<String> hsOBSFields = obsExporter.validateFields(lpOBS.fields,
                                          obsExporter.getFieldsSet(),
                                          OBS.getDefaultXMLExportFields(),
                                          false, false);
    String[] obsFields = hsOBSFields.toArray(new String[hsOBSFields.size()]);

    BOHierarchyMap boMap = new BOHierarchyMap("OBS");
    BOIterator<OBS> boiOBS = OBS.load(m_session,obsFields, objectIds);
    while(boiOBS.hasNext())
    {
       OBS obs = boiOBS.next();
       boMap.addKey(obs.getObjectId(), 
                    obs.getParentObjectId(), obs);
    }
    int iCount = 0;
    ObjectId[] missingParents = boMap.getMissingParents();
    while (missingParents != null && missingParents.length > 0 &&
           iCount < 30)
    {
      boiOBS = OBS.load(m_session, obsFields, missingParents);
      while (boiOBS.hasNext())
      {
        OBS obs = boiOBS.next();
        boMap.addKey(obs.getObjectId(), obs.getParentObjectId(),
                    obs);
      }
      missingParents = boMap.getMissingParents();
      iCount++;
    }

    obsExporter.exportBusinessObjectHierarchy(m_ps, boMap, 1, hsOBSFields, 
                                              null);
  }

  /**
   * Writes the tracked resources with their ancestors as a hierarchy at level 1, along with their
   * UDF values and code assignments, then tracks their references and writes the rates of every
   * resource in the map.
   */
  private void exportResources(ObjectTracker objectTracker)
    throws BusinessObjectException, ServerException, NetworkException
  {
    LoadParam lpResources = getLoadParam("Resource");
    if (!lpResources.included)
    {
      return;
    }
    ObjectId[] objectIds = objectTracker.getObjectIds("Resource");
    if (objectIds == null || objectIds.length <= 0)
    {
      return;
    }
    
    // Retrieve UDF assignments
    Map<ObjectId, List<UDFValue>> resUDFAssignments = null;

    // The UDFValue setting comes back from the tracker where exportFullProject stored it. The
    // filter pairs the RESOURCE subject area with an OR clause over ForeignObjectId for the
    // tracked resource ids.
    LoadParam lpUDFValue = objectTracker.getSpecialLoadParam("UDFValue");
    if (lpUDFValue != null && lpUDFValue.included)
    {
      String orClause = null;
      try 
      {
        orClause = SQLStatementUtil.getKeyORClause("ForeignObjectId", objectIds);
      } 
      catch(MultipartObjectIdException e1)
      {
      }

      String whereClause = "UDFTypeSubjectArea" + 
                           " = '" + UDFSubjectArea.RESOURCE.getValue() + 
                           "' and " + orClause;

      Map<UDFSubjectArea, Map<ObjectId, List<UDFValue>>> hmUDFAssignments = 
                                                               loadUDFAssignments(whereClause);

      // There should only be one map here for Resource
      resUDFAssignments = hmUDFAssignments.get(UDFSubjectArea.RESOURCE);
    }

    // Retrieve code assignments
    Map<ObjectId, List<ResourceCodeAssignment>> codeAssignments = 
                                      null;
    LoadParam lpResCodeAsgn = 
              objectTracker.getSpecialLoadParam("ResourceCodeAssignment");
    if (lpResCodeAsgn != null && lpResCodeAsgn.included)
    {
      codeAssignments = loadResourceCodeAssignments(objectIds);
    }

    ResourceExporter resourceExporter = new 
                         ResourceExporter(m_session, m_spacingCache, 
                                          resUDFAssignments, codeAssignments);
    Set<String> hsResourceFields = resourceExporter.validateFields(
                                       lpResources.fields,
                                       resourceExporter.getFieldsSet(),
                                       Resource.getDefaultXMLExportFields(),
                                       true, true);
    String[] resourceFields = hsResourceFields.toArray(new String[hsResourceFields.size()]);

    BOHierarchyMap boMap = new BOHierarchyMap("Resource");
    BOIterator<Resource> boiResources = Resource.load(m_session, 
                                          resourceFields, objectIds);
    while(boiResources.hasNext())
    {
      Resource resource = boiResources.next();
      boMap.addKey(resource.getObjectId(), resource.getParentObjectId(),
                   resource);
      // The calendar goes under ResourceCalendar rather than Calendar, and exportCalendars reads
      // that key to classify these calendars by type.
      if (hsResourceFields.contains("CalendarObjectId"))
      {
        objectTracker.track("ResourceCalendar", 
                                  resource.getCalendarObjectId());
      }
      objectTracker.track("Role", resource.getPrimaryRoleObjectId());
      objectTracker.track("Shift", resource.getShiftObjectId());
      objectTracker.track("Currency", resource.getCurrencyObjectId());
      objectTracker.track("UnitOfMeasure", resource.getUnitOfMeasureObjectId());
    }
    // Ancestors are loaded in rounds capped at 30, and each loaded ancestor tracks its calendar,
    // role, shift, currency and unit of measure just like the tracked resources.
    int iCount = 0;
    ObjectId[] missingParents = boMap.getMissingParents();
    while (missingParents != null && missingParents.length > 0 &&
           iCount < 30)
    {
      boiResources = Resource.load(m_session, resourceFields,
                                         missingParents);
      while (boiResources.hasNext())
      {
        Resource resource = boiResources.next();
        boMap.addKey(resource.getObjectId(), resource.getParentObjectId(),
                     resource);
        if (hsResourceFields.contains("CalendarObjectId"))
        {
          objectTracker.track("ResourceCalendar", 
                                    resource.getCalendarObjectId());
        }
        objectTracker.track("Role", resource.getPrimaryRoleObjectId());
        objectTracker.track("Shift", resource.getShiftObjectId());
        objectTracker.track("Currency", resource.getCurrencyObjectId());
        objectTracker.track("UnitOfMeasure", resource.getUnitOfMeasureObjectId());
      }
      missingParents = boMap.getMissingParents();
      iCount++;
    }

    resourceExporter.exportBusinessObjectHierarchy(m_ps, boMap, 1,
                                                   hsResourceFields, null);

    // Collect referenced codes
    BOChildExporter.trackReferencedCodes(objectTracker, 
                                         resourceExporter.getReferencedCodes(), 
                                         "ResourceCode");
    // UDF types referenced while writing resources are tracked here, ahead of exportUDFTypes.
    ObjectId[] resourceUDFTypeObjectIds = resourceExporter.getReferencedUDFTypeObjectIds();

    for (ObjectId resourceUDFTypeObjectId : resourceUDFTypeObjectIds)
    {
      objectTracker.track("UDFType",resourceUDFTypeObjectId);
    }

    // Export rates
    LoadParam lpResourceRates = getLoadParam("ResourceRate");
    // Rates are written only when ResourceRate is included, for every resource in the map,
    // ancestors included.
    if (lpResourceRates.included)
    {
      String whereClause = null;

      // Rates are loaded in chunks of resource ids to keep the OR clause short
      final int MAX_NUM_IN_CLAUSES = 512;
      // If the map holds no keys the method returns at once, which is safe because rates are the
      // last step of this method.
      ObjectId[] allResourceObjIds = boMap.getAllKeys();
      if (allResourceObjIds == null || allResourceObjIds.length <= 0)
      {
        return;
      }

      ResourceRateExporter resourceRateExporter = new 
                           ResourceRateExporter(m_session, m_spacingCache);
      Set<String> hsResourceRateFields = 
                            resourceRateExporter.validateFields(
                                       lpResourceRates.fields,
                                       resourceRateExporter.getFieldsSet(),
                                       ResourceRate.getDefaultXMLExportFields(),
                                       false, false);
      String[]    resourceRateFields= 
           hsResourceRateFields.toArray(
           new String[hsResourceRateFields.size()]);

      EnterpriseLoadManager elm = m_session.getEnterpriseLoadManager();
      List<ObjectId> allResourceObjIdList = Arrays.asList(allResourceObjIds);
      int remainingSize = allResourceObjIdList.size();
      int startIndex = 0;
      while (remainingSize > 0)
      {
        // Rates load in chunks of at most 512 resource ids per OR clause. Example: 1300 ids give
        // sub-lists [0,512), [512,1024) and [1024,1300); remainingSize goes 1300, 788, 276, 0, so
        // three loads are made, each written at level 1 as soon as it arrives.
        int currSize = (remainingSize > MAX_NUM_IN_CLAUSES) ? 
                                    MAX_NUM_IN_CLAUSES : remainingSize;
        int newStartIndex = startIndex + currSize;
        List<ObjectId> resourceObjIdSubList = 
                 allResourceObjIdList.subList(startIndex, newStartIndex);
        whereClause = SQLStatementUtil.getKeyORClause("ResourceObjectId", 
                                                 resourceObjIdSubList);

                                          
        BOIterator<ResourceRate> boiResourceRates = 
           elm.loadResourceRates(resourceRateFields, whereClause, null);
        resourceRateExporter.exportBusinessObjectCollection(m_ps, 
                                                     boiResourceRates, 1, 
                                                     hsResourceRateFields, 
                                                     null);
        remainingSize -= currSize;
        startIndex = newStartIndex;
      }


    }
  }

  /**
   * Writes the tracked shifts as a flat collection at level 1; shifts are tracked only by
   * exportResources.
   */
  private void exportShifts(ObjectTracker objectTracker)
    throws BusinessObjectException, NetworkException, ServerException
  {
    LoadParam lpShifts = getLoadParam("Shift");
    if (!lpShifts.included)
    {
      return;
    }
    ObjectId[] objectIds = objectTracker.getObjectIds("Shift");
    if (objectIds == null || objectIds.length <= 0)
    {
      return;
    }
    ShiftExporter shiftExporter = new ShiftExporter(m_session, m_spacingCache);
    Set<String> hsShiftFields = shiftExporter.validateFields(
                                lpShifts.fields,
                                shiftExporter.getFieldsSet(),
                                Shift.getDefaultXMLExportFields(),
                                false, false);
    String[] shiftFields = hsShiftFields.toArray(new String[hsShiftFields.size()]);
    BOIterator<Shift> boiShifts = Shift.load(m_session, shiftFields,
                                                   objectIds);
    shiftExporter.exportBusinessObjectCollection(m_ps, boiShifts, 1,
                                                 hsShiftFields, null);
  }
  
  /**
   * Writes the tracked roles with their ancestors as a hierarchy at level 1, then their limits and
   * their rates.
   */
  private void exportRoles(ObjectTracker objectTracker)
    throws BusinessObjectException, NetworkException, ServerException
  {
    LoadParam lpRoles = getLoadParam("Role");
    if (!lpRoles.included)
    {
      return;
    }

    ObjectId[] objectIds = objectTracker.getObjectIds("Role");
    if (objectIds == null || objectIds.length <= 0)
    {
      return;
    }

    RoleExporter roleExporter = new RoleExporter(m_session, m_spacingCache);
    Set<String> hsRoleFields = 
                      roleExporter.validateFields(
                                        lpRoles.fields,
                                        roleExporter.getFieldsSet(),
                                        Role.getDefaultXMLExportFields(),
                                        false, false);
    String[] roleFields = hsRoleFields.toArray(new String[hsRoleFields.size()]);
    BOHierarchyMap boMap = new BOHierarchyMap("Role");
    BOIterator<Role> boiRoles = Role.load(m_session, roleFields, objectIds);
    while(boiRoles.hasNext())
    {
      Role role = boiRoles.next();
      boMap.addKey(role.getObjectId(), role.getParentObjectId(), role);
    }

    int iCount = 0;
    ObjectId[] missingParents = boMap.getMissingParents();
    while (missingParents != null && missingParents.length > 0 &&
           iCount < 30)
    {
      boiRoles = Role.load(m_session, roleFields, missingParents);
      while (boiRoles.hasNext())
      {
        Role role = boiRoles.next();
        boMap.addKey(role.getObjectId(), role.getParentObjectId(), role);
      }
      missingParents = boMap.getMissingParents();
      iCount++;
    }
    roleExporter.exportBusinessObjectHierarchy(m_ps, boMap, 1, hsRoleFields, 
                                               null);
    LoadParam lpRoleRates = getLoadParam("RoleRate");
    LoadParam lpRoleLimits = getLoadParam("RoleLimit");

    // Unlike resource rates, all role ids, ancestors included, go into one OR clause, which both
    // the limit load and the rate load share. It is built only when either of them is included.
    String whereClause = null;
    EnterpriseLoadManager elm = m_session.getEnterpriseLoadManager();
    if (lpRoleRates.included || lpRoleLimits.included)
    {
      try
      {
        ObjectId[] allRoleObjIds = boMap.getAllKeys();
        whereClause = SQLStatementUtil.getKeyORClause("RoleObjectId", 
                                                 allRoleObjIds);
      }
      catch(MultipartObjectIdException ex)
      {
        // Should never get here
      }
    }

    // Role limits are written before role rates, both at level 1 with no child exporter.
    if (lpRoleLimits.included)
    {
      RoleLimitExporter roleLimitExporter = new RoleLimitExporter(m_session, 
                                                                   m_spacingCache);
      Set<String> hsRoleLimitFields = 
                   roleLimitExporter.validateFields(
                                        lpRoleLimits.fields, 
                                        roleLimitExporter.getFieldsSet(), 
                                        RoleLimit.getDefaultXMLExportFields(),
                                        false, false);
      String[] roleLimitFields = hsRoleLimitFields.toArray(new String[hsRoleLimitFields.size()]);

      BOIterator<RoleLimit> boiRoleLimits = elm.loadRoleLimits(roleLimitFields, 
                                                     whereClause, null);

      roleLimitExporter.exportBusinessObjectCollection(m_ps, boiRoleLimits,
                                              1, hsRoleLimitFields, null);
    }

    if (lpRoleRates.included)
    {
      RoleRateExporter roleRateExporter = new RoleRateExporter(m_session,
                                                                m_spacingCache);
      Set<String> hsRoleRateFields = 
                   roleRateExporter.validateFields(
                                        lpRoleRates.fields, 
                                        roleRateExporter.getFieldsSet(), 
                                        RoleRate.getDefaultXMLExportFields(),
                                        false, false);
      String[] roleRateFields = hsRoleRateFields.toArray(new String[hsRoleRateFields.size()]);

      BOIterator<RoleRate> boiRoleRates = elm.loadRoleRates(roleRateFields, 
                                                     whereClause, null);

      roleRateExporter.exportBusinessObjectCollection(m_ps, boiRoleRates,
                                              1, hsRoleRateFields, null);
    }
  }

  /**
   * Writes the currencies tracked by exportResources as a flat collection at level 1.
   */
  private void exportCurrencies(ObjectTracker objectTracker)
    throws BusinessObjectException, NetworkException, ServerException
  {
    LoadParam lpCurrencies = getLoadParam("Currency");
    if (!lpCurrencies.included)
    {
      return;
    }
    ObjectId[] objectIds = objectTracker.getObjectIds("Currency");
    if (objectIds == null || objectIds.length <= 0)
    {
      return;
    }
    CurrencyExporter currencyExporter = new CurrencyExporter(m_session, m_spacingCache);
    Set<String> hsCurrencyFields = currencyExporter.validateFields(
                                lpCurrencies.fields,
                                currencyExporter.getFieldsSet(),
                                Currency.getDefaultXMLExportFields(),
                                false, false);
    String[] currencyFields = hsCurrencyFields.toArray(new String[hsCurrencyFields.size()]);
    BOIterator<Currency> boiCurrencies = Currency.load(m_session, currencyFields,
                                                   objectIds);
    currencyExporter.exportBusinessObjectCollection(m_ps, boiCurrencies, 1,
                                                 hsCurrencyFields, null);
  }

  /**
   * Writes the expense categories tracked by activity expenses as a flat collection at level 1.
   */
  private void exportExpenseCategories(ObjectTracker objectTracker)
    throws BusinessObjectException, NetworkException, ServerException
  {
    LoadParam lpExpenseCategories = getLoadParam("ExpenseCategory");
    if (!lpExpenseCategories.included)
    {
      return;
    }
    ObjectId[] objectIds = objectTracker.getObjectIds("ExpenseCategory");
    if (objectIds == null || objectIds.length <= 0)
    {
      return;
    }
    ExpenseCategoryExporter expenseCategoryExporter = new ExpenseCategoryExporter(m_session, m_spacingCache);
    Set<String> hsExpenseCategoryFields = expenseCategoryExporter.validateFields(
                                lpExpenseCategories.fields,
                                expenseCategoryExporter.getFieldsSet(),
                                ExpenseCategory.getDefaultXMLExportFields(),
                                false, false);
    String[] expenseCategoryFields = hsExpenseCategoryFields.toArray(
                                 new String[hsExpenseCategoryFields.size()]);
    BOIterator<ExpenseCategory> boiExpenseCategories = ExpenseCategory.
               load(m_session, expenseCategoryFields, objectIds);
    expenseCategoryExporter.exportBusinessObjectCollection(m_ps, 
                                                  boiExpenseCategories, 1,
                                                  hsExpenseCategoryFields, 
                                                  null);
  }

  /**
   * Writes financial periods at level 1. They were tracked by project resource quantities and by
   * activity and assignment period actuals.
   */
  private void exportFinancialPeriods(ObjectTracker objectTracker)
    throws BusinessObjectException, NetworkException, ServerException
  {
    LoadParam lpFinancialPeriods = getLoadParam("FinancialPeriod");
    if (!lpFinancialPeriods.included)
    {
      return;
    }
    ObjectId[] objectIds = objectTracker.getObjectIds("FinancialPeriod");
    if (objectIds == null || objectIds.length <= 0)
    {
      return;
    }
    FinancialPeriodExporter financialPeriodExporter = new FinancialPeriodExporter
                               (m_session, m_spacingCache);
    Set<String> hsFinancialPeriodFields = financialPeriodExporter.validateFields(
                                            lpFinancialPeriods.fields,
                                            financialPeriodExporter.getFieldsSet(),
                                            FinancialPeriod.getDefaultXMLExportFields(),
                                            false, false);
    String[] financialPeriodFields = hsFinancialPeriodFields.toArray(
                                       new String[hsFinancialPeriodFields.size()]);
    BOIterator<FinancialPeriod> boiFinancialPeriods = FinancialPeriod.
                               load(m_session, financialPeriodFields, objectIds);
    financialPeriodExporter.exportBusinessObjectCollection(m_ps,
                                               boiFinancialPeriods, 1,
                                               hsFinancialPeriodFields, null);
  }

  /**
   * Writes the notebook topics tracked by project notes and activity notes as a flat collection at
   * level 1.
   */
  private void exportNotebookTopics(ObjectTracker objectTracker)
    throws BusinessObjectException, NetworkException, ServerException
  {
    LoadParam lpNotebookTopics = getLoadParam("NotebookTopic");
    if (!lpNotebookTopics.included)
    {
      return;
    }
    ObjectId[] objectIds = objectTracker.getObjectIds("NotebookTopic");
    if (objectIds == null || objectIds.length <= 0)
    {
      return;
    }
    NotebookTopicExporter notebookTopicExporter = new NotebookTopicExporter
                            (m_session, m_spacingCache);
    Set<String> hsNotebookTopicFields = notebookTopicExporter.validateFields(
                                          lpNotebookTopics.fields,
                                          notebookTopicExporter.getFieldsSet(),
                                          NotebookTopic.getDefaultXMLExportFields(),
                                          false, false);
    String[] notebookTopicFields = hsNotebookTopicFields.toArray(
                                     new String[hsNotebookTopicFields.size()]);
    BOIterator<NotebookTopic> boiNotebookTopics = NotebookTopic.
                       load(m_session, notebookTopicFields, objectIds);
    notebookTopicExporter.exportBusinessObjectCollection(m_ps,
                                              boiNotebookTopics, 1,
                                              hsNotebookTopicFields, null);
  }

  /**
   * Writes the risk types tracked by project risks as a flat collection at level 1.
   */
  private void exportRiskTypes(ObjectTracker objectTracker)
    throws BusinessObjectException, NetworkException, ServerException
  {
    LoadParam lpRiskTypes = getLoadParam("RiskType");
    if (!lpRiskTypes.included)
    {
      return;
    }
    ObjectId[] objectIds = objectTracker.getObjectIds("RiskType");
    if (objectIds == null || objectIds.length <= 0)
    {
      return;
    }
    RiskTypeExporter riskTypeExporter = new RiskTypeExporter(m_session, 
                                                          m_spacingCache);
    Set<String> hsRiskTypeFields = riskTypeExporter.validateFields(
                                       lpRiskTypes.fields,
                                       riskTypeExporter.getFieldsSet(),
                                       RiskType.getDefaultXMLExportFields(),
                                       false, false);
    String[] riskTypeFields = 
              hsRiskTypeFields.toArray(new String[hsRiskTypeFields.size()]);
    BOIterator<RiskType> boiRiskTypes = RiskType.load(m_session, 
                                                      riskTypeFields,
                                                      objectIds);
    riskTypeExporter.exportBusinessObjectCollection(m_ps, boiRiskTypes, 1,
                                                    hsRiskTypeFields, null);
  }

  /**
   * Writes the global calendars and then the resource calendars at level 1, after first sorting
   * the calendars that resources referenced into those two groups.
   */
  private void exportCalendars(ObjectTracker objectTracker,
                               Set<ObjectId> hsGlobalCalendars,
                               Set<ObjectId> hsResourceCalendars)
    throws BusinessObjectException, NetworkException, ServerException
  {
    LoadParam lpCalendars = objectTracker.getSpecialLoadParam("Calendar");
    if (lpCalendars == null || !lpCalendars.included)
    {
      return;
    }
    ObjectId[] resourceCalendarObjectIds = objectTracker.getObjectIds("ResourceCalendar");
    if (resourceCalendarObjectIds != null && resourceCalendarObjectIds.length > 0)
    {
      // Calendars tracked by resources are reloaded with only ObjectId and Type. A GLOBAL one
      // joins the global set; any other type joins the resource set and adds its base calendar,
      // when there is one, to the global set.
      BOIterator<Calendar> boiCalendars = Calendar.load(m_session,
                  new String[]{"ObjectId", "Type"},
                  resourceCalendarObjectIds);
      while(boiCalendars.hasNext())
      {
        Calendar calendar = boiCalendars.next();
        CalendarType type = calendar.getType();
        if (type.equals(CalendarType.GLOBAL))
        {
          hsGlobalCalendars.add(calendar.getObjectId());
        }
        else
        {
          hsResourceCalendars.add(calendar.getObjectId());
          ObjectId baseCalObjId = calendar.getBaseCalendarObjectId();
          if (baseCalObjId != null)
          {
            hsGlobalCalendars.add(baseCalObjId);
          }
        }
      }
    }
    // All global calendars, from both exportProjectCalendars and this method, load in one batch
    // with the validated fields and are written before the resource calendars.
    ObjectId[] globalCalendarObjectIds = 
         hsGlobalCalendars.toArray(new ObjectId[hsGlobalCalendars.size()]);
    if (globalCalendarObjectIds != null && 
        globalCalendarObjectIds.length > 0)
    {
      CalendarExporter calendarExporter = new CalendarExporter(m_session,
                                                               m_spacingCache);
      Set<String> hsCalendarFields = calendarExporter.validateFields(
                                       lpCalendars.fields,
                                       calendarExporter.getFieldsSet(),
                                       Calendar.getDefaultXMLExportFields(),
                                       false, false);
      String[] calendarFields = 
                         hsCalendarFields.toArray(new String[hsCalendarFields.size()]);
      BOIterator<Calendar> boiCalendars = Calendar.load(m_session, calendarFields,
                                                      globalCalendarObjectIds);
      calendarExporter.exportBusinessObjectCollection(m_ps, boiCalendars, 1,
                                                      hsCalendarFields, null);
    }

    resourceCalendarObjectIds = 
                   hsResourceCalendars.toArray(new ObjectId[hsResourceCalendars.size()]);
    // The resource batch is written last, so base calendars always come before the resource
    // calendars built on them in the output.
    if (resourceCalendarObjectIds.length > 0)
    {
      CalendarExporter calendarExporter = new CalendarExporter(m_session,
                                                               m_spacingCache);
      Set<String> hsCalendarFields = calendarExporter.validateFields(
                                       lpCalendars.fields,
                                       calendarExporter.getFieldsSet(),
                                       Calendar.getDefaultXMLExportFields(),
                                       false, false);
      String[] calendarFields = 
                     hsCalendarFields.toArray(new String[hsCalendarFields.size()]);
      BOIterator<Calendar> boiCalendars = Calendar.load(m_session, calendarFields,
                                                        resourceCalendarObjectIds);
      calendarExporter.exportBusinessObjectCollection(m_ps, boiCalendars, 
                                                      1,
                                                      hsCalendarFields, null);
    }
  }

  /**
   * Writes the resource curves tracked by resource assignments as a flat collection at level 1.
   */
  private void exportResourceCurves(ObjectTracker objectTracker)
    throws BusinessObjectException, NetworkException, ServerException
  {
    LoadParam lpResourceCurves = getLoadParam("ResourceCurve");
    if (!lpResourceCurves.included)
    {
      return;
    }
    ObjectId[] objectIds = objectTracker.getObjectIds("ResourceCurve");
    if (objectIds == null || objectIds.length <= 0)
    {
      return;
    }
    ResourceCurveExporter resourceCurveExporter = new ResourceCurveExporter
                             (m_session, m_spacingCache);
    Set<String> hsResourceCurveFields = resourceCurveExporter.validateFields(
                                lpResourceCurves.fields,
                                resourceCurveExporter.getFieldsSet(),
                                ResourceCurve.getDefaultXMLExportFields(),
                                false, false);
    String[] resourceCurveFields = 
                hsResourceCurveFields.toArray(new String[hsResourceCurveFields.size()]);
    BOIterator<ResourceCurve> boiResourceCurves = ResourceCurve.
                        load(m_session, resourceCurveFields, objectIds);
    resourceCurveExporter.exportBusinessObjectCollection(m_ps, 
                                                      boiResourceCurves, 1,
                                                      hsResourceCurveFields, 
                                                      null);
  }

  /**
   * Writes the document categories tracked by exportDocuments as a flat collection at level 1.
   */
  private void exportDocumentCategories(ObjectTracker objectTracker)
    throws BusinessObjectException, NetworkException, ServerException
  {
    LoadParam lpDocumentCategories = getLoadParam("DocumentCategory");
    if (!lpDocumentCategories.included)
    {
      return;
    }
    ObjectId[] objectIds = objectTracker.getObjectIds("DocumentCategory");
    if (objectIds == null || objectIds.length <= 0)
    {
      return;
    }
    DocumentCategoryExporter documentCategoryExporter = new DocumentCategoryExporter
                             (m_session, m_spacingCache);
    Set<String> hsDocumentCategoryFields = 
                           documentCategoryExporter.validateFields(
                                lpDocumentCategories.fields,
                                documentCategoryExporter.getFieldsSet(),
                                DocumentCategory.getDefaultXMLExportFields(),
                                false, false);
    String[] documentCategoryFields = hsDocumentCategoryFields.toArray(
                                             new String[hsDocumentCategoryFields.size()]);
    BOIterator<DocumentCategory> boiDocumentCategories = DocumentCategory.
                        load(m_session, documentCategoryFields, objectIds);
    documentCategoryExporter.exportBusinessObjectCollection(m_ps, 
                                                      boiDocumentCategories, 1,
                                                      hsDocumentCategoryFields,
                                                      null);
  }

  /**
   * Writes the document status codes tracked by exportDocuments as a flat collection at level 1.
   */
  private void exportDocumentStatusCodes(ObjectTracker objectTracker)
    throws BusinessObjectException, NetworkException, ServerException
  {
    LoadParam lpDocumentStatusCodes = getLoadParam("DocumentStatusCode");
    if (!lpDocumentStatusCodes.included)
    {
      return;
    }
    ObjectId[] objectIds = objectTracker.getObjectIds("DocumentStatusCode");
    if (objectIds == null || objectIds.length <= 0)
    {
      return;
    }
    DocumentStatusCodeExporter documentStatusCodeExporter = new DocumentStatusCodeExporter
                            (m_session, m_spacingCache);
    Set<String> hsDocumentStatusCodeFields = documentStatusCodeExporter.validateFields(
                                lpDocumentStatusCodes.fields,
                                documentStatusCodeExporter.getFieldsSet(),
                                DocumentStatusCode.getDefaultXMLExportFields(),
                                false, false);
    String[] documentStatusCodeFields = 
                     hsDocumentStatusCodeFields.toArray(
                     new String[hsDocumentStatusCodeFields.size()]);
    BOIterator<DocumentStatusCode> boiDocumentStatusCodes = DocumentStatusCode.
                         load(m_session, documentStatusCodeFields, objectIds);
    documentStatusCodeExporter.exportBusinessObjectCollection(m_ps,
                                            boiDocumentStatusCodes, 1,
                                            hsDocumentStatusCodeFields,
                                            null);
  }

  /**
   * Writes project code types at level 1, each with its referenced codes nested at level 2. The
   * codes and their types come from the ids the project element referenced.
   */
  private void exportProjectCodes(ObjectTracker objectTracker, 
                       Map<ObjectId, Set<ObjectId>> referencedCodes)
    throws BusinessObjectException, NetworkException, ServerException
  {
    LoadParam lpProjectCodeTypes = 
      objectTracker.getSpecialLoadParam("ProjectCodeType");
    if (lpProjectCodeTypes == null || !lpProjectCodeTypes.included)
    {
      return;
    }
    // The project exporter's referenced codes are added to the tracker first, so getCategories
    // below sees their code types.
    BOChildExporter.trackReferencedCodes(objectTracker, referencedCodes, 
                                         "ProjectCode");
 
    Set<ObjectId> projcodeTypeObjectIdsSet = 
             objectTracker.getCategories("ProjectCode");
    ObjectId[] projectCodeTypeObjectIds = 
           projcodeTypeObjectIdsSet.toArray(
           new ObjectId[projcodeTypeObjectIdsSet.size()]);
    if (projectCodeTypeObjectIds == null || 
        projectCodeTypeObjectIds.length == 0)
    {
      return;
    }

    ProjectCodeTypeExporter projectCodeTypeExporter = new 
                         ProjectCodeTypeExporter(m_session, m_spacingCache);
    Set<String> hsProjectCodeTypeFields = 
               projectCodeTypeExporter.validateFields(
                                lpProjectCodeTypes.fields,
                                projectCodeTypeExporter.getFieldsSet(),
                                ProjectCodeType.getDefaultXMLExportFields(),
                                false, false);
    String[] projectCodeTypeFields = 
           hsProjectCodeTypeFields.toArray(
           new String[hsProjectCodeTypeFields.size()]);

    ProjectCodeExporter projectCodeExporter = null;
    Set<String> hsProjectCodeFields = null;
    String[] projectCodeFields = null;
    LoadParam lpProjectCodes = 
              objectTracker.getSpecialLoadParam("ProjectCode");
    if (lpProjectCodes != null && lpProjectCodes.included)
    {
      projectCodeExporter = new ProjectCodeExporter(m_session, 
                                                      m_spacingCache);

      hsProjectCodeFields = 
                    projectCodeExporter.validateFields(
                               lpProjectCodes.fields, 
                               projectCodeExporter.getFieldsSet(),
                               ProjectCode.getDefaultXMLExportFields(),
                               false, false);
      projectCodeFields = 
           hsProjectCodeFields.toArray(
          new String[hsProjectCodeFields.size()]);
    }
    BOIterator<ProjectCodeType> boiProjectCodeTypes = ProjectCodeType.
                         load(m_session, projectCodeTypeFields, 
                              projectCodeTypeObjectIds);
    while (boiProjectCodeTypes.hasNext())
    {
      ProjectCodeType pct = boiProjectCodeTypes.next();
      // The opening tag goes out before the code check, so when a type has no tracked codes the
      // closing tag is written at once before moving on.
      projectCodeTypeExporter.exportBusinessObject(m_ps, 1, pct, 
                               hsProjectCodeTypeFields, null, false);
      if (lpProjectCodes != null && lpProjectCodes.included)
      {
        Set<ObjectId> pctCodeIds = 
                    objectTracker.getCategoryIds("ProjectCode", 
                                            pct.getObjectId());
        if (pctCodeIds == null || pctCodeIds.size() == 0)
        {
          projectCodeTypeExporter.writeClosingTag(m_ps, 1, "ProjectCodeType");
          continue;
        }
        BOHierarchyMap boMap = new BOHierarchyMap("ProjectCode");
        BOIterator<ProjectCode> boiProjectCodes =  
        ProjectCode.load(m_session, projectCodeFields,
            pctCodeIds.toArray(new ObjectId[pctCodeIds.size()]));
        while (boiProjectCodes.hasNext())             
        {
          ProjectCode projectcode = boiProjectCodes.next();
          boMap.addKey(projectcode.getObjectId(), 
                       projectcode.getParentObjectId(), projectcode);
        }
        // Missing parent codes are loaded in rounds of the ids getMissingParents reports, capped
        // at 20 rounds, so the written hierarchy reaches the codes' top levels.
        int iCount = 0;
        ObjectId[] missingParents = boMap.getMissingParents();
        while (missingParents != null && missingParents.length > 0 &&
               iCount < 20)
        {
          boiProjectCodes = ProjectCode.load(m_session, 
                                               projectCodeFields,
                                               missingParents);  
          while (boiProjectCodes.hasNext())             
          {
            ProjectCode pctCode = boiProjectCodes.next();
            boMap.addKey(pctCode.getObjectId(), pctCode.getParentObjectId(),
                        pctCode);
          }       
          missingParents = boMap.getMissingParents();
          iCount++;
        }
        projectCodeExporter.exportBusinessObjectHierarchy(m_ps, boMap,
                            2, hsProjectCodeFields, null);
      }
      projectCodeTypeExporter.writeClosingTag(m_ps, 1, "ProjectCodeType");
    }

  }
  /**
   * Writes the activity code types that aren't project-scoped at level 1, each with its tracked
   * codes nested at level 2.
   */
  private void exportActivityCodes(ObjectTracker objectTracker)
    throws BusinessObjectException, NetworkException, ServerException
  {
    LoadParam lpActivityCodeTypes = 
              objectTracker.getSpecialLoadParam("ActivityCodeType");
    if (lpActivityCodeTypes == null || !lpActivityCodeTypes.included)
    {
      return;
    }

    // The types come from the categories recorded under ActivityCode during the export; an empty
    // set ends the pass without loading anything.
    Set<ObjectId> actcodeTypeObjectIdsSet = 
             objectTracker.getCategories("ActivityCode");
    ObjectId[] activityCodeTypeObjectIds = 
           actcodeTypeObjectIdsSet.toArray(
           new ObjectId[actcodeTypeObjectIdsSet.size()]);
    if (activityCodeTypeObjectIds == null || 
        activityCodeTypeObjectIds.length == 0)
    {
      return;
    }

    ActivityCodeTypeExporter activityCodeTypeExporter = new 
                         ActivityCodeTypeExporter(m_session, m_spacingCache);
    Set<String> hsActivityCodeTypeFields = 
               activityCodeTypeExporter.validateFields(
                                lpActivityCodeTypes.fields,
                                activityCodeTypeExporter.getFieldsSet(),
                                ActivityCodeType.getDefaultXMLExportFields(),
                                false, false);
    String[] activityCodeTypeFields = 
           hsActivityCodeTypeFields.toArray(
           new String[hsActivityCodeTypeFields.size()]);

    ActivityCodeExporter activityCodeExporter = null;
    Set<String> hsActivityCodeFields = null;
    String[] activityCodeFields = null;
    LoadParam lpActivityCodes = 
              objectTracker.getSpecialLoadParam("ActivityCode");
    if (lpActivityCodes != null && lpActivityCodes.included)
    {
      activityCodeExporter = new ActivityCodeExporter(m_session, 
                                                      m_spacingCache);

      hsActivityCodeFields = 
                    activityCodeExporter.validateFields(
                               lpActivityCodes.fields, 
                               activityCodeExporter.getFieldsSet(),
                               ActivityCode.getDefaultXMLExportFields(),
                               false, false);
      activityCodeFields = 
           hsActivityCodeFields.toArray(
          new String[hsActivityCodeFields.size()]);
    }
    BOIterator<ActivityCodeType> boiActivityCodeTypes = ActivityCodeType.
                         load(m_session, activityCodeTypeFields, 
                              activityCodeTypeObjectIds);
    while (boiActivityCodeTypes.hasNext())
    {
      ActivityCodeType act = boiActivityCodeTypes.next();
      ActivityCodeTypeScope scope = act.getScope();
      if (scope.equals(ActivityCodeTypeScope.PROJECT))
      {
        // Project code types are written inside the project element
        continue;
      }
      activityCodeTypeExporter.exportBusinessObject(m_ps, 1, act, 
                               hsActivityCodeTypeFields, null, false);
      if (lpActivityCodes != null && lpActivityCodes.included)
      {
        Set<ObjectId> actCodeIds = 
                    objectTracker.getCategoryIds("ActivityCode", 
                                            act.getObjectId());
        // As with project codes, the opening tag has already been written, so it is closed before
        // this continue.
        if (actCodeIds == null || actCodeIds.size() == 0)
        {
          activityCodeTypeExporter.writeClosingTag(m_ps, 1, "ActivityCodeType");
          continue;
        }
        BOHierarchyMap boMap = new BOHierarchyMap("ActivityCode");
        BOIterator<ActivityCode> boiActivityCodes =  
        ActivityCode.load(m_session, activityCodeFields,
            actCodeIds.toArray(new ObjectId[actCodeIds.size()]));
        while (boiActivityCodes.hasNext())             
        {
          ActivityCode activitycode = boiActivityCodes.next();
          boMap.addKey(activitycode.getObjectId(), 
                       activitycode.getParentObjectId(), activitycode);
        }
        // Missing parent codes load in rounds capped at 20, the same as for project codes.
        int iCount = 0;
        ObjectId[] missingParents = boMap.getMissingParents();
        while (missingParents != null && missingParents.length > 0 &&
               iCount < 20)
        {
          boiActivityCodes = ActivityCode.load(m_session, 
                                               activityCodeFields,
                                               missingParents);  
          while (boiActivityCodes.hasNext())             
          {
            ActivityCode actCode = boiActivityCodes.next();
            boMap.addKey(actCode.getObjectId(), actCode.getParentObjectId(),
                        actCode);
          }       
          missingParents = boMap.getMissingParents();
          iCount++;
        }
        activityCodeExporter.exportBusinessObjectHierarchy(m_ps, boMap,
                            2, hsActivityCodeFields, null);
      }
      activityCodeTypeExporter.writeClosingTag(m_ps, 1, "ActivityCodeType");
    }
  }

  /**
   * Writes the resource code types referenced by exported resources at level 1, each with its
   * codes nested at level 2.
   */
  private void exportResourceCodes(ObjectTracker objectTracker)
    throws BusinessObjectException, NetworkException, ServerException
  {
    LoadParam lpResourceCodeTypes = 
              objectTracker.getSpecialLoadParam("ResourceCodeType");
    if (lpResourceCodeTypes == null || !lpResourceCodeTypes.included)
    {
      return;
    }

    // The categories here were filled by the trackReferencedCodes call in exportResources; an
    // empty set ends the pass.
    Set<ObjectId> resourceCodeTypeObjectIdsSet = 
             objectTracker.getCategories("ResourceCode");
    ObjectId[] resourceCodeTypeObjectIds = 
           resourceCodeTypeObjectIdsSet.toArray(
           new ObjectId[resourceCodeTypeObjectIdsSet.size()]);
    if (resourceCodeTypeObjectIds == null || 
        resourceCodeTypeObjectIds.length == 0)
    {
      return;
    }

    ResourceCodeTypeExporter resourceCodeTypeExporter = new 
                         ResourceCodeTypeExporter(m_session, m_spacingCache);
    Set<String> hsResourceCodeTypeFields = 
               resourceCodeTypeExporter.validateFields(
                                lpResourceCodeTypes.fields,
                                resourceCodeTypeExporter.getFieldsSet(),
                                ResourceCodeType.getDefaultXMLExportFields(),
                                false, false);
    String[] resourceCodeTypeFields = 
           hsResourceCodeTypeFields.toArray(
           new String[hsResourceCodeTypeFields.size()]);

    ResourceCodeExporter resourceCodeExporter = null;
    Set<String> hsResourceCodeFields = null;
    String[] resourceCodeFields = null;
    LoadParam lpResourceCodes = 
              objectTracker.getSpecialLoadParam("ResourceCode");
    if (lpResourceCodes != null && lpResourceCodes.included)
    {
      resourceCodeExporter = new ResourceCodeExporter(m_session, 
                                                      m_spacingCache);

      hsResourceCodeFields = 
                    resourceCodeExporter.validateFields(
                               lpResourceCodes.fields, 
                               resourceCodeExporter.getFieldsSet(),
                               ResourceCode.getDefaultXMLExportFields(),
                               false, false);
      resourceCodeFields = 
           hsResourceCodeFields.toArray(
          new String[hsResourceCodeFields.size()]);
    }
    BOIterator<ResourceCodeType> boiResourceCodeTypes = ResourceCodeType.
                         load(m_session, resourceCodeTypeFields, 
                              resourceCodeTypeObjectIds);
    while (boiResourceCodeTypes.hasNext())
    {
      ResourceCodeType rct = boiResourceCodeTypes.next();
      resourceCodeTypeExporter.exportBusinessObject(m_ps, 1, rct, 
                               hsResourceCodeTypeFields, null, false);
      if (lpResourceCodes != null && lpResourceCodes.included)
      {
        Set<ObjectId> rctCodeIds = 
                    objectTracker.getCategoryIds("ResourceCode", 
                                            rct.getObjectId());
        // The type's opening tag is already written, so a type with no tracked codes is closed
        // before skipping to the next one.
        if (rctCodeIds == null || rctCodeIds.size() == 0)
        {
          resourceCodeTypeExporter.writeClosingTag(m_ps, 1, "ResourceCodeType");
          continue;
        }
        BOHierarchyMap boMap = new BOHierarchyMap("ResourceCode");
        BOIterator<ResourceCode> boiResourceCodes =  
        ResourceCode.load(m_session, resourceCodeFields,
            rctCodeIds.toArray(new ObjectId[rctCodeIds.size()]));
        while (boiResourceCodes.hasNext())             
        {
          ResourceCode resourcecode = boiResourceCodes.next();
          boMap.addKey(resourcecode.getObjectId(), 
                       resourcecode.getParentObjectId(), resourcecode);
        }
        int iCount = 0;
        ObjectId[] missingParents = boMap.getMissingParents();
        while (missingParents != null && missingParents.length > 0 &&
               iCount < 20)
        {
          boiResourceCodes = ResourceCode.load(m_session, 
                                               resourceCodeFields,
                                               missingParents);  
          while (boiResourceCodes.hasNext())             
          {
            ResourceCode rctCode = boiResourceCodes.next();
            boMap.addKey(rctCode.getObjectId(), rctCode.getParentObjectId(),
                        rctCode);
          }       
          missingParents = boMap.getMissingParents();
          iCount++;
        }
        resourceCodeExporter.exportBusinessObjectHierarchy(m_ps, boMap, 2, 
                                                   hsResourceCodeFields, null);
      }
      resourceCodeTypeExporter.writeClosingTag(m_ps, 1, "ResourceCodeType");
    }
  }


  /**
   * Writes the units of measure tracked by exportResources as a flat collection at level 1.
   */
  private void exportUnitOfMeasures(ObjectTracker objectTracker)
    throws BusinessObjectException, NetworkException, ServerException
  {
    LoadParam lpUnitOfMeasures = getLoadParam("UnitOfMeasure");
    if (!lpUnitOfMeasures.included)
    {
      return;
    }
    ObjectId[] objectIds = objectTracker.getObjectIds("UnitOfMeasure");
    if (objectIds == null || objectIds.length <= 0)
    {
      return;
    }
    UnitOfMeasureExporter unitOfMeasureExporter = new UnitOfMeasureExporter
                             (m_session, m_spacingCache);
    Set<String> hsUnitOfMeasureFields = unitOfMeasureExporter.validateFields(
                                lpUnitOfMeasures.fields,
                                unitOfMeasureExporter.getFieldsSet(),
                                UnitOfMeasure.getDefaultXMLExportFields(),
                                false, false);
    String[] unitOfMeasureFields = 
                    hsUnitOfMeasureFields.toArray(
                    new String[hsUnitOfMeasureFields.size()]);
    BOIterator<UnitOfMeasure> boiUnitOfMeasures = UnitOfMeasure.
                        load(m_session, unitOfMeasureFields, objectIds);
    unitOfMeasureExporter.exportBusinessObjectCollection(m_ps, 
                                                      boiUnitOfMeasures, 1,
                                                      hsUnitOfMeasureFields, 
                                                      null);
  }

  /**
   * Writes the threshold parameters tracked by issues and thresholds as a flat collection at level
   * 1.
   */
  private void exportThresholdParameters(ObjectTracker objectTracker)
    throws BusinessObjectException, NetworkException, ServerException
  {
    LoadParam lpThresholdParameters = getLoadParam("ThresholdParameter");
    if (!lpThresholdParameters.included)
    {
      return;
    }
    ObjectId[] objectIds = objectTracker.getObjectIds("ThresholdParameter");
    if (objectIds == null || objectIds.length <= 0)
    {
      return;
    }
    ThresholdParameterExporter thresholdParameterExporter = new ThresholdParameterExporter
                                  (m_session, m_spacingCache);
    Set<String> hsThresholdParameterFields = thresholdParameterExporter.validateFields(
                                        lpThresholdParameters.fields,
                                        thresholdParameterExporter.getFieldsSet(),
                                        ThresholdParameter.getDefaultXMLExportFields(),
                                        false, false);
    String[] thresholdParameterFields = hsThresholdParameterFields.
                                        toArray(new String[hsThresholdParameterFields.size()]);
    BOIterator<ThresholdParameter> boiThresholdParameters = 
                         ThresholdParameter.load(m_session, 
                                                 thresholdParameterFields, 
                                                 objectIds);
    thresholdParameterExporter.exportBusinessObjectCollection(m_ps,
                                              boiThresholdParameters, 1,
                                              hsThresholdParameterFields, null);
  }

  /**
   * Writes the tracked UDF types at level 1, with their UDF codes as children when UDFCode is
   * included.
   */
  private void exportUDFTypes(ObjectTracker objectTracker)
    throws BusinessObjectException, NetworkException, ServerException
  {
    LoadParam lpUDFTypes = getLoadParam("UDFType");
    if (!lpUDFTypes.included)
    {
      return;
    }
    ObjectId[] objectIds = objectTracker.getObjectIds("UDFType");
    if (objectIds == null || objectIds.length <= 0)
    {
      return;
    }
    // The child exporter loads its children before the types are written and stays null when
    // UDFCode is excluded, in which case no UDF codes are written under the types.
    UDFTypeChildExporter udfTypeChildExporter = null;
    LoadParam lpUDFCodes = getLoadParam("UDFCode");
    if (lpUDFCodes.included)
    {
      udfTypeChildExporter = new UDFTypeChildExporter(m_xmlExporter,
                                           m_spacingCache, null, objectTracker);
      udfTypeChildExporter.loadChildObjects(lpUDFCodes);
    }

    UDFTypeExporter udfTypeExporter = new UDFTypeExporter
                             (m_session, m_spacingCache);
    Set<String> hsUDFTypeFields = udfTypeExporter.validateFields(
                                lpUDFTypes.fields,
                                udfTypeExporter.getFieldsSet(),
                                UDFType.getDefaultXMLExportFields(),
                                false, false);
    String[] udfTypeFields = 
                    hsUDFTypeFields.toArray(
                    new String[hsUDFTypeFields.size()]);

    BOIterator<UDFType> boiUDFTypes = UDFType.
                        load(m_session, udfTypeFields, 
                             objectIds);
    udfTypeExporter.exportBusinessObjectCollection(m_ps, 
                                              boiUDFTypes, 1,
                                              hsUDFTypeFields, 
                                              udfTypeChildExporter);
  }

  /**
   * Writes the WBS categories tracked by exportWBS as a flat collection at level 1.
   */
  private void exportWBSCategories(ObjectTracker objectTracker)
    throws BusinessObjectException, NetworkException, ServerException
  {
    LoadParam lpsBSCategories = getLoadParam("WBSCategory");
    if (!lpsBSCategories.included)
    {
      return;
    }
    ObjectId[] objectIds = objectTracker.getObjectIds("WBSCategory");
    if (objectIds == null || objectIds.length <= 0)
    {
      return;
    }
    WBSCategoryExporter wbsCategoryExporter = new WBSCategoryExporter
                             (m_session, m_spacingCache);
    Set<String> hsWBSCategoryFields = wbsCategoryExporter.validateFields(
                                lpsBSCategories.fields,
                                wbsCategoryExporter.getFieldsSet(),
                                WBSCategory.getDefaultXMLExportFields(),
                                false, false);
    String[] wbsCategoryFields = 
                     hsWBSCategoryFields.toArray(new String[hsWBSCategoryFields.size()]);
    BOIterator<WBSCategory> boiWBSCategories = WBSCategory.
                           load(m_session, wbsCategoryFields, objectIds);
    wbsCategoryExporter.exportBusinessObjectCollection(m_ps, 
                                                      boiWBSCategories, 1,
                                                      hsWBSCategoryFields, 
                                                      null);
  }

  /**
   * Writes the project resource categories tracked by exportProjectResources as a flat collection
   * at level 1.
   */
  private void exportProjectResourceCategories(ObjectTracker objectTracker)
    throws BusinessObjectException, NetworkException, ServerException
  {
    LoadParam lpPRCategories = getLoadParam("ProjectResourceCategory");
    if (!lpPRCategories.included)
    {
      return;
    }
    ObjectId[] objectIds = objectTracker.getObjectIds("ProjectResourceCategory");
    if (objectIds == null || objectIds.length <= 0)
    {
      return;
    }
    ProjectResourceCategoryExporter prCategoryExporter = new ProjectResourceCategoryExporter
                             (m_session, m_spacingCache);
    Set<String> hsPRCategoryFields = prCategoryExporter.validateFields(
                                lpPRCategories.fields,
                                prCategoryExporter.getFieldsSet(),
                                ProjectResourceCategory.getDefaultXMLExportFields(),
                                false, false);
    String[] prCategoryFields = 
                     hsPRCategoryFields.toArray(
                     new String[hsPRCategoryFields.size()]);
    BOIterator<ProjectResourceCategory> boiPRCategories =  
                     ProjectResourceCategory.load(m_session, 
                                         prCategoryFields, objectIds);
    prCategoryExporter.exportBusinessObjectCollection(m_ps, 
                                                      boiPRCategories, 1,
                                                      hsPRCategoryFields, 
                                                      null);
  }

  private Map<ObjectId, List<ProjectCodeAssignment>> 
     loadProjectCodeAssignments(ObjectId projectId)
     throws BusinessObjectException, NetworkException, ServerException
  {
    EnterpriseLoadManager elm = m_session.getEnterpriseLoadManager();
    String[] fields = {"ProjectCodeObjectId",
                      "ProjectCodeTypeObjectId",
                      "ProjectCodeValue"};

    Map<ObjectId, List<ProjectCodeAssignment>> codeAssignments =
                          new HashMap<ObjectId, List<ProjectCodeAssignment>>();

    // Fetches the code assignments of this project in one query and groups them in a map keyed by
    // ProjectObjectId.
    String whereClause = "ProjectObjectId = " + 
                         projectId;
    BOIterator<ProjectCodeAssignment> boiCodeAssignment = 
                        elm.loadProjectCodeAssignments(fields, 
                                                       whereClause, 
                                                       null);
    while (boiCodeAssignment.hasNext())
    {
      ProjectCodeAssignment asgn = boiCodeAssignment.next();
      // Each assignment is appended to the list for its project, and the list is created on first
      // use; with no assignments the method returns an empty map, not null.
      ObjectId projectObjId = asgn.getProjectObjectId();
      List<ProjectCodeAssignment> listValue = codeAssignments.get(projectObjId);
      if (listValue == null)
      {
        listValue = new ArrayList<ProjectCodeAssignment>();
        codeAssignments.put(projectObjId, listValue);
      }
      listValue.add(asgn);
    }

    return codeAssignments;
  }

  private Map<ObjectId, List<ActivityCodeAssignment>> 
     loadActivityCodeAssignments(ObjectId projectId)
     throws BusinessObjectException, NetworkException, ServerException
  {
    EnterpriseLoadManager elm = m_session.getEnterpriseLoadManager();
    String[] fields = {"ActivityCodeObjectId",
                      "ActivityCodeTypeObjectId",
                      "ActivityCodeValue",
                      "ActivityObjectId"};

    Map<ObjectId, List<ActivityCodeAssignment>> codeAssignments =
                          new HashMap<ObjectId, List<ActivityCodeAssignment>>();

    String whereClause = "ProjectObjectId = " + 
                         projectId;
    BOIterator<ActivityCodeAssignment> boiCodeAssignment = 
                        elm.loadActivityCodeAssignments(fields, 
                                                       whereClause, 
                                                       null);
    while (boiCodeAssignment.hasNext())
    {
      ActivityCodeAssignment asgn = boiCodeAssignment.next();
      // Assignments are grouped by activity id so each activity's codes can be looked up directly.
      // Example: two assignments on A1 and one on A2 give {A1: [a, b], A2: [c]}.
      ObjectId activityObjId = asgn.getActivityObjectId();
      List<ActivityCodeAssignment> listValue = codeAssignments.get(activityObjId);
      if (listValue == null)
      {
        listValue = new ArrayList<ActivityCodeAssignment>();
        codeAssignments.put(activityObjId, listValue);
      }
      listValue.add(asgn);
    }

    return codeAssignments;
  }

  private Map<ObjectId, List<ResourceCodeAssignment>> 
     loadResourceCodeAssignments(ObjectId[] objectIds)
     throws BusinessObjectException, NetworkException, ServerException
  {
    EnterpriseLoadManager elm = m_session.getEnterpriseLoadManager();
    String[] fields = {"ResourceCodeObjectId",
                       "ResourceCodeTypeObjectId",
                       "ResourceCodeValue",
                       "ResourceObjectId"};

    Map<ObjectId, List<ResourceCodeAssignment>> codeAssignments =
                          new HashMap<ObjectId, List<ResourceCodeAssignment>>();

    String whereClause = null;
    try 
    {
      // All tracked resource ids go into one OR clause on ResourceObjectId; results are grouped
      // per resource as in the other code assignment loaders.
      whereClause = SQLStatementUtil.getKeyORClause(
             "ResourceObjectId", objectIds);
    } 
    catch(MultipartObjectIdException e1)
    {
      // Won't ever get here since resource object id is 
      // not a multi-part object id class
    }

    BOIterator<ResourceCodeAssignment> boiCodeAssignment = 
                        elm.loadResourceCodeAssignments(fields, 
                                                        whereClause, 
                                                        null);
    while (boiCodeAssignment.hasNext())
    {
      ResourceCodeAssignment asgn = boiCodeAssignment.next();
      ObjectId resourceObjId = asgn.getResourceObjectId();
      List<ResourceCodeAssignment> listValue = 
                                codeAssignments.get(resourceObjId);
      if (listValue == null)
      {
        listValue = new ArrayList<ResourceCodeAssignment>();
        codeAssignments.put(resourceObjId, listValue);
      }
      listValue.add(asgn);
    }

    return codeAssignments;
  }

  /**
   * Loads UDF values for the given filter and groups them in two levels, first by subject area and
   * then by the owning object's id.
   */
  private Map<UDFSubjectArea, Map<ObjectId, List<UDFValue>>> 
                loadUDFAssignments(String whereClause)
    throws BusinessObjectException, NetworkException, ServerException 
  {
    EnterpriseLoadManager elm = m_session.getEnterpriseLoadManager();
    String[] fields = {"UDFTypeObjectId",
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
                      "Text"};
    Map<UDFSubjectArea, Map<ObjectId, List<UDFValue>>> hmUDFAssignments = 
      new HashMap<UDFSubjectArea, Map<ObjectId, List<UDFValue>>>();
    BOIterator<UDFValue> boiUDFValue = elm.loadUDFValues(fields, whereClause, null);
    while (boiUDFValue.hasNext())
    {
      UDFValue uv = boiUDFValue.next();
      UDFSubjectArea sa = uv.getUDFTypeSubjectArea();
      ObjectId foreignOid = uv.getForeignObjectId();

      // Inner maps and lists are created on first use. Example: two PROJECT values for P and one
      // RESOURCE value for R give {PROJECT: {P: [v1, v2]}, RESOURCE: {R: [v3]}}.
      Map<ObjectId, List<UDFValue>> hmOidValue = hmUDFAssignments.get(sa);
      if (hmOidValue == null)
      {
        hmOidValue = new HashMap<ObjectId, List<UDFValue>>();
        hmUDFAssignments.put(sa, hmOidValue);
      }

      List<UDFValue> listValue = hmOidValue.get(foreignOid);
      if (listValue == null)
      {
        listValue = new ArrayList<UDFValue>();
        hmOidValue.put(foreignOid, listValue);
      }
      listValue.add(uv);
    }

    return hmUDFAssignments;
  }

  private LoadParam getLoadParam(String className)
  {
    // Every include check in this class goes through here, with the exporter settings and
    // listeners passed along.
    return LoadParam.getLoadParam(m_xmlExporter, m_listeners, className);
  }

  private PrintStream getPrintStream(OutputStream os)
  {
    PrintStream ps = null;
    try
    {
      // The null check is inside the try, but IllegalArgumentException is not caught by the
      // UnsupportedEncodingException handler, so it reaches the caller of exportFullProject.
      if (os == null)
      {
        throw new IllegalArgumentException("Output stream parameter may not " +
                                           "be null.");
      }

      // Autoflush is off; the stream is flushed at the end of the export.
      ps = new PrintStream(new BufferedOutputStream(os), false, m_encoding);
    }
    catch(UnsupportedEncodingException e)
    {
    }

    return ps;
  }
  
  /**
   * Writes the resource-role links of the tracked resources at level 1, one object at a time, and
   * tracks each link's role for exportRoles.
   */
  private void exportResourceRole(ObjectTracker objectTracker)
    throws BusinessObjectException, ServerException, NetworkException
  {
    LoadParam lpRsrcRole = getLoadParam("ResourceRole");
    if (!lpRsrcRole.included)
    {
      return;
    }

    ObjectId[] resourceObjIds = objectTracker.getObjectIds("Resource");
    if (resourceObjIds == null || resourceObjIds.length <= 0)
    {
      return;
    }

    ResourceRoleExporter rsrcRoleExporter = new ResourceRoleExporter(m_session,
                                                            m_spacingCache);

    Set<String> hsRsrcRoleFields = rsrcRoleExporter
            .validateFields(lpRsrcRole.fields, rsrcRoleExporter.getFieldsSet(),
                                  ResourceRole.getDefaultXMLExportFields(),
                                  false, false);

    String[] rsrcRoleFields = hsRsrcRoleFields
            .toArray(new String[hsRsrcRoleFields.size()]);

    String whereClause = null;
    BOIterator<ResourceRole> boiResourceRole = null;
    EnterpriseLoadManager elm;

    try
    {
      // All tracked resource ids go into one OR clause; the links are loaded through the
      // enterprise load manager rather than from each resource.
      whereClause = SQLStatementUtil.getKeyORClause(
               "ResourceObjectId", resourceObjIds);
    }
    catch (MultipartObjectIdException e)
    {
      // Won't ever get here since resource object id is
      // not a multi-part object id class
    }
    
    elm = m_session.getEnterpriseLoadManager();
    boiResourceRole = elm.loadResourceRoles(rsrcRoleFields, whereClause, null);
    
    // Each link is written as soon as it is read and its role is tracked at the same moment, so
    // this pass must finish before exportRoles reads the Role ids.
    if ( boiResourceRole != null )
    {
    	while (boiResourceRole.hasNext())
    	{
    		ResourceRole rsrcRole = boiResourceRole.next();
    		objectTracker.track("Role", rsrcRole.getRoleObjectId());
    		rsrcRoleExporter.exportBusinessObject(m_ps, 1, rsrcRole, hsRsrcRoleFields, 
    																										null );  		
    	}
    }
  }
}
