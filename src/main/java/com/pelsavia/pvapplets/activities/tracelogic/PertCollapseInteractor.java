package com.pelsavia.pvapplets.activities.tracelogic;

import ilog.views.IlvApplyObject;
import ilog.views.IlvGraphic;
import ilog.views.IlvObjectInteractor;
import ilog.views.IlvObjectInteractorContext;

import java.awt.AWTEvent;
import java.awt.event.MouseEvent;

/**
 * This class is an interactor that expands and collapses groups
 * that are shown.     
 */
public class PertCollapseInteractor extends IlvObjectInteractor
{
	private static final long serialVersionUID = -182826837737225294L;

	/**
	 * Expand/collapse the group.
	 */
	public boolean processEvent(IlvGraphic g, AWTEvent evt,
								IlvObjectInteractorContext context)
	{
		// Only mouse presses are handled; the event is consumed only when a double-click toggles a
		// group.
		if(evt.getID() == MouseEvent.MOUSE_PRESSED)
		{
		    if(g instanceof SubGraphGroup)
		    {
		    	// This assumes the grapher has a name; SubGraphGroup.init always sets one.
		    	if(g.getName().equals(PertChartRenderer.ROOT_GRAPH_ID) == false)
		    	{
			    	//only expand/collapse on double-click
		    	    if(((MouseEvent)evt).getClickCount() == 2)
		            {
		                ((SubGraphGroup)g).startExpansion();
		                
			    		// apply the toggle through the graphic bag so the change is redrawn
			            IlvApplyObject apply = new IlvApplyObject()
			            {
			                // Overrides IlvApplyObject
			                public final void apply(IlvGraphic graphic, Object arg)
			                {
			                    SubGraphGroup subGroup = (SubGraphGroup)graphic;
			
			                    // Toggle.
			                    subGroup.setCollapsed(!subGroup.isCollapsed());
			                    // Listeners hear endExpansion only after the collapsed state has
			                    // changed, pairing the startExpansion call above.
			                    subGroup.endExpansion();
			                }
			            };
			            
			            // The toggle goes through the graphic bag with redraw on, so the changed
			            // area is repainted.
			            g.getGraphicBag().applyToObject(g, apply, null, true);
		                
		                return true;
		            }
				}
			}
		}
		
		// Returning false leaves the event for other handling.
		return false;
	}
}
