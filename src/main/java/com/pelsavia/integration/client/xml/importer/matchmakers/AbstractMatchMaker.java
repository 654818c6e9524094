package com.pelsavia.integration.client.xml.importer.matchmakers;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.common.StrUtil;
import com.pelsavia.common.bo.DBDateFormatter;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.helper.BOHelperMap;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.xml.PriviledgedAccessProvider;
import com.pelsavia.integration.client.xml.importer.ImportNode;
import com.pelsavia.integration.client.xml.importer.XMLImporterException;
import com.pelsavia.integration.client.xml.importer.containers.ReferenceContainer;
import com.pelsavia.integration.network.NetworkException;
import com.pelsavia.integration.util.XSDHelper;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Abstract implementation class for BO and field specific MatchMakers.
 */
public abstract class AbstractMatchMaker implements MatchMaker {
    /**
     * Privileged access provider for match makers.
     */
    protected static PriviledgedAccessProvider s_accessProvider =
        PriviledgedAccessProvider.getPriviledgedAccessProvider(AbstractMatchMaker.class);

    /**
     * The name of the business object class.
     */
    protected String sObjectName;

    /**
     * The InternalBOHelper for the class of business object this class makes
     * matches for.
     */
    protected InternalBOHelper<? extends BusinessObject> boHelper;

    /**
     * Array of fields to load.
     */
    protected String[] m_loadFields = null;

    /**
     * Set of fields that this match maker considers to be String fields for
     * case-insensitive matching.
     */
    protected Set<String> m_stringMatchFields = null;

    /**
     * Constructor.
     * 
     * @param sObjectName  The business object name.
     * @param loadFields   The fields to load.
     */
    public AbstractMatchMaker(String sObjectName, String[] loadFields) {
        this.sObjectName = sObjectName;
        // The cast is unchecked; a name with no registered helper leaves boHelper as whatever the
        // map returns, and loadReturnFirst and loadReturnAll then depend on it being non-null.
        boHelper = (InternalBOHelper<? extends BusinessObject>)
        BOHelperMap.getBOHelper(sObjectName);

        // The array is stored as given, not copied; a null here lets subclasses fall back to their
        // own match fields in getLoadFields.
        m_loadFields = loadFields;
    }

    @Override
    public abstract MatchOptions findMatch(Session session,
                                          ReferenceContainer lookupParams,
                                          BusinessObject parentBO, 
                                           ImportNode objectNode, RemoteTXId txId)
            throws BusinessObjectException, ServerException, NetworkException,
            XMLImporterException;

    /**
     * Returns true if two import objects of the business object class are
     * the same object, based on import specific criteria. Fields which are
     * considered to uniquely identify a business object in the database are
     * compared using simple String.equals() comparisons.
     * 
     * @param srcNode       The node referring to the first object to compare.
     * @param dstNode       The node referring to the second object to compare.
     * @param helper        The BOHelper for objects of this class.
     * @param hmIdMap       The collection of ID to Ids of objects of this class
     *                      type processed so far.
     * 
     * @return  True if the objects are the same within the scope of the
     *          processing in this import.
     */
    @Override
    public abstract boolean isMatch(ImportNode srcNode, ImportNode dstNode,
                                    InternalBOHelper<? extends BusinessObject>
                                    helper,
                                    Map<String, Map<String, String>> hmIdMap)
    throws XMLImporterException;

    @Override
    public String[] getLoadFields() {
        // May return null in this class; subclasses override to supply a default.
        return m_loadFields;
    }

    @Override
    public Set<String> getStringMatchFields() {
        // Stays null unless a subclass constructor fills it.
        return m_stringMatchFields;
    }

    /**
     * Convenience method to compare a parent object field for two objects
     * and return true if they match. 
     */
    protected boolean compareParent(ImportNode srcNode,
                                    ImportNode dstNode,
                                    String sParentObjectName,
                                    String sParentFieldName,
                                    Map<String, Map<String, String>> hmIdMap)
    throws XMLImporterException {
        // The source parent id is translated through the id map before comparison, while the
        // destination value is compared as read, so the destination is expected to already hold
        // mapped ids.
        String sSrcObjId = srcNode.getValue(sParentFieldName);
        if (sSrcObjId != null) {
            // A source id with no mapping yet becomes null, which isObjectIdEqual then treats like
            // an empty destination value.
            sSrcObjId = mapObjectId(sParentObjectName, sSrcObjId, hmIdMap);
        }
        String sDstObjId = dstNode.getValue(sParentFieldName);

        return isObjectIdEqual(sSrcObjId, sDstObjId);
    }

