/*
 * Turns stored activity filter values into readable text and builds the header row above the
 * filter rows. getFieldDisplayName picks a branch from the field name before the first colon of
 * the display string. Entity ids are first requested from the remote data store and, if that
 * yields nothing, loaded through a DAO. Enum codes map to localized descriptions, and yes/no
 * values become localized labels only when the activity field is BOOLEAN. getParameterFieldName
 * rewrites stored field names, and the labels made by getFilterLabelPanel are later switched by
 * setAllEnabled and setTextEnabled.
 */
package com.pelsavia.pvapplets.activities;

import com.jgoodies.forms.layout.CellConstraints;
import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.client.ClientDAOFactory;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.Activity;
import com.pelsavia.bo.schema.client.ActivityCode;
import com.pelsavia.bo.schema.client.BOCalendar;
import com.pelsavia.bo.schema.client.Projwbs;
import com.pelsavia.bo.schema.client.Resource;
import com.pelsavia.bo.schema.client.User;
import com.pelsavia.bo.schema.def.ActivityCodeDef;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.bo.support.Formatter;
import com.pelsavia.common.bo.FieldType;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.YesNo;
import com.pelsavia.enm.ActivityPriority;
import com.pelsavia.enm.ActivityStatus;
import com.pelsavia.enm.ActivityType;
import com.pelsavia.enm.ConstraintType;
import com.pelsavia.enm.DurationType;
import com.pelsavia.enm.PercentCompleteType;
import com.pelsavia.enm.UDF_RAGType;
import com.pelsavia.guisupport.common.ItemGroup;
import com.pelsavia.infr.log.LogFactory;
import com.pelsavia.pvapplets.activities.common.CustomFilter;
import com.pelsavia.pvapplets.common.AbstractContext;
import java.io.StringReader;
import java.util.List;
import java.util.Properties;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLEditorKit;

public class ActivityCustomFilter extends CustomFilter
{
    ////////////////////////////////////////////////////////////////////////////
    // Constants
    private static final String ENTITY_DISPLAY_SEPARATOR = " - ";
    /**
     * Single-letter boolean spellings, accepted alongside the YesNo forms when a yes/no value is
     * rendered.
     */
    private static final String TRUE = "t";
    private static final String FALSE = "f";
    /**
     * Field-name segment that selects the branch rendering values through the UDF_RAGType
     * descriptions.
     */
    private static final String UDF = "UDF";
    
    /**
     * Scratch state: the activity, its definition and the looked-up field type are rewritten on
     * each yes/no rendering in getFieldDisplayName and read only there.
     */
    private Activity activity;
    
	private BusinessObjectDef m_boDef;
    private int m_fieldType;
    private final RemoteDataStore m_dataStore;
	private final StringLocalizer m_localizer;
    /**
     * Column header labels. They stay null until getFilterLabelPanel runs, and each call replaces
     * them, so setTextEnabled acts on the most recent panel.
     */
    private JLabel m_label1;
    private JLabel m_label2;
    private JLabel m_label3;
    
	/**
	 * Keeps the context's data store and localizer for the lookups in getFieldDisplayName.
	 */
	public ActivityCustomFilter(final AbstractContext context,
                          		 final List<ItemGroup> fieldList, 
                          		 final Properties properties, 
                          		 final Formatter globalCalFormatter)
    {
        super(context, fieldList, properties, globalCalFormatter);
        m_dataStore = context.getRemoteDataStore();
		m_localizer = context.getLocalizer();
    }

