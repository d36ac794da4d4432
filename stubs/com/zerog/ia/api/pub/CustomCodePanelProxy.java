// Stands in for the host installer runtime: the proxy handed to a panel's setup.
package com.zerog.ia.api.pub;

public class CustomCodePanelProxy
{
}
