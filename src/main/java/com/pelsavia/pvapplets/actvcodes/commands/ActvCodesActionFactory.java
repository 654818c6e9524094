package com.pelsavia.pvapplets.actvcodes.commands;

import com.pelsavia.pvapplets.actvcodes.ActivityCodesContext;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.KeyStroke;

/**
 * ActvCodesActionFacoty.
 * 
 *
 */
public class ActvCodesActionFactory
{ 
  /* Static for FindActivityCodeAction*/
  private static FindActvCodeAction s_findAction = new FindActvCodeAction();

  /* Static for FindNextAction */
  private static FindNextActvCodeAction s_findNextAction = 
    new FindNextActvCodeAction();
  
  /* Static for CopyActvCodeAction */
  private static CopyActvCodeAction s_copyAction = 
    new CopyActvCodeAction();
  
  /* Static for PasteActvCodeAction */
  private static PasteActvCodeAction s_pasteAction = 
    new PasteActvCodeAction();
  
  /* Static for CutActvCodeAction */
  private static CutActvCodeAction s_cutAction = 
    new CutActvCodeAction();
  
  /* Static for CancelActivityCodeAction */
  private static CancelActvCodeAction s_cancelAction = 
    new CancelActvCodeAction();
  
  /* Static for Save Action */
  private static SaveAction s_saveAction = 
    new SaveAction();
  
  /* Static for DeleteActivityCodeAction */
  private static DeleteActvCodeAction s_deleteAction = 
    new DeleteActvCodeAction();
  
  /* Static for ExpandAllActivityCodeAction */
  private static ExpandAllActvCodeAction s_expandAllAction = 
    new ExpandAllActvCodeAction();
  
  /* Static for CollapseAllActivityCodeAction */
  private static CollapseAllActvCodeAction s_collapseAllAction = 
    new CollapseAllActvCodeAction();
  
  /* Static for MoveUpActivityAction */
  private static MoveUpActvCodeAction s_moveUpAction = 
    new MoveUpActvCodeAction();
  
  /* Static for MoveDownActivityAction */
  private static MoveDownActvCodeAction s_moveDownAction = 
    new MoveDownActvCodeAction();
  
  /* Static for MoveLeftActivityAction */
  private static MoveLeftActvCodeAction s_moveLeftAction = 
    new MoveLeftActvCodeAction();
  
  /* Static for MoveRightActivityAction */
  private static MoveRightActvCodeAction s_moveRightAction = 
    new MoveRightActvCodeAction();

  /* Static for AddActivityCodeAction */
  private static AddActivityCodeTypeAction s_addActivityCodeTypeAction =
    new AddActivityCodeTypeAction();

  /* Static for AddSiblingActivityCodeValueAction */
  private static AddSiblingActivityCodeValueAction s_addSiblingActivityCodeValueAction = 
    new AddSiblingActivityCodeValueAction();

  /* Static for AddActivityCodeValueAction */
  private static AddActivityCodeValueAction s_addActivityCodeValueAction = 
    new AddActivityCodeValueAction();

  /* Static for AddChildActivityCodeValueAction */
  private static AddChildActivityCodeValueAction s_addChildActivityCodeValueAction = 
    new AddChildActivityCodeValueAction();

  /* Static for PromoteToEPSAction */
  private static PromoteToEPSAction s_promoteToEPSAction = 
    new PromoteToEPSAction();
    
  /* Static for PromoteToGlobalAction */
  private static PromoteToGlobalAction s_promoteToGlobalAction = 
    new PromoteToGlobalAction();
  
  /* Static for SelectProjectAction */
  private static SelectProjectAction s_selectProjectAction = 
    new SelectProjectAction();

  /* Static for ProjectRemoveAction */
  private static RemoveProjectAction s_removeProjectAction = 
    new RemoveProjectAction();
  
  /* Static for Back Action */
  private static AbstractAction s_backToActivitiesAction;
  
  /* Static for FullScreen Action */
  private static FullScreenAction s_fullScreenAction = null;

  /**
   * Return AddActivityCodeTypeAction. 
   * New instance is created if not already instanciated.
   * 
   * @return AbstractAction AddActivityCodeAction.
   */
  public static AbstractAction getAddActivityCodeAction()
  {
    // Each getter recreates its action only after removeAction has cleared it; otherwise the same
    // shared instance is returned every time.
    if (s_addActivityCodeTypeAction != null)
    {
      return s_addActivityCodeTypeAction;  
    } 
    else
    {
      return s_addActivityCodeTypeAction = new AddActivityCodeTypeAction();
    }
  }

