package com.pelsavia.database.tools.dbmt.cmd;

import com.pelsavia.database.common.logging.Channel;
import com.pelsavia.database.common.logging.DBMTLogger;
import com.pelsavia.database.tools.dbmt.ActionLogicManagerImpl;
import com.pelsavia.database.tools.dbmti.ActionLogicManager;
import com.pelsavia.database.tools.dbmti.ActionOperation;
import com.pelsavia.database.tools.dbmti.Application;
import com.pelsavia.schema.pmdbs.command._1.TCommand;
import com.pelsavia.schema.pmdbs.command._1.TCommandSet;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.Unmarshaller;

public class CommandlineUI
{

    /**
     * Resource is loaded through the system class loader, so it must be on the application class
     * path.
     */
    private static final String TEMP_COMMAND_DEF_FILE = "com/pelsavia/database/tools/dbmt/cmd/CommandDefinitions.xml";
    private static final String TEMP_COMMAND_DEF_PKG = "com.pelsavia.schema.pmdbs.command._1";
    

    /**
     * Loads all of the action objects into the list so that they can be used in the application.  This 
     * will load the CommandDefinitions.xml resource and use JAXB to create action objects, attach them 
     * to the real action objects, and put them into a map that is available by querying the action ID.
     */
    public static void initializeActionLogicActions(Application app) throws UnableToInitializeCommands
    {

        ActionLogicManager actionLogicManager = ActionLogicManagerImpl.inst();

            // The app argument is not used; commands are resolved through the singleton action
            // manager.
            loadCommandLineActionMap(CommandLineActionMap.inst(),actionLogicManager);

    }


    /**
     * Loads the command definitions xml resource into a Map that can fetch by action ID.
     */
    private static void loadCommandLineActionMap(CommandLineActionMap commandMap, ActionLogicManager actionLogicManager) throws UnableToInitializeCommands
    {

        try {
            JAXBContext jc = JAXBContext.newInstance(TEMP_COMMAND_DEF_PKG);
            Unmarshaller unmarshaller = jc.createUnmarshaller();
            TCommandSet comSet = null;

            // The stream is opened once for this check and again for reading; the first stream is
            // never closed.
            if(ClassLoader.getSystemResourceAsStream(TEMP_COMMAND_DEF_FILE)==null)
            {
                throw new UnableToInitializeCommands("Unable to get stream from resource "+TEMP_COMMAND_DEF_FILE);
            }
            Object map = unmarshaller.unmarshal(ClassLoader.getSystemResourceAsStream(TEMP_COMMAND_DEF_FILE));
            // A result that is not a JAXBElement is silently ignored, which leaves the map empty.
            if(map instanceof JAXBElement)
            {
                comSet = (TCommandSet)((JAXBElement)map).getValue();

                populateCommandLineActionMap(comSet, commandMap, actionLogicManager);
            }

        } catch (Exception e) {
            DBMTLogger.info(Channel.DEV,"Error loading command line action map",e);
            throw new UnableToInitializeCommands(e);
        }
    }


    /**
     * Populates the command line action map from the xml description.
     * 
     * @param commandSet the xml definition of the commands
     * @param commandMap the command line action map to fill
     * @param actionLogicManager the manager used to look up the lower-level actions that are
     * performed by the commands defined in the xml.
     * @throws Exception 
     */
    private static void populateCommandLineActionMap(TCommandSet commandSet, CommandLineActionMap commandMap, ActionLogicManager actionLogicManager) throws Exception
    {
        for(TCommand cmd : commandSet.getCommands())
        {
            // A command with a bad definition is logged and skipped. Other exceptions abort
            // loading and are wrapped in UnableToInitializeCommands.
            try{
	        	ActionOperation action = actionLogicManager.findAction(cmd.getAction());
	        	CommandLineActionObject o = new CommandLineActionObject(action,cmd);
	            commandMap.addAction(cmd.getId(), o);
            }
            catch(CommandLineException e)
            {
            	DBMTLogger.error(Channel.DEV,"Unable to create command line for " + cmd.getId() + ": " + e.getMessage());
            	// keep going.
            }
        }

    }

}
