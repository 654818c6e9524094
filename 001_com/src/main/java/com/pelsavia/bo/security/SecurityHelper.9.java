package com.pelsavia.bo.security;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BusinessRuleException;
import com.pelsavia.bo.base.PTransactionFactory;
import com.pelsavia.bo.base.server.ServerDAOFactory;
import com.pelsavia.bo.common.PRequest;
import com.pelsavia.bo.datacaches.AbstractUserPrivsCache;
import com.pelsavia.bo.datacaches.AbstractWbsHierCache;
import com.pelsavia.bo.datacaches.ServerUserPrivsCache;
import com.pelsavia.bo.datacaches.ServerWbsHierCache;
import com.pelsavia.bo.defs.BODefFactory;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.schema.def.ActivityActivityCodeDef;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.bo.schema.def.ActivityExpenseDef;
import com.pelsavia.bo.schema.def.AssignmentDef;
import com.pelsavia.bo.schema.def.ResourceDef;
import com.pelsavia.bo.schema.def.RolesDef;
import com.pelsavia.bo.schema.def.UserDef;
import com.pelsavia.bo.schema.def.UserDefinedFieldValueDef;
import com.pelsavia.bo.schema.manifest.ServerBOManifest;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.Spread;
import com.pelsavia.common.value.spread.BaseSpread;
import com.pelsavia.common.value.spread.ProjectResourceRoleSpread;
import com.pelsavia.enm.ProjwbsType;
import com.pelsavia.enm.UDFDataType;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.infr.db.PrmRowSetMetaData;
import com.pelsavia.infr.log.LogFactory;
import java.lang.reflect.Array;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.regex.Pattern;

public class SecurityHelper extends Object
{

   private static final Pattern groupByPattern =
       Pattern.compile("group\\s+by\\s[^']*('[^']*'[^']*)*$", Pattern.CASE_INSENSITIVE);

   public static final Set<String> projwbsKeyCols = new HashSet<>();

   static Set<String> restrictedColumnNames;

	static final Set<String> activityFinancialCols;

	static final Set<String> projectFundingFinancialCols;

	static final Set<String> assignmentFinancialCols;

	static final Set<String> activityExpenseFinancialCols;

	static final Set<String> resourceFinancialCols;

	static final Set<String> activityObjNames;

	static final Set<String> assignmentSummaryFinancialCols;

	static final Set<String> assignmentProficiencyCols;

	static final Set<String> activityPeriodActualCols;

	static final Set<String> actualCostNames;

   private String cachedDbId = null;

   /**
    * <p>Checks whether privilege checking is required for rows of the User
    * business object, depending on the fields asked for.</p>
    *
    * @param boName the name of the business object.
    * @param prmRowSet the result set of the current query.
    * @return <code>true</code> if privilege checking is required.
    */
   public boolean privilegeCheckingRequiredForUserObj(String boName,
                                                      PrmRowSet prmRowSet)
   {
      try
      {
         PrmRowSetMetaData rsmd = (PrmRowSetMetaData) prmRowSet.getMetaData();
         BusinessObjectDef boDef = BODefFactory.getBODef(boName);

         //If there is a column that is not part of the UserSettings fields
         for (int i = 1; i <= rsmd.getColumnCount(); i++)
         {
            String col = rsmd.getColumnName(i);
            if (col.equalsIgnoreCase("UserId"))
               continue;
            FieldDef fd = boDef.findField(col);
            if (!isUserSettingsField(fd.getDependentFieldNames()))
               return true;
         }
      }
      catch (PrmRowSetException e) { }
      return false;
   }  //privilegeCheckingRequiredForUserObj

   /**
    * <p>Does the field belong to the users set of properties?</p>
    *
    * @param depFields the name of the full UserDef field that the field being
    *   checked depends on.
    * @return <code>true</code> if the field belongs to the user properties.
    */
   protected boolean isUserSettingsField(String depFields)
   {
      return UserDef.FLD_PhoenixWebSettings.equalsIgnoreCase(depFields) ||
          UserDef.FLD_NotificationSettings.equalsIgnoreCase(depFields) ||
          UserDef.FLD_PMSettings.equalsIgnoreCase(depFields) ||
          UserDef.FLD_UserSet.equalsIgnoreCase(depFields);
   }  //isUserSettingsField

