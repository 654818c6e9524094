package com.pelsavia.integration.client.xml.xmlimporter.batch;

import com.pelsavia.integration.client.xml.xmlimporter.ComparisonContext;

/**
 * Creates objects to import various types of nodes.
 */
public class ImportHandlerFactory
{
    /**
     * Creates a new object import handler with the given context.
     */
    public static ImportListener create( ComparisonContext comparisonContext )
    {
    	// Checks the class type for the current comparison
    	if ("ResourceAssignment".equals(comparisonContext.getHelper().getClassName())) {
    		// Resource assignments get a dedicated importer; every other class name, including a
    		// null one, falls through to the generic listener.
    		return new ResourceAssignmentImporter(comparisonContext);
    	}
        return new ObjectImportListener(comparisonContext );
    }
}
