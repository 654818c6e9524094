/*
 * A non-null node value selects IS NOT NULL and a null value selects IS NULL; the value's own text
 * is never emitted.
 */
package com.pelsavia.common.sqlparser;

public class SQLIsClauseStrategy implements SQLStrategy {
	private PrimaSimpleNode node;

	SQLIsClauseStrategy(PrimaSimpleNode node) {
		this.node = node;
	}

	public String toSQL() {
		StringBuilder rs = new StringBuilder();
		if ( node.value != null )
		  rs.append(" IS NOT NULL ");
		else
		  rs.append(" IS NULL ");

		// A first child, when present, is placed before the suffix, giving e.g. "col IS NULL ".
		if (node.children != null && node.children[0] != null) {
			String suffix = rs.toString();
			rs = new StringBuilder();
			rs.append(((PrimaSimpleNode)node.children[0]).toSQL()).append(suffix);
		}
		return rs.toString();
	}
}
