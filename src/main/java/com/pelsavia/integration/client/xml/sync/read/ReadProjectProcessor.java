/*
 * Builds the XML response for a read request on one project, by loading the project and its
 * related objects and reporting them into a DOM document. The constructor wraps the session and
 * request in a read context, and readProject drives the steps: reference load parameters, then the
 * project, then WBS, and then activities, resource assignments and activity expenses only when
 * every WBS level is requested. The project loaded first is kept in a field, and every later step
 * uses it to load its children. Each step reports objects through the context's reporter with
 * optional code and UDF child reporters. Each step also records referenced ids in one shared
 * object tracker, and checked failures surface as SyncRuntimeException.
 */
package com.pelsavia.integration.client.xml.sync.read;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.enm.UDFSubjectArea;
import com.pelsavia.integration.client.bo.helper.BOHelperMap;
import com.pelsavia.integration.client.bo.object.Activity;
import com.pelsavia.integration.client.bo.object.ActivityExpense;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.ResourceAssignment;
import com.pelsavia.integration.client.bo.object.UDFValue;
import com.pelsavia.integration.client.bo.object.WBS;
import com.pelsavia.integration.client.xml.sync.SyncRuntimeException;
import com.pelsavia.integration.network.NetworkException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Document;

/**
 * The ReadProjectProcessor is used to perform a single "read" operation against
 * a single Project and all of its related objects. This class fully enumerates
 * the given read context and retrieves all of the Project's data that has been
 * requested. The data is then added to the DOM Report stored in the read
 * context. This report represents the ReadProjectResponse in XML.
 *
 */
public class ReadProjectProcessor extends ReadProcessorBase
{
    /**
     * Constructor.
     *
     * @param           session session
     */
    public ReadProjectProcessor(Session session, Document request)
    {
        super();
        // A null session is rejected here, before the read context is built from it.
        if (session == null)
            throw new IllegalArgumentException("Session may not be null.");

        // The context is created with the response name "ReadProjectResponse" and the request
        // document. Every later step reads its load parameters, the project id and the reporter
        // from this context.
        readContext = new ReadProjectContext(session, "ReadProjectResponse", request);
    }

    /**
     * Returns a DOM Document Response for a given ReadProjectRequest.
     *
     * @return          the response
     */
    public Document readProject()
    {
        try
        {
            // This must run first so that the tracker holds the UDFValue and Calendar load
            // parameters before any step adds ids to it.
            loadReferenceParams(readContext.getWBSLevel());

            // This must precede the other read steps, because they call methods on the project
            // field that it assigns.
            loadProject();

            readWbs(readContext.getWBSLevel());

            // Lower levels are read only when all WBS levels are requested. For example, a WBS
            // level of 2 reports the project and two WBS levels, with no activities, assignments
            // or expenses.
            if (readContext.getWBSLevel() <= 0)
            {
                readActivities();

                readResourceAssignments();

                readActivityExpenses();
            }

            // The response is whatever DOM the reporter built during the steps above.
            return readContext.getReporter().getDOMResponse();
        }
        catch (SyncRuntimeException e)
        {
            // A SyncRuntimeException is rethrown as is, so it is not wrapped a second time by the
            // general handler below.
            throw e;
        }
        catch (Exception e)
        {
            // Every other exception, checked or unchecked, is wrapped with its own message and
            // kept as the cause.
            throw new SyncRuntimeException(e.getMessage(), e);
        }
    }

    /**
     * Load reference params that are needed to appropriate report the given child objects.
     *
     * @param wbsLevel              WBS load level or <=0 to indicate all levels.
     */
    private void loadReferenceParams(int wbsLevel) throws BusinessObjectException, NetworkException, ServerException
    {
        // The UDFValue load parameter from the request is handed to the tracker under the same
        // name.
        LoadParam lpUDFValue = readContext.getLoadParam("UDFValue");
        objectTracker.setLoadParam("UDFValue", lpUDFValue);

        LoadParam lpCalendars =  readContext.getLoadParam("Calendar");
        // The Calendar load parameter is copied to the tracker in the same way.
        objectTracker.setLoadParam("Calendar", lpCalendars);
    }

