/*
 * Joins every child's SQL with " OR " in child order, so children a, b and c give "a OR b OR c".
 */
package com.pelsavia.common.sqlparser;

public class SQLOrExprStrategy implements SQLStrategy {
	private final PrimaSimpleNode node;

	SQLOrExprStrategy(PrimaSimpleNode node) {
		this.node = node;
	}

	public String toSQL() {
		// Requires at least one child.
		StringBuilder s = new StringBuilder(((PrimaSimpleNode)node.children[0]).toSQL());
		for(int i=1; i<node.children.length; i++) {
			s.append(" OR ");
			s.append(((PrimaSimpleNode)node.children[i]).toSQL());
		}
		return s.toString();
	}
}
