/*
 * Replaces literals in a SQL token list with numbered placeholders, editing the list in place and
 * recording each as "placeholder=value" in the parameter list. Numbers and quoted strings have
 * separate counters. Everything inside the brackets after IN becomes a single :INCL placeholder,
 * unless the bracket opens a subquery.
 */
package com.pelsavia.common.sqloptimizer;

import com.pelsavia.common.util.SQLTokenizer;

import java.util.List;

/**
 * This will parse the SQL and fires out the parameter list.
 *
 *
 */

public class SqlParamParser extends SqlBaseParamParser {

	/**
	 * Each prefix is joined with a 1-based count, so the second number literal becomes :BN2.
	 */
	String numberBindPrefix = ":BN";
	String stringBindPrefix = ":BS";
	String inClausePrefix = ":INCL";
	boolean jdbcBinding = false;

	/**
	 * Constructor
	 *
	 *
	 * @param sqlText
	 */
	public SqlParamParser(String sqlText) {
		this.sqlText = sqlText;
		this.tokenList = SQLTokenizer.tokenizeSQL(this.sqlText);
	}

	/**
	 * Constructor
	 *
	 *
	 * @param tokenList
	 */
	public SqlParamParser(List<String> tokenList) {
		// The list is kept by reference, so parameterize rewrites the caller's list.
		this.tokenList = tokenList;
	}

	/**
	 * parameterize, this will replace the literals in the token list with
	 * parameter fields.
	 *
	 *
	 */
	@Override
	public void parameterize() {
		int stringCount = 0;
		int numberCount = 0;
		int inClauseCount = 0;
		String paramStr = "";
		boolean inClauseFound = false;
		boolean openBracketFound = false;
		String inClauseValues = "";
		for (int i = 0; i < this.tokenList.size(); i++) {
			String currentToken = this.tokenList.get(i);
			if (!inClauseFound && !(currentToken.equalsIgnoreCase("IN"))) {
				if (SqlParamParserUtils.isNumberLiteral(currentToken)) {
					numberCount++;
					// With JDBC binding every placeholder is "?", but the recorded entry still
					// reads "?=value".
					if (jdbcBinding) {
						paramStr = "?";
					} else {
						paramStr = numberBindPrefix + numberCount;
					}
					paramList.add(paramStr + "=" + currentToken);
					tokenList.set(i, paramStr);
				} else if (SqlParamParserUtils.isStringLiteral(currentToken)) {
					stringCount++;
					if (jdbcBinding) {
						paramStr = "?";
					} else {
						paramStr = stringBindPrefix + stringCount;
					}
					paramList.add(paramStr + "=" + currentToken);
					tokenList.set(i, paramStr);
				}
			} else {
				if (!inClauseFound) {
					inClauseFound = true;
					inClauseValues = "";
				} else {
					if (currentToken.equalsIgnoreCase("(")) {
						openBracketFound = true;
					} else if (openBracketFound) {
						// A SELECT after the bracket marks a subquery, so collection stops and its
						// literals are numbered as usual.
						if (currentToken.equalsIgnoreCase("SELECT")) {
							inClauseFound = false;

						} else if (!(currentToken.equalsIgnoreCase(")"))) {
							inClauseValues += currentToken;
							// Removing shifts the next token into slot i, and the decrement makes
							// the loop read it next.
							tokenList.remove(i);
							// stay on the token that moved into this position
							i--;

						} else {
							inClauseCount++;
							if (jdbcBinding) {
								paramStr = "?";
							} else {
								paramStr = inClausePrefix + inClauseCount;
							}
							// For the tokens IN, (, 1, ",", 2, ) the values collect as "1,2" and
							// the entry is :INCL1=1,2. The placeholder is inserted before the
							// bracket, which the next pass treats as a plain non-literal token.
							paramList.add(paramStr + "=" + inClauseValues.trim());
							tokenList.add(i, paramStr);
							inClauseFound = false;

						}
					}
				}

			}
		}

	}

	public void setJDBCBinding(boolean binding) {
		this.jdbcBinding = binding;
	}
}
