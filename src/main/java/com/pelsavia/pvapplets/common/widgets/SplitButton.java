/*
 * Builds a split toolbar control from a copy of a given button's action, icon and tooltip. The
 * copy sits as a primary button beside a small drop-arrow button inside a CustomizableToolbar,
 * which this JButton holds as its only child. The drop button opens the popup menu under the
 * primary button. With swapping on, picking a menu item makes that item's action the primary
 * button's action.
 */
package com.pelsavia.pvapplets.common.widgets;

import com.pelsavia.pvapplets.common.UIConstants;
import com.pelsavia.pvapplets.common.util.ImageIconFactory;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.border.EmptyBorder;

public class SplitButton extends JButton
{
	private static final long serialVersionUID = 871565858895278188L;
	
	private AbstractButton m_primaryButton;
	private JButton m_dropButton;
	private JToolBar m_toolbar;
	private JPopupMenu m_dropMenu;
	private MouseListener m_listener;
	
	public SplitButton(JButton button, JPopupMenu dropMenu, MouseListener mouseListener, boolean swapButtonOnClick)
	{
		// Swapping is wired after the delegate constructor has run init, so m_primaryButton
		// already exists when the item listeners are added.
		this(button, dropMenu, mouseListener);
		
		if (swapButtonOnClick)
		{
			swapButtonListener();
		}
	}

	public SplitButton(JButton button, JPopupMenu dropMenu, MouseListener mouseListener)
	{
		m_primaryButton = ButtonFactory.getToolbarButton(button.getAction());
		m_dropMenu = dropMenu;
		m_primaryButton.setAction(button.getAction());
		m_primaryButton.setIcon(button.getIcon());
		m_primaryButton.setToolTipText(button.getToolTipText());
		m_listener = mouseListener;
		this.init();
	}
	
	public SplitButton(JToggleButton button, JPopupMenu dropMenu, MouseListener mouseListener)
	{
		m_primaryButton = ButtonFactory.getToggleButton();
		m_dropMenu = dropMenu;
		m_primaryButton.setAction(button.getAction());
		m_primaryButton.setIcon(button.getIcon());
		m_primaryButton.setToolTipText(button.getToolTipText());
		m_listener = mouseListener;
		this.init();
	}
	
	private final void init()
	{
		m_toolbar = new CustomizableToolbar(UIConstants.TOOLBAR_GRADIENT_START_COLOR, UIConstants.TOOLBAR_GRADIENT_END_COLOR, m_listener);
		// setAction copies the action's name into the button text, so the text is cleared here and
		// after every later setAction to keep the primary button icon-only.
		m_primaryButton.setText("");
		m_dropButton = (JButton) ButtonFactory.getToolbarButton();
		m_dropButton.setIcon(ImageIconFactory.getInstance().getImageIcon("down_small_arrow.png"));
		m_dropButton.addActionListener(new ActionListener() 
		{
			public void actionPerformed(ActionEvent e) 
			{
				// m_dropMenu is read when the click happens, so a menu set later through
				// setDropMenu is the one shown; its y offset is this control's height.
				m_dropMenu.show(m_primaryButton, 0, getHeight());
			}
		});
		m_toolbar.add(m_primaryButton);
		m_toolbar.add(m_dropButton);
		UIConstants.adjustToolbarMargin(m_toolbar, true);
		add(m_toolbar);
		// The outer button is disabled and borderless; clicks are handled by the two inner toolbar
		// buttons.
		this.setEnabled(false);
		this.setBorder(new EmptyBorder(0,0,0,0));
	}
	
	private void swapButtonListener()
	{
		// Only items present in the menu at this moment get the swap listener, and a menu passed
		// to setDropMenu later gets none.
		Component[] comps = m_dropMenu.getComponents();
		for (Component c: comps)
		{
			if (c instanceof JMenuItem)
			{
				JMenuItem jmi = (JMenuItem) c;				
				jmi.addActionListener(new ActionListener()
				{
					@Override
					public void actionPerformed(ActionEvent e)
					{
						JMenuItem jm = ((JMenuItem) e.getSource());
						m_primaryButton.setAction(jm.getAction());
						m_primaryButton.setText("");
					}});
			}
		}
	}
	
	public JPopupMenu getDropMenu()
	{
		return m_dropMenu;
	}

	public void setDropMenu(JPopupMenu menu)
	{
		m_dropMenu = menu;
	}

	public void updatePrimaryButton(Action action)
	{
		m_primaryButton.setAction(action);
		m_primaryButton.setText("");
	}
}
