/*
 * A JButton drawn flat in a fixed colour with black text and a thin rounded black outline, never
 * taking keyboard focus.
 */
package com.pelsavia.integration.app.schedcomp.compare;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JButton;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

/**
 * Flat, non-focusable button with a fixed background colour.
 */
public class StyledButton extends JButton
{
	private static final Color BUTTON_BACKGROUND =
		new Color(170, 180, 130);

	public StyledButton(String name)
	{
		super(name);
		setFocusable(false);
		// With the content area unfilled and the button opaque, only a plain background fill is
		// painted.
		setContentAreaFilled(false);
		setOpaque(true);
		setBorder(new CompoundBorder(
			new LineBorder(Color.BLACK, 1, true),
			new EmptyBorder(5, 2, 5, 2)));
	}

	@Override
	public void paintComponent(Graphics g)
	{
		// Resetting the colours on every paint overrides any colours set by callers.
		setBackground(BUTTON_BACKGROUND);
		setForeground(Color.BLACK);
		super.paintComponent(g);
	}

}
