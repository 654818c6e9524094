package com.pelsavia.bo.defs;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.support.Formatter;
import com.pelsavia.common.StrUtil;
import com.pelsavia.common.bo.DBDateFormatter;
import com.pelsavia.common.bo.FieldType;
import com.pelsavia.common.sql.PrmBindParam;
import com.pelsavia.common.value.ObjectId;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * Extends BusinessObjectDef to add functionality specific to static business object definitions.
 *
 */
public abstract class StaticBusinessObjectDef extends BusinessObjectDef
{
    /**
     * Built on the first findClientServerPhysicalField call and never rebuilt afterwards.
     */
    private Map<String, FieldDef> clientServerFields = null;

	protected StaticBusinessObjectDef(String boName,
									  String serverBoName,
									  String integrationBoName,
									  String tableName,
									  String sourceDB,
									  boolean canHaveUDF,
									  boolean supportsEvents,
									  int[] keyFieldIds,
									  int[] parentKeyFieldIds,
									  int projectKeyFieldId,
									  int foreignKeyFieldId,
									  FieldDef[] logicalFields,
									  Map<String, Integer> fieldNameToIndex,
									  Map<String, Integer> integrationFieldNameToIndex,
									  JoinedObjectDef[] joinedObjects,
									  String[] reqForCreate,
									  String boFilter,
									  boolean requiresCalendar)
	{
		// The join and field indexes below read these fields, so they must be assigned first.
		// joinedObjects and logicalFields must be non-null; they may be empty.
		this.boName = boName;
        this.serverBoName = serverBoName;
        this.integrationBoName = integrationBoName;
        this.tableName = tableName;
        this.sourceDB = sourceDB;
        this.canHaveUDF = canHaveUDF;
		this.supportsEvents = supportsEvents;
		this.keyFieldIds = keyFieldIds;
		this.parentKeyFieldIds = parentKeyFieldIds;
		this.projectKeyFieldId = projectKeyFieldId;
		this.foreignKeyFieldId = foreignKeyFieldId;
		this.fieldDefs = logicalFields;
		this.fieldNameToIndex = fieldNameToIndex;
		this.integrationFieldNameToIndex = integrationFieldNameToIndex;
		this.joinedObjects = joinedObjects;

		this.requiredForCreate = reqForCreate;
		this.boFilter = boFilter;
		this.requiresCalendar = requiresCalendar;

        // The maps these fill have field initializers, which run before this constructor body.
        indexJoins();
        indexFieldsByName();
	}

	private String odsSourceName = null;
	private String odsAttributes = null;

	protected StaticBusinessObjectDef(String boName, String serverBoName, String integrationBoName, String tableName,
			String sourceDB, boolean canHaveUDF, boolean supportsEvents, int[] keyFieldIds, int[] parentKeyFieldIds,
			int projectKeyFieldId, int foreignKeyFieldId, FieldDef[] logicalFields, Map<String, Integer> fieldNameToIndex,
			Map<String, Integer> integrationFieldNameToIndex, JoinedObjectDef[] joinedObjects, String[] reqForCreate,
			String boFilter, boolean requiresCalendar, String odsSourceName, String odsAttributes)
	{
		this(boName, serverBoName, integrationBoName, tableName, sourceDB, canHaveUDF, supportsEvents, keyFieldIds,
				parentKeyFieldIds, projectKeyFieldId, foreignKeyFieldId, logicalFields, fieldNameToIndex,
				integrationFieldNameToIndex, joinedObjects, reqForCreate, boFilter, requiresCalendar);
		// The shorter constructor leaves both of these null.
		this.odsSourceName = odsSourceName;
		this.odsAttributes = odsAttributes;
	}

    /**
     * Populate the join maps.
     */
    private void indexJoins()
    {
        for(JoinedObjectDef object : joinedObjects)
        {
            indexJoin(object.getJoinClause());
        }
    }

