/*
 * Builds the same renderer kinds as DefaultRendererFactory, with a new instance on each call. The
 * difference is that the caller supplies the date format used by date cells.
 */
package com.pelsavia.pvapplets.rsrcplanning.guisupport.renderers;

import java.text.DateFormat;

import javax.swing.table.TableCellRenderer;

public class MultiSpanRendererFactory implements RendererFactory
{
   /** instance fields */
   private DateFormat m_dateFormat;
   
   public MultiSpanRendererFactory(DateFormat dateFormat)
   {
      // The format is kept as given and passed to every DateRenderer built here. Because
      // DateRenderer formats only non-null values, a null format fails only when a non-null date
      // is drawn.
      m_dateFormat = dateFormat;
   }

   @Override
   public TableCellRenderer getTreeCellRenderer()
   {
      return new RsrcPlanTreeCellRenderer();
   }

   @Override
   public TableCellRenderer getSpreadCellRenderer()
   {
      return new SpreadCellRenderer();
   }

   @Override
   public TableCellRenderer getPercentCellRenderer()
   {
      return new PercentCellRenderer();
   }

   @Override
   public TableCellRenderer getUnitCellRenderer()
   {
      return new UnitCellRenderer();
   }

   @Override
   public TableCellRenderer getUsageCellRenderer()
   {
      return new UsageCellRenderer();
   }

   @Override
   public TableCellRenderer getBooleanRenderer()
   {
      return new BooleanRenderer();
   }

   @Override
   public TableCellRenderer getDateRenderer()
   {
      return new DateRenderer(m_dateFormat);
   }
}
