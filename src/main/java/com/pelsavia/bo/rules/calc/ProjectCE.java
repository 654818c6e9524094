/*
 * Binds the project business object definition to the base calculate engine and adds no field
 * calculations of its own.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.schema.def.ProjectDef;

public class ProjectCE extends CalculateEngineImpl
{
  static
  {
    CalculateEngineImpl.initFieldDefs(ProjectDef.PROJECT_DEF);
  }
  
  public ProjectCE(LDBEngine ldbEngine)
  {
    super(ldbEngine, ProjectDef.PROJECT_DEF);
  }
}
