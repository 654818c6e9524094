/*
 * Wraps a list of column names with no SQL text, so getSql returns null; tagged COLUMNS.
 */
package com.pelsavia.bo.base.sql;

import java.util.List;

public class ColumnClause extends SqlClause
{
  private List<String> columns = null;  
	
	public ColumnClause(List<String> columns)
	{
		super(null);
		this.columns = columns;
		setType(SqlClause.COLUMNS);
	}
	
  public List<String> getColumns()
  {
    return this.columns;
  }
}
