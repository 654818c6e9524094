/*
 * Holds one command-line command built from its definition: the action it runs, the option ids it
 * accepts, help text for each option, and the processors that turn arguments and constants into
 * page field values. The constructor walks the command's parameter, connection and constant
 * entries several times. It builds a constant processor per constant and a field or connection
 * processor per parameter or connection, along with the id and help sets. At run time
 * processCommandLine lets every processor add ValueAndProcessor candidates to a map of page to
 * field to values, where the sequence number decides which candidate is used. Help printing lines
 * option ids and value descriptions up in columns.
 */
package com.pelsavia.database.tools.dbmt.cmd;

import com.pelsavia.database.common.logging.Channel;
import com.pelsavia.database.common.logging.DBMTLogger;
import com.pelsavia.database.tools.dbmti.ActionOperation;
import com.pelsavia.database.tools.dbmti.actions.DialogActionOperation;
import com.pelsavia.database.tools.dbmti.actions.InteractorDataError;
import com.pelsavia.database.tools.dbmti.actions.JobProperties;
import com.pelsavia.database.tools.dbmti.actions.SimpleActionOperation;
import com.pelsavia.database.tools.dbmti.actions.WizardActionOperation;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;
import com.pelsavia.schema.pmdbs.command._1.TCommand;
import com.pelsavia.schema.pmdbs.command._1.TConnection;
import com.pelsavia.schema.pmdbs.command._1.TConstant;
import com.pelsavia.schema.pmdbs.command._1.TField;
import com.pelsavia.schema.pmdbs.command._1.TParameter;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CommandLineActionObject
{

    /**
     * Source of padding for the help columns; printSyntaxHelp takes a prefix of the length it
     * needs.
     */
    private static final String PADDING_SPACES ="                                                                                               ";
    
    /**
     * One help line: the option id, its description and a short text for the expected value. It
     * defines no equals or hashCode, so the helper set keeps every instance, even two with the
     * same id.
     */
    private static class OptionDescription
    {
        private final String m_id;
        private final String m_desc;
        private final String m_valid;
        

        
        public OptionDescription(String id, String desc, String valid)
        {
            m_id = id;
            m_desc = desc;
            m_valid = valid;
        }

        public String getDesc()
        {
            return m_desc;
        }

        public String getId()
        {
            return m_id;
        }

		/**
		 * @return the valid
		 */
		public String getValid() 
		{
			return m_valid;
		}
        
    }
    /**
     * A candidate value for one page field, with the processor that computes what is stored and
     * the sequence that ranks it against other candidates; the wizard runner uses the candidate
     * with the highest sequence.
     */
    public static class ValueAndProcessor
    {
    	final private String m_value;
    	
    	final private FieldProcessor m_processor;
		private final int m_sequence;

		public ValueAndProcessor(String value,int sequence) 
		{
			this(value,null,sequence);
		}
    	public ValueAndProcessor(String value,FieldProcessor processor, int sequence) 
    	{
			m_value = value;
			// A null processor is replaced by the no-op processor, so getProcessedValue and
			// getProcessor never see null.
			m_processor = processor==null?FieldParameterProcessor.NOOP_FIELD_PROCESSOR:processor;
			m_sequence = sequence;
		}
		
		/**
		 * Passes the raw value to the processor, and any exception from the processor propagates
		 * unchanged.
		 */
		public String getProcessedValue(WizardInteractorData data, JobProperties props) throws Exception
		{
			return m_processor.processFieldData(data,m_value,props);
		}
		/**
		 * @return the sequence
		 */
		public int getSequence() 
		{
			return m_sequence;
		}
		/**
		 * @return the processor
		 */
		public String getProcessor() 
		{
			// Anonymous classes have an empty simple name, so they are reported as no processor.
			String simpleName = m_processor.getClass().getSimpleName();
			if(simpleName==null || simpleName.isEmpty())
			{
				return "no processor";
			}
			return simpleName;
		}
		/**
		 * @return the value
		 */
		public String getValue() 
		{
			return m_value;
		}
    }
    


    /**
     * Processors, ids and help lines are all gathered from the same command entries; a constant
     * with a malformed field aborts construction with CommandLineException.
     */
    public CommandLineActionObject(ActionOperation action, TCommand command) throws Exception
    {
        m_actionLogic = action;
        m_processors.addAll(getConstantsFromCommand(command));
		m_processors.addAll(getParamProcessorsFromCommand(this,command));
        m_validIds.addAll(getParamIdsFromCommand(command));
        this.m_syntaxHelpers.addAll(getSyntaxHelpersFromCommand(command));
        m_cmdId = command.getId();
    }

    /**
     * Collects help for parameters, using their own value text, and for connections, whose value
     * text is always connect string to match the format line printed after the options; constants
     * get no help line.
     */
    private static Collection<? extends OptionDescription> getSyntaxHelpersFromCommand(TCommand command) 
    {
    	Set<OptionDescription> helps = new HashSet<OptionDescription>();
        for(Object dat : command.getParamOrConnectOrConstant())
        {
            if(dat instanceof TParameter)
            {
                TParameter param = (TParameter)dat;
                OptionDescription option = new OptionDescription(param.getId(),param.getDesc(),param.getValid());
                helps.add(option);
            }
            else if(dat instanceof TConnection)
            {
                TConnection conn = (TConnection)dat;
                DBMTLogger.info(Channel.DEV,"Putting Connection " + conn.getId() + " -> " + conn.getDb());
                OptionDescription option = new OptionDescription(conn.getId(),conn.getDesc(),"connect string");
                helps.add(option);
            }
        }
        return helps;
	}


    /**
     * Accepted option ids are the parameter and connection ids exactly as defined; constant
     * entries add no id, so validateCommandLine rejects them as options.
     */
    private static Collection<? extends String> getParamIdsFromCommand(TCommand command) 
    {
    	Set<String> ids = new HashSet<String>();
        for(Object dat : command.getParamOrConnectOrConstant())
        {
            if(dat instanceof TParameter)
            {
                TParameter param = (TParameter)dat;
                DBMTLogger.info(Channel.DEV,"Putting Parameter " + param.getId());
                
                ids.add(param.getId());
            }
            else if(dat instanceof TConnection)
            {
                TConnection conn = (TConnection)dat;
                DBMTLogger.info(Channel.DEV,"Putting Connection " + conn.getId() + " -> " + conn.getDb());
                ids.add(conn.getId());
            }
        }
        return ids;
	}


	/**
	 * Each processor records its candidates into allPageValues; the set's iteration order is not
	 * fixed, so the runner ranks candidates for one field by their sequence numbers rather than by
	 * call order.
	 */
	public void processCommandLine(final Map<String,String> parameters, Map<String,Map<String,Set<ValueAndProcessor>>> allPageValues) throws InteractorDataError, InvalidCommandLineArgument, InvalidCommandLineArgumentValue
    {
		for(ArgumentProcessor processor : m_processors)
		{
			processor.prepareArgumentValue(parameters,allPageValues);
		}
    }


	/**
	 * Returns the action as a simple operation, or null if it is another kind; asDialogAction and
	 * asWizardAction follow the same rule for their types.
	 */
	public SimpleActionOperation asSimpleAction()
	{
		if(m_actionLogic instanceof SimpleActionOperation)
		{
			return (SimpleActionOperation)m_actionLogic;
		}
		return null;
	}
	
	public DialogActionOperation asDialogAction()
	{
		if(m_actionLogic instanceof DialogActionOperation)
		{
			return (DialogActionOperation)m_actionLogic;
		}
		return null;
	}

	public WizardActionOperation asWizardAction()
	{
		if(m_actionLogic instanceof WizardActionOperation)
		{
			return (WizardActionOperation)m_actionLogic;
		}
		return null;
	}



	/**
	 * Builds a field processor for each parameter, bound to this action object and the parameter's
	 * field list, and a connection processor for each connection.
	 */
	private static Set<? extends ParameterProcessor> getParamProcessorsFromCommand(CommandLineActionObject action, TCommand command) throws Exception
	{
		Set<ParameterProcessor> processors = new HashSet<ParameterProcessor>();
        for(Object dat : command.getParamOrConnectOrConstant())
        {
            if(dat instanceof TParameter)
            {
                TParameter param = (TParameter)dat;
                DBMTLogger.info(Channel.DEV,"Putting Parameter " + param.getId());
                
                ParameterProcessor proc = createBasicParamProcessor(action,param.getId(),param.getField());
                
                processors.add(proc);
            }
            else if(dat instanceof TConnection)
            {
                TConnection conn = (TConnection)dat;
                DBMTLogger.info(Channel.DEV,"Putting Connection " + conn.getId() + " -> " + conn.getDb());
                processors.add(createConnectionParamProcessor(conn));
            }
        }
        return processors;
	}

	private static ParameterProcessor createConnectionParamProcessor(TConnection conn) throws Exception
	{
		return new ConnectionProcessor(conn);
	}

	private static ParameterProcessor createBasicParamProcessor(CommandLineActionObject action, String id,
			List<TField> fields) 
	{
			return new FieldParameterProcessor(action,id,fields); 
	}



	private static Collection<? extends ConstantProcessor> getConstantsFromCommand(TCommand command) throws CommandLineException
	{
		Set<ConstantProcessor> proc = new HashSet<ConstantProcessor>();
		for(Object dat : command.getParamOrConnectOrConstant())
        {
            if(dat instanceof TConstant)
            {
                DBMTLogger.info(Channel.DEV,"Adding " + ((TConstant)dat).getField() + " = " + ((TConstant)dat).getValue());
                proc.add(new ConstantProcessor((TConstant)dat));
            }
        }
        return proc;
	}

	public ActionOperation getActionOperation()
    {
        return m_actionLogic;
    }


    /**
     * Expects the command id at index 0 followed by name and value pairs, so only odd indexes are
     * checked. Each name loses its first character, normally the dash, and is lowercased before
     * lookup. For {cmd, -User, x} the name at index 1 becomes user; an unknown name throws with
     * the arguments and that index.
     */
    public void validateCommandLine(String[] args) throws InvalidCommandLineArgument
    {
        // start after the id..
        for(int i=1;i < args.length;i += 2)
        {
            String curValue = args[i].substring(1).toLowerCase();
            if(!m_validIds.contains(curValue))
            {
                throw new InvalidCommandLineArgument(this,args,i);
            }
        }
    }


    /**
     * Builds a field processor from a class name by reflection, which needs an accessible
     * no-argument constructor; a null name gives the no-op processor. A class that is not a
     * FieldProcessor throws InvalidClass, and reflection failures are rethrown wrapped in
     * RuntimeException.
     */
    static FieldProcessor getFieldProcessor(String processorClass) 
    {
    	if(processorClass==null)
    		return FieldParameterProcessor.NOOP_FIELD_PROCESSOR;
    	try
    	{
	    	Class<?> klass = Class.forName(processorClass);
	    	Object inst = klass.newInstance();
	    	if(inst instanceof FieldProcessor)
	    	{
	    		return (FieldProcessor)inst;
	    	}
	    	else
	    	{
	    		throw new InvalidClass(klass);
	    	}
    	}
    	catch (ClassNotFoundException e) {
			throw new RuntimeException(e);
		} catch (InstantiationException e) {
			throw new RuntimeException(e);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}


	/**
	 * Prints the exception's localized message, then the full option list and connect string
	 * format.
	 */
	public void printInvalidArgumentMessage(String id, InvalidCommandLineArgument e) 
	{
		System.out.println(e.getLocalizedMessage());
		printSyntaxHelp(id);
	}

	public void printInvalidArgumentValueMessage(String id,
			InvalidCommandLineArgumentValue e)
	{
		System.out.println(e.getLocalizedMessage());
		printSyntaxHelp(id);
	}
	
	/**
	 * The first pass finds the widest id plus value text, and the second pads each line to that
	 * width. With user and connect string (4+14=18) and table and name (5+4=9), the table line
	 * gets 9 spaces, so both descriptions start in the same column. Lines follow the set's
	 * iteration order.
	 */
	private void printSyntaxHelp(String id) 
	{
		int maxLen = 0;
		for(OptionDescription option : this.m_syntaxHelpers)
		{
			maxLen = Math.max(maxLen,option.getId().length() + option.getValid().length());
		}
		for(OptionDescription option : this.m_syntaxHelpers)
		{
			String spaces = PADDING_SPACES.substring(0,Math.max(0, maxLen -(option.getId().length() + option.getValid().length())));
			
			System.out.println("\t-" + option.getId() + " <" + option.getValid() +">  " +spaces + " -- " +  option.getDesc());
		}
		
		System.out.println();
		System.out.println("The format for <connect string> is <username>/<password>@<oracle|sqlserver>:<host>[:<port>]:<instance or database name>");
	}


	/**
	 * Fetches the command ID for this action.
	 */
	public String getCommandId() {
		return m_cmdId;
	}
	
    private final ActionOperation m_actionLogic;
    /**
     * Option ids accepted by validateCommandLine.
     */
    private final Set<String> m_validIds = new HashSet<String>();
    /**
     * Run in turn by processCommandLine; holds the constant, field and connection processors.
     */
    private final Set<ArgumentProcessor> m_processors = new HashSet<ArgumentProcessor>();
    private final Set<OptionDescription> m_syntaxHelpers = new HashSet<OptionDescription>();
	private final String m_cmdId;
    

    /**
     * Implemented by the constant, field and connection processors, each of which adds its own
     * candidates into the page, field and value map.
     */
    public static interface ArgumentProcessor
    {
    	/**
    	 * Process the command line arguments and record the value for the
    	 * field/page defined by this processor.
    	 *
    	 * @param argName the command line parameters
    	 * @param allPageValues the collected values per page and field
    	 * @throws InvalidCommandLineArgumentValue If the command value was invalid
    	 */
    	public void prepareArgumentValue(final Map<String,String> argName,Map<String, Map<String, Set<ValueAndProcessor>>> allPageValues) throws InvalidCommandLineArgument, InvalidCommandLineArgumentValue;

    }


    /**
     * Base for processors tied to one option id; getParamValue returns whatever the argument map
     * holds under that id.
     */
    public static abstract class ParameterProcessor implements ArgumentProcessor
	{
		protected final String m_id;
		/**
		 * Constructor for command spec processors.
		 * @param id the <param id="" /> or <connection id="" /> from the command
		 *        description
		 */
		public ParameterProcessor(String id)
		{
			m_id = id;
		}
	
		/**
		 * Gets the parameter identifier.
		 *
		 * @return The parameter identifier.
		 */
		public final String getId()
		{
			return m_id;
		}
		/**
		 * Get the actual parameter value from the command line.
		 * @param parameters the command line parameters
		 * @throws InvalidCommandLineArgument
		 */
		protected String getParamValue(final Map<String, String> parameters) throws InvalidCommandLineArgument 
		{
			return parameters.get(getId());
		}
	}    

    /**
     * Takes in a constant value and sets that into the appropriate field/page combination.
     */
    public static class ConstantProcessor implements ArgumentProcessor
	{

		private final String m_page;
		private final String m_field;
		private final String m_value;
		private final FieldProcessor m_processor;

		/**
		 * The definition's field must be page/field with exactly one slash: Connect/host gives
		 * page Connect and field host, while host or a/b/c throw CommandLineException. The
		 * processor class is resolved before the field is checked.
		 */
		public ConstantProcessor(TConstant constant) throws CommandLineException 
		{
			m_processor = getFieldProcessor(constant.getProcessor());
            m_value = constant.getValue();
			String[] split = constant.getField().split("/");
	        if(split.length!=2)
	        {
	            throw new CommandLineException("Invlalid field specifier: " + constant.getField());
	        }
	        m_page = split[0];
	        m_field = split[1];
		}


		/**
		 * @return the field
		 */
		public String getField() 
		{
			return m_field;
		}


		/**
		 * @return the value
		 */
		public String getValue() 
		{
			return m_value;
		}


		/* (non-Javadoc)
		 * @see com.pelsavia.database.tools.dbmt.cmd.CommandLineActionObject.ArgumentProcessor#prepareArgumentValue(java.util.Map, java.util.Map)
		 */
		@Override
		public void prepareArgumentValue(Map<String, String> parameters,
				Map<String, Map<String, Set<ValueAndProcessor>>> allPageValues)
				throws InvalidCommandLineArgument 
		{
			// Creates the page map and the field set when they are missing, then adds the constant
			// with sequence 0, so any candidate for the same field with a higher sequence is used
			// instead in the wizard.
			Map<String,Set<ValueAndProcessor>> pageValues = allPageValues.get(m_page);
			if(pageValues==null)
			{
				pageValues = new HashMap<String, Set<ValueAndProcessor>>();
				allPageValues.put(m_page,pageValues);
			}
			Set<ValueAndProcessor> fieldValues = pageValues.get(m_field);
			if(fieldValues==null)
			{
				fieldValues = new HashSet<ValueAndProcessor>();
				 pageValues.put(m_field,fieldValues);
			}
			
			ValueAndProcessor vp = new ValueAndProcessor(m_value,m_processor,0);
			fieldValues.add(vp); 
		}
    }
    
    
	
}
