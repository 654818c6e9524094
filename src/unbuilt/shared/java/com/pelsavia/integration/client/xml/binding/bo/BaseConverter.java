/*
 * Converts business objects to and from XmlNode trees, using the InternalBOHelper that BOHelperMap
 * returns for the node name to type, check, read and set each field. readObject creates the
 * object, reusing the node's object id for a few existing-object types, and copies in each field
 * the helper allows. writeObject copies the requested fields out as strings, skipping empty
 * non-nullable fields and writing enum codes as their descriptions. The protected helpers read and
 * write the nested ResourceRequest structure and its criterion children for subclasses that carry
 * resource requests.
 */
package com.pelsavia.integration.client.xml.binding.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.Unit;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.enm.CriterionType;
import com.pelsavia.integration.client.bo.enm.Proficiency;
import com.pelsavia.integration.client.bo.helper.BOHelperMap;
import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.binding.CurveType;
import com.pelsavia.integration.client.xml.binding.XmlNode;
import com.pelsavia.integration.common.value.ResourceRequest;
import com.pelsavia.integration.common.value.ResourceRequestCriterion;
import com.pelsavia.integration.network.NetworkException;
import com.pelsavia.integration.util.XSDHelper;

import java.util.Date;
import java.util.Iterator;
import java.util.Set;
import java.util.logging.Logger;

/**
 * The default converter class.
 * <p>
 * This converter handles the common fields of a business object.
 */
