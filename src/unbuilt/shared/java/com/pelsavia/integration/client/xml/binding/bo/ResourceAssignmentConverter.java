/*
 * Extends the base conversion of resource assignments with a resource request, three curve fields
 * and a time-phased spread. readObject works in this order: the base field copy, the
 * ResourceRequest child through readResourceRequest, the ActualCurve, RemainingCurve and
 * PlannedCurve child texts, and finally the Spread child. Each spread period is matched against
 * the period the spread itself defines for its start date, and only then are its unit values
 * copied in. A problem inside one period is logged and that period is passed over, while failures
 * in building the spread come out as BusinessObjectException. writeObject adds only the resource
 * request beyond the base fields.
 */
package com.pelsavia.integration.client.xml.binding.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.Unit;
import com.pelsavia.common.value.spread.ResourceAssignmentSpread;
import com.pelsavia.common.value.spread.ResourceAssignmentSpreadPeriod;
import com.pelsavia.integration.client.ClientException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.enm.SpreadPeriodType;
import com.pelsavia.integration.client.bo.helper.BOHelperMap;
import com.pelsavia.integration.client.bo.helper.ResourceAssignmentHelper;
import com.pelsavia.integration.client.bo.object.ResourceAssignment;
import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.binding.XmlNode;
import com.pelsavia.integration.common.value.ResourceRequest;
import com.pelsavia.integration.network.NetworkException;
import com.pelsavia.integration.util.ResourceAssignmentSpreadFactory;
import com.pelsavia.integration.util.XSDHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Set;
import java.util.logging.Logger;

/**
 * The converter implementation class for ResourceAssignment objects.
 */
