package com.pelsavia.bo.base;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.base.server.ServerDAOFactory;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.datacaches.GlobalCache;
import com.pelsavia.bo.datacaches.GlobalCacheContainer;
import com.pelsavia.bo.datacaches.ServerWbsHierCache;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.defs.SequenceNumberDef;
import com.pelsavia.bo.defs.UniqueConstraintDef;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.bo.schema.def.ActivityExpenseDef;
import com.pelsavia.bo.schema.def.ActivityPeriodActualDef;
import com.pelsavia.bo.schema.def.ActivityStepDef;
import com.pelsavia.bo.schema.def.ActivityStepTemplateItemDef;
import com.pelsavia.bo.schema.def.AssignmentDef;
import com.pelsavia.bo.schema.def.EPSDef;
import com.pelsavia.bo.schema.def.ProjectIssueDef;
import com.pelsavia.bo.schema.def.ProjectRiskDef;
import com.pelsavia.bo.schema.def.ResourceDef;
import com.pelsavia.bo.schema.def.WPDocumentDef;
import com.pelsavia.bo.schema.server.Activity;
import com.pelsavia.bo.schema.server.ActivityPeriodActual;
import com.pelsavia.bo.schema.server.GlobalPreferences;
import com.pelsavia.bo.schema.server.Projwbs;
import com.pelsavia.bo.schema.server.UserDefinedCode;
import com.pelsavia.bo.schema.server.UserDefinedFieldType;
import com.pelsavia.bre.SubSystemFacadeFactory;
import com.pelsavia.common.StrUtil;
import com.pelsavia.common.bo.DBDateFormatter;
import com.pelsavia.common.bo.FieldType;
import com.pelsavia.common.sql.PrmBindParam;
import com.pelsavia.common.util.ValueListMap;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.DoubleType;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.PrmNumber;
import com.pelsavia.common.value.Unit;
import com.pelsavia.enm.ProjwbsType;
import com.pelsavia.enm.UDFBusinessObjectType;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.infr.log.LogMgrRegistry;