  /**
   * Return AddSiblingActivityCodeValueAction. 
   * New instance is created if not already instanciated.
   * 
   * @return AbstractAction AddSiblingActivityCodeValueAction.
   */
  public static AbstractAction getAddSiblingActivityCodeValueAction()
  {
    if (s_addSiblingActivityCodeValueAction != null)
    {
      return s_addSiblingActivityCodeValueAction;  
    } 
    else
    {
      return s_addSiblingActivityCodeValueAction = new AddSiblingActivityCodeValueAction();
    }
  }

  
  /**
   * Return AddActivityCodeValueAction. 
   * New instance is created if not already instanciated.
   * 
   * @return AbstractAction AddActivityCodeValueAction.
   */
  public static AbstractAction getAddActivityCodeValueAction()
  {
    if (s_addActivityCodeValueAction != null)
    {
      return s_addActivityCodeValueAction;  
    } 
    else
    {
      return s_addActivityCodeValueAction = new AddActivityCodeValueAction();
    }
  }
  
  /**
   * Return AddChildActivityCodeValueAction. 
   * New instance is created if not already instanciated.
   * 
   * @return AbstractAction AddChildActivityCodeValueAction.
   */
  public static AbstractAction getAddChildActivityCodeValueAction()
  {
    if (s_addChildActivityCodeValueAction != null)
    {
      return s_addChildActivityCodeValueAction;  
    } 
    else
    {
      return s_addChildActivityCodeValueAction = new AddChildActivityCodeValueAction();
    }
  }

  /**
   * Return FindActivityCodeAction. 
   * New instance is created if not already instanciated.
   * 
   * @return AbstractAction FindActivityCodeAction.
   */
  public static AbstractAction getFindActivityCodesAction()
  {
    if (s_findAction != null)
    {
      return s_findAction;  
    } 
    else
    {
      return s_findAction = new FindActvCodeAction();
    }
  }
  
  /**
   * Return FindNextActivityCodeAction. 
   * New instance is created if not already instanciated.
   * 
   * @return AbstractAction FindNextActivityCodeAction.
   */
  public static AbstractAction getFindNextActivityCodeAction()
  {
    if (s_findNextAction != null)
    {
      return s_findNextAction;  
    } 
    else
    {
      return s_findNextAction = new FindNextActvCodeAction();
    }
  }
  
  /**
   * Return AbstractAction. 
   * New instance creation if not already instantiated.
   * @return AbstractAction
   */
  public static AbstractAction getRemoveProjectAction()
  {
    if (s_removeProjectAction != null)
    {
      return s_removeProjectAction;  
    } 
    else
    {
      return s_removeProjectAction = new RemoveProjectAction();
    }
  }
  
  /**
   * Return CopyActivityCodeAction. 
   * New instance creation if not already instantiated.
   * 
   * @return CopyActivityCodeAction
   */
  public static AbstractAction getCopyActivityAction()
  {
    if (s_copyAction != null)
    {
      return s_copyAction;  
    } 
    else
    {
      return s_copyAction = new CopyActvCodeAction();
    }
  }

  /**
   * Return PasteActivityCodeAction. 
   * New instance creation if not already instantiated.
   * 
   * @return AbstractAction
   */
  public static AbstractAction getPasteActivityAction()
  {
    if (s_pasteAction != null)
    {
      return s_pasteAction;  
    } 
    else
    {
      return s_pasteAction = new PasteActvCodeAction();
    }
  }
  
  /**
   * Return CutActivityCodeAction. 
   * New instance if not already instantiated.
   * 
   * @return AbstractAction
   */
  public static AbstractAction getCutActivityAction()
  {
    if (s_cutAction != null)
    {
      return s_cutAction;  
    } 
    else
    {
      return s_cutAction = new CutActvCodeAction();
    }
  }

  /**
   * Return SaveActivityCodeAction. 
   * New instance creation if not already instantiated.
   * 
   * @return SaveAction
   */
  public static AbstractAction getSaveActivityAction()
  {
    if (s_saveAction != null)
    {
      return s_saveAction;  
    } 
    else
    {
      return s_saveAction = new SaveAction(); 
    }
  }
  
  /**
   * Return Delete Action. 
   * New instance creation if not already instantiated.
   * 
   * @return DeleteActivityCodeAction
   */
  public static AbstractAction getDeleteActivityAction()
  {
    if (s_deleteAction != null)
    {
      return s_deleteAction;  
    } 
    else
    {
      return s_deleteAction = new DeleteActvCodeAction(); 
    }
  }

