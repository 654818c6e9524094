/*
 * Loads resources (id, names and email address) from the server into a remote data store. The
 * query has either no id filter or one restricted to the ids listed in the emailResourceIds
 * property. The session is built from the same properties and handed to the returned store. Server
 * failures and unparsable ids both surface as RemoteDataException.
 */
package com.pelsavia.pvapplets.timesheetapproval.email;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.ClientDAOFactory;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.remoting.DefaultRemoteDataStore;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.Resource;
import com.pelsavia.bo.schema.def.ResourceDef;
import com.pelsavia.guisupport.remoting.AbstractRemoteDataLoader;

import java.util.Properties;

public class EmailDataLoader extends AbstractRemoteDataLoader {
	
	private static final long serialVersionUID = 6488616517851221556L;

	private final Properties m_properties;
	
	public EmailDataLoader(Properties properties) {
		m_properties = properties;
	}

	public RemoteDataStore load() throws RemoteDataException {
		PSessionCommands session = createSession(m_properties);
		DefaultRemoteDataStore dataStore = new DefaultRemoteDataStore(session);
		
		try {
			String resourceIds = m_properties.getProperty("emailResourceIds");
			PRequestOptions options = new PRequestOptions(PRequestOptionItem.BYPASS_RESOURCE_SECURITY_ONLOAD, ResourceDef.RESOURCE_BO_NAME);
			
			Resource[] resources = null;
			// A missing or blank property loads with an empty filter rather than an id list.
			if(resourceIds==null || resourceIds.trim().length()==0)
			{
				resources = ClientDAOFactory.getInstance().getDAO(Resource.class)
				.load(session, "ResourceId, ResourceName, ResourceShortName, EmailAddress", "", options);
			}
			else
			{
				String idList;
				try {
					// A non-numeric id is rethrown as RemoteDataException, so callers see a single
					// checked failure type.
					idList = toIdList(resourceIds);
				}
				catch (NumberFormatException e) {
					throw new RemoteDataException(e.getMessage(), e);
				}
				resources = ClientDAOFactory.getInstance().getDAO(Resource.class)
				.load(session, "ResourceId, ResourceName, ResourceShortName, EmailAddress", "ResourceId in (" + idList + ")", options);
				
			}
			
			
			dataStore.addBusinessObjects(resources);
			return dataStore;
			
		}
		catch (PhoenixException e) {
			throw new RemoteDataException(e.getMessage(), e);
		} 
		
	}

	/**
	 * Each comma-separated id is trimmed and re-emitted from its parsed long. For example,
	 * "12,007," becomes "12, 7" because split drops the trailing empty piece. An empty piece in
	 * the middle, as in "1,,2", fails to parse.
	 */
	private static String toIdList(String resourceIds) throws NumberFormatException {
		StringBuilder sb = new StringBuilder();
		for (String id : resourceIds.split(",")) {
			if (sb.length() > 0)
				sb.append(", ");
			sb.append(Long.parseLong(id.trim()));
		}
		return sb.toString();
	}

}
