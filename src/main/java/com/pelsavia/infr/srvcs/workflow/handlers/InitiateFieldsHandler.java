/*
 * Carries an XML element of fields that its setter fills. Its execute is empty, so running it
 * leaves the process unchanged.
 */
package com.pelsavia.infr.srvcs.workflow.handlers;

import org.dom4j.Element;
import org.jbpm.graph.def.ActionHandler;
import org.jbpm.graph.exe.ExecutionContext;

public class InitiateFieldsHandler implements ActionHandler
{
	private Element fields;
	
	public InitiateFieldsHandler()
	{}
	
	public Element getFields()
	{
		return this.fields;
	}
	
	public void setFields( Element fields )
	{
		this.fields = fields;
	}
	
	public void execute(ExecutionContext executionContext) throws Exception
	{
	}

}