  /**
   * Returns CancelActivityCodeAction.
   * 
   * @return AbstractAction
   */
  public static AbstractAction getCancelActivityAction()
  {
    if (s_cancelAction != null)
    {
      return s_cancelAction;  
    }
    else
    {
      return s_cancelAction = new CancelActvCodeAction(); 
    }
  }
  
  /**
   * Return MoveUpActivityCodeAction. 
   * New instance creation if not already instantiated.
   * 
   * @return AbstractAction MoveUpActivityCodeAction
   */
  public static AbstractAction getMoveUpActivityCodeAction()
  {
    if (s_moveUpAction != null)
    {
      return s_moveUpAction;  
    } 
    else
    {
      return s_moveUpAction = new MoveUpActvCodeAction();
    }
  }
  
  /**
   * Return MoveDownActivityCodeAction. 
   * New instance if not already instantiated.
   * 
   * @return AbstractAction MoveDownActivityCodeAction
   */
  public static AbstractAction getMoveDownActivityCodeAction()
  {
    if (s_moveDownAction != null)
    {
      return s_moveDownAction;  
    } 
    else
    {
      return s_moveDownAction = new MoveDownActvCodeAction();
    }
  }
  
  /**
   * Return MoveLeftActivityCodeAction. 
   * New instance creation if not already instantiated.
   * 
   * @return AbstractAction MoveLeftActivityCodeAction
   */
  public static AbstractAction getMoveLeftActivityCodeAction()
  {
    if (s_moveLeftAction != null)
    {
      return s_moveLeftAction;  
    } 
    else
    {
      return s_moveLeftAction = new MoveLeftActvCodeAction();
    }
  }
  
  /**
   * Return MoveRightActivityCodeAction. 
   * New instance creation if not already instantiated.
   * 
   * @return AbstractAction MoveRightActivityCodeAction
   */
  public static AbstractAction getMoveRightActivityCodeAction()
  {
    if (s_moveRightAction != null)
    {
      return s_moveRightAction;  
    } 
    else
    {
      return s_moveRightAction = new MoveRightActvCodeAction();
    }
  }
  
  /**
   * Return ExpandActivityAction. 
   * New instance creation if not already instantiated.
   * 
   * @return ExpandActivityAction
   */
  public static AbstractAction getExpandActivityAction()
  {
    if (s_expandAllAction != null)
    {
      return s_expandAllAction;  
    } 
    else
    {
      return s_expandAllAction = new ExpandAllActvCodeAction();
    }
  }
  
  /**
   * Return CollapseActivityAction. 
   * New instance if not already instantiated.
   * 
   * @return AbstractAction CollapseActivityAction
   */
  public static AbstractAction getCollapseActivityAction()
  {
    if (s_collapseAllAction != null)
    {
      return s_collapseAllAction;  
    } 
    else
    {
      return s_collapseAllAction = new CollapseAllActvCodeAction();
    }
  }
  
  /**
   * Return PromoteToEPSAction. 
   * New instance creation if not already instantiated.
   * 
   * @return AbstractAction PromoteToEPSAction
   */
  public static AbstractAction getPromoteToEPSActivityAction()
  {
    if (s_promoteToEPSAction != null)
    {
      return s_promoteToEPSAction;  
    } 
    else
    {
      return s_promoteToEPSAction  = new PromoteToEPSAction();
    }
  }
  
  /**
   * Return PromoteToGlobalAction. 
   * New instance creation if not already instantiated.
   * 
   * @return AbstractAction PromoteToGlobalAction
   */
  public static AbstractAction getPromoteToGlobalAction()
  {
    if (s_promoteToGlobalAction != null)
    {
      return s_promoteToGlobalAction;  
    } 
    else
    {
      return s_promoteToGlobalAction = new PromoteToGlobalAction();
    }
  }
  
  /**
   * Return SelectProjectActivityCodeAction. 
   * New instance if not already instantiated.
   * @return AbstractAction
   */
  public static AbstractAction getSelectProjectActivityCodeAction()
  {
    if (s_selectProjectAction != null)
    {
      return s_selectProjectAction;  
    } 
    else
    {
      return s_selectProjectAction = new SelectProjectAction();
    }
  }
  
  /**
   * Returns Back Action.
   * A no-op action is set if none has been set yet.
   * @return AbstractAction
   */
  public static AbstractAction getBackToActivitiesAction()
  {
    // Callers always get an action; the no-op stands in until setBackToActivitiesAction supplies a
    // real one.
    if (s_backToActivitiesAction == null)
    {
      setBackToActivitiesAction(new AbstractAction()
      {
         /**
        * Serial Version UID.
        */
       private static final long serialVersionUID = 7398475136152689496L;

       // Intentionally does nothing.
       @Override
       public void actionPerformed(ActionEvent e)
        {
        }
      });
    }
    return s_backToActivitiesAction;
  }
   
