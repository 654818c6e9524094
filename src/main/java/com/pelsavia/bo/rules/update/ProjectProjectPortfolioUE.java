/*
 * Update engine for project-to-portfolio links that adds no rules to UpdateEngineImpl.
 */
package com.pelsavia.bo.rules.update;

import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.UpdateEngineImpl;

public class ProjectProjectPortfolioUE extends UpdateEngineImpl
{
  public ProjectProjectPortfolioUE(PTransaction pTran)
   {
      super(pTran);
   }
}
