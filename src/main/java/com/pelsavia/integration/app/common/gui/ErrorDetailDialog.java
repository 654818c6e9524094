/*
 * Shows a modal, fixed-size dialog with the full details of a Throwable. It has a Message tab with
 * the exception type, an event code, and a description made of toString plus every stack frame.
 * Copy, Ignore and Abort buttons sit below the tab. The constructor builds all widgets, and
 * showException then fills them in. For that reason showException must be called after
 * construction and before the dialog is shown. All labels come from the localizer held by
 * AppContextHolder, so a context must be installed before this class is used.
 */
package com.pelsavia.integration.app.common.gui;

import com.pelsavia.integration.app.common.AppContextHolder;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.HeadlessException;
import java.awt.Insets;
import java.awt.Toolkit;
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
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;

public class ErrorDetailDialog extends JDialog {

    /**
     * This is evaluated once, when the class is first initialized. A later language change does
     * not alter the header, and the context must already be set at that moment.
     */
    private static final String APPLICATION_EXCEPTION_HEADER = "<html><b>"
            + AppContextHolder.getInstance().getLocalizer().getLocalString(
                    "button.applicationexception", "Application Exception")
            + "</b></html>";

    Container contentPane;

    JTabbedPane tabbedPane;

    JTextField eventTypeField;

    JTextField eventCodeField;

    JTextArea descriptionArea;

    /**
     * Owned by the context's application frame. The dialog is modal, so setVisible(true) blocks
     * the caller until it is disposed.
     */
    public ErrorDetailDialog() throws HeadlessException {
      super(AppContextHolder.getInstance().getApplicationFrame());
      setSize(450, 335);
      setResizable(false);
      setModal(true);
      // A null argument centers the dialog on the screen.
      setLocationRelativeTo(null);
      buildLayout();
    }

    private void buildLayout() {

        contentPane = this.getContentPane();
        contentPane.setLayout(new BorderLayout());

        tabbedPane = new JTabbedPane();
        contentPane.add(tabbedPane, BorderLayout.CENTER);
        buildMessagePanel();
        buildButtonPanel();

    }

    /**
     * Copy sits in column 0, anchored west. The panel holding Ignore and Abort sits in a later
     * column, anchored east. Both have weightx 1.0, so spare width is split evenly and the two
     * groups are pushed toward opposite edges.
     */
    private void buildButtonPanel() {

        JButton copyButton;
        JPanel buttonPanel = new JPanel();
        GridBagLayout gridbag = new GridBagLayout();
        buttonPanel.setLayout(gridbag);
        GridBagConstraints copyButtonConstraints = new GridBagConstraints();
        copyButton = new JButton(AppContextHolder.getInstance().getLocalizer().getLocalString("button.copy","Copy"));
        copyButton.setPreferredSize(new Dimension(80, 25));

        copyButtonConstraints.anchor = GridBagConstraints.WEST;
        copyButtonConstraints.gridx = 0;
        copyButtonConstraints.gridy = 0;
        copyButtonConstraints.weightx = 1.0;
        gridbag.setConstraints(copyButton, copyButtonConstraints);
        buttonPanel.add(copyButton);
        JPanel aggregatePanel = new JPanel();
        GridBagConstraints aggregatePanelConstraints = new GridBagConstraints();
        aggregatePanelConstraints.anchor = GridBagConstraints.EAST;
        aggregatePanelConstraints.gridx = 5;
        aggregatePanelConstraints.gridy = 0;
        aggregatePanelConstraints.weightx = 1.0;
        gridbag.setConstraints(aggregatePanel, aggregatePanelConstraints);
        buttonPanel.add(aggregatePanel);
        JButton ignoreButton;
        ignoreButton = new JButton(AppContextHolder.getInstance().getLocalizer().getLocalString("button.ignore","Ignore"));
        ignoreButton.setPreferredSize(new Dimension(80, 25));

        // GridBagLayout.setConstraints stores a copy, so reusing and changing this constraints
        // object after the earlier call does not affect the panel already placed.
        aggregatePanelConstraints.anchor = GridBagConstraints.EAST;
        aggregatePanelConstraints.gridx = 0;
        aggregatePanelConstraints.gridy = 0;
        aggregatePanelConstraints.weightx = 1.0;
        gridbag.setConstraints(ignoreButton, aggregatePanelConstraints);
        aggregatePanel.add(ignoreButton);
        GridBagConstraints aggregatePanelConstraints1 = new GridBagConstraints();
        JButton abortButton;
        abortButton = new JButton(AppContextHolder.getInstance().getLocalizer().getLocalString("button.abort","Abort"));
        abortButton.setPreferredSize(new Dimension(80, 25));

        aggregatePanelConstraints1.anchor = GridBagConstraints.EAST;
        aggregatePanelConstraints1.gridx = 1;
        aggregatePanelConstraints1.gridy = 0;
        aggregatePanelConstraints1.weightx = 1.0;
        gridbag.setConstraints(abortButton, aggregatePanelConstraints1);
        aggregatePanel.add(abortButton);
        contentPane.add(buttonPanel, BorderLayout.SOUTH);
        // Copy puts the description text on the clipboard, Ignore closes only this dialog, and
        // Abort ends the whole JVM.
        copyButton.addActionListener(new copyButtonActionListener());
        ignoreButton.addActionListener(new ignoreButtonActionListener());
        abortButton.addActionListener(new abortButtonActionListener());

    }

