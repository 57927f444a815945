// Stand-in for the app store's ad SDK: a native express ad's view, a placeholder sized from the
// params' width and height in dp.
package com.vivo.mobilead.unified.nativead;

import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class VivoNativeExpressView extends TextView {
    public MediaListener mediaListener;
    public boolean destroyed;

    public VivoNativeExpressView(Context context, AdParams params) {
        super(context);
        StandInAd.placeholder(this);
        setLayoutParams(new ViewGroup.LayoutParams(dp(params.nativeExpressWidth), dp(params.nativeExpressHeight)));
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void destroy() {
        destroyed = true;
    }
}
