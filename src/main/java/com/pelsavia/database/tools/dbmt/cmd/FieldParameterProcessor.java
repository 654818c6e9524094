/*
 * Copies one command-line argument's raw value onto every wizard field listed for it, validating
 * the value with each field's processor first. For every TField, prepareArgumentValue looks up the
 * processor, skips the field when the argument is absent, rejects a value that fails validation,
 * and adds a ValueAndProcessor to the page → field → set map. The stored processor and seq are
 * used later to turn the raw value into the field's value.
 */
package com.pelsavia.database.tools.dbmt.cmd;

import com.pelsavia.database.common.logging.Channel;
import com.pelsavia.database.common.logging.DBMTLogger;
import com.pelsavia.database.tools.dbmt.cmd.CommandLineActionObject.ParameterProcessor;
import com.pelsavia.database.tools.dbmt.cmd.CommandLineActionObject.ValueAndProcessor;
import com.pelsavia.database.tools.dbmti.actions.JobProperties;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorData;
import com.pelsavia.schema.pmdbs.command._1.TField;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * An argument processor that sets the value of its fields
 */
public class FieldParameterProcessor extends ParameterProcessor
  {
    /**
     * Passes values through unchanged and accepts every value.
     */
    public static final FieldProcessor NOOP_FIELD_PROCESSOR = new FieldProcessor()
      {
        public String processFieldData(final WizardInteractorData wizBean, String value, JobProperties jobprops)
          {
            return value;
          }

        public boolean validateValue(String value)
          {
            return true;
          }
      };
      
    private final CommandLineActionObject m_cmdLineObject;
    private final List<TField> m_fields;
    /**
     * The parameter constructor.
     *
     * @param cmdLineObject  The command line object this parameter belongs to.
     * @param id  The ID to use for this parameter.
     * @param src  The fields to use for this parameter.
     */
    public FieldParameterProcessor(CommandLineActionObject cmdLineObject, String id, List<TField> src)
      {
        super(id);
        m_fields = new ArrayList<TField> ();
        m_fields.addAll(src);
        m_cmdLineObject = cmdLineObject;
      }
    /**
     * Produces a field value.
     */
    public void prepareArgumentValue(Map<String, String> argVals, Map<String, Map<String, Set<ValueAndProcessor>>> pageToDataMap) throws InvalidCommandLineArgument, InvalidCommandLineArgumentValue
      {
        // A single argument value can feed several page fields, each with its own processor and
        // seq.
        for (TField tfields : m_fields)
          {
            // The processor is looked up before the presence check, so the lookup runs even for
            // fields of an argument that was not given.
            FieldProcessor p = CommandLineActionObject.getFieldProcessor(tfields.getProcessor());
            String value = argVals.get(getId());
            // Checks the key itself rather than the value, so a key mapped to null still counts as
            // present.
            if (!argVals.keySet().contains(getId()))
              {
                continue; // no value for this argument
              }
            // A present key with a null value is treated as an empty value.
            if (value == null)
              {
                value = "";
              }
            // Validation stops at the first field that rejects the value and throws, so fields
            // after it get nothing.
            if (!p.validateValue(value))
              {
                DBMTLogger.info(Channel.DEV, "Processor " + p.getClass().getSimpleName() + " failed");
                throw new InvalidCommandLineArgumentValue(getCommandLineObject(), m_id, value);
              }
            Map<String, Set<ValueAndProcessor>> pdata = pageToDataMap.get(tfields.getPage());
            if (pdata == null)
              {
                pdata = new HashMap<String, Set<ValueAndProcessor>> ();
                pageToDataMap.put(tfields.getPage(), pdata);
              }
            Set<ValueAndProcessor> fdata = pdata.get(tfields.getField());
            if (fdata == null)
              {
                fdata = new HashSet<ValueAndProcessor> ();
                pdata.put(tfields.getField(), fdata);
              }
            // A field with no seq gets 1.
            int seq = tfields.getSeq() == null ? 1 : tfields.getSeq().intValue();
            fdata.add(new ValueAndProcessor(value, p, seq));
          }
      }
    private CommandLineActionObject getCommandLineObject()
      {
        return m_cmdLineObject;
      }
  }