    /**
     * Returns the display text for one filter value. Entity branches return null when the object
     * can't be found or loading throws. Enum branches fall through to the raw parameter when no
     * value matches. Fields that are neither entities nor enums, and whose value is not a yes/no
     * form, also get the raw parameter back.
     */
    public String getFieldDisplayName(final String parameter,
                                      final String parameterDisplay)
    {
        // split always yields at least one element, even for an empty string, so fields[0] exists.
        // For example, "X:12" is handled as field X.
        final String fields[] = parameterDisplay.split(":");
        final String fieldName = fields[0];
        
        if(ActivityCodeDef.FLD_ActivityCodeType.equals(fieldName))
        {
            try
            {
                // The id is parsed as a decimal int, so a non-numeric parameter throws
                // NumberFormatException; the catch below turns that into null.
                ActivityCode activityCode = 
                    m_dataStore.getBusinessObject(ActivityCode.class, 
                    							  new ObjectId(Integer.parseInt(parameter)));

                // When the data store returns nothing, the DAO loads only the id, name and short
                // name columns, which is all the display string needs.
                if(activityCode == null)
                {
                    ClientDAOFactory factory = ClientDAOFactory.getInstance();
                    activityCode = factory.getDAO(ActivityCode.class).
                        			load(m_dataStore.getSession(), 
                        				 "ActivityCodeId,ActivityCodeName,ShortName" , 
                        				 new ObjectId(Integer.parseInt(parameter)));
                }

                if(activityCode == null)
                {
                    return null;   
                }
                else
                {
                    // The display form is short name, " - ", then name; short name "PH" with name
                    // "Phase" gives "PH - Phase".
                    return activityCode.getShortName() + ENTITY_DISPLAY_SEPARATOR + 
                    	   activityCode.getActivityCodeName();
                }
            }
            catch(Exception e)
            {
                e.printStackTrace();
                return null;
            }
        }
        else if(ActivityDef.FLD_PrimaryResourceId.equals(fieldName))
        {
            // Resources use the same two-step lookup as activity codes, but this branch catches
            // only PhoenixException.
            try
            {
            	Resource resource = 
                    m_dataStore.getBusinessObject(Resource.class, 
                    							  new ObjectId(Integer.parseInt(parameter)));

                if(resource == null)
                {
                    ClientDAOFactory factory = ClientDAOFactory.getInstance();
                    resource = factory.getDAO(Resource.class).load(m_dataStore.getSession(),
                                "ResourceId, ParentResourceId, ResourceShortName, ResourceName, " +
                                "OverallocationDate, ResourceType",                
                                new ObjectId(Integer.parseInt(parameter)));
                }

                if(resource == null)
                {
                    return null;   
                }
                else
                {
                    return resource.getResourceShortName() + ENTITY_DISPLAY_SEPARATOR + 
                    	   resource.getResourceName();
                }
            }
            catch(PhoenixException e)
            {
                e.printStackTrace();
                return null;
            }
        }
        else if(ActivityDef.FLD_CalendarId.equals(fieldName))
        {
            try
            {
                BOCalendar calendar = 
                    m_dataStore.getBusinessObject(BOCalendar.class, 
                    							  new ObjectId(Integer.parseInt(parameter)));

                if(calendar == null)
                {
                    ClientDAOFactory factory = ClientDAOFactory.getInstance();
                    calendar = factory.getDAO(BOCalendar.class).
                        		load(m_dataStore.getSession(), 
                        			 "CalendarId,CalendarType,CalendarName" , 
                                     new ObjectId(Integer.parseInt(parameter)));
                }

                if(calendar == null)
                {
                    return null;   
                }
                else
                {
                    // Calendars are shown by name alone, with no short-name prefix.
                    return calendar.getCalendarName();
                }
            }
            catch(Exception e)
            {
                e.printStackTrace();
                return null;
            }
        }
        else if(ActivityDef.FLD_WbsId.equals(fieldName))
        {
            try
            {
                Projwbs wbs = 
                    m_dataStore.getBusinessObject(Projwbs.class, 
                    							  new ObjectId(Integer.parseInt(parameter)));

                if(wbs == null)
                {
                    ClientDAOFactory factory = ClientDAOFactory.getInstance();

                    // load the wbs element
                    wbs = factory.getDAO(Projwbs.class).
                            		  load(m_dataStore.getSession() , 
                            			   "ParentWbsId,Name,ShortName" , 
                                           new ObjectId(Integer.parseInt(parameter)));
                }

                if(wbs == null)
                {
                    return null;   
                }
                else
                {
                    return wbs.getShortName() + ENTITY_DISPLAY_SEPARATOR + wbs.getName();
                }
            }
            catch(Exception e)
            {
                e.printStackTrace();
                return null;
            }
        }
        else if(ActivityDef.FLD_OwnerNamesArray.equals(fieldName))
        {
            try
            {
            	// Owner values resolve to users. The fallback load builds its id with
            	// ObjectId.fromString instead of Integer.parseInt.
            	User user = m_dataStore.getBusinessObject(User.class, 
            														   new ObjectId(Integer.parseInt(parameter)));

                if(user == null)
                {
                    ClientDAOFactory factory = ClientDAOFactory.getInstance();
                    user = factory.getDAO(User.class).load(m_dataStore.getSession(), 
                        							"UserName,ActualName" , 
                        							ObjectId.fromString(parameter));
                }

                if (user == null)
                {
                    return null;   
                }
                else
                {
                    return user.getUserName() + ENTITY_DISPLAY_SEPARATOR + user.getActualName();
                }
            }
            catch(Exception e)
            {
                e.printStackTrace();
                return null;
            }
        }
        else if(ActivityDef.FLD_ActivityStatus.equals(fieldName))
        {
            // Descriptions and values are paired by index, so description i labels value i. The
            // loop walks the descriptions array and reads values at the same index.
            final String[] enumDescs = ActivityStatus.getEnumDescriptions(m_localizer);
            final String[] enumValues = ActivityStatus.getEnumValues();
           
            for(int i = 0; i < enumDescs.length; i++)
            {
                if(enumValues[i].equals(parameter))
                {
                    return enumDescs[i]; 
                }
            }
            
        } 
        else if(ActivityDef.FLD_DurationType.equals(fieldName))
        {
            final String[] enumDescs = DurationType.getEnumDescriptions(m_localizer);
            final String[] enumValues = DurationType.getEnumValues();
           
            for(int i = 0; i < enumDescs.length; i++) 
            {
                // A description that fails to parse is skipped and the loop continues, so a parse
                // failure ends in the raw parameter being returned.
                try 
                {
                    if (enumValues[i].equals(parameter))
                    {
                        // the description is HTML; return its plain text
                        HTMLDocument doc = new HTMLDocument();
                        HTMLEditorKit editorKit = new HTMLEditorKit();
                        // Reading into offset 0 of an empty document and then taking getText over
                        // its whole length returns all the parsed text with the tags dropped.
                        editorKit.read(new StringReader(enumDescs[i]), doc, 0);
                        return doc.getText(0, doc.getLength());
                    }                        
                }
                catch (Exception e)
                {
                    // do nothing
                }    
            }
        }
        else if(ActivityDef.FLD_ActivityType.equals(fieldName))
        {
            String[] enumDescs = ActivityType.getEnumDescriptions(m_localizer);
            String[] enumValues = ActivityType.getEnumValues();
           
            for(int i = 0; i < enumDescs.length; i++)
            {
                if(enumValues[i].equals(parameter))
                {
                    return enumDescs[i]; 
                }
            }
        }
        else if(ActivityDef.FLD_ConstraintType.equals(fieldName) || 
        		ActivityDef.FLD_ConstraintType2.equals(fieldName))
        {
            // Both constraint fields share the ConstraintType lists.
            String[] enumDescs = ConstraintType.getEnumDescriptions(m_localizer);
            String[] enumValues = ConstraintType.getEnumValues();
           
            for(int i = 0; i < enumDescs.length; i++)
            {
                if(enumValues[i].equals(parameter))
                {
                    return enumDescs[i]; 
                }
            }
        }
        else if(ActivityDef.FLD_ActivityPriority.equals(fieldName))
        {
            String[] enumDescs = ActivityPriority.getEnumDescriptions(m_localizer);
            String[] enumValues = ActivityPriority.getEnumValues();
           
            for(int i = 0; i < enumDescs.length; i++)
            {
                if(enumValues[i].equals(parameter))
                {
                    return enumDescs[i]; 
                }
            }
        }
        else if(ActivityDef.FLD_PercentCompleteType.equals(fieldName))
        {
            String[] enumDescs = PercentCompleteType.getEnumDescriptions(m_localizer);
            String[] enumValues = PercentCompleteType.getEnumValues();
           
            for(int i = 0; i < enumDescs.length; i++)
            {
                if(enumValues[i].equals(parameter))
                {
                    return enumDescs[i]; 
                }
            }
        }
        else if (UDF.equals(fieldName))
        {
            final String[] descriptions = UDF_RAGType.getEnumDescriptions(m_localizer);
            // Overwrites entry 0 of the array returned by getEnumDescriptions with the localized
            // NONE label, so the value at index 0 shows that label.
            descriptions[0] = m_localizer.getLocalString("enm.UDF_RAGType.NONE");

            final String[] values = UDF_RAGType.getEnumValues();
            for (int i = 0; i < descriptions.length; i++)
            {
                if(parameter.equals(values[i]))
                {
                    return descriptions[i];
                }
            }
        }
        else 
        {
			// Other fields: a "no" value, either the YesNo form or "f", is shown as a localized
			// "No" only when the field's type is BOOLEAN; other types keep the raw value.
			if (YesNo.NO.toString().equals(parameter)
					|| FALSE.equals(parameter)) {
				try {
					// The Activity is built only to reach its business object definition, which
					// supplies the field's type.
					activity = new Activity(m_dataStore.getSession());
				} catch (PhoenixException e) {
					LogFactory.getLogger(ActivityCustomFilter.class).warn(
							"load error", e);
				}

				m_boDef = activity.getBODef();
				m_fieldType = m_boDef.getFieldType(fieldName);

				if (FieldType.BOOLEAN == m_fieldType) {
					return m_localizer
							.getLocalString("project.tab.activity.customFilter.lbl.No");
				} else {
					return parameter;
				}
			}

			// Mirrors the "no" branch: for BOOLEAN fields a YesNo.YES or "t" value gives the
			// localized Yes label, and for other types the raw value.
			if (YesNo.YES.toString().equals(parameter)
					|| TRUE.equals(parameter)) {
				try {
					activity = new Activity(m_dataStore.getSession());
				} catch (PhoenixException e) {
					LogFactory.getLogger(ActivityCustomFilter.class).warn(
							"load error", e);
				}
				m_boDef = activity.getBODef();
				m_fieldType = m_boDef.getFieldType(fieldName);

				if (FieldType.BOOLEAN == m_fieldType) {
					return m_localizer
							.getLocalString("project.tab.activity.customFilter.lbl.Yes");
				} else {
					return parameter;
				}
			}
        }
        
        // Reached by unmatched enum values and by other fields whose value is neither a yes nor a
        // no form; the parameter is shown unchanged.
        return parameter;
    }

