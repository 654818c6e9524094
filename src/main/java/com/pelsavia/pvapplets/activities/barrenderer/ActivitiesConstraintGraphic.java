/*
 * Draws a dependency link between two activity bars and supplies its popup menu and tooltip.
 * Endpoints are computed in a fixed order. The x position comes from the main bar's dates
 * according to the constraint type. The y position comes from the centre of each activity's main
 * bar. Milestone endpoints are then shifted by half the first bar height. The popup menu is
 * offered only when the user may edit relationships on both activities, and the tooltip is a
 * localized summary of the link.
 */
package com.pelsavia.pvapplets.activities.barrenderer;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.ganttdata.UserAccessControl;
import com.pelsavia.bo.schema.client.Activity;
import com.pelsavia.bo.schema.client.ActivityView;
import com.pelsavia.bo.schema.client.Dependency;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.bo.schema.def.ActivityViewDef;
import com.pelsavia.bo.schema.def.DependencyDef;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.enm.ActivityType;
import com.pelsavia.enm.DependencyType;
import com.pelsavia.pvapplets.activities.model.ActivitiesConstraint;
import com.pelsavia.pvapplets.activities.model.ActivityGanttTreeNode;
import com.pelsavia.pvapplets.common.util.IntPropertyDescConverter;
import com.pelsavia.pvapplets.gantt.GanttContext;

import ilog.views.IlvManagerView;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;
import ilog.views.gantt.IlvConstraint;
import ilog.views.gantt.IlvConstraintType;
import ilog.views.gantt.graphic.IlvActivityGraphic;
import ilog.views.gantt.graphic.IlvConstraintGraphic;
import ilog.views.gantt.graphic.IlvTimeConverter;
import ilog.views.swing.IlvPopupMenuManager;

import javax.swing.JPopupMenu;

public class ActivitiesConstraintGraphic extends IlvConstraintGraphic
{

    private static final long serialVersionUID = -1359882485040029282L;
    private ActivitiesBarOptions m_options;
    private transient GanttContext m_ganttContext;
    /**
     * Set only by the six-argument constructor and used to build the tooltip text.
     */
    private StringLocalizer m_localizer;
    
	public ActivitiesConstraintGraphic(ActivitiesBarOptions options, GanttContext ganttContext)
	{
		this.m_options = options;
		m_ganttContext = ganttContext;
	}

	
	public ActivitiesConstraintGraphic(ActivitiesBarOptions options,StringLocalizer localizer, 
	        IlvActivityGraphic from, GanttContext ganttContext, IlvActivityGraphic to, IlvConstraint constraint)
	{
		super(from, to, constraint);
		this.m_options = options;
		m_ganttContext = ganttContext;
		this.m_localizer=localizer;
	}

	/**
	 * Determines the connection points for the link, aligned to the main bar
	 * and to the edges of milestones.
	 */
	public void getConnectionPoints(IlvPoint from, IlvPoint to,
			IlvTransformer transformer) {
		// Order matters: this step sets x in chart units and then transforms both points, so
		// afterwards both are in view coordinates, which the vertical and milestone steps rely on.
		adjustHPositionForTopBar(from, to, transformer);
		
	    IlvActivityGraphic fromGraphic = (IlvActivityGraphic)getFrom();
	    IlvActivityGraphic toGraphic = (IlvActivityGraphic)getTo();
	    
	    // If a main bar position cannot be read, the exception is dropped and the transformed y
	    // from the previous step is kept; the milestone shift still runs.
	    try
	    {
	    	adjustVPositionForMultipleBars(fromGraphic, transformer, from);
	        adjustVPositionForMultipleBars(toGraphic, transformer, to);
	    }
	    catch (PhoenixException pe)
	    {
	    }
	    
	    adjustPointForMilestones(fromGraphic, transformer, from, true);
	    adjustPointForMilestones(toGraphic, transformer, to, false);
	}
	
	private void adjustHPositionForTopBar(IlvPoint from, IlvPoint to,
			IlvTransformer transformer) {
		try {
			IlvActivityGraphic fromGraphic = (IlvActivityGraphic) getFrom();
			IlvActivityGraphic toGraphic = (IlvActivityGraphic) getTo();
			// assume that from and to are of the same type,
			// so the main bar of the from renderer is used for both.
			ActivitiesBarRenderer renderer = (ActivitiesBarRenderer)fromGraphic.getActivityRenderer();
			AbstractActivitiesBar bar = (AbstractActivitiesBar)renderer.getMainBar();
			// The time converter maps each bar date to chart units, which the transformer at the
			// end turns into view coordinates.
			IlvTimeConverter converter = m_ganttContext.getGanttContainer().getChart().getTimeConverter();
			IlvConstraintType constraintType = getConstraint().getType();
			// The from end uses the predecessor's start for START_END and START_START and its
			// finish otherwise; for END_START the line leaves the from bar's finish and, by the
			// next test, reaches the to bar's start.
			if (constraintType.equals(IlvConstraintType.START_END) || constraintType.equals(IlvConstraintType.START_START)) {
				from.x = (float) converter.getUnits(bar.getStartDate(fromGraphic));
			} else {
				from.x = (float) converter.getUnits(bar.getFinishDate(fromGraphic));
			}
			if (constraintType.equals(IlvConstraintType.END_START) || constraintType.equals(IlvConstraintType.START_START)) {
				to.x = (float) converter.getUnits(bar.getStartDate(toGraphic));
			} else {
				to.x = (float) converter.getUnits(bar.getFinishDate(toGraphic));
			}
		} catch (PhoenixException pe) {
			// empty
		}
		// Runs even when reading a date failed, so both points are still converted to view
		// coordinates with whatever x they held.
		transformer.apply(to);
		transformer.apply(from);
	}

