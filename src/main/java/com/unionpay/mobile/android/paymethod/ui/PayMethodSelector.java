/*
 * A form item that lets the user pick a stored card from a popup list, or shows a bank pay input
 * form instead when there are no cards. addTitle, addContent and addLinks build the item's rows,
 * and the content row shows the selected card's text and opens the popup through
 * PopupClickListener. Clicks in the list come back to onCardChosen. It maps the adapter position
 * to a card index, updates selectedIndex and the shown text, and reports a selection, delete or
 * add to the CardCallback. Adapter positions include header rows, so getIndex and each index
 * passed to the callback have getHeaderCount subtracted.
 */
package com.unionpay.mobile.android.paymethod.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import com.unionpay.mobile.android.cards.CardListAdapter;
import com.unionpay.mobile.android.cards.CardListView;
import com.unionpay.mobile.android.config.PayConstants;
import com.unionpay.mobile.android.form.PayInputView;
import com.unionpay.mobile.android.resource.IconLoader;
import com.unionpay.mobile.android.style.Dimens;
import com.unionpay.mobile.android.style.Spacing;
import com.unionpay.mobile.android.utils.DisplayUtils;
import com.unionpay.mobile.android.utils.Logger;

public final class PayMethodSelector extends FormItem {

	/**
	 * List view shown inside the popup; it is built once in the constructor around the same
	 * adapter.
	 */
	CardListView popupContent;
	/**
	 * Created lazily by PopupClickListener on the first tap, and null until then.
	 */
	PopupWindow popupWindow;
	JSONObject labelJson;
	/**
	 * When true, addContent shows the bank pay form and hides the title row even if cards exist.
	 */
	boolean hideLayout = false;
	public CardListAdapter adapter;

	/**
	 * Adapter position of the chosen row, header rows included, starting at 1; getIndex turns it
	 * into a card index, e.g. position 1 with one header row gives card 0.
	 */
	private int selectedIndex = 1;
	public List<Map<String, Object>> dataList;
	public CardCallback callback;
	private TextView linkView;
	private boolean hidden;
	private PayInputView bankPayView;
	private String selectedText;

	JSONArray cardArray;

	public PayMethodSelector(Context context, List<Map<String, Object>> list,
			String selectedText) {
		super(context);

		dataList = list;
		this.selectedText = selectedText;

		// The adapter starts with selectedIndex as its selected position. refreshListener and the
		// other listener fields are already built here, because field initializers run before the
		// constructor body.
		adapter = new CardListAdapter(this.context, dataList, PayConstants.Texts.cardListTitle,
				this.selectedText, PayConstants.Texts.cardListLabel, selectedIndex, 0);
		adapter.clickListeners.add(refreshListener);

		popupContent = new CardListView(this.context, adapter);
		// Row clicks go to onCardChosen, and the list's close control dismisses the popup.
		popupContent.setItemClickListener(itemClickListener);
		popupContent.setCloseListener(dismissListener);
	}

	/**
	 * Replaces the adapter label; refreshPayInfo overwrites it again on the next edit mode switch.
	 */
	public final void setPayLabel(String label) {
		adapter.label = label;
	}

	int itemType = ItemTypes.TYPE_PLAIN;

	private Drawable iconFirst;
	private Drawable iconSecond;
	private Drawable iconThird;

	private final View.OnClickListener refreshListener = new RefreshClickListener(
			this);
	private final View.OnClickListener dismissListener = new DismissClickListener(
			this);
	private final AdapterView.OnItemClickListener itemClickListener = new ItemClickListener(
			this);
	/**
	 * Background of the clickable row. It is read only in addContent, so it must be set before the
	 * content is built.
	 */
	Drawable background;
	/**
	 * Keeps the views of the built row so onCardChosen can update the shown card text. The private
	 * constructor lets only this class create it.
	 */
	public final class ItemHolder {
		View container;
		public TextView valueView;

		private ItemHolder() {
		}
	}

	/**
	 * Receives choices from the popup: selection and delete get the card index with header rows
	 * removed. The int results are not read in this class.
	 */
	public interface CardCallback {
		public int onSelected(int index);

		public int onAddClicked();

		public int onDeleteClicked(int index);
	}

	@Override
	public final int getIndex() {
		return selectedIndex - this.adapter.getHeaderCount();
	}

