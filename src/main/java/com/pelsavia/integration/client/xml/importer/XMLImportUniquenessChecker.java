package com.pelsavia.integration.client.xml.importer;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.defs.UniqueConstraintDef;
import com.pelsavia.common.bo.FieldType;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.InvalidValueException;
import com.pelsavia.integration.client.bo.enm.ActivityCodeTypeScope;
import com.pelsavia.integration.client.bo.object.FinancialPeriod;
import com.pelsavia.integration.client.xml.importer.containers.ReferenceContainer;
import com.pelsavia.integration.network.NetworkException;
import com.pelsavia.integration.util.XSDHelper;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

public class XMLImportUniquenessChecker<T extends BusinessObject>
{


    /**
     * The logger is named after XMLImporter, so these messages appear under the importer's logger
     * and follow its level settings.
     */
    protected static Logger s_logger = Logger.getLogger(XMLImporter.class.getName());

    protected ReferenceContainer m_container;
    protected InternalBOHelper<T> m_boHelper;
    protected Session m_session;

    // Maximum length per field name
    private final Map<String, Integer> m_fieldLengthLimitMap;

    protected List<UniqueConstraintChecker> m_ucCheckers = new ArrayList<UniqueConstraintChecker>();
    protected String[] m_fieldsToLoad;
    protected String m_projectOid; // Specified project Object Id
    protected String m_projectWBSOid; // Root WBS Object Id of specified project
    protected List<BusinessObject> m_loadedBos = null; // Loaded business objects for the same business object type
    private boolean m_loaded = false;

    private final List<ImportNode> m_checkedNodeList = new ArrayList<ImportNode>(); // List of import nodes that are already resolved


    //**************************************************************************
    // Constructor
    //**************************************************************************
    
