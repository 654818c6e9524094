/*
 * Emits the node's value directly followed by each child's SQL, with no added spacing.
 */
package com.pelsavia.common.sqlparser;

public class SQLNotExprStrategy implements SQLStrategy {
	private PrimaSimpleNode node;

	SQLNotExprStrategy(PrimaSimpleNode node) {
		this.node = node;
	}

	public String toSQL() {
		  StringBuilder rs = new StringBuilder( ( node.value != null ) ? ((String) node.value) : "");

		  // Requires a children array, but null entries in it are skipped.
		  for(int i=0; i<node.children.length; i++) {
		    if(node.children[i]!=null)
		      rs.append(((PrimaSimpleNode)node.children[i]).toSQL());
		  }
		  return rs.toString();
	}

}
