/*
 * Writes one project's child records as XML to a PrintStream and records, in an ObjectTracker, the
 * ids of other objects those records refer to. exportProject first tracks the project's own
 * references (parent EPS, default calendar, default cost account, OBS, owner resource), then calls
 * one private method per record type in a fixed order. Each of those methods asks ExportDecision
 * whether its type, and usually its parent types such as WBS and Activity, is included. It then
 * resolves the field list through that type's exporter, loads the rows from the project, writes
 * each row and tracks its references. Rows whose WBSObjectId equals the project's own WBS id, kept
 * in a field set at the start of exportProject, have that id cleared before writing. WBS nodes are
 * written one depth at a time, parents first, and resource assignments are loaded in one query or
 * split into a plain load and a live-spread load, depending on the period type fixed at
 * construction.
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
import com.pelsavia.integration.client.xml.XMLClientAccessor;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ActivityCodeExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ActivityCodeTypeExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ActivityExpenseExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ActivityExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ActivityNoteExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ActivityPeriodActualExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ActivityStepExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.CalendarExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.DocumentExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ProjectBudgetChangeLogExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ProjectDocumentExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ProjectEstimateExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ProjectFundingExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ProjectIssueExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ProjectNoteExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ProjectResourceExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ProjectRiskExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ProjectSpendingPlanExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ProjectThresholdExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.RelationshipWriter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ResourceAssignmentPeriodActualExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ResourceAssignmentWriter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.WbsExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.WbsMilestoneExporter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ProjectResourceQuantityExporter;
import com.pelsavia.integration.client.xml.xmlexporter.objects.CodeAssignmentMap;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Instances carry per-export state, so exportProject has to run before the private per-type
 * methods: it sets wbsObjectId, which each of them reads to decide whether a row's WBS reference
 * is cleared. The session, formatter and spread period type come from the constructor and are
 * shared by every exporter built here.
 */
public class UpdateEngine
{
  /**
   * Curve id that splits resource assignments when a spread period type is set. Its toString is
   * spliced into two where clauses: one selects assignments whose ResourceCurveObjectId is null or
   * differs from it, and the other selects those equal to it, which are loaded with live spread
   * data.
   */
  private static final ObjectId liveSpreadCurveId = new ObjectId(9);
  
  /**
   * Unit field names handed to loadAllResourceAssignmentsWithLiveSpread as the fields to spread.
   * They are used only by the live-spread load and never by the plain assignment query.
   */
  private static final String[] spreadUnitFields = {"RemainingUnits", 
                                                    "PlannedUnits",
                                                    "ActualOvertimeUnits",
                                                    "ActualRegularUnits",
                                                    "ActualUnits"};
  /**
   * Session used to build every exporter, to load the parent EPS and to reach the
   * EnterpriseLoadManager that loads activity codes.
   */
  private Session session;
  /**
   * Formatter passed unchanged to every exporter constructed in this class; this class never
   * writes through it directly.
   */
  private XMLFormatter context;
  /**
   * Project's own WBS id, assigned in exportProject before any section is written. Each row type
   * that carries WBSObjectId compares against it, and a match is cleared by clearWBSObjectId, so
   * rows attached directly to the project's WBS go out without that reference. It stays null, or
   * keeps an earlier project's value, when exportProject is never called or is given a null
   * project.
   */
  private ObjectId wbsObjectId;
  /**
   * Used here only by hasFieldValue, to ask whether a loaded business object carries a named
   * field.
   */
  private XMLClientAccessor logger = XMLClientAccessor.getInstance(UpdateEngine.class);
  /**
   * Null means assignments are loaded in one plain query; any other value makes
   * exportResourceAssignments run the split load with live spread data. Only the constructor sets
   * it.
   */
  private SpreadPeriodType spreadPeriodType = null;

  /**
   * Normalizes the spread period type so that three inputs all mean no spread: null,
   * SpreadPeriodType.NULL and SpreadPeriodType.HOUR. For example, passing HOUR leaves
   * spreadPeriodType null, so exportResourceAssignments fetches every assignment in one query with
   * no spread data. Any other value is kept and triggers the split load.
   */
  public UpdateEngine(Session session, XMLFormatter context, SpreadPeriodType spreadPeriodType)
  {
    this.session = session;
    this.context = context;
    if(spreadPeriodType == null || SpreadPeriodType.NULL.equals(spreadPeriodType) || SpreadPeriodType.HOUR.equals(spreadPeriodType))
    {
      this.spreadPeriodType = null;
    }
    else 
    {
      this.spreadPeriodType = spreadPeriodType;
    }
  }

  /**
   * Entry point for one project. A null project writes nothing and leaves all state untouched.
   * Every section is written one indentation step deeper than iSpacingMultiple. hmUDFAssignments
   * maps each UDF subject area to per-object UDF values and is read by the sections that carry
   * UDFs, while actCodeAssignments goes only to the activity section. Sections excluded by the
   * export settings return without output, so a call can produce anything from tracker entries
   * alone to a full project body.
   */
  public void exportProject(PrintStream ps, Project project, 
                             int iSpacingMultiple, 
                             XMLExporter xmlExporter,
                             List<XMLExporterListener> listeners,
                             ObjectTracker objectTracker,
                             Map<UDFSubjectArea, Map<ObjectId, List<UDFValue>>> hmUDFAssignments,
                             Map<ObjectId, List<ActivityCodeAssignment>> actCodeAssignments)
                             throws ServerException,
                                    NetworkException,
                                    BusinessObjectException
  {
    // Everything below, including the wbsObjectId assignment, depends on this check, so a null
    // project also leaves the previous wbsObjectId in place.
    if(project != null)
    {
      // Stored before any section runs, because every later per-type method compares row WBS ids
      // against this value.
      wbsObjectId = project.getWBSObjectId();
      // The parent EPS is loaded only to confirm that it exists. Nothing of it is written here,
      // and its id is tracked only when the load returns an object.
      ObjectId epsObjectId = project.getParentEPSObjectId();
      if(epsObjectId != null)
      {
        EPS eps = EPS.load(session, null, epsObjectId);
        if(eps != null)
        {
          objectTracker.add("EPS", epsObjectId);
        }
      }

      // Each default reference is read only after hasFieldValue confirms the loaded project
      // carries that field, and it is tracked only when it is non-null. The same guard repeats
      // below for cost account, OBS and owner resource.
      if(hasFieldValue(project, "ActivityDefaultCalendarObjectId"))
      {
        ObjectId objId = project.getActivityDefaultCalendarObjectId();
        if(objId != null)
          objectTracker.add("Calendar", objId);
      }

      // The default cost account is tracked under "CostAccount", the name also used by activity
      // expenses and resource assignments.
      if(hasFieldValue(project, "ActivityDefaultCostAccountObjectId"))
      {
        ObjectId objId = project.getActivityDefaultCostAccountObjectId();
        if(objId != null)
          objectTracker.add("CostAccount", objId);
      }

      // The project OBS goes under "OBS", the name shared with WBS nodes, risks, thresholds and
      // issues.
      if(hasFieldValue(project, "OBSObjectId"))
      {
        ObjectId objId = project.getOBSObjectId();
        if(objId != null)
          objectTracker.add("OBS", objId);
      }

      // The owner resource is tracked under "Resource", the same name used by project resources,
      // risks, estimates, activities, assignments, issues and documents.
      if(hasFieldValue(project, "OwnerResourceObjectId"))
      {
        ObjectId objId = project.getOwnerResourceObjectId();
        if(objId != null)
          objectTracker.add("Resource", objId);
      }

      /*
       * Write out export objects 
       * in the correct dependency
       * order
       */

      exportCalendars(ps, project, iSpacingMultiple + 1, xmlExporter, listeners, objectTracker);
      // Calendars have just been written ahead of everything else, and the WBS comes next, ahead
      // of the many row types that carry WBSObjectId. Every method receives the same tracker, so
      // ids gathered by an earlier section are already present when a later one adds its own.
      exportWBS(ps, project, iSpacingMultiple + 1, xmlExporter, listeners, objectTracker, hmUDFAssignments);
      // Project resources come next, followed by their quantities, which are gated on
      // ProjectResource as well as on their own type.
      exportProjectResources(ps, project, iSpacingMultiple + 1, xmlExporter, listeners, objectTracker);
      exportProjectResourceQuantities(ps, project, iSpacingMultiple + 1, xmlExporter, listeners, objectTracker);
      exportProjectBudgetChangeLogs(ps, project, iSpacingMultiple + 1, xmlExporter, listeners, objectTracker);
      // Risks, milestones, notes, thresholds, spending plans, fundings and estimates are
      // independent of one another: none reads anything another produced, so their relative order
      // only fixes where each block appears in the XML.
      exportProjectRisks(ps, project, iSpacingMultiple + 1, xmlExporter, listeners, objectTracker, hmUDFAssignments);
      exportWBSMilestones(ps, project, iSpacingMultiple + 1, xmlExporter, listeners, objectTracker);
      exportProjectNotes(ps, project, iSpacingMultiple + 1, xmlExporter, listeners, objectTracker);
      exportProjectThresholds(ps, project, iSpacingMultiple + 1, xmlExporter, listeners, objectTracker);
      exportProjectSpendingPlans(ps, project, iSpacingMultiple + 1, xmlExporter, listeners, objectTracker);
      exportProjectFundings(ps, project, iSpacingMultiple + 1, xmlExporter, listeners, objectTracker);
      exportProjectEstimates(ps, project, iSpacingMultiple + 1, xmlExporter, listeners, objectTracker);

      // Activity code types and codes are written before activities, whose exporter carries the
      // code assignments passed in as actCodeAssignments and hands them to the tracker once all
      // activities are written.
      exportActivityCodes(ps, project, iSpacingMultiple + 1, xmlExporter, listeners, objectTracker);
      exportActivities(ps, 
                       project,  
                       iSpacingMultiple + 1, 
                       xmlExporter, 
                       listeners, 
                       objectTracker, 
                       hmUDFAssignments, 
                       actCodeAssignments);
      // Most sections from here on need Activity included: expenses, notes, steps, activity period
      // actuals and both assignment sections return early without it. Issues and project documents
      // skip only those rows that name an activity.
      exportResourceAssignments(ps, project, iSpacingMultiple + 1, xmlExporter, listeners, objectTracker, hmUDFAssignments);
      exportActivityExpenses(ps, project, iSpacingMultiple + 1, xmlExporter, listeners, objectTracker, hmUDFAssignments);
      exportActivityNotes(ps, project, iSpacingMultiple + 1, xmlExporter, listeners, objectTracker);
      exportActivitySteps(ps, project, iSpacingMultiple + 1, xmlExporter, listeners, objectTracker, hmUDFAssignments);
      // Relationships are gated only on their own type and written as loaded, with no WBS clearing
      // and no tracking.
      exportRelationships(ps, project, iSpacingMultiple + 1, xmlExporter, listeners, objectTracker);
      // Activity period actuals follow the activity-level rows. Resource assignment period actuals
      // come two calls later, after issues.
      exportActivityPeriodActuals(ps, project, iSpacingMultiple + 1, xmlExporter, listeners, objectTracker);
      exportProjectIssues(ps, project, iSpacingMultiple + 1, xmlExporter, listeners, objectTracker, hmUDFAssignments);
      exportResourceAssignmentPeriodActuals(ps, project, iSpacingMultiple + 1, xmlExporter, listeners, objectTracker);
      // Documents are written before project documents. Only documents are filtered by document
      // type and carry UDF values.
      exportDocuments(ps, project, iSpacingMultiple + 1, xmlExporter, listeners, objectTracker, hmUDFAssignments);
      exportProjectDocuments(ps, project, iSpacingMultiple + 1, xmlExporter, listeners, objectTracker);
    }
  }

