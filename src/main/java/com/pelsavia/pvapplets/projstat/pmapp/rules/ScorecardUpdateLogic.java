package com.pelsavia.pvapplets.projstat.pmapp.rules;

import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.ganttdata.UserAccessControl;
import com.pelsavia.bo.schema.client.Projwbs;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.common.bo.FieldType;
import com.pelsavia.enm.ProjwbsType;
import com.pelsavia.enm.StatusCode;
import com.pelsavia.guisupport.pvapplets.pmapp.rules.ScorecardFieldDefinition;
import com.pelsavia.pvapplets.common.gantt.pmapp.rules.IPMUpdate;
import com.pelsavia.pvapplets.common.pmapp.models.PmAppTreeNode;
import com.pelsavia.pvapplets.common.pmapp.view.columnTypes.EnumType;
import com.pelsavia.pvapplets.gantt.GanttContext;
import com.pelsavia.pvapplets.gantt.GanttTreeNode;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Update rules for the ScorecardPM editor.
 */
public class ScorecardUpdateLogic implements IPMUpdate
{

    /**
     * This is the parameter signature of every ScorecardFieldDefinition hook found by name through
     * reflection.
     */
    private static final Class<?>[]   PARAM_TYPES       =
                                                              { BusinessObject.class };

    /**
     * The pattern for UDF fields of project code.
     * POPULATED IN STATIC INITIALIZER
     */
    private static final String   PROJECT_CODE_FIELD_PATTERN;
    
    
    static
    {
        // This matches the whole field name, for example "ProjectCodeId:12", because
        // String.matches requires a full match.
        PROJECT_CODE_FIELD_PATTERN 
            = "ProjectCodeId:[0-9]+";
    }
    
    
    /**
     * Membership is tested against the part of the name before any colon, so "ProjectCodeId" and
     * "UDF" cover every numbered code and UDF column.
     */
    public final static Set<String> EDITABLE_FIELDS     = new HashSet<String>(
                                                             Arrays.asList(
                                                             "Scorecard_Checkbox",
                                                             ProjwbsDef.FLD_Name, 
                                                             ProjwbsDef.FLD_ProjectShortName,
                                                             ProjwbsDef.FLD_StatusCode,
                                                             ProjwbsDef.FLD_ProjectStrategicPriority,
                                                             ProjwbsDef.FLD_ProjectPriority,
                                                             ProjwbsDef.FLD_ProjectRiskLevel,
                                                             ProjwbsDef.FLD_ProjectPlannedStart,
                                                             ProjwbsDef.FLD_ProjectDataDate,
                                                             ProjwbsDef.FLD_OriginalBudget,
                                                             ProjwbsDef.FLD_ProjectPlannedFinish,
                                                             ProjwbsDef.FLD_ProjectWebsiteURL,
                                                             ProjwbsDef.FLD_ResourceId,
                                                             ProjwbsDef.FLD_ObsId,
                                                             ProjwbsDef.FLD_AnnualDiscountRate,
                                                             ProjwbsDef.FLD_ParentWbsId,
                                                             "ProjectCodeId",
                                                             "UDF" ));

    private final GanttContext  m_context;
    /**
     * Method lookups are cached by method name. The map is not synchronised.
     */
    private Map<String, Method>       m_methodCache;
    private boolean                   m_isScorecardEditable;
    private List<String>              m_wbsList;
    private UserAccessControl         m_uac;
    private String[]                  enumDescriptions;
    private String[]                  enumValues;

    /**
     * Creates the logic.
     * @param isScorecardEditable - Scorecard editable
     * @param context - the gantt context
     */
    public ScorecardUpdateLogic(boolean isScorecardEditable, GanttContext context)
    {
        m_context = context;
        m_methodCache = new HashMap<String, Method>();
        m_isScorecardEditable = isScorecardEditable;
    }