    public XMLImportUniquenessChecker(ReferenceContainer container,
                                      InternalBOHelper<T> boHelper,
                                      Session session,
                                      String[] fieldsToLoad,
                                      String projectOid,
                                      ObjectId projectWBSObjectId)
                                        throws BusinessObjectException
    {
        m_container = container;
        m_boHelper = boHelper;
        m_session = session;

        // This may be null or empty. Both resolve and varyField then skip length enforcement.
        m_fieldLengthLimitMap = boHelper.getMaxFieldLengthMap(session);

        m_fieldsToLoad = fieldsToLoad;
        m_projectOid = projectOid;
        // This is kept as a string so getValue can compare it with field values. A loaded
        // WBSObjectId equal to this root is then treated as null.
        m_projectWBSOid = projectWBSObjectId == null ? null : projectWBSObjectId.toString();
        
        // one checker per unique constraint of the business object
        
        UniqueConstraintDef[] ucs = boHelper.getBODef().getUniqueConstraints();

        if (ucs != null)
        {
            for (UniqueConstraintDef uc : ucs)
            {
                // Checkers run in list order. The definition-based checkers come first and the
                // special checkers come last, so a value varied by an earlier checker is already
                // on the node when the later checkers read it.
                m_ucCheckers.add(new UniqueConstraintChecker(uc, boHelper, m_projectWBSOid));
            }
        }

        // FinancialPeriod and ProjectResource get additional special checkers
        if ("FinancialPeriod".equals(boHelper.getClassName()))
        {
            m_ucCheckers.add(new FinancialPeriodUniqueConstraintChecker());
        }
        else if ("ProjectResource".equals(boHelper.getClassName()))
        {
            m_ucCheckers.add(new ProjectResourceUniqueConstraintChecker(boHelper, m_projectWBSOid));
        }
    }

       
    /**
     * Checks the specified importNode against the Primavera Database to make sure
     * it doesn't violate any unique-keys. If it does, we attempt to vary the key
     * to see whether we can resolve the keys. This 'tweak' should work in most
     * instances, and user-defined data should retain some consistency.
     * 
     * We don't necessarily check all the keys at once. This is because we want
     * to first see if it is possible to keep all keys except for one intact
     * first before relenting on multiple keys. If there exists two keys that
     * could possible clash, we have to detect this and work on both at once.
     * If you check all the fields at once, doing the necessary modifications
     * may resolve one, but exacerbate the conflict for the other. Therefore,
     * we pay attention to each key first without running the risk of creating
     * more work for ourselves.
     * 
     */
    public boolean resolve(ImportNode node,
                           RemoteTXId txId)
                                throws BusinessObjectException,
                                       ServerException,
                                       NetworkException,
                                       XMLImporterException
    {
        // first check the field limits and shorten the values if necessary.
    	if(m_fieldLengthLimitMap !=null && !m_fieldLengthLimitMap.isEmpty())
    	{
	    	// Shortening happens before any uniqueness check, so the comparisons use the value
	    	// that will actually be stored.
	    	Set<String> limitFieldSet = m_fieldLengthLimitMap.keySet();
	    	for( String field : limitFieldSet )
	    	{
	    		int limit = m_fieldLengthLimitMap.get(field);
	    		
	            String value = node.getValue(field);

	            if (value != null && value.length() > limit)
	            {
	            	// The value is trimmed after it is cut, so the result can be shorter than the
	            	// limit. For example, "AB CDEF" with limit 3 becomes "AB " and then "AB".
	            	String newValue = value.substring(0, limit).trim();
	                String msg = MessageFormat.format("{0} : {1} was shortened from ''{2}'' to ''{3}''.",
	                                                  LogHelper.getDescriptor(node, m_boHelper),
	                                                  field, value, newValue);
	                
	                s_logger.log(Level.CONFIG, msg);

	                node.setValue(field, newValue);
	            }                       
	    	}
    	}
    	// This hook runs after the generic limits and before the uniqueness checks. Subclasses use
    	// it to shorten fields whose limit depends on the node.
    	resolveSpecialFieldLimit(node);
        
        // Then check the unique constraints
    	doLoad(node, txId);

        for (UniqueConstraintChecker ucChecker : m_ucCheckers)
        {
            // This captures the node's current key values and records the original value of the
            // variable field, which is used for logging and for restoring on failure.
            ucChecker.setValues(node, m_container);

            boolean conflicted = !checkUniqueness(ucChecker, node);

            // Each pass appends or increments a numeric postfix, then rechecks against the loaded
            // objects and the nodes accepted so far. The loop ends on the first unique value or
            // when varying fails.
            while (conflicted)
            {
                // First see if we can avoid this problem by varying the key-field:
                if (!ucChecker.isVariable())
                {
                    String msg = MessageFormat.format("{0} : encounter unique constraint conflict that cannot be avoided.",
                                                      LogHelper.getDescriptor(node, m_boHelper));
                    
                    s_logger.log(Level.CONFIG, msg);
                    return false;
                }
                
                // if we can, then vary it and then run this process again.

                // otherwise, a unique one could not be created
                if (!varyField(ucChecker, node))
                {
                    // The original value is restored so the node is left as it arrived before it
                    // is rejected. Fields varied by earlier checkers are not rolled back.
                    node.setValue(ucChecker.getVariableFieldName(), ucChecker.getOriginalVariableFieldValue());

                    // fail, and log it
                    String msg = MessageFormat.format("{0} : unable to modify field {1} (''{2}'') to avoid " +
                                                      "unique constraint error.",
                                                      LogHelper.getDescriptor(node, m_boHelper),
                                                      ucChecker.getVariableFieldName(),
                                                      ucChecker.getOriginalVariableFieldValue());
                    
                    s_logger.log(Level.CONFIG, msg);
                    return false;
                }

                // The new value is written to the node so that later checkers, and later nodes
                // compared against this one, see the varied key.
                node.setValue(ucChecker.getVariableFieldName(), ucChecker.getNewVariableFieldValue());

                doLoad(node, txId);
                
                // rerun the 'clash' test.
                conflicted = !checkUniqueness(ucChecker, node);                
            }
            
            // log the changes
            if (ucChecker.isVaried())
            {
                String msg = MessageFormat.format("{0} : {1} was modified from ''{2}'' to ''{3}'' to avoid " +
                                                  "unique constraint error.",
                                                  LogHelper.getDescriptor(node, m_boHelper),
                                                  ucChecker.getVariableFieldName(),
                                                  ucChecker.getOriginalVariableFieldValue(),
                                                  ucChecker.getNewVariableFieldValue());

                s_logger.log(Level.CONFIG, msg);
            }
        }

        // Only nodes that pass every checker are recorded. Each later node is also checked against
        // these, which prevents two nodes in the same import from clashing with each other.
        m_checkedNodeList.add(node);
        
        return true;
    }

