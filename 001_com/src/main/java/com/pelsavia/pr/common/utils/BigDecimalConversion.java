package com.pelsavia.pr.common.utils;

public class BigDecimalConversion implements java.io.Serializable {
}
