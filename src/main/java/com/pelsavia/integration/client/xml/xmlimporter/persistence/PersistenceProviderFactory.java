package com.pelsavia.integration.client.xml.xmlimporter.persistence;

import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;

/**
 * This class is responsible for creating an instance of PersistenceProvider.
 */
public class PersistenceProviderFactory
{
    /**
     * Create an instance of PersistenceProvider.
     * 
     * @param context The import context
     * 
     * @return The PersistenceProvider instance created
     */
    public static PersistenceProvider createPersistenceProvider(ImportContext context)
    {
        // Only resource assignments need the create-then-update handling; every other class uses
        // the default provider.
        if ("ResourceAssignment".equals(context.getBOHelper().getClassName()))
        {
            return new AssignmentPersistenceProvider(context);
        }
        else
        {
            return new PersistenceProviderImpl(context);
        }
    }
}
