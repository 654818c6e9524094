/*
 * Renders the node's value, then IN and the first child's SQL in parentheses, e.g. x IN (...).
 */
package com.pelsavia.common.sqlparser;

public class SQLInClauseStrategy implements SQLStrategy {
	private PrimaSimpleNode node;

	SQLInClauseStrategy(PrimaSimpleNode node) {
		this.node = node;
	}

	public String toSQL() {
		StringBuilder rs = new StringBuilder();
		if ( node.value != null )
			rs.append((String)node.value);
		rs.append(" IN ").append("(");
		rs.append(((PrimaSimpleNode)node.children[0]).toSQL());
		rs.append(")");
		return rs.toString();
	}

}
