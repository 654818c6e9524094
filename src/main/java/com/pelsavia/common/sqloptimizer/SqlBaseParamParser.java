package com.pelsavia.common.sqloptimizer;

import java.util.ArrayList;
import java.util.List;

/**
 * This is a base parser for the parsers used in parsing SELECT tokens. The
 * tokens will be added.
 *
 *
 */
public class SqlBaseParamParser implements IParamParser {

	/**
	 * Subclasses append to paramList and the getters return these same list objects, so callers
	 * see later changes and clear() empties both.
	 */
	protected List<String> paramList = new ArrayList<String>();
	protected List<String> tokenList = new ArrayList<String>();
	protected String sqlText;

	/**
	 * Constructor
	 *
	 *
	 */
	public SqlBaseParamParser() {
	}

	/**
	 * clear the parameter and token list.
	 *
	 *
	 */
	public void clear() {
		paramList.clear();
		tokenList.clear();
	}

	/**
	 * base implementation of the prepare tokens, Subclass will provide
	 * implementation
	 *
	 *
	 */
	protected void prepareTokens() {
	}

	/**
	 * This will return the list of SQL tokens for the paramiterized SQL.
	 *
	 *
	 * @return
	 */
	@Override
	public List<String> getTokenList() {
		// Tokens are prepared lazily on each call, so subclasses must make prepareTokens() cheap
		// to repeat and not rebuild a list already set.
		prepareTokens();
		return this.tokenList;
	}

	/**
	 * this will return list of parameters and its value.
	 *
	 *
	 * @return
	 */
	@Override
	public List<String> getParamList() {
		return this.paramList;
	}

	/**
	 * base implementation of the parameterize, the subclass will provide
	 * implementation
	 *
	 *
	 */
	@Override
	public void parameterize() {
	}

	/**
	 * This will return SQL text.
	 *
	 *
	 * @return
	 */
	@Override
	public String getSqlText() {
		return this.sqlText;
	}
}
