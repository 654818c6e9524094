/*
 * Client-side model of one activity record. Typed getters and setters read and write numbered
 * slots of the field table held by ActivityCopyable, and several setters check for null, length or
 * range before a value is stored. The static create, load, update and delete methods hand arrays
 * of these objects to the BusinessObject helpers, and each load adds the four internal default
 * field names plus the set of names this type knows. Child records are created and queried through
 * createWithAddOns and queryWithAddOns. Each of those calls pairs a field on this activity with a
 * field on the child. The name lists built in the static block feed those calls, and the public
 * getters hand out copies of them.
 */
package com.pelsavia.integration.client.bo.object;

import com.pelsavia.bo.schema.def.LocationDef;
import com.pelsavia.bo.schema.def.RiskMitigationDef;
import com.pelsavia.ServerException;
import com.pelsavia.bo.schema.def.ActivityActivityCodeDef;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.bo.schema.def.ActivityDocumentDef;
import com.pelsavia.bo.schema.def.ActivityExpenseDef;
import com.pelsavia.bo.schema.def.ActivityNoteDef;
import com.pelsavia.bo.schema.def.ActivityOwnerDef;
import com.pelsavia.bo.schema.def.ActivityPeriodActualDef;
import com.pelsavia.bo.schema.def.ActivityRiskDef;
import com.pelsavia.bo.schema.def.ActivityStepDef;
import com.pelsavia.bo.schema.def.AssignmentDef;
import com.pelsavia.bo.schema.def.BOCalendarDef;
import com.pelsavia.bo.schema.def.DependencyDef;
import com.pelsavia.bo.schema.def.ProjectDef;
import com.pelsavia.bo.schema.def.ProjectIssueDef;
import com.pelsavia.bo.schema.def.UserDefinedFieldValueDef;
import com.pelsavia.bo.schema.def.WBSDef;
import com.pelsavia.common.value.BeginDate;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.DoubleType;
import com.pelsavia.common.value.Duration;
import com.pelsavia.common.value.EndDate;
import com.pelsavia.common.value.FormattedDouble;
import com.pelsavia.common.value.LongString;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.Percent;
import com.pelsavia.common.value.Unit;
import com.pelsavia.common.value.spread.ActivitySpread;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidValueException;
import com.pelsavia.integration.client.bo.enm.ActivityStatus;
import com.pelsavia.integration.client.bo.enm.ActivityType;
import com.pelsavia.integration.client.bo.enm.ConstraintType;
import com.pelsavia.integration.client.bo.enm.DurationType;
import com.pelsavia.integration.client.bo.enm.LevelingPriority;
import com.pelsavia.integration.client.bo.enm.PercentCompleteType;
import com.pelsavia.integration.client.bo.enm.ReviewStatus;
import com.pelsavia.integration.client.bo.enm.SpreadPeriodType;
import com.pelsavia.integration.client.bo.enm.UDFIndicator;
import com.pelsavia.integration.client.bo.extensions.ActivityCopyable;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ActivityExporter;
import com.pelsavia.integration.common.CopyActivityOptions;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Each accessor names a fixed slot number in the inherited field table, and a getter and its
 * setter must use the same number. For example, getName and setName both use 25. If the numbers
 * differ, a value written by the setter is not what the getter reads back.
 */
public class Activity extends ActivityCopyable {
   /**
    * Builds an empty activity bound to the session, with no server record behind it. Fill it with
    * setters, then call create() to store it.
    */
   public Activity(Session session) {
      super(session, ActivityDef.ACTIVITY_DEF);
   }

   /**
    * Wraps a record identified by objId. Unlike the session-only constructor, the superclass
    * constructor used here can throw BusinessObjectException, so this one declares it.
    */
   public Activity(Session session, ObjectId objId) throws BusinessObjectException {
      super(session, ActivityDef.ACTIVITY_DEF, objId);
   }

   /**
    * Builds an instance from row iIndex of a row set already fetched, so no extra round trip is
    * needed for that row. iIndex must be a valid row position in rowSet.
    */
   public Activity(Session session, PrmRowSet rowSet, int iIndex) throws BusinessObjectException {
      super(session, ActivityDef.ACTIVITY_DEF, rowSet, iIndex);
   }

   /**
    * Stores this object through createObject and returns the ObjectId the helper reports. The
    * required-create list is passed as a fresh copy, so the helper cannot alter the static array.
    */
   public ObjectId create() throws ServerException, NetworkException, BusinessObjectException {
      return super.createObject(getRequiredCreateFields());
   }

   /**
    * Batch form of create. All objects travel in one createObjects call with the same
    * required-field list, and the ObjectIds the helper produces for the batch are returned.
    */
   public static ObjectId[] create(Session session, Activity[] objs) throws ServerException, NetworkException, BusinessObjectException {
      return BusinessObject.createObjects(session, getRequiredCreateFields(), objs);
   }

   /**
    * Loads one activity by ObjectId. The caller's fields are sent together with the four internal
    * default names (CalendarObjectId, ObjectId, ProjectObjectId, WBSObjectId), so those four are
    * requested even when fields omits them. The internal all-fields set is allFields plus
    * ActivityCodeTypesAssigned and UDFTypesAssigned. The cast holds because ACTIVITY_DEF is the
    * definition handed to the helper.
    */
   public static Activity load(Session session, String[] fields, ObjectId objId) throws ServerException, NetworkException, BusinessObjectException {
      return (Activity)BusinessObject.loadObject(session, ActivityDef.ACTIVITY_DEF, getInternalDefaultLoadFields(), fields, objId, getInternalAllFieldsSet(), null, null);
   }

   /**
    * Like load, but also requests period values. The spread names go in spreadFields and the
    * ordinary names in nonSpreadFields. periodType and the two dates bound the periods, a fixed
    * true is passed where the plain loaders have no such flag, and bIncludeCumulative is forwarded
    * unchanged. The two name lists differ: for example, ActualCost is in spreadFields but not in
    * allFields.
    */
   public static Activity loadWithLiveSpread(Session session, String[] nonSpreadFields, ObjectId objId, String[] spreadFields, SpreadPeriodType periodType, Date startDate, Date endDate, boolean bIncludeCumulative) throws ServerException, NetworkException, BusinessObjectException {
      return (Activity)BusinessObject.loadSpreadObject(session, ActivityDef.ACTIVITY_DEF, getInternalDefaultLoadFields(), nonSpreadFields, objId, getInternalAllFieldsSet(), spreadFields, periodType, startDate, endDate, true, bIncludeCumulative, getSpreadFieldsSet(), null, null);
   }

   /**
    * Multi-id form of load. The result is a BOIterator to step through rather than an array. The
    * default and known-name arguments are the same as in the single-id form.
    */
   public static BOIterator<Activity> load(Session session, String[] fields, ObjectId[] objIds) throws ServerException, NetworkException, BusinessObjectException {
      return BusinessObject.loadObjects(session, ActivityDef.ACTIVITY_DEF, getInternalDefaultLoadFields(), fields, objIds, getInternalAllFieldsSet(), null, null);
   }

   /**
    * Multi-id form of loadWithLiveSpread. It passes the same fixed true flag and spreadFieldsSet
    * as the single-id version, so any change to one should be made in both.
    */
   public static BOIterator<Activity> loadWithLiveSpread(Session session, String[] nonSpreadFields, ObjectId[] objIds, String[] spreadFields, SpreadPeriodType periodType, Date startDate, Date endDate, boolean bIncludeCumulative) throws ServerException, NetworkException, BusinessObjectException {
      return BusinessObject.loadSpreadObjects(session, ActivityDef.ACTIVITY_DEF, getInternalDefaultLoadFields(), nonSpreadFields, objIds, getInternalAllFieldsSet(), spreadFields, periodType, startDate, endDate, true, bIncludeCumulative, getSpreadFieldsSet(), null, null);
   }

   /**
    * Adds nothing to the inherited update. Any value checks happen earlier, in the setters, when
    * each field is assigned.
    */
   @Override
   public void update() throws ServerException, NetworkException, BusinessObjectException {
      super.update();
   }

   /**
    * Sends all the given activities in one updateObjects call. The array is not inspected here, so
    * whatever is passed reaches the helper as is.
    */
   public static void update(Session session, Activity[] objs) throws ServerException, NetworkException, BusinessObjectException {
      BusinessObject.updateObjects(session, objs);
   }

   /**
    * Adds nothing to the inherited delete. It only makes the call visible on this type.
    */
   @Override
   public void delete() throws ServerException, NetworkException, BusinessObjectException {
      super.delete();
   }

   /**
    * Deletes a batch in one call. Casting the null third argument to ObjectId fixes its static
    * type for overload selection on deleteObjects. Every child delete method below uses the same
    * argument.
    */
   public static void delete(Session session, Activity[] objs) throws ServerException, NetworkException, BusinessObjectException {
      BusinessObject.deleteObjects(session, objs, (ObjectId)null);
   }

   /**
    * Creates an assignment linked to this activity. The two parallel arrays pair this activity's
    * ObjectId with the child's ActivityObjectId. The child's own required-create names are used,
    * not this class's.
    */
   public ObjectId createResourceAssignment(ResourceAssignment child) throws ServerException, NetworkException, BusinessObjectException {
      return super.createWithAddOns(child, ResourceAssignment.getRequiredCreateFields(), new String[]{"ObjectId"}, new String[]{"ActivityObjectId"});
   }

   /**
    * Batch form of createResourceAssignment. It uses the same ObjectId to ActivityObjectId pairing
    * for every child in the array.
    */
   public ObjectId[] createResourceAssignments(ResourceAssignment[] children) throws ServerException, NetworkException, BusinessObjectException {
      return super.createObjectsWithAddOns(children, ResourceAssignment.getRequiredCreateFields(), new String[]{"ObjectId"}, new String[]{"ActivityObjectId"});
   }

   /**
    * Queries assignments whose ActivityObjectId matches this activity's ObjectId. sWhereClause and
    * sOrderBy go through as given, and null is an accepted value, as the single-result loaders
    * below pass null for both.
    */
   public BOIterator<ResourceAssignment> loadResourceAssignments(String[] fields, String sWhereClause, String sOrderBy) throws ServerException, NetworkException, BusinessObjectException {
      return queryWithAddOns(AssignmentDef.ASSIGNMENT_DEF, ResourceAssignment.getInternalDefaultLoadFields(), fields, sWhereClause, sOrderBy, new String[]{"ObjectId"}, new String[]{"ActivityObjectId"}, ResourceAssignment.getInternalAllFieldsSet(), null, null);
   }

   /**
    * Does not use this activity at all: the children are updated as a plain batch through the
    * session. Assignments that belong to another activity are therefore updated too. Every child
    * update and delete method in this class behaves the same way.
    */
   public void updateResourceAssignments(ResourceAssignment[] children) throws ServerException, NetworkException, BusinessObjectException {
      BusinessObject.updateObjects(session, children);
   }

   /**
    * Deletes the given assignments whatever activity they point at, passing the same
    * ObjectId-typed null as the static delete.
    */
   public void deleteResourceAssignments(ResourceAssignment[] children) throws ServerException, NetworkException, BusinessObjectException {
      BusinessObject.deleteObjects(session, children, (ObjectId)null);
   }

   /**
    * Expenses add a second pair to the link arrays: this activity's ProjectObjectId is listed with
    * null as the child field, while ObjectId still maps to ActivityObjectId. loadActivityExpenses
    * and loadActivityRisks pass the same two pairs, so keep all three in step when changing one.
    */
   public ObjectId createActivityExpense(ActivityExpense child) throws ServerException, NetworkException, BusinessObjectException {
      return super.createWithAddOns(child, ActivityExpense.getRequiredCreateFields(), new String[]{"ObjectId", "ProjectObjectId"}, new String[]{"ActivityObjectId", null});
   }

   /**
    * Batch form of createActivityExpense, using the same two-pair link arrays for every child.
    */
   public ObjectId[] createActivityExpenses(ActivityExpense[] children) throws ServerException, NetworkException, BusinessObjectException {
      return super.createObjectsWithAddOns(children, ActivityExpense.getRequiredCreateFields(), new String[]{"ObjectId", "ProjectObjectId"}, new String[]{"ActivityObjectId", null});
   }

   /**
    * Queries expenses through ACTIVITYEXPENSE_DEF with the same two pairs used when creating them.
    */
   public BOIterator<ActivityExpense> loadActivityExpenses(String[] fields, String sWhereClause, String sOrderBy) throws ServerException, NetworkException, BusinessObjectException {
      return queryWithAddOns(ActivityExpenseDef.ACTIVITYEXPENSE_DEF, ActivityExpense.getInternalDefaultLoadFields(), fields, sWhereClause, sOrderBy, new String[]{"ObjectId", "ProjectObjectId"}, new String[]{"ActivityObjectId", null}, ActivityExpense.getInternalAllFieldsSet(), null, null);
   }

   /**
    * Risks can only be loaded here; this class has no create, update or delete for them. The query
    * uses the same two pairs as expenses, against the risk definition.
    */
   public BOIterator<ActivityRisk> loadActivityRisks(String[] fields, String sWhereClause, String sOrderBy) throws ServerException, NetworkException, BusinessObjectException {
      return queryWithAddOns(ActivityRiskDef.ACTIVITYRISK_DEF, ActivityRisk.getInternalDefaultLoadFields(), fields, sWhereClause, sOrderBy, new String[]{"ObjectId", "ProjectObjectId"}, new String[]{"ActivityObjectId", null}, ActivityRisk.getInternalAllFieldsSet(), null, null);
   }

   /**
    * Batch update of expenses. It goes through the session only, without any check that they
    * belong to this activity.
    */
   public void updateActivityExpenses(ActivityExpense[] children) throws ServerException, NetworkException, BusinessObjectException {
      BusinessObject.updateObjects(session, children);
   }

   public void deleteActivityExpenses(ActivityExpense[] children) throws ServerException, NetworkException, BusinessObjectException {
      BusinessObject.deleteObjects(session, children, (ObjectId)null);
   }

   /**
    * Creates a note linked through the child's ActivityObjectId. It has the same single-pair shape
    * as assignments, steps, documents and issues.
    */
   public ObjectId createActivityNote(ActivityNote child) throws ServerException, NetworkException, BusinessObjectException {
      return super.createWithAddOns(child, ActivityNote.getRequiredCreateFields(), new String[]{"ObjectId"}, new String[]{"ActivityObjectId"});
   }

