/*
 * Calculation engine for dashboard-user records that registers the DashboardUserDef field
 * definitions once at class load and defines no calculation methods of its own.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.schema.def.DashboardUserDef;

public class DashboardUserCE extends CalculateEngineImpl
{
  static {
    CalculateEngineImpl.initFieldDefs(DashboardUserDef.DASHBOARDUSER_DEF);
  }

  public DashboardUserCE(LDBEngine l_engine)
  {
    super(l_engine, DashboardUserDef.DASHBOARDUSER_DEF);
  }
}
