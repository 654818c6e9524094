package com.pelsavia.database.common.argsprocessor;

import java.lang.reflect.Field;

/**
 * Superclass for all {@link ArgumentProcessor} parameter definition classes.
 * An object of this type is associated with a field in a class. The field
 * can be set if that parameter is encountered in the command line arguments
 * being processed.
 *
 * <p>
 * A parameter definition is registered with {@link ArgumentProcessor#processArgs}.
 *
 * <p>
 * Instances of this class are not created directly by an application. They are
 * created when you invoke the constructors for its subclasses like
 * {@link BoolDef}, {@link StringDef}, {@link IntDef}, or {@link FloatDef}.
 *
 * @see ArgumentProcessor
 *
 * @see BoolDef
 * @see StringDef
 * @see IntDef
 * @see FloatDef
 *
 * @see #getAbbreviation
 * @see #getDescription
 */


public abstract class ParameterDef {
    /**
     * The abbreviation character.
     *
     * @see #getFlag
     */
    protected final char   m_char;

    /**
     * The name of the field associated with this parameter.
     *
     * @see #bindToClass
     * @see #m_field
     */
    protected final String m_name;

    /**
     * The descripion of this parameter as passed to the constructor
     *
     * @see #getDescription
     */
    protected final String m_description;

    /**
     * The {@link java.lang.reflect.Field} represented by <code>m_name</code>.
     *
     * This is set when {@link #bindToClass} is called.
     *
     * @see java.lang.reflect.Field
     */
    protected Field        m_field;


    /**
     * Standard constructor to initialize what fields it can.
     *
     * @param name parameter letter (against which abbreviation will be compared)
     *
     * @param fieldName name of the field to which the parameter's value will
     *                  be stored
     *
     * @param desc description of parameter
     */
    protected ParameterDef(char name, String fieldName, String desc) {
        // The flag character is compared against abbreviations, so two definitions with the same
        // character would clash.
        m_char        = name;
        m_name        = fieldName;
        // A null description is replaced by a placeholder, so getDescription never returns null.
        m_description = ((desc == null) ? "[see code for description]" : desc);
    }


    /**
     * Get a short string of the flag that will selected when using this
     * parameter, of the form <tt>-<i>abbreviation</i></tt>
     *
     * @return the flag
     *
     * @see #getFlag
     */
    public String getAbbreviation() {
        // For a definition built with 'f' this gives "-f".
        return ("-" + m_char);
    }


    /**
     * Get the character that will select when using this parameter.
     *
     * @return the character
     *
     * @see #getAbbreviation
     */
    public char getFlag() {
        return (m_char);
    }


    /**
     * Get the description of this parameter.
     *
     * @return the description
     */
    public String getDescription() {
        return (m_description);
    }


    /**
     * "Bind" this parameter definition to a class. This uses reflection to
     * get the actual {@link java.lang.reflect.Field} instance associated with
     * the field name passed to the constructor.
     *
     * <p>
     * This method gets called by {@link ArgumentProcessor#processArgs}.
     * You have no reason to call it yourself.
     *
     * @param clas class to bind to
     *
     * @exception java.lang.IllegalArgumentException no such field in the class
     *                                              exists
     */
    protected void bindToClass(Class clas) {
        // Only fields declared directly on the given class are found; inherited fields raise the
        // error below.
        try {
            m_field = clas.getDeclaredField(m_name);
            // Made accessible so that private fields, as in PlanGen, can be set by handle.
            m_field.setAccessible(true);
        }
        catch (NoSuchFieldException ex) {
            // The checked lookup failure is turned into an unchecked one naming both the field and
            // the class.
            throw (new IllegalArgumentException("Field '" + m_name + "' not found in " + clas.getName()));
        }
    }


    /**
     * Handle the processing of the parameter. This method is invoked by
     * {@link ArgumentProcessor} when this parameter is encountered. Typically
     * an implementation of this will advance the processor over one or more arguments,
     * and set the value of the field represented by this parameter
     * (<code>m_name</code>) to the value of that/those argument(s).
     *
     * <p>
     * You should not call this method yourself.
     *
     * @param processor inteface from which arguments may be retrieved
     *
     * @see #bindToClass
     */
    public abstract void handle(ArgumentProcessor processor);
}