  /**
   * Writes the project's calendars. Unlike most sections, it checks only its own decision, not
   * WBS, and adds no tracker entries for the calendars it writes.
   */
  private void exportCalendars(PrintStream ps, 
                               Project project, 
                               int iSpacingMultiple, 
                               XMLExporter xmlExporter, 
                               List<XMLExporterListener> listeners,
                               ObjectTracker objectTracker) 
    throws  ServerException,
            NetworkException, BusinessObjectException
  {
    // Read the export_param object to decide whether this object gets included
    ExportDecision lpCalendar = ExportDecision.decide(xmlExporter, listeners, Calendar.class.getSimpleName());

    // When the settings exclude calendars, nothing is loaded from the server for them.
    if(!lpCalendar.isIncluded())
      return;

    // The requested fields are resolved against the exporter's supported fields and Calendar's
    // writable fields, and the resolved set replaces the request array. The load therefore fetches
    // the same fields the writer emits. Every section below repeats this resolve-then-load step
    // with its own exporter and type.
    String[] fields = lpCalendar.getFields();
    CalendarExporter calendarExporter = new CalendarExporter(session, context);
    Set<String> hsFields = calendarExporter.resolveFields(fields, calendarExporter.getSupportedFields(), Calendar.getWritableFields(), false, false);
    fields = hsFields.toArray(new String[hsFields.size() ]);
    // Both trailing arguments are null, as in most loads in this class, so only the field list
    // shapes the query.
    BOIterator<Calendar> boiCalendar = project.loadProjectCalendars(fields,
                                                                             null, null);
    // Rows are written in the order the iterator returns them. An empty project produces no
    // calendar elements.
    while(boiCalendar.hasNext())
    {
      Calendar calendar = boiCalendar.next();
      calendarExporter.writeObjectWithTag(ps, calendar, hsFields, iSpacingMultiple);
    }
  }

  /**
   * Builds the set of ids of every loaded WBS node, which exportWBS uses as the set of nodes not
   * yet written. A node without an ObjectId raises RuntimeException, which ends the WBS section
   * and propagates out of exportProject, because level building relies on every node's id being in
   * this set.
   */
  private static Set<ObjectId> collectObjectIds(List<WBS> wbsList)
    throws BusinessObjectException
  {
    Set<ObjectId> objectIdSet = new HashSet<>();
    for(WBS wbs : wbsList)
    {
      ObjectId objectId = wbs.getObjectId();
      if(objectId == null)
        throw new RuntimeException("ObjectId field not found in WBS.");

      objectIdSet.add(objectId);
    }

    return objectIdSet;
  }

  /**
   * Moves one depth of the tree out of wbsList. A node counts as a root when it has no parent or
   * when its parent is no longer in objectIdSet. Example: with A, whose parent is outside the
   * list, B under A and C under B, the set starts as {A,B,C}. The first call returns [A] and
   * leaves {B,C}, the second returns [B], and the third returns [C].
   */
  private static List<WBS> extractRootWBS(List<WBS> wbsList, Set<ObjectId> objectIdSet)
    throws BusinessObjectException
  {
    // The set is left untouched while scanning, so a child whose parent becomes a root in this
    // same pass still sees its parent in the set and waits for the next call. This keeps each
    // returned list to exactly one depth.
    List<WBS> rootWBSList = new ArrayList<>();

    // Extract the root objects (no parent, or a parent not in the set) from the
    // provided list so that only the remaining objects stay in it.

    Iterator<WBS> iterWBS = wbsList.iterator();
    // Iterator.remove is used because the list shrinks while it is being traversed; removing
    // through the list itself inside this loop would throw ConcurrentModificationException.
    while(iterWBS.hasNext())
    {
      WBS wbs = iterWBS.next();

      ObjectId parentObjectId = wbs.getParentObjectId();
      // A null parent and a parent already written, and so removed from the set, are both treated
      // as roots.
      if(parentObjectId == null || !objectIdSet.contains(parentObjectId))
      {
        rootWBSList.add(wbs);
        iterWBS.remove();
      }
    }

    // Now clear them from the object ID set so their children become roots next time.

    for(WBS wbs : rootWBSList)
      objectIdSet.remove(wbs.getObjectId());

    // The returned nodes are now gone from both the list and the set, so repeated calls walk the
    // tree one depth at a time until one of them is empty.
    return rootWBSList;
  }

  /**
   * Writes one depth of WBS nodes, all at the same iSpacingMultiple, so the hierarchy shows only
   * through each node's parent id and the parents-first order. Each node's OBS and WBS category
   * ids are tracked right after it is written.
   */
  private void exportWBSLevel(List<WBS> wbsList, WbsExporter wbsExporter,  Set<String> hsFields,
                              PrintStream ps, int iSpacingMultiple, ObjectTracker objectTracker)
    throws BusinessObjectException, ServerException, NetworkException
  {
    for(WBS wbs : wbsList)
    {
      wbsExporter.writeObjectWithTag(ps, wbs, hsFields, iSpacingMultiple);

      objectTracker.add("OBS", wbs.getOBSObjectId());
      objectTracker.add("WBSCategory", wbs.getWBSCategoryObjectId());
    }
  }

  /**
   * Writes the project's WBS tree with parents before children, gated only on the WBS decision.
   * Nodes are copied into a list because extractRootWBS removes them as each depth is written.
   * Every other section that checks the WBS decision stops when it is false, so excluding WBS
   * removes most of the project body.
   */
  private void exportWBS(PrintStream ps, 
                         Project project, 
                         int iSpacingMultiple, 
                         XMLExporter xmlExporter, 
                         List<XMLExporterListener> listeners,
                         ObjectTracker objectTracker,
                         Map<UDFSubjectArea, Map<ObjectId, List<UDFValue>>> hmUDFAssignments) 
    throws  ServerException,
            NetworkException, BusinessObjectException
  {
    // Read the export_param object to decide whether this object gets included
    ExportDecision lpWBS = ExportDecision.decide(xmlExporter, listeners, WBS.class.getSimpleName());

    if(!lpWBS.isIncluded())
      return;

    String[] fields = lpWBS.getFields();
    // hmUDFAssignments is dereferenced directly here, so this path needs a non-null map. The entry
    // for the WBS area may itself be null and is passed to the exporter as is.
    Map<ObjectId, List<UDFValue>> hmUDFValue = hmUDFAssignments.get(UDFSubjectArea.WBS);
    WbsExporter wbsExporter = new WbsExporter(session, context, hmUDFValue);
    // WBS fields are resolved with false and true as the two trailing flags, the same combination
    // used by the other UDF-carrying sections, project resources and project documents.
    Set<String> hsFields = wbsExporter.resolveFields(fields, wbsExporter.getSupportedFields(), WBS.getWritableFields(), false, true);
    fields = hsFields.toArray(new String[hsFields.size() ]);
    // Full import mode is switched on before any node is written, so every WBS row goes out with
    // it set.
    wbsExporter.setFullImportMode(true);
    BOIterator<WBS> boiWBS = project.loadAllWBS(fields, null, null);
    List<WBS> wbsList = new ArrayList<>();
    // getAll drains the iterator into memory so the nodes can be scanned once per depth.
    for (WBS wbs : boiWBS.getAll())
    {
      wbsList.add(wbs);
    }
    Set<ObjectId> objectIdSet = collectObjectIds(wbsList);
    
    // Export root WBS first
    
    // Get all the root objects and export them

    List<WBS> rootWBSList = extractRootWBS(wbsList, objectIdSet);

    // Nodes at the top depth have their parent id cleared on the loaded objects before writing, so
    // a parent outside the exported list is not written as a reference. Nodes found in later
    // passes keep their parent ids, since those parents were written earlier.
    for(WBS wbs : rootWBSList)
      wbs.setParentObjectId(null);

    exportWBSLevel(rootWBSList, wbsExporter, hsFields, ps, iSpacingMultiple, objectTracker);

    // Now write out the next level of children until no children remain

    while(!objectIdSet.isEmpty() && !wbsList.isEmpty())
    {
      // Each pass writes the next depth. The loop stops once every id has been removed or the list
      // is empty; for a chain three deep it runs twice after the top pass.
      rootWBSList = extractRootWBS(wbsList, objectIdSet);
      exportWBSLevel(rootWBSList, wbsExporter, hsFields, ps, iSpacingMultiple, objectTracker);
    }
    // UDF type ids gathered by the exporter while writing are tracked once, after every depth is
    // done.
    addObjectIds(objectTracker, "UDFType", wbsExporter.getUdfTypeObjectIds());
  }

