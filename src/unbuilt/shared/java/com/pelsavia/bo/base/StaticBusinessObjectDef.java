package com.pelsavia.bo.base;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.util.SequenceNumberDef;
import com.pelsavia.bo.base.util.UniqueConstraintDef;
import com.pelsavia.common.StrUtil;
import com.pelsavia.common.bo.DBDateFormatter;
import com.pelsavia.common.value.ObjectId;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * Definition backed by fixed arrays and maps supplied at construction. Field ids used throughout
 * are indexes into the logical field array, and the lookup maps are filled once in the
 * constructor.
 */
public abstract class StaticBusinessObjectDef extends BusinessObjectDef
{
    protected UniqueConstraintDef[] m_uniqueConstraints;
    protected SequenceNumberDef m_sequenceNumber;
    /**
     * Lazily built cache of client/server physical field names to field definitions.
     **/
    private Map<String,FieldDef> m_clientServerPhysicalFieldMap = null;

    /**
     * Shorthand for a non-hierarchical object: no parent keys, no filter, and -1 for the project
     * and foreign key field ids. getProjectKeyFieldName and getForeignKeyFieldName must not be
     * called on objects built this way.
     */
    protected StaticBusinessObjectDef(String boName, 
                                      String tableName,
                                      String sourceDB,
                                      boolean canHaveUDF,
                                      int[] keyFieldIds, 
                                      FieldDef[] logicalFields,
                                      Map<String,Integer> fieldNameToIndex,
                                      Map<String,Integer> integrationFieldNameToIndex,
                                      JoinedObjectDef[] joinedObjects,
                                      String[] reqForCreate)
    {        
       this(boName, 
            tableName, 
            sourceDB, 
            canHaveUDF,
            keyFieldIds, 
            null, // parentKeyFieldIds
            -1, // projectKeyFieldId
            -1, // foreignKeyFieldId
            logicalFields,
            fieldNameToIndex,
            integrationFieldNameToIndex,
            joinedObjects,
            reqForCreate,
            null // boFilter
       );  
          
    }

    /**
     * joinedObjects and logicalFields must be non-null, even if empty, because the map builders
     * below iterate over them.
     */
    protected StaticBusinessObjectDef(String boName, 
                                String tableName,
                                String sourceDB,
                                boolean canHaveUDF,
                                int[] keyFieldIds, 
                                int[] parentKeyFieldIds, 
                                int projectKeyFieldId, 
                                int foreignKeyFieldId, 
                                FieldDef[] logicalFields,
                                Map<String,Integer> fieldNameToIndex,
                                Map<String,Integer> integrationFieldNameToIndex,
                                JoinedObjectDef[] joinedObjects,
                                String[] reqForCreate,
                                String boFilter)
    {
          m_boName = boName;
          m_tableName = tableName;
          m_sourceDB = sourceDB;
          m_canHaveUDF = canHaveUDF;
          m_keyFieldIds = keyFieldIds;
          m_parentKeyFieldIds = parentKeyFieldIds;
          m_projectKeyFieldId = projectKeyFieldId;
          m_foreignKeyFieldId = foreignKeyFieldId;
          m_fields = logicalFields;
          m_fieldNameToIndex = fieldNameToIndex;
          m_integrationFieldNameToIndex = integrationFieldNameToIndex;
          m_joinedObjects = joinedObjects;
          m_reqForCreate = reqForCreate;
          m_boFilter = boFilter;
          
          // Runs after all assignments because both builders read m_joinedObjects and m_fields.
          // The target maps already exist here because field initializers run before this body.
          initJoinMap();
          initFieldMap();

    }
    
    private void initJoinMap()
    {
        String sJoin;
        for( int i = 0; i < m_joinedObjects.length; i++) 
        {
            sJoin = m_joinedObjects[i].getJoinClause();
            addJoinToMap(sJoin);
        }
    }

