package com.pelsavia.bo.rules.calc;

import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.LDBEngine;
import com.pelsavia.bo.schema.def.TemplateCategoryDef;

/**
 * Calculate Engine for the TemplateCategory object
 */
public class TemplateCategoryCE extends CalculateEngineImpl {
  static {
    // Registers the TemplateCategory definition once when this class is first loaded.
    initFieldDefs(TemplateCategoryDef.TEMPLATECATEGORY_DEF);
  }

  /**
   * Constructor.
   * 
   * @param engine
   *          The Database Engine
   */
  public TemplateCategoryCE(LDBEngine engine) {
    super(engine, TemplateCategoryDef.TEMPLATECATEGORY_DEF);
  }

}