   /**
    * Batch form of createActivityNote, using one pairing for the whole array.
    */
   public ObjectId[] createActivityNotes(ActivityNote[] children) throws ServerException, NetworkException, BusinessObjectException {
      return super.createObjectsWithAddOns(children, ActivityNote.getRequiredCreateFields(), new String[]{"ObjectId"}, new String[]{"ActivityObjectId"});
   }

   /**
    * Queries notes whose ActivityObjectId matches this activity's ObjectId, with the caller's
    * clauses passed through.
    */
   public BOIterator<ActivityNote> loadActivityNotes(String[] fields, String sWhereClause, String sOrderBy) throws ServerException, NetworkException, BusinessObjectException {
      return queryWithAddOns(ActivityNoteDef.ACTIVITYNOTE_DEF, ActivityNote.getInternalDefaultLoadFields(), fields, sWhereClause, sOrderBy, new String[]{"ObjectId"}, new String[]{"ActivityObjectId"}, ActivityNote.getInternalAllFieldsSet(), null, null);
   }

   public void updateActivityNotes(ActivityNote[] children) throws ServerException, NetworkException, BusinessObjectException {
      BusinessObject.updateObjects(session, children);
   }

   public void deleteActivityNotes(ActivityNote[] children) throws ServerException, NetworkException, BusinessObjectException {
      BusinessObject.deleteObjects(session, children, (ObjectId)null);
   }

   /**
    * Creates a step linked to this activity through the child's ActivityObjectId, using
    * ActivityStep's required-create names.
    */
   public ObjectId createActivityStep(ActivityStep child) throws ServerException, NetworkException, BusinessObjectException {
      return super.createWithAddOns(child, ActivityStep.getRequiredCreateFields(), new String[]{"ObjectId"}, new String[]{"ActivityObjectId"});
   }

   public ObjectId[] createActivitySteps(ActivityStep[] children) throws ServerException, NetworkException, BusinessObjectException {
      return super.createObjectsWithAddOns(children, ActivityStep.getRequiredCreateFields(), new String[]{"ObjectId"}, new String[]{"ActivityObjectId"});
   }

   /**
    * Queries steps of this activity. The order of the results is whatever sOrderBy asks for;
    * nothing here sorts them.
    */
   public BOIterator<ActivityStep> loadActivitySteps(String[] fields, String sWhereClause, String sOrderBy) throws ServerException, NetworkException, BusinessObjectException {
      return queryWithAddOns(ActivityStepDef.ACTIVITYSTEP_DEF, ActivityStep.getInternalDefaultLoadFields(), fields, sWhereClause, sOrderBy, new String[]{"ObjectId"}, new String[]{"ActivityObjectId"}, ActivityStep.getInternalAllFieldsSet(), null, null);
   }

   public void updateActivitySteps(ActivityStep[] children) throws ServerException, NetworkException, BusinessObjectException {
      BusinessObject.updateObjects(session, children);
   }

   public void deleteActivitySteps(ActivityStep[] children) throws ServerException, NetworkException, BusinessObjectException {
      BusinessObject.deleteObjects(session, children, (ObjectId)null);
   }

   /**
    * Period actuals are read-only from this class: there is a loader but no create, update or
    * delete. The query uses the same ObjectId to ActivityObjectId pairing as notes and steps.
    */
   public BOIterator<ActivityPeriodActual> loadActivityPeriodActuals(String[] fields, String sWhereClause, String sOrderBy) throws ServerException, NetworkException, BusinessObjectException {
      return queryWithAddOns(ActivityPeriodActualDef.ACTIVITYPERIODACTUAL_DEF, ActivityPeriodActual.getInternalDefaultLoadFields(), fields, sWhereClause, sOrderBy, new String[]{"ObjectId"}, new String[]{"ActivityObjectId"}, ActivityPeriodActual.getInternalAllFieldsSet(), null, null);
   }

   /**
    * The child type is ProjectDocument, but the matching loader queries ACTIVITYDOCUMENT_DEF. The
    * create path relies only on ProjectDocument's own required-create names.
    */
   public ObjectId createProjectDocument(ProjectDocument child) throws ServerException, NetworkException, BusinessObjectException {
      return super.createWithAddOns(child, ProjectDocument.getRequiredCreateFields(), new String[]{"ObjectId"}, new String[]{"ActivityObjectId"});
   }

   public ObjectId[] createProjectDocuments(ProjectDocument[] children) throws ServerException, NetworkException, BusinessObjectException {
      return super.createObjectsWithAddOns(children, ProjectDocument.getRequiredCreateFields(), new String[]{"ObjectId"}, new String[]{"ActivityObjectId"});
   }

   /**
    * Loads documents from the activity-document definition and builds them with ProjectDocument's
    * default load names and known-name set.
    */
   public BOIterator<ProjectDocument> loadProjectDocuments(String[] fields, String sWhereClause, String sOrderBy) throws ServerException, NetworkException, BusinessObjectException {
      return queryWithAddOns(ActivityDocumentDef.ACTIVITYDOCUMENT_DEF, ProjectDocument.getInternalDefaultLoadFields(), fields, sWhereClause, sOrderBy, new String[]{"ObjectId"}, new String[]{"ActivityObjectId"}, ProjectDocument.getInternalAllFieldsSet(), null, null);
   }

   public void updateProjectDocuments(ProjectDocument[] children) throws ServerException, NetworkException, BusinessObjectException {
      BusinessObject.updateObjects(session, children);
   }

   public void deleteProjectDocuments(ProjectDocument[] children) throws ServerException, NetworkException, BusinessObjectException {
      BusinessObject.deleteObjects(session, children, (ObjectId)null);
   }

   /**
    * A predecessor relationship is one in which this activity is the successor. That is why this
    * activity's ObjectId fills the child's SuccessorActivityObjectId. Swapping this pairing with
    * the one in the successor methods would attach the link in the opposite direction.
    */
   public ObjectId createPredecessorRelationship(Relationship child) throws ServerException, NetworkException, BusinessObjectException {
      return super.createWithAddOns(child, Relationship.getRequiredCreateFields(), new String[]{"ObjectId"}, new String[]{"SuccessorActivityObjectId"});
   }

   /**
    * Batch form of createPredecessorRelationship. Each child gets this activity as its successor
    * end.
    */
   public ObjectId[] createPredecessorRelationships(Relationship[] children) throws ServerException, NetworkException, BusinessObjectException {
      return super.createObjectsWithAddOns(children, Relationship.getRequiredCreateFields(), new String[]{"ObjectId"}, new String[]{"SuccessorActivityObjectId"});
   }

   /**
    * Finds relationships in DEPENDENCY_DEF whose SuccessorActivityObjectId is this activity. These
    * are the links from its predecessors.
    */
   public BOIterator<Relationship> loadPredecessorRelationships(String[] fields, String sWhereClause, String sOrderBy) throws ServerException, NetworkException, BusinessObjectException {
      return queryWithAddOns(DependencyDef.DEPENDENCY_DEF, Relationship.getInternalDefaultLoadFields(), fields, sWhereClause, sOrderBy, new String[]{"ObjectId"}, new String[]{"SuccessorActivityObjectId"}, Relationship.getInternalAllFieldsSet(), null, null);
   }

   public void updatePredecessorRelationships(Relationship[] children) throws ServerException, NetworkException, BusinessObjectException {
      BusinessObject.updateObjects(session, children);
   }

   public void deletePredecessorRelationships(Relationship[] children) throws ServerException, NetworkException, BusinessObjectException {
      BusinessObject.deleteObjects(session, children, (ObjectId)null);
   }

   /**
    * Mirror of the predecessor methods: this activity's ObjectId fills the child's
    * PredecessorActivityObjectId, making this activity the predecessor end.
    */
   public ObjectId createSuccessorRelationship(Relationship child) throws ServerException, NetworkException, BusinessObjectException {
      return super.createWithAddOns(child, Relationship.getRequiredCreateFields(), new String[]{"ObjectId"}, new String[]{"PredecessorActivityObjectId"});
   }

   public ObjectId[] createSuccessorRelationships(Relationship[] children) throws ServerException, NetworkException, BusinessObjectException {
      return super.createObjectsWithAddOns(children, Relationship.getRequiredCreateFields(), new String[]{"ObjectId"}, new String[]{"PredecessorActivityObjectId"});
   }

   /**
    * Finds relationships whose PredecessorActivityObjectId is this activity, which are the links
    * to its successors. It uses the same Relationship field lists as the predecessor loader.
    */
   public BOIterator<Relationship> loadSuccessorRelationships(String[] fields, String sWhereClause, String sOrderBy) throws ServerException, NetworkException, BusinessObjectException {
      return queryWithAddOns(DependencyDef.DEPENDENCY_DEF, Relationship.getInternalDefaultLoadFields(), fields, sWhereClause, sOrderBy, new String[]{"ObjectId"}, new String[]{"PredecessorActivityObjectId"}, Relationship.getInternalAllFieldsSet(), null, null);
   }

   public void updateSuccessorRelationships(Relationship[] children) throws ServerException, NetworkException, BusinessObjectException {
      BusinessObject.updateObjects(session, children);
   }

   public void deleteSuccessorRelationships(Relationship[] children) throws ServerException, NetworkException, BusinessObjectException {
      BusinessObject.deleteObjects(session, children, (ObjectId)null);
   }

   /**
    * The pairing runs in the opposite direction from the child methods: this activity's
    * ProjectObjectId is matched against the project's ObjectId. Only the first item is taken. Null
    * comes back when the iterator is null or has no next item, for instance when no project row
    * matches.
    */
   public Project loadProject(String[] fields) throws ServerException, NetworkException, BusinessObjectException {
      BOIterator<Project> boi = queryWithAddOns(ProjectDef.PROJECT_DEF, Project.getInternalDefaultLoadFields(), fields, (String)null, (String)null, new String[]{"ProjectObjectId"}, new String[]{"ObjectId"}, Project.getInternalAllFieldsSet(), null, null);
      return boi != null && boi.hasNext() ? boi.next() : null;
   }

   /**
    * Finds the calendar whose ObjectId equals this activity's CalendarObjectId. Like loadProject,
    * it returns the first match or null.
    */
   public Calendar loadCalendar(String[] fields) throws ServerException, NetworkException, BusinessObjectException {
      BOIterator<Calendar> boi = queryWithAddOns(BOCalendarDef.BOCALENDAR_DEF, Calendar.getInternalDefaultLoadFields(), fields, (String)null, (String)null, new String[]{"CalendarObjectId"}, new String[]{"ObjectId"}, Calendar.getInternalAllFieldsSet(), null, null);
      return boi != null && boi.hasNext() ? boi.next() : null;
   }

   /**
    * The owner is found by its ActivityObjectId pointing at this activity, not by a field on the
    * activity. Only the first match is returned and any later rows are not read.
    */
   public ActivityOwner loadActivityOwner(String[] fields) throws ServerException, NetworkException, BusinessObjectException {
      BOIterator<ActivityOwner> boi = queryWithAddOns(ActivityOwnerDef.ACTIVITYOWNER_DEF, ActivityOwner.getInternalDefaultLoadFields(), fields, (String)null, (String)null, new String[]{"ObjectId"}, new String[]{"ActivityObjectId"}, ActivityOwner.getInternalAllFieldsSet(), null, null);
      return boi != null && boi.hasNext() ? boi.next() : null;
   }

   /**
    * Creates an issue linked through the child's ActivityObjectId, using ProjectIssue's own
    * required-create names.
    */
   public ObjectId createProjectIssue(ProjectIssue child) throws ServerException, NetworkException, BusinessObjectException {
      return super.createWithAddOns(child, ProjectIssue.getRequiredCreateFields(), new String[]{"ObjectId"}, new String[]{"ActivityObjectId"});
   }

   public ObjectId[] createProjectIssues(ProjectIssue[] children) throws ServerException, NetworkException, BusinessObjectException {
      return super.createObjectsWithAddOns(children, ProjectIssue.getRequiredCreateFields(), new String[]{"ObjectId"}, new String[]{"ActivityObjectId"});
   }

   /**
    * Queries issues that point at this activity, passing the caller's where and order-by text
    * through unchanged.
    */
   public BOIterator<ProjectIssue> loadProjectIssues(String[] fields, String sWhereClause, String sOrderBy) throws ServerException, NetworkException, BusinessObjectException {
      return queryWithAddOns(ProjectIssueDef.PROJECTISSUE_DEF, ProjectIssue.getInternalDefaultLoadFields(), fields, sWhereClause, sOrderBy, new String[]{"ObjectId"}, new String[]{"ActivityObjectId"}, ProjectIssue.getInternalAllFieldsSet(), null, null);
   }

   /**
    * Matches the WBS ObjectId against this activity's WBSObjectId. The iterator is a raw
    * BOIterator here, so the cast to WBS is what gives the result its type. Otherwise it behaves
    * like loadProject.
    */
   public WBS loadWBS(String[] fields) throws ServerException, NetworkException, BusinessObjectException {
      BOIterator iterator = queryWithAddOns(WBSDef.WBS_DEF, WBS.getInternalDefaultLoadFields(), fields, (String)null, (String)null, new String[]{"WBSObjectId"}, new String[]{"ObjectId"}, WBS.getInternalAllFieldsSet(), null, null);
      return iterator != null && iterator.hasNext() ? (WBS)iterator.next() : null;
   }

   /**
    * Code assignments can only be loaded here. They link to this activity by ActivityObjectId, the
    * same pairing as notes.
    */
   public BOIterator<ActivityCodeAssignment> loadActivityCodeAssignments(String[] fields, String sWhereClause, String sOrderBy) throws ServerException, NetworkException, BusinessObjectException {
      return queryWithAddOns(ActivityActivityCodeDef.ACTIVITYACTIVITYCODE_DEF, ActivityCodeAssignment.getInternalDefaultLoadFields(), fields, sWhereClause, sOrderBy, new String[]{"ObjectId"}, new String[]{"ActivityObjectId"}, ActivityCodeAssignment.getInternalAllFieldsSet(), null, null);
   }

