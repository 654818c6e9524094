/*
 * Swing window for stepping through a wizard: layoutDialog builds a title area and a button row
 * with Back, four forward buttons, Finish and Cancel, and the inner actions drive the page moves.
 * Next checks the current page's field testers, asks the wizard action whether the page may be
 * left, then pushes the next page, lets the action prepare it and redraws the window. Back pops
 * the page stack, lets the action undo the step and redraws. Subclasses supply the cancel and
 * finish actions and call layoutDialog, and until then the finish and cancel buttons are null.
 */
package com.pelsavia.database.tools.dbmt.gui;

import com.pelsavia.database.common.locale.StringLocalizer;
import com.pelsavia.database.common.logging.Channel;
import com.pelsavia.database.common.logging.DBMTLogger;
import com.pelsavia.database.tools.dbmti.actions.FieldTester;
import com.pelsavia.database.tools.dbmti.actions.InteractorData;
import com.pelsavia.database.tools.dbmti.actions.JobProperties;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;
import com.pelsavia.database.tools.dbmti.actions.WizardNavigationAction;
import com.pelsavia.database.tools.dbmti.actions.WizardRunner;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.util.EnumMap;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.text.JTextComponent;

/**
 * Wizard runner in a window of its own (dialog or frame, given by the subclass): title and
 * description at the top, the page in the middle, Back, Next, Finish and Cancel at the bottom.
 */
public abstract class DefaultGuiWizardRunner extends GuiWizardRunner
{
    /** Properties the wizard action collects while the pages are left. */
    protected final JobProperties m_jobProps = new JobProperties();

    private final JLabel m_titleLabel = new JLabel();
    private final JTextArea m_descLabel = new JTextArea();
    private final JButton m_prevButton = new JButton(new PrevAction());
    /** One forward button per kind of forward move; setPage shows the one the page asks for. */
    private final Map<WizardNavigationAction, JButton> m_forwardButtons = new EnumMap<WizardNavigationAction, JButton>(WizardNavigationAction.class);
    /**
     * Null until layoutDialog runs, as are the cancel button and cancel action.
     */
    private JButton m_finishButton;
    private JButton m_cancelButton;
    private Action m_cancelAction;
    /**
     * Changed only by accept(); isAccept reports false until then.
     */
    private boolean m_accept = false;

    protected DefaultGuiWizardRunner(WizardInteractorData data, String actionPath)
    {
        super(data, actionPath);
    }

    protected abstract Action createCancleAction();

    protected abstract Action createFinishAction();

    /** Builds the window; subclasses call it once their window exists. */
    protected void layoutDialog(WizardInteractorData data, String title)
    {
        // The subclass hooks are called here rather than in field initializers, so they run only
        // when layoutDialog is called.
        m_cancelAction = createCancleAction();
        m_cancelButton = new JButton(m_cancelAction);
        m_finishButton = new JButton(createFinishAction());

        // Styled to read like a wrapped label: read-only, word-wrapped and transparent.
        m_descLabel.setEditable(false);
        m_descLabel.setLineWrap(true);
        m_descLabel.setWrapStyleWord(true);
        m_descLabel.setOpaque(false);
        JPanel top = new JPanel(new BorderLayout());
        top.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        top.add(m_titleLabel, BorderLayout.NORTH);
        top.add(m_descLabel, BorderLayout.CENTER);

        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(m_prevButton);
        // Each forward kind gets its own button; getDefaultButton scans them in the enum's
        // declaration order, which is how EnumMap iterates.
        for (WizardNavigationAction action : new WizardNavigationAction[]{WizardNavigationAction.NEXT, WizardNavigationAction.INSTALL,
            WizardNavigationAction.UPGRADE, WizardNavigationAction.CREATE})
        {
            JButton button = new JButton(new NextAction(action));
            m_forwardButtons.put(action, button);
            buttons.add(button);
        }
        buttons.add(m_finishButton);
        buttons.add(m_cancelButton);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(top, BorderLayout.NORTH);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        // The icon is set only when the subclass gives an icon target.
        if (getIconTarget() != null)
            ApplicationUI.setIcon(getIconTarget());
    }

