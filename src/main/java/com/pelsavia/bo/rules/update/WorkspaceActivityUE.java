/*
 * An update engine that adds nothing to UpdateEngineImpl beyond passing the transaction on.
 */
package com.pelsavia.bo.rules.update;

import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.UpdateEngineImpl;

public class WorkspaceActivityUE extends UpdateEngineImpl {
   public WorkspaceActivityUE(PTransaction pTran) {
      super(pTran);
   }
}
