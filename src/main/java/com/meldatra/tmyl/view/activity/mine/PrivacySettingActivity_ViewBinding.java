/*
 * Binds the views of PrivacySettingActivity's layout to the activity's fields and routes clicks
 * from six views to its single onViewClicked(View) handler. The constructor finds each view in the
 * given root and stores eight TextViews and two LinearLayouts on the activity. It also keeps every
 * clickable view in a field of its own so that its listener can be removed later. unbind clears
 * all of this once; a second call throws IllegalStateException.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class PrivacySettingActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields get filled. It is set to null by unbind, which is how a repeated
     * unbind is detected.
     */
    private PrivacySettingActivity target;
    /**
     * These clickable views are held only so unbind can clear their listeners. The four *Enable
     * views are the row containers (ids ending in _ll), not the activity's TextView fields with
     * similar names.
     */
    private View viewLogout;
    private View viewLogoutWx;
    private View viewLocationEnable;
    private View viewCameraEnable;
    private View viewFileEnable;
    private View viewRecordEnable;

    public PrivacySettingActivity_ViewBinding(final PrivacySettingActivity privacySettingActivity, View view) {
        this.target = privacySettingActivity;
        // Each lookup throws if the id is not in the view tree or the view has another type. The
        // quoted text names the field in that error message.
        privacySettingActivity.privacySettingLocation = Utils.findRequiredViewAsType(view, R.id.privacy_setting_location, "field 'privacySettingLocation'", TextView.class);
        privacySettingActivity.privacySettingLocationEnable = Utils.findRequiredViewAsType(view, R.id.privacy_setting_location_enable, "field 'privacySettingLocationEnable'", TextView.class);
        privacySettingActivity.privacySettingCamera = Utils.findRequiredViewAsType(view, R.id.privacy_setting_camera, "field 'privacySettingCamera'", TextView.class);
        privacySettingActivity.privacySettingCameraEnable = Utils.findRequiredViewAsType(view, R.id.privacy_setting_camera_enable, "field 'privacySettingCameraEnable'", TextView.class);
        privacySettingActivity.privacySettingFile = Utils.findRequiredViewAsType(view, R.id.privacy_setting_file, "field 'privacySettingFile'", TextView.class);
        privacySettingActivity.privacySettingFileEnable = Utils.findRequiredViewAsType(view, R.id.privacy_setting_file_enable, "field 'privacySettingFileEnable'", TextView.class);
        privacySettingActivity.privacySettingRecord = Utils.findRequiredViewAsType(view, R.id.privacy_setting_record, "field 'privacySettingRecord'", TextView.class);
        privacySettingActivity.privacySettingRecordEnable = Utils.findRequiredViewAsType(view, R.id.privacy_setting_record_enable, "field 'privacySettingRecordEnable'", TextView.class);
        // The logout row is needed both as a field and as a click target. It is found once as a
        // plain View and cast to LinearLayout for the field, and the same instance gets the
        // listener.
        View logout = Utils.findRequiredView(view, R.id.privacy_logout, "field 'privacyLogout' and method 'onViewClicked'");
        privacySettingActivity.privacyLogout = Utils.castView(logout, R.id.privacy_logout, "field 'privacyLogout'", LinearLayout.class);
        this.viewLogout = logout;
        // The debouncing listener ignores further clicks until the main thread re-enables it, so a
        // fast double tap reaches onViewClicked only once. The handler gets the clicked view and
        // tells the rows apart by its id.
        logout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                privacySettingActivity.onViewClicked(view);
            }
        });
        // The second logout row follows the same find, cast, store and listen steps as the first.
        View logoutWx = Utils.findRequiredView(view, R.id.privacy_logout_wx, "field 'privacyLogoutWx' and method 'onViewClicked'");
        privacySettingActivity.privacyLogoutWx = Utils.castView(logoutWx, R.id.privacy_logout_wx, "field 'privacyLogoutWx'", LinearLayout.class);
        this.viewLogoutWx = logoutWx;
        logoutWx.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                privacySettingActivity.onViewClicked(view);
            }
        });
        // The four permission rows are bound only for clicks. The activity has no field for them,
        // so unbind only detaches their listeners.
        View locationEnable = Utils.findRequiredView(view, R.id.privacy_setting_location_enable_ll, "method 'onViewClicked'");
        this.viewLocationEnable = locationEnable;
        locationEnable.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                privacySettingActivity.onViewClicked(view);
            }
        });
        View cameraEnable = Utils.findRequiredView(view, R.id.privacy_setting_camera_enable_ll, "method 'onViewClicked'");
        this.viewCameraEnable = cameraEnable;
        cameraEnable.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                privacySettingActivity.onViewClicked(view);
            }
        });
        View fileEnable = Utils.findRequiredView(view, R.id.privacy_setting_file_enable_ll, "method 'onViewClicked'");
        this.viewFileEnable = fileEnable;
        fileEnable.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                privacySettingActivity.onViewClicked(view);
            }
        });
        View recordEnable = Utils.findRequiredView(view, R.id.privacy_setting_record_enable_ll, "method 'onViewClicked'");
        this.viewRecordEnable = recordEnable;
        recordEnable.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                privacySettingActivity.onViewClicked(view);
            }
        });
    }

    @Override
    public final void unbind() {
        // Reading target into a local and nulling the field first means a second call sees null
        // and throws, instead of touching fields that are already cleared.
        PrivacySettingActivity privacySettingActivity = this.target;
        if (privacySettingActivity != null) {
            this.target = null;
            privacySettingActivity.privacySettingLocation = null;
            privacySettingActivity.privacySettingLocationEnable = null;
            privacySettingActivity.privacySettingCamera = null;
            privacySettingActivity.privacySettingCameraEnable = null;
            privacySettingActivity.privacySettingFile = null;
            privacySettingActivity.privacySettingFileEnable = null;
            privacySettingActivity.privacySettingRecord = null;
            privacySettingActivity.privacySettingRecordEnable = null;
            privacySettingActivity.privacyLogout = null;
            privacySettingActivity.privacyLogoutWx = null;
            // Listeners are detached before the references are dropped. Each listener captures the
            // activity, so a listener left on a view would keep the activity reachable.
            this.viewLogout.setOnClickListener(null);
            this.viewLogout = null;
            this.viewLogoutWx.setOnClickListener(null);
            this.viewLogoutWx = null;
            this.viewLocationEnable.setOnClickListener(null);
            this.viewLocationEnable = null;
            this.viewCameraEnable.setOnClickListener(null);
            this.viewCameraEnable = null;
            this.viewFileEnable.setOnClickListener(null);
            this.viewFileEnable = null;
            this.viewRecordEnable.setOnClickListener(null);
            this.viewRecordEnable = null;
            return;
        }
        // This is reached only when target is already null, which means unbind is being called
        // again.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
