/*
 * Supplies lists of hint entries, either for a given query text or overall.
 */
package com.pelsavia.common.hint;

import java.util.List;

public interface HintProvider
{
	public boolean likelycontainsHintedQuery(String queryText);
	public List getHintList(String queryText);
	public List getHintList();

}
