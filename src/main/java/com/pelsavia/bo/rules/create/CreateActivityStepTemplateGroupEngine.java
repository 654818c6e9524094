/*
 * Creates activity step template groups with the inherited creation logic alone, adding no
 * defaults.
 */
package com.pelsavia.bo.rules.create;

import com.pelsavia.bo.base.CreateEngineImpl;
import com.pelsavia.bo.base.PTransaction;

public class CreateActivityStepTemplateGroupEngine extends CreateEngineImpl {
  public CreateActivityStepTemplateGroupEngine(PTransaction pTran) {
    super(pTran);
  }

}
