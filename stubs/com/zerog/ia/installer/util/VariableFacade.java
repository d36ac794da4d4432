/*
 * Stands in for the host installer runtime: the installer's variables, shared by the console
 * proxy and the install panels.
 */
package com.zerog.ia.installer.util;

import java.util.Hashtable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VariableFacade
{
	private static final VariableFacade	instance			= new VariableFacade();
	private static final Pattern		VARIABLE			= Pattern.compile("\\$([^$\\s]+)\\$");

	private final Hashtable				variables			= new Hashtable();
	private int							installFrameWidth	= 600;

	public static VariableFacade getInstance()
	{
		return instance;
	}

	/**
	 * Replaces each $NAME$ by the value of that variable, or by "" when it is unset.
	 */
	public String substitute(String text)
	{
		if (text == null)
		{
			return null;
		}
		Matcher matcher = VARIABLE.matcher(text);
		StringBuffer result = new StringBuffer();
		while (matcher.find())
		{
			String value = (String) variables.get(matcher.group(1));
			matcher.appendReplacement(result, Matcher.quoteReplacement(value == null ? "" : value));
		}
		matcher.appendTail(result);
		return result.toString();
	}

	/**
	 * Sets a variable; the name may be given with or without its enclosing $ signs.
	 */
	public void setVariable(String name, String value)
	{
		if (name.length() > 1 && name.startsWith("$") && name.endsWith("$"))
		{
			name = name.substring(1, name.length() - 1);
		}
		variables.put(name, value);
	}

	public int getInstallFrameWidth()
	{
		return installFrameWidth;
	}

	public void setInstallFrameWidth(int width)
	{
		installFrameWidth = width;
	}
}
