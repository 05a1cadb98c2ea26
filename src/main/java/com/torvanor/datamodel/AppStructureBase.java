/*
 * Receives the parsed JSON configuration: Gson fills each private field from the JSON key named in
 * its @SerializedName, and callers read the values through getters. Only some fields have setters,
 * and no method here writes the others, so they hold whatever deserialization put there. A key
 * missing from the JSON leaves its field at the Java default: 0 for int, and null for String or
 * the list. Nothing in this class checks ranges or nulls. The nested OtherApps type describes one
 * entry of the other_apps array, which BeanAdapter turns into list rows.
 */
package com.torvanor.datamodel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * this is the model class for the base of all fields present in the json
 * this will have all the fields for controlling ads, images etc.
 */
public class AppStructureBase {


    /**
     * The id strings are kept as raw text, and a null here means the key was absent or null in the
     * JSON.
     */
    @SerializedName("banner_id")
    private String banner_id;

    @SerializedName("native_id")
    private String native_id;

    @SerializedName("inter_id")
    private String inter_id;

    /**
     * livestatus is a plain int with a setter, so callers can overwrite the parsed value at run
     * time, and this class fixes no meaning for its values.
     */
    @SerializedName("livestatus")
    private int livestatus;

    /**
     * The splash_ad group carries a switch, a timer and display strings; none of them has a
     * setter, so each stays as parsed.
     */
    @SerializedName("splash_ad")
    private int splash_ad;

    @SerializedName("splash_ad_title")
    private String splash_ad_title;

    /**
     * The unit of splash_ad_timer is not set here: the int is passed through unchanged, and a
     * missing key yields 0.
     */
    @SerializedName("splash_ad_timer")
    private int splash_ad_timer;

    @SerializedName("splash_ad_image_link")
    private String splash_ad_image_link;

    @SerializedName("splash_ad_caption")
    private String splash_ad_caption;

    @SerializedName("splash_ad_button_text")
    private String splash_ad_button_text;

    @SerializedName("splash_ad_button_link")
    private String splash_ad_button_link;

    @SerializedName("extra_app_link")
    private String extra_app_link;

    /**
     * Both diff_sec values have setters and are kept as raw ints, so a zero or negative value from
     * the JSON is stored unchanged.
     */
    @SerializedName("amb_diff_sec")
    private int amb_diff_sec;

    @SerializedName("fb_banner_id")
    private String fb_banner_id;

    @SerializedName("fb_diff_sec")
    private int fb_diff_sec;

    @SerializedName("fb_native_id")
    private String fb_native_id;

    @SerializedName("fb_inter_id")
    private String fb_inter_id;

    /**
     * The JSON key keeps the spelling dialouge. Renaming the field alone is harmless, but changing
     * the annotation string would stop the field being filled.
     */
    @SerializedName("update_dialouge_text")
    private String update_dialouge_text;

    /**
     * Native placement values come in fb/google pairs per screen. Only the home and exit pairs
     * have setters; the option, premiumop, continue and detail pairs are read-only after parsing.
     */
    @SerializedName("native_fb_on_home")
    private int native_fb_on_home;

    @SerializedName("native_google_on_home")
    private int native_google_on_home;

    @SerializedName("native_fb_on_exit")
    private int native_fb_on_exit;


    @SerializedName("native_google_on_exit")
    private int native_google_on_exit;


    @SerializedName("native_fb_on_option")
    private int native_fb_on_option;


    @SerializedName("native_google_on_option")
    private int native_google_on_option;


    /**
     * The five premiumop fields per network are separate ints rather than an array, so adding a
     * sixth needs a new field, key and getter.
     */
    @SerializedName("native_fb_on_premiumop1")
    private int native_fb_on_premiumop1;

    @SerializedName("native_fb_on_premiumop2")
    private int native_fb_on_premiumop2;

    @SerializedName("native_fb_on_premiumop3")
    private int native_fb_on_premiumop3;

    @SerializedName("native_fb_on_premiumop4")
    private int native_fb_on_premiumop4;

    @SerializedName("native_fb_on_premiumop5")
    private int native_fb_on_premiumop5;


    //google
    @SerializedName("native_google_on_premiumop1")
    private int native_google_on_premiumop1;

    @SerializedName("native_google_on_premiumop2")
    private int native_google_on_premiumop2;

    @SerializedName("native_google_on_premiumop3")
    private int native_google_on_premiumop3;

    @SerializedName("native_google_on_premiumop4")
    private int native_google_on_premiumop4;

    @SerializedName("native_google_on_premiumop5")
    private int native_google_on_premiumop5;


    /**
     * privacy_link and term_link have setters and getters, and both are stored as strings, not
     * parsed as URIs here.
     */
    @SerializedName("privacy_link")
    private String privacy_link;

    @SerializedName("term_link")
    private String term_link;

