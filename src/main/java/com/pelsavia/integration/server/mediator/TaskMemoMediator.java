/*
 * Limits incremental ETL loads to task memo rows whose ids are logged as changed for TASKMEMO.
 */
package com.pelsavia.integration.server.mediator;

/**
 * Mediator for task memo business objects
 */

public class TaskMemoMediator extends BusinessObjectMediator {

  @Override
  String getEtlIncrementalFilter()
  {
    return "wbs_memo_id IN (SELECT DISTINCT PKey from etl_processchanges where UPPER(pmdbtablename) = 'TASKMEMO')";
  }
}
