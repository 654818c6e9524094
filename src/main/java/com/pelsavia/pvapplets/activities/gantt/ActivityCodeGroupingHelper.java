/*
 * Groups activities into bands by activity code, extending HierarchicalGroupingHelper. It maps the
 * first group spec's id field to an activity code type lookup field and orders bands by each
 * code's sequence number. Activities without a code go under one band keyed "-1", which is created
 * under the root on first need from an activity code whose id, name and short name are set to
 * empty strings.
 */
package com.pelsavia.pvapplets.activities.gantt;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.base.client.ClientBOCreator;
import com.pelsavia.bo.defs.UDFFieldDefs;
import com.pelsavia.bo.schema.client.ActivityCode;
import com.pelsavia.bo.schema.def.ActivityCodeDef;
import com.pelsavia.bo.schema.manifest.ClientBOManifest;
import com.pelsavia.common.bo.HoursPerPeriod;
import com.pelsavia.common.groupandsort.GroupSortDef;
import com.pelsavia.pvapplets.gantt.GanttTreeNode;

import java.util.Map;

/**
 * Groups activities by activity code; activities without a code are put
 * into an empty band.
 */

public class ActivityCodeGroupingHelper extends HierarchicalGroupingHelper
{
    /**
     * Key of the no-code band in idNodeMap; addActivityToEmptyBand looks it up there so that all
     * activities without a code share one band.
     */
    protected static final String NO_BAND_ID = "-1";
            
    public ActivityCodeGroupingHelper(PSessionCommands session, GroupSortDef grouping,
        String rootId, UDFFieldDefs udfFieldDefs, HoursPerPeriod rollupHpp)
    {
        super(session, grouping, rootId, udfFieldDefs, rollupHpp);
    }

    @Override
    protected String getLookupField()
    {
        // Returns null when there are no group specs. Otherwise colons become underscores and
        // everything up to the first underscore is replaced, so an id field "a:b" becomes "a_b"
        // and then "ActivityCodeTypeId_b". A field with no separator is returned unchanged.
        String lookupField = null;
        
        if (m_groupSpecs.length > 0)
        {
            lookupField = m_groupSpecs[0].getIdField();
            lookupField = lookupField.replace(':', '_');
            
            //replace the prefix up to the first '_' with the activity code type id prefix
            int beginIndex = lookupField.indexOf('_');            
            if (beginIndex >= 0)
            {
                lookupField = "ActivityCodeTypeId_" + 
                    lookupField.substring(beginIndex + 1);
            }
        }
        return lookupField;
    }

    @Override
    protected void addActivityToEmptyBand(BusinessObject bo,
        Map<String, GanttTreeNode> idNodeMap) throws PhoenixException
    {       
        GanttTreeNode parentNode = idNodeMap.get(NO_BAND_ID);
        
        if (parentNode == null)
            parentNode = createEmptyGroupBand(idNodeMap);
        
        createActivityNode(parentNode, bo, idNodeMap);
    }

    private GanttTreeNode createEmptyGroupBand(Map<String, GanttTreeNode> idNodeMap) 
            throws PhoenixException
    {
        // The band is attached to the root at group level 0 with the first group spec, so
        // m_groupSpecs must be non-empty here.
        GanttTreeNode parent = 
            createGroupNode(createDummyBO(), (GanttTreeNode)m_rootNode);

        ((GanttTreeNode)m_rootNode).add(parent);

        parent.setGroupLevel(0);
        parent.setGroupSpec(m_groupSpecs[0]);
        
        idNodeMap.put(NO_BAND_ID, parent);
        
        return parent;
    }
    
    private ActivityCode createDummyBO()
    {
        try 
        {
            // On failure the error is printed and null is returned instead of a code.
            ActivityCode code = (ActivityCode)ClientBOCreator.create(
                m_session, ClientBOManifest.getBOClassForName(
                    ActivityCodeDef.ACTIVITYCODE_BO_NAME), null);
            code.setRawValue(ActivityCodeDef.FLD_ActivityCodeId, "");
            code.setRawValue(ActivityCodeDef.FLD_ActivityCodeName, "");
            code.setRawValue(ActivityCodeDef.FLD_ShortName, "");
            return code;
        } 
        catch (PhoenixException pe)
        {
            pe.printStackTrace();
            return null;
        }
    }
    
    /**
     * Uses the sequence number of the activity code as band order.
     */
    @Override
    protected void setSequenceNumber(GanttTreeNode node, BusinessObject record)
    {
        try
        {
            // If the sequence number cannot be read, the exception is ignored and the node's band
            // order is left unchanged.
            node.setBandOrderId(record.getRawInt(ActivityCodeDef.FLD_SequenceNum));            
        }
        catch(PhoenixException pe)
        {
        }
    }
}