	/**
	 * Index a join into internal maps to allow other utility functions to work.
	 *
	 * @param sJoin containing the join e.g. "projwbs.proj_id=* project.proj_id"
	 */
	private void indexJoin(String sJoin)
	{
		// A clause without '=' gets no entry in joinsByForeignTable.
		int i = sJoin.indexOf('=');

		if(i == -1)
			return;

		// Parse the join's right-hand key to get the foreign table name.
		StringTokenizer st = new StringTokenizer(sJoin, "=* ");
		String sLeftTableKey = st.nextToken();  // e.g. "projwbs.proj_id"
		String sRightTableKey = st.nextToken(); // e.g. "project.proj_id"

		String sForeignTableKey = sRightTableKey;

		int iEnd = sForeignTableKey.lastIndexOf('.');
		// Drops the column. For example, "project.proj_id" gives "project".
		String foreignTable = sForeignTableKey.substring(0, iEnd);
		// If two joins reach the same foreign table, the later join in joinedObjects replaces the
		// earlier one.
		joinsByForeignTable.put(foreignTable, sJoin);
	}

    private void indexFieldsByName()
    {
        for(FieldDef fieldDef : fieldDefs)
        {
            // Keys are the exact, case-sensitive names. A duplicate name keeps the later FieldDef.
            fieldsByName.put(fieldDef.getName(), fieldDef);
        }
    }

	public String getIntegrationBOName()
	{
		return integrationBoName;
	}

	public String getBOName()
	{
		return boName;
	}

    public String getServerBOName()
    {
        return serverBoName;
    }

	public String getTableName()
	{
		return tableName;
	}

    public String getSourceDB()
    {
        return sourceDB;
    }

	public boolean getCanHaveUDF()
	{
		return canHaveUDF;
	}

	public boolean getSupportsEvents()
	{
		return supportsEvents;
	}

	public boolean getRequiresCalendar()
	{
		return requiresCalendar;
	}

	public int[] getKeyFieldIds()
	{
		return keyFieldIds;
	}

	public String[] getRequiredForCreate()
	{
		// Returns a copy so callers cannot change the stored array; null stays null.
		if(requiredForCreate != null)
        {
			String[] temp = new String[requiredForCreate.length];
			System.arraycopy(requiredForCreate, 0, temp, 0, requiredForCreate.length);
			return temp;
		}

		return null;
	}

	public String getBOFilter()
	{
		return boFilter;
	}

	public String[] getKeyFieldNames()
	{
		// keyFieldIds are indexes into fieldDefs, and the result keeps their order.
		String[] keyNames = new String[keyFieldIds.length];
		for (int i = 0; i < keyFieldIds.length; i++)
		{
			keyNames[i] = fieldDefs[keyFieldIds[i]].getName();
		}

		return keyNames;
	}

	public String[] getKeyPhysicalFieldNames()
	{
		String[] keyNames = new String[keyFieldIds.length];

		for(int i = 0; i < keyFieldIds.length; i++)
			keyNames[i] = fieldDefs[keyFieldIds[i]].getPhysicalName();

		return keyNames;
	}

	public boolean isKeyFieldName(String fieldName)
	{
		for(int fieldId : keyFieldIds)
        {
			if(fieldName.equals(fieldDefs[fieldId].getName()))
				return true;
		}

		return false;
	}

	public boolean isKeyPhysicalFieldName(String physicalFieldName)
	{
		for(int fieldId : keyFieldIds)
        {
			if(physicalFieldName.equals(fieldDefs[fieldId].getPhysicalName()))
				return true;
		}

		return false;
	}

	@Override
	public boolean isHierarchical()
	{
	    // A null or empty parent key array means the BO is not hierarchical.
	    return (parentKeyFieldIds != null && parentKeyFieldIds.length > 0);
	}
	
	public int[] getParentKeyFieldIds()
	{
		return parentKeyFieldIds;
	}

	public String[] getParentKeyFieldNames()
	{
		if(parentKeyFieldIds == null)
			return null;

		String[] keyNames = new String[parentKeyFieldIds.length];
		for(int i = 0; i < parentKeyFieldIds.length; i++)
			keyNames[i] = fieldDefs[parentKeyFieldIds[i]].getName();

		return keyNames;
	}
	
	public int getProjectKeyFieldId()
	{
		return projectKeyFieldId;
	}
	
