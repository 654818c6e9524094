/*
 * Turns mapped XML nodes holding user-defined field values into UDFValue business objects, then
 * creates or updates them during sync. The subject area comes from the owning object type. It
 * decides which object name ForeignObjectId points to and which UDF types loadUDFTypes reads.
 * preMatchResolve writes UDFTypeObjectId on each node, the field the match rule compares alongside
 * ForeignObjectId. It takes that id from a mapped TypeObjectId, or from a TypeTitle looked up in
 * nodeCache, which loadUDFTypes fills. convertToBusinessObject then copies the two ids and one
 * value field onto a new UDFValue and passes it to the ControlObject.
 */
package com.pelsavia.integration.client.xml.sync.handler.bo;

import com.pelsavia.common.value.BeginDate;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.EndDate;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.FieldTypes;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.InvalidFieldException;
import com.pelsavia.integration.client.bo.enm.EnumType;
import com.pelsavia.integration.client.bo.enm.UDFIndicator;
import com.pelsavia.integration.client.bo.enm.UDFSubjectArea;
import com.pelsavia.integration.client.bo.helper.BOHelperMap;
import com.pelsavia.integration.client.bo.object.UDFType;
import com.pelsavia.integration.client.bo.object.UDFValue;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.io.NodeImpl;
import com.pelsavia.integration.client.xml.sync.SyncRuntimeException;
import com.pelsavia.integration.client.xml.sync.cache.NodeCache;
import com.pelsavia.integration.client.xml.sync.def.ActionCode;
import com.pelsavia.integration.client.xml.sync.def.ControlObject;
import com.pelsavia.integration.client.xml.sync.def.LoadFieldHelper;
import com.pelsavia.integration.client.xml.sync.def.LoadFields;
import com.pelsavia.integration.client.xml.sync.def.ObjectType;
import com.pelsavia.integration.client.xml.sync.def.ResultCode;
import com.pelsavia.integration.client.xml.sync.def.SyncContext;
import com.pelsavia.integration.client.xml.sync.handler.DefaultHandler;
import com.pelsavia.integration.util.XSDHelper;

import java.util.Date;
import java.util.List;

public class UDFValueHandler extends DefaultHandler
{
  /**
   * Stays NULL with the one-argument constructor or an object type outside the nine switch cases;
   * getParentObjectName then returns null for ForeignObjectId, and loadUDFTypes filters on NULL's
   * value.
   */
  private UDFSubjectArea subjectArea = UDFSubjectArea.NULL;
  /**
   * Holds UDFType nodes of this subject area keyed by title, filled once per handler by
   * loadUDFTypes and read by preMatchResolve.
   */
  private NodeCache nodeCache = new NodeCache();

  public UDFValueHandler(SyncContext syncContext) 
  {
    super(syncContext);
    
    // for UDF, use UDFTypeObjectId + ForeignObjectId for matching.
    configureMatchRule(
      "<MatchRule>"
      + "<And>"
        + "<Field>UDFTypeObjectId</Field>"
        + "<Field>ForeignObjectId</Field>"
      + "</And>"
      + "</MatchRule>");
  }

  public UDFValueHandler(SyncContext syncContext, ObjectType objectType) 
  {
    // Chaining to the one-argument constructor configures the match rule before the subject area
    // is chosen, so both constructors share the same rule.
    this(syncContext);

    switch (objectType)
    {
      case Activity:         subjectArea = UDFSubjectArea.ACTIVITY; break;
      case ActivityExpense:  subjectArea = UDFSubjectArea.ACTIVITY_EXPENSE; break;
      case ActivityStep:     subjectArea = UDFSubjectArea.ACTIVITY_STEP; break;
      case Project:          subjectArea = UDFSubjectArea.PROJECT; break;
      case ProjectIssue:     subjectArea = UDFSubjectArea.PROJECT_ISSUE; break;
      case ProjectRisk:      subjectArea = UDFSubjectArea.PROJECT_RISK; break;
      case Resource:         subjectArea = UDFSubjectArea.RESOURCE; break;
      case ResourceAssignment: subjectArea = UDFSubjectArea.RESOURCE_ASSIGNMENT; break;
      case WBS:              subjectArea = UDFSubjectArea.WBS; break;
    }
  }

  /**
   * @see DefaultHandler#getFilterKey
   */
  @Override
  public String getFilterKey(Node mappingNode)
  {
    // The id is parsed into an ObjectId and rendered back, so the key always has the form
    // "ForeignObjectId = " followed by that rendering.
    return "ForeignObjectId = "
      + String.valueOf(ObjectId.fromString(mappingNode.getValue("ForeignObjectId")));
  }

