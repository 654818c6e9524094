/*
 * Collects CRAuditEntryTO objects in insertion order, lets callers truncate or reverse the list,
 * and hands out a read-only view of it.
 */
package com.pelsavia.to.documents;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CRAuditHistoryTO implements Serializable 
{
	private static final long serialVersionUID = -4096895905623569695L;

	private final List<CRAuditEntryTO> m_auditEntries = new ArrayList<CRAuditEntryTO> ();
	
	public CRAuditHistoryTO()
	{
	}

    /**
     * Add an audit entry object to the audit history
     * 
     * @param entryTO - the audit entry
     */
    public void addEntry(final CRAuditEntryTO entryTO)
    {
    	m_auditEntries.add (entryTO);
    }
    
    /**
     * Keeps the first size entries; with 5 entries and size 3, the last two are dropped. A size at
     * or above the count changes nothing, and a negative size makes subList throw.
     */
    public void reduceAuditEntriesToSize (final int size)
    {
        if (size < m_auditEntries.size())
        {
            m_auditEntries.subList (size, m_auditEntries.size()).clear();
            ((ArrayList<CRAuditEntryTO>) m_auditEntries).trimToSize ();
        }
    }

    public List<CRAuditEntryTO> getEntries()
    {
    	// The unmodifiable view is backed by the live list, so later addEntry,
    	// reduceAuditEntriesToSize or sortEntries calls show through it.
    	return Collections.unmodifiableList (m_auditEntries);
    }

	public void sortEntries() 
	{
	    // Reverses the current order, so [a, b, c] becomes [c, b, a]; a second call restores the
	    // original order.
	    Collections.reverse (m_auditEntries);
	}
}
