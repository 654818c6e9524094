/*
 * Base RowScrubber that answers scrub, exclusion, Base64 and empty-string questions by looking up
 * table names or "TABLE:ELEMENT" keys that were registered in upper case, so every lookup ignores
 * case. clean and keepRow pass everything through and are meant to be overridden.
 */
package com.pelsavia.database.tools.Dataloader;

import com.pelsavia.database.common.container.RowContainer;
import com.pelsavia.database.common.container.RowElement;
import com.pelsavia.database.common.container.RowScrubber;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class TableScrubber implements RowScrubber {
    private ArrayList<String> m_scrub_list = new ArrayList<String>();

    private ArrayList<String> m_scrub_table_list = new ArrayList<String>();

    private ArrayList<String> m_excluded = new ArrayList<String>();

    private ArrayList<String> m_force_base64 = new ArrayList<String>();
    
    private Set<String> m_allowEmptyString = new HashSet<String>();

    public void add(String table, String element) {
        // add("task","name") stores "TASK:NAME", so needsElementScrub("Task","Name") later returns
        // true; duplicates are stored again but do not change contains results.
        m_scrub_list.add(table.toUpperCase() + ":" + element.toUpperCase());
        m_scrub_table_list.add(table.toUpperCase());
    }

    public void addExcluded(String table) {
        // Unlike the other registration methods, this one skips a table that is already listed.
        if (!m_excluded.contains(table.toUpperCase()))
            m_excluded.add(table.toUpperCase());
    }

    public void addForceBase64(String table, String element) {
        m_force_base64.add(table.toUpperCase() + ":" + element.toUpperCase());
    }
    
    public void addAllowEmptyString(String table, String element) {
        m_allowEmptyString.add(table.toUpperCase() + ":" + element.toUpperCase());
    }

    @Override
    public RowElement clean(RowElement elem) {
        return elem;
    }

    @Override
    public boolean keepRow(RowContainer rc) {
        return true;
    }

    @Override
    public boolean needsElementScrub(String name, String elemname) {
        return m_scrub_list.contains(name.toUpperCase() + ":" + elemname.toUpperCase());
    }

    @Override
    public boolean needsScrub(String name) {
        return m_scrub_table_list.contains(name.toUpperCase());
    }

    @Override
    public boolean isExcluded(String name) {
        return m_excluded.contains(name.toUpperCase());
    }

    @Override
    public boolean forceBase64(String name, String elemname) {
        return m_force_base64.contains(name.toUpperCase() + ":" + elemname.toUpperCase());
    }

    @Override
    public boolean treatEmptyStringsAsNull(String name, String elemname) {
        // Empty strings become null for every column except those registered through
        // addAllowEmptyString.
        return !m_allowEmptyString.contains(name.toUpperCase() + ":" + elemname.toUpperCase());
    }
}
