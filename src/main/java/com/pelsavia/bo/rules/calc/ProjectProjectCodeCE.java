/*
 * Binds the project-to-project-code definition to the base calculate engine and defines no field
 * calculations of its own.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.schema.def.ProjectProjectCodeDef;

public class ProjectProjectCodeCE extends CalculateEngineImpl
{
  static
  {
    CalculateEngineImpl.initFieldDefs(ProjectProjectCodeDef.PROJECTPROJECTCODE_DEF);
  }
  
  public ProjectProjectCodeCE(LDBEngine ldbEngine)
  {
    super(ldbEngine, ProjectProjectCodeDef.PROJECTPROJECTCODE_DEF);
  }
}
