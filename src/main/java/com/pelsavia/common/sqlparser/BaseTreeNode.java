/*
 * Generic tree node holding a kind index, an optional filter, a parent link and a growable array
 * of child slots. Children are placed by index through attachAt, and toString and dump turn the
 * kind into a display name.
 */
package com.pelsavia.common.sqlparser;

public class BaseTreeNode implements SqlNode {
  
  /**
   * Create an AST node.
   */
  public BaseTreeNode(int kind) {
    this.kind = kind;
  }
  
  /**
   * Create an AST node associated with a filter
   */
  public BaseTreeNode(Filter f, int kind) {
    this(kind);
    filter = f;
  }

  public void enter() { }
  public void reset() { }

  public void attach (SqlNode parent) {
    this.parent = parent;
  }
  
  public SqlNode getNext() {
    return parent;
  }
  
  /**
   * Grows the array to exactly idx + 1, keeping existing entries and leaving skipped slots null:
   * two children and then attachAt(x, 4) gives length 5, with slots 2 and 3 null.
   */
  public void attachAt (SqlNode child, int idx) {
    if (children == null) {
      children = new SqlNode [idx + 1];
    } else if (idx >= children.length) {
      SqlNode[] tmp = new SqlNode[idx + 1];
      System.arraycopy(children, 0, tmp, 0, children.length);
      children = tmp;
    }
    
    children [idx] = child;
  }
  
  public SqlNode getChild(int idx) {
    return children[idx];
  }
  
  /**
   * Counts slots, null ones included.
   */
  public int childCount() {
    return (children == null ? 0 : children.length);
  }
  
  /**
   * Prints one line per node depth-first, indenting one more space per level and skipping null
   * slots.
   */
  public void dump(String pfx) {
    System.out.println(describe(pfx));
    if (children != null) {
      for (int i = 0; i < children.length; ++i) {
        BaseTreeNode n = (BaseTreeNode)children[i];
        if (n != null) {
          n.dump(pfx + " ");
        }
      }
    }
  }
  
  public String toString() {
    return (SqlNodeTypes.nodeTypeNames[kind]);
  }

  public String describe (String pfx) {
    return (pfx + toString());
  }
  
  protected SqlNode parent;
  protected SqlNode [] children;
  protected int kind;
  protected Filter filter;
}
