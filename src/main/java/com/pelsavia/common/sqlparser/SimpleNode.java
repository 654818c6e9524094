package com.pelsavia.common.sqlparser;

/**
 * General, simple node implementation. We implement the required methods here to
 * avoid having each individual node type contain them.
 */
public class SimpleNode implements Node2
{
  protected Node2   parent;
  protected Node2[] children;
  protected int     id;
  protected Object  value;
  protected Filter  filter;

  public SimpleNode(int i)
  {
    id = i;
  }

  public SimpleNode(Filter filter, int id)
  {
    this(id);
    this.filter = filter;
  }

  
  /**
   * Called after the node is created, but before allocating its children.
   */
  public void jjtOpen()
  {
  }

  
  /**
   * Called after all the children are added
   */
  public void jjtClose()
  {
  }


  public void jjtSetParent(Node2 n)
  {
    parent = n;
  }


  public Node2 jjtGetParent()
  {
    return parent;
  }


  /**
   * Stores the node 'n' as the i'th child, growing the child array to
   * at least 'i+1' elements if needed.
   */
  public void jjtAddChild(Node2 n, int i)
  {
    // Sized exactly to i+1 with no spare room, so appending one by one reallocates the array each
    // time.
    if (children == null) // First time..
    {
      children = new Node2[i + 1];
    }
    else
    if (i >= children.length) // Grow the array
    {
      // Growing leaves every slot between the old length and i as null, and callers' loops skip
      // those nulls.
      Node2[] newNodeArray = new Node2[i + 1];
      System.arraycopy(children, 0, newNodeArray, 0, children.length);
      children = newNodeArray;
    }
    children[i] = n;
  }


  /**
   * Return the idx'th child pointer.
   */
  public Node2 jjtGetChild(int i)
  {
    // Throws if there are no children or if i is out of range.
    return children[i];
  }


  /**
   * Return the number of children for this node.
   */
  public int jjtGetNumChildren()
  {
    // Counts null slots as well, so appendChild always appends after the last slot.
    return (children == null) ? 0 : children.length;
  }


  public void jjtSetValue(Object o)
  {
    value = o;
  }
  
  
  public Object jjtGetValue()
  {
    return value;
  }

  
  /**
   * Return the string version of this node's id.
   */
  public String toString()
  {
    // id must be a valid index into NODE_TYPE_NAMES.
    return NodeTypes.NODE_TYPE_NAMES[id];
  }


  /**
   * Return the string version of this node's id, with an optional
   * prefix attached.
   */
  public String toString(String sIndent)
  {
    return sIndent + toString();
  }
  
  
  /**
   * Recursively dump the nodes under this one..
   */
  public void dump(String sIndent)
  {
    System.out.println(toString(sIndent));
    if (children != null)
    {
      for (int i = 0; i < children.length; i++)
      {
        // The cast requires every child to be a SimpleNode.
        SimpleNode n = (SimpleNode)children[i];
        if (n != null)
        {
          n.dump(sIndent + " ");
        }
      } // for all nodes
    }
  }
}
