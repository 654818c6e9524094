/*
 * Renders the children in order separated by " , ", so three literals give "1 , 2 , 3". With no
 * children it returns an empty string.
 */
package com.pelsavia.common.sqlparser;

public class SQLLValueListStrategy implements SQLStrategy {
	private final PrimaSimpleNode node;

	SQLLValueListStrategy(PrimaSimpleNode node) {
		this.node = node;
	}

	public String toSQL() {
		StringBuilder s = new StringBuilder(64);
		if(node.children!=null && node.children.length>0) {
			s.append( ((PrimaSimpleNode)node.children[0]).toSQL() );
			for(int i=1; i<node.children.length; i++) {
				s.append(" , ");
				s.append(((PrimaSimpleNode)node.children[i]).toSQL());
			}
		}
		return s.toString();
	}
}
