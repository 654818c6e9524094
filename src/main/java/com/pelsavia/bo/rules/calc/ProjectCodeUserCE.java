/*
 * Binds the project code user definition to the base calculate engine; it has no dispatch override
 * and no field calculations here.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.schema.def.ProjectCodeUserDef;

public class ProjectCodeUserCE extends CalculateEngineImpl
{
  static
  {
    CalculateEngineImpl.initFieldDefs(ProjectCodeUserDef.PROJECTCODEUSER_DEF);
  }
  
  public ProjectCodeUserCE(LDBEngine ldbEngine)
  {
    super(ldbEngine, ProjectCodeUserDef.PROJECTCODEUSER_DEF);
  }
}