    /**
     * Checks the limits of any field whose size is related to any codetype name/length.
     */
    protected void resolveSpecialFieldLimit(ImportNode node) {
    	// No op
    }
    
    /**
     * Gets the length limit. 
     * @return the length
     */
    protected String getFieldLimitLength(ImportNode node) {
    	// The default is effectively no limit, returned as a string and parsed by
    	// getSmallestLengthLimit. Subclasses return the real limit for code value nodes. The
    	// result must parse as an int.
    	return "999";
    }

    /**
     * This computes the next candidate value for the checker's variable field and stores it in the
     * checker only. It returns false when the field is not variable or when no base text would
     * remain after making room for the postfix.
     */
    private boolean varyField(UniqueConstraintChecker ucChecker, ImportNode node)
    {
        // in case this is called with a non-variable uniqueness checker, we
        // cannot proceed.
        if (!ucChecker.isVariable())
        {
            return false;
        }

        // parse the current value, check for "-[0-9]+$". Only appended fields
        // will have this format; the number is incremented, otherwise "-1" is appended.

        String currValue = ucChecker.getNewVariableFieldValue();

        // Only a trailing "-digits" suffix counts as a postfix. "A-B" fails to parse, so it
        // becomes "A-B-1". "ABC-7" becomes "ABC-8".
        int iDashIndex = currValue.lastIndexOf('-');

        String postfix = null;
        int iOldPostfix = -1;

        if (iDashIndex >= 0)
        {
            postfix = currValue.substring(iDashIndex+1);

            try
            {
                iOldPostfix = Integer.parseInt(postfix);
            }
            // this wasn't a -[0-9]+$ it was something else, so reset index, etc.
            catch (NumberFormatException e)
            {
                iOldPostfix = -1;
                iDashIndex = -1;
                postfix = null;
            }
        }

        // Values without a postfix start at 1. For example, "ABC" becomes "ABC-1".
        int iNewPostfix = iOldPostfix < 0 ? 1 : iOldPostfix+1;

        String newPostfix = String.valueOf(iNewPostfix);

        int iNewPostfixLength = newPostfix.length();

        // if the new number fits into the width of the existing postfix, keep that
        // width and pad it with leading zeros (e.g. ABC-009 becomes ABC-010)

        String currValueBase = iOldPostfix < 0 ? currValue : currValue.substring(0,iDashIndex);

        if (postfix != null)
        {
            int iPostfixLength = postfix.length();
            
            // The existing width is kept while the new number fits. "ABC-009" becomes "ABC-010",
            // but "ABC-9" becomes "ABC-10" through the code below.
            if (iPostfixLength >= iNewPostfixLength)
            {
                StringBuilder sb = new StringBuilder(currValueBase);
                sb.append('-');
                for(int i=0;i<(iPostfixLength-iNewPostfixLength);i++)
                {
                    sb.append('0');
                }
                sb.append(newPostfix);

                ucChecker.setNewVariableFieldValue(sb.toString());
                return true;
            }
        }

        // this is a new postfix, or one that is REALLY long (e.g. 999.)

        int newLength = currValueBase.length() + 1 + newPostfix.length();

        Integer fieldLengthLimit = m_fieldLengthLimitMap == null ?
                                   null :
                                   m_fieldLengthLimitMap.get(ucChecker.getVariableFieldName());
        // Only enforce limit if the check value is less than the specified value.
        fieldLengthLimit = getSmallestLengthLimit(fieldLengthLimit, node);

        // if this new value is goes over the limit, truncate original string so
        // it can just fit the new postfix
        
        if (fieldLengthLimit != null && (fieldLengthLimit.intValue() < newLength))
        {
            // The base is cut so that base, dash and postfix exactly fill the limit. For example,
            // base "ABCDEF" with limit 6 and postfix "1" gives 6-1-1=4, so the result is "ABCD-1".
            int iNewBaseLength = fieldLengthLimit.intValue() - 1 - newPostfix.length();

            // If no base character would remain, the value cannot be varied within the limit.
            if (iNewBaseLength <= 0)
            {
                return false;
            }
            
            currValueBase = currValueBase.substring(0, iNewBaseLength);
        }

        ucChecker.setNewVariableFieldValue(currValueBase + '-' + newPostfix);
        
        return true;
    }

