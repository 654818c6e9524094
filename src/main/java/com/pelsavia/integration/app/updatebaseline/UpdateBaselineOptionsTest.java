/*
 * Integration tests that check how the baseline updater copies changes from a project into its
 * baseline copy, depending on which update options are switched on. The session is opened once per
 * class, while each test runs inside a freshly recreated test EPS. Each test builds a project and
 * activities under that EPS, copies the project as a baseline, changes the project, then calls
 * runUpdateBaseline and compares the reloaded baseline activities with the project's. Static
 * fields carry state between helpers: createProject and createBaseline record ids, and loadProject
 * and loadBaseline must refresh project and baselineProject before runUpdateBaseline reads them.
 */
package com.pelsavia.integration.app.updatebaseline;

import com.pelsavia.ServerException;
import com.pelsavia.common.BootstrapHome;
import com.pelsavia.common.value.BeginDate;
import com.pelsavia.common.value.EndDate;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.Unit;
import com.pelsavia.integration.app.common.ApplicationContextHolder;
import com.pelsavia.integration.app.updatebaseline.util.BaselineLogger;
import com.pelsavia.integration.client.EnterpriseLoadManager;
import com.pelsavia.integration.client.GlobalObjectManager;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOHelper;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.enm.ActivityStatus;
import com.pelsavia.integration.client.bo.enm.RelationshipType;
import com.pelsavia.integration.client.bo.helper.BOHelperMap;
import com.pelsavia.integration.client.bo.object.Activity;
import com.pelsavia.integration.client.bo.object.BaselineProject;
import com.pelsavia.integration.client.bo.object.EPS;
import com.pelsavia.integration.client.bo.object.OBS;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.Relationship;
import com.pelsavia.integration.network.NetworkException;
import com.pelsavia.integration.util.BODeleteHelper;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class UpdateBaselineOptionsTest {
	/**
	 * Filled by collectActivities, keyed by activity Id, so a project activity and its baseline
	 * copy can be paired by that shared Id; both maps are cleared before each comparison.
	 */
	static Map<String, Activity> projectActivitiesById = new HashMap<String, Activity>();
	static Map<String, Activity>  baselineActivitiesById = new HashMap<String, Activity>();
	/**
	 * Shared by every test in the run and never reset, so generated activity Ids keep rising
	 * across tests (1, 2, 3, ...) and never repeat within one JVM.
	 */
	private static int activityCounter = 0;
	static Session session;
	static EnterpriseLoadManager enterpriseLoadManager;
	static GlobalObjectManager globalObjectManager;

	static ObjectId epsObjectId;
	static ObjectId baselineObjectId;
	/**
	 * Set by createProject to the newly created object and replaced by loadProject;
	 * runUpdateBaseline and several tests read whatever value was assigned last.
	 */
	static Project project;
	static BaselineProject baselineProject;
	
	static Map<Class<? extends BusinessObject>, ObjectId> objectIdsByClass = new HashMap<Class<? extends BusinessObject>, ObjectId>();
	static Map<Class<? extends BusinessObject>, ObjectId> savedObjectIdsByClass = new HashMap<Class<? extends BusinessObject>, ObjectId>();
	
	/**
	 * Runs once per class. Failures are only printed, so session and the managers can stay null;
	 * tests that call sessionAssertions fail on that, others fail later on the first server call.
	 */
	@BeforeClass
	public static void beforeClass() {
		try {
			System.setProperty("primavera.bootstrap.home", BootstrapHome.get());
			System.out.println("[BEGIN: UpdateBaselineOptionsTest]");

			session = Session.login(null, "1", "admin", "admin");
			enterpriseLoadManager = session.getEnterpriseLoadManager();
			globalObjectManager = session.getGlobalObjectManager();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@AfterClass
	public static void afterClass() {
		// Guarded because a failed login in beforeClass leaves session null.
		if (session != null) {
			session.logout();
		}
		System.out.println("[END: UpdateBaselineOptionsTest]");
	}

	/**
	 * Each test gets its own UpdateBaselineApplication context and file logging. The test EPS is
	 * deleted before it is created so that leftovers from an earlier aborted run do not leak into
	 * this test.
	 */
	@Before
	public void before() {
		UpdateBaselineApplication context = new UpdateBaselineApplication(session);
		ApplicationContextHolder.setContext(context);
		try {
			BaselineLogger.enableFileLogging();
		} catch (IOException e) {
			e.printStackTrace();
		}
		deleteTestEps();
		createTestEps();
	}

	/**
	 * Removes everything the test created and detaches the log handlers that before() installed,
	 * so the next test starts clean.
	 */
	@After
	public void after() {
		deleteTestEps();
		BaselineLogger.removeHandlers();
	}

	@Test
	public void testUpdateBaselineDateAndDurations() {
		sessionAssertions();
		// createProject also stores the new object in the static project field, and
		// createBusinessObjects returns an array holding one activity id.
		ObjectId projectId = createProject("TEST-PROJ-UB");
		ObjectId[] objectIdArray = createBusinessObjects(Activity.class, projectId);		
		// The baseline is copied before the actual dates are set, so the baseline activity starts
		// without actual start or finish dates.
		createBaseline(projectId);
		try {
			DateFormat dfm = new SimpleDateFormat("yyyy-MM-dd");
			dfm.setTimeZone(TimeZone.getTimeZone("Europe/Zurich"));
			Date start = dfm.parse("2011-02-26");
			Date finish = dfm.parse("2011-04-27");
		
			Activity projAct = Activity.load(session, new String[] { },
					objectIdArray[0]);
			projAct.setActualStartDate(new BeginDate(start));
			projAct.setActualFinishDate(new EndDate(finish));
			projAct.update();
			// Both sides are reloaded with their main fields because runUpdateBaseline works on
			// the static project and baselineProject.
			loadProject(projectId);
			loadBaseline();
			// The order matters: the run with the dates option off must come first, while the
			// baseline still lacks the dates. After the run with the option on, the baseline would
			// already hold them and the null checks could not pass.
			verifyDatesAndDurations(false);
			verifyDatesAndDurations(true);
		} catch (BusinessObjectException e) {
			e.printStackTrace();
			Assert.fail(e.toString());
		} catch (ServerException e) {
			e.printStackTrace();
			Assert.fail(e.toString());
		} catch (NetworkException e) {
			e.printStackTrace();
			Assert.fail(e.toString());
		} catch (ParseException e) {
			e.printStackTrace();
			Assert.fail(e.toString());
		}
	}

	
	/**
	 * Two activities are created, and the baseline is copied before the relationship between them
	 * exists. The baseline therefore starts with no relationship, and checkRelationships(false)
	 * must run before checkRelationships(true).
	 */
	@Test
	public void testDependency() {
		try {
			sessionAssertions();
			ObjectId projectId = createProject("TEST-PROJ-UB");
			ObjectId[] predobjectIdArray = createBusinessObjects(Activity.class, projectId);		
			ObjectId[] succobjectIdArray = createBusinessObjects(Activity.class, projectId);
			createBaseline(projectId);
			Relationship relationship = new Relationship(session);
			relationship.setPredecessorActivityObjectId(predobjectIdArray[0]);
			relationship.setSuccessorActivityObjectId(succobjectIdArray[0]);
			relationship.setType(RelationshipType.START_TO_START);
			relationship.create();
			loadProject(projectId);
			loadBaseline();
			checkRelationships(false);
			checkRelationships(true);
		} catch (BusinessObjectException e) {
			e.printStackTrace();
			Assert.fail(e.toString());
		} catch (ServerException e) {
			e.printStackTrace();
			Assert.fail(e.toString());
		} catch (NetworkException e) {
			e.printStackTrace();
			Assert.fail(e.toString());
		}		
	}

	/**
	 * Covers three kinds of change made after the baseline: a changed relationship type, a
	 * relationship to another project, and a new activity linked within the same project. It then
	 * checks what the update carries into the baseline.
	 */
	@Test
	public void testRelationships() throws BusinessObjectException, ServerException, NetworkException {
		ObjectId projAId = createProject("ProjA");
		// create Activities
		Activity activityA = createActivity(projAId, "ActA");
		ObjectId actAId = activityA.create();
		Activity activityB = createActivity(projAId, "ActB");
		ObjectId actBId = activityB.create();
		
		// create Relationships
		Relationship relationship = createRelationship(actAId, actBId);
		relationship.setType(RelationshipType.START_TO_START);
		// Start-to-start is recorded before the baseline is copied, so the later switch to
		// finish-to-finish can only reach the baseline through the update.
		ObjectId relOne = relationship.create();
		
		//create baseline project
		createBaseline(projAId);
		Activity activityA_ver  = new Activity(session, actAId);
		BOIterator<Relationship>rels = activityA_ver.loadSuccessorRelationships(new String[] { "ObjectId", "Type"}, null, null);
		// getAll is called again for each assertion; the checks read the first element, which is
		// the only relationship at this point.
		Assert.assertEquals(1, rels.getAll().length);
		Assert.assertEquals(relOne, rels.getAll()[0].getObjectId());
		Assert.assertEquals(RelationshipType.START_TO_START, rels.getAll()[0].getType());
		
		//modify relationship
		relationship = new Relationship(session, relOne);
		relationship.setType(RelationshipType.FINISH_TO_FINISH);
		relationship.update();
				
		//create new project
		ObjectId projCId = createProject("ProjC");
		// create Activities
		Activity activityC = createActivity(projCId, "ActC");
		ObjectId actCId = activityC.create();		
		//create relationship - cross project
		Relationship relationshipB = createRelationship(actAId, actCId);
		relationshipB.setType(RelationshipType.START_TO_START);
		ObjectId relTwo = relationshipB.create();
		
		// create an activity within same project
		Activity activityD = createActivity(projAId, "ActD");
		ObjectId actDId = activityD.create();		
		//create relationship - within project
		Relationship relationshipD = createRelationship(actBId, actDId);
		relationshipD.setType(RelationshipType.FINISH_TO_START);
		ObjectId relThree = relationshipD.create();
		
		//Update Baseline
		loadProject(projAId);
		loadBaseline();
		// Relationship copying and adding new activities are both switched on, so ActD and its
		// link to ActB can reach the baseline. Ignoring the last update date keeps the changes
		// made after the baseline from being skipped on timing grounds.
		UpdateBaselineOptions.getOptions().ActivityOptions.setRelationships(true);
		UpdateBaselineOptions.getOptions().GeneralOptions.setIgnoreLastUpdateDate(true);
		UpdateBaselineOptions.getOptions().GeneralOptions.setUpdateExistingActivities(true);
		UpdateBaselineOptions.getOptions().GeneralOptions.setAddNewActivities(true);

		Assert.assertTrue(runUpdateBaseline());
		
		// Verification begins
		activityA_ver  = new Activity(session, actAId);
		rels = activityA_ver.loadSuccessorRelationships(new String[] { "ObjectId", "SuccessorProjectId"}, null, null);
		// On the project side ActA now has two successors, the original one and the one to ProjC;
		// the checks expect them in creation order.
		Assert.assertEquals(2, rels.getAll().length);
		Assert.assertEquals(relOne, rels.getAll()[0].getObjectId());
		Assert.assertEquals(relTwo, rels.getAll()[1].getObjectId());
		Assert.assertEquals("ProjC", rels.getAll()[1].getSuccessorProjectId());
		
		//Test relation within same project
		Activity activityD_ver  = new Activity(session, actDId);
		rels = activityD_ver.loadPredecessorRelationships(new String[] { "ObjectId", "PredecessorProjectId"}, null, null);
		Assert.assertEquals(1, rels.getAll().length);
		Assert.assertEquals(relThree, rels.getAll()[0].getObjectId());
		Assert.assertEquals("ProjA", rels.getAll()[0].getPredecessorProjectId());
		
		//Test baseline relationship
		BOIterator<BaselineProject> baselineProjectList = project.loadAllBaselineProjects(new String[]{"ObjectId", "Id"}, null, null);
		Assert.assertEquals(1,baselineProjectList.getAll().length);	//has one baseline only
		BaselineProject baselineProj = baselineProjectList.getAll()[0];
		Assert.assertEquals("ProjA - B1", baselineProj.getId());
		BOIterator<Activity> baselineActList = baselineProj.loadAllActivities(new String[]{"Id"}, null, "Id");
		// Ordered by Id, the list is ActA, ActB, ActD; ActC is absent because it belongs to ProjC.
		Assert.assertEquals(3,baselineActList.getAll().length);
		Assert.assertEquals("ActA", baselineActList.getAll()[0].getId());
		Assert.assertEquals("ActD", baselineActList.getAll()[2].getId());
		
		//Test relation within same project + baseline
		Activity baseActA = baselineActList.getAll()[0];
		rels = null;
		rels = baseActA.loadSuccessorRelationships(new String[] { "ObjectId", "SuccessorProjectId", 
				"SuccessorActivityId", "Type"}, null, null);
		// Baseline ActA has exactly one successor. The link to ProjC is not there, while the link
		// to ActB is, now pointing into the baseline project and carrying the finish-to-finish
		// type set after the baseline was made.
		Assert.assertEquals(1,rels.getAll().length);
		Assert.assertEquals("ActB", rels.getAll()[0].getSuccessorActivityId());
		Assert.assertEquals("ProjA - B1", rels.getAll()[0].getSuccessorProjectId());
		Assert.assertEquals(RelationshipType.FINISH_TO_FINISH, rels.getAll()[0].getType());
		
		
		//Test baseline relationship
		Activity baseActD = baselineActList.getAll()[2];
		rels = baseActD.loadPredecessorRelationships(new String[] { "ObjectId", "PredecessorProjectId", 
                "PredecessorActivityId" }, null, null);
		// The new ActB to ActD link from the project appears in the baseline, between the baseline
		// copies of both activities.
		Assert.assertEquals(1, rels.getAll().length);
		Assert.assertEquals("ActB", rels.getAll()[0].getPredecessorActivityId());
		Assert.assertEquals("ProjA - B1", rels.getAll()[0].getPredecessorProjectId());
	}


	/**
	 * Sets only the two ends; the caller picks the type and calls create, since create returns the
	 * new relationship's id.
	 */
	private Relationship createRelationship(ObjectId predecesorActId, ObjectId sucessorActId) throws BusinessObjectException {
		Relationship relationshipB = new Relationship(session);
		relationshipB.setPredecessorActivityObjectId(predecesorActId);
		relationshipB.setSuccessorActivityObjectId(sucessorActId);
		return relationshipB;
	}

	/**
	 * Uses the same text for Id and Name; the tests later find activities by that Id, either from
	 * lists sorted by Id or through the maps keyed by Id.
	 */
	private Activity createActivity(ObjectId projAId, String name) throws BusinessObjectException {
		Activity activityA = new Activity(session);
		activityA.setProjectObjectId(projAId);
		activityA.setId(name);
		activityA.setName(name);
		return activityA;
	}

	
	/**
	 * Checks that a status change caused by actual work in the project is copied to the existing
	 * baseline activity in place, and that the activity left untouched keeps its status.
	 */
	@Test
	public void testActivityStatusUpdate() throws BusinessObjectException, ServerException, NetworkException {

		ObjectId projAId = createProject("ProjA");
        //set-up
		Activity activityA = createActivity(projAId, "ActA");
		ObjectId actAId = activityA.create();
		Activity activityB = createActivity(projAId, "ActB");
		ObjectId actBId = activityB.create();
		
		// Loaded before the baseline exists; the static project loaded here is the one
		// runUpdateBaseline later uses.
		loadProject(projAId);
		BOIterator<Activity> projActList = project.loadAllActivities(new String[]{"ObjectId","Id", "Status"}, null, "Id");
		
		//assert setup expectation
		Assert.assertEquals(2,projActList.getAll().length);
		Assert.assertEquals("ActA", projActList.getAll()[0].getId());
		Assert.assertEquals("ActB", projActList.getAll()[1].getId());
		Activity actA_verify = projActList.getAll()[0];
		Activity actB_verify = projActList.getAll()[1];
		Assert.assertEquals(actAId, actA_verify.getObjectId());
		Assert.assertEquals(actBId, actB_verify.getObjectId());
		Assert.assertEquals(ActivityStatus.NOT_STARTED, actA_verify.getStatus());
		Assert.assertEquals(ActivityStatus.NOT_STARTED, actB_verify.getStatus());
		
		//create baseline
		createBaseline(projAId);
		loadBaseline();
		// The list is sorted by Id, so index 0 is ActA and index 1 is ActB, both here and after
		// the update.
		BOIterator<Activity> baselineActList = baselineProject.loadAllActivities(new String[]{"ObjectId","Id", "Status"}, null, "Id");
		//assert baseline status
		Assert.assertEquals(2, baselineActList.getAll().length);
		Assert.assertEquals("ActA", baselineActList.getAll()[0].getId());
		Assert.assertEquals("ActB", baselineActList.getAll()[1].getId());
		Activity base_actA_verify = baselineActList.getAll()[0];
		Activity base_actB_verify = baselineActList.getAll()[1];
	
		Assert.assertEquals(ActivityStatus.NOT_STARTED, base_actA_verify.getStatus());
		Assert.assertEquals(ActivityStatus.NOT_STARTED, base_actB_verify.getStatus());
		
		//modify project after baseline creation
		actB_verify.setActualLaborUnits( new Unit(5.0));
		actB_verify.update();
		
		
		activityB = Activity.load(session, new String[] { "ObjectId",
				"Status" }, actBId);
		Assert.assertEquals(ActivityStatus.IN_PROGRESS, activityB.getStatus());
		
		// Only the general options are set here; the activity-level flags are left as earlier
		// calls on the same options object may have set them.
		UpdateBaselineOptions.getOptions().GeneralOptions.setIgnoreLastUpdateDate(true);
		UpdateBaselineOptions.getOptions().GeneralOptions.setUpdateExistingActivities(true);
		
		Assert.assertTrue(runUpdateBaseline());

		// This reloads the baseline activities, so the status checks are on the baseline.
		ObjectId baseActAId = base_actA_verify.getObjectId();
		ObjectId baseActBId = base_actB_verify.getObjectId();
		baselineActList = baselineProject.loadAllActivities(new String[]{"ObjectId","Id", "Status"}, null, "Id");
		Assert.assertEquals(2, baselineActList.getAll().length);
		Assert.assertEquals("ActA", baselineActList.getAll()[0].getId());
		Assert.assertEquals("ActB", baselineActList.getAll()[1].getId());
		base_actA_verify = baselineActList.getAll()[0];
		base_actB_verify = baselineActList.getAll()[1];
		// Unchanged ObjectIds show that the baseline activities were updated where they stood, not
		// deleted and created again.
		Assert.assertEquals(baseActAId,base_actA_verify.getObjectId() );
		Assert.assertEquals(baseActBId,base_actB_verify.getObjectId() );
		Assert.assertEquals(ActivityStatus.NOT_STARTED, base_actA_verify.getStatus());
		Assert.assertEquals(ActivityStatus.IN_PROGRESS, base_actB_verify.getStatus());
	}
	
	
	/**
	 * Runs the update with relationship copying on or off, then checks every project activity
	 * against its baseline copy of the same Id. Each side gathers all predecessor links plus only
	 * the first successor link. With one predecessor-to-successor link, each activity therefore
	 * counts exactly one on the project side. A baseline copy counts one when copying was on and
	 * zero when it was off.
	 */
	private void checkRelationships(boolean updateRelationship) throws BusinessObjectException, ServerException, NetworkException {
		UpdateBaselineOptions.getOptions().ActivityOptions.setRelationships(updateRelationship);
		UpdateBaselineOptions.getOptions().GeneralOptions.setIgnoreLastUpdateDate(true);
		UpdateBaselineOptions.getOptions().GeneralOptions.setUpdateExistingActivities(true);
		Assert.assertTrue(runUpdateBaseline());
		// The field lists include Id because collectActivities keys both maps by it; the remaining
		// fields are not read here.
		BOIterator<Activity> bobaseline = baselineProject.loadAllActivities(new String[] { "Id", "ObjectId", "ActualFinishDate", 
				"ActualStartDate", "RemainingDuration" }, null, null);
		BOIterator<Activity> boprojectbaseline = project.loadAllActivities(new String[] { "Id", 
				"ObjectId", "ActualFinishDate", "ActualStartDate", "RemainingDuration" }, null, null);
		projectActivitiesById.clear();
		baselineActivitiesById.clear();
		
		collectActivities(bobaseline, false);
		collectActivities(boprojectbaseline, true);
		
		Iterator<String> projectId = projectActivitiesById.keySet().iterator();
		while (projectId.hasNext()) {
			String id = projectId.next();
			Activity projActivity = projectActivitiesById.get(id);
			// Pairing depends on the baseline copy keeping the project activity's Id; an activity
			// missing from the baseline would make this null.
			Activity baselineActivity = baselineActivitiesById.get(id);
			
			BOIterator<Relationship> projPredrelationships = projActivity.loadPredecessorRelationships(new String[] { "PredecessorActivityId", "SuccessorActivityId" }, null, null);
			ArrayList<Relationship> projRelationList = new ArrayList<Relationship>(Arrays.asList(projPredrelationships.getAll()));
			Relationship[] succRelationships = projActivity.loadSuccessorRelationships(
					new String[] { "PredecessorActivityId", "SuccessorActivityId" }, null, null).getAll();
			if (succRelationships != null && succRelationships.length >0) {
				projRelationList.add(succRelationships[0]);
			}
			
			BOIterator<Relationship> baselinerelationships =baselineActivity.loadPredecessorRelationships(new String[] { "PredecessorActivityId", "SuccessorActivityId" }, null, null);
			ArrayList<Relationship> baselineRelationList = new ArrayList<Relationship>(Arrays.asList(baselinerelationships.getAll()));
			Relationship[] baselineSuccRelation = baselineActivity.loadSuccessorRelationships(
					new String[] { "PredecessorActivityId", "SuccessorActivityId" }, null, null).getAll();	
			if (baselineSuccRelation != null && baselineSuccRelation.length >0) {
				baselineRelationList.add(baselineSuccRelation[0]);
			}
			
			Assert.assertTrue(projRelationList.size() == 1);
			
			if (updateRelationship) {
				Assert.assertTrue(baselineRelationList.size() == 1);
				// Each end of the baseline relationship must name an activity Id found both in the
				// project and in the baseline.
				Assert.assertTrue(projectActivitiesById
						.containsKey(baselineRelationList.get(0).getPredecessorActivityId()));
				Assert.assertTrue(projectActivitiesById
						.containsKey(baselineRelationList.get(0).getSuccessorActivityId()));
				Assert.assertTrue(baselineActivitiesById
						.containsKey(baselineRelationList.get(0).getSuccessorActivityId()));
				Assert.assertTrue(baselineActivitiesById
						.containsKey(baselineRelationList.get(0).getPredecessorActivityId()));
			} else {
				
				Assert.assertTrue(baselineRelationList.size() == 0);
			}
		}
	}
	
	/**
	 * Runs the update with the dates, durations and data date option set as given, then reloads
	 * both sides. With the option on, actual start, actual finish and remaining duration must
	 * match between each project and baseline activity. With it off, the baseline dates stay null
	 * while the project keeps the dates the test set.
	 */
	private void verifyDatesAndDurations(boolean updateDatesAndDurations) throws BusinessObjectException, ServerException, NetworkException,ParseException {
		UpdateBaselineOptions.getOptions().GeneralOptions.setIgnoreLastUpdateDate(true);
		UpdateBaselineOptions.getOptions().GeneralOptions.setUpdateExistingActivities(true);
		UpdateBaselineOptions.getOptions().ActivityOptions.setDatesDurationAndDataDate(updateDatesAndDurations);
		Assert.assertTrue(runUpdateBaseline());
		// The dates are parsed again with the same pattern and time zone as in the test, so equals
		// compares the same instants.
		DateFormat dfm = new SimpleDateFormat("yyyy-MM-dd");
		dfm.setTimeZone(TimeZone.getTimeZone("Europe/Zurich"));
		Date start = dfm.parse("2011-02-26");
		Date finish = dfm.parse("2011-04-27");
		
		BOIterator<Activity> bobaseline = baselineProject.loadAllActivities(new String[] { "Id", "ObjectId", 
				"ActualFinishDate", "ActualStartDate", "RemainingDuration" }, null, null);
		BOIterator<Activity> boprojectbaseline = project.loadAllActivities(new String[] { "Id", 
				"ObjectId", "ActualFinishDate", "ActualStartDate", "RemainingDuration" }, null, null);
		projectActivitiesById.clear();
		baselineActivitiesById.clear();
		
		collectActivities(bobaseline, false);
		collectActivities(boprojectbaseline, true);

		Iterator<String> projectId = projectActivitiesById.keySet().iterator();
		while (projectId.hasNext()) {
			String id = projectId.next();
			Activity projActivity = projectActivitiesById.get(id);
			Activity baselineActivity = baselineActivitiesById.get(id);
			if (updateDatesAndDurations) {
				Assert.assertTrue(projActivity.getActualStartDate().equals(baselineActivity.getActualStartDate()));
				Assert.assertTrue(projActivity.getActualFinishDate().equals(baselineActivity.getActualFinishDate()));
				Assert.assertTrue(projActivity.getRemainingDuration().equals(baselineActivity.getRemainingDuration()));
			} else {
				Assert.assertTrue(baselineActivity.getActualStartDate() == null);
				Assert.assertTrue(baselineActivity.getActualFinishDate() == null);
				Assert.assertTrue(projActivity.getActualStartDate().equals(start));
				Assert.assertTrue(projActivity.getActualFinishDate().equals(finish));
		
			}
			
		}
	}


	/**
	 * Fills the project map or the baseline map, depending on the flag. Activities that share an
	 * Id overwrite one another, and an activity whose Id cannot be read is skipped after printing
	 * the error. The iterator is used up by this call.
	 */
	private static void collectActivities(BOIterator<Activity> bobaseline, boolean isProject) {
		Map localMap = isProject ? projectActivitiesById : baselineActivitiesById;
		
		while (bobaseline.hasNext()) {
			Activity bo = bobaseline.next();
			try {
				localMap.put(bo.getId(), bo);
			} catch (BusinessObjectException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Guards the tests that call it against a login that failed silently in beforeClass.
	 */
	public void sessionAssertions() {
		System.out.println("[ASSERTIONS: SESSION STATE]");
		Assert.assertTrue(session != null);
		Assert.assertTrue(globalObjectManager != null);
		Assert.assertTrue(enterpriseLoadManager != null);
	}

	/**
	 * Prints both counts before asserting, so a mismatch shows both values in the output.
	 */
	public static void assertCount(int projectCount, int baselineCount) {
		System.out.println("      Project count:  " + projectCount);
		System.out.println("      Baseline count: " + baselineCount);
		Assert.assertEquals(projectCount, baselineCount);
	}
	
	/**
	 * Any exception is printed and turned into false, so callers that assert a true result fail
	 * with the trace already shown. The static project and baselineProject must already be loaded.
	 */
	private boolean runUpdateBaseline() {
		System.out.println("[ *** BEGIN: UPDATE BASELINE *** ]");

		boolean result = false;
		try {
		
			result = BaselineUpdater.updateBaseline(project, baselineProject);
		} catch (Exception e) {
			e.printStackTrace();
		}
		System.out.println("[ *** END: UPDATE BASELINE *** ]");
		return result;
	}
	
	/**
	 * On failure the static project keeps its previous value, such as the unloaded object from
	 * createProject.
	 */
	private void loadProject(ObjectId projectId) {
		try {
			BOHelper<Project> boHelper = BOHelperMap.getBOHelper(Project.class);
			project = Project.load(session, boHelper.getMainFields(), projectId);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Depends on createBaseline having set baselineObjectId; if that step failed, this loads the
	 * id left over from an earlier test.
	 */
	private void loadBaseline() {
		try {
			BOHelper<BaselineProject> boHelper = BOHelperMap.getBOHelper(BaselineProject.class);
			baselineProject = BaselineProject.load(session, boHelper.getMainFields(), baselineObjectId);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Places the project under the test EPS, so the cleanup of that EPS also removes it. Returns
	 * null on failure, and the caller then passes that null on.
	 */
	private static ObjectId createProject(String projectIDName) {
		try {
			System.out.println("[CREATING PROJECT]");
			project = new Project(session);
			project.setParentEPSObjectId(epsObjectId);
			project.setId(projectIDName);
			project.setName(projectIDName);
			ObjectId projectId = project.create();
			System.out.println("   [CREATED PROJECT (with ObjectId): " + projectId.toString() + "]");
			return projectId;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	private static void createBaseline(ObjectId projectDBId) {
		System.out.println("[CREATING BASELINE]");
		try {
			// Only ObjectId is loaded because the copy needs nothing else; the local variable
			// shadows the static project, which is left untouched.
			Project project = Project.load(session, new String[] {"ObjectId"}, projectDBId);
			baselineObjectId = project.createCopyAsBaseline();;
			System.out.println("   [CREATED BASELINE (with ObjectId): " + baselineObjectId.toString() + "]");
		} catch (Exception e) {
			e.printStackTrace();
		}		
	}
	
	/**
	 * Collects every project under the EPS and deletes them in a single deleteAll call; failures
	 * are printed and then ignored.
	 */
	private static void deleteProjects(EPS eps) {
		System.out.println("[DELETING PROJECTS]");
		try {
			BOIterator<Project> boi = eps.loadAllProjects(new String[] { "ObjectId" }, "", "");
			BODeleteHelper boDelHelper = new BODeleteHelper();
			while (boi.hasNext()) {
				Project project = boi.next();
				System.out.println("   [DELETING PROJECT (with ObjectId): " + project.getObjectId().toString() + "]");
				boDelHelper.add(project);
			}
			boDelHelper.deleteAll(session);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Finds every EPS with the fixed test Id. Its projects are deleted first, in their own call,
	 * and the EPS entries are then deleted together. A failure is printed, and the setup goes on.
	 */
	private static void deleteTestEps() {
		System.out.println("[DELETING TEST EPS]");
		BODeleteHelper boDelHelper = new BODeleteHelper();
		BOIterator<EPS> boi = null;
		try {
			boi = enterpriseLoadManager.loadEPS(new String[] { "ObjectId", "Id" }, "Id='TEST-EPS-UB'", null);
			while (boi.hasNext()) {
				EPS eps = boi.next();
				deleteProjects(eps);
				System.out.println("   [DELETING EPS (with ObjectId): " + eps.getObjectId().toString() + "]");
				boDelHelper.add(eps);
			}
			boDelHelper.deleteAll(session);			
		} catch (Exception e) {
			e.printStackTrace();
		}		
	}
	
	private static void createTestEps() {
		System.out.println("[CREATING EPS]");
		try {
			// The EPS is attached to the root OBS. Its returned id becomes epsObjectId, which
			// createProject uses as the parent.
			EPS eps = new EPS(session);
			OBS obs = OBS.loadRootOBS(session, new String[] { "ObjectId" });
			eps.setOBSObjectId(obs.getObjectId());
			eps.setId("TEST-EPS-UB");
			eps.setName("Test EPS - UB");
			epsObjectId = eps.create();
			System.out.println("   [CREATED EPS (with ObjectId): " + epsObjectId.toString() + "]");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Builds the field values that BOHelper.newBusinessObject reads. Only activities get an Id and
	 * a Name: with the counter at 0, the Id is "1" and the Name is "Activity1". The project id is
	 * added whenever one is given.
	 */
	private static Map<String, String> buildFieldMap(
			Class<? extends BusinessObject> boClass, ObjectId projectObjectId) {
		Map<String, String> fieldMap = new HashMap<String, String>();
		try {
			if (boClass == Activity.class) {
				fieldMap.put("Id", Integer.toString(++activityCounter));
				fieldMap.put("Name", "Activity" + activityCounter);
			}			
			if (projectObjectId != null) {
				fieldMap.put("ProjectObjectId", projectObjectId.toString());
			}
			return fieldMap;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Creates one object of the given class through its BOHelper and returns the new ids; callers
	 * read element 0. On failure it returns null, so indexing into the result then throws.
	 */
	private static <T> ObjectId[] createBusinessObjects(
			Class<? extends BusinessObject> boClass, ObjectId projectObjectId) {
		System.out.println("[CREATING BUSINESS OBJECT(S): " + boClass.getName() + "]");
		BOHelper<? extends BusinessObject> boHelper = BOHelperMap.getBOHelper(boClass);
		try {
			List<BusinessObject> boList = new ArrayList<BusinessObject>();
			BusinessObject bo = boHelper.newBusinessObject(session, buildFieldMap(boClass, projectObjectId));
			boList.add(bo);
			ObjectId[] objectIdArray = boHelper.create(session, boList);
			return objectIdArray;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

}
