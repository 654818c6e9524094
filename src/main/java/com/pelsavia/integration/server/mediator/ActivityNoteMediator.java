package com.pelsavia.integration.server.mediator;

/**
 * Only supplies the ETL filter; loads, creates and updates go through the base mediator unchanged.
 */
public class ActivityNoteMediator extends BusinessObjectMediator
{
   //Restricts to notes whose keys are recorded in the process changes for the TASKMEMO table
   private static final String ETL_PROJECT_FILTER = "wbs_memo_id IN " +
         "(SELECT DISTINCT PKey from etl_processchanges " +
         "where UPPER(pmdbtablename) = 'TASKMEMO')";

    @Override
    String getEtlIncrementalFilter() {
       // Selects notes by key from the TASKMEMO process changes rather than by project.
       return ETL_PROJECT_FILTER;
    }
  
}
