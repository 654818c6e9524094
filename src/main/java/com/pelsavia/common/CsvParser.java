package com.pelsavia.common;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * Class designed for parsing CSV files. Supports "-delimited
 * strings and escaped double-quotes. e.g. A field inside quotes
 * in this example "contains three quotes ("""), note the second
 * "-- the escaped double quote -- at the begining of the example.
 */
public class CsvParser
{
	/**
	 * Parse an input line such as "Smith, Alex", "Kim"
	 * @param s line entry
	 * @param reqdFields minimum number of fields; missing ones are added as empty strings
	 * @return list of strings containing the fields.
	 */
	public static List<String> parseFields(String s, int reqdFields)
	{
		Vector<String> v = new Vector<String>();

		List<String> lines = new ArrayList<String>();

		// A null line throws here. A blank line, or one that starts with "#" after trimming,
		// returns an empty list with no padding up to reqdFields.
		if (0 < s.trim().length())
		{
			// Tabs inside fields, quoted ones included, come out as spaces.
			String line = s.replace('\t', ' ');
			line = line.trim();

			if (!line.startsWith("#"))
			{
				lines.add(line);
				List<String> fieldList = new ArrayList<String>();
				fieldList = CsvParser.splitFields(line, fieldList);

				int i = 0;
				for (String field : fieldList)
				{
					v.add(stripQuotes(field));
					++i;
				}

				// Padding only raises the count. Fields beyond reqdFields are kept.
				if (i < reqdFields)
				{
					for (int j = i; j < reqdFields; j++)
					{
						v.add("");
					}
				}
			}
		}

		return v;
	}

	/**
	 * Recurses once per field, so the depth grows with the field count. A trailing comma gives a
	 * final empty field: "a," yields ["a", ""].
	 */
	public static List<String> splitFields(String s, List<String> fieldList)
	{
		String field = null;
		String remainder = null;

		if (s != null)
		{
			int x = findSeparator(s);
			if (x > -1)
			{
				field = s.substring(0, x).trim();
				remainder = s.substring(x + 1).trim();
			}
			else
			{
				field = s;
			}

			fieldList.add(field);

			if (remainder != null)
			{
				splitFields(remainder, fieldList);
			}
		}

		return fieldList;
	}

	/**
	 * Scan input data file line, if the line starts with a " scan
	 * for the first comma outside of quotes and return that index.
	 * Otherwise return the index of the first comma.
	 * @param s line entry
	 * @return index of field separator, -1 if none
	 */
	private static int findSeparator(String s)
	{
		// Each quote flips inside/outside, so a doubled quote leaves the state unchanged and
		// commas inside the quotes are skipped. With no comma after the closing quote, -1 makes
		// the rest of the line one field.
		if (s.startsWith("\""))
		{
			// scan to next " if not an escaped " ""

			boolean isLastCharQuote = true;

			int sLen = s.length();
			for (int i = 1; i < sLen; ++i)
			{
				char ch = s.charAt(i);

				if (ch == '"')
				{
					isLastCharQuote = !isLastCharQuote;
				}

				if (ch == ',' && !isLastCharQuote)
				{
					return i;
				}
			}
		}
		else
		{
			// find the first occurrence 

			return s.indexOf(',');
		}

		return -1;
	}
	// ================================================================================
	//
	// UTILITY METHODS
	//
	// ================================================================================

	/**
	 * Strips the outer quote pair and reduces escaped double quotes to one
	 * @param s input string
	 * @return string stripped of quotes
	 */
	public static String stripQuotes(String s)
	{
		// scan input string and emit stripping 
		// outer quote pairs and reducing escaped double quotes (" "") to one

		StringBuilder buf = new StringBuilder(s.length());

		int i = 0;
		int k = s.length();

		// Outer quotes are dropped only when both ends have one. A lone quote as the whole field
		// becomes empty, since i then passes k.
		if (s.startsWith("\"") && s.endsWith("\""))
		{
			++i;
			--k;
		}

		boolean isLastCharQuote = false;
		boolean isQuote = false;
		// Of each pair of adjacent quotes the first is kept and the second dropped, in quoted and
		// unquoted fields alike: a""b becomes a"b, and three quotes become two.
		for (; i < k; ++i)
		{
			char c = s.charAt(i);

			if (c == '"')
			{
				isQuote = isLastCharQuote;
				isLastCharQuote = true;
			}
			else
			{
				isLastCharQuote = false;
				isQuote = false;
			}

			if (isQuote)
			{
				isLastCharQuote = false;
				isQuote = false;
			}
			else
			{
				buf.append(c);
			}
		}

		return buf.toString();
	}

}