    /**
     * Enumerate through business objects needed for generating the resource
     * assignment portion of the report.
     * @throws BusinessObjectException
     * @throws NetworkException
     * @throws ServerException
     */
    private void readResourceAssignments() throws BusinessObjectException, ServerException, NetworkException
    {
        // Assignments are read only when WBS, Activity and ResourceAssignment are all included in
        // the request; if any is missing, nothing is reported for them.
        if (!readContext.isIncluded("WBS") ||
            !readContext.isIncluded("Activity") ||
            !readContext.isIncluded("ResourceAssignment"))
        {
            return;
        }

        LoadParam loadParam = readContext.getLoadParam("ResourceAssignment");

        UDFDOMReporter childReporter = null;

        // The presence of "UDF" in the field names, as opposed to the load field names, decides
        // whether UDF values are fetched. If they are, values for all of the project's resource
        // assignments are fetched once, keyed by object id, for the child reporter. Otherwise
        // childReporter stays null.
        if (loadParam.getFieldNames().contains("UDF"))
        {
            Map<ObjectId, List<UDFValue>>   hmUDFAssignments;

            hmUDFAssignments = loadUDFAssignments(readContext.getSession(),
                                            readContext.getProjectObjectId(),
                                            UDFSubjectArea.RESOURCE_ASSIGNMENT);

            childReporter = new UDFDOMReporter(hmUDFAssignments, objectTracker);
        }

        Set<String>             fieldSet;
        // The load field names are what is requested from the server. The plain and composite sets
        // below control what is written to the report.
        fieldSet = loadParam.getLoadFieldNames();

        BOIterator<ResourceAssignment>    boiResourceAssignment;

        boiResourceAssignment = project.loadAllResourceAssignments(
                                    fieldSet.toArray(new String[fieldSet.size()]),
                                    null,
                                    null);

        Set<String>             plainFieldSet;
        plainFieldSet = loadParam.getPlainFieldNames();

        Set<String>             compositeFieldSet;
        compositeFieldSet = loadParam.getCompositeFieldNames();

        ResourceAssignment  resourceAssignment;

        while (boiResourceAssignment.hasNext())
        {
            resourceAssignment = boiResourceAssignment.next();

            ObjectId        wbsObjectId;
            wbsObjectId = resourceAssignment.getWBSObjectId();

            if (wbsObjectId != null)
            {
                // An assignment that hangs directly off the project's own WBS node has its WBS id
                // cleared, so the report shows no WBS reference. This matches readWbs, which
                // treats that node's children as top level.
                if (wbsObjectId.equals(project.getWBSObjectId()))
                {
                    clearWbsObjectId(resourceAssignment);
                }
            }

            readContext.getReporter().report( "ResourceAssignment",
                                        resourceAssignment,
                                        plainFieldSet,
                                        compositeFieldSet,
                                        childReporter);

            // add any child ids to the object tracker...
            objectTracker.addObjectId("CostAccount", resourceAssignment.getCostAccountObjectId());
            // Each referenced id is recorded so the related objects can be tracked after the main
            // pass.
            objectTracker.addObjectId("Resource", resourceAssignment.getResourceObjectId());
            objectTracker.addObjectId("Role", resourceAssignment.getRoleObjectId());
            objectTracker.addObjectId("ResourceCurve", resourceAssignment.getResourceCurveObjectId());

            // The calendar id is recorded only when CalendarObjectId was part of the load, since
            // the field is otherwise not requested from the server.
            if (fieldSet.contains("CalendarObjectId"))
            {
                objectTracker.addObjectId("Calendar", resourceAssignment.getCalendarObjectId());
            }
        }
    }


