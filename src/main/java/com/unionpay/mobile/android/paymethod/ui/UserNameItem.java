/*
 * A form item that shows a user name and password login form with up to two links under it.
 * addContent builds a PayInputView from two field descriptors, prefilled with the last saved user
 * name, and getUserName reads the user_name field back. addLinks places a left link from labelJson
 * and a right link from rightJson, and hides the row when both labels are empty. setLabelJson and
 * setHrefJson can update and reveal the links later. The input view is released when the item
 * leaves the window.
 */
package com.unionpay.mobile.android.paymethod.ui;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.unionpay.mobile.android.config.PayConstants;
import com.unionpay.mobile.android.form.PayInputView;
import com.unionpay.mobile.android.style.Dimens;
import com.unionpay.mobile.android.style.Spacing;
import com.unionpay.mobile.android.utils.DisplayUtils;
import com.unionpay.mobile.android.utils.PreferenceUtils;
import com.unionpay.mobile.android.widgets.NamedValue;

import org.json.JSONArray;
import org.json.JSONObject;

public final class UserNameItem extends FormItem {

	public UserNameItem(Context context) {
		super(context);
	}

	/**
	 * Null until addContent runs; getUserName, isValid, getInputData and the detach handler each
	 * handle that case.
	 */
	private PayInputView inputView;
	private TextView leftLinkView;
	JSONObject labelJson;
	JSONObject rightJson;
	/**
	 * The link row kept by addLinks so that the setters can make it visible again.
	 */
	private RelativeLayout linkContainer;
	private TextView rightLinkView;

	@Override
	protected final void onAttachedToWindow() {
		super.onAttachedToWindow();
		String name = getUserName();

		if (!TextUtils.isEmpty(name)) {
		}
	}

	@Override
	protected final void onDetachedFromWindow() {
		super.onDetachedFromWindow();

		// Releases the input view on detach; there is nothing to release if addContent never ran.
		if (inputView != null) {
			inputView.release();
		}
	}

	/**
	 * Looks up the field named user_name, the name buildLoginFields gives it. Returns an empty
	 * string when the form is not built or no such field is found.
	 */
	public final String getUserName() {
		String name = null;

		if (inputView != null) {
			NamedValue value = PayInputView.findInput(inputView.inputs, "user_name");
			name = (value != null) ? value.getValue() : "";
		} else {
			name = "";
		}

		return name;
	}

	@Override
	public final PayInputView.PayInputData getInputData() {
		return (inputView == null) ? null : inputView.getInputData(true);
	}

	@Override
	public final String getValue() {
		return value;
	}

	@Override
	public final boolean isValid() {
		// With no form built there is nothing to check, so the item counts as valid.
		return (inputView == null) ? true : inputView.isValid();
	}

	@Override
	public final int getItemType() {
		// Returns TYPE_USER, 2, whereas the selector's type is held in a field.
		return ItemTypes.TYPE_USER;
	}

	/**
	 * Builds descriptors for two PayInputView fields, user_name and password. The user name is
	 * prefilled only when defVal is non-empty, and it must be 1 to 64 characters of dot, at sign,
	 * underscore, ASCII letters and digits. Any JSON error is swallowed, so the array may hold
	 * fewer fields.
	 */
	private static JSONArray buildLoginFields(String defVal) {
		JSONArray array = new JSONArray();
		try {
			JSONObject field = new JSONObject();
			field.put("label", "");
			field.put("name", "user_name");
			if (!isEmpty(defVal)) {
				field.put("value", defVal);
			}
			field.put("regexp", "[.@_A-Za-z0-9]{1,64}");
			field.put("type", "user_name");
			field.put("tip", "");
			field.put("placeholder", PayConstants.Texts.userNameHint);
			array.put(field);

			JSONObject field1 = new JSONObject();
			field1.put("label", "");
			field1.put("name", "password");
			field1.put("type", "password");
			field1.put("placeholder", PayConstants.Texts.passwordHint);
			array.put(field1);
		} catch (Exception e) {
			// empty
		}
		return array;
	}

	@Override
	public final void addTitle(RelativeLayout parent) {
		TextView textView = new TextView(context);
		textView.setText(title);
		textView.setTextColor(-13421773);
		textView.setTextSize(Dimens.textSize);

		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
		lp.addRule(RelativeLayout.CENTER_VERTICAL, -1);
		lp.leftMargin = DisplayUtils.dip2px(context, 10);

		parent.addView(textView, lp);
	}

	@Override
	public final void addContent(final RelativeLayout parent) {
		// Prefills the user name with the one saved in preferences.
		String name = PreferenceUtils.getLastUserName(context);

		inputView = new PayInputView(context, buildLoginFields(name), this, "");

		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.FILL_PARENT);
		lp.topMargin = Spacing.blockMargin;
		parent.addView(inputView, lp);
	}

	@Override
	public final void addLinks(RelativeLayout parent) {
		String label1 = getJsonString(labelJson, "label");
		leftLinkView = new TextView(context);
		styleLink(leftLinkView);

		// The left link text is set only for a non-empty label; setLabelJson can fill it in later.
		if (!TextUtils.isEmpty(label1)) {
			leftLinkView.setText(Html.fromHtml(label1));
		}

		// Clicks send labelJson's label and href to linkListener.
		leftLinkView.setOnClickListener(new LabelLinkClickListener(this));

		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
		lp.addRule(RelativeLayout.CENTER_VERTICAL, -1);
		lp.leftMargin = DisplayUtils.dip2px(context, 10);

		parent.addView(leftLinkView, lp);

		String label2 = getJsonString(rightJson, "label");
		rightLinkView = new TextView(context);
		styleLink(rightLinkView);

		if (!TextUtils.isEmpty(label2)) {
			rightLinkView.setText(Html.fromHtml(label2));
		}

		rightLinkView.setOnClickListener(new RightLinkClickListener(this));

		lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
		lp.addRule(RelativeLayout.CENTER_VERTICAL, -1);
		lp.rightMargin = DisplayUtils.dip2px(context, 10);

		parent.addView(rightLinkView, lp);

		// Both labels empty hides the row; either setter shows it again once it gets a non-empty
		// label.
		if (TextUtils.isEmpty(label2) && TextUtils.isEmpty(label1)) {
			parent.setVisibility(View.GONE);
		}
		// Kept so that setLabelJson and setHrefJson can make the row visible.
		linkContainer = parent;
	}

	public final UserNameItem setTitle(String title) {
		this.title = title;
		return this;
	}

	public final UserNameItem setValue(String value) {
		this.value = value;
		return this;
	}

	@Override
	public final void onRefresh() {
		// empty
	}

	public final UserNameItem setLabelJson(JSONObject labelJson) {
		this.labelJson = labelJson;
		if (leftLinkView != null) {
			String label = getJsonString(this.labelJson, "label");
			// An empty or missing label leaves the old text and the row's visibility as they are.
			if (!TextUtils.isEmpty(label)) {
				leftLinkView.setText(Html.fromHtml(label));

				if (null != linkContainer) {
					linkContainer.setVisibility(View.VISIBLE);
				}
			}
		}
		return this;
	}

	public final UserNameItem setHrefJson(JSONObject rightJson) {
		this.rightJson = rightJson;
		// Does nothing to the view before addLinks has built it; addLinks then reads rightJson
		// itself.
		if (rightLinkView != null) {
			String label = getJsonString(this.rightJson, "label");
			if (!TextUtils.isEmpty(label)) {
				rightLinkView.setText(Html.fromHtml(label));

				if (null != linkContainer) {
					linkContainer.setVisibility(View.VISIBLE);
				}
			}
		}

		return this;
	}
}
