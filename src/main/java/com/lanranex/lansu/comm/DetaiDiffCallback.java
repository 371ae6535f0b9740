/*
 * DiffUtil callback that falls back to comparing the JSON text of both items when equals fails, so
 * entities that lack equals still match by field values.
 */
package com.lanranex.lansu.comm;

import com.lanranex.lansu.utils.JsonUtils;

import java.util.List;

/**
 * 详细对比: 设备这类没有 equals 的实体按全部字段(Gson 序列化结果)比较.
 */
public class DetaiDiffCallback extends DiffUtilCallback<Object> {

    public DetaiDiffCallback(List oldItems, List newItems) {
        super(oldItems, newItems);
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Same when equals holds or when the JSON forms match.
        return super.areItemsTheSame(oldItemPosition, newItemPosition)
                || areContentsTheSame(oldItemPosition, newItemPosition);
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Both items are serialized on every call and the two strings compared with equals.
        return JsonUtils.toJson(mOldList.get(oldItemPosition)).equals(JsonUtils.toJson(mNewList.get(newItemPosition)));
    }
}
