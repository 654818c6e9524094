package com.pelsavia.bo.rules.update;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOFieldException;
import com.pelsavia.bo.base.BONotFoundException;
import com.pelsavia.bo.base.BusinessRuleException;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.UpdateEngineImpl;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.base.server.ServerDAOFactory;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.bo.schema.def.ActivityPeriodActualDef;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.bo.schema.server.Activity;
import com.pelsavia.bo.schema.server.ActivityPeriodActual;
import com.pelsavia.bo.schema.server.Assignment;
import com.pelsavia.bo.schema.server.Projwbs;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.DoubleType;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.Unit;
import com.pelsavia.enm.ActivityType;
import com.pelsavia.enm.ResourceType;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;

import java.io.IOException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * UpdateEngine object for ActivityPeriodActual.
 */
public class ActivityPeriodActualUE extends UpdateEngineImpl {

    /**
     * Field indexes that addExtraFields loads when the caller did not change them, so row and
     * batch rules see current values for every actual field.
     */
    public static final int[] REQUIRED_FIELDS = {
            ActivityPeriodActualDef.ID_ActualExpenseCost,
            ActivityPeriodActualDef.ID_ActualMaterialCost,
            ActivityPeriodActualDef.ID_ActualNonLaborCost,
            ActivityPeriodActualDef.ID_ActualNonLaborUnits,
            ActivityPeriodActualDef.ID_ActualWorkCost,
            ActivityPeriodActualDef.ID_ActualWorkUnits,
            ActivityPeriodActualDef.ID_EarnedValueCostBCWP,
            ActivityPeriodActualDef.ID_EarnedValueLaborUnits,
            ActivityPeriodActualDef.ID_PlannedValueCost,
            ActivityPeriodActualDef.ID_PlannedValueLaborUnits};

    /**
     * Field indexes whose change triggers the actual start date check in performBizRule; a change
     * to any one of them is enough.
     */
    public static final int[] REQUIRE_ACTUAL_START = {
            ActivityPeriodActualDef.ID_ActualExpenseCost,
            ActivityPeriodActualDef.ID_ActualMaterialCost,
            ActivityPeriodActualDef.ID_ActualNonLaborCost,
            ActivityPeriodActualDef.ID_ActualNonLaborUnits,
            ActivityPeriodActualDef.ID_ActualWorkCost,
            ActivityPeriodActualDef.ID_ActualWorkUnits,
            ActivityPeriodActualDef.ID_EarnedValueLaborUnits,
            ActivityPeriodActualDef.ID_PlannedValueLaborUnits};

    /**
     * ActivityPeriodActualUE constructor.
     * 
     * @param pTran
     *            PTransaction
     */
    public ActivityPeriodActualUE(PTransaction pTran) {
        super(pTran);
    }

    /**
     * Adds the activity id, financial period id and the required fields to the
     * set when they are not changed on the business object.
     */
    @Override
    protected void addExtraFields(BusinessObject bo, Set<String> fieldSet)
            throws PhoenixException {

        // The activity id is read by every rule below, so it must be loaded even when unchanged.
        if (!bo.isFieldChanged(ActivityPeriodActualDef.ID_ActivityId)) {
            fieldSet.add(ActivityPeriodActualDef.FLD_ActivityId);
        }
        if (!bo.isFieldChanged(ActivityPeriodActualDef.ID_FinancialPeriodId)) {
            fieldSet.add(ActivityPeriodActualDef.FLD_FinancialPeriodId);
        }
        // Add the required fields that were not changed.
        String fieldName;
        for (int i = 0; i < REQUIRED_FIELDS.length; i++) {
            if (!bo.isFieldChanged(REQUIRED_FIELDS[i])) {
                fieldName = bo.getFieldName(REQUIRED_FIELDS[i]);
                fieldSet.add(fieldName);
            }
        }

        super.addExtraFields(bo, fieldSet);
    }

