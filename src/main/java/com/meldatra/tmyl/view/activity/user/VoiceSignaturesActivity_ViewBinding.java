/*
 * Wires the voice-signature screen's views into VoiceSignaturesActivity and detaches them again.
 * The constructor looks up each view by id in the inflated source and casts it into the activity's
 * field. For seven of them it also installs a debouncing click listener that forwards to the one
 * activity.onViewClicked. unbind undoes this: it nulls the activity's fields, removes those
 * listeners and drops its own references, and it may run only once per binding.
 */
package com.meldatra.tmyl.view.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.floating.SpreadView;

/**
 * Holds the target activity until unbind; a null here marks the binding as already cleared.
 */
public class VoiceSignaturesActivity_ViewBinding implements Unbinder {
  private VoiceSignaturesActivity activity;

  /**
   * Each clickable view is kept here only so that unbind can remove its listener later.
   */
  private View viewVoiceUpdateed;

  private View viewVoiceUpdateedRecording;

  private View viewVoiceStartTheRecording;

  private View viewSpreadView;

  private View viewVoiceOkRecording;

  private View viewAudioPlayback;

  private View viewAudioWaveView;

  public VoiceSignaturesActivity_ViewBinding(final VoiceSignaturesActivity activity, View source) {
    this.activity = activity;

    View view;
    // findRequiredView throws an exception quoting this description when the id is missing from
    // the layout, and castView throws in the same way when the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.voice_updateed, "field 'voiceUpdateed' and method 'onViewClicked'");
    activity.voiceUpdateed = Utils.castView(view, R.id.voice_updateed, "field 'voiceUpdateed'", TextView.class);
    viewVoiceUpdateed = view;
    // The debouncing listener drops repeat clicks that arrive before the previous one has been
    // handled. It then hands the view to onViewClicked, which must tell the seven sources apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    // These three text views are bound without listeners, so they need no saved view field.
    activity.voicesMsg = Utils.findRequiredViewAsType(source, R.id.voices_msg, "field 'voicesMsg'", TextView.class);
    activity.voicesMsgTitle = Utils.findRequiredViewAsType(source, R.id.voices_msg_title, "field 'voicesMsgTitle'", TextView.class);
    activity.voicesBottomSlogan = Utils.findRequiredViewAsType(source, R.id.voices_bottom_slogan, "field 'voicesBottomSlogan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.voice_updateed_recording, "field 'voiceUpdateedRecording' and method 'onViewClicked'");
    activity.voiceUpdateedRecording = Utils.castView(view, R.id.voice_updateed_recording, "field 'voiceUpdateedRecording'", ImageView.class);
    viewVoiceUpdateedRecording = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.voice_start_the_recording, "field 'voiceStartTheRecording' and method 'onViewClicked'");
    activity.voiceStartTheRecording = Utils.castView(view, R.id.voice_start_the_recording, "field 'voiceStartTheRecording'", ImageView.class);
    viewVoiceStartTheRecording = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.spreadView, "field 'spreadView' and method 'onViewClicked'");
    activity.spreadView = Utils.castView(view, R.id.spreadView, "field 'spreadView'", SpreadView.class);
    viewSpreadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.voice_ok_recording, "field 'voiceOkRecording' and method 'onViewClicked'");
    activity.voiceOkRecording = Utils.castView(view, R.id.voice_ok_recording, "field 'voiceOkRecording'", ImageView.class);
    viewVoiceOkRecording = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.audio_playback, "field 'audioPlayback' and method 'onViewClicked'");
    activity.audioPlayback = Utils.castView(view, R.id.audio_playback, "field 'audioPlayback'", ImageView.class);
    viewAudioPlayback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    // theRecordingASecond is a plain TextView with no click handling.
    activity.theRecordingASecond = Utils.findRequiredViewAsType(source, R.id.the_recording_a_second, "field 'theRecordingASecond'", TextView.class);
    // The field name differs from the layout id here: audioWaveView is found under
    // R.id.audioview_anim and must be a LottieAnimationView.
    view = Utils.findRequiredView(source, R.id.audioview_anim, "field 'audioWaveView' and method 'onViewClicked'");
    activity.audioWaveView = Utils.castView(view, R.id.audioview_anim, "field 'audioWaveView'", LottieAnimationView.class);
    viewAudioWaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
  }

  /**
   * A second call to unbind throws, because this.activity is cleared before the fields are.
   */
  @Override
  public final void unbind() {
    VoiceSignaturesActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.voiceUpdateed = null;
    activity.voicesMsg = null;
    activity.voicesMsgTitle = null;
    activity.voicesBottomSlogan = null;
    activity.voiceUpdateedRecording = null;
    activity.voiceStartTheRecording = null;
    activity.spreadView = null;
    activity.voiceOkRecording = null;
    activity.audioPlayback = null;
    activity.theRecordingASecond = null;
    activity.audioWaveView = null;

    // Setting each listener to null releases the anonymous listener objects, each of which
    // captured the activity.
    viewVoiceUpdateed.setOnClickListener(null);
    viewVoiceUpdateed = null;
    viewVoiceUpdateedRecording.setOnClickListener(null);
    viewVoiceUpdateedRecording = null;
    viewVoiceStartTheRecording.setOnClickListener(null);
    viewVoiceStartTheRecording = null;
    viewSpreadView.setOnClickListener(null);
    viewSpreadView = null;
    viewVoiceOkRecording.setOnClickListener(null);
    viewVoiceOkRecording = null;
    viewAudioPlayback.setOnClickListener(null);
    viewAudioPlayback = null;
    viewAudioWaveView.setOnClickListener(null);
    viewAudioWaveView = null;
  }
}
