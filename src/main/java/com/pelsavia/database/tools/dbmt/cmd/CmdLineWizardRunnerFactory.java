/*
 * Builds wizard runners that drive a wizard from command-line arguments instead of user input. The
 * factory keeps one action object and one argument map. Each runner first asks the action object
 * to turn the arguments into candidate values per page and field. It then walks pages from the
 * start page until one reports it can finish, writing the highest-sequence value into each field
 * before post-processing, validating and leaving the page. Bad arguments print syntax help and
 * return false, failed validators print to standard error and return false, and any other failure
 * in the page loop is logged and ends the process with exit status 1; jobs are committed one at a
 * time in list order.
 */
package com.pelsavia.database.tools.dbmt.cmd;

import com.pelsavia.database.common.job.Job;
import com.pelsavia.database.common.job.JobListener;
import com.pelsavia.database.common.job.JobWatcher;
import com.pelsavia.database.common.locale.StringLocalizer;
import com.pelsavia.database.common.logging.Channel;
import com.pelsavia.database.common.logging.DBMTLogger;
import com.pelsavia.database.common.logging.Log;
import com.pelsavia.database.tools.dbmt.cmd.CommandLineActionObject.ValueAndProcessor;
import com.pelsavia.database.tools.dbmti.actions.BaseWizardRunner;
import com.pelsavia.database.tools.dbmti.actions.FieldTester;
import com.pelsavia.database.tools.dbmti.actions.InteractorData;
import com.pelsavia.database.tools.dbmti.actions.InteractorDataError;
import com.pelsavia.database.tools.dbmti.actions.JobProperties;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;
import com.pelsavia.database.tools.dbmti.actions.WizardRunner;
import com.pelsavia.database.tools.dbmti.actions.WizardRunnerFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class CmdLineWizardRunnerFactory implements WizardRunnerFactory {

	

    /**
     * Both arguments are kept as given and read by every runner this factory creates; the map of
     * argument names to values is handed unchanged to processCommandLine on each run.
     */
    public CmdLineWizardRunnerFactory(CommandLineActionObject action,
			Map<String, String> parameterMap) {
		m_action = action;
		m_parameterMap = parameterMap;
	}


	@Override
    public WizardRunner createWizardRunner(WizardInteractorData wizardInteractorData, String title) {
        // Each call returns a new anonymous runner that reads m_action and m_parameterMap from the
        // factory, so runners from one factory share those objects.
        return new BaseWizardRunner(wizardInteractorData, title) {


            // Runs the whole wizard without prompting. Returns true once a page reports it can
            // finish, and false on a bad argument or a failed validator.
            @Override
            protected boolean performWizardAction() {
                DBMTLogger.info(Channel.DEV,"Calling performAction");
                // a place to hold all the field values that are defined on the
                // command line...
                Map<String, Map<String,Set<CommandLineActionObject.ValueAndProcessor>>> allPageValues = new HashMap<String, Map<String,Set<ValueAndProcessor>>>();

                // Fills allPageValues, keyed by page name and then field name, with every
                // candidate value. A bad argument or value prints the error and the syntax help
                // for this command and stops the run, while an InteractorDataError is only logged
                // and the run goes on.
                try {
					m_action.processCommandLine(m_parameterMap,allPageValues);
				} catch (InvalidCommandLineArgument e) {
					DBMTLogger.error(Channel.USER,"Invalid Command Line",e);
					e.getCmdLineAction().printInvalidArgumentMessage(m_action.getCommandId(),e);
					return false;
				} catch (InvalidCommandLineArgumentValue e) {
					DBMTLogger.error(Channel.USER,"Invalid Command Line Argument Value",e);
					e.getCmdLineAction().printInvalidArgumentValueMessage(m_action.getCommandId(), e);
					return false;
				} catch (InteractorDataError e) {
					// this should never happen...
					DBMTLogger.error(Channel.DEV,"OOPS",e);
				}
                
                JobProperties props = new JobProperties();
                // nextPage is declared outside the loop because the validator messages use it
                // after it has been set for the current page.
                String currentPage,nextPage = null;
                try
                {
                    Log.info("Calling Perform Action");

                    //Get the start page for the wizard
                    currentPage = getData().getStart();
                    DBMTLogger.info(Channel.DEV,"Start Page = " + currentPage);
                    // Each pass handles one page in a fixed order: prepare, fill values,
                    // post-process, pick the next page, record it, validate, then leave. Values
                    // are set before postProcess and the validators, so both see the command-line
                    // input.
                    while(!getData().canFinish(currentPage) )
                    {
                        // Prepare the page for processing.
                        getAction().preparePage(this, getData(), props, currentPage);
                        
                        setPageValues(currentPage,getData(),props,allPageValues);
                        
                        // Leave page processing goes here


	                    String error = getAction().postProcess(this, getData(), props, currentPage);
	                    if(error!=null)
	                    {
	                        Log.info(error);
	                        // This and the later thrown failures are caught by the outer handler,
	                        // which logs them and exits with status 1.
	                        throw new RuntimeException("Leave Page Failed: " + error);
	                    }
                    
                    
	                    nextPage = getData().getNextPage(currentPage);
	                    DBMTLogger.info(Channel.DEV,"Next Page = " + nextPage);
	                    // A null next page marks the last page, so the wizard is asked to finish
	                    // here, before the validators run on that page.
	                    if(nextPage==null)
	                    {
	                        error = getAction().tryToFinish(this, getData(),props, currentPage);
	                        if(error!=null)
	                        {
	                            DBMTLogger.info(Channel.DEV,"Caught Exception: " + error);
	                            throw new RuntimeException("Finish Wizard Failed: " + error);
	                        }
	                    }
	                    // The page is pushed before validation, so it is recorded even when a
	                    // validator then fails.
	                    pushPage(currentPage);
	                    
	                    //execute input validators and then
	                    // do extra checks to see if we can really leave this page, using the can move from/to methods
	                    InteractorData currentData = getData().getPageData(currentPage);
	        			
	        			DBMTLogger.info(Channel.DEV,"Calling testers for page " + currentPage);
	        			
	        			
	        			List<String> messages = new ArrayList<String>();
	        			// Input Validation
	        			Iterable<FieldTester> validateInput = getData().getNextValidators(currentPage);
	        			// All validators run before any result is acted on, so every failing field
	        			// is reported in one go; each message is localized with the reason, the
	        			// page title and the next page name.
	        			for(FieldTester tester : validateInput)
	        			{
	        				if(!tester.doTest(currentData))
	        				{
	        					DBMTLogger.info(Channel.DEV,"Failed to leave page: " + currentPage + ": " + tester.getClass().getSimpleName() + " (" + tester.getReason(currentData) + ")");
	        					messages.add(StringLocalizer.get("dbmt.error.wizardpageincomplete",
	        							new String[]{tester.getReason(currentData),
	        							currentData.getTitle(),
	        							nextPage}));
	        				}
	        			}

	        			if(!messages.isEmpty())
	        			{
	        				for(String message : messages)
	        				{
	        					displayMessage(message);
	        				}
	        				// Unlike the thrown failures, validator failures return false without
	        				// exiting the process.
	        				return false;
	        			}
	        			error = getAction().tryToLeavePage(this, getData(),props, currentPage, nextPage);
	        			if(error!=null)
                        {
                            DBMTLogger.error(error.getClass().getSimpleName(), error);
                            displayMessage(error);
                            throw new RuntimeException("Leave Page " + currentPage + " Failed: " + error );
                        }
	                    currentPage=nextPage;
                    }


                } catch (Throwable t) {
                    // Any exception or error from the page loop, including the RuntimeExceptions
                    // thrown above, ends the JVM with status 1; the return after the exit call
                    // only satisfies the boolean signature.
                    DBMTLogger.error(Channel.DEV,"ERROR: "+t.toString(), t);
                    System.exit(1);
                    return false;
                }
                return true;
            }

            // Runs jobs in list order and stops at the first one runJob reports as failed,
            // throwing a localized message that names it. The list is cleared only after every job
            // succeeds, so on failure it still holds all the jobs.
            @Override
            public void commit(JobListener listener, List<Job> jobs, JobWatcher jobWatcher)
            {
                for(Job j : jobs)
                {
                    if(runJob(j, listener, jobWatcher)==false)
                    {
                        throw new RuntimeException(StringLocalizer.get("dbmt.error.commandline.jobfailed", new String[]{j.toString()}));
                    }
                }
                jobs.clear();
            }

			// Writes one value per field into the page's data. A page with no entry in
			// allPageValues gets an empty map, so nothing is set. Several candidates for one field
			// are allowed, but two with the same sequence are logged as a warning; for example,
			// two constants for one field both carry sequence 0.
			private void setPageValues(String page, WizardInteractorData data,
					JobProperties props,
					Map<String, Map<String, Set<ValueAndProcessor>>> allPageValues) throws Exception 
			{
				Map<String,Set<ValueAndProcessor>> pageValues = allPageValues.get(page);
				if(pageValues==null)
				{
					pageValues = new HashMap<String, Set<ValueAndProcessor>>();
				}
				InteractorData currentData = data.getPageData(page);
				
				for(Entry<String, Set<ValueAndProcessor>> pageValue : pageValues.entrySet())
				{
					if(pageValue.getValue()!=null && pageValue.getValue().size() > 1)
					{
						// have multiple versions of this field's value - warn, and make sure that the sequence
						// numbers are not duplicated (record them to check).
						Set<Integer> seenSequences = new HashSet<Integer>();
						for(ValueAndProcessor vap : pageValue.getValue())
						{
							int seq= vap.getSequence();
							if(seenSequences.contains(seq))
							{
								DBMTLogger.warn(Channel.DEV,"Whoops, there is more than one value for " + page + "/" + pageValue.getKey() + " at sequence " + seq);
							}
							seenSequences.add(seq);
						}
						
					}
					
					
					// The chosen candidate's processor runs on its raw value with the whole wizard
					// data and the job properties, and its result, not the raw text, is stored in
					// the field.
					ValueAndProcessor valueToSetProc = getHighestValueProc(pageValue.getValue());
					if(valueToSetProc==null)
					{
						continue;
					}
					// so run the field processor to compute the final value.
					String valueToSave = valueToSetProc.getProcessedValue(data,props);
					
					DBMTLogger.info(Channel.DEV,"Setting " + page + "/" + pageValue.getKey() + " to " + valueToSave + " (from original value " + valueToSetProc.getValue() + " processed with " + valueToSetProc.getProcessor());
					currentData.setValue(pageValue.getKey(), valueToSave);
				}
				
			}

			// Returns the candidate with the largest sequence, or null for an empty set. Because
			// the test is <=, a later entry with an equal sequence replaces an earlier one, so the
			// set's iteration order decides ties: of sequences 0, 2 and 2, the second 2 seen is
			// returned.
			private ValueAndProcessor getHighestValueProc(Set<ValueAndProcessor> page) 
			{
				ValueAndProcessor maxm = null;
				for(ValueAndProcessor vap : page)
				{
					if(maxm==null || maxm.getSequence() <= vap.getSequence())
					{
						maxm = vap;
					}
				}
				return maxm;
			}
			// Messages go to standard error, one per line.
			public void displayMessage(String message)
			{
				System.err.println(message);
			}

            @Override
            public boolean inializePages()
            {
                return false;
            }

            @Override
            public boolean commitAsync() {
                return false;
            }

        };
    }


	private final Map<String,String> m_parameterMap;
	/**
	 * Supplies argument processing, the command id and the syntax help printed on argument errors.
	 */
	private final CommandLineActionObject m_action;
	
}
