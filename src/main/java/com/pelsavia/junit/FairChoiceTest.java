package com.pelsavia.junit;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a test method that FairChoiceMethodTestRunner runs once for every combination of its Boolean parameters. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface FairChoiceTest
{
    /** Print each call with its arguments. */
    boolean printMethodCalls() default false;
}
