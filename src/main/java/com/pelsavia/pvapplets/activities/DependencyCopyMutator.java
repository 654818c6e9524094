/*
 * Rewrites the predecessor and successor activity ids of a pasted Dependency so they point at the
 * copied activities named in the original-to-copy id map; other business objects are left
 * untouched.
 */
package com.pelsavia.pvapplets.activities;

import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.client.Dependency;
import com.pelsavia.bo.schema.def.DependencyDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.pvapplets.gantt.GanttBOClipboard;

import java.util.Map;

public class DependencyCopyMutator implements GanttBOClipboard.CopyMutator
{
    public void mutateOnCopy(final BusinessObject bo,
                             final Map<ObjectId, ObjectId> origToCopyIds)
    {
        try
        {
            if (bo instanceof Dependency)
            {
                Dependency dep = (Dependency) bo;

                //the predecessorId/successorId will need to be
                //changed to the IDs of the new activities created

                ObjectId predId = ObjectId.fromString(dep.getPredecessorActivityId());
                // An id missing from the map yields null here, and that field is left holding the
                // original activity's id.
                predId = origToCopyIds.get(predId);

                if (predId != null)
                    dep.setRawValue(DependencyDef.FLD_PredecessorActivityId,
                            predId.getPrimaryKeyValue());

                ObjectId succId = ObjectId.fromString(dep.getSuccessorActivityId());
                succId = origToCopyIds.get(succId);

                if (succId != null)
                    dep.setRawValue(DependencyDef.FLD_SuccessorActivityId,
                            succId.getPrimaryKeyValue());
            }
        }
        catch (Exception e)
        {
            // Any failure is only printed; if it happens after the predecessor update, that change
            // stays while the successor keeps its old id.
            e.printStackTrace();
        }
    }
}
