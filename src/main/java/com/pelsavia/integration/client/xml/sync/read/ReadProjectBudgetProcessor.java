/*
 * Builds a DOM response describing one project's planned budget, summed per resource, per role and
 * per expense category. readProjectBudget runs a fixed sequence. It first loads the project, which
 * every later step reads through the project field. It then gathers resource assignments and
 * activity expenses into three two-level maps, keyed by WBS object ID and then by subject object
 * ID. Last, it reports WBS elements and totals according to the context's ProjectBudgetScope.
 * Whole-project totals live under the project's own WBS object ID, and rollUpWbsBudget moves
 * per-WBS totals up to parent keys before reporting.
 */
package com.pelsavia.integration.client.xml.sync.read;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.Unit;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.enm.UDFSubjectArea;
import com.pelsavia.integration.client.bo.object.ActivityExpense;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.bo.object.ResourceAssignment;
import com.pelsavia.integration.client.bo.object.UDFValue;
import com.pelsavia.integration.client.bo.object.WBS;
import com.pelsavia.integration.client.xml.sync.SyncRuntimeException;
import com.pelsavia.integration.network.NetworkException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Document;

public class ReadProjectBudgetProcessor extends ReadProcessorBase {
    /**
     * Names passed with each ResourceSummary record to reportBudgetSummary; writeResourceSummary
     * fills every one except one of ProjectObjectId and WBSObjectId, depending on whether the
     * record is a project total or a WBS total.
     */
    private static final String[] resourceFieldNames = new String[] {
        "PlannedCost", "PlannedUnits", "ProjectObjectId", 
        "ResourceId", "ResourceName", "ResourceObjectId", "WBSObjectId"
    };

    /**
     * Same pattern as resourceFieldNames for RoleSummary records, written by writeRoleSummary.
     */
    private static final String[] roleFieldNames = new String[] {
        "PlannedCost", "PlannedUnits", "ProjectObjectId", 
        "RoleId", "RoleName", "RoleObjectId", "WBSObjectId"
    };

    /**
     * Same pattern for ExpenseSummary records, written by writeExpenseSummary.
     */
    private static final String[] expenseFieldNames = new String[] {
        "ExpenseCategoryName", "ExpenseCategoryObjectId", 
        "PlannedCost", "PlannedUnits", "ProjectObjectId", "WBSObjectId"
    };

    /**
     * Built from the request in the constructor; supplies the session, load parameters, budget
     * scope, WBS level, include-summary flag and the reporter that accumulates the response.
     */
    private final ReadProjectBudgetContext context;
    /**
     * Receives the UDFValue and Calendar load parameters in loadObjectTrackers and is handed to
     * the Code and UDF child reporters, so loadObjectTrackers runs before any reporter is built.
     */
    private ObjectTracker objectTracker = new ObjectTracker();
    /**
     * Set by reportProject; the collect and report steps all dereference it, so they must run
     * after reportProject.
     */
    private Project project = null;

    /**
     * Filled in the collect steps before any totals are added for an ID, so every subject key in
     * the summary maps has an entry here; the first assignment or expense seen for an ID supplies
     * its ID and name.
     */
    private Map<ObjectId, ResourceInfo> resourceInfoById     = new HashMap<>();
    private Map<ObjectId, RoleInfo> roleInfoById             = new HashMap<>();
    private Map<ObjectId, ExpenseCategoryInfo> expenseInfoById = new HashMap<>();

    // Map of WBS to maps of resource ID to budget summary.
    private Map<ObjectId, Map<ObjectId, BudgetSummary>> wbsResourceSummaries 
        = new HashMap<>();

    // Map of WBS to maps of role ID to budget summary.
    private Map<ObjectId, Map<ObjectId, BudgetSummary>> wbsRoleSummaries 
        = new HashMap<>();

    // Map of WBS to maps of expense category ID to budget summary.
    private Map<ObjectId, Map<ObjectId, BudgetSummary>> wbsExpenseSummaries 
        = new HashMap<>();


    /**
     * A null session is rejected here, before the context is built from the request.
     */
    public ReadProjectBudgetProcessor(Session session, Document request) {
        if (session == null) {
            throw new IllegalArgumentException("Session may not be null.");
        }

        this.context = new ReadProjectBudgetContext(session,
            "ReadProjectBudgetResponse", request);
    }

