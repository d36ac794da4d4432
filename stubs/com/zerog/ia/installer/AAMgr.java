// Stands in for the host installer runtime: the installer's shared flags.
package com.zerog.ia.installer;

public class AAMgr
{
	public static boolean	configFlag;
}