    /**
     * Returns the smallest length limit from the current codeTypeValueId in importnode and the
     * length limit map
     * @param currentLimit the limit from the length limit map, may be null
     * @param node the import node
     * @return the smallest limit
     */
    private Integer getSmallestLengthLimit(Integer currentLimit, ImportNode node) {

    	Integer limit = currentLimit;
    	// Only code value nodes use the per-node limit. All other nodes keep the limit from the
    	// map, which may be null.
    	if( node.isAnyCodeValueNode() )
    	{
    		// Special processing for Activity Code Values. We need to check the limit based on the
    		// codeTypeValueId in the importnode and substitute the value if it is smaller than
    		// any value in the limitMap.
    		
    		String len = getFieldLimitLength( node );

    		if( limit == null || Integer.parseInt(len) < limit )
    			limit = Integer.parseInt(len);
    	}
    	return limit;
    }
    
    /**
     * Returns false if the checker's current values match any loaded database object or any node
     * accepted earlier in this run. A BusinessObjectException is rethrown as an
     * XMLImporterException.
     */
    protected boolean checkUniqueness(UniqueConstraintChecker ucChecker, ImportNode node)
    throws XMLImporterException
    {        
        try
        {
        	// This list stays null when doLoad skipped the query. In that case only nodes from
        	// this run are compared.
        	if (m_loadedBos != null)
        	{
	            for (BusinessObject bo : m_loadedBos)
	            {
	                if (ucChecker.checkMatch(bo))
	                {
	                    return false;
	                }
	            }
        	}


            for (ImportNode chkNode : m_checkedNodeList)
            {
                if (ucChecker.checkMatch(chkNode))
                {
                    return false;
                }
            }
            
            return true;
        }            
        catch(BusinessObjectException e)
        {
            throw new XMLImporterException(m_boHelper.getClassName() +
            								": error when checking uniqueness. " +
            								e.getMessage(), e);
        }
    }

    /**
     * Loads, once per checker instance, the existing objects that new nodes could collide with.
     * The query is limited to the objects that share the import's scope.
     */
    protected void doLoad(ImportNode node, RemoteTXId txId)
    throws BusinessObjectException, ServerException, NetworkException
    {
        if (m_loaded)
            return;
        
        String sObjectName = m_boHelper.getClassName();

        // There is nothing to compare when no checkers exist. ResourceRate is never loaded, so
        // only in-run nodes are compared for it.
        if (m_ucCheckers.isEmpty()
           || "ResourceRate".equals(sObjectName) )
        {
            m_loaded = true;
            return;
        }
        
        String sWhereClause = null;

        // ActivityCode
        if ("ActivityCode".equals(sObjectName))
        {
            // Without a project, code types and codes are compared against global and EPS scope.
            // With a project, only that project's codes are compared.
            if (m_projectOid == null)
                sWhereClause = "CodeTypeScope = '" + ActivityCodeTypeScope.GLOBAL.getValue() + "' or " +
                               "CodeTypeScope = '" + ActivityCodeTypeScope.EPS.getValue() + "'";
            else
                sWhereClause = "CodeTypeScope = '" + ActivityCodeTypeScope.PROJECT.getValue() + "' and ProjectObjectId = " + m_projectOid;
        }
        // ActivityCodeType
        else if ("ActivityCodeType".equals(sObjectName))
        {
            if (m_projectOid == null)
                sWhereClause = "Scope = '" + ActivityCodeTypeScope.GLOBAL.getValue() + "' or " +
                               "Scope = '" + ActivityCodeTypeScope.EPS.getValue() + "'";
            else
                sWhereClause = "Scope = '" + ActivityCodeTypeScope.PROJECT.getValue() + "' and ProjectObjectId = " + m_projectOid;
        }
        else
        {
            // Project-scoped objects imported without a project have no database rows to compare
            // against, so only in-run nodes are checked.
            if (!ImportOrder.isTopLevelEntity(sObjectName))
            {
                if (m_projectOid == null)
                {
                    m_loaded = true;
                    return;
                }
            }
            
            // A null or empty project id leaves the where clause null, which loads every object of
            // a global type.
            if (m_projectOid != null && !m_projectOid.equals(""))
            {
                if ("Relationship".equals(sObjectName))
                {
                    // Relationships belong to a project through either end, so both sides are
                    // queried.
                    sWhereClause = "PredecessorProjectObjectId = " + m_projectOid + " or SuccessorProjectObjectId = " + m_projectOid;
                }
                else
                {
                    sWhereClause = "ProjectObjectId = " + m_projectOid;
                }
            }
        }

        // The importer match-making option is passed with every load issued here.
        PRequestOptions opts =
            new PRequestOptions(PRequestOptionItem.IMPORTER_MATCH_MAKING, Boolean.TRUE);

        BOIterator boIter =  m_boHelper.load(m_session, m_fieldsToLoad,
                                              sWhereClause, 
                                              null, opts, txId);

        // The list is fully materialized because checkUniqueness iterates it once for every check
        // of every node.
        m_loadedBos = new LinkedList<BusinessObject>();
        
        while(boIter.hasNext())
        {
            m_loadedBos.add(boIter.next());
        }      

        m_loaded = true;
    }


