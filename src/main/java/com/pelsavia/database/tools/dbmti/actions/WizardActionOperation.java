package com.pelsavia.database.tools.dbmti.actions;

import com.pelsavia.database.common.job.ValueNotFound;
import com.pelsavia.database.tools.dbmt.DBMTException;
import com.pelsavia.database.tools.dbmti.ActionFailed;
import com.pelsavia.database.tools.dbmti.ActionOperation;
import com.pelsavia.database.tools.dbmti.ContextLogic;
import com.pelsavia.database.tools.dbmti.DataAccessFailureFailed;
import com.pelsavia.database.tools.dbmti.WizardActionLogic;

public abstract class WizardActionOperation<T extends ContextLogic>
implements ActionOperation,
           WizardActionLogic
{
  public WizardActionOperation(T contextLogic) {
    m_contextLogic = contextLogic;
  }

  /** {@inheritDoc} */
  @Override
  public final String getDescKey() {
    return m_descKey;
  }

  public final void setDescKey(String descKey) {
    m_descKey = descKey;
  }

  /** {@inheritDoc} */
  @Override
  public final String getNameKey() {
    return m_nameKey;
  }

  public final void setNameKey(String nameKey) {
    m_nameKey = nameKey;
  }

  public final WizardInteractorDataDef getDataDef() {
    return m_dataDef;
  }

  public final void setDataDef(WizardInteractorDataDef dataDef) {
    m_dataDef = dataDef;
  }

  /** {@inheritDoc} */
  @Override
  public final String getActionPath() {
    return m_path;
  }
  
  public final void setActionPath(String path) {
    m_path = path;
  }
  
  public T contextLogic() {
    return m_contextLogic;
  }
  
  /** {@inheritDoc} */
  @Override
  public final void perform()
  throws ActionFailed
  {
    // Fresh per run, so nothing entered in a previous run carries over.
    WizardInteractorData data = new WizardInteractorData(m_dataDef);

    // Subclasses may seed values before the runner shows the first page.
    prepareData(data);

    // Requires a WizardRunnerFactory registered in RunnerFactoryManager, otherwise this throws
    // NullPointerException.
    WizardRunner runner = RunnerFactoryManager.inst().getWizardRunnerFactory()
                          .createWizardRunner(data, m_path);
    // The wizard action only runs when the runner reports success; a false result ends the
    // operation silently.
    if (runner.runWizard(this)) {
      try {
        performWizardAction(data);
      }
      catch (InteractorDataError ide) {
        // Errors reading wizard data are reported as an action failure bound to this operation.
        throw new DataAccessFailureFailed(this, ide);
      }
    }
  }

  public abstract void performWizardAction(WizardInteractorData data)
                                           throws ActionFailed,
                                           InteractorDataError;

  /**
   * Default does nothing.
   */
  public void prepareData(WizardInteractorData data) {
  }
  
  /**
   * When the user tries to finish the wizard the implementation can do some
   * extra validation.
   * 
   * @param pageId the page being finished
   * @param data the data for the set of wizard pages
   * @return a message to the user as to why the page cannot be finished, null
   *         if we are ok
   */
  public String tryToFinish(WizardRunner runner, WizardInteractorData data,
                            JobProperties jobProps, String pageId)
  {
    // Default always allows finishing.
    return null;
  }

  /**
   * Called when the wizard is about to move from one page to another.
   * 
   * @param fromPageId the page being left
   * @param toPageId the page about to be shown
   * @return a message to the user as to why the page cannot be left, null
   *         if we are ok
   * @throws DBMTException 
   * @throws ConnectionNotFoundException 
   * @throws ValueNotFound 
   */
  public String tryToLeavePage(WizardRunner runner, WizardInteractorData data,
                               JobProperties jobProps, String fromPageId,
                               String toPageId)
  throws InteractorDataError,
         ValueNotFound,
         ConnectionNotFoundException,
         DBMTException
  {
    // Default always allows leaving the page.
    return null;
  }

  /**
   * Preparation information for a page.  The minimum should be to see if
   * it is valid to go to this page based on the arguments.
   * 
   * @param runner the runner showing the wizard.
   * @param data the information needed to continue the wizard forward.
   * @param jobProps where to put any useful information from this page.
   * @param pageId the id of the page about to be started on.
   * @throws InteractorDataError
   */
  public void preparePage(WizardRunner runner, WizardInteractorData data,
                          JobProperties jobProps, String pageId)
  throws InteractorDataError
  {
    // Default needs no page preparation.
    return;
  }
  
  /**
   * This stage is called by the runner during a back of the wizard to allow
   * for undoing of special action that occurs in continue and tryToLeavePage.
   * 
   * @param runner
   * @param data
   * @param jobProps
   * @param fromPageId
   * @param backTo
   * @throws InteractorDataError
   */
  public void undoPage(WizardRunner runner, WizardInteractorData data,
                       JobProperties jobProps, String fromPageId, String backTo)
  throws InteractorDataError
  {
    // Default has nothing to undo.
    return;
  }
  
  /**
   * This stage will be called at the very end of the wizard.  If jobs were
   * created in the wizard and the jobs were run the implementation recieves
   * a callback at this point.  If a commit was done for multiple database
   * access the system will already be in the commit states.
   * 
   * @param runner the runner showing the wizard.
   * @param data the data for the wizard.
   * @param jobProps where to put any useful information from this stage.
   */
  public String postProcess(WizardRunner runner, WizardInteractorData data,
                            JobProperties jobProps, String postPage)
  {
    // Default is nothing to do.
    return null;
  }
  
  private WizardInteractorDataDef m_dataDef;
  
  private String m_path;
  
  private String m_nameKey;
  
  private String m_descKey;
  
  private T m_contextLogic;
}
