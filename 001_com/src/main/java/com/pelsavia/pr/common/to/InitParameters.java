package com.pelsavia.pr.common.to;

public class InitParameters implements java.io.Serializable {
}
