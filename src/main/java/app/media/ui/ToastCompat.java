/*
 * Reflectively resolves Toast's mTN field and the mHandler field on that field's type, makes both
 * accessible and stores them statically. This happens only when SDK_INT equals N_MR1; on other
 * versions, or if a lookup throws, the failing field and any after it stay null. SafeToastHandler
 * wraps another Handler: it forwards handleMessage to that handler and prints any exception raised
 * during dispatch instead of letting it propagate.
 */
package app.media.ui;

import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.lang.reflect.Field;

// android 7.1.1 (API 25) 上的 Toast 兼容处理：通过反射取得 Toast 内部的 mTN 及其 mHandler
public final class ToastCompat {
    public static Field handlerField, toastTnField;
    static {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            try {
                toastTnField = Toast.class.getDeclaredField("mTN");
                toastTnField.setAccessible(true);
                handlerField = toastTnField.getType().getDeclaredField("mHandler");
                handlerField.setAccessible(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static Toast lastToast;

    public static final class SafeToastHandler extends Handler {
        /**
         * Must be non-null, because handleMessage forwards each message to it.
         */
        public Handler target;
        public SafeToastHandler(Handler target) {
            this.target = target;
        }

        @Override
        public void dispatchMessage(Message msg) {
            // Handler.dispatchMessage ends in handleMessage, so an exception from the target is
            // printed here instead of leaving the Looper.
            try {
                super.dispatchMessage(msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void handleMessage(Message msg) {
            target.handleMessage(msg);
        }
    }
}
