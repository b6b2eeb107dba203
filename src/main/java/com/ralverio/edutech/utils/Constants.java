/*
 * Exposes a fixed DEBUG switch, set off, beside the inherited ApplicationConfig members.
 */
package com.ralverio.edutech.utils;

import com.ralverio.edutech.interfaces.ApplicationConfig;

public class Constants implements ApplicationConfig
{

    public static final boolean DEBUG = false;

}
