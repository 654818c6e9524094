/*
 * Defines the calls the sync code uses to queue control objects, write them to the server, read
 * business objects back, and bracket that work in a server transaction.
 */
package com.pelsavia.integration.client.xml.sync.persistence;

import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.xml.sync.def.ControlObject;

public interface PersistenceProvider
{
	void add( ControlObject cobj );
	void persist();
	BOIterator<? extends BusinessObject> load( Session session, String[] fields, String whereClause, String orderBy,
			InternalBOHelper<? extends BusinessObject> helper );
	/**
	 * Begin, commit and rollback let several persist and load calls share one transaction.
	 */
	void beginTransaction();
	void commitTransaction();
	void rollbackTransaction();
}
