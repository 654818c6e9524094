/*
 * Reports whether a string holds any token that Lucene's standard tokenizer types as CJ. It runs a
 * StandardAnalyzer over the text and stops at the first such token.
 */
package com.pelsavia.infr.lucene;

import java.io.IOException;
import java.io.StringReader;

import org.apache.lucene.analysis.Token;
import org.apache.lucene.analysis.TokenStream;
import org.apache.lucene.analysis.standard.StandardAnalyzer;
import org.apache.lucene.analysis.standard.StandardTokenizer;

public class CJKUtil
{
    /**
     * The type name is looked up at index CJ so that it compares equal to the strings token.type()
     * returns.
     */
    private static final String cjkTokenType =
        StandardTokenizer.TOKEN_TYPES[StandardTokenizer.CJ];

    /**
     * Checks if string contains CJK characters
     */
    public static boolean isCJString(String data) throws IOException
    {
        //get tokens from string
        TokenStream ts  = new StandardAnalyzer().tokenStream(
            null, new StringReader(data));

        if (ts != null)
        {
            Token token   = ts.next();
            boolean cjFound = false;

            // next() returns null at end of stream, so empty text yields no tokens and false.
            while (token != null)
            {
                if (cjkTokenType.equals(token.type()))
                {
                    cjFound = true;

                    break;
                }

                token = ts.next();
            }
            ts.close();

            return cjFound;
        }
        return false;
    }
}
