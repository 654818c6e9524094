/*
 * Draws each tree node as a transparent panel with an icon on the left and a text label in the
 * center. The icon comes from TypeToImageMap; the text comes from a formatter found per node class
 * in a shared cache that walks superclasses, with the formatter class read from a UI property and
 * DefaultTreeNodeFormatter as the fallback. Selection swaps the text's empty border for a line
 * border of equal width.
 */
package com.pelsavia.database.tools.dbmt.gui.renderers;

import com.pelsavia.database.common.ApplicationProperties;
import com.pelsavia.database.common.logging.DBMTLogger;
import com.pelsavia.database.tools.dbmt.DBMTPropertySets;
import com.pelsavia.database.tools.dbmt.gui.TypeToImageMap;
import com.pelsavia.database.tools.dbmt.util.DynamicClassFactory;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.tree.TreeCellRenderer;

public class DefaultTreeRenderer implements TreeCellRenderer
{
	// -------------------------------
	// Color Settings
	// -------------------------------
    private static Color getSelectedBorderColor()
    {
		// Falls back to the text-area background darkened by 40 per channel, e.g. (255,255,255)
		// becomes (215,215,215).
		Color c = UIManager.getColor("InternalFrame.activeTitleBackground");			//$NON-NLS-1$
		if(c == null)
		{
			c = UIManager.getColor("TextArea.background");								//$NON-NLS-1$
			c = new Color(c.getRed() - 40, c.getGreen() - 40, c.getBlue() - 40);
		}
		
		return c;
    }

	// -------------------------------
	// Size & Location Settings
	// -------------------------------

	private static final int SELECTION_BORDER_WIDTH = 1;
	
	/**
	 * Same width as the selected line border, so the text does not shift when selection toggles.
	 */
	private static final Border UNSELECTED_BORDER = BorderFactory.createEmptyBorder(SELECTION_BORDER_WIDTH, SELECTION_BORDER_WIDTH, SELECTION_BORDER_WIDTH, SELECTION_BORDER_WIDTH);
	/**
	 * Built once when the class loads, so the color is fixed from the look and feel active at that
	 * moment.
	 */
	private static final Border SELECTED_BORDER   = BorderFactory.createLineBorder(getSelectedBorderColor(), SELECTION_BORDER_WIDTH);
	
	// -------------------------------
	// Content Settings
	// -------------------------------
	
	private static final Map<Class, ObjectToTreeNodeLabelStringFormatter> s_formatterMap = new HashMap<Class, ObjectToTreeNodeLabelStringFormatter>();
	
	public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded, boolean leaf, int row, boolean hasFocus)
	{
        // New components are built on every call; nothing is reused between rows.
        JPanel nodePanel = new JPanel();
		nodePanel.setOpaque(false);
		nodePanel.setLayout(new BorderLayout());

		Icon icon = TypeToImageMap.getIconForObject(value);
		String displayString = getFormatter(value.getClass()).format(value);
		
		JLabel iconLabel = new JLabel(icon);
		JLabel stringLabel = new JLabel(displayString);

		configureIconLabel(iconLabel, sel);
		configureTextLabel(stringLabel, sel);
			  
		nodePanel.add(iconLabel, BorderLayout.WEST);
		nodePanel.add(stringLabel, BorderLayout.CENTER);

		return nodePanel;
	}
    
    /**
     * Left empty so subclasses can style the icon label.
     */
    protected void configureIconLabel(JLabel iconLabel, boolean isSelected)
    {
		return;
    }
	protected void configureTextLabel(JLabel stringLabel, boolean isSelected)
	{
		stringLabel.setBackground(UIManager.getColor("TextArea.background"));		//$NON-NLS-1$
		stringLabel.setBorder(createLabelBorder( isSelected ? SELECTED_BORDER : UNSELECTED_BORDER ));
	}
	
	private Border createLabelBorder(Border selectedBorder)
	{
		// Layers an outer 1/5 margin, the selection border, then 2/5 inner padding, giving 11
		// pixels per side horizontally and 4 vertically.
		Border b = BorderFactory.createEmptyBorder(1,5,1,5);
		b = BorderFactory.createCompoundBorder(b, BorderFactory.createCompoundBorder(selectedBorder, BorderFactory.createEmptyBorder(2,5,2,5)));
		
		return b;
	}
	
	
	ObjectToTreeNodeLabelStringFormatter getFormatter(Class c)
	{
		// Locked because the static cache is shared by every renderer instance.
		synchronized(s_formatterMap)
		{
			Class toCheck = c;
			// Only superclasses are walked, not interfaces; the nearest registered ancestor wins.
			while(toCheck != null)
			{
				if(s_formatterMap.containsKey(toCheck))
					return s_formatterMap.get(toCheck);
				
				toCheck = toCheck.getSuperclass();
			}
			
			// The default is cached under the exact class, so later lookups for it skip the
			// property read and class creation.
			s_formatterMap.put(c, getDefaultFormatter());
			return s_formatterMap.get(c);
		}
	}
	public static ObjectToTreeNodeLabelStringFormatter getDefaultFormatter()
	{
		String clazz = ApplicationProperties.get(DBMTPropertySets.UI.getProps(), "dbmt.gui.tree.renderer.formatter");
		if(clazz == null)
		{
			System.err.println("Could find property dbmt.gui.tree.renderer.formatter");
			return new DefaultTreeNodeFormatter();
		}
		
		Object o = null;
		String clazzName = clazz.toString();
		try
		{
			// Any Throwable raised while creating the class falls back to the default formatter.
			o = new DynamicClassFactory<Object>().createClassFromName(clazzName); 
		}
		catch(Throwable t)
		{
			System.err.println("Could not load class " + clazzName);
			return new DefaultTreeNodeFormatter();
		}
		
		if(o instanceof ObjectToTreeNodeLabelStringFormatter)
		{
			return (ObjectToTreeNodeLabelStringFormatter) o;
		}
		
		// An object created from the property that does not implement the formatter interface is
		// logged and replaced by the default.
		DBMTLogger.error("Specified Node Formatter Class (" + o.getClass().getName() + ") is not an instance of (" + ObjectToTreeNodeLabelStringFormatter.class.getName());
		return new DefaultTreeNodeFormatter();
	}
}
