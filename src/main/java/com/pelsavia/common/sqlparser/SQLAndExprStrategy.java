/*
 * Joins every child's SQL with " AND " in child order, so children a and b give "a AND b".
 */
package com.pelsavia.common.sqlparser;

public class SQLAndExprStrategy implements SQLStrategy {
	private PrimaSimpleNode node;

	SQLAndExprStrategy(PrimaSimpleNode node) {
		this.node = node;
	}

	public String toSQL() { 
		// Requires at least one child.
		StringBuilder rs = new StringBuilder(((PrimaSimpleNode)node.children[0]).toSQL());
		for(int i=1; i<node.children.length; i++) {
			rs.append(" AND ");
			rs.append(((PrimaSimpleNode)node.children[i]).toSQL());
		}
		return rs.toString(); 
	}

}
