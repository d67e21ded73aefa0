/*
 * Carries the type of a clicked notice to event-bus subscribers.
 */
package com.zalveno.sdfey_patient.receiver;

public class NoticeEvent {
	public final String type;

	public NoticeEvent(String type) {
		this.type = type;
	}
}