  /**
   * Writes project resources when both WBS and ProjectResource are included, and tracks each row's
   * category, resource and role ids after writing it.
   */
  private void exportProjectResources(PrintStream ps, 
                                      Project project, 
                                      int iSpacingMultiple, 
                                      XMLExporter xmlExporter, 
                                      List<XMLExporterListener> listeners,
                                      ObjectTracker objectTracker) 
    throws  ServerException,
            NetworkException, BusinessObjectException
  {
    // Read the export_param object to decide whether this object gets included
    ExportDecision lpWBS = ExportDecision.decide(xmlExporter, listeners, WBS.class.getSimpleName());

    if(!lpWBS.isIncluded())
      return;
    // Read the export_param object to decide whether this object gets included
    ExportDecision lpProjectResource = ExportDecision.decide(xmlExporter, listeners, ProjectResource.class.getSimpleName());
    if(!lpProjectResource.isIncluded())
      return;

    // Field resolution for project resources uses false and true as the trailing flags, so the
    // field list can differ from what quantities or change logs resolve with false and false.
    String[] fields = lpProjectResource.getFields();
    ProjectResourceExporter projectResourceExporter = new ProjectResourceExporter(session, context);
    Set<String> hsFields = projectResourceExporter.resolveFields(fields, projectResourceExporter.getSupportedFields(), ProjectResource.getWritableFields(), false,true);
    fields = hsFields.toArray(new String[hsFields.size() ]);
    BOIterator<ProjectResource> boiProjectResource = project.loadAllProjectResources(fields,
                                                                                             null, null);
    while(boiProjectResource.hasNext())
    {
      ProjectResource projectResource = boiProjectResource.next();
      
      // A row attached to the project's own WBS has WBSObjectId cleared. With wbsObjectId 100, a
      // row on 100 is written without its WBSObjectId, while a row on 205 keeps it. The local
      // variable hides the field, so the comparison reads the field through this.
      ObjectId wbsObjectId = projectResource.getWBSObjectId();
      if(wbsObjectId != null && wbsObjectId.equals(this.wbsObjectId))
        clearWBSObjectId(projectResource);
      
      projectResourceExporter.writeObjectWithTag(ps, projectResource, hsFields, iSpacingMultiple);

      // References are tracked after the write, so every tracked id belongs to a row that has
      // already gone to the stream.
      objectTracker.add("ProjectResourceCategory", projectResource.getProjectResourceCategoryObjectId());
      objectTracker.add("Resource", projectResource.getResourceObjectId());
      objectTracker.add("Role", projectResource.getRoleObjectId());
    }
  }

  /**
   * Writes project resource quantities only when WBS, ProjectResource and ProjectResourceQuantity
   * are all included. The three checks run in that order, and the first exclusion returns. No
   * references are tracked for these rows.
   */
  private void exportProjectResourceQuantities(PrintStream ps, 
                                               Project project, 
                                               int iSpacingMultiple, 
                                               XMLExporter xmlExporter, 
                                               List<XMLExporterListener> listeners,
                                               ObjectTracker objectTracker) 
    throws  ServerException,
            NetworkException, BusinessObjectException
  {
    // Read the export_param object to decide whether this object gets included
    ExportDecision lpWBS = ExportDecision.decide(xmlExporter, listeners, WBS.class.getSimpleName());

    if(!lpWBS.isIncluded())
      return;
    // Read the export_param object to decide whether this object gets included
    ExportDecision lpProjectResource = ExportDecision.decide(xmlExporter, listeners, ProjectResource.class.getSimpleName());
    if(!lpProjectResource.isIncluded())
      return;
    // Read the export_param object to decide whether this object gets included
    ExportDecision lpProjectResourceQuantity = ExportDecision.decide(xmlExporter, listeners, ProjectResourceQuantity.class.getSimpleName());
    if(!lpProjectResourceQuantity.isIncluded())
      return;
    
    String[] fields = lpProjectResourceQuantity.getFields();
    ProjectResourceQuantityExporter projectResourceQuantityExporter = new ProjectResourceQuantityExporter(session, context);
    Set<String> hsFields = projectResourceQuantityExporter.resolveFields(fields, projectResourceQuantityExporter.getSupportedFields(), ProjectResourceQuantity.getWritableFields(), false,false);
    fields = hsFields.toArray(new String[hsFields.size() ]);
    BOIterator<ProjectResourceQuantity> boiProjectResourceQuantity = project.loadAllProjectResourceQuantities(fields,
                                                                                             null, null);
    while(boiProjectResourceQuantity.hasNext())
    {
      ProjectResourceQuantity projectResourceQuantity = boiProjectResourceQuantity.next();
      // Quantities clear the project-level WBS reference in the same way project resources do.
      ObjectId wbsObjectId = projectResourceQuantity.getWBSObjectId();
      if(wbsObjectId != null && wbsObjectId.equals(this.wbsObjectId))
        clearWBSObjectId(projectResourceQuantity);
      
      projectResourceQuantityExporter.writeObjectWithTag(ps, projectResourceQuantity, hsFields, iSpacingMultiple);
    }
  }

  /**
   * Writes budget change logs when WBS and ProjectBudgetChangeLog are included, clearing
   * project-level WBS references. Nothing is tracked for them.
   */
  private void exportProjectBudgetChangeLogs(PrintStream ps, 
                                             Project project, 
                                             int iSpacingMultiple, 
                                             XMLExporter xmlExporter, 
                                             List<XMLExporterListener> listeners,
                                             ObjectTracker objectTracker) 
    throws  ServerException,
            NetworkException, BusinessObjectException
  {
    // Read the export_param object to decide whether this object gets included
    ExportDecision lpWBS = ExportDecision.decide(xmlExporter, listeners, WBS.class.getSimpleName());

    if(!lpWBS.isIncluded())
      return;
    // Read the export_param object to decide whether this object gets included
    ExportDecision lpProjectBudgetChangeLog = ExportDecision.decide(xmlExporter, listeners, ProjectBudgetChangeLog.class.getSimpleName());

    if(!lpProjectBudgetChangeLog.isIncluded())
      return;

    String[] fields = lpProjectBudgetChangeLog.getFields();
    ProjectBudgetChangeLogExporter projectBudgetChangeLogExporter = new ProjectBudgetChangeLogExporter(session, context);
    Set<String> hsFields = projectBudgetChangeLogExporter.resolveFields(fields, projectBudgetChangeLogExporter.getSupportedFields(),ProjectBudgetChangeLog.getWritableFields(), false, false);
    fields = hsFields.toArray(new String[hsFields.size() ]);
    BOIterator<ProjectBudgetChangeLog> boiProjectBudgetChangeLog = project.loadAllProjectBudgetChangeLogs(fields,
                                                                                             null, null);
    while(boiProjectBudgetChangeLog.hasNext())
    {
      ProjectBudgetChangeLog projectBudgetChangeLog = boiProjectBudgetChangeLog.next();
      
      ObjectId wbsObjectId = projectBudgetChangeLog.getWBSObjectId();
      if(wbsObjectId != null && wbsObjectId.equals(this.wbsObjectId))
        clearWBSObjectId(projectBudgetChangeLog);
      
      projectBudgetChangeLogExporter.writeObjectWithTag(ps, projectBudgetChangeLog, hsFields, iSpacingMultiple);
    }
  }

