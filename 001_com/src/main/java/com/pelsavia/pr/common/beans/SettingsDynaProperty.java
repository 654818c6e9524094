package com.pelsavia.pr.common.beans;

public class SettingsDynaProperty implements java.io.Serializable {
}