   /**
    * <p>Checks whether the user has the specified privilege code for the given
    * WBS record.</p>
    *
    * @param request request instance for the current user.
    * @param privCode <code>String</code> representing the privilege desired.
    * @param boName the name of the business object.
    * @param id the id of the wbs object being checked.
    * @return <code>true</code> if the user has the specified privilege.
    **/
   public static boolean userHasPrivOnParentWbs(PRequest request, String privCode,
                                                String boName, ObjectId id)
       throws BusinessRuleException, PhoenixException
   {
      final AbstractUserPrivsCache userprivs = ServerUserPrivsCache.getServerUserPrivsCache(getRequestDbId(request));

      ObjectId wbsId = id;

      if (wbsId == null)
         throw new PhoenixException("No WbsContextId supplied for " +
                                          "update/delete of " + boName);

      return (userprivs.userHasPrivOnWbs(request, request.getUserId(), wbsId, privCode));
   } //userHasPrivOnParentWbs

   /** Gets and returns the parent WbsId value for an object (assuming it has one)
    *
    * @param request request instance for the current user.
    * @param objName the name of the object to check.
    * @param objId the id of the object to check.
    * @return the parent wbsId, if any, or else null
    **/
   public static ObjectId getParentWbsIdForObject(PRequest request, String objName, ObjectId objId)
   {
      ObjectId wbsId = null;
      try
      {
         if (objName.equals("AssignmentSummary") ||
             objName.equals("WbsNote") ||
             objName.equals(AssignmentDef.ASSIGNMENT_BO_NAME) ||
             objName.equals("ActivityStep") ||
             objName.equals("ProjectProjectCode") ||
             objName.equals("ActivityCodeType") ||
             objName.equals(ActivityActivityCodeDef.ACTIVITYACTIVITYCODE_BO_NAME) ||
             objName.equals("ActivityNote") ||
             objName.equals("Dependency") ||
             objName.equals("WbsBudgte") ||
             objName.equals("WbsStep") ||
             objName.equals(ActivityDef.ACTIVITY_BO_NAME))
         {
            wbsId = (ObjectId) ServerDAOFactory.getInstance().getDAO(ServerBOManifest.getBOClassForName(objName))
                .load(PTransactionFactory.createPTransaction(request, false, false), "WbsId", objId)
                .getValue("WbsId");
         }
      }
      catch (PhoenixException phe)
      {
        LogFactory.getLogger(SecurityHelper.class).debug("Could not get WbsId for " +objName);
        LogFactory.getLogger(SecurityHelper.class).error(phe.getMessage(), phe);
      }
      return wbsId;
   }

   /** Helper function to ascertain if the given PRow Set contains any financial columns
    *
    * @param rowset rowset
    * @return true if the given rowset contains any financial columns
    */
   public static boolean hasWbsFinancialCols(PrmRowSet rowset)
   {
   		return (containsFinancialColumn(restrictedColumnNames, rowset));
   	}

   /** Helper function to ascertain if the given PRow Set contains any non-financial columns
    * besides the set of keyCols.
    * If this rowset consists purely of keyCols secured by other means, then no further security
    * checking is required
    * @param rowset rowset
    * @return true if the given rowset contains any non-financial, non-key columns
    */
   public static boolean hasWbsNonFinancialCols(PrmRowSet rowset)
   {
   		return (containsNonFinancialNonKeyColumn(restrictedColumnNames, projwbsKeyCols, rowset));
   	}

   public static boolean hasAssignmentFinancialCols(PrmRowSet rowset)
	{
		return (containsFinancialColumn(assignmentFinancialCols, rowset));
	}

	public static boolean hasAssignmentSummaryFinancialCols(PrmRowSet rowset)
	{
		return (containsFinancialColumn(assignmentSummaryFinancialCols, rowset));
	}
	