  /**
   * Writes project risks when WBS and ProjectRisk are included, using UDF values from the
   * PROJECT_RISK area, and tracks each risk's OBS, risk type and resource ids.
   */
  private void exportProjectRisks(PrintStream ps, 
                                  Project project, 
                                  int iSpacingMultiple, 
                                  XMLExporter xmlExporter, 
                                  List<XMLExporterListener> listeners,
                                  ObjectTracker objectTracker,
                                  Map<UDFSubjectArea, Map<ObjectId, List<UDFValue>>> hmUDFAssignments) 
    throws  ServerException,
            NetworkException, BusinessObjectException
  {
    
    // Read the export_param object to decide whether this object gets included
    ExportDecision lpWBS = ExportDecision.decide(xmlExporter, listeners, WBS.class.getSimpleName());

    if(!lpWBS.isIncluded())
      return;
    
    // Read the export_param object to decide whether this object gets included
    ExportDecision lpProjectRisk = ExportDecision.decide(xmlExporter, listeners, ProjectRisk.class.getSimpleName());
    if(!lpProjectRisk.isIncluded())
      return;

    String[] fields = lpProjectRisk.getFields();
    // As in the WBS section, the outer map must be non-null here; a missing PROJECT_RISK entry is
    // handed to the exporter as null.
    Map<ObjectId, List<UDFValue>> hmUDFValue = hmUDFAssignments.get(UDFSubjectArea.PROJECT_RISK);
    ProjectRiskExporter projectRiskExporter = new ProjectRiskExporter(session, context, hmUDFValue);
    Set<String> hsFields = projectRiskExporter.resolveFields(fields, projectRiskExporter.getSupportedFields(), ProjectRisk.getWritableFields(),false,true);
    fields = hsFields.toArray(new String[hsFields.size() ]);
    BOIterator<ProjectRisk> boiProjectRisk = project.loadAllProjectRisks(fields,null, null);
    while(boiProjectRisk.hasNext())
    {
      ProjectRisk projectRisk = boiProjectRisk.next();
      ObjectId wbsObjectId = projectRisk.getWBSObjectId();
      if(wbsObjectId != null && wbsObjectId.equals(this.wbsObjectId))
        clearWBSObjectId(projectRisk);
      
      projectRiskExporter.writeObjectWithTag(ps, projectRisk, hsFields, iSpacingMultiple);

      objectTracker.add("OBS", projectRisk.getOBSObjectId());
      objectTracker.add("RiskType", projectRisk.getRiskTypeObjectId());
      objectTracker.add("Resource", projectRisk.getResourceObjectId());
    }
    // UDF types are read from the exporter only after the loop, because it gathers them while
    // writing rows.
    addObjectIds(objectTracker, "UDFType", projectRiskExporter.getUdfTypeObjectIds());
  }
 
  
  /**
   * Writes WBS milestones when WBS and WBSMilestone are included. Rows go out with the
   * project-level WBS reference cleared, and nothing is tracked.
   */
  private void exportWBSMilestones(PrintStream ps, 
                                   Project project, 
                                   int iSpacingMultiple, 
                                   XMLExporter xmlExporter, 
                                   List<XMLExporterListener> listeners,
                                   ObjectTracker objectTracker) 
    throws  ServerException,
            NetworkException, BusinessObjectException
  {
    // Read the export_param object to decide whether this object gets included
    ExportDecision lpWBS = ExportDecision.decide(xmlExporter, listeners, WBS.class.getSimpleName());

    if(!lpWBS.isIncluded())
      return;
    // Read the export_param object to decide whether this object gets included
    ExportDecision lpWBSMilestone = ExportDecision.decide(xmlExporter, listeners, WBSMilestone.class.getSimpleName());

    if(!lpWBSMilestone.isIncluded())
      return;

    String[] fields = lpWBSMilestone.getFields();
    WbsMilestoneExporter wbsMilestoneExporter = new WbsMilestoneExporter(session, context);
    Set<String> hsFields = wbsMilestoneExporter.resolveFields(fields, wbsMilestoneExporter.getSupportedFields(),WBSMilestone.getWritableFields(), false,false);
    fields = hsFields.toArray(new String[hsFields.size() ]);
    BOIterator<WBSMilestone> boiWBSMilestone = project.loadAllWBSMilestones(fields,
                                                                                             null, null);
    while(boiWBSMilestone.hasNext())
    {
      WBSMilestone wbsMilestone = boiWBSMilestone.next();
      ObjectId wbsObjectId = wbsMilestone.getWBSObjectId();
      
      if(wbsObjectId != null && wbsObjectId.equals(this.wbsObjectId))
        clearWBSObjectId(wbsMilestone);
      
      wbsMilestoneExporter.writeObjectWithTag(ps, wbsMilestone, hsFields, iSpacingMultiple);
    }
  }
 
  
  /**
   * Writes project notes under the WBS and ProjectNote gates and tracks each note's notebook
   * topic.
   */
  private void exportProjectNotes(PrintStream ps, 
                                  Project project, 
                                  int iSpacingMultiple, 
                                  XMLExporter xmlExporter, 
                                  List<XMLExporterListener> listeners,
                                  ObjectTracker objectTracker) 
    throws  ServerException,
            NetworkException, BusinessObjectException
  {
    // Read the export_param object to decide whether this object gets included
    ExportDecision lpWBS = ExportDecision.decide(xmlExporter, listeners, WBS.class.getSimpleName());

    if(!lpWBS.isIncluded())
      return;
    // Read the export_param object to decide whether this object gets included
    ExportDecision lpProjectNote = ExportDecision.decide(xmlExporter, listeners, ProjectNote.class.getSimpleName());

    if(!lpProjectNote.isIncluded())
      return;

    String[] fields = lpProjectNote.getFields();
    ProjectNoteExporter projectNoteExporter = new ProjectNoteExporter(session, context);
    Set<String> hsFields = projectNoteExporter.resolveFields(fields, projectNoteExporter.getSupportedFields(), ProjectNote.getWritableFields(),false,false);
    fields = hsFields.toArray(new String[hsFields.size() ]);
    BOIterator<ProjectNote> boiProjectNote = project.loadAllProjectNotes(fields,
                                                                                             null, null);
    while(boiProjectNote.hasNext())
    {
      ProjectNote projectNote = boiProjectNote.next();
      ObjectId wbsObjectId = projectNote.getWBSObjectId();
      
      if(wbsObjectId != null && wbsObjectId.equals(this.wbsObjectId))
        clearWBSObjectId(projectNote);
      
      projectNoteExporter.writeObjectWithTag(ps, projectNote, hsFields, iSpacingMultiple);
      
      // "NotebookTopic" is also the name used for activity notes further down.
      objectTracker.add("NotebookTopic", projectNote.getNotebookTopicObjectId());
    }
  }
  
  /**
   * Writes project thresholds under the WBS and ProjectThreshold gates and tracks OBS and
   * threshold parameter ids.
   */
  private void exportProjectThresholds(PrintStream ps, 
                                       Project project, 
                                       int iSpacingMultiple, 
                                       XMLExporter xmlExporter, 
                                       List<XMLExporterListener> listeners,
                                       ObjectTracker objectTracker) 
    throws  ServerException,
            NetworkException, BusinessObjectException
  {
    // Read the export_param object to decide whether this object gets included
    ExportDecision lpWBS = ExportDecision.decide(xmlExporter, listeners, WBS.class.getSimpleName());

    if(!lpWBS.isIncluded())
      return;
    // Read the export_param object to decide whether this object gets included
    ExportDecision lpProjectThreshold = ExportDecision.decide(xmlExporter, listeners, ProjectThreshold.class.getSimpleName());

    if(!lpProjectThreshold.isIncluded())
      return;

    String[] fields = lpProjectThreshold.getFields();
    ProjectThresholdExporter projectThresholdExporter = new ProjectThresholdExporter(session, context);
    Set<String> hsFields = projectThresholdExporter.resolveFields(fields, projectThresholdExporter.getSupportedFields(),ProjectThreshold.getWritableFields(),false,false);
    fields = hsFields.toArray(new String[hsFields.size() ]);
    BOIterator<ProjectThreshold> boiProjectThreshold = project.loadAllProjectThresholds(fields,
                                                                                             null, null);
    while(boiProjectThreshold.hasNext())
    {
      ProjectThreshold projectThreshold = boiProjectThreshold.next();
      ObjectId wbsObjectId = projectThreshold.getWBSObjectId();
      
      if(wbsObjectId != null && wbsObjectId.equals(this.wbsObjectId))
        clearWBSObjectId(projectThreshold);
      
      projectThresholdExporter.writeObjectWithTag(ps, projectThreshold, hsFields, iSpacingMultiple);

      objectTracker.add("OBS", projectThreshold.getOBSObjectId());
      // Issues later track "ThresholdParameter" too.
      objectTracker.add("ThresholdParameter", projectThreshold.getThresholdParameterObjectId());
    }
  }
   
  
  /**
   * Writes spending plans under the WBS and ProjectSpendingPlan gates. No references are tracked.
   */
  private void exportProjectSpendingPlans(PrintStream ps, 
                                          Project project, 
                                          int iSpacingMultiple, 
                                          XMLExporter xmlExporter, 
                                          List<XMLExporterListener> listeners,
                                          ObjectTracker objectTracker) 
    throws  ServerException,
            NetworkException, BusinessObjectException
  {
    // Read the export_param object to decide whether this object gets included
    ExportDecision lpWBS = ExportDecision.decide(xmlExporter, listeners, WBS.class.getSimpleName());

    if(!lpWBS.isIncluded())
      return;
    // Read the export_param object to decide whether this object gets included
    ExportDecision lpProjectSpendingPlan = ExportDecision.decide(xmlExporter, listeners, ProjectSpendingPlan.class.getSimpleName());

    if(!lpProjectSpendingPlan.isIncluded())
      return;

    String[] fields = lpProjectSpendingPlan.getFields();
    ProjectSpendingPlanExporter projectSpendingPlanExporter = new ProjectSpendingPlanExporter(session, context);
    Set<String> hsFields = projectSpendingPlanExporter.resolveFields(fields, projectSpendingPlanExporter.getSupportedFields(),ProjectSpendingPlan.getWritableFields(), false,false);
    fields = hsFields.toArray(new String[hsFields.size() ]);
    BOIterator<ProjectSpendingPlan> boiProjectSpendingPlan = project.loadAllProjectSpendingPlans(fields,
                                                                                             null, null);
    while(boiProjectSpendingPlan.hasNext())
    {
      ProjectSpendingPlan projectSpendingPlan = boiProjectSpendingPlan.next();
      
      ObjectId wbsObjectId = projectSpendingPlan.getWBSObjectId();
      
      if(wbsObjectId != null && wbsObjectId.equals(this.wbsObjectId))
        clearWBSObjectId(projectSpendingPlan);
      
      projectSpendingPlanExporter.writeObjectWithTag(ps, projectSpendingPlan, hsFields, iSpacingMultiple);
    }
  }

  /**
   * Writes project fundings gated only on ProjectFunding, so they are written even when WBS is
   * excluded. Rows are written as loaded, with no WBS clearing, and each funding source id is
   * tracked.
   */
  private void exportProjectFundings(PrintStream ps, 
                                     Project project, 
                                     int iSpacingMultiple, 
                                     XMLExporter xmlExporter, 
                                     List<XMLExporterListener> listeners,
                                     ObjectTracker objectTracker) 
    throws  ServerException,
            NetworkException, BusinessObjectException
  {
    // Read the export_param object to decide whether this object gets included
    ExportDecision lpProjectFunding = ExportDecision.decide(xmlExporter, listeners, ProjectFunding.class.getSimpleName());

    if(!lpProjectFunding.isIncluded())
      return;

    String[] fields = lpProjectFunding.getFields();
    ProjectFundingExporter projectFundingExporter = new ProjectFundingExporter(session, context);
    Set<String> hsFields = projectFundingExporter.resolveFields(fields, projectFundingExporter.getSupportedFields(),ProjectFunding.getWritableFields(), false,false);
    fields = hsFields.toArray(new String[hsFields.size() ]);
    BOIterator<ProjectFunding> boiProjectFunding = project.loadProjectFundings(fields,
                                                                                             null, null);
    while(boiProjectFunding.hasNext())
    {
      ProjectFunding projectFunding = boiProjectFunding.next();
      projectFundingExporter.writeObjectWithTag(ps, projectFunding, hsFields, iSpacingMultiple);

      objectTracker.add("FundingSource", projectFunding.getFundingSourceObjectId());
    }
  }
  
