package com.pelsavia.database.tools.dbmt.actions.tests;

import com.pelsavia.database.tools.dbmti.actions.InteractorData;
import com.pelsavia.database.tools.dbmti.actions.tests.TestOp;

import java.util.List;

/**
 * GENERIC
 * These testops  do not need to use 'interactor' for validation and
 * they can be used to validate operations in any ErrorValidator. It
 * simply uses strings for validation. For example, if user loses focus
 * and noneEmpty validation is required on string values. 
 * This is an abstract class that should be subbed for TestOps that does not need the 'interactor'
 * to pass back through the validation methods.
 */
public abstract class GenericTestOp
  implements TestOp
{
  /**
   * The owner is dropped here, so subclasses validate from the field data alone.
   */
  public boolean validate(Object owner, InteractorData data, 
                          List<String> fields, List<String> arguments)
  {
    return validate(data, fields, arguments);
  }

  /**
   * An implementation of this method is all that should be necessary to use
   * any of the TestOps inside generic ErrorValidator objects...although
   * additional information is passed in to the 'InteractorData' object which
   * is used to extract values for validation, it should only contain fields
   * and values and nothing interactor specific.
   * Any implementors where 'interactor' is needed for validation should override the
   * validate(Object,...) method rather than this one.
   */
  protected abstract boolean validate(InteractorData data,
      List<String> fields, List<String> arguments);
}
