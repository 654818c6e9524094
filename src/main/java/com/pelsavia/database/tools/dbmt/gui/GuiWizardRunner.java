package com.pelsavia.database.tools.dbmt.gui;

import com.pelsavia.database.common.logging.Channel;
import com.pelsavia.database.common.logging.DBMTLogger;
import com.pelsavia.database.tools.dbmt.gui.dialogs.GUILayoutSpec;
import com.pelsavia.database.tools.dbmti.actions.BaseWizardRunner;
import com.pelsavia.database.tools.dbmti.actions.DataChangedListener;
import com.pelsavia.database.tools.dbmti.actions.FieldTester;
import com.pelsavia.database.tools.dbmti.actions.InteractorData;
import com.pelsavia.database.tools.dbmti.actions.InteractorDataError;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;
import com.pelsavia.database.tools.dbmti.actions.WizardNavigationAction;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JRootPane;
import javax.swing.text.JTextComponent;

/**
 * Base for wizard windows: swaps one page panel per step and keeps navigation buttons in step with
 * the page data and its validators.
 */
public abstract class GuiWizardRunner
  extends BaseWizardRunner
{
  /**
   * The default layout is used for pages which don't have a custom layout
   * logic.
   */
  public static final PageLayoutLogic DEFAULT_LAYOUT = new StandardWizardLayoutLogic();

  /**
   * The layout map is used to obtain the layout information.
   */
  private final LayoutManager.WizardLayoutMap m_layoutMap;

  /**
   * This page represents the page that is currently displayed to the user.
   */
  private InteractorPage m_currentPage;

  /**
   * Constructor.
   * 
   * @param data
   * @param actionPath
   */
  protected GuiWizardRunner(final WizardInteractorData data,
      final String actionPath)
  {
    super(data, actionPath);
    // Layouts are resolved once per runner, so later changes to the layout setup do not affect a
    // running wizard.
    m_layoutMap = LayoutManager.getWizardLayouts(actionPath, data);
  }

  interface WindowCloseAction
  {
    void windowClosed();
  }

  /**
   * 
   * This method displays a given page. The page may be any enumerated page that
   * has been set up for the dialog action. This method modifies the navigation
   * buttons in the wizard dialog and displays a panel with the given page in
   * it.
   * 
   * This method should be called when the dialog is being set up to execute a
   * wizard.
   * 
   * @param pageId a page key, indicating which page to display.
   * 
   * @throws InteractorDataError
   */
  public void setPage(String pageId)
      throws InteractorDataError
  {
    // The previous page's panel is removed first, otherwise pages would pile up in the content
    // pane.
    if (m_currentPage != null)
    {
      getContentPane().remove(m_currentPage.getContainerPanel());
    }

    GUILayoutSpec layoutSpec = getLayout(pageId);

    // A fresh page is built on every visit, so bindings from an earlier visit are never reused.
    m_currentPage = createNewPage();

    getTitleLabel().setText(getData().getPageData(pageId).getTitle());
    getDescriptionLabel().setText(getData().getPageData(pageId).getDesc());

    getContentPane().add(m_currentPage.getContainerPanel(), BorderLayout.CENTER);

    // Layout must run before connectBindings, because binding lookups depend on the bindings the
    // layout creates.
    layoutSpec.layoutPanel(getData().getPageData(pageId), m_currentPage);

    connectBindings(this, getData(), pageId);

    // Back is hidden on the first page even if the data allows going back.
    getButton(WizardNavigationAction.PREV).setVisible(
        !firstPage() && getData().canPrevious(pageId));

    WizardNavigationAction nextAction = getData().getPageNext(pageId);

    // At most one of NEXT, INSTALL, UPGRADE and CREATE is shown, the one matching the page's next
    // action, and none when there is no next page.
    getButton(WizardNavigationAction.NEXT).setVisible(
        nextAction == WizardNavigationAction.NEXT
            && getData().getNextPage(pageId) != null);

    getButton(WizardNavigationAction.INSTALL).setVisible(
        nextAction == WizardNavigationAction.INSTALL
            && getData().getNextPage(pageId) != null);

    getButton(WizardNavigationAction.UPGRADE).setVisible(
        nextAction == WizardNavigationAction.UPGRADE
            && getData().getNextPage(pageId) != null);

    getButton(WizardNavigationAction.CREATE).setVisible(
        nextAction == WizardNavigationAction.CREATE
            && getData().getNextPage(pageId) != null);

    getButton(WizardNavigationAction.FINISH).setVisible(
        getData().canFinish(pageId));

    // The default button is reassigned per page, so Enter always triggers the current page's main
    // action.
    JButton defaultButton = getDefaultButton();

    if (defaultButton != null)
    {
      getRootPane().setDefaultButton(defaultButton);
      defaultButton.grabFocus();
    }
  }

  protected abstract Container getContentPane();

  protected abstract JRootPane getRootPane();

  protected abstract void setTitle(final String title);

  protected abstract Window getIconTarget();

  protected abstract InteractorPage createNewPage();

  protected abstract JButton getDefaultButton();

  /**
   * This method connects all the fields of this page to the appropriate actions
   * for the data.
   * 
   * @param wizardRunner the wizard creating this page.
   * @param wizardData the controlling data.
   * @param pageId the page in the wizard to display.
   */
  @SuppressWarnings("unchecked")
  protected void connectBindings(final GuiWizardRunner wizardRunner,
      final WizardInteractorData wizardData, final String pageId)
  {
    try
    {
      final InteractorData pageData = wizardData.getPageData(pageId);

      // A listener is added on every setPage call to the page data, so revisiting a page adds
      // another listener.
      getData().getPageData(pageId).addDataChangedListener(
          new DataChangedListener()
          {
            @SuppressWarnings("unchecked")
            public void onDataChanged(InteractorData data, String changeId)
            {
              // The next validators gate all four forward buttons together, even the hidden ones.
              Collection<String> errors = new ArrayList<String>();

              for (FieldTester validator : wizardData
                  .getNextValidators(pageId))
              {
                try
                {
                  if (!validator.doTest(pageData))
                  {
                    errors.add(validator.getReason(pageData));
                  }
                }
                catch (InteractorDataError e)
                {
                  DBMTLogger.error(Channel.USER, e.getLocalizedMessage());
                }
              }

              wizardRunner.getButton(WizardNavigationAction.NEXT).setEnabled(
                  errors.isEmpty());
              wizardRunner.getButton(WizardNavigationAction.INSTALL)
                  .setEnabled(errors.isEmpty());
              wizardRunner.getButton(WizardNavigationAction.UPGRADE)
                  .setEnabled(errors.isEmpty());
              wizardRunner.getButton(WizardNavigationAction.CREATE)
                  .setEnabled(errors.isEmpty());

              errors.clear();

              for (FieldTester validator : pageData.getFinishValidators())
              {
                try
                {
                  if (!validator.doTest(pageData))
                  {
                    errors.add(validator.getReason(pageData));
                  }
                }
                catch (InteractorDataError e)
                {
                  DBMTLogger.error(Channel.USER, e.getLocalizedMessage());
                }
              }

              wizardRunner.getButton(WizardNavigationAction.FINISH).setEnabled(
                  errors.isEmpty());
            }
          });

      // Initial pass mirrors the listener so buttons are correct before the first change.
      Collection<String> errors = new ArrayList<String>();

      for (FieldTester validator : wizardData.getNextValidators(pageId))
      {
        try
        {
          if (!validator.doTest(pageData))
          {
            errors.add(validator.getReason(pageData));
          }
        }
        catch (InteractorDataError e)
        {
          DBMTLogger.error(Channel.USER, e.getLocalizedMessage());
        }
      }

      wizardRunner.getButton(WizardNavigationAction.NEXT).setEnabled(
          errors.isEmpty());
      wizardRunner.getButton(WizardNavigationAction.INSTALL).setEnabled(
          errors.isEmpty());
      wizardRunner.getButton(WizardNavigationAction.UPGRADE).setEnabled(
          errors.isEmpty());
      wizardRunner.getButton(WizardNavigationAction.CREATE).setEnabled(
          errors.isEmpty());

      wizardRunner.getButton(WizardNavigationAction.CANCEL).setVisible(
          wizardData.getPageData(pageId).isCancel());

      errors.clear();

      for (FieldTester validator : pageData.getFinishValidators())
      {
        try
        {
          if (!validator.doTest(pageData))
          {
            errors.add(validator.getReason(pageData));
          }
        }
        catch (InteractorDataError e)
        {
          DBMTLogger.error(Channel.USER, e.getLocalizedMessage());
        }
      }

      wizardRunner.getButton(WizardNavigationAction.FINISH).setEnabled(
          errors.isEmpty());

      for (String fieldId : pageData.getFieldIds())
      {
        Collection<FieldTester> actionValidators = pageData.getDef()
            .getValidatorMap().get(fieldId);

        if (actionValidators == null)
        {
          continue;
        }

        errors.clear();

        for (FieldTester validator : actionValidators)
        {
          try
          {
            if (!validator.doTest(pageData))
            {
              errors.add(validator.getReason(pageData));
            }
          }
          catch (InteractorDataError e)
          {
            DBMTLogger.error(Channel.USER, e.getLocalizedMessage());
          }
        }

        // Enabling goes through the binding itself; a field with validators but no binding on this
        // page throws.
        m_currentPage.getBinding(fieldId).setEnabled(errors.isEmpty());
      }
    }
    catch (InteractorDataError e)
    {
      DBMTLogger.error(Channel.USER, e.getLocalizedMessage());
    }
  }

  protected GUILayoutSpec getLayout(String pageId)
  {
    GUILayoutSpec result = m_layoutMap.get(pageId, this);

    if (result == null)
    {
      // Pages without a configured layout use the standard layout with an empty map.
      result = new GUILayoutSpec(DEFAULT_LAYOUT, new HashMap<>());
    }

    return result;
  }

  /**
   * Execute the wizard, i.e. bring up the first page in the wizard.
   * 
   * @return false if the first page could not be displayed, otherwise the
   *         result of invoking the wizard window.
   */
  protected final boolean performWizardAction()
  {
    String start = getData().getStart();

    setTitle(getData().getName());

    // The start page is pushed before display, so the page stack is not empty even when display
    // fails.
    pushPage(start);

    try
    {
      setPage(start);
    }
    catch (InteractorDataError e)
    {
      DBMTLogger.error(Channel.USER, e.getLocalizedMessage());
      return false;
    }

    // Reached only after the first page is set up successfully.
    return invokeWindow();
  }

  protected abstract boolean invokeWindow();

  /**
   * Return the wizard button representing a given action.
   * 
   * @param action the action to find the button for.
   */
  public abstract JButton getButton(WizardNavigationAction action);

  public abstract JLabel getTitleLabel();

  public abstract JTextComponent getDescriptionLabel();

  public abstract Window getWindow();

  public abstract boolean isAccept();

  public void displayMessage(String msg)
  {
    // Long messages are line-broken so the error box stays a readable width.
    JOptionPane.showMessageDialog(getWindow(),
        StringFormatUtil.breakLines(msg), "ERROR", JOptionPane.ERROR_MESSAGE);
  }
}
