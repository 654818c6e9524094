/*
 * Wraps a JUnit test method so that running it on a test instance calls it by reflection with the
 * argument values given at construction, instead of with no arguments.
 */
package com.pelsavia.junit;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.junit.internal.runners.TestClass;
import org.junit.internal.runners.TestMethod;

/**
 * Allows tests to be run where the test method has parameters
 */
public class ParameterizedTestMethod extends TestMethod {
    Object[] parameterValues;
    Method reflectedMethod;
    
    public ParameterizedTestMethod(Method method, TestClass testClass, Object... vars) {
        super(method, testClass);
        parameterValues = vars;
        reflectedMethod = method;
    }
    
    @Override
    public void invoke(Object test) throws IllegalAccessException, InvocationTargetException {
        // The stored varargs become the argument array, so their count and types must fit the
        // method's parameters.
        reflectedMethod.invoke(test, parameterValues);
    }
}
