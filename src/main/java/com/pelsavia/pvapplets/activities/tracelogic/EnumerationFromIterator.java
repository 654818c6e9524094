/*
 * Adapts an Iterator to the Enumeration interface by passing each call to the wrapped iterator,
 * and treats a null iterator as an empty sequence.
 */
package com.pelsavia.pvapplets.activities.tracelogic;

import java.util.Enumeration;
import java.util.Iterator;

public class EnumerationFromIterator<T> implements Enumeration<T> {

    private Iterator<T> m_iterator;
    public EnumerationFromIterator(Iterator<T> it) {
        m_iterator = it;
    }
    
    @Override
    public boolean hasMoreElements() {
        if(m_iterator == null) {
            return false;
        }
        return m_iterator.hasNext();
    }
    @Override
    public T nextElement() {
        if(m_iterator == null) {
            // With no iterator this returns null instead of throwing NoSuchElementException.
            return null;
        }
        return m_iterator.next();
    }
}
