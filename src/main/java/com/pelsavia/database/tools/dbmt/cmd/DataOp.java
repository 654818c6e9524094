/*
 * Pairs an operation on a bound object with its reverse; either may throw InteractorDataError.
 */
package com.pelsavia.database.tools.dbmt.cmd;

import com.pelsavia.database.tools.dbmti.actions.InteractorDataError;

public interface DataOp<BoundObjectType>
  {
    public void operateOn(final BoundObjectType interactor) throws InteractorDataError;
    public void reverseOn(final BoundObjectType interactor) throws InteractorDataError;
  }