	public static boolean hasActivityFinancialCols(PrmRowSet rowset)
	{
		return (containsFinancialColumn(activityFinancialCols, rowset));
	}

	public static boolean hasActivityExpenseFinancialCols(PrmRowSet rowset)
	{
		return (containsFinancialColumn(activityExpenseFinancialCols, rowset));
	}

	public static boolean hasResourceFinancialCols(PrmRowSet rowset)
	{
		return (containsFinancialColumn(resourceFinancialCols, rowset));
	}

	public static boolean hasResourceRateFinancialCols(PrmRowSet rowset)
	{
		return (containsFinancialColumn(activityObjNames, rowset));
	}

	public static boolean hasActivityPeriodActualFinancialCols(PrmRowSet rowset)
	{
		return (containsFinancialColumn(activityPeriodActualCols, rowset));
	}

	public static boolean hasAssignmentPeriodActualFinancialCols(PrmRowSet rowset)
	{
		return (containsFinancialColumn(actualCostNames, rowset));
	}

	private static boolean containsFinancialColumn(Set<String> financialCols, PrmRowSet rowset)
   {
   	try
   	{
         PrmRowSetMetaData rsmd = (PrmRowSetMetaData)rowset.getMetaData();
         int	colCount = rsmd.getColumnCount();
         for (int c = 0;c < colCount;c = c +1)
         {
         	String	colName = rsmd.getColumnName(c + 1);
         	if (financialCols.contains(colName))
         	{
         		return true;
         	} else if (rsmd .getColumnIsUDF(c+1) && rsmd.getColumnLogicalType(c + 1) == 4002)
         	{
				return true;
         	}
         }
         return false;
      }
      catch (PrmRowSetException prms)
      {
      	return true;
      }
      }

	private static boolean containsNonFinancialNonKeyColumn(Set<String> financialCols, Set<String> keyCols, PrmRowSet rowset)
   {
   	try
   	{
         PrmRowSetMetaData rsmd = (PrmRowSetMetaData)rowset.getMetaData();
         int	colCount = rsmd.getColumnCount();
         for (int c = 0;c < colCount;c = c +1)
         {
         	String	colName = rsmd.getColumnName(c + 1);
         	if (!financialCols.contains(colName) && !keyCols.contains(colName))
         	{
         		return true;
         	}
         }
         return false;
      }
      catch (PrmRowSetException prms)
      {
      	return true;
      }
      }

	// translate the column name to see if it contains
	// a financial column
	private static boolean containsFinancialColumnInList(Set<String> financialCols, String fieldNameWhereClause)
	{
		StringTokenizer stk = new StringTokenizer(fieldNameWhereClause, ",");
		while (stk.hasMoreTokens()) {
			String fieldName = stk.nextToken().trim();
			int index = fieldName.lastIndexOf(' ');
			if (index >= 0) {
				fieldName = fieldName.substring(index + 1);
			}
			if (financialCols.contains(fieldName)) {
				return true;
			}
		}
		return false;
	}

	/** return true if the field name list (as a string) contains any fields that
	 * might be financial
	 *
	 * @param boName the name of the business object
	 * @param fieldName the comma-separated field name string
	 * @return true if the fieldName might be the name of a financial field
	 */
	public static boolean hasFinancialCols(String boName, String fieldName)
	{
	 if (boName.equals("Projwbs"))
		{
			return(containsFinancialColumnInList(restrictedColumnNames, fieldName));
		} else if (boName.equals(ActivityDef.ACTIVITY_BO_NAME))
		{
			return(containsFinancialColumnInList(activityFinancialCols, fieldName));
		} else if (boName.equals(AssignmentDef.ASSIGNMENT_BO_NAME))
		{
			return(containsFinancialColumnInList(assignmentFinancialCols, fieldName));
		} else if (boName.equals("Resource"))
		{
			return(containsFinancialColumnInList(resourceFinancialCols, fieldName));
		} else if (boName.equals("ResourceRate") || boName.equals("RoleRate"))
		{
			return(containsFinancialColumnInList(activityObjNames, fieldName));
		} else if (boName.equals(ActivityExpenseDef.ACTIVITYEXPENSE_BO_NAME))
		{
			return(containsFinancialColumnInList(activityExpenseFinancialCols, fieldName));
		} else
		{
			return(false);
		}
		}

