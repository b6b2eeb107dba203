package com.ralverio.edutech.callBacks;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Endless-scroll trigger for a list with a LinearLayoutManager. onLoadMoreData fires once when a
 * downward scroll comes within VISIBLE_THRESHOLD rows of the end, and again only after the list has
 * grown; a list that shrinks (a refresh) starts the count afresh. onHide/onShow follow the scroll
 * direction, onMoved reports every vertical move.
 */
public abstract class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

    private static final int VISIBLE_THRESHOLD = 2;
    private static final int HIDE_THRESHOLD = 20;

    private LinearLayoutManager layoutManager;
    private int currentPage = 1;
    private int previousTotalItemCount = 0;
    private boolean loading = true;
    private int scrolledDistance = 0;
    private boolean controlsVisible = true;

    public LoadMoreScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int totalItemCount = layoutManager.getItemCount();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

        if (totalItemCount < previousTotalItemCount) {
            currentPage = 1;
            previousTotalItemCount = totalItemCount;
            loading = totalItemCount == 0;
        }
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false;
            previousTotalItemCount = totalItemCount;
        }
        if (!loading && dy > 0 && lastVisibleItemPosition + VISIBLE_THRESHOLD >= totalItemCount) {
            currentPage++;
            loading = true;
            onLoadMoreData(currentPage, totalItemCount);
        }

        if (scrolledDistance > HIDE_THRESHOLD && controlsVisible) {
            onHide();
            controlsVisible = false;
            scrolledDistance = 0;
        } else if (scrolledDistance < -HIDE_THRESHOLD && !controlsVisible) {
            onShow();
            controlsVisible = true;
            scrolledDistance = 0;
        }
        if ((controlsVisible && dy > 0) || (!controlsVisible && dy < 0)) {
            scrolledDistance += dy;
        }
        if (dy != 0) {
            onMoved(dy);
        }
    }

    public abstract void onLoadMoreData(int page, int totalItemsCount);

    public abstract void onHide();

    public abstract void onShow();

    public abstract void onMoved(int distance);
}
