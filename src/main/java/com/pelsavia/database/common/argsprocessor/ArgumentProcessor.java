package com.pelsavia.database.common.argsprocessor;

/**
 * Processes leading <tt>-x</tt> options of a command line against {@link ParameterDef}s,
 * setting the bound fields of a target object.
 */
public class ArgumentProcessor {
    private final StringTracker m_args;
    private final Object m_target;
    private CharTracker m_chars;

    private ArgumentProcessor(String[] args, Object target) {
        m_args   = new StringTracker(args, 0);
        m_target = target;
    }

    /**
     * Process the options and set the fields of <code>target</code>.
     *
     * @return index of the first argument that is not an option
     * @exception ArgumentErrorException unknown flag or bad value
     */
    public static int processArgs(String[] args, ParameterDef[] parms, Object target) {
        for (ParameterDef def : parms)
            def.bindToClass(target.getClass());
        ArgumentProcessor proc = new ArgumentProcessor(args, target);
        while (proc.m_args.hasNext()) {
            String arg = proc.m_args.peek();
            // A lone "-" or any word not starting with '-' ends option processing and is left for
            // the caller as an operand.
            if (arg.length() < 2 || arg.charAt(0) != '-')
                break;
            proc.m_args.next();
            // The "--" is consumed before stopping, so for "-a -- -b" the result is 2 and "-b" is
            // an operand.
            if (arg.equals("--"))
                break;
            // Starting at 1 skips the dash, so "-ab" is handled as flag a, then flag b.
            proc.m_chars = new CharTracker(arg, 1);
            while (proc.m_chars.hasNext()) {
                char flag = proc.m_chars.next();
                ParameterDef def = null;
                for (ParameterDef d : parms)
                    if (d.getFlag() == flag)
                        def = d;
                if (def == null)
                    throw new ArgumentErrorException("Unknown option '-" + flag + "'");
                def.handle(proc);
            }
        }
        return proc.m_args.nextOffset();
    }

    /** The object whose fields are set. */
    public Object getTarget() {
        return m_target;
    }

    /**
     * The value of the current option: the rest of the current argument, else the next argument.
     */
    public String getParameter(char flag) {
        // Any characters left in this argument form the value, so "-pab" gives "ab" even when a
        // and b are also flags.
        StringBuilder sb = new StringBuilder();
        while (m_chars.hasNext())
            sb.append(m_chars.next());
        if (sb.length() > 0)
            return sb.toString();
        if (!m_args.hasNext())
            throw new ArgumentErrorException("Missing value for option '-" + flag + "'");
        return m_args.next();
    }
}
