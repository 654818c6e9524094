/*
 * Cuts the column list out of each SELECT in a token list and puts a numbered :COLS placeholder
 * before the matching FROM, recording "placeholder=columns" in the parameter list. Subqueries
 * inside a column list stay with the columns because nested SELECT and FROM pairs are counted.
 * Within each UNION branch, every placeholder after the first is preceded by a numbered :HO
 * placeholder.
 */
package com.pelsavia.common.sqloptimizer;

import java.util.List;

/**
 * This will parse the column part of the SQL.
 *
 */
public class SqlSelectColumnParamParser extends SqlBaseParamParser {

	private String columnParamPrefix = ":COLS";
	private String hintParamPrefix = ":HO";

	/**
	 * Constructor
	 * 
	 * 
	 * @param tokenList
	 */
	public SqlSelectColumnParamParser(List<String> tokenList) {
		this.tokenList = tokenList;
	}

	/**
	 * Replace each select column list with a numbered column placeholder and
	 * record the stripped columns in the parameter list.
	 */
	@Override
	public void parameterize() {
		if (this.tokenList == null || this.paramList == null) {
			return;
		}
		String paramStr;
		String oracleParamStr;
		boolean selectIsFound = false;
		boolean fieldPartIsFound = false;
		StringBuilder strippedOutFieldPart = new StringBuilder(32);
		int selectCount = 1;
		int i = 0;
		// Depth of the SELECTs nested in the current column list. A FROM closes the list only when
		// this is zero.
		int columnSelectStatmentCount = 0;
		int oracleHintCount = 0;

		while (i < this.tokenList.size()) {
			String currentToken = this.tokenList.get(i);

			if (currentToken.equalsIgnoreCase("UNION")) {
				oracleHintCount = 0;
			}

			if (selectIsFound || currentToken.equalsIgnoreCase("SELECT") || currentToken.equalsIgnoreCase("DISTINCT")
					|| currentToken.equalsIgnoreCase("FROM")) {
				if (currentToken.equalsIgnoreCase("SELECT") || currentToken.equalsIgnoreCase("DISTINCT")) {
					if (selectIsFound) {

						if (currentToken.equalsIgnoreCase("SELECT")
								|| (currentToken.equalsIgnoreCase("DISTINCT") && columnSelectStatmentCount > 0)) {
							strippedOutFieldPart.append(this.tokenList.get(i));
							if (!currentToken.equalsIgnoreCase("DISTINCT")) {
								columnSelectStatmentCount++;
							}
							tokenList.remove(i);
							continue;
						} else if (columnSelectStatmentCount == 0) {
							// A DISTINCT straight after the outer SELECT stays in the list with a
							// leading space, and collection restarts after it.
							tokenList.set(i, " " + currentToken);
						}
					}
					selectIsFound = true;
					fieldPartIsFound = false;
					strippedOutFieldPart.setLength(0);
				} else if (currentToken.equalsIgnoreCase("FROM")) {
					if (columnSelectStatmentCount != 0) {
						strippedOutFieldPart.append(tokenList.get(i));
						columnSelectStatmentCount--;
						tokenList.remove(i);
						continue;
					}
					selectIsFound = false;

					paramStr = columnParamPrefix + selectCount;
					oracleParamStr = "";
					if (oracleHintCount != 0) {
						oracleParamStr = hintParamPrefix + oracleHintCount + "  ";
					}
					oracleHintCount++;

					this.tokenList.add(i, " ");
					// For SELECT, " ", a, ",", " ", b, " ", FROM, the removed tokens give the
					// entry :COLS1=a, b and the list reads SELECT, " ", :COLS1, " ", FROM. Adding
					// 3 lands on FROM, and the i++ below passes it.
					this.tokenList.add(i + 1, oracleParamStr + paramStr);
					this.tokenList.add(i + 2, " ");
					i += 3;
					paramList.add(paramStr + "=" + strippedOutFieldPart.toString().trim());
					selectCount++;
				} else if (selectIsFound) {
					currentToken = currentToken.trim();

					// Blank tokens and DISTINCT before the first column are dropped rather than
					// stored.
					if (!fieldPartIsFound && !currentToken.equalsIgnoreCase("DISTINCT")
							&& !currentToken.equalsIgnoreCase("")) {
						fieldPartIsFound = true;
					}
					if (fieldPartIsFound) {
						strippedOutFieldPart.append(this.tokenList.get(i));
					}
					this.tokenList.remove(i);
					continue;
				}
			}
			i++;
		}

		// A SELECT with no closing FROM gets its removed columns back as one token at the end,
		// with no placeholder.
		if (selectIsFound) {
			if (strippedOutFieldPart.length() != 0) {
				this.tokenList.add(" " + strippedOutFieldPart.toString());
			}
		}
	}
}
