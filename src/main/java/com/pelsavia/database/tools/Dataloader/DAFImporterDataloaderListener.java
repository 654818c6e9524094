/*
 * Reports loader progress through a java.util.logging logger. Table start and completion, periodic
 * progress and the overall elapsed time are logged at INFO, and errors at SEVERE with the
 * exception attached. It extends DataLoaderAdapter, and its data-load-begin and per-row callbacks
 * are left empty, so single rows produce no output.
 */
package com.pelsavia.database.tools.Dataloader;

import java.util.logging.Level;
import java.util.logging.Logger;

/********************************************************************
 * Implementation of a DataLoaderListener that writes loader events
 * to a java.util.logging Logger.
 */
public class DAFImporterDataloaderListener extends DataLoaderAdapter 
{
    /**
     * One logger, looked up by this name, is shared by every instance.
     */
    private static Logger myLog = Logger.getLogger("log4j.rootLogger");
    
    public void dataLoadBegin(DataloaderEvent event)
    {
    }
    public void dataLoadComplete(DataloaderEvent event)
    {
      myLog.info("Elapsed: " + String.valueOf(event.getElapsedSeconds()) + " seconds");
    }
    public void tableLoadBegin(DataloaderEvent event)
    {
      myLog.info("Starting Table: " + event.getTableName());
    }
    public void tableLoadComplete(DataloaderEvent event)
    {
      myLog.info("Complete Table: " + event.getTableName() +
                 " loaded " + String.valueOf(event.getRowsProcessed()) + 
                 " rows in " + String.valueOf(event.getElapsedSeconds()) + " seconds");
    }
    public void rowBegin(DataloaderEvent event)
    {
    }
    public void rowComplete(DataloaderEvent event)
    {
    }
    
    
    /********************************************************************
     * Logs the error carried by the event
     */
    public void dataLoadError(DataloaderEvent event)
    {
      // The event must carry an exception, since its message is read here directly.
      myLog.log(Level.SEVERE, "Error: " + event.getException().getMessage(),
		  				event.getException());
    }
    
    public void tableProgress(DataloaderEvent event)
    {
      myLog.info("...Processed " + String.valueOf(event.getRowsProcessed()) +
                 " on table " + event.getTableName());
    }
    
}
