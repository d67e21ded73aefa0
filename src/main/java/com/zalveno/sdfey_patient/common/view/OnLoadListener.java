/*
 * Called when the list has been scrolled to its end and more items should be loaded.
 */
package com.zalveno.sdfey_patient.common.view;

public interface OnLoadListener {
	void onLoad();
}
