package com.pelsavia.guisupport.activities.data;

import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.base.client.ClientDAOFactory;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.remoting.DefaultRemoteDataStore;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataLoader;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.UserDefinedFieldType;
import com.pelsavia.bo.schema.client.UserDefinedFieldValue;
import com.pelsavia.guisupport.pmapp.common.session.AppletSession;

import java.sql.Types;
import java.util.Properties;

/**
 * Remote data loader to fetch UDFs for a WBS element.
 */
public class UDFDataLoader implements RemoteDataLoader
{
	private static final long serialVersionUID = 3014688083860285308L;
	/** Parameters used to load data. */
   Properties properties;
   
   /** WBS Id whose UDFs are loaded when data load is invoked. */
   String wbsId;
   
   /** Controls if the UDF types are loaded too. */
   boolean loadTypes;
   
   /**
    * params must hold the session properties that load() reads. The id is parsed as an integer in
    * load(), not here.
    */
   public UDFDataLoader(Properties params, String id, boolean loadTypes)
   {
      this.properties = params;
      this.wbsId = id;
      this.loadTypes = loadTypes;
   }
   
   /**
    * Gets data
    * 
    * @return A {@link DefaultRemoteDataStore} containing the data.
    */
   public RemoteDataStore load() throws RemoteDataException
   {
      // Every failure, including a non-numeric id or missing session properties, is rethrown below
      // as RemoteDataException.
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
         
         DefaultRemoteDataStore remoteDataStore = new DefaultRemoteDataStore();
         PRequestOptions options = new PRequestOptions();
         
   
         Integer id = Integer.valueOf(this.wbsId);
   
         // A negative id skips the value load, so only the UDF types, if requested, end up in the
         // store.
         if ( id.intValue() >= 0 )
         {
            String condition = "(ForeignKeyId = ?)"; //$NON-NLS-1$
            
            options.addBindParam(Types.INTEGER, id);
            
            String loadFields = 
                  "UDFTypeId,ForeignKeyId,UDFDataType,UDFTypeLabel,UDFText,UDFNumber,UDFInteger,UDFCost,UDFStartDate,UDFEndDate,UDFRAGType"; //$NON-NLS-1$
   
            UserDefinedFieldValue[] udfs = ClientDAOFactory.getInstance().getDAO(
                            UserDefinedFieldValue.class).load(session, 
                            loadFields, 
                            condition, 
                            options);
           
            remoteDataStore.addBusinessObjects(udfs);
         }
   
         // Types are loaded whatever the id is. The options object is shared with the value load,
         // so its id bind is cleared first; the two binds that follow must stay in the order of
         // this condition's placeholders.
         if (this.loadTypes)
         {
            // construct the condition specific for UDF types
            options.removeBindParams();
            
            options.addBindParam(Types.VARCHAR, "PROJWBS"); //$NON-NLS-1$
            options.addBindParam(Types.CHAR, Character.valueOf('N'));
      
            String condition = "((UDFBusinessObjectType = ?) and (IsCalculated = ?)) order by UDFTypeLabel"; //$NON-NLS-1$
   
            // now we have the necessary criteria set, now do the load and return the remote data store
            UserDefinedFieldType[] udfTypes = 
                  ClientDAOFactory.getInstance().getDAO(UserDefinedFieldType.class).load(
                           session,
                           "UDFTypeId,UDFTypeLabel,UDFDataType", //$NON-NLS-1$
                           condition, 
                           options);
            
            remoteDataStore.addBusinessObjects(udfTypes);
         }
                                          
         return remoteDataStore;
      }
      catch (Exception e)
      {
         throw new RemoteDataException("Unable to load UDFs!", e); //$NON-NLS-1$
      }
   }
}
