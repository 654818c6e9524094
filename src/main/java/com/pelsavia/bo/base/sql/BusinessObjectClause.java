/*
 * Holds SQL text with a business object definition, row set, mode, column indexes and count, each
 * exposed through a getter, and tags itself OBJECT; no binds are passed up, so the inherited
 * getTypes and getBinds return null.
 */
package com.pelsavia.bo.base.sql;

import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.infr.db.PrmRowSet;

public class BusinessObjectClause extends SqlClause
{
  private BusinessObjectDef definition = null;
  private PrmRowSet rowSet = null;
  private int mode = 1;
  private int[] columns = null;
  private int count = -1;

  public BusinessObjectClause(BusinessObjectDef definition, String sql, PrmRowSet rowSet, int mode,
			      int[] columns, int count)
  {
    super(sql);
    this.definition = definition;
    this.rowSet = rowSet;
    this.mode = mode;	
    this.columns = columns;
    this.count = count;
    // SortedClause calls setType again after this constructor, so its SORTED tag replaces OBJECT.
    setType(SqlClause.OBJECT);
  }

  public BusinessObjectDef getDefinition()
  {
    return this.definition;
  }
	
  public PrmRowSet getRowSet()
  {
    return this.rowSet;
  }
	
  public int getMode()
  {
    return this.mode;
  }

  public int getCount()
  {
    return this.count;
  }
	
  public int[] getColumns()
  {
    return this.columns;
  }	
}