   /**
    * The query is always narrowed to the TASK subject area, and value rows are linked to this
    * activity through ForeignObjectId. A null or zero-length caller clause is treated the same as
    * no clause.
    */
   public BOIterator<UDFValue> loadUDFValues(String[] fields, String whereClause, String orderBy) throws ServerException, NetworkException, BusinessObjectException {
      StringBuilder builder;
      if (whereClause != null && whereClause.length() > 0) {
         // Wraps the caller's clause in parentheses so that an "or" inside it cannot bypass the
         // TASK filter. For example, Text='a' or Text='b' becomes (Text='a' or Text='b') and
         // (UDFTypeSubjectArea='TASK').
         builder = new StringBuilder("(");
         builder.append(whereClause);
         builder.append(") and (");
         builder.append("UDFTypeSubjectArea='TASK')");
         return queryWithAddOns(UserDefinedFieldValueDef.USERDEFINEDFIELDVALUE_DEF, UDFValue.getInternalDefaultLoadFields(), fields, builder.toString(), orderBy, new String[]{"ObjectId"}, new String[]{"ForeignObjectId"}, UDFValue.getInternalAllFieldsSet(), null, null);
      } else {
         // With no caller clause, the TASK filter alone forms the where text, so values for this
         // activity of any type in that area are returned.
         builder = new StringBuilder("UDFTypeSubjectArea='TASK'");
         return queryWithAddOns(UserDefinedFieldValueDef.USERDEFINEDFIELDVALUE_DEF, UDFValue.getInternalDefaultLoadFields(), fields, builder.toString(), orderBy, new String[]{"ObjectId"}, new String[]{"ForeignObjectId"}, UDFValue.getInternalAllFieldsSet(), null, null);
      }
   }

   /**
    * Deprecated override that only delegates to ActivityCopyable. codeTypeObjectId picks the code
    * type whose value is set to codeValueObjectId.
    */
   @Override
   @Deprecated
   public void setCodeValueObjectId(ObjectId codeTypeObjectId, ObjectId codeValueObjectId) throws BusinessObjectException {
      super.setCodeValueObjectId(codeTypeObjectId, codeValueObjectId);
   }

   /**
    * Deprecated override that only delegates to ActivityCopyable, returning the value ObjectId
    * stored for the given code type.
    */
   @Override
   @Deprecated
   public ObjectId getCodeValueObjectId(ObjectId codeTypeObjectId) throws BusinessObjectException {
      return super.getCodeValueObjectId(codeTypeObjectId);
   }

   /**
    * Deprecated override that only delegates to ActivityCopyable, returning the code value as a
    * string for the given code type.
    */
   @Override
   @Deprecated
   public String getCodeValue(ObjectId codeTypeObjectId) throws BusinessObjectException {
      return super.getCodeValue(codeTypeObjectId);
   }

   /**
    * Deprecated override that only delegates to ActivityCopyable. Its name matches
    * ActivityCodeTypesAssigned, one of the two names getInternalAllFieldsSet adds.
    */
   @Override
   @Deprecated
   public ObjectId[] getActivityCodeTypesAssigned() throws BusinessObjectException {
      return super.getActivityCodeTypesAssigned();
   }

   /**
    * Deprecated override that only delegates to ActivityCopyable. Its name matches
    * UDFTypesAssigned, the other name getInternalAllFieldsSet adds.
    */
   @Override
   @Deprecated
   public ObjectId[] getUDFTypesAssigned() throws BusinessObjectException {
      return super.getUDFTypesAssigned();
   }

   /**
    * Passes all four arguments to ActivityCopyable unchanged and returns the ObjectId the
    * superclass produces.
    */
   @Override
   public ObjectId createCopy(ObjectId targetProjectObjectId, ObjectId targetWBSObjectId, String newId, CopyActivityOptions options) throws BusinessObjectException, ServerException, NetworkException {
      return super.createCopy(targetProjectObjectId, targetWBSObjectId, newId, options);
   }

   /**
    * Reads slot 0, which setObjectId writes.
    */
   @Override
   public ObjectId getObjectId() throws BusinessObjectException {
      return this.getObjectId4(0);
   }

   /**
    * Null is rejected before the slot is touched, so a failed call leaves slot 0 as it was.
    */
   @Override
   public void setObjectId(ObjectId o) throws BusinessObjectException {
      if (o == null) {
         throw new InvalidValueException("Field \"ObjectId\" in Activity may not be set to null.");
      } else {
         this.setObjectIdField(0, o);
      }
   }

   /**
    * Reads slot 1, the same slot setWBSObjectId writes.
    */
   public ObjectId getWBSObjectId() throws BusinessObjectException {
      return this.getObjectId4(1);
   }

   /**
    * Has no null check, so null is handed to setObjectIdField as is. setProjectObjectId, by
    * contrast, refuses null.
    */
   public void setWBSObjectId(ObjectId o) throws BusinessObjectException {
      this.setObjectIdField(1, o);
   }

   /**
    * WBSName, WBSCode, ProjectId and ProjectName have getters but no setters here. They appear in
    * allFields but not in writableFields.
    */
   public String getWBSName() throws BusinessObjectException {
      return this.getFieldStringValue(2);
   }

   public String getWBSCode() throws BusinessObjectException {
      return this.getFieldStringValue(3);
   }

   /**
    * Reads slot 4, which setProjectObjectId writes after its null check.
    */
   public ObjectId getProjectObjectId() throws BusinessObjectException {
      return this.getObjectId4(4);
   }

   /**
    * Null is refused, so there is no way to clear the project link through this setter.
    */
   public void setProjectObjectId(ObjectId o) throws BusinessObjectException {
      if (o == null) {
         throw new InvalidValueException("Field \"ProjectObjectId\" in Activity may not be set to null.");
      } else {
         this.setObjectIdField(4, o);
      }
   }

   /**
    * Read-only; reads slot 5 with no matching setter in this class.
    */
   public String getProjectId() throws BusinessObjectException {
      return this.getFieldStringValue(5);
   }

   public String getProjectName() throws BusinessObjectException {
      return this.getFieldStringValue(6);
   }

   /**
    * Reads slot 15. The calendar name is read separately from slot 17.
    */
   public ObjectId getCalendarObjectId() throws BusinessObjectException {
      return this.getObjectId4(15);
   }

   /**
    * Null is refused here as well, so an activity always keeps a calendar link once this setter
    * has run.
    */
   public void setCalendarObjectId(ObjectId o) throws BusinessObjectException {
      if (o == null) {
         throw new InvalidValueException("Field \"CalendarObjectId\" in Activity may not be set to null.");
      } else {
         this.setObjectIdField(15, o);
      }
   }

   /**
    * Read-only; reads the calendar name from slot 17.
    */
   public String getCalendarName() throws BusinessObjectException {
      return this.getFieldStringValue(17);
   }

   /**
    * Reads slot 18. The resource's name and id come from slots 19 and 20 and have no setters.
    */
   public ObjectId getPrimaryResourceObjectId() throws BusinessObjectException {
      return this.getObjectId4(18);
   }

   /**
    * Unlike the project and calendar links, this one accepts null.
    */
   public void setPrimaryResourceObjectId(ObjectId o) throws BusinessObjectException {
      this.setObjectIdField(18, o);
   }

   public String getPrimaryResourceName() throws BusinessObjectException {
      return this.getFieldStringValue(19);
   }

   public String getPrimaryResourceId() throws BusinessObjectException {
      return this.getFieldStringValue(20);
   }

   /**
    * Reads slot 25, which setName writes after its checks.
    */
   public String getName() throws BusinessObjectException {
      return this.getFieldStringValue(25);
   }

   /**
    * The checks run in order: null, then more than 120 characters, then blank after trimming. A
    * name of 121 characters fails the length check. "   " passes it, trims to zero length and is
    * rejected. The untrimmed string is what gets stored.
    */
   public void setName(String s) throws BusinessObjectException {
      if (s == null) {
         throw new InvalidValueException("Field \"Name\" in Activity may not be set to null.");
      } else if (s.length() > 120) {
         throw new InvalidValueException("Field \"Name\" in Activity may not contain more than 120 characters.");
      } else if (s.trim().length() == 0) {
         throw new InvalidValueException("Field \"Name\" in Activity may not be of zero length.");
      } else {
         this.setStringField(25, s);
      }
   }

   /**
    * Falls back to the type looked up by "TT_Task" when the stored code is missing, unknown, or
    * maps to ActivityType.NULL. So callers cannot tell an unset Type from one explicitly set to
    * that value.
    */
   public ActivityType getType() throws BusinessObjectException {
      String sType = this.getFieldStringValue(26);
      ActivityType type = ActivityType.getActivityType(sType);
      return type != null && !type.equals(ActivityType.NULL) ? type : ActivityType.getActivityType("TT_Task");
   }

   /**
    * Both a Java null and ActivityType.NULL are refused. Only the enum's code string, from
    * getValue, is written to slot 26.
    */
   public void setType(ActivityType enm) throws BusinessObjectException {
      if (enm != null && enm != ActivityType.NULL) {
         this.setStringField(26, enm.getValue());
      } else {
         throw new InvalidValueException("Field \"Type\" in Activity may not be set to null.");
      }
   }

   /**
    * Reads slot 28, which setId writes.
    */
   public String getId() throws BusinessObjectException {
      return this.getFieldStringValue(28);
   }

   /**
    * Two length caps apply: a fixed 20 characters and the limit returned by
    * getLengthLimit("MaxActivityIdLength"). The smaller one therefore wins. For example, if that
    * limit is 10, a 12-character id passes the first check and fails the second. The blank test
    * comes last, so "   " reaches it only when it fits both caps.
    */
   public void setId(String s) throws BusinessObjectException {
      if (s == null) {
         throw new InvalidValueException("Field \"Id\" in Activity may not be set to null.");
      } else if (s.length() > 20) {
         throw new InvalidValueException("Field \"Id\" in Activity may not contain more than 20 characters.");
      } else if (s.length() > this.getLengthLimit("MaxActivityIdLength")) {
         throw new InvalidValueException("Field \"Id\" in Activity may not be set to a length that exceeds the limit defined in GlobalPreferences.");
      } else if (s.trim().length() == 0) {
         throw new InvalidValueException("Field \"Id\" in Activity may not be of zero length.");
      } else {
         this.setStringField(28, s);
      }
   }

   /**
    * Reads slot 29 through getDouble2, returning a primitive double.
    */
   public double getEstimatedWeight() throws BusinessObjectException {
      return this.getDouble2(29);
   }

   /**
    * Has no range check, so any double, including a negative one, is stored in slot 29.
    */
   public void setEstimatedWeight(double d) throws BusinessObjectException {
      this.setDoubleField(29, d);
   }

   /**
    * Reads slot 30 as a primitive boolean through getBoolean2.
    */
   public boolean getAutoComputeActuals() throws BusinessObjectException {
      return this.getBoolean2(30);
   }

   public void setAutoComputeActuals(boolean b) throws BusinessObjectException {
      this.setBooleanField(30, b);
   }

   /**
    * Falls back to the priority looked up by "PT_Normal" when the stored code is missing, unknown,
    * or maps to NULL.
    */
   public LevelingPriority getLevelingPriority() throws BusinessObjectException {
      String sType = this.getFieldStringValue(32);
      LevelingPriority type = LevelingPriority.getLevelingPriority(sType);
      return type != null && !type.equals(LevelingPriority.NULL) ? type : LevelingPriority.getLevelingPriority("PT_Normal");
   }

   /**
    * Refuses both null and LevelingPriority.NULL and writes only the enum's code string to slot
    * 32.
    */
   public void setLevelingPriority(LevelingPriority enm) throws BusinessObjectException {
      if (enm != null && enm != LevelingPriority.NULL) {
         this.setStringField(32, enm.getValue());
      } else {
         throw new InvalidValueException("Field \"LevelingPriority\" in Activity may not be set to null.");
      }
   }

   /**
    * Read-only. It falls back to the status looked up by "RV_OK" under the same conditions as
    * getType.
    */
   public ReviewStatus getReviewStatus() throws BusinessObjectException {
      String sType = this.getFieldStringValue(34);
      ReviewStatus type = ReviewStatus.getReviewStatus(sType);
      return type != null && !type.equals(ReviewStatus.NULL) ? type : ReviewStatus.getReviewStatus("RV_OK");
   }

   /**
    * Read-only end date from slot 35.
    */
   public EndDate getReviewFinishDate() throws BusinessObjectException {
      return this.getEndDate2(35);
   }

   /**
    * Reads slot 36, which setIsNewFeedback writes with a primitive boolean.
    */
   public boolean getIsNewFeedback() throws BusinessObjectException {
      return this.getBoolean2(36);
   }

   public void setIsNewFeedback(boolean b) throws BusinessObjectException {
      this.setBooleanField(36, b);
   }

   /**
    * Read-only begin date from slot 46.
    */
   public BeginDate getDataDate() throws BusinessObjectException {
      return this.getBeginDate(46);
   }

   /**
    * Read-only flag from slot 47.
    */
   public boolean getHasFutureBucketData() throws BusinessObjectException {
      return this.getBoolean2(47);
   }

   /**
    * Reads slot 48 as a BeginDate. Start-type dates use BeginDate and finish-type dates use
    * EndDate throughout this class.
    */
   public BeginDate getPlannedStartDate() throws BusinessObjectException {
      return this.getBeginDate(48);
   }

   /**
    * Null is refused, so the planned start can be changed but not cleared through this setter.
    */
   public void setPlannedStartDate(BeginDate d) throws BusinessObjectException {
      if (d == null) {
         throw new InvalidValueException("Field \"PlannedStartDate\" in Activity may not be set to null.");
      } else {
         this.setDateField(48, d);
      }
   }

   public EndDate getPlannedFinishDate() throws BusinessObjectException {
      return this.getEndDate2(49);
   }

   /**
    * Null is refused, so the planned finish can be changed but not cleared through this setter.
    */
   public void setPlannedFinishDate(EndDate d) throws BusinessObjectException {
      if (d == null) {
         throw new InvalidValueException("Field \"PlannedFinishDate\" in Activity may not be set to null.");
      } else {
         this.setDateField(49, d);
      }
   }

   /**
    * Reads the planned duration from slot 50.
    */
   public Duration getPlannedDuration() throws BusinessObjectException {
      return this.getDuration(50);
   }

   /**
    * Null and negative values are refused. The null test comes first, so doubleValue() is never
    * called on null. Zero is accepted, while -0.5 fails the second test.
    */
   public void setPlannedDuration(Duration duration) throws BusinessObjectException {
      if (duration == null) {
         throw new InvalidValueException("Field \"PlannedDuration\" in Activity may not be set to null.");
      } else if (duration.doubleValue() < 0.0D) {
         throw new InvalidValueException("Value for field \"PlannedDuration\" in Activity may not be set to less than 0.");
      } else {
         this.setDurationField(50, duration);
      }
   }

