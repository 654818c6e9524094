/*
 * Process-wide singleton holding the dialog and wizard runner factories. Each getter returns
 * whatever was last set, or null before its setter has run, so the factories must be installed
 * before any action asks for a runner.
 */
package com.pelsavia.database.tools.dbmti.actions;

public class RunnerFactoryManager {
  private RunnerFactoryManager() {}
  
  private static RunnerFactoryManager s_instance = new RunnerFactoryManager();
  public static RunnerFactoryManager inst() {return s_instance;}
  
  public final void setDialogRunnerFactory(DialogRunnerFactory dialogRunnerFactory) {
    m_dialogRunnerFactory = dialogRunnerFactory;
  }

  public final void setWizardRunnerFactory(WizardRunnerFactory wizardRunnerFactory) {
    m_wizardRunnerFactory = wizardRunnerFactory;
  }

  public final DialogRunnerFactory getDialogRunnerFactory() {
    return m_dialogRunnerFactory;
  }

  public final WizardRunnerFactory getWizardRunnerFactory() {
    return m_wizardRunnerFactory;
  }
  
  private WizardRunnerFactory m_wizardRunnerFactory;
  
  private DialogRunnerFactory m_dialogRunnerFactory;
}
