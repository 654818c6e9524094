package com.pelsavia.database.tools.Dataloader;

import com.pelsavia.database.common.container.RowContainer;
import com.pelsavia.database.common.container.RowElement;
import com.pelsavia.database.common.container.SQLRowInserter;
import com.pelsavia.database.common.container.XMLRowHandler;
import com.pelsavia.database.common.logging.Log;

import java.sql.SQLException;
import java.util.Iterator;

/******************************************************
 * Handles both metaData and row data and passes info
 * back to inserter as well as to the DataLoaderListener.
 * Responsible for generating much of the Event information
 */
class DataLoaderXmlHandler implements  XMLRowHandler {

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
	
	public DataLoaderXmlHandler()
	{
		super();
	}
	
	/******************************************************
	 * Handles MetaData processing
	 * @param rc RowContainer associated with this XML document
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
	 * Unlike the database handler, this never commits, so committing is left to the caller.
	 */
	public void processRow(RowContainer rc, int row) 
	{
		try {

			dataloader.sendRowBegin(rc, row);
			this.inserter.insert(rc);
			dataloader.sendRowComplete(rc, row);
				
		} catch (SQLException e) {
			logError(rc,row,e.getMessage(),e);
			e.printStackTrace();
			dataloader.sendDataLoadError(rc, row, e);
		}
	}
	
	/******************************************************
	 * Records and logs a failed row, including its first two columns
	 * @param rc
	 * @param row
	 * @param message
	 * @param e
	 */
	private void logError(RowContainer rc,int row,String message,Throwable e)
	{
		// Sets failMetadata rather than failLoad on a row failure.
		failMetadata = true;
		lastMessage = message;
		Log.error("Error: table=" + dataloader.getCurrentTable() + ":" + message);
		
		Iterator<RowElement> i = rc.iterator();
    	
    	
    	// Logs at most the first two columns, numbered from 1, to help identify the failing row.
    	for (int j=1;i.hasNext() && j<=2;j++)
        {
    		RowElement re = i.next();
    		
    		Log.error("Failed column " + String.valueOf(j) + " name " + re.getName() + " value: " + re.getValue());
    	}
	}
	
	public void close()
	{
	}
	
}  /*  End of DataLoaderXmlHandler */