    /**
     * Enumerate through business objects needed for generating the expense
     * portion of the report.
     * @throws BusinessObjectException
     * @throws NetworkException
     * @throws ServerException
     */
    private void readActivityExpenses() throws BusinessObjectException, ServerException, NetworkException
    {
        // Expenses need WBS, Activity and ActivityExpense all included; otherwise this method
        // reports nothing.
        if (!readContext.isIncluded("WBS") ||
            !readContext.isIncluded("Activity") ||
            !readContext.isIncluded("ActivityExpense"))
        {
            return;
        }

        LoadParam loadParam = readContext.getLoadParam("ActivityExpense");

        UDFDOMReporter childReporter = null;

        // UDF values for expenses are fetched once for the whole project, keyed by object id.
        if (loadParam.getFieldNames().contains("UDF"))
        {
            Map<ObjectId, List<UDFValue>>   hmUDFAssignments;

            hmUDFAssignments = loadUDFAssignments(readContext.getSession(),
                                                readContext.getProjectObjectId(),
                                                UDFSubjectArea.ACTIVITY_EXPENSE);

            childReporter = new UDFDOMReporter(hmUDFAssignments, objectTracker);
        }

        Set<String>             fieldSet;
        fieldSet = loadParam.getLoadFieldNames();

        BOIterator<ActivityExpense>     boiActivityExpense;

        boiActivityExpense = project.loadAllActivityExpenses(
                                    fieldSet.toArray(new String[fieldSet.size()]),
                                    null,
                                    null);

        Set<String>             plainFieldSet;
        plainFieldSet = loadParam.getPlainFieldNames();

        Set<String>             compositeFieldSet;
        compositeFieldSet = loadParam.getCompositeFieldNames();

        ActivityExpense         activityExpense;
        while (boiActivityExpense.hasNext())
        {
            activityExpense = boiActivityExpense.next();

            ObjectId        wbsObjectId;
            wbsObjectId = activityExpense.getWBSObjectId();

            if (wbsObjectId != null)
            {
                // As with assignments, an expense tied directly to the project's WBS node is
                // reported without a WBS id.
                if (wbsObjectId.equals(project.getWBSObjectId()))
                {
                    clearWbsObjectId(activityExpense);
                }
            }

            readContext.getReporter().report( "ActivityExpense",
                                        activityExpense,
                                        plainFieldSet,
                                        compositeFieldSet,
                                        childReporter);

            // add any child ids to the object tracker...
            objectTracker.addObjectId("CostAccount", activityExpense.getCostAccountObjectId());
            // Both the cost account and the expense category referenced by each expense are
            // recorded in the tracker.
            objectTracker.addObjectId("ExpenseCategory", activityExpense.getExpenseCategoryObjectId());
        }
    }

    /**
     * Enumerate through business objects needed for generating the activity
     * portion of the report.
     * @throws BusinessObjectException
     * @throws NetworkException
     * @throws ServerException
     */
    private void readActivities() throws BusinessObjectException, ServerException, NetworkException
    {
        // Activities need both WBS and Activity included; otherwise this method returns at once.
        if (!readContext.isIncluded("WBS") ||
            !readContext.isIncluded("Activity"))
        {
            return;
        }

        LoadParam loadParam = readContext.getLoadParam("Activity");

        ChildDOMReporter childReporter = null;

        // When "Code" is requested, the project's activity code assignments are mapped by object
        // id for a code child reporter.
        if (loadParam.getFieldNames().contains("Code"))
        {
            Map<ObjectId, List<BusinessObject>> actCodeAssignments;

            actCodeAssignments = mapActivityCodeAssignments(readContext.getSession(), readContext.getProjectObjectId());

            childReporter = new CodeDOMReporter("Activity", actCodeAssignments, objectTracker);
        }

        if (loadParam.getFieldNames().contains("UDF"))
        {
            Map<ObjectId, List<UDFValue>>   hmUDFAssignments;

            hmUDFAssignments = loadUDFAssignments(readContext.getSession(),
                                            readContext.getProjectObjectId(),
                                            UDFSubjectArea.ACTIVITY);

            // The UDF reporter is chained after any code reporter, so a single activity can have
            // both codes and UDFs appended.
            childReporter = chainChildReporter(childReporter, new UDFDOMReporter(hmUDFAssignments, objectTracker));
        }

        Set<String>             fieldSet;
        fieldSet = loadParam.getLoadFieldNames();

        BOIterator<Activity>    boiActivity;

        boiActivity = project.loadAllActivities(fieldSet.toArray(new String[fieldSet.size()]),
                                            null,
                                            null);

        Set<String>             plainFieldSet;
        plainFieldSet = loadParam.getPlainFieldNames();

        Set<String>             compositeFieldSet;
        compositeFieldSet = loadParam.getCompositeFieldNames();


        Activity                activity;
        while (boiActivity.hasNext())
        {
            activity = boiActivity.next();

            ObjectId        wbsObjectId;
            wbsObjectId = activity.getWBSObjectId();

            if (wbsObjectId != null)
            {
                if (wbsObjectId.equals(project.getWBSObjectId()))
                {
                    // An activity placed directly on the project's WBS node is reported with its
                    // WBS id cleared.
                    clearWbsObjectId(activity);
                }
            }

            readContext.getReporter().report("Activity",
                                        activity,
                                        plainFieldSet,
                                        compositeFieldSet,
                                        childReporter);

            // add any child ids to the object tracker...
            objectTracker.addObjectId("Calendar", activity.getCalendarObjectId());

            // The primary resource id is recorded only when that field was loaded, in contrast to
            // the calendar id, which is recorded for every activity.
            if (fieldSet.contains("PrimaryResourceObjectId"))
            {
                objectTracker.addObjectId("Resource", activity.getPrimaryResourceObjectId());
            }
        }
    }

