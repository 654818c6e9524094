/*
 * Loads every other user who has one of four listed engine-type entries, as id, user name and
 * actual name, sorted by UpperUserName. A fresh AppletSession is built from eight connection
 * properties, and the current user's id is bound into the query. The where clause is assembled by
 * hand around a subquery on usereng.
 */
package com.pelsavia.guisupport.activities.data;

import com.pelsavia.bo.base.client.ClientDAOFactory;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.remoting.DefaultRemoteDataStore;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataLoader;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.User;
import com.pelsavia.guisupport.pmapp.common.session.AppletSession;

import java.sql.Types;
import java.util.Properties;

public class UserDataLoader implements RemoteDataLoader
{
   private static final long serialVersionUID = 2009030210586918259L;
   
   private final Properties properties;

   public UserDataLoader(Properties props)
   {
      this.properties = props;
   }
   
   public RemoteDataStore load() throws RemoteDataException
   {
      try
      {      
         String userId = this.properties.getProperty("UserId"); //$NON-NLS-1$
         String DBId = this.properties.getProperty("DBId"); //$NON-NLS-1$
         String language = this.properties.getProperty("Language"); //$NON-NLS-1$
         String country = this.properties.getProperty("Country"); //$NON-NLS-1$
         String variant = this.properties.getProperty("Variant");  //$NON-NLS-1$
         String brand = this.properties.getProperty("Brand"); //$NON-NLS-1$
         String rLocale = this.properties.getProperty("RequestorLocale"); //$NON-NLS-1$
         String USessionId = this.properties.getProperty("USessionId"); //$NON-NLS-1$
          
         // Create a new session (PSession) in this VM from the user id, db id and USessionId.
         AppletSession session = new AppletSession(userId, DBId, USessionId,
                  language, country, variant, brand, rLocale);
         
         // Built without a session, unlike the loaders that are given one.
         DefaultRemoteDataStore remoteDataStore = new DefaultRemoteDataStore();
         
         PRequestOptions options = new PRequestOptions();
         // The current UserId is the only bind value and fills the "UserId != ?" placeholder. A
         // missing or non-numeric UserId throws here, and the exception is wrapped below.
         options.addBindParam(Types.INTEGER, Integer.valueOf(userId));
         
         //build query for the Users we exclude the current user
         StringBuilder whereClause = new StringBuilder("UserId != ?"); //$NON-NLS-1$
         // Add the user engine service check
         {
            whereClause.append(" AND UserId IN (SELECT DISTINCT user_id FROM usereng WHERE "); //$NON-NLS-1$
   
            whereClause.append("db_engine_type").append(" IN ('").append("WU").append("', '").append("WEB_PM").append("', '").append("WEB_RM").append("'"); //$NON-NLS-3$
            whereClause.append(",'").append("TS").append("'"); //$NON-NLS-3$
            // Closes the IN list, and the next append closes the subquery, giving "... IN ('WU',
            // 'WEB_PM', 'WEB_RM','TS')) ORDER BY UpperUserName".
            whereClause.append(")"); //$NON-NLS-1$
         }
         whereClause.append(")"); //$NON-NLS-1$
         whereClause.append(" ORDER BY UpperUserName"); //$NON-NLS-1$
        
         
         
         User[] users = ClientDAOFactory.getInstance().getDAO(User.class).load(session,
                  "UserId,UserName,ActualName", //$NON-NLS-1$
                  whereClause.toString(),
                  options);
         
         // A null or empty result leaves the store empty.
         if ( users != null && users.length > 0 )
         {
            remoteDataStore.addBusinessObjects(users);
         }
                                          
         return remoteDataStore;
      }
      
      catch(Exception e)
      {
         // Every failure, including a bad UserId, is printed and then rethrown as a
         // RemoteDataException that carries the original message.
         e.printStackTrace();
         throw new RemoteDataException(e.getMessage(), e);
      }
   }
}
