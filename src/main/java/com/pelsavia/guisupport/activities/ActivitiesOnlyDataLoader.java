/*
 * Builds a remote data store holding Activity objects chosen by a caller-supplied filter. Call
 * setFilter before load(). load() opens a session from the stored properties and asks the Activity
 * DAO for a fixed set of columns. The filter is used as the condition, and each returned Activity
 * is added to a new DefaultRemoteDataStore. A PhoenixException from the session or DAO is rethrown
 * as RemoteDataException.
 */
package com.pelsavia.guisupport.activities;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.ClientDAOFactory;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.remoting.DefaultRemoteDataStore;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.Activity;
import com.pelsavia.guisupport.remoting.AbstractRemoteDataLoader;

import java.sql.Types;
import java.util.Properties;

public class ActivitiesOnlyDataLoader
    extends AbstractRemoteDataLoader
{

   private static final long serialVersionUID = 5078234688824568985L;
   
   /**
    * Connection settings handed to createSession on every load; the same object is also read for
    * the USessionId entry.
    */
   protected Properties properties;
   /**
    * Set through setFilter or directly, since the field is public; load reads whatever value it
    * holds at call time.
    */
   public String m_filter;

   public ActivitiesOnlyDataLoader(
      Properties props)
   {
      super();
      properties = props;
   }

   @Override
   public RemoteDataStore load()
      throws RemoteDataException
   {
      try {
         PSessionCommands session = createSession(properties);
         PRequestOptions options = new PRequestOptions();
         String usessionId = properties.getProperty("USessionId");
         options.removeBindParams();
         options.addBindParam(Types.INTEGER, usessionId);
         RemoteDataStore rds = new DefaultRemoteDataStore();
         // The filter text is passed unchanged as the DAO condition, so it must already be in the
         // form the DAO expects.
         Activity[] actvs = ClientDAOFactory.getInstance().getDAO(Activity.class).load(session, "ActivityId,ActivityCode,ActivityName,ProjectId,WbsId,ActivityType,ActivityStatus,Critical,ProjectName,ProjectIdName", m_filter);
         for(Activity act:actvs) {
             rds.addBusinessObject(act);
         }
         return rds;
      } catch (PhoenixException pe) {
         throw new RemoteDataException("Unable to load activities for selected projects ", pe); 
      }
   }

   public void setFilter(String filter) {
      m_filter = filter;
   }
   
}