    /**
     * Creates the logic.
     * @param uac the user access controller.
     * @param isScorecardEditable - Scorecard editable
     * @param context - the gantt context
     */
    public ScorecardUpdateLogic(UserAccessControl uac, boolean isScorecardEditable, GanttContext context)
    {
        this(isScorecardEditable, context);
        m_uac = uac;
    }

    //@see com.pelsavia.pvapplets.common.gantt.pmapp.rules.IPMUpdate#isFieldEditable(java.lang.String, java.lang.Object)
    @Override
    public boolean isFieldEditable(String fieldName, Object rowObject)
    {
        // A scorecard that is not editable makes every cell read-only, regardless of the checks
        // below.
        if (!m_isScorecardEditable)
            return false;

        GanttTreeNode node = (GanttTreeNode) rowObject;
        if (node.isGroup() || node.isLoadingNode())
            return false;

        BusinessObject bo = node.getBO();
        boolean editable = false;

        if (bo instanceof Projwbs)
        {
            try
            {
                // some checks may be irrelevant when BO is new
                if (!bo.isNew())
                {
                    // Existing rows are editable only when they are projects, not WBS nodes.
                    if (ProjwbsType.PROJECT != ProjwbsType.getProjwbsType((String) bo.getRawValue(ProjwbsDef.FLD_ProjwbsType)))
                    {
                        return false;
                    }

                    // When the MSP-managed flag is set, only project-code columns can continue
                    // past this point.
                    if (Boolean.parseBoolean(((Projwbs) bo).getProjectMSPManagedFlag()))
                    {
                        // only project code fields stay editable
                        if (!fieldName.matches(PROJECT_CODE_FIELD_PATTERN))
                        {
                            return false;
                        }
                    }

                    if (StatusCode.getStatusCode((String) bo.getRawValue(ProjwbsDef.FLD_StatusCode)) == StatusCode.REQUESTED)
                    {
                        return false;
                    }

                    if (Boolean.parseBoolean(((Projwbs) bo).getProjectCheckoutFlag()))
                    {
                        return false;
                    }
                }
            }
            catch (Exception ex)
            {
                // Any failure while reading these flags makes the cell read-only.
                return false;
            }

            // Get the base field name, without colon and subsequent chars.
            // (some fields are sometimes sent in with a colon and subsequent numbers appended;
            //  this normalises the name down before we test for editability).
            String baseFieldName = fieldName.indexOf(':') > -1 ? fieldName.substring(0,
                    fieldName.indexOf(':')) : fieldName;
                    
            if (EDITABLE_FIELDS.contains(baseFieldName))
            {
                // The full field name, including any colon suffix, forms the hook name. A field
                // with a colon therefore finds no hook and falls back to true below.
                String methodName = "is" + fieldName + "Editable";

                Class fieldDefinitionClass = ScorecardFieldDefinition.class;

                BusinessObjectDef boDef = bo.getBODef();

                // New rows skip the access checks. Every listed field is editable except secure
                // project codes.
                if (bo.isNew())
                {
                    if (fieldName.matches(PROJECT_CODE_FIELD_PATTERN))
                    {
                        return canEditProjectCode(fieldName);
                    }
                    else
                    {
                        return true;
                    }
                }
                else if (boDef.isFieldUDF(fieldName))
                {
                    if (boDef.findUDFField(fieldName).isCalculated())
                    {
                        return false;
                    }
                }

                // The field type is looked up with the colon replaced by an underscore.
                int safeGetFieldType = boDef.safeGetFieldType(fieldName.replace(":", "_"));
                String fieldValue = bo.getFieldValue(ProjwbsDef.FLD_WbsId);

                // cost fields and the annual discount rate
                if (safeGetFieldType == FieldType.COST
                        || fieldName.equals(ProjwbsDef.FLD_AnnualDiscountRate))
                {
                    // Cost fields and the discount rate need financial rights rather than project
                    // edit rights.
                    editable = m_uac != null && m_uac.canChangeFinancial(fieldValue);
                }
                else
                {
                    if (m_uac != null && m_uac.canEditProject(fieldValue))
                    {
                        if (fieldName.matches(PROJECT_CODE_FIELD_PATTERN))
                        {
                            return canEditProjectCode(fieldName);
                        }
                        else
                        {
                            try
                            {
                                // A missing hook, or one that fails when invoked, leaves the field
                                // editable.
                                Method method = m_methodCache.get(methodName);
                                if (method == null)
                                {
                                    method = fieldDefinitionClass.getMethod(methodName, PARAM_TYPES);
                                    m_methodCache.put(methodName, method);
                                }

                                BusinessObject[] objects =
                                { bo };

                                // The hook result is unboxed, so a null return would throw at this
                                // point.
                                editable = (Boolean) method.invoke(ScorecardFieldDefinition.getInstance(),
                                (Object[]) objects);
                            }
                            catch (NoSuchMethodException e)
                            {
                                editable = true;
                            }
                            catch (InvocationTargetException e)
                            {
                                editable = true;
                            }
                            catch (IllegalAccessException e)
                            {
                                editable = true;
                            }
                        }
                    }
                }
            }
        }

        return editable;
    }
    
