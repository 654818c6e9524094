package com.pelsavia.database.tools.dbmt.gui;

import com.pelsavia.database.common.logging.Channel;
import com.pelsavia.database.common.logging.DBMTLogger;
import com.pelsavia.database.tools.dbmt.actions.DialogNavigationAction;
import com.pelsavia.database.tools.dbmt.gui.util.ComponentBinding;
import com.pelsavia.database.tools.dbmti.actions.BaseDialogRunner;
import com.pelsavia.database.tools.dbmti.actions.DataChangedListener;
import com.pelsavia.database.tools.dbmti.actions.FieldTester;
import com.pelsavia.database.tools.dbmti.actions.InteractorData;
import com.pelsavia.database.tools.dbmti.actions.InteractorDataError;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextArea;

/**
 * This class is the base class for gui dialog runners. It implements the method
 * used to execute a dialog with the appropriate gui stub.
 */
public abstract class GuiDialogRunner
  extends BaseDialogRunner
  implements InteractorPage
{
  /**
   * Keyed by field id; layouts fill it, and getBinding returns null for ids never bound.
   */
  private final Map<String, ComponentBinding> m_bindingMap = new HashMap<String, ComponentBinding>();
  private final Map<String, JTextArea> m_textBindings = new HashMap<String, JTextArea>();

  /**
   * Create a new dialog runner, using a specified dialog action and a
   * specified data object.
   * 
   * @param data the data that the dialog is to interact with.
   * @param actionPath the path of the dialog action.
   */
  public GuiDialogRunner(final InteractorData data, String actionPath)
  {
    super(data, actionPath);
  }

  /**
   * Returns the JDialog implementing the dialog component.
   * 
   * @return the dialog component.
   */
  public abstract JDialog getDialog();

  /**
   * Returns whether the dialog has been accepted or not.
   * 
   * @return true if the dialog was terminated by accepting it.
   */
  public abstract boolean isAccept();

  public abstract JButton getButton(DialogNavigationAction action);

  public abstract JPanel getButtonPanel();

  /**
   * Execute this dialog runner, by invoking a modal dialog and returning its
   * resulting visibility state.
   * 
   * @return true if the dialog was accepted.
   */
  protected boolean performDialogAction()
  {
    // Order matters: the layout must fill the bindings before initializeComponents reads them, and
    // buttons are added before pack so their size counts.
    JDialog dialog = getDialog();

    dialog.setTitle(getData().getTitle());

    LayoutManager.getDialogLayout(getActionPath()).layoutPanel(getData(), this);
    initializeComponents();

    getButtonPanel().add(getButton(DialogNavigationAction.CANCEL));
    getButtonPanel().add(getButton(DialogNavigationAction.OK));

    dialog.pack();
    // Being modal, setVisible blocks until the dialog closes, so isAccept reflects the user's
    // choice.
    dialog.setModal(true);
    dialog.setVisible(true);

    return isAccept();
  }

  public Action getNextAction()
  {
    return getButton(DialogNavigationAction.OK).getAction();
  }

  /**
   * This method performs one-time initialization of the dialog.
   */
  @SuppressWarnings("unchecked")
  private void initializeComponents()
  {
    InteractorData dlgData = getData();

    // On every data change the finish validators are rerun and OK is enabled only when none fails;
    // a validator that throws is logged and counts as passing.
    dlgData.addDataChangedListener(new DataChangedListener()
    {
      public void onDataChanged(InteractorData data, String changeId)
      {
        Collection<String> errors = new ArrayList<String>();

        for (FieldTester validator : dlgData.getFinishValidators())
        {
          try
          {
            if (!validator.doTest(dlgData))
            {
              errors.add(validator.getReason(dlgData));
            }
          }
          catch (InteractorDataError e)
          {
            DBMTLogger.error(Channel.USER, e.getLocalizedMessage());
          }
        }

        getButton(DialogNavigationAction.OK).setEnabled(errors.isEmpty());
      }

    });

    // Same check run once now, so OK starts in the right state before any change occurs.
    Collection<String> errors = new ArrayList<String>();

    for (FieldTester validator : dlgData.getFinishValidators())
    {
      try
      {
        if (!validator.doTest(dlgData))
        {
          errors.add(validator.getReason(dlgData));
        }
      }
      catch (InteractorDataError e)
      {
        DBMTLogger.error(Channel.USER, e.getLocalizedMessage());
      }
    }

    getButton(DialogNavigationAction.OK).setEnabled(errors.isEmpty());

    // Fields with per-field validators are enabled only while all of them pass; fields without any
    // are left untouched.
    for (String fieldId : dlgData.getFieldIds())
    {
      Collection<FieldTester> actionValidators = dlgData.getDef()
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
          if (!validator.doTest(dlgData))
          {
            errors.add(validator.getReason(dlgData));
          }
        }
        catch (InteractorDataError e)
        {
          DBMTLogger.error(Channel.USER, e.getLocalizedMessage());
        }
      }

      // A field with validators but no binding makes this throw.
      JComponent[] components = getBinding(fieldId).getComponents();

      for (JComponent c : components)
      {
        c.setEnabled(errors.isEmpty());
      }
    }
  }

  public ComponentBinding getBinding(String fieldId)
  {
    return m_bindingMap.get(fieldId);
  }

  public Map<String, JTextArea> getTextBindingMap()
  {
    return m_textBindings;
  }

  public final Map<String, ComponentBinding> getBindingMap()
  {
    return m_bindingMap;
  }
}
