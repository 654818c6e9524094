package com.pelsavia.ucr;

import java.util.ArrayList;
import java.util.List;

/** The audit entries of a document, oldest first. */
public class UCRAuditHistory
{
    /**
     * Final, but getEntries returns this live list, so callers can change the history directly.
     */
    private final List<UCRAuditEntry> entries = new ArrayList<UCRAuditEntry>();

    public List<UCRAuditEntry> getEntries() { return entries; }
    /**
     * Appends with no sorting, so oldest-first order depends on callers adding entries in time
     * order.
     */
    public void addEntry(UCRAuditEntry entry) { entries.add(entry); }
}
