/*
 * Small modal Swing dialog that announces an intercepted error and shows its event code, with OK,
 * Exit and More buttons. show builds the dialog, stores the exception through setThrowable and
 * then blocks on setVisible until a button closes it. More closes this dialog and opens
 * ErrorDetailDialog for the same throwable; Exit ends the JVM.
 */
package com.pelsavia.integration.app.common.gui;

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

public class ErrorDialog extends JDialog
{
    /**
     * Inner so that dispose closes the enclosing dialog, which releases a caller blocked in show.
     */
    class okButtonActionListener extends AbstractAction
    {

        public void actionPerformed(ActionEvent actionevent)
        {
            dispose();
        }

        okButtonActionListener()
        {
        }
    }

    class moreButtonActionListener extends AbstractAction
    {

        public void actionPerformed(ActionEvent actionevent)
        {
            // This dialog closes before the detail one opens. setThrowable runs before setVisible
            // because the modal detail dialog blocks this listener until it is closed.
            dispose();
            ErrorDetailDialog errordetaildialog = new ErrorDetailDialog();
            // Uses the throwable stored by setThrowable, so setThrowable must have been called
            // before More is pressed.
            errordetaildialog.setThrowable(throwable);
            errordetaildialog.setLocationRelativeTo(null);
            errordetaildialog.setVisible(true);
        }

        moreButtonActionListener()
        {
        }
    }

    /**
     * Static since it needs nothing from the dialog; the JVM exits with status 0.
     */
    static class exitButtonActionListener extends AbstractAction
    {
        public void actionPerformed(ActionEvent actionevent)
        {
            System.exit(0);
        }

        exitButtonActionListener()
        {
        }
    }


    /**
     * Evaluated once at class load, so the two localized halves of the message are fixed then; the
     * BR puts them on two lines.
     */
    private static final String EVENT_MESSAGE_HTML = "<html><P>" + com.pelsavia.integration.app.common.c.a().char_().getLocalString("txt.interceptedapplicationevent", "An application event has been intercepted. Please") + "<BR>" + com.pelsavia.integration.app.common.c.a().char_().getLocalString("txt.interceptedapplicationevent1", "note the event code for reference") + "</P></html>";
    /**
     * Set by setThrowable and passed to the detail dialog by More.
     */
    Throwable throwable;
    Container contentPane;
    JLabel eventCodeLabel;

    public ErrorDialog()
        throws HeadlessException
    {
        super(com.pelsavia.integration.app.common.c.a().i());
        setTitle(com.pelsavia.integration.app.common.c.a().char_().getLocalString("title.event", "Event"));
        setModal(true);
        setResizable(false);
        setLocationRelativeTo(null);
        buildUi();
    }

    /**
     * Accepts only Exception, though setThrowable takes any Throwable. It returns only after the
     * modal dialog is closed.
     */
    public static void show(Exception exception)
    {
        ErrorDialog errordialog = new ErrorDialog();
        // Must run before setVisible, which blocks for a modal dialog; otherwise the label would
        // keep its placeholder text.
        errordialog.setThrowable(exception);
        errordialog.setVisible(true);
    }