    /**
     * 
     * @param fieldName field name
     * @return the {@code boolean} value to indicate whether the secure code is editable
     */
    protected boolean canEditProjectCode(String fieldName)
    {
        // Secure codes are keyed by the number after the colon. A code is editable only when
        // assign_secure_codes is true. When the code set is absent, every code is editable.
        @SuppressWarnings("unchecked")
        Set<String> secureCodes = (Set<String>)m_context.getGanttContainer().getDataStore().getProperty("secure_code_type_ids");
        if (secureCodes != null)
        {
            String [] code = fieldName.split(":");
            if (code.length > 1 && secureCodes.contains(code[1]))
            {
                Boolean canAssignSecureCodes = (Boolean)m_context.getGanttContainer().getDataStore().getProperty("assign_secure_codes");
                return canAssignSecureCodes != null ? canAssignSecureCodes.booleanValue() : false ;
            }            
        }
        return true;
    }
    
    //@see com.pelsavia.pvapplets.common.gantt.pmapp.rules.IPMUpdate#getDisplayValue(java.lang.String, java.lang.Object)
    public String getDisplayValue(String fieldName, Object node)
    {
        // The display value comes from a getXDisplayValue hook when one exists. Otherwise the raw
        // string is used, and any other failure yields "".
        String methodName = "get" + fieldName + "DisplayValue";

        Class fieldDefinitionClass = ScorecardFieldDefinition.class;

        String displayValue = "";

        try
        {
            Method method = m_methodCache.get(methodName);
            if (method == null)
            {
                method = fieldDefinitionClass.getMethod(methodName, PARAM_TYPES);
                m_methodCache.put(methodName, method);
            }

            BusinessObject bo = ((PmAppTreeNode) node).getBO();
            BusinessObject[] objects =
            { bo };

            displayValue = (String) method.invoke(ScorecardFieldDefinition.getInstance(), (Object[]) objects);
        }
        catch (NoSuchMethodException e)
        {
            if (fieldName.matches(PROJECT_CODE_FIELD_PATTERN))
            {
                // Every "Id" in the name is removed, so "ProjectCodeId:12" is read as
                // "ProjectCode:12".
                fieldName = fieldName.replaceAll("Id", "");
            }
            
            try
            {
                displayValue = ((PmAppTreeNode) node).getBO().getRawString(fieldName);
            
            }
            catch(Exception ex2)
            {
                // we tried, we really tried
            }
            
        }
        catch (Exception e)
        {
            // fall back to the empty display value
        }

        return displayValue;
    }

    /**
     * @see com.pelsavia.pvapplets.common.gantt.pmapp.rules.IPMUpdate#getDefaultValue(java.lang.String, java.lang.Object)
     * @param fieldName - field name
     * @param rowObject - tree node
     * @return the default value
     */
    public Object getDefaultValue(String fieldName, Object rowObject)
    {
        return null;
    }

