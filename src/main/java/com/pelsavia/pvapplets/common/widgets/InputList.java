/*
 * Keeps a text field and a single-selection list in step in both directions. Picking a list entry
 * copies it into the field. Each insert or removal in the field selects the first entry that
 * starts with the trimmed text, ignoring case, and scrolls to it. The m_updating flag marks
 * changes the code makes itself, so each listener skips the other's changes and they do not keep
 * triggering each other. The value read back is the trimmed field text, not the list selection.
 */
package com.pelsavia.pvapplets.common.widgets;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionListener;

/**
 * A titled text field over a list of choices: picking a choice fills the field, and typing selects
 * the first choice that starts with the text. The field's text is the value.
 */
public class InputList extends JPanel
{
    private static final long serialVersionUID = 1L;
    private final JTextField m_text = new JTextField();
    private final JList<String> m_list;
    /**
     * This is true only while setText or selectMatch is changing the field or the list, and both
     * listeners check it.
     */
    private boolean m_updating;

    public InputList(String[] data, String title)
    {
        super(new BorderLayout(2, 2));
        m_list = new JList<String>(data);
        m_list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        JPanel top = new JPanel(new BorderLayout());
        top.add(new JLabel(title), BorderLayout.NORTH);
        top.add(m_text, BorderLayout.CENTER);
        add(top, BorderLayout.NORTH);
        add(new JScrollPane(m_list), BorderLayout.CENTER);
        m_list.addListSelectionListener(e -> {
            // Selections made by selectMatch are skipped, so typing a prefix does not replace the
            // field with the whole entry. A cleared selection gives a null value and is also
            // skipped.
            if (!m_updating && m_list.getSelectedValue() != null)
                setText(m_list.getSelectedValue());
        });
        m_text.getDocument().addDocumentListener(new DocumentListener()
        {
            public void insertUpdate(DocumentEvent e) { selectMatch(); }
            public void removeUpdate(DocumentEvent e) { selectMatch(); }
            // changedUpdate reports only attribute changes, which leave the text the same, so
            // there is nothing to match.
            public void changedUpdate(DocumentEvent e) { }
        });
    }

    private void setText(String text)
    {
        m_updating = true;
        m_text.setText(text);
        m_updating = false;
    }

    private void selectMatch()
    {
        if (m_updating)
            return;
        // Empty text matches the first entry, because every string starts with "". For example,
        // typing "ab" with the entries "Abc" and "abd" selects "Abc". If no entry matches, the
        // earlier selection stays.
        String text = m_text.getText().trim().toLowerCase();
        for (int i = 0; i < m_list.getModel().getSize(); i++)
        {
            if (m_list.getModel().getElementAt(i).toLowerCase().startsWith(text))
            {
                m_updating = true;
                m_list.setSelectedIndex(i);
                m_list.ensureIndexIsVisible(i);
                m_updating = false;
                return;
            }
        }
    }

    public void setSelected(String value)
    {
        // The field is filled under the flag, so selectMatch does not run. The list is then
        // selected and scrolled to the value.
        setText(value);
        m_list.setSelectedValue(value, true);
    }

    public String getSelected()
    {
        return m_text.getText().trim();
    }

    public void setSelectedInt(int value)
    {
        setSelected(Integer.toString(value));
    }

    /** The value as a number, or -1 if it is not one. */
    public int getSelectedInt()
    {
        try
        {
            return Integer.parseInt(getSelected());
        }
        catch (NumberFormatException e)
        {
            return -1;
        }
    }

    public void addListSelectionListener(ListSelectionListener listener)
    {
        // Listeners added here also receive the selections that selectMatch makes while the user
        // types, because only this class's own listener checks m_updating.
        m_list.addListSelectionListener(listener);
    }
}
