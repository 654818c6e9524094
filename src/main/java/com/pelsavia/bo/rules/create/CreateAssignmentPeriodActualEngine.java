/*
 * Fills in a new assignment period actual's project and activity from its TASKRSRC row when the
 * caller did not set them. It then rolls the new assignment period actuals up into new activity
 * period actual objects, which are returned as dependents. adjustDefaults runs the TASKRSRC query
 * and caches each row set in assignmentRowSets. getDependentBOs groups the new objects by activity
 * and financial period, and buildActivityPeriodActual reads each assignment's resource type from
 * that same cache, loading on a miss, to choose which totals its cost and units go into. A group
 * yields a new activity period actual only when no row exists yet for its activity and period.
 */
package com.pelsavia.bo.rules.create;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BONotFoundException;
import com.pelsavia.bo.base.CreateEngineImpl;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.base.server.ServerDAOFactory;
import com.pelsavia.bo.schema.def.ActivityPeriodActualDef;
import com.pelsavia.bo.schema.def.AssignmentDef;
import com.pelsavia.bo.schema.def.AssignmentPeriodActualDef;
import com.pelsavia.bo.schema.server.ActivityPeriodActual;
import com.pelsavia.bo.schema.server.AssignmentPeriodActual;
import com.pelsavia.common.sql.PrmBindParam;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.Unit;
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

/**
 * Automatically updates the ActivityPeriodActual table when an
 * AssignmentPeriodActual is added.
 */
