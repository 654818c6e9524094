/*
 * Binds the project code definition to the base calculate engine; all behaviour comes from
 * CalculateEngineImpl, with no overrides.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.schema.def.ProjectCodeDef;

public class ProjectCodeCE extends CalculateEngineImpl
{
  static
  {
    CalculateEngineImpl.initFieldDefs(ProjectCodeDef.PROJECTCODE_DEF);
  }
  
  public ProjectCodeCE(LDBEngine ldbEngine)
  {
    super(ldbEngine, ProjectCodeDef.PROJECTCODE_DEF);
  }
}
