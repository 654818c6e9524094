/*
 * Renders a BETWEEN clause as SQL text: the optional prefix, then the first two children's SQL as
 * the lower and upper bounds.
 */
package com.pelsavia.common.sqlparser;

public class BetweenExpr extends CollaborationUser2
{
  public BetweenExpr(int nodeType) { super(nodeType); }

  public BetweenExpr(Filter filter, int nodeType) { super(filter, nodeType); }

  @Override
  public String toSql()
  {
    /** The 'BETWEEN ... AND ...' expression. */
    String flatStr = "";

    if (prefix != null) { flatStr += prefix; }

    /** Flatten the BETWEEN expression. */
    flatStr += " BETWEEN ";
    // Needs at least two children, each a CollaborationUser2; with prefix "x" the result reads "x
    // BETWEEN 1 AND 5".
    flatStr += ((CollaborationUser2)children[0]).toSql();

    flatStr += " AND ";
    flatStr += ((CollaborationUser2)children[1]).toSql();

    return flatStr;
  }
}
