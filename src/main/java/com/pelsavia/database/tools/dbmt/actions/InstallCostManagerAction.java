package com.pelsavia.database.tools.dbmt.actions;

import com.pelsavia.database.tools.dbmti.ActionContext;
import com.pelsavia.database.tools.dbmti.Application;
import com.pelsavia.database.tools.dbmti.ServerInfo;
import com.pelsavia.database.tools.dbmti.SingleServerContextLogic;
import com.pelsavia.database.tools.dbmti.actions.InteractorDataError;
import com.pelsavia.database.tools.dbmti.actions.WizardActionOperation;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;

/**
 * 
 * Install/Upgrade Cost Manager
 *
 */
public class InstallCostManagerAction extends 
	WizardActionOperation<SingleServerContextLogic> {

	public InstallCostManagerAction(SingleServerContextLogic parent) {
		super(parent);
	}

	/**
	 * Takes the application and server over from the context the menu reset the context logic from.
	 */
	@Override
	public void prepareData(WizardInteractorData data) {
		ActionContext context = new ActionContext(contextLogic().getApp());
		context.getServers().add(contextLogic().getServer());
		resetFromContext(context);
	}
	
	public void performWizardAction(WizardInteractorData data) throws InteractorDataError {
		// The password is masked; only the user name from the syslogin page is printed.
		System.out.println("Application: " + m_app + ", Server: " + m_server + ", " +
				"username = " + data.getPageData("syslogin").getValue("username") + ", " +
						"password = ****" 
						);
	}
	
	/**
	 * The application selected which this is used to install.
	 */
	private Application m_app = null;
	
	/**
	 * The database server selected which this will be used to install Cost Manager.
	 */
	private ServerInfo m_server = null; 

	/**
	 * @see Action#resetFromContext(ActionContext)
	 */
	public boolean resetFromContext (final ActionContext context) {
		// Applies only when exactly one server is selected; returning false leaves the earlier app
		// and server unchanged.
		if ( context.getServers().size() != 1 ) {
			return false;
		}
		m_app = context.getApp();
		m_server = context.getServers().get(0);
		return true;
	}	

}
