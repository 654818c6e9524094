package com.pelsavia.guisupport.activities.data.filters;

import com.pelsavia.bo.common.PRequestOptions;

import java.sql.Types;

/**
 * Activity filter for "Current Project"
 */
public class ProjectFilter extends ActivityFilterDecorator
{
    /** Primary key to find in ProjShar **/
    private Integer sessionId;

    /**
     * Constructor.
     * @param sessionId Primary key to find in ProjShar
     * @param filter    ActivityFilter to be decorated
     */
    public ProjectFilter(Integer sessionId, ActivityFilter filter)
    {
        super(filter);
        this.sessionId = sessionId;
    }
    
    @Override
    protected void appendFilter(StringBuilder filter, PRequestOptions options)
    {
        // The single placeholder is filled by the bind parameter added next, so this text and that
        // parameter must be appended together to keep bind positions in step.
        filter.append("ProjectId in "
                + "(select proj_id from projshar where session_id = ?) ");
        options.addBindParam(Types.INTEGER, sessionId);
    }
}
