/*
 * Binds the project-to-project-portfolio definition to the base calculate engine and defines no
 * field calculations of its own.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.schema.def.ProjectProjectPortfolioDef;

public class ProjectProjectPortfolioCE extends CalculateEngineImpl
{
  static
  {
    CalculateEngineImpl.initFieldDefs(ProjectProjectPortfolioDef.PROJECTPROJECTPORTFOLIO_DEF);
  }
  
  public ProjectProjectPortfolioCE(LDBEngine ldbEngine)
  {
    super(ldbEngine, ProjectProjectPortfolioDef.PROJECTPROJECTPORTFOLIO_DEF);
  }
}
