/*
 * Builds the graphic drawn for each dependency link between two activity bars. Every graphic gets
 * the shared options, localizer, Gantt context and relationship popup menu name. Its line uses a
 * dotted pattern when the dependency behind the constraint is not flagged as driving.
 */
package com.pelsavia.pvapplets.activities.barrenderer;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.schema.def.DependencyDef;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.activities.model.ActivitiesConstraint;
import com.pelsavia.pvapplets.gantt.GanttContext;

import ilog.views.gantt.IlvConstraint;
import ilog.views.gantt.graphic.IlvActivityGraphic;
import ilog.views.gantt.graphic.IlvConstraintGraphic;
import ilog.views.gantt.graphic.IlvDefaultConstraintGraphicFactory;

public class ActivitiesConstraintFactory extends IlvDefaultConstraintGraphicFactory {
	 ActivitiesBarOptions options;
	 GanttContext ganttContext;
	 StringLocalizer localizer;
	 
	 private String m_relationshipMenuName;
	 
	public ActivitiesConstraintFactory(ActivitiesBarOptions options,GanttContext ganttContext,
	    StringLocalizer localizer, String relationshipMenu) {
	    this.options = options;
	    this.ganttContext = ganttContext;
	    this.localizer=localizer;

	    m_relationshipMenuName = relationshipMenu;
	    
	    
	    // The options must be non-null here, because the relationship line colour is read from
	    // them once at construction and then applies to every graphic this factory makes.
	    this.setConstraintColor(this.options.getRelationshipLineColor());
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see ilog.views.gantt.graphic.IlvDefaultConstraintGraphicFactory#createConstraintGraphic(ilog.views.gantt.graphic.IlvActivityGraphic,
	 *      ilog.views.gantt.graphic.IlvActivityGraphic,
	 *      ilog.views.gantt.IlvConstraint)
	 */
	public IlvConstraintGraphic createConstraintGraphic(
			IlvActivityGraphic from, IlvActivityGraphic to, IlvConstraint constraint) {
		// The following cast requires every constraint passed here to be an ActivitiesConstraint,
		// since the driving flag is read from its dependency.
		ActivitiesConstraintGraphic graphic = new ActivitiesConstraintGraphic(options,localizer, from,ganttContext,to, constraint);
		
        // If the constraint is not driving, then create dotted line.
        ActivitiesConstraint ac = (ActivitiesConstraint) constraint;
        // Defaults to driving, so when the flag cannot be read the failure is only printed and the
        // line stays solid.
        boolean isDriving = true;
        try
        {
            isDriving = ac.getDependency().getRawBoolean(DependencyDef.FLD_Driving);
        }
        catch (PhoenixException pe) 
        {
            pe.printStackTrace();
        }
        if (! isDriving)
        {
            // This pattern is what marks a non-driving link as dotted; driving links keep the
            // default line style.
            float[] pattern = 
            {
                2f, 6f
            };
            graphic.setLineStyle(pattern);
    	}
        
        // Every graphic carries the menu name, but whether the menu appears is decided later by
        // the graphic's own access check in getPopupMenu.
        graphic.setPopupMenuName(m_relationshipMenuName);
        
        
		return graphic;
	}
	

}
