/*
 * Base calculation engine for issue history: IssueHistoryDef's definition is handed to
 * initFieldDefs at class load and to the superclass constructor.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.schema.def.IssueHistoryDef;

public class IssueHistoryCE extends CalculateEngineImpl
{
    static
    {
        initFieldDefs(IssueHistoryDef.ISSUEHISTORY_DEF);
    }

    public IssueHistoryCE(LDBEngine engine)
    {
        super(engine, IssueHistoryDef.ISSUEHISTORY_DEF);
    }
}