    /**
     * Clears the wbs object id in the passed BusinessObject, if that field
     * exists and is writable.
     *
     * @param bo           Business Object instance.
     */
    @SuppressWarnings("unchecked")
    private <T extends BusinessObject> void clearWbsObjectId(T bo)
        throws BusinessObjectException
    {
        // The helper is found from the object's runtime class. The cast to InternalBOHelper gives
        // access to the generic setValue used below.
        InternalBOHelper boHelper = (InternalBOHelper)BOHelperMap.getBOHelper(bo.getClass());
        // A class with no registered helper is treated as a hard failure, not skipped.
        if (boHelper == null)
            throw new RuntimeException("Unable to find BOHelper for class " + bo.getClass() + ".");

        // The id is set to null only when the class has a writable WBSObjectId field; otherwise
        // the object is left unchanged without error.
        if (boHelper.isField("WBSObjectId") && boHelper.isWritableField("WBSObjectId"))
        {
            boHelper.setValue(bo, "WBSObjectId", null);
        }
    }


    /**
     * Add all WBS business objects to the event report.
     * WBS elements directly under the project WBS become root elements; the
     * elements are then reported level by level until no more remain or the
     * requested level has been reached.
     *
     *
     * @param wbsLevel  number of levels to report, or <=0 to report all levels
     * @throws BusinessObjectException
     * @throws NetworkException
     * @throws ServerException
     */
    private void readWbs(int wbsLevel)
                throws BusinessObjectException, ServerException, NetworkException
    {
        // When WBS is excluded, nothing is reported here. The activity, assignment and expense
        // steps also return early, because they check the same flag.
        if (!readContext.isIncluded("WBS"))
        {
            return;
        }

        LoadParam loadParam = readContext.getLoadParam("WBS");

        ChildDOMReporter childReporter = null;

        // As elsewhere, "UDF" in the field names triggers a single project-wide fetch of WBS UDF
        // values.
        if (loadParam.getFieldNames().contains("UDF"))
        {
            Map<ObjectId, List<UDFValue>>   hmUDFAssignments;

            hmUDFAssignments = loadUDFAssignments(readContext.getSession(),
                                                readContext.getProjectObjectId(),
                                                UDFSubjectArea.WBS);

            childReporter = new UDFDOMReporter(hmUDFAssignments, objectTracker);
        }

        Set<String>             fieldSet;
        fieldSet = loadParam.getLoadFieldNames();

        BOIterator<WBS>         boiWBS;
        boiWBS = project.loadAllWBS(fieldSet.toArray(new String[fieldSet.size()]),
                                            null,
                                            null);

        Set<String>             plainFieldSet;
        plainFieldSet = loadParam.getPlainFieldNames();

        Set<String>             compositeFieldSet;
        compositeFieldSet = loadParam.getCompositeFieldNames();

        List<WBS>      wbsList = new ArrayList<WBS>();
        List<WBS>      rootWBSList;
        Set<ObjectId>   objectIdSet;

        // Every WBS element is pulled into a list. Elements whose parent is the project's own WBS
        // node get a null parent, which marks them as the first level to report.
        for (WBS wbs : boiWBS.getAll())
        {
            if (project.getWBSObjectId().equals(wbs.getParentObjectId()))
            {
                wbs.setParentObjectId(null);
            }

            wbsList.add(wbs);
        }

        rootWBSList = null;
        // The set holds the ids of all loaded WBS elements. It is passed with the list on each
        // pass to pick out the next level.
        objectIdSet = collectObjectIds(wbsList);

        int             currLevel;
        // Levels count from 1, so a WBS level of 1 reports only the elements directly under the
        // project WBS.
        currLevel = 1;

        // The loop ends when the id set or the element list is empty, or when the requested level
        // is passed. For example, with wbsLevel 2, passes run at levels 1 and 2 and stop at 3;
        // with wbsLevel 0 or below, it runs until the elements run out.
        while (!objectIdSet.isEmpty() &&
                (!wbsList.isEmpty()) &&
                ((wbsLevel <= 0) || (currLevel <= wbsLevel)))
        {
            // Each pass extracts one level of elements and reports them before the next level, so
            // parents appear in the report before their children.
            rootWBSList = extractRootWBSList(wbsList, objectIdSet);

            reportAll(rootWBSList, "WBS", plainFieldSet, compositeFieldSet, childReporter);

            currLevel += 1;
        }
    }

