/*
 * Offers logging entry points whose bodies are all empty, so every call, including the variant
 * that takes a file name, does nothing and prints nothing.
 */
package com.ralverio.edutech.utils;

public class Loggers
{
    public static void V(String strTag, String strStringValue)
    {
    }

    public static void D(String strTag, String strStringValue)
    {
    }
    public static void D(String strTag, String strStringValue, String fileName)
    {
    }


    public static void I(String strTag, String strStringValue)
    {
    }


    public static void W(String pageTag, String string) {
    }

    public static void E(String pageTag, String string) {
    }
}
