package com.pelsavia.pvapplets.gantt;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.base.util.BOFieldValuesCache;
import com.pelsavia.bo.common.EnumInfo;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.schema.client.Projwbs;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.common.bo.FieldType;
import com.pelsavia.common.groupandsort.GroupSpec;
import com.pelsavia.common.util.EncodingUtil;
import com.pelsavia.common.value.BeginDate;
import com.pelsavia.common.value.EndDate;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.DateTimeFormatType;
import com.pelsavia.infr.calendar.CalendarFacade;
import com.pelsavia.pvapplets.common.gantt.pmapp.rules.IPMUpdate;
import com.pelsavia.pvapplets.common.pmapp.actlist.RAGType;
import com.pelsavia.pvapplets.common.pmapp.models.PmAppTreeNode;
import com.pelsavia.pvapplets.common.pmapp.view.columnTypes.EnumType;
import com.pelsavia.pvapplets.common.pmapp.view.columnTypes.FieldValueInfo;
import com.pelsavia.pvapplets.common.pmapp.view.columnTypes.ObjectIdType;
import com.pelsavia.pvapplets.common.pmapp.view.columnTypes.PVDateType;
import ilog.views.gantt.IlvActivity;
import ilog.views.gantt.IlvGanttModel;
import ilog.views.gantt.IlvTimeInterval;
import ilog.views.gantt.event.ActivityEvent;
import ilog.views.gantt.model.general.ActivityUserPropertyEvent;
import ilog.views.util.collections.IlvCollections;
import ilog.views.util.collections.IlvUnaryPredicate;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.MutableTreeNode;

public abstract class GanttTreeNode extends DefaultMutableTreeNode implements PmAppTreeNode, IlvActivity
{
    private static final long serialVersionUID = -5725581708533815337L;
    
    public GanttTreeNode(GanttContext ganttContext)
    {
        m_context = ganttContext;
    }
    
    /******************************************************************************************
     * Identification
     */
    
    /**
     * Returns the value of the ID field of the hosted BO, or "-1" if it can't be read.
     */
    public String getID() 
    {
        try 
        {
            return getBO().getValue(getIdFieldName());
        } 
        catch (PhoenixException e) 
        { 
            e.printStackTrace(); 
        }
        return "-1";
    }
    
    public void setID(final String id) 
    {
        //  No-Op, exposed to satisfy interface
    }
    
    public void setName(String name) 
    {
        //  No-Op
    }

    /******************************************************************************************
     *  GanttTreeNode
     *  @param field - field to set
     *  @param value - value to set the field to
     *  @return always null
     */    
    public Object setProperty(final String field, final Object value) 
    {
        try 
        {
            setValue(field, value);
        } 
        catch (final PhoenixException e)
        {
            e.printStackTrace();
        }
        
        // Always returns null
        return null;
    }

    /******************************************************************************************
     * Start/Finish Dates
     * 
     * The current date is returned whenever the BO value is not available
     */

    public Date getStartTime() 
    {
        try
        {
            final BusinessObject bo = getBO();
            final String startDateFieldName = getStartDateField();
            if (bo != null && startDateFieldName != null)
            {
                if (bo.fieldExists(startDateFieldName)) // check whether field exists, in case under filter condition
                {
                    Date retDate = (Date) bo.getRawValue(startDateFieldName);
                    if (retDate != null)
                    {
                        return retDate;
                    }
                }
            }

        } catch (Exception e) {e.printStackTrace();}

        return new Date();
    }

    /**
     * Intended to return the start time using the supplied column-index
     *
     * @param startTimeColIndex the index of the column for start-time.
     * @return the return of the start-time
     */
    public Date getStartTime(int startTimeColIndex)
    {
        try
        {
            if (startTimeColIndex > 0)
            {
                final BusinessObject bo = getBO();
                if (bo != null)
                {
                    Date retDate = (Date) bo.getRawValueByColIndex(startTimeColIndex);
                    if (retDate != null)
                    {
                        return retDate;
                    }
                }
            }
        } catch (Exception e) {e.printStackTrace();}

        return new Date();
    }


