/*
 * Loads the resources of a project into a remote data store. The constructor reads the optional
 * filter clause once. load opens a session from the same properties and limits the request to
 * project resources, and to one project when a ProjectId property is present. It then asks the
 * Resource DAO for seven fields, ordered by SequenceNum.
 */
package com.pelsavia.guisupport.activities.data;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.ClientDAOFactory;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.remoting.DefaultRemoteDataStore;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.Resource;
import com.pelsavia.guisupport.remoting.AbstractRemoteDataLoader;

import java.util.Properties;

/**
* Responsible for fetching Project Resources, restricted by the filter clause
* given in the properties.
*/
public class ProjectResourcesDataLoader extends AbstractRemoteDataLoader
{

   /**
    * Property key whose value becomes the leading part of the load condition.
    */
   public static final String FILTER = "filter"; //$NON-NLS-1$

	private static final long serialVersionUID = -2853038308347506250L;
	/** Properties */
   Properties properties;
   
   /** Filter Clause */
   String filterClause;
      
   /** Constructor */
   public ProjectResourcesDataLoader(Properties properties)
   {
      this.properties = properties;
      this.filterClause = properties.getProperty(FILTER);
      // A blank default keeps the condition well formed: with no filter it becomes "  order by
      // SequenceNum" rather than starting with "null".
      if(this.filterClause == null)
         this.filterClause = " "; //$NON-NLS-1$
   }
   
   /**
    * Gets data
    * @return A {@link RemoteDataStore} containing the data.
    */
   public RemoteDataStore load() throws RemoteDataException
   {
      DefaultRemoteDataStore remoteDataStore = new DefaultRemoteDataStore();
      Resource[] resources;
      // Declared before the try so the error message can name it. It stays empty if the failure
      // comes before the ProjectId lookup, and it is null when that property is absent.
      String propId = ""; //$NON-NLS-1$
      try
      {
         PSessionCommands session = createSession(this.properties);
         
         PRequestOptions options = new PRequestOptions();
         options.setOption(  PRequestOptionItem.RESOURCE_SECURITY_FILTER_TYPE,
                             PRequestOptionItem.RSRC_FILTER_PROJECT_RSRC_ONLY );
         
         propId = (String)this.properties.get("ProjectId"); //$NON-NLS-1$
         // Without ProjectId no project restriction is set. A non-numeric value makes parseInt
         // throw NumberFormatException, which is not a PhoenixException, so it leaves load without
         // being wrapped.
         if(propId != null)
         {
         options.setOption(PRequestOptionItem.RESOURCE_CURRENT_PROJECTS,
                             new int[] { Integer.parseInt(propId) } );
         }
         
         resources = ClientDAOFactory.getInstance().getDAO(Resource.class)
                        .load(session, 
                              "ResourceId, ParentResourceId, ResourceShortName, ResourceName, OverallocationDate, ResourceType, EmailAddress", //$NON-NLS-1$
                              this.filterClause + " order by SequenceNum", //$NON-NLS-1$
                              options);
         
         // A null result leaves the store empty.
         if ( resources != null )
         {
            for (Resource resource: resources)
               remoteDataStore.addBusinessObject(resource);
         }
      }
      catch (PhoenixException e)
      {
         throw new RemoteDataException("Unable to load project resources for project " + propId, e); //$NON-NLS-1$
      }
      
      return remoteDataStore;
   }
}
