/*
 * Limits the loaded activities to start and finish milestones: it binds both milestone type texts
 * to options and returns a matching two-placeholder IN condition.
 */
package com.pelsavia.guisupport.activities.data.filters;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.enm.ActivityType;

import java.sql.Types;

/**
 * Keeps only start and finish milestones.
 */
public class MilestonesOnlyFilter implements ActivityFilter
{
    public String createFilter(PRequestOptions options) throws PhoenixException
    {
        // The bind values follow the order of the two placeholders.
        options.addBindParam(Types.VARCHAR, ActivityType.MILESTONE.toString());
        options.addBindParam(Types.VARCHAR, ActivityType.FINISH_MILESTONE.toString());
        return " ActivityType IN (?, ?) ";
    }
}