	public String getProjectKeyFieldName()
	{
	    return fieldDefs[projectKeyFieldId].getName();
	}
	
	public int getForeignKeyFieldId()
	{
		return foreignKeyFieldId;
	}
	
	public String getForeignKeyFieldName()
	{
	    return fieldDefs[foreignKeyFieldId].getName();
	}	

	public String[] getParentKeyPhysicalFieldNames()
	{
		if(parentKeyFieldIds == null)
			return null;

		String[] keyNames = new String[parentKeyFieldIds.length];
		for(int i = 0; i < parentKeyFieldIds.length; i++)
			keyNames[i] = fieldDefs[parentKeyFieldIds[i]].getPhysicalName();

		return keyNames;
	}

	public String getQueryFields()
	{
		String queryFields = "";
		if(fieldsByName != null && fieldsByName.size() > 0)
        {
			// Names come in HashMap iteration order, not fieldDefs order. The result is an empty
			// string when there are no fields.
			queryFields = StrUtil.collectionToCSV(fieldsByName.keySet());
		}

		return queryFields;
	}

	public String[] getQueryFieldsArray()
    {
	    return fieldsByName.keySet().toArray(new String[fieldsByName.keySet().size()]);
	}

	/**
	 * Get all field names for this table excluding those that are supplied.
	 *
	 * @param fieldsToExclude to exclude
	 * @return all except excluded
	 */
	public String getAllFieldsExcept(String fieldsToExclude)
	{
		if(fieldsToExclude == null || fieldsToExclude.length() == 0)
			return getQueryFields();

		// Excluded names are trimmed and matched case-sensitively. Names that are not fields are
		// ignored.
		String[] excluded = fieldsToExclude.split(",");
		List<String> fieldList = new ArrayList<String>(fieldsByName.keySet());
		for (String element : excluded)
			fieldList.remove(element.trim());
		return StrUtil.collectionToCSV(fieldList);
	}

	/**
	 * Generate a comma delimited list of the bo fields which have in their
	 * dependent field list a physical field attached to this main table.
	 *
	 * @return list of physical fields
	 */
	public String getAllPhysicalFields()
	{
		List<String> fieldList = new ArrayList<String>();
		Iterator<Map.Entry<String, FieldDef>> it = fieldsByName.entrySet().iterator();
		// For example, table "project" gives "project.", which keeps a field whose dependent names
		// start with "project.proj_name".
		final String rawPattern = getTableName() + '.';

		while(it.hasNext())
		{
			Map.Entry<String, FieldDef> entry = it.next();
			FieldDef fd = entry.getValue();
			String depFields = fd.getDependentFieldNames().trim();
			if(depFields.startsWith(rawPattern))
				fieldList.add(entry.getKey());
		}
		// Remove the system fields.
		fieldList.remove("CreateDate");
		fieldList.remove("UpdateDate");
		fieldList.remove("CreateUser");
		fieldList.remove("UpdateUser");
		fieldList.remove("LastUpdateDate");
		fieldList.remove("LastUpdateUser");
		fieldList.remove("Guid");

		return StrUtil.collectionToCSV(fieldList);
	}

	public String getFieldName(int fieldId)
	{
		return fieldDefs[fieldId].getName();
	}

	public String getPhysicalFieldName(int fieldId)
	{
		return fieldDefs[fieldId].getPhysicalName();
	}

	public String getIntegrationFieldName(int fieldId)
	{
		return fieldDefs[fieldId].getIntegrationName();
	}

	public int getFieldType(int fieldId)
	{
		return fieldDefs[fieldId].getLogicalType();
	}

	public int getFieldSQLType(int fieldId)
	{
		return fieldDefs[fieldId].getSQLType();
	}

	public FieldDef[] getFieldDef()
	{
		return fieldDefs;
	}

	public JoinedObjectDef[] getJoinedObjectDef()
	{
		return joinedObjects;
	}

