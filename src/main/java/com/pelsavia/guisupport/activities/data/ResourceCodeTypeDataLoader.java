/*
 * Loads every resource code type, four fields each and sorted by type name, into a store tied to a
 * session created from the given properties.
 */
package com.pelsavia.guisupport.activities.data;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.base.client.ClientDAOFactory;
import com.pelsavia.bo.remoting.DefaultRemoteDataStore;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.ResourceCodeType;
import com.pelsavia.bo.schema.def.ResourceCodeTypeDef;
import com.pelsavia.guisupport.remoting.AbstractRemoteDataLoader;

import java.util.Properties;

/**
 * Responsible for fetching all Resource Code Types.
 */
public class ResourceCodeTypeDataLoader extends AbstractRemoteDataLoader
{
	private static final long serialVersionUID = 4791360273217267077L;
	/** Properties */
   Properties properties;

   /** Constructor */
   public ResourceCodeTypeDataLoader(Properties properties)
   {
      this.properties = properties;
   }

   /**
    * Gets data.
    * 
    */
   public RemoteDataStore load() throws RemoteDataException
   {
      // Builds the comma-separated field list from the schema constants in the order id, type
      // name, secure flag, sequence number, with no spaces between them.
      StringBuilder builder = new StringBuilder(ResourceCodeTypeDef.FLD_ResourceCodeTypeId);
      builder.append(","); //$NON-NLS-1$
      builder.append(ResourceCodeTypeDef.FLD_ResourceCodeType);
      builder.append(","); //$NON-NLS-1$
      builder.append(ResourceCodeTypeDef.FLD_SecureCodeFlag);
      builder.append(","); //$NON-NLS-1$
      builder.append(ResourceCodeTypeDef.FLD_SequenceNum);
      
      /*Now add the order by clause*/
      String condition = "ORDER BY "+ResourceCodeTypeDef.FLD_ResourceCodeType; //$NON-NLS-1$

      // Created outside the try, so only the DAO load below is covered by the wrapping catch.
      PSessionCommands session = createSession(this.properties);

      DefaultRemoteDataStore rds = new DefaultRemoteDataStore(session);
      try
      {
         // The condition has no WHERE part, so no rows are filtered out. The DAO result is cast to
         // ResourceCodeType[] before it is added, and a PhoenixException is rethrown as
         // RemoteDataException.
         rds.addBusinessObjects((ResourceCodeType[])
         ClientDAOFactory.getInstance().getDAO(ResourceCodeType.class)
         .load(session, builder.toString(), condition));
      }
      catch (PhoenixException e)
      {
         throw new RemoteDataException("Error in loading Resource Codes", e); //$NON-NLS-1$
      }
      return rds;
   }
}
