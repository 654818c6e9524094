package com.pelsavia.pvapplets.hogs;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.JPanel;

//======================================================================
public class ViewRoot extends JPanel
{
   private static final long serialVersionUID = -3755530800022597850L;

   protected SpreadData m_data;
   
   //-----------------------------------------------------------------------------
   // ViewRoot
   //-----------------------------------------------------------------------------
   /**
    * Standard constructor
    * @param data
    */
   protected ViewRoot(SpreadData data)
   {
      m_data = data;
   }
   
   //------------------------------------------------------------------------------
   // paintComponent
   //------------------------------------------------------------------------------
   /**
    * When the data reports an exception, paints the whole component white
    * and draws the exception message in black in the middle of it.
    *     
    * @param g - GC for the component
    */
   @Override
   public void paintComponent(Graphics g)
   {
      // Shows the model's error text in place of normal content. The message is centred
      // horizontally, and the baseline is offset by half the font height so the text sits roughly
      // in the vertical middle.
      if (m_data.isException())
      {
         g.setColor(Color.white);
         g.fillRect(0, 0, this.getWidth(), this.getHeight());
         FontMetrics fm = g.getFontMetrics();
         int strLen = fm.stringWidth(m_data.getExceptionMessage());
         g.setColor(Color.black);
         g.drawString(
               m_data.getExceptionMessage(), 
               (this.getWidth() - strLen)/2, 
               (this.getHeight() + fm.getHeight())/2);
      }
      else
         super.paintComponent(g);
   }
}