	// clear the financial columns for a generic dataset
	private static void clearFinancialColumns2(Set<String> financialCols, PrmRowSet rowset) throws PhoenixException
	{
		 //clear out any financial information from the PrmRowSet
		try
		{
		 if (rowset == null)
			{
				return;
			}
		 int[] colNums = findColsFromSet(financialCols, rowset);
		 rowset.beforeFirst();
		 while (rowset.next())
		 {
			if (colNums != null)
			{
				for (int colNum : colNums)
				{
					int colType = rowset.getMetaData().getColumnType(colNum);
					//clear out the column
					if (colType == Types.DOUBLE)
					{
						rowset.updateDouble(colNum, Double.NaN);
					} else if (colType == Types.INTEGER)
					{
						rowset.updateInt(colNum, Integer.MIN_VALUE);
					} else if (colType == Types.VARCHAR || colType == Types.CHAR)
					{
						rowset.updateString(colNum, "-- -- --");
					} else if (colType == Types.OTHER)
					{
						Object value = rowset.getObject(colNum);
						if (value instanceof Spread) {
							((Spread) rowset.getObject(colNum)).restrictAllValues();
						} else if (value instanceof BaseSpread) {
							((BaseSpread) value).clearFinancialValues();
						}

					} else
					{
						LogFactory.getLogger(SecurityHelper.class).warn(">>>" + "   Unchecked type: " +
						 	colType);
					}
				}
			}

	        // Nullify any UDF columns of logical type Cost
	        PrmRowSetMetaData rsdata = (PrmRowSetMetaData) rowset.getMetaData();
	        for (int c = 1; c <= rsdata.getColumnCount(); c++)
	        {
				if (rsdata.getColumnIsUDF(c) &&
					rsdata.getColumnLogicalType(c) == 4002)
				{
					rowset.updateDouble(c, Double.NaN);
				}
			}
		 } // for each row
		}
		 catch (SQLException e)
		{
			throw new PhoenixException("Unable to filter financial columns", e);
		}
		 return;
	}

