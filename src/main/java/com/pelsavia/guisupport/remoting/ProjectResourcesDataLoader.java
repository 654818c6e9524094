/*
 * Loads resources for the project applet into a new data store. load() builds a session from the
 * properties, sets request options that restrict the query to project resources for the user
 * session, builds a filter from two properties and adds each Resource returned, in SequenceNum
 * order, to the store. A PhoenixException is rethrown as a RemoteDataException.
 */
package com.pelsavia.guisupport.remoting;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.ClientDAOFactory;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.remoting.DefaultRemoteDataStore;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.Resource;
import com.pelsavia.enm.ResourceType;

import java.util.Properties;

public class ProjectResourcesDataLoader extends AbstractRemoteDataLoader
{
    private static final long serialVersionUID = -2853038308347506250L;

    /**
     * Used only when showAllResourceTypes is not exactly "true", to keep labor resources only.
     */
    private static final String laborTypeFilter = "ResourceType = '" + ResourceType.LABOR.toString() + "'";

    public final static String FILTER = "filter";

    protected Properties properties;

    public ProjectResourcesDataLoader(Properties properties)
    {
        this.properties = properties;
    }

    /**
     * {@inheritDoc}.
     */

    @Override
    public RemoteDataStore load() throws RemoteDataException
    {
        RemoteDataStore raDataStore = new DefaultRemoteDataStore();

        try
        {
            PSessionCommands sess = createSession(properties);

            PRequestOptions rqOptions = new PRequestOptions();
            rqOptions.setOption(PRequestOptionItem.RESOURCE_SECURITY_FILTER_TYPE,
                PRequestOptionItem.RSRC_FILTER_PROJECT_RSRC_ONLY);

            String userSessionId = properties.getProperty(RemotePropertyKeys.USESSION_ID);
            // A missing or non-numeric USESSION_ID throws NumberFormatException here, which the
            // PhoenixException handler does not wrap.
            rqOptions.setOption(PRequestOptionItem.RESOURCE_CURRENT_PROJECTS_PROJSHAR, Integer.valueOf(userSessionId));

            String showAllRsrcTypes = properties.getProperty("showAllResourceTypes");
            // default to showing all resource types when no value
            // is configured in the properties object
            if (showAllRsrcTypes == null || showAllRsrcTypes.trim().length() == 0)
            {
                showAllRsrcTypes = Boolean.TRUE.toString();
            }
            
            String filter = null;
            // The comparison is case-sensitive, so "TRUE" or "yes" selects the labor-only filter.
            if(showAllRsrcTypes.equals("true"))
            {
                filter = "";
            } else {
                // only show labor rsrcs
                filter = laborTypeFilter;
            }
            
            String providedFilter = properties.getProperty("auxFilter");
            if(providedFilter != null) 
            {
                // " AND " is added only when a type filter exists, so an auxFilter used alone has
                // no leading connector; for example, showAllResourceTypes "false" with auxFilter X
                // gives the labor clause, " AND " and then X.
                if(filter != null && filter.length() > 0)
                {
                    filter += " AND ";
                }
                filter += providedFilter;
            }

            // The filter is sent with the ordering suffix appended, so an empty filter still sends
            // " order by SequenceNum".
            Resource[] resources = ClientDAOFactory.getInstance().getDAO(Resource.class).load(sess,
                "ResourceId, ParentResourceId, ResourceShortName, ResourceName, OverallocationDate, ResourceType, EmailAddress",
                filter + " order by SequenceNum", rqOptions);

            // A null result leaves the store empty rather than failing.
            if(resources != null)
            {
                for(Resource resource: resources)
                {
                    raDataStore.addBusinessObject(resource);
                }
            }
        }
        catch (PhoenixException e)
        {
            throw new RemoteDataException("Unable to load project resources for projects", e);
        }

        return raDataStore;
    }
}
