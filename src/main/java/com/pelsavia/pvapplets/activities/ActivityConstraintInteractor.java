package com.pelsavia.pvapplets.activities;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.ganttdata.UserAccessControl;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.enm.DependencyType;
import com.pelsavia.pvapplets.activities.barrenderer.ActivitiesBarRenderer;
import com.pelsavia.pvapplets.activities.model.ActivityGanttTreeNode;
import com.pelsavia.pvapplets.activities.rules.DependencyChecker;
import com.pelsavia.pvapplets.gantt.GanttTreeNode;

import ilog.views.IlvGraphic;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;
import ilog.views.gantt.graphic.IlvActivityGraphic;
import ilog.views.gantt.graphic.IlvGanttSheet;
import ilog.views.gantt.graphic.interactor.IlvMakeConstraintInteractor;
import ilog.views.gantt.graphic.renderer.IlvActivityRenderer;

import java.awt.Point;

/**
 * Handle the interactor interface when creating a new constraint
 * between two nodes.
 */
public class ActivityConstraintInteractor extends IlvMakeConstraintInteractor
{
	private static final long serialVersionUID = -6515753210312428535L;

	/**
	 * Pixel margin outside each bar end that starts a dependency drag.
	 */
	private static final int DELTA = 5;
	
	/*
	 * The list of possible dependency types in the order that they are handled. 
	 * For example, when mouse is placed on start and dependency from an END FTS is intended, 
	 * then the corresponding entry (pK) will hold Dependency.FINISH_TO_START at index 0 + 0 
	 * which is the correct dependency type.
	 */
	private static final DependencyType[] DEPENDENCY_TYPES = {
		DependencyType.FINISH_TO_START, DependencyType.FINISH_TO_FINISH,
		DependencyType.START_TO_START, DependencyType.START_TO_FINISH};
	
	/**
	 * The node that the mouse starts to drag the mouse.
	 * It is copied from the acceptOrigin() method.
	 */
	private GanttTreeNode m_fromNode;
	
	/**
	 * If the mouse is on the start of the bar (meaning a START TO relation)
	 * then this field is set to true. 
	 */
	private boolean m_fromStart;
	
	/**
	 * Used to check if dependency is invalid.
	 */
	private DependencyChecker m_dependencyChecker;
	
	/**
	 * Used for checking whether the editing of a dependency is allowed.
	 */
	private UserAccessControl m_uac;

	
	/**
	 * Creates a ActivityConstraintInteractor.
	 * @param dependencyChecker used to check if dependency is invalid.
	 * @param uac used for checking whether the editing of a dependency is allowed.
	 */
	public ActivityConstraintInteractor(DependencyChecker dependencyChecker, UserAccessControl uac)
	{
		m_dependencyChecker = dependencyChecker;
		m_uac = uac;
	}

	/**
	 * Retrieve the graphic at mouse location. 
	 * @param p the point under the cursor.
	 * @param view the view containing the objects.
	 * @return the activity graphic, <code>null</code> otherwise.
	 */
	public static IlvActivityGraphic getActivityGraphic(Point p, IlvGanttSheet view)
	{
		// Probes the point, then 10 pixels right, then 10 pixels left of the original, so a click
		// just beside a bar still finds it; the caller's point is modified.
		IlvGraphic returned = view.getGraphic(p);
		if (returned == null || !(returned instanceof IlvActivityGraphic))
		{
			p.x += 10;
			returned = view.getGraphic(p);
			if (returned == null || !(returned instanceof IlvActivityGraphic))
			{
				p.x -= 20;
				returned = view.getGraphic(p);
				if (returned == null || !(returned instanceof IlvActivityGraphic))
					return null;
			}
		}
		return (IlvActivityGraphic) returned;
	}
	
	/**
	 * Is the location the one triggering a drag'n drop to define a dependency.
	 * TRUE if the specified point is on the start or the finish border of the 
	 * graphic activity. If the graphic is greater than 5, then it will be check
	 * if the point is closer to the origin of 5 pixels.
	 * 
	 * @param p the current location of mouse grip.
	 * @param object the graphic retrieved at the location.
	 * @param transformer the transformer used to compute the graphic bounds.
	 * @return TRUE if the specified point is above the start or the finish
	 * border of the graphic, FALSE otherwise.
	 */
	public static boolean isConstraintTrigger(Point p, IlvGraphic object, IlvTransformer transformer)
	{
    IlvActivityRenderer renderer = ((IlvActivityGraphic) object).getActivityRenderer();
    if (renderer instanceof ActivitiesBarRenderer)
    {
    	ActivitiesBarRenderer barRenderer = (ActivitiesBarRenderer) renderer;
    	// For composite renderers only the main bar's bounds count, so secondary bars do not
    	// trigger drags.
    	renderer = barRenderer.getMainBar();
    }
    IlvRect bounds = renderer.getBounds((IlvActivityGraphic) object, transformer);
    ActivityGanttTreeNode node = (ActivityGanttTreeNode) ((IlvActivityGraphic) object).getActivity();
    // can only be done if the mouse is placed inside the graphic
    if (p.y > bounds.y + bounds.height || node.isGroup())
    	return false;  // p is not inside the bounds of the activity.
    
    // Check the extremities
    // DELTA pixels are kept if the activity is greater than DELTA.
    int delta = (bounds.width < DELTA) ? 0 : DELTA;
    return (p.x >= (bounds.x - delta)  && p.x < bounds.x)
    		|| (p.x >= (bounds.x + bounds.width) && p.x <= (bounds.x + bounds.width + delta));
  }

