package com.pelsavia.common.sqloptimizer;

import com.pelsavia.common.util.SQLTokenizer;

import java.util.ArrayList;
import java.util.List;

/**
 * This is composite parser for generating the SQL statement.
 *
 */

public class SqlCBOParser extends SqlBaseParamParser {
	private List<String> bindVariableParamList = new ArrayList<String>();
	private List<String> inClauseParamList = new ArrayList<String>();

	private List<String> selectClauseParamList = new ArrayList<String>();
	private boolean parsed = false;
	private boolean tableParamParsingRequired = true;

	/**
	 * Constructor
	 * 
	 * @param sqlStmt
	 */
	public SqlCBOParser(String sqlStmt) {
		this.sqlText = sqlStmt;
		// A null token list marks that the text still has to be tokenized; prepareTokens() fills
		// it on first use.
		this.tokenList = null;
	}

	/**
	 * Constructor
	 * 
	 * @param tokenList
	 */
	public SqlCBOParser(List<String> tokenList) {
		this.tokenList = tokenList;
	}

	/**
	 * Tokenize the SQL text if no token list has been supplied yet.
	 */
	@Override
	protected void prepareTokens() {
		super.prepareTokens();
		if (this.tokenList == null) {
			this.tokenList = SQLTokenizer.tokenizeSQL(this.sqlText);
		}
	}

	/**
	 * Peform the parameterization of the tokens, distinguishing literal params
	 * from bind variables and in-clause values. And additionally, parameterize
	 * the tables in the FROM clause.
	 */
	@Override
	public void parameterize() {
		// Guarded so a second call does not parse already parameterized tokens again or append
		// duplicate entries to the parameter lists.
		if (!parsed) {
			// This must run before prepareTokens(), because tokenizing reads sqlText and a token
			// list built first would keep the raw line breaks.
			normalizeNewlines();
			prepareTokens();
			// Order matters: the column and table parsers rewrite the shared token list before
			// literals are bound, so literals inside stripped select columns are not turned into
			// bind variables.
			SqlSelectColumnParamParser parser = new SqlSelectColumnParamParser(this.tokenList);
			parser.parameterize();
			this.selectClauseParamList.addAll(parser.getParamList());
			if (tableParamParsingRequired) {
				SqlSelectTablesParamParser tblParser = new SqlSelectTablesParamParser(this.tokenList);
				tblParser.parameterize();
			}
			SqlParamParser param = new SqlParamParser(this.tokenList);
			param.setJDBCBinding(false);
			param.parameterize();
			this.bindVariableParamList.addAll(param.getParamList());
			// paramList keeps bind variables first, then select clause entries; the in-clause
			// entries are moved out of bindVariableParamList afterwards but stay in paramList.
			this.paramList.addAll(this.bindVariableParamList);
			this.paramList.addAll(selectClauseParamList);
			moveInClauseParams();
			parsed = true;
		}
	}

	/**
	 * Return the select clause params
	 * 
	 * @return
	 */
	public List<String> getSelectClauseParamList() {
		return this.selectClauseParamList;
	}

	/**
	 * Normalize all newline chars to space for better processing.
	 */
	private void normalizeNewlines() {
		if (this.sqlText == null) {
			return;
		}
		StringBuilder s = new StringBuilder(this.sqlText.length());
		for (int i = 0; i < sqlText.length(); i++) {
			char ch = this.sqlText.charAt(i);
			if (ch == '\r' || ch == '\n') {
				s.append(" ");
			} else {
				s.append(ch);
			}
		}
		this.sqlText = s.toString();
	}

	/**
	 * Return the bind variable params parsed on parameterize
	 * 
	 * @return
	 */
	public List<String> getBindVariableParamList() {
		return this.bindVariableParamList;
	}

	/**
	 * Return the list of in-clause params
	 * 
	 * @return
	 */
	public List<String> getinClauseParamList() {
		return this.inClauseParamList;
	}

	/**
	 * Set whether or not the parser will reconstruct the FROM clause.
	 * 
	 * @param tableParamParsingRequired
	 */
	public void setTableParamParsingRequired(boolean tableParamParsingRequired) {
		this.tableParamParsingRequired = tableParamParsingRequired;
	}

	/**
	 * Separate the in-clause values to its own list.
	 */
	private void moveInClauseParams() {
		 
		int i = 0;
		while (i < this.bindVariableParamList.size()) {
		     
			String curToken = this.bindVariableParamList.get(i);
			// SqlParamParser names in-clause entries with the ":INCL" prefix, so this match
			// separates them from the ":BN" and ":BS" entries.
			if (curToken.indexOf(":INCL") != -1) {
				 
				 
				 inClauseParamList.add(curToken);
				 // The index is not advanced after a removal, because the next entry has moved
				 // into position i.
				 bindVariableParamList.remove(i);
				 
			} else {
				i++;
				 
			}
		}
	}
}
