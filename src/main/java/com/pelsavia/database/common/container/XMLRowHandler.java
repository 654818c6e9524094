/*
 * Callbacks that receive a RowContainer for column metadata and for numbered rows.
 */
package com.pelsavia.database.common.container;

public interface XMLRowHandler {
	public void processMetaData(RowContainer rc);
	public void processRow(RowContainer rc,int row_num);
}
