/*
 * Binds the project set data definition to the base calculate engine, with no static field setup
 * and no calculations.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.schema.def.ProjectSetDataDef;

public class ProjectSetDataCE extends CalculateEngineImpl
{
  /**
   * Constructor.
   *
   * @param ldbEngine the containing engine context
   */
  public ProjectSetDataCE(LDBEngine ldbEngine)
  {
    super(ldbEngine, ProjectSetDataDef.PROJECTSETDATA_DEF);
  }
}
