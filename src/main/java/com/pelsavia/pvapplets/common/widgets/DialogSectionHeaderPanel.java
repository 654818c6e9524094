package com.pelsavia.pvapplets.common.widgets;

import com.pelsavia.pvapplets.common.UIConstants;

import java.awt.FlowLayout;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

/**
 * Dialog header panel with background color and bold text.
 */
public class DialogSectionHeaderPanel
    extends JPanel
{
    /**
     * Constructs a new DialogSectionHeaderPanel.
     */
    public DialogSectionHeaderPanel()
    {
        initUI();
    }
    
    /**
     * Constructs a new DialogSectionHeaderPanel with the specified header text.
     * 
     * @param headerText the text to set to the panel header
     */
    public DialogSectionHeaderPanel(String headerText)
    {
        // this() builds the label first, so setHeaderText has a label to write to.
        this();
        
        setHeaderText(headerText);
    }
    
    /**
     * Sets the panel header text.
     */
    public void setHeaderText(String headerText)
    {
        m_label.setText(headerText);
    }
    
    private void initUI()
    {
        // Zero vertical gap lets the label's own border set the header height.
        setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));
        
        
        setBackground(UIConstants.DIALOG_SECTION_HEADER_BACKGROUND);
        
        m_label = new JLabel();
        
        Font labelFont = m_label.getFont();
        // The font is one point larger than the label's default, and bold.
        m_label.setFont(labelFont.deriveFont(Font.BOLD, 
            labelFont.getSize2D() + 1.0f));
            
        m_label.setBorder(new EmptyBorder(2, 5, 2, 5));
        
        add(m_label);
    }
    
    /**
     * Internal label instance.
     */
    private JLabel m_label;
    
    private static final long serialVersionUID = 5285347897772437176L;
}
