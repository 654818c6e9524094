/*
 * Base calculation engine for job-log records: JobLogDef's definition goes to initFieldDefs at
 * class load and to the superclass constructor.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.schema.def.JobLogDef;

public class JobLogCE extends CalculateEngineImpl
{
    static
    {
        initFieldDefs(JobLogDef.JOBLOG_DEF);
    }

    public JobLogCE(LDBEngine engine)
    {
        super(engine, JobLogDef.JOBLOG_DEF);
    }
}
