// Stand-in for BGAQRCode's QRCodeView: a scanner view whose camera is a device. Its "camera frame"
// is the PNG file named by the system property lansu.camera. While spotting (startSpot..stopSpot)
// the frame is checked right after startSpot and then every 500 ms on the main thread; the first text decoded
// stops spotting and goes to Delegate.onScanQRCodeSuccess. With no picture nothing happens.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class QRCodeView extends RelativeLayout {

    public static final String CAMERA_PROPERTY = "lansu.camera";
    private static final long SPOT_INTERVAL_MS = 500;

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onScanQRCodeOpenCameraError();
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Delegate mDelegate;
    private boolean mSpotting;

    private final Runnable mSpotTask = new Runnable() {
        @Override
        public void run() {
            if (!mSpotting) {
                return;
            }
            String result = decodeCameraFrame();
            if (result != null) {
                stopSpot();
                if (mDelegate != null) {
                    mDelegate.onScanQRCodeSuccess(result);
                }
            } else {
                mHandler.postDelayed(this, SPOT_INTERVAL_MS);
            }
        }
    };

    public QRCodeView(Context context) {
        this(context, null);
    }

    public QRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Decodes one camera frame; null when it holds no code. */
    protected abstract String processBitmap(Bitmap frame);

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    /** The camera is the picture file: there is nothing to open, show or restyle. */
    public void startCamera() {
    }

    public void stopCamera() {
        stopSpot();
    }

    public void showScanRect() {
    }

    public void changeToScanBarcodeStyle() {
    }

    public void startSpot() {
        startCamera();
        mHandler.removeCallbacks(mSpotTask);
        mSpotting = true;
        // the first frame is checked as soon as the main thread is free, as preview frames arrive
        mHandler.post(mSpotTask);
    }

    public void stopSpot() {
        mSpotting = false;
        mHandler.removeCallbacks(mSpotTask);
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }

    private String decodeCameraFrame() {
        String path = System.getProperty(CAMERA_PROPERTY);
        if (TextUtils.isEmpty(path) || !new File(path).isFile()) {
            return null;
        }
        Bitmap frame;
        // read through a stream: decodeFile's own close needs java.io opened to reflection
        try (InputStream in = new FileInputStream(path)) {
            frame = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
        return frame == null ? null : processBitmap(frame);
    }
}
