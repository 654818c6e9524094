/*
 * Copies four configured strings into process variables when its node's action runs: template
 * name, template owner, category id and field attributes. Each is stored under the name given by
 * its constant.
 */
package com.pelsavia.infr.srvcs.workflow.handlers;

import org.jbpm.graph.def.ActionHandler;
import org.jbpm.graph.exe.ExecutionContext;

public class InitiateWorkflowHandler implements ActionHandler
{
	/**
	 * Names of the process variables that execute creates; code that reads them must use the same
	 * strings.
	 */
	public static final String CATEGORY_ID = "CategoryId";
	public static final String TEMPLATE_NAME = "TemplateName";
	public static final String TEMPLATE_OWNER = "TemplateOwner";
	public static final String FIELD_ATTRIBUTES = "FieldAttributes";
	
	private String categoryId;
	private String templateName;
	private String templateOwner;
	private String fieldAttributes;
	
	public InitiateWorkflowHandler()
	{
	}

	/**
	 * The argument order (name, owner, category, attributes) differs from the order the fields are
	 * declared in, so callers must follow this signature.
	 */
	public InitiateWorkflowHandler( String templateName, String templateOwner, String categoryId, String fieldAttributes )
	{
		this.templateName = templateName;
		this.templateOwner = templateOwner;
		this.categoryId = categoryId;
		this.fieldAttributes = fieldAttributes;
	}
	
	public String getTemplateName()
	{
		return this.templateName;
	}
	
	public void setTemplateName( String templateName )
	{
		this.templateName = templateName;
	}
	
	public String getTemplateOwner()
	{
		return this.templateOwner;
	}
	
	public void setTemplateOwner( String templateOwner )
	{
		this.templateOwner = templateOwner;
	}
	
	public String getCategoryId()
	{
		return this.categoryId;
	}
	
	public void setCategoryId( String categoryId )
	{
		this.categoryId = categoryId;
	}
	
	public String getFieldAttributes()
	{
		return this.fieldAttributes;
	}
	
	public void setFieldAttributes( String fieldAttributes )
	{
		this.fieldAttributes = fieldAttributes;
	}
	
	/**
	 * Each variable is created on the context instance from the current field values, so the
	 * setters or the constructor must run before the action executes.
	 */
	public void execute(ExecutionContext executionContext) throws Exception
	{
	//update the context
		executionContext.getContextInstance().createVariable( TEMPLATE_NAME, templateName );
		executionContext.getContextInstance().createVariable( TEMPLATE_OWNER, templateOwner );
		executionContext.getContextInstance().createVariable( CATEGORY_ID, categoryId );
		executionContext.getContextInstance().createVariable( FIELD_ATTRIBUTES, fieldAttributes );
	}

}