    /**
     * Rejects changes to the actual labor or nonlabor cost when the project has
     * no default price per unit.
     */
    @Override
    protected BOFieldException performFieldValidationRow(BusinessObject object,
            boolean userChanged, BOFieldException fieldError)
            throws PhoenixException {

        fieldError = super.performFieldValidationRow(object, userChanged,
                fieldError);

        // The price check runs only when the actual work or nonlabor cost changes, so edits to
        // units alone never need a project price.
        if (object.isFieldChanged(ActivityPeriodActualDef.ID_ActualWorkCost)
                || object.isFieldChanged(ActivityPeriodActualDef.ID_ActualNonLaborCost)) {
            Activity activity = ServerDAOFactory.getInstance()
                    .getDAO(Activity.class).load(getPTransaction(),
                            "ActivityId,ProjectWbsId",
                            (ObjectId) object
                                    .getValue(ActivityPeriodActualDef.ID_ActivityId));

            // A missing activity is a hard failure rather than a field error, because no price can
            // be looked up without it.
            if (activity == null)
                throw new BONotFoundException(ActivityDef.ACTIVITY_DEF,
                        "Update of Activity Period Actual failed");

            Projwbs projwbs = ServerDAOFactory.getInstance()
                    .getDAO(Projwbs.class).load(getPTransaction(),
                            "ProjectDefaultCostPerQty",
                            activity.getProjectWbsId());

            if (projwbs == null)
                throw new BONotFoundException(ProjwbsDef.PROJWBS_DEF,
                        "Update of Activity Period Actual failed");

            // A null price and a zero price are treated alike; either one rejects a changed cost.
            if (projwbs.getProjectDefaultCostPerQty() == null
                    || Cost.ZERO_COST.equals(projwbs
                            .getProjectDefaultCostPerQty())) {
                // Each changed cost field gets its own error, so both can be reported in the same
                // exception.
                if (object.isFieldChanged(ActivityPeriodActualDef.ID_ActualWorkCost))
                    fieldError = BOFieldException.addFieldError(fieldError,
                            "ActualWorkCost",
                            "Cannot set cost because there is no price.");
                if (object
                        .isFieldChanged(ActivityPeriodActualDef.ID_ActualNonLaborCost))
                    fieldError = BOFieldException.addFieldError(fieldError,
                            "ActualNonLaborCost",
                            "Cannot set cost because there is no price.");
            }
        }

        return fieldError;
    }

    /**
     * Performs the common ActivityPeriodActual Biz Rules:
     * <ol>
     * <li>Checks that the user is not trying to get rid of actuals
     * <li>Checks that if user is trying to add actuals the activity has an
     * actual start date
     * </ol>
     * 
     * @param bo business object to test for business rules
     * 
     * @return null - as we do not need returned business objects here
     */
    @Override
    public List<? extends BusinessObject> performBizRule(BusinessObject bo)
            throws PhoenixException {
        /**
         * Prevent the user from deleting all their actuals.
         */
        if (engineUtils.doesActivityPeriodActualRequireDelete(
                (ActivityPeriodActual) bo, true)) {

            // The message depends on whether the row is being created or updated; the rule is the
            // same in both cases.
            if (calledByCreateEngine) {
                throw new BusinessRuleException(
                        "Cannot create activity period actual with no actual values");
            }
            else {
                throw new BusinessRuleException(
                        "Cannot update activity period actual to have no actuals");
            }
        }

        /*
         * Changed actual values require the activity to have an actual start
         * date
         */
        if (engineUtils.isAnyFieldModified(bo, REQUIRE_ACTUAL_START) != -1) {
            // This check reads the task row directly with SQL, so it sees the stored start date
            // and not unsaved activity changes in this transaction.
            try {
                ObjectId activityId = (ObjectId) bo
                        .getValue(ActivityPeriodActualDef.ID_ActivityId);
                String sql = "select act_start_date from task where task_id = ?";

                // Only the first row is read; more than one row for the same task id is not
                // expected.
                PrmRowSet rs = executeSelect(sql, Types.INTEGER,
                        activityId);

                // An empty result means the activity row is gone, which is reported as not found
                // rather than as not started.
                if (rs.size() == 0)
                    throw new BONotFoundException(ActivityDef.ACTIVITY_DEF,
                            "Update of Activity Period Actual failed");

                rs.first();
                Object actualStartDate = rs.getObject("act_start_date");
                if (actualStartDate == null)
                    throw new BusinessRuleException(
                            "Cannot create activity period actuals when activity is not started");
            }
            catch (IOException ex) {
                // Both row set failures are wrapped so callers need only handle PhoenixException.
                throw new PhoenixException(ex.getMessage(), ex);
            }
            catch (PrmRowSetException ex) {
                throw new PhoenixException(ex.getMessage(), ex);
            }
        }

        return null;
    }

