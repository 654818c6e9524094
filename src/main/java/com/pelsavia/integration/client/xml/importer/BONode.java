package com.pelsavia.integration.client.xml.importer;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.xml.importer.match.MatchResult;
import com.pelsavia.integration.client.xml.importer.matchmakers.MatchOptions;
import com.pelsavia.integration.util.XSDHelper;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * The representation of a node from the Data section.
 * 
 */
public
class BONode
    implements ImportNode
{
    private static final Map<String, String[]> s_primaryKeyFields = new HashMap<String, String[]>();
    private String m_name;
    private Map<String,String> m_fldValues         = new HashMap<String,String>();
    private List<ImportNode> m_subNodes          = new ArrayList<ImportNode>();
    private ImportNode m_parent;
    private MatchOptions m_mo;
    private ObjectId m_DBObjectId;
    private boolean m_external;
    private MatchResult m_match;

    static {
        // keep a list of bo's requiring multiple fields as a primary key
        s_primaryKeyFields.put("ActivityPeriodActual", new String[] {"FinancialPeriodObjectId", "ActivityObjectId"});
        // Types whose primary key is made of several fields; getObjectId joins them with commas in
        // this order.
        s_primaryKeyFields.put("ResourceAssignmentPeriodActual", new String[] {"FinancialPeriodObjectId", "ResourceAssignmentObjectId"});
        s_primaryKeyFields.put("ResourceRole", new String[] {"ResourceObjectId", "RoleObjectId"});
        // The later parse reads the three fields as an integer and two dates, in this order.
        s_primaryKeyFields.put("ProjectResourceQuantity", new String[] {"ProjectResourceObjectId", "WeekStartDate", "MonthStartDate"});
    }
    
    public BONode(String name) {
        m_name = name;
    }

    @Override
    public String getName() {
        return m_name;
    }

    @Override
    public ImportNode getParent() {
        return m_parent;
    }

    public void setParent(ImportNode parent) {
        m_parent = parent;
    }

    void addNVPair(String name, String value)
    {
        m_fldValues.put(name, value);
    }

    void addChildNode(BONode bn)
    {
        m_subNodes.add(bn);
    }

    List<ImportNode> getChildren()
    {
        return m_subNodes;
    }

    // the names the second tree reader (XmlImportTree, BusinessObjectsSaxHandler) and XMLCompareWorker use
    void putField(String name, String value) { addNVPair(name, value); }
    String getField(String name) { return getValue(name); }
    String getAttribute(String name) { return getValue(name); }
    void setAttribute(String name, String value) { setValue(name, value); }
    void addChild(BONode child) { addChildNode(child); }
    Iterator<ImportNode> childrenNamed(String name) { return getChildrenIterator(name); }
    String buildObjectIdString(InternalBOHelper<? extends BusinessObject> boHelper) { return getObjectId(boHelper); }
    
    /**
     * Allow iterating over all child elements of this BusinessObject node.
     * 
     * @return Iterator of {@code BONode} children of this node.
     */
    @Override
    public Iterator<ImportNode> getChildrenIterator() {
        return m_subNodes.iterator();
    }

    /**
     * Allow iterating over only specific subnodes of a BO element.
     * 
     * @param name Name of node to return all instance of.
     * 
     * @return Iterator of the child nodes with name matching {@code name}, or null if none match.
     */
    public Iterator<ImportNode> getChildrenIterator(String name) {
        List<ImportNode> result = null;
        for (int i = 0; i < m_subNodes.size(); i++) {
            // Children are cast to BONode, so every child must be a BONode even though the list
            // holds ImportNode.
            BONode bn = (BONode) m_subNodes.get(i);
            if (bn.getName().equals(name)) {
                if (result == null) {
                    result = new ArrayList<ImportNode>();
                }
                result.add(bn);
            }
        }

        // Returns null, not an empty iterator, when no child matches, so callers must check for
        // null.
        return (result == null ? null : result.iterator());
    }
    
    /**
     * Return a BO node subnode with the given name.  Stops looking after
     * the first occurrence of a node with the given name.
     * 
     * @param nodeName The name of the node to find.
     * 
     * @return The BO node subnode with the given name, or null.
     */
    @Override
    public ImportNode getDetailNode(String nodeName) {
        Iterator<ImportNode> it = getChildrenIterator();
        while (it.hasNext()) {
            BONode bn = (BONode) it.next();
            if (bn.getName().equals(nodeName)) {
                return bn;
            }
        }
        
        return null;
    }

    @Override
    public String getValue(String sName)
    {
        return m_fldValues.get(sName);
    }

    /**
     * Set a field's value, overwriting any existing value
     * since the Map entries are indexed by the field name as the Key.
     * 
     * @param fieldName the field to set.
     * @param fieldValue the new value.
     */
    @Override
    public void setValue(String fieldName, String fieldValue) {
        // using a simple HashMap for the fields, simply overwrite
        // by assigning a new value by fieldName
        m_fldValues.put(fieldName, fieldValue);
    }
    
    /**
     * Remove a field from the node.
     * 
     * @param fieldName the field to be removed.
     */
    @Override
    public void removeField(String fieldName) {
        // using a simple HashMap for the fields, simply remove by fieldName 
        m_fldValues.remove(fieldName);
    }
    
    /**
     * Return an Iterator of sub-nodes (or NULL). The special detail field is restricted
     * to the below business objects:
     * "Codes" can only be used in Activity, Project, and Resource business objects.
     * "StandardWorkWeek" and "HolidayOrExceptions" can be used in Calendar business objects.
     * 
     * @param sFieldName - eg. Codes.
     * 
     * @return Iterator over the children of the first subnode named {@code sFieldName}, or null if there is none.
     */
    @Override
    public Iterator<ImportNode> getDetailIterator(String sFieldName) {
        // Code and calendar detail names are checked against the owner type before lookup; other
        // names pass through.
        if ("Codes".equals(sFieldName)) {
            if (m_name.equals("Activity") ||
                m_name.equals("Project") ||
                m_name.equals("Resource")) {
                // Legal
            } else {
                throw new UnsupportedOperationException(
                      "Only Activity, Project and Resource business objects" +
                      " may contain code values.");
            }
        } else if ("StandardWorkWeek".equals(sFieldName) || "HolidayOrExceptions".equals(sFieldName)) {
            if (!m_name.equals("Calendar")) {
                throw new UnsupportedOperationException(
                      "Only Calendar business objects" +
                      " may contain StandardWorkWeeks or HolidayOrExceptions.");
            }
        }
        for (int i = 0; i < m_subNodes.size(); i++) {
            BONode bn = (BONode) m_subNodes.get(i);
            if (bn.getName().equals(sFieldName)) {                
                // Only the first child with this name is used; its own children are returned.
                return bn.getChildrenIterator();
            }
        }

        // Null, not an empty iterator, when the detail node is absent.
        return null;
    }

    /**
     * Return an Iterator over name-value entries.
     *  
     * @return Iterator of {@code FieldNV} instances.
     */
    @Override
    public Iterator<ImportNode.FieldNV> getFieldNVIterator() {
        return new Iterator<FieldNV>() {
            // Backed by the live field map; changing fields while iterating can make this iterator
            // fail.
            Iterator<Map.Entry<String, String>> it = m_fldValues.entrySet().iterator();
            
            /**
             * Does the iterator contain more entries?
             * 
             * @return true or false.
             */
            @Override
            public boolean hasNext() {
                return it.hasNext();
            }

            /**
             * Return the next entry as a FieldNV.
             * 
             * @return the next name-value entry.
             */
            @Override
            public FieldNV next() {
                return new FieldNV() {
                    // Each call to next advances the map iterator once, when the FieldNV is built.
                    Map.Entry<String, String> entry = it.next();
                    
                    @Override
                    public String getName() {
                        return entry.getKey();
                    }
        
                    @Override
                    public String getValue() {
                        return entry.getValue();
                    }
                };
            }
            

            /**
             * Do not support modifying from here. 
             */
            @Override
            public void remove() {
                throw new UnsupportedOperationException("Do not support remove from here");
            }
        };
    }

    @Override
    public String getObjectId(InternalBOHelper<? extends BusinessObject> BOHelper) {
        // An explicit ObjectId field always wins over the composite key fields.
        String sOid = getValue("ObjectId");
        if (sOid != null) {
            return sOid;
        }

        // we may have a business object where the primary key is not simply the
        // ObjectId field (eg. ResourceRole's ResourceObjectId/RoleObjectId combo)
        String[] objIdFields = s_primaryKeyFields.get(BOHelper.getClassName());
        // Types without ObjectId and without a composite key here cannot be identified, so this
        // fails fast.
        if (objIdFields == null) {
            throw new RuntimeException(
                BOHelper.getClassName() + " is missing the ObjectId field.");
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < objIdFields.length; i++) {
            if (i > 0) {
                sb.append(',');
            }
            String str = getValue(objIdFields[i]);
            if (str == null) {
                throw new RuntimeException(BOHelper.getClassName() + " is missing the " +
                    objIdFields[i] + " field.");
            } else if (str.length() == 0) {
                // using <undefined> when one of the primary key values is empty
                str = "<undefined>";
            }
            sb.append(str);
        }
        return sb.toString();
    }

    @Override
    public ObjectId getObjectIdObject(InternalBOHelper<? extends BusinessObject> boHelper)
        throws BusinessObjectException
    {
          String sOid = getObjectId(boHelper);
          if (sOid == null) {
               return null;
          }

          if ("ProjectResourceQuantity".equals(boHelper.getClassName())) {
               // get the actual id values - minus the first and last character when read from the ObjectId field
               String sId1 = getValue("ObjectId") != null ? sOid.substring(1, sOid.length()-1) : sOid;
               // need to create our object id
               StringTokenizer st = new StringTokenizer(sId1, ",");
               // Returns null when it does not split into exactly three parts; with an empty key
               // part the "<undefined>" marker reaches the date parse.
               if (st.countTokens() != 3) {
                    return null;
               }
               Object[] ids = new Object[3];
               String str = st.nextToken();
               ids[0] = Integer.valueOf(str);
               str = st.nextToken();
               ids[1] = XSDHelper.getDateFromString(str);
               str = st.nextToken();
               ids[2] = XSDHelper.getDateFromString(str);

               return new ObjectId(ids);
          } else {
               // hope for the best with what we were given...
               return ObjectId.fromString(sOid);
          }
    }
    
    @Override
    public String toString() {
        StringWriter buffer = new StringWriter();
        PrintWriter writer = new PrintWriter(buffer);
        writer.printf("[[Name=%s]%n[Fields=", m_name);
        writer.print(m_fldValues.toString());
        writer.printf("]%n[Parent=%b]%n[Children=%s]%n",
            m_parent != null, m_subNodes != null ? m_subNodes.size() : 0);
        return buffer.getBuffer().toString();
    }

    @Override
    public MatchOptions getMatchOptions()
    {
        return m_mo;
    }

    @Override
    public void setMatchOptions(MatchOptions mo)
    {
        m_mo = mo;
    }

    @Override
    public MatchResult getMatchResult() {
        return m_match;
    }

    @Override
    public void setMatchResult(MatchResult match) {
        m_match = match;
    }

    @Override
    public void setDBObjectId(ObjectId oid) {
        // keep track of the object id of this node in the database
        m_DBObjectId = oid;
    }
    
    @Override
    public ObjectId getDBObjectId() {
        // return the object id of this node in the database
        return m_DBObjectId;
    }
    
    @Override
    public void setExternal(boolean external) {
        m_external = external;
    }
    
    @Override
    public boolean getExternal() {
        return m_external;
    }

    /**
     * Is this node a code value?
     * 
     * @return true or false.
     */
    @Override
    public boolean isAnyCodeValueNode() {
        return m_name.equals("ActivityCode") || m_name.equals("ResourceCode") || m_name.equals("ProjectCode");
    }

    @Override
    public void removeFieldsExcept(String[] fields) {
        // retain just the given fields in the Map
        m_fldValues.keySet().retainAll(Arrays.asList(fields));
    }
    
    @Override
    public void removeFields(String[] fields) {
        // Names that are not present are ignored.
        m_fldValues.keySet().removeAll(Arrays.asList(fields));
    }

    @Override
    public boolean containsField(String fieldName) {
        return m_fldValues.containsKey(fieldName);
    }

}
