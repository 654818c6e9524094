/*
 * Joins the children's SQL with the node's value as the operator between each pair and no spaces,
 * so children a and b with "*" give "a*b".
 */
package com.pelsavia.common.sqlparser;

public class SQLProductExprStrategy implements SQLStrategy {
	private final PrimaSimpleNode node;

	SQLProductExprStrategy(PrimaSimpleNode node) {
		this.node = node;
	}

	public String toSQL() {
		StringBuilder rs = new StringBuilder(((PrimaSimpleNode)node.children[0]).toSQL());
		for(int i=1; i<node.children.length; i++) {
			rs.append(node.value); // (* or /)
			rs.append(((PrimaSimpleNode)node.children[i]).toSQL());
		}
		return rs.toString();
	}
}
