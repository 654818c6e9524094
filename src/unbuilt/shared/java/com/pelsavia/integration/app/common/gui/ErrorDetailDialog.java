/*
 * Modal Swing dialog that shows one throwable in detail: its class name, a hex event code derived
 * from a hash, and a text area holding toString plus every stack frame. The constructor builds a
 * single Message tab and a button row. setThrowable must be called afterwards and before
 * setVisible, because a modal dialog blocks on setVisible. Copy puts the description on the system
 * clipboard, Ignore disposes the dialog, and Abort ends the whole JVM. Visible texts come from
 * getLocalString lookups with English fallbacks.
 */
package com.pelsavia.integration.app.common.gui;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.HeadlessException;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;

public class ErrorDetailDialog extends JDialog
{
    /**
     * Inner (non-static) so that dispose closes the enclosing dialog; for a modal dialog this also
     * returns control to whoever called setVisible(true).
     */
    class ignoreButtonActionListener extends AbstractAction
    {
        public void actionPerformed(ActionEvent actionevent)
        {
            dispose();
        }

        ignoreButtonActionListener()
        {
        }
    }

    /**
     * Inner so it can read the enclosing dialog's descriptionArea; it copies whatever text is
     * there when clicked, which is empty until setThrowable runs.
     */
    class copyButtonActionListener extends AbstractAction
    {
        public void actionPerformed(ActionEvent actionevent)
        {
            StringSelection stringselection = new StringSelection(descriptionArea.getText());
            Toolkit toolkit = Toolkit.getDefaultToolkit();
            Clipboard clipboard = toolkit.getSystemClipboard();
            // A null owner means no lost-ownership callback is registered for this clipboard
            // content.
            clipboard.setContents(stringselection, null);
        }

        copyButtonActionListener()
        {
        }
    }

    /**
     * Static because it needs nothing from the dialog instance.
     */
    static class abortButtonActionListener extends AbstractAction
    {
        public void actionPerformed(ActionEvent actionevent)
        {
            // Exits the JVM with status 0, which closes every window of the application, not only
            // this dialog.
            System.exit(0);
        }

        abortButtonActionListener()
        {
        }
    }


    /**
     * Built once when the class is loaded, so the localized heading is fixed at that moment; the
     * HTML wrapper makes the label render it bold.
     */
    private static final String APPLICATION_EXCEPTION_HEADING = "<html><b>" + com.pelsavia.integration.app.common.c.a().char_().getLocalString("button.applicationexception", "Application Exception") + "</b></html>";
    Container contentPane;
    JTabbedPane tabbedPane;
    JTextField typeField;
    JTextField eventCodeField;
    /**
     * Filled by setThrowable and read by the Copy action.
     */
    JTextArea descriptionArea;

    public ErrorDetailDialog()
        throws HeadlessException
    {
        super(com.pelsavia.integration.app.common.c.a().i());
        setSize(450, 335);
        setResizable(false);
        setModal(true);
        // Called after setSize, so centering on the screen uses the final 450x335 size.
        setLocationRelativeTo(null);
        buildContent();
    }

    private void buildContent()
    {
        contentPane = getContentPane();
        contentPane.setLayout(new BorderLayout());
        tabbedPane = new JTabbedPane();
        // The tabbed pane fills the center; the button panel added by buildButtons goes to the
        // south edge, outside the tabs.
        contentPane.add(tabbedPane, "Center");
        buildMessageTab();
        buildButtons();
    }

