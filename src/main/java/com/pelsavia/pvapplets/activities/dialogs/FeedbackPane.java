package com.pelsavia.pvapplets.activities.dialogs;

import com.pelsavia.PhoenixException;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.common.widgets.ButtonFactory;
import com.pelsavia.pvapplets.gantt.GanttContext;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.IOException;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.SimpleAttributeSet;

/**
 * Panel containing a title, a new feedback text field with an "Add" button, and a feedback history that
 * is read only. Adding puts the new feedback at the top of the feedback history.
 */
public class FeedbackPane extends JPanel
    implements DocumentListener
{
    private static final long serialVersionUID = 5619250172155418597L;
    
    protected JButton m_addBtn;
    protected JTextField m_newNoteText;
    protected JTextPane m_noteHistory;
    
    private String m_title;
    public String m_feedbackField;
    private StringLocalizer m_localizer;
    protected GanttContext m_context;
    private FeedbackChangedListener m_listener;
    
    /**
     * Creates a feedback panel.
     * @param title the title of the feedback pane
     * @param feedbackField field name containing the feedback
     * @param localizer used to get localized strings
     * @param ganttCtx the gantt context
     */
    public FeedbackPane(String title, String feedbackField,
            StringLocalizer localizer, GanttContext ganttCtx)
    {
        m_title = title;
        m_feedbackField = feedbackField;
        m_localizer = localizer;
        m_context = ganttCtx;

        initGUI();
    }
    
    /**
     * @return the field that the feedback belongs to
     */
    public String getFeedbackField()
    {
        return m_feedbackField;
    }
    
    /**
     * @return the add button component
     */
    public JButton getAddBtn()
    {
        return m_addBtn;
    }
    
    /**
     * @return the new note text field
     */
    public JTextField getNewNoteText()
    {
        return m_newNoteText;
    }
    
    /**
     * @return the text field that has the feedback history
     */
    public JTextPane getNoteHistory()
    {
        return m_noteHistory;
    }

    private final void initGUI()
    {
        setLayout(new BorderLayout(0, 10));
        setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        JPanel addPanel = new JPanel(new BorderLayout(5, 10));
        addPanel.setBackground(Color.WHITE);
        setBackground(Color.WHITE);

        m_addBtn = (JButton) ButtonFactory.getPrimaveraButton(m_localizer.getLocalString("cmd.add"));
        m_addBtn.setEnabled(false);
        m_addBtn.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                addFeedback();
            }
        });

        m_newNoteText = new JTextField();
        m_newNoteText.addKeyListener(new KeyAdapter()
        {
            @Override
            public void keyReleased(KeyEvent e)
            {
                // Enter adds only while the Add button is enabled, so an empty field sends nothing
                // from the keyboard.
                if (e.getKeyCode() == KeyEvent.VK_ENTER && m_addBtn.isEnabled())
                {
                    addFeedback();
                }
            }
        });
        m_newNoteText.getDocument().addDocumentListener(this);

        m_noteHistory = createJTextPane();

        JScrollPane scrollPane = new JScrollPane(m_noteHistory);

        JLabel header = new JLabel(m_title);
        header.setFont(header.getFont().deriveFont(Font.BOLD));

        addPanel.add(header, BorderLayout.NORTH);
        addPanel.add(m_newNoteText, BorderLayout.CENTER);
        addPanel.add(m_addBtn, BorderLayout.EAST);

        add(addPanel, BorderLayout.NORTH);
        add(scrollPane, BorderLayout.CENTER);

        // Preferred height of feedback panel is 300
        setPreferredSize(new Dimension(getPreferredSize().width, 300));
    }

    /**
     * Creates the feedback pane.
     * 
     * @return an instance of the JTextPane.
     */
    protected JTextPane createJTextPane()
    {
        final JTextPane txtPane = new JTextPane();
        txtPane.setEditable(false);
        txtPane.setMinimumSize(new Dimension(60, 100));
        txtPane.setPreferredSize(new Dimension(60, 100));
        return txtPane;
    }

    /*
     * If there is text in the new feedback field written by the user, then add the string, otherwise
     * display an error. Feedback will be added with date and user name.
     */
    protected void addFeedback()
    {
        String txt = m_newNoteText.getText();

        // Whitespace-only text enables the button, since the document is not empty, but is
        // rejected here with an error.
        if (txt == null || txt.trim().length() == 0)
        {
            JOptionPane.showMessageDialog(m_newNoteText, m_localizer
                    .getLocalString("gantt.editfeedback.error"), m_localizer
                    .getLocalString("title.primavera"), JOptionPane.ERROR_MESSAGE);

        }
        else
        {
            try
            {
                // The listener gets the whole history text, not just the new entry, so the stored
                // field is replaced entirely.
                insertNewFeedbackString(m_context.getSession().getUserObject().getUserName(), txt);
                if (m_listener != null)
                {
                    // Store new string into the feedback object
                    m_listener.feedbackChanged(m_feedbackField, m_noteHistory.getText());
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            // The input is cleared only on the non-empty path, and even when inserting failed.
            m_newNoteText.setText("");
        }
    }

    /**
     * Inserts a new feedback string.
     * @param userName the user to log the feedback under
     * @param text the feedback text
     */
    protected void insertNewFeedbackString(String userName, String text)
        throws PhoenixException, BadLocationException, IOException
    {
        Calendar cal = new GregorianCalendar(Locale.getDefault());
        StringBuilder sb = new StringBuilder();
        // The userName argument is overwritten with the session user, so the value passed in never
        // reaches the history.
        userName = m_context.getSession().getUserObject().getUserName();
        sb.append(
                m_context.getSession().getFormatter().dateToString(cal.getTime(), true)).append(": ").append(
                userName).append("\r\n");
        sb.append(text);
        sb.append("\r\n\r\n");
        // Inserting at offset 0 puts the newest entry first; each entry is "date: user", the text,
        // then a blank line.
        m_noteHistory.getDocument().insertString(00, sb.toString(), new SimpleAttributeSet());
    }
    
    /**
     * Enables or disables the new feedback field and the feedback history.
     * 
     * @param enable flag
     */
    public void enableAllFields(boolean enable)
    {
        m_newNoteText.setEnabled(enable);
        m_noteHistory.setEnabled(enable);
    }
    
    @Override
    public void changedUpdate(DocumentEvent e)
    {
        enableAddButton(e);
    }

    /**
     * Shared by all three document events so the Add button follows whether the field has any
     * characters.
     */
    private void enableAddButton(DocumentEvent e)
    {
        if (e.getDocument().getLength() > 0)
        {
            m_addBtn.setEnabled(true);
        }
        else
        {
            m_addBtn.setEnabled(false);
        }
    }

    @Override
    public void insertUpdate(DocumentEvent e)
    {
        enableAddButton(e);
    }

    @Override
    public void removeUpdate(DocumentEvent e)
    {
        enableAddButton(e);
    }

    /**
     * @return the feedback listener for this pane.
     */
    public FeedbackChangedListener getFeedbackListener()
    {
        return m_listener;
    }

    /**
     * Sets the feedback listener for this pane.
     * 
     * @param listener the listener
     */
    public void setFeedbackListener(FeedbackChangedListener listener)
    {
        m_listener = listener;
    }
}
