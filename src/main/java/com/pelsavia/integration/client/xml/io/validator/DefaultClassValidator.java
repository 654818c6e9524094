package com.pelsavia.integration.client.xml.io.validator;

import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.helper.BOHelperMap;

import java.util.HashMap;
import java.util.Map;

/**
 * The default implementation of <code>ClassValidatable</code>.
 */
public class DefaultClassValidator implements ClassValidatable
{
    /**
     * Static lookup of composite fields of a specific element.
     */
    private static Map<String, String> s_CompositeFieldsMap = 
        new HashMap<String, String>();
 
    /**
     * Static lookup for composite fields{@link FieldValidatable} validators
     */
    private static Map<String, FieldValidatable> s_FieldValidatorMap;


    /**
     * Static lookup for additional writable fields of a specific element.
     */
    private static Map<String, String> s_AdditionalWritableFields;

    /**
     * Each list is wrapped in leading and trailing commas so a lookup of ",Name," matches whole
     * names only; without them "UDF" would also match inside a longer name.
     */
    static 
    {
        s_CompositeFieldsMap.put("Activity", 
            ",Code,UDF,");
        s_CompositeFieldsMap.put("ActivityExpense", 
            ",UDF,");
        s_CompositeFieldsMap.put("ActivityStep", 
            ",UDF,");
        s_CompositeFieldsMap.put("ActivityStepTemplate", 
            ",UDF,");
        s_CompositeFieldsMap.put("Calendar", 
            ",HolidayOrExceptions,StandardWorkWeek,");
        s_CompositeFieldsMap.put("Document", 
            ",UDF,");
        s_CompositeFieldsMap.put("GlobalProfile", 
            ",Privilege,");
        s_CompositeFieldsMap.put("Project", 
            ",Code,UDF,");
        s_CompositeFieldsMap.put("ProjectIssue",
            ",UDF,");
        s_CompositeFieldsMap.put("ProjectPortfolio", 
            ",MemberProject,");
        s_CompositeFieldsMap.put("ProjectProfile", 
            ",Privilege,");
        s_CompositeFieldsMap.put("ProjectResource",
            ",ResourceRequest,");
        s_CompositeFieldsMap.put("ProjectRisk",
            ",UDF,");
        s_CompositeFieldsMap.put("Resource", 
            ",Code,UDF,");
        s_CompositeFieldsMap.put("ResourceAssignment", 
            ",ResourceRequest,Spread,UDF,");
        s_CompositeFieldsMap.put("ResourceCurve", 
            ",Values,");
        s_CompositeFieldsMap.put("ResourceTeam", 
            ",MemberResource,");
        s_CompositeFieldsMap.put("RoleTeam", 
            ",MemberRole,");
        s_CompositeFieldsMap.put("Shift", 
            ",ShiftPeriod,");
        s_CompositeFieldsMap.put("User", 
            ",ResourceRequests,");
        s_CompositeFieldsMap.put("WBS", 
            ",UDF,");            

        // Keys here must match the names used in s_CompositeFieldsMap, otherwise
        // getCompositeFieldValidator returns null for a field that isCompositeField accepts.
        s_FieldValidatorMap = new HashMap<String, FieldValidatable>();
        s_FieldValidatorMap.put("Code", new CodeFieldValidator());
        s_FieldValidatorMap.put("UDF", new UDFFieldValidator());
        s_FieldValidatorMap.put("StandardWorkWeek", 
            new StandardWorkWeekFieldValidator() );
        s_FieldValidatorMap.put("HolidayOrExceptions", 
            new HolidayOrExceptionsFieldValidator() );
        s_FieldValidatorMap.put("ResourceRequest", 
            new ResourceRequestFieldValidator() );
        s_FieldValidatorMap.put("ResourceRequests", 
            new ResourceRequestsFieldValidator() );
        s_FieldValidatorMap.put("Values", 
            new ResourceCurveValuesFieldValidator() );
        s_FieldValidatorMap.put("MemberProject", 
                new ProjectPortfolioMemberProjectPortfolioFieldValidator() );
        s_FieldValidatorMap.put("MemberResource", 
            new ResourceTeamMemberResourceTeamFieldValidator() );
        s_FieldValidatorMap.put("MemberRole", 
            new RoleTeamMemberRoleTeamFieldValidator() );
        s_FieldValidatorMap.put("ShiftPeriod", 
            new ShiftShiftPeriodFieldValidator() );
        s_FieldValidatorMap.put("Privilege", 
            new PrivilegeFieldValidator() );
        s_FieldValidatorMap.put("Spread", 
            new SpreadFieldValidator() );        
        
        // These names are accepted as writable even when the helper does not report them as
        // writable; the same comma wrapping applies.
        s_AdditionalWritableFields = new HashMap<String, String>();
        s_AdditionalWritableFields.put
            ("ActivityCodeAssignment", 
            ",ActivityCodeTypeObjectId,");
        s_AdditionalWritableFields.put
            ("ProjectCodeAssignment", 
            ",ProjectCodeTypeObjectId,");
        s_AdditionalWritableFields.put
            ("ResourceCodeAssignment", 
            ",ResourceCodeTypeObjectId,");
      
    }

