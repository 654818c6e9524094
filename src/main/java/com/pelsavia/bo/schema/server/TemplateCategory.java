/*
 * Wraps a business object built on TEMPLATECATEGORY_DEF with typed accessors for an id, a name and
 * two boolean flags. Each method forwards to the matching BusinessObject accessor keyed by a
 * TemplateCategoryDef constant and may raise PhoenixException from it.
 */
package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.TemplateCategoryDef;
import com.pelsavia.common.value.ObjectId;

public class TemplateCategory extends BusinessObject {
	public TemplateCategory() throws PhoenixException {
		super(TemplateCategoryDef.TEMPLATECATEGORY_DEF,null);
	}
	public TemplateCategory(ObjectId objID) throws PhoenixException {
		super(TemplateCategoryDef.TEMPLATECATEGORY_DEF,objID);
	}
	public void setTemplateCategoryId(ObjectId templateCategoryId) throws PhoenixException {
		setIdField(TemplateCategoryDef.ID_TemplateCategoryId,templateCategoryId);
	}
	public void setTemplateCategoryName(String templateCategoryName) throws PhoenixException {
		setStringField(TemplateCategoryDef.ID_TemplateCategoryName,templateCategoryName);
	}
	/**
	 * Both flags are primitive booleans in separate slots, so a category can have both, one or
	 * neither set. Nothing here makes them exclusive.
	 */
	public void setProjectFlag(boolean projectFlag) throws PhoenixException {
		setBooleanField(TemplateCategoryDef.ID_ProjectFlag,projectFlag);
	}
	public void setProcessFlag(boolean processFlag) throws PhoenixException {
		setBooleanField(TemplateCategoryDef.ID_ProcessFlag,processFlag);
	}
	public ObjectId getTemplateCategoryId() throws PhoenixException {
		return getIdField(TemplateCategoryDef.ID_TemplateCategoryId);
	}
	/**
	 * Reads through getString while the setter writes through setStringField. Both use
	 * ID_TemplateCategoryName, so they address the same slot.
	 */
	public String getTemplateCategoryName() throws PhoenixException {
		return getString(TemplateCategoryDef.ID_TemplateCategoryName);
	}
	public boolean getProjectFlag() throws PhoenixException {
		return getBooleanField(TemplateCategoryDef.ID_ProjectFlag);
	}
	public boolean getProcessFlag() throws PhoenixException {
		return getBooleanField(TemplateCategoryDef.ID_ProcessFlag);
	}
}