    /***************************************************************************
     * During process batch mode certain changes made to Activity Period Actuals
     * roll-up to the Activity (Quantities, Costs). The Activity record should
     * then get updated with those changes.
     * 
     * @param bos the batch of BusinessObjects
     * 
     * @throws com.pelsavia.PhoenixException on any exceptions which occur
     * 
     * @return null - the changed activities are updated here
     */
    @Override
    public List<? extends BusinessObject> performBizRuleBatch(BusinessObject[] bos)
            throws PhoenixException {

        // Get all the activities to be updated
        Map<ObjectId, List<ActivityPeriodActual>> activityMap = groupActualsByActivity(bos);

        // Get in each activity, and make appropriate adjustments to it
        Iterator<Map.Entry<ObjectId, List<ActivityPeriodActual>>> activities = activityMap
                .entrySet().iterator();
        // Each activity is loaded and updated once, however many of its actuals are in the batch.
        while (activities.hasNext()) {
            Map.Entry<ObjectId, List<ActivityPeriodActual>> entry = activities
                    .next();
            Activity activity = applyActualChanges(entry.getKey(), entry
                    .getValue());

            // Activities with no net change are skipped, so a batch whose deltas cancel out does
            // no activity update.
            if (activity.isChanged()) {
                // if any of the numerical fields are changed
                // update the activity through ActivityUE
                ActivityUE updateEngine = new ActivityUE(getPTransaction());
                // The update goes through ActivityUE with its required fields, so the activity
                // rules also run on the rolled-up totals.
                updateEngine.update(updateEngine.processRequiredFields(activity));
            }

        }

        return null;
    }

    /**
     * Takes a set of actuals, looks at their ActivityIDs, and puts them into a
     * hash with those IDs as keys.
     * 
     * @param actuals the set of actuals for activities
     * 
     * @return a hashmap which groups Actuals by their Activity IDs
     * 
     * @throws com.pelsavia.PhoenixException on error
     */
    private Map<ObjectId, List<ActivityPeriodActual>> groupActualsByActivity(
            BusinessObject[] actuals) throws PhoenixException {

        Map<ObjectId, List<ActivityPeriodActual>> activityMap = new HashMap<ObjectId, List<ActivityPeriodActual>>();
        for (int i = 0; i < actuals.length; i++) {
            ObjectId activityId = (ObjectId) actuals[i]
                    .getValue(ActivityPeriodActualDef.ID_ActivityId);
            List<ActivityPeriodActual> actualList;

            // Actuals keep their batch order inside each list; the order of the map's keys is not
            // defined.
            if (activityMap.containsKey(activityId)) {
                actualList = activityMap.get(activityId);
                actualList.add((ActivityPeriodActual) actuals[i]);
            }
            else {
                actualList = new ArrayList<ActivityPeriodActual>();
                activityMap.put(activityId, actualList);
                actualList.add((ActivityPeriodActual) actuals[i]);
            }
        }

        return activityMap;
    }