    /**
	 * Gets a joined object definition by name.
	 * First tries the join name, then the target business object name.
	 * Comparisons are case insensitive.
	 *
	 * @param sJoinName
	 * @return object definition or null if none matches
	 */
	public JoinedObjectDef getJoinedObjectDef(String sJoinName)
	{
        int i;
		for(i = 0; i < joinedObjects.length; i++)
        {
			// getJoinName falls back to the target BO name, so unnamed joins already match here by
			// target. The second loop only adds named joins matched by target. A null name matches
			// nothing.
			if(joinedObjects[i].getJoinName().equalsIgnoreCase(sJoinName))
				return joinedObjects[i];
		}

        // Query failed to find by join name, so try to do it by it's target bo name
		for(i = 0; i < joinedObjects.length; i++)
        {
			if(joinedObjects[i].getTargetBOName().equalsIgnoreCase(sJoinName))
				return joinedObjects[i];
		}
		return null;
	}

	public int getFieldId(String fieldName)
	{
		// Keys are looked up lowercased. An unknown name fails on unboxing with
		// NullPointerException, while safeGetFieldId returns -1 instead.
		return fieldNameToIndex.get(fieldName.toLowerCase()).intValue();
	}
	
	public int safeGetFieldId(String fieldName)
	{
	    Object index = fieldNameToIndex.get(fieldName.toLowerCase());
	    
	    if(index == null)
	        return -1;
	    
	    return ((Integer)index).intValue();
	}

	public int getIntegrationFieldId(String integrationFieldName)
	{
		String sName = integrationFieldName.toLowerCase();
		// For example, if integration name "x" maps to 3 and field name "x" maps to 5, the result
		// is 3.
		Integer obj = integrationFieldNameToIndex.get(sName);
		// Give priority to integration field names.
		if(obj != null)
			return obj;
		// If no integration names, try the standard field names.
		obj = fieldNameToIndex.get(sName);
		if(obj != null)
			return obj;

		return -1; // not found
	}

	public int getFieldType(String fieldName)
	{
		return getFieldType(getFieldId(fieldName));
	}
	
	public int safeGetFieldType(String fieldName)
	{
	    int fieldId = safeGetFieldId(fieldName);
	    
	    if(fieldId == -1)
	        return FieldType.UNKNOWN;

	    return getFieldType(fieldId);
	}

	public int getFieldSQLType(String fieldName)
	{
		return getFieldSQLType(getFieldId(fieldName));
	}

	public String getPhysicalFieldName(String fieldName)
	{
		return getPhysicalFieldName(getFieldId(fieldName));
	}

	@Override
    public FieldDef findField(String name)
    {
        // Case-sensitive, unlike getFieldId.
        return fieldsByName.get(name);
    }

	@Override
    public FieldDef findField(int fieldId)
    {
        return fieldDefs[fieldId];
    }

	/**
     * Find a join in this business object definition by its unique
     * foreign table.
     *
	 * @param foreignTable unique foreign table
	 * @return Returns the join string, or null.
	 * e.g. aptype=projtype.proj_catg_type_type=aptype.proj_catg_type_type
	 * AND aptype.proj_catg_id=projtype.proj_catg_id
	 */
	public String findJoin(String foreignTable)
	{
		return joinsByForeignTable.get(foreignTable);
	}

    public String objectIdToIntegrationString(ObjectId objectId) throws PhoenixException
    {
        List<?> idValues = objectId.getPrimaryKeyObjects();
        // Key values must match keyFieldIds one to one and in the same order.
        if(idValues.size() != keyFieldIds.length)
            throw new PhoenixException("Multipart key mismatch");

        StringBuilder strB = new StringBuilder(64);
        for(int i = 0; i < keyFieldIds.length; i++)
        {
            if(i > 0)
                strB.append(" AND ");

            strB.append(fieldDefs[keyFieldIds[i]].getIntegrationName());
            strB.append("=");

            int fieldType = getFieldType(keyFieldIds[i]);
            if(fieldType == FieldType.DATE)
                strB.append(DBDateFormatter.getDBDateString((Date)idValues.get(i)));
            else
                strB.append(idValues.get(i).toString());
        }

        return strB.toString();
    }

