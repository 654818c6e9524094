package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.WorkflowTemplateDef;
import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;

// Business object representing WorkflowTemplate table
 public class WorkflowTemplate
	 extends BusinessObject
	 implements Serializable
 {

	 /**
	  * Creates an empty (new) {@code WorkflowTemplate} business object.
	  *
	  * @param session the session commands used by this object.
	  *
	  * @throws PhoenixException if the object cannot be created.
	  */
	 public WorkflowTemplate(
		 PSessionCommands session)
		 throws PhoenixException
	 {
		 // Passing a null object id creates an empty (new) template that has no stored row yet.
		 super(session, WorkflowTemplateDef.WORKFLOWTEMPLATE_DEF, null);
	 }


	 /**
	  * Creates a {@code WorkflowTemplate} business object for the given object id.
	  *
	  * @param session the session commands used by this object.
	  * @param objID the object id.
	  *
	  * @throws PhoenixException if the object cannot be created.
	  */
	 public WorkflowTemplate(
		 PSessionCommands session,
		 ObjectId objID)
		 throws PhoenixException
	 {
		 super(session, WorkflowTemplateDef.WORKFLOWTEMPLATE_DEF, objID);
	 }


	 /**
	  * Returns the given field names with the icon field names added.
	  *
	  * @param fieldNames the field names.
	  * @return the field names including the icon field names.
	  * @throws PhoenixException if the field names cannot be built.
	  */
	 public static String addIconFieldNames(
		 String fieldNames)
		 throws PhoenixException
	 {
		 return addIconFieldNames(WorkflowTemplateDef.WORKFLOWTEMPLATE_DEF, fieldNames);
	 }


	 public void setWorkflowTemplateId(
		 String workflowTemplateId)
		 throws PhoenixException
	 {
		 // Setters use positional field indexes 0 to 4, so reordering the fields in
		 // WorkflowTemplateDef would silently redirect these writes; the getters below look fields
		 // up by name instead.
		 setObjectId(WorkflowTemplateDef.ID_WorkflowTemplateId, workflowTemplateId);
	 }


	 public void setTemplateName(
		 String templateName)
		 throws PhoenixException
	 {
		 setStringValue(WorkflowTemplateDef.ID_TemplateName, templateName);
	 }


	 public void setProjectFlag(
		 String projectFlag)
		 throws PhoenixException
	 {
		 // The project flag is stored as a boolean and read back through formatBoolean.
		 setBoolean(WorkflowTemplateDef.ID_ProjectFlag, projectFlag);
	 }


	 public void setWorkflowExternalKey(
		 String workflowExternalKey)
		 throws PhoenixException
	 {
		 setStringValue(WorkflowTemplateDef.ID_WorkflowExternalKey, workflowExternalKey);
	 }


	 public void setTemplateCategoryId(
		 String templateCategoryId)
		 throws PhoenixException
	 {
		 // The category is stored as an object id, like the template's own id.
		 setObjectId(WorkflowTemplateDef.ID_TemplateCategoryId, templateCategoryId);
	 }

	 public String getWorkflowTemplateId()
		 throws PhoenixException
	 {
		 return formatIdValue(WorkflowTemplateDef.FLD_WorkflowTemplateId);
	 }


	 public String getTemplateName()
		 throws PhoenixException
	 {
		 return formatString(WorkflowTemplateDef.FLD_TemplateName);
	 }


	 public String getProjectFlag()
		 throws PhoenixException
	 {
		 return formatBoolean(WorkflowTemplateDef.FLD_ProjectFlag);
	 }


	 public String getWorkflowExternalKey()
		 throws PhoenixException
	 {
		 return formatString(WorkflowTemplateDef.FLD_WorkflowExternalKey);
	 }


	 public String getTemplateCategoryId()
		 throws PhoenixException
	 {
		 return formatIdValue(WorkflowTemplateDef.FLD_TemplateCategoryId);
	 }
 }
