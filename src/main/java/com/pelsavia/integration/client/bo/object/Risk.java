package com.pelsavia.integration.client.bo.object;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.schema.def.ActivityRiskDef;
import com.pelsavia.bo.schema.def.ProjectDef;
import com.pelsavia.bo.schema.def.ResourceDef;
import com.pelsavia.bo.schema.def.RiskDef;
import com.pelsavia.bo.schema.def.RiskImpactDef;
import com.pelsavia.bo.schema.def.RiskResponsePlanDef;
import com.pelsavia.bo.schema.def.RiskTypeDef;
import com.pelsavia.bo.schema.def.UserDefinedFieldValueDef;
import com.pelsavia.common.value.BeginDate;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.EndDate;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidValueException;
import com.pelsavia.integration.client.bo.enm.RiskStatus;
import com.pelsavia.integration.client.bo.enm.RiskType;
import com.pelsavia.integration.client.bo.enm.UDFIndicator;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.RiskExporter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Client-side Risk business object backed by RiskDef.RISK_DEF. Field values are read and written
 * by fixed positional index. A getter and its setter must use the same index, and the indexes are
 * not contiguous (for example 2, 5, 8, 9, 11).
 */
public  class  Risk
  extends BusinessObject
{


   // --- Relation Access Methods -------------------------------------------------------------------------



  // Returns an iterator over ActivityRisk objects which are related to
  // this object.
  //
  // @param fieldNames String array containing the names of the fields
  //        to be retrieved from database.
  // @param whereClause String containing the SQL-style "where" clause
  //        that will be used to restrict the number of objects returned.
  // @param orderByClause String containing a comma-separated list of
  //        field names on which to order the results.
  // @return <code>BOIterator</code> over the set of related 
  //        <code>ActivityRisk</code> objects. 
  //
  // @throws ServerException if a server-side error has occurred.
  // @throws NetworkException if a network-related error has occurred.
  // @throws BusinessObjectException if some other error has occurred.

  public BOIterator<ActivityRisk>  loadActivityRisks(
        String[]  fieldNames,
        String  whereClause,
        String  orderByClause)

      throws
          ServerException,
          NetworkException,
          BusinessObjectException
  {

    // The key arrays pair by position. This Risk's ObjectId is matched against RiskObjectId on
    // ActivityRisk. ProjectObjectId is passed with null as its foreign name. Both fields come from
    // getInternalDefaultLoadFields, so they stay available even when the caller's fieldNames omits
    // them.
    return  queryWithAddOns(
        ActivityRiskDef.ACTIVITYRISK_DEF,
        ActivityRisk.getInternalDefaultLoadFields(),
        fieldNames,
        whereClause,
        orderByClause,
        new String[] {"ObjectId","ProjectObjectId"},
        new String[] {"RiskObjectId",null},
        ActivityRisk.getInternalAllFieldsSet(),
              (PRequestOptions) null, (RemoteTXId) null );
  }



    // Returns the Project object related to this object.
  
  		// @param fieldNames String array containing the names of the fields
  		//        to be retrieved from database.
  		// @return <code>Project</code> 
  		//        or <code>null</code> if no related object exists.
  		//
  		// @throws ServerException if a server-side error has occurred.
  		// @throws NetworkException if a network-related error has occurred.
  		// @throws BusinessObjectException if some other error has occurred.
  public Project  loadProject(
        String[]  fieldNames)

      throws
          ServerException,
          NetworkException,
          BusinessObjectException
  {

    // Joins this Risk's ProjectObjectId to the Project's ObjectId. Only the first row is returned.
    BOIterator<Project> boi =  queryWithAddOns(
        ProjectDef.PROJECT_DEF,
        Project.getInternalDefaultLoadFields(),
        fieldNames,
        null, /*  whereClause  */
        null, /*  orderByClause  */
        new String[] {"ProjectObjectId"},
        new String[] {"ObjectId"},
        Project.getInternalAllFieldsSet(),
              (PRequestOptions) null, (RemoteTXId) null );

    // A null iterator and an empty one both mean no related Project, and the method returns null.
    if ( boi != null && boi.hasNext() )  {
      return  boi.next();
    }
    return  null;
  }



    // Returns the Resource object related to this object.
  
  		// @param fieldNames String array containing the names of the fields
  		//        to be retrieved from database.
  		// @return <code>Resource</code> 
  		//        or <code>null</code> if no related object exists.
  		//
  		// @throws ServerException if a server-side error has occurred.
  		// @throws NetworkException if a network-related error has occurred.
  		// @throws BusinessObjectException if some other error has occurred.
  public Resource  loadResource(
        String[]  fieldNames)

      throws
          ServerException,
          NetworkException,
          BusinessObjectException
  {

    // Joins on ResourceObjectId. setResourceObjectId accepts null, so a Risk with no resource
    // leads to the null return below.
    BOIterator<Resource> boi =  queryWithAddOns(
         ResourceDef.RESOURCE_DEF,
        Resource.getInternalDefaultLoadFields(),
        fieldNames,
        null, /*  whereClause  */
        null, /*  orderByClause  */
        new String[] {"ResourceObjectId"},
        new String[] {"ObjectId"},
        Resource.getInternalAllFieldsSet(),
              (PRequestOptions) null, (RemoteTXId) null );

    if ( boi != null && boi.hasNext() )  {
      return  boi.next();
    }
    return  null;
  }



    // Returns the RiskCategory object related to this object.
  
  		// @param fieldNames String array containing the names of the fields
  		//        to be retrieved from database.
  		// @return <code>RiskCategory</code> 
  		//        or <code>null</code> if no related object exists.
  		//
  		// @throws ServerException if a server-side error has occurred.
  		// @throws NetworkException if a network-related error has occurred.
  		// @throws BusinessObjectException if some other error has occurred.
  public RiskCategory  loadRiskCategory(
        String[]  fieldNames)

      throws
          ServerException,
          NetworkException,
          BusinessObjectException
  {

    // RiskCategory rows are loaded through RiskTypeDef.RISKTYPE_DEF, joined on
    // RiskCategoryObjectId. Like the resource link, the category link may be null, and then null
    // is returned.
    BOIterator<RiskCategory> boi =  queryWithAddOns(
       RiskTypeDef.RISKTYPE_DEF,
        RiskCategory.getInternalDefaultLoadFields(),
        fieldNames,
        null, /*  whereClause  */
        null, /*  orderByClause  */
        new String[] {"RiskCategoryObjectId"},
        new String[] {"ObjectId"},
        RiskCategory.getInternalAllFieldsSet(),
              (PRequestOptions) null, (RemoteTXId) null );

    if ( boi != null && boi.hasNext() )  {
      return  boi.next();
    }
    return  null;
  }



  // Returns an iterator over RiskResponsePlan objects which are related to
  // this object.
  //
  // @param fieldNames String array containing the names of the fields
  //        to be retrieved from database.
  // @param whereClause String containing the SQL-style "where" clause
  //        that will be used to restrict the number of objects returned.
  // @param orderByClause String containing a comma-separated list of
  //        field names on which to order the results.
  // @return <code>BOIterator</code> over the set of related 
  //        <code>RiskResponsePlan</code> objects. 
  //
  // @throws ServerException if a server-side error has occurred.
  // @throws NetworkException if a network-related error has occurred.
  // @throws BusinessObjectException if some other error has occurred.

  public BOIterator<RiskResponsePlan>  loadRiskResponsePlans(
        String[]  fieldNames,
        String  whereClause,
        String  orderByClause)

      throws
          ServerException,
          NetworkException,
          BusinessObjectException
  {

    // Same key pairing as loadActivityRisks: ObjectId to RiskObjectId, with ProjectObjectId paired
    // to null.
    return  queryWithAddOns(
        RiskResponsePlanDef.RISKRESPONSEPLAN_DEF,
        RiskResponsePlan.getInternalDefaultLoadFields(),
        fieldNames,
        whereClause,
        orderByClause,
        new String[] {"ObjectId","ProjectObjectId"},
        new String[] {"RiskObjectId",null},
        RiskResponsePlan.getInternalAllFieldsSet(),
              (PRequestOptions) null, (RemoteTXId) null );
  }



  // Returns an iterator over RiskImpact objects which are related to
  // this object.
  //
  // @param fieldNames String array containing the names of the fields
  //        to be retrieved from database.
  // @param whereClause String containing the SQL-style "where" clause
  //        that will be used to restrict the number of objects returned.
  // @param orderByClause String containing a comma-separated list of
  //        field names on which to order the results.
  // @return <code>BOIterator</code> over the set of related 
  //        <code>RiskImpact</code> objects. 
  //
  // @throws ServerException if a server-side error has occurred.
  // @throws NetworkException if a network-related error has occurred.
  // @throws BusinessObjectException if some other error has occurred.

  public BOIterator<RiskImpact>  loadRiskImpacts(
        String[]  fieldNames,
        String  whereClause,
        String  orderByClause)

      throws
          ServerException,
          NetworkException,
          BusinessObjectException
  {

    // Same key pairing as loadActivityRisks: ObjectId to RiskObjectId, with ProjectObjectId paired
    // to null.
    return  queryWithAddOns(
        RiskImpactDef.RISKIMPACT_DEF,
        RiskImpact.getInternalDefaultLoadFields(),
        fieldNames,
        whereClause,
        orderByClause,
        new String[] {"ObjectId","ProjectObjectId"},
        new String[] {"RiskObjectId",null},
        RiskImpact.getInternalAllFieldsSet(),
              (PRequestOptions) null, (RemoteTXId) null );
  }



  // Returns an iterator over UDFValue objects which are related to
  // this object. Only values of the RISK subject area are returned.
  //
  // @param fieldNames String array containing the names of the fields
  //        to be retrieved from database.
  // @param whereClause String containing the SQL-style "where" clause
  //        that will be used to restrict the number of objects returned.
  // @param orderByClause String containing a comma-separated list of
  //        field names on which to order the results.
  // @return <code>BOIterator</code> over the set of related 
  //        <code>UDFValue</code> objects. 
  //
  // @throws ServerException if a server-side error has occurred.
  // @throws NetworkException if a network-related error has occurred.
  // @throws BusinessObjectException if some other error has occurred.

  public BOIterator<UDFValue>  loadUDFValues(
        String[]  fieldNames,
        String  whereClause,
        String  orderByClause)

      throws
          ServerException,
          NetworkException,
          BusinessObjectException
  {
        StringBuilder whereClauseExtd = null;

        // The subject-area filter is always applied. A null or empty clause falls through to the
        // filter-only query below.
        if  ((whereClause != null)  && (whereClause.length() > 0))  {

                // The caller's clause is wrapped in parentheses before the RISK filter is ANDed
                // on. Without them an OR inside the clause would bind looser than the AND. For
                // example, "A or B" becomes "(A or B) and (UDFTypeSubjectArea='RISK')", not "A or
                // B and ...", which would return values from other subject areas.
                whereClauseExtd = new StringBuilder("(");

                whereClauseExtd.append(whereClause);
                 whereClauseExtd.append(") and (");
                                 whereClauseExtd.append("UDFTypeSubjectArea='RISK')");

                // Joins this Risk's ObjectId to ForeignObjectId on the UDF value rows. The
                // subject-area condition keeps out values whose ForeignObjectId matches but belong
                // to another area.
                return  queryWithAddOns(
                        UserDefinedFieldValueDef.USERDEFINEDFIELDVALUE_DEF,
                        UDFValue.getInternalDefaultLoadFields(),
                        fieldNames,
                       
                        whereClauseExtd.toString(),
                        orderByClause,
                        new String[] {"ObjectId"},
                        new String[] {"ForeignObjectId"},
                        UDFValue.getInternalAllFieldsSet(),
                      (PRequestOptions) null, (RemoteTXId) null );
        }


    // With no caller clause, only RISK subject-area values for this object are returned.
    return  queryWithAddOns(
        UserDefinedFieldValueDef.USERDEFINEDFIELDVALUE_DEF,
        UDFValue.getInternalDefaultLoadFields(),
        fieldNames,
       
        "UDFTypeSubjectArea='RISK'",
       
        orderByClause,
        new String[] {"ObjectId"},
        new String[] {"ForeignObjectId"},
        UDFValue.getInternalAllFieldsSet(),
      (PRequestOptions) null, (RemoteTXId) null );
  }




   // --- Value Access Methods ----------------------------------------------------------------------------

  // Gets the <i>ObjectId</i> value for this object
  // 
  // @return <code>ObjectId</code> containing the <i>ObjectId</i> value for this object.
  // @throws BusinessObjectException if an error has occurred.
  @Override
  public ObjectId  getObjectId()
      throws  BusinessObjectException
  {
    return  getObjectId4(
         0);
  }

  //  Sets the <i>ObjectId</i> value for this object
  //
  // @param obj  <code>ObjectId</code> object containing the new <i>ObjectId</i> value for this object.
  //
  // @throws BusinessObjectException if an error has occurred or the 
  //  specified value is invalid.
  @Override
  public void  setObjectId(
        ObjectId obj)
      throws  BusinessObjectException
  {
    // ObjectId is mandatory. A null value is rejected here, before it reaches the field store.
    if  (obj == null)  {
      throw  new  InvalidValueException(
          "Field \"ObjectId\" in Risk may not be set to null.");
    }

    this.setObjectIdField(
      0,
      obj);
  }

  // Gets the <i>ProjectObjectId</i> value for this object
  // 
  // @return <code>ObjectId</code> containing the <i>ProjectObjectId</i> value for this object.
  // @throws BusinessObjectException if an error has occurred.
  public ObjectId  getProjectObjectId()
      throws  BusinessObjectException
  {
    return  getObjectId4(
         1);
  }

  //  Sets the <i>ProjectObjectId</i> value for this object
  //
  // @param obj  <code>ObjectId</code> object containing the new <i>ProjectObjectId</i> value for this object.
  //
  // @throws BusinessObjectException if an error has occurred or the 
  //  specified value is invalid.
  public void  setProjectObjectId(
        ObjectId obj)
      throws  BusinessObjectException
  {
    // ProjectObjectId is mandatory and also one of requiredCreateFields, so null is rejected.
    if  (obj == null)  {
      throw  new  InvalidValueException(
          "Field \"ProjectObjectId\" in Risk may not be set to null.");
    }

    this.setObjectIdField(
      1,
      obj);
  }

  // Gets the <i>ProjectId</i> value for this object
  // 
  // @return <code>String</code> containing the <i>ProjectId</i> value for this object.
  // @throws BusinessObjectException if an error has occurred.
  public String  getProjectId()
      throws  BusinessObjectException
  {
    return  getFieldStringValue(
         2);
  }

        // Gets the <i>ProjectName</i> value for this object
        // 
        // @return <code>String</code> containing the <i>ProjectName</i> value for this object.
        // @throws BusinessObjectException if an error has occurred.
    public String  getProjectName()
      throws  BusinessObjectException
    {
        return  getFieldStringValue(
            5);
    }

    // Gets the <i>ExposureStartDate</i> value for this object
    // 
    // @return <code>BeginDate</code> containing the <i>ExposureStartDate</i> value for this object.
    // @throws BusinessObjectException if an error has occurred.
    public BeginDate  getExposureStartDate()
        throws  BusinessObjectException
    {
        return  getBeginDate(
            8);
    }

    // Gets the <i>ExposureFinishDate</i> value for this object
    // 
    // @return <code>EndDate</code> containing the <i>ExposureFinishDate</i> value for this object.
    // @throws BusinessObjectException if an error has occurred.
    public EndDate  getExposureFinishDate()
        throws  BusinessObjectException
    {
        return  getEndDate2(
            9);
    }

    // Gets the <i>Id</i> value for this object
    // 
    // @return <code>String</code> containing the <i>Id</i> value for this object.
    // @throws BusinessObjectException if an error has occurred.
    public String  getId()
        throws  BusinessObjectException
    {
        return  getFieldStringValue(
            11);
    }

    //  Sets the <i>Id</i> value for this object
    //
    // @param obj  <code>String</code> object containing the new <i>Id</i> value for this object.
    //
    // @throws BusinessObjectException if an error has occurred or the 
    //  specified value is invalid.
    public void  setId(
          String  obj)
        throws  BusinessObjectException
    {
        // The null check must come first, because the length and trim checks below would throw
        // NullPointerException on null.
        if  (obj == null)  {
            throw  new  InvalidValueException(
                "Field \"Id\" in Risk may not be set to null.");
        }
  
        // The 40-character limit is checked on the untrimmed value. A 41-character Id with
        // surrounding spaces is rejected even though its trimmed form would fit.
        if  (obj.length() > 40)  {
            throw  new  InvalidValueException(
                "Field \"Id\" in Risk may not contain more than 40 characters.");
        }
  
        // Whitespace-only Ids such as "   " are rejected. The value is stored exactly as given,
        // untrimmed, so leading and trailing spaces are kept.
        if  (obj.trim().length() == 0)  {
            throw  new  InvalidValueException(
                "Field \"Id\" in Risk may not be of zero length.");
        }
  

        this.setStringField(
            11,
            obj);
    }

    // Gets the <i>Name</i> value for this object
    // 
    // @return <code>String</code> containing the <i>Name</i> value for this object.
    // @throws BusinessObjectException if an error has occurred.
    public String  getName()
        throws  BusinessObjectException
    {
        return  getFieldStringValue(
            12);
    }

    //  Sets the <i>Name</i> value for this object
    //
    // @param obj  <code>String</code> object containing the new <i>Name</i> value for this object.
    //
    // @throws BusinessObjectException if an error has occurred or the 
    //  specified value is invalid.
    public void  setName(
          String  obj)
        throws  BusinessObjectException
    {
    // Name may be set to null. Only non-null values are limited to 200 characters.
    if  ((obj != null) && (obj.length() > 200))  {
       throw  new  InvalidValueException(
          "Field \"Name\" in Risk may not contain more than 200 characters.");
      }
  

        this.setStringField(
            12,
            obj);
    }

    // Gets the <i>ResponseTotalCost</i> value for this object
    // 
    // @return <code>Cost</code> containing the <i>ResponseTotalCost</i> value for this object.
    // @throws BusinessObjectException if an error has occurred.
    public Cost  getResponseTotalCost()
        throws  BusinessObjectException
    {
        return  getCost2(
            14);
    }

    //  Sets the <i>ResponseTotalCost</i> value for this object
    //
    // @param obj  <code>Cost</code> object containing the new <i>ResponseTotalCost</i> value for this object.
    //
    // @throws BusinessObjectException if an error has occurred or the 
    //  specified value is invalid.
    public void  setResponseTotalCost(
          Cost  obj)
        throws  BusinessObjectException
    {
    // ResponseTotalCost may not be null. A zero Cost is still allowed.
    if  (obj == null)  {
       throw  new  InvalidValueException(
          "Field \"ResponseTotalCost\" in Risk may not be set to null.");
      }
  

        this.setCostField(
            14,
            obj);
    }

    // Gets the <i>ResourceObjectId</i> value for this object
    // 
    // @return <code>ObjectId</code> containing the <i>ResourceObjectId</i> value for this object.
    // @throws BusinessObjectException if an error has occurred.
    public ObjectId  getResourceObjectId()
        throws  BusinessObjectException
    {
        return  getObjectId4(
            16);
    }

    //  Sets the <i>ResourceObjectId</i> value for this object
    //
    // @param obj  <code>ObjectId</code> object containing the new <i>ResourceObjectId</i> value for this object.
    //
    // @throws BusinessObjectException if an error has occurred or the 
    //  specified value is invalid.
    public void  setResourceObjectId(
          ObjectId  obj)
        throws  BusinessObjectException
    {
        // No null check: passing null clears the resource link, and loadResource then returns
        // null.
        this.setObjectIdField(
            16,
            obj);
    }

    // Gets the <i>ResourceName</i> value for this object
    // 
    // @return <code>String</code> containing the <i>ResourceName</i> value for this object.
    // @throws BusinessObjectException if an error has occurred.
    public String  getResourceName()
        throws  BusinessObjectException
    {
        return  getFieldStringValue(
            17);
    }

        // Gets the <i>ResourceId</i> value for this object
        // 
        // @return <code>String</code> containing the <i>ResourceId</i> value for this object.
        // @throws BusinessObjectException if an error has occurred.
    public String  getResourceId()
      throws  BusinessObjectException
    {
        return  getFieldStringValue(
            18);
    }

    // Gets the <i>RiskCategoryObjectId</i> value for this object
    // 
    // @return <code>ObjectId</code> containing the <i>RiskCategoryObjectId</i> value for this object.
    // @throws BusinessObjectException if an error has occurred.
    public ObjectId  getRiskCategoryObjectId()
        throws  BusinessObjectException
    {
        return  getObjectId4(
            19);
    }

    //  Sets the <i>RiskCategoryObjectId</i> value for this object
    //
    // @param obj  <code>ObjectId</code> object containing the new <i>RiskCategoryObjectId</i> value for this object.
    //
    // @throws BusinessObjectException if an error has occurred or the 
    //  specified value is invalid.
    public void  setRiskCategoryObjectId(
          ObjectId  obj)
        throws  BusinessObjectException
    {
        // Null is accepted and clears the category link, after which loadRiskCategory returns
        // null.
        this.setObjectIdField(
            19,
            obj);
    }

    // Gets the <i>RiskCategoryName</i> value for this object
    // 
    // @return <code>String</code> containing the <i>RiskCategoryName</i> value for this object.
    // @throws BusinessObjectException if an error has occurred.
    public String  getRiskCategoryName()
        throws  BusinessObjectException
    {
        return  getFieldStringValue(
            20);
    }

        // Gets the <i>Type</i> value for this object
        // (RT_Threat when no type is set).
        // 
        // @return <code>RiskType</code> containing the <i>Type</i> value for this object.
        // @throws BusinessObjectException if an error has occurred.
    public RiskType  getType()
      throws  BusinessObjectException
    {
        // Type is stored as the enum's string value at the same index setType writes.
        String  sType = getFieldStringValue(
            21);
        RiskType  type = RiskType.getRiskType(sType);
        // An unrecognised stored string (null lookup) and RiskType.NULL both read as RT_Threat.
        // Because setType rejects both, this default only applies to values not written through
        // setType.
        if (type == null) return RiskType.getRiskType("RT_Threat");
        else if (type.equals(RiskType.NULL))
      return  RiskType.getRiskType("RT_Threat");
    else return type;
    }

    //  Sets the <i>Type</i> value for this object
    //
    // @param enm  <code>RiskType</code> object containing the new <i>Type</i> value for this object.
    //
    // @throws BusinessObjectException if an error has occurred or the 
    //  specified value is invalid.
    public void  setType(
             RiskType  enm)
        throws  BusinessObjectException
    {
        // Both Java null and the RiskType.NULL constant are rejected. Accepting NULL would store a
        // value that getType reports as RT_Threat.
        if  ((enm == null)  ||
              (enm == RiskType.NULL))  {
            throw  new  InvalidValueException(
                "Field \"Type\" in Risk may not be set to null.");
        }


        this.setStringField(
            21,
            enm.getValue() );
    }

        // Gets the <i>Status</i> value for this object
        // (RS_Propose when no status is set).
        // 
        // @return <code>RiskStatus</code> containing the <i>Status</i> value for this object.
        // @throws BusinessObjectException if an error has occurred.
    public RiskStatus  getStatus()
      throws  BusinessObjectException
    {
        // Status is stored as a string and mapped back to RiskStatus on every read.
        String  sType = getFieldStringValue(
            22);
        RiskStatus  type = RiskStatus.getRiskStatus(sType);
        // An unrecognised or NULL stored status reads as RS_Propose, mirroring the Type default.
        if (type == null) return RiskStatus.getRiskStatus("RS_Propose");
        else if (type.equals(RiskStatus.NULL))
      return  RiskStatus.getRiskStatus("RS_Propose");      
	else return type;
    }

    //  Sets the <i>Status</i> value for this object
    //
    // @param enm  <code>RiskStatus</code> object containing the new <i>Status</i> value for this object.
    //
    // @throws BusinessObjectException if an error has occurred or the 
    //  specified value is invalid.
    public void  setStatus(
             RiskStatus  enm)
        throws  BusinessObjectException
    {
        // Both null and RiskStatus.NULL are rejected, so every status written through this class
        // round-trips unchanged.
        if  ((enm == null)  ||
              (enm == RiskStatus.NULL))  {
            throw  new  InvalidValueException(
                "Field \"Status\" in Risk may not be set to null.");
        }


        this.setStringField(
            22,
            enm.getValue() );
    }

    // Gets the <i>Description</i> value for this object
    // 
    // @return <code>String</code> containing the <i>Description</i> value for this object.
    // @throws BusinessObjectException if an error has occurred.
    public String  getDescription()
        throws  BusinessObjectException
    {
        return  getFieldStringValue(
            23);
    }

    //  Sets the <i>Description</i> value for this object
    //
    // @param obj  <code>String</code> object containing the new <i>Description</i> value for this object.
    //
    // @throws BusinessObjectException if an error has occurred or the 
    //  specified value is invalid.
    public void  setDescription(
          String  obj)
        throws  BusinessObjectException
    {
    // Null is allowed. Non-null text is capped at 4000 characters, the same cap used for Effect,
    // Cause and Note.
    if  ((obj != null) && (obj.length() > 4000))  {
       throw  new  InvalidValueException(
          "Field \"Description\" in Risk may not contain more than 4000 characters.");
      }
  

        this.setStringField(
            23,
            obj);
    }

    // Gets the <i>Effect</i> value for this object
    // 
    // @return <code>String</code> containing the <i>Effect</i> value for this object.
    // @throws BusinessObjectException if an error has occurred.
    public String  getEffect()
        throws  BusinessObjectException
    {
        return  getFieldStringValue(
            24);
    }

    //  Sets the <i>Effect</i> value for this object
    //
    // @param obj  <code>String</code> object containing the new <i>Effect</i> value for this object.
    //
    // @throws BusinessObjectException if an error has occurred or the 
    //  specified value is invalid.
    public void  setEffect(
          String  obj)
        throws  BusinessObjectException
    {
    if  ((obj != null) && (obj.length() > 4000))  {
       throw  new  InvalidValueException(
          "Field \"Effect\" in Risk may not contain more than 4000 characters.");
      }
  

        this.setStringField(
            24,
            obj);
    }

    // Gets the <i>Cause</i> value for this object
    // 
    // @return <code>String</code> containing the <i>Cause</i> value for this object.
    // @throws BusinessObjectException if an error has occurred.
    public String  getCause()
        throws  BusinessObjectException
    {
        return  getFieldStringValue(
            25);
    }

    //  Sets the <i>Cause</i> value for this object
    //
    // @param obj  <code>String</code> object containing the new <i>Cause</i> value for this object.
    //
    // @throws BusinessObjectException if an error has occurred or the 
    //  specified value is invalid.
    public void  setCause(
          String  obj)
        throws  BusinessObjectException
    {
    if  ((obj != null) && (obj.length() > 4000))  {
       throw  new  InvalidValueException(
          "Field \"Cause\" in Risk may not contain more than 4000 characters.");
      }
  

        this.setStringField(
            25,
            obj);
    }

    // Gets the <i>Note</i> value for this object
    // 
    // @return <code>String</code> containing the <i>Note</i> value for this object.
    // @throws BusinessObjectException if an error has occurred.
    public String  getNote()
        throws  BusinessObjectException
    {
        return  getFieldStringValue(
            26);
    }

    //  Sets the <i>Note</i> value for this object
    //
    // @param obj  <code>String</code> object containing the new <i>Note</i> value for this object.
    //
    // @throws BusinessObjectException if an error has occurred or the 
    //  specified value is invalid.
    public void  setNote(
          String  obj)
        throws  BusinessObjectException
    {
    if  ((obj != null) && (obj.length() > 4000))  {
       throw  new  InvalidValueException(
          "Field \"Note\" in Risk may not contain more than 4000 characters.");
      }
  

        this.setStringField(
            26,
            obj);
    }

    // Gets the <i>CreateDate</i> value for this object
    // 
    // @return <code>Date</code> containing the <i>CreateDate</i> value for this object.
    // @throws BusinessObjectException if an error has occurred.
    public Date  getCreateDate()
        throws  BusinessObjectException
    {
        return  getDate2(
            27);
    }

    // Gets the <i>LastUpdateDate</i> value for this object
    // 
    // @return <code>Date</code> containing the <i>LastUpdateDate</i> value for this object.
    // @throws BusinessObjectException if an error has occurred.
    public Date  getLastUpdateDate()
        throws  BusinessObjectException
    {
        return  getDate2(
            28);
    }

    // Gets the <i>CreateUser</i> value for this object
    // 
    // @return <code>String</code> containing the <i>CreateUser</i> value for this object.
    // @throws BusinessObjectException if an error has occurred.
    public String  getCreateUser()
        throws  BusinessObjectException
    {
        return  getFieldStringValue(
            29);
    }

    // Gets the <i>IdentifiedByResourceObjectId</i> value for this object
    // 
    // @return <code>ObjectId</code> containing the <i>IdentifiedByResourceObjectId</i> value for this object.
    // @throws BusinessObjectException if an error has occurred.
    public ObjectId  getIdentifiedByResourceObjectId()
        throws  BusinessObjectException
    {
        return  getObjectId4(
            30);
    }

    //  Sets the <i>IdentifiedByResourceObjectId</i> value for this object
    //
    // @param obj  <code>ObjectId</code> object containing the new <i>IdentifiedByResourceObjectId</i> value for this object.
    //
    // @throws BusinessObjectException if an error has occurred or the 
    //  specified value is invalid.
    public void  setIdentifiedByResourceObjectId(
          ObjectId  obj)
        throws  BusinessObjectException
    {
        // Null is accepted and clears the identifying resource.
        this.setObjectIdField(
            30,
            obj);
    }

    // Gets the <i>IdentifiedByResourceName</i> value for this object
    // 
    // @return <code>String</code> containing the <i>IdentifiedByResourceName</i> value for this object.
    // @throws BusinessObjectException if an error has occurred.
    public String  getIdentifiedByResourceName()
        throws  BusinessObjectException
    {
        return  getFieldStringValue(
            31);
    }

        // Gets the <i>IdentifiedByResourceId</i> value for this object
        // 
        // @return <code>String</code> containing the <i>IdentifiedByResourceId</i> value for this object.
        // @throws BusinessObjectException if an error has occurred.
    public String  getIdentifiedByResourceId()
      throws  BusinessObjectException
    {
        return  getFieldStringValue(
            32);
    }

    // Gets the <i>IdentifiedDate</i> value for this object
    // 
    // @return <code>Date</code> containing the <i>IdentifiedDate</i> value for this object.
    // @throws BusinessObjectException if an error has occurred.
    public Date  getIdentifiedDate()
        throws  BusinessObjectException
    {
        return  getDate2(
            33);
    }

    //  Sets the <i>IdentifiedDate</i> value for this object
    //
    // @param obj  <code>Date</code> object containing the new <i>IdentifiedDate</i> value for this object.
    //
    // @throws BusinessObjectException if an error has occurred or the 
    //  specified value is invalid.
    public void  setIdentifiedDate(
          Date  obj)
        throws  BusinessObjectException
    {
        // No validation: null clears the date, and any Date is stored.
        this.setDateField(
            33,
            obj);
    }

    // Gets the <i>LastUpdateUser</i> value for this object
    // 
    // @return <code>String</code> containing the <i>LastUpdateUser</i> value for this object.
    // @throws BusinessObjectException if an error has occurred.
    public String  getLastUpdateUser()
        throws  BusinessObjectException
    {
        return  getFieldStringValue(
            34);
    }

  //  Gets the <b>IsBaseline</b> value for this
  // object
  // 
  // @return <code>boolean</code> containing the
  //     <b>IsBaseline</b> value for this object, or false if it is not set.
  // @throws BusinessObjectException if an error has occurred.
  public boolean getIsBaseline()
    throws
      BusinessObjectException
  {
    // An unset flag reads as false, so callers cannot tell unset from false.
    Boolean b = getBoolean2(
        35);
    if (b == null) {
      return false;
    }
    else {
      return b.booleanValue();
    }
  }
  //  Gets the <b>IsTemplate</b> value for this
  // object
  // 
  // @return <code>boolean</code> containing the
  //     <b>IsTemplate</b> value for this object, or false if it is not set.
  // @throws BusinessObjectException if an error has occurred.
  public boolean getIsTemplate()
    throws
      BusinessObjectException
  {
    // Unset reads as false, as with IsBaseline.
    Boolean b = getBoolean2(
        36);
    if (b == null) {
      return false;
    }
    else {
      return b.booleanValue();
    }
  }
    // Gets the <i>Exposure</i> value for this object
    // 
    // @return <code>Cost</code> containing the <i>Exposure</i> value for this object.
    // @throws BusinessObjectException if an error has occurred.
    public Cost  getExposure()
        throws  BusinessObjectException
    {
        return  getCost2(
            37);
    }

    // Gets the <i>Score</i> value for this object
    // 
    //  @return <code>int</code> containing the <b>Score</b> 
    //        value for this object.
    // @throws BusinessObjectException if an error has occurred.
    public int  getScore()
        throws  BusinessObjectException
    {
        // Returned as a primitive int.
        return  getFieldIdValue(
            48);
    }

  // Gets the <i>ScoreText</i> value for this object
  // 
  // @return <code>String</code> containing the <i>ScoreText</i> value for this object.
  // @throws BusinessObjectException if an error has occurred.
  public String  getScoreText()
      throws  BusinessObjectException
  {
      return  getFieldStringValue(
          49);
  }
    // Gets the <i>ScoreColor</i> value for this object
    // 
    //  @return <code>int</code> parsed from the hexadecimal
    //        <i>ScoreColor</i> value for this object, or 0 if it is not set.
    // @throws BusinessObjectException if an error has occurred.
    public int  getScoreColor()
        throws  BusinessObjectException
    {
        // Reads ScoreColor as stored text and turns it into an int. A null value gives 0, so a
        // missing color cannot be told apart from black (000000).
        String  hexColor = getFieldStringValue(50);

        if (hexColor == null)
            return 0;

        // A single leading '#' is dropped before parsing: "#FF0000" becomes "FF0000", which parses
        // to 16711680. Only one '#' is removed, so "##FF" still fails to parse. Text without a '#'
        // is parsed as it is.
        if (hexColor.startsWith("#")) {
            try {
                hexColor = hexColor.substring(1);
            }
            catch (IndexOutOfBoundsException iofbe) {
                hexColor = "";
            }
        }

        // An empty string, or a lone "#" that became empty after stripping, gives 0 here.
        // Integer.valueOf would throw NumberFormatException on "".
        if ("".equals(hexColor)) return 0;
    
        // The text is parsed as a signed int in base 16. "00FF00" gives 65280. Any non-hex
        // character throws NumberFormatException to the caller. So does a value above 7FFFFFFF,
        // such as "FFFFFFFF", because it does not fit in an int. The method's throws clause does
        // not cover this exception.
        return Integer.valueOf(hexColor, 16).intValue();
    }

   // --- Dataset Structure Access Methods -----------------------------------------------------------------------------------

   private static final String[]  requiredCreateFields = { "Id", "ProjectObjectId" };
   /**
    * Used by both create methods to list the fields that must be set before creation. Each call
    * returns a fresh copy, so callers cannot alter the static array.
    */
   public static String[]  getRequiredCreateFields()  {
       int  iNumFields = requiredCreateFields.length;
       String[]  fields = new String[iNumFields];
       System.arraycopy(requiredCreateFields,0,fields,0,iNumFields);

       return  fields;
   }


   /**
    * Fields accepted in where clauses. Derived values such as Exposure, Score and
    * ResponseTotalCost are not listed.
    */
   private static final String[]  filterableFields = { "Cause", "CreateDate", "CreateUser", "Description", "Effect", "Id", "IdentifiedByResourceObjectId", "IdentifiedDate", "IsBaseline", "IsTemplate", "LastUpdateDate", "LastUpdateUser", "Name", "Note", "ObjectId", "ProjectId", "ProjectName", "ProjectObjectId", "ResourceId", "ResourceName", "ResourceObjectId", "RiskCategoryName", "RiskCategoryObjectId", "Status", "Type" };
   public static String[]  getFilterableFields()  {
       int  iNumFields = filterableFields.length;
       String[]  fields = new String[iNumFields];
       System.arraycopy(filterableFields,0,fields,0,iNumFields);

       return  fields;
   }


   /**
    * Holds the keys the relation loaders join on: ObjectId, ProjectObjectId, ResourceObjectId and
    * RiskCategoryObjectId. Dropping one would leave that join without its key value.
    */
   private static final String[]  internalDefaultLoadFields = { "ObjectId", "ProjectObjectId", "ResourceObjectId", "RiskCategoryObjectId" };
   public static String[]  getInternalDefaultLoadFields()  {
       int  iNumFields = internalDefaultLoadFields.length;
       String[]  fields = new String[iNumFields];
       System.arraycopy(internalDefaultLoadFields,0,fields,0,iNumFields);

       return  fields;
   }


   /**
    * The static block below reads this array. Static initialisers run in textual order, so this
    * declaration must stay above the block or the loop would see null.
    */
   private static final String[]  allFields = { "Cause", "CreateDate", "CreateUser", "Description", "Effect", "Exposure", "ExposureFinishDate", "ExposureStartDate", "Id", "IdentifiedByResourceId", "IdentifiedByResourceName", "IdentifiedByResourceObjectId", "IdentifiedDate", "IsBaseline", "IsTemplate", "LastUpdateDate", "LastUpdateUser", "Name", "Note", "ObjectId", "ProjectId", "ProjectName", "ProjectObjectId", "ResourceId", "ResourceName", "ResourceObjectId", "ResponseTotalCost", "RiskCategoryName", "RiskCategoryObjectId", "Score", "ScoreColor", "ScoreText", "Status", "Type" };
   public static String[]  getAllFields()  {
       int  iNumFields = allFields.length;
       String[]  fields = new String[iNumFields];
       System.arraycopy(allFields,0,fields,0,iNumFields);

       return  fields;
   }


   /**
    * Built once from allFields. A HashSet, so it holds no order.
    */
   private static final Set<String>  allFieldNameSet = new HashSet<String>();
   static {
      for (int i1 = 0; i1 < allFields.length; i1++) {
         allFieldNameSet.add(allFields[i1]);
      }
   }

   /**
    * Returns the shared static set itself. The public accessors below copy it before handing it
    * out.
    */
   protected static Set<String>  getFieldNameSet()  {
       return  allFieldNameSet;
   }
  public static String[]  getInternalAllFields()  {

   // The array comes from a HashSet, so its order is unspecified and generally differs from
   // allFields.
   Set<String>  allFields = new HashSet<String>(getFieldNameSet());
   return  allFields.toArray(new String[allFields.size()]);
  }

   public static Set<String>  getInternalAllFieldsSet() {
       // A new copy on each call, so callers such as loadRelated may change it without touching
       // the shared set.
       Set<String>  allFields = new HashSet<String>(getFieldNameSet());
       return  allFields;
   }

   private static final String[]  mainFields = { "Cause", "CreateDate", "CreateUser", "Description", "Effect", "Exposure", "ExposureFinishDate", "ExposureStartDate", "Id", "IdentifiedByResourceId", "IdentifiedByResourceName", "IdentifiedByResourceObjectId", "IdentifiedDate", "IsBaseline", "IsTemplate", "LastUpdateDate", "LastUpdateUser", "Name", "Note", "ObjectId", "ProjectId", "ProjectName", "ProjectObjectId", "ResourceId", "ResourceName", "ResourceObjectId", "ResponseTotalCost", "RiskCategoryName", "RiskCategoryObjectId", "Score", "ScoreColor", "ScoreText", "Status", "Type" };
   public static String[]  getMainFields()  {
       int  iNumFields = mainFields.length;
       String[]  fields = new String[iNumFields];
       System.arraycopy(mainFields,0,fields,0,iNumFields);

       return  fields;
   }


   /**
    * Lists the fields that have setters in this class. Read-only fields such as CreateDate,
    * Exposure and Score are left out.
    */
   private static final String[]  writableFields = { "Cause", "Description", "Effect", "Id", "IdentifiedByResourceObjectId", "IdentifiedDate", "Name", "Note", "ObjectId", "ProjectObjectId", "ResourceObjectId", "ResponseTotalCost", "RiskCategoryObjectId", "Status", "Type" };
   public static String[]  getWritableFields()  {
       int  iNumFields = writableFields.length;
       String[]  fields = new String[iNumFields];
       System.arraycopy(writableFields,0,fields,0,iNumFields);

       return  fields;
   }


   private static final String[]  defaultXMLExportFields = { "Cause", "CreateDate", "CreateUser", "Description", "Effect", "Exposure", "ExposureFinishDate", "ExposureStartDate", "Id", "IdentifiedByResourceId", "IdentifiedByResourceName", "IdentifiedByResourceObjectId", "IdentifiedDate", "IsBaseline", "IsTemplate", "LastUpdateDate", "LastUpdateUser", "Name", "Note", "ObjectId", "ProjectId", "ProjectName", "ProjectObjectId", "ResourceId", "ResourceName", "ResourceObjectId", "ResponseTotalCost", "RiskCategoryName", "RiskCategoryObjectId", "Score", "ScoreColor", "ScoreText", "Status", "Type" };
   @Deprecated
   public static String[]  getDefaultXMLExportFields()  {
       int  iNumFields = defaultXMLExportFields.length;
       String[]  fields = new String[iNumFields];
       System.arraycopy(defaultXMLExportFields,0,fields,0,iNumFields);

       return  fields;
   }


   /**
    * Keeps Id plus the keys from internalDefaultLoadFields.
    */
   private static final String[]  minimumXMLExportFields = { "Id", "ObjectId", "ProjectObjectId", "ResourceObjectId", "RiskCategoryObjectId" };
    // Returns a String array containing the names of the minimum set of
    // fields for exporting these objects into an XML document format.
    // 
    // @return <code>String[]</code> containing an array of string field names.
    // 
    // @see #getDefaultXMLExportFields()
    public static String[]  getMinimumXMLExportFields()  {
        int  iNumFields = minimumXMLExportFields.length;
        String[]  fields = new String[iNumFields];
        System.arraycopy(
            minimumXMLExportFields,
            0,
            fields,
            0,
            iNumFields);

        return  fields;
    }


   /**
    *  Provides a plain-text/XML representation of this object's contents.
    *  This is an XML formatted string.
    *  @return A plain-text/XML serialization of this object.
    */
   @Override
   public String  toString()  {
     // Uses the platform line separator, so the text differs between operating systems.
     String  separator = System.getProperty("line.separator");
     String  spacing   = "\t";
     String  encoding  = "UTF-8";

     StringWriter  sw = new StringWriter();
     PrintWriter  pw = new PrintWriter(sw);
     // Needs the session this object was built with.
     RiskExporter  riskExporter = new RiskExporter(
         session, new XMLFormatter(spacing, separator, encoding));
     Set<String>  hsFields = new HashSet<String>();
     // Only fields already loaded are exported. Nothing is fetched from the server.
     String[]  fields = getLoadedFieldNames2();
     for (int i=0; i<fields.length; i++) {
       hsFields.add(fields[i]);
     }
     // Any exporter exception is swallowed, so the result may be partial or empty instead of an
     // error.
     try {
         riskExporter.writeObject(pw, this, hsFields);
     }
     catch(Exception e) {}

     // Flush before reading, so everything written through pw is in sw.
     pw.flush();
     return sw.toString();
   }


   // Constructs a new object.
   // <p>
   // @param session   an established client-server session.
   public Risk(
           Session session)  {
       // Builds a new object with no ObjectId yet. It is meant to be filled in and passed to
       // create().
       super(session, RiskDef.RISK_DEF);
   }

   // Constructor for retrieved object from server.
   public Risk(
           Session  s,
           ObjectId  objId)
       throws  BusinessObjectException  {
       // Wraps an existing server object identified by objId.
       super(  s,
             RiskDef.RISK_DEF,
               objId);
   }

   public Risk(Session s, PrmRowSet rowSet, int iIndex)
      throws BusinessObjectException
   {
     // Builds the object from row iIndex of an already fetched row set.
     super(s, RiskDef.RISK_DEF,
           rowSet, iIndex);
   }



   // Commits this object to the database.
   //
   // @throws ServerException if a server-side error has occurred.
   // @throws NetworkException if a network-related error has occurred.
   // @throws BusinessObjectException if some other error has occurred.
   // @return The ObjectId of the new object.
   public ObjectId create()
       throws ServerException, NetworkException, BusinessObjectException  {
       // Creation checks the fields in requiredCreateFields, which are Id and ProjectObjectId.
       return  super.createObject(
           getRequiredCreateFields());
   }


    // Creates an array of new objects.
    //
    // @throws ServerException if a server-side error has occurred.
    // @throws NetworkException if a network-related error has occurred.
    // @throws BusinessObjectException if some other error has occurred.
    // @return An array of ObjectIds for the new objects.
    public static ObjectId[] create(
            Session session, Risk[] objs)
        throws ServerException, NetworkException, BusinessObjectException  {
        // The batch uses the same required-field list as the single-object create.
        return  BusinessObject.createObjects(
            session,
            getRequiredCreateFields(),
            objs );
    }

    // Loads an object with the specified ObjectId.
    //
    // @param session  An established client-server session.
    // @param loadFields  String array containing a list of field names
    //   that should be loaded for this object.
    // @param  objId  <code>ObjectId</code> object containing the
    //    ObjectId of the object to be loaded.
    //
    // @throws ServerException if a server-side error has occurred.
    // @throws NetworkException if a network-related error has occurred.
    // @throws BusinessObjectException if some other error has occurred.
    // @return Object loaded.
    public static Risk load(
            Session  session,
            String[]  loadFields,
            ObjectId  objId )

        throws  ServerException,
                NetworkException,
                BusinessObjectException  {

        // Passes the key fields from getInternalDefaultLoadFields together with the caller's
        // loadFields and the full field-name set.
        return  (Risk) BusinessObject.loadObject(
            session,
            RiskDef.RISK_DEF,
            getInternalDefaultLoadFields(),
            loadFields,
            objId,
            getInternalAllFieldsSet(),
        null,
        null );
    }

    // Retrieves objects from the database for viewing and/or updating.
    //
    // @param session  An established client-server session.
    // @param  loadFields  An array of String containing a list of field names
    //   that should be loaded for these objects.
    // @param  objIds  An array of ObjectId objects for the objects to be
    //    loaded.
    //
    // @throws ServerException if a server-side error has occurred.
    // @throws NetworkException if a network-related error has occurred.
    // @throws BusinessObjectException if some other error has occurred.
    // @return an iterator over the objects loaded.
    public static BOIterator<Risk> load(
            Session  session,
            String[]  loadFields,
            ObjectId[]  objIds)
        throws  ServerException,
                NetworkException,
                BusinessObjectException  {

        // Same field arguments as the single-object load, for an array of ids.
        return  BusinessObject.loadObjects(
                session,
                RiskDef.RISK_DEF,
                getInternalDefaultLoadFields(),
                loadFields,
                objIds,
                getInternalAllFieldsSet(),
                null,
                null );
    }

    // Updates the object.
    //
    // @throws ServerException if a server-side error has occurred.
    // @throws NetworkException if a network-related error has occurred.
    // @throws BusinessObjectException if some other error has occurred.
    @Override
    public void update()
        throws  ServerException,
                NetworkException,
                BusinessObjectException
    {
        // Only delegates to BusinessObject.update. Setter validation has already run by the time
        // this is called.
        super.update();
    }

   // Updates a set of objects.
   //
   // @throws ServerException if a server-side error has occurred.
   // @throws NetworkException if a network-related error has occurred.
   // @throws BusinessObjectException if some other error has occurred.
   public static void update(
           Session session, Risk[] objs)
       throws ServerException, NetworkException, BusinessObjectException
   {
       // Sends all objects in one batch call.
       BusinessObject.updateObjects(session, objs);
   }

    // Deletes the object.
    //
    // @throws ServerException if a server-side error has occurred.
    // @throws NetworkException if a network-related error has occurred.
    // @throws BusinessObjectException if some other error has occurred.
    @Override
    public void delete()
        throws  ServerException,
                NetworkException,
                BusinessObjectException
    {
        // Only delegates to BusinessObject.delete.
        super.delete();
    }

    // Deletes a set of objects.
    //
    // @throws ServerException if a server-side error has occurred.
    // @throws NetworkException if a network-related error has occurred.
    // @throws BusinessObjectException if some other error has occurred.
    public static void delete(
            Session session, Risk[] objs)
        throws  ServerException,
                NetworkException,
                BusinessObjectException
    {
        // Deletes all given objects in one batch call.
        BusinessObject.deleteObjects(session, objs, null);
    }

  // User defined field accessors; RiskHelper supports UDFs and looks these up by name.
  public String getUDFText(ObjectId oType) throws BusinessObjectException { return getUDFText2(oType); }
  public void setUDFText(ObjectId oType, String value) throws BusinessObjectException
  {
    if (value != null && value.length() > 255)
      throw new InvalidValueException("Text user defined fields may not contain more than 255 characters.");
    setUDFText2(oType, value);
  }
  public BeginDate getUDFStartDate(ObjectId oType) throws BusinessObjectException { return getUDFStartDate2(oType); }
  public void setUDFStartDate(ObjectId oType, BeginDate value) throws BusinessObjectException { setUDFStartDate2(oType, value); }
  public EndDate getUDFFinishDate(ObjectId oType) throws BusinessObjectException { return getUDFEndDate(oType); }
  public void setUDFFinishDate(ObjectId oType, EndDate value) throws BusinessObjectException { setUDFEndDate(oType, value); }
  public Cost getUDFCost(ObjectId oType) throws BusinessObjectException { return getUDFCost2(oType); }
  public void setUDFCost(ObjectId oType, Cost value) throws BusinessObjectException { setUDFCost2(oType, value); }
  public Double getUDFDouble(ObjectId oType) throws BusinessObjectException { return getUDFNumber(oType); }
  public void setUDFDouble(ObjectId oType, Double value) throws BusinessObjectException { setUDFNumber(oType, value); }
  public Integer getUDFInteger(ObjectId oType) throws BusinessObjectException { return getUDFInteger2(oType); }
  public void setUDFInteger(ObjectId oType, Integer value) throws BusinessObjectException { setUDFInteger2(oType, value); }
  public UDFIndicator getUDFIndicator(ObjectId oType) throws BusinessObjectException { return getUDFIndicator2(oType); }
  public void setUDFIndicator(ObjectId oType, UDFIndicator value) throws BusinessObjectException { setUDFIndicator2(oType, value); }
}
