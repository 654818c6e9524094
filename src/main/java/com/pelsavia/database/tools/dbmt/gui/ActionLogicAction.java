/*
 * Adapts an ActionOperation to a Swing action. The label and tooltip come from the operation's
 * localized keys, triggering the action runs the operation, and context changes enable or disable
 * it.
 */
package com.pelsavia.database.tools.dbmt.gui;

import com.pelsavia.database.common.locale.StringLocalizer;
import com.pelsavia.database.common.logging.Channel;
import com.pelsavia.database.common.logging.DBMTLogger;
import com.pelsavia.database.tools.dbmti.ActionContext;
import com.pelsavia.database.tools.dbmti.ActionFailed;
import com.pelsavia.database.tools.dbmti.ActionOperation;
import com.pelsavia.database.tools.dbmti.ContextChangedListener;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class ActionLogicAction extends AbstractAction implements ContextChangedListener{

    private static final long serialVersionUID = 3967852281940368834L;

    private final ActionOperation m_logic;

    public ActionLogicAction(ActionOperation logic) {
        super(StringLocalizer.get(logic.getNameKey()));
        putValue(SHORT_DESCRIPTION, StringLocalizer.get(logic.getDescKey()));
        m_logic = logic;
    }



    @Override
    public void actionPerformed(ActionEvent e) {
        try {
            m_logic.perform();
        } catch (ActionFailed f) {
            DBMTLogger.error(Channel.USER, "The action failed: " + f.getMessage());
        }
        
    }

    /**
     * The enabled state is whatever resetFromContext returns for the new context, so the
     * operation's context logic decides whether the action is available.
     */
    public void onContextChanged(ActionContext context) {
        setEnabled(m_logic.contextLogic().resetFromContext(context));      
    }

}