    /**
     * reportProject comes first because the collect steps load through this.project, and reportWbs
     * comes after the collect steps because it rolls up and writes the totals they fill; any
     * exception other than SyncRuntimeException is wrapped in one with the same message and cause,
     * so callers see one unchecked type.
     */
    public Document readProjectBudget() {
        try {
            loadObjectTrackers();
            reportProject();
            collectResourceAssignments();
            collectActivityExpenses();
            reportWbs();
            // Project scope writes only the project totals; the other scopes write them inside
            // reportWbsBudgets along with the per-WBS totals.
            if (this.context.getProjectBudgetScope() == ProjectBudgetScope.Project) {
                reportProjectBudgets();
            }
            return this.context.getReporter().getDOMResponse();
        }
        catch (SyncRuntimeException e)   {   throw e;   }
        catch (Exception e)   {   throw new SyncRuntimeException(e.getMessage(), e);   }
    }

    /**
     * Copies the request's UDFValue and Calendar load parameters into the shared tracker.
     */
    private void loadObjectTrackers()
            throws BusinessObjectException, NetworkException, ServerException {
        LoadParam lpUDFValue = context.getLoadParam("UDFValue");
        objectTracker.setLoadParam("UDFValue", lpUDFValue);

        LoadParam lpCalendars = context.getLoadParam("Calendar");
        objectTracker.setLoadParam("Calendar", lpCalendars);
    }

    private void reportProject()
            throws BusinessObjectException, ServerException, NetworkException {
        LoadParam loadParam = context.getLoadParam("Project");

        // Configure child reporter for UDFs and Codes, if needed
        ChildDOMReporter childReporter = null;

        // Codes
        if (loadParam.getFieldNames().contains("Code")) {
            Map<ObjectId, List<BusinessObject>> codeAssignments = mapProjectCodeAssignments(
                context.getSession(), context.getProjectObjectId());

            // Create a reporter for Code child objects
            childReporter = new CodeDOMReporter("Project", codeAssignments,
                objectTracker);
        }

        // UDFs
        if (loadParam.getFieldNames().contains("UDF")) {
            Map<ObjectId, List<UDFValue>> hmUDFAssignments = loadUDFAssignments(
                context.getSession(), context.getProjectObjectId(),
                UDFSubjectArea.PROJECT);

            // Create a reporter for UDF child objects
            UDFDOMReporter udfReporter = new UDFDOMReporter(
                hmUDFAssignments, objectTracker);

            // childReporter is still null here when Code was not requested, and is passed to
            // chainChildReporter as is.
            childReporter = chainChildReporter(childReporter, udfReporter);
        }

        Set<String> fieldSet = context.getLoadParam("Project").getLoadFieldNames();
        // Loads with the full load field set, but reporting below uses the separate plain and
        // composite sets.
        this.project = Project.load(context.getSession(), 
            fieldSet.toArray(new String[fieldSet.size()]), context.getProjectObjectId());
        
        Set<String> plainFieldSet = context.getLoadParam("Project").getPlainFieldNames();
        Set<String> compositeFieldSet = context.getLoadParam("Project").getCompositeFieldNames();

        // Checked before reporting so a missing project fails with its ID in the message.
        if (this.project == null) {
            throw new SyncRuntimeException(
                "Unable to load project with ID of " + context.getProjectObjectId() + ".");
        }

        this.context.getReporter().report("Project", this.project, plainFieldSet,
            compositeFieldSet, childReporter);
    }

