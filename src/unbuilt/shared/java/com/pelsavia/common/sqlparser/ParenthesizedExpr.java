package com.pelsavia.common.sqlparser;

/** Parenthesized parent node for a filter element. */
public class ParenthesizedExpr extends CollaborationUser2
{
  public ParenthesizedExpr(int nodeType) { super(nodeType); }

  public ParenthesizedExpr(Filter filter, int nodeType) { super(filter, nodeType); }

  @Override
  public String toSql()
  {
    // Starts empty, so a node with no children and no parentheses gives an empty string.
    String flatStr = "";

    /** Is the element nested in a parenthesized expression? */
    if ( parenthesized ) { flatStr += "("; }

    /** Flatten the child of the parenthesized expression... DON'T FORGET THE PARENS */
    if ( children != null && children.length > 0)
    {
      // Only the first child is written; any other children are ignored.
      flatStr += ((CollaborationUser2)children[0]).toSql();
    }

    /** Is the element nested in a parenthesized expression? */
    if (parenthesized) { flatStr += ")"; }

    return flatStr;
  }
}
