/*
 * Renders only the first child's SQL, wrapped in parentheses when setHasParenthesis marked the
 * node; any further children are ignored.
 */
package com.pelsavia.common.sqlparser;

public class SQLTermStrategy implements SQLStrategy {
	private PrimaSimpleNode node;

	SQLTermStrategy(PrimaSimpleNode node) {
		this.node = node;
	}

	public String toSQL() {
		StringBuilder s = new StringBuilder();

		if (node.parenthesized)
		  s.append("(");

		if ( (node.children != null) && (node.children.length > 0))
		  s.append( ((PrimaSimpleNode) node.children[0]).toSQL());

		if (node.parenthesized)
		  s.append(")");

		return s.toString();
	}
}