    /**
     * Does nothing under Project scope. Lowest reports the leaf WBS, optionally after folding
     * deeper levels into the chosen level. TopLevel folds every level into the top WBS and reports
     * only those.
     */
    private void reportWbs()
            throws BusinessObjectException, ServerException, NetworkException {
        // Report WBS only if the ProjectBudgetScope is Lowest or TopLevel.
        if (this.context.getProjectBudgetScope() == ProjectBudgetScope.Project) {
            return;
        }

        LoadParam loadParam = this.context.getLoadParam("WBS");

        // Configure child reporter for UDFs, if needed
        ChildDOMReporter childReporter = null;
        if (loadParam.getFieldNames().contains("UDF")) {
            Map<ObjectId, List<UDFValue>> hmUDFAssignments = loadUDFAssignments(
                context.getSession(), context.getProjectObjectId(),
                UDFSubjectArea.WBS);

            // Create a reporter for UDF child objects
            childReporter = new UDFDOMReporter(hmUDFAssignments, objectTracker);
        }

        // Load all the WBS of the project.
        Set<String> fieldSet = loadParam.getLoadFieldNames();
        // Only the load fields are passed; the two null arguments leave the WBS unfiltered and
        // unsorted.
        BOIterator<WBS> boiWBS = this.project.loadAllWBS(
            fieldSet.toArray(new String[fieldSet.size()]), null, null);
        
        Set<String> plainFieldSet = loadParam.getPlainFieldNames();
        Set<String> compositeFieldSet = loadParam.getCompositeFieldNames();

        // Get the list of WBS, and set the top WBS parent object ID to null.
        List<WBS> wbsList = new ArrayList<>();
        for (WBS wbs : boiWBS.getAll()) {
            // WBS directly under the project's own WBS get a null parent, so
            // collectParentObjectIds ignores them and extractLowestWbs treats them as top level.
            if (this.project.getWBSObjectId().equals(wbs.getParentObjectId())) {
                wbs.setParentObjectId(null);
            }
            wbsList.add(wbs);
        }

        if (this.context.getProjectBudgetScope() == ProjectBudgetScope.Lowest) {
            // If a WBS level is given, roll up the budgets of the WBS below that level.
            if (this.context.getWBSLevel() > 0) {
                List<WBS> lowerWBSList = new ArrayList<>();
                splitWbsByLevel(wbsList, lowerWBSList, this.context.getWBSLevel());

                // Each pass removes the WBS that parent no other WBS still in lowerWBSList, so the
                // list shrinks until it is empty.
                while (!lowerWBSList.isEmpty()) {
                    Set<ObjectId> objectIdSet = collectParentObjectIds(lowerWBSList);
                    List<WBS> lowestWBSList = extractLowestWbs(lowerWBSList, objectIdSet, true);
                    rollUpWbsBudgets(lowestWBSList);
                }
            }

            // Here WBS that have children in the list are not written; totals stored under such a
            // WBS appear only inside the project totals.
            Set<ObjectId> objectIdSet = collectParentObjectIds(wbsList);

            // Passing true keeps a top-level WBS with no children, because it is itself a leaf.
            List<WBS> lowestWBSList = extractLowestWbs(wbsList, objectIdSet, true);

            reportObjects(lowestWBSList, "WBS", plainFieldSet, compositeFieldSet, childReporter);

            reportWbsBudgets(lowestWBSList);
        }
        else if (this.context.getProjectBudgetScope() == ProjectBudgetScope.TopLevel) {
            // Roll up budgets from bottom to top. Keep traversing up until the parent
            // object IDs is empty (i.e. no more parents).
            Set<ObjectId> objectIdSet = collectParentObjectIds(wbsList);

            while (!objectIdSet.isEmpty()) {
                // Top-level WBS are not extracted, so they stay in the list.
                List<WBS> lowestWBSList = extractLowestWbs(wbsList, objectIdSet, false);
                rollUpWbsBudgets(lowestWBSList);

                objectIdSet = collectParentObjectIds(wbsList);
            }

            // Report all top-level WBS and their budgets.
            reportObjects(wbsList, "WBS", plainFieldSet, compositeFieldSet, childReporter);
            reportWbsBudgets(wbsList);
        }
    }

    /**
     * Partitions wbsList in place. The WBS returned by up to wbsLevel calls of extractRootWBSList
     * are gathered back into wbsList, and whatever else is still in wbsList afterward moves to
     * lowerWBSList. The loop also stops once objectIdSet or wbsList is empty.
     */
    private void splitWbsByLevel(List<WBS> wbsList, List<WBS> lowerWBSList, int wbsLevel)
            throws BusinessObjectException {
        // A HashSet, so the kept WBS come back in unspecified order, and reportObjects writes them
        // in that order.
        Set<WBS> wbsSet = new HashSet<>();
        List<WBS> rootWBSList = null;

        Set<ObjectId> objectIdSet = collectObjectIds(wbsList);

        // Collect the WBS down to the requested level.
        for (int currLevel = 1; !objectIdSet.isEmpty() && !wbsList.isEmpty()
                && (wbsLevel <= 0 || currLevel <= wbsLevel);
                currLevel++) {
            rootWBSList = extractRootWBSList(wbsList, objectIdSet);
            wbsSet.addAll(rootWBSList);
        }

        // Set lower level WBS
        lowerWBSList.clear();
        lowerWBSList.addAll(wbsList);

        wbsList.clear();
        wbsList.addAll(wbsSet);
    }

