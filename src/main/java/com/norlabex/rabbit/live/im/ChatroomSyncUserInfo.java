/*
 * Moves a member's id, name and avatar uri in two forms: encode and the byte[] constructor use
 * UTF-8 JSON for the wire, and writeToParcel and the Parcel constructor use a Parcel to pass the
 * object inside the process. Each form must read its fields back in the same way it wrote them.
 * Fields that are missing or bad end up as null rather than throwing.
 */
package com.norlabex.rabbit.live.im;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import io.rong.imlib.model.MessageContent;

/**
 * Chat-room notice that carries a member's id, name and avatar so other members can show them;
 * it is never shown in the message list itself.
 */
public class ChatroomSyncUserInfo extends MessageContent {

    private String id;
    private String name;
    private String portraitUri;

    public ChatroomSyncUserInfo() {
    }

    /**
     * Decodes the JSON built by encode; if the bytes are not valid JSON the exception is printed
     * and all three fields stay null.
     */
    public ChatroomSyncUserInfo(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            // With null as the fallback, a missing key gives null instead of an empty string.
            id = json.optString("id", null);
            name = json.optString("name", null);
            portraitUri = json.optString("portraitUri", null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    protected ChatroomSyncUserInfo(Parcel in) {
        // Reads in the same order writeToParcel writes: id, name, portraitUri. Changing one order
        // without the other would mix up the fields.
        id = in.readString();
        name = in.readString();
        portraitUri = in.readString();
    }

    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            // In org.json, put with a null value leaves the key out, so null fields are missing
            // from the JSON and decode back as null.
            json.put("id", id);
            json.put("name", name);
            json.put("portraitUri", portraitUri);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(portraitUri);
    }

    public static final Parcelable.Creator<ChatroomSyncUserInfo> CREATOR = new Parcelable.Creator<ChatroomSyncUserInfo>() {
        @Override
        public ChatroomSyncUserInfo createFromParcel(Parcel source) {
            return new ChatroomSyncUserInfo(source);
        }

        @Override
        public ChatroomSyncUserInfo[] newArray(int size) {
            return new ChatroomSyncUserInfo[size];
        }
    };
}
