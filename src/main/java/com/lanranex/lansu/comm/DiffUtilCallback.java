/*
 * Generic DiffUtil.Callback over two lists that compares items by equals. A null list is sized 0,
 * so DiffUtil never asks for one of its items.
 */
package com.lanranex.lansu.comm;

import android.support.v7.util.DiffUtil;

import java.util.List;

/**
 * 对比新旧两个列表, 条目和内容都用 equals 判断. 列表为 null 时按空列表处理.
 */
public class DiffUtilCallback<T> extends DiffUtil.Callback {

    /**
     * Held as given; a list changed during a diff gives sizes that disagree with the items read.
     */
    protected final List<T> mOldList;
    protected final List<T> mNewList;

    public DiffUtilCallback(List<T> oldList, List<T> newList) {
        this.mOldList = oldList;
        this.mNewList = newList;
    }

    @Override
    public int getOldListSize() {
        return mOldList == null ? 0 : mOldList.size();
    }

    @Override
    public int getNewListSize() {
        return mNewList == null ? 0 : mNewList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Identity and contents use the same test, so an item whose fields changed is not the same
        // item: DiffUtil reports a removal and an insert, not a change.
        return same(mOldList.get(oldItemPosition), mNewList.get(newItemPosition));
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return same(mOldList.get(oldItemPosition), mNewList.get(newItemPosition));
    }

    /**
     * Null-safe: two nulls match, and null never matches a non-null item.
     */
    private static boolean same(Object oldItem, Object newItem) {
        return oldItem == null ? newItem == null : oldItem.equals(newItem);
    }
}