	// clear the financial columns for those that aren't authorized to see them.
	private static void clearRestrictedFinancialColumns(PRequest request,
                                                       ObjectId userId,
                                                       Set<String> financialCols,
                                                       String privCode,
                                                       String wbsColumnName,
                                                       PrmRowSet rowset)
         throws PhoenixException
	{
      // super user can see everything, no need to do anything
      if (isSuperUser(request))
      {
         return;
      }

		// comma-separated list of the financial columns
		StringBuilder strbuff = new StringBuilder();
		String comma = "";
		for (String str : financialCols)
		{
			strbuff.append(comma);
			comma = ", ";
			strbuff.append(str);
		}
		try
      {
         String pUserId = userId.toString();
         AbstractUserPrivsCache userPrivsCache =
             ServerUserPrivsCache.getServerUserPrivsCache(getRequestDbId(request));

         if (rowset == null)
         {
            return;
         }

			// WBS Column
         int wbsColNum = rowset.getColumnIndex(wbsColumnName);
         if (wbsColNum == 0)
         {
            throw new PhoenixException(
                  "clearRestrictedFinancialCols:Unable to locate " + wbsColumnName);
         }
         int[] colNums = findColsFromSet(financialCols, rowset);
         int projwbsTypeWbsId = rowset.getColumnIndex("ProjwbsType");

         rowset.beforeFirst();
         // iterate through the rowSet looking at the value in the WBS column
         while (rowset.next())
         {
         	// if the projwbsType is EPS, the EPS privilege is checked instead
         	String privPhoenixId = "21";
         	if ((projwbsTypeWbsId > 0) && ProjwbsType.EPS == ProjwbsType.getProjwbsType(rowset.getString(projwbsTypeWbsId)))
         	{
         		privPhoenixId = "23";
         	}
      			String wbsId = rowset.getString(wbsColNum);
			if (colNums != null)
			{
               // Provide access even if user just has the report privilege.
               boolean allowedFinancialReports = userPrivsCache.userHasPrivOnProject(request,
                                                                                     pUserId,
                                                                                     wbsId,
                                                                                     privCode);
               boolean allowedProjectEPS = userPrivsCache.userHasPrivOnWbs(request,
                                                                           pUserId,
                                                                           wbsId,
                                                                           privPhoenixId);
         	if (wbsId != null && (allowedFinancialReports || allowedProjectEPS))
         	{
         		continue;
         	}
				for (int colNum : colNums)
				{
				int colType = rowset.getMetaData().getColumnType(colNum);
            // clear out the column
            if (colType == Types.DOUBLE)
            {
               rowset.updateDouble(colNum, Double.NaN);
            }
            else if (colType == Types.INTEGER)
            {
               rowset.updateInt(colNum, Integer.MIN_VALUE);
            }

            else if (colType == Types.VARCHAR || colType == Types.CHAR)
            {
               rowset.updateString(colNum, "-- -- --");
            }

            else if (colType == Types.OTHER)
				{
					Object colVal = rowset.getObject(colNum);
					if (colVal instanceof Spread)
					{
						// checked for all types
						((Spread) colVal).restrictAllValues();
					}
					else if (colVal instanceof BaseSpread)
					{
						((BaseSpread) colVal).clearFinancialValues();
					} else if (colVal instanceof BaseSpread[])
					{
						BaseSpread[] spreads = (BaseSpread[]) colVal;
						for (BaseSpread spread : spreads) {
							spread.clearFinancialValues();
						}
					}
				} else
				{
               LogFactory.getLogger(SecurityHelper.class).warn(">>>" + "   Unchecked type: " +
						 	colType);
				}
			} 

            // Nullify any UDF columns of logical type Cost
            PrmRowSetMetaData rsdata = (PrmRowSetMetaData) rowset.getMetaData();
            for (int c = 1; c <= rsdata.getColumnCount(); c++)
            {
               if (rsdata.getColumnIsUDF(c) &&
                   rsdata.getColumnLogicalType(c) == 4002)
               {
                  rowset.updateDouble(c, Double.NaN);
               }
            }
			}
         } // for each row
		}
      catch (SQLException e)
      {
         throw new PhoenixException("Unable to filter financial columns", e);
      }
		return;
   }

	public static void clearRestrictedWbsFinancialCols(PRequest request,
                                                      ObjectId userId,
                                                      PrmRowSet rowset)
        throws PhoenixException
	{
		clearRestrictedFinancialColumns(request,
                                      userId, restrictedColumnNames,
			"12",
                                      "WbsId",
                                      rowset);
	}

   public static void clearRestrictedAssignmentFinancialCols(PRequest request,
                                                             ObjectId userId,
                                                             PrmRowSet rowset)
       throws PhoenixException
   {
      clearRestrictedFinancialColumns(request,
                                      userId,
                                      assignmentFinancialCols,
                                      "12",
                                      "WbsId",
                                      rowset);
   }

   public static void clearRestrictedAssignmentSummaryFinancialCols(PRequest request,
                                                                    ObjectId userId,
                                                                    PrmRowSet rowset)
       throws PhoenixException
   {
      clearRestrictedFinancialColumns(request,
                                      userId,
                                      assignmentSummaryFinancialCols,
                                      "12",
                                      "ProjectWbsId",
                                      rowset);
   }

   public static void clearRestrictedActivityFinancialCols(PRequest request,
                                                           ObjectId userId,
                                                           PrmRowSet rowset)
       throws PhoenixException
   {
      clearRestrictedFinancialColumns(request,
                                      userId,
                                      activityFinancialCols,
                                      "12",
                                      "WbsId",
                                      rowset);
   }

   public static void clearRestrictedActivityExpenseFinancialCols(PRequest request,
                                                                  ObjectId userId,
                                                                  PrmRowSet rowset)
       throws PhoenixException
   {
      clearRestrictedFinancialColumns(request,
                                      userId,
                                      activityExpenseFinancialCols,
                                      "12",
                                      "WbsId",
                                      rowset);
   }