    /**
     * Clauses without '=' are ignored. Example: "task.proj_id*=project.proj_id" splits on '=', '*'
     * and blanks into "task.proj_id" and "project.proj_id". The table part "project" becomes the
     * key for the whole clause.
     */
    private void addJoinToMap(String sJoin)
    {
        int i; 
        i = sJoin.indexOf('=');
        if ( i == -1)
        {
            return;
        }
        String foreignTable = null;
        String sRightTableKey;
        StringTokenizer st = new StringTokenizer(sJoin, "=* ");
            
        //throw away left side of the join
        st.nextToken(); //left table key
        // The right side must be qualified with a table name. With no '.', lastIndexOf gives -1
        // and substring throws. A later join to the same table replaces the earlier entry.
        sRightTableKey = st.nextToken(); //right table key
            
        int iEnd;
        foreignTable = sRightTableKey;
        iEnd = foreignTable.lastIndexOf('.');
        foreignTable = foreignTable.substring(0, iEnd);
        m_joinMap.put(foreignTable, sJoin);
    }
   
    private void initFieldMap()
    {
        int i;
        for (i=0; i<m_fields.length; i++)
        {
            // Keyed by the name exactly as defined, so lookups through m_fieldMap are
            // case-sensitive. If a name repeats, the last field is kept.
            m_fieldMap.put(m_fields[i].getName(), m_fields[i]);
        }
    }

    @Override
    public String getBOName()
    {
        return m_boName;
    }
    
    @Override
    public String getTableName()
    {
        return m_tableName;
    }

    @Override
    public String getSourceDB()
    {
        return m_sourceDB;
    }
    
    @Override
    public boolean getCanHaveUDF()
    {
        return m_canHaveUDF;
    }
    
    @Override
    public int[] getKeyFieldIds()
    {
        return m_keyFieldIds;
    }
    
    @Override
    public String[] getRequiredForCreate()
    {
        // Returns a copy so callers cannot change the stored list; null stays null.
        if (m_reqForCreate != null)
        {
            String[] temp = new String[m_reqForCreate.length];
            System.arraycopy(m_reqForCreate, 0, temp, 0, m_reqForCreate.length);
            return temp;
        }
        else
        {
            return null;
        }
    }
    
    @Override
    public String getBOFilter()
    {
        return m_boFilter;
    }



    @Override
    public String[] getKeyFieldNames()
    {
        String[] keyNames = new String[m_keyFieldIds.length];
        for (int i=0; i<m_keyFieldIds.length; i++)
        {
            keyNames[i] = m_fields[(m_keyFieldIds[i])].getName();
        }
        return keyNames;
    }
    @Override
    public String[] getKeyPhysicalFieldNames()
    {
        String[] keyNames = new String[m_keyFieldIds.length];
        for (int i=0; i<m_keyFieldIds.length; i++)
        {
            keyNames[i] = m_fields[(m_keyFieldIds[i])].getPhysicalName();
        }
        return keyNames;
    }
    
