/*
 * Rewrites a statement's token list with hints from a HintProvider. apply() asks the provider
 * whether the query text looks hinted, prepares the statement, looks up hints by the joined token
 * list, applies those entries and then the statement's own tokens, and adds numbered session
 * hints. The applied flag is true only after that whole path finishes, and getQuery() rejoins the
 * tokens.
 */
package com.pelsavia.common.hint;

import java.util.List;

public class QueryHintApplier
{

	public static final int AFTER_SELECT = 0;
	public static final int APPEND = 1;

	public static final String HINT_KEY = "QH";

	private ProgressPanel statement;
	private HintProvider hintProvider;
	private int mode;
	
	private boolean applied = false;

	public QueryHintApplier(ProgressPanel statement, HintProvider hintProvider, int mode)
	{
		this.statement = statement;
		this.hintProvider = hintProvider;
		this.mode = mode;
	}

	public void apply()
	{
		// Reset first so any early return leaves isApplied() false.
		applied = false;
		String query = statement.getQueryText();

		if (!hintProvider.likelycontainsHintedQuery(query))
		{
			return;
		}

		statement.prepare();
		List tokens = statement.getTokens();
		String queryKey = SqlListJoiner.join(statement.getTokenList());
		List hintList = hintProvider.getHintList(queryKey);

		if (tokens == null || hintList == null)
		{
			return;
		}

		applyHintList(hintList);
		applyHintList(tokens);

		addSessionHints();
		applied = true;
	}
	
	public boolean isApplied()
	{
		return applied;
	}

	private void addSessionHints()
	{
		addNumberedHints(":HS", 50);
		addNumberedHints(":HO", 30);
	}

	private void addNumberedHints(String key, int number)
	{
		// Counts down, so key ":HS" with 50 adds ":HS50" through ":HS1", each with an empty value.
		for (int i = number; i > 0; --i)
		{
			SqlListJoiner.addHint(statement.getTokenList(), key + i, "");
		}
	}

	// each entry has the form key=value (the value may itself contain '=');
	// entries keyed QH are inserted into the statement text,
	// all others are set on the token list by key
	private void applyHintList(List hintList)
	{
		for (int i = hintList.size() - 1; i >= 0; --i)
		{
			// split drops trailing empty strings, so "K=" yields one token and is skipped like an
			// entry with no '='; "QH=a=b" rejoins to the value "a=b".
			String[] tokens = ((String) hintList.get(i)).split("=");

			if (tokens.length >= 2)
			{
				String value = tokens[1];
				for (int j = 2; j < tokens.length; ++j) {
					value = value + "=" + tokens[j];
				}

				if (tokens[0].equalsIgnoreCase(HINT_KEY))
				{
					insertHint(value);
				}
				else
				{
					SqlListJoiner.addHint(statement.getTokenList(), tokens[0], value);
				}
			}
		}
	}

	private void insertHint(String value)
	{
		List tKenList = statement.getTokenList();
		if (mode == AFTER_SELECT)
		{
			// Only the first SELECT token gets the hint; with none, nothing is inserted.
			for (int i = 0; i < tKenList.size(); ++i)
			{
				if (((String) tKenList.get(i)).equalsIgnoreCase("SELECT"))
				{
					tKenList.add(i + 1, " " + value);
					return;
				}
			}
		}
		else if (mode == APPEND)
		{
			tKenList.add(tKenList.size(), " ");
			tKenList.add(tKenList.size(), value);
		}
	}

	public String getQuery()
	{
		return SqlListJoiner.join(statement.getTokenList());
	}

}