   /**
    * Checks and restricts cost-based user defined field columns
    * of a rowset.
    * 
    * @param request the client request.
    * @param userId the id of the current user
    * @param rowset the result set to check and filter.
    * @throws PhoenixException if an unexpected error occurs.
    */
   public static void clearRestrictedUserDefinedFieldValueCols(PRequest request,
                                                               ObjectId userId,
                                                               PrmRowSet rowset)
       throws PhoenixException
   {
      // super user can see everything, no need to do anything
      if (isSuperUser(request))
         return;

      try
      {
         if (!rowset.columnExists(UserDefinedFieldValueDef.FLD_UDFDataType))
            return;

         //User must see at least on Udf cost field to warrant further checking
         if (!rowset.columnExists(UserDefinedFieldValueDef.FLD_UDFCost) &&
             !rowset.columnExists(UserDefinedFieldValueDef.FLD_UDFNumber) &&
             !rowset.columnExists(UserDefinedFieldValueDef.FLD_UDFInteger))
            return;

         final AbstractUserPrivsCache userPrivs =
             ServerUserPrivsCache.getServerUserPrivsCache(getRequestDbId(request));
         AbstractWbsHierCache wbsHierarchy = null;

         final Set<String> allowed = new HashSet<>();      //Accessible projects cache
         final Set<String> restricted = new HashSet<>();   //Inaccessible projects cache

         final boolean superUser =
             userPrivs.userHasGlobalPriv(request, userId.toString(), "62");
         final String costDataType = UDFDataType.COST.toString();

         rowset.beforeFirst();
         while (rowset.next())
         {
            final Object projId =
               rowset.getObject(UserDefinedFieldValueDef.FLD_ProjectId);

            String dataType = rowset.getString(UserDefinedFieldValueDef.FLD_UDFDataType);

            //If not a cost field, no need for further checking
            if (!costDataType.equalsIgnoreCase(dataType))
               continue;

            boolean isAllowed = superUser;   //Default for global udfs
            if (projId != null && projId.toString().trim().length() != 0)
            {
               //Check if project is already in one of the caches
               if (allowed.contains(projId.toString()))
               {
                  isAllowed = true;
               }
               else if (restricted.contains(projId.toString()))
               {
                  isAllowed = false;
               }
               else  //Not in either cache, perform check
               {
                  if (wbsHierarchy == null)
                  {
                     wbsHierarchy = ServerWbsHierCache.getServerWbsHierCache(getRequestDbId(request));
                  }

                  final String wbsId =
                     wbsHierarchy.getWbsIdFromProjId(request, projId.toString());
                  isAllowed =
                     userPrivs.userHasPrivOnProject(request, userId.toString(), wbsId,
                                                    "12");

                  //Add project in respective cache
                  if (isAllowed)
                  {
                     allowed.add(projId.toString());
                  }
                  else
                  {
                     restricted.add(projId.toString());
                  }
               }
            }

            // Remove cost fields
            if (!isAllowed)
            {
               if (rowset.columnExists(UserDefinedFieldValueDef.FLD_UDFCost))
               {
                  rowset.updateDouble(UserDefinedFieldValueDef.FLD_UDFCost, Double.NaN);
               }
               
               if (rowset.columnExists(UserDefinedFieldValueDef.FLD_UDFNumber))
               {
                  rowset.updateDouble(UserDefinedFieldValueDef.FLD_UDFNumber, Double.NaN);
               }
               
               if(rowset.columnExists(UserDefinedFieldValueDef.FLD_UDFInteger))
                  rowset.updateInt(UserDefinedFieldValueDef.FLD_UDFInteger, 0);
                  
            }
         }
      }
      catch (PrmRowSetException e)
      {
         throw new PhoenixException("Unable to filter financial columns", e);
      }
   }  //clearRestrictedUserDefinedFieldValueCols

