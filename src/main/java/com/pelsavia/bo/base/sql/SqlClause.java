/*
 * Holds a SQL string with optional bind types and values, plus an integer tag telling which
 * subclass shape a clause has; each subclass sets the tag in its constructor through setType.
 */
package com.pelsavia.bo.base.sql;

import java.util.Arrays;

public class SqlClause 
{
  public static final int NONE = 0;
  public static final int OBJECT = 1;
  public static final int SORTED = 2;
  public static final int COLUMNS = 3;
  public static final int BIND = 4;

  /**
   * Stays NONE for a plain SqlClause, since neither constructor here changes it.
   */
  protected int type = NONE;

  private String sql = null;

  private int[] types = null;
  private Object[] binds = null;

  public SqlClause(String sql)
  {
    this.sql = sql;
  }
	
  public SqlClause(String sql, int[] types, Object[] binds)
  {
    this.sql = sql;
    this.types = types;
    this.binds = binds;
  }

  /**
   * @see java.lang.Object#toString()
   */
  public String toString()
  {

    StringBuilder buffer = new StringBuilder(200);

    buffer.append("DMLSQLClause[Sql=");
    buffer.append(this.sql);
    buffer.append(" Binds=");
    // Arrays.toString prints "null" when the single-argument constructor left binds unset; the
    // types array is not included in this text.
    buffer.append(Arrays.toString(binds));
    buffer.append("]");

    return buffer.toString();

  }

  protected void setType(int type)
  {
    this.type = type;
  }

  public int getType()
  {
    return this.type;
  }

  public String getSql()
  {
    return this.sql;
  }
	
  public int[] getTypes()
  {
    return this.types;
  }
	
  public Object[] getBinds()
  {
    return this.binds;
  }
}