    /**
     * Looks up the start date field in the row set of the BO.
     *
     * @return The start time column index. Would return -1 if the BO has no row set
     */
    public int getStartTimeColIndex()
    {
        final BusinessObject bo = getBO();
        if(bo.getPrmRowSet() != null)
        {
            return bo.getPrmRowSet().getColumnIndex(getStartDateField());
        }
        return -1;
    }

    /**
     * Looks up the finish date field in the row set of the BO.
     *
     * @return The end time column index. Would return -1 if the BO has no row set
     */
    public int getEndTimeColIndex()
    {
        final BusinessObject bo = getBO();
        if(bo.getPrmRowSet() != null)
        {
            return bo.getPrmRowSet().getColumnIndex(getFinishDateField());
        }
        return -1;
    }

    public Date getEndTime() 
    {
        try
        {
            final BusinessObject bo = getBO();
            final String startFinishDateFieldName = getFinishDateField();
            if (bo != null && startFinishDateFieldName != null)
            {
                if (bo.fieldExists(startFinishDateFieldName))
                {
                    Date retDate = (Date) bo.getRawValue(startFinishDateFieldName);
                    if (retDate != null)
                    {
                        return retDate;
                    }
                }
            }

        } catch (Exception e) {e.printStackTrace();}

        return new Date();
    }
    /**
     * Intended to return the end time using the supplied column-index
     *
     * @param endTimeColIndex the index of the column for end-time.
     * @return the return of the end-time
     */
    public Date getEndTime(int endTimeColIndex)
    {
        try
        {
            if (endTimeColIndex > 0)
            {
                final BusinessObject bo = getBO();
                if (bo != null && bo.getBODef().findField(endTimeColIndex) != null)
                {
                    Date retDate = (Date) bo.getRawValueByColIndex(endTimeColIndex);
                    if (retDate != null)
                    {
                        return retDate;
                    }
                }
            }
        } catch (Exception e) {e.printStackTrace();}

        return new Date();
    }

    public IlvTimeInterval getTimeInterval() 
    {
        final Date start = getStartTime();
        final Date finish = getEndTime();
        
        return new IlvTimeInterval(start, finish);
    }
    
    public void setTimeInterval(final Date start, final Date finish) 
    {
        //set the time interval
        setTimeInterval(new IlvTimeInterval(start, finish));
    }
    
    /******************************************************************************************
     * Infrastructure
     *  @return always null; no CalendarFacade is provided
     */
	public CalendarFacade getCalendarFacade() throws PhoenixException 
	{
		return null;
	}
	
