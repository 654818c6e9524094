/*
 * Adds a fixed 21-point curve, carried in a Values child node, to the generic resource curve
 * mapping. Plain properties go through the base class first. The Value0 to Value100 fields, in
 * steps of five, then map to array slots 0 to 20 in both directions. Reading fills missing points
 * with zero. Writing emits the child only when Values is a requested composite field and the curve
 * array is present.
 */
package com.pelsavia.integration.client.xml.io.resources;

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

public class ResourceCurveXmlMapper extends BusinessObjectXmlMapper {

    protected ResourceCurveXmlMapper(Logger log) {
        super(log);
    }

    @Override
    public BusinessObject toBusinessObject(Session session, Node node, boolean forInsertOperation, boolean ignoreNullComplexFields) throws XMLProcessingException, BusinessObjectException {
        // Process properties
        ResourceCurve rc = (ResourceCurve) super.toBusinessObject(session, node, forInsertOperation, ignoreNullComplexFields);

        // Process curve values
        Node valuesNode = node.getChildNode("Values");

        // Without a Values child, the curve is left as the base conversion produced it. With one,
        // the object is given a full 21-element array, so an omitted point is set as 0.
        if (valuesNode != null) {
            // Slot i holds the point named Value(5*i): e.g. Value35 lands in slot 7 and Value100
            // in slot 20.
            double[] curvData = new double[21];
            curvData[0] = parseCurveValue(valuesNode.getValue("Value0"));
            curvData[1] = parseCurveValue(valuesNode.getValue("Value5"));
            curvData[2] = parseCurveValue(valuesNode.getValue("Value10"));
            curvData[3] = parseCurveValue(valuesNode.getValue("Value15"));
            curvData[4] = parseCurveValue(valuesNode.getValue("Value20"));
            curvData[5] = parseCurveValue(valuesNode.getValue("Value25"));
            curvData[6] = parseCurveValue(valuesNode.getValue("Value30"));
            curvData[7] = parseCurveValue(valuesNode.getValue("Value35"));
            curvData[8] = parseCurveValue(valuesNode.getValue("Value40"));
            curvData[9] = parseCurveValue(valuesNode.getValue("Value45"));
            curvData[10] = parseCurveValue(valuesNode.getValue("Value50"));
            curvData[11] = parseCurveValue(valuesNode.getValue("Value55"));
            curvData[12] = parseCurveValue(valuesNode.getValue("Value60"));
            curvData[13] = parseCurveValue(valuesNode.getValue("Value65"));
            curvData[14] = parseCurveValue(valuesNode.getValue("Value70"));
            curvData[15] = parseCurveValue(valuesNode.getValue("Value75"));
            curvData[16] = parseCurveValue(valuesNode.getValue("Value80"));
            curvData[17] = parseCurveValue(valuesNode.getValue("Value85"));
            curvData[18] = parseCurveValue(valuesNode.getValue("Value90"));
            curvData[19] = parseCurveValue(valuesNode.getValue("Value95"));
            curvData[20] = parseCurveValue(valuesNode.getValue("Value100"));
            rc.setCurveValues(curvData);
        }

        return rc;
    }

    @Override
    public Node toNode(Session session, String objectName, BusinessObject bo, Set<String> plainFields, Set<String> compositeFields)
            throws BusinessObjectException, ServerException, NetworkException {
        // Process properties
        Node node = super.toNode(session, objectName, bo, plainFields, compositeFields);

        // Curve values are written only on request, so a caller listing only plain fields gets no
        // Values child.
        if (compositeFields != null && compositeFields.contains("Values")) {
            // Process curve values
            ResourceCurve rc = (ResourceCurve) bo;
            // The array must hold at least 21 entries; a shorter one throws
            // ArrayIndexOutOfBoundsException while the node is built.
            double[] curvData = rc.getCurveValues();

            if (curvData != null) {
                NodeImpl valuesNode = new NodeImpl("Values");
                // Values are formatted with Double.toString, so a zero point is written as "0.0".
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
     * A blank or missing value counts as 0. Anything else must parse as a double, or a
     * NumberFormatException escapes through toBusinessObject to the caller.
     */
    private double parseCurveValue(String value) {
        if (value == null || value.equals("")) {
            return 0D;
        } else {
            return Double.parseDouble(value);
        }
    }


}
