/*
 * Builds a white, padded panel whose whole area is one click target. The click goes to
 * ToggleClickListener, which shows or hides expandedContent and swaps the arrow's icon. The
 * constructor lays out only the arrow and the vertical headerContent. expandedContent,
 * expandedIcon and collapsedIcon are left unset here, and the toggle reads them on the first
 * click.
 */
package com.unionpay.mobile.android.paymethod.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.unionpay.mobile.android.utils.DisplayUtils;

/**
 * a view for showing/hiding content when clicked
 * 
 */
public final class CollapsibleLayout extends RelativeLayout {
	public LinearLayout expandedContent;
	public Drawable expandedIcon;
	public Drawable collapsedIcon;
	public Context context;
	public ImageView arrowView;
	public LinearLayout headerContent;

	public CollapsibleLayout(Context ctx) {
		super(ctx);

		context = ctx;

		final int margin = 10;
		// The same 10dp value serves as the panel padding and as the header's right gap to the
		// arrow.
		final int padding = DisplayUtils.dip2px(ctx, margin);
		setPadding(padding, padding, padding, padding);

		setBackgroundColor(Color.WHITE);
		setOnClickListener(new ToggleClickListener(this));

		final int arrow_size = DisplayUtils.dip2px(ctx, 15);

		arrowView = new ImageView(ctx);
		// The hashCode becomes the view id so that the header's LEFT_OF rule can point at the
		// arrow.
		arrowView.setId(arrowView.hashCode());
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				arrow_size, arrow_size);
		lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
		lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
		addView(arrowView, lp);

		headerContent = new LinearLayout(ctx);
		headerContent.setOrientation(LinearLayout.VERTICAL);
		lp = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);
		lp.rightMargin = padding;
		lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
		lp.addRule(RelativeLayout.CENTER_VERTICAL, -1);
		lp.addRule(RelativeLayout.LEFT_OF, arrowView.getId());
		addView(headerContent, lp);
	}
}
