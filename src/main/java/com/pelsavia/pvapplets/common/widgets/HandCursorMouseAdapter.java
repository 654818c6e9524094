package com.pelsavia.pvapplets.common.widgets;

import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.JToggleButton;

/**
 * This class adds a hand cursor to those components that need this help signal.
 * 
 * To make a component that has hand icon, just add the component to this class
 * as a mouse listener, for example:
 * 
 * foo = new JButton() '' JButton, JLabel or other component foo.
 * foo.addMouseListener( new HandCursorMouseAdapter( foo ) );
 */
public class HandCursorMouseAdapter extends MouseAdapter
{
	public HandCursorMouseAdapter(JComponent component)
	{
		super();
		m_component = component;
	}

	/**
	 *	Override MouseAdapter.
	 */
	public void mouseEntered(MouseEvent e)
	{
		// A selected toggle button keeps its own cursor, so no hand is shown while it is pressed
		// in.
		if (m_component instanceof JToggleButton && ((JToggleButton) m_component).isSelected())
			return;
		if (m_component.isEnabled())
			m_component.setCursor(new Cursor(Cursor.HAND_CURSOR));
	}

	/**
	 *	Override MouseAdapter.
	 */
	public void mouseExited(MouseEvent e)
	{
		// Exit always restores the default cursor, even if entry never set the hand because the
		// component was disabled or selected.
		m_component.setCursor(Cursor.getDefaultCursor());
	}

	private JComponent m_component;
}
