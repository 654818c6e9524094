package com.pelsavia.bo.rules.update;

import com.pelsavia.BatchException;
import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOFieldException;
import com.pelsavia.bo.base.BONotFoundException;
import com.pelsavia.bo.base.BusinessRuleException;
import com.pelsavia.bo.base.PTransaction;
import com.pelsavia.bo.base.SQLStatementUtil;
import com.pelsavia.bo.base.UpdateEngineImpl;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.base.server.ServerDAOFactory;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.bo.schema.def.ActivityExpenseDef;
import com.pelsavia.bo.schema.def.ActivityStepDef;
import com.pelsavia.bo.schema.def.AssignmentDef;
import com.pelsavia.bo.schema.def.ProjectIssueDef;
import com.pelsavia.bo.schema.def.ProjectRiskDef;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.bo.schema.def.UserDefinedFieldTypeDef;
import com.pelsavia.bo.schema.def.UserDefinedFieldValueDef;
import com.pelsavia.bo.schema.def.WPDocumentDef;
import com.pelsavia.bo.schema.manifest.ServerBOManifest;
import com.pelsavia.bo.schema.server.UserDefinedFieldType;
import com.pelsavia.bo.schema.server.UserDefinedFieldValue;
import com.pelsavia.common.sql.PrmBindParam;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.UDFBusinessObjectType;
import com.pelsavia.enm.UDFDataType;

import java.sql.Types;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Business rules for UDFValue Object
 * 
 */
public class UserDefinedFieldValueUE extends UpdateEngineImpl
{
  /**
   * Application level keyfield-->bName map
   */
  protected static final Map<String, String> keyFieldByBoName = new HashMap<String, String>();
  
  /**
   * Application level type->bName map
   */
  protected static final Map<UDFBusinessObjectType, String> boNameByBoType = new EnumMap<UDFBusinessObjectType, String>(UDFBusinessObjectType.class);
  
  /*
   * Application level field to UDFDataType pairs (field index, data type)
   * Field is valid only if it cross matches with data type
   */
  protected static final int[][] fieldToDataTypePairs = {
      {UserDefinedFieldValueDef.ID_UDFText, UDFDataType.TEXT.rawValue() },
      {UserDefinedFieldValueDef.ID_UDFStartDate, UDFDataType.START_DATE.rawValue()},
      {UserDefinedFieldValueDef.ID_UDFEndDate, UDFDataType.END_DATE.rawValue()},
      {UserDefinedFieldValueDef.ID_UDFCost, UDFDataType.COST.rawValue()},
      {UserDefinedFieldValueDef.ID_UDFNumber, UDFDataType.NUMBER.rawValue() },
      {UserDefinedFieldValueDef.ID_UDFInteger, UDFDataType.INTEGER.rawValue()},
      {UserDefinedFieldValueDef.ID_UDFRAGType, UDFDataType.INDICATOR.rawValue()},
      {UserDefinedFieldValueDef.ID_UDFCodeId, UDFDataType.CODE.rawValue()}
  };    
  
  // static initializers
  static
  {
    // Each associated business object type needs both entries: its key field name here for loading
    // and its bo name below, or assignProjectIds cannot look it up.
    keyFieldByBoName.put(ActivityDef.ACTIVITY_BO_NAME,"ActivityId");
    boNameByBoType.put(UDFBusinessObjectType.ACTIVITY,ActivityDef.ACTIVITY_BO_NAME);
    
    keyFieldByBoName.put(ActivityExpenseDef.ACTIVITYEXPENSE_BO_NAME,"ActivityExpenseId");
    boNameByBoType.put(UDFBusinessObjectType.ACTIVITY_EXPENSE,ActivityExpenseDef.ACTIVITYEXPENSE_BO_NAME);
  
    keyFieldByBoName.put(ActivityStepDef.ACTIVITYSTEP_BO_NAME,"ActivityStepId");
    boNameByBoType.put(UDFBusinessObjectType.ACTIVITY_STEP,ActivityStepDef.ACTIVITYSTEP_BO_NAME);

    keyFieldByBoName.put(AssignmentDef.ASSIGNMENT_BO_NAME,"AssignmentId");
    boNameByBoType.put(UDFBusinessObjectType.ASSIGNMENT,AssignmentDef.ASSIGNMENT_BO_NAME);
    
    keyFieldByBoName.put(ProjectIssueDef.PROJECTISSUE_BO_NAME,"IssueId");
    boNameByBoType.put(UDFBusinessObjectType.PROJECT_ISSUE,ProjectIssueDef.PROJECTISSUE_BO_NAME);
    
    keyFieldByBoName.put(ProjectRiskDef.PROJECTRISK_BO_NAME,"RiskId");
    boNameByBoType.put(UDFBusinessObjectType.PROJECT_RISK,ProjectRiskDef.PROJECTRISK_BO_NAME);
    
    keyFieldByBoName.put(ProjwbsDef.PROJWBS_BO_NAME,"WbsId");
    boNameByBoType.put(UDFBusinessObjectType.WBS,ProjwbsDef.PROJWBS_BO_NAME);
    
    keyFieldByBoName.put(WPDocumentDef.WPDOCUMENT_BO_NAME,"DocumentId");
    boNameByBoType.put(UDFBusinessObjectType.WORK_PRODUCTS_AND_DOCUMENTS,WPDocumentDef.WPDOCUMENT_BO_NAME);
  }

