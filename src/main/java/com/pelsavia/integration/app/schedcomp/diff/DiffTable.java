/*
 * Holds a named table of comparison differences split into sections, each with an ordered,
 * duplicate-free header list and rows whose values are keyed by those headers. Callers get
 * sections from addSection, declare headers with addHeader, then fill rows from addRow. A row
 * rejects any key not yet declared as a header, so headers must be added before values are set.
 * Sections come back in the order they were first added, and all three iterators refuse removal.
 */
package com.pelsavia.integration.app.schedcomp.diff;

import com.pelsavia.integration.app.schedcomp.exceptions.ComparisonStateException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DiffTable
{
    /**
     * A fixed set of four instances compared by identity; the private constructor stops any others
     * from being made.
     */
    public static class SectionKind {
        public static final SectionKind TITLED = new SectionKind();
        public static final SectionKind PLAIN = new SectionKind();
        public static final SectionKind GROUPED = new SectionKind();
        public static final SectionKind FOOTED = new SectionKind();
        
        private SectionKind() {
        }
    }
    
    
    public static class Section {
        // Values keyed by header; only headers declared on the section are accepted
        public class Row {
            /**
             * Row is an inner class of its section, so each header check reads that section's
             * current header list, and a header added later becomes valid for rows created
             * earlier.
             */
            Map values = new HashMap();
    
            public void setValue(String key, String value) throws ComparisonStateException
            {
                if (headers.contains(key))
                    values.put(key, value);
                else {
                    throw new ComparisonStateException(key + " not defined in the difference set" );
                }
            }
            
            public String getValue(String key) throws ComparisonStateException
            {
                // A declared header that was never set returns null; only an undeclared key
                // throws.
                if (headers.contains(key)) 
                    return (String)values.get(key);
                else 
                    throw new ComparisonStateException(key + " not defined in the difference set" );
            }
            
        }
        
        private SectionKind kind = SectionKind.TITLED;
        private List rows = new ArrayList();
        private List headers = new ArrayList();
        private String name;
        
        /**
         * Package-private, so code outside this package obtains sections only through addSection.
         */
        Section(String name, SectionKind kind) {
            this.kind = kind;
            this.name = name;
        }
        
        public void addHeader(String header) {
            // Repeated headers are ignored, so calling addHeader("A") twice leaves a count of one.
            if (! headers.contains(header)) {
                headers.add(header);
            }
        }
        
        public int getHeaderCount() {
            return headers.size();
        }
        
        public Iterator headerIterator() {
            // Delegates to the list's own iterator, so adding a header mid-iteration makes the
            // next call to next throw ConcurrentModificationException.
            return new Iterator() {
                Iterator iterator = headers.iterator();
                
                public boolean hasNext()
                {
                    return iterator.hasNext();
                }
                
                public Object next()
                {
                    return iterator.next();
                    
                }
                
                public void remove()
                {
                    throw new UnsupportedOperationException("Remove operation not supported from headers");
                }
            };
        }
        
        public Iterator rowIterator() {
            return new Iterator() {
                Iterator iterator = rows.iterator();
                
                public boolean hasNext()
                {
                    return iterator.hasNext();
                }
                
                public Object next()
                {
                    return iterator.next();
                    
                }
                
                public void remove()
                {
                    throw new UnsupportedOperationException("Remove operation not supported from headers");
                }
                
            };
            
        }
        
        public SectionKind getKind() {
            return kind; 
        }
        
        /**
         * The row is appended in creation order and starts empty until setValue is called on it.
         */
        public Row addRow() {
            Row row = new Row();
            rows.add(row);
            return row;
        }
        
        public String getName()
        {
            return name;
        }
    }
    
    private String name;
    /**
     * The map gives lookup by name, while sectionNames supplies the order for sectionIterator.
     */
    private Map sections = new HashMap();
    // Keeps sections in insertion order for iteration
    private List sectionNames = new ArrayList();
    
    public DiffTable(String name)
    {
        this.name = name;
    }
    
    public Section addSection(String sectionName, SectionKind kind) {
        // An existing name returns the existing section and ignores the kind argument:
        // addSection("X", PLAIN) then addSection("X", GROUPED) returns the PLAIN section.
        if (sections.containsKey(sectionName)) {
            return  (Section)sections.get(sectionName);
        } else {
            Section section = new Section(sectionName, kind);
            sections.put(sectionName, section);
            // The name is recorded only on first creation, so the order list never holds
            // duplicates.
            sectionNames.add(sectionName);
            return section;
        }
            
    }
    
    public String getName()
    {
        return name;
    }
    
    public Iterator sectionIterator() {
        return new Iterator() {
            Iterator iterator = sectionNames.iterator();
            
            public boolean hasNext()
            {
                return iterator.hasNext();
            }
            
            public Object next()
            {
                // The map and the name list are updated together in addSection, so every listed
                // name resolves to a section.
                String sectionName = (String)iterator.next();
                return sections.get(sectionName);
            }
            
            public void remove()
            {
                throw new UnsupportedOperationException("Remove method not supported");
            }
        };
    }
    
}