    private void buildButtons()
    {
        JPanel jpanel = new JPanel();
        GridBagLayout gridbaglayout = new GridBagLayout();
        jpanel.setLayout(gridbaglayout);
        GridBagConstraints gridbagconstraints = new GridBagConstraints();
        JButton jbutton = new JButton(com.pelsavia.integration.app.common.c.a().char_().getLocalString("button.copy", "Copy"));
        jbutton.setPreferredSize(new Dimension(80, 25));
        // Anchor 17 is GridBagConstraints.WEST and 13 is EAST: Copy sits at the left of the row
        // and the nested panel at the right. Both cells have weightx 1, so they share spare width
        // equally.
        gridbagconstraints.anchor = 17;
        gridbagconstraints.gridx = 0;
        gridbagconstraints.gridy = 0;
        gridbagconstraints.weightx = 1D;
        gridbaglayout.setConstraints(jbutton, gridbagconstraints);
        jpanel.add(jbutton);
        // Ignore and Abort are grouped in this nested panel so they stay together at the right
        // edge of the row.
        JPanel jpanel1 = new JPanel();
        GridBagConstraints gridbagconstraints1 = new GridBagConstraints();
        gridbagconstraints1.anchor = 13;
        gridbagconstraints1.gridx = 5;
        gridbagconstraints1.gridy = 0;
        gridbagconstraints1.weightx = 1D;
        gridbaglayout.setConstraints(jpanel1, gridbagconstraints1);
        jpanel.add(jpanel1);
        JButton jbutton1 = new JButton(com.pelsavia.integration.app.common.c.a().char_().getLocalString("button.ignore", "Ignore"));
        jbutton.setPreferredSize(new Dimension(80, 25));
        gridbagconstraints1.anchor = 13;
        gridbagconstraints1.gridx = 0;
        gridbagconstraints1.gridy = 0;
        gridbagconstraints1.weightx = 1D;
        gridbaglayout.setConstraints(jbutton1, gridbagconstraints1);
        jpanel1.add(jbutton1);
        GridBagConstraints gridbagconstraints2 = new GridBagConstraints();
        JButton jbutton2 = new JButton(com.pelsavia.integration.app.common.c.a().char_().getLocalString("button.abort", "Abort"));
        jbutton.setPreferredSize(new Dimension(80, 25));
        gridbagconstraints2.anchor = 13;
        gridbagconstraints2.gridx = 1;
        gridbagconstraints2.gridy = 0;
        gridbagconstraints2.weightx = 1D;
        gridbaglayout.setConstraints(jbutton2, gridbagconstraints2);
        jpanel1.add(jbutton2);
        contentPane.add(jpanel, "South");
        // Copy and Ignore get inner instances bound to this dialog; Abort gets a static one.
        jbutton.addActionListener(new copyButtonActionListener());
        jbutton1.addActionListener(new ignoreButtonActionListener());
        jbutton2.addActionListener(new abortButtonActionListener());
    }

    private void buildMessageTab()
    {
        GridBagLayout gridbaglayout = new GridBagLayout();
        JPanel jpanel = new JPanel();
        jpanel.setLayout(gridbaglayout);
        // EtchedBorder type 0 is a raised etched border.
        jpanel.setBorder(new EtchedBorder(0));
        GridBagConstraints gridbagconstraints = new GridBagConstraints();
        e label = new e(APPLICATION_EXCEPTION_HEADING);
        // Alignment 2 is SwingConstants.LEFT, and fill 2 is GridBagConstraints.HORIZONTAL; the
        // heading spans both columns of row 0.
        label.setHorizontalAlignment(2);
        label.setFocusable(false);
        gridbagconstraints.fill = 2;
        gridbagconstraints.gridx = 0;
        gridbagconstraints.gridy = 0;
        gridbagconstraints.gridwidth = 2;
        gridbagconstraints.weightx = 1D;
        gridbaglayout.setConstraints(label, gridbagconstraints);
        jpanel.add(label);
        GridBagConstraints gridbagconstraints1 = new GridBagConstraints();
        JLabel jlabel = new JLabel(com.pelsavia.integration.app.common.c.a().char_().getLocalString("txt.Type", "Type"));
        // Alignment 4 is SwingConstants.RIGHT, so each caption in column 0 sits against its field
        // in column 1.
        jlabel.setHorizontalAlignment(4);
        gridbagconstraints1.insets = new Insets(3, 3, 3, 3);
        gridbagconstraints1.fill = 2;
        gridbagconstraints1.gridx = 0;
        gridbagconstraints1.gridy = 1;
        gridbagconstraints1.weightx = 1D;
        gridbaglayout.setConstraints(jlabel, gridbagconstraints1);
        jpanel.add(jlabel);
        GridBagConstraints gridbagconstraints2 = new GridBagConstraints();
        // Default text shown until setThrowable replaces it with the exception's class name.
        typeField = new JTextField(com.pelsavia.integration.app.common.c.a().char_().getLocalString("txt.sechulecomparisonapplicationerror", "Schedule Comparison Application error"));
        typeField.setEditable(false);
        gridbagconstraints2.insets = new Insets(3, 3, 3, 3);
        gridbagconstraints2.fill = 2;
        gridbagconstraints2.gridx = 1;
        gridbagconstraints2.gridy = 1;
        // Fields in column 1 have weightx 1.7 against 1 for captions, so spare width is split
        // roughly 1.7 to 1 in favour of the fields.
        gridbagconstraints2.weightx = 1.7D;
        gridbaglayout.setConstraints(typeField, gridbagconstraints2);
        jpanel.add(typeField);
        GridBagConstraints gridbagconstraints3 = new GridBagConstraints();
        JLabel jlabel1 = new JLabel(com.pelsavia.integration.app.common.c.a().char_().getLocalString("txt.eventcode", "Event Code"));
        jlabel1.setHorizontalAlignment(4);
        gridbagconstraints3.insets = new Insets(3, 3, 3, 3);
        gridbagconstraints3.fill = 2;
        gridbagconstraints3.gridx = 0;
        gridbagconstraints3.gridy = 2;
        gridbagconstraints3.weightx = 1D;
        gridbaglayout.setConstraints(jlabel1, gridbagconstraints3);
        jpanel.add(jlabel1);
        GridBagConstraints gridbagconstraints4 = new GridBagConstraints();
        // Placeholder until setThrowable writes the event code.
        eventCodeField = new JTextField(com.pelsavia.integration.app.common.c.a().char_().getLocalString("txt.notspecified", "Not Specified"));
        eventCodeField.setEditable(false);
        gridbagconstraints4.insets = new Insets(3, 3, 3, 3);
        gridbagconstraints4.fill = 2;
        gridbagconstraints4.gridx = 1;
        gridbagconstraints4.gridy = 2;
        gridbagconstraints4.weightx = 1.7D;
        gridbaglayout.setConstraints(eventCodeField, gridbagconstraints4);
        jpanel.add(eventCodeField);
        GridBagConstraints gridbagconstraints5 = new GridBagConstraints();
        JLabel jlabel2 = new JLabel(com.pelsavia.integration.app.common.c.a().char_().getLocalString("txt.description", "Description"));
        jlabel2.setHorizontalAlignment(4);
        gridbagconstraints5.insets = new Insets(3, 3, 3, 3);
        gridbagconstraints5.fill = 2;
        gridbagconstraints5.gridx = 0;
        gridbagconstraints5.gridy = 3;
        gridbagconstraints5.weightx = 1D;
        gridbaglayout.setConstraints(jlabel2, gridbagconstraints5);
        jpanel.add(jlabel2);
        GridBagConstraints gridbagconstraints6 = new GridBagConstraints();
        descriptionArea = new JTextArea();
        JScrollPane jscrollpane = new JScrollPane(descriptionArea);
        descriptionArea.setEditable(false);
        gridbagconstraints6.insets = new Insets(3, 3, 3, 3);
        jscrollpane.setPreferredSize(new Dimension(150, 150));
        gridbagconstraints6.fill = 2;
        gridbagconstraints6.gridx = 1;
        gridbagconstraints6.gridy = 3;
        gridbagconstraints6.weightx = 1.7D;
        gridbagconstraints6.weighty = 3D;
        // The description spans five rows and has weighty 3, so its cell takes the spare height.
        // Fill stays horizontal, so the scroll pane keeps its 150-pixel preferred height inside
        // that cell.
        gridbagconstraints6.gridheight = 5;
        gridbaglayout.setConstraints(jscrollpane, gridbagconstraints6);
        jpanel.add(jscrollpane);
        tabbedPane.addTab(com.pelsavia.integration.app.common.c.a().char_().getLocalString("button.message", "Message"), jpanel);
    }

