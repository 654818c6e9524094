package com.pelsavia.database.tools.dbmti.actions;

public interface WizardRunnerFactory {

  /**
   * Get a runner for the wizard definition.
   * 
   * @param data the runner needs to know what data is needed by the wizard.
   * @param actionPath the action path of the wizard.
   * @return the runner appropriate to run the wizard.
   */
  public WizardRunner createWizardRunner(WizardInteractorData data,
                                         String actionPath);
}
