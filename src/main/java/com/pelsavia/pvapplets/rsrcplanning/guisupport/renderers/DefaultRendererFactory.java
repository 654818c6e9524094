/*
 * Returns a newly built renderer for each cell kind on every call, so columns never share a
 * renderer instance. Date cells always use one fixed day-month-year pattern.
 */
package com.pelsavia.pvapplets.rsrcplanning.guisupport.renderers;

import java.text.SimpleDateFormat;

import javax.swing.table.TableCellRenderer;

public class DefaultRendererFactory implements RendererFactory
{

   /**
    * This single static format object is passed to every DateRenderer the factory creates, so all
    * of them format through the same instance.
    */
   public static final SimpleDateFormat s_dateFormat = new SimpleDateFormat("d-MMM-yyyy");

   public DefaultRendererFactory()
   {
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
      // Date cells render as day number, short month name and full year, separated by hyphens.
      return new DateRenderer(s_dateFormat);
   }

}
