package com.pelsavia.database.common.argsprocessor;

import java.io.File;

/**
 * Sample dummy class to demonstrate the use of the classes in this package.
 *
 * @see ArgumentProcessor
 * @see ParameterDef
 * @see ArgumentErrorException
 */


public class PlanGen {
    /**
     * Field names here must match the private fields below exactly, or binding fails with
     * IllegalArgumentException.
     */
    private static final ParameterDef[] PARM_DEFS = { new BoolDef('c', "m_isConcise"),
                                                      new IntDef('f', "m_initialRevenue", 10, 10000),
                                                      new FloatDef('g', "m_growthRate", 1.0f, 100.0f),
                                                      new StringDef('n', "m_productDescription") };

    private boolean m_isConcise;                        // concise yes or no?
    /**
     * Kept when -f is not given; the IntDef bounds 10 and 10000 apply only to a supplied value.
     */
    private int     m_initialRevenue        = 1000;     // initial first year revenue in K$
    private float   m_growthRate            = 1.5f;     // multiplicative growth rate
    private String  m_productDescription    = "eFood - (Really) Fast Food Online";



    /**
     * Enter here.
     *
     * @param args arguments (options followed by the output file name)
     */
    public static void main(String[] args) {
        // With no arguments only the usage text is printed and nothing is parsed.
        if (args.length > 0) {
            PlanGen inst = new PlanGen();

            // The returned index is the first argument not taken as an option.
            int i = ArgumentProcessor.processArgs(args, PARM_DEFS, inst);

            // Options alone are not enough; one more argument must follow them as the output file.
            if (i >= args.length) {
                System.err.println("Missing required output file name");
                System.exit(1);
            }

            File outputFile = new File(args[i++]);

            System.out.println("Generating business plan for \"" + inst.m_productDescription + '"');
            System.out.println("Arguments are concise=" + inst.m_isConcise +
                               ", initial revenue=" + inst.m_initialRevenue + ", growth rate=" + inst.m_growthRate);
        }
        else
            System.out.println("\nUsage: java PlanGen [-options] file\n" +
                               "Options are:\n  c  concise plan\n  f  first year " +
                               "revenue (K$)\n  g  growth rate\n  n  product description");
    }
}
