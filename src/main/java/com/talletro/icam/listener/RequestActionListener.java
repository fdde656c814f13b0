/*
 * Receives a row position and an action code; 3 accepts, 4 declines.
 */
package com.talletro.icam.listener;

public interface RequestActionListener {
	void onRequestAction(int position, int action);
}
