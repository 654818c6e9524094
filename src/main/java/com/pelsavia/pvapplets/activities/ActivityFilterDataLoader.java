package com.pelsavia.pvapplets.activities;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.schema.client.Activity;
import com.pelsavia.bo.schema.client.UserDefinedFieldType;
import com.pelsavia.bo.schema.def.ActivityCodeDef;
import com.pelsavia.common.bo.FieldType;
import com.pelsavia.guisupport.common.Item;
import com.pelsavia.guisupport.common.ItemImpl;
import com.pelsavia.infr.log.LogFactory;
import com.pelsavia.pvapplets.activities.common.CustomFilterDataLoader;
import com.pelsavia.pvapplets.common.AbstractContext;

import javax.swing.DefaultComboBoxModel;

/**
 * Custom filter data loader for activity fields.
 */
public class ActivityFilterDataLoader extends CustomFilterDataLoader
{
	private Activity activity;

	
	 private int m_fieldType;
	 
	 private String m_udfType;


    /**
     * The Activity object is built once here, and its definition supplies field types for
     * setPicker.
     */
    public ActivityFilterDataLoader(final AbstractContext context)
    {
        super(context);
		setBusinessObject(m_context.getSession());
     }
    
    
    /**
     * Set Activity BO
     */
    public void setBusinessObject(PSessionCommands session) {
		try {
			activity = new Activity(session);
		} catch (PhoenixException e) {
			LogFactory.getLogger(ActivityFilterDataLoader.class).warn(
					"load error", e);
		}
		 // If construction failed, activity is still null here and this line throws.
		 m_boDef = activity.getBODef();

	}