    /**
     * Lays out a two-column grid. Row 0 is a header that spans both columns. Rows 1 to 3 pair a
     * right-aligned label in column 0 with a read-only value in column 1. The resulting tab is
     * added to tabbedPane, so buildLayout must create tabbedPane before calling this.
     */
    private void buildMessagePanel() {

        GridBagLayout gridbag = new GridBagLayout();
        GridBagLayout gridbag0 = gridbag;
        JPanel messageDetailsPanel = new JPanel();
        messageDetailsPanel.setLayout(gridbag0);
        messageDetailsPanel.setBorder(new EtchedBorder(EtchedBorder.RAISED));
        GridBagConstraints applicationLogoConstraints = new GridBagConstraints();
        BevelButton applicationLogoHeader;
        applicationLogoHeader = new BevelButton(APPLICATION_EXCEPTION_HEADER);
        applicationLogoHeader.setHorizontalAlignment(SwingConstants.LEFT);
        applicationLogoHeader.setFocusable(false);

        applicationLogoConstraints.fill = GridBagConstraints.HORIZONTAL;
        applicationLogoConstraints.gridx = 0;
        applicationLogoConstraints.gridy = 0;
        applicationLogoConstraints.gridwidth = 2;
        applicationLogoConstraints.weightx = 1.0;
        gridbag0.setConstraints(applicationLogoHeader,applicationLogoConstraints);
        messageDetailsPanel.add(applicationLogoHeader);

        GridBagConstraints constraintstypeLabel = new GridBagConstraints();
        JLabel typeLabel = new JLabel(AppContextHolder.getInstance().getLocalizer().getLocalString("txt.Type","Type"));
        typeLabel.setHorizontalAlignment(JLabel.RIGHT);

        constraintstypeLabel.insets = new Insets(3, 3, 3, 3);
        constraintstypeLabel.fill = GridBagConstraints.HORIZONTAL;
        constraintstypeLabel.gridx = 0;
        constraintstypeLabel.gridy = 1;
        // Labels use weightx 1.0 and values use 1.7, so spare width is shared in that ratio: 100
        // extra pixels give about 37 to the labels and 63 to the values.
        constraintstypeLabel.weightx = 1.0;
        gridbag0.setConstraints(typeLabel, constraintstypeLabel);
        messageDetailsPanel.add(typeLabel);
        GridBagConstraints constraintseventTypeField = new GridBagConstraints();
        // This is placeholder text; showException overwrites it with the exception class name.
        eventTypeField = new JTextField(AppContextHolder.getInstance().getLocalizer().getLocalString("txt.sechulecomparisonapplicationerror","Schedule Comparison Application error"));
        eventTypeField.setEditable(false);
        constraintseventTypeField.insets = new Insets(3, 3, 3, 3);
        constraintseventTypeField.fill = GridBagConstraints.HORIZONTAL;
        constraintseventTypeField.gridx = 1;
        constraintseventTypeField.gridy = 1;
        constraintseventTypeField.weightx = 1.7;
        gridbag0.setConstraints(eventTypeField,constraintseventTypeField);
        messageDetailsPanel.add(eventTypeField);
        GridBagConstraints constraintseventCodeLabel = new GridBagConstraints();
        JLabel eventCodeLabel = new JLabel(AppContextHolder.getInstance().getLocalizer().getLocalString("txt.eventcode","Event Code"));
        eventCodeLabel.setHorizontalAlignment(JLabel.RIGHT);

        constraintseventCodeLabel.insets = new Insets(3, 3, 3, 3);
        constraintseventCodeLabel.fill = GridBagConstraints.HORIZONTAL;
        constraintseventCodeLabel.gridx = 0;
        constraintseventCodeLabel.gridy = 2;
        constraintseventCodeLabel.weightx = 1.0;
        gridbag0.setConstraints(eventCodeLabel,constraintseventCodeLabel);
        messageDetailsPanel.add(eventCodeLabel);
        GridBagConstraints constraintseventCodeField = new GridBagConstraints();
        eventCodeField = new JTextField(AppContextHolder.getInstance().getLocalizer().getLocalString("txt.notspecified","Not Specified"));
        eventCodeField.setEditable(false);
        constraintseventCodeField.insets = new Insets(3, 3, 3, 3);
        constraintseventCodeField.fill = GridBagConstraints.HORIZONTAL;
        constraintseventCodeField.gridx = 1;
        constraintseventCodeField.gridy = 2;
        constraintseventCodeField.weightx = 1.7;
        gridbag0.setConstraints(eventCodeField,constraintseventCodeField);
        messageDetailsPanel.add(eventCodeField);
        GridBagConstraints constraintsdescriptionLabel = new GridBagConstraints();
        JLabel descriptionLabel = new JLabel(AppContextHolder.getInstance().getLocalizer().getLocalString("txt.description","Description"));
        descriptionLabel.setHorizontalAlignment(JLabel.RIGHT);

        constraintsdescriptionLabel.insets = new Insets(3, 3, 3, 3);
        constraintsdescriptionLabel.fill = GridBagConstraints.HORIZONTAL;
        constraintsdescriptionLabel.gridx = 0;
        constraintsdescriptionLabel.gridy = 3;
        constraintsdescriptionLabel.weightx = 1.0;
        gridbag0.setConstraints(descriptionLabel,constraintsdescriptionLabel);
        messageDetailsPanel.add(descriptionLabel);
        GridBagConstraints constraintsdescriptionArea = new GridBagConstraints();
        descriptionArea = new JTextArea();
        JScrollPane scrollPane = new JScrollPane(descriptionArea);
        descriptionArea.setEditable(false);
        constraintsdescriptionArea.insets = new Insets(3, 3, 3, 3);
        scrollPane.setPreferredSize(new Dimension(150,150));
        constraintsdescriptionArea.fill = GridBagConstraints.HORIZONTAL;
        constraintsdescriptionArea.gridx = 1;
        constraintsdescriptionArea.gridy = 3;
        constraintsdescriptionArea.weightx = 1.7;
        // weighty 3.0 and gridheight 5 give the description rows the spare height. With HORIZONTAL
        // fill, though, the scroll pane keeps its 150-pixel preferred height inside that space.
        constraintsdescriptionArea.weighty = 3.0;
        constraintsdescriptionArea.gridheight = 5;
        gridbag0.setConstraints(scrollPane,constraintsdescriptionArea);
        messageDetailsPanel.add(scrollPane);
        tabbedPane.addTab(AppContextHolder.getInstance().getLocalizer().getLocalString("button.message","Message"), messageDetailsPanel);

    }