  @Override
  public String getParentObjectName(String parentFieldName)
  {
    // Only ForeignObjectId depends on the subject area; the names returned mirror the object types
    // mapped in the constructor's switch.
    if (parentFieldName.equals("ForeignObjectId"))
    {
      if (subjectArea == UDFSubjectArea.ACTIVITY)
      {
        return "Activity";
      }
      else if (subjectArea == UDFSubjectArea.ACTIVITY_EXPENSE)
      {
        return "ActivityExpense";
      }
      else if (subjectArea == UDFSubjectArea.ACTIVITY_STEP)
      {
        return "ActivityStep";
      }
      else if (subjectArea == UDFSubjectArea.PROJECT)
      {
        return "Project";
      }
      else if (subjectArea == UDFSubjectArea.PROJECT_ISSUE)
      {
        return "ProjectIssue";
      }
      else if (subjectArea == UDFSubjectArea.PROJECT_RISK)
      {
        return "ProjectRisk";
      }
      else if (subjectArea == UDFSubjectArea.RESOURCE)
      {
        return "Resource";
      }
      else if (subjectArea == UDFSubjectArea.RESOURCE_ASSIGNMENT)
      {
        return "ResourceAssignment";
      }
      else if (subjectArea == UDFSubjectArea.WBS)
      {
        return "WBS";
      }
      return null;
    }    
    
    return super.getParentObjectName(parentFieldName);
  }

  /**
   * @see DefaultHandler#convertToBusinessObject(ControlObject, ActionCode)
   */
  @Override
  public void convertToBusinessObject(ControlObject cobj, ActionCode actionCode) 
  {
    // The helper from the context must create UDFValue objects, or the cast below fails with a
    // ClassCastException.
    InternalBOHelper<? extends BusinessObject> boHelper =
      syncContext.getBOHelper();
    
    try
    {
      /**
       * Get the mapping Node from control object.
       */
      Node node = cobj.getNode();
  
      /**
       * Create a BusinessObject via its class specific helper.
       */
      UDFValue udfValue = (UDFValue)boHelper.newBusinessObject(syncContext.getSession());
  
      /**
       * Set UDFValue's fields.
       * UDFValue's fields are optional to map, while ForeignObjectId and 
       * UDFTypeObjectId are required.
       */
      udfValue.setForeignObjectId(ObjectId.fromString(node.getValue("ForeignObjectId")));
      udfValue.setUDFTypeObjectId(ObjectId.fromString(node.getValue("UDFTypeObjectId")));
  
      // Only the first field present, in the order Cost, Integer, Indicator, Double, Text,
      // StartDate, FinishDate, Code, is applied: a node with both IntegerValue and TextValue sets
      // only the integer. A malformed number throws NumberFormatException, which is not caught
      // here.
      if (node.containsField("CostValue"))
      {
        double dVal = Double.parseDouble(node.getValue("CostValue"));
        
        udfValue.setCost(new Cost(dVal));
      }
      else if (node.containsField("IntegerValue"))
      {
        int iVal = Integer.parseInt(node.getValue("IntegerValue"));
        
        udfValue.setInteger(iVal);
      }
      else if (node.containsField("IndicatorValue"))
      {
        UDFIndicator indicator = UDFIndicator.getUDFIndicator(
          node.getValue("IndicatorValue"));
        
        udfValue.setIndicator(indicator);
      }
      else if (node.containsField("DoubleValue"))
      {
        double dVal = Double.parseDouble(node.getValue("DoubleValue"));
        
        udfValue.setDouble(dVal);
      }
      else if (node.containsField("TextValue"))
      {
        udfValue.setText(node.getValue("TextValue"));
      }
      else if (node.containsField("StartDateValue"))
      {
        Date date = XSDHelper.getDateFromString(
          node.getValue("StartDateValue"));
        
        udfValue.setStartDate(new BeginDate(date));
      }
      else if (node.containsField("FinishDateValue"))
      {
        Date date = XSDHelper.getDateFromString(
          node.getValue("FinishDateValue"));
        
        udfValue.setFinishDate(new EndDate(date));
      }
      else if (node.containsField("CodeObjectId"))
      {
        ObjectId codeObjectId = ObjectId.fromString(node.getValue("CodeObjectId"));
  
        // The code id is translated through the reference container under "UDFCode"; without a
        // mapping the id from the node is used unchanged.
        ObjectId mappedCodeObjectId = syncContext.getReferenceContainer()
          .getObjectId("UDFCode", codeObjectId);
        
        udfValue.setUDFCodeObjectId((mappedCodeObjectId != null)?
          mappedCodeObjectId : codeObjectId);
      }
  
      /**
       * Invoke either create or update method on the ControlObject.
       */
      if (actionCode == ActionCode.UPDATE)
      {
        cobj.update(udfValue); 
      }
      else if (actionCode == ActionCode.CREATE)
      {
        // For CREATE the mapping node is also recorded as the db node before create; any action
        // code other than UPDATE or CREATE leaves the built UDFValue unused.
        cobj.setDbNode(node);
        
        cobj.create(udfValue); 
      }
    }
    catch (BusinessObjectException e)
    {
      // Business object failures surface as the unchecked SyncRuntimeException, keeping the cause.
      throw new SyncRuntimeException(e.getMessage(), e);
    }
  }

