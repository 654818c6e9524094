package com.pelsavia.database.common.container;

import com.pelsavia.database.common.GenericDataTypes;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

/**
 * 
 * This class (in coordination with related classes) provides a way to standardize how database data
 * is handled. Although it is designed to be scale well, it is not necessarily designed to store
 * large amounts of data.
 * 
 * The container doesn't require that the row belongs to any given table. Also, there is no
 * requirement that the specified rows in the collection be of any specific length. Null values
 * (which are typically an empty string) are currently not supported.
 * 
 * Scrubbing and cleaning of data can be handled using the RowScrubber interface. It is left up to
 * the caller to create and manage those objects.
 * 
 */
public class RowContainer {

    private final String             DEFAULT_NAME = "ROW_CONTAINER";
    /**
     * Elements keep insertion order, and that order is the bind and result-set column order that
     * get(int) relies on.
     */
    private Vector<RowElement>       m_list       = new Vector<RowElement>();
    /**
     * Maps an element name to its zero-based position in m_list, which get(String) turns into the
     * one-based index.
     */
    private HashMap<String, Integer> m_names      = new HashMap<String, Integer>();
    private RowScrubber              m_scrubber   = null;
    private String                   m_name       = DEFAULT_NAME;

    public int size() {
        return m_list.size();
    }

    public void clear() {
        m_list.clear();
        m_names.clear();
    }

    /**
     * Keeps names, types and declared sizes, so the container can be refilled row after row
     * without rebuilding metadata.
     */
    public void clearValues() {
        Iterator<RowElement> i = m_list.iterator();
        while (i.hasNext()) {
            RowElement re = i.next();
            re.setEmpty();
        }
    }

    /**
     * An element with an empty name is named from its future one-based position, so the third
     * element becomes "ELEMENT3".
     */
    public void addElement(RowElement e) {
        if (e.getName().length() == 0) {
            e.setName("ELEMENT" + String.valueOf(m_list.size() + 1));
        }
        m_list.add(e);
        // The scan stops at the first case-insensitive name match, so a duplicate name keeps the
        // earlier position and get(String) never reaches the later element.
        int j = 0;
        Iterator<RowElement> i = m_list.iterator();
        while (i.hasNext()) {
            RowElement ce = i.next();
            if (e.getName().equalsIgnoreCase(ce.getName())) {
                // The key is stored with its original case while get(String) looks it up exactly,
                // so a lookup must use the same case as the first element with that name.
                m_names.put(ce.getName(), j);
                break;
            }
            j++;
        }
    }

    /**
     * The type argument is never applied; the new element keeps the STRING default, so setValue
     * does no numeric or date check.
     */
    public void addElement(GenericDataTypes type, String name, String val) throws Exception {
        RowElement re = new RowElement();
        re.setName(name);
        re.setValue(val);
        addElement(re);
    }

    public void addElement(GenericDataTypes type, String name, int val) throws Exception {
        addElement(type, name, String.valueOf(val));
    }

    /**
     * setDate forces the DATE type on its own, whatever type is passed in.
     */
    public void addElement(GenericDataTypes type, String name, Date val) throws Exception {
        RowElement re = new RowElement();
        re.setName(name);
        re.setDate(val);
        addElement(re);
    }

    public void addElement(GenericDataTypes type, String name, double val) throws Exception {
        addElement(type, name, String.valueOf(val));
    }

    /**
     * Return an interator with rows of type RowElement
     * 
     * @return Iterator
     */
    public Iterator<RowElement> iterator() {
        return m_list.iterator();
    }

    /**
     * Note: these methods start at 1 based on the way JDBC works
     */
    public RowElement get(int i) {
        // One-based, so get(1) is the first element and get(0) throws.
        return m_list.get(i - 1);
    }

    public RowElement get(String name) {
        Integer i = m_names.get(name);
        if (i == null)
            return null;
        // The stored index is zero-based, so one is added before the one-based get.
        return get(i + 1);
    }

    public void setScrubber(RowScrubber rs) {
        m_scrubber = rs;
    }

    public RowScrubber getScrubber() {
        return m_scrubber;
    }

    public void setName(String name) {
        m_name = name;
    }

    public String getName() {
        return m_name;
    }
    
    public boolean needsScrub(String name) {
        if ( m_scrubber==null)
            return false;
        return m_scrubber.needsScrub(name);
    }

    boolean needsElementScrub(String name, String elemname) {
        if ( m_scrubber==null)
            return false;
        return m_scrubber.needsElementScrub(name, elemname);
    }
    
    /**
     * Only replaces an element when the scrubber hands back a different object; returning the same
     * instance after changing it in place still takes effect.
     */
    public void scrub() {
        if (m_scrubber == null) {
            return;
        }
        int j = 0;
        Iterator<RowElement> i = m_list.iterator();
        while (i.hasNext()) {
            RowElement re = i.next();
            if (m_scrubber.needsElementScrub(m_name, re.getName())) {
                RowElement newre = m_scrubber.clean(re);
                if (!newre.equals(re)) {
                    // setElementAt swaps the element but leaves m_names alone, so the
                    // position-based name lookup still finds the replacement.
                    m_list.setElementAt(newre, j);                 
                }
            }
            j++;
        }
    }
    
    public boolean isExcluded(String name) {
        if ( m_scrubber==null)
            return false;
        return m_scrubber.isExcluded(name);    }

    boolean forceBase64(String name, String elemname) {
        if ( m_scrubber==null) {
            return false;
        }
        return m_scrubber.forceBase64(name, elemname);          
    }
}
