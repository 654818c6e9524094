/*
 * Writes loader events through the common Log class. Elapsed time, table start and completion and
 * periodic table progress are logged as info, and errors as error with their exception. The begin
 * callback and the per-row callbacks do nothing.
 */
package com.pelsavia.database.tools.Dataloader;

import com.pelsavia.database.common.logging.Log;

/********************************************************************
 * Implementation of a DataLoaderListener.  Simply demo's basic API
 * for getting various loader events.
 */
public class DataLoaderProgress implements DataloaderListener {

	public void dataLoadBegin(DataloaderEvent event) {
		
	}

	public void dataLoadComplete(DataloaderEvent event) {
		Log.info( "Elapsed: " + String.valueOf(event.getElapsedSeconds()) + " seconds");		
	}

	public void dataLoadError(DataloaderEvent event) {
		
		// Expects the event to carry an exception; its message is read without a null check.
		Log.error( "Error: " + event.getException().getMessage(), event.getException());
	}

	public void rowBegin(DataloaderEvent event) {

	}

	public void rowComplete(DataloaderEvent event) {

	}

	public void tableLoadBegin(DataloaderEvent event) {
		
		Log.info( "Starting Table: " + event.getTableName());
	}

	public void tableLoadComplete(DataloaderEvent event) {

		Log.info( "Complete Table: " + event.getTableName() +
                " loaded " + String.valueOf(event.getRowsProcessed()) + 
                " rows in " + String.valueOf(event.getElapsedSeconds()) + " seconds");	}

	/**
	 * Fired with the running row count; the database row handler sends progress each time it
	 * commits.
	 */
	public void tableProgress(DataloaderEvent event) {

		Log.info("...Processed " + String.valueOf(event.getRowsProcessed()) +
				" on table " + event.getTableName());
	}

}
