/*
 * Dialog action bound to an ApplicationContextLogic whose dialog action does nothing.
 */
package com.pelsavia.database.tools.dbmt.actions;

import com.pelsavia.database.tools.dbmti.ActionContext;
import com.pelsavia.database.tools.dbmti.ApplicationContextLogic;
import com.pelsavia.database.tools.dbmti.actions.DialogActionOperation;
import com.pelsavia.database.tools.dbmti.actions.InteractorData;

public class AddApplicationExtention extends DialogActionOperation<ApplicationContextLogic>
{
  public AddApplicationExtention(ApplicationContextLogic target)
  {
    super(target);
  }

  public void performDialogAction(InteractorData id)
  {
  }

  /**
   * Reports false for every context.
   */
  public boolean resetFromContext(ActionContext context)
  {
    return false;
  }

}