	private void adjustVPositionForMultipleBars(IlvActivityGraphic g, IlvTransformer t, IlvPoint pt)
    	throws PhoenixException {
        IlvRect bounds = g.getDefinitionRect();
        
        ActivitiesBarRenderer renderer = (ActivitiesBarRenderer)g.getActivityRenderer();
		// Computed in chart coordinates as the row's top plus the main bar's centre offset, less
		// one.
		pt.y = (float)(bounds.y + renderer.getMainBarCenter() - 1);
		// Only y goes through a throwaway point, because pt.x is already in view coordinates and
		// transforming pt itself would convert x a second time.
		IlvPoint yPt = new IlvPoint(0, pt.y);
		t.apply(yPt);
		pt.y = yPt.y;
    }
	
	private void adjustPointForMilestones(IlvActivityGraphic g, IlvTransformer t, IlvPoint pt, boolean from) {
		try {
			// move line to end of start milestone
			ActivityGanttTreeNode node = (ActivityGanttTreeNode)g.getActivity();
			// Only leaf activities of type MILESTONE or FINISH_MILESTONE are shifted; groups,
			// other types and any PhoenixException leave the point unchanged.
			if (!node.isGroup()) {
				Activity act = (Activity)node.getBO();
				String type = (String)act.getRawValue(ActivityDef.FLD_ActivityType);
				if (ActivityType.MILESTONE.toString().equals(type) || ActivityType.FINISH_MILESTONE.toString().equals(type)) {
					Dependency dependency = ((ActivitiesConstraint)getConstraint()).getDependency();
					
					ActivityView view = m_ganttContext.getGanttContainer().getCurrentView();
					// Only the first entry of the current view's bar size list is used.
					int[] barSizes = IntPropertyDescConverter.descListToInts(view.getRawString(ActivityViewDef.FLD_BarSizes));
					float firstBarHeight = barSizes[0];

					// The half height is scaled by the transformer's vertical factor, or by 1
					// without a transformer; for example, a first bar size of 12 with x22 of 2
					// gives 6 × 2 = 12 view units.
					double halfBarHeight = (firstBarHeight /2) * (t == null ? 1 : t.getx22());
					
					type = (String)dependency.getRawValue(DependencyDef.FLD_DependencyType);
					// The dependency type string decides the side: at the from end, FF and FS
					// shift right; at the to end, SF and FF shift right; all others shift left. An
					// FS link between milestones thus leaves 12 units right of one and arrives 12
					// units left of the other.
					if (from) {
						// translate to the rite if FF or FS
						if (DependencyType.FINISH_TO_FINISH.toString().equals(type) || DependencyType.FINISH_TO_START.toString().equals(type)) {
							pt.x = (float)(pt.x + halfBarHeight);
						} else {
							// translate to the left
							pt.x = (float)(pt.x - halfBarHeight);
						}
					} else {
						// translate to the rite if SF or FF
						if (DependencyType.START_TO_FINISH.toString().equals(type) || DependencyType.FINISH_TO_FINISH.toString().equals(type)) {
							pt.x = (float)(pt.x + halfBarHeight);
						} else {
							// translate to the left
							pt.x = (float)(pt.x - halfBarHeight);
						}
					}
				}
			}
		} catch (PhoenixException pe ) {
			// empty
		}
	}
	
    
    @Override
    public JPopupMenu getPopupMenu(IlvPoint ilvPoint,
            IlvTransformer ilvTransformer, IlvManagerView ilvManagerView,
            IlvPopupMenuManager ilvPopupMenuManager)
    {
        //need to see whether this user can edit relationship
        //user should have access to both the activities
        UserAccessControl uac = m_options.getUserAccessControl();
        
        // Both casts require the linked activities to be ActivityGanttTreeNode instances backed by
        // Activity objects, and access is checked against each activity's WBS id.
        Activity activity1 = (Activity)(((ActivityGanttTreeNode)getConstraint().getFromActivity()).getBO());
        Activity activity2 = (Activity)(((ActivityGanttTreeNode)getConstraint().getToActivity()).getBO());
        if (uac.canEditAddActivityRelationship(activity1.getFieldValue(ActivityDef.FLD_WbsId))
                && uac.canEditAddActivityRelationship(activity2.getFieldValue(ActivityDef.FLD_WbsId)))
        {
            return super.getPopupMenu(ilvPoint,ilvTransformer,ilvManagerView,ilvPopupMenuManager);
        }
        
        // A null result means no menu appears for a link the user may not edit on both sides.
        return null;
    }
    
	public String getToolTipText(IlvPoint p, IlvTransformer t) {
		try
		{
		    ActivitiesConstraint constraint = (ActivitiesConstraint) getConstraint();
			String dep="";
			Activity activity1 = (Activity)(((ActivityGanttTreeNode)constraint.getFromActivity()).getBO());
			Activity activity2 = (Activity)(((ActivityGanttTreeNode)constraint.getToActivity()).getBO());
			Dependency dependency =constraint.getDependency();
			// The localized template receives four arguments in order: from activity name, to
			// activity name, dependency type and lag.
			dep=m_localizer.getFormattedLocalString("gantt.relationship.tooltip",new Object[]{activity1.getActivityName(),activity2.getActivityName(),dependency.getDependencyType(),dependency.getLag()});
			return dep;
		}
		catch (PhoenixException pe)
		{
		}
		
		// Returned when any of those values cannot be read.
		return "";
		}

}
