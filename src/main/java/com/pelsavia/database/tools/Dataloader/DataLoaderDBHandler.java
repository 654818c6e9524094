package com.pelsavia.database.tools.Dataloader;

import com.pelsavia.database.common.container.RowContainer;
import com.pelsavia.database.common.container.SQLRowInserter;
import com.pelsavia.database.common.container.XMLRowHandler;
import com.pelsavia.database.common.logging.Log;

import java.sql.SQLException;

/******************************************************
 * Handles both metaData and row data and passes info
 * back to inserter as well as to the DataLoaderListener.
 * Responsible for generating much of the Event information
 */
class DataLoaderDBHandler implements  XMLRowHandler {

	public SQLRowInserter inserter;
	
	/******************************************************
	 * Boolean set to true when processing MetaData fails
	 */
	public boolean failMetadata = false;
	
	/******************************************************
	 * Last SQL Message
	 */
	public String lastMessage = null;
	
	
	/******************************************************
	 * Set to true when the insert call fails
	 */
	public boolean failLoad = false;
	
	/******************************************************
	 * How many rows failed on insert
	 */
	public int failedRows = 0;
	
	/******************************************************
	 * Object reference back to the originating dataloader
	 */
	public Dataloader dataloader;
	
	/******************************************************
	 * Handles MetaData processing
	 * @param rc RowContainer holding the source rows
	 * @see Dataloader
	 */
	public void processMetaData(RowContainer rc)
	{
		try {
			
			inserter.initializeMetaData(dataloader.getCurrentTable(), rc);

		} catch (SQLException e) {
			failMetadata = true;
			lastMessage = e.getMessage();
		}
	}
	
	/**
	 * Sends begin, inserts, sends complete, then commits every commit point rows; a failed row is
	 * reported and loading goes on.
	 */
	public void processRow(RowContainer rc, int row) 
	{
		try {

			dataloader.sendRowBegin(rc, row);
			this.inserter.insert(rc);
			dataloader.sendRowComplete(rc, row);
			
			// Commit on the target every commit point rows
			if ((row % dataloader.getCommitPoint())==0)
			{
				dataloader.targetCommit();
				dataloader.sendTableProgress(rc, row);
			}
				
		} catch (SQLException e) {
			logError(rc,row,e.getMessage(),e);
			e.printStackTrace();
			dataloader.sendDataLoadError(rc, row, e);
		}
	}
	
	/******************************************************
	 * Records and logs a failed row
	 * @param rc
	 * @param row
	 * @param message
	 * @param e
	 */
	private void logError(RowContainer rc,int row,String message,Throwable e)
	{
		// A row failure also sets failMetadata, not failLoad, so callers cannot tell the two apart
		// by these flags.
		failMetadata = true;
		lastMessage = message;
		Log.error("Error: table=" + dataloader.getCurrentTable() + ":" + message);
	}
	
	
}  /*  End of DataLoaderDBHandler */