    protected final Action getCancelAction()
    {
        return m_cancelAction;
    }

    protected final WizardRunner getRunner()
    {
        return this;
    }

    /** Marks the wizard as finished by the user. */
    protected final void accept()
    {
        m_accept = true;
    }

    @Override
    public boolean isAccept()
    {
        return m_accept;
    }

    @Override
    protected InteractorPage createNewPage()
    {
        return new GuiWizardRunnerPage(this);
    }

    @Override
    protected JButton getDefaultButton()
    {
        // Returns the first visible forward button, or Finish when no forward button is visible.
        for (JButton button : m_forwardButtons.values())
            if (button.isVisible())
                return button;
        return m_finishButton;
    }

    @Override
    public JButton getButton(WizardNavigationAction action)
    {
        switch (action)
        {
        case PREV:
            return m_prevButton;
        case FINISH:
            return m_finishButton;
        case CANCEL:
            return m_cancelButton;
        // Other actions map to the forward buttons; an action without a button gives null.
        default:
            return m_forwardButtons.get(action);
        }
    }

    @Override
    public JLabel getTitleLabel()
    {
        return m_titleLabel;
    }

    @Override
    public JTextComponent getDescriptionLabel()
    {
        return m_descLabel;
    }

    /** Shows the page again after a move; errors of the page data are logged. */
    private void show(String pageId)
    {
        // Exceptions are only logged, so a failed redraw leaves the page stack as it was already
        // changed.
        try
        {
            setPage(pageId);
            getWindow().pack();
        }
        catch (Exception e)
        {
            DBMTLogger.error(Channel.USER, e.getLocalizedMessage());
        }
    }

    private class NextAction extends AbstractAction
    {
        private static final long serialVersionUID = 1L;

        NextAction(WizardNavigationAction action)
        {
            super(action.getName());
        }

        public void actionPerformed(ActionEvent e)
        {
            String current = topPage();
            try
            {
                // The next page comes from the wizard data, not from the button pressed; the
                // action passed to NextAction is used only for the button's name.
                String next = getData().getNextPage(current);
                InteractorData currentData = getData().getPageData(current);
                // Every tester must pass; the first failure shows its reason with the page title
                // and target page, and the wizard stays on the current page.
                for (FieldTester tester : getData().getNextValidators(current))
                {
                    if (!tester.doTest(currentData))
                    {
                        displayMessage(StringLocalizer.get("dbmt.error.wizardpageincomplete",
                            new String[]{tester.getReason(currentData), currentData.getTitle(), next}));
                        return;
                    }
                }
                // Non-null text from the action refuses the move, and the page stack is left
                // unchanged.
                String error = getAction().tryToLeavePage(getRunner(), getData(), m_jobProps, current, next);
                if (error != null)
                {
                    displayMessage(error);
                    return;
                }
                // Pushed before preparePage, so if preparation throws, the new page is already on
                // the stack while the error is shown and no redraw happens.
                pushPage(next);
                getAction().preparePage(getRunner(), getData(), m_jobProps, next);
                show(next);
            }
            catch (Exception ex)
            {
                // Any failure in the move is shown as the exception's class name and message.
                displayMessage(ex.getClass().getSimpleName() + ": " + ex.getLocalizedMessage());
            }
        }
    }

    private class PrevAction extends AbstractAction
    {
        private static final long serialVersionUID = 1L;

        PrevAction()
        {
            super(WizardNavigationAction.PREV.getName());
        }

        public void actionPerformed(ActionEvent e)
        {
            // On the first page there is nothing to go back to.
            if (firstPage())
                return;
            // The page being left is remembered before popping, so undoPage receives the new top
            // page followed by the page just left.
            String popped = topPage();
            popPage();
            try
            {
                getAction().undoPage(getRunner(), getData(), m_jobProps, topPage(), popped);
            }
            catch (Exception ex)
            {
                // Undo failures are only logged as warnings, and the page is shown anyway.
                DBMTLogger.warn(Channel.USER, ex.getLocalizedMessage());
            }
            show(topPage());
        }
    }
}
