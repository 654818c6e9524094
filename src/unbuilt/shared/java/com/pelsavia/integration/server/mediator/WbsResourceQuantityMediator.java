package com.pelsavia.integration.server.mediator;

/**
 * Supplies the condition that joins 'wbsrsrc_qty' rows to the
 * etl_projectchanges table.
 */
public class WbsResourceQuantityMediator extends ObjectRequestMediator
{
    /**
     * Condition used to restrict wbsrsrc_qty rows to changed projects.
     */
    @Override
    String getEtlFilterPrefix() {
        return joinCondition;
    }
  
    private static final String joinCondition = 
        "wbsrsrc_qty.proj_id=etl_projectchanges.projectid";
}