    /**
     * The project totals are stored under the project's WBS object ID, and true makes each record
     * carry ProjectObjectId instead of a WBS ID.
     */
    private void reportProjectBudgets() throws BusinessObjectException {
        reportResourceBudgets(this.project.getWBSObjectId(), true);
        reportRoleBudgets(this.project.getWBSObjectId(), true);
        reportExpenseBudgets(this.project.getWBSObjectId(), true);
    }

    /**
     * Output is grouped by kind: all resource records (project total first, then each WBS in list
     * order), then roles, then expenses; a WBS with no stored totals adds nothing.
     */
    private void reportWbsBudgets(List<WBS> wbsList) throws BusinessObjectException {
        // Report resource budgets.
        reportResourceBudgets(this.project.getWBSObjectId(), true);
        for (WBS wbs : wbsList) {
            ObjectId wbsObjectId = wbs.getObjectId();
            reportResourceBudgets(wbsObjectId, false);
        }

        // Report role budgets.
        reportRoleBudgets(this.project.getWBSObjectId(), true);
        for (WBS wbs : wbsList) {
            ObjectId wbsObjectId = wbs.getObjectId();
            reportRoleBudgets(wbsObjectId, false);
        }

        // Report expense budgets.
        reportExpenseBudgets(this.project.getWBSObjectId(), true);
        for (WBS wbs : wbsList) {
            ObjectId wbsObjectId = wbs.getObjectId();
            reportExpenseBudgets(wbsObjectId, false);
        }
    }

    private void reportResourceBudgets(ObjectId wbsObjectId,
            boolean bProjectSummary) throws BusinessObjectException {
        // A null map means no assignment or roll-up ever reached this key, so nothing is written;
        // within a key, records follow HashMap order, which is unspecified.
        Map<ObjectId, BudgetSummary> summaryMap = this.wbsResourceSummaries.get(wbsObjectId);
        if (summaryMap != null) {
            for (ObjectId subjectObjectId : summaryMap.keySet()) {
                BudgetSummary summary = summaryMap.get(subjectObjectId);
                writeResourceSummary(summary, this.resourceInfoById.get(subjectObjectId),
                    bProjectSummary, wbsObjectId);
            }
        }
    }

    private void reportRoleBudgets(ObjectId wbsObjectId,
            boolean bProjectSummary) throws BusinessObjectException {
        Map<ObjectId, BudgetSummary> summaryMap = this.wbsRoleSummaries.get(wbsObjectId);
        if (summaryMap != null) {
            for (ObjectId subjectObjectId : summaryMap.keySet()) {
                BudgetSummary summary = summaryMap.get(subjectObjectId);
                writeRoleSummary(summary, this.roleInfoById.get(subjectObjectId),
                    bProjectSummary, wbsObjectId);
            }
        }
    }

    private void reportExpenseBudgets(ObjectId wbsObjectId,
            boolean bProjectSummary) throws BusinessObjectException {
        Map<ObjectId, BudgetSummary> summaryMap = this.wbsExpenseSummaries.get(wbsObjectId);
        if (summaryMap != null) {
            for (ObjectId subjectObjectId : summaryMap.keySet()) {
                BudgetSummary summary = summaryMap.get(subjectObjectId);
                writeExpenseSummary(summary, this.expenseInfoById.get(subjectObjectId),
                    bProjectSummary, wbsObjectId);
            }
        }
    }