	/******************************************************************************************
	 * Attribute specific
	 * 
     * Returns the value of the field wrapped in a FieldValueInfo, cached per node.
     *
     * Complex types are handled below:
     *      object id fields    wrapped with the associated name field
     *      enum fields         wrapped in EnumType
     *      string fields       read as raw strings
     *      date fields         wrapped in PVDateType
     *
     * @param field	- field to read
     * @return	FieldValueInfo for the field, or null on error
	 */
    public Object getValue(final String field)
    {
        try 
        {
            Object realValue = null;
            final String boField = field.replace(':', '_');

            BusinessObject bo = null;
            // For valued types, retrieve the cached value if available
            final BOFieldValuesCache boMapper = getBOFieldValuesCache();
            if(boMapper != null)
            {
                realValue = boMapper.getValue(boField); 
            }

            if (realValue != null)
            {
                return realValue;
            }
            else if (boMapper != null)
            {
                // attempt to retrieve field from cached node
                bo = boMapper.getBO();
            }

            if (bo == null)
            {
                // attempt to retrieve the field, directly from the node itself
                bo = getBO();
            }
            
            final BusinessObjectDef boDef = bo.getBODef();
            int fieldType = boDef.safeGetFieldType(boField);
            // Missing fields have no value, except enum and boolean fields on leaf nodes
            if (!bo.fieldExists(boField) 
            		&& (fieldType != FieldType.ENUM && fieldType != FieldType.BOOLEAN || m_isGroup))
            {
                final FieldDef fDef = boDef.findField(boField);
                FieldValueInfo valueInfo = new FieldValueInfo(field, null, fDef);
                if(boMapper != null)
                {
                    boMapper.setValue(boField, valueInfo);
                }
                return valueInfo; // VALUE NOT YET SET
            }

            // for string types, the raw value is required
            if(fieldType == FieldType.STRING)
            {
                realValue = bo.getRawString(field);
            }
            // decode booleans to actual Boolean object
            else if (fieldType == FieldType.BOOLEAN)
            {
                if (!bo.fieldExists(boField))
                    realValue = Boolean.FALSE;
                else
                    realValue = Boolean.valueOf(bo.getValue(field));
            }
            // for enum with dropdown menu
            else if(fieldType == FieldType.ENUM)
            {
                realValue = getEnumTypeValue(field);
            }
            // for foreign keys, wrap in ObjectIdType if there is an associated name:
            else if(fieldType == FieldType.OBJECTID)
            {
                String nameField = field.replace("Id:", ":");
                if (nameField.equals(field))
                {
                    nameField = field.replace("Id", "Name");
                }

                String value = "";
                if (bo.fieldExists(nameField.replace(':', '_')))
                {
                    value = bo.getRawString(nameField);
                }

                realValue = new ObjectIdType(bo.getValue(field), value);
            }
            // date, begin date and end date fields
            else if (fieldType == FieldType.DATE || fieldType == FieldType.BEGINDATE || fieldType == FieldType.ENDDATE)
            {
                realValue = getDateTypeValue(field);
            }
            // Use the default means of determing the value
            else
            {
            	realValue = bo.getValue(field);
            }

            final FieldDef fieldDef = boDef.findField(boField);
            final FieldValueInfo valueInfo = new FieldValueInfo(field, realValue, fieldDef);
            if (boMapper != null)
            {
                boMapper.setValue(boField, valueInfo);
            }

            return valueInfo;
        } 
        catch (final PhoenixException e) 
        { 
            e.printStackTrace(); 
        }
        return null;
    }

    /**
     * Decode date values into PVDate instances
     *
     * @param field The name of the field to decode
     * @return The encoded version of the date
     */
    private Object getDateTypeValue(String field)
    {
        // decode dates into date types
        PVDateType dateType = null;
        try
        {
            BusinessObject bo = getBO();
            Object value = bo.getRawValue(field);
            if (value instanceof Date)
            {
                dateType = new PVDateType(bo.getFormatter(), (Date)value);
                FieldDef fieldDef = bo.getBODef().findField(field.replace(':', '_'));
                dateType.setNullable(!fieldDef.isNotNull());
            }
        }
        catch (PhoenixException e)
        {
            e.printStackTrace();
        }

        return dateType;
    }

    /**
     * Decode enum values into EnumType instances
     *
     * @param field The name of the field to decode
     * @return The encoded version of the enum type, or null for a loading node
     * @throws PhoenixException
     */
    private Object getEnumTypeValue(String field) throws PhoenixException
    {
        // decode enums into enum types
        if(!isLoadingNode())
        {

            final String boField = field.replace(':', '_');
            BusinessObject bo = getBO();
            BusinessObjectDef boDef = bo.getBODef();
            FieldDef fieldDef = boDef.findField(boField);
            String enumType = fieldDef.getEnumType();
            String currentValue = null;
            String currentDisplayValue = "";

            if (bo.fieldExists(boField))
            {
                currentValue = bo.getRawString(field);
                currentDisplayValue = EncodingUtil.decodeHTML(bo.getValue(field));
            }

            Object enumValue;
            if(boDef.isFieldUDF(boDef.safeGetFieldId(boField)))
            {
                enumValue = new RAGType(
                        EnumInfo.forName(enumType),
                        currentValue,
                        currentDisplayValue,
                        m_context.getLocalizer());
            }
            else
            {
                enumValue = new EnumType(
                        EnumInfo.forName(enumType),
                        currentValue,
                        currentDisplayValue,
                        m_context.getLocalizer());

            }

            ((EnumType)enumValue).setIsNullable(!fieldDef.isNotNull());
            return enumValue;
        }
        else
        {
            return null;
        }
    }