public class CreateAssignmentPeriodActualEngine
     extends CreateEngineImpl
{
    /**
     * Row sets of task_id, proj_id and rsrc_type from TASKRSRC, keyed by assignment id. They are
     * kept for the life of this engine and nothing in this class clears them, so an assignment
     * looked up in adjustDefaults is not queried again when buildActivityPeriodActual needs its
     * resource type.
     */
    Map<ObjectId, PrmRowSet> assignmentRowSets =
        new HashMap<ObjectId, PrmRowSet>();

    /**
     * Passes the transaction to CreateEngineImpl; each engine instance starts with an empty row
     * set cache.
     */
    public CreateAssignmentPeriodActualEngine(final PTransaction pTran)
    {
        super(pTran);
    }

    /*
     * @see
     * com.pelsavia.bo.base.CreateEngineImpl#adjustDefaults(com.pelsavia.bo.base.server.BusinessObject,
     *      com.pelsavia.bo.base.server.BusinessObject)
     */
    @Override
    protected void adjustDefaults(BusinessObject defaultBO, BusinessObject newBO)
        throws PhoenixException
    {
        try
        {
            // The lookup runs when either ActivityId or ProjectId was not set by the caller, and
            // both are then overwritten from TASKRSRC, so a caller that set only one has it
            // replaced too. When both were set, no query is made and nothing is cached for this
            // assignment.
            if (!newBO.isFieldChanged(AssignmentPeriodActualDef.ID_ActivityId)
                    || !newBO
                            .isFieldChanged(AssignmentPeriodActualDef.ID_ProjectId))
            {
                // AssignmentId is cast to ObjectId because it serves both as the cache key and as
                // the bound query parameter.
                ObjectId asgId = (ObjectId) newBO
                        .getValue(AssignmentPeriodActualDef.ID_AssignmentId);
                PrmRowSet rs = this.assignmentRowSets.get(asgId);
                if (rs == null)
                {
                    // On a cache miss the assignment's TASKRSRC row is selected, with the id bound
                    // as INTEGER.
                    rs =
                            executeSelect(
                                    "select task_id, proj_id, rsrc_type from "
                                            + "TASKRSRC where taskrsrc_id = ?",
                                    Types.INTEGER, asgId);

                    // A null result is reported as the assignment not being found; nothing is
                    // cached then, so a later call for the same id queries again.
                    if (rs == null)
                    {
                        throw new BONotFoundException(
                                AssignmentDef.ASSIGNMENT_DEF,
                                "Unable to load the associated assignment");
                    }
                    this.assignmentRowSets.put(asgId, rs);
                }
                // first() runs on every call, whether the set was cached or freshly loaded, so the
                // reads below always come from the first row.
                rs.first();
                // Both ids are read as ints and wrapped in new ObjectIds; for example a row with
                // proj_id 7 and task_id 42 gives ProjectId 7 and ActivityId 42.
                newBO.setValue(AssignmentPeriodActualDef.ID_ProjectId,
                        new ObjectId(rs.getInt("proj_id")));
                newBO.setValue(AssignmentPeriodActualDef.ID_ActivityId,
                        new ObjectId(rs.getInt("task_id")));
            }

        }
        catch (IOException ex)
        {
            // IO failures are rethrown as PhoenixException with the same message and the original
            // cause.
            throw new PhoenixException(ex.getMessage(), ex);
        }
        catch (PrmRowSetException ex)
        {
            // Any row set read failure is reported as the assignment not being found, with the
            // cause attached.
            throw new BONotFoundException(AssignmentDef.ASSIGNMENT_DEF,
                    "Unable to load the associated assignment", ex);
        }

    }

    /*
     * @see
     * com.pelsavia.bo.base.CreateEngineImpl#getDependentBOs(com.pelsavia.bo.base.server.BusinessObject[])
     */
    @Override
    protected List<ActivityPeriodActual> getDependentBOs(
            BusinessObject[] newBOs) throws PhoenixException
    {

        // Only activity period actuals that were built and carry changes are collected; when no
        // group produces one, the list comes back empty, not null.
        List<ActivityPeriodActual> relatedObjects =
                new ArrayList<ActivityPeriodActual>();

        // Each map entry is one activity and period pair together with every new assignment actual
        // that shares it.
        Map<ObjectId, List<AssignmentPeriodActual>> activityPeriodActualMap =
                groupByActivityPeriod(newBOs);

        Iterator<Map.Entry<ObjectId, List<AssignmentPeriodActual>>>
            activityPeriodActuals = activityPeriodActualMap.entrySet()
                .iterator();

        while (activityPeriodActuals.hasNext())
        {
            Map.Entry<ObjectId, List<AssignmentPeriodActual>>
                entry = activityPeriodActuals.next();
            // The group key is passed through because it becomes the id of any new activity period
            // actual.
            ActivityPeriodActual actual = buildActivityPeriodActual(
                    entry.getKey(), entry.getValue());
            // A null comes back for an empty group, for a group whose activity and period already
            // has a row, and for a group to which no assignment contributed an amount.
            if (actual != null && actual.isChanged())
            {
                relatedObjects.add(actual);
            }
        }
        return relatedObjects;
    }

    /**
     * Builds a new ActivityPeriodActual for one activity and period group, or returns null. The
     * activity and period bound to the load are taken from the first list element, which is valid
     * because groupByActivityPeriod puts only objects sharing both into one list. If the load
     * finds an existing row, control falls through to the final return null, so no dependent is
     * produced for that group.
     */
    private ActivityPeriodActual buildActivityPeriodActual(ObjectId id,
            List<AssignmentPeriodActual> list) throws PhoenixException
    {
        try
        {
            // Since Assignment period actuals are grouped by objectIds,
            // they would not be null or empty
            if (list == null || list.size() <= 0)
            {
                return null;
            }

            // Loads any activity period actual for the group's activity and financial period; only
            // whether a result exists is used below.
            ActivityPeriodActual[] actuals =
                    ServerDAOFactory
                            .getInstance().getDAO(ActivityPeriodActual.class)
                            .load(
                                    getPTransaction(),
                                    "ActivityId,FinancialPeriodId,ActualWorkUnits,"
                                            + "ActualWorkCost,ActualNonLaborUnits,"
                                            + "ActualNonLaborCost,ActualMaterialCost,",
                                    "ActivityId = ? and "
                                            + "FinancialPeriodId = ?",
                                    new PrmBindParam[] {
                                            new PrmBindParam(
                                                    Types.INTEGER,
                                                    (list
                                                            .get(0))
                                                            .getObject(AssignmentPeriodActualDef.ID_ActivityId)),
                                            new PrmBindParam(
                                                    Types.INTEGER,
                                                    (list
                                                            .get(0))
                                                            .getObject(AssignmentPeriodActualDef.ID_FinancialPeriodId)) });
            // A new object is built only when nothing was found; otherwise control reaches the
            // null return at the end.
            if (actuals == null || actuals.length == 0)
            {
                // No Activity period actual exists.
                ActivityPeriodActual actual = new ActivityPeriodActual();

                // Every assignment adds into the same new object, so totals accumulate across the
                // group in list order.
                for (AssignmentPeriodActual actual2 : list)
                {
                    // Reads the resource type from the row set cached during adjustDefaults; an
                    // assignment that never went through that lookup is loaded and cached here, and
                    // is reported as not found only if it cannot be loaded.
                    PrmRowSet set =
                            assignmentRowSets.get(actual2.getValue(AssignmentPeriodActualDef.ID_AssignmentId));
                    if (set == null)
                    {
                        ObjectId asgId = (ObjectId) actual2.getValue(AssignmentPeriodActualDef.ID_AssignmentId);
                        set = executeSelect(
                                "select task_id, proj_id, rsrc_type from "
                                        + "TASKRSRC where taskrsrc_id = ?",
                                Types.INTEGER, asgId);
                        if (set != null)
                        {
                            this.assignmentRowSets.put(asgId, set);
                            // A freshly loaded set is moved to its first row before rsrc_type is
                            // read; a set taken from the cache is read at the first row, where
                            // adjustDefaults placed it.
                            set.first();
                        }
                    }
                    if (set == null)
                    {
                        throw new BONotFoundException(
                                AssignmentDef.ASSIGNMENT_DEF,
                                "Unable to load the associated assignment");
                    }
                    // rsrc_type is mapped through ResourceType.getResourceType. A type matching
                    // none of the three branches below adds nothing to the new object for this
                    // assignment.
                    ResourceType resourceType =
                            ResourceType.getResourceType(set
                                    .getString("rsrc_type"));
                    if (ResourceType.LABOR == resourceType)
                    {
                        addLaborAmounts(actual, actual2);
                    }
                    else if (ResourceType.NONLABOR == resourceType)
                    {
                        addNonLaborAmounts(actual, actual2);
                    }
                    else if (ResourceType.MATERIAL == resourceType)
                    {
                        mergeValues(actual, actual2);
                    }
                }
                // If no assignment contributed, for example because none set a cost or units or
                // none was labor, nonlabor or material, nothing is returned for the group.
                if (!actual.isChanged())
                {
                    return null;
                }
                // The group key, made from period id and activity id, becomes the new object's id;
                // the project comes from the first assignment in the group.
                actual.setObjectId(id);
                actual.setValue(ActivityPeriodActualDef.ID_ProjectId, list.get(0)
                        .getObject(AssignmentPeriodActualDef.ID_ProjectId));
                return actual;
            }
        }
        catch (IOException e)
        {
            // IO failures and row set failures are both rethrown as PhoenixException with the
            // message and the cause.
            throw new PhoenixException(e.getMessage(), e);
        }
        catch (PrmRowSetException e)
        {
            throw new PhoenixException(e.getMessage(), e);
        }
        // Reached only when an activity period actual already exists for this activity and period.
        return null;
    }

    /**
     * Buckets the new objects by an ObjectId made from financial period id and activity id, so
     * objects sharing both end up in one list. For example, actuals with activity 10 and period 3,
     * activity 10 and period 3, and activity 10 and period 4 give two lists, of sizes 2 and 1.
     * Each element is cast to AssignmentPeriodActual. Groups come out in HashMap order, not input
     * order, although each list keeps input order.
     */
    private Map<ObjectId, List<AssignmentPeriodActual>>
        groupByActivityPeriod(BusinessObject[] actuals)
        throws PhoenixException
    {
        Map<ObjectId, List<AssignmentPeriodActual>> activityPeriodActualMap =
            new HashMap<ObjectId, List<AssignmentPeriodActual>>();

        for (int i = 0; i < actuals.length; i++)
        {
            // Activity Id
            int activityId = actuals[i].getInt(AssignmentPeriodActualDef.ID_ActivityId);
            // Financial period Id
            int periodId = actuals[i].getInt(AssignmentPeriodActualDef.ID_FinancialPeriodId);

            // Key equality decides the grouping; the pair is built as period id first, then
            // activity id.
            ObjectId activityPeriodActualObjectId =
                new ObjectId(periodId, activityId);

            if (activityPeriodActualMap.containsKey(activityPeriodActualObjectId))
            {
                // An existing key appends to its list.
                List<AssignmentPeriodActual> activityPeriodActuals =
                    activityPeriodActualMap.get(activityPeriodActualObjectId);
                activityPeriodActuals.add((AssignmentPeriodActual) actuals[i]);
            }
            else
            {
                // The first object seen for a key starts a new list.
                List<AssignmentPeriodActual> activityPeriodActuals =
                    new ArrayList<AssignmentPeriodActual>();
                activityPeriodActualMap.put(activityPeriodActualObjectId,
                        activityPeriodActuals);
                activityPeriodActuals.add((AssignmentPeriodActual) actuals[i]);
            }
        }
        return activityPeriodActualMap;
    }

    /**
     * Adds an assignment's actual cost to the activity's actual material cost. Once the material
     * cost has been set, each later material assignment is added to the running total; before that,
     * the first cost starts it.
     */
    private void mergeValues(BusinessObject activityPeriodActual,
            BusinessObject assignmentPeriodActual)
        throws PhoenixException
    {
        // Only an assignment whose actual cost was set contributes; one without a set cost adds
        // nothing.
        if (assignmentPeriodActual
                .isFieldChanged(AssignmentPeriodActualDef.ID_ActualCost))
        {
            // The new activity object starts with no changed fields, so this test tells whether an
            // earlier material assignment has already started the total. For example, costs of 40
            // then 60 give 40 after the first call and 100 after the second.
            if (activityPeriodActual
                    .isFieldChanged(ActivityPeriodActualDef.ID_ActualMaterialCost))
            {
                Cost currentCost = engineUtils
                        .getSafeCost((Cost) activityPeriodActual
                                .getValue(ActivityPeriodActualDef.ID_ActualMaterialCost));
                Cost additionalCost = engineUtils
                        .getSafeCost((Cost) assignmentPeriodActual
                                .getValue(AssignmentPeriodActualDef.ID_ActualCost));
                // The sum is taken in doubles and wrapped in a new Cost.
                activityPeriodActual
                        .setValue(
                                ActivityPeriodActualDef.ID_ActualMaterialCost,
                                new Cost(currentCost.doubleValue()
                                        + additionalCost.doubleValue()));
            }
            else
            {
                Cost additionalCost = engineUtils
                        .getSafeCost((Cost) assignmentPeriodActual
                                .getValue(AssignmentPeriodActualDef.ID_ActualCost));
                activityPeriodActual
                        .setValue(
                                ActivityPeriodActualDef.ID_ActualMaterialCost,
                                new Cost(additionalCost.doubleValue()));
            }
        }

    }

    /**
     * Adds an assignment's actual cost and units to the activity's actual nonlabor cost and
     * nonlabor units. Each field accumulates on its own, so an assignment that changed
     * only units leaves the cost total unchanged.
     */
    private void addNonLaborAmounts(BusinessObject activityPeriodActual,
            BusinessObject assignmentPeriodActual)
        throws PhoenixException
    {

        // An assignment that set neither cost nor units adds nothing.
        if (assignmentPeriodActual
                .isFieldChanged(AssignmentPeriodActualDef.ID_ActualCost)
                || assignmentPeriodActual
                        .isFieldChanged(AssignmentPeriodActualDef.ID_ActualUnits))
        {
            if (assignmentPeriodActual
                    .isFieldChanged(AssignmentPeriodActualDef.ID_ActualCost))
            {
                // The changed flag on the activity object marks whether an earlier nonlabor
                // assignment in the group already started this total.
                if (activityPeriodActual
                        .isFieldChanged(ActivityPeriodActualDef.ID_ActualNonLaborCost))
                {
                    Cost currentCost = engineUtils
                            .getSafeCost((Cost) activityPeriodActual
                                    .getValue(ActivityPeriodActualDef.ID_ActualNonLaborCost));
                    Cost additionalCost = engineUtils
                            .getSafeCost((Cost) assignmentPeriodActual
                                    .getValue(AssignmentPeriodActualDef.ID_ActualCost));
                    activityPeriodActual.setValue(
                            ActivityPeriodActualDef.ID_ActualNonLaborCost,
                            new Cost(currentCost.doubleValue()
                                    + additionalCost.doubleValue()));
                }
                else
                {
                    Cost additionalCost = engineUtils
                            .getSafeCost((Cost) assignmentPeriodActual
                                    .getValue(AssignmentPeriodActualDef.ID_ActualCost));
                    activityPeriodActual.setValue(
                            ActivityPeriodActualDef.ID_ActualNonLaborCost,
                            new Cost(additionalCost.doubleValue()));
                }
            }
            // Units follow the same start-or-add rule as cost; for example, nonlabor units of 8
            // then 4 give 12 actual nonlabor units.
            if (assignmentPeriodActual
                    .isFieldChanged(AssignmentPeriodActualDef.ID_ActualUnits))
            {
                if (activityPeriodActual
                        .isFieldChanged(ActivityPeriodActualDef.ID_ActualNonLaborUnits))
                {
                    Unit currentUnits = engineUtils
                            .getSafeUnit((Unit) activityPeriodActual
                                    .getValue(ActivityPeriodActualDef.ID_ActualNonLaborUnits));
                    Unit additionalUnits = engineUtils
                            .getSafeUnit((Unit) assignmentPeriodActual
                                    .getValue(AssignmentPeriodActualDef.ID_ActualUnits));
                    activityPeriodActual.setValue(
                            ActivityPeriodActualDef.ID_ActualNonLaborUnits,
                            new Unit(currentUnits.doubleValue()
                                    + additionalUnits.doubleValue()));
                }
                else
                {
                    Unit additionalUnits = engineUtils
                            .getSafeUnit((Unit) assignmentPeriodActual
                                    .getValue(AssignmentPeriodActualDef.ID_ActualUnits));
                    activityPeriodActual.setValue(
                            ActivityPeriodActualDef.ID_ActualNonLaborUnits,
                            new Unit(additionalUnits.doubleValue()));
                }

            }
        }

    }

    /**
     * Labor variant: assignment actual cost accumulates into the activity's actual work cost and
     * assignment actual units into its actual work units. For example, labor costs of 100 and 50
     * on the same activity and period give 150 in the actual work cost.
     */
    private void addLaborAmounts(BusinessObject activityPeriodActual,
            BusinessObject assignmentPeriodActual)
        throws PhoenixException
    {

        // An assignment that set neither cost nor units adds nothing to the work totals.
        if (assignmentPeriodActual
                .isFieldChanged(AssignmentPeriodActualDef.ID_ActualCost)
                || assignmentPeriodActual
                        .isFieldChanged(AssignmentPeriodActualDef.ID_ActualUnits))
        {
            if (assignmentPeriodActual
                    .isFieldChanged(AssignmentPeriodActualDef.ID_ActualCost))
            {
                if (activityPeriodActual
                        .isFieldChanged(ActivityPeriodActualDef.ID_ActualWorkCost))
                {
                    Cost currentCost = engineUtils
                            .getSafeCost((Cost) activityPeriodActual
                                    .getValue(ActivityPeriodActualDef.ID_ActualWorkCost));
                    Cost additionalCost = engineUtils
                            .getSafeCost((Cost) assignmentPeriodActual
                                    .getValue(AssignmentPeriodActualDef.ID_ActualCost));
                    activityPeriodActual.setValue(
                            ActivityPeriodActualDef.ID_ActualWorkCost,
                            new Cost(currentCost.doubleValue()
                                    + additionalCost.doubleValue()));
                }
                else
                {
                    Cost additionalCost = engineUtils
                            .getSafeCost((Cost) assignmentPeriodActual
                                    .getValue(AssignmentPeriodActualDef.ID_ActualCost));
                    activityPeriodActual.setValue(
                            ActivityPeriodActualDef.ID_ActualWorkCost,
                            new Cost(additionalCost.doubleValue()));
                }
            }
            // Units use the same start-or-add rule; for example, labor units of 8 then 6 give 14
            // actual work units.
            if (assignmentPeriodActual
                    .isFieldChanged(AssignmentPeriodActualDef.ID_ActualUnits))
            {
                if (activityPeriodActual
                        .isFieldChanged(ActivityPeriodActualDef.ID_ActualWorkUnits))
                {
                    Unit currentUnits = engineUtils
                            .getSafeUnit((Unit) activityPeriodActual
                                    .getValue(ActivityPeriodActualDef.ID_ActualWorkUnits));
                    Unit additionalUnits = engineUtils
                            .getSafeUnit((Unit) assignmentPeriodActual
                                    .getValue(AssignmentPeriodActualDef.ID_ActualUnits));
                    activityPeriodActual.setValue(
                            ActivityPeriodActualDef.ID_ActualWorkUnits,
                            new Unit(currentUnits.doubleValue()
                                    + additionalUnits.doubleValue()));
                }
                else
                {
                    Unit additionalUnits = engineUtils
                            .getSafeUnit((Unit) assignmentPeriodActual
                                    .getValue(AssignmentPeriodActualDef.ID_ActualUnits));
                    activityPeriodActual.setValue(
                            ActivityPeriodActualDef.ID_ActualWorkUnits,
                            new Unit(additionalUnits.doubleValue()));
                }

            }
        }
    }

}