    /**
     * Double.toString gives, for example, "40.0" for 40 units and "1250.5" for that cost; exactly
     * one of ProjectObjectId and WBSObjectId is set per record.
     */
    private void writeResourceSummary(BudgetSummary summary, ResourceInfo info,
            boolean bProjectSummary, ObjectId wbsObjectId) throws BusinessObjectException {
        Map<String, String> values = new HashMap<>();
        values.put("PlannedCost", Double.toString(summary.plannedCost));
        values.put("PlannedUnits", Double.toString(summary.plannedUnits));
        if (bProjectSummary) {
            values.put("ProjectObjectId", 
                this.project.getObjectId().toString());
        }
        else {
            values.put("WBSObjectId", wbsObjectId.toString());
        }

        values.put("ResourceId", info.resourceId);
        values.put("ResourceObjectId", info.objectId.toString());
        values.put("ResourceName", info.resourceName);

        this.context.getReporter().reportBudgetSummary("ResourceSummary", resourceFieldNames, values);
    }

    private void writeRoleSummary(BudgetSummary summary, RoleInfo info,
            boolean bProjectSummary, ObjectId wbsObjectId) throws BusinessObjectException {
        Map<String, String> values = new HashMap<>();
        values.put("PlannedCost", Double.toString(summary.plannedCost));
        values.put("PlannedUnits", Double.toString(summary.plannedUnits));
        if (bProjectSummary) {
            values.put("ProjectObjectId", 
                this.project.getObjectId().toString());
        }
        else {
            values.put("WBSObjectId", wbsObjectId.toString());
        }

        values.put("RoleId", info.roleId);
        values.put("RoleObjectId", info.objectId.toString());
        values.put("RoleName", info.roleName);

        this.context.getReporter().reportBudgetSummary("RoleSummary", roleFieldNames, values);
    }

    /**
     * info.objectId is null for expenses collected with no category, which share one bucket under
     * a null key.
     */
    private void writeExpenseSummary(BudgetSummary summary, ExpenseCategoryInfo info,
            boolean bProjectSummary, ObjectId wbsObjectId) throws BusinessObjectException {
        Map<String, String> values = new HashMap<>();
        values.put("PlannedCost", Double.toString(summary.plannedCost));
        values.put("PlannedUnits", Double.toString(summary.plannedUnits));
        if (bProjectSummary) {
            values.put("ProjectObjectId", 
                this.project.getObjectId().toString());
        }
        else {
            values.put("WBSObjectId", wbsObjectId.toString());
        }

        values.put("ExpenseCategoryName", info.name);
        values.put("ExpenseCategoryObjectId", 
            info.objectId == null ? null : info.objectId.toString());

        this.context.getReporter().reportBudgetSummary("ExpenseSummary", expenseFieldNames, values);
    }

    /**
     * Each WBS passed is folded into its parent in all three maps; callers pass only WBS extracted
     * as current leaves, so children are folded before their parents.
     */
    private void rollUpWbsBudgets(List<WBS> wbsList)
            throws BusinessObjectException {
        for (WBS wbs : wbsList) {
            // Roll up resources.
            rollUpWbsBudget(wbs, this.wbsResourceSummaries);

            // Roll up roles.
            rollUpWbsBudget(wbs, this.wbsRoleSummaries);

            // Roll up expenses.
            rollUpWbsBudget(wbs, this.wbsExpenseSummaries);
        }
    }

    /**
     * If WBS C holds resource R at cost 100 and 8 units, and its parent B already holds R at 50
     * and 4, B becomes 150 and 12. C's key is then removed, so its amounts count once and are
     * never written under C.
     */
    private void rollUpWbsBudget(WBS wbs,
            Map<ObjectId, Map<ObjectId, BudgetSummary>> subjectSummaryMap) 
            throws BusinessObjectException {
        Map<ObjectId, BudgetSummary> summaryMap = subjectSummaryMap.get(wbs.getObjectId());
        if (summaryMap != null) {
            for (ObjectId subjectObjectId : summaryMap.keySet()) {
                BudgetSummary summary = summaryMap.get(subjectObjectId);
                addBudgetSummary(wbs.getParentObjectId(), subjectObjectId,
                    summary.plannedCost, summary.plannedUnits, subjectSummaryMap);
            }
            subjectSummaryMap.remove(wbs.getObjectId());
        }
    }

