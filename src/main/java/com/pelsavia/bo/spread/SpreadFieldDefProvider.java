package com.pelsavia.bo.spread;

import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.common.bo.FieldType;

import java.util.HashMap;
import java.util.Map;

/**
 * Creates a static structure to drive spreading based on BO Definition.
 * 
 * Subclasses can add further fields with addSpreadFieldDef.
 */
public class SpreadFieldDefProvider
{
    protected BusinessObjectDef boDef;
    protected Map<String, SpreadFieldDef> spreadFieldDefs = new HashMap<String, SpreadFieldDef>();

    /**
     * @param boDef Business object definition
     */
    public SpreadFieldDefProvider(BusinessObjectDef boDef)
    {
        this.boDef = boDef;
        // The constructor fills the map before any subclass field is set, which is why the method
        // is final.
        initSpreadFieldDefs();
    }
    
    /**
     * Initializes the list of time-distributed fields from the
     * field definitions of logical type COST or UNIT.
     */
    protected final void initSpreadFieldDefs()
    {
        FieldDef[] fdefs = boDef.getFieldDef();
        for (FieldDef fdef : fdefs)
        {
            int logictype = fdef.getLogicalType();
            if (logictype == FieldType.COST || 
                logictype == FieldType.UNIT) {
                String logicFieldName = fdef.getName();
                String physicalFieldName = fdef.getPhysicalName();
                
                // Only the part after the last dot is kept, so a table-qualified physical name
                // becomes the bare column name.
                int index = physicalFieldName.lastIndexOf('.');
                if (index >= 0)
                    physicalFieldName = physicalFieldName.substring(index + 1);
                
                // A later field with the same logical name replaces the earlier one.
                spreadFieldDefs.put(logicFieldName,
                    new SpreadFieldDef(logicFieldName, physicalFieldName, logictype));
            }
                
        }
        
    }

    public SpreadFieldDef findSpreadFieldDef(String spreadFieldName)
    {
        // A null name throws here. Interning does not change the HashMap lookup, which compares by
        // equals.
        return spreadFieldDefs.get(spreadFieldName.intern());
    }
    
    public String[] getSpreadFields()
    {
        return spreadFieldDefs.keySet().toArray(
            new String[spreadFieldDefs.size()]);
    }
    
    /**
     * Add a fielddef to the provider.  Use this as an extension to the provider.
     * @param fDef
     */
    public void addSpreadFieldDef(SpreadFieldDef fDef)
    {
        // A definition with an existing name replaces the earlier one.
        spreadFieldDefs.put(fDef.getSpreadFieldName(), fDef);
    }

}