    /**
     * Requires a non-null Throwable, because its class is read immediately. Only the Throwable's
     * own stack frames are listed; its causes are not appended.
     */
    public void showException(Throwable e) {
        String eventType = e.getClass().getName();
        eventTypeField.setText(eventType);
        // The code is the hash of the localized message, shown in uppercase hex. A null message
        // becomes the string "null", so it still gets a code. Integer.toHexString treats negatives
        // as unsigned, so hash -1 prints as FFFFFFFF and hash 255 prints as FF. The same message
        // always gives the same code, whatever the exception type.
        if(!(e instanceof NullPointerException)){
       eventCodeField.setText(AppContextHolder.getInstance().getLocalizer().getLocalString("txt.eventcode","Event Code") +"    "+ Integer.toHexString(String.valueOf(e.getLocalizedMessage()).hashCode()).toUpperCase());
        } else {
         // For NullPointerException the code comes from the class name's hash instead, and it is
         // left in lowercase hex.
         eventCodeField.setText(AppContextHolder.getInstance().getLocalizer().getLocalString("txt.eventcode","Event Code") +"    "+Integer.toHexString((NullPointerException.class.getName().hashCode())));
        }
        // Each stack frame goes on its own line after toString, separated by CRLF.
        StringBuffer description = new StringBuffer(e.toString());
        StackTraceElement[] stackTraceArrray = e.getStackTrace();
        for (int i = 0; i < stackTraceArrray.length; i++) {
            String tmp = stackTraceArrray[i].toString();
            description.append("\r\n");
            description.append(tmp);
        }

        descriptionArea.setText(description.toString());
        // The title repeats the fully qualified class name, for example "Exception
        // java.io.IOException".
        setTitle(AppContextHolder.getInstance().getLocalizer()
                .getLocalString("title.exception", "Exception")
                + " " + eventType);
    }

    /**
     * Closes only this dialog; the application keeps running.
     */
    class ignoreButtonActionListener extends AbstractAction {

        public void actionPerformed(ActionEvent e) {
            dispose();
        }

    }

    /**
     * The selection is placed with a null owner, so this dialog receives no notice when the
     * clipboard contents change.
     */
    class copyButtonActionListener extends AbstractAction {

        public void actionPerformed(ActionEvent e) {
            StringSelection copyText = new StringSelection(descriptionArea
                    .getText());
            Toolkit.getDefaultToolkit().getSystemClipboard().setContents(
                    copyText, null);
        }

    }

    /**
     * Ends the JVM with status 0, whatever the error was. The class is static because it uses no
     * dialog state.
     */
    static class abortButtonActionListener extends AbstractAction {

        public void actionPerformed(ActionEvent e) {
            System.exit(0);
        }
    }

}