    /**
     * version_code is a parsed int with a setter, and no comparison with the installed app happens
     * in this class.
     */
    @SerializedName("version_code")
    private int version_code;

    /**
     * Gson builds this ArrayList of OtherApps from the JSON array. If the key is absent the field
     * stays null, so callers such as BeanAdapter.getItemCount, which calls size() on it, need the
     * key present.
     */
    @SerializedName("other_apps")
    private ArrayList<OtherApps> other_apps;

    @SerializedName("youtubechannellink")
    private String youtubechannellink;

    /**
     * premiumbtn_on_off and text_premium_btn are read-only after parsing, and the int is returned
     * as parsed with no check that it is 0 or 1.
     */
    @SerializedName("premiumbtn_on_off")
    private int premiumbtn_on_off;

    @SerializedName("text_premium_btn")
    private String text_premium_btn;

    /**
     * The rewarded ids and the submit-button and splash switches are getter-only, so they cannot
     * be changed at run time through this class.
     */
    @SerializedName("rewarded_id")
    private String rewarded_id;

    @SerializedName("fb_rewarded_id")
    private String fb_rewarded_id;

    @SerializedName("google_inter_on_splash")
    private int google_inter_on_splash;

    @SerializedName("reward_google_on_submitbtn")
    private int reward_google_on_submitbtn;

    @SerializedName("reward_fb_on_submitbtn")
    private int reward_fb_on_submitbtn;


    /**
     * The continue and detail placement ints follow the same fb/google pairing as the home fields,
     * and all of them are getter-only.
     */
    @SerializedName("native_fb_on_continue1")
    private int native_fb_on_continue1;

    @SerializedName("native_fb_on_continue2")
    private int native_fb_on_continue2;

    @SerializedName("native_fb_on_detail_bottom")
    private int native_fb_on_detail_bottom;

    @SerializedName("native_google_on_continue1")
    private int native_google_on_continue1;

    @SerializedName("native_google_on_continue2")
    private int native_google_on_continue2;

    @SerializedName("native_fb_on_detail_top")
    private int native_fb_on_detail_top;

    @SerializedName("native_google_on_detail_top")
    private int native_google_on_detail_top;


    @SerializedName("native_google_on_detail_bottom")
    private int native_google_on_detail_bottom;

    /**
     * Returns the stored list itself, not a copy, so any change a caller makes to it is seen by
     * every later reader, including the adapter rows.
     */
    public ArrayList<OtherApps> getOther_apps() {
        return other_apps;
    }

    public String getBanner_id() {
        return banner_id;
    }

    public String getInter_id() {
        return inter_id;
    }

    public String getNative_id() {
        return native_id;
    }

    public String getText_premium_btn() {
        return text_premium_btn;
    }

    public int getPremiumbtn_on_off() {
        return premiumbtn_on_off;
    }

    public String getYoutubechannellink() {
        return youtubechannellink;
    }

    public String getExtra_app_link() {
        return extra_app_link;
    }

    public int getGoogle_inter_on_splash() {
        return google_inter_on_splash;
    }

    public String getFb_native_id() {
        return fb_native_id;
    }

    public int getNative_fb_on_premiumop1() {
        return native_fb_on_premiumop1;
    }

    public int getNative_google_on_premiumop1() {
        return native_google_on_premiumop1;
    }

    public int getNative_fb_on_premiumop2() {
        return native_fb_on_premiumop2;
    }

    public int getNative_google_on_premiumop2() {
        return native_google_on_premiumop2;
    }

    public int getNative_fb_on_premiumop3() {
        return native_fb_on_premiumop3;
    }

    public int getNative_fb_on_continue1() {
        return native_fb_on_continue1;
    }

    public int getReward_google_on_submitbtn() {
        return reward_google_on_submitbtn;
    }

    public int getReward_fb_on_submitbtn() {
        return reward_fb_on_submitbtn;
    }

    public int getNative_google_on_continue2() {
        return native_google_on_continue2;
    }

    public int getNative_google_on_continue1() {
        return native_google_on_continue1;
    }

    public int getNative_fb_on_continue2() {
        return native_fb_on_continue2;
    }

    public int getNative_google_on_premiumop3() {
        return native_google_on_premiumop3;
    }

    public int getSplash_ad_timer() {
        return splash_ad_timer;
    }

    public int getNative_fb_on_premiumop4() {
        return native_fb_on_premiumop4;
    }

    public int getNative_google_on_premiumop4() {
        return native_google_on_premiumop4;
    }

    public int getNative_fb_on_premiumop5() {
        return native_fb_on_premiumop5;
    }

    public int getNative_google_on_premiumop5() {
        return native_google_on_premiumop5;
    }

    public String getUpdate_dialouge_text() {
        return update_dialouge_text;
    }

    public int getVersion_code() {
        return version_code;
    }

