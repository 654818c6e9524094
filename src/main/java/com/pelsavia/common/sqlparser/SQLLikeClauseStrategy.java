/*
 * Renders the node's value, LIKE, then the first child's SQL. A missing value or missing children
 * just drops that side, leaving e.g. " LIKE 'a%'".
 */
package com.pelsavia.common.sqlparser;

/**
 * <b>LIKE_CLAUSE strategy</b><br/>
 *
 */
public class SQLLikeClauseStrategy implements SQLStrategy {
	private PrimaSimpleNode node;

	public SQLLikeClauseStrategy(PrimaSimpleNode node) {
		this.node = node;
	}

	public String toSQL() {
		StringBuilder s = new StringBuilder();		

		if ( node.value != null )
		  s.append(node.value);

		s.append(" LIKE ");

		if ((node.children != null) && (node.children.length > 0))
		  s.append(((PrimaSimpleNode)node.children[0]).toSQL());
		return s.toString();
	}
}
