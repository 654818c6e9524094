/*
 * Builds the persistence provider for the sync code: each call returns a new
 * PersistenceProviderImpl over the given session and reference container.
 */
package com.pelsavia.integration.client.xml.sync.persistence;

import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.xml.sync.containers.ReferenceContainer;

public class PersistenceProviderFactory
{
	public static PersistenceProvider createPersistenceProvider( Session session, ReferenceContainer referenceContainer )
	{
		return new PersistenceProviderImpl( session, referenceContainer );
	}
}
