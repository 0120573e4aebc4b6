/*
 * Parses the player object leniently: every key is optional, so a reply with missing fields still
 * gives a player with defaults instead of throwing. The getters only read the parsed values, and
 * toString joins them into one log line.
 */
package com.calrolin.bdarenaconnector.data;

import org.json.JSONObject;

/**
 * The player of the device session as the game service describes it: a guest player of the device
 * until an account is registered or logged in.
 */
public class PlayerData {

    private int auid;
    private String nickname;
    private boolean male;
    private boolean registered;
    private int age;
    private int dateOfBirth;
    private String avatarImageThumb;
    private String systemName;
    private String systemVersion;
    private String model;

    /** Reads the "player" object of the service's replies. */
    public static PlayerData fromJson(JSONObject json) {
        PlayerData player = new PlayerData();
        // A missing auid or date_of_birth gives 0, a missing string gives "", and a missing
        // registered gives false.
        player.auid = json.optInt("auid");
        player.nickname = json.optString("nickname");
        // A missing is_male counts as male, so getGender answers "male" when the service says
        // nothing.
        player.male = json.optBoolean("is_male", true);
        player.registered = json.optBoolean("registered");
        // The fallback -1 replaces the 0 that optInt would otherwise give, so an absent age can be
        // told apart from a real value.
        player.age = json.optInt("age", -1);
        player.dateOfBirth = json.optInt("date_of_birth");
        player.avatarImageThumb = json.optString("avatar_image_thumb");
        player.systemName = json.optString("device_system_name");
        player.systemVersion = json.optString("device_system_version");
        player.model = json.optString("device_model");
        return player;
    }

    public int getAuid() {
        return auid;
    }

    public String getNickname() {
        return nickname;
    }

    public boolean isMale() {
        return male;
    }

    /**
     * Only two answers: any player whose male flag is false reads as "female".
     */
    public String getGender() {
        return male ? "male" : "female";
    }

    public boolean isRegistered() {
        return registered;
    }

    /** The age in years, or -1 when the player has not given a year of birth. */
    public int getAge() {
        return age;
    }

    /** The year of birth, 0 when not given. */
    public int getDateOfBirth() {
        return dateOfBirth;
    }

    /** The URL of the avatar's thumbnail, "" when there is none. */
    public String getAvatarImageThumb() {
        return avatarImageThumb;
    }

    public String getSystemName() {
        return systemName;
    }

    public String getSystemVersion() {
        return systemVersion;
    }

    public String getModel() {
        return model;
    }

    /**
     * These three are aliases of the plain device getters and return the same parsed fields.
     */
    public String getDeviceSystemName() {
        return getSystemName();
    }

    public String getDeviceSystemVersion() {
        return getSystemVersion();
    }

    public String getDeviceModel() {
        return getModel();
    }

    @Override
    public String toString() {
        // Example: auid 7, nickname Player1, registered false, is_male false, age 30 gives "auid
        // 7, Player1 (guest), female, age 30, device " followed by the system name, version and
        // model.
        return "auid " + auid + ", " + nickname + (registered ? " (registered)" : " (guest)") + ", " + getGender()
                + ", age " + age + ", device " + systemName + " " + systemVersion + " " + model;
    }
}
