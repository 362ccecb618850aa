package com.weldazo.pep.service;

/**
 * The terminal's PEP (TCP acceleration) state.
 */
public class MACPEPResponseUpdate
{
	/** 1 when the PEP is installed. */
	public static int PEPInstalled = 0;
}