   /**
    * Unit setters in this class do no checks, so null and negative units reach the field table
    * unchanged.
    */
   public Unit getPlannedLaborUnits() throws BusinessObjectException {
      return this.getUnit(51);
   }

   public void setPlannedLaborUnits(Unit u) throws BusinessObjectException {
      this.setUnitField(51, u);
   }

   public Unit getPlannedNonLaborUnits() throws BusinessObjectException {
      return this.getUnit(52);
   }

   public void setPlannedNonLaborUnits(Unit u) throws BusinessObjectException {
      this.setUnitField(52, u);
   }

   /**
    * Read-only. This class has no setter for total units.
    */
   public Unit getPlannedTotalUnits() throws BusinessObjectException {
      return this.getUnit(53);
   }

   /**
    * Reads the planned labor cost from slot 55.
    */
   public Cost getPlannedLaborCost() throws BusinessObjectException {
      return this.getCost2(55);
   }

   /**
    * Null is refused for planned labor and non-labor cost. The remaining-cost setters further down
    * accept null.
    */
   public void setPlannedLaborCost(Cost c) throws BusinessObjectException {
      if (c == null) {
         throw new InvalidValueException("Field \"PlannedLaborCost\" in Activity may not be set to null.");
      } else {
         this.setCostField(55, c);
      }
   }

   public Cost getPlannedNonLaborCost() throws BusinessObjectException {
      return this.getCost2(56);
   }

   public void setPlannedNonLaborCost(Cost c) throws BusinessObjectException {
      if (c == null) {
         throw new InvalidValueException("Field \"PlannedNonLaborCost\" in Activity may not be set to null.");
      } else {
         this.setCostField(56, c);
      }
   }

   /**
    * Material and total planned costs are read-only here; neither name is in writableFields.
    */
   public Cost getPlannedMaterialCost() throws BusinessObjectException {
      return this.getCost2(57);
   }

   public Cost getPlannedTotalCost() throws BusinessObjectException {
      return this.getCost2(58);
   }

   /**
    * Reads slot 59; the setter below writes the same slot.
    */
   public BeginDate getActualStartDate() throws BusinessObjectException {
      return this.getBeginDate(59);
   }

   /**
    * Accepts null, unlike setPlannedStartDate, so the actual start can be cleared.
    */
   public void setActualStartDate(BeginDate d) throws BusinessObjectException {
      this.setDateField(59, d);
   }

   public EndDate getActualFinishDate() throws BusinessObjectException {
      return this.getEndDate2(60);
   }

   public void setActualFinishDate(EndDate d) throws BusinessObjectException {
      this.setDateField(60, d);
   }

   /**
    * Reads the actual duration from slot 62.
    */
   public Duration getActualDuration() throws BusinessObjectException {
      return this.getDuration(62);
   }

   /**
    * Null is allowed and passed through, and only a negative value is refused. Because the null
    * test is checked first, doubleValue() is never reached for null.
    */
   public void setActualDuration(Duration duration) throws BusinessObjectException {
      if (duration != null && duration.doubleValue() < 0.0D) {
         throw new InvalidValueException("Value for field \"ActualDuration\" in Activity may not be set to less than 0.");
      } else {
         this.setDurationField(62, duration);
      }
   }

   /**
    * Reads actual labor units from slot 63. Units in this section are unchecked on write.
    */
   public Unit getActualLaborUnits() throws BusinessObjectException {
      return this.getUnit(63);
   }

   public void setActualLaborUnits(Unit u) throws BusinessObjectException {
      this.setUnitField(63, u);
   }

   public Unit getActualNonLaborUnits() throws BusinessObjectException {
      return this.getUnit(64);
   }

   public void setActualNonLaborUnits(Unit u) throws BusinessObjectException {
      this.setUnitField(64, u);
   }

   /**
    * Read-only total of actual units from slot 65.
    */
   public Unit getActualTotalUnits() throws BusinessObjectException {
      return this.getUnit(65);
   }

   /**
    * Reads actual labor cost from slot 66.
    */
   public Cost getActualLaborCost() throws BusinessObjectException {
      return this.getCost2(66);
   }

   /**
    * Null is refused before slot 66 is written.
    */
   public void setActualLaborCost(Cost c) throws BusinessObjectException {
      if (c == null) {
         throw new InvalidValueException("Field \"ActualLaborCost\" in Activity may not be set to null.");
      } else {
         this.setCostField(66, c);
      }
   }

   public Cost getActualNonLaborCost() throws BusinessObjectException {
      return this.getCost2(67);
   }

   public void setActualNonLaborCost(Cost c) throws BusinessObjectException {
      if (c == null) {
         throw new InvalidValueException("Field \"ActualNonLaborCost\" in Activity may not be set to null.");
      } else {
         this.setCostField(67, c);
      }
   }

   /**
    * Actual material and total costs have getters only.
    */
   public Cost getActualMaterialCost() throws BusinessObjectException {
      return this.getCost2(68);
   }

   public Cost getActualTotalCost() throws BusinessObjectException {
      return this.getCost2(69);
   }

   /**
    * Reads this-period labor cost from slot 70.
    */
   public Cost getActualThisPeriodLaborCost() throws BusinessObjectException {
      return this.getCost2(70);
   }

   /**
    * Null is refused; there is no sign check on the cost.
    */
   public void setActualThisPeriodLaborCost(Cost c) throws BusinessObjectException {
      if (c == null) {
         throw new InvalidValueException("Field \"ActualThisPeriodLaborCost\" in Activity may not be set to null.");
      } else {
         this.setCostField(70, c);
      }
   }

   public Cost getActualThisPeriodNonLaborCost() throws BusinessObjectException {
      return this.getCost2(71);
   }

   public void setActualThisPeriodNonLaborCost(Cost c) throws BusinessObjectException {
      if (c == null) {
         throw new InvalidValueException("Field \"ActualThisPeriodNonLaborCost\" in Activity may not be set to null.");
      } else {
         this.setCostField(71, c);
      }
   }

   /**
    * Read-only this-period material cost from slot 72.
    */
   public Cost getActualThisPeriodMaterialCost() throws BusinessObjectException {
      return this.getCost2(72);
   }

   /**
    * The four remaining early and late dates all accept null in their setters and write slots 73
    * to 76.
    */
   public BeginDate getRemainingEarlyStartDate() throws BusinessObjectException {
      return this.getBeginDate(73);
   }

   public void setRemainingEarlyStartDate(BeginDate d) throws BusinessObjectException {
      this.setDateField(73, d);
   }

   public EndDate getRemainingEarlyFinishDate() throws BusinessObjectException {
      return this.getEndDate2(74);
   }

   public void setRemainingEarlyFinishDate(EndDate d) throws BusinessObjectException {
      this.setDateField(74, d);
   }

   public BeginDate getRemainingLateStartDate() throws BusinessObjectException {
      return this.getBeginDate(75);
   }

   public void setRemainingLateStartDate(BeginDate d) throws BusinessObjectException {
      this.setDateField(75, d);
   }

   public EndDate getRemainingLateFinishDate() throws BusinessObjectException {
      return this.getEndDate2(76);
   }

   public void setRemainingLateFinishDate(EndDate d) throws BusinessObjectException {
      this.setDateField(76, d);
   }

   /**
    * Reads the remaining duration from slot 77.
    */
   public Duration getRemainingDuration() throws BusinessObjectException {
      return this.getDuration(77);
   }

   /**
    * Same rule as setActualDuration: null passes, and only a negative value is refused.
    */
   public void setRemainingDuration(Duration duration) throws BusinessObjectException {
      if (duration != null && duration.doubleValue() < 0.0D) {
         throw new InvalidValueException("Value for field \"RemainingDuration\" in Activity may not be set to less than 0.");
      } else {
         this.setDurationField(77, duration);
      }
   }

   /**
    * Reads remaining labor units from slot 79.
    */
   public Unit getRemainingLaborUnits() throws BusinessObjectException {
      return this.getUnit(79);
   }

   public void setRemainingLaborUnits(Unit u) throws BusinessObjectException {
      this.setUnitField(79, u);
   }

   public Unit getRemainingNonLaborUnits() throws BusinessObjectException {
      return this.getUnit(81);
   }

   public void setRemainingNonLaborUnits(Unit u) throws BusinessObjectException {
      this.setUnitField(81, u);
   }

   /**
    * Read-only remaining total units from slot 83.
    */
   public Unit getRemainingTotalUnits() throws BusinessObjectException {
      return this.getUnit(83);
   }

   /**
    * Reads remaining labor cost from slot 84.
    */
   public Cost getRemainingLaborCost() throws BusinessObjectException {
      return this.getCost2(84);
   }

   /**
    * No null check here, in contrast with the planned and actual cost setters.
    */
   public void setRemainingLaborCost(Cost c) throws BusinessObjectException {
      this.setCostField(84, c);
   }

   public Cost getRemainingNonLaborCost() throws BusinessObjectException {
      return this.getCost2(86);
   }

   /**
    * No null check; slot 86 receives whatever Cost is passed.
    */
   public void setRemainingNonLaborCost(Cost c) throws BusinessObjectException {
      this.setCostField(86, c);
   }

   /**
    * Remaining material and total costs are read-only, from slots 88 and 90.
    */
   public Cost getRemainingMaterialCost() throws BusinessObjectException {
      return this.getCost2(88);
   }

   public Cost getRemainingTotalCost() throws BusinessObjectException {
      return this.getCost2(90);
   }

   /**
    * The planned, actual and remaining expense costs are read-only, from slots 93 to 95.
    */
   public Cost getPlannedExpenseCost() throws BusinessObjectException {
      return this.getCost2(93);
   }

   public Cost getActualExpenseCost() throws BusinessObjectException {
      return this.getCost2(94);
   }

   public Cost getRemainingExpenseCost() throws BusinessObjectException {
      return this.getCost2(95);
   }

   /**
    * Read-only; only the non-labor units percent has a setter.
    */
   public Percent getLaborUnitsPercentComplete() throws BusinessObjectException {
      return this.getPercent(97);
   }

   public Percent getNonLaborUnitsPercentComplete() throws BusinessObjectException {
      return this.getPercent(98);
   }

   /**
    * Null is refused, as is a value above Percent.HUNDRED_PERCENT as judged by DoubleType.GT. No
    * lower bound is checked here.
    */
   public void setNonLaborUnitsPercentComplete(Percent p) throws BusinessObjectException {
      if (p == null) {
         throw new InvalidValueException("Field \"NonLaborUnitsPercentComplete\" in Activity may not be set to null.");
      } else if (DoubleType.GT(p.doubleValue(), Percent.HUNDRED_PERCENT)) {
         throw new InvalidValueException("Percent value " + p + " is out of range.  The maximum allowed value is " + Percent.HUNDRED_PERCENT + ", which represents 100%.");
      } else {
         this.setPercentField(98, p);
      }
   }

   /**
    * Late and early start and finish dates, slots 99 to 102, have getters only.
    */
   public BeginDate getLateStartDate() throws BusinessObjectException {
      return this.getBeginDate(99);
   }

   public EndDate getLateFinishDate() throws BusinessObjectException {
      return this.getEndDate2(100);
   }

   public BeginDate getEarlyStartDate() throws BusinessObjectException {
      return this.getBeginDate(101);
   }

   public EndDate getEarlyFinishDate() throws BusinessObjectException {
      return this.getEndDate2(102);
   }

   /**
    * Reads slot 103, which setStartDate writes.
    */
   public BeginDate getStartDate() throws BusinessObjectException {
      return this.getBeginDate(103);
   }

   /**
    * Null is refused for both StartDate and FinishDate.
    */
   public void setStartDate(BeginDate d) throws BusinessObjectException {
      if (d == null) {
         throw new InvalidValueException("Field \"StartDate\" in Activity may not be set to null.");
      } else {
         this.setDateField(103, d);
      }
   }

   public EndDate getFinishDate() throws BusinessObjectException {
      return this.getEndDate2(104);
   }

   /**
    * Null is refused before slot 104 is written.
    */
   public void setFinishDate(EndDate d) throws BusinessObjectException {
      if (d == null) {
         throw new InvalidValueException("Field \"FinishDate\" in Activity may not be set to null.");
      } else {
         this.setDateField(104, d);
      }
   }

   /**
    * Reads the expected finish date from slot 107.
    */
   public EndDate getExpectedFinishDate() throws BusinessObjectException {
      return this.getEndDate2(107);
   }

   /**
    * Accepts null, so the expected finish can be cleared.
    */
   public void setExpectedFinishDate(EndDate d) throws BusinessObjectException {
      this.setDateField(107, d);
   }

   /**
    * Suspend and resume dates are paired as a BeginDate and an EndDate in slots 108 and 109, and
    * their setters accept null.
    */
   public BeginDate getSuspendDate() throws BusinessObjectException {
      return this.getBeginDate(108);
   }

   public void setSuspendDate(BeginDate d) throws BusinessObjectException {
      this.setDateField(108, d);
   }

   public EndDate getResumeDate() throws BusinessObjectException {
      return this.getEndDate2(109);
   }

   public void setResumeDate(EndDate d) throws BusinessObjectException {
      this.setDateField(109, d);
   }

   /**
    * Reads the at-completion duration from slot 110.
    */
   public Duration getAtCompletionDuration() throws BusinessObjectException {
      return this.getDuration(110);
   }

   /**
    * Same rule as setPlannedDuration: null and negative values are refused, and zero is kept.
    */
   public void setAtCompletionDuration(Duration duration) throws BusinessObjectException {
      if (duration == null) {
         throw new InvalidValueException("Field \"AtCompletionDuration\" in Activity may not be set to null.");
      } else if (duration.doubleValue() < 0.0D) {
         throw new InvalidValueException("Value for field \"AtCompletionDuration\" in Activity may not be set to less than 0.");
      } else {
         this.setDurationField(110, duration);
      }
   }

   /**
    * Reads at-completion labor units from slot 111.
    */
   public Unit getAtCompletionLaborUnits() throws BusinessObjectException {
      return this.getUnit(111);
   }

   public void setAtCompletionLaborUnits(Unit u) throws BusinessObjectException {
      this.setUnitField(111, u);
   }

   public Unit getAtCompletionNonLaborUnits() throws BusinessObjectException {
      return this.getUnit(112);
   }

   public void setAtCompletionNonLaborUnits(Unit u) throws BusinessObjectException {
      this.setUnitField(112, u);
   }