	@Override
	public final String getValue() {
		return value;
	}

	@Override
	public final boolean isValid() {
		// With the card row shown there is no input form to check, so the item counts as valid.
		return (bankPayView == null) ? true : bankPayView.isValid();
	}

	@Override
	public final PayInputView.PayInputData getInputData() {
		// Null unless addContent built the bank pay form.
		return (bankPayView == null) ? null : bankPayView.getInputData(true);
	}

	public final PayMethodSelector setIcons(Drawable d1, Drawable d2,
			Drawable d3) {
		iconFirst = d1;
		iconSecond = d2;
		iconThird = d3;

		return this;
	}

	public final PayMethodSelector setTitle(String title) {
		this.title = title;
		return this;
	}

	public final PayMethodSelector setValue(String value) {
		this.value = value;
		return this;
	}

	public ItemHolder holder;

	/**
	 * Card index last passed to onDeleteClicked; it stays -1 until a delete happens with a
	 * callback set.
	 */
	public int pendingIndex = -1;

	@Override
	public final void addContent(final RelativeLayout parent) {
		// No cards, or hideLayout set: the card row is replaced by the bank pay input form built
		// from cardArray, and the method stops.
		if (hasNoCards() || hideLayout) {
			if (hideLayout) {
				titleLayout.setVisibility(View.GONE);
			}
			bankPayView = new PayInputView(context, cardArray, this, "bankpay");
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,
					RelativeLayout.LayoutParams.FILL_PARENT);
			lp.topMargin = Spacing.blockMargin;
			parent.addView(bankPayView, lp);

			return;
		}