import java.io.IOException;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class EngineUtils
{
  /**
   * Maps a business object name to the UDF object types it may carry. It is filled once in the
   * static block and only read afterwards.
   */
  private static final ValueListMap               boToUDFTypeLookup         = new ValueListMap();

  static
  {
    boToUDFTypeLookup.put(ActivityDef.ACTIVITY_BO_NAME,                      UDFBusinessObjectType.ACTIVITY);
    boToUDFTypeLookup.put(ActivityExpenseDef.ACTIVITYEXPENSE_BO_NAME,        UDFBusinessObjectType.ACTIVITY_EXPENSE);
    boToUDFTypeLookup.put(ActivityStepDef.ACTIVITYSTEP_BO_NAME,              UDFBusinessObjectType.ACTIVITY_STEP);
    boToUDFTypeLookup.put(ActivityStepTemplateItemDef.ACTIVITYSTEPTEMPLATEITEM_BO_NAME,  UDFBusinessObjectType.ACTIVITY_STEP_TEMPLATE_ITEM);
    boToUDFTypeLookup.put(AssignmentDef.ASSIGNMENT_BO_NAME,                  UDFBusinessObjectType.ASSIGNMENT);
    boToUDFTypeLookup.put(EPSDef.EPS_BO_NAME,                                UDFBusinessObjectType.PROJECT);
    boToUDFTypeLookup.put("Project",                                         UDFBusinessObjectType.PROJECT);
    // ValueListMap keeps several values per key, so the second put adds WBS to "Project" rather
    // than replacing PROJECT. This lets checkUDFBOType accept either type for projects.
    boToUDFTypeLookup.put("Project",                                         UDFBusinessObjectType.WBS);  // share project udf
    boToUDFTypeLookup.put(ProjectIssueDef.PROJECTISSUE_BO_NAME,              UDFBusinessObjectType.PROJECT_ISSUE);
    boToUDFTypeLookup.put(ProjectRiskDef.PROJECTRISK_BO_NAME,                UDFBusinessObjectType.PROJECT_RISK);
    boToUDFTypeLookup.put(ResourceDef.RESOURCE_BO_NAME,                      UDFBusinessObjectType.RESOURCE);
    boToUDFTypeLookup.put("WBS",                                             UDFBusinessObjectType.WBS);
    boToUDFTypeLookup.put(WPDocumentDef.WPDOCUMENT_BO_NAME,                  UDFBusinessObjectType.WORK_PRODUCTS_AND_DOCUMENTS);
  }

  public static final String                      UDF_NAME_PREFIX           = "UDF_";
  public static final int                         UNIQUE_SQL_BATCH_LIMIT    = 512;
  public static final String                      LOAD_FIELDS               = 
    "WbsId,ObsId,ParentWbsId,ShortName,ProjectId,ProjwbsType";
  public static final int[]                       ACTIVITY_PERIOD_ACTUAL_DELETE_CHECK_FIELDS = 
    {9, 8, 7, 6, 5, 4, 10, 11, 12, 13};

  private final LDBEngine engine;

  public EngineUtils(LDBEngine engine)
  {
    this.engine = engine;
  }

  public static ValueListMap getBOToUDFTypeLookup()
  {
    // A copy is returned so that callers cannot change the shared static table.
    return new ValueListMap(boToUDFTypeLookup);
  }

  public String generateObjectIdFilter(BusinessObject[] BOs) throws PhoenixException
  {
      // An empty or null array gives null rather than an empty filter. The id-list format is taken
      // from the first object's definition.
      if(BOs == null || BOs.length == 0)
      {
          return null;
      }

      ObjectId[] objIds = new ObjectId[BOs.length];
      for (int i = 0; i < BOs.length; i++)
      {
          objIds[i] = BOs[i].getObjectId();
      }

      return BOs[0].getBODef().objectIdsToString(objIds);
  }

  public void checkUDFBOType(String sBOName, UDFBusinessObjectType boType) throws PhoenixException
  {
    if ( !boToUDFTypeLookup.contains(sBOName, boType))
    {
      throw new BusinessRuleException("Mismatched UDF business object type "+boType+ " for bo: "+sBOName);
    }
  }

  public void checkUDFDataType(int iColumnType, int iExpectedColumnType) throws PhoenixException
  {
    if (iColumnType != iExpectedColumnType)
    {
      throw new BusinessRuleException("Mismatched UDF data type. ColumnType: "+iColumnType + " ExpectedType: "+iExpectedColumnType);
    }
  }

  /** Check a field on a BusinessObject to see if it has an empty string.
   *
   *  @param  bo         the BusinessObject with the field value
   *  @param  iFieldIndex  the index of the field to test
   *  @param  sFieldName   the name of the field. only needed if an error results
   *  @param  bfe          optional previous created BOFieldExcption to add the error to
   *  @return a BOFieldException containing the error for this field if ones occurred.
   *          This may be the same object as was passed in
   *  @exception PhoenixException
   *  @see com.pelsavia.bo.base.BOFieldException#addFieldError
   */

  public BOFieldException checkEmptyString(BusinessObject bo,
                                           int            iFieldIndex,
                                           String         sFieldName,
                                           BOFieldException bfe
                                           ) throws PhoenixException
  {
        String sValue = bo.getString(iFieldIndex);
        // Whitespace-only values count as empty.
        if (sValue == null || sValue.trim().length() <= 0)
        {
            String sError = "The field " + sFieldName + " should have a non-empty value.";
            bfe = BOFieldException.addFieldError(bfe, sFieldName, sError);
        }
        return bfe;
  }

/*************************************************************************************************************************************
Raise exception if udfCodeId is invalid or belongs to the group which is not associated with specified udfTypeId
**************************************************************************************************************************************/
  public void checkUDFCode(PTransaction transaction, ObjectId udfTypeId, ObjectId udfCodeId) throws PhoenixException
  {
      String s;
      try
      {
        UserDefinedCode userdefinedcode = ServerDAOFactory.getInstance().getDAO(UserDefinedCode.class).load(transaction, "ShortName,UDFTypeId", udfCodeId);
        // A code that loads but belongs to another type falls through to the mismatch error at the
        // end. Any failure while loading the code, including a null result, is reported as the
        // value being no longer valid.
        if(udfTypeId.equals(userdefinedcode.getUDFTypeId()))
            return;
        UserDefinedFieldType userdefinedfieldtype = ServerDAOFactory.getInstance().getDAO(UserDefinedFieldType.class).load(transaction, "UDFTypeLabel", udfTypeId);
        s = "The UDFCode " + userdefinedcode.getShortName() + " [" + udfCodeId + "]" + " does not belong to UDFType " + userdefinedfieldtype.getUDFTypeLabel() + " [" + udfTypeId + "]" + ".";
      }
      catch(Exception exception)
      {
        // This second lookup is outside the try block, so its own failure escapes in place of the
        // business-rule message.
        UserDefinedFieldType userdefinedfieldtype1 = ServerDAOFactory.getInstance().getDAO(UserDefinedFieldType.class).load(transaction, "UDFTypeLabel", udfTypeId);
        throw new BusinessRuleException("The value provided for [" + userdefinedfieldtype1.getUDFTypeLabel() + "] is no longer valid.", exception);
      }
      throw new BusinessRuleException(s);
  }

  public String getUDFTypeId(String udfFieldName) throws PhoenixException
  {
    // Both "UDF_" and "UDF:" are accepted. Both prefixes are four characters long, so stripping
    // UDF_NAME_PREFIX.length() works for either. For example, "UDF:123" gives "123".
    if (udfFieldName != null && ((udfFieldName.startsWith(UDF_NAME_PREFIX)) || (udfFieldName.startsWith("UDF:"))))
    {
      return udfFieldName.substring(UDF_NAME_PREFIX.length());
    }
    return null;
  }

  public String getUDFTypeIdList(PrmRowSet prsUDF) throws PhoenixException
  {
    StringBuilder sb = new StringBuilder();
    try
    {
    ResultSetMetaData prsmd = prsUDF.getMetaData();
      for (int column = 1; column <= prsmd.getColumnCount(); column++)
      {
        String sColumnName = prsmd.getColumnName(column);
        String id = getUDFTypeId(sColumnName);
        if (id != null)
        {
          try
          {
            // A column whose suffix is not an integer is skipped silently. For example, columns
            // UDF_12, Name and UDF_7 give "12,7".
            int n = Integer.parseInt(id);
            if (sb.length() > 0)
            {
                sb.append(',');
            }
            sb.append(n);
          }
          catch (Exception ex)
          {
          }
        }
      }
    }
    catch (Exception ex)
    {
      throw new PhoenixException(ex.getMessage(), ex);
    }

    return sb.toString();
  }

  public UniqueConstraintDef[] getUniqueConstraintDef(BusinessObject bo)
  {
    return bo.getBODef().getUniqueConstraints();
  }

  public String getFieldTitle(PTransaction pTran, BusinessObjectDef boDef, int fieldId)
  {
    String sFieldName = boDef.getFieldName(fieldId);
    String sKey       = "fld." + boDef.getBOName() + "." + sFieldName;
    return pTran.getStringLocalizer().getLocalString(sKey);
  }

  public String getUserFieldTitle(PTransaction pTran, BusinessObject bo, int fieldId)
  {
    try
    {
      // UDF type fields are titled per UDF business object type. Any failure falls back to the
      // generic field title.
      if (bo.getBODef().getBOName().equals("UserDefinedFieldType"))
      {  // for user defined field
         return getUDFTypeFieldTitle(pTran, bo.getBODef(), ((UserDefinedFieldType) bo).getUDFBusinessObjectType().toString(), fieldId);
      }
      else
      {
        return getFieldTitle(pTran, bo.getBODef(), fieldId);
      }
    }
    catch (PhoenixException e)
    {
      return getFieldTitle(pTran, bo.getBODef(), fieldId);
    }
  }

  public String getUDFTypeFieldTitle(PTransaction pTran, BusinessObjectDef boDef, String udfBOType, int fieldId)
  {
    String sFieldName = boDef.getFieldName(fieldId);
    String sKey       = "fld." + boDef.getBOName() + "." + udfBOType + "." + sFieldName;
    return pTran.getStringLocalizer().getLocalString(sKey);
  }

  /**
   *  Given a unique constraint, get the titles of fields that make it up.
   *
   *  @param   pTran  the current PTransaction
   *  @param   uc     the unique constraint containing field names
   *  @return  the constraint fields' titles concatenated by ','      
   */
  public String getUniqueConstraintFieldTitles(PTransaction pTran, UniqueConstraintDef uc)
  {
    StringBuilder sb      = new StringBuilder();
    int   []  fieldIds  = uc.getFieldIds();
    for (int i = 0; i < fieldIds.length; i++)
    {
      if (i > 0) sb.append(',');
      sb.append(getFieldTitle(pTran, uc.getBODef(), fieldIds[i]));
    }
    return sb.toString();
  }
   

  /**
   *  utility method used by subclasses to determine if the Sequence Number
   *  needs to be checked. This will be true if one of the fields has changed.
   *
   *  @param  snDef the sequence number definition to check
   *  @param  bo    the BusinessObject with the changes
   *  @return true if fields that should be checked have changed, false otherwise
   *  @exception PhoenixException
   */
  public boolean needSeqNoCheck(SequenceNumberDef snDef, BusinessObject bo) throws PhoenixException
  {
      int iFieldIds [] = snDef.getFieldIds();

      for (int iField : iFieldIds)
      {
        if (bo.isFieldChanged(iField))
        {
          return true;
        }
      }
      return false;
  }

  /**
   * Build the SQL for testing uniqueness of a batch of BusinessObjects.
   * @param   uc    the unique constraint def.
   * @param   uc2   the unique constraint def of the table being queried.
   * @param   bos   the list of business objects to be tested.
   * @param   iStartIndex   starting index of elements in the bos array to test.
   * @param   iEndIndex     last index of elements in the bos array to test (+1) .
   * @param   dbType        database type.
   * @return  SQL for testing the uniqueness of bos[iStartIndex[ .. bos[iEndIndex[.
   */
  public String getCheckUniqueSQL(UniqueConstraintDef   uc,
                                  UniqueConstraintDef   uc2,
                                  BusinessObject      []bos,
                                  int                   iStartIndex,
                                  int                   iEndIndex,
                                  int                   dbType) throws PhoenixException
  {
    StringBuilder sb = new StringBuilder();
    BusinessObjectDef boDef2 = uc2.getBODef();
    String sTargetFieldname = boDef2.getPhysicalFieldName(uc2.getUniqueFieldId());

    BusinessObjectDef boDef = uc.getBODef();
    int iUniqueFieldType = boDef.getFieldType( uc.getUniqueFieldId() );
    int[] scopeFieldIds  = uc.getScopeFieldIds();
    // The range is half-open [iStartIndex, iEndIndex). Callers split large sets into batches, and
    // UNIQUE_SQL_BATCH_LIMIT (512) is the available size cap for one statement.
    String ucFilter = uc.getWhereClause();

    sb.append("select distinct ");
    sb.append(sTargetFieldname);

    // With a constraint filter, the FROM and WHERE text comes from the calculate engine, built
    // over the tested object's table rather than boDef2's table. The OR group is then joined to it
    // with AND.
    if (ucFilter != null)
    {
        Set<String> fromTableSet = new HashSet<String>(2);
        fromTableSet.add(boDef.getTableName());
        CalculateEngineImpl calcEngine = new CalculateEngineImpl(engine, boDef);
        String ucFilterSQL = calcEngine.buildFromAndWhereClause(ucFilter, fromTableSet, new HashSet<String>(), false);
        sb.append(ucFilterSQL);
        sb.append(" AND (");
    }
    else
    {
        sb.append(" from ");
        sb.append(boDef2.getTableName());
        sb.append(" where (");
    }

    //
    // in batch mode, if all key fields of the queried table are of type OBJECTID,
    // add conditions so that the tested objects themselves are skipped
    //
    boolean bIsInBatchMode = (uc == uc2) && ((iEndIndex - iStartIndex) > 1);
    int[] iKeyIds2 = null;
    if (bIsInBatchMode)
    {
      iKeyIds2 = boDef2.getKeyFieldIds();
      for (int i = 0; i < iKeyIds2.length; ++i)
      {
        int iFieldType = boDef2.getFieldType(iKeyIds2[i]);
        if (FieldType.OBJECTID != iFieldType)
        {
          bIsInBatchMode = false;
          break;
        }
      }
    }

    // sbKey starts with a space so that its first " AND NOT (" never runs into the closing
    // parenthesis of the OR group.
    StringBuilder sbKey = new StringBuilder(" ");
    for ( int i = iStartIndex; i < iEndIndex; i++)
    {
      if ( i > iStartIndex )
          sb.append( " or ");

      if (bIsInBatchMode)
      {
        sbKey.append(" AND NOT (");		// appended to the statement at the end

        for (int j = 0; j < iKeyIds2.length; ++j)
        {
          if (j > 0) sbKey.append(" AND ");

          Object kv = bos[i].getObject(boDef2.getFieldName(iKeyIds2[j]));

          sbKey.append(boDef2.getPhysicalFieldName(iKeyIds2[j]));

          if (kv == null)
          {
            sbKey.append(" IS NULL");
          }
          else
          {
            sbKey.append(" = ");
            // Key values are appended unquoted through toString. This only holds because batch
            // mode stays on only when every key field has type OBJECTID.
            sbKey.append(kv.toString());
          }
        }

        sbKey.append(")");
      }

      sb.append( '(');

      Object v = bos[i].getObject(uc.getUniqueFieldId());

      if (v == null)
      {
        sb.append(sTargetFieldname);
        sb.append(" IS NULL");
      }
      else if ( iUniqueFieldType == FieldType.STRING || iUniqueFieldType == FieldType.ENUM )
      {
        sb.append( "LOWER(");
        sb.append(sTargetFieldname);
        sb.append(") = '" );
        sb.append( StrUtil.escapeSqlString( bos[i].getString( uc.getUniqueFieldId() ).toLowerCase()));
        sb.append( "'");
      }
      else if ( iUniqueFieldType == FieldType.DATE ||
               iUniqueFieldType == FieldType.BEGINDATE ||
               iUniqueFieldType == FieldType.ENDDATE
                )
      {
          Date tempDate = bos[i].getDate(uc.getUniqueFieldId() );
          String sDate = DBDateFormatter.getDBLiteralDateString(tempDate,dbType);	// get literal date string

          sb.append(sTargetFieldname);
          sb.append( " = ");
          sb.append( sDate);
      }

      else
      {
        sb.append(sTargetFieldname);
        sb.append( " = ");
        sb.append( bos[i].getString(uc.getUniqueFieldId()) );
      }

      if (scopeFieldIds != null)
      {
        for (int j = 0; j < scopeFieldIds.length; ++j)
        {
          int iScopeFieldType = boDef.getFieldType( scopeFieldIds[j] );

          sb.append(" and ");
          sb.append(boDef.getPhysicalFieldName(scopeFieldIds[j]));

          v = bos[i].getObject( scopeFieldIds[j] );
          if (v == null)
          {
            sb.append(" IS NULL");
          }
          else if ( iScopeFieldType == FieldType.STRING || iScopeFieldType == FieldType.ENUM )
          {
            sb.append( " = '" ).append( StrUtil.escapeSqlString( v.toString() )).append("'");
          }
          else if (iScopeFieldType == FieldType.DATE || iScopeFieldType == FieldType.BEGINDATE || iScopeFieldType == FieldType.ENDDATE)
          {
            sb.append(" = ").append(DBDateFormatter.getDBLiteralDateString(bos[i].getDate(scopeFieldIds[j]),dbType));
          }

          else
          {
            sb.append( " = ").append( v.toString() );
          }
        }
      }
      sb.append( ')');
    }
    sb.append( ')' );

    //
    // append the conditions that skip the tested objects
    //
    if (bIsInBatchMode) sb.append(sbKey.toString());

    return sb.toString();
  }


  /**
   * Tests whether two {@link BusinessObject}s meet the specified
   * {@link UniqueConstraintDef uniqueness constraint}.
   *
   * <p>This method returns <b>true</b> if one or more of the
   * {@link BusinessObject}s' constraint fields are not equal.
   * Fields of case-insensitive string types are compared ignoring case.</p>
   *
   * @param   uc    The uniqueness constraint against which the two
   *    objects will be compared.
   * @param   bo1   One object to compare.
   * @param   bo2   Another object to compare.
   * @return  <b>true</b> if one or more of the {@link BusinessObject}s'
   *    constraint fields are not equal;
   *    <b>false</b>, otherwise.
   * @throws  PhoenixException
   *    if there is a problem compring the two BusinessObjects.
   */
  public boolean isUnique(UniqueConstraintDef   uc,
                          BusinessObject        bo1,
                          BusinessObject        bo2)
    throws PhoenixException
  {
        // Returns false only when every constraint field matches. An empty field list therefore
        // returns false.
        int []fieldIds = uc.getFieldIds();
        BusinessObjectDef boDef = uc.getBODef();

        for( int i = 0; i < fieldIds.length; i++)
        {
          Object v1 = bo1.getObject(fieldIds[i]);
          Object v2 = bo2.getObject(fieldIds[i]);

          // Two nulls count as equal and the loop moves on. A null on only one side makes the pair
          // unique. With v1 non-null and v2 null, the plain branch relies on equals returning
          // false for null.
          if ( v1 == null && v2 != null)
              return true;
          else if ( v1 == null)
              ;
          else
          {
            int iUniqueFieldType = boDef.getFieldType(fieldIds[i]);

            if (iUniqueFieldType == FieldType.STRING ||
                iUniqueFieldType == FieldType.ENUM)
            {
              if (v2 == null)
                  return true;
              else if ( !v1.toString().equalsIgnoreCase( v2.toString()))
                  return true;
            }

            else
            {
              if ( !v1.equals(v2))
              { return true; }
            }
          }
        }

        return false;
  }

  public ObjectId getProjectIdWithObjectId(Object objId, String sTableName, String sIdFieldName) throws PhoenixException
  {
      String sQuery = "select proj_id from " + sTableName + " where " + sIdFieldName + " = " + objId;

      ResultSet rs = null;
      try
      {
          rs = engine.executeSelect(sQuery);
          if(rs.next())
          {
              // Only the first matching row is read. If no row matches, an exception is thrown
              // instead of returning null.
              ObjectId projId = new ObjectId(rs.getInt(1));
              rs.close();
              return projId;
          }
          else
          {
              rs.close();
              throw new PhoenixException( "Project ObjectId cannot be gotten with the given ObjectId for table " + sTableName );
          }

      }
      catch(SQLException ex)
      {
          throw new PhoenixException( "Project ObjectId cannot be gotten with the given ObjectId for table " + sTableName, ex);
      }
      catch(IOException ioe)
      {
          throw new PhoenixException( "Project ObjectId cannot be gotten with the given ObjectId for table " + sTableName, ioe);
      }
  }

  public ObjectId getProjectIdWithWbsId(Object wbsId) throws PhoenixException
  {
          try
          {
              return getProjectIdWithObjectId( wbsId, "projwbs", "wbs_id" );
          }
          catch(Exception ex)
          {
              BOFieldException boe = new BOFieldException("ProjectId,WbsId",
                                          "Can not get the ProjectId with the given WbsId: " + wbsId );
              boe.initCause(ex);
              throw boe;
          }
  }

  public Projwbs getProjwbsWithProjectId(PTransaction pTran, ObjectId projId) throws PhoenixException
  {
      BusinessObject [] wbs = null;

      if (projId != null)
      {
          wbs = pTran.getCachedBusinessObjects( "Projwbs",
                                                "WbsId,ProjwbsType,ProjectId",
                                                "ProjectFlag='Y' AND ProjectId=" + projId
                                              );
      }

      if (wbs != null && wbs.length > 0)
      {
          // Only the first cached Projwbs is used. A null project id skips the lookup and reports
          // the null-specific error.
          return (Projwbs)wbs[0];
      }

      String sError;

      if (projId != null)
      {
              sError = pTran.getStringLocalizer().getFormattedLocalString("err.ProjIdDoesNotExist", new Object[] {projId.toString()} );
      }
      else
          sError = pTran.getStringLocalizer().getLocalString("err.ProjIdShouldNotBeNull");

      throw new BOFieldException( "ProjectId", sError);
  }

  /**
   * Check if the project lies below the given EPS in the wbs hierarchy.
   *
   */
  public boolean isProjectInEPSHierarchy(PTransaction pTran, ObjectId epsProjectId, ObjectId projectProjectId) throws PhoenixException
  {
          Projwbs project = getProjwbsWithProjectId(pTran, projectProjectId);
          Projwbs eps = getProjwbsWithProjectId(pTran,epsProjectId);
          ServerWbsHierCache wbsCache = ServerWbsHierCache.getInstance(pTran.getDBID());
          // get the top EPS wbsId reference for checking purpose
          ObjectId epsWbsId = eps.getWbsId();
          ObjectId searchTarget = getParentFromCacheOrDB(pTran, project.getWbsId(), wbsCache);
          boolean isInHiearchy = false;
          // The walk goes up the parent chain until the EPS's wbs id is found or a root with no
          // parent is reached. If the chain contains a cycle, this loop does not end.
          while (searchTarget != null)
          {
            if (epsWbsId.equals(searchTarget))
              {
                isInHiearchy = true;
                break;
              }
              else
              {
                // search the next level up
                searchTarget = getParentFromCacheOrDB(pTran, searchTarget, wbsCache);
              }
          }
          return isInHiearchy;
  }

  public ObjectId getParentFromCacheOrDB(PTransaction transaction, ObjectId id, ServerWbsHierCache cache)
  {
      if (id == null)
        return null;
      // A cache miss loads the row and puts it into the cache so later lookups in the walk hit. A
      // load failure is treated as having no parent, which ends the walk.
      ObjectId id1 = cache.getParent(transaction.getRequest(), id);
      if(id1 == null)
          try
          {
            Projwbs projwbs = ServerDAOFactory.getInstance().getDAO(Projwbs.class).load(transaction, LOAD_FIELDS, id);
            if(projwbs != null)
            {
            id1 = projwbs.getParentWbsId();
            ProjwbsType projwbsType = projwbs.getProjwbsType();
            // Both PROJECT and EPS rows are flagged as project nodes. Only EPS rows get the EPS
            // flag.
            cache.storeWbsData(transaction.getRequest(), projwbs.getWbsId().toString(), id1 != null ? id1.toString() : null, projwbs.getShortName(), projwbs.getProjectId().toString(), projwbs.getObsId().toString(), ProjwbsType.PROJECT == projwbsType || ProjwbsType.EPS == projwbsType, ProjwbsType.EPS == projwbsType);
          }
        }
          catch(PhoenixException e)
          {
            id1 = null;
          }
      return id1;
    }

  public ObjectId getWbsIdWithProjectId(PTransaction pTran, ObjectId projId) throws PhoenixException
  {
          Projwbs wbs = getProjwbsWithProjectId(pTran,projId);

          // getProjwbsWithProjectId throws rather than return null, so the null branch is never
          // reached.
          if (wbs != null)
              return wbs.getObjectId();

          return null;
  }

  /**
   * Provides the logic common to activity and wbs in validating the project id field.
   * The activity, wbs and project ids are set based on the changed field and so should
   * be called in the process data method.
   *
   * @param pTran the current PTransaction.
   * @param bo the BusinessObject being validated.
   * @param projIdIndex the field index of the project id
   * field to be validated in the BusinessObject.
   * @param wbsIdIndex the field index of the wbs id
   * field to be validated in the BusinessObject. use -1,
   * if wbs field is not present in BO or to skip check.
   * @param actIndex the field index of the activity id
   *        field to be validated in the BusinessObject. use -1,
   * if activity field is not present in BO or to skip check.
   * @param    bfe     previously created BOFieldException to add(prepend) errors to
   * or null to not prepend
   * @return  a BOFieldException containing the error for the fields if ones occurred.
   * This may be the same object as was passed in
   * @exception PhoenixException is thrown in case of an error
   * @see com.pelsavia.bo.base.BOFieldException#addFieldError
   */
  public BOFieldException validateActIdWbsIdProjId(PTransaction   pTran,
                                      BusinessObject bo,
                                      int            projIdIndex,
                                      int            wbsIdIndex,
                                      int            actIndex,
                                      BOFieldException bfe ) throws PhoenixException
    {
      try
      {
        //
        // activity id changed.
        //
        if (actIndex >= 0 && bo.isFieldChanged( actIndex ) && bo.getValue(actIndex) != null )
        {
          ObjectId activityId = (ObjectId)bo.getValue(actIndex);
          Activity act =  getActivity(pTran, activityId);

          if ( wbsIdIndex >= 0 )
          { bo.setValue(wbsIdIndex, act.getWbsId() ); }
          ObjectId projId = act.getProjectId();
          bo.setValue(projIdIndex , projId);
        }

        //
        // wbs id changed
        //
        else if (wbsIdIndex >= 0 && bo.isFieldChanged( wbsIdIndex ) && bo.getValue(wbsIdIndex) != null)
        {
            ObjectId projId = getProjectIdWithWbsId(bo.getValue(wbsIdIndex));
            bo.setValue(projIdIndex,projId);
          if ( actIndex >= 0 )
          { bo.setValue(actIndex, null ); }
        }

        //
        // project id changed
        //
        else if ( bo.isFieldChanged( projIdIndex ) && bo.getValue(projIdIndex) != null )
        {
          if ( wbsIdIndex >= 0 )
          {
            ObjectId projId = (ObjectId)bo.getValue(projIdIndex);
            bo.setValue(wbsIdIndex, getWbsIdWithProjectId(pTran,projId) );
          }

          if ( actIndex >= 0 )
          { bo.setValue(actIndex, null); }
        }

        //
        // wbs id was cleared while the project id is unchanged:
        // reset the wbs id to the wbs of the original project.
        //
        if ( wbsIdIndex >= 0 && bo.isFieldChanged( wbsIdIndex ) &&
            !bo.isFieldChanged( projIdIndex ) && bo.getValue(wbsIdIndex) == null )
        {
          ObjectId projId = (ObjectId)bo.getOriginalValue(projIdIndex);
            bo.setValue(wbsIdIndex, getWbsIdWithProjectId(pTran,projId) );

          if ( actIndex >= 0 )
          { bo.setValue(actIndex, null ); }
        }

        //
        // validate a change of the project id.
        //
        bfe = validateProjId(pTran, bo, projIdIndex, bfe);
      }

      catch ( BOFieldException ex )
      {
        bfe = ex;
      }

      return bfe;
  }

  /**
   * Provides the logic for activity and wbs in validating the
   * project id field.
   *
   * The activity, wbs and project ids are set based on the changed field and so should
   * be called in the process data method.
   *
   * @param pTran the current PTransaction.
   * @param bo the activity BusinessObject being validated.
   * @param projIdIndex the field index of the project id
   *        field to be validated in the BusinessObject.
   * @param actIdIndex the field index of the activity id
   *        field to be validated in the BusinessObject. use -1
   * if not used.
   * @param    bfe     previously created BOFieldException to add(prepend) errors to
   * or null to not prepend
   * @return  a BOFieldException containing the error for the fields if ones occurred.
   * This may be the same object as was passed in
   * @exception PhoenixException is thrown in case of an error
   * @see com.pelsavia.bo.base.BOFieldException#addFieldError
   *
   */
  public BOFieldException validateActivityIdProjId(PTransaction       pTran,
                                      BusinessObject     bo,
                                      int                projIdIndex,
                                      int                actIdIndex,
                                      BOFieldException   bfe ) throws PhoenixException
  {
      return validateActIdWbsIdProjId(pTran, bo, projIdIndex, -1, actIdIndex, bfe);
  }

  public BOFieldException validateProjId(PTransaction       pTran,
                                         BusinessObject     bo,
                                         int                projIdIndex,
                                         BOFieldException   bfe)
    throws PhoenixException
  {
    //
    // project id changed,
    //
    if ( bo.isFieldChanged( projIdIndex ) )
    {
      // Outside the create engine, any project id change is an error. It is reported on WbsId when
      // the target is an EPS, and on ProjectId otherwise. During create, only a null project id is
      // rejected.
      if ( ! engine.getCalledByCreateEngine() )
      {
        String sMsg = "err.ProjwbsProjectCannotChange";
        Projwbs projeps = getProjwbsWithProjectId(pTran, (ObjectId)bo.getValue(projIdIndex) );

        if ( ProjwbsType.EPS == projeps.getProjwbsType() )
        { sMsg = "err.ProjwbsEPSCannotChange"; }

        String sError = pTran.getStringLocalizer().getLocalString(sMsg);

        if ( ProjwbsType.EPS == projeps.getProjwbsType() )
        {
          bfe = BOFieldException.addFieldError(bfe, "WbsId", sError);
        }
        else
        {
          bfe = BOFieldException.addFieldError(bfe, "ProjectId", sError);
        }
      }
      else if (bo.getValue(projIdIndex) == null)
      {
        String sError = pTran.getStringLocalizer().getLocalString("err.ProjwbsProjectIdIsNull");

        bfe = BOFieldException.addFieldError(bfe, "ProjectId", sError);
      }
    }

    return bfe;
  }

  /**
   * Provides the logic for activity and wbs in validating
   * the wbs id and project id field.
   *
   * The activity, wbs and project ids are set based on the changed field and so should
   * be called in the process data method.
   *
   * @param pTran the current PTransaction.
   * @param bo the BusinessObject being validated.
   * @param projIdIndex the field index of the project id
   *        field to be validated in the BusinessObject.
   * @param wbsIdIndex  the field index of the wbs id
   *        field to be validated in the BusinessObject.
   * @param    bfe     previously created BOFieldException to add(prepend) errors to
   * or null to not prepend
   * @return  a BOFieldException containing the error for the fields if ones occurred.
   * This may be the same object as was passed in
   * @exception PhoenixException is thrown in case of an error
   * @see com.pelsavia.bo.base.BOFieldException#addFieldError
   */
  public BOFieldException validateWbsIdProjId(PTransaction       pTran,
                                              BusinessObject     bo,
                                              int                projIdIndex,
                                              int                wbsIdIndex,
                                              BOFieldException   bfe ) throws PhoenixException
  {
      return validateActIdWbsIdProjId(pTran, bo, projIdIndex, wbsIdIndex, -1, bfe);
  }

  public void getAllEPSChildren(PTransaction ptransaction, int i, Collection<Number> collection)
  {
    if(collection == null)
      return;
    // A negative id or a null collection returns with nothing added.
    if(i < 0)
      return;
    // This finds child EPS nodes only (project rows that are not real projects) and recurses
    // depth-first into each. Failures are logged and end that subtree quietly instead of throwing.
    String s = "ParentWbsId=" + i + " and ProjectFlag= 'Y' and ProjectProjectFlag = 'N'";
    try
    {
      PrmRowSet prmrowset = ServerDAOFactory.getInstance().getDAO(Projwbs.class).loadPrmRowSet(ptransaction, LOAD_FIELDS, s);
      while(prmrowset.next())
      {
        Number number = null;
        try
        {
          number = (Number)prmrowset.getObject("WbsId");
        }
        catch(PrmRowSetException ex)
        {
          LogMgrRegistry.getLogger2(EngineUtils.class).error("Failure getting all eps children of eps " + i, ex);
        }
        if(number != null)
        {
          collection.add(number);
          getAllEPSChildren(ptransaction, number.intValue(), collection);
        }
      }
    }
    catch(PhoenixException phoenixexception)
    {
      LogMgrRegistry.getLogger2(EngineUtils.class).error("Failure getting all eps children of eps " + i, phoenixexception);
    }
    catch(PrmRowSetException prmrowsetexception)
    {
      LogMgrRegistry.getLogger2(EngineUtils.class).error("Failure getting all eps children of eps " + i, prmrowsetexception);
    }
  }

  public GlobalPreferences getGlobalPreferences(PTransaction pTran) throws PhoenixException
  {
    String sDBID = pTran.getDBID();
    GlobalCache globalCache = GlobalCacheContainer.getGlobalCache(sDBID);

    return globalCache.getGlobalPreferences(pTran);
  }

  public Activity getActivity(PTransaction pTran, ObjectId oid ) throws PhoenixException
  {
        Activity act = (Activity)pTran.getCachedBusinessObject( ActivityDef.ACTIVITY_BO_NAME,
                                              "ActivityId,WbsId,ProjectId,ObsId",
                                              oid);

        if (act == null)
        {
            String sError  = pTran.getStringLocalizer().getFormattedLocalString("err.ActivityDoesNotExist",new Object[] {oid.toString()} );
            throw new BOFieldException( "ActivityId", sError );
        }

        return act;
  }

  public Projwbs getProjwbs(PTransaction pTran, ObjectId wbsId ) throws PhoenixException
  {
      Projwbs wbs = (Projwbs)pTran.getCachedBusinessObject( "Projwbs",
                                            "WbsId,ProjectId,ObsId",
                                            wbsId);

      if (wbs == null)
      {
        String    sError = pTran.getStringLocalizer().getFormattedLocalString("err.ProjwbsDoesNotExist",new Object[] {wbsId.toString()});
        throw new BOFieldException( "WbsId", sError );
      }

      return wbs;
  }

  /**
   * <p>
   * Gets the next <code>ObjectId</code> for the specified
   * {@link BusinessObjectDef BusinessObject type} for the current database.
   * Only single part keys are supported.
   * </p>
   *
   * @return  the next unique <code>ObjectId</code> for the specified
   *          {@link BusinessObjectDef BusinessObject type}
   * @throws  PhoenixException if an <code>ObjectId</code> cannot be obtained.
   */
  public ObjectId getNewObjectId(BusinessObjectDef boDef) throws PhoenixException
    {
      String[]  primaryKeyNames = boDef.getKeyPhysicalFieldNames();
      if (primaryKeyNames.length != 1)
        {
          throw new PhoenixException(
                "New ObjectId only supported for single part keys. " +
                "BODef: " + boDef.getBOName());
        }
      String primaryKeyName = primaryKeyNames[0];

      // Any table-qualifier prefix before the first '.' is dropped. For example, "projwbs.wbs_id"
      // becomes "wbs_id".
      int i = primaryKeyName.indexOf('.');

      if (i >= 0)
      {
        primaryKeyName = primaryKeyName.substring(i + 1);
      }
      return doGetNextKey(engine.getDBID(), boDef.getTableName().toUpperCase(), primaryKeyName);
  }

  /**
   * Gets the next key for the given table and key column.
   */
  public ObjectId doGetNextKey(String dbID, String tableName, String primaryKeyName) throws PhoenixException
  {
    // The key sequence name is the lowercase table name, an underscore, then the key column. For
    // example, PROJWBS and wbs_id give "projwbs_wbs_id".
    return new ObjectId(SubSystemFacadeFactory.getSubSystemFacade(dbID).getNextKey(tableName.toLowerCase() + "_" + primaryKeyName));
  }

  /**
   * Checks to see if the passed business object has a non zero value for a
   * set of fields.
   *
   * @param bo to check
   * @param fieldIds are the ids of the fields to check
   * @return the offset of the first field to have a non zero value.  Return -1 if no field has a non zero value.
   */
  public int hasNonZeroValueForAnyField(BusinessObject bo, int[] fieldIds) throws PhoenixException
  {
    for (int i = 0; i < fieldIds.length; i++)
    {
      Object value = bo.getValue(fieldIds[i]);

      // Non-numeric and null values are ignored. Zero is tested through DoubleType.EQ rather than
      // exact equality.
      if (value != null && PrmNumber.class.isAssignableFrom(value.getClass()) && (!DoubleType.EQ(0.0, ((PrmNumber) value).doubleValue())))
      {
        return i;
      }
    }

    return -1;
  }

  /**
   * Checks to see if any one of the fields argument is changed In this case,
   * the index of the first modified field is returned
   * <p>
   * @param bo
   * @param fields
   */
  public int isAnyFieldModified(BusinessObject bo, int[] fields)
  {
    for (int i = 0; i < fields.length; i++)
    {
      if (bo.isFieldChanged(fields[i]))
      {
        return i;
      }
    }
    return -1;
  }

  /**
   * When checking to see if an activity period actual requires delete - we check
   * if any of the period actual values is non 0 and, optionally, whether there are
   * resource assignment period actuals for the same activity and period
   * (non-material resources, or material resources with actual cost).
   *
   * @param    bo
   * @param    checkResourceAssignments whether the resource assignment period actuals are checked
   * @return   true if the period actual can be deleted.  false otherwise.
   * @exception PhoenixException
   */
  public boolean doesActivityPeriodActualRequireDelete(ActivityPeriodActual bo, boolean checkResourceAssignments)
                                    throws PhoenixException
  {
      try
      {
        // The check fields are tried in the order of ACTIVITY_PERIOD_ACTUAL_DELETE_CHECK_FIELDS.
        // Any non-zero value keeps the row, before any database query runs.
        if (hasNonZeroValueForAnyField(bo, ACTIVITY_PERIOD_ACTUAL_DELETE_CHECK_FIELDS) != -1)
        {
          // there is a non-zero value so we can't delete this.
          return false;
        }
        else
        {
          if (!checkResourceAssignments)
          {
            return true;
          }

          // Check if there are any assignment period actuals for this activity and period
          // that are not material or have an actual cost. If yes, this cannot be deleted.
          PrmRowSet rowSet = engine.executeSelect(
            "select count(*) total from trsrcfin, taskrsrc, rsrc " +
            "where trsrcfin.task_id = ? and " +
            "trsrcfin.fin_dates_id = ? and " +
            "trsrcfin.taskrsrc_id = taskrsrc.taskrsrc_id and " +
            "taskrsrc.rsrc_id = rsrc.rsrc_id and " +
            "(rsrc.rsrc_type <> 'RT_Material' or trsrcfin.act_cost > 0)",
             new PrmBindParam [] {
            new PrmBindParam( Types.INTEGER, bo.getValue(ActivityPeriodActualDef.ID_ActivityId)),
            new PrmBindParam( Types.INTEGER, bo.getValue(ActivityPeriodActualDef.ID_FinancialPeriodId))
            });

          rowSet.first();
          if (rowSet.getInt("total") != 0)
          {
            return false;
          }

          return true;
        }
      }
      catch(IOException ex)
      {
        throw new PhoenixException(ex.getMessage(), ex);
      }
      catch(PrmRowSetException ex)
      {
        throw new PhoenixException(ex.getMessage(), ex);
      }
  }

  public Cost getSafeCost(Cost cost)
  {
    if (cost == null)
    {
      cost = Cost.ZERO_COST;
    }

    return cost;
  }

  public Unit getSafeUnit(Unit unit)
  {
    if (unit == null)
    {
      unit = Unit.ZERO_UNIT;
    }

    return unit;
  }

  public boolean getKeepActivityUnitsOnDeletingLastAssignment(PTransaction pTran)
  {
    PRequestOptions options    = pTran.getRequest().getRequestOptions();
    String          sOptionValue = null;

    if (options != null)
    {
      sOptionValue = (String)options.getOption(PRequestOptionItem.KEEP_ACTIVITY_UNITS_ON_DELETING_LAST_ASSIGNMENT);
    }

    // A missing option, or an absent options object, counts as true. Only an explicit value other
    // than "true" turns the option off.
    return ((sOptionValue == null) || "true".equalsIgnoreCase(sOptionValue));
  }

  public boolean getUserRespectActivityDurationType(PTransaction pTran) throws PhoenixException
  {
    PRequestOptions options    = pTran.getRequest().getRequestOptions();
    String          sOptionValue = null;

    if (options != null)
    {
      sOptionValue = (String)options.getOption(PRequestOptionItem.RESPECT_ACTIVITY_DURATION_TYPE);
    }

    return ((sOptionValue == null) || "true".equalsIgnoreCase(sOptionValue));
  }

  public boolean allowResetActivityUnits(PTransaction pTran) throws PhoenixException
  {
    // Reset is allowed only when both options are explicitly off.
    return !(getUserRespectActivityDurationType(pTran) || getKeepActivityUnitsOnDeletingLastAssignment(pTran));
  }
}
