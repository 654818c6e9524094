/*
 * Relays a selected Gantt row to every registered SyncRowSelection listener, so that all views
 * listening show the same node.
 */
package com.pelsavia.pvapplets.gantt.activities;

import com.pelsavia.pvapplets.gantt.GanttTreeNode;

import java.util.HashSet;
import java.util.Set;

public class RowSelectionMediator
{
    /**
     * A HashSet keeps at most one entry per equal listener, so registering the same listener twice
     * still gives one callback.
     */
    private Set<SyncRowSelection> m_listeners = new HashSet<SyncRowSelection>();

    public void addListener(SyncRowSelection listener)
    {        
        if (!m_listeners.contains(listener))
        {                    
            m_listeners.add(listener);       
        }   
    }
    
    public void removeListener(SyncRowSelection listener)
    {
        if (m_listeners.contains(listener))
        {
            m_listeners.remove(listener);
        }
    }
    
    public void syncRowSelection(GanttTreeNode node)
    {
        // HashSet order is unspecified, so listeners are not called in registration order; adding
        // or removing a listener from inside a callback would throw
        // ConcurrentModificationException.
        for (SyncRowSelection listener : m_listeners)
        {
            listener.syncRowSelection(node);
        }
    }
}
