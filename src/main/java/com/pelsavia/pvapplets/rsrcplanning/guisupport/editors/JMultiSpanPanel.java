package com.pelsavia.pvapplets.rsrcplanning.guisupport.editors;

import java.awt.LayoutManager;

import javax.swing.JPanel;
import javax.swing.text.JTextComponent;

/** Editor panel of a multi span cell: labels plus one editable field, which receives the typed text. */
public class JMultiSpanPanel extends JPanel
{
    private static final long serialVersionUID = 1L;

    private JTextComponent m_editableField;

    public JMultiSpanPanel(LayoutManager layout)
    {
        super(layout);
    }

    /** Adds the field to the panel and makes it the one that is edited. */
    public void addEditableField(JTextComponent field)
    {
        // Only the last field added is the edited one; earlier fields stay in the panel.
        m_editableField = field;
        add(field);
    }

    public JTextComponent getEditableField()
    {
        // Null until addEditableField is called.
        return m_editableField;
    }
}
