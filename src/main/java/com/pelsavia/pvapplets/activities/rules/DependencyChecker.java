package com.pelsavia.pvapplets.activities.rules;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.Activity;
import com.pelsavia.bo.schema.client.Dependency;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.bo.schema.def.DependencyDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.ActivityType;
import com.pelsavia.enm.DependencyType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Helper class which provides more rules regarding dependency creation than
 * what the Primavera object model enforces.
 */
public class DependencyChecker
{
    /**
     * full list of dependency types
     */
    private static final List<DependencyType> ALL_TYPES;

    /**
     * Static to init the full list of dependency types
     */
    static
    {
        // Order is FS, FF, SS, SF; callers that copy this list hand it back in this order, so
        // list-based results keep the same order after removals.
        ALL_TYPES = new ArrayList<DependencyType>();

        ALL_TYPES.add(DependencyType.FINISH_TO_START);
        ALL_TYPES.add(DependencyType.FINISH_TO_FINISH);
        ALL_TYPES.add(DependencyType.START_TO_START);
        ALL_TYPES.add(DependencyType.START_TO_FINISH);
    }

    /**
     * Remote data store in which all business objects in the session are
     * stored.
     */
    private final RemoteDataStore m_dataStore;

    /**
     * Initializes a new instance based on the specified remote data store
     * 
     * @param dataStore
     *            remote data store from which to read
     */
    public DependencyChecker(RemoteDataStore dataStore)
    {
        m_dataStore = dataStore;
    }

    /**
     * Determines whether creating a new dependency from the first specified
     * activity to the second with the specified type would be allowed based on
     * business rules. These business rules may consist of specific restrictions
     * on types of relationships that can exist between activities and
     * relationships that do not allow duplication.
     * 
     * @param fromActivity
     *            activity from which the hypothetical arrow goes
     * @param toActivity
     *            activity to which the hypothetical arrow goes
     * @param depType
     *            dependency type of the hypothetical arrow
     * @param from
     *            boolean flag indicating whether the relationship is validated
     *            with respect to the predecessor (or is the predecessor involved
     *            in the validation)
     * @return <code>true</code> if allowed, <code>false</code> otherwise
     */
    public boolean isDependencyValid(
        BusinessObject fromActivity,
        BusinessObject toActivity,
        String depType,
        boolean from)
    {
        boolean dependencyValid = true;

        try
        {
            // Only the endpoint on the side being validated is checked: the predecessor's type
            // when from is true, the successor's otherwise.
            String actType = from
                ? fromActivity.getRawString(ActivityDef.FLD_ActivityType)
                : toActivity.getRawString(ActivityDef.FLD_ActivityType);

            if (isDependencyInvalid(actType, depType, from))
            {
                return false;
            }

            // Get dependencies in memory already
            Set depeList = m_dataStore.getBusinessObjects(Dependency.class);

            if (depeList.isEmpty())
            {
                return dependencyValid;
            }

            String fromActivityID =
                fromActivity.getRawString(ActivityDef.FLD_ActivityId);
            String toActivityID =
                toActivity.getRawString(ActivityDef.FLD_ActivityId);

            // These dependencies exist between the same activities
            Iterator depIt = depeList.iterator();
            while (depIt.hasNext())
            {
                Dependency dep = (Dependency) depIt.next();

                // A duplicate needs the same predecessor, the same successor and the same type;
                // the same pair with a different type is still allowed.
                if (dep.getPredecessorActivityId().equals(fromActivityID)
                    && dep.getSuccessorActivityId().equals(toActivityID))
                {
                    // They have the same type
                    if (dep.getRawString(DependencyDef.FLD_DependencyType)
                            .equals(depType))
                    {
                        return false; // Possible duplicate found
                    }
                }
            }
        }
        catch (PhoenixException e)
        {
            e.printStackTrace();

            // Any read failure makes the answer "not allowed", so a dependency is never approved
            // on incomplete data.
            dependencyValid = false;
        }
        return dependencyValid;
    }