    /**
     * Sets picker kind, field id and field type for the chosen item and records m_fieldType and
     * m_udfType, which setDataModel then reads. UDF identifiers look like "UDF:<typeId>".
     */
    public void setPicker(Item item) throws PhoenixException
    {

		// for user defined fields
    	if (item.getIdentifier().startsWith("UDF:")) {
			//get the type from the data service and validate it
			String[] code = item.getIdentifier().split(":");
			m_customFilterData.setFieldId(item.getIdentifier());

    		try
            {
    			UserDefinedFieldType[] udfTypes = m_customFilterData.getUdfFieldDataTypes();		
    			
    			for(int i = 0; i < udfTypes.length; i ++){    				
    				UserDefinedFieldType udf = udfTypes[i];
    				// A type id with no match leaves m_fieldType and m_udfType as the previous
    				// item set them.
    				if (code[1].equals(udf.getUDFTypeId())){
    					m_udfType = udf.getRawString("UDFDataType");
    					
    					if("FT_CODE".equals(m_udfType) ||"FT_FLOAT_2_DECIMALS".equals(m_udfType) || "FT_INT".equals(m_udfType)
    							 || "FT_TEXT".equals(m_udfType)){
    						m_customFilterData.setPickerType("clear.gif");
    						m_customFilterData.setPicker(false);
    						// FT_INT gets INT, FT_CODE and FT_FLOAT_2_DECIMALS get DOUBLE, and
    						// FT_TEXT is then set to STRING.
    						m_fieldType = "FT_INT".equals(m_udfType) ? FieldType.INT : FieldType.DOUBLE;
    						if("FT_TEXT".equals(m_udfType)){
    							m_fieldType = FieldType.STRING;
    						}
    						m_customFilterData.setFieldType(m_fieldType);

    					}
    					else if("FT_START_DATE".equals(m_udfType) ||"FT_END_DATE".equals(m_udfType)){
    						m_customFilterData.setPickerType("CalendarIcon_noborder.gif");
    						m_customFilterData.setDate(true);
    						m_customFilterData.setPicker(true);
    	                    m_fieldType = FieldType.DATE;
    	                    m_customFilterData.setFieldType(m_fieldType);
    					}
    					else if("FT_STATICTYPE".equals(m_udfType)){
    						m_customFilterData.setPickerType("AssignIcon_noborder.gif");
    						m_customFilterData.setPicker(true);
    						m_fieldType = FieldType.UNKNOWN;
    	                    m_customFilterData.setFieldType(m_fieldType);
    					}
    					else if ("FT_MONEY".equals(m_udfType)){
    						m_customFilterData.setPickerType("clear.gif");
    						m_customFilterData.setPicker(false);
    	                    // For FT_MONEY, setDataModel gives it numeric operands by way of
    	                    // m_fieldType or m_udfType.
    	                    m_fieldType = FieldType.COST;
    	                    m_customFilterData.setFieldType(m_fieldType);
    					}
    				}
    			}
            }
            catch(Exception e)
            {
            	e.printStackTrace();
                // Any failure, including a bad identifier, is rethrown as a PhoenixException.
                throw new PhoenixException("load error", e);
            }    		
    		
		}
    	
		else if (item.getIdentifier().startsWith(
				ActivityCodeDef.FLD_ActivityCodeType)) {
			m_customFilterData.setPickerType("AssignIcon_noborder.gif");
			m_customFilterData.setPicker(true);
			// appends the activity code type id onto the field id
			m_customFilterData.setFieldId(ActivityCodeDef.FLD_ActivityCodeTypeId
					+ ":" + item.getIdentifier().split(":")[1]);

			// this must be set because it is used in the 'setDataModel' method
			m_udfType = "";
			// The field type is only stored in this class and is not passed to the filter data
			// here.
			m_fieldType = FieldType.UNKNOWN;
		} else if (item.getIdentifier().indexOf("Owner") != -1) { //$NON-NLS-1$
    		m_customFilterData.setPickerType("AssignIcon_noborder.gif");
        	m_customFilterData.setPicker(true);
			//for filters on the activity owner, the field id is a subquery on the activity's users
			m_customFilterData.setFieldId(" ActivityId IN (SELECT task_id FROM taskuser WHERE user_id "); //$NON-NLS-1$
    		//this must be set because it is used in the 'setDataModel' method
    		m_udfType = "";
    		m_fieldType = FieldType.UNKNOWN;        	
    	}
        // otherwise, do default picker loading
    	else
        {            
            // Ordinary fields: type from the Activity definition, with the picker chosen by type.
            // Dates get the calendar picker, numbers and text (STRING) get none, and types ENUM,
            // OBJECTID and BOOLEAN get the assign picker.
            m_fieldType = m_boDef.getFieldType(item.getIdentifier());
            m_customFilterData.setFieldType(m_fieldType);
            m_customFilterData.setFieldId(item.getIdentifier());		    		            
            m_udfType = "";
            
            // if it's a date type, enable the date picker
            if(FieldType.isDateType(m_fieldType))
            {
                m_customFilterData.setPickerType("CalendarIcon_noborder.gif");
                m_customFilterData.setDate(true);
                m_customFilterData.setPicker(true);
            }
            else if(FieldType.isNumeric(m_fieldType) || FieldType.STRING == m_fieldType)
            {
                m_customFilterData.setPickerType("clear.gif");
                m_customFilterData.setPicker(false);
            }
            else if(FieldType.ENUM == m_fieldType || FieldType.OBJECTID == m_fieldType || FieldType.BOOLEAN == m_fieldType)
            {
                m_customFilterData.setPickerType("AssignIcon_noborder.gif");
                m_customFilterData.setPicker(true);
            }
            // for all other fields, disable the picker
            else
            {
                m_customFilterData.setPickerType("clear.gif");
                m_customFilterData.setPicker(false);
            }
            
        }
    }

