/*
 * Base for chained store handlers: subclasses do their work, then call this handleStoreRequest,
 * which passes the job to the successor if one is set and otherwise ends the chain.
 */
package com.pelsavia.periodperformance;

import com.pelsavia.services.helper.PersistenceStoreException;

public abstract class BaseStoreHandler implements StoreHandler
{
  public BaseStoreHandler()
  {
  }

  public BaseStoreHandler(StoreHandler successor)
  { 
    this.successor = successor;
  }

  @Override
  public void handleStoreRequest(StoreJobData storeJobData)
    throws StoreException,
           PersistenceStoreException
  {
    if (successor != null)
    {
      successor.handleStoreRequest(storeJobData);
    }
  }

  private StoreHandler successor;
}
