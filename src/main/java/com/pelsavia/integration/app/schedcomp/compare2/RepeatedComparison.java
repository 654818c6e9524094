package com.pelsavia.integration.app.schedcomp.compare2;

import com.pelsavia.PrimaveraException;

/**
 * Compares the lists pairwise by position, removing the head of both lists after each pass. It
 * iterates to the shorter length, so entries past the end of the shorter list are not compared.
 */
public abstract class RepeatedComparison extends FieldComparison{
	@Override
	public void compare()
		throws PrimaveraException{
		int len = (leftObjects.size() < rightObjects.size()) ? leftObjects.size() : rightObjects.size();
		for(int i=0; i< len; i++){
			super.compare();
			leftObjects.remove(0);
			rightObjects.remove(0);
		}
	}
}
