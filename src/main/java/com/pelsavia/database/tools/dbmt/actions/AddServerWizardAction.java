/*
 * A wizard action tied to the application context whose wizard step has an empty body; the
 * constructor only passes the context to the base class.
 */
package com.pelsavia.database.tools.dbmt.actions;

import com.pelsavia.database.tools.dbmti.ApplicationContextLogic;
import com.pelsavia.database.tools.dbmti.actions.WizardActionOperation;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;

public class AddServerWizardAction extends WizardActionOperation<ApplicationContextLogic>
{
   public AddServerWizardAction(ApplicationContextLogic contextLogic)
   {
      super(contextLogic);
   }

   public void performWizardAction(WizardInteractorData data)
   {
   }
}
