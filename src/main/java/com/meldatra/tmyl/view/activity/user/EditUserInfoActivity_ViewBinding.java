/*
 * Binds the views of the user-info editing screen into an EditUserInfoActivity. The constructor
 * looks up each view in the source hierarchy by resource id and stores it in the activity's field.
 * Each tappable row also gets a debouncing listener that forwards the tap to the single
 * onViewClicked(View) method, which has to tell rows apart by view id. The clickable views are
 * also kept in this object so that unbind() can detach their listeners later. unbind() may run
 * only once after construction, and it clears both the activity's fields and the listeners.
 */
package com.meldatra.tmyl.view.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.comm.lib.view.widgets.RoundAngleImageView;
import com.meldatra.tmyl.R;

public class EditUserInfoActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the views; unbind() sets it to null, and that null is how a second
     * unbind() call is detected.
     */
    private EditUserInfoActivity target;

    /**
     * One field for each view that gets a click listener; unbind() clears listeners through these
     * rather than through the activity's fields, which it nulls first.
     */
    private View viewHead;
    private View viewBirthday;
    private View viewPlaceOfAbode;
    private View viewLable;
    private View viewSignature;
    private View viewAlbum;
    private View viewEducation;
    private View viewMonthIncome;
    private View viewHeight;
    private View viewVoiceSignatures;

    public EditUserInfoActivity_ViewBinding(final EditUserInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException, quoting this description, if the layout
        // has no such id, so a layout that drops a view fails here at bind time instead of with a
        // later NullPointerException.
        view = Utils.findRequiredView(source, R.id.edituserinfo_head, "field 'edituserinfoHead' and method 'onViewClicked'");
        // castView checks that the found view really is a RoundAngleImageView and throws
        // IllegalStateException with the field description if it is not.
        target.edituserinfoHead = Utils.castView(view, R.id.edituserinfo_head, "field 'edituserinfoHead'", RoundAngleImageView.class);
        viewHead = view;
        // The debouncing listener ignores a tap that arrives while an earlier debounced tap is
        // still being handled, so a quick double tap runs onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The nickname field is only bound and gets no listener, so it has no entry among the view
        // fields and nothing to detach in unbind().
        target.edituserinfoNickname = Utils.findRequiredViewAsType(source, R.id.edituserinfo_nickname, "field 'edituserinfoNickname'", EditText.class);
        view = Utils.findRequiredView(source, R.id.edituserinfo_birthday, "field 'edituserinfoBirthday' and method 'onViewClicked'");
        target.edituserinfoBirthday = Utils.castView(view, R.id.edituserinfo_birthday, "field 'edituserinfoBirthday'", TextView.class);
        viewBirthday = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.edituserinfo_place_of_abode, "field 'edituserinfoPlaceOfAbode' and method 'onViewClicked'");
        target.edituserinfoPlaceOfAbode = Utils.castView(view, R.id.edituserinfo_place_of_abode, "field 'edituserinfoPlaceOfAbode'", TextView.class);
        viewPlaceOfAbode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.edituserinfo_lable, "field 'edituserinfoLable' and method 'onViewClicked'");
        target.edituserinfoLable = Utils.castView(view, R.id.edituserinfo_lable, "field 'edituserinfoLable'", TextView.class);
        viewLable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.edituserinfo_signature, "field 'edituserinfoSignature' and method 'onViewClicked'");
        target.edituserinfoSignature = Utils.castView(view, R.id.edituserinfo_signature, "field 'edituserinfoSignature'", TextView.class);
        viewSignature = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.edituserinfo_album, "field 'edituserinfoAlbum' and method 'onViewClicked'");
        target.edituserinfoAlbum = Utils.castView(view, R.id.edituserinfo_album, "field 'edituserinfoAlbum'", TextView.class);
        viewAlbum = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.edituserinfo_education, "field 'edituserinfoEducation' and method 'onViewClicked'");
        target.edituserinfoEducation = Utils.castView(view, R.id.edituserinfo_education, "field 'edituserinfoEducation'", TextView.class);
        viewEducation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The three marriage-status radio buttons are bound for reading and setting their state
        // only; no click listener is attached to them here.
        target.edituserinfoMarriageDs = Utils.findRequiredViewAsType(source, R.id.edituserinfo_marriage_ds, "field 'edituserinfoMarriageDs'", RadioButton.class);
        target.edituserinfoMarriageLy = Utils.findRequiredViewAsType(source, R.id.edituserinfo_marriage_ly, "field 'edituserinfoMarriageLy'", RadioButton.class);
        target.edituserinfoMarriageYh = Utils.findRequiredViewAsType(source, R.id.edituserinfo_marriage_yh, "field 'edituserinfoMarriageYh'", RadioButton.class);
        view = Utils.findRequiredView(source, R.id.edituserinfo_month_income, "field 'edituserinfoMonthIncome' and method 'onViewClicked'");
        target.edituserinfoMonthIncome = Utils.castView(view, R.id.edituserinfo_month_income, "field 'edituserinfoMonthIncome'", TextView.class);
        viewMonthIncome = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.edituserinfo_height, "field 'edituserinfoHeight' and method 'onViewClicked'");
        target.edituserinfoHeight = Utils.castView(view, R.id.edituserinfo_height, "field 'edituserinfoHeight'", TextView.class);
        viewHeight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Container bound without a listener; only the activity field is assigned.
        target.edituserinfoV2Content = Utils.findRequiredViewAsType(source, R.id.edituserinfo_v2_content, "field 'edituserinfoV2Content'", LinearLayout.class);
        // Unlike the other clickable rows, this one is a LinearLayout, so a tap anywhere on the
        // row that reaches it is forwarded to onViewClicked.
        view = Utils.findRequiredView(source, R.id.voice_signatures, "field 'voice_signatures' and method 'onViewClicked'");
        target.voice_signatures = Utils.castView(view, R.id.voice_signatures, "field 'voice_signatures'", LinearLayout.class);
        viewVoiceSignatures = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound without a listener of its own; this binding routes no taps from it.
        target.edittextVoiceSignatures = Utils.findRequiredViewAsType(source, R.id.edittext_voice_signatures, "field 'edittextVoiceSignatures'", TextView.class);
    }

    /**
     * Captures the target and clears this.target before anything else, so a repeated call throws
     * IllegalStateException instead of working on already-nulled fields.
     */
    @Override
    public final void unbind() {
        EditUserInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point, any activity code that reads these fields gets null, so it must not
        // touch them once the binding is cleared.
        target.edituserinfoHead = null;
        target.edituserinfoNickname = null;
        target.edituserinfoBirthday = null;
        target.edituserinfoPlaceOfAbode = null;
        target.edituserinfoLable = null;
        target.edituserinfoSignature = null;
        target.edituserinfoAlbum = null;
        target.edituserinfoEducation = null;
        target.edituserinfoMarriageDs = null;
        target.edituserinfoMarriageLy = null;
        target.edituserinfoMarriageYh = null;
        target.edituserinfoMonthIncome = null;
        target.edituserinfoHeight = null;
        target.edituserinfoV2Content = null;
        target.voice_signatures = null;
        target.edittextVoiceSignatures = null;

        // Each anonymous listener holds the activity, so removing it breaks the reference from the
        // view to the activity; the view field is then nulled as well.
        viewHead.setOnClickListener(null);
        viewHead = null;
        viewBirthday.setOnClickListener(null);
        viewBirthday = null;
        viewPlaceOfAbode.setOnClickListener(null);
        viewPlaceOfAbode = null;
        viewLable.setOnClickListener(null);
        viewLable = null;
        viewSignature.setOnClickListener(null);
        viewSignature = null;
        viewAlbum.setOnClickListener(null);
        viewAlbum = null;
        viewEducation.setOnClickListener(null);
        viewEducation = null;
        viewMonthIncome.setOnClickListener(null);
        viewMonthIncome = null;
        viewHeight.setOnClickListener(null);
        viewHeight = null;
        viewVoiceSignatures.setOnClickListener(null);
        viewVoiceSignatures = null;
    }
}
