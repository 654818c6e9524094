package com.pelsavia.database.tools.dbmt.actions;

import com.pelsavia.database.tools.dbmti.actions.InteractorDataError;
import com.pelsavia.database.tools.dbmti.actions.JobProperties;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;
import com.pelsavia.database.tools.dbmti.actions.WizardRunner;

public interface WizardProgressor
{
  
  /**
   * @return The ID of the page that this progressor is supposed to be on.
   */
  public abstract String getPage();
  
  
  /**
   * Does something to prepare for this page.
   * 
   * @param runner An object used for modifying and running jobs.  Also provides state to make preparation easier.
   * @param data Interactor data produced from actual user actions.
   * @param props The properties necessary for determining what needs to be prepared.
   * @throws InteractorDataError 
   */
  public abstract void preparePage(WizardRunner runner, WizardInteractorData data, JobProperties props) 
    throws InteractorDataError;
  
  /**
   * Does something to proceed to the next page.  The proceeding probably entails entering a 
   * transition on a {@link TransitionMap}.
   * 
   * @param props The properties necessary for determining what needs to be prepared.
   * @param data Interactor data produced from actual user actions.
   * @param runner An object used for modifying and running jobs.  Also provides state to make preparation easier.
   * @return An error string or null if there are no problems transitioning.  Could be null even if the transition did not happen.
   */
  public abstract String proceed(WizardRunner runner, WizardInteractorData data, JobProperties props);
  
  /**
   * Does an unrolling of all actions associated with this page and any corresponding operations.
   * 
   * @param props The properties necessary for determining what needs to be prepared.
   * @param data Interactor data produced from actual user actions.
   * @param runner An object used for modifying and running jobs.  Also provides state to make preparation easier.
   */
  public abstract void undo(WizardRunner runner, WizardInteractorData data, JobProperties props);
}
