// Stand-in for RongCloud IMKit 2.x io.rong.imkit.widget.provider.IContainerItemProvider (message templates).
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;

import io.rong.imkit.model.UIMessage;
import io.rong.imlib.model.MessageContent;

public interface IContainerItemProvider<T> {
    View newView(Context context, ViewGroup group);

    void bindView(View v, int position, T data);

    abstract class MessageProvider<K extends MessageContent> implements IContainerItemProvider<UIMessage>, Cloneable {

        @Override
        public final void bindView(View v, int position, UIMessage data) {
            bindView(v, position, (K) data.getContent(), data);
        }

        public abstract void bindView(View v, int position, K content, UIMessage message);

        public Spannable getSummary(UIMessage data) {
            return getContentSummary(null, (K) data.getContent());
        }

        public Spannable getSummary(Context context, UIMessage data) {
            return getContentSummary(context, (K) data.getContent());
        }

        public abstract Spannable getContentSummary(K data);

        public Spannable getContentSummary(Context context, K data) {
            Spannable s = getContentSummary(data);
            return s == null ? new SpannableString("") : s;
        }

        public abstract void onItemClick(View view, int position, K content, UIMessage message);

        public void onItemLongClick(View view, int position, K content, UIMessage message) {
        }

        public String getPushContent(Context context, UIMessage message) {
            Spannable s = getSummary(context, message);
            return s == null ? "" : s.toString();
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }
}