	/**
	 * Tests whether the cursor of mouse is placed on the start side
	 * of the bar or on the finish side.
	 * @param object the graphic to test against.
	 * @param point the location to tests. 
	 * @return TRUE if the cursor of the mouse is placed on the start side
	 * and FALSE otherwise.
	 */
	private boolean isStart(IlvActivityGraphic object, IlvPoint point)
	{
		IlvRect rect = object.getDefinitionRect();
		float lefty = point.x - rect.x;
		// Points on the left half of the definition rectangle count as the start side.
		return lefty < (rect.width / 2.0f);
	}
	
	/**
	 * Check if the point is for starting the drag'n drop operation
	 * which results in the definition of a new constraint between two activities.
	 * 
	 * @param p the mouse position.
	 * @param obj the graphic at the mouse position.
	 * @return TRUE if the operation is allowed and FALSE otherwise. 
	 */
	protected boolean acceptOrigin(IlvPoint p, IlvGraphic obj)
	{
		IlvActivityGraphic object = (IlvActivityGraphic)obj;
		GanttTreeNode node = (GanttTreeNode)object.getActivity();
		
		if(node.isGroup())
		{
			return false;
		}
		//Reject dependency types that are invalid for the activity type
		try
		{
			boolean start = isStart(object, p);
			// Checks the origin side alone with a same-side type, rejecting activity types that
			// may not link from that end.
			String type = ((start)?DependencyType.START_TO_START.toString():DependencyType.FINISH_TO_FINISH.toString());
			String actType = node.getBO().getRawString(ActivityDef.FLD_ActivityType);
			if(DependencyChecker.isDependencyInvalid(actType, type, true))
			{
				return false;
			}
			if (start) 
			{
	      // Snaps the point just outside the chosen end so the base interactor anchors the link
	      // there.
	      p.x = object.getDefinitionX() - 1;
	    } 
			else 
			{
	      p.x = object.getDefinitionX() + object.getDefinitionWidth() + 1;
	    }  
			
			boolean ok = super.acceptOrigin(p, obj);
			if (ok)
			{
				m_fromNode = node;
				m_fromStart = start;
			}
			return ok;
		}
		catch (PhoenixException e1)
		{
			e1.printStackTrace();
		}
		
		// Reached only when the type check throws; origin then accepted without recording
		// m_fromNode or m_fromStart.
		return super.acceptOrigin(p, obj);
	}

	/**
	 * Override the method of the base class to add specific edit rules.
	 * 
	 * @param p the mouse position
	 * @param obj the graphic below the mouse
	 * @return TRUE if it is a possible destination. FALSE otherwise.
	 */
	protected boolean acceptDestination(IlvPoint p, IlvGraphic obj)
	{
		IlvActivityGraphic object = (IlvActivityGraphic) obj;
		GanttTreeNode toNode = (GanttTreeNode) object.getActivity();
		if (toNode.isGroup())
			return false;

		// Check if the link is acceptable.
		
		try
		{
			int pK = 0;
			if (m_fromStart)
				pK += 2;
			
			int nK = 0;
			boolean toStart = isStart(object, p);
			if (!toStart)
				nK++;
			// m_fromNode comes from the last accepted origin, so acceptOrigin must have succeeded
			// first.
			DependencyType type = DEPENDENCY_TYPES[pK + nK];
			
			//An illegal destination
			if (!m_dependencyChecker.isDependencyValid(m_fromNode.getBO(), toNode.getBO(), type.toString(), false))
			{
				return false;
			}
			
			
			// check if the editing of the destination dependency is allowed.
			String projid = toNode.getBO().getFieldValue(ActivityDef.FLD_ProjectId);
			// Locked or externally managed target projects and WBS without relationship edit
			// rights refuse the link.
			boolean isUnavailable = m_uac.isProjectLocked(projid) || m_uac.isMSProjectManaged(projid);
			if(isUnavailable
					|| !m_uac.canEditAddActivityRelationship(toNode.getBO().getFieldValue(ActivityDef.FLD_WbsId)))
			{
				return false;
			}
 
 			// Adapt the cursor if dependency end to START or FINISH
	    if (toStart) 
	    {
	      p.x = object.getDefinitionX() - 1;
	    } 
	    else 
	    {
	      p.x = object.getDefinitionX() + object.getDefinitionWidth() + 1;
	    }
		}
		catch (Exception e) 
		{
			// Any failure in these checks is printed and the destination is refused.
			e.printStackTrace();
			return false;
		}
    // else, accept as acceptable
		return super.acceptDestination(p, obj);
	}

}
