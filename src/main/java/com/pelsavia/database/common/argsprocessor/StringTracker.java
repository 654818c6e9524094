package com.pelsavia.database.common.argsprocessor;

/**
 * Class to keep track of whether there are any more strings in an
 * array of strings and to retrieve them in order.
 *
 * <p>
 * Unlike a {@link java.io.ByteArrayInputStream} or {@link java.io.StringReader}
 * this allows you to peek ahead at the next string without actually processing
 * it.
 *
 * @see java.io.ByteArrayInputStream
 * @see java.io.StringReader
 */


public class StringTracker {
    /**
     * The array is held as given, not copied.
     */
    private final String[] m_source;
    private int            m_position;


    /**
     * Constructor.
     *
     * @param source array of strings over which to iterate
     *
     * @param offset starting offset in <code>source</code>
     */
    public StringTracker(String[] source, int offset) {
        m_source   = source;
        m_position = offset;
    }


    /**
     * Retrieve the next string in the array.
     *
     * @return next string
     *
     * @exception ArrayIndexOutOfBoundsException there are no more strings
     */
    public String next() {
        // No bounds check; running past the end throws ArrayIndexOutOfBoundsException from the
        // array access itself.
        return (m_source[m_position++]);
    }


    /**
     * Return (but don't remove) the next string in the array. The
     * string can be retrieved again later via {@link #next}.
     *
     * @return the next string
     *
     * @exception ArrayIndexOutOfBoundsException there are no more strings
     */
    public String peek() {
        // Unlike next, the position is not advanced.
        return (m_source[m_position]);
    }


    /**
     * Determine if there are any more strings or not.
     *
     * <p>
     * If this is false, then calling {@link #next} or {@link #peek} will result
     * in an {@link ArrayIndexOutOfBoundsException} being thrown.
     *
     * @return <code>true</code> if there are more strings; <code>false</code>
     *         if there are no more
     *
     * @see #next
     * @see #peek
     */
    public boolean hasNext() {
        return (m_position < m_source.length);
    }


    /**
     * Get the offset of the next string to be examined.
     *
     * @return next string offset
     */
    public int nextOffset() {
        // After options are consumed, this is the index of the first remaining argument.
        return (m_position);
    }


    /**
     * Get the length of the string array on which the tracker is
     * working.
     *
     * @return string array length
     */
    public int length() {
        return (m_source.length);
    }
}
