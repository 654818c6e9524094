package com.pelsavia.integration.server.mediator;

public class ResourceFinancialMediator extends BusinessObjectMediator {

  /**
   * Return the incremental ETL filter for trsrcfin
   */
  @Override
  String getEtlIncrementalFilter()
  {
    // Limits incremental ETL to trsrcfin rows of changed projects.
    return "trsrcfin.proj_id=etl_projectchanges.projectid";
  }

}