    /**
     * Convenience method to compare a flat field for two objects and
     * return true if they match.
     */
    protected boolean compareFlat(ImportNode srcNode,
                                  ImportNode dstNode,
                                  String sFieldName)
    throws XMLImporterException {

        // Unlike compareParent, both values must be present and non-empty; a missing or empty
        // value throws rather than comparing as unequal.
        String sSrcValue = srcNode.getValue(sFieldName);
        checkForValidValue(sFieldName, sSrcValue);
        
        //    make sure we are not treating an empty string as null or vice versa   
        String sDstValue = dstNode.getValue(sFieldName);
        checkForValidValue(sFieldName, sDstValue);

        // Exact, case-sensitive comparison, even though findMatch filters case-insensitively;
        // "ABC" and "abc" count as a database match but not as an in-import match.
        return sSrcValue.equals(sDstValue);
    }

    /**
     * Quotes a field value for SQL. If the input is null it returns SQL
     * for empty string (instead of the SQL string 'null') to match to a 
     * null value in the DB. Appropriately escapes embedded quotes.
     * 
     * @param str  The string to quote.
     * 
     * @return  The string qualified for SQL.
     */
    protected String quoteSqlString(String str) {
        if (str == null) {
            // Null becomes the empty literal so the filter compares against an empty value rather
            // than producing the SQL keyword null.
            return "''";
        }
        // Escaping embedded quotes keeps a value such as O'Brien from ending the literal early.
        return "'" + StrUtil.escapeSqlString(str) + "'"; 
    }

    /**
     * Find matches to this tree node which is a child of a Project object.
     * If a match is found, returns a MatchOptions object with the OID of
     * the first object matched by the filter.
     * 
     * @param session      The server session.
     * @param project      The parent Project.
     * @param fields       The fields to load.
     * @param sFilter      The filter string for this load.
     * @param txId         Transaction ID for new objects created during processing.
     * 
     * @return The first loaded child object matching the filter, or null.
     */
    protected MatchOptions loadReturnFirstProjectLevel(Session session, Project project,
        String[] fields, String sFilter, RemoteTXId txId)
    throws BusinessObjectException, ServerException, NetworkException,
    XMLImporterException {

        // The iterator may be null; only the first row is used even when the filter matches
        // several.
        BOIterator iter =
            issueProjectLevelLoad(session, fields, project, sFilter, txId);

        if (iter != null && iter.hasNext()) {
            BusinessObject bo = iter.next();
                return new MatchOptions(bo, bo.getObjectId());
        }
        return null;
    }

    /**
     * Find matches to this tree node which is a child of a Project object
     * (e.g. WBS). These objects do not share a 1to1 parent/child relationship
     * with the Project object; i.e. there can be multiple WBS nodes under
     * a given Project. A parent/child relationship tracked by a WBSObjectId FK 
     * value exists, however. 
     * 
     * Executes a load using the parent Project's WBSObjectId as the source of
     * a filter.
     *
     * @param session       The server session.
     * @param flds          The fields to load.
     * @param project       The parent Project.
     * @param sUserFilter   The filter string provided by the user to qualify the load.
     * @param txId          Transaction ID for new objects created during processing.
     * 
     * @return The iterator over the loaded objects.
     */
    private BOIterator issueProjectLevelLoad(Session session, 
                                             String[] flds, Project project,
                                             String sUserFilter, RemoteTXId txId)
    throws BusinessObjectException, ServerException, NetworkException,
    XMLImporterException {

        InternalBOHelper<? extends BusinessObject> helper =
            (InternalBOHelper<? extends BusinessObject>)
            BOHelperMap.getBOHelper(sObjectName);

        String wbsOidField;
        // WBS rows point to their parent through ParentObjectId, while other project-level objects
        // use WBSObjectId; both are compared with the project's root WBS object id.
        if ("WBS".equals(sObjectName) == true) {
            wbsOidField = "ParentObjectId";
        } else {
            wbsOidField = "WBSObjectId";
        }
        String sFullFilter;
        // The user filter is wrapped in parentheses so an "or" inside it cannot escape the WBS
        // restriction, e.g. "WBSObjectId = 42 and (A or B)".
        if (sUserFilter != null && !sUserFilter.equals("")) {
            sFullFilter = wbsOidField + " = " +
                          project.getWBSObjectId() + 
                          " and (" + sUserFilter + ")";
        }
        else {
            sFullFilter = wbsOidField + " = " + project.getWBSObjectId();
        }

        if (helper != null) {
        	// Every load made for matching carries the importer match-making request option set to
        	// true.
        	PRequestOptions sRequestOptions = new PRequestOptions(PRequestOptionItem.IMPORTER_MATCH_MAKING,
        			Boolean.TRUE );        	
            return helper.load(session, project, flds, sFullFilter, null,
            		  sRequestOptions, txId );
        } else {
            throw new XMLImporterException(
            "MatchMaker.issueProjectLevelLoad does not support loading " 
            + sObjectName + ".");
        }
    }


