package com.vivo.mobilead.unified.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vivo.mobilead.unified.base.callback.MediaListener;

/**
 * Stand-in for the vivo ad SDK, which no registry serves; written from its callers here, not the vendor's code.
 * What the stand-in ads share: a load answers later on the main looper, failing when the position
 * id is blank, and an ad on screen is its text, which a tap clicks, over one button.
 */
public abstract class StandInAd {
    public static final int BLANK_POSITION_ID = 402;

    protected final Activity activity;
    protected final AdParams adParams;
    protected final Handler handler = new Handler(Looper.getMainLooper());
    protected MediaListener mediaListener = null;

    protected StandInAd(Activity activity, AdParams adParams) {
        this.activity = activity;
        this.adParams = adParams;
    }

    protected abstract void onReady();

    protected abstract void onFailed(VivoAdError error);

    public void loadAd() {
        handler.post(() -> {
            String positionId = adParams.getPositionId();
            if (positionId == null || positionId.trim().isEmpty()) {
                onFailed(new VivoAdError(BLANK_POSITION_ID, "position id is blank"));
            } else {
                onReady();
            }
        });
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    /** Drops what is still pending. */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }

    protected String text() {
        return "vivo ad " + adParams.getPositionId();
    }

    public static LinearLayout adView(Context context, String text, String word, Runnable click, Runnable button) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(0xFFFFFFFF);
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(0xFF000000);
        textView.setOnClickListener(v -> click.run());
        Button buttonView = new Button(context);
        buttonView.setText(word);
        buttonView.setOnClickListener(v -> button.run());
        layout.addView(textView);
        layout.addView(buttonView);
        return layout;
    }

    /** Runs show each time the view comes on screen. */
    public static void onAttach(View view, Runnable show) {
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                show.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    /** Shows the ad as a dialog whose button closes it, then reports the show. */
    protected void showDialog(Activity activity, Runnable show, Runnable click, Runnable close) {
        Dialog dialog = new Dialog(activity);
        dialog.setCancelable(false);
        dialog.setContentView(adView(activity, text(), "关闭", click, () -> {
            dialog.dismiss();
            close.run();
        }));
        dialog.show();
        if (mediaListener != null) {
            mediaListener.onVideoStart();
        }
        show.run();
    }
}
