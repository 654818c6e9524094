package com.pelsavia.pr.common.beans;

public interface PropertyValidator {
}