   /**
    * Checks and restricts user defined field financial columns
    * of a rowset.
    * 
    * @param request the client request.
    * @param userId the id of the current user
    * @param boName the name of the business object for the set.
    * @param rowset the result set to check and filter.
    * @throws PhoenixException if an unexpected error occurs.
    */
   public static void clearUDFFinancialCols(PRequest request,
                                            ObjectId userId,
                                            String boName,
                                            PrmRowSet rowset)
       throws PhoenixException
   {
      // super user can see everything, no need to do anything
      if (isSuperUser(request))
      {
         return;
      }

      //Unknown business object, nothing to check
      final BusinessObjectDef bodef = BODefFactory.getBODef(boName);
      if (bodef == null)
         return;

      //Find WbsId column to perform checking
      String wbsColumnName = null;
      if (rowset.getColumnIndex("WbsId") > 0)
         wbsColumnName = "WbsId";
      else if (rowset.getColumnIndex("ProjectWbsId") > 0)
         wbsColumnName = "ProjectWbsId";

      //Collect cost UDF columns in rowset
      final Set<String> colSet = new HashSet<>();
      try
      {
         PrmRowSetMetaData rsdata = (PrmRowSetMetaData) rowset.getMetaData();
         for (int c = 1; c <= rsdata.getColumnCount(); c++)
         {
            if (rsdata.getColumnIsUDF(c) &&
                rsdata.getColumnLogicalType(c) == 4002)
            {
               colSet.add(rsdata.getColumnName(c));
            }
         }
      }
      catch (Exception x)
      {
         LogFactory.getLogger(SecurityHelper.class).error(
                 "Failure clearing user defined field financial columns", x);
      }

      if (wbsColumnName != null) //Check on wbs-basis
      {
         clearRestrictedFinancialColumns(request, userId, colSet,
                                         "12",
                                         wbsColumnName, rowset);
      }
      else  //clear on global basis
      {
         final AbstractUserPrivsCache userPrivs =
             ServerUserPrivsCache.getServerUserPrivsCache(getRequestDbId(request));

         boolean hasAccess = userPrivs.userHasGlobalPriv(request, userId.toString(),
                                                         "62");
         //Remove if no access
         if (!hasAccess)
         {
            clearFinancialColumns2(colSet, rowset);
         }
      }
   }  //clearUDFFinancialCols

   public static void clearRestrictedResourceFinancialCols(PRequest request,
                                                           ObjectId userId,
                                                           PrmRowSet rowset)
       throws PhoenixException
   {
      final AbstractUserPrivsCache userPrivs =
          ServerUserPrivsCache.getServerUserPrivsCache(getRequestDbId(request));

      boolean hasAccess = userPrivs.userHasGlobalPriv(request, userId.toString(),
                                                      "62");
      if (!hasAccess)
      {
         clearFinancialColumns2(resourceFinancialCols, rowset);
      }
      clearRestrictedResourceRoleSpreadFinancialCols(request, userId, rowset, ResourceDef.FLD_ProjectResourceSpread);

   }

   public static void clearRestrictedRoleFinancialCols(PRequest request,
                                                           ObjectId userId,
                                                           PrmRowSet rowset)
       throws PhoenixException
   {
      clearRestrictedResourceRoleSpreadFinancialCols(request, userId, rowset, RolesDef.FLD_ProjectRoleSpread);
   }