  /**
   * Writes project estimates gated only on ProjectEstimate. Each row still has its project-level
   * WBS reference cleared before writing, and the estimate's resource id is tracked.
   */
  private void exportProjectEstimates(PrintStream ps, 
                                      Project project, 
                                      int iSpacingMultiple, 
                                      XMLExporter xmlExporter, 
                                      List<XMLExporterListener> listeners,
                                      ObjectTracker objectTracker) 
    throws  ServerException,
            NetworkException, BusinessObjectException
  {
    // Read the export_param object to decide whether this object gets included
    ExportDecision lpProjectEstimate = ExportDecision.decide(xmlExporter, listeners, ProjectEstimate.class.getSimpleName());

    if(!lpProjectEstimate.isIncluded())
      return;

    String[] fields = lpProjectEstimate.getFields();
    ProjectEstimateExporter projectEstimateExporter = new ProjectEstimateExporter(session, context);
    Set<String> hsFields = projectEstimateExporter.resolveFields(fields, projectEstimateExporter.getSupportedFields(),ProjectEstimate.getWritableFields(), false,false);
    fields = hsFields.toArray(new String[hsFields.size() ]);
    BOIterator<ProjectEstimate> boiProjectEstimate = project.loadAllProjectEstimates(fields,
                                                                                             null, null);
    while(boiProjectEstimate.hasNext())
    {
      ProjectEstimate projectEstimate = boiProjectEstimate.next();
      
      ObjectId wbsObjectId = projectEstimate.getWBSObjectId();
      if(wbsObjectId != null && wbsObjectId.equals(this.wbsObjectId))
        clearWBSObjectId(projectEstimate);
      
      projectEstimateExporter.writeObjectWithTag(ps, projectEstimate, hsFields, iSpacingMultiple);

      objectTracker.add("Resource", projectEstimate.getResourceObjectId());
    }
  }

  
  /**
   * Writes activity code types and then their codes, each stage behind its own decision. The type
   * ids written in the first stage become the filter for the second, so only codes under this
   * project's types are loaded. If ActivityCode is excluded, the types are still written; if no
   * types were loaded, no codes are written. Nothing is added to the tracker here.
   */
  private void exportActivityCodes(PrintStream ps,  
                                   Project project, 
                                   int iSpacingMultiple, 
                                   XMLExporter xmlExporter, 
                                   List<XMLExporterListener> listeners,
                                   ObjectTracker objectTracker) 
    throws  ServerException, NetworkException, BusinessObjectException
  {
    ///////////////////////////////////////////////////

    // ActivityCodeType
     // Read the export_param object to decide whether this object gets included
     ExportDecision lpActivityCodeType = ExportDecision.decide(xmlExporter, listeners, ActivityCodeType.class.getSimpleName());
     if(!lpActivityCodeType.isIncluded())
       return;
    
    String[] fields = lpActivityCodeType.getFields();
    ActivityCodeTypeExporter activityCodeTypeExporter = new ActivityCodeTypeExporter(session, context);
    Set<String> hsFields = activityCodeTypeExporter.resolveFields(fields, activityCodeTypeExporter.getSupportedFields(), ActivityCodeType.getWritableFields(), false,false);
    fields = hsFields.toArray(new String[hsFields.size() ]);
    BOIterator<ActivityCodeType> boiActivityCodeType = project.loadActivityCodeTypes(fields,
                                                                                     null, null);
    
    // Step 1.1. Write all project Activity Code Types and cache their ObjectIds
    Set<ObjectId> hsActivityCodeType = new HashSet<>();
    // Type ids are cached while writing, so the code query can be limited to them without loading
    // the types a second time.
    while(boiActivityCodeType.hasNext())
    {
      ActivityCodeType activityCodeType = boiActivityCodeType.next();
      activityCodeTypeExporter.writeObjectWithTag(ps, activityCodeType, hsFields, iSpacingMultiple);
      hsActivityCodeType.add(activityCodeType.getObjectId());
    }
    
    ///////////////////////////////////////////////////
    
    // ActivityCode
    // Read the export_param object to decide whether this object gets included
    ExportDecision lpActivityCode = ExportDecision.decide(xmlExporter, listeners, ActivityCode.class.getSimpleName());

    // Returning here after the types were written leaves a type section with no matching code
    // section.
    if(!lpActivityCode.isIncluded())
      return;
    
    fields = lpActivityCode.getFields();
    ActivityCodeExporter activityCodeExporter = new ActivityCodeExporter(session, context);
    hsFields = activityCodeExporter.resolveFields(fields, activityCodeExporter.getSupportedFields(), ActivityCode.getWritableFields(), false,false);
    fields = hsFields.toArray(new String[hsFields.size() ]);
    // Codes are loaded through the enterprise load manager rather than through the project, so the
    // where clause built below is what ties them to this project's types.
    EnterpriseLoadManager elm = session.getEnterpriseLoadManager();
    ObjectId[] activityCodeTypeObjectIds =  hsActivityCodeType.toArray(new ObjectId[hsActivityCodeType.size()]);
    // An empty type set returns before the clause is built, so no code load runs without a type
    // filter.
    if(activityCodeTypeObjectIds.length == 0)
      return;
    String sWhereClause = null;
    try 
    {
      // The clause is built on the CodeTypeObjectId field from the collected type ids. If that
      // throws MultipartObjectIdException, the stack trace is printed and only the code section is
      // skipped; the rest of the project export carries on.
      sWhereClause = SQLStatementUtil.getKeyORClause("CodeTypeObjectId", activityCodeTypeObjectIds);
    } 
    catch (MultipartObjectIdException e) 
    {
      e.printStackTrace();
      return;
    }
    
    // Step 1.2. Export project activity codes
    BOIterator<ActivityCode> boiActivityCode = elm.loadActivityCodes(fields, sWhereClause, null);
    while(boiActivityCode.hasNext())
    {
      ActivityCode activityCode = boiActivityCode.next();
      activityCodeExporter.writeObjectWithTag(ps, activityCode, hsFields, iSpacingMultiple);
    }
    
  }

  /**
   * Writes activities under the WBS and Activity gates. The exporter receives the ACTIVITY-area
   * UDF values through getUdfValues, which accepts a null outer map, together with the caller's
   * code assignments. After the loop, code assignments collected by the exporter are tracked under
   * ActivityCode, and UDF type ids under UDFType.
   */
  private void exportActivities(PrintStream ps, 
                                Project project, 
                                int iSpacingMultiple, 
                                XMLExporter xmlExporter, 
                                List<XMLExporterListener> listeners,
                                ObjectTracker objectTracker,
                                Map<UDFSubjectArea, Map<ObjectId, List<UDFValue>>> hmUDFAssignments,
                                Map<ObjectId, List<ActivityCodeAssignment>> actCodeAssignments) 
    throws  ServerException, NetworkException, BusinessObjectException
  {
    // Read the export_param object to decide whether this object gets included
    ExportDecision lpWBS = ExportDecision.decide(xmlExporter, listeners, WBS.class.getSimpleName());

    if(!lpWBS.isIncluded())
      return;
    // Read the export_param object to decide whether this object gets included
    ExportDecision lpActivity = ExportDecision.decide(xmlExporter, listeners, Activity.class.getSimpleName());

    if(!lpActivity.isIncluded())
      return;
    
    String[] fields = lpActivity.getFields();
    ActivityExporter activityExporter = new ActivityExporter(
        session, 
        context, 
        this.getUdfValues(UDFSubjectArea.ACTIVITY,hmUDFAssignments), 
        actCodeAssignments);

    
    // This is the only section that resolves fields with true as the first of the two trailing
    // flags.
    Set<String> hsFields = activityExporter.resolveFields(fields, activityExporter.getSupportedFields(), Activity.getWritableFields(), true,true);
    fields = hsFields.toArray(new String[hsFields.size() ]);
    BOIterator<Activity> boiActivity = project.loadAllActivities(fields,
                                                                                             null, null);
    while(boiActivity.hasNext())
    {
      Activity activity = boiActivity.next();
      ObjectId wbsObjectId = activity.getWBSObjectId();
      
      if(wbsObjectId != null && wbsObjectId.equals(this.wbsObjectId))
        clearWBSObjectId(activity);
      
      activityExporter.writeObjectWithTag(ps, activity, hsFields, iSpacingMultiple);

      // The calendar id is tracked for every activity, while the primary resource is tracked only
      // when PrimaryResourceObjectId is among the resolved fields, that is, only when it was
      // loaded.
      objectTracker.add("Calendar", activity.getCalendarObjectId());
      if(hsFields.contains("PrimaryResourceObjectId"))
        objectTracker.add("Resource", activity.getPrimaryResourceObjectId());

    }
    // ActivityExporter is passed where a CodeAssignmentMap is expected, so the code assignments it
    // gathered while writing activities are handed to the tracker here.
    addCodeAssignments(objectTracker, activityExporter, "ActivityCode");
    addObjectIds(objectTracker, "UDFType", activityExporter.getUdfTypeObjectIds());
  }
  
