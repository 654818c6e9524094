package com.pelsavia.bo.datacaches;

import com.pelsavia.bo.base.BOEngineFactory;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.base.PTransactionFactory;
import com.pelsavia.bo.remotable.SpecialQueryHelper;
import com.pelsavia.bo.common.PRequest;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.SysServiceable;
import com.pelsavia.infr.SysServicesFactory;

import java.util.ArrayList;
import java.util.List;

public class AccessibleWbsLoader
{
  /**
   * Search uaccess for all projects user has access to.<br>
   * Get all wbs ids within the located projects.
   * 
   * @param user the PRequest with which to perform the search
   * @param searchTerms not used
   * 
   * @return	List of wbs ids
   */
  public static List getAccessibleWbsIds(PRequest user, String searchTerms)
  {
    // Stays null if the query or engine setup fails, so callers must handle null as well as an
    // empty list.
    List accessWbsIds = null;
    LDBEngine engine = null;

    try
    {
      // The wbsid list is composed from the list of projects
      // obtained from the uaccess table.
      String filter = "";
      SysServiceable sysservs = SysServicesFactory.getSysServices();

      // Populate uaccess for the user before joining against it.
      SpecialQueryHelper.populateUAccessForUser(user, new Object[0]);
      // The user id is concatenated into the SQL text rather than bound.
      String sUserId = user.getUserId().toString();
      
      String query = "Select wbs_id from uaccess,projwbs where user_id = " + sUserId +
                     " and projwbs.proj_id = uaccess.proj_id and access_flag = 'Y'";
      
      engine = BOEngineFactory.createLDBEngine(PTransactionFactory.createPTransaction(user, false, false));
      // Leased here and released in the finally block, so the connection is returned even when the
      // select throws.
      engine.leaseConnection(true);
      
      PrmRowSet projRs = engine.executeSelect(query + filter);
      try
      {
        projRs.beforeFirst();
        
        int row = 0;
        // A list is created only once the select succeeded; a failure while reading rows returns
        // the ids read so far.
        accessWbsIds = new ArrayList();
        while (projRs.next())
          accessWbsIds.add(row++, projRs.getObject(1));
      }
      catch (Exception e)
      {
        sysservs.error(e.getMessage(), e);
      }
    }
    catch (Exception e)
    {
      SysServicesFactory.getSysServices().error(e.getMessage(), e);
    }
    finally
    {
      try
      {
        if (engine != null)
        {
          engine.releaseConnection();
        }
      }
      catch (Exception e){}
    }
    return accessWbsIds;
  }
}
