/*
 * Small UI helpers: posting work to the main thread, refreshing a RecyclerView through DiffUtil,
 * turning money-record statuses into Chinese labels, drawing a QR code into an ImageView, and
 * checking input, which shows a toast and returns false on failure. The methods are independent of
 * each other; only deliverToMainThread uses the shared main-looper Handler.
 */
package com.lanranex.lansu.utils;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.util.DiffUtil;
import android.text.TextUtils;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lanranex.lansu.adapter.CommonAdapter;
import com.lanranex.lansu.comm.DiffUtilCallback;

import java.util.Hashtable;
import java.util.List;

public class UiUtils {

    private UiUtils() {
        // Throwing here blocks instantiation even through reflection.
        throw new UnsupportedOperationException("class can't be create ...");
    }

    /**
     * Bound to the main looper when the class loads, so posted runnables run on the UI thread
     * whatever thread posts them.
     */
    private static Handler mDeliver = new Handler(Looper.getMainLooper());

    public static void deliverToMainThread(Runnable runnable, int delay) {
        // The delay is in milliseconds; 0 posts at once but still runs asynchronously.
        mDeliver.postDelayed(runnable, delay);
    }

    /**
     * 刷新数据  通过Android 提供的diffUtil 和 recyclerView 局部刷新列表
     *
     * @param newList
     * @param oldList
     * @param mCommonAdapter
     */
    public static void update(List newList, List oldList, CommonAdapter mCommonAdapter) {
        LoggerUtils.i("update   tag");
        DiffUtilCallback mDiffUtilCallback = new DiffUtilCallback(oldList, newList);
        // The diff must be computed before the lists change, because the callback holds these same
        // list objects; clearing them first would compare empty lists.
        DiffUtil.DiffResult mDiffResult = DiffUtil.calculateDiff(mDiffUtilCallback);
        //新的复制到旧的
        if (oldList != null) {
            // oldList takes newList's contents, then newList is emptied, so the caller's newList
            // ends up empty; newList must be non-null whenever oldList is.
            oldList.clear();
            oldList.addAll(newList);
        }
        if (newList != null) {
            newList.clear();
        }
        //先更新数据
        mCommonAdapter.setData(oldList);
        //再刷新界面
        mDiffResult.dispatchUpdatesTo(mCommonAdapter);
    }

    /**
     * 充值记录的汉语： 转换 type=1充值,  type=2提现  ,type=3购物(一般用于订单未支付取消时使用)
     *
     * @param status
     * @return
     */
    public static String statusToChinese_recharge(String status, int type) {
        // Empty status, an unknown status or an unknown type all give "".
        String statu = "";
        if (!TextUtils.isEmpty(status)) {

            //充值记录
            if (type == 1) {
                // For type 1, all three statuses map to the same label.
                switch (status) {
                    case "success":
                        statu = "充值";
                        break;
                    case "failure":
                        statu = "充值";
                        break;
                    case "wait":
                        statu = "充值";  //充值中
                        break;
                }
            }
            //提现记录
            else if (type == 2) {
                switch (status) {
                    case "success":
                        statu = "提现成功";
                        break;
                    case "failure":
                        statu = "提现失败";
                        break;
                    case "wait":
                        statu = "等待提现";  //提现中
                        break;
                }
            }
            // 订单支付记录
            else if (type == 3) {
                switch (status) {
                    case "success":
                        statu = "支付成功";
                        break;
                    case "failure":
                        statu = "支付失败";
                        break;
                    case "wait":
                        statu = "等待支付";
                        break;
                }
            }

        }

        return statu;
    }

    /**
     * @param url      你要生成二维码的路径
     * @param QR_WIDTH
     * @param QR_HEIGHT
     * @param sweepIV  那个imageview
     */
    public static void createQRImage(String url, final int QR_WIDTH, final int QR_HEIGHT, ImageView sweepIV) {
        try {
            // 判断URL合法性
            if (url == null || "".equals(url) || url.length() < 1) {
                return;
            }
            Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();
            // The UTF-8 hint lets non-ASCII content be encoded.
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            QRCodeWriter writer = new QRCodeWriter();
            BitMatrix bitMatrix = writer.encode(url, BarcodeFormat.QR_CODE,
                    QR_WIDTH, QR_HEIGHT, hints);
            // Row-major layout: index = y * QR_WIDTH + x, so with width 200 the pixel (3, 2) is at
            // 403.
            int[] pixels = new int[QR_WIDTH * QR_HEIGHT];
            // 逐个像素填充二维码图片，黑色为有效点，白色为背景
            for (int y = 0; y < QR_HEIGHT; y++) {
                for (int x = 0; x < QR_WIDTH; x++) {
                    if (bitMatrix.get(x, y)) {
                        // Opaque black for set modules, opaque white for background.
                        pixels[y * QR_WIDTH + x] = 0xff000000;
                    } else {
                        pixels[y * QR_WIDTH + x] = 0xffffffff;
                    }

                }
            }

            // 生成二维码图片的格式，使用ARGB_8888
            Bitmap bitmap = Bitmap.createBitmap(QR_WIDTH, QR_HEIGHT,
                    Bitmap.Config.ARGB_8888);
            // A stride of QR_WIDTH matches the row-major layout above.
            bitmap.setPixels(pixels, 0, QR_WIDTH, 0, 0, QR_WIDTH, QR_HEIGHT);
            sweepIV.setImageBitmap(bitmap);
        } catch (WriterException e) {
            // Only WriterException is caught; any other exception reaches the caller.
            e.printStackTrace();
        }
    }

    /**
     * 内容为空时提示，并返回false
     *
     * @param editContans
     * @param toastContans
     */
    public static boolean editTextIsNull(String editContans, String toastContans) {

        // True means the text is non-empty; false is returned only after the toast is shown.
        boolean result = true;
        if (TextUtils.isEmpty(editContans)) {
            ToastUtils.showShort(toastContans);
            result = false;
        }
        return result;
    }

    /**
     * 最低十元钱
     *
     * @param money 钱 String
     * @return
     */
    public static boolean lowestTenYuan(String money, String toastContans) {
        boolean result = true;
        double tenLowettest;
        try {
            tenLowettest = Double.valueOf(money);
        } catch (NumberFormatException e) {
            // Text that cannot be parsed counts as 0, so it always fails the check.
            tenLowettest = 0;
        }
        // Strictly below 10 fails: "9.99" fails and "10" passes.
        if (tenLowettest < 10) {
            ToastUtils.showShort(toastContans);
            result = false;
        }

        return result;
    }


}
