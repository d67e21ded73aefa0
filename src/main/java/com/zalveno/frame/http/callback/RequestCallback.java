/*
 * Receives a finished request. onFailure is optional and does nothing unless it is overridden.
 */
package com.zalveno.frame.http.callback;

import com.zalveno.frame.http.HttpResult;

public interface RequestCallback {
	void onSuccess(HttpResult result);

	default void onFailure(HttpResult result) {
	}
}