    /**
     * Compares one unique constraint's key values, taken from an import node, against database
     * objects and against previously accepted nodes. When the constraint's unique field is a
     * string, the last key field may be varied.
     */
    class UniqueConstraintChecker
    {
        InternalBOHelper<T> m_boHelper;

        String[] m_intgFieldNames;
        String[] m_values;
        String[] m_mappedValues;
        String m_projectWBSOid;
        UniqueConstraintDef m_ucDef;
        boolean[] m_skipNull;
        String m_uniqueFieldName = null;
        String m_originalUniqueFieldValue = null;
        
        
        UniqueConstraintChecker()
        {
            
        }
        
        UniqueConstraintChecker(UniqueConstraintDef ucDef,
                                InternalBOHelper<T> boHelper,
                                String projectWBSOid)
        {
            m_ucDef = ucDef;
            m_boHelper = boHelper;
            m_projectWBSOid = projectWBSOid;

            BusinessObjectDef boDef = ucDef.getBODef();
            
            int[] fieldIds = ucDef.getFieldIds();
            m_intgFieldNames = new String[fieldIds.length];
            m_values = new String[fieldIds.length];
            m_mappedValues = new String[fieldIds.length];
            m_skipNull = new boolean[fieldIds.length];
            
            for (int i=0; i< m_intgFieldNames.length; ++i)
            {
                m_intgFieldNames[i] = boDef.getIntegrationFieldName(fieldIds[i]);

                // a WBS ParentObjectId that could not be mapped is left out of the comparison
                if ("WBS".equals(boHelper.getClassName()) && "ParentObjectId".equals(m_intgFieldNames[i]) )
                {
                	// A WBS parent id that could not be mapped is skipped in the comparison
                	// instead of matching only empty parents.
                	m_skipNull[i]=true;
                }
                else
                	m_skipNull[i]=false;
            }

            int iFieldId = ucDef.getUniqueFieldId();
            int iFieldType = boDef.getFieldType(iFieldId);

            // set the unique field name (the variable one). This is the one that
            // may be 'tweaked' to ensure uniqueness; it is taken to be the last
            // fieldId of the set.
            
            if (iFieldType == FieldType.STRING)
            {
                // This takes the last key field as the variable one, whichever field the
                // definition names as unique.
                m_uniqueFieldName = m_intgFieldNames[m_intgFieldNames.length-1];
            }
        }

        String getVariableFieldName()
        {
            return m_uniqueFieldName;
        }
        boolean isVariable()
        {
            return m_uniqueFieldName != null;
        }

        boolean isVaried()
        {
        	// Reports whether the current value differs from the original value. null to null
        	// means unchanged, and one side null means changed.
        	if (m_originalUniqueFieldValue==null && m_values[m_intgFieldNames.length-1]==null)
        		return false;
        	
        	if (m_originalUniqueFieldValue != null && m_values[m_intgFieldNames.length-1]!=null)
        		return !m_originalUniqueFieldValue.equals(m_values[m_intgFieldNames.length-1]);
        	
        	return true;
        }
        String getOriginalVariableFieldValue()
        {
            return m_originalUniqueFieldValue;
        }
        String getNewVariableFieldValue()
        {
            return m_values[m_intgFieldNames.length-1];
        }
        void setNewVariableFieldValue(String value)
        {
            // Both arrays are updated because checkMatch on a business object reads the mapped
            // values, while checkMatch on a node reads the raw values.
            m_values[m_intgFieldNames.length-1] = value;
            m_mappedValues[m_intgFieldNames.length-1] = value;
        }
        
