/*
 * Shows a non-modal search box. Find Next, or Enter in the text field, passes the pattern and the
 * case, whole-word and direction options to the installed SearchHandler, and a search that finds
 * nothing beeps. The handler is supplied after construction through setSearcher, so one dialog can
 * be pointed at another component later. Escape and Close both dispose the dialog.
 */
package com.pelsavia.integration.app.schedcomp.compare;

import com.pelsavia.integration.app.common.AppContextHolder;
import com.pelsavia.integration.app.common.util.StringLocalizer;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/**
 * Non-modal find box that searches the component set with setSearcher.
 */
public class FindDialog extends EscapeDialog
{
    /**
     * A searchable component; find returns the index found, or -1 when there is no match.
     */
    public interface SearchHandler
    {
        /**
         * forward is true when Down is selected, and findNext treats any negative return as no
         * match.
         */
        int find(String pattern, boolean caseSensitive, boolean wholeWord, boolean forward);
    }

    /**
     * Null until setSearcher is called, and findNext does nothing while it is null.
     */
    private SearchHandler searcher;
    private JTextField findField = new JTextField(20);
    private JCheckBox caseBox;
    private JCheckBox wordBox;
    private JRadioButton downButton;

    public FindDialog(Dialog owner)
    {
        super(owner);
        StringLocalizer loc = AppContextHolder.getInstance().getLocalizer();
        setTitle(loc.getLocalString("title.find", "Find"));
        caseBox = new JCheckBox(loc.getLocalString("button.matchcase", "Match case"));
        wordBox = new JCheckBox(loc.getLocalString("button.wholeword", "Match whole word only"));
        JRadioButton upButton = new JRadioButton(loc.getLocalString("button.up", "Up"));
        // Down starts selected, so a new dialog searches forward, and the ButtonGroup keeps
        // exactly one of Up and Down on.
        downButton = new JRadioButton(loc.getLocalString("button.down", "Down"), true);
        ButtonGroup direction = new ButtonGroup();
        direction.add(upButton);
        direction.add(downButton);
        JButton findButton = new JButton(loc.getLocalString("button.findnext", "Find Next"));
        JButton closeButton = new JButton(loc.getLocalString("button.close", "Close"));
        // One listener serves both the button and Enter in the text field, so both paths run the
        // same findNext.
        ActionListener findAction = new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                findNext();
            }
        };
        findButton.addActionListener(findAction);
        findField.addActionListener(findAction);
        closeButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                dispose();
            }
        });
        JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT));
        top.add(new JLabel(loc.getLocalString("txt.findwhat", "Find what:")));
        top.add(findField);
        JPanel options = new JPanel(new GridLayout(2, 2));
        options.add(caseBox);
        options.add(upButton);
        options.add(wordBox);
        options.add(downButton);
        JPanel buttons = new JPanel(new GridLayout(2, 1, 0, 4));
        buttons.add(findButton);
        buttons.add(closeButton);
        getContentPane().add(top, BorderLayout.NORTH);
        getContentPane().add(options, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.EAST);
        // Making Find Next the default button lets Enter run a search even when focus is on a
        // checkbox or radio button.
        getRootPane().setDefaultButton(findButton);
        pack();
        // pack must run first so the size used for centring over the owner is final.
        setLocationRelativeTo(owner);
    }

    public void setSearcher(SearchHandler searcher)
    {
        this.searcher = searcher;
    }

    private void findNext()
    {
        String pattern = findField.getText();
        // An empty pattern or a missing handler is ignored silently, without a beep.
        if (searcher == null || pattern.length() == 0)
            return;
        // For example, searching "abc" forward with no match returns -1 and sounds the system
        // beep, while a return of 0 is a hit at the first index.
        if (searcher.find(pattern, caseBox.isSelected(), wordBox.isSelected(), downButton.isSelected()) < 0)
            Toolkit.getDefaultToolkit().beep();
    }
}
