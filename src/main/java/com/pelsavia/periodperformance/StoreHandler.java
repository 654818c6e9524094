package com.pelsavia.periodperformance;

import com.pelsavia.services.helper.PersistenceStoreException;

/**
 * A link in a chain of responsibility. Each handler does its own work, then passes the same
 * StoreJobData on, so a handler can add persistables or stop the chain by throwing.
 */
public interface StoreHandler
{

	/**
	 * Pass the call onto the next handler in the chain. If this is the last
	 * link in the chain then the request will just fall through.
	 * 
	 * @param data
	 *            structure used to pass store job parameter data through this
	 *            method and onto subsequent store handlers
	 * @exception PersistenceStoreException
	 *                thrown if an error occurs persisting data
	 */
	public void handleStoreRequest(StoreJobData data) throws StoreException,
			PersistenceStoreException;
}