	/**
	 * Builds a fresh header row with parameter, operator and operand labels. They sit in columns
	 * 2, 4 and 6 of row 1 of the getFilterPanelLayout layout, each filling its cell vertically.
	 */
	public JPanel getFilterLabelPanel() {
		final JPanel m_labelPanel = new JPanel();
		m_labelPanel.setLayout(getFilterPanelLayout());
		CellConstraints c = new CellConstraints(2, 1, CellConstraints.DEFAULT,
				CellConstraints.FILL);
		m_label1 = createFilterColumnLabel("project.tab.activity.customize.lbl.parameter");
		m_labelPanel.add(m_label1, c);
		CellConstraints c1 = new CellConstraints(4, 1, CellConstraints.DEFAULT,
				CellConstraints.FILL);
		m_label2 = createFilterColumnLabel("project.tab.activity.customize.lbl.operator");
		m_labelPanel.add(m_label2, c1);
		CellConstraints c2 = new CellConstraints(6, 1, CellConstraints.DEFAULT,
				CellConstraints.FILL);
		m_label3 = createFilterColumnLabel("project.tab.activity.customize.lbl.operand");
		m_labelPanel.add(m_label3, c2);
		return m_labelPanel;
	
	}
	
    /**
     * A parameter that starts with the activity code type id field name is rewritten to the
     * activity code type field name, keeping the segment after the first colon. For example,
     * "<type id field>:42" becomes "<type field>:42", the form getFieldDisplayName recognises.
     * split(":")[1] needs a colon after the prefix, or the index is out of range. An operand of
     * exactly "IN" then replaces the result with the owner names field, whatever the earlier
     * rewrite produced.
     */
    public String getParameterFieldName(String parameter, final String operand)
    {
    	
		if (parameter.startsWith(ActivityCodeDef.FLD_ActivityCodeTypeId)) {
			parameter = ActivityCodeDef.FLD_ActivityCodeType + ":"
					+ parameter.split(":")[1];
		}

    	if(operand.equals("IN"))
    	{
    		parameter = ActivityDef.FLD_OwnerNamesArray;
    	}
    	
        return parameter;
    }
	
	/**
	 * Enables or disables all inherited row controls and then the header labels. The label step
	 * needs getFilterLabelPanel to have run first.
	 */
	public void setAllEnabled(boolean value) {
		this.setAllAddButtonEnable(value);
		this.setAllDeleteButtonEnable(value);
		this.setAllPickerButtonEnable(value);
		this.setAllComponentsEnable(value);
		this.setTextEnabled(value);

	}
	
	/**
	 * Only the three header labels change here; the row controls are left as they are.
	 */
	public void setTextEnabled(boolean value) {
		m_label1.setEnabled(value);
		m_label2.setEnabled(value);
		m_label3.setEnabled(value);

	}
}
