/*
 * Gson model of an examination response. util holds the patient header fields, and examine holds
 * the reports, each with a name and a list of name/result items.
 */
package com.zalveno.sdfey_patient.home.model;

import java.io.Serializable;
import java.util.List;

public class Examine {
	private UtilBean util;
	private List<ExamineBean> examine;

	public UtilBean getUtil() {
		return util;
	}

	public List<ExamineBean> getExamine() {
		return examine;
	}

	public static class UtilBean {
		private String patient_name;
		private String gender;
		private String age;
		private String time;

		public String getPatient_name() {
			return patient_name;
		}

		public String getGender() {
			return gender;
		}

		public String getAge() {
			return age;
		}

		public String getTime() {
			return time;
		}
	}

	public static class ExamineBean {
		private String report_name;
		private List<ItemsBean> items;

		public String getReport_name() {
			return report_name;
		}

		public List<ItemsBean> getItems() {
			return items;
		}

		/**
		 * ArrayAdapter shows rows through toString, so a report row shows its report_name.
		 */
		@Override
		public String toString() {
			return report_name;
		}
	}

	/**
	 * Serializable so that a report's item list can travel as the item_list extra to
	 * ExamineResultItem.
	 */
	public static class ItemsBean implements Serializable {
		private String name;
		private String result;

		@Override
		public String toString() {
			return name + "：" + result;
		}
	}
}
