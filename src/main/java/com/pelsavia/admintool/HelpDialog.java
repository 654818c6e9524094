/*
 * Shows a modal dialog with one tab's help text in a scrolling area, read-only and word-wrapped,
 * and a close button below it. The title, the text and the button label all come from the bundle.
 */
package com.pelsavia.admintool;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/** Modal help for the selected tab (0 tree, 1 table, 2 log): text from the bundle key HELP_TEXT_<tab>. */
class HelpDialog extends JDialog
{
    HelpDialog(ResourceBundle bundle, int tab)
    {
        this(null, bundle, tab);
    }

    HelpDialog(Frame owner, ResourceBundle bundle, int tab)
    {
        super(owner, bundle.getString("HELP_TITLE"), true);
        // Math.max maps a negative tab to 0, so tab -1 reads HELP_TEXT_0.
        JTextArea text = new JTextArea(bundle.getString("HELP_TEXT_" + Math.max(tab, 0)), 12, 48);
        text.setEditable(false);
        text.setLineWrap(true);
        text.setWrapStyleWord(true);
        JButton close = new JButton(bundle.getString("BTN_CLOSE"));
        close.addActionListener(e -> dispose());
        getContentPane().add(new JScrollPane(text), BorderLayout.CENTER);
        getContentPane().add(close, BorderLayout.SOUTH);
        // Sizes the dialog to fit the 12-row, 48-column text area and the button.
        pack();
    }
}
