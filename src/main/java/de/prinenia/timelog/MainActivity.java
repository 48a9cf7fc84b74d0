/*
 * Android activity whose behaviour comes entirely from Capacitor's BridgeActivity; it adds no
 * members of its own.
 */
package de.prinenia.timelog;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
