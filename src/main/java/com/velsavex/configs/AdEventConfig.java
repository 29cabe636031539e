/*
 * Names the ad events sent to the host. Each outer constant is a readable label passed as the
 * value, and the constant of the same name in key is the id passed as the key. Senders pair them
 * by name, as in sendEvent(key.native_intersititial_request, native_intersititial_request), and
 * some append details to the label.
 */
package com.velsavex.configs;

/**
 * Ad events sent to the host's IAdListeners: the readable text here, the event id in key.
 */
public class AdEventConfig {
    /**
     * Events of slots of type "default"; the test expects intersititial_request twice per preload,
     * show and close cycle.
     */
    public static final String intersititial_request = "插屏请求";
    public static final String intersititial_request_success = "插屏请求成功";
    /**
     * Sent by the native slot's onAdShow next to its own show event; the native test expects it
     * after one show.
     */
    public static final String intersititial_show_all = "插屏展示总数";
    public static final String intersititial_show_success = "插屏展示成功";
    /**
     * The chain test expects this after a "default" slot's load fails on a blank position id.
     */
    public static final String intersititial_show_error = "插屏展示失败";
    public static final String intersititial_click_success = "插屏点击";
    /**
     * Events of "interstitial_video" slots; the chain test expects the request success once the
     * failing slot before it hands on.
     */
    public static final String intersititial_video_request = "插屏视频请求";
    public static final String intersititial_video_request_success = "插屏视频请求成功";
    public static final String intersititial_video_request_error = "插屏视频请求失败";
    public static final String intersititial_video_show_success = "插屏视频展示成功";
    public static final String intersititial_video_click_success = "插屏视频点击";
    /**
     * Events of "reward_video" slots; the test tracks this type through video_request.
     */
    public static final String video_request = "激励视频请求";
    public static final String video_request_success = "激励视频请求成功";
    public static final String video_request_error = "激励视频请求失败";
    public static final String video_show_success = "激励视频展示成功";
    public static final String video_show_error = "激励视频展示失败";
    public static final String video_click_success = "激励视频点击";
    /**
     * Events of "splash" slots; the test tracks this type through splash_request.
     */
    public static final String splash_request = "开屏请求";
    public static final String splash_request_success = "开屏请求成功";
    public static final String splash_request_error = "开屏请求失败";
    public static final String splash_show_success = "开屏展示成功";
    public static final String splash_click_success = "开屏点击";
    /**
     * Events of "native_template" slots, tracked by the tests through the request and click keys.
     */
    public static final String native_mb_intersititial_request = "原生模板插屏请求";
    public static final String native_mb_intersititial_request_success = "原生模板插屏请求成功";
    public static final String native_mb_intersititial_request_error = "原生模板插屏请求失败";
    public static final String native_mb_intersititial_show_success = "原生模板插屏展示成功";
    public static final String native_mb_intersititial_show_error = "原生模板插屏展示失败";
    public static final String native_mb_intersititial_click_success = "原生模板插屏点击";
    /**
     * Events of "native" slots. Request and request success go out as they stand. The error value
     * gets " #adid=", the id, code and message appended, and click and show get "adid=" and the id
     * with no space before it.
     */
    public static final String native_intersititial_request = "原生插屏请求";
    public static final String native_intersititial_request_success = "原生插屏请求成功";
    public static final String native_intersititial_request_error = "原生插屏请求失败";
    public static final String native_intersititial_show_success = "原生插屏展示成功";
    public static final String native_intersititial_click_success = "原生插屏点击";

    /**
     * Ids paired with the labels above; each value equals its field name, so key.splash_request is
     * "splash_request". The host listener and the tests compare these strings, so changing one
     * breaks every match on that event.
     */
    public static class key {
        public static final String intersititial_request = "intersititial_request";
        public static final String intersititial_request_success = "intersititial_request_success";
        public static final String intersititial_show_all = "intersititial_show_all";
        public static final String intersititial_show_success = "intersititial_show_success";
        public static final String intersititial_show_error = "intersititial_show_error";
        public static final String intersititial_click_success = "intersititial_click_success";
        public static final String intersititial_video_request = "intersititial_video_request";
        public static final String intersititial_video_request_success = "intersititial_video_request_success";
        public static final String intersititial_video_request_error = "intersititial_video_request_error";
        public static final String intersititial_video_show_success = "intersititial_video_show_success";
        public static final String intersititial_video_click_success = "intersititial_video_click_success";
        public static final String video_request = "video_request";
        public static final String video_request_success = "video_request_success";
        public static final String video_request_error = "video_request_error";
        public static final String video_show_success = "video_show_success";
        public static final String video_show_error = "video_show_error";
        public static final String video_click_success = "video_click_success";
        public static final String splash_request = "splash_request";
        public static final String splash_request_success = "splash_request_success";
        public static final String splash_request_error = "splash_request_error";
        public static final String splash_show_success = "splash_show_success";
        public static final String splash_click_success = "splash_click_success";
        public static final String native_mb_intersititial_request = "native_mb_intersititial_request";
        public static final String native_mb_intersititial_request_success = "native_mb_intersititial_request_success";
        public static final String native_mb_intersititial_request_error = "native_mb_intersititial_request_error";
        public static final String native_mb_intersititial_show_success = "native_mb_intersititial_show_success";
        public static final String native_mb_intersititial_show_error = "native_mb_intersititial_show_error";
        public static final String native_mb_intersititial_click_success = "native_mb_intersititial_click_success";
        public static final String native_intersititial_request = "native_intersititial_request";
        public static final String native_intersititial_request_success = "native_intersititial_request_success";
        public static final String native_intersititial_request_error = "native_intersititial_request_error";
        public static final String native_intersititial_show_success = "native_intersititial_show_success";
        public static final String native_intersititial_click_success = "native_intersititial_click_success";
    }
}
