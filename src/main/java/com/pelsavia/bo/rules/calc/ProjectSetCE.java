/*
 * Binds the project set definition to the base calculate engine; unlike its neighbours, it has no
 * static initFieldDefs block.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.schema.def.ProjectSetDef;

public class ProjectSetCE extends CalculateEngineImpl
{
  /**
   * Constructor.
   *
   * @param ldbEngine the containing engine context
   */
  public ProjectSetCE(LDBEngine ldbEngine)
  {
    super(ldbEngine, ProjectSetDef.PROJECTSET_DEF);
  }
}
