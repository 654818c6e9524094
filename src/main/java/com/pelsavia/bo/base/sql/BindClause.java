/*
 * Carries SQL text plus bind types and values, tagged as BIND.
 */
package com.pelsavia.bo.base.sql;

public class BindClause extends SqlClause
{
  public BindClause(String sql, int[] types, Object[] binds)
  {
    super(sql, types, binds);
    setType(SqlClause.BIND);
  }
}
