/*
 * Calculate engine for the methodology WBS definition; it registers the field definitions at class
 * load and adds no calculations of its own.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.schema.def.MethodologyWbsDef;

public class MethodologyWbsCE extends CalculateEngineImpl
{
  static {
    initFieldDefs(MethodologyWbsDef.METHODOLOGYWBS_DEF);
  }

  public MethodologyWbsCE(LDBEngine l)
  {
    super(l, MethodologyWbsDef.METHODOLOGYWBS_DEF);
  }
}
