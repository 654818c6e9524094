/*
 * Loads one level of the project/WBS tree from the remote data store and fetches only the fields
 * in DEFAULT_PROJWBS_FIELDS. The filter always excludes rows that have a ProjectOriginalId, then
 * selects either root rows (null parent) or the children of one parent. A RemoteDataException is
 * rethrown as an unchecked exception with the same message.
 */
package com.pelsavia.pvapplets.common.actvcodes.data;

import com.pelsavia.bo.remotable.qproxy.RemoteRequest;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.Projwbs;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.pvapplets.common.GenericDataLoader;

import java.util.Properties;

public final class ProjwbsHierarchyDataLoader {

	private static final String DEFAULT_PROJWBS_FIELDS =
		"WbsId," +
		"ProjectId," +
		"ParentWbsId," +
		"ProjectWbsId," +
		"ProjectFlag," + 		      
		"ProjectCalendarId," +
		"Name," +
		"StatusCode," +		
		"ProjectCheckoutFlag," +
		"HasOBSAccess," +
		"ProjectProjectFlag";

	
	private static ProjwbsHierarchyDataLoader s_projwbsDataLoader; 
	
	private ProjwbsHierarchyDataLoader() {
	}

	public static ProjwbsHierarchyDataLoader getInstance() {
		if (s_projwbsDataLoader == null) {
			s_projwbsDataLoader = new ProjwbsHierarchyDataLoader();
		}
		return s_projwbsDataLoader;
	}

	public RemoteDataStore getProjwbsDataStore( String parentWbsId, Properties props) {
		try {
			
			GenericDataLoader loader = new GenericDataLoader(props);
			StringBuilder builder = new StringBuilder(32);
			builder.append(" ProjectOriginalId IS NULL ");
			
			if (parentWbsId == null) {
				builder.append(" and ParentWbsId is null ");
				builder.append(" ORDER BY ProjectProjectFlag DESC, SequenceNum" );
			} else {
				// The parent id is appended without quotes. For parent 42 the filter becomes "
				// ProjectOriginalId IS NULL  and " + ProjwbsDef.FLD_ParentWbsId + "=42 ORDER BY
				// ProjectProjectFlag DESC, SequenceNum , WbsId ".
				builder.append(" and ").append(ProjwbsDef.FLD_ParentWbsId).append('=').append(parentWbsId); 
				builder.append(" ORDER BY ProjectProjectFlag DESC, SequenceNum , WbsId " );
			}
			loader.setFilter(Projwbs.class, builder.toString());
			loader.setFieldList(Projwbs.class, DEFAULT_PROJWBS_FIELDS);
			return RemoteRequest.loadData(loader);
		} catch ( RemoteDataException e) {
			throw new RuntimeException(e.getMessage(), e);
		} 
	}
}