    /**
     * With bindParams, Integer and other non-Date values become "?" and are added in key order,
     * while Date values are always written inline. So parameter positions count only the non-Date
     * keys. For example, keys (7, "A") give "f1 = ? AND f2 = ?" and two parameters. With null
     * bindParams every value is inlined.
     */
    public String objectIdToString(ObjectId objectId, List<PrmBindParam> bindParams) throws PhoenixException
    {
        List<?> idValues = objectId.getPrimaryKeyObjects();
        if(idValues.size() != keyFieldIds.length)
            throw new PhoenixException("Multipart key mismatch");

        StringBuilder whereClause = new StringBuilder();
        for(int i = 0; i < keyFieldIds.length; i++)
        {
            Object obj = idValues.get(i);

            if(i > 0)
                whereClause.append(" AND ");

            String keyVal = null;

            if(obj instanceof Integer)
            {
                if(bindParams != null)
                    bindParams.add(new PrmBindParam(Types.INTEGER, obj));
                else
                    keyVal = ((Integer)obj).toString();
            }
            else if(obj instanceof Date)
            {
                keyVal = Formatter.getDBDateString((Date)obj);
            }
            else
            {
                if(bindParams != null)
                    bindParams.add(new PrmBindParam(Types.VARCHAR, obj.toString()));
                else
                    keyVal = obj.toString();
            }

            whereClause.append(fieldDefs[keyFieldIds[i]].getPhysicalName());
            whereClause.append(" = ");

            if(keyVal == null)
                whereClause.append("?");
            else
                whereClause.append(keyVal);
        }

        return whereClause.toString();
    }

	/**
	 * Convert an array of multi-part keys to a 'where' clause.
	 * @param objectIds
	 *
	 * @return A where clause
	 *
	 */
	public String objectIdsToString(ObjectId[] objectIds) throws PhoenixException
	{
		// An empty array returns null, not "()". For example, two two-part ids give "((a = 1 AND b
		// = 2) OR (a = 3 AND b = 4))".
		if(objectIds.length == 0)
			return null;

		// for each object id, generate where clause
		// combine where clauses with the 'OR' operator

		StringBuilder sb = new StringBuilder();

		sb.append('(');
		for(int iIndex = 0; iIndex < objectIds.length; iIndex++)
		{
			List<?> idValues = objectIds[iIndex].getPrimaryKeyObjects();

			if(idValues.size() != keyFieldIds.length)
				throw new PhoenixException("Multipart key mismatch");

			if(iIndex > 0)
				sb.append(" OR ");

			sb.append('(');
			for(int i = 0; i < keyFieldIds.length; i++)
			{
				if(i > 0)
					sb.append(" AND ");

				final String keyVal;
				Object obj = idValues.get(i);
				if(obj instanceof Integer)
				{
					keyVal = ((Integer)obj).toString();
				}
				else if(obj instanceof Date)
				{
					keyVal = Formatter.getDBDateString((Date)obj);
				}
				else
				{
					keyVal = obj.toString();
				}

				sb.append(fieldDefs[keyFieldIds[i]].getPhysicalName());
				sb.append(" = ");
				sb.append(keyVal);
			}
			sb.append(')');
		}
		sb.append(')');

		return sb.toString();
	}

    /**
	 * Convert a multi-poart key to a 'where' clause (using the given join
	 * id or null (for any join id) as the source of the bo. If joinName is
	 * null, uses the objectId's type.
	 *
	 * @param sJoinName
	 * @param objectId
	 *
	 * @return A where clause
	 *
	 */
	public String objectIdToString(String sJoinName, ObjectId objectId)
	throws PhoenixException
	{
		// Get target bo def and target field ids for that bo
		BusinessObjectDef targetBODef = null;
		int[] targetFieldNames;

		// A name equal to this BO's name, ignoring case, uses its own keys. Any other name must
		// name one of its joins.
		if(boName.equalsIgnoreCase(sJoinName))
        {
			targetBODef = this;
			targetFieldNames = getKeyFieldIds();
		}
        else
        {
			JoinedObjectDef joDef = getJoinedObjectDef(sJoinName);
			targetBODef = BODefFactory.getBODef(joDef.getTargetBOName());
			targetFieldNames = joDef.getTargetJoinFieldIds();
		}

		List<?> idValues = null;
		// A null objectId gives "?" for every column, for example "f1=? AND f2=?".
		if(objectId != null)
		{
			idValues = objectId.getPrimaryKeyObjects();
			if(idValues.size() != targetFieldNames.length)
				throw new PhoenixException("Multi-column join mismatch");
		}

		StringBuilder strB = new StringBuilder(64);
		for(int i = 0; i < targetFieldNames.length; i++)
        {
			if(i > 0)
				strB.append(" AND ");
			strB.append(targetBODef.getPhysicalFieldName(targetFieldNames[i]));
			strB.append("=");
			if(idValues == null)
				strB.append("?");
			else
				strB.append(idValues.get(i).toString());
		}
		return strB.toString();

	}

