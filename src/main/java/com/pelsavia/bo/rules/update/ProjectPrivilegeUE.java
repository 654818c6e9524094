/*
 * Update engine for project privileges that only passes the transaction to UpdateEngineImpl.
 */
package com.pelsavia.bo.rules.update;

import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.UpdateEngineImpl;

/**
 * No-op implementation.
 */
public class ProjectPrivilegeUE extends UpdateEngineImpl
{
  public ProjectPrivilegeUE(PTransaction pTran)
  {
    super(pTran);
  }
}
