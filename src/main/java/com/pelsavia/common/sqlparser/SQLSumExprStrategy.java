/*
 * Joins the children's SQL with the node's value between each pair and no spaces. One value serves
 * for every pair, so children a, b and c with "-" give "a-b-c".
 */
package com.pelsavia.common.sqlparser;

public class SQLSumExprStrategy implements SQLStrategy {
	private final PrimaSimpleNode node;

	SQLSumExprStrategy(PrimaSimpleNode node) {
		this.node = node;
	}

	public String toSQL() {
		StringBuilder rs = new StringBuilder(((PrimaSimpleNode)node.children[0]).toSQL());
		for(int i=1; i<node.children.length; i++) {
			rs.append(node.value); // (+ or -)
			rs.append(((PrimaSimpleNode)node.children[i]).toSQL());
		}
		return rs.toString();
	}
}