   /**
    * Read-only total units from slot 113.
    */
   public Unit getAtCompletionTotalUnits() throws BusinessObjectException {
      return this.getUnit(113);
   }

   public Cost getAtCompletionLaborCost() throws BusinessObjectException {
      return this.getCost2(114);
   }

   /**
    * Null is refused for both at-completion labor and non-labor cost.
    */
   public void setAtCompletionLaborCost(Cost c) throws BusinessObjectException {
      if (c == null) {
         throw new InvalidValueException("Field \"AtCompletionLaborCost\" in Activity may not be set to null.");
      } else {
         this.setCostField(114, c);
      }
   }

   public Cost getAtCompletionNonLaborCost() throws BusinessObjectException {
      return this.getCost2(115);
   }

   public void setAtCompletionNonLaborCost(Cost c) throws BusinessObjectException {
      if (c == null) {
         throw new InvalidValueException("Field \"AtCompletionNonLaborCost\" in Activity may not be set to null.");
      } else {
         this.setCostField(115, c);
      }
   }

   /**
    * At-completion material, total and expense costs are read-only, from slots 116 to 118.
    */
   public Cost getAtCompletionMaterialCost() throws BusinessObjectException {
      return this.getCost2(116);
   }

   public Cost getAtCompletionTotalCost() throws BusinessObjectException {
      return this.getCost2(117);
   }

   public Cost getAtCompletionExpenseCost() throws BusinessObjectException {
      return this.getCost2(118);
   }

   /**
    * Falls back to the status looked up by "TK_NotStart" when the stored code is missing, unknown,
    * or maps to NULL.
    */
   public ActivityStatus getStatus() throws BusinessObjectException {
      String sType = this.getFieldStringValue(119);
      ActivityStatus type = ActivityStatus.getActivityStatus(sType);
      return type != null && !type.equals(ActivityStatus.NULL) ? type : ActivityStatus.getActivityStatus("TK_NotStart");
   }

   /**
    * Refuses both null and ActivityStatus.NULL and writes the code string to slot 119.
    */
   public void setStatus(ActivityStatus enm) throws BusinessObjectException {
      if (enm != null && enm != ActivityStatus.NULL) {
         this.setStringField(119, enm.getValue());
      } else {
         throw new InvalidValueException("Field \"Status\" in Activity may not be set to null.");
      }
   }

   /**
    * Falls back to the type looked up by "DT_FixedDrtn" under the same conditions as getType.
    */
   public DurationType getDurationType() throws BusinessObjectException {
      String sType = this.getFieldStringValue(121);
      DurationType type = DurationType.getDurationType(sType);
      return type != null && !type.equals(DurationType.NULL) ? type : DurationType.getDurationType("DT_FixedDrtn");
   }

   /**
    * Refuses both null and DurationType.NULL before writing slot 121.
    */
   public void setDurationType(DurationType enm) throws BusinessObjectException {
      if (enm != null && enm != DurationType.NULL) {
         this.setStringField(121, enm.getValue());
      } else {
         throw new InvalidValueException("Field \"DurationType\" in Activity may not be set to null.");
      }
   }

   /**
    * Unlike the other enum getters, this one has no fallback, so it returns whatever
    * getConstraintType gives for the stored code, null included.
    */
   public ConstraintType getPrimaryConstraintType() throws BusinessObjectException {
      String sType = this.getFieldStringValue(124);
      ConstraintType type = ConstraintType.getConstraintType(sType);
      return type;
   }

   /**
    * Null is accepted and stored as a null code, which is how the constraint is removed. No
    * NULL-constant check is made.
    */
   public void setPrimaryConstraintType(ConstraintType enm) throws BusinessObjectException {
      this.setStringField(124, enm == null ? null : enm.getValue());
   }

   /**
    * A plain Date rather than a BeginDate or EndDate, read from slot 125.
    */
   public Date getPrimaryConstraintDate() throws BusinessObjectException {
      return this.getDate2(125);
   }

   /**
    * Writes slot 125 with no null check, so the date can be cleared.
    */
   public void setPrimaryConstraintDate(Date d) throws BusinessObjectException {
      this.setDateField(125, d);
   }

   /**
    * External early start and late finish dates, slots 126 and 127, accept null in their setters.
    */
   public BeginDate getExternalEarlyStartDate() throws BusinessObjectException {
      return this.getBeginDate(126);
   }

   public void setExternalEarlyStartDate(BeginDate d) throws BusinessObjectException {
      this.setDateField(126, d);
   }

   public EndDate getExternalLateFinishDate() throws BusinessObjectException {
      return this.getEndDate2(127);
   }

   public void setExternalLateFinishDate(EndDate d) throws BusinessObjectException {
      this.setDateField(127, d);
   }

   /**
    * Falls back to the type looked up by "CP_Drtn" when the stored code is missing, unknown, or
    * maps to NULL.
    */
   public PercentCompleteType getPercentCompleteType() throws BusinessObjectException {
      String sType = this.getFieldStringValue(128);
      PercentCompleteType type = PercentCompleteType.getPercentCompleteType(sType);
      return type != null && !type.equals(PercentCompleteType.NULL) ? type : PercentCompleteType.getPercentCompleteType("CP_Drtn");
   }

   /**
    * Refuses both null and PercentCompleteType.NULL before writing slot 128.
    */
   public void setPercentCompleteType(PercentCompleteType enm) throws BusinessObjectException {
      if (enm != null && enm != PercentCompleteType.NULL) {
         this.setStringField(128, enm.getValue());
      } else {
         throw new InvalidValueException("Field \"PercentCompleteType\" in Activity may not be set to null.");
      }
   }

   /**
    * Reads the physical percent from slot 129.
    */
   public Percent getPhysicalPercentComplete() throws BusinessObjectException {
      return this.getPercent(129);
   }

   /**
    * Null and values above HUNDRED_PERCENT are refused, and there is no lower bound check.
    */
   public void setPhysicalPercentComplete(Percent p) throws BusinessObjectException {
      if (p == null) {
         throw new InvalidValueException("Field \"PhysicalPercentComplete\" in Activity may not be set to null.");
      } else if (DoubleType.GT(p.doubleValue(), Percent.HUNDRED_PERCENT)) {
         throw new InvalidValueException("Percent value " + p + " is out of range.  The maximum allowed value is " + Percent.HUNDRED_PERCENT + ", which represents 100%.");
      } else {
         this.setPercentField(129, p);
      }
   }

   /**
    * Reads the duration percent from slot 131.
    */
   public Percent getDurationPercentComplete() throws BusinessObjectException {
      return this.getPercent(131);
   }

   /**
    * Checks both ends: a negative value fails the second test, and one above HUNDRED_PERCENT fails
    * the third. Null is refused first.
    */
   public void setDurationPercentComplete(Percent percent) throws BusinessObjectException {
      if (percent == null) {
         throw new InvalidValueException("Field \"DurationPercentComplete\" in Activity may not be set to null.");
      } else if (percent.doubleValue() < 0.0D) {
         throw new InvalidValueException("Value for field \"DurationPercentComplete\" in Activity may not be set to less than 0.");
      } else if (DoubleType.GT(percent.doubleValue(), Percent.HUNDRED_PERCENT)) {
         throw new InvalidValueException("Percent value " + percent + " is out of range.  The maximum allowed value is " + Percent.HUNDRED_PERCENT + ", which represents 100%.");
      } else {
         this.setPercentField(131, percent);
      }
   }

   /**
    * Reads the units percent from slot 132.
    */
   public Percent getUnitsPercentComplete() throws BusinessObjectException {
      return this.getPercent(132);
   }

   /**
    * Null and values above HUNDRED_PERCENT are refused.
    */
   public void setUnitsPercentComplete(Percent p) throws BusinessObjectException {
      if (p == null) {
         throw new InvalidValueException("Field \"UnitsPercentComplete\" in Activity may not be set to null.");
      } else if (DoubleType.GT(p.doubleValue(), Percent.HUNDRED_PERCENT)) {
         throw new InvalidValueException("Percent value " + p + " is out of range.  The maximum allowed value is " + Percent.HUNDRED_PERCENT + ", which represents 100%.");
      } else {
         this.setPercentField(132, p);
      }
   }

   /**
    * Reads the overall percent complete from slot 133.
    */
   public Percent getPercentComplete() throws BusinessObjectException {
      return this.getPercent(133);
   }

   /**
    * Null and values above HUNDRED_PERCENT are refused. The message prints the rejected value next
    * to the maximum.
    */
   public void setPercentComplete(Percent p) throws BusinessObjectException {
      if (p == null) {
         throw new InvalidValueException("Field \"PercentComplete\" in Activity may not be set to null.");
      } else if (DoubleType.GT(p.doubleValue(), Percent.HUNDRED_PERCENT)) {
         throw new InvalidValueException("Percent value " + p + " is out of range.  The maximum allowed value is " + Percent.HUNDRED_PERCENT + ", which represents 100%.");
      } else {
         this.setPercentField(133, p);
      }
   }

   /**
    * GUID uses the dedicated getGuid and setGuid accessors rather than the plain string ones, both
    * on slot 134.
    */
   public String getGUID() throws BusinessObjectException {
      return this.getGuid(134);
   }

   public void setGUID(String s) throws BusinessObjectException {
      this.setGuid(134, s);
   }

   /**
    * Total and free float are read-only durations, from slots 135 and 136.
    */
   public Duration getTotalFloat() throws BusinessObjectException {
      return this.getDuration(135);
   }

   public Duration getFreeFloat() throws BusinessObjectException {
      return this.getDuration(136);
   }

   /**
    * Longest-path and critical flags are read-only primitives, from slots 161 and 162.
    */
   public boolean getIsLongestPath() throws BusinessObjectException {
      return this.getBoolean2(161);
   }

   public boolean getIsCritical() throws BusinessObjectException {
      return this.getBoolean2(162);
   }

   /**
    * Reads this-period labor units from slot 163, which the setter below writes.
    */
   public Unit getActualThisPeriodLaborUnits() throws BusinessObjectException {
      return this.getUnit(163);
   }

   public void setActualThisPeriodLaborUnits(Unit u) throws BusinessObjectException {
      this.setUnitField(163, u);
   }

   public Unit getActualThisPeriodNonLaborUnits() throws BusinessObjectException {
      return this.getUnit(164);
   }

   public void setActualThisPeriodNonLaborUnits(Unit u) throws BusinessObjectException {
      this.setUnitField(164, u);
   }

   /**
    * Baseline dates, durations, costs and units from slots 174 to 185 are read-only; none has a
    * setter in this class.
    */
   public BeginDate getBaselineStartDate() throws BusinessObjectException {
      return this.getBeginDate(174);
   }

   public EndDate getBaselineFinishDate() throws BusinessObjectException {
      return this.getEndDate2(175);
   }

   public Duration getBaselineDuration() throws BusinessObjectException {
      return this.getDuration(176);
   }

   public Cost getBaselinePlannedExpenseCost() throws BusinessObjectException {
      return this.getCost2(178);
   }

   public Cost getBaselinePlannedLaborCost() throws BusinessObjectException {
      return this.getCost2(179);
   }

   public Cost getBaselinePlannedNonLaborCost() throws BusinessObjectException {
      return this.getCost2(180);
   }

   public Cost getBaselinePlannedMaterialCost() throws BusinessObjectException {
      return this.getCost2(181);
   }

   public Cost getBaselinePlannedTotalCost() throws BusinessObjectException {
      return this.getCost2(182);
   }

   public Unit getBaselinePlannedLaborUnits() throws BusinessObjectException {
      return this.getUnit(183);
   }

   public Unit getBaselinePlannedNonLaborUnits() throws BusinessObjectException {
      return this.getUnit(184);
   }

   public Duration getBaselinePlannedDuration() throws BusinessObjectException {
      return this.getDuration(185);
   }

   /**
    * The variance values from slots 186 to 195 are read-only. Costs, units and durations each use
    * their own typed getter.
    */
   public Cost getExpenseCostVariance() throws BusinessObjectException {
      return this.getCost2(186);
   }

   public Cost getLaborCostVariance() throws BusinessObjectException {
      return this.getCost2(187);
   }

   public Cost getNonLaborCostVariance() throws BusinessObjectException {
      return this.getCost2(188);
   }

   public Cost getMaterialCostVariance() throws BusinessObjectException {
      return this.getCost2(189);
   }

   public Cost getTotalCostVariance() throws BusinessObjectException {
      return this.getCost2(190);
   }

   public Unit getLaborUnitsVariance() throws BusinessObjectException {
      return this.getUnit(191);
   }

   public Unit getNonLaborUnitsVariance() throws BusinessObjectException {
      return this.getUnit(192);
   }

   public Duration getDurationVariance() throws BusinessObjectException {
      return this.getDuration(193);
   }

   public Duration getStartDateVariance() throws BusinessObjectException {
      return this.getDuration(194);
   }

   public Duration getFinishDateVariance() throws BusinessObjectException {
      return this.getDuration(195);
   }

   /**
    * Read-only remaining float from slot 200.
    */
   public Duration getRemainingFloat() throws BusinessObjectException {
      return this.getDuration(200);
   }

   /**
    * Earned-value figures from slots 201 to 237 are read-only. Costs, units and percents each use
    * their typed getter.
    */
   public Unit getPlannedValueLaborUnits() throws BusinessObjectException {
      return this.getUnit(201);
   }

   public Cost getPlannedValueCost() throws BusinessObjectException {
      return this.getCost2(202);
   }

   public Percent getPerformancePercentComplete() throws BusinessObjectException {
      return this.getPercent(203);
   }

   public Cost getAccountingVariance() throws BusinessObjectException {
      return this.getCost2(204);
   }

   public Unit getAccountingVarianceLaborUnits() throws BusinessObjectException {
      return this.getUnit(205);
   }

   public Cost getBudgetAtCompletion() throws BusinessObjectException {
      return this.getCost2(207);
   }

   public Percent getCostPercentComplete() throws BusinessObjectException {
      return this.getPercent(209);
   }

   public Percent getLaborCostPercentComplete() throws BusinessObjectException {
      return this.getPercent(210);
   }

   public Percent getNonLaborCostPercentComplete() throws BusinessObjectException {
      return this.getPercent(211);
   }

   public Percent getMaterialCostPercentComplete() throws BusinessObjectException {
      return this.getPercent(212);
   }