  /**
   * Construct a new rules class
   * 
   * @param pTran
   */
  public UserDefinedFieldValueUE(PTransaction pTran)
  {
    super(pTran);
  }
  
  /*
   * (non-Javadoc)
   * @see com.pelsavia.bo.base.UpdateEngineImpl#performBizRuleBatch(com.pelsavia.bo.base.server.BusinessObject[])
   */
  @Override
  public List<BusinessObject> performBizRuleBatch(BusinessObject[] bos) throws PhoenixException
    {
    // Stays null unless importing, so callers get a null list outside import.
    List<BusinessObject> updatedList = null;
    
    // Loaded once for the whole batch and shared by both passes below, so each UDF type is queried
    // at most once.
    Map<ObjectId, BusinessObject> udftypeMap = loadUdfTypes(bos);
    // Check and assign project id for import scenario
    if(isImporting())
      {
        // we may be changing the BO list returned here, so set the return value
        updatedList = assignProjectIds(bos,udftypeMap);
      }
   
    // validate data type
    validateUdfDataTypes(bos, udftypeMap);

    return updatedList;
  }
  

  /*
   * Utility. Load associated UDFType 
   */
  protected Map<ObjectId, BusinessObject> loadUdfTypes(BusinessObject[] objects) throws PhoenixException
  {
    // A set, so values sharing a UDF type add one key to the query, not one per value.
    Set set = new HashSet();
    for(int i = 0;i< objects.length;i++)
    {
    set.add(((UserDefinedFieldValue)objects[i]).getUDFTypeId());
    }
    
    String columns = "UDFTypeId, UDFDataType, UDFBusinessObjectType, IsCalculated";

    UserDefinedFieldType types[];
    // Several distinct ids use an OR clause; exactly one uses a bound parameter. An empty batch
    // would make the else branch call next() on an empty iterator and throw, so the batch must
    // hold at least one value.
    if (set.size() > 1) {
      String keyORClause = SQLStatementUtil.getKeyORClause("UDFTypeId",
          set);
      types = ServerDAOFactory.getInstance().getDAO(UserDefinedFieldType.class).load(transaction, columns, keyORClause);
    } else {
      types = ServerDAOFactory.getInstance().getDAO(UserDefinedFieldType.class).load(transaction, columns, "UDFTypeId = ?",
          new PrmBindParam[]{new PrmBindParam(Types.INTEGER, set.iterator().next())});
    }
    
    // Keyed by the type's object id, which must match getUDFTypeId on the value for the lookups in
    // both passes to succeed.
    Map map = new HashMap();
    if(types !=null)
      {
      for(int i=0;i<types.length;i++)
        {
        map.put(types[i].getObjectId(), types[i]);
        } 
      }
  
    return map;
  } 
    
