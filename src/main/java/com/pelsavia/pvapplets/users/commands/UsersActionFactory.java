package com.pelsavia.pvapplets.users.commands;

import com.pelsavia.pvapplets.users.UsersContext;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.KeyStroke;

/**
 *  
 * This is the main Action Factory which creates individual
 * action.
 *
 */
public class UsersActionFactory {


    /**
     * All three actions are built when the class loads, so UsersContext must already have its
     * localizer by the time any member of this class is first used.
     */
    private static UsersAddAction s_addUsersAction    = new UsersAddAction(
            UsersContext.getInstance().getLocalizer(), "users.action.adduser");

    private static UsersSaveAction s_saveUsersAction   = new UsersSaveAction(
            UsersContext.getInstance().getLocalizer(), "users.action.save");

    private static UsersCancelAction s_cancelUsersAction = new UsersCancelAction(
            UsersContext.getInstance().getLocalizer(), "users.action.cancel");

    /**
     * Returns the cached instance so every caller shares one action; after removeAction a fresh
     * one is built from the current localizer.
     */
    public static AbstractAction getAddUserAction() {
        if (s_addUsersAction != null) {
            return s_addUsersAction;
        }
        return (s_addUsersAction = new UsersAddAction(UsersContext
                .getInstance().getLocalizer(), "users.action.adduser"));
    }

    public static AbstractAction getSaveUserAction() {
        if (s_saveUsersAction != null) {
            return s_saveUsersAction;
        }
        return (s_saveUsersAction = new UsersSaveAction(UsersContext
                .getInstance().getLocalizer(), "users.action.save"));
    }

    public static AbstractAction getCancelUserAction() {
        if (s_cancelUsersAction != null) {
            return s_cancelUsersAction;
        }
        return (s_cancelUsersAction = new UsersCancelAction(UsersContext
                .getInstance().getLocalizer(), "users.action.cancel"));
    }

    /**
     * Registers the keystrokes of the add, save and cancel actions
     * in the given input map and the actions in the given action map.
     *
     * @param      inputMap   map receiving the keystroke bindings
     * @param      actionMap  map receiving the actions
     */
    public static void installKeyStroke(InputMap inputMap, ActionMap actionMap) {
        // Each action's name becomes the shared key linking the keystroke in the input map to the
        // action in the action map.
        installKeyStroke(inputMap, actionMap, getAddUserAction());
        installKeyStroke(inputMap, actionMap, getSaveUserAction());
        installKeyStroke(inputMap, actionMap, getCancelUserAction());

    }

    /**
     * Put the KeyStroke into the InputMap, and put its associated action into
     * the ActionMap, using the action's name as the key.
     *
     * @param      inputMap   map receiving the keystroke binding
     * @param      actionMap  map receiving the action
     * @param      action     action to register
     */
    private static void installKeyStroke(InputMap inputMap,
            ActionMap actionMap, AbstractAction action) {
        // An action without an accelerator yields a null keystroke here, which is passed on to the
        // input map as is.
        KeyStroke keyStroke = (KeyStroke) action
                .getValue(AbstractAction.ACCELERATOR_KEY);
        String name = (String) action.getValue(AbstractAction.NAME);
        inputMap.put(keyStroke, name);
        actionMap.put(name, action);
    }


    /**
     * Drops the cached actions; the getters create new ones on next use.
     */
    public static void removeAction() {
        // Clearing the fields only drops the cache; actions already installed in maps or
        // components stay there until replaced.
        s_addUsersAction    = null;
        s_saveUsersAction   = null;
        s_cancelUsersAction = null;

    }
}
