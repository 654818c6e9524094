/*
 * Renders a function call as name(arg,arg,...) from the node's value and children. A DB_DATE call,
 * with the name matched ignoring case, is instead rewritten as a TO_DATE call. Its first child is
 * parsed as a date-time or a date and reformatted with an explicit format mask.
 */
package com.pelsavia.common.sqlparser;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SQLFunctionStrategy implements SQLStrategy {
	/**
	 * SimpleDateFormat is not thread-safe, and these static instances are shared by all calls, so
	 * every use holds the lock of dateTimeFormat.
	 */
	private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	private static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	private PrimaSimpleNode node;

	SQLFunctionStrategy(PrimaSimpleNode node) {
		this.node = node;
	}

	public String toSQL() {
		StringBuilder s = new StringBuilder((String) node.value);
		s.append("(");
		if(node.children!=null && node.children.length>0) {
			if("DB_DATE".equalsIgnoreCase((String)node.value)) { // Convert the date literal into a TO_DATE call
			    Date date = null;			    
			    // Replaces the whole builder, which drops the DB_DATE name and the "(" already
			    // appended.
			    s = new StringBuilder("TO_DATE(");  
				String ts = ((PrimaSimpleNode)node.children[0]).toSQL();
				if(ts != null && ts.trim().length() > 0)
				{
					// Every T and every quote becomes a space, and trimming then leaves bare date
					// text that the formats can parse.
					String sNewDate = ts.replace('T',' ');
					sNewDate = sNewDate.replace('\'',' ');
					sNewDate = sNewDate.trim();
					synchronized (dateTimeFormat) {
					try {
						// The full date-time pattern is tried first and the date-only pattern
						// second; if both fail, date stays null.
						date = dateTimeFormat.parse(sNewDate);
					} catch ( Exception e ) {
						try {
							date = dateFormat.parse(sNewDate);
						} catch ( Exception e1 ){
						}
					}
					}
				}	
				
				
				// If parsing failed, the child's SQL is passed to TO_DATE unchanged and without a
				// format mask.
				if(date != null)
				{
					synchronized (dateTimeFormat) {
						ts = dateTimeFormat.format(date);
					}
					ts = "'" + ts + "','yyyy-mm-dd hh24:mi:ss'";
				}
			    s.append(ts);
			}
			else {
			  s.append( ((PrimaSimpleNode)node.children[0]).toSQL() );
			  for(int i=1; i<node.children.length; i++) {
				  s.append(",");
				  s.append(((PrimaSimpleNode)node.children[i]).toSQL());
			  }
			}
		}
		s.append(")");
		return s.toString();

	}

}