    /**
     * Executes a parent scoped load and returns the first matching object
     * in the load set, if any.
     * 
     * @param session      The server session.
     * @param parentBO     The parent BO (e.g. EPS) given as the load context 
     *                      for this load.  If the "parent" is actually the
     *                      Project, it must be passed always as a WBS object.
     * @param arrFieldsToLoad Fields to request from the load.
     * @param sFilter      The filter string for this load.
     * @param txId         The transcation ID.
     * 
     * @return If load succeeds and contains 1 or more matching records, returns
     *          a MatchOptions object identifying the first object found.  Else
     *          null.
     */
    protected MatchOptions loadReturnFirst(
        Session session, BusinessObject parentBO,
        String[] arrFieldsToLoad, String sFilter, RemoteTXId txId)
    throws BusinessObjectException, ServerException, NetworkException,
    XMLImporterException {
    	  // Unlike issueProjectLevelLoad, this uses the helper resolved in the constructor and
    	  // does not check it for null.
    	  PRequestOptions sRequestOptions = new PRequestOptions(PRequestOptionItem.IMPORTER_MATCH_MAKING,
    			  Boolean.TRUE );
        BOIterator iter =
            boHelper.load(session, parentBO, arrFieldsToLoad, 
            		sFilter, null,
            		sRequestOptions, txId);

        if (iter != null && iter.hasNext()) {
            BusinessObject bo = iter.next();
            return new MatchOptions(bo, bo.getObjectId());
        }
        return null;
    }


    /**
     * Executes a parent scoped load and returns all matching object
     * in the load set, if any.
     * 
     * @param session         The server session.
     * @param parentBO        The parent BO (e.g. EPS) given as the load context
     *                          for this load.  If the "parent" is actually the
     *                          Project, it must be passed always as a WBS object. 
     * @param arrFieldsToLoad Fields to request from the load.
     * @param sFilter         The filter string for this load.
     * @param txId            The transcation ID.
     * 
     * @return If load succeeds and contains 1 or more matching records, returns
     *         MatchOptions objects identifying all objects found.  
     *         Else null.
     */
    protected MatchOptions[] loadReturnAll(
        Session session, BusinessObject parentBO,
        String[] arrFieldsToLoad, String sFilter, RemoteTXId txId)
    throws BusinessObjectException, ServerException, NetworkException,
    XMLImporterException {
    	PRequestOptions sRequestOptions = new PRequestOptions(PRequestOptionItem.IMPORTER_MATCH_MAKING,
    			Boolean.TRUE );
        BOIterator iter =
            boHelper.load(session, parentBO, arrFieldsToLoad, 
            		sFilter, null,
            		sRequestOptions, txId);

        // Returns null, never an empty array, when nothing matches; callers must test for null.
        if (iter != null && iter.hasNext()) {
        	List<MatchOptions> options = new ArrayList<MatchOptions>();
            BusinessObject bo;
            while (iter.hasNext()) {
                bo = iter.next();
                options.add(new MatchOptions(bo, bo.getObjectId()));
            }
            
            return options.toArray(
                            new MatchOptions[options.size()]);
        }
        return null;
    }


    /**
     * Is equal considers two objects to be equal if they are both null. 
     * Simply calls equals in all other cases.
     * 
     * @param obj1  Object to compare.
     * @param obj2  Object to compare.
     */
    protected boolean isEqual(Object obj1, Object obj2) {
        if( obj1 == null && obj2 == null ) {
            return true;
        }
        // obj2 may be null here; equals then decides, which for normal equals implementations
        // yields false.
        if( obj1 == null ) {
            return false;
        }
        return obj1.equals(obj2);
    }


    /**
     * Is equal that treats null and "" as the same.
     * 
     * @param obj1  Object to compare.
     * @param obj2  Object to compare.
     */
    protected boolean isObjectIdEqual(String obj1, String obj2) {
        // Null and "" count as the same id, so an unmapped parent matches a node with no parent
        // value.
        if((obj1 == null || obj1.equals("")) && 
           (obj2 == null || obj2.equals(""))) {
            return true;
        }
        if( obj1 == null || obj1.equals("") ) {
            return false;
        }
        return obj1.equals(obj2);
    }


    /**
     * Checks to see if the field value is specified.
     * 
     * @param sFieldName  The name of the field whose value is being checked.
     * @param sValue      The string value to check.
     */
    protected void checkNotNull(String sFieldName, String sValue)
    throws XMLImporterException {

        if (sValue == null) {
            throw new XMLImporterException(
                sFieldName + " must be specified to import " 
                           + sObjectName + " objects.");
        }
    }
    