    /**
     * Does nothing.
     * @see com.pelsavia.pvapplets.common.gantt.pmapp.rules.IPMUpdate#validateBO(com.pelsavia.bo.base.client.BusinessObject)
     * @param bo the bo to be validated
     */
    public void validateBO(BusinessObject bo)
    {

    }

    /**
     * Gets the dependant fields.
     * @see com.pelsavia.pvapplets.common.gantt.pmapp.rules.IPMUpdate#getDependantFields(java.lang.String)
     * @param keyField
     * @return the dependants
     */
    public List<String> getDependantFields(String keyField)
    {
        ScorecardFieldDefinition fieldDefinition = ScorecardFieldDefinition.getInstance();
        return fieldDefinition.getDependantFields(keyField);
    }

    /**
     * Whether scorecard is scorecardEditable
     * @return scorecardEditable
     */
    public boolean isScorecardEditable()
    {
        return m_isScorecardEditable;
    }

    /**
     * Set whether scorecard is scorecardEditable
     * @param scorecardEditable scorecardEditable
     */
    public void setScorecardEditable(boolean scorecardEditable)
    {
        m_isScorecardEditable = scorecardEditable;
    }

    /**
     * WBS list
     * @return wbsList
     */
    public List<String> getWbsList()
    {
        return m_wbsList;
    }

    /**
     * Set WBS list
     * @param wbsList wbsList
     */
    public void setWbsList(List<String> wbsList)
    {
        m_wbsList = wbsList;
    }

    /**
     * Retrieves arrays of descriptions and values for an enumeration type.
     * @param fieldName the name of the field.
     * @param currentEnumType the current enumeration type. 
     */
    private void generateEnumArrays(String fieldName,
            EnumType currentEnumType) 
    {
        // These results are kept in fields that are shared with getEnumValues.
        enumDescriptions = currentEnumType.getEnumDescriptions();
        enumValues = currentEnumType.getEnumValues();

        if (fieldName.equals("StatusCode"))
        {
            // The new arrays are one shorter than the originals. This assumes exactly one
            // REQUESTED value is present: with none, the last write falls out of range; with two,
            // the final slot stays null.
            String[] updatedDesc = new String[enumDescriptions.length - 1];
            String[] updatedVal  = new String[enumDescriptions.length - 1];

            int offset = 0;

            for (int i = 0; i < enumValues.length; i++)
            {
                if (enumValues[i].equals(StatusCode.REQUESTED.toString()))
                {
                    offset++;
                }
                else
                {
                    updatedDesc[i - offset] = enumDescriptions[i];
                    updatedVal[i - offset] = enumValues[i];
                }
            }

            enumDescriptions = updatedDesc;
            enumValues = updatedVal;
        }      
    }
    
    /**
     * Gets the descriptions of the enum values
     * @param fieldName The name of the field for which the enum is applied.
     * @param o The current row.
     * @param currentEnumType The enum type this set of values is for.
     */
    public String [] getEnumDescriptions(String fieldName, Object o, EnumType currentEnumType) 
    {
        // The arrays are always regenerated here, so calling this before getEnumValues keeps the
        // values in step with this field.
        generateEnumArrays(fieldName, currentEnumType);
        
        return enumDescriptions;
    }

    /**
     * Gets the enum values
     * @param fieldName The name of the field for which the enum is applied.
     * @param o The current row.
     * @param currentEnumType The enum type this set of values is for.
     */
    public String[] getEnumValues(String fieldName, Object o, EnumType currentEnumType) 
    {
        // Values are generated only once and then reused. Without a prior getEnumDescriptions call
        // for the same field, another field's values may be returned.
        if (enumValues == null)
        {
            generateEnumArrays(fieldName, currentEnumType);
        }
        
        return enumValues;
    }
}
