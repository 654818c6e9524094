/*
 * Fallback rendering for nodes with no dedicated strategy: the node's own text followed by each
 * non-null child's SQL, or "-Not Implemented-" when it has neither children nor a value.
 */
package com.pelsavia.common.sqlparser;

public class DefaultStrategy implements SQLStrategy {
	private PrimaSimpleNode node;

	public DefaultStrategy(PrimaSimpleNode node) {
		this.node = node;
	}

	public String toSQL() {
		StringBuffer rs = new StringBuffer( ( node.value != null ) ? ((String) node.value) : "");

		if ( (node.children != null) &&
			 (node.children.length > 0)) {
		  for(int i=0; i<node.children.length; i++) {
		    if(node.children[i]!=null)
		      rs.append(((PrimaSimpleNode)node.children[i]).toSQL());
		  }
		  return rs.toString();
		}

		if ( node.value != null )
		  return (String) node.value;

		return "-Not Implemented-";
	}

}