  /**
   * Writes activity expenses under the WBS, Activity and ActivityExpense gates, using
   * ACTIVITY_EXPENSE UDF values. Each row's cost account and expense category ids are tracked, and
   * UDF types are tracked after the loop.
   */
  private void exportActivityExpenses(PrintStream ps, 
                                      Project project, 
                                      int iSpacingMultiple, 
                                      XMLExporter xmlExporter, 
                                      List<XMLExporterListener> listeners,
                                      ObjectTracker objectTracker,
                                      Map<UDFSubjectArea, Map<ObjectId, List<UDFValue>>> hmUDFAssignments) 
    throws  ServerException,
            NetworkException, BusinessObjectException
  {
    // Read the export_param object to decide whether this object gets included
    ExportDecision lpWBS = ExportDecision.decide(xmlExporter, listeners, WBS.class.getSimpleName());

    if(!lpWBS.isIncluded())
      return;
    // Read the export_param object to decide whether this object gets included
    ExportDecision lpActivity = ExportDecision.decide(xmlExporter, listeners, Activity.class.getSimpleName());

    if(!lpActivity.isIncluded())
      return;
    // Read the export_param object to decide whether this object gets included
    ExportDecision lpActivityExpense = ExportDecision.decide(xmlExporter, listeners, ActivityExpense.class.getSimpleName());

    if(!lpActivityExpense.isIncluded())
      return;
    
    String[] fields = lpActivityExpense.getFields();
    // Look for the global value assignments
    Map<ObjectId, List<UDFValue>> hmUDFValue = hmUDFAssignments.get(UDFSubjectArea.ACTIVITY_EXPENSE);
    ActivityExpenseExporter activityExpenseExporter = new ActivityExpenseExporter(
        session, 
        context, 
        hmUDFValue);
    
    Set<String> hsFields = activityExpenseExporter.resolveFields(fields, activityExpenseExporter.getSupportedFields(), ActivityExpense.getWritableFields(), false,true);
    fields = hsFields.toArray(new String[hsFields.size() ]);
    BOIterator<ActivityExpense> boiActivityExpense = project.loadAllActivityExpenses(fields,
                                                                                             null, null);
    while(boiActivityExpense.hasNext())
    {
      ActivityExpense activityExpense = boiActivityExpense.next();
      
      ObjectId wbsObjectId = activityExpense.getWBSObjectId();
      
      if(wbsObjectId != null && wbsObjectId.equals(this.wbsObjectId))
        clearWBSObjectId(activityExpense);
      
      activityExpenseExporter.writeObjectWithTag(ps, activityExpense, hsFields, iSpacingMultiple);

      objectTracker.add("CostAccount", activityExpense.getCostAccountObjectId());
      objectTracker.add("ExpenseCategory", activityExpense.getExpenseCategoryObjectId());
    }
    addObjectIds(objectTracker, "UDFType", activityExpenseExporter.getUdfTypeObjectIds());
  }
  
  /**
   * Writes activity notes under the WBS, Activity and ActivityNote gates and tracks each note's
   * notebook topic.
   */
  private void exportActivityNotes(PrintStream ps, 
                                   Project project, 
                                   int iSpacingMultiple, 
                                   XMLExporter xmlExporter, 
                                   List<XMLExporterListener> listeners,
                                   ObjectTracker objectTracker) 
    throws  ServerException, NetworkException, BusinessObjectException
  {
    // Read the export_param object to decide whether this object gets included
    ExportDecision lpWBS = ExportDecision.decide(xmlExporter, listeners, WBS.class.getSimpleName());

    if(!lpWBS.isIncluded())
      return;
    // Read the export_param object to decide whether this object gets included
    ExportDecision lpActivity = ExportDecision.decide(xmlExporter, listeners, Activity.class.getSimpleName());

    if(!lpActivity.isIncluded())
      return;
    
    // Read the export_param object to decide whether this object gets included
    ExportDecision lpActivityNote = ExportDecision.decide(xmlExporter, listeners, ActivityNote.class.getSimpleName());

    if(!lpActivityNote.isIncluded())
      return;
    
    String[] fields = lpActivityNote.getFields();
    ActivityNoteExporter activityNoteExporter = new ActivityNoteExporter(
        session, 
        context);
    
    Set<String> hsFields = activityNoteExporter.resolveFields(fields, activityNoteExporter.getSupportedFields(), ActivityNote.getWritableFields(), false,false);
    fields = hsFields.toArray(new String[hsFields.size() ]);
    BOIterator<ActivityNote> boiActivityNote = project.loadAllActivityNotes(fields,
                                                                                             null, null);
    while(boiActivityNote.hasNext())
    {
      ActivityNote activityNote = boiActivityNote.next();
      ObjectId wbsObjectId = activityNote.getWBSObjectId();
      if(wbsObjectId != null && wbsObjectId.equals(this.wbsObjectId))
        clearWBSObjectId(activityNote);
      
      activityNoteExporter.writeObjectWithTag(ps, activityNote, hsFields, iSpacingMultiple);
      objectTracker.add("NotebookTopic", activityNote.getNotebookTopicObjectId());
    }
  }
  
  /**
   * Writes activity steps under the WBS, Activity and ActivityStep gates, using ACTIVITY_STEP UDF
   * values. Only the UDF types are tracked.
   */
  private void exportActivitySteps(PrintStream ps, 
                                   Project project, 
                                   int iSpacingMultiple, 
                                   XMLExporter xmlExporter, 
                                   List<XMLExporterListener> listeners,
                                   ObjectTracker objectTracker,
                                   Map<UDFSubjectArea, Map<ObjectId, List<UDFValue>>> hmUDFAssignments) 
    throws  ServerException, NetworkException, BusinessObjectException
  {
    // Read the export_param object to decide whether this object gets included
    ExportDecision lpWBS = ExportDecision.decide(xmlExporter, listeners, WBS.class.getSimpleName());

    if(!lpWBS.isIncluded())
      return;
    // Read the export_param object to decide whether this object gets included
    ExportDecision lpActivity = ExportDecision.decide(xmlExporter, listeners, Activity.class.getSimpleName());

    if(!lpActivity.isIncluded())
      return;
    
    // Read the export_param object to decide whether this object gets included
    ExportDecision lpActivityStep = ExportDecision.decide(xmlExporter, listeners, ActivityStep.class.getSimpleName());

    if(!lpActivityStep.isIncluded())
      return;
    
    String[] fields = lpActivityStep.getFields();
    // Look for the global value assignments
    Map<ObjectId, List<UDFValue>> hmUDFValue = hmUDFAssignments.get(UDFSubjectArea.ACTIVITY_STEP);
    ActivityStepExporter activityStepExporter = new ActivityStepExporter(
        session, 
        context, 
        hmUDFValue);
    
    Set<String> hsFields = activityStepExporter.resolveFields(fields, activityStepExporter.getSupportedFields(), ActivityStep.getWritableFields(), false,true);
    fields = hsFields.toArray(new String[hsFields.size() ]);
    BOIterator<ActivityStep> boiActivityStep = project.loadAllActivitySteps(fields,
                                                                                             null, null);
    while(boiActivityStep.hasNext())
    {
      ActivityStep activityStep = boiActivityStep.next();
      ObjectId wbsObjectId = activityStep.getWBSObjectId();
      
      if(wbsObjectId != null && wbsObjectId.equals(this.wbsObjectId))
        clearWBSObjectId(activityStep);
      
      activityStepExporter.writeObjectWithTag(ps, activityStep, hsFields, iSpacingMultiple);
    }
    addObjectIds(objectTracker, "UDFType", activityStepExporter.getUdfTypeObjectIds());
  }

  /**
   * Writes relationships gated only on Relationship, so they appear even when activities are
   * excluded. No row is altered and no reference is tracked.
   */
  private void exportRelationships(PrintStream ps, 
                                   Project project, 
                                   int iSpacingMultiple, 
                                   XMLExporter xmlExporter, 
                                   List<XMLExporterListener> listeners,
                                   ObjectTracker objectTracker) 
    throws  ServerException,
            NetworkException, BusinessObjectException
  {
    // Read the export_param object to decide whether this object gets included
    ExportDecision lpRelationship = ExportDecision.decide(xmlExporter, listeners, Relationship.class.getSimpleName());
    if(!lpRelationship.isIncluded())
      return;
    
    String[] fields = lpRelationship.getFields();
    RelationshipWriter relationshipWriter = new RelationshipWriter(session, context);
    Set<String> hsFields = relationshipWriter.resolveFields(fields, relationshipWriter.getSupportedFields(), Relationship.getWritableFields(), false,false);
    fields = hsFields.toArray(new String[hsFields.size() ]);
    BOIterator<Relationship> boiRelationship = project.loadRelationships(fields,
                                                                                 null, null);

    while(boiRelationship.hasNext())
    {
      Relationship relationship = boiRelationship.next();
      relationshipWriter.writeObjectWithTag(ps, relationship, hsFields, iSpacingMultiple);
    }
  }
   
  /**
   * Writes activity period actuals under the WBS, Activity and ActivityPeriodActual gates and
   * tracks each row's financial period.
   */
  private void exportActivityPeriodActuals(PrintStream ps, 
                                           Project project, 
                                           int iSpacingMultiple, 
                                           XMLExporter xmlExporter, 
                                           List<XMLExporterListener> listeners,
                                           ObjectTracker objectTracker)
    throws  ServerException, NetworkException, BusinessObjectException
  {
    // Read the export_param object to decide whether this object gets included
    ExportDecision lpWBS = ExportDecision.decide(xmlExporter, listeners, WBS.class.getSimpleName());

    if(!lpWBS.isIncluded())
      return;
    // Read the export_param object to decide whether this object gets included
    ExportDecision lpActivity = ExportDecision.decide(xmlExporter, listeners, Activity.class.getSimpleName());

    if(!lpActivity.isIncluded())
      return;
    
    // Read the export_param object to decide whether this object gets included
    ExportDecision lpActivityPeriodActual = ExportDecision.decide(xmlExporter, listeners, ActivityPeriodActual.class.getSimpleName());

    if(!lpActivityPeriodActual.isIncluded())
      return;

    String[] fields = lpActivityPeriodActual.getFields();
    ActivityPeriodActualExporter activityPeriodActualExporter = new ActivityPeriodActualExporter(session, context);
    Set<String> hsFields = activityPeriodActualExporter.resolveFields(fields, activityPeriodActualExporter.getSupportedFields(), ActivityPeriodActual.getWritableFields(), false,false);
    fields = hsFields.toArray(new String[hsFields.size() ]);
    BOIterator<ActivityPeriodActual> boiActivityPeriodActual = project.loadAllActivityPeriodActuals(fields,
                                                                                             null, null);
    while(boiActivityPeriodActual.hasNext())
    {
      ActivityPeriodActual activityPeriodActual = boiActivityPeriodActual.next();
      ObjectId wbsObjectId = activityPeriodActual.getWBSObjectId();
      
      if(wbsObjectId != null && wbsObjectId.equals(this.wbsObjectId))
        clearWBSObjectId(activityPeriodActual);
      
      activityPeriodActualExporter.writeObjectWithTag(ps, activityPeriodActual, hsFields, iSpacingMultiple);
      
      objectTracker.add("FinancialPeriod", activityPeriodActual.getFinancialPeriodObjectId());
    }
  }

