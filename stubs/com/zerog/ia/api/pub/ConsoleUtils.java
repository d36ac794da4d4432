/*
 * Stands in for the host installer runtime: the console the user answers in.
 */
package com.zerog.ia.api.pub;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintStream;

public class ConsoleUtils
{
	private final BufferedReader	in;
	private final PrintStream		out;

	public ConsoleUtils(BufferedReader in, PrintStream out)
	{
		this.in = in;
		this.out = out;
	}

	public void wprintln(String text)
	{
		out.println(text);
	}

	/**
	 * Prints the prompt and returns the trimmed answer.
	 * 
	 * @throws PreviousRequestException
	 *             when the answer is "back"
	 * @throws IllegalStateException
	 *             at the end of input
	 */
	public String promptAndGetValue(String prompt, boolean unused) throws PreviousRequestException
	{
		out.println(prompt);
		out.print("-> ");
		out.flush();
		String answer;
		try
		{
			answer = in.readLine();
		}
		catch (IOException e)
		{
			throw new IllegalStateException(e);
		}
		if (answer == null)
		{
			throw new IllegalStateException("no more input");
		}
		answer = answer.trim();
		if (answer.equalsIgnoreCase("back"))
		{
			throw new PreviousRequestException();
		}
		return answer;
	}
}
