/*
 * Runs a dialog without user input: performDialogAction builds an InteractorData from the action's
 * data definition, discards it and reports success, and messages go to standard error.
 */
package com.pelsavia.database.tools.dbmt.cmd;

import com.pelsavia.database.tools.dbmti.actions.BaseDialogRunner;
import com.pelsavia.database.tools.dbmti.actions.InteractorData;

public class CmdLineDialogRunner extends BaseDialogRunner
  {
  public CmdLineDialogRunner(InteractorData dialogData, String title)
    {
    super(dialogData, title);
    }

  protected boolean performDialogAction()
    {
    new InteractorData(getAction().getDataDef());

    return true;
    }

  public void displayMessage(String message)
    {
    // The "*** " prefix sets these messages apart from other output on standard error.
    System.err.println("*** " + message);
    }
  }
