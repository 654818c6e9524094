/*
 * Calculate engine for BatchReport: field definitions are registered once at class load, and each
 * instance is bound to them.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.schema.def.BatchReportDef;

public class BatchReportCE extends CalculateEngineImpl {
  static {
    CalculateEngineImpl.initFieldDefs(BatchReportDef.BATCHREPORT_DEF);
  }

  public BatchReportCE(LDBEngine engine) {
    super(engine, BatchReportDef.BATCHREPORT_DEF);
  }
}