    private void buildUi()
    {
        // One constraints object is reused for every component. Fields that are not reset, such as
        // anchor 18 (NORTHWEST), fill 2 (HORIZONTAL) and the insets, carry over to later
        // components, including the buttons.
        GridBagConstraints gridbagconstraints = new GridBagConstraints();
        GridBagLayout gridbaglayout = new GridBagLayout();
        contentPane = getContentPane();
        contentPane.setLayout(gridbaglayout);
        setSize(290, 140);
        JLabel jlabel = new JLabel(EVENT_MESSAGE_HTML);
        gridbagconstraints.gridx = 0;
        gridbagconstraints.gridy = 0;
        gridbagconstraints.gridwidth = 3;
        gridbagconstraints.gridheight = 2;
        gridbagconstraints.anchor = 18;
        gridbaglayout.setConstraints(jlabel, gridbagconstraints);
        contentPane.add(jlabel);
        eventCodeLabel = new JLabel(com.pelsavia.integration.app.common.c.a().char_().getLocalString("txt.eventcodenotspecified", "Event Code    Not Specified"));
        // The tiny preferred size keeps long text from widening the layout; horizontal fill across
        // the three columns gives the label its actual width.
        eventCodeLabel.setPreferredSize(new Dimension(10, 10));
        // Insets of 10 above and below separate the code from the message and from the buttons.
        gridbagconstraints.insets = new Insets(10, 0, 10, 0);
        gridbagconstraints.fill = 2;
        gridbagconstraints.gridx = 0;
        gridbagconstraints.gridy = 2;
        gridbagconstraints.gridwidth = 3;
        gridbagconstraints.gridheight = 1;
        gridbaglayout.setConstraints(eventCodeLabel, gridbagconstraints);
        contentPane.add(eventCodeLabel);
        JButton jbutton = new JButton(com.pelsavia.integration.app.common.c.a().char_().getLocalString("button.ok", "OK"));
        jbutton.setPreferredSize(new Dimension(70, 25));
        gridbagconstraints.insets = new Insets(5, 5, 5, 5);
        gridbagconstraints.gridx = 0;
        gridbagconstraints.gridy = 3;
        gridbagconstraints.gridwidth = 1;
        gridbagconstraints.gridheight = 1;
        gridbaglayout.setConstraints(jbutton, gridbagconstraints);
        contentPane.add(jbutton);
        JButton jbutton1 = new JButton(com.pelsavia.integration.app.common.c.a().char_().getLocalString("button.exit", "Exit"));
        jbutton1.setPreferredSize(new Dimension(70, 25));
        gridbagconstraints.gridx = 1;
        gridbagconstraints.gridy = 3;
        gridbagconstraints.gridwidth = 1;
        gridbagconstraints.gridheight = 1;
        gridbaglayout.setConstraints(jbutton1, gridbagconstraints);
        contentPane.add(jbutton1);
        JButton jbutton2 = new JButton(com.pelsavia.integration.app.common.c.a().char_().getLocalString("button.more", "More"));
        jbutton2.setPreferredSize(new Dimension(70, 25));
        gridbagconstraints.gridx = 2;
        gridbagconstraints.gridy = 3;
        gridbagconstraints.gridwidth = 1;
        gridbagconstraints.gridheight = 1;
        gridbaglayout.setConstraints(jbutton2, gridbagconstraints);
        contentPane.add(jbutton2);
        // OK and More get inner instances tied to this dialog; Exit gets a static one.
        jbutton.addActionListener(new okButtonActionListener());
        jbutton1.addActionListener(new exitButtonActionListener());
        jbutton2.addActionListener(new moreButtonActionListener());
    }

    public void setThrowable(Throwable throwable)
    {
        // throwable must not be null, since getLocalizedMessage is called on it next.
        this.throwable = throwable;
        // The event code is a hash of the exception message.
        String message = this.throwable.getLocalizedMessage();
        // Same rule as ErrorDetailDialog, so both dialogs show matching codes for one throwable.
        // The code is the upper-cased hex hashCode of the message or, when it is null, of the
        // class name; NullPointerException and its subclasses share one code from a fixed string.
        if(!(this.throwable instanceof NullPointerException))
        {
            eventCodeLabel.setText(com.pelsavia.integration.app.common.c.a().char_().getLocalString("txt.eventcode", "Event Code") + "    " + Integer.toHexString((message != null ? message : this.throwable.getClass().getName()).hashCode()).toUpperCase());
        } else
        {
            eventCodeLabel.setText(com.pelsavia.integration.app.common.c.a().char_().getLocalString("txt.eventcode", "Event Code") + "    " + Integer.toHexString("java.lang.NullPointerException".hashCode()));
        }
    }
}
