package com.pelsavia.integration.app.common.gui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.Icon;
import javax.swing.JButton;

/**
 * A push button with a beveled border. A pressed button has a dark gray
 * upper-left and a white lower-right border; a normal button has the colors
 * the other way round.
 */
public class BevelButton extends JButton implements MouseListener
{
	/**
	 * The basic button constructor.
	 */
	public BevelButton()
	{
		super();

		// State 1 means normal, with a 1-pixel bevel. borderStyle stays 0 unless it is set
		// elsewhere.
		state = 1;
		borderWidth = 1;

		addMouseListener(this);
		// make sure no fill is created and the bevel border is visible
		setContentAreaFilled(false);
		// The content area is not filled, but the component is opaque, so the bevel drawn in
		// paintBorder stays visible.
		setOpaque(true);
	}

	/**
	 * The button constructor with text label.
	 * @param Caption String Text of the buttons label.
	 */
	public BevelButton(String Caption)
	{
		super(Caption);
    // The text constructors turn off Swing's own border painting; the no-argument constructor
    // leaves it on.
    setBorderPainted(false);

		state = 1;
		borderWidth = 1;

		addMouseListener(this);
		// make sure no fill is created and the bevel border is visible
		setContentAreaFilled(false);
		setOpaque(true);
	}

	/**
	 * The button constructor with text label and icon image.
	 * @param Caption String Text of the buttons label.
	 */
	public BevelButton(String Caption, Icon icon)
	{
		super(Caption, icon);

    setBorderPainted(false);

	state = 1;
	borderWidth = 1;

	addMouseListener(this);
    // make sure no fill is created and the bevel border is visible
    setContentAreaFilled(false);
    setOpaque(true);
	}

	/**
	 * Enables or disables the button. If the button is disabled set the state.
	 * @param enabled boolean when true the button is enable, else false the button is disabled.
	 */
	@Override
	public void setEnabled(boolean enabled)
	{
		super.setEnabled(enabled);
		// Make sure this button is up to date if disabled
		if (!enabled)
		{
			// State 4 marks the button as disabled. paintBorder treats every state except 2 as
			// raised.
			setState(4);
			repaint();
		}
	}
    // MouseListener methods
    @Override
    public void mouseEntered(MouseEvent evt)
    {
	    if( isEnabled() )
        {
            // Hover is state 3, which thickens a non-zero border by one pixel.
            setState( 3 );
            repaint();
        }
	}

	@Override
	public void mouseExited(MouseEvent evt)
    {
		// Leaving the button resets it to state 1 even when disabled, which replaces state 4.
		setState(1);
		repaint();
	}

	@Override
	public void mouseClicked(MouseEvent evt) {}

	@Override
	public void mousePressed(MouseEvent evt)
    {
        if(isEnabled())
        {
            setState(2);
            repaint();
        }
    }

	@Override
	public void mouseReleased(MouseEvent evt)
    {
        if(isEnabled())
        {
            setState(1);
            repaint();
        }
    }

	/**
	 * Sets the current button state.
	 *
	 * @param state int The state to assign the current button.
	 */
	public synchronized void setState(int state)
	{
		// Only the pressed state uses pressedInsets (4,8,4,8), which moves the content down by 2
		// pixels compared with the normal insets.
		this.state = state;

		// Determine the content insets of the button.
		if (state == 2)
			currentInsets = pressedInsets;
		else
			currentInsets = normalInsets;

		// show current button state changes
		repaint();
	}

	/**
	 * Sets the margin insets of the button.
	 * @param Insets i New margin.
	 */
	@Override
	public void setMargin(Insets i) { margin = i; }

	/**
	 * Returns the margin insets of the button.
	 *
	 * @return Insets The margin insets.
	 */
	@Override
	public Insets getMargin() { return margin; }

	/**
	 * Returns the insets of the button for its current state.
	 *
	 * @return Insets The insets of the buttons.
	 */
	@Override
	public Insets getInsets() { return currentInsets; }

