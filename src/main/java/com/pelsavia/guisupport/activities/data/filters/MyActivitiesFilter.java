package com.pelsavia.guisupport.activities.data.filters;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.ClientDAOFactory;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.schema.client.Resource;

import java.sql.Types;

/**
 * Activity filter for "My Activities".
 */
public class MyActivitiesFilter extends ActivityFilterDecorator
{
    /** Session **/
    private PSessionCommands session;

    /**
     * Constructor.
     * @param session Session
     * @param filter  ActivityFilter to be decorated
     */
    public MyActivitiesFilter(PSessionCommands session, ActivityFilter filter)
    {
        // The wrapped filter is handed to the decorator base, which calls appendFilter to add this
        // condition.
        super(filter);
        this.session = session;
    }
    
    @Override
    protected void appendFilter(StringBuilder filter, PRequestOptions options)
        throws PhoenixException
    {        
        // Add condition IN special SQL
        filter.append(" (ActivityId IN (SELECT task_id FROM taskuser WHERE user_id = ?");
        // The user id is bound first because its placeholder comes first in the text.
        options.addBindParam(Types.INTEGER, Integer.valueOf(session.getUserId()));

        // Check if Session user has Resource and add this to filter
        //
        Resource rsrc = findUserResource();
        // Without a linked resource the condition is only the taskuser subquery, and no resource
        // ids are bound.
        if (rsrc != null)
        {
            filter.append(" UNION SELECT task_id FROM taskrsrc WHERE rsrc_id = ?");
            options.addBindParam(Types.INTEGER, Integer.valueOf(rsrc.getResourceId()));
        }
        // Close condition
        filter.append(")");

        // The resource id is bound a second time here because the UNION subquery and
        // PrimaryResourceId each have their own placeholder.
        if (rsrc != null)
        {
            filter.append(" OR PrimaryResourceId = ?");
            options.addBindParam(Types.INTEGER, Integer.valueOf(rsrc.getResourceId()));
        }
        // This closes the parenthesis opened before ActivityId, so the OR stays inside one grouped
        // condition.
        filter.append(") ");
    }

    /**
     * Locate a Resource associated with the given User.
     * 
     * @return Resource object (can be null).
     * 
     * @throws PhoenixException Find error condition otherwise
     */
    protected Resource findUserResource() throws PhoenixException
    {
        PRequestOptions options = new PRequestOptions(
            PRequestOptionItem.BYPASS_RESOURCE_SECURITY_ONLOAD, "Resource");
        options.addBindParam(Types.INTEGER, Integer.valueOf(session.getUserId()));

        Resource[] rsrc = ClientDAOFactory.getInstance()
            .getDAO(Resource.class).load(session, "ResourceId", "UserId = ?", options);

        // Only the first resource is used when several match the user; null means the user has no
        // resource.
        return (rsrc != null && rsrc.length > 0 ? rsrc[0] : null);
    }
}
