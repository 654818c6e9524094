package com.pelsavia.pvapplets.common.widgets;

import java.awt.FlowLayout;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

/**
 * JPanel that contains a single title label. This label is intended to be used as
 * a sub-header in a PlainDialog.
 * 
 */
public class PlainDialogSectionHeaderPanel extends JPanel
{
    private static final long serialVersionUID = 1427779330531390432L;

    private JLabel            m_label;

    public PlainDialogSectionHeaderPanel()
    {
        initUI();
    }

    /**
     * Construct this panel and set its label's text to headerText.
     * 
     * @param headerText The text to display in this panel.
     */
    public PlainDialogSectionHeaderPanel(String headerText)
    {
        // this() creates the label before its text is set.
        this();
        setHeaderText(headerText);
    }

    /**
     * Sets this panel's label text.
     * 
     * @param headerText The label text.
     */
    public final void setHeaderText(String headerText)
    {
        // This method is final because the constructor calls it.
        m_label.setText(headerText);
    }

    private void initUI()
    {
        // Left-aligned with a 5-pixel horizontal gap and no vertical gap.
        setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));
        m_label = new JLabel();
        Font font = m_label.getFont();
        // The font is plain and one point larger, so a 12-point default becomes 13.
        m_label.setFont(font.deriveFont(Font.PLAIN, font.getSize2D() + 1));
        m_label.setBorder(new EmptyBorder(2, 5, 2, 5));
        add(m_label);
    }
}