    /**
     * Takes a list of actuals, their targeted activity, and updates the
     * activity with the differences between old values and new values
     * 
     * @param id activity ID
     * @param list actuals on the activity
     * 
     * @return the activity which needs to be updated
     * 
     * @throws com.pelsavia.PhoenixException on error
     */
    private Activity applyActualChanges(ObjectId id, List<ActivityPeriodActual> list)
            throws PhoenixException {

        // Only the rolled-up fields are loaded; a later setter on any other field would need that
        // field added here.
        Activity activity = ServerDAOFactory.getInstance()
                .getDAO(Activity.class).load(
                        getPTransaction(),
                        "ActivityId,ActualLaborCost,ActualLaborUnits,"
                                + "ActualMaterialCost,ActualNonLaborCost,"
                                + "ActualNonLaborUnits,TotalPastPeriodLaborUnits,"
                                + "TotalPastPeriodLaborCost,TotalPastPeriodNonLaborUnits,"
                                + "TotalPastPeriodNonLaborCost", id);

        if (activity == null)
            throw new BONotFoundException(ActivityDef.ACTIVITY_DEF,
                    "Update of Activity Period Actual failed");

        // The running sums hold net deltas (new minus original), not totals, so only the change
        // made in this batch is added to the activity.
        double laborUnits = 0.0;
        double laborCost = 0.0;
        double nonLaborUnits = 0.0;
        double nonLaborCost = 0.0;
        double materialCost = 0.0;

        // Iterate through the actuals,
        // and roll up their values into
        // separate accumulating variables
        for(ActivityPeriodActual actual : list) {

            // Units take priority over cost: if the actual work units and cost both change on one
            // actual, only the unit delta is rolled up for it.
            if (actual.isFieldChanged(ActivityPeriodActualDef.ID_ActualWorkUnits)) {

                // Null values count as zero, so a field set from null to 3 adds 3, and a field
                // cleared from 3 to null subtracts 3.
                Unit val = engineUtils.getSafeUnit((Unit) actual
                        .getValue(ActivityPeriodActualDef.ID_ActualWorkUnits));
                Unit origVal = engineUtils.getSafeUnit((Unit) actual
                        .getOriginalValue(ActivityPeriodActualDef.ID_ActualWorkUnits));

                laborUnits += (val.doubleValue() - origVal.doubleValue());
            }
            else if (actual.isFieldChanged(ActivityPeriodActualDef.ID_ActualWorkCost)) {

                Cost val = engineUtils.getSafeCost((Cost) actual
                        .getValue(ActivityPeriodActualDef.ID_ActualWorkCost));
                Cost origVal = engineUtils.getSafeCost((Cost) actual
                        .getOriginalValue(ActivityPeriodActualDef.ID_ActualWorkCost));

                laborCost += (val.doubleValue() - origVal.doubleValue());
            }

            // The actual material cost has no units counterpart, so it is checked on its own rather
            // than in an else branch.
            if (actual.isFieldChanged(ActivityPeriodActualDef.ID_ActualMaterialCost)) {

                Cost val = engineUtils.getSafeCost((Cost) actual
                        .getValue(ActivityPeriodActualDef.ID_ActualMaterialCost));
                Cost origVal = engineUtils.getSafeCost((Cost) actual
                        .getOriginalValue(ActivityPeriodActualDef.ID_ActualMaterialCost));

                materialCost += (val.doubleValue() - origVal.doubleValue());
            }

            // The same rule as for labor applies: the actual nonlabor units win over the actual
            // nonlabor cost on the same actual.
            if (actual.isFieldChanged(ActivityPeriodActualDef.ID_ActualNonLaborUnits)) {

                Unit val = engineUtils.getSafeUnit((Unit) actual
                        .getValue(ActivityPeriodActualDef.ID_ActualNonLaborUnits));
                Unit origVal = engineUtils.getSafeUnit((Unit) actual
                        .getOriginalValue(ActivityPeriodActualDef.ID_ActualNonLaborUnits));

                nonLaborUnits += (val.doubleValue() - origVal.doubleValue());
            }
            else if (actual.isFieldChanged(ActivityPeriodActualDef.ID_ActualNonLaborCost)) {

                Cost val = engineUtils.getSafeCost((Cost) actual
                        .getValue(ActivityPeriodActualDef.ID_ActualNonLaborCost));
                Cost origVal = engineUtils.getSafeCost((Cost) actual
                        .getOriginalValue(ActivityPeriodActualDef.ID_ActualNonLaborCost));

                nonLaborCost += (val.doubleValue() - origVal.doubleValue());
            }
        }

        // A small tolerance comparison is used, so a net delta that is effectively zero leaves the
        // activity unchanged and unmarked.
        if (DoubleType.NE(laborUnits, 0)) {
            // Each labor delta is added to both the actual total and the past period total, so the
            // two move together. For example, 8 units to 10 adds 2 to each.
            activity.setActualLaborUnits(new Unit(activity
                    .getActualLaborUnits().doubleValue()
                    + laborUnits));
            activity.setTotalPastPeriodLaborUnits(new Unit(
                    activity.getTotalPastPeriodLaborUnits().doubleValue()
                            + laborUnits));
        }

        if (DoubleType.NE(laborCost, 0)) {
            activity.setActualLaborCost(new Cost(activity.getActualLaborCost()
                    .doubleValue()
                    + laborCost));
            activity
                    .setTotalPastPeriodLaborCost(new Cost(activity
                            .getTotalPastPeriodLaborCost().doubleValue()
                            + laborCost));
        }

        // Material cost updates only the actual total; there is no past period material field in
        // this roll-up.
        if (DoubleType.NE(materialCost, 0)) {
            activity.setActualMaterialCost(new Cost(activity
                    .getActualMaterialCost().doubleValue()
                    + materialCost));
        }

        if (DoubleType.NE(nonLaborUnits, 0)) {
            activity.setActualNonLaborUnits(new Unit(activity
                    .getActualNonLaborUnits().doubleValue()
                    + nonLaborUnits));
            activity.setTotalPastPeriodNonLaborUnits(new Unit(activity
                    .getTotalPastPeriodNonLaborUnits().doubleValue()
                    + nonLaborUnits));
        }

        if (DoubleType.NE(nonLaborCost, 0)) {
            activity.setActualNonLaborCost(new Cost(activity
                    .getActualNonLaborCost().doubleValue()
                    + nonLaborCost));
            activity.setTotalPastPeriodNonLaborCost(new Cost(activity
                    .getTotalPastPeriodNonLaborCost().doubleValue()
                    + nonLaborCost));
        }

        return activity;
    }

