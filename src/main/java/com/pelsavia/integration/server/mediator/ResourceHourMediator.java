package com.pelsavia.integration.server.mediator;

/**
 * <code>ResourceHourMediator</code> extends <code>BusinessObjectMediator</code>
 * and limits incremental ETL loads of resource hours to the changed projects.
 */
public class ResourceHourMediator extends BusinessObjectMediator
{
	@Override
	String getEtlIncrementalFilter()
	{
		// Limits incremental ETL loads to hours of changed projects.
		return "rsrchour.proj_id=etl_projectchanges.projectid";
	}

}
