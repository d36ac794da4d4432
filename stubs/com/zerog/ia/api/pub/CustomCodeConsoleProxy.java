/*
 * Stands in for the host installer runtime: what a console action may ask of the installer.
 */
package com.zerog.ia.api.pub;

import com.zerog.ia.installer.util.VariableFacade;

import java.io.BufferedReader;
import java.io.File;
import java.io.PrintStream;
import java.io.Reader;
import java.net.MalformedURLException;
import java.net.URL;

public class CustomCodeConsoleProxy
{
	private final ConsoleUtils			consoleUtils;
	private final CustomError			customError				= new CustomError();
	private final ReplayVariableService	replayVariableService	= new ReplayVariableService();
	private int							abortCode				= 0;

	public CustomCodeConsoleProxy(Reader in, PrintStream out)
	{
		consoleUtils = new ConsoleUtils(new BufferedReader(in), out);
	}

	public String substitute(String text)
	{
		return VariableFacade.getInstance().substitute(text);
	}

	public void setVariable(String name, String value)
	{
		VariableFacade.getInstance().setVariable(name, value);
	}

	public Object getService(Class service)
	{
		if (service == ConsoleUtils.class)
		{
			return consoleUtils;
		}
		if (service == CustomError.class)
		{
			return customError;
		}
		if (service == ReplayVariableService.class)
		{
			return replayVariableService;
		}
		return null;
	}

	/**
	 * @return the file at the path, "\" read as "/", resolved under the working directory; null
	 *         when there is none
	 */
	public URL getResource(String path)
	{
		File file = new File(path.replace('\\', '/')).getAbsoluteFile();
		try
		{
			return file.isFile() ? file.toURI().toURL() : null;
		}
		catch (MalformedURLException e)
		{
			return null;
		}
	}

	/**
	 * Records the code the installation ends with once the action returns.
	 */
	public void abortInstallation(int code)
	{
		abortCode = code;
	}

	public int getAbortCode()
	{
		return abortCode;
	}
}