  /*
   * Assign project id from the associated business object
   * If the project id cannot be determined then raise exception
   */
  protected List<BusinessObject> assignProjectIds(BusinessObject[] bos, Map<ObjectId, BusinessObject> udftypeMap)
    throws PhoenixException
    {
    // Holds only the values whose project id came from a project UDF or a loaded associated
    // object; resource and step template values are counted but not added.
    List<BusinessObject> updatedList = new ArrayList<BusinessObject>();
    
    BatchException batchException = null;
    boolean processAllRecords = isBatchProcessAllRecords();
    Map<String, List<UserDefinedFieldValue>> boToUDFValueListMap = new HashMap<String, List<UserDefinedFieldValue>>();
    Map<String, Set<ObjectId>> boToKeySetMap = new HashMap<String, Set<ObjectId>>();
    // Counts every value whose project id was settled in either step; if it ends below bos.length,
    // the final pass finds which ones failed.
    int projectIdCount = 0;
    //step 1: populate maps, don't load any BO before finishing this loop     
    for(int i=0;i<bos.length;i++)
      {
      UserDefinedFieldValue udfValue = (UserDefinedFieldValue)bos[i];
      UserDefinedFieldType boUDFType = (UserDefinedFieldType)udftypeMap.get(udfValue.getUDFTypeId());
      //validate the associated UDFType
      
      if(boUDFType == null)
        {          
        //cannot link in the right UDFType and so will fail
        BONotFoundException notFoundException = new BONotFoundException(
            UserDefinedFieldTypeDef.USERDEFINEDFIELDTYPE_DEF, "Unable to load associated User Defined Field Type");
        // Without process-all-records the first missing type aborts the batch; otherwise the error
        // is recorded against index i and the row skipped.
        if (!processAllRecords)
          throw notFoundException;
       
        //We do want to continue even if exception occurs 
        batchException = BatchException.addBatchException(batchException,notFoundException, i);
        continue;          
        }
      
      ObjectId foreignKeyId = udfValue.getForeignKeyId();
      UDFBusinessObjectType boType = boUDFType.getUDFBusinessObjectType();
      // The type's business object type is copied onto the value so later code need not reload the
      // UDF type.
      udfValue.setUDFBusinessObjectType2(boType);

      // Set project id as null for these business object types
      if( UDFBusinessObjectType.ACTIVITY_STEP_TEMPLATE_ITEM == boType){
        udfValue.setProjectId(null);
        projectIdCount++;
        continue;
      }
      //Set project id as foreignkeyId for project 
      if( UDFBusinessObjectType.PROJECT == boType )
      {
        udfValue.setProjectId(foreignKeyId);
        updatedList.add(bos[i]);
        projectIdCount++;
        continue;
      }

      //   Set project id as null for resource
      if( UDFBusinessObjectType.RESOURCE == boType ) {
        udfValue.setProjectId(null);
        projectIdCount++;
        continue;
      }

      // Every remaining type must have an entry in boNameByBoType; an unmapped type yields a null
      // name that is still used as a map key.
      String assocBOName = boNameByBoType.get(boType);

      // Foreign keys are grouped per associated bo name so each object type is loaded with one
      // query in step 2.
      Set<ObjectId> boSet = boToKeySetMap.get(assocBOName);
      if (boSet == null) {
        boSet = new HashSet<ObjectId>();
        boToKeySetMap.put(assocBOName, boSet);
        }
      boSet.add(foreignKeyId);

      // Values are keyed by bo name plus foreign key, e.g. a value pointing at activity 42 goes
      // under the activity bo name followed by "-42", so several values on the same object share
      // one list.
      String bokey = assocBOName + "-" + foreignKeyId;
      List<UserDefinedFieldValue> udfValueList = boToUDFValueListMap.get(bokey);
      if (udfValueList == null) {
        udfValueList = new ArrayList<UserDefinedFieldValue>();
        boToUDFValueListMap.put(bokey, udfValueList);
         }
      udfValueList.add(udfValue);
      }

    Iterator<Map.Entry<String, Set<ObjectId>>> iterator = boToKeySetMap.entrySet().iterator();
    while (iterator.hasNext()) {
      Map.Entry<String, Set<ObjectId>> entry = iterator.next();
      String boName = entry.getKey();
      String keyId = keyFieldByBoName.get(boName);
      // Only the key field and ProjectId are loaded; ids that match no row simply produce no
      // result, leaving those values unresolved.
      BusinessObject[] assocbos = ServerDAOFactory.getInstance().getDAO(ServerBOManifest.getBOClassForName(boName)).load(transaction,
          keyId + ",ProjectId", SQLStatementUtil.getKeyORClause(keyId, entry.getValue()));

      if(assocbos==null)
        continue;
      for(int i=0;i<assocbos.length;i++)
        {
        String bokey = boName + "-" +assocbos[i].getObjectId();
        List<UserDefinedFieldValue> udfValueList = boToUDFValueListMap.get(bokey);
        if(udfValueList != null)
          {
          for(int j = 0;j < udfValueList.size();j++)
            {
             UserDefinedFieldValue realUDFValue = udfValueList.get(j);
             //update projectid
             realUDFValue.setProjectId((ObjectId)assocbos[i].getValue("ProjectId"));
             updatedList.add(realUDFValue);
             projectIdCount++;
            }
          }
        }
      } // end while()
    
    // ProjectId cannot be determined; could be invalid foreign key id
    if(projectIdCount < bos.length)
    {
    for(int i=0;i<bos.length;i++)
    {
      UserDefinedFieldValue udfValue = (UserDefinedFieldValue)bos[i];
      UserDefinedFieldType boUDFType = (UserDefinedFieldType)udftypeMap.get(udfValue.getUDFTypeId());
      // If the UDFType wasn't found we already handled this error , we can skip that one and handle the rest
      if(boUDFType == null)
        continue;

      UDFBusinessObjectType boType = boUDFType.getUDFBusinessObjectType();
      // Check if one of these types since these types were previously handled
      // Resource, WrpStepTemplate and Project.
      // We only care about ProjectId modifications so we check for that
      if((UDFBusinessObjectType.ACTIVITY_STEP_TEMPLATE_ITEM != boType) && (UDFBusinessObjectType.PROJECT != boType)
          && (UDFBusinessObjectType.RESOURCE != boType) ) {
        // A value resolved in step 2 has its ProjectId marked changed and non-null and is passed
        // over; anything else gets an invalid foreign key error.
        if(udfValue.isFieldChanged(UserDefinedFieldValueDef.ID_ProjectId) && ( udfValue.getProjectId() != null)  )
            continue;

        BOFieldException fieldException = new BOFieldException("ForeignKeyId",
            "Invalid ForeignKeyId:"+ udfValue.getForeignKeyId());
        if(!processAllRecords)
          throw fieldException;

        batchException = BatchException.addBatchException(batchException,fieldException,i);
      } 
    } 
    }
    
    // Collected errors are thrown together after the whole batch is examined so every failing
    // index is reported.
    if(batchException!=null)
      throw batchException;

    return updatedList;
    }
  
