/*
 * Binds the project code type definition to the base calculate engine; it has no dispatch override
 * and no field calculations here.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.schema.def.ProjectCodeTypeDef;

public class ProjectCodeTypeCE extends CalculateEngineImpl
{
  static
  {
    CalculateEngineImpl.initFieldDefs(ProjectCodeTypeDef.PROJECTCODETYPE_DEF);
  }
  
  public ProjectCodeTypeCE(LDBEngine ldbEngine)
  {
    super(ldbEngine, ProjectCodeTypeDef.PROJECTCODETYPE_DEF);
  }
}
