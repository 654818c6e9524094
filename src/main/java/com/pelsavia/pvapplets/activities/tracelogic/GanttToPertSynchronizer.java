/*
 * Turns Gantt model events into SDM model events on a GanttToPERTAdapter. Registration happens in
 * the constructor, so the adapter must already return its Gantt model when the synchronizer is
 * created. Inserted activities and constraints are reported as added objects, and removed
 * constraints as removed objects. Removed activities and moved non-group activities are reported
 * as data changes, and user-property changes as property changes.
 */
package com.pelsavia.pvapplets.activities.tracelogic;

import com.pelsavia.pvapplets.activities.model.ActivityGanttTreeNode;

import ilog.views.gantt.IlvActivity;
import ilog.views.gantt.IlvGanttModel;
import ilog.views.gantt.event.ActivitiesInsertedEvent;
import ilog.views.gantt.event.ActivitiesRemovedEvent;
import ilog.views.gantt.event.ActivityEvent;
import ilog.views.gantt.event.ActivityHierarchyListener;
import ilog.views.gantt.event.ActivityListener;
import ilog.views.gantt.event.ActivityMovedEvent;
import ilog.views.gantt.event.ConstraintEvent;
import ilog.views.gantt.event.ConstraintInsertedEvent;
import ilog.views.gantt.event.ConstraintListener;
import ilog.views.gantt.event.ConstraintRemovedEvent;
import ilog.views.gantt.event.ConstraintTypeEvent;
import ilog.views.gantt.event.GanttModelPropertyEvent;
import ilog.views.gantt.event.GanttModelPropertyListener;
import ilog.views.gantt.model.general.ActivityUserPropertyEvent;

import java.util.List;

 /**
 * Tracks changes of activities, constraints and other events from the
 * {@link IlvGanttModel} and propagates the appropriate events
 * to the listeners of the {@link GanttToPERTAdapter}.
 *
 */
public class GanttToPertSynchronizer implements
		ActivityHierarchyListener,
		ActivityListener,
		ConstraintListener, 
		GanttModelPropertyListener {
	
    GanttToPERTAdapter adapter;
    /**
     * Listeners are attached to whatever model the adapter holds at this moment. A later model
     * change needs a new synchronizer.
     */
    public GanttToPertSynchronizer(GanttToPERTAdapter adapter) {
        this.adapter = adapter;
        initListeners();
    }

    private final void initListeners() {
       IlvGanttModel model = adapter.getGanttModel();
       model.addGanttModelPropertyListener(this);
       model.addActivityListener(this);
       model.addActivityHierarchyListener(this);
       model.addConstraintListener(this);
    }
    /**
     * Only ActivityUserPropertyEvents that report a completed change are forwarded, and the old
     * and new values are passed as null.
     */
    public void activityChanged(ActivityEvent evt) {
        if(evt instanceof ActivityUserPropertyEvent) {
            ActivityUserPropertyEvent ae = (ActivityUserPropertyEvent)evt;
            if (ae.isChangedEvent())
            	adapter.firePropertyChanged(ae.getActivity(), ae.getPropertyName(), null, null);        			
        }
          
    }
    /**
     * A type change is sent as a removal before the change and an addition after it. This lets
     * listeners rebuild the link with its new type.
     */
    public void constraintChanged(ConstraintEvent evt) {
    	if (evt instanceof ConstraintTypeEvent)
    	{
    		ConstraintTypeEvent tEvt = (ConstraintTypeEvent) evt;
    		if (tEvt.isAboutToChangeEvent())
    			adapter.fireObjectRemoved(evt.getConstraint());
    		else    		
    			adapter.fireObjectAdded(evt.getConstraint());
    		
    	}
    	else if (evt instanceof ConstraintInsertedEvent)
		adapter.fireObjectAdded(evt.getConstraint());
    	else if (evt instanceof ConstraintRemovedEvent)
    		adapter.fireObjectRemoved(evt.getConstraint());

    }
    /**
     * Gantt model property events are received but ignored.
     */
    public void propertyChanged(GanttModelPropertyEvent evt) {
        
    }
    public void activitiesInserted(ActivitiesInsertedEvent evt) {
    	List<IlvActivity> activities = evt.getChildren();
    	for(IlvActivity act : activities){
    		adapter.fireObjectAdded(act);
    	}
    }
    
    /**
     * Removed activities are reported as data changes on each activity rather than as removed
     * objects.
     */
    public void activitiesRemoved(ActivitiesRemovedEvent evt) {
    	List<IlvActivity> activities = evt.getChildren();
    	for(IlvActivity act : activities){
    		adapter.fireDataChanged(act);
    	}
    }
    /**
     * The cast assumes every moved activity is an ActivityGanttTreeNode. Moves of group activities
     * are not reported.
     */
    public void activityMoved(ActivityMovedEvent evt) {
    	ActivityGanttTreeNode activity = (ActivityGanttTreeNode)evt.getActivity();
    	if(!activity.isGroup()){
    			adapter.fireDataChanged(activity);
    		
    	}    	
    }   
}
