/*
 * Gives every RecyclerView item a bottom gap of space and gives only the first item a top gap as
 * well. With space 10, the list gets 10 px above the first item and 10 px between items and after
 * the last one.
 */
package com.torteren.secondmoveliveproject.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {

       outRect.bottom = space;
       if (parent.getChildLayoutPosition(view) == 0){
           outRect.top = space;
       } else {
           outRect.top = 0;
       }
   }
}