  /**
   * Returns Full ScreenAction.
   * @return AbstractAction
   */
  public static AbstractAction getFullScreenAction()
  {
    if (s_fullScreenAction != null)
    {
      return s_fullScreenAction;  
    } 
    else
    {
      // Created lazily because it needs the applet from the context, which may not exist when the
      // class loads.
      return s_fullScreenAction = new FullScreenAction(
        ActivityCodesContext.getInstance().getActivityCodesApplet());
    }
  }


  /**
   * Sets Back Action.
   * @param backToActivitiesAction
   */
  public static void setBackToActivitiesAction(AbstractAction backToActivitiesAction)
  {
    ActvCodesActionFactory.s_backToActivitiesAction = backToActivitiesAction;
  }
  
  /**
   * Key Bining for Action
   * @param inputMap InputMap
   * @param actionMap ActionMap
   */
  public static void installKeyStroke(InputMap inputMap, ActionMap actionMap)
  {
    // The promote-to-global, select-project, back and full-screen actions get no key binding here.
    installKeyStroke(inputMap, actionMap, getAddActivityCodeAction());
    installKeyStroke(inputMap, actionMap, getAddSiblingActivityCodeValueAction());
    installKeyStroke(inputMap, actionMap, getAddActivityCodeValueAction());
    installKeyStroke(inputMap, actionMap, getAddChildActivityCodeValueAction());
    installKeyStroke(inputMap, actionMap, getFindActivityCodesAction());
    installKeyStroke(inputMap, actionMap, getFindNextActivityCodeAction());
    installKeyStroke(inputMap, actionMap, getRemoveProjectAction());
    installKeyStroke(inputMap, actionMap, getCopyActivityAction());
    installKeyStroke(inputMap, actionMap, getPasteActivityAction());
    installKeyStroke(inputMap, actionMap, getCutActivityAction());
    installKeyStroke(inputMap, actionMap, getSaveActivityAction());
    installKeyStroke(inputMap, actionMap, getDeleteActivityAction());
    installKeyStroke(inputMap, actionMap, getCancelActivityAction());
    installKeyStroke(inputMap, actionMap, getMoveUpActivityCodeAction());
    installKeyStroke(inputMap, actionMap, getMoveDownActivityCodeAction());
    installKeyStroke(inputMap, actionMap, getMoveLeftActivityCodeAction());
    installKeyStroke(inputMap, actionMap, getMoveRightActivityCodeAction());
    installKeyStroke(inputMap, actionMap, getExpandActivityAction());
    installKeyStroke(inputMap, actionMap, getCollapseActivityAction());
    installKeyStroke(inputMap, actionMap, getPromoteToEPSActivityAction());
  }
  
  /**
   * @param inputMap input map
   * @param actionMap action map
   * @param action action
   */
  private static void installKeyStroke(InputMap inputMap, ActionMap actionMap,
    AbstractAction action)
  {
    KeyStroke key = (KeyStroke) action.getValue(Action.ACCELERATOR_KEY);
    String name = (String) action.getValue(Action.NAME);
    // The action name links the keystroke to the action, so two actions sharing a name would
    // replace each other in the action map. A null accelerator is put in the input map as it
    // stands.
    inputMap.put(key, name);
    actionMap.put(name, action);
  }

  /**
   * It clears the Actions reference.
   */
  public static void removeAction()
  {
    // After this every getter builds a new action, so maps that still hold the old instances are
    // not updated.
    s_addActivityCodeTypeAction = null;  
    s_addSiblingActivityCodeValueAction = null;  
    s_addActivityCodeValueAction = null;      
    s_addChildActivityCodeValueAction = null;  
    s_findAction = null;
    s_findNextAction = null; 
    s_removeProjectAction = null; 
    s_copyAction = null; 
    s_pasteAction = null; 
    s_cutAction = null; 
    s_saveAction = null; 
    s_cancelAction = null; 
    s_deleteAction = null; 
    s_moveUpAction = null; 
    s_moveDownAction = null; 
    s_moveLeftAction = null; 
    s_moveRightAction = null; 
    s_expandAllAction = null; 
    s_collapseAllAction = null; 
    s_promoteToGlobalAction = null; 
    s_promoteToEPSAction = null; 
    s_selectProjectAction = null; 
    // Clearing this means the next getBackToActivitiesAction call installs the no-op again unless
    // a new action is set.
    s_backToActivitiesAction = null; 
    s_fullScreenAction = null;
  }
}
