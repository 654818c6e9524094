/*
 * Shows a modal yes/no dialog asking whether to add one constraint, or several, with a "don't ask
 * again" checkbox beneath the prompt. The caller makes the dialog visible, which blocks until it
 * is disposed, then reads addConstraint() for the answer and promptForConstraint() to decide
 * whether to ask next time. Both buttons share one listener that disposes the dialog, so either
 * button ends it.
 */
package com.pelsavia.pvapplets.activities.dialogs;

import com.pelsavia.common.PrmSwingUtils;
import com.pelsavia.common.i18n.StringLocalizer;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Displays a modal dialog asking the user whether to add a particular constraint type,
 * e.g. start on ...,
 */
public class AddConstraintDialog extends JDialog {

    public AddConstraintDialog(Component parentComponent,
            StringLocalizer localizer, boolean mulipleActivities, String constraintKey, String date) {
        // The owner is null when the component's window is not a Frame, for example when it sits
        // inside another dialog.
        super(getParentFrame(parentComponent), localizer
                .getLocalString("gantt.constraint.title"));

        Container cp = getContentPane();

        cp.setLayout(new BorderLayout(8, 8));
        JPanel questionPanel = new JPanel();
        questionPanel.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
        questionPanel.setLayout(new BorderLayout(4, 4));

        String constraintName = localizer.getLocalString(constraintKey);

        // In the multiple-activities case the constraint name and date are not shown; otherwise
        // they fill the format's first and second placeholders.
        String promptStr = mulipleActivities ? localizer
                .getLocalString("gantt.constraint.addmultipleconstraints")
                : localizer.getFormattedLocalString(
                        "gantt.constraint.addconstraint", new Object[] {constraintName, date});
        JLabel prompt = new JLabel(promptStr);
        prompt.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
        questionPanel.add(prompt, BorderLayout.CENTER);

        m_dontAskAgain = new JCheckBox(localizer
                .getLocalString("gantt.message.dontaskagain"));
        questionPanel.add(m_dontAskAgain, BorderLayout.SOUTH);

        cp.add(questionPanel, BorderLayout.CENTER);

        JPanel ctlPanel = new JPanel();
        ctlPanel.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
        ctlPanel.setLayout(new BoxLayout(ctlPanel, BoxLayout.X_AXIS));
        m_yes = new JButton(localizer.getLocalString("lbl.yes"));
        JButton no = new JButton(localizer.getLocalString("lbl.no"));
        PrmSwingUtils.sizeUniformly(new JComponent[] {m_yes, no});

        // Glue on both sides centres the pair of buttons, with a fixed 10-pixel gap between them.
        ctlPanel.add(Box.createHorizontalGlue());
        ctlPanel.add(m_yes);
        ctlPanel.add(Box.createHorizontalStrut(10));
        ctlPanel.add(no);
        ctlPanel.add(Box.createHorizontalGlue());

        cp.add(ctlPanel, BorderLayout.SOUTH);

        ActionListener listener = new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                // Only the yes button sets the flag; the no button and the window's close box
                // leave it false.
                if (event.getSource() == m_yes) {
                    m_okClicked = true;
                }

                dispose();
            }
        };

        m_yes.addActionListener(listener);
        no.addActionListener(listener);

        pack();
        // Modality takes effect when the caller calls setVisible(true), which then blocks until a
        // button or the close box disposes the dialog.
        setModal(true);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    }

    /**
     * @return true if we should prompt for the constraint, false if not.
     */
    public boolean promptForConstraint() {
        // Meant to be read after the dialog closes; the checkbox keeps its state after dispose.
        return !m_dontAskAgain.isSelected();
    }

    public boolean addConstraint() {
        return m_okClicked;
    }

    /**
     * Gives null when the component has no window ancestor, because instanceof is false for null.
     */
    static Frame getParentFrame(Component comp) {
        Component parentComponent = SwingUtilities.getWindowAncestor(comp);

        if (parentComponent instanceof Frame) {
            return (Frame) parentComponent;
        }

        return null;
    }

    private static final long serialVersionUID = 3399570688558281777L;
    private JCheckBox  m_dontAskAgain;
    private JButton    m_yes;
    private boolean    m_okClicked = false;

}