    /**
     * The name of the <code>BusinessObject</code> for which this class was
     * created. 
     */
    protected String m_ClassName;
    
    /**
     * A helper <code>BusinessObject</code> for this class.
     */
    protected InternalBOHelper<? extends BusinessObject> m_boHelper;
    
    /**
     * Constructor.
     */
    public DefaultClassValidator()
    {
    }

    /**
     * Constructor.
     * 
     * @param  className  the <code>ClassName</code> of the 
     *                    <code>BusinessObject</code>.
     */
    public DefaultClassValidator(String className)
    {
        m_ClassName = className;
        // The helper is looked up by class name; isField and isWritableField dereference it, so
        // the no-argument constructor leaves both unusable until m_boHelper is set.
        m_boHelper = (InternalBOHelper)BOHelperMap.getBOHelper(className);
    }
  
    /**
     * Checks if the fieldName passed in is a valid XML field for this class.
     * 
     * @param  fieldName  the XML node name being validated.
     * 
     * @return  <code>true</code> if fieldName valid XML field.
     */
    public boolean isField(String fieldName)
    {
        return m_boHelper.isField(fieldName);
    }
    
    /**
     * Checks if the fieldName passed in is a valid and writable XML field for
     * this class.
     * 
     * @param  fieldName  the XML node name being validated.
     * 
     * @return  <code>true</code> if fieldName writable XML field; 
     *          <code>false</code> otherwise.
     */
    public boolean isWritableField(String fieldName)
    {
        // Composite fields are accepted before the helper is consulted, since they are not plain
        // fields of the business object.
        if ( isCompositeField(fieldName) )
        {
            return true;
        }
        // Fields that are writable for this class in addition to the helper's
        String additionalWritableFields = 
            s_AdditionalWritableFields.get(m_ClassName); 
        if (additionalWritableFields != null) 
        {
            // Wrapping in commas keeps "ObjectId" from matching inside
            // ",ActivityCodeTypeObjectId,".
            String fieldNameAugmented = "," + fieldName + ",";
            if (additionalWritableFields.indexOf(fieldNameAugmented) >= 0)
            { 
                return true;
            }
        }
        // Key fields are always writable
        String[] keyFields = m_boHelper.getKeyFields();
        // A key field is accepted even when the helper would report it as read-only.
        for (String field : keyFields ) 
        {
            if (field.equals(fieldName) ) {
                return true;
            }
        }
        
        return m_boHelper.isWritableField(fieldName);
    }
    /**
     * Checks if the given field name is a composite field.
     * 
     * @param  fieldName  the XML node name being validated.
     * 
     * @return  <code>true</code> if fieldName is composite field; 
     *          <code>false</code> otherwise.
     */
    public boolean isCompositeField(String fieldName)
    {
        String allFields = s_CompositeFieldsMap.get(m_ClassName);        
        // A class with no entry, or a null m_ClassName, has no composite fields and yields false.
        return (allFields != null && allFields.indexOf(',' + fieldName + ',') >= 0); 
    }
    
    /**
     * Returns the <code>FieldValidatable</code>
     * for the given composite field name.
     * 
     * @param fieldName the field name corresponding to the <code>FieldValidatable</code> to
     *                  be returned
     */
    public FieldValidatable getCompositeFieldValidator(String fieldName)
    {
        // Without this check a validator would be returned for a composite name that belongs to a
        // different class, such as "Privilege" asked of "Activity".
        if ( !isCompositeField(fieldName) )
        {
            return null;
        }
        return s_FieldValidatorMap.get(fieldName);
    }
    
    /**
     * Returns a list of composite fields for the specified business object.
     * 
     * @param nodeName the PPM node (business object) name to return
     *                 composite/child leaf fields.
     */
    public static String[] getCompositeFields(String nodeName)
    {
        String[] fields = null;
        String flds = s_CompositeFieldsMap.get(nodeName);
        
        // "Activity" is excluded, so it returns null even though it has Code and UDF entries; any
        // other unknown name also returns null.
        if ( flds != null && !"Activity".equals(nodeName))
        {
            // The outer commas are stripped before splitting so no empty first element appears:
            // ",Code,UDF," becomes "Code,UDF" and then {"Code", "UDF"}.
            flds = flds.substring(1, flds.length() - 1);// remove two commas
            fields = flds.split(",");
        }
        
        return fields;
    }
}
