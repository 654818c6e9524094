package com.pelsavia.pvapplets.common.util;

import com.pelsavia.pvapplets.common.UIConstants;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.image.ImageObserver;

import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.MenuElement;

/**
 * A class for JMenu use.
 *
 */
public class MenuUtil
{
	
	/**
	 * Add left icon padding to menu items.
	 * 
	 * @param parentMenu
	 * @param iconWidth
	 */
	public static void renderJMenuItemIcons(MenuElement parentMenu, int iconWidth)
	{
		//get all sub-menus
		MenuElement[] subMenu = parentMenu.getSubElements();
		
		// Only direct children are wrapped; nested submenu items keep their own icons. Calling
		// this twice wraps the wrappers again.
		for (MenuElement element : subMenu) {
			if (element instanceof JMenuItem) {
                // Both icons are read before either is replaced, and a null icon is still wrapped
                // so every item gets the same padding.
                Icon disabledIcon = ((JMenuItem)element).getDisabledIcon();
                Icon icon = ((JMenuItem)element).getIcon();				
				((JMenuItem)element).setIcon(new MenuIconWrapper(icon, iconWidth));
				((JMenuItem)element).setDisabledIcon(new MenuIconWrapper(disabledIcon, iconWidth));
			}
		}
	}

	/**
	 * A class for wrapping JMenuItem icons in order to add padding, as well
	 * as paint a gradient background under the left padding.
	 */
	public static class MenuIconWrapper implements Icon {
		protected Icon m_icon;
        protected int m_iconWidth = 0;
        protected ImageObserver imageObserver;

		/**
		 * The width is the full padded width reported to the menu, not the width of the wrapped
		 * icon.
		 */
		public MenuIconWrapper(Icon icon, int newWidth) {
			m_icon = icon;
			m_iconWidth = newWidth;
		}

		public int getIconHeight() 
		{ 
		    // With no icon the wrapper reports height 0, so it adds width to the item but no
		    // height.
		    if (m_icon != null)
		        return m_icon.getIconHeight(); 
		    else
		        return 0;
		}
		
		public int getIconWidth() 
		{ 
		    return m_iconWidth; 
		}

		public void paintIcon(Component c, Graphics g, int x, int y)
		{
		    boolean shouldPaintBackground = true;
			// The background spans the whole item height from y 0, not just the icon area, so the
			// left strip is continuous.
			int		itemHeight			  = c.getHeight();
			
			//No background for armed items or selected menus.
			if (c instanceof JMenuItem)
			{
			   JMenuItem menuItem = (JMenuItem)c;
			   ButtonModel model  = menuItem.getModel();
			   // Armed items and open menus keep the look and feel's selection highlight rather
			   // than the gradient.
			   if (model.isArmed() || (menuItem instanceof JMenu && model.isSelected()) )
			      shouldPaintBackground = false;
			}
			
			if (shouldPaintBackground)
			{
				// Paint the background
				Rectangle	rect         = new Rectangle(x, 0, m_iconWidth, itemHeight);
				//start the gradient from the component's background color
				Color       bgColor      = c.getBackground();  
				// VERTICAL in paintGradientRect1 varies the color along x, so the gradient runs
				// across the padding strip.
				PaintHelper.paintGradientRect1(g, PaintHelper.VERTICAL, rect, 
						bgColor, UIConstants.TOOLBAR_GRADIENT_END_COLOR);
			}

			//Paint the icon right-aligned within the padded width.
            if (m_icon != null)
                m_icon.paintIcon(c, g, x + m_iconWidth - m_icon.getIconWidth() - 2, y);
		}
		
        public void setImageObserver(ImageObserver observer)
        {
            imageObserver = observer;
            
            // The observer reaches the wrapped icon only when it is an ImageIcon; other icons just
            // have it stored.
            if (m_icon instanceof ImageIcon)
            {
                ((ImageIcon)m_icon).setImageObserver(observer); 
            }
        }
        public ImageObserver getImageObserver()
        {
            return imageObserver;
        }
	}
}
