/*
 * Saves ActivityCode objects from a remote data store inside the transaction passed in by the base
 * saver. Each code is first checked for an existing code with the same short name in the same code
 * type, and any match aborts the save with a localized message. A code with a negative key is then
 * created after its client-side ids are cleared; other codes are only checked. Error text reaches
 * the client unchanged.
 */
package com.pelsavia.guisupport.activities.data;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.base.client.ClientDAOFactory;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.ActivityCode;
import com.pelsavia.bo.schema.def.ActivityCodeDef;
import com.pelsavia.common.value.MultipartObjectIdException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.guisupport.remoting.AbstractTransactionHandlingDataSaver;

import java.sql.Types;
import java.util.Set;

/**
 * A data saver for activity codes.
 * 
 * Rejects codes whose short name already exists in their code type and creates the new codes.
 */
public class ActivityCodeDataSaver extends AbstractTransactionHandlingDataSaver
{
    
  private static final long serialVersionUID = -8109697273127217837L;

  @Override
  protected void saveObjects(RemoteDataStore dataStore, RemoteTXId txId) throws PhoenixException, RemoteDataException
  {
    Set codes = (Set) dataStore.getBusinessObjects(ActivityCode.class);
    
    // prohibit duplicate names for codes.
    for (Object it : codes)
    {
      ActivityCode code = (ActivityCode) it;
      PRequestOptions options = new PRequestOptions();
            
      options.addBindParam(Types.VARCHAR, code.getRawString(ActivityCodeDef.FLD_ShortName));
      options.addBindParam(Types.INTEGER, code.getActivityCodeTypeId());
      
      ActivityCode[] codeResult = ClientDAOFactory
      .getInstance()
      .getDAO(ActivityCode.class)
      .load(dataStore.getSession(), ActivityCodeDef.FLD_ActivityCodeId, "ShortName = ? AND ActivityCodeTypeId = ?", options);
      
      // One duplicate stops the whole loop, so later codes are neither checked nor created.
      if (codeResult != null && codeResult.length > 0)
      {
        throw new RemoteDataException(dataStore.getSession().getStringLocalizer().getLocalString("activitycodes.unique.codesvalue"));
      }
      
      ObjectId primKey = code.getObjectId();
      
      // A negative key marks a code made on the client: key -3 is created, while key 15 is left
      // untouched.
      try
      {
        // check for creates
        if (primKey.getPrimaryKeyObject().intValue() < 0)
        {
          // new code: clear the client side ids.
          code.clearReadOnlyFields();
          // Clearing the ids lets the server assign the real key when the code is created.
          code.setObjectId(null);
          code.setActivityCodeId(null);
          
          ClientDAOFactory
          .getInstance()
          .getDAO(ActivityCode.class)
          .createWithTransactionAndOptions(code, txId, null);
        }
      }
      catch (MultipartObjectIdException exc)
      {
        throw new PhoenixException("Failed to create code ", exc);
      }
    }
  }
  
  @Override
  protected String getLocalizedErrorMessage(PSessionCommands session, Exception exc)
  {
    // Returns the message as is, since the duplicate-name message is already localized when it is
    // thrown.
    return exc.getMessage();
  }

}