  /**
   * Writes resource assignments under the WBS, Activity and ResourceAssignment gates. Fields are
   * resolved against the writable fields plus the writer's curve names, then loaded in one or two
   * queries depending on spreadPeriodType. Each row's references are tracked before the row is
   * written. UDF types are tracked after the loop, and the writer then adds whatever else it
   * gathered through trackObjects.
   */
  private void exportResourceAssignments(PrintStream ps, 
                                         Project project, 
                                         int iSpacingMultiple, 
                                         XMLExporter xmlExporter, 
                                         List<XMLExporterListener> listeners,
                                         ObjectTracker objectTracker,
                                         Map<UDFSubjectArea, Map<ObjectId, List<UDFValue>>> hmUDFAssignments) 
    throws  ServerException,
            NetworkException, BusinessObjectException
  {
 // Read the export_param object to decide whether this object gets included
    ExportDecision lpWBS = ExportDecision.decide(xmlExporter, listeners, WBS.class.getSimpleName());

    if(!lpWBS.isIncluded())
      return;
    // Read the export_param object to decide whether this object gets included
    ExportDecision lpActivity = ExportDecision.decide(xmlExporter, listeners, Activity.class.getSimpleName());

    if(!lpActivity.isIncluded())
      return;
    
    // Read the export_param object to decide whether this object gets included
    ExportDecision lpResourceAssignment = ExportDecision.decide(xmlExporter, listeners, ResourceAssignment.class.getSimpleName());

    if(!lpResourceAssignment.isIncluded())
      return;

    String[] fieldValues = lpResourceAssignment.getFields();
    // Look for the global value assignments
    Map<ObjectId, List<UDFValue>> hmUDFValue = hmUDFAssignments.get(UDFSubjectArea.RESOURCE_ASSIGNMENT);
    ResourceAssignmentWriter resourceAssignmentWriter = new ResourceAssignmentWriter(session, context, hmUDFValue);
    
    // writable fields plus the curve fields
    String[] writableFields = resourceAssignmentWriter.mergeFields(ResourceAssignment.getWritableFields(), ResourceAssignmentWriter.getCurveNames());
    
    // Resolving against the merged list lets curve names through as well as ordinary writable
    // fields.
    Set<String> hsFields = resourceAssignmentWriter.resolveFields(fieldValues, resourceAssignmentWriter.getSupportedFields(), writableFields, false,true);
    fieldValues = hsFields.toArray(new String[hsFields.size() ]);
    
    // A raw two-slot array holds up to two iterators from different load kinds; the second slot
    // stays null when there is no spread period type.
    BOIterator[] allResourceAssignmentsToWrite = new BOIterator[2];
    if(this.spreadPeriodType == null)
    {
      // With no spread type, this one query returns every assignment, and the loop below sees a
      // null second slot.
      allResourceAssignmentsToWrite[0] = project.loadAllResourceAssignments(fieldValues,
                                                                              null, null);
      allResourceAssignmentsToWrite[1] = null;
    }
    else
    {
      // assignments on the live spread curve are loaded separately, with their spread
      allResourceAssignmentsToWrite[0] = project.loadAllResourceAssignments(fieldValues, 
                                                                              "(ResourceCurveObjectId is null or ResourceCurveObjectId<>"+liveSpreadCurveId.toString()+")", null);
      // The first query takes assignments whose curve is null or differs from liveSpreadCurveId;
      // this one takes only those on that curve, loaded with spreadUnitFields spread by
      // spreadPeriodType. The null curve is selected explicitly by the first clause, so each
      // assignment is meant to fall in exactly one of the two loads.
      allResourceAssignmentsToWrite[1] = project.loadAllResourceAssignmentsWithLiveSpread(fieldValues, 
                                                                                           "(ResourceCurveObjectId="+liveSpreadCurveId.toString()+")", null, spreadUnitFields, spreadPeriodType, null, null, false);
    }
    
    // iterate up to two iterators
    for(BOIterator boiResourceAssignment : allResourceAssignmentsToWrite) 
    {
      // The null check skips the unused second slot. The cast is needed because the array and its
      // iterators are raw types.
      while(boiResourceAssignment != null && boiResourceAssignment.hasNext())
      {
        ResourceAssignment resourceAssignment = (ResourceAssignment) boiResourceAssignment.next();
        ObjectId wbsOid = resourceAssignment.getWBSObjectId();
        if(wbsOid != null && wbsOid.equals(this.wbsObjectId))
          clearWBSObjectId(resourceAssignment);
        
        // Unlike most sections, references are tracked before the write. The calendar is tracked
        // only when CalendarObjectId was among the resolved fields.
        objectTracker.add("CostAccount", resourceAssignment.getCostAccountObjectId());
        objectTracker.add("Resource", resourceAssignment.getResourceObjectId());
        objectTracker.add("Role", resourceAssignment.getRoleObjectId());
        objectTracker.add("ResourceCurve", resourceAssignment.getResourceCurveObjectId());
        if(hsFields.contains("CalendarObjectId"))
          objectTracker.add("Calendar", resourceAssignment.getCalendarObjectId());

        resourceAssignmentWriter.writeObjectWithTag(ps, resourceAssignment, hsFields, iSpacingMultiple);
      }
    }
    
    addObjectIds(objectTracker, "UDFType", resourceAssignmentWriter.getUdfTypeObjectIds());
    // trackObjects lets the writer add ids it gathered during writing, after the UDF types are
    // added.
    resourceAssignmentWriter.trackObjects(objectTracker);
  }
   
  /**
   * Writes project issues under the WBS and ProjectIssue gates, using PROJECT_ISSUE UDF values.
   * Issues tied to an activity are dropped one at a time when Activity is excluded, while
   * project-level issues are still written. OBS, threshold, threshold parameter and resource ids
   * are tracked per issue, then UDF types and UDF codes.
   */
  private void exportProjectIssues(PrintStream ps, Project project, 
                                   int iSpacingMultiple, 
                                   XMLExporter xmlExporter, 
                                   List<XMLExporterListener> listeners,
                                   ObjectTracker objectTracker,
                                   Map<UDFSubjectArea, Map<ObjectId, List<UDFValue>>> hmUDFAssignments) 
    throws  ServerException,
            NetworkException, BusinessObjectException
  {
    // Read the export_param object to decide whether this object gets included
    ExportDecision lpWBS = ExportDecision.decide(xmlExporter, listeners, WBS.class.getSimpleName());

    if(!lpWBS.isIncluded())
      return;
    
    // Read the export_param object to decide whether this object gets included
    ExportDecision lpProjectIssue = ExportDecision.decide(xmlExporter, listeners, ProjectIssue.class.getSimpleName());

    if(!lpProjectIssue.isIncluded())
      return;

    String[] fields = lpProjectIssue.getFields();
    // Look for the global value assignments
    Map<ObjectId, List<UDFValue>> hmUDFValue = hmUDFAssignments.get(UDFSubjectArea.PROJECT_ISSUE);
    ProjectIssueExporter projectIssueExporter = new ProjectIssueExporter(
        session, 
        context, 
        hmUDFValue);
    
    Set<String> hsFields = projectIssueExporter.resolveFields(fields, projectIssueExporter.getSupportedFields(), ProjectIssue.getWritableFields(), false,true);
    fields = hsFields.toArray(new String[hsFields.size() ]);
    BOIterator<ProjectIssue> boiProjectIssue = project.loadAllProjectIssues(fields,
                                                                                             null, null);
    while(boiProjectIssue.hasNext())
    {
      ProjectIssue projectIssue = boiProjectIssue.next();
      
      // Read the export_param object to decide whether this object gets included
      if(projectIssue.getActivityObjectId() != null)
      {
        // The Activity decision is evaluated again for each issue that names an activity. When
        // Activity is excluded, continue skips both the write and the tracker entries for that
        // issue only.
        ExportDecision lpActivity = ExportDecision.decide(xmlExporter, listeners, Activity.class.getSimpleName());
        if(!lpActivity.isIncluded())
          continue;
      }
      
      ObjectId wbsObjectId = projectIssue.getWBSObjectId();
      
      if(wbsObjectId != null && wbsObjectId.equals(this.wbsObjectId))
        clearWBSObjectId(projectIssue);
      
      projectIssueExporter.writeObjectWithTag(ps, projectIssue, hsFields, iSpacingMultiple);
      
      objectTracker.add("OBS", projectIssue.getOBSObjectId());
      // Issues are the only rows in this class whose ProjectThreshold reference is added to the
      // tracker.
      objectTracker.add("ProjectThreshold", projectIssue.getProjectThresholdObjectId());
      objectTracker.add("ThresholdParameter", projectIssue.getThresholdParameterObjectId());
      objectTracker.add("Resource", projectIssue.getResourceObjectId());
    }
    addObjectIds(objectTracker, "UDFType", projectIssueExporter.getUdfTypeObjectIds());
    // This is also the only section that tracks UDF code ids.
    addObjectIds(objectTracker, "UDFCode", projectIssueExporter.getUdfCodeObjectIds());
  }
   