		LinearLayout headerLine = new LinearLayout(context);
		// Ids come from hashCode so that the BELOW rules can reference these views.
		headerLine.setId(headerLine.hashCode());
		headerLine.setBackgroundColor(-3419943);
		RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, 1);
		rl.topMargin = Spacing.blockMargin;
		parent.addView(headerLine, rl);

		/**
		 * main container: has text and arrow
		 */
		RelativeLayout container = new RelativeLayout(context);
		container.setId(container.hashCode());
		container.setBackgroundDrawable(background);
		// Tapping the row opens the card list popup.
		container.setOnClickListener(new PopupClickListener(this));
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,
				Dimens.itemHeight);
		lp.addRule(RelativeLayout.BELOW, headerLine.getId());
		parent.addView(container, lp);

		/**
		 * init trailing arrow indicator
		 */
		ImageView arrow = new ImageView(context);
		arrow.setId(arrow.hashCode());
		arrow.setBackgroundDrawable(IconLoader.getInstance(context).getDrawable(1002, -1, -1));
		int arrow_size = DisplayUtils.dip2px(context, 15);
		lp = new RelativeLayout.LayoutParams(arrow_size, arrow_size);
		lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
		lp.addRule(RelativeLayout.CENTER_VERTICAL, -1);
		lp.rightMargin = DisplayUtils.dip2px(context, 10);
		container.addView(arrow, lp);

		/**
		 * init selected text
		 */
		TextView text = new TextView(context);
		// Shows the adapter's text for the current position; onCardChosen updates it later through
		// holder.
		text.setText(adapter.getItemText(selectedIndex));
		text.setTextSize(Dimens.textSize);
		text.setTextColor(-10066330);
		text.setSingleLine(true);
		// A long card text is cut in the middle so that both ends stay visible.
		text.setEllipsize(TextUtils.TruncateAt.MIDDLE);
		lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
		lp.addRule(RelativeLayout.CENTER_VERTICAL, -1);
		lp.addRule(RelativeLayout.LEFT_OF, arrow.getId());
		lp.leftMargin = DisplayUtils.dip2px(context, 10);
		container.addView(text, lp);

		LinearLayout line = new LinearLayout(context);
		line.setBackgroundColor(-3419943);
		lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, 1);
		lp.bottomMargin = Spacing.blockMargin;
		lp.addRule(RelativeLayout.BELOW, container.getId());
		parent.addView(line, lp);

		// holder stays null until this branch runs, which is why onCardChosen checks it.
		holder = new ItemHolder();
		holder.container = container;
		holder.valueView = text;
	}

	@Override
	public final void onRefresh() {
		// empty
	}

	@Override
	public final void addLinks(RelativeLayout parent) {
		// The selector has no link row; its link, if any, sits in the title row.
		parent.setVisibility(View.GONE);
	}

	@Override
	public final int getItemType() {
		return itemType;
	}

	private boolean hasNoCards() {
		// True when there is nothing to pick: hidden is set, or dataList is null or empty.
		boolean res = (hidden || dataList == null || dataList.size() == 0);

		return res;
	}

	@Override
	public final void addTitle(RelativeLayout parent) {
		TextView textView = new TextView(context);
		textView.setTextSize(Dimens.textSize);
		textView.setTextColor(-13421773);
		textView.setText(title);

		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
		lp.addRule(RelativeLayout.CENTER_VERTICAL, -1);
		lp.leftMargin = DisplayUtils.dip2px(context, 10);

		parent.addView(textView, lp);

		// An empty title hides the whole row, including any link added below.
		if (TextUtils.isEmpty(title)) {
			parent.setVisibility(View.GONE);
		}

		// With no cards, the title row also gets a link on the right, whose text is the HTML of
		// labelJson's label key.
		if (hasNoCards()) {
			String label = getJsonString(labelJson, "label");

			linkView = new TextView(context);
			linkView.setOnClickListener(new LinkClickListener(this));
			// The text stays unset when labelJson has no label yet; setLinkData fills it in later.
			if (!isEmpty(label)) {
				linkView.setText(Html.fromHtml(label));
			}
			styleLink(linkView);

			lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
			lp.rightMargin = DisplayUtils.dip2px(context, 10);
			lp.addRule(RelativeLayout.CENTER_VERTICAL, -1);
			parent.addView(linkView, lp);
		}
	}

	public final PayMethodSelector setLinkData(JSONObject obj) {
		labelJson = obj;
		// Updates the link only when addTitle has already built it; otherwise addTitle reads
		// labelJson itself.
		if (null != linkView) {
			linkView.setText(Html.fromHtml(getJsonString(labelJson, "label")));
		}
		return this;
	}

	public final void onCardChosen(int i) {
		// Card index is the position minus the header rows, e.g. position 2 with one header row is
		// card 1.
		int index = i - adapter.getHeaderCount();

		// Position 0 is ignored, and the popup stays open.
		if (i == 0) {
			// empty
		} else if (dataList != null && i == dataList.size() + adapter.getHeaderCount()) {
			// the entry after the last card adds a new card
			Logger.debug("direct", " new ");
			// The row after the last card asks the callback to add a card, e.g. position 4 with
			// one header row and 3 cards.
			if (null != callback) {
				callback.onAddClicked();
			}
			// popupWindow is set by PopupClickListener when the list is first opened.
			popupWindow.dismiss();
		} else {
			// In edit mode, a deletable row is a delete request, not a selection.
			if (adapter.editMode && adapter.isDeletable(i)) {
				Logger.debug("direct", " delete " + i);

				// refreshPayInfo toggles edit mode and resets the list title and label before the
				// callback runs.
				refreshPayInfo();

				if (null != callback) {
					pendingIndex = index;
					callback.onDeleteClicked(index);
				}
			} else {
				// selectedIndex keeps the raw position and the adapter gets the same value, so the
				// list marks that row while getIndex and the callback use the card index.
				selectedIndex = i;
				adapter.selectedPosition = selectedIndex;
				Logger.debug("direct", " pay with " + i);
				if (null != holder) {
					holder.valueView.setText(adapter.getItemText(selectedIndex));
				}
				if (null != callback) {
					callback.onSelected(index);
				}
			}
			// Every handled row except position 0 closes the popup.
			popupWindow.dismiss();
		}
	}

	/**
	 * Toggles the adapter's edit mode, then picks the edit or normal title and label from the
	 * resulting mode and redraws the list. The new label replaces any value set by setPayLabel.
	 */
	final void refreshPayInfo() {
		if (null != adapter) {
			adapter.toggleEditMode();
			String listTitle = adapter.editMode ? PayConstants.Texts.cardEditTitle
					: PayConstants.Texts.cardListTitle;
			String listLabel = adapter.editMode ? PayConstants.Texts.cardEditLabel
					: PayConstants.Texts.cardListLabel;
			adapter.title = listTitle;
			adapter.label = listLabel;
			adapter.notifyDataSetChanged();
		}
	}
}
