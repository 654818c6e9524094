package com.pelsavia.database.common.argsprocessor;

/**
 * Class to keep track of whether there are any more characters in a
 * {@link String}, and to retrieve them in order.
 *
 * <p>
 * Unlike an {@link java.io.ByteArrayInputStream} or {@link java.io.StringReader}
 * this allows you to peek ahead at the next character without actually processing
 * it.
 *
 * @see java.io.ByteArrayInputStream
 * @see java.io.StringReader
 */


public class CharTracker {
    /**
     * The source string is never changed; only the position moves forward.
     */
    private final String m_source;
    /**
     * Index of the next character to return; it may start at any offset the caller gives.
     */
    private int          m_position;


    /**
     * Constructor.
     *
     * @param source String to tokenize
     *
     * @param offset starting offset in <code>source</code>
     */
    public CharTracker(String source, int offset) {
        m_source   = source;
        m_position = offset;
    }


    /**
     * Retrieve the next character.
     *
     * @return the next character
     *
     * @exception ArrayIndexOutOfBoundsException there are no more characters
     */
    public char next() {
        // The bounds check comes first so an exhausted tracker throws with the failing position
        // rather than a string index error.
        if (m_position < m_source.length())
            return m_source.charAt(m_position++);
        else
            throw (new ArrayIndexOutOfBoundsException(m_position));
    }


    /**
     * Return (but don't remove) the next character in the string. The
     * character can be retrieved again later via {@link #next}.
     *
     * @return the next character
     *
     * @exception ArrayIndexOutOfBoundsException there are no more characters
     */
    public char peek(){
        // Same check as next, but the position is left alone, so peek followed by next returns the
        // same character.
        if (m_position < m_source.length())
            return m_source.charAt(m_position);
        else
            throw (new ArrayIndexOutOfBoundsException(m_position));
    }


    /**
     * Determine if there are any more characters or not.
     *
     * <p>
     * If this is false, then calling {@link #next} or {@link #peek} will result
     * in an {@link ArrayIndexOutOfBoundsException} being thrown.
     *
     * @return <code>true</code> if there are more characters; <code>false</code>
     *         if there are no more
     *
     * @see #next
     * @see #peek
     */
    public boolean hasNext() {
        // Also false when the starting offset was already at or past the end of the string.
        return m_position < m_source.length();
    }
}
