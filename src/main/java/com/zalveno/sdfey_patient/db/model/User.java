/*
 * Holds the account and family-member data (uid, name, phone, user_name) that login, ApiClient and
 * DbHelper share. As with Communication, the parcel form is the object's JSON text, which is also
 * the form MainNavigator stores under KEY_USER and ApiClient reads back.
 */
package com.zalveno.sdfey_patient.db.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalveno.frame.util.JsonUtil;

public class User implements Parcelable {
	private String uid;
	private String name;
	private String phone;
	private String user_name;

	public String getUid() {
		return uid;
	}

	public String getName() {
		return name;
	}

	public String getPhone() {
		return phone;
	}

	public String getUser_name() {
		return user_name;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(JsonUtil.toJson(this));
	}

	public static final Creator<User> CREATOR = new Creator<User>() {
		@Override
		public User createFromParcel(Parcel in) {
			return JsonUtil.fromJson(in.readString(), User.class);
		}

		@Override
		public User[] newArray(int size) {
			return new User[size];
		}
	};
}
