/*
 * Wraps a day calendar view in a panel and wires it to the shared Gantt context: the calendar
 * model, an activity bar renderer built from the current view and user privileges, and the Gantt
 * chart's own model. The constructor only stores its arguments, so init must run before setDate or
 * setGanttModel, which both use the view that init creates. A private milestone renderer draws
 * nothing for group nodes and builds a multi-line tooltip from each activity's business object.
 */
package com.pelsavia.pvapplets.activities;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.ganttdata.UserAccessControl;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.pvapplets.activities.barrenderer.ActivitiesBarOptions;
import com.pelsavia.pvapplets.activities.barrenderer.CalendarBarRenderer;
import com.pelsavia.pvapplets.activities.model.ActivityGanttTreeNode;
import com.pelsavia.pvapplets.gantt.GanttContext;

import ilog.views.gantt.IlvActivity;
import ilog.views.gantt.IlvGanttModel;
import ilog.views.gantt.swing.calendarview.IlvDayView;
import ilog.views.gantt.swing.calendarview.IlvDefaultMilestoneCalendarRenderer;
import ilog.views.util.swing.IlvSwingUtil;
import ilog.views.util.swing.calendar.IlvCalendarModel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.ComponentOrientation;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JPanel;

public class ActivitiesDayViewContainer extends JPanel
{
	private static final long serialVersionUID = 7801645289551339215L;
	private GanttContext  m_context;
	private IlvDayView m_dayView;
	private IlvCalendarModel m_calModel;
	/**
	 * Stores the context and calendar model only; no day view exists until init is called.
	 */
	public ActivitiesDayViewContainer(GanttContext context, IlvCalendarModel model)
	{
		m_context = context;		
		m_calModel = model;
	}
	
	/**
	 * Renderers and the start date are set on the view before the Gantt model is attached and the
	 * view is added to the panel. The bar options take the current view and the data store's
	 * "user_privileges" property, cast to UserAccessControl.
	 */
	public void init(Date d)
	{
		setLayout(new BorderLayout(0, 0));
		 m_dayView = new IlvDayView();
		 m_dayView.setCalendarModel(m_calModel);
		 ActivitiesBarOptions options = new ActivitiesBarOptions(
				 m_context.getGanttContainer().getCurrentView(),
				 (UserAccessControl) m_context.getGanttContainer().getDataStore().getProperty("user_privileges"));
		 CalendarBarRenderer renderer = new CalendarBarRenderer(options, m_context);
		 DayViewMilestoneRenderer milestoneRenderer = new DayViewMilestoneRenderer();
		 milestoneRenderer.setFillPaint(Color.BLACK);
		 milestoneRenderer.setSelectionFillPaint(Color.BLACK);
		 milestoneRenderer.setSelectionStrokePaint(Color.BLACK);
         m_dayView.setHeaderFont(m_dayView.getHeaderFont().deriveFont(20));
		 m_dayView.setActivityRenderer(renderer);
		 m_dayView.setMilestoneRenderer(milestoneRenderer);
		 m_dayView.setDate(d);
		 
		 // Uses the main Gantt chart's model, so the day view shows the same activities as the
		 // chart.
		 m_dayView.setGanttModel(m_context.getGanttContainer().getGanttChart().getGanttModel());
		 add(m_dayView, BorderLayout.CENTER);
		
	}
	/**
	 * Throws NullPointerException if called before init, because m_dayView is still null then.
	 */
	public void setDate(Date d)
	{
		m_dayView.setDate(d);
	}
	public void setGanttModel(IlvGanttModel model)
	{
		 m_dayView.setGanttModel(model);
	}
	
	/**
	 * Milestones are painted with the black fill, selection fill and selection stroke set in init.
	 */
	private class DayViewMilestoneRenderer 
		extends IlvDefaultMilestoneCalendarRenderer
	{
	     public void draw(Graphics g, IlvActivity activity,
                 boolean bSelected, Rectangle bounds,
                 Color prevColor,
                 ComponentOrientation orientation) 
	     {
			
			if ((activity instanceof ActivityGanttTreeNode && ((ActivityGanttTreeNode)activity).isGroup())) 
			{
			  // Group rows are skipped: returning without calling super means
			  // no milestone is painted for them.
			  return; // nothing to draw
			}
			else			  
			{
			  super.draw(g, activity, bSelected, bounds, prevColor, orientation);
			}
		}
	
	     /**
	      * For activity tree nodes, the tooltip has four raw fields of the backing business
	      * object: project id name, project name, activity code and activity name. They are passed
	      * with 2 to createMultiLineToolTipText. Any other activity type, or a PhoenixException
	      * while reading a field, falls back to the default tooltip.
	      */
	     public String getToolTipText(IlvActivity act, IlvGanttModel model, Calendar cal, MouseEvent evt)
	     {
	    	 if (act instanceof  ActivityGanttTreeNode)
	    	 {
	    		 try
	 			{
					BusinessObject bo =  ((ActivityGanttTreeNode)act).getBO();
					String[] text = {
					
							bo.getRawString(ActivityDef.FLD_ProjectIdName),
							bo.getRawString(ActivityDef.FLD_ProjectName),
							bo.getRawString(ActivityDef.FLD_ActivityCode),
							bo.getRawString(ActivityDef.FLD_ActivityName)					
							};
					return  IlvSwingUtil.createMultiLineToolTipText(text, 2);
				}
				catch (PhoenixException pe)
				{
					//do nothing, falls to the default tooltip
				}    		 
	    	 }
	    	 return super.getToolTipText(act, model, cal, evt);
	     }
	}
}
