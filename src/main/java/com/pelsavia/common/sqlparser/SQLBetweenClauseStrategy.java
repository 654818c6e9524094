/*
 * Renders the node's value as the tested expression, then the first two children as bounds, giving
 * e.g. "x BETWEEN 1 AND 5".
 */
package com.pelsavia.common.sqlparser;

public class SQLBetweenClauseStrategy implements SQLStrategy {
	private PrimaSimpleNode node;

	public SQLBetweenClauseStrategy(PrimaSimpleNode node) {
		this.node = node;
	}

	public String toSQL() {
		StringBuilder rs = new StringBuilder();
		if ( node.value != null )
		  rs.append(node.value);

		  // Appended in every case, so a null value leaves the text starting with " BETWEEN ".
		  rs.append(" BETWEEN ");
		  rs.append(((PrimaSimpleNode)node.children[0]).toSQL()).append(" AND ");
		  rs.append(((PrimaSimpleNode)node.children[1]).toSQL());
		  return rs.toString();
	}


}
