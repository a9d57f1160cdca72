// Stand-in for part of the Tencent 2D raster map SDK (com.tencent.mapsdk.marker.InfoWindowView; vendor SDK, not available): the default info window,
// a white bubble with the title and the snippet.
package com.tencent.mapsdk.marker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

final class InfoWindowView extends LinearLayout {

    InfoWindowView(Context context, String title, String snippet) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(padding);
        setBackground(background);
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = new TextView(context);
            titleView.setTextColor(Color.BLACK);
            titleView.setText(title);
            addView(titleView);
        }
        if (!TextUtils.isEmpty(snippet)) {
            TextView snippetView = new TextView(context);
            snippetView.setTextColor(Color.GRAY);
            snippetView.setText(snippet);
            addView(snippetView);
        }
    }
}