        void setValues(ImportNode node, ReferenceContainer container)
        {
            // set the values of the unique key
            for (int i=0; i < m_intgFieldNames.length; ++i)
            {
                m_values[i] = node.getValue(m_intgFieldNames[i]);

                // using the reference container, find a potential mapped
                // value. Note, it is very possible no match is found.
                
                String sTargetObjectName = m_boHelper.getClassNameFromObjectIdFieldName(m_intgFieldNames[i]);
                // Object id fields are translated through the container into database ids. An
                // unmapped id becomes null, which matches only an empty database value.
                if (sTargetObjectName != null && m_values[i] != null && !m_values[i].equals(""))
                {
                	ObjectId oid = ObjectId.fromString(m_values[i]);
                	ObjectId mappedOid = container.getObjectId(sTargetObjectName, oid);
                	
                	if (mappedOid == null)
                		m_mappedValues[i] = null;
                	else
                		m_mappedValues[i] = mappedOid.toString();
                }
                else
                    m_mappedValues[i] = m_values[i];
            }

            // must get this when the node is processed and checked. Do it here as good a
            // place as any. This value may change if the variable field changes.
            m_originalUniqueFieldValue = m_values[m_intgFieldNames.length-1];
        }
        
        protected boolean isEqualValue(String value1, String value2)
        {
            // null and "" are treated as equal. Non-empty values are compared case-insensitively.
            boolean bEmpty1 = value1 == null || value1.equals("");
            boolean bEmpty2 = value2 == null || value2.equals("");
            if (bEmpty1 && bEmpty2)
                return true;
            if (bEmpty1 || bEmpty2)
                return false;
            
            return value1.equalsIgnoreCase(value2);                        
        }
        
        String getValue(BusinessObject bo, String fieldName)
        throws BusinessObjectException
        {
            String value = m_boHelper.getValue(bo, fieldName);
            
            // The project's root WBS is reported as null, so an object attached at project level
            // matches a node that has no WBS.
            if ("WBSObjectId".equals(fieldName)
                && m_projectWBSOid != null
                && m_projectWBSOid.equals(value))
            {
                return null;
            }
            else
            {
                return value;
            }
        }
        
        boolean checkMatch(BusinessObject bo)
        throws BusinessObjectException
        {
            // matches only if all fields are equal
            for (int i=0; i < m_intgFieldNames.length; ++i)
            {
            	// Skipped fields do not count against a match. This applies only to fields flagged
            	// in m_skipNull.
            	if( m_skipNull[i] == true && m_mappedValues[i] == null )
            		continue;
            	
                String value = getValue(bo, m_intgFieldNames[i]);

                if (!isEqualValue(m_mappedValues[i],value))
                    return false;
            }

            return true;
        }
        
        boolean checkMatch(InternalBOHelper<? extends BusinessObject> otherHelper,
                           BusinessObject bo)
        throws BusinessObjectException
        {
            // matches only if all fields are equal
            for (int i=0; i < m_intgFieldNames.length; ++i)
            {
            	if( m_skipNull[i] == true && m_mappedValues[i] == null )
            		continue;

            	// use the other bo-management.
                String value = otherHelper.getValue(bo, m_intgFieldNames[i]);

                if (!isEqualValue(m_mappedValues[i],value))
                    return false;
            }

            return true;
        }

