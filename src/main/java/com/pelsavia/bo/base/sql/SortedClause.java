/*
 * Adds a start index, an end index, sort column indexes and a distinct flag to a business object
 * clause, all fixed at construction.
 */
package com.pelsavia.bo.base.sql;

import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.infr.db.PrmRowSet;

public class SortedClause extends BusinessObjectClause
{ 
  private int startIndex = 0;
  private int[] sortColumns = null;
  private int endIndex = 0;
  private boolean distinct = false;

  public SortedClause(BusinessObjectDef definition, String sql, PrmRowSet rowSet, int mode,
		      int[] columns, int startIndex, int[] sortColumns, int endIndex,
		      boolean distinct, int count)
  {
    // The trailing count argument is forwarded in the superclass's parameter order, right after
    // columns.
    super(definition, sql, rowSet, mode, columns, count);
    this.startIndex = startIndex;
    this.sortColumns = sortColumns;
    this.endIndex = endIndex;
    this.distinct = distinct;
    // Runs after the superclass constructor has set OBJECT, so getType reports SORTED for this
    // clause.
    setType(SqlClause.SORTED);
  }
	
  public int getStartIndex() 
  {
    return this.startIndex;
  }

  public int[] getSortColumns()  
  {
    return sortColumns;
  }

  public int getEndIndex()	
  {
    return this.endIndex;
  }	

  public boolean getDistinct()
  {
    return this.distinct;
  }	
}
