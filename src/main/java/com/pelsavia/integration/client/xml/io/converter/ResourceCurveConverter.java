/*
 * Converts a resource curve between XML and its business object, adding the Values element that
 * holds the curve's 21 points. The points are keyed Value0, Value5 up to Value100, and in both
 * directions array index i pairs with the key Value(5*i). Reading turns the element into a double
 * array and hands it to setCurveValues; writing turns the array from getCurveValues back into
 * strings.
 */
package com.pelsavia.integration.client.xml.io.converter;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.object.ResourceCurve;
import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.io.NodeImpl;
import com.pelsavia.integration.network.NetworkException;

import java.util.Set;
import java.util.logging.Logger;

public class ResourceCurveConverter extends DefaultConverter {
  
  protected ResourceCurveConverter(Logger logger) {
	  super(logger);
  }
  
  @Override
  public BusinessObject toBusinessObject(Session session, Node node, boolean create, boolean ignoreNullComplexFields) throws XMLProcessingException,
      BusinessObjectException {
    ResourceCurve rc = (ResourceCurve)super.toBusinessObject(session, node, create, ignoreNullComplexFields);
    
    Node valuesNode = node.getChildNode("Values");
    if(valuesNode != null) {
      // One slot per key from Value0 to Value100 in steps of 5 gives 21 entries; for example,
      // index 7 holds Value35 and index 20 holds Value100.
      double[] curvData = new double[21];
      
      // Missing keys become 0 through convertCurvePoint, so a Values element carrying only Value50
      // yields an array that is zero except at index 10. A non-numeric value throws
      // NumberFormatException out of this method.
      curvData[0]  = convertCurvePoint(valuesNode.getValue("Value0"));
      curvData[1]  = convertCurvePoint(valuesNode.getValue("Value5"));
      curvData[2]  = convertCurvePoint(valuesNode.getValue("Value10"));
      curvData[3]  = convertCurvePoint(valuesNode.getValue("Value15"));
      curvData[4]  = convertCurvePoint(valuesNode.getValue("Value20"));
      curvData[5]  = convertCurvePoint(valuesNode.getValue("Value25"));
      curvData[6]  = convertCurvePoint(valuesNode.getValue("Value30"));
      curvData[7]  = convertCurvePoint(valuesNode.getValue("Value35"));
      curvData[8]  = convertCurvePoint(valuesNode.getValue("Value40"));
      curvData[9]  = convertCurvePoint(valuesNode.getValue("Value45"));
      curvData[10] = convertCurvePoint(valuesNode.getValue("Value50"));
      curvData[11] = convertCurvePoint(valuesNode.getValue("Value55"));
      curvData[12] = convertCurvePoint(valuesNode.getValue("Value60"));
      curvData[13] = convertCurvePoint(valuesNode.getValue("Value65"));
      curvData[14] = convertCurvePoint(valuesNode.getValue("Value70"));
      curvData[15] = convertCurvePoint(valuesNode.getValue("Value75"));
      curvData[16] = convertCurvePoint(valuesNode.getValue("Value80"));
      curvData[17] = convertCurvePoint(valuesNode.getValue("Value85"));
      curvData[18] = convertCurvePoint(valuesNode.getValue("Value90"));
      curvData[19] = convertCurvePoint(valuesNode.getValue("Value95"));
      curvData[20] = convertCurvePoint(valuesNode.getValue("Value100"));
      
      // The whole array is replaced whenever a Values element exists; without one, the curve
      // values from the superclass result stay as they are.
      rc.setCurveValues(curvData);
    }
    
    
    return rc;
  }

  @Override
  public Node toNode(Session session, String objectName, BusinessObject bo, Set<String> plainFields, Set<String> compositeFields) throws BusinessObjectException,
      ServerException, NetworkException {
    Node node = super.toNode(session, objectName, bo, plainFields, compositeFields);
    
    // Values are written only when Values is a requested composite field and the curve actually
    // has values.
    if(compositeFields != null && compositeFields.contains("Values")) {
      ResourceCurve rc = (ResourceCurve)bo;
      double[] curvData = rc.getCurveValues();
      if (curvData != null) {
        NodeImpl valuesNode = new NodeImpl("Values");
        // Each point is written with Double.toString, so 0 becomes "0.0" and reads back as the
        // same double. Indexes up to 20 are read, so the array must hold at least 21 entries.
        valuesNode.setValue("Value0", Double.toString(curvData[0]));
        valuesNode.setValue("Value5", Double.toString(curvData[1]));
        valuesNode.setValue("Value10", Double.toString(curvData[2]));
        valuesNode.setValue("Value15", Double.toString(curvData[3]));
        valuesNode.setValue("Value20", Double.toString(curvData[4]));
        valuesNode.setValue("Value25", Double.toString(curvData[5]));
        valuesNode.setValue("Value30", Double.toString(curvData[6]));
        valuesNode.setValue("Value35", Double.toString(curvData[7]));
        valuesNode.setValue("Value40", Double.toString(curvData[8]));
        valuesNode.setValue("Value45", Double.toString(curvData[9]));
        valuesNode.setValue("Value50", Double.toString(curvData[10]));
        valuesNode.setValue("Value55", Double.toString(curvData[11]));
        valuesNode.setValue("Value60", Double.toString(curvData[12]));
        valuesNode.setValue("Value65", Double.toString(curvData[13]));
        valuesNode.setValue("Value70", Double.toString(curvData[14]));
        valuesNode.setValue("Value75", Double.toString(curvData[15]));
        valuesNode.setValue("Value80", Double.toString(curvData[16]));
        valuesNode.setValue("Value85", Double.toString(curvData[17]));
        valuesNode.setValue("Value90", Double.toString(curvData[18]));
        valuesNode.setValue("Value95", Double.toString(curvData[19]));
        valuesNode.setValue("Value100", Double.toString(curvData[20]));
        node.addChildNode(valuesNode);
      }
    }
    
    return node;
  }
  
  /**
   * Returns 0 for a null or empty string and otherwise the parsed double, so an absent point and
   * an explicit 0 look the same in the result.
   */
  private double convertCurvePoint(final String value) {
    if(value != null && !value.equals("")) {
      return Double.parseDouble(value);
    }
    return 0;
  }
}
