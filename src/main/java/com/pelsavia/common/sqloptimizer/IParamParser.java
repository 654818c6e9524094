package com.pelsavia.common.sqloptimizer;

import java.util.List;

/**
 * Turns the literals of a SQL text into parameters: the tokens with placeholders and the list of
 * "placeholder=literal" entries.
 */
public interface IParamParser {

	String getSqlText();

	/** Replaces the literals of the tokens by placeholders and fills the parameter list. */
	void parameterize();

	/**
	 * Holds placeholders in place of literals only once parameterize() has run.
	 */
	List<String> getTokenList();

	List<String> getParamList();
}