    public void setValue(String field, Object realValue) throws PhoenixException
    {
       // The object can be instance of EnumType for enum-type,
       // ObjectIdType for foreign key, FieldValueInfo for users fields,
       // and PVDateType for dates.
       // This must be handled before the field is updated

       try
       {
           BusinessObject bo = getBO();
           final BusinessObjectDef boDef = bo.getBODef();
           final String boField = field.replace(':', '_');
           // Fields unknown to the BO definition are ignored
           if(boDef.safeGetFieldId(boField) == -1)
           {
               return;
           }

           BOFieldValuesCache cacheObject = getBOFieldValuesCache();
           if (cacheObject != null)
           {
               cacheObject.removeValue(boField);
           }

           Object value = realValue;
           if(realValue instanceof FieldValueInfo)
           {
               value = ((FieldValueInfo)realValue).getObject();
           }
           else if(realValue instanceof ObjectIdType)
           {
               value = ((ObjectIdType)realValue).getId();
           }

           // is this a real change?
           if(bo.isNew() || nodeHasReallyChanged(value, bo, field))
           {
               if (field.equals(m_nodeValueField))
               {
                   m_nodeValue = null;
                   m_displayValue = null;
               }

               if(realValue == null)
               {
                   bo.setValue(field, null);
                   m_context.getGanttContainer().setDirty(true);
                   // fire an update event
                   fireEvent(field);
                   return;
               }

               int fieldType = boDef.safeGetFieldType(boField);

               // object id field
               if(FieldType.OBJECTID == fieldType)
               {
                   if(realValue instanceof FieldValueInfo) realValue = ((FieldValueInfo)realValue).getObject();
                   // set the id and name of objectid
                   if(realValue instanceof ObjectIdType)
                   {
                       bo.setValue(field, ((ObjectIdType) realValue).getId());
                       // need to set name as well
                       String idField = field.replace("Id:", ":");
                       if(idField.equals(field))
                       {
                           idField = field.replace("Id", "Name");
                       }
                       bo.setRawValue(idField, ((ObjectIdType)realValue).getValue());
                   }
                   else
                   {
                       bo.setValue(field, realValue != null ? realValue.toString() : null);
                   }
               }
               // enum field
               else if(FieldType.ENUM == fieldType)
               {
                   if(realValue instanceof FieldValueInfo) realValue = ((FieldValueInfo)realValue).getObject();
                   if(realValue instanceof EnumType)
                   {
                       // need to store just the value for enums
                       bo.setRawValue(field, ((EnumType)realValue).getCurrentValue());
                   }
                   else
                   {
                       // we gotta make the assumption it's a string if we fail
                       bo.setValue(field, realValue != null ? realValue.toString() : null);
                   }
               }
               else
               {
                   int fieldId = boDef.getFieldId(field);
                   fieldType = boDef.getFieldType(fieldId);
                   // end date field
                   if(fieldType == FieldType.ENDDATE)
                   {
                       // Handle dates
                       DateTimeFormatType formatType = m_context.getDateTimeFormatType();
					EndDate date = null;
                       if(realValue instanceof PVDateType)
                       {
                           date = new EndDate(((PVDateType)realValue).getDate());
                       }
                       else
                       {
                           String dateStr = realValue.toString();
                           if(dateStr != null && dateStr.length() > 0)
                           {
                               date = bo.getFormatter().stringToEndDate(dateStr);
                           }
                       }

                       // Adjust date values so that no time is shown
                       if(date != null && formatType == DateTimeFormatType.DO_NOT_SHOW_TIME)
                       {
                           Calendar calendar = Calendar.getInstance();
                           calendar.setTime(date);
                           calendar.set(Calendar.HOUR_OF_DAY, 23);
                           calendar.set(Calendar.MINUTE, 59);
                           calendar.set(Calendar.SECOND, 59);

                           date = new EndDate(calendar.getTime());
                       }

                       bo.setRawValue(fieldId, date);
                   }
                   // begin date field
                   else if(fieldType == FieldType.BEGINDATE)
                   {
                       // Handle dates
                       BeginDate date = null;
                       if(realValue instanceof PVDateType)
                       {
                           date = new BeginDate(((PVDateType)realValue).getDate());
                       }
                       else
                       {
                           String dateStr = realValue.toString();
                           if(dateStr != null && dateStr.length() > 0)
                           {
                               date = bo.getFormatter().stringToBeginDate(dateStr);
                           }
                       }

                       bo.setRawValue(fieldId, date);
                   }
                   else
                   {
                       // we gotta make the assumption it's a string if we fail
                       bo.setValue(field, realValue.toString());
                   }
               }
               
               m_context.getGanttContainer().setDirty(true);
               // fire an update event
               fireEvent(field);
           }
       }
       catch(PhoenixException ex)
       {
           ex.printStackTrace();
           throw ex;
       }
    }

