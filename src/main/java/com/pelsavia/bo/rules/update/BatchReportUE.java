/*
 * Update engine for batch reports that adds no rules and relies entirely on the base engine.
 */
package com.pelsavia.bo.rules.update;

import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.UpdateEngineImpl;

public class BatchReportUE extends UpdateEngineImpl 
{   
    public BatchReportUE(PTransaction pTran) {
        super(pTran); 
    }
}// end of class BatchReportUE
