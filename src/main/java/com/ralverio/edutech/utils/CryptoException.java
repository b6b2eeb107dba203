package com.ralverio.edutech.utils;

public class CryptoException extends Exception {

    //Parameterless Constructor
    public CryptoException() {}

    //Constructor that accepts a message and a cause
    public CryptoException(String message, Throwable e)
    {
        super(message, e);
    }
}
