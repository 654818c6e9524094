/*
 * Binds the project funding definition to the base calculate engine, with field definitions set up
 * once at class load.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.schema.def.ProjectFundingDef;

public class ProjectFundingCE extends CalculateEngineImpl
{
  static
  {
    CalculateEngineImpl.initFieldDefs(ProjectFundingDef.PROJECTFUNDING_DEF);
  }
  
  public ProjectFundingCE(LDBEngine ldbEngine)
  {
    super(ldbEngine, ProjectFundingDef.PROJECTFUNDING_DEF);
  }
}