        /**
         * Other nodes are compared by their raw import values, not mapped ones, because accepted
         * nodes still hold import ids.
         */
        boolean checkMatch(ImportNode node)
        {
            for (int i=0; i < m_intgFieldNames.length; ++i)
            {
                String value = node.getValue(m_intgFieldNames[i]);

                // -----------------------------------------
                // ActivityCodeValue's is a strange beast...
                // -----------------------------------------
                // * In ActivityCodeType, the user can set a null value. This is an ActivityCodeTypeValue
                //   whose 'value' is null. This user value should count only ONCE, and should be 
                //   preserved.
                // * In ActivityCodeType, the user may add an ActivityCodeTypeValue
                //   whose 'value' is zero-length. This should act just like null.
                
                if ( node.isAnyCodeValueNode() )
                {
                	// For code values, null and "" on either side count as equal, so an empty
                	// value may appear only once. Otherwise the values are compared
                	// case-insensitively.
                	if( !((m_values[i] == null && (value == null || value.length() == 0)) ||
                         (value == null && (m_values[i] == null || m_values[i].length() == 0))))
                    {
                	if (m_values[i] == null || value == null || !m_values[i].equalsIgnoreCase(value))
                    	return false;
                    }
                }
                else if (!(m_values[i] == null && value == null))
                {
                    if (m_values[i] == null || value == null)
                        return false;
                    if (!m_values[i].equalsIgnoreCase(value))
                        return false;
                }
            }

            return true;
        }
        
    }
    
    // special case uniqueness checker for FinancialPeriod
    // a match is an overlap of the start date & end date ranges
    class FinancialPeriodUniqueConstraintChecker extends UniqueConstraintChecker
    {
        Date m_StartDate = null;
        Date m_EndDate = null;

        FinancialPeriodUniqueConstraintChecker()
        {
            
        }
        
        boolean isVariable()
        {
        	return false;
        }
        
        boolean isVaried()
        {
        	return false;
        }
        
        void setValues(ImportNode node, ReferenceContainer container)
        {
            String sStartDate = node.getValue("StartDate");
            String sEndDate = node.getValue("EndDate");
            
            // A parse failure is swallowed, and the fields keep whatever values were assigned
            // before it.
            try {
            	m_StartDate = XSDHelper.getDateFromString(sStartDate);
            	m_EndDate = XSDHelper.getDateFromString(sEndDate);
            }
            catch (InvalidValueException e)
            {
            }
        }
        
        boolean checkMatch(BusinessObject bo)
        throws BusinessObjectException
        {
            // When this node's dates are unknown, the checker treats it as conflicting with every
            // period.
            if (m_StartDate == null || m_EndDate == null)
                return true;
            
            FinancialPeriod fp = (FinancialPeriod)bo;
 
            Date startDate = fp.getStartDate();
            Date endDate = fp.getEndDate();
            if ( startDate == null || endDate == null)
            	return true;
            
            // Ranges are inclusive, so a period ending on the day another starts counts as an
            // overlap.
            if (!startDate.after(m_EndDate) && !endDate.before(m_StartDate))
            	return true; // overlap
            else
    	        return (false); // no overlap
        }

        boolean checkMatch(InternalBOHelper otherHelper, BusinessObject bo)
        throws BusinessObjectException
        {
            return checkMatch(bo);
        }
        
        boolean checkMatch(ImportNode node)
        {
            if (m_StartDate == null || m_EndDate == null)
            	return true;

            Date startDate = null;
            Date endDate = null;
            String sStartDate = node.getValue("StartDate");
            String sEndDate = node.getValue("EndDate");
            try {
            	startDate = XSDHelper.getDateFromString(sStartDate);
            	endDate = XSDHelper.getDateFromString(sEndDate);
            }
            catch (InvalidValueException e)
            {
            }
            if (startDate == null || endDate == null)
            	return true;
            if (!startDate.after(m_EndDate) && !endDate.before(m_StartDate))
            	return true; // overlap
            else
    	        return false; // no overlap
        }
    }
    
    // special case uniqueness checker for ProjectResource
    // uniqueness is defined by project/wbs + resource + role
    class ProjectResourceUniqueConstraintChecker extends UniqueConstraintChecker
    {
        String m_ResourceObjectId = null;
        String m_dbResourceObjectId = null;
        String m_RoleObjectId = null;
        String m_dbRoleObjectId = null;
        String m_WBSObjectId = null;
        String m_dbWBSObjectId = null;
        String m_ProjectObjectId = null;
        String m_dbProjectObjectId = null;
       
        ProjectResourceUniqueConstraintChecker(InternalBOHelper<T> boHelper, String projectWBSOid)
        {
            m_boHelper = boHelper;
            m_projectWBSOid = projectWBSOid;
        }
        
