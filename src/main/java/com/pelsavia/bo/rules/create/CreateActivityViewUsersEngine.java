/*
 * Creates activity view user records with only the inherited creation behaviour.
 */
package com.pelsavia.bo.rules.create;

import com.pelsavia.bo.base.CreateEngineImpl;
import com.pelsavia.bo.base.PTransaction;

public class CreateActivityViewUsersEngine extends CreateEngineImpl
{
  public CreateActivityViewUsersEngine(PTransaction pTran) {
    super(pTran);
  }
}
