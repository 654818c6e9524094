/*
 * Supplies its ETL filter: a SQL condition joining trsrcfin rows to etl_projectchanges by project
 * id.
 */
package com.pelsavia.integration.server.mediator;

public class ResourceAssignmentPeriodActualMediator extends BusinessObjectMediator
{
    private static final String ETL_PROJECT_FILTER = "trsrcfin.proj_id=etl_projectchanges.projectid";
    
    
    String getETLProjectFilter(){
        return ETL_PROJECT_FILTER;
    }
    
}