    /**
     * Checks to see if the field value is specified or not empty.
     * @param sFieldName  The name of the field whose value is being checked.
     * @param sValue      The string value to check.
     * @throws XMLImporterException
     */
    protected void checkForValidValue(String sFieldName, String sValue)
            throws XMLImporterException {
        checkNotNull(sFieldName, sValue);
        // Empty and missing values are reported with different messages; whitespace-only values
        // pass.
        if (sValue.length() == 0) {
            throw new XMLImporterException(
                    "Field " + sFieldName + " on " + sObjectName 
                    + " may not be zero length.");
        }

    }

    /**
     * Validates a date string and builds a load filter comparing the field
     * in the business object with it.
     * 
     * @param session      The session, used to determine the DB type for date literal 
     *                     formatting.
     * @param sFieldName   The field to which the date value belongs.
     * @param sValue       The value to check.
     * @param bIgnoreDay   If true, replaces the day-of-month in the date with 1.
     * 
     * @return The filter expression, properly formatted for use in a filtered query.
     */
    protected String getFilterForDateField(Session session, String sFieldName, 
                                           String sValue, boolean bIgnoreDay)
    throws XMLImporterException {
        if (sValue == null) {
            // TODO - make sure we want to require date values
            throw new XMLImporterException(
                "Field " + sFieldName + " in business object " + sObjectName + 
                " must be specified.");
        }
        // Surrounding whitespace is trimmed before parsing, so " 2020-01-15 " is accepted.
        sValue = sValue.trim();
        if (sValue.length() == 0) {
            throw new XMLImporterException(
                "Field " + sFieldName + " in business object " + sObjectName +
                " must be a valid date.");
        }

        // Validate the value
        Date date = null;
        try {
            date = XSDHelper.getDateFromString(sValue);
        } catch (BusinessObjectException e) {
            throw new XMLImporterException("Invalid date value for field " 
                + sFieldName + " in business object " + sObjectName + ": " + sValue);
        }

        // The date is rebuilt at midnight with zero milliseconds so the literal compares against a
        // day value without a time part.
        Calendar cal = new GregorianCalendar();
        cal.setTime(date);
          
        Calendar newCal = new GregorianCalendar();
        int iYear = cal.get(Calendar.YEAR);
        int iMonth = cal.get(Calendar.MONTH);
        // With bIgnoreDay, a value of the 15th of a month filters on the 1st of that month.
        int iDay = bIgnoreDay ? 1 : cal.get(Calendar.DAY_OF_MONTH);
        
        newCal.set(iYear, iMonth, iDay, 0, 0, 0);
        newCal.set(Calendar.MILLISECOND, 0);

        return sFieldName + " = " + 
               DBDateFormatter.getDBLiteralDateString(newCal.getTime(), 
                session.getDatabaseType());
    }

    /**
     * Given an Object ID (oid) and type, returns the corresponding Id that has been mapped
     * to the object from a prior match or creation in the processing of this import.
     * 
     * @param sObjectName  The type of oid to map.
     * @param srcOid       The oid to map.
     * @param hmIdMap      The Id maps per object type.
     * 
     * @return  The ID processed so far for this object, null if none yet processed.
     */
    protected String mapObjectId(String sObjectName, String srcOid, 
                                 Map<String, Map<String, String>> hmIdMap) {

        if( srcOid == null ) {
            return null;
        }

        // An object type with no map yet is treated the same as an unmapped id.
        Map<String, String> map = hmIdMap.get(sObjectName);
        if( map == null ) {
            return null;
        }
        return map.get(srcOid); 
    }
    
    /**
     * Combine two fields arrays into one. The output array contains all unique
     * non-null elements of aFld1 and aFld2.
     * @param aFld1
     * @param aFld2
     * @return combined fields array
     */
    public static String[] combineFields( String[] aFld1, String[] aFld2) {
        // A HashSet drops duplicates but does not keep the input order; both arrays may be null,
        // giving an empty array.
        Set<String> set = new HashSet<String>();
        String s;
        int i;
        if( aFld1 != null ) {
        	for( i=0; i < aFld1.length; ++i ) {
                s = aFld1[i];
                if( s != null ) {
                	set.add(s);
                }
            }
        }
        if( aFld2 != null ) {
        	for( i=0; i < aFld2.length; ++i ) {
                s = aFld2[i];
                if( s != null ) {
                	set.add(s);
                }
            }
        }
        String a[] = set.toArray( new String[set.size()]);
        return a;
    }
}