        boolean isVariable()
        {
        	return false;
        }
        
        boolean isVaried()
        {
        	return false;
        }
        
        void setValues(ImportNode node, ReferenceContainer container)
        {
            m_ResourceObjectId = node.getValue("ResourceObjectId");
            ObjectId rsrcOid = container.getObjectId("Resource", ObjectId.fromString(m_ResourceObjectId));
            // These are database ids resolved through the container. They stay null when no
            // mapping is found.
            m_dbResourceObjectId = rsrcOid == null ? null : rsrcOid.toString();
            
            m_RoleObjectId = node.getValue("RoleObjectId");
            ObjectId roleOid = container.getObjectId("Role", ObjectId.fromString(m_RoleObjectId));
            m_dbRoleObjectId = roleOid == null ? null : roleOid.toString();
            
            m_WBSObjectId = node.getValue("WBSObjectId");
            ObjectId wbsOid = container.getObjectId("WBS", ObjectId.fromString(m_WBSObjectId));
            m_dbWBSObjectId = wbsOid == null ? null : wbsOid.toString();         
            
            m_ProjectObjectId = node.getValue("ProjectObjectId");
            ObjectId projOid = container.getObjectId("Project", ObjectId.fromString(m_ProjectObjectId));
            m_dbProjectObjectId = projOid == null ? null : projOid.toString(); 
        }
        
        boolean checkMatch(BusinessObject bo)
        throws BusinessObjectException
        {
        	// This goes through getValue, so a project's root WBS reads as null and is treated as
        	// project-level.
        	String dbWBSObjectId = getValue(bo, "WBSObjectId");
        	
            if ( m_dbWBSObjectId != null )
            {
            	// target resource is assigned to a WBS, We only have to compare the WBSObjectId
            	if ( isEqualValue(m_dbWBSObjectId,m_boHelper.getValue(bo, "WBSObjectId")) == false )
            		return false;
            }
            else
            {
            	// target resource is assigned to a Project... We do not have a WBSObjectId to check.
            	if ( dbWBSObjectId != null )
            		return false;
            	
            	if ( m_dbProjectObjectId != null )
            	{
            		if ( isEqualValue(m_dbProjectObjectId,m_boHelper.getValue(bo, "ProjectObjectId")) == false )
            			return false;
            	}
            }
            
            // An unmapped resource cannot exist in the database, so it never matches a loaded
            // object.
            if ( m_dbResourceObjectId == null )
            	return false;
            
            if ( isEqualValue(m_dbResourceObjectId,m_boHelper.getValue(bo, "ResourceObjectId")) == false )
            		return false;
            
            // Role is compared with isEqualValue, so null and empty roles match each other.
            if ( isEqualValue(m_dbRoleObjectId,m_boHelper.getValue(bo, "RoleObjectId")) == false )
            	return false;
            
            return true;
        }

        boolean checkMatch(InternalBOHelper otherHelper, BusinessObject bo)
        throws BusinessObjectException
        {
            return checkMatch(bo);
        }
        
        boolean checkMatch(ImportNode node)
        {
            // Nodes are compared by raw import ids, because accepted nodes have not been mapped.
            String wbsObjectId = node.getValue("WBSObjectId");
            if ( m_WBSObjectId != null )
            {
            	// target resource is assigned to a WBS, We only have to compare the WBSObjectId
            	if ( isEqualValue(m_WBSObjectId,wbsObjectId) == false )
            		return false;
            }
            else
            {
            	// target resource is assigned to a Project... We do not have a WBSObjectId to check.
            	if ( wbsObjectId != null && wbsObjectId.equals("") == false )
            		return false;
            	
            	if ( m_ProjectObjectId != null )
            	{
            		if (isEqualValue(m_ProjectObjectId,node.getValue("ProjectObjectId")) == false)
            			return false;
            	}
            }
            
            // A node without a resource id never matches another node.
            if ( m_ResourceObjectId == null || m_ResourceObjectId.equals(""))
            	return false;
            
            if ( isEqualValue(m_ResourceObjectId,node.getValue("ResourceObjectId")) == false )
            		return false;
            
            if ( isEqualValue(m_RoleObjectId,node.getValue("RoleObjectId")) == false )
            		return false;
            
            return true;
        }
    }
}
