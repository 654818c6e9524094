/*
 * Splits a decoded character buffer into parentheses, '|' delimiters and text, reading only the
 * first length characters. getNextTokenType looks at the character at pos without moving past it.
 * consumeToken checks that the next token is the expected type and advances pos past it. A text
 * token ends before a '|', before an unmatched ')', or before a '(' when parentheses are not
 * allowed. A backslash followed by two hex digits stands for one character.
 */
package com.pelsavia.infr.blobutils;

import com.pelsavia.PhoenixException;

/**
 * Token types: 0 '(', 1 ')', 2 data, 3 '|', 4 end of buffer.
 */
class BlobIterator implements BlobConstants
{
    private final char[] chars;
    private int pos;
    private final int length;
    private final StringBuilder token;

    /**
     * The buffer is used as given. Only indexes below length are read, so a larger array may be
     * passed in.
     */
    public BlobIterator(char[] decodedBuffer, int length)
    {
        this.token = new StringBuilder(50);
        this.chars = decodedBuffer;
        this.pos = 0;
        this.length = length;
    }

    public String consumeToken(int type, boolean allowParens) throws PhoenixException
    {
        // Check the next token type, which will verify that there is a next token.
        int nextType = getNextTokenType();
        if (type != nextType)
        {
            if (type == TYPE_TEXT)
            {
                // Data expected but not present: return an empty token unless parentheses are allowed.
                if (!allowParens || type == TYPE_DELIM)
                {
                    return "";
                }
            }
            else if (type != TYPE_CLOSE || nextType != TYPE_END)
            {
                throw new PhoenixException(
                    "The blob to be decoded is in an invalid format near position: " + this.pos);
            }
            else
            {
                // If caller expects ')' and at the end of the buffer, then return a ')' so that he
                // knows that the buffer was properly formed up to this point.
                return ")";
            }
        }

        switch (type)
        {
            case TYPE_OPEN:
            {
                this.pos++;
                return "(";
            }
            case TYPE_CLOSE:
            {
                this.pos++;
                return ")";
            }
            case TYPE_DELIM:
            {
                this.pos++;
                return "|";
            }
            case TYPE_TEXT:
            {
                // openPar counts the unmatched '(' in the token, so nested pairs stay inside it.
                // Example with parentheses allowed, on "(ab)|": '(' starts the count at 1, ')'
                // brings it to 0 and is kept, and '|' ends the token as "(ab)".
                int openPar = 0;
                if (nextType == TYPE_OPEN)
                {
                    openPar++;
                }
                this.token.setLength(0);
                // A first character that is not a backslash is taken as is. A leading backslash is
                // left for the loop so it is decoded as an escape.
                if (this.chars[this.pos] != '\\')
                {
                    this.token.append(this.chars[this.pos]);
                    this.pos++;
                }
                while (this.pos < this.length)
                {
                    char ch = this.chars[this.pos++];
                    if (ch == '|')
                    {
                        // Stepping pos back leaves the '|' for the next consumeToken(TYPE_DELIM)
                        // call. The '(' and ')' returns below do the same.
                        this.pos--;
                        return this.token.toString();
                    }
                    else if (ch == '\\')
                    {
                        // Escape sequence.
                        if ((this.pos + 1) >= this.length)
                        {
                            throw new PhoenixException(
                                "The blob to be decoded is in an invalid format near position: " +
                                    this.pos);
                        }
                        String hex = new String(this.chars, this.pos, 2);
                        this.pos += 2;
                        this.token.append((char) Integer.parseInt(hex, 16));
                        continue;
                    }
                    else if (ch == '(')
                    {
                        if (!allowParens)
                        {
                            this.pos--;
                            return this.token.toString();
                        }
                        else
                        {
                            openPar++;
                        }
                    }
                    else if (ch == ')')
                    {
                        openPar--;
                        if (openPar < 0)
                        {
                            this.pos--;
                            return this.token.toString();
                        }
                    }
                    this.token.append(ch);
                }
                // Reaching the end of the buffer while still in a text token is an error, so text
                // must always be followed by '|', '(' or ')'.
                throw new PhoenixException(
                    "The blob to be decoded is in an invalid format near position: " + this.pos);
            }
            default:
            {
                throw new PhoenixException(
                    "The blob to be decoded is in an invalid format near position: " + this.pos);
            }
        }
    }

    public final int getNextTokenType()
    {
        // At or past length the buffer counts as ended, whatever the array holds beyond it.
        if (this.pos >= this.length)
        {
            return TYPE_END;
        }
        switch (this.chars[this.pos])
        {
            case '(':
            {
                return TYPE_OPEN;
            }
            case ')':
            {
                return TYPE_CLOSE;
            }
            case '|':
            {
                return TYPE_DELIM;
            }
            default:
            {
                return TYPE_TEXT;
            }
        }
    }
}