    /**
     * Setters only assign: they do not validate, and the value they write replaces the parsed one
     * for the lifetime of this object.
     */
    public void setVersion_code(int version_code) {
        this.version_code = version_code;
    }

    public void setBanner_id(String banner_id) {
        this.banner_id = banner_id;
    }

    public void setNative_id(String native_id) {
        this.native_id = native_id;
    }

    public void setInter_id(String inter_id) {
        this.inter_id = inter_id;
    }

    public int getLivestatus() {
        return livestatus;
    }

    public void setLivestatus(int livestatus) {
        this.livestatus = livestatus;
    }

    public int getSplash_ad() {
        return splash_ad;
    }

    public String getSplash_ad_title() {
        return splash_ad_title;
    }

    public String getSplash_ad_image_link() {
        return splash_ad_image_link;
    }

    public String getSplash_ad_caption() {
        return splash_ad_caption;
    }

    public String getSplash_ad_button_text() {
        return splash_ad_button_text;
    }

    public String getSplash_ad_button_link() {
        return splash_ad_button_link;
    }

    public void setExtra_app_link(String extra_app_link) {
        this.extra_app_link = extra_app_link;
    }

    public int getAmb_diff_sec() {
        return amb_diff_sec;
    }

    public void setAmb_diff_sec(int amb_diff_sec) {
        this.amb_diff_sec = amb_diff_sec;
    }

    public String getFb_banner_id() {
        return fb_banner_id;
    }

    public void setFb_banner_id(String fb_banner_id) {
        this.fb_banner_id = fb_banner_id;
    }

    public int getFb_diff_sec() {
        return fb_diff_sec;
    }

    public void setFb_diff_sec(int fb_diff_sec) {
        this.fb_diff_sec = fb_diff_sec;
    }

    public void setFb_native_id(String fb_native_id) {
        this.fb_native_id = fb_native_id;
    }

    public void setFb_inter_id(String fb_inter_id) {
        this.fb_inter_id = fb_inter_id;
    }

    public void setUpdate_dialouge_text(String update_dialouge_text) {
        this.update_dialouge_text = update_dialouge_text;
    }

    public int getNative_fb_on_home() {
        return native_fb_on_home;
    }

    public void setNative_fb_on_home(int native_fb_on_home) {
        this.native_fb_on_home = native_fb_on_home;
    }

    public String getFb_rewarded_id() {
        return fb_rewarded_id;
    }

    public String getRewarded_id() {
        return rewarded_id;
    }

    public int getNative_google_on_home() {
        return native_google_on_home;
    }

    public void setNative_google_on_home(int native_google_on_home) {
        this.native_google_on_home = native_google_on_home;
    }

    public void setPrivacy_link(String privacy_link) {
        this.privacy_link = privacy_link;
    }

    public void setTerm_link(String term_link) {
        this.term_link = term_link;
    }

    /**
     * Replacing the list does not notify any adapter already built on this object, so the caller
     * must refresh the RecyclerView itself.
     */
    public void setOther_apps(ArrayList<OtherApps> other_apps) {
        this.other_apps = other_apps;
    }

    public String getFb_inter_id() {
        return fb_inter_id;
    }

    public String getPrivacy_link() {
        return privacy_link;
    }


    public int getNative_fb_on_exit() {
        return native_fb_on_exit;
    }

    public void setNative_fb_on_exit(int native_fb_on_exit) {
        this.native_fb_on_exit = native_fb_on_exit;
    }

    public int getNative_google_on_exit() {
        return native_google_on_exit;
    }

    public void setNative_google_on_exit(int native_google_on_exit) {
        this.native_google_on_exit = native_google_on_exit;
    }

    public int getNative_fb_on_detail_top() {
        return native_fb_on_detail_top;
    }

    public int getNative_google_on_detail_top() {
        return native_google_on_detail_top;
    }

    public int getNative_fb_on_detail_bottom() {
        return native_fb_on_detail_bottom;
    }

    public int getNative_google_on_detail_bottom() {
        return native_google_on_detail_bottom;
    }

    public int getNative_fb_on_option() {
        return native_fb_on_option;
    }

    public int getNative_google_on_option() {
        return native_google_on_option;
    }

    public String getTerm_link() {
        return term_link;
    }

    /**
     * OtherApps is a non-static inner class holding one entry of the other_apps array. BeanAdapter
     * shows site_name as the row label, loads image with Glide and parses site_id as the URI
     * opened on tap.
     */
    public class OtherApps {
        @SerializedName("site_name")
        private String site_name;

        @SerializedName("image")
        private String image;
        @SerializedName("site_id")
        private String site_id;

        public String getSite_name() {
            return site_name;
        }

        public String getImage() {
            return image;
        }

        /**
         * site_id is returned as a plain string, and the adapter passes it to Uri.parse and an
         * ACTION_VIEW intent without any checks.
         */
        public String getSite_id() {
            return site_id;
        }
    }
}
