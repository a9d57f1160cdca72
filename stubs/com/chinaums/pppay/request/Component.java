// Stand-in for the ChinaUMS pppay plugin class com.chinaums.pppay.request.Component (vendor SDK, not in source): a component with a life cycle.
package com.chinaums.pppay.request;

import android.content.Context;

public interface Component {
    void init(Context context);

    void close();
}
