/*
 * Declares what a docking helper must provide: creating dockable windows, syncing chart views with
 * a GanttContainer, adding or removing named panels, and reporting dock location, state and index.
 */
package com.pelsavia.pvapplets.gantt.activities;

import com.pelsavia.pvapplets.gantt.GanttContainer;

public interface DockingHelper
{
    public abstract void createDockableWindows();    

    public abstract void syncChartViews(GanttContainer wr);

    public abstract void addPanelToCurrentView(String panelName);

    public abstract void removeDockingPanel(String panelName);
    
    public int getDockLocation();
    
    public int getDockState();
    
    public int getIndex();
}
