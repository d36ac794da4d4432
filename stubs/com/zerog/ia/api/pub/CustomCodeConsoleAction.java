/*
 * Stands in for the host installer runtime: a console action of custom code, handed its proxy by
 * the host before setup() and executeConsoleAction() are called.
 */
package com.zerog.ia.api.pub;

public abstract class CustomCodeConsoleAction
{
	protected CustomCodeConsoleProxy	consoleProxy;

	public void setConsoleProxy(CustomCodeConsoleProxy consoleProxy)
	{
		this.consoleProxy = consoleProxy;
	}

	public abstract boolean setup();

	public abstract void executeConsoleAction() throws PreviousRequestException;

	public abstract String getTitle();
}
