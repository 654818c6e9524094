package com.pelsavia.pvapplets.activities.tracelogic;

/**
 * Simple interface containing methods needed by the commands for both trace logic
 * and the pert chart views.
 *
 */
public interface ZoomableGraph
{    
    /**
     * Implemented by views whose toolbar commands call these methods directly. An implementer may
     * leave select and magnify empty.
     */
    public void zoomIn();
    
    public void zoomOut();
    
    public void zoomToFit();
    
    public void pan();  
    
    public void select();

    public void resetZoom();
    
    public void magnify();
    
    public void print();
    
    public void printPreview();
    
    public void printSetup();    
}