	/**
	 * Paints the border of the button.
	 *
	 * @param graphics Graphics Display to drawn the on.
	 */
	@Override
	public void paintBorder(Graphics graphics)
	{
        Color CUL, CLR;
		// Get the current dimentions of the box. This will become necessary if the size changes at run time.
		Dimension CThisDim = getSize();
		int iThisW = CThisDim.width; // Get the Width from the first point.
		int iThisH = CThisDim.height; //Get the Height from the second point.

		// By default, light above and dark below looks raised; swapping the colours when pressed
		// looks sunken.
		CUL = (state != 2) ? Color.white: Color.darkGray; // UPPER LEFT color is White in normal state. Press ON, Darkgray.
		CLR = (state != 2) ? Color.darkGray : Color.white; // LOWER RIGHT color is Darkgray in normal state. Press ON, White.

		// The number of rings is 2 for style 2, borderWidth + 1 on hover with a non-zero width,
		// and borderWidth otherwise.
		int iBorderW = 0;
		if( borderStyle == 2 )
        {
			iBorderW = 2;
		}
		else
        {
			if (state == 3 && borderWidth != 0)
                iBorderW = borderWidth + 1;
			else
                iBorderW = borderWidth;
		}

		int iIndexXY;	// Index of the Depth of the Drawing of the Bevel Lines on both sides.
		// Each pass draws one ring, inset by the index. On a 105 by 28 button, ring 0 spans x 0 to
		// 104 and y 0 to 27, and ring 1 spans x 1 to 103 and y 1 to 26.
		for (iIndexXY = 0; iIndexXY < iBorderW; iIndexXY++)
        {
			// Style 2 sets its own colours per ring and overrides CUL and CLR chosen above.
			if( borderStyle == 2 )
            {
				if (iIndexXY == 0)
                {
					if (state == 2 )
                    {
						CUL = Color.gray;
						CLR = Color.white;
					}
					else
                    {
						CUL = Color.white;
						CLR = Color.black;
					}
				}
				else
                {
					if (state == 2 )
                    {
						CUL = Color.black;
						CLR = Color.lightGray;
					}
					else
                    {
						CUL = Color.lightGray;
						CLR = Color.gray;
					}
				}
			}
			graphics.setColor(CUL); 	// Set the Color to the Graphics Content.

			// Draw the left side Line. Parameters: 	(Left-Upper Corner, Left-Lower Corner)
			graphics.drawLine(		(0 + iIndexXY),(0 + iIndexXY),
								(0 + iIndexXY),(iThisH - iIndexXY - 1) );
			// Draw the Top Line. Parameters: 	(Left-Upper Corner, Right-Upper Corner)
			graphics.drawLine(
								(0 + iIndexXY),(0 + iIndexXY),
								(iThisW - iIndexXY - 1),(0 + iIndexXY));


			graphics.setColor(CLR);		// Set the Color to the Graphics Content.
			// Draw the Right side line. Parameters: (Right-Lower Corner, Right-Upper Corner)
			graphics.drawLine(
							  (iThisW - iIndexXY - 1),(0 + iIndexXY),
							  (iThisW - iIndexXY - 1),(iThisH - iIndexXY - 1) );

			// Draw the Lower Line. Parameters: (Left-Lower Corner, Right-Lower Corner)
			graphics.drawLine(
							  (0 + iIndexXY), (iThisH - iIndexXY - 1),
							  (iThisW - iIndexXY - 1), (iThisH - iIndexXY - 1));
		}

    }
	// integer values that determine how the border is painted
	int state,		// state of mouse: 1 normal, 2 pressed, 3 hover, 4 disabled
		borderStyle, // the border style; 2 paints a two pixel flat border.
		borderWidth; // the border width.

	/**
	 * These are instance initialisers, so they are set before any constructor body runs.
	 */
	private Insets
		pressedInsets = new Insets(4,8,4,8), // insets to use if the button has been pressed.
		normalInsets = new Insets(2,8,2,8),  // insets to use if the button is normal.
		margin = new Insets(2,8,2,8);           // margin insets returned by getMargin.

	/**
	 * This field is declared after normalInsets, so its initialiser gets a value that is not null.
	 */
	private Insets
		currentInsets = normalInsets;             // current insets of the button to use.
}
