/*
 * fixupNames swaps this node's parent's children for a single node that the translator builds from
 * that parent.
 */
package com.pelsavia.common.sqlparser;

public class TranslateParentNode extends PrimaSimpleNode {
  public TranslateParentNode (int id) {
    super(id);
  }

  public TranslateParentNode(Filter p, int id) {
    super(p, id);
  }
}
