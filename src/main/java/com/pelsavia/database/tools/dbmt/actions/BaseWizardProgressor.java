package com.pelsavia.database.tools.dbmt.actions;

import com.pelsavia.database.tools.dbmti.actions.InteractorDataError;
import com.pelsavia.database.tools.dbmti.actions.JobProperties;
import com.pelsavia.database.tools.dbmti.actions.WizardActionOperation;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;
import com.pelsavia.database.tools.dbmti.actions.WizardRunner;

/**
 * Base for wizard page progressors, holding the action and the page name they work on. It gates
 * page preparation: preparePage calls prepare only when shouldPreparePage agrees. By default that
 * depends on whether the runner initializes pages, and subclasses may override either step.
 */
public abstract class BaseWizardProgressor<T extends WizardActionOperation> implements WizardProgressor
{
   public BaseWizardProgressor(T action, String page)
   {
      m_action = action;
      m_page = page;
   }

   public final T getAction()
   {
      return m_action;
   }

   public final String getPage()
   {
      return m_page;
   }

   protected boolean shouldPreparePage(WizardRunner runner)
   {
      // By default the runner decides; subclasses such as the commit page override this to force
      // preparation.
      return runner.inializePages();
   }

   /**
    * Calls {@link #prepare} when {@link #shouldPreparePage} allows it.
    * 
    * @param runner
    * @param data
    * @param prop
    * @throws InteractorDataError
    */
   public void preparePage(WizardRunner runner, WizardInteractorData data,
                           JobProperties prop) throws InteractorDataError
   {
      if (shouldPreparePage(runner))
         prepare(runner, data, prop);
   }

   /**
    * Override to initialize the page's data; called through
    * {@link #preparePage}.
    */
   public void prepare(WizardRunner runner, WizardInteractorData data,
                       JobProperties prop) throws InteractorDataError
   {
   }

   /**
    * Both are fixed at construction and exposed through the final getters.
    */
   private final T m_action;
   private final String m_page;
}
