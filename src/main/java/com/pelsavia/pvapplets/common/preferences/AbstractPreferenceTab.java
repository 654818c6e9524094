package com.pelsavia.pvapplets.common.preferences;

import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.common.widgets.DialogSectionHeaderPanel;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/** 
 * <b>Description: </b> This class abstracts some of the tedium of assembling Primavera-like preference Swing components.
 * This class is intended to provide baseline functionality for PreferenceTab implementations.
 */
public abstract class AbstractPreferenceTab
{
	/** the localizer */
	protected StringLocalizer m_localizer 			= null;
	
	/**  
	 * Constructor  
	 */
	protected AbstractPreferenceTab(
		StringLocalizer localizer)
	{
		m_localizer 	= localizer;
	}
	
	/**
	 * Retrieves a titled border.
	 * 
	 * @param 	strID Title
	 * @return	Border Specified border.
	 */
	protected Border getTitledBorder(String strID)
	{
		// Each call makes a new border; the title is looked up through the localizer as a key.
		Border border = BorderFactory.createEtchedBorder(EtchedBorder.LOWERED);
		return BorderFactory.createTitledBorder(border, m_localizer.getLocalString(strID), TitledBorder.LEFT, TitledBorder.TOP);
	}
	
	/**
	 * <b>Description:</b> Sets all of a component's sizes to dim.
	 * 
	 * @param comp the component to adjust
	 * @param dim  Value to set component dimensions.
	 */	
	protected void setSizes(JComponent comp, Dimension dim)
	{
		// Setting preferred, minimum and maximum together pins the component to one size in most
		// layout managers.
		comp.setPreferredSize(dim);
		comp.setMinimumSize(dim);
		comp.setMaximumSize(dim);
	}
	
	/**
	 * <b>Description:</b> Returns maximum width of JComponents.
	 * 
	 * @param comp the components 
	 * @return Max width of component.
	 */
	protected int getMaxWidth(JComponent... comp)
	{
		// Returns -1 when no components are passed.
		int intWidth = -1;
		
		for(JComponent next : comp)
		{
			Dimension dim = next.getPreferredSize();
			if (dim.width > intWidth)
				intWidth = dim.width;
		}
		
		return intWidth;
	}
	
	/** 
	 * Getter for the localizer
	 * @return the localizer.
	 */
	public StringLocalizer getLocalizer()
	{
		return m_localizer;
	}
	/** 
	 * Setter for the localizer 
	 * @param localizer the new localizer for this panel
	 */
	public void setLocalizer(StringLocalizer localizer)
	{
		m_localizer = localizer;
	}
	
	/**
	 * Creates a section header panel.
	 * 
	 * @param 	title	Section Title.
	 * @return 	Section Title Panel.
	 */
	protected JPanel createHeaderPanel(String title)
	{
		JPanel headerPanel 				= new JPanel(new BorderLayout()); 
		DialogSectionHeaderPanel header = new DialogSectionHeaderPanel(title);
		
		headerPanel.add(header,BorderLayout.CENTER);
		// Leaves 5 pixels above the header so it sits apart from what comes before it.
		headerPanel.setBorder(new EmptyBorder(5, 0, 0, 0));
		return headerPanel;
	}
	
	/**
	 * Creates a read-only text area surrounded by an empty border.
	 * 
	 * @param 	labelText 	localization key of the text
	 * @return 	new JPanel
	 */
	protected JPanel createTextAreaPanel(String labelText)
	{
	   JPanel msgPanel = new JPanel(new BorderLayout(20,20));
	   JTextArea txtArea = new JTextArea();
	   
	   txtArea.setBorder(BorderFactory.createEmptyBorder(5,5,5,5)); 
	   // The argument is a localization key, not the text itself.
	   txtArea.setText(m_localizer.getLocalString(labelText));
	   txtArea.setEditable(false);
	   // A transparent, read-only text area shows the panel background and behaves like a label.
	   txtArea.setOpaque(false);
	   msgPanel.add(txtArea, BorderLayout.CENTER);
	   return msgPanel;
	}
}
