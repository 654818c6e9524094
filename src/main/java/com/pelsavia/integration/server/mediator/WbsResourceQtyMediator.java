/*
 * Only adds an ETL filter matching resource quantity rows by project id.
 */
package com.pelsavia.integration.server.mediator;

public class WbsResourceQtyMediator extends BusinessObjectMediator 
{
    @Override
    String getEtlIncrementalFilter() {
        return "wbsrsrc_qty.proj_id=etl_projectchanges.projectid";
    }

}
