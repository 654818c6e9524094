/*
 * Shows a small modal notice that an error was caught, with an event code derived from the
 * exception. The notice offers OK to close it, Exit to end the JVM, and More to open an
 * ErrorDetailDialog for the same exception. showErrorDialog is the usual entry point: it builds
 * the dialog, stores the exception through setException, and shows it. The event code uses the
 * same formula as ErrorDetailDialog, so both dialogs show the same code for one exception. Text
 * comes from the localizer held by AppContextHolder.
 */
package com.pelsavia.integration.app.common.gui;

import com.pelsavia.integration.app.common.AppContextHolder;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.HeadlessException;
import java.awt.Insets;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;

public class ErrorDialog extends JDialog {

    /**
     * This is built once, when the class is first initialized, so the context and its localizer
     * must exist by then, and later language changes do not affect it.
     */
    private static final String messageHtml = "<html><P>"
            + AppContextHolder.getInstance().getLocalizer().getLocalString(
                    "txt.interceptedapplicationevent",
                    "An application event has been intercepted. Please")
            + "<BR>"
            + AppContextHolder.getInstance().getLocalizer().getLocalString(
                    "txt.interceptedapplicationevent1",
                    "note the event code for reference") + "</P></html>";

    Throwable exception;

    Container contentPane;

    JLabel eventCodeLabel;

    /**
     * The constructor leaves the generic "Not Specified" code in place until setException is
     * called.
     */
    public ErrorDialog() throws HeadlessException {
        super(AppContextHolder.getInstance().getApplicationFrame());

        setTitle(AppContextHolder.getInstance().getLocalizer().getLocalString(
                "title.event", "Event"));
        setModal(true);
        setResizable(false);
        setLocationRelativeTo(null);
        buildLayout();

    }

    /**
     * The dialog is modal, so this call blocks until the user presses OK or More, or until Exit
     * ends the JVM.
     */
    public static void showErrorDialog(Exception e) {
        ErrorDialog errorDialog = new ErrorDialog();
        errorDialog.setException(e);
        errorDialog.setVisible(true);
    }

    private void buildLayout() {

        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        GridBagLayout gridBagLayout = new GridBagLayout();
        contentPane = this.getContentPane();
        contentPane.setLayout(gridBagLayout);

        setSize(290, 140);

        // Message.
        JLabel messageJLabel = new JLabel(messageHtml);
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.gridheight = 2;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;

        gridBagLayout.setConstraints(messageJLabel, gridBagConstraints);
        contentPane.add(messageJLabel);

        eventCodeLabel = new JLabel(AppContextHolder.getInstance()
                .getLocalizer()
                .getLocalString("txt.eventcodenotspecified",
                        "Event Code    Not Specified")

        );
        // The tiny preferred size is overridden in width by the HORIZONTAL fill across three
        // columns below.
        eventCodeLabel.setPreferredSize(new Dimension(10, 10));

        // One constraints object is mutated and reused for every component. This works because
        // setConstraints stores a copy each time.
        gridBagConstraints.insets = new Insets(10, 0, 10, 0);
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.gridheight = 1;

        gridBagLayout.setConstraints(eventCodeLabel, gridBagConstraints);
        contentPane.add(eventCodeLabel);
        JButton okButton;
        okButton = new JButton(AppContextHolder.getInstance()
                .getLocalizer().getLocalString("button.ok", "OK")

        );
        okButton.setPreferredSize(new Dimension(70, 25));

        // fill is still HORIZONTAL from the event-code label, so all three buttons stretch to
        // their column widths.
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridheight = 1;

        gridBagLayout.setConstraints(okButton, gridBagConstraints);
        contentPane.add(okButton);

        JButton exitButton;
        exitButton = new JButton(AppContextHolder.getInstance()
                .getLocalizer().getLocalString("button.exit", "Exit")

        );
        exitButton.setPreferredSize(new Dimension(70, 25));

        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridheight = 1;

        gridBagLayout.setConstraints(exitButton, gridBagConstraints);
        contentPane.add(exitButton);

        JButton moreButton;
        moreButton = new JButton(
           AppContextHolder.getInstance().getLocalizer().getLocalString(
                    "button.more", "More")

        );
        moreButton.setPreferredSize(new Dimension(70, 25));

        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridheight = 1;

        gridBagLayout.setConstraints(moreButton, gridBagConstraints);
        contentPane.add(moreButton);
        okButton.addActionListener(new okButtonActionListener());
        exitButton.addActionListener(new exitButtonActionListener());
        moreButton.addActionListener(new moreButtonActionListener());

    }

    /**
     * Must be called before More is pressed. With no exception stored,
     * ErrorDetailDialog.showException receives null and fails.
     */
    public void setException(Throwable exception) {

        this.exception = exception;

        // String.valueOf turns a null message into "null", so an exception without a message still
        // gets a code.
        if (!(this.exception instanceof NullPointerException)) {

            eventCodeLabel.setText(AppContextHolder
                    .getInstance()
                    .getLocalizer()
                    .getLocalString("txt.eventcode", "Event Code")
                    + "    "
                    + Integer
                            .toHexString(
                                    String.valueOf(this.exception.getLocalizedMessage())
                                            .hashCode()).toUpperCase() + "");
        } else {
            // For NullPointerException the code comes from the class name's hash and stays in
            // lowercase hex, matching ErrorDetailDialog.
            eventCodeLabel
                    .setText(AppContextHolder
                            .getInstance()
                            .getLocalizer()
                            .getLocalString("txt.eventcode", "Event Code")
                            + "    "
                            + Integer
                                    .toHexString((NullPointerException.class
                                            .getName().hashCode())));

        }
    }

    class okButtonActionListener extends AbstractAction {

        public void actionPerformed(ActionEvent e) {
            dispose();

        }
    }

    /**
     * Closes this notice first, then opens a separate modal detail dialog built from the stored
     * exception.
     */
    class moreButtonActionListener extends AbstractAction {

        public void actionPerformed(ActionEvent e) {
            dispose();
            ErrorDetailDialog errorDetailedDialog = new ErrorDetailDialog();
            errorDetailedDialog.showException(exception);
            errorDetailedDialog.setLocationRelativeTo(null);
            errorDetailedDialog.setVisible(true);

        }

    }

    /**
     * Ends the JVM with status 0 regardless of the error shown.
     */
    static class exitButtonActionListener extends AbstractAction {

        public void actionPerformed(ActionEvent e) {
            System.exit(0);

        }

    }

}