   public static void clearRestrictedResourceRoleSpreadFinancialCols(PRequest request,
                                                                     ObjectId userId,
                                                                     PrmRowSet rowset, String spreadColName)
       throws PhoenixException
   {
      try
      {
         if (rowset == null)
            return;

         int spreadIndx = rowset.getColumnIndex(spreadColName);
         if (spreadIndx == 0)
            return;

         final AbstractUserPrivsCache userPrivs =
             ServerUserPrivsCache.getServerUserPrivsCache(getRequestDbId(request));

         boolean hasAnyAccess =
             userPrivs.userHasGlobalPriv(request, userId.toString(),
                                         "62");
         AbstractWbsHierCache wbsHierCache = null;

         rowset.beforeFirst();
         while (rowset.next())
         {
            Object spreadObj = rowset.getObject(spreadIndx);
            if (!(spreadObj instanceof ProjectResourceRoleSpread[]))
               continue;
            ProjectResourceRoleSpread[] spreadArray =
                (ProjectResourceRoleSpread[]) spreadObj;

            if (spreadArray.length == 0)
               continue;

            List<ProjectResourceRoleSpread> newSpreadList = new ArrayList<ProjectResourceRoleSpread>();

            for (ProjectResourceRoleSpread record : spreadArray)
            {
               final ObjectId projObjId = record.getProjectObjectId();
               if (projObjId == null)
               {
                  if (!hasAnyAccess)  // return nulled spread
                  {
                     record.clearFinancialValues();
                  }
                  newSpreadList.add(record);
                  continue;
               }

               if (wbsHierCache == null)
                  wbsHierCache = ServerWbsHierCache.getServerWbsHierCache(getRequestDbId(request));

               final String wbsId =
                  wbsHierCache.getWbsIdFromProjId(request, projObjId.toString());
               final String userIdString = userId.toString();

               //Add record only if user has see access on the Project.
               if (userPrivs.canUserSeeWbs(request, userIdString, wbsId))
               {
                  final boolean hasAccessToFinancialReports =
                      userPrivs.userHasPrivOnProject(request, userIdString, wbsId,
                                                     "12");

                  //Remove financial data if no access to see
                  if (!hasAccessToFinancialReports)
                  {
                     record.clearFinancialValues();
                  }
                  newSpreadList.add(record);
               }
            }

            //Update spread column if spread object has been changed
            if (spreadArray.length != newSpreadList.size())
            {
               rowset.updateObject(
                   spreadIndx,
                   newSpreadList.toArray((ProjectResourceRoleSpread[]) Array.newInstance(spreadArray.getClass().getComponentType(), newSpreadList.size())));
            }
         }
      }
      catch (Exception x)
      {
         throw new PhoenixException("Unable to filter financial columns", x);
      }
   }  //clearRestrictedResourceRoleSpreadFinancialCols


   public static void clearRestrictedResourceRateFinancialCols(PRequest request,
                                                               ObjectId userId,
                                                               PrmRowSet rowset)
       throws PhoenixException
   {
      final AbstractUserPrivsCache userPrivs =
          ServerUserPrivsCache.getServerUserPrivsCache(getRequestDbId(request));

      boolean hasAccess = userPrivs.userHasGlobalPriv(request, userId.toString(),
                                                      "62");
      if (!hasAccess)
      {
         clearFinancialColumns2(activityObjNames, rowset);
      }
   }
   public static void clearWbsFinancialCols(PrmRowSet rowset)
		throws PhoenixException
	{
		clearFinancialColumns2(restrictedColumnNames, rowset);
	}

	public static void clearAssignmentFinancialCols(PrmRowSet rowset)
			throws PhoenixException
	{
		clearFinancialColumns2(assignmentFinancialCols, rowset);
	}

	public static void clearActivityFinancialCols(PrmRowSet rowset)
		throws PhoenixException
	{
		clearFinancialColumns2(activityFinancialCols, rowset);
	}

	public static void clearActivityExpenseFinancialCols(PrmRowSet rowset)
			throws PhoenixException
	{
		clearFinancialColumns2(activityExpenseFinancialCols, rowset);
	}

	public static void clearResourceFinancialCols(PrmRowSet rowset)
			throws PhoenixException
	{
		clearFinancialColumns2(resourceFinancialCols, rowset);
	}

	public static void clearResourceRateFinancialCols(PrmRowSet rowset)
			throws PhoenixException
	{
		clearFinancialColumns2(activityObjNames, rowset);
	}

	public static void clearRestrictedProjectFundingFinancialCols(PRequest request,
                                                                 ObjectId userId,
                                                                 PrmRowSet rowset)
       throws PhoenixException
   {
      clearRestrictedFinancialColumns(request,
                                      userId,
                                      projectFundingFinancialCols,
                                      "12",
                                      "WbsId",
                                      rowset);
   }

}