    /**
     * Returns the valid dependency types the specified dependency can be changed
     * to.
     * 
     * @param dep
     *            dependency
     * @return valid dependency types
     */
    public Collection<DependencyType> getValidDependencyTypes(Dependency dep)
    {
        List<DependencyType> typeList = new ArrayList<DependencyType>();

        // Start from every type and strike out those taken by sibling links or ruled out by the
        // milestone rules.
        typeList.addAll(ALL_TYPES);

        Set depSet = m_dataStore.getBusinessObjects(Dependency.class);

        if (depSet.isEmpty())
        {
            return typeList;
        }

        try
        {
            for (Iterator it = depSet.iterator(); it.hasNext();)
            {
                Dependency curDep = (Dependency) it.next();

                // The dependency being edited is skipped so that its own type is not removed as a
                // duplicate of itself.
                if (!curDep.getObjectId().equals(dep.getObjectId()))
                {
                    if (curDep.getPredecessorActivityId().equals(
                        dep.getPredecessorActivityId()))
                    {
                        if (curDep.getSuccessorActivityId().equals(
                            dep.getSuccessorActivityId()))
                        {
                            // Types used by other dependencies between the same two activities are
                            // removed, so the edit cannot create a duplicate.
                            typeList.remove(DependencyType
                                .getDependencyType(curDep
                                    .getRawString(DependencyDef.FLD_DependencyType)));
                        }
                    }
                }
            }

            String currentDepType =
                dep.getRawString(DependencyDef.FLD_DependencyType);

            // An activity not loaded in the store comes back as whatever getBusinessObject returns
            // for a miss; removeInvalidTypes skips the milestone checks for a null activity.
            BusinessObject predAct =
                m_dataStore.getBusinessObject(Activity.class,
                    ObjectId.fromString(dep.getPredecessorActivityId()));

            BusinessObject succAct =
                m_dataStore.getBusinessObject(Activity.class,
                    ObjectId.fromString(dep.getSuccessorActivityId()));

            removeInvalidTypes(
                predAct,
                succAct,
                currentDepType,
                typeList);
        }
        catch (PhoenixException e)
        {
            e.printStackTrace();

            // On failure all four types are offered, and the returned list is the shared static
            // one, so callers must not modify it.
            return ALL_TYPES;
        }
        return typeList;
    }

    /**
     * Removes from the specified list the dependency types that are invalid
     * for the types of the specified activities, keeping the current type.
     */
    private void removeInvalidTypes(
        BusinessObject fromActivity,
        BusinessObject toActivity,
        String currentType,
        List<DependencyType> inValidTypes)
            throws PhoenixException
    {
        // See if From is milestone
        if (fromActivity != null)
        {
            String actType =
                fromActivity.getRawString(ActivityDef.FLD_ActivityType);

            // Iterating backwards keeps the indexes still to be visited valid while entries are
            // removed by index.
            for (int i = inValidTypes.size() - 1; i >= 0; i--)
            {
                String depType = inValidTypes.get(i).toString();

                // Skip the currently selected as valid
                if (depType.equals(currentType))
                {
                    continue;
                }

                if (isDependencyInvalid(actType, depType, true))
                {
                    inValidTypes.remove(i);
                }
            }
        }

        // See if To is milestone
        if (toActivity != null)
        {
            String actType =
                toActivity.getRawString(ActivityDef.FLD_ActivityType);

            for (int i = inValidTypes.size() - 1; i >= 0; i--)
            {
                String depType = inValidTypes.get(i).toString();

                // Skip the currently selected as valid
                if (depType.equals(currentType))
                {
                    continue;
                }

                if (isDependencyInvalid(actType, depType, false))
                {
                    inValidTypes.remove(i);
                }
            }
        }
    }

    /**
     * Returns a boolean indicating whether a dependencies for the specified
     * activity type are invalid based on business rules. If the specified
     * activity type is the predecessor, then only the first half of the rules
     * are considered. Otherwise, only the second half of the rules are
     * considered. These business rules may consist of specific restrictions on
     * types of relationships that can exist between activities.
     * 
     * @param actType
     *            activity type of a certain activity
     * @param depType
     *            dependency type of the arrow to or from the activity
     * @param from
     *            boolean flag indicating whether the relationship is validated
     *            with respect to the predecessor (or is the predecessor involved
     *            in the validation)
     * 
     * @return true if invalid; false otherwise
     */
    public static boolean isDependencyInvalid(
        String actType,
        String depType,
        boolean from)
    {
        // Predecessor side (from true): MILESTONE rejects FS and FF, FINISH_MILESTONE rejects SS
        // and SF. Successor side: MILESTONE rejects SF and FF, FINISH_MILESTONE rejects FS and SS.
        // For example, a MILESTONE predecessor with FS gives true. Other activity types never make
        // a type invalid.
        return ((from) && ((actType.equals(ActivityType.MILESTONE.toString()) && 
            (depType.equals(DependencyType.FINISH_TO_START.toString()) || 
                depType.equals(DependencyType.FINISH_TO_FINISH.toString()))) || 
            (actType.equals(ActivityType.FINISH_MILESTONE.toString()) && 
            (depType.equals(DependencyType.START_TO_START.toString()) || 
                depType.equals(DependencyType.START_TO_FINISH.toString()))))) ||
                ((!from) && ((actType.equals(ActivityType.MILESTONE
                    .toString()) && 
                (depType.equals(DependencyType.START_TO_FINISH.toString()) || 
                    depType.equals(DependencyType.FINISH_TO_FINISH.toString()))) || 
                (actType.equals(ActivityType.FINISH_MILESTONE
                    .toString()) && 
                (depType.equals(DependencyType.FINISH_TO_START
                    .toString()) || 
                    depType.equals(DependencyType.START_TO_START.toString())))));
    }