   public Percent getExpenseCostPercentComplete() throws BusinessObjectException {
      return this.getPercent(213);
   }

   /**
    * A missing FormattedDouble is reported as 0.0. This means an unset index and a real zero look
    * the same; every index getter below uses the same rule.
    */
   public double getCostPerformanceIndex() throws BusinessObjectException {
      FormattedDouble fd = this.getFormattedDouble(214);
      return fd == null ? 0.0D : fd.doubleValue();
   }

   public double getCostPerformanceIndexLaborUnits() throws BusinessObjectException {
      FormattedDouble fd = this.getFormattedDouble(215);
      return fd == null ? 0.0D : fd.doubleValue();
   }

   public Cost getCostVariance() throws BusinessObjectException {
      return this.getCost2(216);
   }

   public Unit getCostVarianceLaborUnits() throws BusinessObjectException {
      return this.getUnit(217);
   }

   /**
    * Uses the same null-to-0.0 rule, reading slot 218.
    */
   public double getCostVarianceIndex() throws BusinessObjectException {
      FormattedDouble fd = this.getFormattedDouble(218);
      return fd == null ? 0.0D : fd.doubleValue();
   }

   public double getCostVarianceIndexLaborUnits() throws BusinessObjectException {
      FormattedDouble fd = this.getFormattedDouble(219);
      return fd == null ? 0.0D : fd.doubleValue();
   }

   public Percent getCostPercentOfPlanned() throws BusinessObjectException {
      return this.getPercent(220);
   }

   public Percent getDurationPercentOfPlanned() throws BusinessObjectException {
      return this.getPercent(221);
   }

   public Cost getEarnedValueCost() throws BusinessObjectException {
      return this.getCost2(222);
   }

   public Unit getEarnedValueLaborUnits() throws BusinessObjectException {
      return this.getUnit(223);
   }

   public Cost getEstimateAtCompletionCost() throws BusinessObjectException {
      return this.getCost2(224);
   }

   public Unit getEstimateAtCompletionLaborUnits() throws BusinessObjectException {
      return this.getUnit(225);
   }

   public Cost getEstimateToComplete() throws BusinessObjectException {
      return this.getCost2(226);
   }

   public Unit getEstimateToCompleteLaborUnits() throws BusinessObjectException {
      return this.getUnit(227);
   }

   public Percent getSchedulePercentComplete() throws BusinessObjectException {
      return this.getPercent(228);
   }

   public Cost getScheduleVariance() throws BusinessObjectException {
      return this.getCost2(229);
   }

   public Unit getScheduleVarianceLaborUnits() throws BusinessObjectException {
      return this.getUnit(230);
   }

   /**
    * Uses the same null-to-0.0 rule, reading slot 231.
    */
   public double getScheduleVarianceIndex() throws BusinessObjectException {
      FormattedDouble fd = this.getFormattedDouble(231);
      return fd == null ? 0.0D : fd.doubleValue();
   }

   public double getScheduleVarianceIndexLaborUnits() throws BusinessObjectException {
      FormattedDouble fd = this.getFormattedDouble(232);
      return fd == null ? 0.0D : fd.doubleValue();
   }

   /**
    * Uses the same null-to-0.0 rule, reading slot 233.
    */
   public double getSchedulePerformanceIndex() throws BusinessObjectException {
      FormattedDouble fd = this.getFormattedDouble(233);
      return fd == null ? 0.0D : fd.doubleValue();
   }

   public double getSchedulePerformanceIndexLaborUnits() throws BusinessObjectException {
      FormattedDouble fd = this.getFormattedDouble(234);
      return fd == null ? 0.0D : fd.doubleValue();
   }

   /**
    * Uses the same null-to-0.0 rule, reading slot 235.
    */
   public double getToCompletePerformanceIndex() throws BusinessObjectException {
      FormattedDouble fd = this.getFormattedDouble(235);
      return fd == null ? 0.0D : fd.doubleValue();
   }

   public Cost getAtCompletionVariance() throws BusinessObjectException {
      return this.getCost2(236);
   }

   public Unit getAtCompletionLaborUnitsVariance() throws BusinessObjectException {
      return this.getUnit(237);
   }

   /**
    * Plain Date in slot 238; its setter accepts null.
    */
   public Date getSecondaryConstraintDate() throws BusinessObjectException {
      return this.getDate2(238);
   }

   public void setSecondaryConstraintDate(Date d) throws BusinessObjectException {
      this.setDateField(238, d);
   }

   /**
    * Has no fallback, like the primary constraint type, so null can be returned.
    */
   public ConstraintType getSecondaryConstraintType() throws BusinessObjectException {
      String sType = this.getFieldStringValue(239);
      ConstraintType type = ConstraintType.getConstraintType(sType);
      return type;
   }

   /**
    * Null is accepted and stored as a null code.
    */
   public void setSecondaryConstraintType(ConstraintType enm) throws BusinessObjectException {
      this.setStringField(239, enm == null ? null : enm.getValue());
   }

   /**
    * Reads slot 240 as a LongString and turns it into a String. A null LongString gives null
    * rather than an empty string.
    */
   public String getNotesToResources() throws BusinessObjectException {
      LongString ls = this.getLongString(240);
      return ls == null ? null : ls.toString();
   }

   /**
    * Wraps the argument in a new LongString before storing it; no length limit is checked here.
    */
   public void setNotesToResources(String s) throws BusinessObjectException {
      this.setLongStringField(240, new LongString(s));
   }

   /**
    * Same null-preserving conversion as getNotesToResources, on slot 245.
    */
   public String getFeedback() throws BusinessObjectException {
      LongString ls = this.getLongString(245);
      return ls == null ? null : ls.toString();
   }

   /**
    * Wraps the string in a LongString for slot 245.
    */
   public void setFeedback(String s) throws BusinessObjectException {
      this.setLongStringField(245, new LongString(s));
   }

   /**
    * Float path number and order are read as primitive ints, from slots 260 and 261.
    */
   public int getFloatPath() throws BusinessObjectException {
      return this.getFieldIntValue(260);
   }

   public int getFloatPathOrder() throws BusinessObjectException {
      return this.getFieldIntValue(261);
   }

   /**
    * Creation and last-update dates and users, slots 279 to 282, are read-only.
    */
   public Date getCreateDate() throws BusinessObjectException {
      return this.getDate2(279);
   }

   public Date getLastUpdateDate() throws BusinessObjectException {
      return this.getDate2(280);
   }

   public String getCreateUser() throws BusinessObjectException {
      return this.getFieldStringValue(281);
   }

   public String getLastUpdateUser() throws BusinessObjectException {
      return this.getFieldStringValue(282);
   }

   /**
    * Baseline1 dates, variances, costs and units, slots 283 to 303, are read-only.
    */
   public BeginDate getBaseline1StartDate() throws BusinessObjectException {
      return this.getBeginDate(283);
   }

   public EndDate getBaseline1FinishDate() throws BusinessObjectException {
      return this.getEndDate2(284);
   }

   public Duration getBaseline1Duration() throws BusinessObjectException {
      return this.getDuration(285);
   }

   public Cost getExpenseCost1Variance() throws BusinessObjectException {
      return this.getCost2(286);
   }

   public Cost getLaborCost1Variance() throws BusinessObjectException {
      return this.getCost2(287);
   }

   public Cost getNonLaborCost1Variance() throws BusinessObjectException {
      return this.getCost2(288);
   }

   public Cost getMaterialCost1Variance() throws BusinessObjectException {
      return this.getCost2(289);
   }

   public Cost getTotalCost1Variance() throws BusinessObjectException {
      return this.getCost2(290);
   }

   public Unit getLaborUnits1Variance() throws BusinessObjectException {
      return this.getUnit(291);
   }

   public Unit getNonLaborUnits1Variance() throws BusinessObjectException {
      return this.getUnit(292);
   }

   public Duration getDuration1Variance() throws BusinessObjectException {
      return this.getDuration(293);
   }

   public Duration getStartDate1Variance() throws BusinessObjectException {
      return this.getDuration(294);
   }

   public Duration getFinishDate1Variance() throws BusinessObjectException {
      return this.getDuration(295);
   }

   public Cost getBaseline1PlannedExpenseCost() throws BusinessObjectException {
      return this.getCost2(296);
   }

   public Cost getBaseline1PlannedLaborCost() throws BusinessObjectException {
      return this.getCost2(297);
   }

   public Cost getBaseline1PlannedNonLaborCost() throws BusinessObjectException {
      return this.getCost2(298);
   }

   public Cost getBaseline1PlannedMaterialCost() throws BusinessObjectException {
      return this.getCost2(299);
   }

   public Cost getBaseline1PlannedTotalCost() throws BusinessObjectException {
      return this.getCost2(300);
   }

   public Unit getBaseline1PlannedLaborUnits() throws BusinessObjectException {
      return this.getUnit(301);
   }

   public Unit getBaseline1PlannedNonLaborUnits() throws BusinessObjectException {
      return this.getUnit(302);
   }

   public Duration getBaseline1PlannedDuration() throws BusinessObjectException {
      return this.getDuration(303);
   }

   /**
    * A null Boolean from the yes/no value is reported as false, so an unset flag reads as not a
    * baseline.
    */
   public boolean getIsBaseline() throws BusinessObjectException {
      Boolean b = this.getYesNo(304).getBoolean();
      return b == null ? false : b;
   }

   /**
    * Casts the spread stored in slot 311. In this class, only the loadWithLiveSpread methods
    * request spread fields.
    */
   public ActivitySpread getActivitySpread() throws BusinessObjectException {
      return (ActivitySpread)this.getBaseSpread(311);
   }

   /**
    * The deprecated UDF accessors only forward to the matching inherited methods. objId selects
    * the user-defined field type.
    */
   @Deprecated
   public Cost getUDFCost(ObjectId objId) throws BusinessObjectException {
      return this.getUDFCost2(objId);
   }

   @Deprecated
   public void setUDFCost(ObjectId objId, Cost cost) throws BusinessObjectException {
      this.setUDFCost2(objId, cost);
   }

   @Deprecated
   public Double getUDFDouble(ObjectId objId) throws BusinessObjectException {
      return this.getUDFNumber(objId);
   }

   @Deprecated
   public void setUDFDouble(ObjectId objId, Double value) throws BusinessObjectException {
      this.setUDFNumber(objId, value);
   }

   @Deprecated
   public EndDate getUDFFinishDate(ObjectId objId) throws BusinessObjectException {
      return this.getUDFEndDate(objId);
   }

   @Deprecated
   public void setUDFFinishDate(ObjectId objId, EndDate date) throws BusinessObjectException {
      this.setUDFEndDate(objId, date);
   }

   @Deprecated
   public UDFIndicator getUDFIndicator(ObjectId objId) throws BusinessObjectException {
      return this.getUDFIndicator2(objId);
   }

   @Deprecated
   public void setUDFIndicator(ObjectId objId, UDFIndicator ind) throws BusinessObjectException {
      this.setUDFIndicator2(objId, ind);
   }

   @Deprecated
   public Integer getUDFInteger(ObjectId objId) throws BusinessObjectException {
      return this.getUDFInteger2(objId);
   }

   @Deprecated
   public void setUDFInteger(ObjectId objId, Integer value) throws BusinessObjectException {
      this.setUDFInteger2(objId, value);
   }

   @Deprecated
   public BeginDate getUDFStartDate(ObjectId objId) throws BusinessObjectException {
      return this.getUDFStartDate2(objId);
   }

   @Deprecated
   public void setUDFStartDate(ObjectId objId, BeginDate date) throws BusinessObjectException {
      this.setUDFStartDate2(objId, date);
   }

   @Deprecated
   public String getUDFText(ObjectId objId) throws BusinessObjectException {
      return this.getUDFText2(objId);
   }

   /**
    * Text longer than 255 characters is refused; null skips the length test and is passed on. For
    * example, 256 characters fail, while exactly 255 are stored.
    */
   @Deprecated
   public void setUDFText(ObjectId id, String s) throws BusinessObjectException {
      if (s != null && s.length() > 255) {
         throw new InvalidValueException("Text user defined fields may not contain more than 255 characters.");
      } else {
         this.setUDFText2(id, s);
      }
   }

   /**
    * Copied out by getRequiredCreateFields and passed to the create methods. Its single entry
    * joins two names with a pipe, and how the create helpers read that entry is up to them.
    */
   private static final String[] requiredCreateFields;
   private static final String[] filterableFields;
   private static final String[] internalDefaultLoadFields;
   private static final String[] allFields;
   /**
    * Created by its own initializer, which runs before the static block because it comes first in
    * the text. Moving the block above this line would make the initializer run afterwards,
    * replacing the filled set with an empty one.
    */
   private static final Set<String> allFieldsSet = new HashSet();
   private static final String[] mainFields;
   private static final String[] baselineFields;
   private static final String[] spreadFields;
   /**
    * Built in the static block from spreadFields and handed to the spread loaders.
    */
   private static final Set<String> spreadFieldsSet;
   private static final String[] writableFields;
   private static final String[] defaultXMLExportFields;
   private static final String[] minimumXMLExportFields;

   /**
    * Each list getter returns a new array copied with System.arraycopy, so callers may change the
    * result without touching the static list. The elements are Strings, so a shallow copy is
    * enough.
    */
   public static String[] getRequiredCreateFields() {
      int iNumFields = requiredCreateFields.length;
      String[] fields = new String[iNumFields];
      System.arraycopy(requiredCreateFields, 0, fields, 0, iNumFields);
      return fields;
   }

   public static String[] getFilterableFields() {
      int iNumFields = filterableFields.length;
      String[] fields = new String[iNumFields];
      System.arraycopy(filterableFields, 0, fields, 0, iNumFields);
      return fields;
   }

   public static String[] getInternalDefaultLoadFields() {
      int iNumFields = internalDefaultLoadFields.length;
      String[] fields = new String[iNumFields];
      System.arraycopy(internalDefaultLoadFields, 0, fields, 0, iNumFields);
      return fields;
   }

   public static String[] getAllFields() {
      int iNumFields = allFields.length;
      String[] fields = new String[iNumFields];
      System.arraycopy(allFields, 0, fields, 0, iNumFields);
      return fields;
   }

   /**
    * Returns the shared static set itself, not a copy. Callers must not add or remove names,
    * because every later call would see the change.
    */
   protected static Set<String> getAllFieldsSet() {
      return allFieldsSet;
   }

