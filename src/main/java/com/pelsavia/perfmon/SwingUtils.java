/*
 * Stateless static helpers that adjust the borders, sizes and screen position of the Swing
 * components passed in, plus a printer of a component's size bounds for debugging. Each method
 * works only on its arguments.
 */
package com.pelsavia.perfmon;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;

public class SwingUtils
{
  /**
   * The empty border goes inside the titled one, padding the content by hGap on the left and right
   * and by vGap on the top and bottom.
   */
  public static CompoundBorder createTitledCompoundBorder(String text, 
    int hGap, int vGap)
  {
    // Create titled border.
    Border titledBorder = BorderFactory.createTitledBorder(text);
    
    // Create empty border for periphery.
    Border emptyBorder = 
      BorderFactory.createEmptyBorder(vGap, hGap, vGap, hGap);

    // Create compound border of titled and empty borders.
    CompoundBorder border = 
      BorderFactory.createCompoundBorder(titledBorder, emptyBorder);

    return border;
  }

  /**
   * Gives every component the largest preferred width and the largest preferred height found as
   * its minimum, maximum and preferred size; for example, 80x20 and 60x25 both become 80x25. An
   * empty array changes nothing.
   */
  public static void equalizeSizes(JComponent[] comps)
  {
    int iMaxHeight = 0;
    int iMaxWidth = 0;

    for(int i=0; i<comps.length; i++)
    {
      JComponent comp = comps[i];

      // Clear size preferences.
      comp.setMinimumSize(null);
      comp.setMaximumSize(null);
      // Without this reset, a size fixed by an earlier call would be read back as the preferred
      // size, and the group could never shrink.
      comp.setPreferredSize(null);

      // Force preferred size calculation.
      comp.setFont(comp.getFont());

      Dimension pref = comp.getPreferredSize();

      if(pref.height > iMaxHeight)
      {
        iMaxHeight = pref.height;
      }
      if(pref.width > iMaxWidth)
      {
        iMaxWidth = pref.width;
      }
    }

    Dimension eachSize = new Dimension(iMaxWidth, iMaxHeight);

    for(int i=0; i<comps.length; i++)
    {
      comps[i].setMinimumSize(eachSize);
      comps[i].setMaximumSize(eachSize);
      comps[i].setPreferredSize(eachSize);
    }
  }
  
  public static void centerOnScreen(Container container)
  {
    //Center dialog.
    Dimension screenSize = container.getToolkit().getScreenSize();
    // The container must already have a size, for example after pack; at 0x0 its top-left corner
    // would land on the centre point.
    Dimension dlgSize = container.getSize();
    Point dlgPosAtCenter = new Point();
    dlgPosAtCenter.x = (screenSize.width - dlgSize.width)/2;
    // Dividing by 3 places the window a third of the way down the free space, above true centre: a
    // 1080-pixel screen and a 300-pixel dialog give y = (1080-300)/3 = 260.
    dlgPosAtCenter.y = (screenSize.height - dlgSize.height)/3;
    container.setLocation(dlgPosAtCenter);
  }

  public static void setMaximumToPreferred(JComponent jc, boolean bChangeX, 
    boolean bChangeY)
  {
    Dimension preferred = jc.getPreferredSize();
    Dimension maximum = jc.getMaximumSize();
    // Only the chosen axes take the preferred value; the other keeps its current maximum, and the
    // result is set back as a fixed maximum size.
    if(bChangeX)
    {
      maximum.width = preferred.width;
    }
    if(bChangeY)
    {
      maximum.height = preferred.height;
    }
    jc.setMaximumSize(maximum);
  }

  public static void setMinimumToPreferred(JComponent jc, boolean bChangeX, 
    boolean bChangeY)
  {
    Dimension preferred = jc.getPreferredSize();
    // Follows the same per-axis rule as setMaximumToPreferred, applied to the minimum size.
    Dimension minimum = jc.getMinimumSize();
    if(bChangeX)
    {
      minimum.width = preferred.width;
    }
    if(bChangeY)
    {
      minimum.height = preferred.height;
    }
    jc.setMinimumSize(minimum);
  }

  public static void printSizes(JComponent jcTemp)
  {
    // Writes to standard output, one line for the component and one each for its minimum,
    // preferred and maximum sizes.
    System.out.println("Comp: " + jcTemp.toString());
    Dimension minimum = jcTemp.getMinimumSize();
    System.out.println("\tMin: " + minimum);
    Dimension preferred = jcTemp.getPreferredSize();
    System.out.println("\tPref: " + preferred);
    Dimension maximum = jcTemp.getMaximumSize();
    System.out.println("\tMax: " + maximum);
  }
}
