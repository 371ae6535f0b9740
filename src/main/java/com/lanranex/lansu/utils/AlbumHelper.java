/*
 * Reads every image row from external MediaStore, newest modification first, and groups the file
 * paths by bucket id into ImageBucket objects kept in a lazily created singleton. init must run
 * once with a Context before the first list request, because the ContentResolver is only stored
 * there. getImagesBucketList rebuilds the cache on refresh or when nothing has been built yet, and
 * returns a new list over the cached buckets.
 */
package com.lanranex.lansu.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.lanranex.lansu.bean.ImageBucket;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 从系统相册 (MediaStore) 按文件夹读取图片, 每个文件夹一个 ImageBucket.
 */
public class AlbumHelper {

    /**
     * Created on the first getHelper call and reused after that.
     */
    private static AlbumHelper instance;

    private ContentResolver cr;
    private final List<ImageBucket> bucketList = new ArrayList<>();
    /**
     * Set only after a build that finishes without an exception, so after a failed query the next
     * call tries again even without refresh.
     */
    private boolean hasBuildImagesBucketList = false;

    private AlbumHelper() {
    }

    public static AlbumHelper getHelper() {
        if (instance == null) {
            instance = new AlbumHelper();
        }
        return instance;
    }

    /**
     * Keeps the application context's resolver; later calls leave the first one in place.
     */
    public void init(Context context) {
        if (cr == null) {
            cr = context.getApplicationContext().getContentResolver();
        }
    }

    /**
     * @param refresh true 时重新查询相册, 否则用上次的结果
     */
    public List<ImageBucket> getImagesBucketList(boolean refresh) {
        if (refresh || !hasBuildImagesBucketList) {
            buildImagesBucketList();
        }
        // A new ArrayList over the same ImageBucket objects: callers can reorder or remove entries
        // without touching the cache, but changes to a bucket's imageList are shared.
        return new ArrayList<>(bucketList);
    }

    private void buildImagesBucketList() {
        // LinkedHashMap keeps buckets in first-seen order; with DATE_MODIFIED DESC the folder
        // holding the most recently modified image comes first, and each bucket's paths run from
        // newest to oldest.
        Map<String, ImageBucket> buckets = new LinkedHashMap<>();
        String[] columns = {MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.DATA};
        Cursor cur = null;
        try {
            cur = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null,
                    MediaStore.Images.Media.DATE_MODIFIED + " DESC");
            if (cur != null) {
                int bucketIdColumn = cur.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID);
                int dataColumn = cur.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                while (cur.moveToNext()) {
                    String path = cur.getString(dataColumn);
                    // Rows without a file path are skipped, so a bucket is only created once it
                    // has at least one path.
                    if (path == null) continue;
                    String bucketId = cur.getString(bucketIdColumn);
                    ImageBucket bucket = buckets.get(bucketId);
                    if (bucket == null) {
                        bucket = new ImageBucket();
                        buckets.put(bucketId, bucket);
                    }
                    bucket.imageList.add(path);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Returning before the clear below leaves the previous list and the built flag as they
            // were.
            return;
        } finally {
            // The finally block closes the cursor on every path, including the early return from
            // the catch.
            if (cur != null) cur.close();
        }
        // The cached list is replaced only after the whole query has been read.
        bucketList.clear();
        bucketList.addAll(buckets.values());
        hasBuildImagesBucketList = true;
    }
}
