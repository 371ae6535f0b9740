/*
 * Turns raw RecyclerView touches into item click and long-press callbacks. Each touch goes to a
 * gesture detector. Its listener finds the child view under the touch point and passes that
 * child's ViewHolder to OnItemClickListener or OnItemLongClickListener. Both are empty here, so
 * subclasses override the ones they need. A touch that lands outside every child produces no
 * callback.
 */
package com.lanranex.lansu.listener;

import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class RecyclerItemListener implements RecyclerView.OnItemTouchListener {


    private final GestureDetectorCompat gestureListener;
    private RecyclerView mRecyclerView;


    public RecyclerItemListener(RecyclerView mRecyclerview){
        mRecyclerView = mRecyclerview;
        gestureListener = new GestureDetectorCompat(mRecyclerview.getContext(), new OnRecyclerGestureListener());
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
       gestureListener.onTouchEvent(e);
       // Returning false leaves the event with the RecyclerView, so scrolling and the children's
       // own touch handling keep working while the detector only observes.
       return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureListener.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    private class OnRecyclerGestureListener extends GestureDetector.SimpleOnGestureListener{

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // The event coordinates are relative to the RecyclerView, which is what
            // findChildViewUnder expects; a tap between items returns null and is ignored.
            View child = mRecyclerView.findChildViewUnder(e.getX(),e.getY());
            if (child != null){
                RecyclerView.ViewHolder viewHolder  = mRecyclerView.getChildViewHolder(child);
                OnItemClickListener(viewHolder,e);
            }
            return super.onSingleTapUp(e);
        }

        @Override
        public void onLongPress(MotionEvent e) {
            super.onLongPress(e);
            // The base long-press handler does nothing, so calling it first changes no state
            // before the item lookup.
            View child = mRecyclerView.findChildViewUnder(e.getX(),e.getY());
            if (child != null){
                RecyclerView.ViewHolder viewHolder  = mRecyclerView.getChildViewHolder(child);
                OnItemLongClickListener(viewHolder,e);
            }
        }
    }
    
    public void OnItemClickListener(RecyclerView.ViewHolder viewHolder, MotionEvent e){
    }

    public void OnItemLongClickListener(RecyclerView.ViewHolder viewHolder, MotionEvent e){

    }
}
