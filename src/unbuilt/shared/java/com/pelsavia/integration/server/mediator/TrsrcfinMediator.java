package com.pelsavia.integration.server.mediator;

/**
 * <p>
 * Mediator for TrsrcfinBO. Allows application of a project filter based on
 * etl_projectchanges
 * </p>
 * 
 */
public class TrsrcfinMediator extends ObjectRequestMediator
{

	/**
	 * Only the join to etl_projectchanges on the project id is returned; the base mediator decides
	 * how it is added to the query.
	 */
	private static final String JOIN_CONDITION = "trsrcfin.proj_id=etl_projectchanges.projectid";

	@Override
	String getEtlFilterPrefix()
	{
		return JOIN_CONDITION;
	}

}
