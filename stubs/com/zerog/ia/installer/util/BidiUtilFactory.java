// Stands in for the host installer runtime.
package com.zerog.ia.installer.util;

public class BidiUtilFactory
{
	public static BidiUtil getInstance()
	{
		return new BidiUtil();
	}
}
