/*
 * A PrimaSimpleNode subtype that adds no behaviour and only forwards both constructors.
 */
package com.pelsavia.common.sqlparser;

public class ValueNode extends PrimaSimpleNode {

  public ValueNode(int id) {
    super(id);
  }

  public ValueNode(Filter p, int id) {
    super(p, id);
  }  
}