    /**
     * Set the operand combo box items to the DefaultComboBoxModel for a
     * particular field type.
     */
    public void setDataModel()
    {
        // Create combo box model which contains operand values for each field type.    
        final DefaultComboBoxModel comboModel = new DefaultComboBoxModel();
        // Every field type starts with the "=" and "<>" operands. The item text is the operator
        // string, and "$" marks where the entered value goes.
        comboModel.removeAllElements();
        
        // ALL field types carry the two base operands
        comboModel.addElement(new ItemImpl("=", OPERAND_EQUAL));
        comboModel.addElement(new ItemImpl("<>", OPERAND_NOT_EQUAL));
        
        // if the type is a date then use the date operands
        if(FieldType.isDateType(m_fieldType))
        {
            comboModel.addElement(new ItemImpl(">", OPERAND_GREATER));
            comboModel.addElement(new ItemImpl(">=", OPERAND_GREATER_EQUAL));
            comboModel.addElement(new ItemImpl("<", OPERAND_LESSER));
            comboModel.addElement(new ItemImpl("<=", OPERAND_LESS_EQUAL));  
            comboModel.addElement(new ItemImpl("IS NULL", OPERAND_NULL));    
            comboModel.addElement(new ItemImpl("IS NOT NULL", OPERAND_NOT_NULL));    
        }
        // otherwise if the type is numeric use the numeric operands
        else if(FieldType.isNumeric(m_fieldType))
        {
            comboModel.addElement(new ItemImpl(">", OPERAND_GREATER));
            comboModel.addElement(new ItemImpl(">=", OPERAND_GREATER_EQUAL));
            comboModel.addElement(new ItemImpl("<", OPERAND_LESSER));
            comboModel.addElement(new ItemImpl("<=", OPERAND_LESS_EQUAL));
            comboModel.addElement(new ItemImpl("IS NULL", OPERAND_NULL));  
            comboModel.addElement(new ItemImpl("IS NOT NULL", OPERAND_NOT_NULL));    
        }
        // otherwise if the type is text use the string operands
        else if(FieldType.STRING == m_fieldType)
        {
        	comboModel.addElement(new ItemImpl("LIKE '%$%'", OPERAND_CONTAINS)); 
    		comboModel.addElement(new ItemImpl("NOT LIKE '%$%'", OPERAND_NOT_CONTAINS)); 
            comboModel.addElement(new ItemImpl("LIKE '$%'", OPERAND_STARTS_WITH));
            comboModel.addElement(new ItemImpl("LIKE '%$'", OPERAND_ENDS_WITH));  
            comboModel.addElement(new ItemImpl("IS NULL", OPERAND_NULL));  
            comboModel.addElement(new ItemImpl("IS NOT NULL", OPERAND_NOT_NULL));        
        }
		else if(!"".equals(m_udfType) && m_udfType != null){
			if("FT_CODE".equals(m_udfType) || "FT_MONEY".equals(m_udfType) || 
					"FT_FLOAT_2_DECIMALS".equals(m_udfType) || "FT_INT".equals(m_udfType)){
	            comboModel.addElement(new ItemImpl(">", OPERAND_GREATER));
	            comboModel.addElement(new ItemImpl(">=", OPERAND_GREATER_EQUAL));
	            comboModel.addElement(new ItemImpl("<", OPERAND_LESSER));
	            comboModel.addElement(new ItemImpl("<=", OPERAND_LESS_EQUAL));
	            comboModel.addElement(new ItemImpl("IS NULL", OPERAND_NULL));  
	            comboModel.addElement(new ItemImpl("IS NOT NULL", OPERAND_NOT_NULL));
			}
			else if("FT_START_DATE".equals(m_udfType) ||"FT_END_DATE".equals(m_udfType)){
	            comboModel.addElement(new ItemImpl(">", OPERAND_GREATER));
	            comboModel.addElement(new ItemImpl(">=", OPERAND_GREATER_EQUAL));
	            comboModel.addElement(new ItemImpl("<", OPERAND_LESSER));
	            comboModel.addElement(new ItemImpl("<=", OPERAND_LESS_EQUAL));
	            comboModel.addElement(new ItemImpl("IS NULL", OPERAND_NULL));  
	            comboModel.addElement(new ItemImpl("IS NOT NULL", OPERAND_NOT_NULL));
			}
			else if ("FT_TEXT".equals(m_udfType)){
				comboModel.addElement(new ItemImpl("LIKE '%$%'", OPERAND_CONTAINS)); 
	    		comboModel.addElement(new ItemImpl("NOT LIKE '%$%'", OPERAND_NOT_CONTAINS)); 
	            comboModel.addElement(new ItemImpl("LIKE '$%'", OPERAND_STARTS_WITH));
	            comboModel.addElement(new ItemImpl("LIKE '%$'", OPERAND_ENDS_WITH));  
	            comboModel.addElement(new ItemImpl("IS NULL", OPERAND_NULL));  
	            comboModel.addElement(new ItemImpl("IS NOT NULL", OPERAND_NOT_NULL));
			}
		}
        
        // set the model into the custom filter data object
        m_customFilterData.setModel(comboModel);
    }
}
