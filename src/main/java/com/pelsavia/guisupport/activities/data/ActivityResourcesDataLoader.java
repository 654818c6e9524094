/*
 * Gathers e-mail recipients for an activity from a Properties bag and returns them in a remote
 * data store. load reads the activity's assignments and collects the resource names into one
 * comma-joined string and the resource ids into another. getEmailAddresses then turns the ids from
 * the ActivityResourceIds property into the To set and the assigned ids into the CC set. The store
 * carries EmailTo, EmailCC and ActivityResourceNames.
 */
package com.pelsavia.guisupport.activities.data;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.ClientDAOFactory;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.remoting.DefaultRemoteDataStore;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.Assignment;
import com.pelsavia.bo.schema.client.Resource;
import com.pelsavia.bo.schema.def.AssignmentDef;
import com.pelsavia.bo.schema.def.ResourceDef;
import com.pelsavia.guisupport.remoting.AbstractRemoteDataLoader;

import java.sql.Types;
import java.util.HashSet;
import java.util.Properties;

public class ActivityResourcesDataLoader extends AbstractRemoteDataLoader
{
	private static final long serialVersionUID = -285303832323750622L;
	protected Properties properties;

	public ActivityResourcesDataLoader(Properties p)
	{
		properties = p;
	}

	public RemoteDataStore load() throws RemoteDataException
	{
		RemoteDataStore rds = new DefaultRemoteDataStore();
		String activityId = "";
		try{
			// Without an ActivityId the store comes back empty, with none of the three properties
			// set. A non-numeric id throws NumberFormatException at Integer.valueOf, and that is
			// not caught here.
			activityId = (String)properties.get("ActivityId");
			if(activityId == null)
				return rds;
			StringBuilder resourceIds = new StringBuilder();
			
			PSessionCommands session = createSession(properties);
			
			//Get the resources associated with the Activity
			ClientDAOFactory factory = ClientDAOFactory.getInstance();
			
			PRequestOptions assignmentOptions = new PRequestOptions();
			assignmentOptions.addBindParam(Types.INTEGER, Integer.valueOf(activityId.trim()));
			Assignment[] assignments = factory.getDAO(Assignment.class).load(session,
					"ResourceId,ResourceName", 
					"ActivityId = ?", assignmentOptions);
			// Names are joined with a trailing comma, so two assignments give "Ann,Bob,". Blank
			// names are skipped, and ids are collected the same way for the CC lookup.
			StringBuilder resourceNames = new StringBuilder();
			for(Assignment assignment : assignments)
			{
				String name =  assignment.getRawString(AssignmentDef.FLD_ResourceName);
				if(name !=null && name.length()>0)
				{
					resourceNames.append(name).append(',');
				}
				String id =  assignment.getRawString(AssignmentDef.FLD_ResourceId);
				if(id !=null && id.trim().length()>0)
				{
					resourceIds.append(id).append(',');
				}
			}
			// Each set stays null when its source is absent: to when ActivityResourceIds is
			// missing, and cc when no assignment had a resource id. Callers must therefore accept
			// null for EmailTo and EmailCC.
			HashSet<String> to = null;
			HashSet<String> cc = null;
			String toResources = (String)properties.get("ActivityResourceIds");
			if(toResources!=null)
			{
				to = getEmailAddresses(session,toResources);
			}
			if(resourceIds.length()>0)
			{
				cc = getEmailAddresses(session, resourceIds.toString());
			}
			rds.setProperty("EmailTo", to);
			rds.setProperty("EmailCC", cc);
			rds.setProperty("ActivityResourceNames", resourceNames.toString());
		}catch(PhoenixException pe)
		{
			throw new RemoteDataException("Unable to load resources for Activity "+activityId,pe);
		}
		return rds;
	}
	
	/**
	 * Formats each resource that has an e-mail address as a quoted name followed by the address in
	 * angle brackets; the HashSet drops duplicates. Null, blank or all-empty input returns an
	 * empty set without a query.
	 */
	protected HashSet<String> getEmailAddresses(PSessionCommands session, String resources) throws PhoenixException
	{
		HashSet<String> addresses = new HashSet<String>();
		if(resources != null)
		{
			String resourceids = resources.trim();
			if (resourceids.length()>0)
			{	
				//Remove a trailing comma.
				if(resourceids.endsWith(","))
					resourceids = resourceids.substring(0,resourceids.length()-1);
		
				// Adds one ? mark and one INTEGER bind per non-empty id, in the same order. So
				// "12, ,7," loses its trailing comma and yields "ResourceId in (?,?)" bound to 12
				// and 7.
				PRequestOptions options = new PRequestOptions();
				StringBuilder placeholders = new StringBuilder();
				for (String id : resourceids.split(","))
				{
					String trimmedId = id.trim();
					if (trimmedId.length() == 0)
						continue;
					if (placeholders.length() > 0)
						placeholders.append(',');
					placeholders.append('?');
					options.addBindParam(Types.INTEGER, Integer.valueOf(trimmedId));
				}
				if (placeholders.length() == 0)
					return addresses;
		
				ClientDAOFactory factory = ClientDAOFactory.getInstance();
				//Get the email addresses of the resources.
				Resource[] resobj = factory.getDAO(Resource.class).load(session, 
												"ResourceName, EmailAddress", 
												"ResourceId in (" + placeholders + ")", options);
		
				if(resobj != null)
				{
					for(Resource r: resobj)
					{
						String email =  r.getRawString(ResourceDef.FLD_EmailAddress);
						if(email!=null && email.trim().length()>0)
						{
							String name = r.getRawString(ResourceDef.FLD_ResourceName);
							// Double quotes become single quotes so they cannot end the quoted
							// display name early; a missing name gives an empty pair of quotes.
							if(name != null)
								name = name.replace('"', '\'');
							else
								name = "";
							
							String s = '"'+name+"\"<"+email+'>';
							addresses.add(s);
						}
					}
				}
			}
		}
		
		return addresses;
	}
}