  /**
   * Writes resource assignment period actuals under the WBS, Activity and
   * ResourceAssignmentPeriodActual gates and tracks each row's financial period. It does not check
   * the ResourceAssignment decision.
   */
  private void exportResourceAssignmentPeriodActuals(PrintStream ps, 
                                                     Project project, 
                                                     int iSpacingMultiple, 
                                                     XMLExporter xmlExporter, 
                                                     List<XMLExporterListener> listeners,
                                                     ObjectTracker objectTracker) 
    throws  ServerException,
            NetworkException,
            BusinessObjectException
  {
    // Read the export_param object to decide whether this object gets included
    ExportDecision lpWBS = ExportDecision.decide(xmlExporter, listeners, WBS.class.getSimpleName());

    if(!lpWBS.isIncluded())
      return;
    
    // Read the export_param object to decide whether this object gets included
    ExportDecision lpActivity = ExportDecision.decide(xmlExporter, listeners, Activity.class.getSimpleName());

    if(!lpActivity.isIncluded())
      return;
    
    // Read the export_param object to decide whether this object gets included
    ExportDecision lpResourceAssignmentPeriodActual = ExportDecision.decide(xmlExporter, listeners, ResourceAssignmentPeriodActual.class.getSimpleName());

    if(!lpResourceAssignmentPeriodActual.isIncluded())
      return;

    String[] fields = lpResourceAssignmentPeriodActual.getFields();
    ResourceAssignmentPeriodActualExporter resourceAssignmentPeriodActualExporter = new ResourceAssignmentPeriodActualExporter(session, context);
    Set<String> hsFields = resourceAssignmentPeriodActualExporter.resolveFields(fields, resourceAssignmentPeriodActualExporter.getSupportedFields(), ResourceAssignmentPeriodActual.getWritableFields(), false,false);
    fields = hsFields.toArray(new String[hsFields.size() ]);
    BOIterator<ResourceAssignmentPeriodActual> boiResourceAssignmentPeriodActual = project.loadAllResourceAssignmentPeriodActuals(fields, null, null);
    while(boiResourceAssignmentPeriodActual.hasNext())
    {
      ResourceAssignmentPeriodActual resourceAssignmentPeriodActual = boiResourceAssignmentPeriodActual.next();
      ObjectId rowWBSObjectId = resourceAssignmentPeriodActual.getWBSObjectId();
      if(rowWBSObjectId != null && rowWBSObjectId.equals(this.wbsObjectId))
        clearWBSObjectId(resourceAssignmentPeriodActual);
      
      resourceAssignmentPeriodActualExporter.writeObjectWithTag(ps, resourceAssignmentPeriodActual, hsFields, iSpacingMultiple);
      
      objectTracker.add("FinancialPeriod", resourceAssignmentPeriodActual.getFinancialPeriodObjectId());
    }
  }

  /**
   * Writes documents gated only on Document, using UDF values from the WORK_PRODUCTS_AND_DOCUMENTS
   * area, and tracks category, status code and resource ids. Unlike most sections, it does not
   * clear WBS references.
   */
  private void exportDocuments(PrintStream ps, Project project, 
                               int iSpacingMultiple, 
                               XMLExporter xmlExporter, 
                               List<XMLExporterListener> listeners,
                               ObjectTracker objectTracker,
                               Map<UDFSubjectArea, Map<ObjectId, List<UDFValue>>> hmUDFAssignments) 
    throws  ServerException, NetworkException, BusinessObjectException
  {
    // Read the export_param object to decide whether this object gets included
    ExportDecision lpDocument = ExportDecision.decide(xmlExporter, listeners, Document.class.getSimpleName());
    if(!lpDocument.isIncluded())
      return;
    
    String[] fields = lpDocument.getFields();
    Map<ObjectId, List<UDFValue>> hmUDFValue = hmUDFAssignments.get(UDFSubjectArea.WORK_PRODUCTS_AND_DOCUMENTS);
    DocumentExporter documentExporter = new DocumentExporter(session, context, hmUDFValue);
    
    Set<String> hsFields = documentExporter.resolveFields(fields, documentExporter.getSupportedFields(), Document.getWritableFields(), false,true);
    fields = hsFields.toArray(new String[hsFields.size() ]);
    BOIterator<Document> boiDocument = null;
    // The enum's value is quoted inside the where clause, so only rows whose DocumentType matches
    // it are loaded.
    boiDocument = project.loadDocuments(fields, "DocumentType = '"+DocumentType.NON_COLLABORATION.getValue()+"'", null);
    while(boiDocument.hasNext())
    {
      Document document = boiDocument.next();
      
      documentExporter.writeObjectWithTag(ps, document, hsFields, iSpacingMultiple);
      objectTracker.add("DocumentCategory", document.getDocumentCategoryObjectId());
      objectTracker.add("DocumentStatusCode", document.getDocumentStatusCodeObjectId());
      objectTracker.add("Resource", document.getResourceObjectId());
    }
  }
  
  /**
   * Writes project documents under the WBS and ProjectDocument gates and drops those tied to an
   * activity when Activity is excluded. Project-level WBS references are cleared, and nothing is
   * tracked.
   */
  private void exportProjectDocuments(PrintStream ps, 
                                  Project project, 
                                  int iSpacingMultiple, 
                                  XMLExporter xmlExporter, 
                                  List<XMLExporterListener> listeners,
                                  ObjectTracker objectTracker) 
    throws  ServerException,
            NetworkException, BusinessObjectException
  {
    // Read the export_param object to decide whether this object gets included
    ExportDecision lpWBS = ExportDecision.decide(xmlExporter, listeners, WBS.class.getSimpleName());

    if(!lpWBS.isIncluded())
      return;
    // Read the export_param object to decide whether this object gets included
    ExportDecision lpProjectDocument = ExportDecision.decide(xmlExporter, listeners, ProjectDocument.class.getSimpleName());

    if(!lpProjectDocument.isIncluded())
      return;

    String[] fields = lpProjectDocument.getFields();
    ProjectDocumentExporter projectDocumentExporter = new ProjectDocumentExporter(session, context);
    Set<String> hsFields = projectDocumentExporter.resolveFields(fields, projectDocumentExporter.getSupportedFields(), ProjectDocument.getWritableFields(),false,true);
    fields = hsFields.toArray(new String[hsFields.size() ]);
    BOIterator<ProjectDocument> boiProjectDocument = project.loadProjectDocuments(fields,
                                                                                             null, null);
    while(boiProjectDocument.hasNext())
    {
      ProjectDocument projectDocument = boiProjectDocument.next();
      
      if(projectDocument.getActivityObjectId() != null)
      {
        // Evaluated again per row; only rows with an ActivityObjectId depend on it.
        ExportDecision lpActivity = ExportDecision.decide(xmlExporter, listeners, Activity.class.getSimpleName());
        if(!lpActivity.isIncluded())
          continue;
      }
      
      ObjectId wbsObjectId = projectDocument.getWBSObjectId();
      
      if(wbsObjectId != null && wbsObjectId.equals(this.wbsObjectId))
        clearWBSObjectId(projectDocument);
      
      projectDocumentExporter.writeObjectWithTag(ps, projectDocument, hsFields, iSpacingMultiple);
    }
  }
  
  // UDF values of the given subject area, or null when there are no assignments
  Map<ObjectId, List<UDFValue>> getUdfValues(UDFSubjectArea subjectArea,
                                               Map<UDFSubjectArea, 
                                                   Map<ObjectId, List<UDFValue>>> hmUDFAssignments)
  {
    // Returns null both when the outer map is null and when it has no entry for the area, so
    // callers cannot tell these cases apart. ActivityExporter receives either case as null.
    if(hmUDFAssignments == null)
      return null;
    return hmUDFAssignments.get(subjectArea);
  }
  
  // add Code assignments
  void addCodeAssignments(ObjectTracker objectTracker, CodeAssignmentMap codeAssignments, String sValueBusinessObjectName)
  {
    // Each entry's key and id set go to addCategorizedAll under sValueBusinessObjectName, so an
    // entry k mapped to {c1, c2} becomes one call with k and both ids. An empty map adds nothing.
    Map<ObjectId, Set<ObjectId>> codes = codeAssignments.getCodeAssignments();
    Iterator<Map.Entry<ObjectId, Set<ObjectId>>> itCodes = codes.entrySet().iterator();
    while(itCodes.hasNext())
    {
      Map.Entry<ObjectId, Set<ObjectId>> entry = itCodes.next();
      objectTracker.addCategorizedAll(sValueBusinessObjectName, entry.getKey(), entry.getValue());
    }
  }
  
  // add object ids
  void addObjectIds(ObjectTracker objectTracker, String className, ObjectId[] objIds)
  {
    // objIds must be non-null, because the loop dereferences it. Each element, including a null
    // one, is passed to add as is.
    for (ObjectId objId : objIds) 
    {
      objectTracker.add(className,objId);
    }
  }
  
  /**
   * Delegates to the accessor's hasField. exportProject uses it to guard getters on the loaded
   * project.
   */
  private boolean hasFieldValue(BusinessObject bo, String sFieldName) throws InvalidFieldException, BusinessObjectException
  {
    boolean check = logger.hasField(bo, sFieldName);
    return check;
  }
  
  /**
   * Sets WBSObjectId to null through the BO helper registered for the object's runtime class. A
   * missing helper throws RuntimeException, while a helper that lacks the field or reports it as
   * not writable leaves the object unchanged. The helper is cast to InternalBOHelper to reach
   * setValue, so the registered helper must be of that type.
   */
  private <T extends BusinessObject> void clearWBSObjectId(T object) throws BusinessObjectException
  {
    InternalBOHelper boHelper = (InternalBOHelper)BOHelperMap.getBOHelper(object.getClass());
    
    if(boHelper == null)
      throw new RuntimeException("Unable to find BOHelper for class " + object.getClass() + ".");
    
    // Both checks are needed because every row type above shares this method, and setValue is
    // called only when the helper reports the field as present and writable.
    if(boHelper.isField("WBSObjectId") && boHelper.isWritableField("WBSObjectId"))
      boHelper.setValue(object, "WBSObjectId", null);
  }
}
