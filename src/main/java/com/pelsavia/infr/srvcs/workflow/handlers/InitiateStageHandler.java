/*
 * A jBPM action handler whose execute is empty, so running it changes no process state.
 */
package com.pelsavia.infr.srvcs.workflow.handlers;

import org.jbpm.graph.def.ActionHandler;
import org.jbpm.graph.exe.ExecutionContext;

public class InitiateStageHandler implements ActionHandler
{
	public InitiateStageHandler()
	{
	}

	public void execute(ExecutionContext executionContext) throws Exception
	{
	}

}
