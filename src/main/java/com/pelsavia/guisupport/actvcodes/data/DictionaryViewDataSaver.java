/*
 * Persists the dictionary views held in a store: save creates each one, and updateStore updates
 * each one and returns them in a new store. Neither opens a transaction, and each loop stops at
 * the first DAO failure and rethrows it as RemoteDataException.
 */
package com.pelsavia.guisupport.actvcodes.data;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.client.ClientDAOFactory;
import com.pelsavia.bo.remoting.DefaultRemoteDataStore;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.DictionaryView;
import com.pelsavia.guisupport.remoting.AbstractRemoteDataSaver;

import java.util.Set;

public class DictionaryViewDataSaver extends AbstractRemoteDataSaver
{

  private static final long serialVersionUID = 805814452568112302L;

  public DictionaryViewDataSaver()
  {
    super();
  }

  public void save(RemoteDataStore remoteStore) throws RemoteDataException
  {

    Set<DictionaryView> dViews = remoteStore.getBusinessObjects(DictionaryView.class);
    if (dViews != null)
    {
      for (DictionaryView dview : dViews)
      {
        try
        {
          ClientDAOFactory.getInstance().getDAO(DictionaryView.class).create(dview);
        }
        catch (PhoenixException e)
        {
          throw new RemoteDataException(e.getMessage(), e);
        }
      }
    }
  }

  @Override
  public RemoteDataStore updateStore(RemoteDataStore remoteStore) throws RemoteDataException
  {
    RemoteDataStore updatedStore = new DefaultRemoteDataStore();
    Set<DictionaryView> dViews = remoteStore.getBusinessObjects(DictionaryView.class);
    if (dViews != null)
    {
      for (DictionaryView dview : dViews)
      {
        try
        {
          ClientDAOFactory.getInstance().getDAO(DictionaryView.class).update(dview);
          // Adds the objects it sent rather than reloading them from the server.
          updatedStore.addBusinessObject(dview);
        }
        catch (PhoenixException e)
        {
          throw new RemoteDataException(e.getMessage(), e);
        }
      }
    }
    return updatedStore;
  }

}
