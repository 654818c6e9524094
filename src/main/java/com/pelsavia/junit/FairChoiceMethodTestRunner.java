/*
 * JUnit 4 class runner that runs a class's regular test methods plus those annotated with
 * FairChoiceTest, skipping any FairChoiceTest method also marked Ignore. For a method that the
 * parameterized test class accepts for Boolean splitting, it builds every true/false assignment of
 * its n parameters by counting from 0 to 2^n - 1 in binary. It then runs each assignment through a
 * MethodRoadie on one shared test instance. Other methods run once, unchanged.
 */
package com.pelsavia.junit;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.junit.Ignore;
import org.junit.internal.runners.InitializationError;
import org.junit.internal.runners.JUnit4ClassRunner;
import org.junit.internal.runners.MethodRoadie;
import org.junit.internal.runners.TestClass;
import org.junit.internal.runners.TestMethod;
import org.junit.runner.Description;
import org.junit.runner.notification.RunNotifier;

/**
 * Runs test methods annotated with {@link FairChoiceTest} once for every
 * combination of values of their Boolean parameters.
 */
public class FairChoiceMethodTestRunner extends JUnit4ClassRunner {

	TestClassWithParamterizedMethods parameterizedTestClass;
	
	public FairChoiceMethodTestRunner(Class<?> clazz) throws InitializationError {
		super(clazz);
		parameterizedTestClass = 
			new TestClassWithParamterizedMethods(clazz);
	}

	@Override
	protected List<Method> getTestMethods() {
		TestClass testClass = super.getTestClass();
		List<Method> methods = new ArrayList<Method>();
		List<Method> fairChoiceTestMethods = testClass.getAnnotatedMethods(FairChoiceTest.class);
		// Only FairChoiceTest methods are filtered here; the superclass list supplies the ordinary
		// test methods.
		fairChoiceTestMethods.removeAll(testClass.getAnnotatedMethods(Ignore.class));
		methods.addAll(super.getTestMethods());
		methods.addAll(fairChoiceTestMethods);
		return methods;
	}

	@Override
	protected void invokeTestMethod(Method method, RunNotifier notifier) {
		Description description= methodDescription(method);
		Object test;
		try {
			test= createTest();
		} catch (InvocationTargetException e) {
			notifier.testAborted(description, e.getCause());
			return;
		} catch (Exception e) {
			notifier.testAborted(description, e);
			return;
		}
		// Methods that cannot be split, including ordinary test methods, run once with no
		// arguments.
		if (!parameterizedTestClass.isMethodValidForBooleanCombinationSplitting(method)) {
			TestMethod testMethodFair = wrapMethod(method);
			new MethodRoadie(test, testMethodFair, notifier, description).run();
		} else {
			// One instance created above serves every combination, so state a combination leaves
			// in fields is seen by the next.
			runBooleanCombinations(test, method, getBooleanCombinations(method),notifier, description);
		}
	}

	protected void runBooleanCombinations(Object test, Method method, List<Boolean[]> booleanCombinations, RunNotifier notifier, Description description) {
		ParameterizedTestMethod pf;
		Object[] parameters = null;
		for (Boolean[] booleanCombination : booleanCombinations) {			
			pf = createParameterizedTest(method, (Object[]) booleanCombination);			
			new MethodRoadie(test, pf, notifier, description).run();
			// The call is echoed after it runs, and only when the annotation asks for it.
			printExecution(method, booleanCombination);
		}		
	}
	
	protected ParameterizedTestMethod createParameterizedTest(Method method,Object... args) {
		// Uses the overridden getTestClass, so each run is bound to the parameterized test class.
		return new ParameterizedTestMethod(method, getTestClass(), args);	
	}
	@Override
	protected TestClass getTestClass() {
		return parameterizedTestClass;
	}

	protected List<Boolean[]> getBooleanCombinations(Method method) {
		List<Boolean[]> booleanCombinations;
		// n is the method's full parameter count, and every parameter receives a Boolean.
		int numberOfBooleanParams = method.getGenericParameterTypes().length;
		
		// determine the highest number that can be represented with numberOfBooleanParams bits
		BigInteger highestNumber = new BigInteger(buildOnesString(numberOfBooleanParams), 2);
		// This is only an initial capacity; the list grows to 2^n entries.
		booleanCombinations = new ArrayList<Boolean[]>(numberOfBooleanParams);
		
		// For n = 2 the bound is 3 ("11"), so i = 0..3 gives "0", "1", "10", "11", padded to "00",
		// "01", "10", "11", which become [false,false], [false,true], [true,false] and
		// [true,true].
		for(long i=0; i <= highestNumber.longValue(); i++) {
			booleanCombinations.add(
					toBooleanArray(padLeftWithZeros(
							BigInteger.valueOf(i).toString(2), 
							numberOfBooleanParams)));
		}
		return booleanCombinations;
	}
	
	/**
	 * The leftmost character becomes the first argument, so the most significant bit drives the
	 * first parameter.
	 */
	private Boolean[] toBooleanArray(String booleanString) {
		Boolean[] booleanCombination = new Boolean[booleanString.length()];
		for(int i=0; i < booleanCombination.length; i++) {
			if (booleanString.charAt(i) == '1') {
				booleanCombination[i] = true;
			} else {
				booleanCombination[i] = false;
			}
		}
		return booleanCombination;
	}

	protected String buildOnesString(int length) {
		StringBuilder onesString = new StringBuilder(length);
		
		for (int i=0; i < length; i++) {
			onesString.append("1");
		}
		
		return onesString.toString();
	}
	
	protected String padLeftWithZeros(String s, int newLength) {
		StringBuilder s1 = new StringBuilder(newLength);
		s1.append(s);
		
		// A string already at or beyond newLength is returned unchanged.
		int length = newLength - s.length();
		while (length > 0) {
			s1.insert(0, "0");
			length--;
		}
		return s1.toString();
	}
	
	protected void printExecution(Method method, Boolean[] booleanCombination) {
		FairChoiceTest testAnnotationProperties= method.getAnnotation(FairChoiceTest.class);
		if(testAnnotationProperties.printMethodCalls()) {
			StringBuilder sb = new StringBuilder();
			int i=0;
			// Builds a comma-separated list such as "true, false", so the output reads "Executing:
			// name(true, false)".
			for (Boolean b : booleanCombination) {
				sb.append(String.valueOf(b));
				if (i < booleanCombination.length - 1) {
					sb.append(", ");
				}
				i++;
			}
			System.out.println("Executing: " + method.getName() + "(" + sb.toString() + ")");
		}
	}
}