    /**
     * Returns the dependency types that are valid based on business rules.
     * These business rules may consist of specific restrictions on types of
     * relationships that can exist between activities.
     * 
     * @param predecessorId
     *            ID of the predecessor activity
     * @param successorId
     *            ID of the successor activity
     * 
     * @return the valid dependency types
     */
    public Collection<DependencyType> getValidDependencyTypes(
        String predecessorId,
        String successorId)
    {
        List<DependencyType> typeList = new ArrayList<DependencyType>();
        // First add all types to be returned as valid first
        typeList.addAll(ALL_TYPES);

        // Get dependencies in memory already
        Set depeList = m_dataStore.getBusinessObjects(Dependency.class);

        if (depeList.isEmpty())
        {
            return typeList;
        }
        try
        {
            Iterator depIt = depeList.iterator();

            // Remove any in-use types
            while (depIt.hasNext())
            {
                Dependency dep = (Dependency) depIt.next();

                // These dependencies exist between the same activities
                if (dep.getPredecessorActivityId().equals(predecessorId)
                    && dep.getSuccessorActivityId().equals(successorId))
                {
                    // They have the same type so remove them as a possible
                    // type
                    String type =
                        dep.getRawString(DependencyDef.FLD_DependencyType);
                    // Here every existing link between the pair is counted, because no dependency
                    // is being edited and so none needs excluding.
                    typeList.remove(DependencyType.getDependencyType(type));
                }
            }
            // Get the activities now and see that they are allowed
            BusinessObject predAct =
                m_dataStore.getBusinessObject(Activity.class,
                    ObjectId.fromString(predecessorId));
            BusinessObject succAct =
                m_dataStore.getBusinessObject(Activity.class,
                    ObjectId.fromString(successorId));

            // Remove any invalid types based on the activity types
            if (predAct != null)
            {
                String actType =
                    predAct.getRawString(ActivityDef.FLD_ActivityType);

                // A Start Milestone as the predecessor cannot have finish to
                // finish or finish to start relationships starting from the
                // milestone, and a Finish Milestone as the predecessor cannot
                // have start to finish or start to start relationships.
                if (actType.equals(ActivityType.MILESTONE.toString()))
                {
                    // These removals apply the same table as isDependencyInvalid, written out as
                    // explicit cases.
                    typeList.remove(DependencyType.FINISH_TO_FINISH);
                    typeList.remove(DependencyType.FINISH_TO_START);
                }
                else if (actType.equals(ActivityType.FINISH_MILESTONE
                    .toString()))
                {
                    typeList.remove(DependencyType.START_TO_FINISH);
                    typeList.remove(DependencyType.START_TO_START);
                }
            }
            if (succAct != null)
            {
                String actType =
                    succAct.getRawString(ActivityDef.FLD_ActivityType);

                // if Start Milestone is the successor with dependencies ending
                // in the milestone then
                // we cannot have other than start to start or finish to start
                // relationships to the milestone.
                // If Finish Milestone is the successor which
                // has dependencies ending in the milestone then
                // we cannot have start to start or finish to start
                // relationships to the milestone.
                if (actType.equals(ActivityType.MILESTONE.toString()))
                {
                    typeList.remove(DependencyType.FINISH_TO_FINISH);
                    typeList.remove(DependencyType.START_TO_FINISH);
                }
                else if (actType.equals(ActivityType.FINISH_MILESTONE
                    .toString()))
                {
                    typeList.remove(DependencyType.FINISH_TO_START);
                    typeList.remove(DependencyType.START_TO_START);
                }
            }
        }
        catch (PhoenixException e)
        {
            e.printStackTrace();
            // On failure the shared static list is returned, so callers must not modify it.
            return ALL_TYPES;
        }
        return typeList;
    }

    /**
     * Returns the dependency types that are valid for the specified
     * predecessor and successor activity types.
     * 
     * @param fromActType
     *            type of the predecessor activity
     * @param toActType
     *            type of the successor activity
     * 
     * @return valid dependency types
     */
    public static Collection<DependencyType> getValidDepTypesFromActType(
        String fromActType,
        String toActType)
    {
        // Pure type-based check with no data store, so existing duplicates are not considered.
        // Both arguments must be non-null, since equals is called on them.
        List<DependencyType> typeList = new ArrayList<DependencyType>();

        typeList.addAll(ALL_TYPES);

        if (fromActType.equals(ActivityType.MILESTONE.toString()))
        {
            typeList.remove(DependencyType.FINISH_TO_FINISH);
            typeList.remove(DependencyType.FINISH_TO_START);
        }

        // Each end is checked on its own, so when both ends are milestones their removals add up;
        // for example, MILESTONE to FINISH_MILESTONE leaves only SF.
        if (toActType.equals(ActivityType.MILESTONE.toString()))
        {
            typeList.remove(DependencyType.START_TO_FINISH);
            typeList.remove(DependencyType.FINISH_TO_FINISH);
        }

        if (fromActType.equals(ActivityType.FINISH_MILESTONE.toString()))
        {
            typeList.remove(DependencyType.START_TO_START);
            typeList.remove(DependencyType.START_TO_FINISH);
        }

        if (toActType.equals(ActivityType.FINISH_MILESTONE.toString()))
        {
            typeList.remove(DependencyType.START_TO_START);
            typeList.remove(DependencyType.FINISH_TO_START);
        }

        return typeList;
    }
}
