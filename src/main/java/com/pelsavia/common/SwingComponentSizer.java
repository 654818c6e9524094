package com.pelsavia.common;

import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.border.CompoundBorder;

/**
 * Helpers for sizing and bordering Swing components.
 */
public class SwingComponentSizer 
{
	 /**
	 * Create a paddedBorder with the provided title.  Use the params to set the
	 * paddding around the border.  It returns a CompoundBorder that contains a
	 * titled border on the outside and an empty border as padding inside.
	 * @param title the title for the titled border.
	 * @param xPad the amount of left-right padding around the border.
	 * @param yPad the amount of top-bottom padding around the border.
	 */
	public static CompoundBorder createTitledPaddedBorder(String title, int xPad, int yPad)
	{
		return BorderFactory.createCompoundBorder(
				 BorderFactory.createTitledBorder(title)
				,BorderFactory.createEmptyBorder(yPad, xPad, yPad, xPad));
	}

	/**
	 * Gives every component the same width and height: the largest preferred width and height
	 * found among them. The two maxima may come from different components. Example: preferred
	 * sizes 80x20 and 60x30 give 80x30 for both.
	 */
	public static void matchLargestSize(JComponent[] comps)
	{
		// Check to see which is the tallest and widest.
		int maxHeight = 0;
		int maxWidth = 0;
		for( int c = 0; c < comps.length; c++)
		{
			JComponent comp = comps[c];
			
			//Clear any sizes to get clean calculations
			comp.setMinimumSize(null);
			comp.setMaximumSize(null);
			comp.setPreferredSize(null);
			// Update their font just in case it was updated to a larger one.
			comp.setFont(comp.getFont());
			
			Dimension pref = comp.getPreferredSize();

			
			if( pref.height > maxHeight)
			{
				maxHeight = pref.height;
			}

			if( pref.width > maxWidth)
			{
				maxWidth = pref.width;
			}



		}


		// Set all of them to the tallest widest.
		Dimension updated = new Dimension(maxWidth, maxHeight);
		for( int c = 0; c < comps.length; c++)
		{
			JComponent comp = comps[c];
			
			comp.setMinimumSize(updated);
			comp.setMaximumSize(updated);
			comp.setPreferredSize(updated);
		}		
		
	}

	/**
	 * Caps the maximum size at the preferred size only in the chosen directions. The other
	 * direction keeps its current maximum.
	 */
	public static void setMaxSizeToPreferred(JComponent comp, boolean setWidth, boolean setHeight)
	{
		Dimension pref = comp.getPreferredSize();
		Dimension max = comp.getMaximumSize();

		if( setWidth)
		{
			max.width = pref.width;
		}
		if( setHeight)
		{
			max.height = pref.height;
		}

		comp.setMaximumSize(max);
	}	

	/**
	 * Raises the minimum to the preferred size only in the chosen directions, so the layout cannot
	 * shrink it below that.
	 */
	public static void setMinSizeToPreferred(JComponent comp, boolean setWidth, boolean setHeight)
	{
		Dimension pref = comp.getPreferredSize();
		Dimension min = comp.getMinimumSize();

		if( setWidth)
		{
			min.width = pref.width;
		}
		if( setHeight)
		{
			min.height = pref.height;
		}

		comp.setMinimumSize(min);
	}
	
	/**
	 * Prints the minimum, preferred and maximum sizes to standard output.
	 */
	public static void printSizes(JComponent comp)
	{
		System.out.println("Comp: " + comp.toString());
		Dimension min = comp.getMinimumSize();
		System.out.println("\tMin: " + min);
		Dimension pref = comp.getPreferredSize();
		System.out.println("\tPref: " + pref);
		Dimension max = comp.getMaximumSize();
		System.out.println("\tMax: " + max);		
	}
}