    /**
     * This will fire an event by the model, signaling that something happened to the specified BO
     * @param field The BO field that changed
     */
    private void fireEvent(String field)
    {
        ActivityUserPropertyEvent event = new ActivityUserPropertyEvent(this, field, "1", "2", true);
        m_ganttModel.fireActivityEvent(event);
        if(!event.isVetoed())
        {
            event = new ActivityUserPropertyEvent(this, field, "1", "2", false);
            m_ganttModel.fireActivityEvent(event);
        }

    }

    private boolean nodeHasReallyChanged(Object newValue, BusinessObject node, final String field)
    {
        boolean returnVal = true;
        FieldDef fieldDef = node.getBODef().findField(field
                .replace(':', '_'));

        String strOldValue = null;

        // enum, string and long string fields are compared by raw string
        if ( fieldDef != null && ( fieldDef.getLogicalType()== FieldType.ENUM
                || fieldDef.getLogicalType() == FieldType.STRING
                || fieldDef.getLogicalType() == FieldType.LONGSTRING))
        {

            try
            {
                strOldValue = node.getRawString(field);
                if(fieldDef.getLogicalType()==FieldType.LONGSTRING)
                {
                    if (strOldValue!=null)
                    {
                        strOldValue = strOldValue.trim();
                    }
                }

            }
            catch (PhoenixException ex)
            {
            }
        }
        else
        {
            try
            {
                strOldValue = node.getValue(field);
            }
            catch (PhoenixException ex)
            {
            }
        }

        if(newValue == null)
        {
            newValue = "";
        }

        if (strOldValue==null)
        {
            strOldValue = "";
        }

        String strNewValue = newValue.toString();
        if (strNewValue.trim().equals(strOldValue))
        {
            returnVal = false;
        }
        else
        {
            returnVal = true;
        }

        return returnVal;
    }

    /******************************************************************************************
     * Name (per TimePeriod API)
     *
     *  @return the node value of this node
     */
    public String getName()
    {
        return getNodeValue();
    }
    
    /******************************************************************************************
     * Child events are not accepted by this node.
     */
    public IlvUnaryPredicate<ActivityEvent> getChildEventFilter()
    {
        return IlvCollections.falseUnaryPredicate();
    }
    
    public void processChildEvent(final ActivityEvent e) 
    {
        //  No-Op
    }
    
	/******************************************************************************************
	 * Stores the gantt model used to fire activity events for this node
	 */
    public void setGanttModelImpl(final IlvGanttModel model)
    {
        m_ganttModel = model;
    }
    
