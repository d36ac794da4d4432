// Stands in for the host installer runtime: an action shown as an install panel.
package com.zerog.ia.installer.actions;

public class InstallPanelAction
{
	private Object	installPanel;
	private String	title;

	/**
	 * The component the host shows the panel in; null before.
	 */
	public Object getInstallPanel()
	{
		return installPanel;
	}

	public void setInstallPanel(Object installPanel)
	{
		this.installPanel = installPanel;
	}

	public String getTitle()
	{
		return title;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}
}
