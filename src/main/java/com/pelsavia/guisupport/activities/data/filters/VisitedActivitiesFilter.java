package com.pelsavia.guisupport.activities.data.filters;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.common.value.MultipartObjectIdException;
import com.pelsavia.common.value.ObjectId;

import java.util.Collection;

/**
 * Only retrieves the provided activity IDs from the specified data. The default
 * tree structure would be where the activity IDs exist plus all the summary
 * activities that are used to form that structure (i.e. shellouts).
 */
public class VisitedActivitiesFilter extends ActivityFilterDecorator
{
    /** Activities to retrieve */
    private Collection<ObjectId> visitedActivityIds;

    /**
     * Constructor.
     * 
     * @param decoratedFilter ActivityFilter to be decorated
     * @param visitedActivityIds Activities to retrieve
     */
    public VisitedActivitiesFilter(ActivityFilter decoratedFilter,
                                   Collection<ObjectId> visitedActivityIds)
    {
        super(decoratedFilter);
        // The collection is kept by reference. Caller changes made before the clause is built
        // change which IDs are used.
        this.visitedActivityIds = visitedActivityIds;
    }

    @Override
    protected void appendFilter(StringBuilder filter, PRequestOptions options)
        throws PhoenixException
    {
        // Add constraint for only the visited activity IDs.
        if (visitedActivityIds != null && visitedActivityIds.size() > 0)
        {
            // A null or empty collection appends nothing, which leaves the filter text unchanged
            // rather than restricting it to no activities.
            try
            {
                // The array is sized to the collection, and all IDs go into one clause on the
                // activity ID field, so its length grows with the number of IDs.
                filter.append(SQLStatementUtil.getKeyORClause(ActivityDef.FLD_ActivityId,
                    visitedActivityIds.toArray(new ObjectId[visitedActivityIds.size()])));
            }
            catch (MultipartObjectIdException e)
            {
                // The failure is wrapped so callers handle only PhoenixException, and the parse
                // error is kept as the cause.
                throw new PhoenixException("Error parsing visited activity IDs", e);
            }
        }
    }

    /**
     * Returns the activities to retrieve.
     * 
     * @return the activity IDs to retrieve
     */
    public Collection<ObjectId> getVisitedActivityIds()
    {
        // This returns the stored collection itself, so changes made through it affect the next
        // clause built.
        return visitedActivityIds;
    }

    /**
     * Sets the activities to retrieve.
     * 
     * @param visitedActivityIds the activities to set
     */
    public void setVisitedActivityIds(Collection<ObjectId> visitedActivityIds)
    {
        this.visitedActivityIds = visitedActivityIds;
    }
}