    /**
     * Resets the actual value fields that may not be set: all of them for
     * milestone activities, and the labor or nonlabor ones for activities with
     * labor or nonlabor assignments.
     * 
     * @param bo BusinessObject to prepare.
     * 
     * @exception PhoenixException on any error.
     * 
     * @see com.pelsavia.bo.base.UpdateEngineImpl#prepareRowValidation(BusinessObject)
     */
    @Override
    protected void prepareRowValidation(BusinessObject bo) throws PhoenixException {
        ActivityPeriodActual activityPeriodActualBO = (ActivityPeriodActual) bo;
        // The first block may load the activity, and the second block reuses it to avoid a second
        // load.
        Activity activity = null;
        // Reset the changed actual values for milestones.
        if (activityPeriodActualBO.isFieldChanged(ActivityPeriodActualDef.ID_ActualWorkUnits)
                || activityPeriodActualBO.isFieldChanged(ActivityPeriodActualDef.ID_EarnedValueLaborUnits)
                || activityPeriodActualBO.isFieldChanged(ActivityPeriodActualDef.ID_PlannedValueLaborUnits)
                || activityPeriodActualBO.isFieldChanged(ActivityPeriodActualDef.ID_ActualNonLaborCost)
                || activityPeriodActualBO.isFieldChanged(ActivityPeriodActualDef.ID_ActualWorkCost)
                || activityPeriodActualBO.isFieldChanged(ActivityPeriodActualDef.ID_ActualNonLaborUnits)) {

            activity = ServerDAOFactory.getInstance().getDAO(Activity.class).load(getPTransaction(),
                    "ActivityId,ActivityType",
                    (ObjectId) activityPeriodActualBO.getValue(ActivityPeriodActualDef.ID_ActivityId));

            if (activity == null) {
                throw new BONotFoundException(ActivityDef.ACTIVITY_DEF,
                        "Import of Activity Period Actual failed - Activity not found in database.");
            }

            // On milestones every actual field is dropped back to its original value, so a
            // milestone never takes period actuals.
            if (activity.getActivityType() == ActivityType.MILESTONE 
                    || activity.getActivityType() == ActivityType.FINISH_MILESTONE) {

                // After these resets the second block sees no changed labor or nonlabor fields and
                // does not run for milestones.
                activityPeriodActualBO.resetField(ActivityPeriodActualDef.ID_ActualWorkUnits);
                activityPeriodActualBO.resetField(ActivityPeriodActualDef.ID_EarnedValueLaborUnits);
                activityPeriodActualBO.resetField(ActivityPeriodActualDef.ID_PlannedValueLaborUnits);
                activityPeriodActualBO.resetField(ActivityPeriodActualDef.ID_ActualNonLaborCost);
                activityPeriodActualBO.resetField(ActivityPeriodActualDef.ID_ActualWorkCost);
                activityPeriodActualBO.resetField(ActivityPeriodActualDef.ID_ActualNonLaborUnits);
            }
        }
        
        // Reset the labor or nonlabor actual values when the activity has
        // assignments of that resource type
        if (activityPeriodActualBO.isFieldChanged(ActivityPeriodActualDef.ID_ActualWorkUnits)
                || activityPeriodActualBO.isFieldChanged(ActivityPeriodActualDef.ID_ActualWorkCost)
                || activityPeriodActualBO.isFieldChanged(ActivityPeriodActualDef.ID_ActualNonLaborUnits)
                || activityPeriodActualBO.isFieldChanged(ActivityPeriodActualDef.ID_ActualNonLaborCost)) {
            // The activity is only loaded here when the milestone block did not run. A missing
            // activity is not checked on this path.
            if(activity == null) {
                activity = ServerDAOFactory.getInstance()
                    .getDAO(Activity.class)
                    .load(getPTransaction(), 
                          "ActivityId", 
                          (ObjectId) activityPeriodActualBO.getValue(ActivityPeriodActualDef.ID_ActivityId));
            }

            Assignment[] assignments =
                ServerDAOFactory.getInstance()
                    .getDAO(Assignment.class).loadJoinedObjects(
                            activity, 
                            getPTransaction(), 
                            "Assignment",
                            "ResourceType");
            // With no assignments the fields stay as changed; each assignment resets only the
            // fields of its own resource type.
            if (assignments != null) {
                for (int i = 0; i < assignments.length; ++i) {
                    ResourceType resType = assignments[i].getResourceType();

                    // Labor assignments own the labor actuals, so any direct change to the actual
                    // work units or cost is undone.
                    if (resType == ResourceType.LABOR) {
                        activityPeriodActualBO
                                .resetField(ActivityPeriodActualDef.ID_ActualWorkUnits);
                        activityPeriodActualBO
                                .resetField(ActivityPeriodActualDef.ID_ActualWorkCost);
                    }
                    else if (resType == ResourceType.NONLABOR) {
                        activityPeriodActualBO
                                .resetField(ActivityPeriodActualDef.ID_ActualNonLaborUnits);
                        activityPeriodActualBO
                                .resetField(ActivityPeriodActualDef.ID_ActualNonLaborCost);
                    }
                }
            }
        }
    }
}