	/**
	 * Convert a multi-part key to a 'where' clause (using the given join
	 * id or null (for any join id) as the source of the bo). If joinName is
	 * null, uses the objectId's type.
	 *
	 * @param targetBODef
	 * @param objectId
	 * @param dbType used to format date placeholders
	 * @return where clause
	 * @throws PhoenixException
	 */
	public String objectIdToString(BusinessObjectDef targetBODef,
								   ObjectId objectId, int dbType)
			throws PhoenixException
	{
		// Stored on the instance and read by the two-argument overload, so it stays set for later
		// calls.
		this.dbType = dbType;
		return objectIdToString(targetBODef, objectId);
	}

    /**
	 * Convert a multi-poart key to a 'where' clause (using the given join
	 * id or null (for any join id) as the source of the bo). If joinName is
	 * null, uses the objectId's type.  Will return question marks for the
	 * values if objectId is null.
	 *
	 * @param targetBODef
	 * @param objectId
	 *
	 * @return A where clause
	 *
	 */
	public String objectIdToString(BusinessObjectDef targetBODef, ObjectId objectId)
	throws PhoenixException
	{
		// Get target bo def and target field ids for that bo
		int[] targetFieldNames;

		// Compared by identity, not by BO name.
		if(this == targetBODef)
		{
			targetFieldNames = getKeyFieldIds();
		}
        else
        {
			JoinedObjectDef joDef = getJoinedObjectDef(targetBODef.getBOName());
			targetFieldNames = joDef.getTargetJoinFieldIds();
		}

		List<?> idValues = null;
		if(objectId != null)
		{
			idValues = objectId.getPrimaryKeyObjects();
			if(idValues.size() != targetFieldNames.length)
				throw new PhoenixException("Multi-column join mismatch");
		}

		StringBuilder strB = new StringBuilder(64);
		for(int i = 0; i < targetFieldNames.length; i++)
        {
			if(i > 0)
				strB.append(" AND ");
			strB.append(targetBODef.getPhysicalFieldName(targetFieldNames[i]));
			strB.append("=");
			if(idValues == null)
			{
				// Date columns get the date placeholder format for the last dbType set, which is 0
				// until the three-argument overload sets it.
				if(targetBODef.findField(targetFieldNames[i]).getLogicalType() == FieldType.DATE)
					strB.append(DBDateFormatter.getDBDateFormat(dbType));
				else
					strB.append("?");
			}
            else
            {
				strB.append(idValues.get(i).toString());
			}
		}
		return strB.toString();
	}

	/**
	 * For each join clause that mentions "project.proj_id", this takes the left side up to the
	 * first '=' and drops the table prefix and any '*'. For example, "projwbs.proj_id=*
	 * project.proj_id" gives "proj_id". Results are comma-separated in join order.
	 */
	public String getProjIdCols()
	{
		final String sProjId = "project.proj_id";
        StringBuilder sCols = new StringBuilder(64); // e.g. "projwbs.proj_node_flag,proj_node.wbs_id"
		boolean bAppend = false;

        for(JoinedObjectDef object : joinedObjects)
        {
			String joinClause = object.getJoinClause();

            int iTmp = joinClause.indexOf(sProjId);
			if(iTmp != -1)
			{
				if(bAppend)
					sCols.append(",");

                String sTmp = joinClause.substring(0, joinClause.indexOf('='));
				sTmp = sTmp.substring(sTmp.indexOf('.') + 1);
				if(sTmp.indexOf('*') != -1)
				{
					sTmp = sTmp.replace('*', ' ');
					sTmp = sTmp.trim();
				}
				sCols.append(sTmp);
				bAppend = true;
			}
		}
		return sCols.toString();
	}

