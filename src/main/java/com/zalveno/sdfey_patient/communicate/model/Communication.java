/*
 * Holds one question or reply as Gson parses it from the server's JSON. For Parcelable,
 * writeToParcel writes the whole object as one JSON string and CREATOR parses that string back, so
 * every field Gson maps survives the round trip.
 */
package com.zalveno.sdfey_patient.communicate.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalveno.frame.util.JsonUtil;

public class Communication implements Parcelable {
	private int id;
	private String avatar;
	private String user_name;
	/**
	 * Milliseconds since the epoch, because DateFormatter passes it to new Date.
	 */
	private long create_time;
	private String title;
	private String content;

	public int getId() {
		return id;
	}

	public String getAvatar() {
		return avatar;
	}

	public String getUser_name() {
		return user_name;
	}

	public long getCreate_time() {
		return create_time;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(JsonUtil.toJson(this));
	}

	public static final Creator<Communication> CREATOR = new Creator<Communication>() {
		@Override
		public Communication createFromParcel(Parcel in) {
			return JsonUtil.fromJson(in.readString(), Communication.class);
		}

		@Override
		public Communication[] newArray(int size) {
			return new Communication[size];
		}
	};
}
