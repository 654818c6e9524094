/*
 * Supplies its ETL filter: a SQL condition joining wbsrsrc_qty rows to etl_projectchanges by
 * project id.
 */
package com.pelsavia.integration.server.mediator;

public class ProjectResourceQuantityMediator extends BusinessObjectMediator
{    
    private static final String ETL_PROJECT_FILTER =  "wbsrsrc_qty.proj_id=etl_projectchanges.projectid";

    String getETLProjectFilter(){
        return ETL_PROJECT_FILTER;
    }
    
}