    /**
     * Every object is written with the same field sets and child reporter.
     */
    private void reportObjects(List<? extends BusinessObject> boList,
            String objectName, Set<String> plainFieldSet, Set<String> compositeFieldSet,
            ChildDOMReporter childReporter)
            throws BusinessObjectException, ServerException, NetworkException {
        for (BusinessObject bo : boList) {
            this.context.getReporter().report(objectName, bo, plainFieldSet,
                compositeFieldSet, childReporter);
        }
    }

    /**
     * Extract the lowest level of WBS from the source list.  The extracted
     * WBS are removed from the source list.
     * 
     * @param wbsList         Source WBS list
     * @param parentObjectIdSet  List of WBS that are parents of another
     *                           WBS in the source list.
     * @param bIncludeTopLevel   Whether to include top-level WBS in 
     *                           the returning list.
     * @return                The list of lowest level WBS
     * @throws BusinessObjectException 
     */
    private List<WBS> extractLowestWbs(List<WBS> wbsList,
        Set<ObjectId> parentObjectIdSet,
        boolean bIncludeTopLevel) throws BusinessObjectException {
        List<WBS> lowestWBSList = new ArrayList<>();

        Iterator<WBS> iterWBS = wbsList.iterator();
        while (iterWBS.hasNext()) {
            WBS wbs = iterWBS.next();
            ObjectId objectId = wbs.getObjectId();

            // Parents are skipped and stay in wbsList for a later pass.
            if (parentObjectIdSet.contains(objectId)) {
                continue;
            }

            // WBS IDs not in the parent object ID set are lowest level WBS.
            // If the flag to include top-level WBS is false, then WBS with
            // no parent ID (i.e. top-level WBS) should be excluded.
            if (!bIncludeTopLevel
                    && isProjectTopWbs(wbs)) {
                continue;
            }

            lowestWBSList.add(wbs);
            // Removing through the iterator lets the list shrink during iteration without a
            // ConcurrentModificationException.
            iterWBS.remove();
        }

        return lowestWBSList;
    }

    /**
     * Covers both forms of top level: a parent cleared to null by reportWbs, or a parent that
     * still names the project's WBS.
     */
    private boolean isProjectTopWbs(WBS wbs) throws BusinessObjectException {
        ObjectId parentObjectId = wbs.getParentObjectId();

        // If the parent WBS ID is null, or the parent WBS ID equals project's WBS ID, 
        // then is returns true.  Otherwise, return false.
        if (parentObjectId == null
                || parentObjectId.equals(this.project.getWBSObjectId())) {
            return true;
        }

        return false;
    }

    /**
     * Collect all parent WBS object IDs in the WBS list.
     * 
     * @param wbsList              The source WBS list.
     * @return                  List of parent WBS object IDs
     * @throws BusinessObjectException 
     */
    private Set<ObjectId> collectParentObjectIds(List<WBS> wbsList)
            throws BusinessObjectException {
        // Null parents are skipped and the project's WBS ID is dropped, so once only top-level WBS
        // remain the result is empty; that is what ends the TopLevel loop in reportWbs.
        Set<ObjectId> parentObjectIdSet = new HashSet<>();
        for (WBS wbs : wbsList) {
            ObjectId parentObjectId = wbs.getParentObjectId();
            if (parentObjectId != null) {
                parentObjectIdSet.add(parentObjectId);
            }
        }

        // Remove the project's WBS object ID, if any, from the parent object ID list.
        parentObjectIdSet.remove(this.project.getWBSObjectId());

        return parentObjectIdSet;
    }

