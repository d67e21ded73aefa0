/*
 * Same fields and the same JSON parcel format as Communication; only the type differs.
 */
package com.zalveno.sdfey_patient.communicate.model;

public class Reply extends Communication {
}
