/*
 * Stands in for the host installer runtime: thrown when the user asks to go back a step.
 */
package com.zerog.ia.api.pub;

public class PreviousRequestException extends Exception
{
}