  /*
   * Validate UDF data type against the type's corresponding UDF type
   * @param bos
   * @param udftypeMap
   * @throws PhoenixException
   */
  protected void validateUdfDataTypes(BusinessObject[] bos, Map<ObjectId, BusinessObject> udftypeMap)
    throws PhoenixException
    {
    BatchException batchException = null;
    boolean processAllRecords = isBatchProcessAllRecords();
    
    for(int i=0;i<bos.length;i++)
      {
      UserDefinedFieldValue udfValue = (UserDefinedFieldValue)bos[i];
      UserDefinedFieldType boUDFType = (UserDefinedFieldType)udftypeMap.get(udfValue.getUDFTypeId());
      
      if(boUDFType == null)
        {
        // Same missing-type condition as in assignProjectIds, reported here for the non-import
        // path, where that method does not run.
        BOFieldException fieldException = new BOFieldException("UDFTypeId","Invalid UDFTypeId!");
        if(!processAllRecords)
          throw fieldException;
        
        batchException = BatchException.addBatchException(batchException,fieldException,i);
        continue;
        }

      // If we're importing and the associated UDFType is calculated, we must give an exception.

      if (isImporting())
        {
        // Imports may not create values for calculated UDF types; such rows skip the data type
        // check.
        boolean isCalculated = (boUDFType.getIsCalculated().getBoolean());        
        if (isCalculated) {
          BOFieldException calcException = new BOFieldException("UDFTypeId",
              "Cannot create User Defined Field Value for calculated User Defined Field Types.");
          if(!processAllRecords)
            throw calcException;

          batchException = BatchException.addBatchException(batchException,calcException,i);
          continue;
          }
      }
      
      try
      {
      // check against corresponding UDFType
      int dt = boUDFType.getUDFDataType().rawValue();
      // Each changed value field must agree with the type's data type, e.g. changing the UDF
      // cost passes only when the type is COST. Fields left unchanged are not checked.
      for(int j=0; j< fieldToDataTypePairs.length;j++)
        {
        if(udfValue.isFieldChanged(fieldToDataTypePairs[j][0]))
          this.engineUtils.checkUDFDataType(dt,fieldToDataTypePairs[j][1]);
        }
      }
      catch(BusinessRuleException e)
      {
      if(!processAllRecords)
        throw e;
      batchException = BatchException.addBatchException(batchException,e,i);
      }
      }
    //  throw exception if batchexception is not null
    if(batchException != null)
      throw batchException;
    }
}
