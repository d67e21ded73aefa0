/*
 * Gson type token for a list of Communication, used to parse the question-list response.
 */
package com.zalveno.sdfey_patient.communicate.fragment;

import com.google.gson.reflect.TypeToken;
import com.zalveno.sdfey_patient.communicate.model.Communication;

import java.util.List;

public class QuestionListType extends TypeToken<List<Communication>> {
}
