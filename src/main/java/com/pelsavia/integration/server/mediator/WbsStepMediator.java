/*
 * Supplies the project-keyed incremental ETL filter for WBS step rows.
 */
package com.pelsavia.integration.server.mediator;

public class WbsStepMediator extends BusinessObjectMediator
{
    @Override
    String getEtlIncrementalFilter()
    {
        return "wbsstep.proj_id=etl_projectchanges.projectid";
    }
}