    @Override
    public boolean isKeyFieldName(String fieldName)
    {
        for (int i=0; i<m_keyFieldIds.length; i++)
        {
            if (fieldName.equals(m_fields[(m_keyFieldIds[i])].getName()))
            {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean isKeyPhysicalFieldName(String physicalFieldName)
    {
        for (int i=0; i<m_keyFieldIds.length; i++)
        {
            if (physicalFieldName.equals(
              m_fields[(m_keyFieldIds[i])].getPhysicalName()))
            {
                return true;
            }
        }
        return false;
    }
      
    @Override
    public boolean isHierarchical()
    {
        // Both null and an empty array mean not hierarchical.
        return (m_parentKeyFieldIds != null) && (m_parentKeyFieldIds.length > 0);
    }
    
    @Override
    public int[] getParentKeyFieldIds()
    {
        return m_parentKeyFieldIds;
    }

    @Override
    public String[] getParentKeyFieldNames()
    {
        if (m_parentKeyFieldIds == null)
        {
            return null;
        }
        String[] keyNames = new String[m_parentKeyFieldIds.length];
        for (int i = 0; i < m_parentKeyFieldIds.length; i++)
        {
            keyNames[i] = m_fields[(m_parentKeyFieldIds[i])].getName();
        }
        return keyNames;
    }
    
    @Override
    public int getProjectKeyFieldId()
    {
        return m_projectKeyFieldId;
    }
    
    @Override
    public String getProjectKeyFieldName()
    {
        return m_fields[m_projectKeyFieldId].getName();
    }

    @Override
    public int getForeignKeyFieldId()
    {
        return m_foreignKeyFieldId;
    }   
    
    @Override
    public String getForeignKeyFieldName()
    {
        return m_fields[m_foreignKeyFieldId].getName();
    }   
    
    public String[] getParentKeyPhysicalFieldNames()
    {
        if (m_parentKeyFieldIds == null)
        {
            return null;
        }
        String[] keyNames = new String[m_parentKeyFieldIds.length];
        for (int i = 0; i < m_parentKeyFieldIds.length; i++)
        {
            keyNames[i] = m_fields[(m_parentKeyFieldIds[i])].getPhysicalName();
        }
        return keyNames;
    }
    
    @Override
    public String getQueryFields()
    {
        String queryFields = "";
    
        // Order follows the HashMap keys, not field ids, so callers must not rely on column
        // position. Returns an empty string when there are no fields.
        if(m_fieldMap != null && m_fieldMap.size() > 0)
            queryFields = StrUtil.collectionToCSV(m_fieldMap.keySet());
            
        return queryFields;
   }

    @Override
    public String getAllFieldsExcept(String fieldsToExclude) {
        if (fieldsToExclude == null || fieldsToExclude.length() == 0)
            return getQueryFields();
        // Names are comma separated and trimmed. Matching is exact and case-sensitive, and names
        // that are not fields are ignored.
        String excluded[] = fieldsToExclude.split(",");
        List<String> fieldList = new ArrayList<String>(m_fieldMap.keySet());
        for (int i = 0; i < excluded.length; i++)
            fieldList.remove(excluded[i].trim());
        return StrUtil.collectionToCSV(fieldList);
    }

   @Override
   public String getAllPhysicalFields()
   {
       List<String> fieldList = new ArrayList<String>();
         for (Iterator<Map.Entry<String, FieldDef>> it = m_fieldMap
                 .entrySet().iterator();
                 it.hasNext();)
         {
        	// Keeps the logical names of fields whose dependent field text starts with this
        	// table's name followed by a dot. Example: for table "task", "task.task_name" is kept,
        	// while "project.proj_name" and "taskrsrc.x" are not.
        	final Map.Entry<String, FieldDef> entry = (Map.Entry<String, FieldDef>)it.next();
        	FieldDef fd = (FieldDef) entry.getValue();
            String depFields = fd.getDependentFieldNames().trim();
            String rawPattern = getTableName()  + '.';
            if (depFields.startsWith(rawPattern))
            	fieldList.add((String)entry.getKey());
         }
		 // Audit and identity fields are dropped even when they belong to this table.
		 fieldList.remove("CreateDate");
		 fieldList.remove("UpdateDate");
		 fieldList.remove("CreateUser");
		 fieldList.remove("UpdateUser");
		 fieldList.remove("LastUpdateDate");
		 fieldList.remove("LastUpdateUser");
		 fieldList.remove("Guid");
       return StrUtil.collectionToCSV(fieldList);
   }
    
    @Override
    public String getFieldName(int fieldId)
    {
        return m_fields[fieldId].getName();
    }
    
    @Override
    public String getPhysicalFieldName(int fieldId)
    {
        return m_fields[fieldId].getPhysicalName();
    }

    @Override
    public String getIntegrationFieldName(int fieldId)
    {
        return m_fields[fieldId].getIntegrationName();
    }

    @Override
    public int getFieldType(int fieldId)
    {
        return m_fields[fieldId].getLogicalType();
    }

    @Override
    public int getFieldSQLType(int fieldId)
    {
        return m_fields[fieldId].getSQLType();
    }

    @Override
    public FieldDef[] getFieldDef()
    {
        return m_fields;
    }
    
    @Override
    public JoinedObjectDef[] getJoinedObjectDef()
    {
        return m_joinedObjects;
    }
    
    @Override
    public JoinedObjectDef getJoinedObjectDef(String sJoinName)
    {
    	//First check if we are we matching by joinName
    	int i;
        // Join names are matched first, so a join name wins over another join whose target object
        // has the same name. Both comparisons ignore case.
        for (i=0; i<m_joinedObjects.length; i++)
        {
            if ( m_joinedObjects[i].getJoinName().equalsIgnoreCase(sJoinName) )
            {
                return m_joinedObjects[i];
            }
        }
           
        for (i=0; i<m_joinedObjects.length; i++)
        {
            if ( m_joinedObjects[i].getTargetBOName().equalsIgnoreCase(sJoinName) )
            {
                return m_joinedObjects[i];
            }
        }
        return null;
    }
    
    @Override
    public int getFieldId(String fieldName)
    {
        // Keys are stored lowercase, so any case works. An unknown name yields null, and unboxing
        // it throws NullPointerException; use safeGetFieldId when the name may be absent.
        return ((Integer) m_fieldNameToIndex.get(fieldName.toLowerCase())).intValue();
    }
  
    @Override
    public int safeGetFieldId(String fieldName)
    {
        Object index = m_fieldNameToIndex.get(fieldName.toLowerCase());
        return (index == null) ? -1 : ((Integer) index).intValue();
    }
    
    @Override
    public int getIntegrationFieldId(String integrationFieldName)
    {
        String sName = integrationFieldName.toLowerCase();
        Integer obj = m_integrationFieldNameToIndex.get(sName);
        if (obj != null)
        {
	        return obj.intValue();
        }
        
        // not found, try looking in the logical field names
        obj = (Integer) m_fieldNameToIndex.get(sName);
        // Integration names take priority; the logical name is tried only when no integration name
        // matches.
        if (obj != null)
        {
            return obj.intValue();
        }

        return -1;
    }
    
    @Override
    public int getFieldType(String fieldName)
    {
        return getFieldType(getFieldId(fieldName));
    }

    @Override
    public int safeGetFieldType(String fieldName)
    {
        int fieldId = safeGetFieldId(fieldName);
        // 4000 is the type reported for names that are not fields.
        return fieldId == -1 ? 4000
                             : getFieldType(fieldId);
    }
    
    @Override
    public int getFieldSQLType(String fieldName)
    {
        return getFieldSQLType(getFieldId(fieldName));
    }
    
    @Override
    public String getPhysicalFieldName(String fieldName)
    {
        return getPhysicalFieldName(getFieldId(fieldName));
    }  
    
    /**
     * Return the <code>FieldDef</code> associated with the given field name or null if field name not found.
     */    
    @Override
    public FieldDef findField(String name)
    {
        // Unlike getFieldId, this lookup is case-sensitive.
        return (FieldDef)m_fieldMap.get(name);
    }

    @Override
    public FieldDef findField(int fieldId)
    {
    	return m_fields[fieldId];
    }
    /**
     * Given a foreign table name, find the SQL join for it
     */
    @Override
    public String findJoin(String foreignTable)
    {
        return (String) m_joinMap.get( foreignTable );
    }
    
    /**
     * This method converts an ObjectId into string using 'source' column names
     * @param objectId can never be null; if it isn't case-sensitive, you've
     * 			got problems
     */
    @Override
    public String objectIdToIntegrationString(ObjectId objectId) throws PhoenixException
    {
        // Get the values in the key.
        List<?> idValues = objectId.getPrimaryKeyObjects();
        // The key must have exactly one value per key field, in key field order.
        if (idValues.size() != m_keyFieldIds.length)
        {
            throw new PhoenixException("Multipart key mismatch");
        }
        
        // Use the integration field names to generate the whereClause
        StringBuilder strB = new StringBuilder(64);
        for (int i = 0; i < m_keyFieldIds.length; i++)
        {
        	if (i > 0)
        	{
        		strB.append(" AND ");
        	}
            strB.append(m_fields[(m_keyFieldIds[i])].getIntegrationName());
            strB.append("=");
    		//TODO: handle case-senstive data types such as
    		//	blobs and/or char keys
    		int fieldType = getFieldType(m_keyFieldIds[i]);
    		// Keys of logical type 4001 must hold Date values, otherwise the cast throws. Other
    		// values are appended through toString without quoting.
    		if (fieldType == 4001)
            {   
        		strB.append(DBDateFormatter.getDBDateString((Date) idValues.get(i) ));
            }
    		else
            {
                strB.append(idValues.get(i).toString());    			
            }
          
        }
        return strB.toString();
    }

    /**
     * This method converts an ObjectId into string using 'physical' column names
     * @param objectId can never be null; if it isn't case-sensitive, you've
     * 			got problems
     */
    @Override
    public String objectIdToString(ObjectId objectId, List<PrmBindParam> bindParams) throws PhoenixException
    {
        // Get the values in the key.
        List<?> idValues = objectId.getPrimaryKeyObjects();

        if (idValues.size() != m_keyFieldIds.length)
        {
            throw new PhoenixException("Multipart key mismatch");
        }
        
        StringBuilder whereClause = new StringBuilder();

        for (int i = 0; i < m_keyFieldIds.length; i++)
        {
            Object obj = idValues.get(i);

            if (i > 0)
            {
                whereClause.append(" AND ");
            }

            String keyVal = null;

            // With a bind list, Integer and other non-Date keys become '?' placeholders, and their
            // values are added to bindParams in key order. The list must be used with the returned
            // clause unchanged. Date values are always written inline.
            if (obj instanceof Integer)
            {
                if (bindParams != null)
                {
                    bindParams.add(new PrmBindParam(java.sql.Types.INTEGER, obj));
                }
                else
                {
                    keyVal = ((Integer) obj).toString();
                }
            }
            else if (obj instanceof Date)
            {
                keyVal = Formatter.getDBDateString((Date) obj);
            }
            else
            {
                if (bindParams != null)
                {
                    bindParams.add(new PrmBindParam(java.sql.Types.VARCHAR, obj.toString()));
                }
                else
                {
                   keyVal = obj.toString();    			
                }
            }
            
            whereClause.append(m_fields[(m_keyFieldIds[i])].getPhysicalName());
            whereClause.append(" = ");

            // Example for keys proj_id=7 and code "A": with a bind list the result is "proj_id = ?
            // AND code = ?" plus INTEGER 7 and VARCHAR "A"; without one it is "proj_id = 7 AND
            // code = A".
            if (keyVal != null)
            {
                whereClause.append(keyVal);
            }
            else
            {
                whereClause.append("?");
            }
        }
        
        return whereClause.toString();
    }
    
    /**
     * Converts multiple ObjectIds into a String.
     * Takes in an array of ObjectIds and generates a where clause of the form:
     * 
     * ((key1="1" AND key2="one") OR (key1="2" AND key2="two") OR ...)
     * 
     * Returns null for an empty array.
     */
    @Override
    public String objectIdsToString(ObjectId[] objectIds) throws PhoenixException {
    	
    	// Returns null rather than "()" so callers can tell that no condition is needed.
    	if(objectIds.length == 0) {
    		return null;
    	}
    	
    	StringBuilder sb = new StringBuilder();
    	
    	sb.append('(');
    	
    	for (int iIndex = 0; iIndex < objectIds.length; iIndex++)
    	{
	        // Get the values in the key.
	        List<?> idValues = objectIds[iIndex].getPrimaryKeyObjects();
	
	        // Checked for each id, so one mismatched id aborts the whole call.
	        if (idValues.size() != m_keyFieldIds.length)
	        {
	            throw new PhoenixException("Multipart key mismatch");
	        }
	        
	        if (iIndex > 0) {
	        	sb.append(" OR ");
	        }        
	        sb.append('(');
	        
	        // Values are inlined, never bound. Example for single keys 1 and 2: "((task_id = 1) OR
	        // (task_id = 2))".
	        for (int i = 0; i < m_keyFieldIds.length; i++)
	        {
	            if (i > 0)
	            {
	                sb.append(" AND ");
	            }
	    		
	            String keyVal = null;
	    		Object obj = idValues.get(i);
	    	
	            if (obj instanceof Integer)
	            {
	                keyVal = ((Integer) obj).toString();
	            }
	            else if (obj instanceof Date)
	            {
	                keyVal = Formatter.getDBDateString((Date) obj);
	            }
	            else
	            {
	               keyVal = obj.toString();    			
	            }
	            
	            sb.append(m_fields[(m_keyFieldIds[i])].getPhysicalName());

	            sb.append(" = ");
	            sb.append(keyVal);

	        }
	        sb.append(')');
    	}
        sb.append(')');
    	return sb.toString();
    }

    /**
     * This method converts an ObjectId into string using 'physical' column names
     * @params objectId can be null, in which case the method fakes up a
     * 			primary key; null objectIds are typically used to verify
     * 			whether associations are valid.
     */
    @Override
    public String objectIdToString(String sJoinName, ObjectId objectId) throws PhoenixException
    {
    	BusinessObjectDef targetBODef = null;
		int[] targetFieldIds;
        // A name equal to this object's name selects its own key fields. Any other name must match
        // a joined object, or the null lookup result throws.
        if ( m_boName.equalsIgnoreCase(sJoinName))
		{
            targetBODef = this;
			targetFieldIds = getKeyFieldIds();
		}
		else 
		{
            JoinedObjectDef joDef = getJoinedObjectDef( sJoinName );
            targetBODef = BODefFactory.getBODef(joDef.getTargetBOName());
			targetFieldIds = joDef.getTargetJoinFieldIds();
	    }
        
        // Get the values in the key.
        List<?> idValues = null;
        if (objectId != null)
        {
	        idValues = objectId.getPrimaryKeyObjects();
	        if (idValues.size() != targetFieldIds.length)
	        {
	            throw new PhoenixException("Multi-column join mismatch");
	        }
		}
        
        // Use physicalFieldNames to generate the whereClause
        StringBuilder strB = new StringBuilder(64);
        for (int i = 0; i < targetFieldIds.length; i++)
        {
            if (i > 0)
            {
                strB.append(" AND ");
            }
	        strB.append(targetBODef.getPhysicalFieldName(targetFieldIds[i]));
			strB.append("=");
	        // A null objectId gives one '?' per target field, for use as a parameterised clause.
	        if (idValues == null)
	        {
	            strB.append("?");
	        }
	        else
            {
                strB.append(idValues.get(i).toString());    			
            }
        }
        return strB.toString();
    }
    
    @Override
    public String objectIdToString(
		BusinessObjectDef targetBODef,
		ObjectId objectId,
		int iDBType)
	throws PhoenixException
	{
		// Stored on the instance and read by the two-argument overload for date placeholders. It
		// stays in effect for later calls that do not pass a database type.
		m_iDBType = iDBType;

		return objectIdToString(targetBODef, objectId);
	}

	private int m_iDBType = 0;
	 
	/**
	 * This method converts an ObjectId into string using 'physical' column names
	 * @params objectId can be null, in which case the method fakes up a
	 * 			primary key; null objectIds are typically used to verify
	 * 			whether associations are valid.
	 */
	 @Override
	 public String objectIdToString(BusinessObjectDef targetBODef, ObjectId objectId) throws PhoenixException
	 {
		int[] targetFieldIds;
	    // Compared by identity, so another instance with the same name is looked up as a joined
	    // object.
	    if ( this == targetBODef)
		{
			targetFieldIds = getKeyFieldIds();
		}
		else
		{
			JoinedObjectDef joDef = getJoinedObjectDef( targetBODef.getBOName() );
			targetFieldIds = joDef.getTargetJoinFieldIds();
		}
	    
		// Get the values in the key.
		List<?> idValues = null;
        if (objectId != null)
        {
	        idValues = objectId.getPrimaryKeyObjects();
	        if (idValues.size() != targetFieldIds.length)
	        {
	            throw new PhoenixException("Multi-column join mismatch");
	        }
		}

		// Use physicalFieldNames to generate the whereClause
		StringBuilder strB = new StringBuilder(64);
		for (int i = 0; i < targetFieldIds.length; i++)
		{
			if (i > 0)
			{
				strB.append(" AND ");
			}
			strB.append(targetBODef.getPhysicalFieldName(targetFieldIds[i]));
			strB.append("=");
			if (idValues == null)
			{
                //Note: if object id is null, we use prepared statement or preSQL -- using the date formats
				if (targetBODef.getFieldType(targetFieldIds[i]) == 4001)
				{
					// Fields of type 4001 get the date format text for m_iDBType in place of a
					// bare '?'. m_iDBType stays 0 until the three-argument overload sets it.
					strB.append(DBDateFormatter.getDBDateFormat(m_iDBType));
				}
				else
				{
					strB.append("?");
				}
			}
			else
			{
				strB.append(idValues.get(i).toString());
			}
		}
		return strB.toString();
	}

	/**
	 * Generate the list of projId columns in this objects associated direct 1-1 objects.  
	 */
	@Override
	public String getProjIdCols() 
	{
		// Any join clause containing this text on either side counts.
		String sProjId = "project.proj_id";

		StringBuilder sCols = new StringBuilder(64);
		String join, sTmp;
		boolean bAppend = false;
		
		for (int i = 0; i < m_joinedObjects.length; i ++) 
		{
			join = m_joinedObjects[i].getJoinClause();
			if ( join.indexOf(sProjId) != -1 )
			{
				if ( bAppend )
				{
					sCols.append(",");
				}
				// Keeps the left-side column without its table. Example:
				// "task.proj_id*=project.proj_id" gives "task.proj_id*", then "proj_id*", then
				// "proj_id" once the '*' is blanked and trimmed. Columns are comma separated;
				// returns an empty string when none match.
				sTmp = join.substring(0, join.indexOf('='));
				sTmp = sTmp.substring((sTmp.indexOf('.') + 1));
				
				//Handle the case for specific 1-1 join such as f.x=* or f.x=*y
				if ( sTmp.indexOf('*') != -1 )
				{
					sTmp = sTmp.replace('*',' ');
					sTmp = sTmp.trim();
				}
				sCols.append(sTmp);
				bAppend = true;
			}
		} //end for		
		
		return sCols.toString();
	}
    
    @Override
    public UniqueConstraintDef[] getUniqueConstraints()
    {
        return m_uniqueConstraints;
    }

    @Override
    public SequenceNumberDef getSequenceNumber()
    {
        return m_sequenceNumber;
    }

    @Override
    public abstract boolean canCreate();
    
    @Override
    public BusinessObjectDef getOriginalBODef() {
    	return this;
    }

    @Override
    public String getRequiredTables(String tableName)
    {
        return (String)m_requiredTables.get(tableName);
    }
    
    /**
     * Return the <code>FieldDef</code> associated with the given logical physical field name, cs value.
     */    
    @Override
    public FieldDef findClientServerPhysicalField(String clientServerPhysicalFieldName)
    {
    	// Built on first use and never rebuilt. Spread fields and fields without a client/server
    	// physical name are left out, and if a name repeats, the last field is kept.
    	if (m_clientServerPhysicalFieldMap == null)
    	{
    		m_clientServerPhysicalFieldMap = new HashMap<String,FieldDef>();
    		for (int i = 0; i < m_fields.length; i++)
    		{
    			if (!m_fields[i].isSpread())
    			{
    				String currentClientServerPhysicalFieldName = m_fields[i].getClientServerPhysicalName();
    				if (currentClientServerPhysicalFieldName != null)
    				{
    					m_clientServerPhysicalFieldMap.put(currentClientServerPhysicalFieldName, m_fields[i]);
    				}
    			}
    		}
    	}
        return (FieldDef)m_clientServerPhysicalFieldMap.get(clientServerPhysicalFieldName);
    }
    
   /* Returns the names of the calculated fields whose dependent field names
    * are exactly 'fieldName', i.e. only the fields directly dependent on it.
    */
    public String[] getDirectDependentFields(String fieldName) {
    	
    	if (fieldName == null)
    		return new String[0];
	
    	ArrayList<String> depFields = new ArrayList<String>();
	
    	for (FieldDef fdef : m_fieldMap.values()) {
    		if (fdef.isCalculated()) {
    			// The whole dependent field text must equal fieldName, so a field that depends on
    			// several fields is not listed for any one of them.
    			if (fieldName.equals(fdef.getDependentFieldNames()))
    				depFields.add(fdef.getName());
    		} 
    	}
    	return depFields.toArray(new String[depFields.size()]);
    }
    
 	private final Map<String,FieldDef> m_fieldMap = new HashMap<String,FieldDef>(); 
    
    private final Map<String,Integer> m_fieldNameToIndex;
    private final Map<String,Integer> m_integrationFieldNameToIndex;
    
    private final Map<String,String> m_joinMap = new HashMap<String,String>();
    private final Map<String,String> m_requiredTables = new HashMap<String,String>();

    private final String m_boName;
    private final String m_tableName;
    private final String m_sourceDB;
    private final FieldDef[] m_fields;
    private final JoinedObjectDef[] m_joinedObjects;
    private final int[] m_keyFieldIds;
    private final int[] m_parentKeyFieldIds;
    private final String[] m_reqForCreate;
    private final boolean m_canHaveUDF;
    
    private final int m_projectKeyFieldId;
    private final int m_foreignKeyFieldId;
    private final String m_boFilter;
}
