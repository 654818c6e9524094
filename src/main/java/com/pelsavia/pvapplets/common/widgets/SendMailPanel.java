/*
 * Email compose panel with To, Cc and Bcc areas, a subject field, a body area and Send/Cancel
 * buttons, usually shown through showDialog. A MailSender must be set with setMailSender before
 * Send is enabled. The same sender supplies addresses for the picker buttons and does the actual
 * sending. On Send the input is validated: at least one address field must be non-blank, and each
 * non-blank field must parse to a non-empty address list. The message is then sent, m_mailSent
 * records the result and the parent dialog is disposed. showDialog returns that flag once the
 * dialog closes, while Cancel closes it with the flag false.
 */
package com.pelsavia.pvapplets.common.widgets;

import com.pelsavia.PhoenixException;
import com.pelsavia.common.PrmSwingUtils;
import com.pelsavia.infr.mail.EmailBaseUtil;
import com.pelsavia.pvapplets.common.MailSender;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.text.JTextComponent;

public class SendMailPanel
        extends JPanel
        implements
        ActionListener
{
    // --------------------------------------------------------------------------
    // Private static final data
    // --------------------------------------------------------------------------

    private static final long serialVersionUID = -493009088076219325L;

    // --------------------------------------------------------------------------
    // Protected data
    // --------------------------------------------------------------------------

    protected JDialog m_dialog = null;

    // Labels (dynamically set)
    protected JLabel m_bccLabel;
    /**
     * All label texts can be replaced through setLabelText.
     */
    protected JLabel m_ccLabel;

    protected JLabel m_subjectLabel;
    protected JLabel m_toLabel;

    // Address and message areas.
    protected JTextArea m_bccText = new JTextArea();
    /**
     * Body area; getBody reads it directly and falls back to m_bodyTextString only when it is
     * null.
     */
    protected JTextArea m_bodyText = new JTextArea();
    protected JTextArea m_ccText = new JTextArea();

    protected JTextArea m_toText = new JTextArea();
    protected JTextField m_subjectText = new JTextField();

    // The email sender
    protected transient MailSender m_eMailSender = null;

    // Mouse support for the email buttons
    protected transient MouseEnterExitListener m_mouseEnterExitListener = new MouseEnterExitListener();

    // Email address "picker" buttons and Send/Cancel buttons
    protected PFlatButton m_bccButton = new PFlatButton();
    /**
     * Send and Cancel stay null until createBottomPanel builds them.
     */
    protected AbstractButton m_cancelButton = null;
    protected PFlatButton m_ccButton = new PFlatButton();
    protected AbstractButton m_sendButton = null;
    protected PFlatButton m_toButton = new PFlatButton();
    
    // Messages and dialog state

    protected String m_emptyEMail = "Please specify an email address!";
    /**
     * Sender address, set only by setEmailContent and passed as the first argument of sendEmail;
     * it is null until that call.
     */
    protected String m_from;
    protected String m_invalidEMail = "Invalid email address";
    /**
     * Result read by showDialog. It is true only after a sendEmail call returns true, and is reset
     * by showDialog, by Cancel and before each send.
     */
    protected boolean m_mailSent = false;
    
    /**
     * Body text captured just before sending, reset to null by showDialog.
     */
    protected String m_bodyTextString = null;
    // --------------------------------------------------------------------------
    // Constructors
    // --------------------------------------------------------------------------

    public SendMailPanel()
    {
        // Init the gui
        initGUI();

        // Init the mouse support for the email buttons
        m_mouseEnterExitListener.setMouseListenerForAll(this);
        // After the listener is set for the panel, the subject field is removed from it again.
        m_mouseEnterExitListener.removeMouseListener(m_subjectText);
    }

    // --------------------------------------------------------------------------
    // Protected methods
    // --------------------------------------------------------------------------

    protected void initGUI()
    {
        // Set layout
        setLayout(new BorderLayout());

        // The bottom panel has to be built here because it creates m_sendButton, which is disabled
        // a few lines below.
        add(createCenterPanel(), BorderLayout.CENTER);
        add(createBottomPanel(), BorderLayout.SOUTH);

        setBackground(Color.WHITE);
        setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));

        // Initially disable the send button, this enables when
        // an email sender is set.
        m_sendButton.setEnabled(false);
    }

    // --------------------------------------------------------------------------
    // Public methods
    // --------------------------------------------------------------------------

    public void setMailSender(MailSender mailSender)
    {
        // Passing null disables Send again; the picker buttons then do nothing, because
        // appendEmailAddress checks for a sender.
        m_eMailSender = mailSender;

        // Enable the send button if there is a mail sender.
        m_sendButton.setEnabled(m_eMailSender != null);
    }

    // --------------------------------------------------------------------------
    // Panel creation
    // --------------------------------------------------------------------------

    protected JPanel createBottomPanel()
    {
        // Create the button panel
        JPanel bottomPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 4,
                4));

        // Create the send button
        m_sendButton = ButtonFactory.getPrimaveraButton("Send E-mail");

        // The Send handler does nothing without a sender. If validation fails it shows the message
        // and leaves the dialog open for correction.
        bottomPanel.setBorder(BorderFactory.createEmptyBorder(4, 8, 4, 8));

        m_sendButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                if (m_eMailSender != null)
                {
                    // Validate the input
                    try
                    {
                        validateInput();
                    }
                    catch (PhoenixException e2)
                    {
                        JOptionPane.showMessageDialog(SendMailPanel.this,
                                e2.getMessage());

                        return;
                    }

                    // Send the mail
                    m_mailSent = false;
                    // The dialog is disposed whether or not the send succeeded, so the caller
                    // learns the outcome only from m_mailSent.
                    try
                    {
                        // The body is captured before sending so it stays available after the
                        // dialog is gone.
                        m_bodyTextString = m_bodyText.getText();
                        m_mailSent = m_eMailSender.sendEmail(m_from,
                                m_toText.getText(), m_ccText.getText(),
                                m_bccText.getText(), m_subjectText.getText(),
                                m_bodyText.getText());
                    }
                    catch (PhoenixException e1)
                    {
                        // a failed send leaves m_mailSent false
                    }

                    if (m_dialog != null)
                    {
                        m_dialog.dispose();
                    }

                    // Clearing the reference stops a later click from disposing the same dialog
                    // again.
                    m_dialog = null;
                }
            }
        });

        // Create the cancel button
        m_cancelButton = ButtonFactory.getPrimaveraButton("Cancel");
        // Cancel closes the dialog and forces the result to false.
        m_cancelButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                if (m_dialog != null)
                {
                    m_dialog.dispose();
                }

                m_mailSent = false;
                m_dialog = null;
            }
        });

        // Set buttons for this dialog
        bottomPanel.add(m_sendButton);
        bottomPanel.add(m_cancelButton);

        // Size buttons
        PrmSwingUtils.sizeUniformly(new JComponent[]
        { m_sendButton, m_cancelButton });

        return bottomPanel;
    }

    protected JPanel createCenterPanel()
    {
        // Labels go in column 0, text fields in column 1 and picker buttons in column 2, with rows
        // 0 to 3 for To, Cc, Bcc and Subject. The body takes row 4 in column 1.
        JPanel centerPanel = new JPanel(new GridBagLayout());

        centerPanel.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));

        // Create labels
        m_toLabel = new JLabel("To:", SwingConstants.LEFT);
        m_ccLabel = new JLabel("Cc:", SwingConstants.LEFT);
        m_bccLabel = new JLabel("Bcc:", SwingConstants.LEFT);
        m_subjectLabel = new JLabel("Subject:", SwingConstants.LEFT);

        Insets textAreaInsets = new Insets(0, 4, 0, 4);

        // Set up text areas
        m_toText.setRows(2);
        m_toText.setMargin(textAreaInsets);
        m_toText.setLineWrap(true);
        m_toLabel.setLabelFor(m_toText);

        m_ccText.setRows(2);
        m_ccText.setMargin(textAreaInsets);
        m_ccText.setLineWrap(true);
        m_ccLabel.setLabelFor(m_ccText);

        m_bccText.setRows(2);
        m_bccText.setMargin(textAreaInsets);
        m_bccText.setLineWrap(true);
        m_bccLabel.setLabelFor(m_bccText);

        m_subjectLabel.setLabelFor(m_subjectText);

        m_bodyText.setMargin(textAreaInsets);
        m_bodyText.setLineWrap(true);
        // The body wraps at word boundaries, while the address areas wrap anywhere.
        m_bodyText.setWrapStyleWord(true);

        // Set up the email buttons
        m_bccButton.setOpaque(false);
        m_ccButton.setOpaque(false);
        m_toButton.setOpaque(false);

        // All three pickers share this panel's actionPerformed, which tells them apart by event
        // source.
        m_toButton.addActionListener(this);
        m_ccButton.addActionListener(this);
        m_bccButton.addActionListener(this);

        // Add components to center panel
        PGridBagConstraints gbc = new PGridBagConstraints(0, 0);

        // All components in column 0 will use the default values above

        gbc.insets = new Insets(2, 2, 2, 2);
        gbc.anchor = GridBagConstraints.WEST;

        centerPanel.add(m_toLabel, gbc);

        centerPanel.add(m_ccLabel, gbc.update(0, 1));

        centerPanel.add(m_bccLabel, gbc.update(0, 2));

        centerPanel.add(m_subjectLabel, gbc.update(0, 3));

        // Add the email buttons (match row with email text areas)
        centerPanel.add(m_toButton, gbc.update(2, 0));

        centerPanel.add(m_ccButton, gbc.update(2, 1));

        centerPanel.add(m_bccButton, gbc.update(2, 2));

        // Add the email address fields
        centerPanel.add(new JScrollPane(m_toText), gbc.update(1, 0, 1.0, 0.0, GridBagConstraints.HORIZONTAL));

        centerPanel.add(new JScrollPane(m_ccText), gbc.update(1, 1));

        centerPanel.add(new JScrollPane(m_bccText), gbc.update(1, 2));

        // Add the message subject field
        centerPanel.add(m_subjectText, gbc.update(1, 3));

        // Add the message body field
        centerPanel.add(new JScrollPane(m_bodyText), gbc.update(1, 4, 1.0, 1.0, GridBagConstraints.BOTH));

        return centerPanel;
    }

    public void setLabelText(String toText, String ccText, String bccText,
            String subjectText, String sendtext, String cancelText)
    {
        m_toLabel.setText(toText);
        m_ccLabel.setText(ccText);
        m_bccLabel.setText(bccText);
        m_subjectLabel.setText(subjectText);

        // New button texts change the buttons' preferred widths, so they are sized again below.
        m_sendButton.setText(sendtext);
        m_cancelButton.setText(cancelText);
        // Size buttons
        PrmSwingUtils.sizeUniformly(new JComponent[]
        { m_sendButton, m_cancelButton });
    }


    /**
     * A single icon is shared by all three picker buttons.
     */
    public void setResourceIcon(Icon icon)
    {
        m_toButton.setIcon(icon);
        m_ccButton.setIcon(icon);
        m_bccButton.setIcon(icon);
    }

    /**
     * Replace the texts used in validation errors for a missing address and an unparsable one.
     */
    public void setMessageText(String emptyEmail, String invalidEmail)
    {
        m_emptyEMail = emptyEmail;
        m_invalidEMail = invalidEmail;
    }

    /**
     * Fills every field and sets the sender address; nothing is validated here.
     */
    public void setEmailContent(String strFrom, String strTo, String strCC,
            String strBCC, String strSubject, String strBody)
    {
        m_from = strFrom;
        m_toText.setText(strTo);
        m_ccText.setText(strCC);
        m_bccText.setText(strBCC);
        m_subjectText.setText(strSubject);
        m_bodyText.setText(strBody);
    }

    // --------------------------------------------------------------------------
    // {@link java.awt.event.ActionListener} implementation
    // --------------------------------------------------------------------------

    public void actionPerformed(ActionEvent e)
    {
        Object src = e.getSource();

        if (src == m_toButton)
        {
            // Each picker button appends to its own address area.
            appendEmailAddress(m_toText);
        }
        else if (src == m_ccButton)
        {
            appendEmailAddress(m_ccText);
        }
        else if (src == m_bccButton)
        {
            appendEmailAddress(m_bccText);
        }
    }

    protected void appendEmailAddress(JTextArea ta)
    {
        if (m_eMailSender != null)
        {
            // This panel is passed as the parent for whatever address chooser the sender shows; a
            // null or blank result leaves the area unchanged.
            String newAddr = m_eMailSender.getEmailAddress(this);

            if ((newAddr != null) && (newAddr.trim().length() > 0))
            {
                String text = ta.getText();

                // If we're already appending emails, add a ';' before appending
                if ((text != null) && (text.trim().length() > 0)
                        && (!text.endsWith(";")) && (!text.endsWith(",")))
                {
                    // A ';' is added only after existing text that does not already end in ';' or
                    // ','. So "a@x" plus "b@y" gives "a@x;b@y", while "a@x," gives "a@x,b@y". The
                    // check uses the untrimmed text, so "a@x; " still receives another ';'.
                    ta.append(';' + newAddr);
                }
                else
                {
                    ta.append(newAddr);
                }
            }
        }
    }

    public JDialog getDialog(Component parent, String title)
    {
        // Make it an option pane dialog
        JOptionPane pane = new JOptionPane(title);

        // createDialog returns a modal dialog, which is why setVisible in showDialog blocks until
        // Send or Cancel disposes it.
        JDialog dialog = pane.createDialog(parent, title);

        // Replacing the content pane hides the option pane's own message and buttons; only this
        // panel is shown.
        dialog.setContentPane(this);

        // Set size and location
        dialog.setSize(500, 400);
        // Centers the dialog over the window that owns it.
        dialog.setLocationRelativeTo(dialog.getParent());
        dialog.setResizable(true);

        return dialog;
    }

    protected void setParentDialog(JDialog dialog)
    {
        m_dialog = dialog;
    }

    public boolean showDialog(Component parent, String title)
    {
        // The dialog must be registered before it is shown, because the Send and Cancel handlers
        // dispose it through m_dialog.
        JDialog dialog = getDialog(parent, title);

        // Set parent dialog
        setParentDialog(dialog);

        // Reset dialog results
        m_mailSent = false;
        m_bodyTextString = null;

        // Show the dialog
        dialog.setVisible(true);
        m_mouseEnterExitListener.resetLastComponent();
        return m_mailSent;
    }

    protected void validateInput()
            throws PhoenixException
    {
        // Make sure we have at least one email address

        if ((m_toText.getText().trim().length() <= 0)
                && (m_ccText.getText().trim().length() <= 0)
                && (m_bccText.getText().trim().length() <= 0))
        {
            // Fails only when all three address fields are blank. A single address in any one of
            // them passes this check.
            throw new PhoenixException(m_emptyEMail);
        }

        // Validate the email fields
        validateEmailTextField(m_toText, true);
        validateEmailTextField(m_ccText, true);
        validateEmailTextField(m_bccText, true);
    }

    protected void validateEmailTextField(JTextComponent textField,
            boolean allowEmpty)
            throws PhoenixException
    {
        try
        {
            // If not allowed empty, make sure we have content
            if ((!allowEmpty)
                    && (textField.getText().trim().length() <= 0))
            {
                throw new PhoenixException(m_emptyEMail);
            }

            validateEmailAddressString(textField.getText());
        }
        catch (PhoenixException e)
        {
            // The faulty field is selected and focused, then the exception is rethrown so the Send
            // handler can show its message.
            textField.selectAll();
            textField.requestFocusInWindow();

            throw e;
        }
    }

    protected void validateEmailAddressString(String emailAddrList)
            throws PhoenixException
    {
        if ((emailAddrList != null) && (emailAddrList.trim().length() > 0))
        {
            // A non-blank string that yields an empty address list is rejected; the error message
            // puts the offending text on a second line.
            List<String> addrList = EmailBaseUtil.getAddressList(emailAddrList);

            if (addrList.size() <= 0)
            {
                throw new PhoenixException(m_invalidEMail + "\n"
                        + emailAddrList);
            }
        }
    }

    public String getBody()
    {
        // Prefers the live body text, so edits made after a send are included.
        if(m_bodyText != null)
        {
            return m_bodyText.getText();
        } else
        {
            return m_bodyTextString;
        }
    }
}
