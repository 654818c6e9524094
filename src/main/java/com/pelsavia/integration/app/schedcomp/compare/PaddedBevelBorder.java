package com.pelsavia.integration.app.schedcomp.compare;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.SoftBevelBorder;

/**
 * SoftBevelBorder that leaves a strip of width padding on the right and bottom. The strip is
 * filled with the shadow color, and its outer corners take the parent's background, which gives a
 * drop-shadow look.
 */
public class PaddedBevelBorder extends SoftBevelBorder
{
   /**
    * The number of pixels to pad the right and bottom
    * sides of the border.
    **/
   int padding = 3;
   
   /**
    * Constructs a <code>PaddedBevelBorder</code> that
    * will render the provided colors in a <em>raised</em>
    * configuration by default but padded on the right and bottom sides. Note
    * that the default padding will be three (3) pixels.  To specify a
    * <code>lowered</code> bevel or provide your own padding,
    * see the other <code>PaddedBevelBorder</code> constructors.<br><br>
    *
    * The colors of the border will appear as follows (in a raised
    * configuration):<br><br>
    * <i>highlight</i> color will be painted on the left and top sides<br>
    * <i>shadow</i> color will be painted on the right and bottom sides<br><br>
    * <b><i>padding</i></b><br>
    * The background color of the <i>parent</i> component will be
    * painted in between the <i>shadow</i> color and the outside
    * border of the component
    *
    * @param highlightColor the border's highlight color (used for painting
    *                       the left and top sides)
    * @param shadowColor the border's shadow color (used for painting the
    *                    right and bottom sides)
    */
   public PaddedBevelBorder(Color highlightColor, Color shadowColor)
   {
      // Highlight fills both highlight slots and the outer shadow slot, with shadowColor as the
      // inner shadow. The padded strip therefore uses highlightColor, not shadowColor.
      super(RAISED, highlightColor, highlightColor, shadowColor, highlightColor);
   }

   public PaddedBevelBorder(int bevelType, Color highlight, Color shadow, Color highlight2, Color shadow2)
   {
      super(bevelType, highlight, shadow, highlight2, shadow2);
   }

   public PaddedBevelBorder(int bevelType, Color highlight, Color shadow)
   {
      super(bevelType, highlight, shadow);
   }

   public PaddedBevelBorder(int bevelType)
   {
      super(bevelType);
   }

   /**
    * Only this constructor changes padding. Every other constructor keeps the default of 3.
    */
   public PaddedBevelBorder(int bevelType, int padding)
   {
      super(bevelType);
      this.padding = padding;
   }

   @Override
   public void paintBorder(Component c, Graphics g, int x, int y, int width, int height)
   {
      Color oldColor = g.getColor();

      g.translate(x,y);

      if (bevelType == RAISED)
      {
         g.setColor(getHighlightOuterColor(c));
         g.drawLine(0, 0, width-2, 0);
         g.drawLine(0, 0,0,height-2);
         g.drawLine(1,1,1,1);
         g.setColor(getHighlightInnerColor(c));
         g.drawLine(2, 1, width-2, 1);
         g.drawLine(1, 2, 1, height-2);
         g.drawLine(2,2,2,2);
         g.drawLine(0,height-1, 0, height-2);
         g.drawLine(width-1, 0, width-1, 0);

         // make ajustments to account for padding
         g.setColor(getShadowOuterColor(c));
         // With padding 3 and width 100, the bottom strip starts at x=5 and is 99 wide. It runs
         // past the right edge, and the clip trims it.
         g.fillRect(padding+2, height-padding, width-padding+2, padding);  // bottom
         g.fillRect(width - padding, padding+2, padding, height-padding+2);  // right

         // c must have a parent here, or this call throws. The corners show the parent color so
         // the shadow looks offset.
         g.setColor(c.getParent().getBackground());
         g.fillRect(0, height-padding, padding+2, padding); // bottom left
         g.fillRect(width-padding, 0, padding, padding+2)   ; // top right


         g.setColor(getShadowInnerColor(c));
         g.drawLine(width-2, height-2, width-2, height-2);
      }
      else if (bevelType == LOWERED)
      {
         g.setColor(getShadowOuterColor(c));
         g.drawLine(0, 0, width-2, 0);
         g.drawLine(0, 0,0,height-2);
         g.drawLine(1,1,1,1);
         g.setColor(getShadowInnerColor(c));
         g.drawLine(2, 1, width-2, 1);
         g.drawLine(1, 2, 1, height-2);
         g.drawLine(2,2,2,2);
         g.drawLine(0,height-1, 0, height-2);
         g.drawLine(width-1, 0, width-1, 0);
         g.setColor(getHighlightOuterColor(c));
         g.drawLine(2, height-1, width-1, height-1);
         g.drawLine(width-1, 2, width-1, height-1);

         g.setColor(getHighlightInnerColor(c));
         g.drawLine(width-2, height-2, width-2, height-2);
      }
      g.translate(-x,-y);
      g.setColor(oldColor);

   }

   @Override
   public Insets getBorderInsets(Component c)
   {
      // The right and bottom insets match padding, so the component's content is never drawn over
      // the shadow strip.
      return new Insets(1, 1, padding, padding);
   }
}
