/*
 * Serializable, append-only list of audit entries kept in insertion order.
 */
package com.pelsavia.workflow.audit;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AuditLog implements Serializable{
    private final List<AuditEntry> entries = new ArrayList<AuditEntry>();

    public void addEntry(AuditEntry entryTO) {
        this.entries.add(entryTO);

    }
}
