/*
 * SQL expression node that adds a name, an empty-argument flag and SQL rendering to the generic
 * tree node. Subclasses override toSql to add keywords or separators. collectNames and
 * translateColumns walk the children to gather or rewrite the names held by ColumnRef and Literal
 * nodes.
 */
package com.pelsavia.common.sqlparser;

import com.pelsavia.PrimaveraException;

import java.util.Collection;

public class SqlExpression extends BaseTreeNode {

  protected String name;
  protected boolean emptyArgs;

  /**
   * Create an SQL node (expression).
   */
  public SqlExpression(int kind) {
    super(kind);
  }

  /**
   * Create an SQL node (expression) associated with a filter.
   */
  public SqlExpression(Filter f, int kind) {
    super(f, kind);
  }

  /**
   * Return a description of an SQL node (expression).
   */
  public String toString() {
    String retval = SqlNodeTypes.nodeTypeNames[kind] +
                    (name != null ? (" [" + name + "]") : "");

    if (emptyArgs) {
      retval += " ()";
    }

    return retval;
  }

  public String describe(String pfx) {
    return (pfx + toString());
  }


  /**
   * Set the name associated with this SQL node.
   */
  public void setName(String name) {
    this.name = name;
  }

  /**
   * Flag this node as having an empty argument list.
   */
  public void markEmptyArgs() {
    this.emptyArgs = true;
  }

  /**
   * Add a child SQL node (expression).
   */
  public void addChild(SqlNode node) {
    // Appends after the last slot, null slots included, because childCount counts every slot.
    attachAt(node, childCount());
  }

  /**
   * Writes the name and then each non-null child's SQL, without separators. With no children it
   * gives the name alone, or the marker text when there is no name either.
   */
  public String toSql() {
    StringBuffer retval = new StringBuffer(name != null ? name : "");

    if (children != null && children.length > 0) {
      for (int i = 0; i < children.length; ++i) {
        if (children[i] != null) {
          retval.append( ( (SqlExpression) children[i]).toSql());
        }
      }
    }
    else {
      if (name != null) {
        retval = new StringBuffer(name);
      }
      else {
        retval = new StringBuffer("-Not Implemented-");
      }
    }

    return retval.toString();
  }

  public void dump(String pfx) {
    System.out.println(describe(pfx));
    if (children != null) {
      for (int i = 0; i < children.length; ++i) {
        SqlExpression node = (SqlExpression) children[i];
        if (node != null) {
          node.dump(pfx + " ");
        }
      }
    }
  }

  /**
   * Adds the name of each ColumnRef found depth-first, without looking inside ColumnRef nodes; the
   * collection decides whether duplicates are kept.
   */
  public void collectNames(Collection c) {
    if (children != null) {
      for (int i = 0; i < children.length; ++i) {
        SqlExpression node = (SqlExpression) children[i];
        if (node instanceof ColumnRef) {
          c.add(node.name);
        }
        else if (node != null) {
          node.collectNames(c);
        }
      }
    }
  }

  /**
   * ColumnRef and Literal children get the translator's result as their name, and other children
   * are walked recursively. A SubqueryRef child makes its parent be translated whole. That
   * parent's children are replaced by the single result and this loop returns, so later children
   * here are not visited.
   */
  public void translateColumns(Translator translator) throws
      PrimaveraException {
    if (children != null) {
      for (int i = 0; i < children.length; ++i) {
        SqlExpression node = (SqlExpression) children[i];
        if (node instanceof ColumnRef || node instanceof Literal) {
          node.setName(translator.translate(node.name));
        }
        else if (node instanceof SubqueryRef) {
          SqlExpression subq = (SqlExpression)node.parent;
          SqlExpression subqm = translator.translate(subq);
          subq.children = null;
          subq.addChild(subqm);
          return;
        }
        else if (node != null) {
          node.translateColumns(translator);
        }
      }
    }
  }

  public String getName() {
    return name;
  }
}