    /**
     * Returns a clone of this node, or null if cloning fails.
     */
    public PmAppTreeNode cloneObject()
    {
        try
        {
            return (PmAppTreeNode)clone();
        }
        catch (Exception ex)
        {
            return null;
        }
    }

    /**
     * Sets the display value to be used in the table view. This value is separate from nodeValue as this value may contain
     * HTML and additional info certain types of nodes.
     * @param displayValue the html value
     */
    public void setDisplayValue(String displayValue)
    {
        m_displayValue = displayValue;
    }

    /**
     * Find an existing group node with idValue.
     *
     * @param idValue Value to search for.
     * @return Existing child node whose ID matches idValue.
     */
    public PmAppTreeNode findGroup(Object idValue)
    {
        try
        {
            Enumeration<PmAppTreeNode> childNodes = (Enumeration) children();
            boolean isNumberIdValue = idValue instanceof Number;
            while (childNodes.hasMoreElements())
            {
                PmAppTreeNode childNode = childNodes.nextElement();
                if (childNode.isGroup())
                {
                    Object nodeIdValue = childNode.getIdValue();

                    if (idValue.equals(nodeIdValue))
                    {
                        return childNode;
                    }

                    // Numeric UDF values may be of different number types,
                    // so they are compared by their double values
                    if (isNumberIdValue)
                    {
                        String fieldName = childNode.getGroupSpec().getIdField();
                        boolean isUDF = (fieldName.startsWith("UDF_") || fieldName.startsWith("UDF:"));
                        if (isUDF && nodeIdValue instanceof Number)
                        {
                            double restoredDouble = ((Number)idValue).doubleValue();
                            double backendValue = ((Number)nodeIdValue).doubleValue();
                            if (restoredDouble == backendValue)
                            {
                                return childNode;
                            }
                        }
                    }
                }
            }
            return null;
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            return null;
        }
    }
    
    /******************************************************************************************
     * @return the BO associated with this node
     */
    public BusinessObject getBO()
    {
        return (BusinessObject) this.getUserObject();
    }
    
    public void clearCacheTree()
    {
        getBOFieldValuesCache().clear();

        if(m_isGroup)
        {
            for (MutableTreeNode childNode : getChildren())
            {
                ((GanttTreeNode)childNode).clearCacheTree();
            }
        }
    }

    /******************************************************************************************
     * Returns instance of BOFieldValuesCache, cast from super.getUserObject()
     * 
     * @return the cache wrapping the BO, or null if the user object is not one
     */
    public BOFieldValuesCache getBOFieldValuesCache()
    {
        Object user = super.getUserObject();
        if(user instanceof BOFieldValuesCache)
        {
            return (BOFieldValuesCache) user;
        }
        return null;
    }

    /**
     * @return the list of child nodes, or an empty list if none.
     */
    public List<MutableTreeNode> getChildren()
    {
    	if(children == null)
    	{
    		return Collections.emptyList();
    	}
    	return (List) children;
    }

    /**
     *  Returns grouping level of this node
     */
    public int getGroupLevel()
    {
        return m_groupLevel;
    }
    /**
     *  Returns the Group Spec of this node (if this is a group node), else null
     */
    public GroupSpec getGroupSpec()
    {
        return m_groupSpec;
    }

    /**
     *  Returns the Id value for this group (if this is a group node, else null)
     */
    public Object getIdValue()
    {
        return m_idValue;
    }

    /**
     * Returns the band order id of this node.
     */
    public int getBandOrderId()
    {
        return m_bandOrderId;
    }

    /**
     * Sets the BandOrderId
     * @param id See getBandOrderId
     */
    public void setBandOrderId(int id)
    {
        m_bandOrderId = id;
    }
    /**
     * Returns a string which can be shown when editing this node's contents.
     */
    public abstract String getNodeValueForEditing();

