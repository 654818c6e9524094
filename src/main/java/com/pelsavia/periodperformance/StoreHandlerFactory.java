package com.pelsavia.periodperformance;

/**
 * StoreHandler Factory
 * 
 */
public final class StoreHandlerFactory
{

	/**
	 * Creates a chain of StoreHandler objects
	 */
	public static StoreHandler getStoreHandler()
	{
		// Verification is outermost so that missing projects or periods fail the job before any
		// handler adds persistables. ProjectStoreHandler is the last link.
		return new VerificationStoreHandler(new ActivityStoreHandler(
                new AssignmentStoreHandler(new ProjectStoreHandler())));
	}
}
