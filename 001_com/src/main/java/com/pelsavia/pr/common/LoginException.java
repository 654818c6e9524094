package com.pelsavia.pr.common;

public class LoginException extends Exception {
}
