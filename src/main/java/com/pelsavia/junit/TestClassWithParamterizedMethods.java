/*
 * Extends the JUnit test class model with a check for whether a method takes at least one
 * parameter and every parameter is declared as the boxed Boolean type.
 */
package com.pelsavia.junit;

import java.lang.reflect.Method;
import java.lang.reflect.Type;

import org.junit.internal.runners.TestClass;

public class TestClassWithParamterizedMethods extends TestClass {
    public TestClassWithParamterizedMethods(Class<?> klass) {
        super(klass);
    }
    
    public boolean isMethodValidForBooleanCombinationSplitting(Method method){
        Type[] params = method.getGenericParameterTypes();
        if(params.length > 0){
            boolean allBooleans = true;
            for(int i =0;i<params.length;i++){
                // A primitive boolean parameter is not equal to Boolean.class, so it makes the
                // method invalid.
                if(!params[i].equals(Boolean.class)){
                    allBooleans = false;
                }
            }
            return allBooleans;
        }
        return false;
    }
}