    /**
     * Returns the node value to be shown for this node (sometimes called the node label).
     * For leaf nodes with a node value field, the raw string of that field is returned;
     * otherwise the display value is returned, with any tagged prefix stripped.
     *
     * @return String - the node value
     */
    public String getNodeValue() 
    {
        if (isGroup() || (m_nodeValueField == null) || (m_nodeValueField.length() == 0)) 
        {
            String text = m_displayValue;
            if (text != null) 
            {
                int idx = text.indexOf("\u0003");
                int tagIdx = text.indexOf("<\u0004>");
                if ((tagIdx > -1) && (idx > -1)) 
                {
                    String tmp = text.substring(idx+1);
                    if (text.startsWith("WBS:")) 
                    {
                        text = "WBS: " + tmp;
                    } else {
                        text = tmp;
                    }
                }
            }
            return text;
        }
        
        // Use getRawString() here to get the raw field value
        try
        {
            // Re-read the value if it isn't cached or the field was modified
            if (m_nodeValue == null || getBO().isModified(m_nodeValueField))
            {
                m_nodeValue = getBO().getRawString(m_nodeValueField);
            }

        }
        catch (Exception ex )
        {

        }

        return m_nodeValue;
    }


    public String getNodeValueField() 
    {
        return m_nodeValueField;
    }
    /**
     * Returns the rules to be used on this node.
     * @return Rules given to this node
     */
    public IPMUpdate getRules()
    {
        return m_updateRules;
    }
    
    /**
     * Returns true if this node represents a group, false if it represents a leaf
     */
    public boolean isGroup() 
    {
        return m_isGroup;
    }
    
    /**
     * Returns true if the node represents a Loading state.
     */
    public boolean isLoadingNode()
    {
        return (m_idValue == null) ? false : m_idValue.equals("\u0001__Loading__");
    }
    
    /**
     *  Sets grouping level of this node
     */
    public void setGroupLevel(int i) 
    {
        m_groupLevel = i;
    }

    /**
     *  Sets the group spec for this node.
     */
    public void setGroupSpec(GroupSpec groupSpec) 
    {
        m_groupSpec = groupSpec;
    }
    
    public void setIdValue(Object groupId)
    {
        m_idValue = groupId;
    }

    public void setIsGroup(boolean isGroup)
    {
        m_isGroup = isGroup;
    }

    /**
     * Sets the node value.
     */
    public void setNodeValue(String value)
    {
        m_nodeValue = value;
    }

    /**
     * Specifies which field will be used to get this node's value.
     */
    public void setNodeValueField(String value)
    {
        m_nodeValueField = value;

        // So that we can ask the BO for our node value
        m_nodeValue = null;
    }

    /**
     * Specify the rules(eg PM Rules, Field Rules, etc) to be used on this node. Default is null if not specified.
     */
    public void setRules(IPMUpdate boRules)
    {
        m_updateRules = boRules;
    }

    /**
     * Returns true if the node represents the PROJWBS object.
     */
    public boolean isProjwbsNode()
    {
        return m_isGroup &&
            (m_groupSpec != null) &&
            "WbsId".equals(m_groupSpec.getIdField());
    }
    /**
     * Returns true if the node represents the ActivityCode object
     */
    public boolean isActivityCodeNode()
    {
        return m_isGroup &&
                (m_groupSpec != null) &&
                m_groupSpec.getIdField().startsWith("ActivityCodeType:");
    }
    
    /**
     * Returns true if the node represents the primary resource object
     */
    public boolean isPrimaryResourceNode()
    {
        return m_isGroup &&
                (m_groupSpec != null) &&
                "PrimaryResourceId".equals(m_groupSpec.getIdField());
    }
    
    /**
     * Returns true if the node represents the Activity Project
     */
    public boolean isProjectGroupNode()
    {
        return m_isGroup &&
                (m_groupSpec != null) &&
                ActivityDef.FLD_ProjectId.equals(m_groupSpec.getIdField());
    }

    /**
     * @return The ID field as defined in the current BusinessObject
     */
    protected abstract String getIdFieldName();