    /**
     * Adds all the business objects in the given collection to a report
     * using the object name.
     * @param boList collection of business objects to report
     * @param objectName the name to be used to report the business objects
     * @throws BusinessObjectException BusinessObjectException
     * @throws NetworkException NetworkException
     * @throws ServerException ServerException
     */
    private void reportAll(List<? extends BusinessObject> boList, String objectName,
                            Set<String> plainFieldSet, Set<String> compositeFieldSet,
                            ChildDOMReporter childReporter)
                throws BusinessObjectException, ServerException, NetworkException
    {
        // Objects are reported in list order, all with the same field sets and child reporter.
        for (BusinessObject bo : boList)
        {
            readContext.getReporter().report(objectName, bo, plainFieldSet, compositeFieldSet, childReporter);
        }

    }


    /**
     * Reports the project with the given context.
     *
     * @throws BusinessObjectException BusinessObjectException
     * @throws ServerException ServerException
     * @throws NetworkException NetworkException
     */
    private void loadProject()
                    throws BusinessObjectException, ServerException, NetworkException
    {
        LoadParam loadParam = readContext.getLoadParam("Project");

        ChildDOMReporter childReporter = null;

        // For the project, "Code" requests the project's code assignments, mapped by object id for
        // a code child reporter.
        if (loadParam.getFieldNames().contains("Code"))
        {
            Map<ObjectId, List<BusinessObject>> codeAssignments;

            codeAssignments = mapProjectCodeAssignments(readContext.getSession(), readContext.getProjectObjectId());

            childReporter = new CodeDOMReporter("Project", codeAssignments, objectTracker);
        }

        if (loadParam.getFieldNames().contains("UDF"))
        {
            Map<ObjectId, List<UDFValue>>   hmUDFAssignments;

            hmUDFAssignments = loadUDFAssignments(readContext.getSession(),
                                            readContext.getProjectObjectId(),
                                            UDFSubjectArea.PROJECT);

            // The UDF reporter is chained after any code reporter, so that both kinds of child
            // element are appended to the project.
            childReporter = chainChildReporter(childReporter, new UDFDOMReporter(hmUDFAssignments, objectTracker));
        }

        Set<String> fieldSet = readContext.getLoadParam("Project").getLoadFieldNames();
        // The project is loaded by the id in the context with only the requested load fields. It
        // is stored in the field that the WBS, activity, assignment and expense steps later use.
        project = Project.load(readContext.getSession(),
                               fieldSet.toArray(new String[fieldSet.size()]),
                               readContext.getProjectObjectId());

        Set<String> plainFieldSet = readContext.getLoadParam("Project").getPlainFieldNames();
        Set<String> compositeFieldSet = readContext.getLoadParam("Project").getCompositeFieldNames();

        // A project that cannot be loaded stops the whole read with a SyncRuntimeException naming
        // the id. readProject passes this exception on unchanged.
        if (project == null)
            throw new SyncRuntimeException("Unable to load project with ID of " +
                                                readContext.getProjectObjectId() + ".");

        // The project element is reported before any WBS or activity element, because readProject
        // calls this step first.
        readContext.getReporter().report("Project", project, plainFieldSet, compositeFieldSet, childReporter);
    }

    // PRIVATE ATTRIBUTES
    private final ReadProjectContext    readContext;
    /**
     * One tracker per processor is passed to every code and UDF reporter created here, so ids
     * found while reporting children are gathered in the same place as ids added directly.
     */
    private ObjectTracker                 objectTracker = new ObjectTracker();
    /**
     * The field stays null until loadProject succeeds.
     */
    private Project                     project = null;

}
