/*
 * Plays SVGA animations loaded from URLs in two modes. playOverlay adds a temporary view on top of
 * an activity's window, allows one at a time, and drops requests that arrive while one plays.
 * playQueued plays into a view the caller owns and, while busy, keeps the latest URL per tag, so
 * that finishing one animation starts a stored one. Each mode has its own busy flag, which is set
 * when playback starts and cleared in the finish or error callbacks.
 */
package com.meldatra.tmyl.helper;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

public final class SvgaPlayer {

    public SvgaPlayer() {
    }

    public static final class InstanceHolder {
        private static final SvgaPlayer instance = new SvgaPlayer();

        public static SvgaPlayer getInstance() {
            return instance;
        }
    }

    /**
     * pendingKeys holds each waiting tag once, with the most recently requested last; pendingUrls
     * holds the latest URL for each of those tags.
     */
    public LinkedList<String> pendingKeys = new LinkedList<>();
    public Map<String, String> pendingUrls = new HashMap<>();
    boolean playingQueued;
    boolean playingOverlay;

    /**
     * The URL is parsed before the busy flag is set, so a MalformedURLException reaches the caller
     * without blocking later overlays.
     */
    public final void playOverlay(final Activity activity, String url) throws MalformedURLException {
        if (activity == null || TextUtils.isEmpty(url) || playingOverlay) {
            return;
        }
        URL parsedUrl = new URL(url);
        playingOverlay = true;

        final SVGAImageView mView = new SVGAImageView(activity);
        // One loop makes onFinished fire after a single run, which removes the view from the decor
        // view and clears the flag.
        mView.setLoops(1);
        mView.setCallback(new SVGACallback() {
            @Override
            public void onPause() {

            }

            @Override
            public void onFinished() {
                playingOverlay = false;
                if (activity != null) {
                    ((ViewGroup) activity.getWindow().getDecorView()).removeView(mView);
                }
            }

            @Override
            public void onRepeat() {

            }
        });

        SVGAParser parser = new SVGAParser(activity);
        parser.parse(parsedUrl, new SVGAParser.ParseCompletion() {
            @Override
            public void onError() {
                // A parse failure clears the flag; the view was never added, so nothing needs
                // removing.
                playingOverlay = false;
            }

            @Override
            public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                if (activity == null) {
                    return;
                }
                SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                mView.setImageDrawable(drawable);

                ((ViewGroup) activity.getWindow().getDecorView()).addView(mView);

                mView.startAnimation();
            }
        });

    }

    public final void playQueued(final SVGAImageView view, String url, final String tag) {
        if (view == null || TextUtils.isEmpty(url)) {
            return;
        }
        if (playingQueued) {
            // Removing and then re-adding moves a repeated tag to the end, and put replaces its
            // URL, e.g. requests A, B, A leave keys [B, A] with A's second URL.
            pendingKeys.remove(tag);
            pendingKeys.add(tag);
            pendingUrls.put(tag, url);
            return;
        }
        playingQueued = true;

        view.setCallback(new SVGACallback() {
            @Override
            public void onPause() {

            }

            @Override
            public void onFinished() {
                // The flag is cleared before the playQueued call below, so that call starts
                // playback instead of queueing again.
                playingQueued = false;
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
                if (pendingUrls.size() > 0) {
                    // Starts only the first entry in the HashMap's iteration order, then removes
                    // it from both collections; returning right after the removals keeps the
                    // iterator from advancing over the changed map.
                    for (Iterator<Map.Entry<String, String>> it = pendingUrls.entrySet()
                            .iterator(); it.hasNext(); ) {
                        Map.Entry<String, String> item = it.next();
                        String key = item.getKey();
                        String url = item.getValue();
                        playQueued(view, url, key);
                        pendingUrls.remove(key);
                        pendingKeys.remove(key);
                        return;
                    }
                }
            }

            @Override
            public void onRepeat() {

            }
        });

        try {
            SVGAParser parser = new SVGAParser(view.getContext());
            parser.parse(new URL(url), new SVGAParser.ParseCompletion() {
                @Override
                public void onError() {
                    // Failures only clear the flag; queued entries stay until a later playback
                    // finishes.
                    playingQueued = false;
                }

                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {

                    if (view == null) {
                        return;
                    }

                    SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                    view.setImageDrawable(drawable);
                    view.setVisibility(View.VISIBLE);

                    view.startAnimation();
                }
            });
        } catch (MalformedURLException e) {
            playingQueued = false;
            e.printStackTrace();
        }

    }
}
