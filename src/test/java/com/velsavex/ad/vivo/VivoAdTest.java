/*
 * Drives VivoAd end to end under Robolectric. Each test builds a host activity with a chosen slot
 * list and calls VivoAd's public methods. It advances the main looper so posted load answers
 * arrive, then taps the button found on screen. Results come from three places: the event keys the
 * listener recorded, VivoAd's show counter and video flag, and the views or dialogs left on
 * screen. A blank position id makes a load fail, which is how the chain test forces a hand-on.
 */
package com.velsavex.ad.vivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.velsavex.ad.xm.R;
import com.velsavex.configs.SdkConfig;
import com.velsavex.jni.JNIHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VivoAdTest {
    /**
     * Keys only, in arrival order; values are dropped, so tests count and look up event ids.
     */
    private final List<String> events = new ArrayList<>();
    private Activity activity;

    /** A host Activity with the given slots, each a type and a position id, in that order. */
    private VivoAd host(String... slots) {
        events.clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        JNIHelper.init(activity);
        List<SdkConfig.AdSlot> configured = JNIHelper.getSdkConfig().intersititialAds;
        // The list JNIHelper.init built is emptied and refilled in place, which works because
        // VivoAd reads this same list in its constructor.
        configured.clear();
        // Slots come in type and id pairs; an odd count reads past the end of the array.
        for (int i = 0; i < slots.length; i += 2) {
            SdkConfig.AdSlot slot = new SdkConfig.AdSlot();
            slot.type = slots[i];
            slot.id = slots[i + 1];
            configured.add(slot);
        }
        return new VivoAd(activity, (key, value) -> events.add(key));
    }

    private static void idle() {
        // 100 ms of looper time runs the load answers posted to the main looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The button of the ad on screen, in a dialog or in the activity; null when none shows. */
    private Button shownButton() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A showing dialog takes priority; otherwise the activity's own views are searched.
        View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
        return findShownButton(root);
    }

    /**
     * Depth-first in child order; the first shown Button wins.
     */
    private static Button findShownButton(View view) {
        if (view instanceof Button && view.isShown()) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button button = findShownButton(((ViewGroup) view).getChildAt(i));
                if (button != null) {
                    return button;
                }
            }
        }
        return null;
    }

    @Test
    public void eachSlotTypeShowsClosesAndPreloadsFromSlotZero() {
        // Each pair is a slot type and the request key it sends. Two requests are expected: one
        // from the preload and one from the reload after close.
        String[][] types = {{"default", "intersititial_request"}, {"reward_video", "video_request"},
                {"interstitial_video", "intersititial_video_request"}, {"splash", "splash_request"},
                {"native_template", "native_mb_intersititial_request"}};
        for (String[] type : types) {
            VivoAd vivoAd = host(type[0], "id-" + type[0]);
            vivoAd.preLoadIntersitialAdByConfigs(0);
            idle();
            vivoAd.showInterstitialAdByConfigIndex(0);
            idle();
            Button close = shownButton();
            assertNotNull(type[0], close);
            assertEquals(type[0], 1, vivoAd.intersititialAdShowCount);
            close.performClick();
            idle();
            assertNull(type[0], shownButton());
            assertEquals(type[0], 2, Collections.frequency(events, type[1]));
        }
    }

    @Test
    public void chainHandsOnFailedLoadsAndUnreadyShowsAndStopsAtTheEnd() {
        // Slot 0's blank id makes its load fail, so the chain preloads slot 1, which succeeds.
        VivoAd vivoAd = host("default", " ", "interstitial_video", "id-video");
        vivoAd.preLoadIntersitialAdByConfigs(0);
        idle();
        assertTrue(events.contains("intersititial_show_error"));
        assertTrue(events.contains("intersititial_video_request_success"));

        // Slot 0 is not ready, so the show hands on to slot 1, the video.
        vivoAd.showInterstitialAdByConfigIndex(0);
        idle();
        assertNotNull(shownButton());
        assertEquals(1, vivoAd.intersititialAdShowCount);
        assertTrue(vivoAd.insertVideoIsPlayIng);

        Dialog shown = ShadowDialog.getLatestDialog();
        shown.dismiss();
        events.clear();
        // The video has already shown, so this show is expected to run past the last slot, with no
        // new dialog and no event.
        vivoAd.showInterstitialAdByConfigIndex(0);
        idle();
        assertEquals(shown, ShadowDialog.getLatestDialog());
        assertTrue(events.isEmpty());
    }

    @Test
    public void splashOverlayShowsTheSettingsAndSkipStoresTheTime() {
        VivoAd vivoAd = host("splash", "id-splash");
        // The splash overlay's views exist as soon as VivoAd is built, before any load, and they
        // start invisible.
        TextView copyRight = activity.findViewById(R.id.copyRight);
        TextView registerNum = activity.findViewById(R.id.registerNum);
        ImageView yesold = activity.findViewById(R.id.yesold);
        assertEquals("著作权人：Velsavex Games", copyRight.getText().toString());
        assertEquals("登记号：2026SR0000001", registerNum.getText().toString());
        assertEquals(R.drawable.ys_12, shadowOf(yesold.getDrawable()).getCreatedFromResId());
        View overlay = (View) copyRight.getParent();
        assertEquals(View.INVISIBLE, overlay.getVisibility());

        vivoAd.preLoadIntersitialAdByConfigs(0);
        idle();
        vivoAd.showInterstitialAdByConfigIndex(0);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertTrue(vivoAd.insertVideoIsPlayIng);
        shownButton().performClick();
        assertEquals(View.INVISIBLE, overlay.getVisibility());
        // With a default of 0, any positive value proves the skip wrote splash_time into the file
        // LocalTools opens.
        assertTrue(activity.getSharedPreferences("velsavex_local", Context.MODE_PRIVATE).getLong("splash_time", 0) > 0);
    }

    @Test
    public void nativeTemplateLoadAndShowShowsBelowATopMarginAndHidesOnClickOrClose() {
        VivoAd vivoAd = host("native_template", "id-template");
        // Loads and shows in one call, with no preload first.
        vivoAd.showNativeTemplateByConfigIndex(0);
        idle();
        Button close = shownButton();
        assertNotNull(close);
        View banner = (View) close.getParent().getParent().getParent().getParent();
        Point display = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(display);
        // Top margin is display height / 13, as in 1300 px giving 100; integer division drops the
        // remainder.
        assertEquals(display.y / 13, ((ViewGroup.MarginLayoutParams) banner.getLayoutParams()).topMargin);

        ((ViewGroup) close.getParent()).getChildAt(0).performClick();
        assertNull(shownButton());
        assertTrue(events.contains("native_mb_intersititial_click_success"));

        vivoAd.showNativeTemplateByConfigIndex(0);
        idle();
        shownButton().performClick();
        assertNull(shownButton());
        // Each load-and-show counts once.
        assertEquals(2, vivoAd.intersititialAdShowCount);
    }

    @Test
    public void nativeSlotShowsTheResponseCountsItsClickAndCloses() {
        VivoAd vivoAd = host("native", "id-native");
        vivoAd.preLoadIntersitialAdByConfigs(0);
        idle();
        // No idle is needed here: runOnUiThread runs at once on the main thread, which the test
        // runs on.
        vivoAd.showInterstitialAdByConfigIndex(0);
        TextView title = activity.findViewById(R.id.native_title);
        assertEquals("vivo ad id-native", title.getText().toString());
        assertEquals(1, vivoAd.intersititialAdShowCount);
        assertTrue(events.contains("intersititial_show_all"));

        ((View) title.getParent().getParent()).performClick();
        assertTrue(events.contains("native_intersititial_click_success"));
        shownButton().performClick();
        idle();
        assertNull(activity.findViewById(R.id.native_title));
        // Close preloads slot 0 again, and onAdShow has cleared isAdReady, so a second request
        // goes out.
        assertEquals(2, Collections.frequency(events, "native_intersititial_request"));
    }
}