  /**
   * @see DefaultHandler#preMatchResolve
   */
  @Override
  public void preMatchResolve(List<ControlObject> objList)
  {
    // Runs first so the title cache is ready for the TypeTitle branch; repeat calls return at
    // once.
    loadUDFTypes();
    
    for (ControlObject cobj : objList)
    {
      Node node = cobj.getNode();

      // TypeObjectId wins over TypeTitle; a node with neither keeps whatever UDFTypeObjectId it
      // already has.
      if (node.containsField("TypeObjectId"))
      {
        ObjectId mappedUDFTypeObjectId = syncContext.getReferenceContainer()
          .getObjectId("UDFType", ObjectId.fromString(node.getValue("TypeObjectId")));
        
        // Uses the mapped id when the reference container knows one, else copies the raw
        // TypeObjectId string.
        node.setValue("UDFTypeObjectId", (mappedUDFTypeObjectId != null)?
          mappedUDFTypeObjectId.toString() : node.getValue("TypeObjectId"));
      }
      else if (node.containsField("TypeTitle"))
      {
        // Titles resolve only among UDF types of this handler's subject area, so a title from
        // another area logs a message and marks the object ERROR.
        Node udfTypeNode = nodeCache.get(ObjectType.UDFType, node.getValue("TypeTitle"));
        
        if (udfTypeNode != null)
        {
          node.setValue("UDFTypeObjectId", udfTypeNode.getValue("ObjectId"));
        }
        else
        {
          cobj.logMessage("Unable to resolve TypeTitle: " + node.getValue("TypeTitle") + ".");
          cobj.setResultCode(ResultCode.ERROR);
        }
      }
    }
  }
  
  private void loadUDFTypes()
  {
    // The cache marker makes this load run once per handler instance.
    if (nodeCache.containsObjectType(ObjectType.UDFType))
    {
      return;
    }

    try
    {
      InternalBOHelper<? extends BusinessObject> udftypeHelper =
        (InternalBOHelper<? extends BusinessObject>)BOHelperMap.getBOHelper("UDFType");
      
      LoadFields loadFields = LoadFieldHelper.getLoadFields(
        udftypeHelper.getClassName());
      
      // Yields e.g. SubjectArea = 'X' for a subject area whose value is X.
      String filter = "SubjectArea = '" + subjectArea.getValue() + "'";
      
      BOIterator<? extends BusinessObject> boIter =
        syncContext.getPersistenceProvider().load(syncContext.getSession(),
          loadFields.getLoadFields(), filter, null, udftypeHelper);
      
      // Marked before rows are read, so an area with no UDF types still counts as loaded; every
      // TypeTitle lookup then fails.
      nodeCache.addObjectType(ObjectType.UDFType);

      while(boIter.hasNext())
      {
        UDFType udftype = (UDFType)boIter.next();
        NodeImpl node = new NodeImpl(udftypeHelper.getClassName());
        
        for (String sFieldName : loadFields.getLoadFieldSet())
        {
          int fieldType = udftypeHelper.getFieldType(sFieldName);

          // Field type codes at or above ENUM_START_INDEX are enums; they are stored as their
          // description, or null when unset, while other fields take the helper's string value.
          if (fieldType >= FieldTypes.ENUM_START_INDEX)
          {
            EnumType enumType = (EnumType)udftypeHelper.getValueAsObject(udftype, sFieldName);
            node.setValue(sFieldName, (enumType == null)? null : enumType.getDescription());
          }
          else
          {
            String sValue = udftypeHelper.getValue(udftype, sFieldName);
            node.setValue(sFieldName, sValue);
          }
        }
        
        // Keyed by title, matching the TypeTitle lookup in preMatchResolve.
        nodeCache.put(ObjectType.UDFType, udftype.getTitle(), node);
      }
    }
    catch (InvalidFieldException e)
    {
      throw new SyncRuntimeException(e.getMessage(), e);
    }
    catch (BusinessObjectException e)
    {
      throw new SyncRuntimeException(e.getMessage(), e);
    }
  }
}
