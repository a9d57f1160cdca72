/*
 * Builds a vertical panel that holds one form item, chosen by mode, with a tab bar below it except
 * in the detail mode. The tab labels come from Texts.current, and every tab shares one button
 * background. Each factory except createBlank sets mode and flags to the same ItemTypes value,
 * fills the fields that item reads, and calls buildContent. Callers can then set public fields
 * such as cardInfo, payInfo, extraInfo or showHeader and call buildContent again to rebuild.
 * getLabel reads a user name back only while the user item is shown.
 */
package com.unionpay.mobile.android.paymethod.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.unionpay.mobile.android.config.Texts;
import com.unionpay.mobile.android.layout.Dimens;
import com.unionpay.mobile.android.resource.IconLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PanelLayout extends LinearLayout
{

    /**
     * Kept so that buildContent can create child views and load icons on each rebuild.
     */
    private Context context;

    /**
     * Picks which item buildContent creates; it is compared against the ItemTypes values by
     * intValue.
     */
    public int mode = ItemTypes.TYPE_NONE;

    /**
     * Handed to the tab bar after buildContent clears the current mode's bit. Clearing an already
     * cleared bit changes nothing, so repeated rebuilds pass the same value.
     */
    public int flags = ItemTypes.TYPE_NONE;

    /**
     * Used as the background of every tab entry in the tab bar.
     */
    public Drawable buttonBackground;

    public String title;

    public JSONArray dataArray;

    public List<Map<String, Object>> dataList;

    /**
     * Becomes the tab bar's background on each build.
     */
    private Drawable topBackground;

    /**
     * Private, so instances come only from the static factories below.
     */
    private PanelLayout(Context context1)
    {
        super(context1);
        context = context1;
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * Stores only the tab bar background; mode stays TYPE_NONE and nothing is built until a caller
     * runs buildContent.
     */
    public static PanelLayout createBlank(Context context1, Drawable drawable)
    {
        PanelLayout panellayout = new PanelLayout(context1);
        panellayout.topBackground = drawable;
        return panellayout;
    }

    /**
     * Panel with the user-name item and the tab bar.
     */
    public static PanelLayout createProgress(Context context1, Drawable drawable, Drawable drawable1)
    {
        PanelLayout panellayout = new PanelLayout(context1);
        panellayout.buttonBackground = drawable1;
        panellayout.mode = ItemTypes.TYPE_USER.intValue();
        panellayout.flags = ItemTypes.TYPE_USER.intValue();
        panellayout.topBackground = drawable;
        // Runs before the caller can set payInfo or extraInfo, so the user item is built with both
        // still null; a caller that sets them calls buildContent again.
        panellayout.buildContent();
        return panellayout;
    }

    /**
     * Panel with the pay-method selector, titled by s, and the tab bar.
     */
    public static PanelLayout createList(Context context1, JSONArray jsonarray, List<Map<String, Object>> list, Drawable drawable, Drawable drawable1, String s)
    {
        PanelLayout panellayout = new PanelLayout(context1);
        panellayout.buttonBackground = drawable1;
        panellayout.mode = ItemTypes.TYPE_PLAIN.intValue();
        panellayout.flags = ItemTypes.TYPE_PLAIN.intValue();
        panellayout.topBackground = drawable;
        panellayout.dataArray = jsonarray;
        panellayout.dataList = list;
        panellayout.title = s;
        // Runs before the caller can set cardInfo or showHeader, so the selector receives null and
        // false; a caller that sets them calls buildContent again.
        panellayout.buildContent();
        return panellayout;
    }

    /**
     * Same inputs as createList, but buildContent gives the selector an empty title and pay label,
     * null link data and no tab bar.
     */
    public static PanelLayout createDetail(Context context1, JSONArray jsonarray, List<Map<String, Object>> list, Drawable drawable, Drawable drawable1, String s)
    {
        PanelLayout panellayout = new PanelLayout(context1);
        panellayout.buttonBackground = drawable1;
        panellayout.mode = ItemTypes.FLAG_16.intValue();
        panellayout.flags = ItemTypes.FLAG_16.intValue();
        panellayout.topBackground = drawable;
        panellayout.dataArray = jsonarray;
        panellayout.dataList = list;
        panellayout.title = s;
        panellayout.buildContent();
        return panellayout;
    }

    /**
     * Reassigned only when a tab bar is built; in the detail mode it keeps any earlier bar, which
     * removeAllViews has already detached.
     */
    public TitleBar titleBar;

    /**
     * Copied into the plain selector's hideLayout; no other mode reads it.
     */
    public boolean showHeader;

    public FormItem contentView;

    /**
     * Link data for the plain selector only.
     */
    public JSONObject cardInfo;

    /**
     * Label JSON for the user item; this field and extraInfo are read only in the user mode.
     */
    public JSONObject payInfo;

    public JSONObject extraInfo;

    // Adds the item for the current mode and, except in the detail mode, the tab bar below it,
    // in place of those an earlier call added.
    public final void buildContent()
    {
        // Clears views from an earlier call so that a rebuild does not stack a second item and
        // bar.
        removeAllViews();
        // Reset so that getLabel returns null when mode matches none of the three branches.
        contentView = null;
        if(mode == ItemTypes.TYPE_PLAIN.intValue())
        {
            // The bit for the item shown here is removed from the flags that the tab bar later
            // receives.
            flags &= ~ItemTypes.TYPE_PLAIN.intValue();
            contentView = new PayMethodSelector(context, dataList, title);
            ((PayMethodSelector)contentView).setTitle(Texts.current.plainLabel);
            ((PayMethodSelector)contentView).setValue(Texts.current.plainValue);
            ((PayMethodSelector)contentView).setLinkData(cardInfo);
            ((PayMethodSelector)contentView).cardArray = dataArray;
            ((PayMethodSelector)contentView).hideLayout = showHeader;
            ((PayMethodSelector)contentView).background = IconLoader.getInstance(context).getIcon(2014, -1, -1);
            // The same loader supplies the three icons passed to setIcons.
            IconLoader iconloader = IconLoader.getInstance(context);
            ((PayMethodSelector)contentView).setIcons(iconloader.getIcon(1015, -1, -1), iconloader.getIcon(1016, -1, -1), iconloader.getIcon(1002, -1, -1));
        } else
        if(mode == ItemTypes.TYPE_USER.intValue())
        {
            flags &= ~ItemTypes.TYPE_USER.intValue();
            contentView = new UserNameItem(context);
            ((UserNameItem)contentView).setTitle(Texts.current.userLabel);
            ((UserNameItem)contentView).setValue(Texts.current.userValue);
            ((UserNameItem)contentView).setLabelJson(payInfo);
            ((UserNameItem)contentView).setHrefJson(extraInfo);
        } else
        if(mode == ItemTypes.FLAG_16.intValue())
        {
            flags &= ~ItemTypes.FLAG_16.intValue();
            contentView = new PayMethodSelector(context, dataList, "");
            ((PayMethodSelector)contentView).setTitle("");
            ((PayMethodSelector)contentView).setValue(Texts.current.plainValue);
            ((PayMethodSelector)contentView).setLinkData(null);
            ((PayMethodSelector)contentView).cardArray = dataArray;
            ((PayMethodSelector)contentView).itemType = ItemTypes.FLAG_16;
            ((PayMethodSelector)contentView).setPayLabel("");
            ((PayMethodSelector)contentView).background = IconLoader.getInstance(context).getIcon(2014, -1, -1);
            IconLoader iconloader1 = IconLoader.getInstance(context);
            ((PayMethodSelector)contentView).setIcons(iconloader1.getIcon(1015, -1, -1), iconloader1.getIcon(1016, -1, -1), iconloader1.getIcon(1002, -1, -1));
        }
        if(contentView != null)
        {
            // The item builds its own children before it is added to the panel.
            contentView.initView();
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, natural height.
            android.widget.LinearLayout.LayoutParams layoutparams = new android.widget.LinearLayout.LayoutParams(-1, -2);
            layoutparams.topMargin = Dimens.itemSpacing;
            addView(contentView, layoutparams);
        }
        // The detail panel ends with the selector and gets no tab bar.
        if(mode == ItemTypes.FLAG_16.intValue())
        {
            return;
        }
        titleBar = new TitleBar(context);
        titleBar.background = topBackground;
        titleBar.setFlags(flags);
        HashMap<Integer, String> hashmap = new HashMap<>();
        hashmap.put(ItemTypes.TYPE_PLAIN, Texts.current.plainLabel);
        // A null or empty configured label falls back to the default text; FLAG_16 below works the
        // same way.
        if(Texts.current.flag8Label != null && !TextUtils.isEmpty(Texts.current.flag8Label))
        {
            hashmap.put(ItemTypes.FLAG_8, Texts.current.flag8Label);
        } else
        {
            hashmap.put(ItemTypes.FLAG_8, Texts.current.flag8DefaultLabel);
        }
        hashmap.put(ItemTypes.TYPE_USER, Texts.current.userLabel);
        if(Texts.current.flag16Label != null && !TextUtils.isEmpty(Texts.current.flag16Label))
        {
            hashmap.put(ItemTypes.FLAG_16, Texts.current.flag16Label);
        } else
        {
            hashmap.put(ItemTypes.FLAG_16, Texts.current.flag16DefaultLabel);
        }
        hashmap.put(ItemTypes.FLAG_32, Texts.current.flag32Label);
        titleBar.labels = hashmap;
        HashMap<Integer, Drawable> hashmap1 = new HashMap<>();
        // All five tab types map to the same buttonBackground.
        hashmap1.put(ItemTypes.TYPE_PLAIN, buttonBackground);
        hashmap1.put(ItemTypes.FLAG_8, buttonBackground);
        hashmap1.put(ItemTypes.TYPE_USER, buttonBackground);
        hashmap1.put(ItemTypes.FLAG_16, buttonBackground);
        hashmap1.put(ItemTypes.FLAG_32, buttonBackground);
        titleBar.icons = hashmap1;
        titleBar.titleText = Texts.current.tabTitle;
        // Called only after labels, icons and titleText are set, since the tabs are built from
        // them.
        titleBar.initTabs();
        android.widget.LinearLayout.LayoutParams layoutparams1 = new android.widget.LinearLayout.LayoutParams(-1, -2);
        // Added after the item, so in the vertical layout the bar sits below it.
        addView(titleBar, layoutparams1);
    }

    public final String getLabel()
    {
        String s = null;
        // instanceof is false for null and for the selector, so only a user-mode panel yields a
        // name.
        if(contentView != null && (contentView instanceof UserNameItem))
            s = ((UserNameItem)contentView).getUserName();
        return s;
    }

    /**
     * Joins the four listener interfaces so that one object can handle item actions, state
     * changes, tab selection and card events.
     */
    public interface PanelCallback extends FormItem.ActionListener, FormItem.StateListener, TitleBar.TabCallback, PayMethodSelector.CardCallback
    {
    }
}
