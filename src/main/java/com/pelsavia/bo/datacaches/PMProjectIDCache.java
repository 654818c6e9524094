/*
 * Collects the wbs_id of each WBS row in projects the request's user may access, as strings. It
 * fills the user's uaccess rows, then joins uaccess and projwbs. Errors are logged, not thrown: a
 * failure before reading starts returns null, a failure while reading returns the ids gathered so
 * far.
 */
package com.pelsavia.bo.datacaches;

import com.pelsavia.bo.base.BOEngineFactory;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.base.PTransactionFactory;
import com.pelsavia.bo.common.PRequest;
import com.pelsavia.bo.remotable.SpecialQueryHelper;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.log.LogFactory;

import java.util.ArrayList;
import java.util.List;

public class PMProjectIDCache 
{
	public static List<String> getWbsIdsOfProjects(PRequest request)	
	{
		LDBEngine engine = null;
		PrmRowSet rs;
		List<String> lstWbsIDs = null;
		int curr = 0;

		try 
		{
			String sql = "";
			// Runs before the select because the query reads the user's uaccess rows.
			SpecialQueryHelper.populateUAccessForUser(request,new Object[0]);
			String userId = request.getUserId().toString();
			sql = "Select wbs_id from uaccess,projwbs where user_id = " + 
				userId + " and projwbs.proj_id = uaccess.proj_id and access_flag = 'Y'" ;

			engine = BOEngineFactory.createLDBEngine(
				PTransactionFactory.createPTransaction(request, false, false));
			engine.leaseConnection(true);
			rs = engine.executeSelect(sql);
			try 
			{
				rs.beforeFirst();
				lstWbsIDs = new ArrayList<String>();

				while ( rs.next() )
				{
					// curr always equals the list size, so this appends and keeps row order.
					lstWbsIDs.add(curr, String.valueOf(rs.getInt(1)) );
					curr++;
				}

			}
			catch(Exception e)
			{
				LogFactory.getLogger(PMProjectIDCache.class).error(e.getMessage(), e);
			}
		}
		catch(Exception e)
		{
			LogFactory.getLogger(PMProjectIDCache.class).error(e.getMessage(), e);
		}
		finally 
		{
			try 
			{
				// engine is still null if creation failed, so there is no connection to release.
				if (engine != null)
					engine.releaseConnection();
			}
			catch(Exception e){}
		}
		return lstWbsIDs ;
	}
}