   /**
    * Builds a fresh set from allFieldsSet, adds two names, and converts it to an array. The array
    * order follows HashSet iteration, not the order of allFields.
    */
   public static String[] getInternalAllFields() {
      Set set = new HashSet(getAllFieldsSet());
      set.add("ActivityCodeTypesAssigned");
      set.add("UDFTypesAssigned");
      return (String[])set.toArray(new String[set.size()]);
   }

   /**
    * Returns a new set on each call, so load calls can be given the two extra names without
    * changing allFieldsSet.
    */
   public static Set<String> getInternalAllFieldsSet() {
      Set set = new HashSet(getAllFieldsSet());
      set.add("ActivityCodeTypesAssigned");
      set.add("UDFTypesAssigned");
      return set;
   }

   public static String[] getMainFields() {
      int iNumFields = mainFields.length;
      String[] fields = new String[iNumFields];
      System.arraycopy(mainFields, 0, fields, 0, iNumFields);
      return fields;
   }

   public static String[] getBaselineFields() {
      int iNumFields = baselineFields.length;
      String[] fields = new String[iNumFields];
      System.arraycopy(baselineFields, 0, fields, 0, iNumFields);
      return fields;
   }

   public static String[] getSpreadFields() {
      int iNumFields = spreadFields.length;
      String[] fields = new String[iNumFields];
      System.arraycopy(spreadFields, 0, fields, 0, iNumFields);
      return fields;
   }

   /**
    * Like getAllFieldsSet, this returns the shared set rather than a copy.
    */
   protected static Set<String> getSpreadFieldsSet() {
      return spreadFieldsSet;
   }

   public static String[] getWritableFields() {
      int iNumFields = writableFields.length;
      String[] fields = new String[iNumFields];
      System.arraycopy(writableFields, 0, fields, 0, iNumFields);
      return fields;
   }

   public static String[] getDefaultXMLExportFields() {
      int iNumFields = defaultXMLExportFields.length;
      String[] fields = new String[iNumFields];
      System.arraycopy(defaultXMLExportFields, 0, fields, 0, iNumFields);
      return fields;
   }

   public static String[] getMinimumXMLExportFields() {
      int iNumFields = minimumXMLExportFields.length;
      String[] fields = new String[iNumFields];
      System.arraycopy(minimumXMLExportFields, 0, fields, 0, iNumFields);
      return fields;
   }

   /**
    * Renders the loaded fields as XML with ActivityExporter, using a tab indent and the platform
    * line separator. The encoding name is only passed to the formatter, since a StringWriter holds
    * characters, not bytes.
    */
   @Override
   public String toString() {
      String lineSeparator = System.getProperty("line.separator");
      String indent = "\t";
      String encoding = "UTF-8";
      StringWriter writer = new StringWriter();
      PrintWriter printWriter = new PrintWriter(writer);
      ActivityExporter exporter = new ActivityExporter(this.session, new XMLFormatter(indent, lineSeparator, encoding));
      Set set = new HashSet();
      // Only names already loaded on this object are put in the set, so the output covers exactly
      // the fields present.
      String[] fieldNames = this.getLoadedFieldNames2();
      for(int index = 0; index < fieldNames.length; ++index) {
         set.add(fieldNames[index]);
      }

      // Any exception from the export is discarded, so toString does not throw. A failure partway
      // yields whatever text had been written up to that point.
      try {
         exporter.writeObject(printWriter, this, set);
      } catch (Exception ignored) {
      }

      // Pushes any pending output of the PrintWriter into the StringWriter before its text is
      // read.
      printWriter.flush();
      return writer.toString();
   }