    public void setThrowable(Throwable throwable)
    {
        // throwable must not be null, since getClass would throw a NullPointerException.
        String typeName = throwable.getClass().getName();
        typeField.setText(typeName);
        StringBuffer stringbuffer;
        // The event code is a hash of the exception message.
        String message = throwable.getLocalizedMessage();
        // For anything but a NullPointerException or its subclass, the code is the upper-cased hex
        // hashCode of the localized message, or of the class name when the message is null. A
        // hashCode of 255 gives FF and -1 gives FFFFFFFF, because toHexString treats the int as
        // unsigned. Every NullPointerException gets the same code from a fixed string, left in
        // lower case.
        if(!(throwable instanceof NullPointerException))
        {
            eventCodeField.setText(com.pelsavia.integration.app.common.c.a().char_().getLocalString("txt.eventcode", "Event Code") + "    " + Integer.toHexString((message != null ? message : typeName).hashCode()).toUpperCase());
        } else
        {
            eventCodeField.setText(com.pelsavia.integration.app.common.c.a().char_().getLocalString("txt.eventcode", "Event Code") + "    " + Integer.toHexString("java.lang.NullPointerException".hashCode()));
        }
        // The text starts with toString, which is the class name plus the message when there is
        // one. Each frame of this throwable's own stack trace is then added after a CRLF; causes
        // are not walked.
        stringbuffer = new StringBuffer(throwable.toString());
        StackTraceElement stackTrace[] = throwable.getStackTrace();
        for(int i = 0; i < stackTrace.length; i++)
        {
            String frame = stackTrace[i].toString();
            stringbuffer.append("\r\n");
            stringbuffer.append(frame);
        }

        descriptionArea.setText(stringbuffer.toString());
        // The title is the localized word for Exception followed by the full class name, for
        // example Exception java.io.IOException.
        setTitle(com.pelsavia.integration.app.common.c.a().char_().getLocalString("title.exception", "Exception") + " " + typeName);
    }

}
