/*
 * Calculate engine for the MM notebook-topic definition; it registers the field definitions at
 * class load and adds no calculations of its own.
 */
package com.pelsavia.bo.rules.calc;

import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.schema.def.MMNotebookTopicDef;

public class MMNotebookTopicCE extends CalculateEngineImpl
{
  static {
    initFieldDefs(MMNotebookTopicDef.MMNOTEBOOKTOPIC_DEF);
  }

  public MMNotebookTopicCE(LDBEngine l)
  {
    super(l, MMNotebookTopicDef.MMNOTEBOOKTOPIC_DEF);
  }
}