    public UniqueConstraintDef[] getUniqueConstraints()
    {
        return uniqueConstraints;
    }

    public SequenceNumberDef getSequenceNumber()
    {
        return sequenceNumber;
    }

    public BusinessObjectDef getOriginalBODef()
    {
        return this;
    }

	/**
	 * Overridden to determine if a business object can also be created.
	 * @see com.pelsavia.bo.defs.BusinessObjectDef#canCreate()
	 */
	@Override
    public abstract boolean canCreate();

	/**
	 * Given a table name, return the related required tables.
	 *
	 * @param tableName
	 * @return List of related tables
	 */
	@Override
    public String getRequiredTables(String tableName)
	{
		// Null for a table with no entry.
		return requiredTables.get(tableName);
	}

	/**
	 * Find a FieldDef by its client/server physical field name
	 *
	 * @param clientServerPhysicalFieldName The client/server physical field name
	 * @return The FieldDef or null if no logical field maps to the given physical field name.
	 */
	@Override
    public FieldDef findClientServerPhysicalField(String clientServerPhysicalFieldName)
	{
		// Lazy initialize a map from physical field names to FieldDefs
		if (clientServerFields == null)
		{
			clientServerFields = new HashMap<String, FieldDef>();
			for (int i = 0; i < fieldDefs.length; i++)
			{
				// Spread fields and fields without a client/server name are left out. When names
				// repeat, the later field wins.
				if (!fieldDefs[i].isSpread())
				{
					String currentClientServerPhysicalFieldName = fieldDefs[i].getClientServerPhysicalName();

					if (currentClientServerPhysicalFieldName != null)
					{
						clientServerFields.put(currentClientServerPhysicalFieldName, fieldDefs[i]);
					}
				}
			}
		}

		// Return the FieldDef corresponding to the given physical field name, or null if no such FieldDef exists
		return clientServerFields.get(clientServerPhysicalFieldName);
	}

	/**
	 * Gets the field names which directly depend on the specified field for
	 * their calculated values.
	 * 
	 * @param fieldName the specified field.
	 * 
	 * @return list of direct dependent field names.
	 */
    public  String[] getDirectDependentFields(String fieldName){
        // Returns an empty array for null rather than null.
        if(fieldName == null) {
            return new String[0];
        }
        List<String> depFields = new ArrayList<String>();
        for(FieldDef fdef : fieldsByName.values()){
            // A field matches only when its whole dependent-field string equals fieldName, so a
            // field that lists several names does not match.
            if(fdef.isCalculated() && 
                fieldName.equals(fdef.getDependentFieldNames())){
                depFields.add(fdef.getName());
            }
        }
        return depFields.toArray(new String[depFields.size()]);
    }	
    
	private final String boName, serverBoName, integrationBoName, sourceDB, tableName;
	private final boolean canHaveUDF;
	private final boolean supportsEvents;
	private final int[] keyFieldIds, parentKeyFieldIds;
	private final int projectKeyFieldId, foreignKeyFieldId;
	private final FieldDef[] fieldDefs;
    private final Map<String, FieldDef> fieldsByName = new HashMap<String, FieldDef>();
	private final JoinedObjectDef[] joinedObjects;
	private final String[] requiredForCreate;
	private final String boFilter;
	private final boolean requiresCalendar;

	private final Map<String, Integer> fieldNameToIndex;
	private final Map<String, Integer> integrationFieldNameToIndex;
	private final Map<String, String> joinsByForeignTable = new HashMap<String, String>();
    private final Map<String, String> requiredTables = new HashMap<String, String>();

    private int dbType = 0;

	/**
	 * Unique constraints can be defined on the business object. The last
	 * field in the array is the field that must be unique across the scope fields.
	 */
	protected UniqueConstraintDef[] uniqueConstraints;

	/**
	 * The sequence number (and its scope) defined for this bo (null if none)
	 */
	protected SequenceNumberDef sequenceNumber;
}
