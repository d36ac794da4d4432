// Stands in for the host installer runtime: its texts, from IAResourceBundle.properties beside this class.
package com.zerog.util;

import java.util.ResourceBundle;

public class IAResourceBundle
{
	private static final ResourceBundle	bundle	= ResourceBundle.getBundle("com.zerog.util.IAResourceBundle");

	public static String getValue(String key)
	{
		return bundle.getString(key);
	}
}
