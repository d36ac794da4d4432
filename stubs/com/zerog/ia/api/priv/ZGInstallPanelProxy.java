// Stands in for the host installer runtime: the base of an install panel, shown by the host.
package com.zerog.ia.api.priv;

import java.awt.BorderLayout;

import javax.swing.JPanel;

import com.zerog.ia.api.pub.CustomCodePanelProxy;
import com.zerog.ia.installer.actions.InstallPanelAction;
import com.zerog.ui.gui.liteweight.ZGGridBagContainer;

public abstract class ZGInstallPanelProxy extends JPanel
{
	protected ZGGridBagContainer	contentPanel	= new ZGGridBagContainer();
	protected boolean				uiReady;

	public ZGInstallPanelProxy(InstallPanelAction action)
	{
		super(new BorderLayout());
		add(contentPanel);
	}

	public abstract boolean setupUIProxy(CustomCodePanelProxy customPanel);

	public abstract void panelIsDisplayedProxy();

	public abstract boolean okToContinueProxy();

	public abstract boolean okToGoPreviousProxy();

	public abstract String getTitleProxy();

	public abstract String getAccessibleDescriptionProxy();
}