public class BaseConverter
  implements Converter
{
  //  ===========================================================================
  //  data
  //  ===========================================================================
  
  /**
   * The logger.
   */
  protected Logger log;
  
  
  //  ===========================================================================
  //  Class Definition
  //  ===========================================================================

  /**
   * The constructor.
   */
  protected BaseConverter(Logger logger)
  {
    // Subclasses and writeObject report skipped fields and rejected spread periods through this
    // logger instead of failing.
    this.log = logger;
  }
  
  
  //  ===========================================================================
  //  Implementation Methods
  //  ===========================================================================
  
  /**
   * Creates the business object.
   *
   * @param session  the session.
   * @param xmlNode  the node.
   * @param isNew  whether the object is new.
   * @param internalBOHelper  the bo helper.
   *
   * @return  the business object.
   *
   * @throws BusinessObjectException  thrown if the object can't
   *        be created. 
   */
  private BusinessObject createObject(Session session, XmlNode xmlNode,
    boolean isNew,
    InternalBOHelper internalBOHelper)
    throws BusinessObjectException
  {
    BusinessObject  businessObject = null;
    String          objectType = xmlNode.getName();
    
    // Only existing objects of these five node types are created already bound to the object id
    // read from the node. Any other existing object starts unbound and gets an id only from an
    // ObjectId field that passes the checks in readObject's field loop.
    if (!isNew
        && (   "ScheduleOptions".equals(objectType)
            || "ActivityCodeAssignment".equals(objectType)
            || "ProjectCodeAssignment".equals(objectType)
            || "ResourceCodeAssignment".equals(objectType)
            || "UserFieldTitle".equals(objectType)
            ))
    {
      ObjectId  objectId;
      
      try
      {
        // createObject declares only BusinessObjectException, so a failure to read the id is
        // rewrapped with the same message and cause.
        objectId = xmlNode.readObjectId(internalBOHelper);
      }
      catch (XMLProcessingException xpe)
      {
        throw new BusinessObjectException(xpe.getMessage(), xpe);
      }

      businessObject = internalBOHelper.newBusinessObject(session, objectId);
    }
    else
    {
      businessObject = internalBOHelper.newBusinessObject(session);
    }
    
    return businessObject;
  }
  

  //  ===========================================================================
  //  Interface Methods
  //  ===========================================================================
  
  public BusinessObject readObject(Session session, XmlNode xmlNode,
      boolean isNew, boolean updateOnly)
    throws XMLProcessingException, BusinessObjectException
  {
    // The helper is looked up by the node's own name, and the same helper both creates the object
    // and sets every field on it.
    InternalBOHelper  boHelper =
      (InternalBOHelper)BOHelperMap.getBOHelper(xmlNode.getName());
    
    BusinessObject  businessObject = createObject(session, xmlNode, isNew, boHelper);
    XmlNode.XmlField       field;
    Iterator        iterator = xmlNode.getFields();
    String          fieldName;
    String          fieldValue;
    
    while (iterator.hasNext())
    {
      field = (XmlNode.XmlField)iterator.next();
      fieldName = field.getName();
      
      //  The objectId of a new object is not settable.
      if ((fieldName.equals("ObjectId") && isNew)
          || !boHelper.isScriptableField(fieldName)
          || !boHelper.isWritableField(fieldName))
      {
        // Fields rejected here are dropped without any warning, so an input field the helper will
        // not take leaves that property of the object unchanged.
        continue;
      }
      
      fieldValue = field.getValue(); 
      
      // For field types 1, 4 and 7 the text is cut at its first period, as trimFraction does, so
      // "42.0" is set as "42". Because pos must be above zero, ".5" stays ".5". All other types
      // pass through unchanged, null included.
      switch (boHelper.getFieldType(fieldName))
      {
        case 1:
        case 4:
        case 7:
          if (fieldValue != null)
          {
            //  Pull out anything after the decimal.
            int  pos = fieldValue.indexOf('.');
            if (pos > 0)
              fieldValue = fieldValue.substring(0, pos);
          }
          
          break;
          
        default:
          break;
      }
      
      // setValue receives the raw string, or null when the field had no value, so turning it into
      // the field's real type is up to the helper.
      boHelper.setValue(businessObject, fieldName, fieldValue);
    }
    
    return businessObject;
  }
  
  /**
   * Builds a CurveType node named nodeName with one field per name in fieldSet, in the set's
   * iteration order; childrenSet is not read here and is left for subclasses that append child
   * nodes.
   */
  public XmlNode writeObject(Session session, String nodeName,
      BusinessObject businessObject, Set fieldSet, Set childrenSet)
    throws BusinessObjectException, ServerException, NetworkException
  {
    InternalBOHelper  boHelper =
      (InternalBOHelper)BOHelperMap.getBOHelper(nodeName);
    
    XmlNode   xmlNode = new CurveType(nodeName);
    String    fieldName;
    String    fieldValue;
    int       fieldType;

    for (Iterator iterator = fieldSet.iterator(); iterator.hasNext();)
    {
      fieldName = (String)iterator.next();
      fieldValue = boHelper.getValue(businessObject, fieldName);
      fieldType = boHelper.getFieldType(fieldName);
      
      // A null or empty value is kept only for nullable fields; a nullable non-enum field is then
      // written with that null or empty value as it is.
      if (fieldValue == null || fieldValue.length() == 0)
      {
        if (!boHelper.isNullableField(fieldName))
        {
          //  Can't be null, so ignore this field completely. Don't just
          //  add a null to the xml output nor an empty string.
          log.warning("Field " + fieldName + " on " + nodeName
              + " skipped because it is not nullable yet it has a null value from database.");
          continue;
        }
      }
      
      //  Field types from 100 up are enums; write their description.
      if (fieldType >= 100)
      {
        // An enum field with a null or empty code is written as an empty string, so enum fields
        // never pass null to addField.
        if (fieldValue != null && fieldValue.length() > 0)
          fieldValue = boHelper.getEnumObject(fieldName, fieldValue).getDescription();
        else
          fieldValue = "";
      }

      //  The field was already checked for nullability.
      xmlNode.addField(fieldName, fieldValue);
    }
    
    return xmlNode;
  }


  //  ===========================================================================
  //  Other Methods
  //  ===========================================================================

  /**
   *  Gets the part of the double string before the period. If the
   string has no period, the entire string is returned. If the
   string is <code>null</code>, <code>null</code> is returned.
   *
   * @param numericString  the numeric string.
   *
   * @return  the "whole" part of the string.
   */
  protected String trimFraction(String numericString)
  {
    if (numericString != null)
    {
      int  pos = numericString.indexOf('.');
    
      // "12.75" gives "12", "12" comes back unchanged, and ".5" is also unchanged because pos must
      // be greater than zero. readResourceRequest uses this on date text, so everything from the
      // first period on, such as a fractional-seconds part, is dropped before XSDHelper parses it.
      if (pos > 0)
        numericString = numericString.substring(0, pos);
    }
    
    return numericString;
  }
  
  /**
   * Reads a resource request from an xml node.
   *
   * @param resourceRequestNode  the xml node.
   *
   * @return  the ResourceRequest.
   *
   * @throws XMLProcessingException  if a problem occurs.
   *
   * @throws BusinessObjectException  if a problem occurs.
   */
  protected ResourceRequest readResourceRequest(XmlNode resourceRequestNode)
    throws XMLProcessingException, BusinessObjectException
  {
    if (resourceRequestNode == null)
      return null;
    
    ResourceRequest         resourceRequest = null;
    Iterator                iterator;
    XmlNode            resourceRequestCriterionNode;
    XmlNode.XmlField           field;
    String                  name;
    String                  value;
    ResourceRequestCriterion  criterion;
    ObjectId                objectId;
    String                  propertyNameUnderDb;
    
    //  A node without fields gives no ResourceRequest.
    iterator = resourceRequestNode.getFields();
    if (!iterator.hasNext())
      return null;

    // Field names are matched exactly and case-sensitively, and unrecognised fields are ignored.
    resourceRequest = new ResourceRequest();

    while (iterator.hasNext())
    {
      field = (XmlNode.XmlField)iterator.next();
      name = field.getName();
      value = field.getValue();

      if ("Name".equals(name))
      {
        resourceRequest.setName(value);
      }
      else if ("SequenceNumber".equals(name))
      {
        // A blank SequenceNumber or RequestedUnits leaves the request's default. Other non-numeric
        // text throws NumberFormatException from the parse, and this loop does not catch it.
        if (value != null && !value.equals(""))
          resourceRequest.setSequenceNumber(Integer.parseInt(value));
      }
      else if ("MatchAllCriteria".equals(name))
      {
        // Boolean.parseBoolean gives true only for "true" in any case, so a present but blank or
        // misspelled flag sets false, while an absent flag field leaves the default.
        resourceRequest.setMatchAllCriteria(Boolean.parseBoolean(value));
      }
      else if ("SortResultsByAvailability".equals(name))
      {
        resourceRequest.setSortResultsByAvailability(Boolean.parseBoolean(value));
      }
      else if ("ShowOverallocatedResources".equals(name))
      {
        resourceRequest.setShowOverallocatedResources(Boolean.parseBoolean(value));
      }
      else if ("UseActivityDates".equals(name))
      {
        resourceRequest.setUseActivityDates(Boolean.parseBoolean(value));
      }
      else if ("ShowOnlyLaborResources".equals(name))
      {
        resourceRequest.setShowOnlyLaborResources(Boolean.parseBoolean(value));
      }
      else if ("StartDate".equals(name))
      {
        resourceRequest.setStartDate(XSDHelper.getDateFromString(trimFraction(value)));
      }
      else if ("FinishDate".equals(name))
      {
        resourceRequest.setFinishDate(XSDHelper.getDateFromString(trimFraction(value)));
      }
      else if ("RequestedUnits".equals(name))
      {
        if (value != null && !value.equals(""))
          resourceRequest.setRequestedUnits(new Unit(Double.parseDouble(value)));
      }
      
    }
    
    // ********************** Read in Criteria Set ******************

    iterator = resourceRequestNode.getChildrenNamed("ResourceRequestCriterion");
    
    // Criteria come from ResourceRequestCriterion child nodes. A child with blank CriterionType
    // text is skipped entirely, along with its ValueObjectId and Proficiency.
    if (iterator != null)
    {
      while (iterator.hasNext())
      {
        resourceRequestCriterionNode = (XmlNode)iterator.next();
        
        value = resourceRequestCriterionNode.getChildText("CriterionType");
        
        if (value == null || value.equals(""))
          continue;
        
        //  Grab the ResourceRequestCriterion fields.
        propertyNameUnderDb = resourceRequestCriterionNode.getChildText("ValueObjectId");
        // name is reused here to hold the Proficiency text.
        name = resourceRequestCriterionNode.getChildText("Proficiency");
        
        criterion = new ResourceRequestCriterion();
        
        try
        {
          //  Get CriterionType using internal value.
          CriterionType  criterionType;
          
          // Only a single digit such as "3" is treated as an internal code and goes through the
          // int lookup. Any other text, "12" included, is looked up by its string form.
          // writeResourceRequest writes descriptions, so its output normally takes this string
          // path.
          if (value.matches("[0-9]"))
          {
            criterionType = CriterionType.getCriterionType(Integer.parseInt(value));
          }
          
          //  Get CriterionType using database value.
          else
          {
            criterionType = CriterionType.getCriterionType(value);
          }
          
          criterion.setCriterionType(criterionType);
          
          if (propertyNameUnderDb != null && !propertyNameUnderDb.equals(""))
          {
            // ValueObjectId must be integer text: "17" becomes ObjectId 17, while "17.0" throws
            // NumberFormatException, which is reported below as an XMLProcessingException.
            objectId = new ObjectId(Integer.parseInt(propertyNameUnderDb));
            
            criterion.setValueObjectId(objectId);
          }
        
          if (name != null && !name.equals(""))
          {
            Proficiency  proficiency;
            
            //  Get Proficiency using internal value.
            if (name.matches("[0-9]"))
              proficiency = Proficiency.getProficiency(Integer.parseInt(name));
            
            //  Get Proficiency using database value.
            else
              proficiency = Proficiency.getProficiency(name);
            
            criterion.setProficiency(proficiency);
          }
        
          // A criterion is added only after all its lookups succeed, and a parse failure stops the
          // whole read rather than skipping that one criterion.
          resourceRequest.addCriterion(criterion);
        }
        catch (NumberFormatException nfe)
        {
          throw new XMLProcessingException("Parsing error.", nfe);  //$NON-NLS-1$
        }
      }
    }

    return resourceRequest;
  }

  /**
   * Converts a resource request data into an xml node.
   *
   * @param resourceRequest  the resource request.
   *
   * @return  the xml node.
   *
   * @throws BusinessObjectException  if a problem occurs.
   */
  protected XmlNode writeResourceRequest(ResourceRequest resourceRequest)
    throws BusinessObjectException
  {
    // A null request still yields an empty ResourceRequest node, so callers always get a node to
    // attach.
    if (resourceRequest == null)
      return new CurveType("ResourceRequest");
    
    CurveType         resourceRequestNode;
    Date                    date;
    Unit                    unit;
    Iterator                iterator;
    ResourceRequestCriterion  criterion;
    CriterionType           ct;
    ObjectId                id;
    Proficiency             prof;
    CurveType       criterionNode;
    
    // Fields are added in alphabetical order of their names. The dates and units appear only when
    // set, while Name, SequenceNumber and the boolean flags are always written, Name even when it
    // is null.
    resourceRequestNode = new CurveType("ResourceRequest");
    
    // ********************** FinishDate ******************
    date = resourceRequest.getFinishDate();
    if (date != null)
    {
      resourceRequestNode.addField("FinishDate",
          XSDHelper.getStringFromDate(date));
    }
    
    // ********************** MatchAllCriteria ******************
    resourceRequestNode.addField("MatchAllCriteria",
        Boolean.toString(resourceRequest.isMatchAllCriteria()));
    
    // ********************** Name ******************
    resourceRequestNode.addField("Name",
        resourceRequest.getName());
    
    // ********************** RequestedUnits ******************
    unit = resourceRequest.getRequestedUnits();
    if (unit != null)
    {
      // Double.toString writes 8 units as "8.0", which readResourceRequest parses back with
      // Double.parseDouble.
      resourceRequestNode.addField("RequestedUnits",
          Double.toString(unit.doubleValue()));
    }
    
    // ********************** SequenceNumber ******************
    resourceRequestNode.addField("SequenceNumber",
        Integer.toString(resourceRequest.getSequenceNumber()));
    
    // ********************** ShowOnlyLaborResources ******************
    resourceRequestNode.addField("ShowOnlyLaborResources",
        Boolean.toString(resourceRequest.isShowOnlyLaborResources()));
    
    // ********************** ShowOverallocatedResources ******************
    resourceRequestNode.addField("ShowOverallocatedResources",
        Boolean.toString(resourceRequest.isShowOverallocatedResources()));
    
    // ********************** SortResultsByAvailability ******************
    resourceRequestNode.addField("SortResultsByAvailability",
        Boolean.toString(resourceRequest.isSortResultsByAvailability()));
    
    // ********************** StartDate ******************
    date = resourceRequest.getStartDate();
    if (date != null)
    {
      resourceRequestNode.addField("StartDate",
          XSDHelper.getStringFromDate(date));
    }
    
    // ********************** UseActivityDates ******************
    resourceRequestNode.addField("UseActivityDates",
        Boolean.toString(resourceRequest.isUseActivityDates()));
    
    // ********************** Candidate Criterion Set ******************
    iterator = resourceRequest.getCriteria();
    if (iterator != null)
    {
      while (iterator.hasNext())
      {
        criterion = (ResourceRequestCriterion)iterator.next();
        // The child node is added even when none of its three fields is written, and
        // readResourceRequest then skips it for lack of CriterionType text.
        criterionNode =
          new CurveType("ResourceRequestCriterion");
        
        // ********************** CriterionType ******************
        ct = criterion.getCriterionType();
        if (ct != null && ct.getDescription().length() > 0)
        {
          criterionNode.addField(
              "CriterionType",
              ct.getDescription());
        }
      
        // ********************** ValueObjectId ******************
        id = criterion.getValueObjectId();
        if (id != null)
        {
          criterionNode.addField(
              "ValueObjectId",
              id.toString());
        }
        
        // ********************** Proficiency ******************
        prof = criterion.getProficiency();
        if (prof != null && prof.getDescription().length() > 0)
        {
          criterionNode.addField(
              "Proficiency",
              prof.getDescription());
        }
        
        resourceRequestNode.addChild(criterionNode);
      }
    }
    
    return resourceRequestNode;
  }
}
