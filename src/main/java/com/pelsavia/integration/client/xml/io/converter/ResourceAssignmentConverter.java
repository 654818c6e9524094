/*
 * Converts a resource assignment between XML and its business object. Reading builds on the
 * superclass result in a fixed order: the nested ResourceRequest first, then the three curve
 * fields set through the assignment's BO helper, then the Spread element, rebuilt period by period
 * against a spread created for the session. Writing adds only the ResourceRequest child on top of
 * the superclass output.
 */
package com.pelsavia.integration.client.xml.io.converter;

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
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.common.value.ResourceRequest;
import com.pelsavia.integration.network.NetworkException;
import com.pelsavia.integration.util.ResourceAssignmentSpreadFactory;
import com.pelsavia.integration.util.XSDHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Set;
import java.util.logging.Logger;

public class ResourceAssignmentConverter extends DefaultConverter {
  
  /**
   * Formats the dates in the log message for a mismatched spread period; being static, it is
   * shared by all instances.
   */
  private static final SimpleDateFormat s_simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
  
  protected ResourceAssignmentConverter(Logger logger) {
	  super(logger);
  }

  @Override
  public BusinessObject toBusinessObject(Session session, Node node, boolean create, boolean ignoreNullComplexFields) throws XMLProcessingException,
      BusinessObjectException {
    ResourceAssignment ra = (ResourceAssignment)super.toBusinessObject(session, node, create, ignoreNullComplexFields);
    
    Node rrNode = node.getChildNode("ResourceRequest");
    if(rrNode != null) {
    	ResourceRequest rr = resourceRequestToBusinessObject(rrNode);
      if(rr != null) {
        ra.setResourceRequest(rr);
      } else {
        // A ResourceRequest element that converts to null clears the request only when null
        // complex fields are not being ignored.
        if(!ignoreNullComplexFields) {
          ra.setResourceRequest(rr);
        }
      }
    }    

    // Each curve string goes through the helper's internalSetValue as is, so a curve field present
    // on the node is stored even if empty, while an absent one leaves the assignment untouched.
    ResourceAssignmentHelper boHelper = (ResourceAssignmentHelper)BOHelperMap.getBOHelper("ResourceAssignment");

    setCurveString(node, ra, "ActualCurve", boHelper);
    setCurveString(node, ra, "RemainingCurve", boHelper);
    setCurveString(node, ra, "PlannedCurve", boHelper);
    
    Node spreadNode = node.getChildNode("Spread");
    if (spreadNode != null) {
    	// This method may only throw XMLProcessingException and BusinessObjectException, so the
    	// client, network and server exceptions from building the spread are each wrapped in a
    	// BusinessObjectException with the same message. A Spread element with no children yields
    	// a null spread, which is still passed to setResourceAssignmentSpread.
    	try {
    		ResourceAssignmentSpread spread = buildResourceAssigmnentSpread(session, node, spreadNode);
    		ra.setResourceAssignmentSpread(spread);
    	} catch (ClientException e) {
          throw new BusinessObjectException(e.getMessage(), e);
    	} catch (NetworkException e) {
          throw new BusinessObjectException(e.getMessage(), e);
    	} catch (ServerException e) {
          throw new BusinessObjectException(e.getMessage(), e);
    	}
    }
    
    return ra;
  }
  
  @Override
  public Node toNode(Session session, String objectName, BusinessObject bo, Set<String> plainFields, Set<String> compositeFields) throws BusinessObjectException,
      ServerException, NetworkException {
    Node node = super.toNode(session, objectName, bo, plainFields, compositeFields);
    
    if(compositeFields != null && compositeFields.contains("ResourceRequest")) {
    	ResourceAssignment ra = (ResourceAssignment)bo;
    	ResourceRequest rr = ra.getResourceRequest();
      Node rrNode = resourceRequestToNode(rr);
      node.addChildNode(rrNode);
    }
    
    return node;
  }
  
