/*
 * Two static text helpers: one replaces a substring, optionally ignoring case and optionally
 * repeating, and one checks whether a whitespace-separated token in a text equals a given word
 * exactly.
 */
package com.pelsavia.integration.app.common;

import java.util.Locale;
import java.util.StringTokenizer;

public class StrUtil
{

    // Replaces the first occurrence of search, or every occurrence when replaceAll is set.
    public static String searchAndReplace(String text, String search, String replacement, Locale locale, boolean ignoreCase, boolean replaceAll)
    {
        String searchKey;
        String searchText;
        // With ignoreCase, both text and search are lowercased in the given locale. Match
        // positions found in that copy are then used to copy from the original chars, so unmatched
        // parts keep their casing.
        if(ignoreCase)
        {
            String lowerSearch = search.toLowerCase(locale);
            searchText = text.toLowerCase(locale);
            searchKey = lowerSearch;
        } else
        {
            searchText = text;
            searchKey = search;
        }
        int i = 0;
        int index;
        if((index = searchText.indexOf(searchKey, i)) < 0)
            return text;
        StringBuffer stringbuffer = new StringBuffer();
        char chars[] = text.toCharArray();
        int searchLength = searchKey.length();
        do
        {
            if(index < 0)
                break;
            stringbuffer.append(chars, i, index - i);
            stringbuffer.append(replacement);
            i = index + searchLength;
            index = searchText.indexOf(searchKey, i);
        } while(replaceAll && searchLength > 0);
        stringbuffer.append(chars, i, text.length() - i);
        return stringbuffer.toString();
    }

    public StrUtil()
    {
    }

    public static boolean hasWordInText(String text, String word)
    {
        // Tokens are split on whitespace only and compared case-sensitively, so "cat." or "Cat" in
        // the text do not match the word "cat".
        StringTokenizer stringtokenizer = new StringTokenizer(text);
        do
        {
            if(!stringtokenizer.hasMoreElements())
                break;
            String token = stringtokenizer.nextToken();
            int i = token.compareTo(word);
            if(i == 0)
                return true;
        } while(true);
        return false;
    }
}