    /**
     * @return The start time field as defined in the current BusinessObject
     */
    protected abstract String getStartDateField();

    protected abstract String getFinishDateField();
    /**
     * Instruments the BO with a cache mapper, so that we can quickly return property values
     * that apps will likely request multiple times
     *
     * @param boParam the BO to decorate in order to cache property values
     */
    @Override
    public void setUserObject(Object boParam)
    {
        if(boParam instanceof BusinessObject)
        {
            boParam = new BOFieldValuesCache((BusinessObject)boParam);
        }

        super.setUserObject(boParam);
    }

    /**
     * @return the BO wrapped by the cache, or the user object itself
     */
    @Override
    public Object getUserObject()
    {
        Object user = super.getUserObject();
        if(user instanceof BOFieldValuesCache)
        {
            return ((BOFieldValuesCache)user).getBO();
        }
        return user;
    }

    public boolean isChanged()
    {
        final BusinessObject bo = getBO();
        if (bo != null)
        {
            return bo.isModified();
        }

        return false;
    }
    
    public boolean isError()
    {
        return false;
    }

    /**
     * If this node is a group and the group represents a WBS, then
     * use this method to get the Projwbs BusinessObject for it. TreeNodes that are not
     * WBS's, or WBS's that failed to load, will return null
     *
     * @return the Projwbs instance, or null if it isn't available
     */
    public Projwbs getProjwbs()
    {
        try
        {
            if (m_projwbs == null && isProjwbsNode())
            {
                m_projwbs = m_context.getRemoteDataStore().getBusinessObject(
                        Projwbs.class, ObjectId.fromString(m_idValue.toString()));
            }
        }
        catch (Exception ex)
        {
            // Load failures are ignored; the WBS stays unset
        }
        return m_projwbs;
    }

    /**
     * Sets the PROJWBS object for this TreeNode.
     * @param wbs The WBS object to associate with this node.
     */
    public void setProjwbs(Projwbs wbs)
    {
        m_projwbs = wbs;
    }

    /**
     * Abstract method that returns true if the specified field lets someone to fill down a value for the group
     * @param fieldName The name of the desired field to check
     * @return True if fill down is allowed, false otherwise
     */
    public abstract boolean allowFillDown(String fieldName);

    /**
     * Abstract method that returns the key name part of the field name.
     * @param fieldName The name of the field to parse
     * @return The key-name, or empty string if there is none.
     */
    public abstract String getFieldKeyName(String fieldName);

    public boolean hasLeafChildren()
    {
        return m_hasLeafChildren;
    }

    public void setHasLeafChildren(boolean hasLeafChildren)
    {
        this.m_hasLeafChildren = hasLeafChildren;
    }


    // MEMBERS
    
    protected int m_groupLevel;
    
    /**
     *  group spec for this node, if it's a group node. else null.
     */
    protected GroupSpec m_groupSpec;

    /**
    *  Group Id Value for this node, if it's a group node.
    */
    protected Object m_idValue;
    
    protected String m_nodeValueField;
    protected String m_displayValue;
    protected String m_nodeValue;

    /**
     *  The rules (eg PM Rules, Field Rules, etc) to be used with this node.
     */
    protected IPMUpdate m_updateRules;
    
    /**
     * If true, this node represents a group, else it's a leaf node.
     */
    protected boolean m_isGroup;

    /**
     *  Band order id of this node.
     */
    protected int m_bandOrderId;
    /**
     * The model used to fire activity events for this node.
     */
    protected IlvGanttModel m_ganttModel;
    
    /**
     * The WBS of this node, null if this node isn't a WBS node or it wasn't loaded.
     */
    protected Projwbs m_projwbs = null;
    
    /**
     * The gantt context of this node.
     */
    protected final GanttContext m_context;

    /**
     * Indicates whether this node has leaf children.
     */
    protected boolean m_hasLeafChildren = false; // Default to false
    
}
