/*
 * Lets an SDM graph display read a Gantt model as a PERT-style network. getObjects hands out only
 * the root activity and the constraints, and the rest of the activity tree is reached through
 * getChildren on group nodes. Only ActivitiesConstraint objects are treated as links, and only
 * ActivityGanttTreeNode objects get ids, parents, children and the TASK tag. Building the adapter
 * or calling setGanttModel creates a GanttToPertSynchronizer, which registers listeners on the
 * current model so that its changes are passed on to this model's listeners.
 */
package com.pelsavia.pvapplets.activities.tracelogic;

import com.pelsavia.PhoenixException;
import com.pelsavia.pvapplets.activities.model.ActivitiesConstraint;
import com.pelsavia.pvapplets.activities.model.ActivityGanttTreeNode;

import ilog.views.gantt.IlvActivity;
import ilog.views.gantt.IlvConstraint;
import ilog.views.gantt.IlvGanttModel;
import ilog.views.sdm.model.IlvBasicSDMModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * An Adapter that allows a {@link IlvGanttModel} to be used as an SDM model.
 * The adapter:
 * <ul>
 * <li> Exposes the activities of the Gantt model as tasks and its constraints as links.
 * <li> Tracks changes from the gantt model and propagates the relevant
 * information to the listeners of this model.
 * </ul>
 *  
 */
public class GanttToPERTAdapter extends IlvBasicSDMModel
{
    private static final long serialVersionUID = -7087398715120517784L;
  
	private static final String LINK = "LINK";

	private static final String TASK = "TASK";

	private IlvGanttModel m_ganttModel;

    /**
     * The field must be set before the synchronizer is built, because its constructor reads the
     * model back through getGanttModel. The synchronizer is not stored here; it is reached only
     * through the listeners it registers on the model.
     */
    public GanttToPERTAdapter(IlvGanttModel model) {
        m_ganttModel = model;
        new GanttToPertSynchronizer(this);
    }    
    
    /**
     * The model must be non-null, because its root activity is read to fire the data-changed event
     * that makes listeners reload.
     */
    public void setGanttModel(IlvGanttModel model) {
        m_ganttModel = null;
        m_ganttModel = model;
        new GanttToPertSynchronizer(this);
        fireDataChanged(m_ganttModel.getRootActivity());
    }
    
    public IlvGanttModel getGanttModel() {
        return m_ganttModel;
    }
    
    @Override
    public Enumeration<?> getObjects() {
        List<Object> objects = new ArrayList<Object>();
        objects.add(m_ganttModel.getRootActivity());
        Iterator<IlvConstraint> constraints = m_ganttModel.constraintIterator();
        while(constraints.hasNext()) {
            objects.add(constraints.next());
        }
        return new EnumerationFromIterator<Object>(objects.iterator());
    }
    @Override
    protected String getIDImpl(Object obj) {     
        try {
            if(obj instanceof ActivitiesConstraint)
                return ((ActivitiesConstraint)obj).getDependency().getDependencyId();
            if(!(obj instanceof ActivityGanttTreeNode)){
                return null;
            }
            Object o = ((ActivityGanttTreeNode)obj).getIdValue();
            if (o == null)
            	return "";
            return o.toString();
        } catch (PhoenixException pe) {
            pe.printStackTrace();
            return null;
        }
    }
    
    @Override
    public boolean isLink(Object obj) {
       if(obj instanceof ActivitiesConstraint) {
           return true;
       }
        return false;
    }

    @Override
    public Object getTo(Object link) {
        if(link instanceof ActivitiesConstraint)
            return ((ActivitiesConstraint)link).getToActivity();
        return null;
    }

    @Override
    public Object getFrom(Object link) {
        if(link instanceof ActivitiesConstraint)
            return ((ActivitiesConstraint)link).getFromActivity();
        return null;
    }
    
    @Override
    public Object getParent(Object node) {
        if(node instanceof ActivityGanttTreeNode)
            return ((ActivityGanttTreeNode)node).getParent();
        return null;
    }

    @Override
    public Enumeration<ActivityGanttTreeNode> getChildren(Object node) {
        if(node instanceof ActivityGanttTreeNode) {
            ActivityGanttTreeNode gNode = (ActivityGanttTreeNode)node;
            if(gNode.isGroup()) {
                Set<ActivityGanttTreeNode> children = new HashSet<ActivityGanttTreeNode>();
                Iterator<IlvActivity> it = m_ganttModel.childActivityIterator(gNode);                
                while(it.hasNext()) {
                	ActivityGanttTreeNode child = (ActivityGanttTreeNode) it.next();
                	children.add(child);
                }
                
                return new EnumerationFromIterator<ActivityGanttTreeNode>(Collections.unmodifiableSet(children).iterator());
            }            
        }
        
        return null;
    }

    @Override
    public String[] getObjectPropertyNames(Object obj) {
        return null;
    }

    @Override
    public Object getObjectProperty(Object obj, String property) {
        return null;
    }
  
    @Override
    public String getTag(Object obj) {
    	if(obj instanceof ActivityGanttTreeNode)
            return TASK;
    	 if(obj instanceof ActivitiesConstraint)
             return LINK;
        return null;
    }
    @Override
    public void clear() {
 	   // do nothing   
    }
  
}