    private void collectResourceAssignments()
            throws BusinessObjectException, ServerException, NetworkException {
        // Without the summary flag the maps stay empty, and the budget reporting steps then write
        // no summary records.
        if (!this.context.getIncludeSummary()) {
            return;
        }

        String[] fields = new String[] {
            "ProjectObjectId", "WBSObjectId",
            "ResourceObjectId", "ResourceId", "ResourceName",
            "RoleObjectId", "RoleId", "RoleName",
            "PlannedCost", "PlannedUnits"
        };
        BOIterator<ResourceAssignment> boiResourceAssignment = this.project.loadAllResourceAssignments(
            fields, null, null);

        while (boiResourceAssignment.hasNext()) {
            ResourceAssignment ra = boiResourceAssignment.next();
            
            ObjectId resourceObjectId = ra.getResourceObjectId();
            ObjectId roleObjectId     = ra.getRoleObjectId();
            ObjectId wbsObjectId      = ra.getWBSObjectId();

            // A resource takes precedence: an assignment naming both a resource and a role counts
            // only for the resource, and one naming neither is ignored.
            if (resourceObjectId != null) {
                if (!this.resourceInfoById.containsKey(resourceObjectId)) {
                    ResourceInfo rsrcInfo = new ResourceInfo(resourceObjectId, 
                        ra.getResourceId(), ra.getResourceName());
                    this.resourceInfoById.put(resourceObjectId, rsrcInfo);
                }

                // This runs for every assignment, not just the first per resource, so the totals
                // sum all assignments while the info entry stays as first seen.
                addResourceCostUnit(wbsObjectId, resourceObjectId, ra.getPlannedCost(),
                    ra.getPlannedUnits());
            }
            else if (roleObjectId != null) {
                if (!this.roleInfoById.containsKey(roleObjectId)) {
                    RoleInfo roleInfo = new RoleInfo(roleObjectId, ra.getRoleId(), ra.getRoleName());
                    this.roleInfoById.put(roleObjectId, roleInfo);
                }

                addRoleCostUnit(wbsObjectId, roleObjectId, ra.getPlannedCost(),
                    ra.getPlannedUnits());
            }
        }
    }

    private void collectActivityExpenses()
            throws BusinessObjectException, ServerException, NetworkException {
        if (!this.context.getIncludeSummary()) {
            return;
        }

        String[] fields = new String[] {
            "ProjectObjectId", "WBSObjectId", 
            "ExpenseCategoryObjectId", "ExpenseCategoryName",
            "PlannedCost", "PlannedUnits"
        };
        BOIterator<ActivityExpense> boiActivityExpense = this.project.loadAllActivityExpenses(
            fields, null, null);

        while (boiActivityExpense.hasNext()) {
            ActivityExpense actExpense = boiActivityExpense.next();

            // If an expense has no category, this ID is null; HashMap accepts a null key, so all
            // such expenses share one entry and one bucket.
            ObjectId expenseCategoryObjectId = actExpense.getExpenseCategoryObjectId();
            ObjectId wbsObjectId             = actExpense.getWBSObjectId();

            if (!this.expenseInfoById.containsKey(expenseCategoryObjectId)) {
                ExpenseCategoryInfo expenseCategoryInfo = new ExpenseCategoryInfo(
                    expenseCategoryObjectId, actExpense.getExpenseCategoryName());
                this.expenseInfoById.put(expenseCategoryObjectId, expenseCategoryInfo);
            }

            addExpenseCostUnit(wbsObjectId, expenseCategoryObjectId,
                actExpense.getPlannedCost(), actExpense.getPlannedUnits());
        }
    }

    /**
     * Always adds to the project total. Outside Project scope it also adds to the assignment's own
     * WBS, unless that WBS is the project's WBS, which would count the amount twice under one key.
     * Example: cost 200 and 16 units on WBS W under Lowest gives +200/+16 under the project key
     * and under W; under Project scope only the first.
     */
    private void addResourceCostUnit(ObjectId wbsObjectId, ObjectId subjectObjectId,
            Cost plannedCost, Unit plannedUnit) throws BusinessObjectException {
        // A missing cost or unit counts as 0, yet the subject still gets a summary entry and a
        // reported record.
        double cost = plannedCost == null ? 0 : plannedCost.doubleValue();
        double unit = plannedUnit == null ? 0 : plannedUnit.doubleValue();

        addBudgetSummary(this.project.getWBSObjectId(),
            subjectObjectId, cost, unit, this.wbsResourceSummaries);

        if (this.context.getProjectBudgetScope() != ProjectBudgetScope.Project
                && !wbsObjectId.equals(this.project.getWBSObjectId())) {
            addBudgetSummary(wbsObjectId, subjectObjectId, cost, unit,
                this.wbsResourceSummaries);
        }
    }

