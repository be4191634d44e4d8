// Stand-in for SmartRefreshLayout 1.x: what a refresh listener may call back on the layout.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    void finishRefresh(int delayed);

    void finishLoadMore(int delayed);
}