public class ResourceAssignmentConverter
  extends BaseConverter
{
  //  ********************** Class Variables ********************
  
  /**
   * Used to format dates in log messages.
   */
  private final static SimpleDateFormat dateFormat =
    new SimpleDateFormat("yyyy-MM-dd");
    
  
  //  ===========================================================================
  //  Class Definition
  //  ===========================================================================
  
  
  /**
   * The constructor.
   */
  protected ResourceAssignmentConverter(Logger logger)
  {
    super(logger);
  }
  
  
  //  ===========================================================================
  //  Interface Methods
  //  ===========================================================================
  
  @Override
  public BusinessObject readObject(Session session, XmlNode xmlNode,
      boolean isNew, boolean updateOnly)
    throws XMLProcessingException, BusinessObjectException
  {
    //  Read the object for default behavior and then read the resource request.
    ResourceAssignment  resourceAssignment = 
      (ResourceAssignment)super.readObject(session, xmlNode, isNew, updateOnly);
    
    XmlNode  resourceRequest = xmlNode.getChild("ResourceRequest");
    
    if (resourceRequest != null)
    {
      // A ResourceRequest child without fields reads as null. That null clears the assignment's
      // request unless updateOnly is set, in which case the existing request is kept, and an
      // absent child leaves the request untouched either way.
      ResourceRequest  request = readResourceRequest(resourceRequest);
      
      if (request != null)
        resourceAssignment.setResourceRequest(request);
      else if (!updateOnly)
        resourceAssignment.setResourceRequest(request);
    }
    
    ResourceAssignmentHelper  boHelper =
      (ResourceAssignmentHelper)BOHelperMap.getBOHelper("ResourceAssignment");
    
    // The curves are set from child text with the helper's internalSetValue whenever the child
    // exists, even when its text is empty.
    setFieldIfPresent(xmlNode, resourceAssignment, "ActualCurve", boHelper);
    setFieldIfPresent(xmlNode, resourceAssignment, "RemainingCurve", boHelper);
    setFieldIfPresent(xmlNode, resourceAssignment, "PlannedCurve", boHelper);
    
    XmlNode  spreadNode = xmlNode.getChild("Spread");
    
    if (spreadNode != null)
    {
      try
      {
        // If the Spread node has no children, this returns null, and that null is still passed to
        // setResourceAssignmentSpread.
        ResourceAssignmentSpread  spread =
          readResourceAssignmentSpread(session, xmlNode, spreadNode);
          
        resourceAssignment.setResourceAssignmentSpread(spread);
      }
      catch (ClientException cex)
      {
        // readObject may throw only XMLProcessingException or BusinessObjectException, so client,
        // network and server failures from building the spread are rewrapped with their message
        // and cause.
        throw new BusinessObjectException(cex.getMessage(), cex);
      }
      catch (NetworkException nex)
      {
        throw new BusinessObjectException(nex.getMessage(), nex);
      }
      catch (ServerException sex)
      {
        throw new BusinessObjectException(sex.getMessage(), sex);
      }
    }
    
    return resourceAssignment;
  }
  
  @Override
  public XmlNode writeObject(Session session, String nodeName,
      BusinessObject businessObject, Set fieldSet, Set childrenSet)
    throws BusinessObjectException, ServerException, NetworkException
  {
    XmlNode  xmlNode = super.writeObject(session, nodeName, businessObject,
                                     fieldSet, childrenSet);

    //  The base implementation writes candidate ResourceRequest criteria.
    if (childrenSet != null && childrenSet.contains("ResourceRequest"))
    {
      // A null request still produces an empty ResourceRequest node here.
      xmlNode.addChild(writeResourceRequest(((ResourceAssignment)businessObject)
          .getResourceRequest()));
    }
    
    return xmlNode;
  }
  
  
  //  ===========================================================================
  //  Implementation Methods
  //  ===========================================================================
  
  private ResourceAssignmentSpread readResourceAssignmentSpread(
      Session session, XmlNode xmlNode, XmlNode spreadNode)
    throws ClientException, NetworkException, ServerException
  {
    //  If there are no periods, then don't use the Spread at all.
    Iterator  spreadIterator = spreadNode.getChildren();
    
    // With no children, null is returned before the period type is read or the factory is called.
    if (!spreadIterator.hasNext())
    {
      return null;
    }
    
    // The PeriodType text selects the SpreadPeriodType that the factory uses to build the spread
    // for this session.
    SpreadPeriodType  spreadPeriodType = SpreadPeriodType.getSpreadPeriodType(
        spreadNode.getChildText("PeriodType"));
    
    ResourceAssignmentSpread  spread =
      ResourceAssignmentSpreadFactory.createInstance(session, spreadPeriodType);
    
    XmlNode         spreadPeriod;
    Iterator        spreadPeriodFieldIterator;
    XmlNode.XmlField       spreadPeriodField;
    Date            periodStartDate;
    Date            periodEndDate;
    Date            spreadPeriodStart;
    Date            spreadPeriodEnd;
    String          fieldName;
    ResourceAssignmentSpreadPeriod  spreadPeriod2;
    double          remainingUnits;
    double          plannedUnits;
    String          stringValue;
    
    while (spreadIterator.hasNext())
    {
      spreadPeriod = (XmlNode)spreadIterator.next();
      spreadPeriodFieldIterator = spreadPeriod.getFields();
      
      if (!spreadPeriodFieldIterator.hasNext())
      {
        // A period child without fields is skipped silently.
        continue;
      }
      
      //  At this point, we know something is in the period. Loop through all
      //  the fields and fill in values. Validate the date strings.
      periodStartDate = null;
      periodEndDate = null;
      // NaN marks a unit value as not given, so it is left unset below. Input text "NaN" also
      // parses to NaN and is treated the same way.
      remainingUnits = Double.NaN;
      plannedUnits = Double.NaN;

      while (spreadPeriodFieldIterator.hasNext())
      {
        spreadPeriodField = 
         (XmlNode.XmlField)spreadPeriodFieldIterator.next();
        fieldName = spreadPeriodField.getName();
        stringValue = spreadPeriodField.getValue();
        
        if ("StartDate".equals(fieldName))
        {
          try
          {
            // A date that fails to parse is logged and stays null, which makes the whole period
            // skipped further down; field names other than the four matched here are ignored.
            periodStartDate = XSDHelper.getDateFromString(stringValue);
          }
          catch (Exception ex)
          {
            log.warning("ResourceAssignemnt " + xmlNode.getChildText("ObjectId")
                + " spread period start date [" + stringValue
                + "] is invalid. This period is ingored.");
          }
        }
        else if ("EndDate".equals(fieldName))
        {
          try
          {
            periodEndDate = XSDHelper.getDateFromString(stringValue);
          }
          catch (Exception ex)
          {
            log.warning("ResourceAssignemnt " + xmlNode.getChildText("ObjectId")
                + " spread period end date [" + stringValue
                + "] is invalid. This period is ingored.");
          }
        }
        else if ("RemainingUnits".equals(fieldName))
        {
          try
          {
            // A bad unit value is logged and only that value stays unset, while the rest of the
            // period is still applied.
            remainingUnits = Double.parseDouble(stringValue);
          }
          catch (Throwable thr)
          {
            log.warning("ResourceAssignemnt " + xmlNode.getChildText("ObjectId")
                + " spread remaining units [" + stringValue
                + "] is invalid.");
          }
        }
        else if ("PlannedUnits".equals(fieldName))
        {
          try
          {
            plannedUnits = Double.parseDouble(stringValue);
          }
          catch (Throwable thr)
          {
            log.warning("ResourceAssignemnt " + xmlNode.getChildText("ObjectId")
                + " spread planned units [" + stringValue
                + "] is invalid.");
          }
        }
      }
      
      // Any exception from matching or setting a period is logged as severe and the loop moves on,
      // so one bad period does not stop the rest; the continue statements inside this try also go
      // on to the next period.
      try
      {
        //  Without both dates the period is skipped.
        if (periodStartDate == null || periodEndDate == null)
        {
          continue;
        }
      
        //  Add the period starting at this date to the spread.
        spreadPeriod2 = spread.addSpreadPeriod(periodStartDate);
        // addSpreadPeriod gets only the start date, and the returned period carries the spread's
        // own start and end for it.
        spreadPeriodStart = spreadPeriod2.getSpreadPeriodStart();
        spreadPeriodEnd = spreadPeriod2.getSpreadPeriodEnd();
      
        // Both input dates must equal the spread's dates exactly as Date values, to the
        // millisecond, so an end date one day off makes the period's units go unset, although
        // addSpreadPeriod has already been called for it.
        if (!periodStartDate.equals(spreadPeriodStart) || !periodEndDate.equals(spreadPeriodEnd))
        {
          //  The dates don't match the database period, so log it and
          //  don't change any values.
          log.severe("ResourceAssignemnt " + xmlNode.getChildText("ObjectId")
              + " spread period start/end dates [" + dateFormat.format(periodStartDate)
              + ", " + dateFormat.format(periodEndDate) + "]"
              + " do not match database spread period start/end dates ["
              + dateFormat.format(spreadPeriodStart)
              + ", " + dateFormat.format(spreadPeriodEnd) + "]."
              + " This period is not imported.");
          
          continue;
        }
      
        //  Set remaining/planned units, if they were given.
        if (!Double.isNaN(remainingUnits))
        {
          // A period with matching dates but no unit values is left with nothing changed.
          spreadPeriod2.setRemainingUnits(new Unit(remainingUnits));
        }
      
        if (!Double.isNaN(plannedUnits))
        {
          spreadPeriod2.setPlannedUnits(new Unit(plannedUnits));
        }
      }
      catch (Exception ex)
      {
        //  If anything goes wrong, just log an error message.
        log.severe("Exception catched when importing ResourceAssignemnt "
            + xmlNode.getChildText("ObjectId")
            + " spread period." + " Exception message: " + ex.getMessage());
      }
    }
    
    return spread;
  }
  
  /**
   * Sets the text of the specified xmlNode's child as a field on a
   resource assignment businessObject.
   *
   * @param xmlNode  the xml node containing the child.
   * @param businessObject  the business object.
   * @param fieldName  the field name.
   * @param internalBOHelper  the ResourceAssignmentHelper.
   *
   * @return  whether or not the value is present,
   *                   and thus whether the field will be set.   
   */
  private boolean setFieldIfPresent(XmlNode xmlNode,
                                    BusinessObject businessObject,
                                    String fieldName,
                                    ResourceAssignmentHelper internalBOHelper)
    throws BusinessObjectException
  {
    String  fieldVal = xmlNode.getChildText(fieldName);
    // Any non-null text counts as present, so an empty child sets the field to an empty string,
    // and the boolean returned is true exactly when the value was set.
    boolean trouble  = (fieldVal != null);

    if (trouble)
    {
      internalBOHelper.internalSetValue(businessObject, fieldName, fieldVal);
    }

    return trouble;
  }
}
