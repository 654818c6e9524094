/*
 * Exposes static server-side entry points that hand remote data loads, saves and store updates to
 * the supplied loader or saver, and that validate and send an e-mail. Each data method logs a
 * RemoteDataException under this class's logger and then rethrows the same exception, so the
 * caller still sees the failure; any other exception passes through unlogged.
 */
package com.pelsavia.bo.remotable;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.ReqMgrFactory;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataLoader;
import com.pelsavia.bo.remoting.RemoteDataSaver;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.infr.log.LogMgrRegistry;
import com.pelsavia.infr.mail.InternetAddressParser;
import com.pelsavia.infr.queue.MinimalTORemoteMarker;

import javax.mail.Address;

public class RemoteRequest implements MinimalTORemoteMarker
{

  /**
    * Server-side method for loading data.
    */
  public static RemoteDataStore loadData(RemoteDataLoader loader) throws RemoteDataException 
  {
    try
    {
      return loader.load();
    }
    catch (RemoteDataException e) 
    {
      LogMgrRegistry.getLogger2(RemoteRequest.class).error("Failed loading data for web pm", e);
      throw e;
    }
  } 
  
  public static void storeData(RemoteDataStore store, RemoteDataSaver saver) throws RemoteDataException 
  {
    try
    {
      saver.save(store);
    }
    catch (RemoteDataException e) 
    {
      LogMgrRegistry.getLogger2(RemoteRequest.class).error("Failed saving data for web pm", e);
      throw e;
    }
  } 

  public static RemoteDataStore updateData(RemoteDataStore store, RemoteDataSaver saver) throws RemoteDataException 
  {
    try
    {
      return saver.updateStore(store);
    }
    catch (RemoteDataException e) 
    {
      LogMgrRegistry.getLogger2(RemoteRequest.class).error("Failed updating data for web pm", e);
      throw e;
    }
  } 
  
  public static void sendMail(String strFrom, String strTo, String strCC, String strBCC, String strSubject, String strBody) 
    throws PhoenixException
  {
    if(strFrom == null || strFrom.trim().length() == 0)
    {
      throw new PhoenixException("You need an E-mail address assigned in order to use this feature");
    }
    if(strTo == null || strTo.trim().length() == 0)
    {
      // A blank To list is accepted as long as CC or BCC holds some non-blank text: for example To
      // empty with CC set passes this check, while To, CC and BCC all blank throw.
      if((strCC == null || strCC.trim().length() == 0) && (strBCC == null || strBCC.trim().length() == 0))
      {
        throw new PhoenixException("The desired recipients do not have a valid e-mail address");
      }
    }
    
    // Create java addresses
    Address from = null;
    Address[] to = null; 
    Address[] cc = null; 
    Address[] bcc = null;
    try
    {
      // Only the first address parsed from strFrom becomes the sender; any further addresses in
      // that string are dropped. A parse failure in any of the four strings is rethrown as a
      // PhoenixException with the original cause attached.
      from = InternetAddressParser.parseAddresses(strFrom)[0];
      to = InternetAddressParser.parseAddresses(strTo);
      cc = InternetAddressParser.parseAddresses(strCC);
      bcc = InternetAddressParser.parseAddresses(strBCC);
    }
    catch(Exception ae)
    {
      throw new PhoenixException("Invalid mail address.", ae);
    }
    // Send mail
    ReqMgrFactory.getReqMgr().sendMail(from, to, cc, bcc, strSubject, strBody);    
  }


}