   static {
      // The canonical list of names this type knows. getInternalAllFieldsSet extends it with two
      // more names for the load helpers.
      allFields = new String[]{"AccountingVariance", "AccountingVarianceLaborUnits", "ActualDuration", "ActualExpenseCost", "ActualFinishDate", "ActualLaborCost", "ActualLaborUnits", "ActualMaterialCost", "ActualNonLaborCost", "ActualNonLaborUnits", "ActualStartDate", "ActualThisPeriodLaborCost", "ActualThisPeriodLaborUnits", "ActualThisPeriodMaterialCost", "ActualThisPeriodNonLaborCost", "ActualThisPeriodNonLaborUnits", "ActualTotalCost", "ActualTotalUnits", "AtCompletionDuration", "AtCompletionExpenseCost", "AtCompletionLaborCost", "AtCompletionLaborUnits", "AtCompletionLaborUnitsVariance", "AtCompletionMaterialCost", "AtCompletionNonLaborCost", "AtCompletionNonLaborUnits", "AtCompletionTotalCost", "AtCompletionTotalUnits", "AtCompletionVariance", "AutoComputeActuals", "Baseline1Duration", "Baseline1FinishDate", "Baseline1PlannedDuration", "Baseline1PlannedExpenseCost", "Baseline1PlannedLaborCost", "Baseline1PlannedLaborUnits", "Baseline1PlannedMaterialCost", "Baseline1PlannedNonLaborCost", "Baseline1PlannedNonLaborUnits", "Baseline1PlannedTotalCost", "Baseline1StartDate", "BaselineDuration", "BaselineFinishDate", "BaselinePlannedDuration", "BaselinePlannedExpenseCost", "BaselinePlannedLaborCost", "BaselinePlannedLaborUnits", "BaselinePlannedMaterialCost", "BaselinePlannedNonLaborCost", "BaselinePlannedNonLaborUnits", "BaselinePlannedTotalCost", "BaselineStartDate", "BudgetAtCompletion", "CalendarName", "CalendarObjectId", "CostPercentComplete", "CostPercentOfPlanned", "CostPerformanceIndex", "CostPerformanceIndexLaborUnits", "CostVariance", "CostVarianceIndex", "CostVarianceIndexLaborUnits", "CostVarianceLaborUnits", "CreateDate", "CreateUser", "DataDate", "Duration1Variance", "DurationPercentComplete", "DurationPercentOfPlanned", "DurationType", "DurationVariance", "EarlyFinishDate", "EarlyStartDate", "EarnedValueCost", "EarnedValueLaborUnits", "EstimateAtCompletionCost", "EstimateAtCompletionLaborUnits", "EstimateToComplete", "EstimateToCompleteLaborUnits", "EstimatedWeight", "ExpectedFinishDate", "ExpenseCost1Variance", "ExpenseCostPercentComplete", "ExpenseCostVariance", "ExternalEarlyStartDate", "ExternalLateFinishDate", "Feedback", "FinishDate", "FinishDate1Variance", "FinishDateVariance", "FloatPath", "FloatPathOrder", "FreeFloat", "GUID", "HasFutureBucketData", "Id", "IsBaseline", "IsCritical", "IsLongestPath", "IsNewFeedback", "LaborCost1Variance", "LaborCostPercentComplete", "LaborCostVariance", "LaborUnits1Variance", "LaborUnitsPercentComplete", "LaborUnitsVariance", "LastUpdateDate", "LastUpdateUser", "LateFinishDate", "LateStartDate", "LevelingPriority", "MaterialCost1Variance", "MaterialCostPercentComplete", "MaterialCostVariance", "Name", "NonLaborCost1Variance", "NonLaborCostPercentComplete", "NonLaborCostVariance", "NonLaborUnits1Variance", "NonLaborUnitsPercentComplete", "NonLaborUnitsVariance", "NotesToResources", "ObjectId", "PercentComplete", "PercentCompleteType", "PerformancePercentComplete", "PhysicalPercentComplete", "PlannedDuration", "PlannedExpenseCost", "PlannedFinishDate", "PlannedLaborCost", "PlannedLaborUnits", "PlannedMaterialCost", "PlannedNonLaborCost", "PlannedNonLaborUnits", "PlannedStartDate", "PlannedTotalCost", "PlannedTotalUnits", "PlannedValueCost", "PlannedValueLaborUnits", "PrimaryConstraintDate", "PrimaryConstraintType", "PrimaryResourceId", "PrimaryResourceName", "PrimaryResourceObjectId", "ProjectId", "ProjectName", "ProjectObjectId", "RemainingDuration", "RemainingEarlyFinishDate", "RemainingEarlyStartDate", "RemainingExpenseCost", "RemainingFloat", "RemainingLaborCost", "RemainingLaborUnits", "RemainingLateFinishDate", "RemainingLateStartDate", "RemainingMaterialCost", "RemainingNonLaborCost", "RemainingNonLaborUnits", "RemainingTotalCost", "RemainingTotalUnits", "ResumeDate", "ReviewFinishDate", "ReviewStatus", "SchedulePercentComplete", "SchedulePerformanceIndex", "SchedulePerformanceIndexLaborUnits", "ScheduleVariance", "ScheduleVarianceIndex", "ScheduleVarianceIndexLaborUnits", "ScheduleVarianceLaborUnits", "SecondaryConstraintDate", "SecondaryConstraintType", "StartDate", "StartDate1Variance", "StartDateVariance", "Status", "SuspendDate", "ToCompletePerformanceIndex", "TotalCost1Variance", "TotalCostVariance", "TotalFloat", "Type", "UnitsPercentComplete", "WBSCode", "WBSName", "WBSObjectId"};

      int i;
      // Fills allFieldsSet for quick lookups, with the same entries as allFields.
      for(i = 0; i < allFields.length; ++i) {
         allFieldsSet.add(allFields[i]);
      }

      // Leaves out the Baseline and Baseline1 names and the per-baseline variances that
      // baselineFields lists. It keeps names such as CostVariance and AtCompletionVariance.
      mainFields = new String[]{"AccountingVariance", "AccountingVarianceLaborUnits", "ActualDuration", "ActualExpenseCost", "ActualFinishDate", "ActualLaborCost", "ActualLaborUnits", "ActualMaterialCost", "ActualNonLaborCost", "ActualNonLaborUnits", "ActualStartDate", "ActualThisPeriodLaborCost", "ActualThisPeriodLaborUnits", "ActualThisPeriodMaterialCost", "ActualThisPeriodNonLaborCost", "ActualThisPeriodNonLaborUnits", "ActualTotalCost", "ActualTotalUnits", "AtCompletionDuration", "AtCompletionExpenseCost", "AtCompletionLaborCost", "AtCompletionLaborUnits", "AtCompletionLaborUnitsVariance", "AtCompletionMaterialCost", "AtCompletionNonLaborCost", "AtCompletionNonLaborUnits", "AtCompletionTotalCost", "AtCompletionTotalUnits", "AtCompletionVariance", "AutoComputeActuals", "BudgetAtCompletion", "CalendarName", "CalendarObjectId", "CostPercentComplete", "CostPercentOfPlanned", "CostPerformanceIndex", "CostPerformanceIndexLaborUnits", "CostVariance", "CostVarianceIndex", "CostVarianceIndexLaborUnits", "CostVarianceLaborUnits", "CreateDate", "CreateUser", "DataDate", "DurationPercentComplete", "DurationPercentOfPlanned", "DurationType", "EarlyFinishDate", "EarlyStartDate", "EarnedValueCost", "EarnedValueLaborUnits", "EstimateAtCompletionCost", "EstimateAtCompletionLaborUnits", "EstimateToComplete", "EstimateToCompleteLaborUnits", "EstimatedWeight", "ExpectedFinishDate", "ExpenseCostPercentComplete", "ExternalEarlyStartDate", "ExternalLateFinishDate", "Feedback", "FinishDate", "FloatPath", "FloatPathOrder", "FreeFloat", "GUID", "HasFutureBucketData", "Id", "IsBaseline", "IsCritical", "IsLongestPath", "IsNewFeedback", "LaborCostPercentComplete", "LaborUnitsPercentComplete", "LastUpdateDate", "LastUpdateUser", "LateFinishDate", "LateStartDate", "LevelingPriority", "MaterialCostPercentComplete", "Name", "NonLaborCostPercentComplete", "NonLaborUnitsPercentComplete", "NotesToResources", "ObjectId", "PercentComplete", "PercentCompleteType", "PerformancePercentComplete", "PhysicalPercentComplete", "PlannedDuration", "PlannedExpenseCost", "PlannedFinishDate", "PlannedLaborCost", "PlannedLaborUnits", "PlannedMaterialCost", "PlannedNonLaborCost", "PlannedNonLaborUnits", "PlannedStartDate", "PlannedTotalCost", "PlannedTotalUnits", "PlannedValueCost", "PlannedValueLaborUnits", "PrimaryConstraintDate", "PrimaryConstraintType", "PrimaryResourceId", "PrimaryResourceName", "PrimaryResourceObjectId", "ProjectId", "ProjectName", "ProjectObjectId", "RemainingDuration", "RemainingEarlyFinishDate", "RemainingEarlyStartDate", "RemainingExpenseCost", "RemainingFloat", "RemainingLaborCost", "RemainingLaborUnits", "RemainingLateFinishDate", "RemainingLateStartDate", "RemainingMaterialCost", "RemainingNonLaborCost", "RemainingNonLaborUnits", "RemainingTotalCost", "RemainingTotalUnits", "ResumeDate", "ReviewFinishDate", "ReviewStatus", "SchedulePercentComplete", "SchedulePerformanceIndex", "SchedulePerformanceIndexLaborUnits", "ScheduleVariance", "ScheduleVarianceIndex", "ScheduleVarianceIndexLaborUnits", "ScheduleVarianceLaborUnits", "SecondaryConstraintDate", "SecondaryConstraintType", "StartDate", "Status", "SuspendDate", "ToCompletePerformanceIndex", "TotalFloat", "Type", "UnitsPercentComplete", "WBSCode", "WBSName", "WBSObjectId"};
      // Baseline names and their variances, including both the Baseline and Baseline1 forms.
      baselineFields = new String[]{"Baseline1Duration", "Baseline1FinishDate", "Baseline1PlannedDuration", "Baseline1PlannedExpenseCost", "Baseline1PlannedLaborCost", "Baseline1PlannedLaborUnits", "Baseline1PlannedMaterialCost", "Baseline1PlannedNonLaborCost", "Baseline1PlannedNonLaborUnits", "Baseline1PlannedTotalCost", "Baseline1StartDate", "BaselineDuration", "BaselineFinishDate", "BaselinePlannedDuration", "BaselinePlannedExpenseCost", "BaselinePlannedLaborCost", "BaselinePlannedLaborUnits", "BaselinePlannedMaterialCost", "BaselinePlannedNonLaborCost", "BaselinePlannedNonLaborUnits", "BaselinePlannedTotalCost", "BaselineStartDate", "Duration1Variance", "DurationVariance", "ExpenseCost1Variance", "ExpenseCostVariance", "FinishDate1Variance", "FinishDateVariance", "LaborCost1Variance", "LaborCostVariance", "LaborUnits1Variance", "LaborUnitsVariance", "MaterialCost1Variance", "MaterialCostVariance", "NonLaborCost1Variance", "NonLaborCostVariance", "NonLaborUnits1Variance", "NonLaborUnitsVariance", "StartDate1Variance", "StartDateVariance", "TotalCost1Variance", "TotalCostVariance"};
      // A separate name list for period values. Some names here, such as ActualCost and the
      // RemainingLate ones, do not appear in allFields.
      spreadFields = new String[]{"ActualCost", "ActualExpenseCost", "ActualLaborCost", "ActualLaborUnits", "ActualMaterialCost", "ActualNonLaborCost", "ActualNonLaborUnits", "ActualTotalCost", "AtCompletionExpenseCost", "AtCompletionLaborCost", "AtCompletionLaborUnits", "AtCompletionMaterialCost", "AtCompletionNonLaborCost", "AtCompletionNonLaborUnits", "AtCompletionTotalCost", "Baseline1ActualExpenseCost", "Baseline1ActualLaborCost", "Baseline1ActualLaborUnits", "Baseline1ActualMaterialCost", "Baseline1ActualNonLaborCost", "Baseline1ActualNonLaborUnits", "Baseline1ActualTotalCost", "Baseline1PlannedExpenseCost", "Baseline1PlannedLaborCost", "Baseline1PlannedLaborUnits", "Baseline1PlannedMaterialCost", "Baseline1PlannedNonLaborCost", "Baseline1PlannedNonLaborUnits", "Baseline1PlannedTotalCost", "BaselineActualExpenseCost", "BaselineActualLaborCost", "BaselineActualLaborUnits", "BaselineActualMaterialCost", "BaselineActualNonLaborCost", "BaselineActualNonLaborUnits", "BaselineActualTotalCost", "BaselinePlannedExpenseCost", "BaselinePlannedLaborCost", "BaselinePlannedLaborUnits", "BaselinePlannedMaterialCost", "BaselinePlannedNonLaborCost", "BaselinePlannedNonLaborUnits", "BaselinePlannedTotalCost", "EarnedValueCost", "EarnedValueLaborUnits", "EstimateAtCompletionCost", "EstimateAtCompletionLaborUnits", "EstimateToCompleteCost", "EstimateToCompleteLaborUnits", "PlannedExpenseCost", "PlannedLaborCost", "PlannedLaborUnits", "PlannedMaterialCost", "PlannedNonLaborCost", "PlannedNonLaborUnits", "PlannedTotalCost", "PlannedValueCost", "PlannedValueLaborUnits", "RemainingExpenseCost", "RemainingLaborCost", "RemainingLaborUnits", "RemainingLateExpenseCost", "RemainingLateLaborCost", "RemainingLateLaborUnits", "RemainingLateMaterialCost", "RemainingLateNonLaborCost", "RemainingLateNonLaborUnits", "RemainingLateTotalCost", "RemainingMaterialCost", "RemainingNonLaborCost", "RemainingNonLaborUnits", "RemainingTotalCost"};
      // Created here rather than at its declaration, then filled by the loop that follows.
      spreadFieldsSet = new HashSet();

      for(i = 0; i < spreadFields.length; ++i) {
         spreadFieldsSet.add(spreadFields[i]);
      }

      // Names with a matching setter in this class, such as Name and StartDate. Read-only names
      // like PlannedTotalCost are absent.
      writableFields = new String[]{"ActualDuration", "ActualFinishDate", "ActualLaborCost", "ActualLaborUnits", "ActualNonLaborCost", "ActualNonLaborUnits", "ActualStartDate", "ActualThisPeriodLaborCost", "ActualThisPeriodLaborUnits", "ActualThisPeriodNonLaborCost", "ActualThisPeriodNonLaborUnits", "AtCompletionDuration", "AtCompletionLaborCost", "AtCompletionLaborUnits", "AtCompletionNonLaborCost", "AtCompletionNonLaborUnits", "AutoComputeActuals", "CalendarObjectId", "DurationPercentComplete", "DurationType", "EstimatedWeight", "ExpectedFinishDate", "ExternalEarlyStartDate", "ExternalLateFinishDate", "Feedback", "FinishDate", "GUID", "Id", "IsNewFeedback", "LevelingPriority", "Name", "NonLaborUnitsPercentComplete", "NotesToResources", "ObjectId", "PercentComplete", "PercentCompleteType", "PhysicalPercentComplete", "PlannedDuration", "PlannedFinishDate", "PlannedLaborCost", "PlannedLaborUnits", "PlannedNonLaborCost", "PlannedNonLaborUnits", "PlannedStartDate", "PrimaryConstraintDate", "PrimaryConstraintType", "PrimaryResourceObjectId", "ProjectObjectId", "RemainingDuration", "RemainingEarlyFinishDate", "RemainingEarlyStartDate", "RemainingLaborCost", "RemainingLaborUnits", "RemainingLateFinishDate", "RemainingLateStartDate", "RemainingNonLaborCost", "RemainingNonLaborUnits", "ResumeDate", "SecondaryConstraintDate", "SecondaryConstraintType", "StartDate", "Status", "SuspendDate", "Type", "UnitsPercentComplete", "WBSObjectId"};
      // Differs from allFields: it leaves out names such as AtCompletionDuration, IsCritical,
      // ExternalEarlyStartDate and RemainingFloat.
      defaultXMLExportFields = new String[]{"AccountingVariance", "AccountingVarianceLaborUnits", "ActualDuration", "ActualExpenseCost", "ActualFinishDate", "ActualLaborCost", "ActualLaborUnits", "ActualMaterialCost", "ActualNonLaborCost", "ActualNonLaborUnits", "ActualStartDate", "ActualThisPeriodLaborCost", "ActualThisPeriodLaborUnits", "ActualThisPeriodMaterialCost", "ActualThisPeriodNonLaborCost", "ActualThisPeriodNonLaborUnits", "ActualTotalCost", "ActualTotalUnits", "AtCompletionExpenseCost", "AtCompletionLaborCost", "AtCompletionLaborUnits", "AtCompletionLaborUnitsVariance", "AtCompletionMaterialCost", "AtCompletionNonLaborCost", "AtCompletionNonLaborUnits", "AtCompletionTotalCost", "AtCompletionTotalUnits", "AtCompletionVariance", "AutoComputeActuals", "Baseline1Duration", "Baseline1FinishDate", "Baseline1PlannedDuration", "Baseline1PlannedExpenseCost", "Baseline1PlannedLaborCost", "Baseline1PlannedLaborUnits", "Baseline1PlannedMaterialCost", "Baseline1PlannedNonLaborCost", "Baseline1PlannedNonLaborUnits", "Baseline1PlannedTotalCost", "Baseline1StartDate", "BaselineDuration", "BaselineFinishDate", "BaselinePlannedDuration", "BaselinePlannedExpenseCost", "BaselinePlannedLaborCost", "BaselinePlannedLaborUnits", "BaselinePlannedMaterialCost", "BaselinePlannedNonLaborCost", "BaselinePlannedNonLaborUnits", "BaselinePlannedTotalCost", "BaselineStartDate", "BudgetAtCompletion", "CalendarName", "CalendarObjectId", "CostPercentComplete", "CostPercentOfPlanned", "CostPerformanceIndex", "CostPerformanceIndexLaborUnits", "CostVariance", "CostVarianceIndex", "CostVarianceIndexLaborUnits", "CostVarianceLaborUnits", "CreateDate", "CreateUser", "DataDate", "DurationPercentComplete", "DurationPercentOfPlanned", "DurationType", "EarlyFinishDate", "EarlyStartDate", "EarnedValueCost", "EarnedValueLaborUnits", "EstimateAtCompletionCost", "EstimateAtCompletionLaborUnits", "EstimateToComplete", "EstimateToCompleteLaborUnits", "EstimatedWeight", "ExpectedFinishDate", "ExpenseCost1Variance", "ExpenseCostPercentComplete", "ExpenseCostVariance", "Feedback", "FinishDate", "FinishDate1Variance", "FinishDateVariance", "FloatPath", "FloatPathOrder", "FreeFloat", "GUID", "HasFutureBucketData", "Id", "IsBaseline", "IsLongestPath", "IsNewFeedback", "LaborCost1Variance", "LaborCostPercentComplete", "LaborCostVariance", "LaborUnits1Variance", "LaborUnitsPercentComplete", "LaborUnitsVariance", "LastUpdateDate", "LastUpdateUser", "LateFinishDate", "LateStartDate", "LevelingPriority", "MaterialCost1Variance", "MaterialCostPercentComplete", "MaterialCostVariance", "Name", "NonLaborCost1Variance", "NonLaborCostPercentComplete", "NonLaborCostVariance", "NonLaborUnits1Variance", "NonLaborUnitsPercentComplete", "NonLaborUnitsVariance", "NotesToResources", "ObjectId", "PercentComplete", "PercentCompleteType", "PerformancePercentComplete", "PhysicalPercentComplete", "PlannedDuration", "PlannedExpenseCost", "PlannedFinishDate", "PlannedLaborCost", "PlannedLaborUnits", "PlannedMaterialCost", "PlannedNonLaborCost", "PlannedNonLaborUnits", "PlannedStartDate", "PlannedTotalCost", "PlannedTotalUnits", "PlannedValueCost", "PlannedValueLaborUnits", "PrimaryConstraintDate", "PrimaryConstraintType", "PrimaryResourceId", "PrimaryResourceName", "PrimaryResourceObjectId", "ProjectId", "ProjectName", "ProjectObjectId", "RemainingDuration", "RemainingEarlyFinishDate", "RemainingEarlyStartDate", "RemainingExpenseCost", "RemainingLaborCost", "RemainingLaborUnits", "RemainingLateFinishDate", "RemainingLateStartDate", "RemainingMaterialCost", "RemainingNonLaborCost", "RemainingNonLaborUnits", "RemainingTotalCost", "RemainingTotalUnits", "ResumeDate", "ReviewFinishDate", "ReviewStatus", "SchedulePercentComplete", "SchedulePerformanceIndex", "SchedulePerformanceIndexLaborUnits", "ScheduleVariance", "ScheduleVarianceIndex", "ScheduleVarianceIndexLaborUnits", "ScheduleVarianceLaborUnits", "SecondaryConstraintDate", "SecondaryConstraintType", "StartDate", "StartDate1Variance", "StartDateVariance", "Status", "SuspendDate", "ToCompletePerformanceIndex", "TotalCost1Variance", "TotalCostVariance", "TotalFloat", "Type", "UnitsPercentComplete", "WBSCode", "WBSName", "WBSObjectId"};
      // Holds the same four names as internalDefaultLoadFields.
      minimumXMLExportFields = new String[]{"CalendarObjectId", "ObjectId", "ProjectObjectId", "WBSObjectId"};
      // A single entry made of two names joined by a pipe. It is copied into each create call.
      requiredCreateFields = new String[]{"ProjectObjectId|WBSObjectId"};
      // The names returned by getFilterableFields. Spread names and many cost names are absent.
      filterableFields = new String[]{"ActualFinishDate", "ActualLaborUnits", "ActualNonLaborUnits", "ActualStartDate", "ActualThisPeriodLaborUnits", "ActualThisPeriodNonLaborUnits", "AtCompletionLaborUnits", "AtCompletionNonLaborUnits", "AutoComputeActuals", "CalendarName", "CalendarObjectId", "CreateDate", "CreateUser", "DurationType", "EarlyFinishDate", "EarlyStartDate", "EstimatedWeight", "ExpectedFinishDate", "ExternalEarlyStartDate", "ExternalLateFinishDate", "FloatPath", "FloatPathOrder", "FreeFloat", "GUID", "Id", "IsBaseline", "IsLongestPath", "IsNewFeedback", "LastUpdateDate", "LastUpdateUser", "LateFinishDate", "LateStartDate", "LevelingPriority", "Name", "ObjectId", "PercentCompleteType", "PlannedDuration", "PlannedFinishDate", "PlannedLaborUnits", "PlannedNonLaborUnits", "PlannedStartDate", "PrimaryConstraintDate", "PrimaryConstraintType", "PrimaryResourceId", "PrimaryResourceName", "PrimaryResourceObjectId", "ProjectId", "ProjectName", "ProjectObjectId", "RemainingDuration", "RemainingEarlyFinishDate", "RemainingEarlyStartDate", "RemainingLaborUnits", "RemainingLateFinishDate", "RemainingLateStartDate", "RemainingNonLaborUnits", "RemainingTotalUnits", "ResumeDate", "ReviewFinishDate", "ReviewStatus", "SecondaryConstraintDate", "SecondaryConstraintType", "Status", "SuspendDate", "TotalFloat", "Type", "WBSCode", "WBSName", "WBSObjectId"};
      // These four names are added to every load and query of activities made by this class.
      internalDefaultLoadFields = new String[]{"CalendarObjectId", "ObjectId", "ProjectObjectId", "WBSObjectId"};
   }

  /** Loads the Location of this object (its LocationObjectId), or null. */
  public Location loadLocation(String[] fields)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Matches the location's ObjectId against this activity's LocationObjectId, passing null for
    // both clauses. Only the first row is used.
    BOIterator<Location> boi = queryWithAddOns(LocationDef.LOCATION_DEF, Location.getInternalDefaultLoadFields(), fields, null, null,
                           new String[]{"LocationObjectId"}, new String[]{"ObjectId"}, Location.getInternalAllFieldsSet(), null, null);
    // Returns null when the iterator is null or has no rows.
    return (boi != null && boi.hasNext()) ? boi.next() : null;
  }

  /** Iterates over the RiskResponseActions of this object with the given where and order-by clauses. */
  public BOIterator<RiskResponseAction> loadRiskResponseActions(String[] fields, String sWhereClause, String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Matches responses by their ActivityObjectId against this activity's ObjectId. The query runs
    // against RISKMITIGATION_DEF using RiskResponseAction's field lists.
    return queryWithAddOns(RiskMitigationDef.RISKMITIGATION_DEF, RiskResponseAction.getInternalDefaultLoadFields(), fields, sWhereClause, sOrderBy,
                           new String[]{"ObjectId"}, new String[]{"ActivityObjectId"}, RiskResponseAction.getInternalAllFieldsSet(), null, null);
  }
}
