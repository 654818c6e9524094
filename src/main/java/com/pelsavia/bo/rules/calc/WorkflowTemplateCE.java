/*
 * Calculation engine bound to WORKFLOWTEMPLATE_DEF with no behavior of its own; the static block
 * registers that definition's fields once, at class load.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.schema.def.WorkflowTemplateDef;

public class WorkflowTemplateCE
  extends CalculateEngineImpl
{
  public WorkflowTemplateCE(LDBEngine ldbEngine)
  {
    super(ldbEngine, WorkflowTemplateDef.WORKFLOWTEMPLATE_DEF);
  }
  
  static
  {
    initFieldDefs(WorkflowTemplateDef.WORKFLOWTEMPLATE_DEF);
  }
}
