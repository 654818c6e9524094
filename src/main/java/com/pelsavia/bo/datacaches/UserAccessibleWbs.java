/*
 * Returns, as strings, the WBS ids of every project the request's user has access to. It first
 * populates the user's access rows through SpecialQueryHelper, then selects wbs_id from the
 * uaccess and projwbs tables where access_flag is 'Y'. A leased connection is released in the
 * finally block.
 */
package com.pelsavia.bo.datacaches;

import com.pelsavia.bo.base.BOEngineFactory;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.base.PTransactionFactory;
import com.pelsavia.bo.common.PRequest;
import com.pelsavia.bo.remotable.SpecialQueryHelper;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.log.LogMgrRegistry;

import java.util.ArrayList;
import java.util.List;

public class UserAccessibleWbs
{
  // Returns the ids of the WBS entries the requesting user has access to
  public static List<String> getAccessibleWbsIds(PRequest req)
  {
    LDBEngine engine = null;
    String accessibleWBSIds = "";
    List<String> userAccessibleWBSs = null;
    
    try
			{
      SpecialQueryHelper.populateUAccessForUser(req, null);
      
      // The user id is concatenated directly into the SQL text.
      String userId = req.getUserId().toString();

      String projectQueryString = "Select wbs_id from uaccess,projwbs where user_id = " + userId
                                  + " and projwbs.proj_id = uaccess.proj_id and access_flag = 'Y'"; 
      engine = BOEngineFactory.createLDBEngine(PTransactionFactory.createPTransaction( req, false, false));

      engine.leaseConnection(true);

      PrmRowSet uRs = engine.executeSelect(projectQueryString);
      try
      {
        uRs.beforeFirst(); 
        int index = 0;
        userAccessibleWBSs = new ArrayList<String>() ;
        
        while(uRs.next()){
          // index always equals the list size here, so each add appends.
          userAccessibleWBSs.add(index, String.valueOf(uRs.getInt(1)));
          index++;
        }
      }
      catch( Exception e )
      {
        // A failure while reading rows keeps the ids collected so far.
        LogMgrRegistry.getLogger2(UserAccessibleWbs.class).error(e.getMessage(),e);
      }
			}
    catch(Exception e )
			{
				LogMgrRegistry.getLogger2(UserAccessibleWbs.class).error(e.getMessage(),e);
			}
			finally
			{
      try
      {
        if(engine!=null)
          engine.releaseConnection();
      }
      catch(Exception e)
      {
      }
			}

    // null means the query failed before the list was created; an empty list means the user has no
    // accessible WBS.
    return userAccessibleWBSs;
  }
}