  /**
   * Builds the spread from the Spread element's children, each one a period given by StartDate,
   * EndDate, RemainingUnits and PlannedUnits fields. Returns null when the element has no
   * children; otherwise the factory creates the spread from the PeriodType value before any period
   * is read. Bad values inside a period are logged rather than thrown.
   */
  private ResourceAssignmentSpread buildResourceAssigmnentSpread(Session session, Node assignmentNode, Node spreadNode) throws ClientException, NetworkException, ServerException {
    Iterator<Node> iter = spreadNode.getChildrenIterator();
    if(!iter.hasNext()) {
      return null;
    }
    
    ResourceAssignmentSpread spread = null;
    String periodTypeValue = spreadNode.getValue("PeriodType");
    SpreadPeriodType bucketType = SpreadPeriodType.getSpreadPeriodType(periodTypeValue);
    spread = ResourceAssignmentSpreadFactory.createInstance(session, bucketType);
    
    while(iter.hasNext()) {
      Node spreadPeriodNode = iter.next();
      Iterator<Node.FieldNV> fieldIter = spreadPeriodNode.getFieldNVIterator();
      if(!fieldIter.hasNext()) {
        continue;
      }

      ResourceAssignmentSpreadPeriod spreadPeriod = null;
      // NaN marks a units value that was absent or unparsable, so the checks below leave that unit
      // unset; a null date likewise means missing or invalid.
      double remainingUnits = Double.NaN;
      double plannedUnits = Double.NaN;
      Date periodStart = null;
      Date periodEnd = null;
      while(fieldIter.hasNext()) {
        Node.FieldNV nv = fieldIter.next();
        String sName = nv.getName();
        String sValue = nv.getValue();
        if ("StartDate".equals(sName)) {
          try {
            periodStart = XSDHelper.getDateFromString(sValue);
          } catch (Exception e) {
            // A bad date is only logged here; the period is then dropped, because adding a period
            // needs both dates.
            m_logger.warning("ResourceAssignemnt " + assignmentNode.getValue("ObjectId") + " spread period start date [" + sValue + "] is invalid. This period is ingored.");
          }
        } else if ("EndDate".equals(sName)) {
          try {
            periodEnd = XSDHelper.getDateFromString(sValue);
          } catch (Exception e) {
            m_logger.warning("ResourceAssignemnt " + assignmentNode.getValue("ObjectId") + " spread period end date [" + sValue + "] is invalid. This period is ingored.");
          }
        } else if ("RemainingUnits".equals(sName)) {
          try {
            remainingUnits = Double.parseDouble(sValue);
          } catch (Throwable t) {
            m_logger.warning("ResourceAssignemnt " + assignmentNode.getValue("ObjectId") + " spread remaining units [" + sValue + "] is invalid.");
          }
        } else if ("PlannedUnits".equals(sName)) {
          try {
            plannedUnits = Double.parseDouble(sValue);
          } catch (Throwable t) {
            m_logger.warning("ResourceAssignemnt " + assignmentNode.getValue("ObjectId") + " spread planned units [" + sValue + "] is invalid.");
          }
        }
      }
      
      try {
        // The spread places a period from the start date alone, and the file's units are applied
        // only if its start and end equal that period's bounds. For example, if the file gives a
        // one-day period but the spread's period for that start covers a week, the end dates
        // differ, the mismatch is logged and no units are set.
        if(periodStart != null && periodEnd != null) {
          spreadPeriod = spread.addSpreadPeriod(periodStart);
          Date expPrdStart = spreadPeriod.getSpreadPeriodStart();
          Date expPrdEnd = spreadPeriod.getSpreadPeriodEnd();
          if(periodStart.equals(expPrdStart) && periodEnd.equals(expPrdEnd)) {
            if(!Double.isNaN(remainingUnits)) {
              spreadPeriod.setRemainingUnits(new Unit(remainingUnits));
            }
            if(!Double.isNaN(plannedUnits)) {
              spreadPeriod.setPlannedUnits(new Unit(plannedUnits));
            }
          } else {
            m_logger.severe("ResourceAssignemnt " + assignmentNode.getValue("ObjectId") + " spread period start/end dates [" + s_simpleDateFormat.format(periodStart) + ", " + s_simpleDateFormat.format(periodEnd) + "] do not match database spread period start/end dates [" + s_simpleDateFormat.format(expPrdStart) + ", " + s_simpleDateFormat.format(expPrdEnd) + "]. This period is not imported.");
          }
        }
      } catch (Exception e) {
        m_logger.severe("Exception catched when importing ResourceAssignemnt " + assignmentNode.getValue("ObjectId") + " spread period. Exception message: " + e.getMessage());
      }
    }
    
    return spread;
  }

  /**
   * Copies one curve field from the node to the business object when the node carries it and
   * returns whether it did. A null value leaves the field as it was; an empty string is still
   * written.
   */
  private boolean setCurveString(Node node, BusinessObject bo, String fieldName, ResourceAssignmentHelper boHelper) throws BusinessObjectException {
    String curveValue = node.getValue(fieldName);
    boolean changed = curveValue != null;
    if (changed) {
      boHelper.internalSetValue(bo, fieldName, curveValue);
    }
    return changed;
  }
}