    private void addRoleCostUnit(ObjectId wbsObjectId, ObjectId subjectObjectId,
            Cost plannedCost, Unit plannedUnit) throws BusinessObjectException {
        double cost = plannedCost == null ? 0 : plannedCost.doubleValue();
        double unit = plannedUnit == null ? 0 : plannedUnit.doubleValue();

        addBudgetSummary(this.project.getWBSObjectId(), 
            subjectObjectId, cost, unit, this.wbsRoleSummaries);

        if (this.context.getProjectBudgetScope() != ProjectBudgetScope.Project
                && !wbsObjectId.equals(this.project.getWBSObjectId())) {
            addBudgetSummary(wbsObjectId, subjectObjectId, cost, unit,
                this.wbsRoleSummaries);
        }
    }

    /**
     * Mirrors addResourceCostUnit, but units arrive as a double, so only the cost needs a null
     * check.
     */
    private void addExpenseCostUnit(ObjectId wbsObjectId, ObjectId subjectObjectId,
            Cost plannedCost, double plannedUnit) throws BusinessObjectException {
        double cost = plannedCost == null ? 0 : plannedCost.doubleValue();

        addBudgetSummary(this.project.getWBSObjectId(), subjectObjectId, cost, 
            plannedUnit, this.wbsExpenseSummaries);

        if (this.context.getProjectBudgetScope() != ProjectBudgetScope.Project
                && !wbsObjectId.equals(this.project.getWBSObjectId())) {
            addBudgetSummary(wbsObjectId, subjectObjectId, cost, plannedUnit,
                this.wbsExpenseSummaries);
        }
    }

    /**
     * Creates the inner map and the summary on first use, then adds to them; repeated calls for
     * the same pair accumulate in double arithmetic.
     */
    private static void addBudgetSummary(ObjectId wbsObjectId, ObjectId subjectObjectId,
            double plannedCost, double plannedUnit,
            Map<ObjectId, Map<ObjectId, BudgetSummary>> wbsSummaryMap) {
        Map<ObjectId, BudgetSummary> summaryMap = wbsSummaryMap.get(wbsObjectId);
        if (summaryMap == null) {
            summaryMap = new HashMap<>();
            wbsSummaryMap.put(wbsObjectId, summaryMap);
        }

        BudgetSummary summary = summaryMap.get(subjectObjectId);
        if (summary == null) {
            summary = new BudgetSummary(subjectObjectId, wbsObjectId);
            summaryMap.put(subjectObjectId, summary);
        }
        summary.addCost(plannedCost);
        summary.addUnits(plannedUnit);
    }

    /**
     * Helper class used for internal storing the budget summary map.
     */
    private static class BudgetSummary {
        final ObjectId subjectObjectId;
        final ObjectId wbsObjectId;
        /**
         * Running totals that start at zero and only grow through addCost and addUnits.
         */
        double plannedCost = 0.0;
        double plannedUnits = 0.0;

        BudgetSummary(ObjectId subjectObjectId, ObjectId wbsObjectId) {
            this.subjectObjectId = subjectObjectId;
            this.wbsObjectId = wbsObjectId;
        }

        void addCost(double cost) {
            this.plannedCost += cost;
        }

        void addUnits(double unit) {
            this.plannedUnits += unit;
        }
    }

    /**
     * Holds the name written as ExpenseCategoryName; objectId is null for the bucket of
     * uncategorised expenses.
     */
    private class ExpenseCategoryInfo {
        final ObjectId objectId;
        String name;

        ExpenseCategoryInfo(ObjectId objectId, String name) {
            this.objectId = objectId;
            this.name     = name;
        }
    }

    /**
     * Holds the ID and name written into ResourceSummary records, taken from the first assignment
     * seen for the resource.
     */
    private class ResourceInfo {
        final ObjectId objectId;
        String resourceId;
        String resourceName;

        ResourceInfo(ObjectId objectId, String resourceId, String resourceName) {
            this.objectId = objectId;
            this.resourceId   = resourceId;
            this.resourceName = resourceName;
        }
    }

    /**
     * Holds the ID and name written into RoleSummary records, taken from the first role-only
     * assignment seen for the role.
     */
    private class RoleInfo {
        final ObjectId objectId;
        String roleId;
        String roleName;

        RoleInfo(ObjectId objectId, String roleId, String roleName) {
            this.objectId = objectId;
            this.roleId   = roleId;
            this.roleName = roleName;
        }
    }

}
