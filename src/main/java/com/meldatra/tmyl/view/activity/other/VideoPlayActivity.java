/*
 * Plays one video from the "url" extra of the launching intent and shows the "des" extra as its
 * caption. The layout supplies its own back button, which is bound to onViewClicked. Playback
 * starts as soon as initData runs, and onPause both pauses the player and stops playback.
 */
package com.meldatra.tmyl.view.activity.other;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.view.base.BaseActivity;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.meldatra.tmyl.R;

public class VideoPlayActivity extends BaseActivity {

    @BindView(R.id.videoplay_back)
    ImageView videoplayBack;
    @BindView(R.id.videoplay_actionbar)
    RelativeLayout videoplayActionbar;
    @BindView(R.id.videoplay_vp)
    PLVideoTextureView videoplayVp;
    @BindView(R.id.videoplay_des)
    TextView videoplayDes;

    private String url;

    @Override
    public final void initData(Bundle savedInstanceState) {
        // getExtras() must be non-null, so the launcher has to supply both "url" and "des".
        url = getIntent().getExtras().getString("url");
        // The layout has its own bar with back.
        hideActionBar();
        videoplayDes.setText(getIntent().getExtras().getString("des"));
        videoplayVp.setDisplayAspectRatio(1);
        videoplayVp.setMirror(true);
        videoplayVp.setVideoPath(url);
        videoplayVp.start();
    }

    @Override
    public final void onBackPressedSupport() {
        super.onBackPressedSupport();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_videoplay;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing and then calling stopPlayback halts the player on leaving the screen. No code
        // here restarts the video on resume.
        videoplayVp.pause();
        videoplayVp.stopPlayback();
    }

    @OnClick(R.id.videoplay_back)
    public void onViewClicked() {
        // Calls the base back handler directly. The override above only delegates to the same
        // handler, so the effect is the same.
        super.onBackPressedSupport();
    }
}
