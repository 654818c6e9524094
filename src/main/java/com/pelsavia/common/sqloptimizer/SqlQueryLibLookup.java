package com.pelsavia.common.sqloptimizer;

import java.util.List;

/**
 * The query library: hints for parameterized query texts.
 */
public interface SqlQueryLibLookup {

	/** A cheap test whether the library may hold hints for sqlText. */
	boolean likelycontainsHintedQuery(String sqlText);

	/** @return the "name=value" hint entries of the parameterized query, or null. */
	List<String> getHintList(String parameterizedQuery);
}
