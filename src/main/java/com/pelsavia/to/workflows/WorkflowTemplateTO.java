/*
 * Describes a workflow template: its id, name, owner, category, type, ordered list of stages and a
 * map of field attributes. getAllFields walks the stage list in order and visits each stage's
 * fields in turn. The no-argument constructor leaves the stages null, so getAllFields must not run
 * until setStages or the five-argument constructor has supplied a list.
 */
package com.pelsavia.to.workflows;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class WorkflowTemplateTO implements Serializable
{
    private static final long serialVersionUID = 616545087415473321L;
    private String m_templateId;
    private String m_templateName;
    private String m_templateOwner;
    private String m_categoryId;

    private String m_workflowType;

    private List<WorkflowStageTO> m_stages;
    /**
     * Each key maps to a String array. The arrays are held by reference, so writing into one
     * changes the stored data.
     */
    private Map<String,String[]> m_fieldAttributes;

    public WorkflowTemplateTO()
    {
        super();
    }
    /**
     * @param templateName
     * @param stages
     */
    public WorkflowTemplateTO(String templateId, String templateName, String templateOwner, String categoryId, List<WorkflowStageTO> stages)
    {
        m_templateId = templateId;
        m_templateName = templateName;
        m_templateOwner = templateOwner;
        m_categoryId = categoryId;
        m_stages = stages;
    }
    /**
     * @return the templateId
     */
    public String getTemplateId()
    {
        return m_templateId;
    }
    /**
     * @param templateId the templateId to set
     */
    public void setTemplateId(String templateId)
    {
        m_templateId = templateId;
    }
    /**
     * @return the templateName
     */
    public String getTemplateName()
    {
        return m_templateName;
    }
    /**
     * @param templateName the templateName to set
     */
    public void setTemplateName(String templateName)
    {
        m_templateName = templateName;
    }
    /**
     * @return the stages
     */
    public List<WorkflowStageTO> getStages()
    {
        return m_stages;
    }
    /**
     * @param stages the stages to set
     */
    public void setStages(List<WorkflowStageTO> stages)
    {
        m_stages = stages;
    }
    /**
     * @return the templateOwner
     */
    public String getTemplateOwner()
    {
        return m_templateOwner;
    }
    /**
     * @param templateOwner the templateOwner to set
     */
    public void setTemplateOwner(String templateOwner)
    {
        m_templateOwner = templateOwner;
    }
    /**
     * @return the categoryId
     */
    public String getCategoryId()
    {
        return m_categoryId;
    }
    /**
     * @param categoryId the categoryId to set
     */
    public void setCategoryId(String categoryId)
    {
        m_categoryId = categoryId;
    }
    /**
     * @return the fieldAttributes
     */
    public Map<String,String[]> getFieldAttributes()
    {
        return m_fieldAttributes;
    }
    /**
     * @param fieldAttributes the fieldAttributes to set
     */
    public void setFieldAttributes(Map<String,String[]> fieldAttributes)
    {
        m_fieldAttributes = fieldAttributes;
    }
    /**
     * @return the workflowType
     */
    public String getWorkflowType()
    {
        return m_workflowType;
    }
    /**
     * @param workflowType the workflowType to set
     */
    public void setWorkflowType(String workflowType)
    {
        m_workflowType = workflowType;
    }

    public void getAllFields()
    {
        List<WorkflowFieldTO> allFields = new ArrayList<WorkflowFieldTO>();
        // Throws NullPointerException when m_stages is null, as it is after the no-argument
        // constructor.
        for (WorkflowStageTO stage : m_stages)
        {
            List<WorkflowFieldTO> fields2 = stage.getFields();
            // A stage whose getFields() returns null throws NullPointerException here, so every
            // stage needs at least an empty list.
            for (Iterator<WorkflowFieldTO> itr = fields2.iterator(); itr.hasNext();)
            {
                WorkflowFieldTO field =  itr.next();
                // contains relies on equals, which WorkflowFieldTO does not override, so only the
                // very same object is skipped. Two separate fields with equal name and value are
                // both added. Each check scans the whole list, so n fields cost about n*n/2
                // comparisons; for example, 100 fields take about 4,950.
                if(allFields.contains(field))
                {
                    continue;
                }
                else
                {
                    allFields.add(field);
                }
            }
        }
    }
}
